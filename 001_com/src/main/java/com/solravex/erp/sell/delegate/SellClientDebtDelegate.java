/*
 * Drives the client debt pages over monthly receivable records through SellClientDebtBusi. The
 * search joins SellReceiveMoneyMonthInfo with client info and the user's access rows, then adds
 * optional name, year-and-month and area filters. The to* handlers read one primarykey into
 * transBean and put the prepared record under adddata for a form. The matching post* handlers pass
 * transBean to the business layer to record a receipt, a combined receipt, an advance-pay receipt
 * or a pay return. Warning lists, receipt XML, bill checks and the printed flag are handled by
 * separate methods.
 */
package com.solravex.erp.sell.delegate;

import com.solravex.erp.sell.busi.SellClientDebtBusi;
import com.solravex.exception.AddDataException;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.PublicDelegate;
import com.solravex.util.CutPage;

import java.text.ParseException;
import java.util.Collection;

public class SellClientDebtDelegate extends PublicDelegate
{
    public SellClientDebtDelegate() throws Exception
    {
    }

    protected void setDAO() throws Exception
    {
        DAOLocal = new SellClientDebtBusi();
    }
    
    protected Object setDoLstData() throws FindDataException,UpdateDataException, AddDataException, DeleteDataException, Exception
    {
        super.setDoLstData();
        String pKey = request.getParameter("pKey");
        transBean.setBussObj(pKey);
        return transBean;
    } 
    public void doMain() throws FindDataException, ClueOnException, UpdateDataException,AddDataException, DeleteDataException, Exception
    {
    	super.doMain();
    	request.setAttribute("maindata",((SellClientDebtBusi)DAOLocal).getMainData(transBean));
    }
    
    public Object postFind() throws Exception
    {
        String clientName = request.getParameter("clientName");
        String receiveYear = request.getParameter("receiveYear");
        String receiveMonth = request.getParameter("receiveMonth");
        String areaId = request.getParameter("areaId");
        // the parameter arrives as ISO8859_1 bytes of GBK text
        if(clientName!=null)
            clientName = new String(clientName.getBytes("ISO8859_1"), "GBK").replace("'", "''");
        String query = "select po from SellReceiveMoneyMonthInfo as po,CrmClientInfo as client" +
                " ,CrmAccessPurview as access where po.clientId=access.clientId " +
                "and access.userId='" + transBean.getUserId() + "' " +
                "and  client.clientId=po.clientId  ";
        if(clientName!=null)
            query += "and client.fullName like '%" + clientName + "%' ";
        // The period filter is added only when both parts are all digits: a receiveYear of abc
        // drops it even when receiveMonth is 5, and month digits alone add nothing.
        if((receiveYear!=null)&&(!receiveYear.equals(""))&&receiveYear.matches("\\d+"))
            if((receiveMonth!=null)&&(!receiveMonth.equals(""))&&receiveMonth.matches("\\d+"))
                query += "and po.receiveYear=" + receiveYear + " and po.receiveMonth=" + receiveMonth;
        // An areaId of 0 or empty means all areas; otherwise createAreas supplies the list placed
        // inside in(...).
        if((areaId!=null)&&(!areaId.equals("0"))&&(!areaId.equals("")))
        {
            String areaSql = ((SellClientDebtBusi)DAOLocal).createAreas(areaId);
            areaSql = " and client.area in (" + areaSql + ") ";
            query = query + areaSql;
        }
        // Rows sort by receiveState, then client name, then year descending and month ascending.
        query += " and po.state='0' order by po.receiveState,client.fullName,po.receiveYear desc,po.receiveMonth";
        setFindQuery(query);
        return ((SellClientDebtBusi) DAOLocal).postFind(transBean);
    }
    
    public void toReceive() throws FindDataException 
    {
    	String monthInfoId=request.getParameter("primarykey");
    	// Only one primarykey value is read, and the prepared record goes to adddata for the
    	// receipt form.
    	transBean.setBussObj(monthInfoId);
    	request.setAttribute("adddata",((SellClientDebtBusi)DAOLocal).toReceive(transBean));
    }
    
