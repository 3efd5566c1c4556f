/*
 * Handles web requests for goods-receipt bills in the stock module. Each public method reads
 * request parameters and packs them into the inherited transBean, either as a business object or
 * as an action form. It then calls the StockInceptGoodsBusi created in setDAO and hands results to
 * the view through request attributes such as listdata, viewdata, updatedata and adddata. DAOLocal
 * must be set by setDAO before any of these methods runs, since each casts it to
 * StockInceptGoodsBusi. Searches are assembled as a query string and stored with setFindQuery
 * before postFind, and receipt logs are built from dynamically named parameters.
 */
package com.solravex.erp.stock.delegate;

import com.solravex.erp.mstock.actionform.MStockInBillActionForm;
import com.solravex.erp.stock.actionform.StockInceptGoodsActionForm;
import com.solravex.erp.stock.actionform.StockInceptGoodsListActionForm;
import com.solravex.erp.stock.actionform.StockInceptLogActionForm;
import com.solravex.erp.stock.actionform.StockInceptLogListActionForm;
import com.solravex.erp.stock.busi.StockInceptGoodsBusi;
import com.solravex.exception.AddDataException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.PublicDelegate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * <p>Title: StockInceptGoodsDelegate.java ERP系统</p>
 * <p>Description:库存管理模块入库单代理类</p>
 */

public class StockInceptGoodsDelegate extends PublicDelegate
{
	public StockInceptGoodsDelegate() throws Exception
	{
		super();
	}
	protected void setDAO() throws Exception
	{
		// Every method below casts DAOLocal back to StockInceptGoodsBusi, so putting another type
		// here would make those casts fail at run time.
		DAOLocal = new StockInceptGoodsBusi();
	}

