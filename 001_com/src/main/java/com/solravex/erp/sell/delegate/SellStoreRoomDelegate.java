/*
 * Web delegate for store-room sell bills. Each public action reads request parameters, puts a bill
 * id or form into the shared transBean, calls the SellStoreRoomBusi instance that setDAO installs
 * as DAOLocal, and publishes the result as a request attribute (adddata, updatedata, viewdata,
 * showMessage) for the view. postFind builds an HQL list query limited to the current user's
 * permitted clients and stores it through setFindQuery before the business layer runs it. A
 * session attribute keyed by QUCIKREADD carries a saved form from doPostBillAdd into the next
 * toAddBill, and doMain clears it. Most actions that need a bill id throw NullPointerException
 * when primarykey is missing or blank.
 */
package com.solravex.erp.sell.delegate;

import com.solravex.erp.sell.actionform.SellOrderFormActionForm;
import com.solravex.erp.sell.busi.SellReturnWorkBusi;
import com.solravex.erp.sell.busi.SellStoreRoomBusi;
import com.solravex.exception.AddDataException;
import com.solravex.exception.CheckExistException;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.PublicDelegate;
import com.solravex.util.StaticConfig;
import com.solravex.util.TransBean;

import java.io.UnsupportedEncodingException;
import java.text.ParseException;

import net.sf.hibernate.HibernateException;

