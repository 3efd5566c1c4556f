/*
 * Handles client receivable accounting pages through SellClientAccountantBusi. The client search
 * returns only clients linked to the current user through CrmAccessPurview, optionally narrowed by
 * full name. receiveList pages one client's received-money rows through the session's CutPage, and
 * cancelReceive cancels the checked rows before rebuilding that list. doMain and getMoney expose
 * received-money totals, either overall or for one area.
 */
package com.solravex.erp.sell.delegate;

import com.solravex.erp.sell.busi.SellClientAccountantBusi;
import com.solravex.exception.AddDataException;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.PublicDelegate;
import com.solravex.util.CutPage;

import java.util.Collection;

public class SellClientAccountantDelegate extends PublicDelegate{
    public SellClientAccountantDelegate() throws Exception {
    }
    
    public void doMain() throws FindDataException,ClueOnException, UpdateDataException,AddDataException, DeleteDataException, Exception {
        // Unlike the other handlers in this package, doMain does not call super.doMain; it only
        // stores the total from getAllReceiveMoney as allMoney.
        request.setAttribute("allMoney",((SellClientAccountantBusi)DAOLocal).getAllReceiveMoney(transBean));
    }
    
    protected void setDAO() throws Exception{
        DAOLocal = new SellClientAccountantBusi();
    }
    
    public Object postFind() throws Exception {
        String fullName=request.getParameter("fullName");
        StringBuffer findBuf=new StringBuffer();
        findBuf.append("select info from CrmClientInfo as info,CrmAccessPurview as access where info.clientId=access.clientId and access.userId='"+transBean.getUserId()+"'");
        String sub=" and ";
        // With no fullName only the user and state filters apply; given ab, the query gains " and
        // info.fullName like '%ab%' " before the state filter.
        if(fullName!=null){
            // the parameter arrives as ISO8859_1 bytes of GBK text
            fullName=new String(fullName.getBytes("ISO8859_1"),"GBK");
            fullName=fullName.replace("'","''");
            findBuf.append(sub).append(" info.fullName like '%").append(fullName).append("%' ");
         }
        findBuf.append(" and info.state='0' ");
        findBuf.append(" order by info.area,info.fullName");
        setFindQuery(findBuf.toString());        
        return ((SellClientAccountantBusi) DAOLocal).postFind(transBean);    
        
 
    } 
    
    protected Object setDoLstData() throws FindDataException,
        UpdateDataException, AddDataException,
        DeleteDataException, Exception {
        super.setDoLstData();
        String pKey = request.getParameter("pKey");
        // pKey is stored with the single-argument setBussObj, unlike the keyed values set in
        // receiveList.
        transBean.setBussObj(pKey);
        return transBean;
    }
    
    public void viewReceive()throws FindDataException 
    {
        String clientId=request.getParameter("clientId");
        String clientName=((SellClientAccountantBusi)DAOLocal).getClientName(clientId);
        request.setAttribute("clientId",clientId);
        request.setAttribute("clientName",clientName);
    }
    
    public void receiveList()    throws UpdateDataException,AddDataException, ClueOnException,DeleteDataException, Exception 
    {
        // This calls the parent's setDoLstData directly, so the pKey step of the override above is
        // skipped.
        super.setDoLstData();
        String clientId=request.getParameter("clientId");
        transBean.setBussObj("clientId",clientId);
        request.setAttribute("clientId",clientId);
        // receiveList returns the client's full result, and the CutPage held in the session cuts
        // out the current page.
        Collection lstdata=CutPage.getCutPageFromSession(request.getSession(), request).getPageData(((SellClientAccountantBusi)DAOLocal).receiveList(transBean));
        request.setAttribute("listdata",lstdata);
    
    }
    public void cancelReceive()
    throws UpdateDataException,AddDataException, ClueOnException,DeleteDataException, Exception 
    {
        String primarykeys[]=request.getParameterValues("primarykey");
        request.setAttribute("clientId",request.getParameter("clientId"));
        // Every checked primarykey value is passed as one array, and receiveList then rebuilds the
        // list for the same clientId.
        transBean.setBussObj(primarykeys);
        ((SellClientAccountantBusi)DAOLocal).cancelReceive(transBean);
        receiveList();
    } 
    public String getMoney() throws FindDataException
    {
        String area=request.getParameter("area");
        return ((SellClientAccountantBusi)DAOLocal).getAllReceiveMoneyByAreaId(transBean,area).toString();
    }  
}
