/*
 * Drives the opening-balance setup for accounting subjects. It asks FinanceStartBalanceBusi
 * whether finance has been started and exposes the answer to the page as the string attribute
 * "started", either "true" or "false". postSetStart triggers the start and then reuses toSetStart,
 * so the page gets a freshly read flag. doLst publishes the balance list together with the same
 * flag.
 */
package com.solravex.erp.finance.delegate.initSetup;

import com.solravex.erp.finance.busi.initSetup.FinanceStartBalanceBusi;
import com.solravex.exception.AddDataException;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.PublicDelegate;

/**
 * 科目起始余额设置
 */
public class FinanceStartBalanceDelegate extends PublicDelegate {
	/**
	 * @throws Exception
	 */
	public FinanceStartBalanceDelegate() throws Exception {
		super();
	}

	protected void setDAO() throws Exception {
		DAOLocal = new FinanceStartBalanceBusi();
	}

	/**
	 * @throws FindDataException
	 */
	public void toSetStart() throws FindDataException {
		boolean flag = ((FinanceStartBalanceBusi) DAOLocal).isFinanceStart();
		// String.valueOf turns the boolean into the text "true" or "false", which is what the page
		// compares against.
		request.setAttribute("started", String.valueOf(flag));
	}

	/**
	 * @throws ClueOnException
	 * @throws AddDataException
	 * @throws FindDataException
	 */
	public void postSetStart() throws FindDataException, AddDataException,
			ClueOnException {
		((FinanceStartBalanceBusi) DAOLocal).postFinanceStart();
		request.setAttribute("saveSuccess", "true");
		// This runs after postFinanceStart, so "started" is read back once the start has been
		// recorded, not before.
		this.toSetStart();
	}

	/**
	 * @param lstType
	 * @throws Exception
	 * @throws DeleteDataException
	 * @throws AddDataException
	 * @throws UpdateDataException
	 * @throws FindDataException
	 */
	public void doLst(int lstType) throws FindDataException,
			UpdateDataException, AddDataException, DeleteDataException,
			Exception {
		// The list comes from getLstByKey with whatever transBean already holds, and no request
		// parameter is read here.
		request.setAttribute("listdata",
				((FinanceStartBalanceBusi) DAOLocal).getLstByKey(transBean));
		// The flag is queried again on every list request, so it reflects the state at listing
		// time.
		request.setAttribute("started",
				String.valueOf(((FinanceStartBalanceBusi) DAOLocal)
						.isFinanceStart()));
	}
}