public class SellStoreRoomDelegate extends PublicDelegate{
	/**
	 * Session key for the form kept for quick re-adding: doPostBillAdd stores it, toAddBill reads
	 * it and doMain removes it.
	 */
	private static String QUCIKREADD="quickReAdd";
	public SellStoreRoomDelegate() throws Exception {
		super();

	}
	/**
	 * 设置DAOLocal对象的方法
	 */
	protected void setDAO() throws Exception {

		// Every cast of DAOLocal to SellStoreRoomBusi in this class depends on this assignment.
		DAOLocal = new SellStoreRoomBusi();
	}
	/**
	 * 转义查询字符串中的单引号
	 */
	private static String escapeQuote(String value) {
		// Doubles each single quote so a value stays inside its quoted HQL literal, e.g. O'Brien
		// becomes O''Brien. A null value throws NullPointerException, so callers check for null
		// first.
		return value.replace("'", "''");
	}
	/**
	 * 查询后处理
	 */
	public Object postFind() throws Exception {
		// Each filter below is added only when its parameter is present. Most of them still add a
		// clause for an empty string, so an empty glideNo gives like '%%', which matches any
		// value.
		String glideNo = request.getParameter("glideNo");
		String barCode = request.getParameter("barCode");
		String acceptTime_start = request.getParameter("acceptTime_start");
		String acceptTime_end = request.getParameter("acceptTime_end");
		String requestDeliverTime_start = request.getParameter("requestDeliverTime_start");
		String requestDeliverTime_end = request.getParameter("requestDeliverTime_end");
		String sendTime_start = request.getParameter("sendTime_start");
		String sendTime_end = request.getParameter("sendTime_end");
		String operationer = request.getParameter("operationer");
		String clientId = request.getParameter("clientId");
		String doctorName = request.getParameter("doctorName");
		String suffererName = request.getParameter("suffererName");
		String boxNumber = request.getParameter("boxNumber");
		String productName = request.getParameter("productName");
		//流程状态
		String flowState=request.getParameter("flowState");
		// The base query joins CrmAccessPurview on clientId, so only bills of clients the current
		// user may access are returned. Every later clause is appended after sub.
		StringBuffer findBuf = new StringBuffer();
		//多张表查询，按用户客户权限过滤
		findBuf.append("select po from SellStoreRoom as po ,CrmAccessPurview as access where "+
				" po.clientId=access.clientId and access.userId='").append(transBean.getUserId()).append("' ");
		String sub = " and ";
		if (glideNo != null) {
			// The container decoded the parameter as ISO-8859-1, so its bytes are re-read as GBK
			// to recover Chinese text. Only the free-text filters get this step; dates,
			// operationer and clientId are used as received.
			glideNo = new String(glideNo.getBytes("ISO8859_1"), "GBK");
			findBuf.append(sub).append(" po.glideNo like '%").append(escapeQuote(glideNo))
					.append("%' ");
			sub = " and ";
		}
		if (barCode != null) {
			barCode = new String(barCode.getBytes("ISO8859_1"), "GBK");
			findBuf.append(sub).append(" po.barCode like '%")
					.append(escapeQuote(barCode)).append("%' ");
			sub = " and ";
		}
		if (acceptTime_start != null) {
			findBuf.append(sub).append(" po.acceptTime >= '")
					.append(escapeQuote(acceptTime_start)).append("' ");
			if (sub.equals(" where ")) {
				sub = " and ";
			}
		}
		if (acceptTime_end != null) {
			findBuf.append(sub).append(" po.acceptTime <= '")
					.append(escapeQuote(acceptTime_end)).append("' ");
			if (sub.equals(" where ")) {
				sub = " and ";
			}
		}
		if (requestDeliverTime_start != null) {
			findBuf.append(sub).append(" po.requestDeliverTime >= '")
					.append(escapeQuote(requestDeliverTime_start)).append("' ");
			if (sub.equals(" where ")) {
				sub = " and ";
			}
		}		
		if (requestDeliverTime_end != null) {
			findBuf.append(sub).append(" po.requestDeliverTime <= '")
							.append(escapeQuote(requestDeliverTime_end)).append("' ");
			if (sub.equals(" where ")) {
				sub = " and ";
			}
		}
		if (sendTime_start != null) {
			findBuf.append(sub).append(" po.factDeliverTime >= '")
					.append(escapeQuote(sendTime_start)).append("' ");
			if (sub.equals(" where ")) {
				sub = " and ";
			}
		}
		if (sendTime_end != null) {
			findBuf.append(sub).append(" po.factDeliverTime <= '")
					.append(escapeQuote(sendTime_end)+" 23:59:59").append("' ");
			if (sub.equals(" where ")) {
				sub = " and ";
			}
		}
		if (operationer != null) {
			findBuf.append(sub).append(" po.operationer = '")
					.append(escapeQuote(operationer)).append("' ");
			if (sub.equals(" where ")) {
				sub = " and ";
			}
		}
		if (clientId != null) {
			findBuf.append(sub).append(" po.clientId = '")
					.append(escapeQuote(clientId)).append("' ");
			if (sub.equals(" where ")) {
				sub = " and ";
			}
		}
		if (doctorName != null) {
			doctorName = new String(doctorName.getBytes("ISO8859_1"), "GBK");
			// Doctor names are held in CrmLinkman, so this keeps bills whose doctorId belongs to
			// any linkman whose name contains the text.
			findBuf.append(sub).append(" po.doctorId in (select linkman.linkmanId from CrmLinkman as linkman where linkman.linkmanName like '%")
					.append(escapeQuote(doctorName)).append("%' )");
			sub = " and ";
		}
		if (suffererName != null) {
			suffererName = new String(suffererName.getBytes("ISO8859_1"),
					"GBK");
			findBuf.append(sub).append(" po.suffererName like '%").append(
					escapeQuote(suffererName)).append("%' ");
			sub = " and ";
		}
		if (boxNumber != null) {
			boxNumber = new String(boxNumber.getBytes("ISO8859_1"), "GBK");
			findBuf.append(sub).append(" po.boxNumber like '%").append(
					 escapeQuote(boxNumber)).append("%' ");
			sub = " and ";
		}
		//按商品名称过滤
		if(productName!=null&&!productName.equals("")){
			productName = new String(productName.getBytes("ISO8859_1"), "GBK");
			findBuf.append(sub).append( " po.billId in ( select p.formId from SellProductPrice as p,BaseProduct as pro where p.formType='0' and " +
											" p.productId=pro.productId and pro.productName like '%")
							.append(escapeQuote(productName)).append("%' )");
			sub = " and ";			
		}
		//加入状态查询
		if(flowState!=null&&!flowState.trim().equals("")){
			// A given state becomes a one-element list such as ('3'). Otherwise all seven states 0
			// to 6 are listed, so flowState is never null at the next check and the in clause is
			// always appended.
			flowState="('"+escapeQuote(flowState)+"')";
		}else{
			flowState="('0','1','2','3','4','5','6')";
		}		
		if (flowState != null) {
			//加入状态查询
			findBuf.append(sub).append( " po.flowState in ").append(flowState);
			sub = " and ";
		}
		// Only bills with state '0' are listed.
		if (sub.equals(" where ")) {
			findBuf.append(" where po.state='0' ");
		} else {
			findBuf.append(" and po.state='0' ");
		}
		//按流程状态顺序 0,1,2,6,4,3,5 排序
		findBuf.append(" order by charindex(po.flowState,'0,1,2,6,4,3,5'),po.inputTime desc,po.clientId");
		// The query is stored through the base class, and the business layer's postFind runs it
		// with transBean.
		setFindQuery(findBuf.toString());
		return((SellStoreRoomBusi)DAOLocal).postFind(transBean);
	}
	protected Object setDoLstData() throws FindDataException,
		UpdateDataException, AddDataException, DeleteDataException,
		Exception {
		// After the base list setup, the pKey request parameter becomes the business object in
		// transBean.
		super.setDoLstData();
		String pKey = request.getParameter("pKey");
		transBean.setBussObj(pKey);
		return transBean;
	}
	/**
	 * 点击添加按钮，进入填写头表数据页面
	 * @throws Exception 
	 */
	public String toAddBill() throws FindDataException,ClueOnException,
	Exception {		
		// When StaticConfig.isRegular is false, checkRegularAlert may send the user to the
		// regularAlert view instead of the add page.
		if(!StaticConfig.isRegular){
			if(((SellStoreRoomBusi)DAOLocal).checkRegularAlert()){
				return "regularAlert";
			}
		}
		// A form saved by doPostBillAdd is passed to toAdd as reForm so it can prefill the new
		// bill. It is null when none is stored.
		Object form=request.getSession().getAttribute(QUCIKREADD);
		transBean.setBussObj("reForm",form);
		request.setAttribute("adddata",((SellStoreRoomBusi)DAOLocal).toAdd(transBean));
		return "add";
	}
	public String checkedValue() throws FindDataException{
		String glideNo=request.getParameter("glideNo");
		String barCode=request.getParameter("barCode");
		String curBillId=request.getParameter("curBillId");
		// Passes the glide number, bar code and current bill id to checkNumber and returns its
		// answer unchanged.
		return ((SellStoreRoomBusi)DAOLocal).checkNumber(glideNo,barCode,curBillId);
	}
	
