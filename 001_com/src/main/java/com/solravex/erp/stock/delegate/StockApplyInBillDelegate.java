/*
 * Keeps the detail lines of a stock application in-bill, including batch numbers, as a session
 * list of StockApplyBillListActionForm objects, and passes it to StockApplyInBillBusi on save.
 * Loading a bill through toUpdate or doView fills the list from getViewByKey, and toAdd empties
 * it. Per-line requests change entries by list position. The save hooks copy the list into
 * transBean. postFind builds a filtered query and sorts it by input time.
 */
package com.solravex.erp.stock.delegate;

import com.solravex.erp.stock.actionform.StockApplyBillListActionForm;
import com.solravex.erp.stock.busi.StockApplyInBillBusi;
import com.solravex.exception.AddDataException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.PublicDelegate;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class StockApplyInBillDelegate extends PublicDelegate
{
    //存放session中明细列表的名字
    private static final String STOCK_APPLYINBILL_FORMLIST = "stock_applyInBill_formList";         

    public StockApplyInBillDelegate() throws Exception {}

    /**
     * Every later cast of DAOLocal to StockApplyInBillBusi depends on this assignment.
     */
    protected void setDAO() throws Exception
    {
        DAOLocal = new StockApplyInBillBusi();
    }                     

    public void doDetailList() {}

    /**
     * Builds a line from request parameters, including batchNumber. A line whose materielId is
     * already listed is merged into the stored line.
     */
    public void doDetailPostAdd()
    {
        StockApplyBillListActionForm form = new StockApplyBillListActionForm();
        form.setAmount(request.getParameter("amount"));
        form.setMaterielId(request.getParameter("materielId"));
        form.setSubtotal(request.getParameter("subtotal"));
        form.setUnitPrice(request.getParameter("unitPrice"));
        form.setMaterielName(request.getParameter("materielName"));
        form.setUnit(request.getParameter("unit"));
        form.setBatchNumber(request.getParameter("batchNumber"));
        // A missing list is created here with this line as its only entry.
        if(request.getSession().getAttribute(STOCK_APPLYINBILL_FORMLIST) != null) {
            List<StockApplyBillListActionForm> list = (List<StockApplyBillListActionForm>) request.getSession().getAttribute(STOCK_APPLYINBILL_FORMLIST);
            Iterator<StockApplyBillListActionForm> iterator = list.iterator();
            boolean flag = false;
            while(iterator.hasNext()) {
                StockApplyBillListActionForm temp = iterator.next();
                // A match adds the posted amount to the stored one and replaces the unit price and
                // subtotal. The stored batchNumber is kept. Example: amounts 4 and 1 at price 2.50
                // give amount 5 and subtotal 12.50.
                if(temp.getMaterielId().equals(form.getMaterielId())) {
                    temp.setAmount(new BigDecimal(temp.getAmount().trim()).add(new BigDecimal(form.getAmount().trim())).toPlainString());	
                    temp.setUnitPrice(form.getUnitPrice());
                    BigDecimal unitDeci=new BigDecimal(temp.getUnitPrice()).setScale(2,BigDecimal.ROUND_HALF_DOWN);			
                    temp.setSubtotal(unitDeci.multiply(new BigDecimal(temp.getAmount())).setScale(2,BigDecimal.ROUND_HALF_DOWN).toPlainString());
                    flag = true;
                    break;
                }
            }
            // Only an unmatched line is appended, directly to the list held in the session.
            if(!flag)
                list.add(form);
        } else {
            List<StockApplyBillListActionForm> list = new ArrayList<StockApplyBillListActionForm>();
            list.add(form);
            request.getSession().setAttribute(STOCK_APPLYINBILL_FORMLIST,list);
        }
    }

    @Override
    public void toAdd() throws FindDataException, Exception
    {
        super.toAdd();
        // Runs after super.toAdd so that the new bill opens with an empty detail list.
        request.getSession().removeAttribute(STOCK_APPLYINBILL_FORMLIST);
    }

    @Override
    public void toUpdate() throws FindDataException, UpdateDataException, AddDataException, DeleteDataException, Exception
    {
        setToUpdateData();
        request.getSession().removeAttribute(STOCK_APPLYINBILL_FORMLIST);
        // Element 0 of the returned array fills the edit page, and element 1 replaces the session
        // detail list.
        Object temp[] = (Object[])((StockApplyInBillBusi)DAOLocal).getViewByKey(transBean);
        request.setAttribute("updatedata",temp[0]);
        request.getSession().setAttribute(STOCK_APPLYINBILL_FORMLIST,temp[1]);
    }
    
    @Override
    protected Object setPostAddObj(Object obj) throws FindDataException, UpdateDataException, AddDataException, DeleteDataException, Exception
    {
        // Without a session list, transBean goes on unchanged.
        if(request.getSession().getAttribute(STOCK_APPLYINBILL_FORMLIST) != null)
        {
            List list = (List)request.getSession().getAttribute(STOCK_APPLYINBILL_FORMLIST);
            transBean.setBussObj(list);
        }
        return transBean;
    }

    @Override
    protected Object setPostUpdateObj(Object obj)
    {
        if(request.getSession().getAttribute(STOCK_APPLYINBILL_FORMLIST) != null)
        {
            List list = (List)request.getSession().getAttribute(STOCK_APPLYINBILL_FORMLIST);
            transBean.setBussObj(list);
        }
        return transBean;
    }

    public void doDetailDel()
    {
        // Positions are removed from the last key back to the first, so earlier indexes stay valid
        // for keys sent in ascending order. For example, keys 0 and 2 remove 2 first, then 0.
        String[] keys = request.getParameterValues("primarykey");
        if(keys != null && keys.length > 0)
        {
            List list = (List)request.getSession().getAttribute(STOCK_APPLYINBILL_FORMLIST);
            for(int i=keys.length-1;i>=0;i--)
            {
                list.remove(Integer.parseInt(keys[i]));
            }
        }
    }

    public void doDetailView()
    {
        String key = request.getParameter("primarykey");
        // Nothing happens for a missing or empty key. The position is echoed back as iteratorId.
        if(key != null && !"".equals(key))
        {
            List list = (List)request.getSession().getAttribute(STOCK_APPLYINBILL_FORMLIST);
            StockApplyBillListActionForm form = (StockApplyBillListActionForm)list.get(Integer.parseInt(key));
            request.setAttribute("viewdata",form);
            request.setAttribute("iteratorId",key);
        }
    }

    public void detailToUpdate()
    {
        String key = request.getParameter("primarykey");
        if(key != null && !"".equals(key))
        {
            List list = (List)request.getSession().getAttribute(STOCK_APPLYINBILL_FORMLIST);
            StockApplyBillListActionForm form = (StockApplyBillListActionForm)list.get(Integer.parseInt(key));
            request.setAttribute("updatedata",form);
            request.setAttribute("iteratorId",key);
        }
    }

    public void doDetailPostUpdate()
    {
        String key = request.getParameter("primarykey");
        if(key != null && !"".equals(key))
        {
            List list = (List)request.getSession().getAttribute(STOCK_APPLYINBILL_FORMLIST);
            // Overwrites all fields of the stored line, batchNumber included, with the posted
            // values. No subtotal is recalculated and no merge by materielId takes place.
            StockApplyBillListActionForm form = (StockApplyBillListActionForm)list.get(Integer.parseInt(key));

			form.setMaterielId(request.getParameter("materielId"));
			form.setSubtotal(request.getParameter("subtotal"));
			form.setUnitPrice(request.getParameter("unitPrice"));
			form.setUnit(request.getParameter("unit"));
			form.setAmount(request.getParameter("amount"));
			form.setMaterielName(request.getParameter("materielName"));
			form.setBatchNumber(request.getParameter("batchNumber"));
        }
    }

	//转义查询值中的单引号，防止拼接查询语句被注入
	private static String escapeQueryValue(String value)
	{
		// Each single quote becomes two, keeping the value inside its quoted literal.
		return value.replace("'", "''");
	}

	/**
	 * Builds a query over StockApplyInBill. sub switches from where to and after the first filter,
	 * and the state='0' condition and descending inputTime order always follow. Example: only
	 * providerId=P gives "from StockApplyInBill as po where  po.providerId = 'P'  and po.state='0'
	 * order by po.inputTime desc".
	 */
	public Object postFind() throws Exception
	{
		String glideNo = request.getParameter("glideNo");
		String startTime = request.getParameter("startTime");
		String endTime = request.getParameter("endTime");
		String stockMan = request.getParameter("stockMan");
		String providerId = request.getParameter("providerId");
		StringBuffer findBuf = new StringBuffer();
		findBuf.append("from StockApplyInBill as po");
		String sub = " where ";
		if(glideNo != null)
		{
			// Only glideNo has its ISO-8859-1 bytes re-read as GBK. The other filters are used as
			// received.
			glideNo = new String(glideNo.getBytes("ISO8859_1"),"GBK");
			findBuf.append(sub).append(" po.glideNo like '%").append(escapeQueryValue(glideNo)).append("%' ");
			sub = " and ";
		}
		if(startTime != null)
		{
			findBuf.append(sub).append(" po.orderTime >= '").append(escapeQueryValue(startTime)).append("' ");
			if(sub.equals(" where "))
				sub = " and ";
		}
		if(endTime != null)
		{
			findBuf.append(sub).append(" po.orderTime <= '").append(escapeQueryValue(endTime)).append("' ");
			if(sub.equals(" where "))
				sub = " and ";
		}		
		if(stockMan != null)
		{
			findBuf.append(sub).append(" po.stockMan = '").append(escapeQueryValue(stockMan)).append("' ");
			if(sub.equals(" where "))
				sub = " and ";
		}
		if(providerId != null)
		{
			findBuf.append(sub).append(" po.providerId = '").append(escapeQueryValue(providerId)).append("' ");
			if(sub.equals(" where "))
				sub = " and ";
		}
		// The state condition uses where when no filter was added, and and otherwise.
		if(sub.equals(" where "))
		    //加入对state字段的查询
		    findBuf.append(" where po.state='0' ");
		else
		    findBuf.append(" and po.state='0' ");
		findBuf.append(" order by po.inputTime desc");
		
		// setFindQuery receives the query before the business postFind is called with transBean.
		setFindQuery(findBuf.toString());
		return ((StockApplyInBillBusi)DAOLocal).postFind(transBean);
	}
	
	public void detailToAdd()
	{
		// The business object's detailToAdd supplies the data for the new-line page.
		request.setAttribute("adddata",((StockApplyInBillBusi)DAOLocal).detailToAdd(transBean));
	}
	
    @Override
    public void doView() throws FindDataException, UpdateDataException, AddDataException, DeleteDataException, Exception
    {
        // The viewed bill's key is taken directly from primarykey, and its lines replace the
        // session list.
        request.getSession().removeAttribute(STOCK_APPLYINBILL_FORMLIST);
        transBean.setBussObj(request.getParameter("primarykey"));
        Object temp[] = (Object[])((StockApplyInBillBusi)DAOLocal).getViewByKey(transBean);
        request.setAttribute("viewdata",temp[0]);
        request.getSession().setAttribute(STOCK_APPLYINBILL_FORMLIST,temp[1]);
    }
    
	public String getShowMore() throws FindDataException
	{
		// Passes the billId parameter to the business getShowMore and returns its string.
		String billId = request.getParameter("billId");
		return ((StockApplyInBillBusi)DAOLocal).getShowMore(billId);
	}
}