	public void doDetailList() throws FindDataException
	{
		String inceptId = request.getParameter("primarykey");
		// The parent receipt id is echoed as inceptId so the rendered detail list still has the
		// parent key next to listdata.
		request.setAttribute("inceptId",inceptId);
		transBean.setBussObj(inceptId);	
		List list = ((StockInceptGoodsBusi)DAOLocal).doDetailList(transBean);
		request.setAttribute("listdata", list);
		
	}
	public void doLogDetailList() throws FindDataException
	{
		// Unlike doDetailList, the key comes from logId and nothing is echoed back; only the list
		// is set.
		String logId = request.getParameter("logId");
		transBean.setBussObj(logId);	
		List list = ((StockInceptGoodsBusi)DAOLocal).doLogDetailList(transBean);
		request.setAttribute("listdata", list);
		
	}
	public void doDetailPostAdd() throws Exception
	{
		// Builds one receipt log: header fields come from fixed parameters, and each quantity line
		// comes from a parameter named incept_ followed by a materiel id.
		StockInceptLogActionForm  logForm = new StockInceptLogActionForm();
		logForm.setInceptId(request.getParameter("inceptId"));
		logForm.setInceptMan(request.getParameter("inceptMan"));
		logForm.setInceptTime(request.getParameter("inceptTime"));
		logForm.setProviderDelegate(request.getParameter("providerDelegate"));
		Iterator inputNames = Collections.list(request.getParameterNames()).iterator();
		List<StockInceptLogListActionForm> logList = new ArrayList<StockInceptLogListActionForm>();
		while(inputNames.hasNext())
		{
			String iName = (String)inputNames.next();			
			// Only names with the incept_ prefix become lines; e.g. incept_42=5 yields materiel id
			// 42 and amount 5. split keeps just the second segment, so incept_4_2 would give id 4.
			// Lines follow the order in which the request enumerates names, and an empty list is
			// still passed to postAdd.
			if(iName.startsWith("incept_"))
			{
				StockInceptLogListActionForm listForm = new StockInceptLogListActionForm();
				String[] temp = iName.split("_");
				listForm.setMaterielId(temp[1]);
				listForm.setAmount(request.getParameter(iName));
				logList.add(listForm);  
			}
		}
		logForm.setLogList(logList);
		transBean.setActionForm(logForm);
		((StockInceptGoodsBusi)DAOLocal).postAdd(transBean);
	}
	public void doDetailDel() throws DeleteDataException,FindDataException
	{
		String[] keys = 
			request.getParameterValues("detailPrimarykey");
		// The checked detail keys go in as the unnamed business object and the parent id under
		// inceptId, so delByKey receives both in one transBean.
		transBean.setBussObj(keys);
		transBean.setBussObj("inceptId", request.getParameter("primarykey"));
		((StockInceptGoodsBusi)DAOLocal).delByKey(transBean);
		// Set only after delByKey returns; a thrown DeleteDataException skips it, so the view can
		// tell whether the delete went through.
		request.setAttribute("delSuccess","true");
	}
	/**
	 * 进货单子表查看
	 * @throws FindDataException
	 */
	public void doDetailView() throws FindDataException
	{
		String key = request.getParameter("primarykey");
		transBean.setBussObj(key);
		StockInceptGoodsListActionForm form= 
			(StockInceptGoodsListActionForm)
			((StockInceptGoodsBusi)DAOLocal).detailToUpdate(transBean);
		// Same lookup as detailToUpdate; the two differ only in the attribute name, viewdata here
		// and updatedata there.
		request.setAttribute("viewdata",form);
	}
	/**
	 * 进货单子表查询编辑
	 * @throws FindDataException
	 */
	public void detailToUpdate() throws FindDataException
	{
		String key = request.getParameter("primarykey");
		transBean.setBussObj(key);
		StockInceptGoodsListActionForm form= 
			(StockInceptGoodsListActionForm)
			((StockInceptGoodsBusi)DAOLocal).detailToUpdate(transBean);
		request.setAttribute("updatedata",form);
	}
	public void doDetailPostUpdate() throws Exception
	{
		// Only listId is copied from the request; every other field of the list form reaches
		// postUpdate unset.
		StockInceptGoodsListActionForm form = new StockInceptGoodsListActionForm();
		form.setListId(request.getParameter("listId"));
		transBean.setActionForm(form);
		((StockInceptGoodsBusi)DAOLocal).postUpdate(transBean);
	}
	public Object postFind() throws Exception
	{
		String applyGlideNo = request.getParameter("applyGlideNo");
		String billName = request.getParameter("billName");
		String startTime = request.getParameter("startTime");//下单日期
		String endTime = request.getParameter("endTime");
		String stockMan = request.getParameter("stockMan");
		String providerId =request.getParameter("providerId");
		// sub starts as ' where ' and becomes ' and ' after the first criterion, so only the first
		// condition opens the where clause. With only providerId=P'1 the query is: from
		// StockInceptGoods as po where  po.providerId = 'P''1'  and po.state='0'  order by
		// po.inputTime desc.
		StringBuffer findBuf = new StringBuffer();
		findBuf.append("from StockInceptGoods as po");
		String sub = " where ";
		// 单引号加倍转义，防止查询语句被注入
		if(applyGlideNo != null){
			// Text read as ISO-8859-1 is re-decoded as GBK so Chinese bill numbers and names
			// match; the date, stockMan and providerId parameters are used as received.
			applyGlideNo = new String(applyGlideNo.getBytes("ISO8859_1"),"GBK");
			findBuf.append(sub).append(" po.applyGlideNo like '%")
			.append(applyGlideNo.replace("'", "''")).append("%' ");
			sub = " and ";
		}
		if(billName != null)
		{
			billName = new String(billName.getBytes("ISO8859_1"),"GBK");
			findBuf.append(sub).append(" po.billName like '%").append(billName.replace("'", "''"))
			.append("%' ");
			sub = " and ";
		}
		if(startTime != null)//开始日期
		{
			findBuf.append(sub).append(" po.orderTime >= '")
			.append(startTime.replace("'", "''")).append("' ");
			// Whether sub was ' where ' or already ' and ', it ends as ' and ', the same result as
			// the plain assignment in the branches above.
			if (sub.equals(" where "))
			{
				sub = " and ";
			}
		}
		if(endTime != null)
		{
			findBuf.append(sub).append(" po.orderTime <= '").append(endTime.replace("'", "''"))
			.append("' ");
			if (sub.equals(" where "))
			{
				sub = " and ";
			}
		}
		if(stockMan != null)
		{
			findBuf.append(sub).append(" po.stockMan = '").append(stockMan.replace("'", "''")).append("' ");
			if(sub.equals(" where "))
			{
				sub = " and ";
			}
		}
		if(providerId != null)
		{
			findBuf.append(sub).append(" po.providerId = '").append(providerId.replace("'", "''")).append("' ");
			if(sub.equals(" where "))
			{
				sub = " and ";
			}
		}
		// Every search is limited to state '0'; with no criteria this filter alone forms the where
		// clause, so an empty form lists all state-0 bills, newest input first.
		if(sub.equals(" where ")) 
		{
		    findBuf.append(" where po.state='0' ");
		}else
		{
		    findBuf.append(" and po.state='0' ");
		}
		findBuf.append(" order by po.inputTime desc");
		// The query is stored on the delegate before postFind, which itself receives only
		// transBean.
		this.setFindQuery(findBuf.toString());
		return ((StockInceptGoodsBusi)this.DAOLocal).postFind(transBean);
	}
	/**
	 * 从进货单申请页面复制得到进货单
	 * @throws FindDataException
	 */
	public void detailToAdd() throws FindDataException
	{
		transBean.setBussObj(request.getParameter("primarykey"));
		StockInceptGoodsActionForm billActionForm= (StockInceptGoodsActionForm)
			((StockInceptGoodsBusi)DAOLocal).detailToAdd(transBean);
		// The prefilled form is only exposed as adddata; this method posts nothing.
		request.setAttribute("adddata",billActionForm);
	}
	/**
	 * 重载setDoLstData()方法
	 */
	@Override
	protected Object setDoLstData()
	throws FindDataException,UpdateDataException,
		AddDataException,DeleteDataException,Exception
	{
		// The parent's list setup runs first; its business object is then replaced with pKey, so
		// anything super stored there is overwritten.
		super.setDoLstData();
		String pKey = request.getParameter("pKey");
		transBean.setBussObj(pKey);
		return transBean;
	}
	public void inStorage () throws FindDataException
	{
		transBean.setBussObj(request.getParameter("inceptId"));
		// inStorage returns a fixed-position array: index 0 is the stock-in bill form, 1 the
		// receipt id and 2 the application bill id. Changing that order on the business side
		// breaks these casts.
		Object[] temp = ((StockInceptGoodsBusi)DAOLocal).inStorage(transBean);
		MStockInBillActionForm inbillForm = (MStockInBillActionForm)temp[0];
		String inceptId = (String)temp[1];
		String applyBillId = (String)temp[2];
		request.setAttribute("inbillForm", inbillForm);
		request.setAttribute("inceptId", inceptId);
		request.setAttribute("applyBillId", applyBillId);
	}
	public void postInStorage () throws FindDataException,AddDataException
	{
		// The two ids and storageMan travel as named business objects, separate from the stock-in
		// form, which holds only the six header fields read below.
		String inceptId = request.getParameter("inceptId");
		String applyBillId = request.getParameter("applyBillId");
		String storageMan = request.getParameter("storageMan");
		MStockInBillActionForm inBillForm = new MStockInBillActionForm();
		inBillForm.setBuyer(request.getParameter("buyer"));
		inBillForm.setTransactor(request.getParameter("transactor"));
		inBillForm.setCheckMan(request.getParameter("checkMan"));
		inBillForm.setProviderId(request.getParameter("providerId"));
		inBillForm.setStorageId(request.getParameter("storageId"));
		inBillForm.setRemark(request.getParameter("remark"));
		transBean.setActionForm(inBillForm);
		transBean.setBussObj("inceptId",inceptId);
		transBean.setBussObj("applyBillId",applyBillId);
		transBean.setBussObj("storageMan",storageMan);
		((StockInceptGoodsBusi)DAOLocal).postInStorage(transBean);
	}
}