	/**
	 * 流入
	 * @throws FindDataException
	 * @throws AddDataException
	 * @throws DeleteDataException
	 */
	public void enterWork() throws FindDataException,AddDataException,DeleteDataException{
		// The bill id goes into transBean for the business layer's enterWork, and showMessage is
		// set to reData.
		String billId=request.getParameter("primarykey");
		if (billId != null && !billId.trim().equals("")) {
			transBean.setBussObj(billId);
			((SellStoreRoomBusi)DAOLocal).enterWork(transBean);
			request.setAttribute("showMessage", "reData");
		} else {
			throw new NullPointerException();
	}
	}
	/**
	 * 回退
	 * @throws FindDataException
	 */
	public void toReturnWork() throws FindDataException{
		String billId=request.getParameter("primarykey");
		if (billId != null && !billId.trim().equals("")) {
			transBean.setBussObj(billId);
			// Loads the data for the return form into updatedata; returnWork handles the later
			// submit.
			Object form=((SellStoreRoomBusi)DAOLocal).getToReturnWorkData(transBean);	
			request.setAttribute("updatedata",form);
		} else {
			throw new NullPointerException();
		}
	}
	
	/**
	 * 回退
	 * @throws FindDataException
	 */
	public void returnWork() throws FindDataException,ParseException,AddDataException{
		String billId=request.getParameter("primarykey");
		if (billId != null && !billId.trim().equals("")) {
			// Both tooth selections are copied onto the SellOrderFormActionForm held by transBean
			// before returnWork runs, so the business layer reads them from the form. The cast
			// fails if the action form is of another type.
			String tooths[]=request.getParameterValues("tooths");
			String returnTooths[]=request.getParameterValues("returnTooths");
			transBean.setBussObj(billId);
			((com.solravex.erp.sell.actionform.SellOrderFormActionForm)transBean.getActionForm()).setTooths(tooths);
			((com.solravex.erp.sell.actionform.SellOrderFormActionForm)transBean.getActionForm()).setReturnTooths(returnTooths);
			// returnWork yields the id of the new return record. That id replaces the bill id in
			// transBean, so SellReturnWorkBusi.getViewByKey loads the return record into viewdata.
			String returnId=((SellStoreRoomBusi)DAOLocal).returnWork(transBean);	
			request.setAttribute("showMessage", "reData");
			transBean.setBussObj(returnId);
			request.setAttribute("viewdata",
					(new SellReturnWorkBusi())
							.getViewByKey(transBean));
		} else {
			throw new NullPointerException();
	}
	}

