/*
 * Handles carry-forward vouchers with the same session detail-list pattern as voucher entry. It
 * uses its own session key, so the two screens keep separate lists. toAdd requires fiscalYear and
 * interval, puts them on transBean, and takes the header and starting detail list from
 * FinanceForwardBusi.toAdd. postFind returns null, and toForward and changeInterval serve the
 * carry-forward page for a chosen period.
 */
package com.solravex.erp.finance.delegate.closeOff;

import com.solravex.erp.finance.actionform.FinanceVoucherListActionForm;
import com.solravex.erp.finance.actionform.closeOff.FinanceForwardActionForm;
import com.solravex.erp.finance.busi.closeOff.FinanceForwardBusi;
import com.solravex.exception.AddDataException;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.PublicDelegate;

import java.util.ArrayList;
import java.util.List;

/**财务结转代办
 */
public class FinanceForwardDelegate extends PublicDelegate {
	//返回结转数据的List
	private static final String FINANCE_VOUCHER_FORMLIST = "finance_forward_formList";
	
	public FinanceForwardDelegate() throws Exception {
		super();
	}
	
	/**设置DAO*/
	protected void setDAO() throws Exception {
		this.DAOLocal = new FinanceForwardBusi();
	}
	
	/**点击详细凭证超链接触发事件
	 */
	public void doDetailList(){		
	}
	
	/**详细凭证录入事件
	 */
	public void doDetailPostAdd(){
		// Appends one detail line built from the posted fields to the session list, and creates
		// the list on first use.
		FinanceVoucherListActionForm form = new FinanceVoucherListActionForm();
		form.setCreditMoney(request.getParameter("creditMoney"));
		form.setDebitMoney(request.getParameter("debitMoney"));
		form.setSubjectName(request.getParameter("subjectName"));
		form.setSubjectId(request.getParameter("subjectId"));
		form.setSummary(request.getParameter("summary"));
		if(request.getSession().getAttribute(FINANCE_VOUCHER_FORMLIST) != null){
			@SuppressWarnings("unchecked")
			List<FinanceVoucherListActionForm> list = (List)(request.getSession().getAttribute(FINANCE_VOUCHER_FORMLIST));
			list.add(form);
		}else{
			List<FinanceVoucherListActionForm> list = new ArrayList<FinanceVoucherListActionForm>();
			list.add(form);
			request.getSession().setAttribute(FINANCE_VOUCHER_FORMLIST, list);
		}
	}

	/**添加凭证录入事件
	 */
	@Override
	public void toAdd() throws FindDataException, ClueOnException {
		// The old list is dropped before the parameter check, so even a call that throws leaves no
		// list behind.
		request.getSession().removeAttribute(FINANCE_VOUCHER_FORMLIST);
		String fiscalYear = request.getParameter("fiscalYear");
		String interval = request.getParameter("interval");
		if(fiscalYear != null&& interval != null){
			// Year and period are passed by name to the business toAdd. Its result holds the
			// header at index 0 and the generated detail list at index 1.
			transBean.setBussObj("fiscalYear",fiscalYear);
			transBean.setBussObj("interval",interval);
			Object[] temp = (Object[])((FinanceForwardBusi)DAOLocal).toAdd(transBean);
			request.setAttribute("adddata",temp[0]);
			request.getSession().setAttribute(FINANCE_VOUCHER_FORMLIST,temp[1]);
		}else{
			throw new NullPointerException();
		}
		
	}
	
	/**修改凭证数据的显示
	 */
	@Override
	public void toUpdate() throws FindDataException, UpdateDataException,AddDataException, DeleteDataException,Exception {	
		// Resets the detail list and refills it from getViewByKey, and exposes the header as
		// updatedata.
		setToUpdateData();
		request.getSession().removeAttribute(FINANCE_VOUCHER_FORMLIST);
		Object[] temp = (Object[])((FinanceForwardBusi)DAOLocal).getViewByKey(transBean);
		request.setAttribute("updatedata",temp[0]);
		request.getSession().setAttribute(FINANCE_VOUCHER_FORMLIST,temp[1]);
	}
	
	/**重写setPostAddObj,传入详细凭证列表
	 */
	@Override
	protected Object setPostAddObj(Object obj) throws FindDataException,UpdateDataException, AddDataException, DeleteDataException,Exception {
		// Hands the session list, if present, to the business object for saving. The obj argument
		// is not used.
		if(request.getSession().getAttribute(FINANCE_VOUCHER_FORMLIST) != null){
			List<?> list = (List<?>)(request.getSession().getAttribute(FINANCE_VOUCHER_FORMLIST));
			transBean.setBussObj(list);
		}
		return transBean;
	}
	
	/**重写setPostUpdateObj
	 */
	@Override
	protected Object setPostUpdateObj(Object obj) {
		// Does the same handover as setPostAddObj, for the update.
		if(request.getSession().getAttribute(FINANCE_VOUCHER_FORMLIST) != null){
			List<?> list = (List<?>)(request.getSession().getAttribute(FINANCE_VOUCHER_FORMLIST));
			transBean.setBussObj(list);
		}
		return transBean;
	}
	