    public void toCoalescentReceive() throws FindDataException
    {
    	String monthInfosId=request.getParameter("primarykey");
    	// As with toReceive, a single primarykey string is stored, here for a combined receipt.
    	transBean.setBussObj(monthInfosId);
    	request.setAttribute("adddata",((SellClientDebtBusi)DAOLocal).toCoalescentReceive(transBean));    	
    }
    
    /**
     * Nothing is read from the request here; the business layer works from whatever transBean
     * already holds.
     */
    public void postReceive() throws FindDataException, AddDataException, java.text.ParseException 
    {    	
    	((SellClientDebtBusi)DAOLocal).postReceive(transBean);
    }
    
    public void postCoalescent() throws FindDataException, AddDataException, java.text.ParseException 
    {
    	((SellClientDebtBusi)DAOLocal).postCoalescent(transBean);
    }
    
    public void toAdvancePayReceive() throws FindDataException
    {
    	String monthInfosId=request.getParameter("primarykey");
    	transBean.setBussObj(monthInfosId);
    	request.setAttribute("adddata",((SellClientDebtBusi)DAOLocal).toAdvancePayReceive(transBean));
    }
    
    public void postAdvancePayReceive() throws FindDataException, java.text.ParseException, AddDataException
    {    	    	
    	((SellClientDebtBusi)DAOLocal).postAdvancePayReceive(transBean);
    }
    
    public void doWarnList() throws FindDataException,UpdateDataException, AddDataException, ClueOnException,DeleteDataException, Exception 
    {
        // The parent's list setup runs before the warning list is fetched and cut to the current
        // page by the session's CutPage.
        super.setDoLstData();
    
        Collection lstdata = CutPage.
            getCutPageFromSession(request.getSession(), request).getPageData(((SellClientDebtBusi) DAOLocal).
                                                                             getWarnList(transBean));
        request.setAttribute("listdata", lstdata);   
    }
    
    public void toPayReturn() throws FindDataException
    {
    	String monthInfoId=request.getParameter("primarykey");
    	transBean.setBussObj(monthInfoId);
    	request.setAttribute("adddata",((SellClientDebtBusi)DAOLocal).toPayReturn(transBean));    	
    }
    
    public void postPayReturn() throws java.text.ParseException, FindDataException
    {
    	// A missing monthInfoId stops the request before any value is stored; the other three
    	// parameters are passed as given, including null.
    	if(request.getParameter("monthInfoId")==null)
    		throw new NullPointerException();
    	transBean.setBussObj("monthInfoId",request.getParameter("monthInfoId"));
    	transBean.setBussObj("payMoney",request.getParameter("payMoney"));
    	transBean.setBussObj("payTime",request.getParameter("payTime"));
    	transBean.setBussObj("payMan",request.getParameter("payMan"));    	
    	((SellClientDebtBusi)DAOLocal).postPayReturn(transBean);
    }
    public String getReceiptXml() throws FindDataException
    {
        java.lang.String key=request.getParameter("key");
        // key goes straight to getReceiptXml, and its string result is returned.
        return ((SellClientDebtBusi)DAOLocal).getReceiptXml(key);
    } 
    public void checkBill()throws FindDataException
    {
        String monthInfoId=request.getParameter("primarykey");
        // With no primarykey, viewdata is left unset.
        if(monthInfoId!=null && !monthInfoId.equals("")) 
            request.setAttribute("viewdata",((SellClientDebtBusi)DAOLocal).checkBill(monthInfoId,request));
    }  
    public String setPrinted() throws FindDataException
    {
        String monthInfoId=request.getParameter("id");
        String isChecked=request.getParameter("isChecked");
        if(monthInfoId!=null && !monthInfoId.equals(""))
        { 
            // A missing or empty isChecked is sent as 0.
            if(isChecked==null || isChecked.equals(""))
                isChecked="0";                      
            ((SellClientDebtBusi)DAOLocal).setPrinted(monthInfoId,isChecked);
            // Both branches return an empty string; when id is missing or empty, no update is
            // made.
            return "";
        }
       	else
       		return "";
    } 
}