	/**
	 * 添加后处理
	 */
	protected Object setPostAddObj(Object addobj) throws FindDataException,
			UpdateDataException, AddDataException, DeleteDataException,
			ClueOnException, Exception {
		// After the base post-add setup, the tooths parameter values are copied onto the action
		// form so the added bill carries them.
		TransBean bean=(TransBean)super.setPostAddObj(addobj);
		String tooths[]=request.getParameterValues("tooths");
		((com.solravex.erp.sell.actionform.SellOrderFormActionForm)bean.getActionForm()).setTooths(tooths);
		return bean;
	}
	/**
	 * 流转
	 * 
	 */
	public void toTest() throws FindDataException,AddDataException//提交试标申请
	{
		// Same id check as the other actions. The bill id is passed to toTest, and showMessage is
		// set to reData.
		String billId = request.getParameter("primarykey");
		if (billId != null && !billId.trim().equals("")) {
			transBean.setBussObj(billId);
			((SellStoreRoomBusi)DAOLocal).toTest(transBean);
			request.setAttribute("showMessage", "reData");
			} else {
				throw new NullPointerException();
			}
	}
	/**
	 * 试标完成
	 */
	public void toSuccessTest() throws FindDataException//提交试标完成
	{
		String billId = request.getParameter("primarykey");
		if (billId != null && !billId.trim().equals("")) {
			transBean.setBussObj(billId);
			// toSuccessTest returns the form used to complete the test. successTest then submits
			// with whatever transBean already holds.
			Object form = ((SellStoreRoomBusi) DAOLocal)
					.toSuccessTest(transBean);
			request.setAttribute("updatedata", form);
		} else {
			throw new NullPointerException();
		}
	}
	/**
	 * 试标完成
	 * @throws ParseException 
	 */
	public void successTest() throws FindDataException,ParseException//提交试标完成
	{
		((SellStoreRoomBusi)DAOLocal).successTest(transBean);
	}
	
	//更新患者讯息
	
	public void toUpdateSufferer() throws FindDataException{
		String billId=request.getParameter("primarykey");
		if(billId != null && !billId.trim().equals("")){
			transBean.setBussObj(billId);
			// Loads the bill by id into updatedata for editing patient details. postUpdateSufferer
			// saves from transBean without reading any parameter.
			Object form=((SellStoreRoomBusi)DAOLocal).getViewByKey(transBean);
			request.setAttribute("updatedata",form);
		}else{
			throw new NullPointerException();
		}
	}
	public void postUpdateSufferer() throws  FindDataException{
		((SellStoreRoomBusi)DAOLocal).postUpdateSufferer(transBean);
	}
	
