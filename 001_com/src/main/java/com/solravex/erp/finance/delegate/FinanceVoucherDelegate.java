/*
 * Handles voucher entry requests. The voucher header goes through the inherited add, update and
 * view flow, while its detail lines are kept in a session list under one key until the voucher is
 * saved. toAdd, toUpdate and doFlowView reset that list; toUpdate and doFlowView then refill it
 * from the second element returned by getViewByKey. The doDetail methods and detailToUpdate add,
 * remove, show and edit entries by their position in the list. setPostAddObj and setPostUpdateObj
 * hand the list to the business object through transBean, and postFind builds a filtered query
 * string from request parameters.
 */
package com.solravex.erp.finance.delegate;

import com.solravex.erp.finance.actionform.FinanceVoucherListActionForm;
import com.solravex.erp.finance.busi.FinanceVoucherBusi;
import com.solravex.erp.util.FlowPublicDelegate;
import com.solravex.exception.AddDataException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;

import java.util.ArrayList;
import java.util.List;

/**凭证录入功能
 */
public class FinanceVoucherDelegate extends FlowPublicDelegate {
	//返回凭证数据的List
	private static final String FINANCE_VOUCHER_FORMLIST = "finance_voucher_formList";
	public FinanceVoucherDelegate() throws Exception {
		super();
	}
	
	/**设置操作数据访问对象
	 */
	protected Object setFlowDAOLocal() {
		return new FinanceVoucherBusi();
	}
	
	/**点击详细凭证超链接触发事件
	 */
	public void doDetailList(){		
	}
	
	/**详细凭证录入事件
	 */
	public void doDetailPostAdd(){
		// Each call appends one new detail line built from the posted fields. The amounts are
		// passed as the raw request strings, and a missing parameter is passed as null.
		FinanceVoucherListActionForm form = new FinanceVoucherListActionForm();
		form.setCreditMoney(request.getParameter("creditMoney"));
		form.setDebitMoney(request.getParameter("debitMoney"));
		form.setSubjectName(request.getParameter("subjectName"));
		form.setSubjectId(request.getParameter("subjectId"));
		form.setSummary(request.getParameter("summary"));
		// The first detail added after a reset creates the list and stores it in the session.
		// Later calls append to that same list object, so no further setAttribute is needed.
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
	public void toAdd() throws FindDataException, Exception{
		super.toAdd();
		// Runs after super.toAdd() and drops detail lines left from an earlier voucher, so a new
		// voucher starts with no lines.
		request.getSession().removeAttribute(FINANCE_VOUCHER_FORMLIST);
	}
	
	/**修改凭证数据的显示
	 */
	@Override
	public void toUpdate() throws FindDataException, UpdateDataException,AddDataException, DeleteDataException,Exception {	
		// Any list from a previous voucher is dropped before the list for this voucher is put in
		// its place.
		setToUpdateData();
		request.getSession().removeAttribute(FINANCE_VOUCHER_FORMLIST);
		// The result is read as an array holding the voucher header at index 0 and its detail list
		// at index 1.
		Object[] temp = (Object[])((FinanceVoucherBusi)DAOLocal).getViewByKey(transBean);
		request.setAttribute("updatedata",temp[0]);
		request.getSession().setAttribute(FINANCE_VOUCHER_FORMLIST,temp[1]);
	}
	
	/**重写setPostAddObj,传入详细凭证列表
	 */
	@Override
	protected Object setPostAddObj(Object obj) throws FindDataException,UpdateDataException, AddDataException, DeleteDataException,Exception {
		// If no detail was ever added, the session key is absent and transBean goes on without a
		// detail list. The obj argument is not used in either case.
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
		// The same handover as setPostAddObj: the edited session list becomes the business payload
		// for the update.
		if(request.getSession().getAttribute(FINANCE_VOUCHER_FORMLIST) != null){
			List<?> list = (List<?>)(request.getSession().getAttribute(FINANCE_VOUCHER_FORMLIST));
			transBean.setBussObj(list);
		}
		return transBean;
	}
	
	/**删除详细凭证事件
	 */
	public void doDetailDel(){
		// The primarykey values are positions in the session list, not database keys.
		String[] keys = request.getParameterValues("primarykey");
		if(keys!=null && keys.length>0){
			List<?> list = (List<?>)(request.getSession().getAttribute(FINANCE_VOUCHER_FORMLIST));
			// Removal runs from the last key to the first, so earlier removals do not shift later
			// positions when keys arrive in ascending order. For example, keys 1 and 3 on a
			// five-item list remove index 3 and then index 1. Because parseInt yields an int,
			// List.remove(int) is chosen, which removes by position.
			for(int i=keys.length-1;i>=0;i--)list.remove(Integer.parseInt(keys[i]));
		}
	}
	
	/**查看详细凭证事件
	 */
	public void doDetailView(){
		// The position from primarykey selects the entry, and it is echoed back as iteratorId so
		// the page can refer to the same entry.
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
		// Uses the same lookup as doDetailView but exposes the entry as updatedata for the edit
		// page.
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
			// The entry is changed in place. Because the session holds this same list, the change
			// needs no write-back.
			FinanceVoucherListActionForm form = (FinanceVoucherListActionForm)list.get(Integer.parseInt(key));
			form.setCreditMoney(request.getParameter("creditMoney"));
			form.setDebitMoney(request.getParameter("debitMoney"));
			form.setSubjectName(request.getParameter("subjectName"));
			form.setSubjectId(request.getParameter("subjectId"));
			form.setSummary(request.getParameter("summary"));
		}
	}

