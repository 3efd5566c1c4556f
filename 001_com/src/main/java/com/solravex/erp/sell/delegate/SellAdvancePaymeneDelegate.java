/*
 * Lists advance payments in state '0' whose client name contains the optional clientName
 * parameter, ordered by advance time, and fetches them through SellAdvancePaymenBusi.
 */
package com.solravex.erp.sell.delegate;

import com.solravex.erp.sell.busi.SellAdvancePaymenBusi;
import com.solravex.framework.PublicDelegate;

public class SellAdvancePaymeneDelegate extends PublicDelegate {
	
	public SellAdvancePaymeneDelegate() throws Exception {
	}
	
	protected void setDAO() throws Exception{
		DAOLocal = new SellAdvancePaymenBusi();
	}
	public Object postFind() throws Exception {
        String clientName=request.getParameter("clientName");
        if(clientName!=null){
            // the parameter arrives as ISO8859_1 bytes of GBK text
            clientName=new String(clientName.getBytes("ISO8859_1"),"GBK");            
            // Doubling single quotes keeps the name inside the quoted like pattern, so a name such
            // as A'B becomes A''B.
            clientName=clientName.replace("'","''");
        }else{
            // With no parameter the pattern becomes '%%', which matches every client name.
            clientName="";
        }
        String findStr ="from SellClientAdvancePaymentList as po where po.state='0' and po.clientName like '%"+clientName+"%' order by po.advanceTime";


        setFindQuery(findStr);
        return ((SellAdvancePaymenBusi)DAOLocal).postFind(transBean);    
        
 
    } 
}
