/*
 * Keeps the detail rows of a stock move bill in an HTTP session list while the user edits the
 * bill, and passes that list to MStockMoveBillBusi through transBean when the bill is saved. toAdd
 * clears the list, and toUpdate and doFlowView replace it with the rows of a stored bill. The
 * doDetail* and detail* methods add, show, edit and remove rows by their position in the list.
 * postFind builds an HQL search restricted to the current user's own bills in state '0'. All of
 * these methods share the one session list, so a row index sent by the page refers to that list as
 * it stands when the request arrives.
 */
package com.solravex.erp.mstock.delegate;

import com.solravex.erp.mstock.actionform.MStockMoveBillListActionForm;
import com.solravex.erp.mstock.busi.MStockMoveBillBusi;
import com.solravex.erp.util.FlowPublicDelegate;
import com.solravex.erp.util.StockDTO;
import com.solravex.exception.AddDataException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MStockMoveBillDelegate extends FlowPublicDelegate {

	/**
	 * Session key of the detail row list; every method below reads, fills or replaces the list
	 * stored under this key.
	 */
	private final static String MSTOCK_BILL_FORMLIST="mStock_moveBill_formList";
	
	public MStockMoveBillDelegate() throws Exception {
		super();
	}

	
	
	@Override
	protected Object setFlowDAOLocal() {
		return new MStockMoveBillBusi();
	}
	
	public void doDetailList() {
	}
	
	/**
	 * Builds a new row from the request and appends it to the session list, creating the list on
	 * the first add; a row whose materielId is already listed is not added, and its materielName
	 * goes to the alreadyMateriel request attribute instead.
	 */
	public void doDetailPostAdd() throws FindDataException, UnsupportedEncodingException{
			MStockMoveBillListActionForm form = new MStockMoveBillListActionForm();
			form.setAmount(request.getParameter("amount"));
			form.setMaterielId(request.getParameter("materielId"));
			form.setMaterielName(request.getParameter("materielName"));
			
			String units = request.getParameter("unit");
			// The row stores the value getUnitsDataItem returns for the unit parameter, not the
			// raw parameter.
			String dataItem = ((MStockMoveBillBusi)DAOLocal).getUnitsDataItem(units);
			form.setUnit(dataItem);
			form.setStorageId(request.getParameter("storageId"));
			// storageId is echoed to the request in every case, including when the row is rejected
			// as a duplicate.
			request.setAttribute("storageId",form.getStorageId());
			if(request.getSession().getAttribute(this.MSTOCK_BILL_FORMLIST)!=null){
				List<MStockMoveBillListActionForm> list = (List<MStockMoveBillListActionForm>)request.getSession().getAttribute(this.MSTOCK_BILL_FORMLIST);
				Iterator<MStockMoveBillListActionForm> iterator = list.iterator();
				boolean flag = false;
				while(iterator.hasNext()){
					MStockMoveBillListActionForm temp = iterator.next();
					// Duplicates are decided by materielId alone; adding materiel 17 a second time
					// with another amount leaves the first row unchanged.
					if(temp.getMaterielId().equals(form.getMaterielId())){
						flag = true;
						break;
					}
				}
				if(flag){
					request.setAttribute("alreadyMateriel",form.getMaterielName());
				}else{
					list.add(form);
				}
			}else{
				// The first row of a bill creates the list; later adds change this same list in
				// place, so it is not stored again.
				List<MStockMoveBillListActionForm> list = new ArrayList<MStockMoveBillListActionForm>();
				list.add(form);
				request.getSession().setAttribute(this.MSTOCK_BILL_FORMLIST, list);
			}
	}
	
	/**
	 * Clearing the list after the parent's setup makes a new bill start with no rows left over
	 * from a bill edited earlier in the same session.
	 */
	@Override
	public void toAdd() throws FindDataException,Exception{
		//调用父类的操作
		super.toAdd();
		
		//删除session中的明细列表
		request.getSession().removeAttribute(this.MSTOCK_BILL_FORMLIST);
	}
	
	/**
	 * getViewByKey returns an array whose element 0 goes to the page as updatedata and whose
	 * element 1 replaces the session list, so later detail edits work on the rows of this bill.
	 */
	@Override
	public void toUpdate() throws FindDataException, UpdateDataException,
			AddDataException, DeleteDataException, Exception {
			//调用父类方法
			setToUpdateData();
			//删除session中的明细列表
			request.getSession().removeAttribute(this.MSTOCK_BILL_FORMLIST);
			//取得要查询的数据
			Object[] temp = (Object[])((MStockMoveBillBusi)DAOLocal).getViewByKey(transBean);
			request.setAttribute("updatedata",temp[0]);
			request.getSession().setAttribute(this.MSTOCK_BILL_FORMLIST, temp[1]);
	}
	
	/**
	 * The session list becomes transBean's business object; the obj argument is not used, and with
	 * no list in the session transBean is returned as it was.
	 */
	@Override
	protected Object setPostAddObj(Object obj) throws FindDataException,UpdateDataException, AddDataException,DeleteDataException, Exception {
		//取出session中的明细列表对象
		if(request.getSession().getAttribute(this.MSTOCK_BILL_FORMLIST)!=null){
			List<?> list = (List<?>)request.getSession().getAttribute(this.MSTOCK_BILL_FORMLIST);
			transBean.setBussObj(list);
		}
		return transBean;
	}
	
	/**
	 * Same as setPostAddObj, for saving an edited bill.
	 */
	@Override
	protected Object setPostUpdateObj(Object obj) {
		//取出session中的明细列表对象
		if(request.getSession().getAttribute(this.MSTOCK_BILL_FORMLIST)!=null){
			List<?> list = (List<?>)request.getSession().getAttribute(this.MSTOCK_BILL_FORMLIST);
			transBean.setBussObj(list);
		}
		return transBean;
	}
	
	/**
	 * Integer.parseInt yields an int, so List.remove(int) removes by position. Removing from the
	 * last key back keeps earlier positions valid when the keys come in ascending order: keys 1
	 * and 3 on five rows remove row 3 and then row 1, leaving original rows 0, 2 and 4.
	 */
	public void doDetailDel() {
			String[] keys = request.getParameterValues("primarykey");
			if (keys != null && keys.length > 0) {
				List<?> list = (List<?>)request.getSession().getAttribute(this.MSTOCK_BILL_FORMLIST);
				//倒着删除
				for(int i = keys.length - 1;i >=0;i--){
					list.remove(Integer.parseInt(keys[i]));
				}
			}
	}
	
	/**
	 * A key that is not a number throws NumberFormatException and one past the end throws
	 * IndexOutOfBoundsException; iteratorId returns the same index to the page.
	 */
	public void doDetailView() {
			String key = request.getParameter("primarykey");
			if(key!=null&&!"".equals(key)){
				List<?> list = (List<?>)request.getSession().getAttribute(this.MSTOCK_BILL_FORMLIST);
				MStockMoveBillListActionForm form = (MStockMoveBillListActionForm)list.get(Integer.parseInt(key));
				request.setAttribute("viewdata",form);
				request.setAttribute("iteratorId",key);
			}
	}
	
	/**
	 * The row is changed in place, so the curStockInfo looked up by its materielId and storageId,
	 * with stock type "materiel", stays on the session row.
	 */
	public void detailToUpdate() throws FindDataException {
			String key = request.getParameter("primarykey");
			if(key!=null&&!"".equals(key)){
				List<?> list = (List<?>)request.getSession().getAttribute(this.MSTOCK_BILL_FORMLIST);
				MStockMoveBillListActionForm form = (MStockMoveBillListActionForm)list.get(Integer.parseInt(key));
				StockDTO dto=new StockDTO();
				dto.setGoodsId(form.getMaterielId());
				dto.setStockType("materiel");
				dto.setStorageId(form.getStorageId());
				form.setCurStockInfo(((MStockMoveBillBusi)DAOLocal).getCurStockInfo(dto));
				request.setAttribute("updatedata",form);
				request.setAttribute("iteratorId",key);
			}
	}
	
	/**
	 * Overwrites the row at the given index with the request values; unlike doDetailPostAdd, the
	 * unit is stored as received without the getUnitsDataItem lookup, and materielId is not
	 * checked against the other rows.
	 */
	public void doDetailPostUpdate() {
			String key = request.getParameter("primarykey");
			if(key!=null&&!"".equals(key)){
				List<?> list = (List<?>)request.getSession().getAttribute(this.MSTOCK_BILL_FORMLIST);
				MStockMoveBillListActionForm form = (MStockMoveBillListActionForm)list.get(Integer.parseInt(key));
				form.setMaterielId(request.getParameter("materielId"));
				form.setUnit(request.getParameter("unit"));
				form.setAmount(request.getParameter("amount"));
				form.setMaterielName(request.getParameter("materielName"));
				form.setStorageId(request.getParameter("storageId"));
			}
	}
	
	// Doubles single quotes so a value cannot close the HQL string literal
	private static String escapeQuote(String value) {
		return value.replace("'", "''");
	}
	
	/**
	 * sub holds " where " until the first condition is appended and " and " after it, so
	 * conditions join correctly whichever subset of parameters is given; the query is stored with
	 * setFindQuery before the busi layer's postFind is called with transBean.
	 */
	public Object postFind() throws Exception{
		//取得输入的条件信息
		String glideNo = request.getParameter("glideNo");
		String startTime = request.getParameter("startTime");
		String endTime = request.getParameter("endTime");
		String applyMan = request.getParameter("applyMan");
		String reason = request.getParameter("reason");
		
		//构造SQL
		StringBuffer findBuf = new StringBuffer();
		
		findBuf.append("from MStockMoveBill as po");
		String sub = " where ";
		
		//判断查询条件
		if(glideNo!=null){
			// The string the container decoded as ISO-8859-1 is turned back into bytes and decoded
			// as GBK. glideNo is only null-checked, so an empty value still adds like '%%', which
			// matches every non-null glideNo.
			glideNo = new String(glideNo.getBytes("ISO8859_1"),"GBK");
			findBuf.append(sub).append(" po.glideNo like '%").append(escapeQuote(glideNo)).append("%' ");
			sub = " and ";
		}
		
		if(startTime!=null&&!"".equals(startTime)){
			// Times are compared as quoted string literals, and both bounds are inclusive.
			findBuf.append(sub).append(" po.moveTime >= '").append(escapeQuote(startTime)).append("' ");
			if(sub.equals(" where ")){
				sub = " and ";
			}
			
		}
		
		if(endTime!=null&&!"".equals(endTime)){
			findBuf.append(sub).append(" po.moveTime <= '").append(escapeQuote(endTime)).append("' ");
			if(sub.equals(" where ")){
				sub = " and ";
			}
		}
		
		if(applyMan!=null&&!"".equals(applyMan)){
			applyMan = new String(applyMan.getBytes("ISO8859_1"),"GBK");
			findBuf.append(sub).append(" po.applyMan = '").append(escapeQuote(applyMan)).append("' ");
			if(sub.equals(" where ")){
				sub = " and ";
			}
		}
		
		if(reason!=null&&!"".equals(reason)){
			reason = new String(reason.getBytes("ISO8859_1"),"GBK");
			findBuf.append(sub).append(" po.reason = '").append(escapeQuote(reason)).append("' ");
			if(sub.equals(" where ")){
				sub = " and ";
			}
		}
		
		// This clause is always added, so with no parameters the query is "from MStockMoveBill as
		// po where po.inputMan='<user id>' and po.state='0' order by po.inputTime desc".
		if(sub.equals(" where ")){
			findBuf.append(" where po.inputMan='").append(transBean.getUserId()).append("' and po.state='0' ");
		}else{
			findBuf.append(" and po.inputMan='").append(transBean.getUserId()).append("' and po.state='0' ");
		}
		
		
		//设置缺省排序
		findBuf.append(" order by po.inputTime desc");
		
		//设置查询语句
		this.setFindQuery(findBuf.toString());
		
		
		
		//调用busi处理业务方法
		return ((MStockMoveBillBusi)DAOLocal).postFind(this.transBean);
	}
	
	/**
	 * The busi layer builds a blank row from transBean, and the row's storageId is preset from the
	 * request before the row is exposed as adddata.
	 */
	public void detailToAdd(){
		MStockMoveBillListActionForm listActionForm = 
			(MStockMoveBillListActionForm)((MStockMoveBillBusi)DAOLocal).detailToAdd(transBean);
		listActionForm.setStorageId(request.getParameter("storageId"));
		request.setAttribute("adddata",listActionForm);
	}
	
	/**
	 * Like toUpdate, this replaces the session list with the stored rows, but it exposes the
	 * header as viewdata.
	 */
	@Override
	protected void doFlowView() throws FindDataException,UpdateDataException,AddDataException,DeleteDataException,Exception{
		//删除session中的明细列表
		request.getSession().removeAttribute(this.MSTOCK_BILL_FORMLIST);
		
		Object[] temp = (Object[])((MStockMoveBillBusi)DAOLocal).getViewByKey(transBean);
		request.setAttribute("viewdata",temp[0]);
		request.getSession().setAttribute(this.MSTOCK_BILL_FORMLIST, temp[1]);
	}
	
	/**
	 * After the parent fills transBean, the pKey request parameter becomes its business object.
	 */
	@Override
	protected Object setDoLstData() throws FindDataException,
			UpdateDataException, AddDataException, DeleteDataException,
			Exception {
		super.setDoLstData();
		String pKey = request.getParameter("pKey");
		transBean.setBussObj(pKey);
		return transBean;
	}
}