	/**修改
	 * 
	 */
	public void toSuperUpdate() throws FindDataException
	{
		String billId = request.getParameter("primarykey");
		if (billId != null && !billId.trim().equals("")) {
			transBean.setBussObj(billId);
			Object form = ((SellStoreRoomBusi) DAOLocal).getViewByKey(transBean);
			request.setAttribute("updatedata", form);
		} else {
			throw new NullPointerException();
		}
	}
	public void postSuperUpdate() throws FindDataException, UpdateDataException, AddDataException, DeleteDataException, ClueOnException, Exception
	{
		((SellStoreRoomBusi) DAOLocal).postSuperUpdate(transBean) ;
		// After saving, doView loads the bill for display, and showMessage marks the update.
		doView();
		request.setAttribute("showMessage", "update");		
	}
	public void postSuperDel() throws FindDataException, AddDataException, DeleteDataException{
		String orderFormId=request.getParameter("primarykey");
		if(orderFormId == null || orderFormId.trim().equals("")){
			throw new NullPointerException();
		}else{
			transBean.setBussObj(orderFormId);
			((SellStoreRoomBusi)DAOLocal).postSuperDel(transBean);	
			// After deletion an empty SellOrderFormActionForm is placed in viewdata, so the view
			// shows no bill.
			request.setAttribute("viewdata",new SellOrderFormActionForm());
			request.setAttribute("showMessage", "superDel");
		}
	}
	/**
	 * 退货
	 * @throws FindDataException 
	 */
	public void toUntreadGoods() throws FindDataException{
		String billId = request.getParameter("primarykey");
		if (billId != null && !billId.trim().equals("")) {
			transBean.setBussObj(billId);
			Object form = ((SellStoreRoomBusi) DAOLocal).getViewByKey(transBean);
			request.setAttribute("updatedata", form);
		} else {
			throw new NullPointerException();
		}
	}
	public void postUntreadGoods() throws  FindDataException,ParseException,AddDataException
	{
		((SellStoreRoomBusi) DAOLocal).postUntreadGoods(transBean);
	}
	/**
	 * 检查是否付款
	 * @return
	 * @throws FindDataException
	 */
	public String checkPay() throws FindDataException{
		String billId=request.getParameter("billId");
		// Returns checkPay's answer for the billId parameter unchanged; a missing billId is passed
		// on as null.
		return ((SellStoreRoomBusi)DAOLocal).checkPay(billId);
	}
	
	/**
	 * 添加
	 * @return
	 * @throws CheckExistException
	 * @throws FindDataException
	 * @throws UpdateDataException
	 * @throws AddDataException
	 * @throws ClueOnException
	 * @throws DeleteDataException
	 * @throws Exception 
	 */
	public String doPostBillAdd() throws CheckExistException, FindDataException,UpdateDataException, AddDataException, 
	ClueOnException, DeleteDataException, Exception{
		// postAdd returns an array read by position. [0] is the new order id, [1] is the form kept
		// for quick re-add, [2] is a flag where '1' stores that form in the session, and [3] is
		// the result string this action returns. An array with fewer than four elements throws
		// ArrayIndexOutOfBoundsException.
		Object[] temp=(Object[])((SellStoreRoomBusi)DAOLocal).postAdd(transBean);
		request.setAttribute("orderFormId",temp[0]);
		if(temp[2].toString().equals("1")){
			request.getSession().setAttribute(QUCIKREADD,temp[1]);
		}
		return temp[3].toString();
	}
	/**
	 * 设置选中状态
	 * @return
	 * @throws FindDataException
	 */
	public String setChecked() throws FindDataException{
		String billId=request.getParameter("billId");
		String isChecked=request.getParameter("isChecked");
		// A missing or empty isChecked defaults to '0', and without a billId nothing is changed.
		// Both paths return an empty string.
		if(billId!=null&&!billId.equals("")){
			if(isChecked==null||isChecked.equals("")){
				isChecked="0";
			}
			((SellStoreRoomBusi)DAOLocal).setChecked(billId,isChecked);
			return "";
		}else{
			return "";
		}
		
	}
	public void postAgainModel() throws FindDataException//提交返工
	{
		// Passes the bill id to postAgainModel and sets showMessage to reData, the same pattern as
		// successAgainModel below.
		String billId = request.getParameter("primarykey");
		if (billId != null && !billId.trim().equals("")) {
			transBean.setBussObj(billId);
			((SellStoreRoomBusi)DAOLocal).postAgainModel(transBean);
			request.setAttribute("showMessage", "reData");
			} else {
			throw new NullPointerException();
			}
	}
	/**
	 * 返工完成
	 * 
	 * @throws FindDataException
	 */
	public void successAgainModel() throws FindDataException {
		String billId = request.getParameter("primarykey");
		if (billId != null && !billId.trim().equals("")) {
			transBean.setBussObj(billId);
			((SellStoreRoomBusi) DAOLocal).successAgainModel(transBean);
			request.setAttribute("showMessage", "reData");
		} else {
			throw new NullPointerException();
		}
	}
	
