/*
 * Searches materiel records for stock information and passes the chosen storage id to
 * MStockStockInfoBusi beside the HQL query rather than inside it. Also fills the request with the
 * storage list for the main, find and excel views, and with a paged warning list. Parameters reach
 * the busi layer as named business objects on transBean.
 */
package com.solravex.erp.mstock.delegate;

import com.solravex.erp.mstock.busi.MStockStockInfoBusi;
import com.solravex.exception.AddDataException;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.PublicDelegate;
import com.solravex.util.CutPage;

import java.util.Collection;
import java.util.List;

public class MStockStockInfoDelegate extends PublicDelegate {
	public MStockStockInfoDelegate() throws Exception {
		super();
	}
	@Override
	protected void setDAO() throws Exception {
		// DAOLocal is assigned an MStockStockInfoBusi here, which every cast of DAOLocal below
		// relies on.
		DAOLocal = new MStockStockInfoBusi();
		
	}
	// Doubles single quotes so a value cannot close the HQL string literal
	private static String escapeQuote(String value) {
		return value.replace("'", "''");
	}
	/**
	 * The HQL covers only the BaseMateriel name and code filters plus state '0', ordered by
	 * glideNo; storageId goes to the busi layer as the named business object "storageId".
	 */
	public Object postFind() throws Exception{
		String storageId=request.getParameter("storageId");//库房Id
		String materielName = request.getParameter("materielName");//物品名称
		String glideNo = request.getParameter("glideNo");//物品编码
		StringBuffer findBuf = new StringBuffer();
		findBuf.append("from BaseMateriel as po");
		String sub = " where ";
		if(materielName!=null){
			// Re-decodes the ISO-8859-1 string as GBK; an empty name is not skipped and adds like
			// '%%'.
			materielName = new String(materielName.getBytes("ISO8859_1"),"GBK");
			findBuf.append(sub).append(" po.materielName like '%").append(escapeQuote(materielName)).append("%' ");
			sub = " and ";
		}
		if(glideNo!=null){
			glideNo = new String(glideNo.getBytes("ISO8859_1"),"GBK");
			findBuf.append(sub).append(" po.glideNo like '%").append(escapeQuote(glideNo)).append("%' ");
			// Only the first appended condition switches sub to " and ", so this check keeps
			// glideNo joined correctly whether or not a name was given.
			if(sub.equals(" where ")){
				sub = " and ";
			}
		}
		if(sub.equals(" where ")){
			findBuf.append(" where po.state='0' ");
		}else{
			findBuf.append(" and po.state='0' ");
		}
		findBuf.append(" order by po.glideNo");
		this.setFindQuery(findBuf.toString());
		transBean.setBussObj("storageId",storageId);
		return ((MStockStockInfoBusi)DAOLocal).postFind(this.transBean);
	}
	/**
	 * Using named entries lets pKey and storageId both reach the busi layer instead of one
	 * replacing the other.
	 */
	@Override
	protected Object setDoLstData() throws FindDataException,
			UpdateDataException, AddDataException, DeleteDataException,
			Exception {
		super.setDoLstData();
		String pKey = request.getParameter("pKey");
		String storageId=request.getParameter("storageId");//库房Id
		transBean.setBussObj("pKey",pKey);
		transBean.setBussObj("storageId",storageId);
		return transBean;
	}
	
	@Override
	public void toAdd() throws FindDataException, Exception {
		super.toAdd();

		// Forwards sortId from the request to the add page unchanged.
		request.setAttribute("sortId", request.getParameter("sortId"));
	}
	
	@Override
	public void doMain() throws FindDataException,
	UpdateDataException,
	AddDataException,DeleteDataException,Exception {
		super.doMain();
		// The storage list is added after the parent's doMain.
		List<?> list=((MStockStockInfoBusi)DAOLocal).getStorageList();
		request.setAttribute("storageList", list);
	}
	
	
	/**
	 * Calls the parent's setDoLstData rather than this class's override, so only pKey, not
	 * storageId, is set before getWarnList; CutPage, obtained from the session and request,
	 * returns the page of that result that goes out as listdata.
	 */
	public void doWarnList() throws FindDataException, UpdateDataException, AddDataException, ClueOnException, DeleteDataException, Exception{
		super.setDoLstData();
		String pKey = request.getParameter("pKey");
		transBean.setBussObj("pKey",pKey);
		Collection<?> list = CutPage.getCutPageFromSession(request.getSession(),request).getPageData(((MStockStockInfoBusi)DAOLocal).getWarnList(transBean));
		request.setAttribute("listdata", list);
	}
	
	
	public void startSyn() throws FindDataException, UpdateDataException{
		((MStockStockInfoBusi)DAOLocal).startSyn();
	}
	
	@Override
	public void toFind() throws FindDataException, UpdateDataException, AddDataException,
			DeleteDataException, ClueOnException, Exception {
		super.toFind();
		request.setAttribute("storageList", ((MStockStockInfoBusi)DAOLocal).getStorageList());
	}

	/**
	 * Only the storage list is set here; no stock rows are loaded.
	 */
	public void toExcel() throws FindDataException{
		List<?> list=((MStockStockInfoBusi)DAOLocal).getStorageList();
		request.setAttribute("storageList", list);
	}
}
