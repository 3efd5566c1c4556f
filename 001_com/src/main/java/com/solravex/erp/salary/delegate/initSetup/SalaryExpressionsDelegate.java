/*
 * Drives the salary expression screens through SalaryExpressionsBusi. The main page gets its data
 * from getMaindata. The list and add screens carry the selected item from the pKey parameter.
 */
package com.solravex.erp.salary.delegate.initSetup;

import com.solravex.erp.salary.actionform.initSetup.SalaryExpressionsActionForm;
import com.solravex.erp.salary.busi.initSetup.SalaryExpressionsBusi;
import com.solravex.exception.AddDataException;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.PublicDelegate;

/** 
 * <li>描	  述：薪资表达式Delegate。</li>
 */
public class SalaryExpressionsDelegate extends PublicDelegate {

	public SalaryExpressionsDelegate() throws Exception {
		super();
	}

	protected void setDAO() throws Exception {
		DAOLocal = new SalaryExpressionsBusi();
	}

	/*
	 * 得到所有信息
	 */
	@Override
	public void doMain() throws FindDataException, ClueOnException,
			UpdateDataException, AddDataException, DeleteDataException,
			Exception {

		request.setAttribute("maindata", ((SalaryExpressionsBusi) this.DAOLocal)
		        .getMaindata());
	}

	/*
	 * 显示全部信息
	 */
	@Override
	protected Object setDoLstData() throws FindDataException,
			UpdateDataException, AddDataException, ClueOnException,
			DeleteDataException, Exception {

        // pKey becomes the business object; SalaryExpressionsDAO compares po.itemId with
        // getBussObj(), so pKey is expected to be an item id.
        String pKey = request.getParameter("pKey");
        transBean.setBussObj(pKey);
        
        return transBean;
	}
	
	/*
	 * 添加初始化
	 */
	@Override
	public void toAdd() throws FindDataException, ClueOnException, Exception {
	    // The form from getToAddData takes its item id from pKey, so a new expression starts
	    // attached to the selected item.
	    SalaryExpressionsActionForm form = 
	        (SalaryExpressionsActionForm) this.getToAddData();
	    form.setItemId(request.getParameter("pKey"));
		request.setAttribute("adddata", form);
	}
}