	/**按条件查询凭证
	 */
	public Object postFind() throws Exception {
		// Each parameter that is present adds a condition, even when it is empty. An absent
		// parameter adds nothing.
		String voucherGlideNo = request.getParameter("voucherGlideNo");
		String voucherWord = request.getParameter("voucherWord");
		String voucherNum = request.getParameter("voucherNum");
		String weaveDate_start = request.getParameter("weaveDate_start");
		String weaveDate_end = request.getParameter("weaveDate_end");
		String inputMan = request.getParameter("inputMan");
		String inputTime_start = request.getParameter("inputTime_start");
		String inputTime_end = request.getParameter("inputTime_end");
		String isPost = request.getParameter("isPost");
		StringBuffer findBuf = new StringBuffer();
		findBuf.append("from FinanceVoucher as po");
		// sub starts as where and becomes and after the first condition, so any combination of
		// conditions joins correctly.
		String sub = " where ";
		if(voucherGlideNo != null) {
			// Only this parameter is re-decoded, by reading its bytes as ISO-8859-1 and decoding
			// them as GBK. The other parameters are used as received.
			voucherGlideNo = new String(voucherGlideNo.getBytes("ISO8859_1"), "GBK");
			// Values are placed inside quoted literals after escapeQuote doubles their single
			// quotes. The like tests match the value anywhere in the field.
			findBuf.append(sub).append(" po.voucherGlideNo like '%").append(escapeQuote(voucherGlideNo)).append("%' ");
			sub = " and ";
		}
		if(voucherWord != null) {
			findBuf.append(sub).append(" po.voucherWord = '").append(escapeQuote(voucherWord)).append("' ");
			sub = " and ";
		}
		if(voucherNum != null) {
			findBuf.append(sub).append(" po.voucherNum like '%").append(escapeQuote(voucherNum)).append("%' ");
			sub = " and ";
		}
		if(weaveDate_start != null) {
			findBuf.append(sub).append(" po.weaveDate >= '").append(escapeQuote(weaveDate_start)).append("' ");
			// The guarded reset has the same effect as the plain assignments above, since sub only
			// ever moves from where to and.
			if(sub.equals(" where ")) sub = " and ";
		}
		if(weaveDate_end != null) {
			findBuf.append(sub).append(" po.weaveDate <= '").append(escapeQuote(weaveDate_end)).append("' ");
			if(sub.equals(" where ")) sub = " and ";
		}
		if(inputMan != null) {
			findBuf.append(sub).append(" po.inputMan = '").append(escapeQuote(inputMan)).append("' ");
			if(sub.equals(" where ")) sub = " and ";
		}
		if(inputTime_start != null) {
			findBuf.append(sub).append(" po.inputTime >= '").append(escapeQuote(inputTime_start)).append("' ");
			if(sub.equals(" where ")) sub = " and ";
		}
		if(inputTime_end != null) {
			findBuf.append(sub).append(" po.inputTime <= '").append(escapeQuote(inputTime_end)).append("' ");
			if(sub.equals(" where ")) sub = " and ";
		}
		if(isPost != null) {
			findBuf.append(sub).append(" po.isPost = '").append(escapeQuote(isPost)).append("' ");
			if(sub.equals(" where ")) sub = " and ";
		}
		// The state='0' filter is always added. A search with no parameters becomes from
		// FinanceVoucher as po where po.state='0' order by po.inputTime desc.
		if(sub.equals(" where ")){
			findBuf.append(" where po.state='0' ");
		}else{
			findBuf.append(" and po.state='0' ");	
		}
		findBuf.append(" order by po.inputTime desc");
		// The finished string is handed over with setFindQuery before the business postFind call.
		// Results are sorted with the newest input time first.
		setFindQuery(findBuf.toString());
		return ((FinanceVoucherBusi)DAOLocal).postFind(transBean);
	}
	
	/**转义查询字符串中的单引号
	 */
	private static String escapeQuote(String value) {
		// Doubling each single quote keeps it inside the quoted literal; for example, O'Neil
		// becomes O''Neil. The callers check for null before calling this.
		return value.replace("'", "''");
	}
	
	/**财务凭证录入详细事件sub事件标示(用于确定凭证录入)
	 */
	public void detailToAdd(){
		// The business object's detailToAdd result is exposed to the page as adddata.
		request.setAttribute("adddata", ((FinanceVoucherBusi) DAOLocal).detailToAdd(transBean));
	}
	
	/**流程查看处理
	 */
	protected void doFlowView() throws FindDataException, UpdateDataException,AddDataException, DeleteDataException, Exception {
		// Does the same reset and refill as toUpdate, but for the flow view, so the header is
		// exposed as viewdata.
		request.getSession().removeAttribute(FINANCE_VOUCHER_FORMLIST);
		Object[] temp = (Object[])((FinanceVoucherBusi)DAOLocal).getViewByKey(transBean);
		request.setAttribute("viewdata",temp[0]);
		request.getSession().setAttribute(FINANCE_VOUCHER_FORMLIST,temp[1]);
	}
	
	/**代办主键获取
	 */
	protected Object setDoLstData() throws FindDataException, UpdateDataException,AddDataException, DeleteDataException, Exception {
		// After the inherited setup, the pKey request parameter becomes the business payload on
		// transBean.
		super.setDoLstData();
		String pKey = request.getParameter("pKey");
		transBean.setBussObj(pKey);
		return transBean;
	}
	
	/**主页面处理
	 */
	public void doMain() throws FindDataException, UpdateDataException,AddDataException, DeleteDataException, Exception {
		// After the inherited main handling, the business object's main-page data is added as
		// maindata.
		super.doMain();
		request.setAttribute("maindata", ((FinanceVoucherBusi)DAOLocal).getDoMain(transBean));
		
	}
	
}
