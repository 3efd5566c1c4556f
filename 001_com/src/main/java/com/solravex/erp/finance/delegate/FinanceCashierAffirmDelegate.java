/*
 * Handles cashier confirmation of vouchers on top of the shared delegate base class, and hands the
 * actual work to FinanceCashierAffirmBusi. postFind builds an HQL filter from the request
 * parameters, stores it with setFindQuery, and then asks the business object to run the search.
 * setDoLstData and affirm read a voucher key from the request, put it into transBean, and pass it
 * on. doMain puts the business object's main data into the request as "maindata".
 */
package com.solravex.erp.finance.delegate;

import com.solravex.erp.finance.busi.FinanceCashierAffirmBusi;
import com.solravex.exception.AddDataException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.PublicDelegate;

/**
 * 出纳复核类
 */
public class FinanceCashierAffirmDelegate extends PublicDelegate {

	/**
	 * 构建出纳复核类
	 * 
	 * @throws Exception
	 */
	public FinanceCashierAffirmDelegate() throws Exception {
		super();
	}

	/**
	 * Every later cast of DAOLocal to FinanceCashierAffirmBusi depends on the object created here.
	 */
	protected void setDAO() throws Exception {
		DAOLocal = new FinanceCashierAffirmBusi();
	}

	/**
	 * 初始查询
	 */
	public Object postFind() throws Exception {
		// Each parameter that is absent from the request is skipped, so it adds no condition to
		// the query.
		String voucherGlideNo = request.getParameter("voucherGlideNo");
		String voucherWord = request.getParameter("voucherWord");
		String voucherNum = request.getParameter("voucherNum");
		String weaveDate_start = request.getParameter("weaveDate_start");
		String weaveDate_end = request.getParameter("weaveDate_end");
		String inputMan = request.getParameter("inputMan");
		String inputTime_start = request.getParameter("inputTime_start");
		String inputTime_end = request.getParameter("inputTime_end");
		String isPost = request.getParameter("isPost");
		StringBuffer findBuf = new StringBuffer();
		String findQuery = "";
		findBuf.append("from FinanceVoucher as po");
		// Holds " where " until the first condition is added and " and " after that. This is how
		// each later clause knows which keyword to put in front of itself.
		String sub = " where ";
		// quotes in request values are doubled so they stay inside the HQL string literals
		if (null != voucherGlideNo) {
			// Only voucherGlideNo has its raw request bytes, which arrived read as ISO8859_1,
			// re-read as GBK before matching.
			voucherGlideNo = new String(voucherGlideNo.getBytes("ISO8859_1"), "GBK");
			findBuf.append(sub).append(" po.voucherGlideNo like '%").append(voucherGlideNo.replace("'", "''")).append("%' ");
			sub = " and ";
		}
		if (null != voucherWord) {
			findBuf.append(sub).append(" po.voucherWord = '").append(voucherWord.replace("'", "''")).append("' ");
			sub = " and ";
		}
		if (null != voucherNum) {
			findBuf.append(sub).append(" po.voucherNum like '%").append(voucherNum.replace("'", "''")).append("%' ");
			sub = " and ";
		}
		if (null != weaveDate_start) {
			findBuf.append(sub).append(" po.weaveDate >= '").append(weaveDate_start.replace("'", "''")).append("' ");
			if (sub.equals(" where ")) {
				sub = " and ";
			}
		}
		if (null != weaveDate_end) {
			findBuf.append(sub).append(" po.weaveDate <= '").append(weaveDate_end.replace("'", "''")).append("' ");
			if (sub.equals(" where ")) {
				sub = " and ";
			}
		}
		if (null != inputMan) {
			findBuf.append(sub).append(" po.inputMan = '").append(inputMan.replace("'", "''")).append("' ");
			if (sub.equals(" where ")) {
				sub = " and ";
			}
		}
		if (null != inputTime_start) {
			findBuf.append(sub).append(" po.inputTime >= '").append(inputTime_start.replace("'", "''")).append("' ");
			if (sub.equals(" where ")) {
				sub = " and ";
			}
		}
		if (null != inputTime_end) {
			findBuf.append(sub).append(" po.inputTime <= '").append(inputTime_end.replace("'", "''")).append("' ");
			if (sub.equals(" where ")) {
				sub = " and ";
			}
		}
		if (null != isPost) {
			findBuf.append(sub).append(" po.isPost = '").append(isPost.replace("'", "''")).append("' ");
			if (sub.equals(" where ")) {
				sub = " and ";
			}
		}
		// The state '0' condition is always added, so if no parameter was given it opens the where
		// clause itself.
		if (sub.equals(" where ")) {
			findBuf.append(" where po.state='0' ");
		} else {
			findBuf.append(" and po.state='0' ");
		}
		// Limits the results to vouchers whose isSignature is '1' or '2', newest input first. The
		// full query is stored with setFindQuery before transBean goes to the business object.
		findBuf.append(" and po.isSignature in ('1','2') order by po.inputTime desc");
		findQuery = findBuf.toString();
		this.setFindQuery(findQuery);
		return ((FinanceCashierAffirmBusi) DAOLocal).postFind(transBean);
	}

	/**
	 * 取Lst单据的数据
	 */
	@Override
	protected Object setDoLstData() throws FindDataException, UpdateDataException, AddDataException,
			DeleteDataException, Exception {
		// Runs the base class step first, then replaces the business object in transBean with the
		// pKey request parameter.
		super.setDoLstData();
		String pKey = request.getParameter("pKey");
		transBean.setBussObj(pKey);
		return transBean;
	}

	@Override
	public void doMain() throws FindDataException, UpdateDataException, AddDataException, DeleteDataException,
			Exception {
		super.doMain();
		// The business object's result for transBean is stored in the request under the name
		// "maindata".
		request.setAttribute("maindata", ((FinanceCashierAffirmBusi) DAOLocal).getDoMain(transBean));
	}

	/**
	 * 复核
	 * 
	 * @throws FindDataException
	 * @throws AddDataException
	 */
	public void affirm() throws FindDataException, AddDataException {
		String voucherId = request.getParameter("voucherId");
		// Throws NullPointerException when voucherId is missing, before transBean is changed or
		// the business object is called.
		if (voucherId == null)
			throw new NullPointerException();
		transBean.setBussObj(voucherId);
		((FinanceCashierAffirmBusi) DAOLocal).affirm(transBean);
	}
}