	/**删除详细凭证事件
	 */
	public void doDetailDel(){
		String[] keys = request.getParameterValues("primarykey");
		if(keys!=null && keys.length>0){
			List<?> list = (List<?>)(request.getSession().getAttribute(FINANCE_VOUCHER_FORMLIST));
			// Keys are list positions. Removing from the last key to the first keeps the remaining
			// positions valid when keys arrive in ascending order, and parseInt selects removal by
			// position.
			for(int i=keys.length-1;i>=0;i--)list.remove(Integer.parseInt(keys[i]));
		}
	}
	
	/**查看详细凭证事件
	 */
	public void doDetailView(){
		// The position from primarykey selects the entry shown as viewdata, and it is returned as
		// iteratorId.
		String key = request.getParameter("primarykey");
		if(key!=null && !"".equals(key)){
			List<?> list = (List<?>)(request.getSession().getAttribute(FINANCE_VOUCHER_FORMLIST));
			FinanceVoucherListActionForm form = (FinanceVoucherListActionForm)list.get(Integer.parseInt(key));
			request.setAttribute("viewdata", form);
			request.setAttribute("iteratorId", key);
		}
	}
	
	/**对详细凭证修改数据的显示
	 */
	public void detailToUpdate(){
		// Uses the same position lookup, but exposes the entry as updatedata for the edit page.
		String key = request.getParameter("primarykey");
		if(key!=null && !"".equals(key)){
			List<?> list = (List<?>)(request.getSession().getAttribute(FINANCE_VOUCHER_FORMLIST));
			FinanceVoucherListActionForm form = (FinanceVoucherListActionForm)list.get(Integer.parseInt(key));
			request.setAttribute("updatedata", form);
			request.setAttribute("iteratorId", key);
		}
	}

	/**详细凭证修改事件
	 */
	public void doDetailPostUpdate(){
		String key = request.getParameter("primarykey");
		if(key!=null && !"".equals(key)){
			List<?> list = (List<?>)(request.getSession().getAttribute(FINANCE_VOUCHER_FORMLIST));
			// Edits the entry in place in the session list, so no write-back is needed.
			FinanceVoucherListActionForm form = (FinanceVoucherListActionForm)list.get(Integer.parseInt(key));
			form.setCreditMoney(request.getParameter("creditMoney"));
			form.setDebitMoney(request.getParameter("debitMoney"));
			form.setSubjectName(request.getParameter("subjectName"));
			form.setSubjectId(request.getParameter("subjectId"));
			form.setSummary(request.getParameter("summary"));
		}
	}
	
	/**查询(无结果)
	 */
	public Object postFind() throws Exception {
		// Returning null gives the find flow no result.
		return null;
	}
	
	/**财务凭证录入详细事件sub事件标示(用于确定凭证录入)
	 */
	public void detailToAdd(){
		request.setAttribute("adddata", ((FinanceForwardBusi) DAOLocal).detailToAdd(transBean));
	}
	
	/**流程查看处理
	 */
	protected void doFlowView() throws FindDataException, UpdateDataException,AddDataException, DeleteDataException, Exception {
		// Performs the same reset and refill as toUpdate for the read-only flow view, and exposes
		// the header as viewdata.
		request.getSession().removeAttribute(FINANCE_VOUCHER_FORMLIST);
		Object[] temp = (Object[])((FinanceForwardBusi)DAOLocal).getViewByKey(transBean);
		request.setAttribute("viewdata",temp[0]);
		request.getSession().setAttribute(FINANCE_VOUCHER_FORMLIST,temp[1]);
	}
	
	/**代办主键获取
	 */
	protected Object setDoLstData() throws FindDataException, UpdateDataException,AddDataException, DeleteDataException, Exception {
		// After the inherited setup, pKey from the request becomes the business payload.
		super.setDoLstData();
		String pKey = request.getParameter("pKey");
		transBean.setBussObj(pKey);
		return transBean;
	}
	
	/**结转数据显示
	 */
	public void toForward() throws FindDataException {
		// Loads the carry-forward form for transBean and exposes it as setForm.
		FinanceForwardActionForm setForm = ((FinanceForwardBusi)DAOLocal).toForward(transBean);
		request.setAttribute("setForm",setForm);
	}

	/**切换期间
	 */
	public String changeInterval() throws FindDataException{
		String fiscalYear = request.getParameter("curFiscalYear");
		String interval = request.getParameter("curInterval");
		// Both period parameters are required. If either is missing, NullPointerException is
		// thrown.
		if(fiscalYear != null && interval != null){
			return ((FinanceForwardBusi)DAOLocal).changeInterval(fiscalYear,interval);
		}else {
			throw new NullPointerException();
		}
	}

}