	public String getClientXml() throws UnsupportedEncodingException, FindDataException {
				
		String keyword = request.getParameter("keyword");
		if(keyword!=null){
			// The keyword is re-decoded from ISO-8859-1 bytes as GBK, and a missing keyword
			// becomes empty, so getClientXml always gets a non-null string.
			keyword =new String(keyword.getBytes("ISO8859_1"),"GBK");
		}else{
			keyword = "";
		}
		return ((SellStoreRoomBusi)DAOLocal).getClientXml(keyword);
	}
	
	public String getOftenProductXml() throws FindDataException , UnsupportedEncodingException{
		String clientId=request.getParameter("clientId");
		String keyword=request.getParameter("keyword");
		String often=request.getParameter("often");
		// Unlike getClientXml, a missing keyword stays null here. clientId and often are passed on
		// as received.
		if(keyword!=null){
			keyword =new String(keyword.getBytes("ISO8859_1"),"GBK");						
		}
		return((SellStoreRoomBusi)DAOLocal).getOftenProductXml(clientId,keyword,often);
	}
	public void doMain() throws FindDataException,
			ClueOnException, UpdateDataException, AddDataException,
			DeleteDataException, Exception {
		super.doMain();
		// Leaving for the main page drops any form saved for quick re-add, so a later toAddBill
		// starts without one.
		request.getSession().removeAttribute(QUCIKREADD);
	}
	/**
	 * 获取所选医生的备注
	 * @return
	 * @throws FindDataException
	 */
	public String getDoctorRemark() throws FindDataException{
		String doctorId=request.getParameter("doctorId");
		// A missing doctorId returns an empty string without calling the business layer.
		if(doctorId==null){
			return "";
		}else{
			return ((SellStoreRoomBusi)DAOLocal).getDoctorRemark(doctorId);
		}
	}
	
	//通用订单批量流入
	
	public void enters()throws FindDataException,AddDataException,DeleteDataException{
		String[] billIds=request.getParameterValues("primarykey");
		// Nothing happens when no primarykey values are sent. Otherwise all selected ids go to
		// enters in a single call.
		if(billIds != null && billIds.length != 0){
			((SellStoreRoomBusi)DAOLocal).enters(billIds,transBean);
		}
	}
	/**
	 * 上一条
	 * @throws FindDataException
	 * @throws HibernateException
	 */
	public void previous() throws FindDataException,HibernateException{
		String billId=request.getParameter("billId");
		// previous and next both look up a bill relative to billId through the business layer and
		// place it in viewdata.
		Object obj=((SellStoreRoomBusi)DAOLocal).previous(billId,transBean);
		request.setAttribute("viewdata",obj);
	}
	
	/**
	 * 下一条
	 * @throws HibernateException
	 * @throws FindDataException
	 */
	public void next() throws HibernateException,FindDataException{
		String billId=request.getParameter("billId");
		Object obj=((SellStoreRoomBusi)DAOLocal).next(billId,transBean);
		request.setAttribute("viewdata",obj);
	}
	public String getOftenDoctorXml() throws FindDataException, UnsupportedEncodingException{
		String clientId=request.getParameter("clientId");
		String keyword=request.getParameter("keyword");
		// The keyword gets the same GBK re-decoding; clientId is used as received.
		if(keyword!=null){
			keyword =new String(keyword.getBytes("ISO8859_1"),"GBK");
		}
		return ((SellStoreRoomBusi)DAOLocal).getOftenDoctorXml(clientId,keyword);
		}
}
