/*
 * Manages income tax settings and the taxable threshold. toSetIncomeTaxStart puts the stored
 * threshold on the request. postSetIncomeTaxStart saves a new threshold, then reloads it for
 * display.
 */
package com.solravex.erp.salary.delegate.initSetup;

import com.solravex.erp.salary.busi.initSetup.SalaryIncomeTaxBusi;
import com.solravex.exception.FindDataException;
import com.solravex.framework.PublicDelegate;

/** 
 * <li>描	  述：个人所得税设置Delegate。</li>
 */
public class SalaryIncomeTaxDelegate extends PublicDelegate {

	public SalaryIncomeTaxDelegate() throws Exception {
		super();
	}

	protected void setDAO() throws Exception {
		DAOLocal = new SalaryIncomeTaxBusi();
	}
    
    /*
     * 出税起点值
     */
    public void toSetIncomeTaxStart() throws FindDataException {
        request.setAttribute("incomeTaxStartMoney",
            ((SalaryIncomeTaxBusi)this.DAOLocal).toSetIncomeTaxStart());
    }
    
    /*
     * 保存出税起点值
     */
    public void postSetIncomeTaxStart() throws FindDataException {
        String incomeTaxStartMoney = 
            request.getParameter("incomeTaxStartMoney");
        
        // A missing or blank value returns without saving and without setting saveSuccess.
        if (incomeTaxStartMoney == null || 
            incomeTaxStartMoney.trim().equals("")) {
            return;
        }
        
        ((SalaryIncomeTaxBusi)this.DAOLocal).postSetIncomeTaxStart(
            incomeTaxStartMoney);
        
        request.setAttribute("saveSuccess", "true");
        // Reloading after the save shows the value as stored.
        toSetIncomeTaxStart();
    }
}
