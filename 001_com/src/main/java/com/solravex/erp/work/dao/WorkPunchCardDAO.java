/*
 * Builds HQL query strings for the punch-card scanning workflow and runs each one through the
 * IPublicDAO passed in. It returns either the raw result list or the first matching entity.
 * Lookups turn a scanned bar code, employee number or department code into active records. Other
 * lookups find the open task path steps or process templates for a scan type, and locate the sell
 * order, return-work form or work task behind a bar code, glide number or sufferer name. The
 * tooth-list methods fold tooth rows into four quadrant strings, and checkIsScan and getPrePath
 * inspect the step numbered one below a given path.
 */
package com.solravex.erp.work.dao;

import com.solravex.util.Common;
import com.solravex.erp.sell.po.SellOrderForm;
import com.solravex.erp.sell.po.SellOrderFormToothList;
import com.solravex.erp.sell.po.SellReturnWorkForm;
import com.solravex.erp.sell.po.SellReturnWorkFormToothList;
import com.solravex.erp.util.WorkCommon;
import com.solravex.erp.work.po.WorkTaskForm;
import com.solravex.erp.work.po.WorkTaskPath;
import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;
import com.solravex.system.po.SysUser;
import com.solravex.util.Tools;

import java.util.ArrayList;
import java.util.List;

public class WorkPunchCardDAO extends PublicDAO {

	/**
	 * Returns work tasks with state '0' and isSuccessed '0' whose bar code equals the scanned
	 * value; an empty list means no open task matches.
	 */
	public List<?> checkBarCode(String barCode,IPublicDAO dao)  throws FindDataException{
		String sql = "select task from WorkTaskForm as task where task.state='0'" 
 			+ " and task.barCode='" + Common.escapeQuote(barCode) + "'"
 			+ " and task.isSuccessed='0'";
		return dao.find(sql, false);
	}

	/**
	 * Returns active employees with the given number as full entities; callers decide what to do
	 * with zero or several matches.
	 */
	public List<?> checkEmployeeNumber(String number,IPublicDAO dao) throws FindDataException{
	 
		String sql = "select employee from EmployeeBaseInfo as employee where employee.state='0'" 
	 			+ " and employee.number='" + Common.escapeQuote(number) + "'";
		return dao.find(sql, false);
	}
 
	
	/**
	 * Returns departments whose deptCode equals the scanned number, limited to state '0'.
	 */
	public List checkDeptNumber(String number,IPublicDAO dao) throws FindDataException{
		String query = "SELECT po FROM SysDepartment as po WHERE po.deptCode" 
			+ " = '" + Common.escapeQuote(number) + "'"
			+ " AND po.state = '0'";
		return dao.find(query, false);
	}
	
	/**
	 * Returns the userId of the first SysUser linked to the employee, or null when none is linked;
	 * the query has no ordering, so with several users the pick is whatever row comes first.
	 */
	public String getUserIdByEmployeeId(String employeeId, IPublicDAO dao) throws FindDataException {
		String sql ="select u from SysUser as u where u.employeeId='"+employeeId+"'";
		List<?> list = dao.find(sql, false);	
		String userId = null;
		if(list.size()>0){
			SysUser user = (SysUser)list.get(0);
			userId = user.getUserId();
		}
		return userId;
	}
	/**
	 * Returns the task's still-open steps (no successTime and no userId) for the scan type, in
	 * serialNum order. Type "1" filters by department, while type "2" joins WorkCraftUser so only
	 * processes assigned to userId appear. fromScanType must be non-null, and for any other value
	 * sql is still null when dao.find is called.
	 */
	public List<?> getCheckPath(String taskId,String userId,String deptId,String fromScanType,IPublicDAO dao) throws FindDataException{
		String sql  = null;
		if(fromScanType.equals("1")){
			//条形码打卡
			sql = "SELECT path FROM WorkTaskPath as path"
				+ " WHERE path.deptId='" +deptId+ "'"
				+ " and path.taskId = '" + taskId + "'"
				+ " and path.scanType='" + fromScanType + "'"
				+ " and path.successTime is null"
				+ " and path.userId is null"
				+ " order by path.serialNum";
		}else if(fromScanType.equals("2")){
			//员工编号打卡
			sql = "SELECT path FROM WorkTaskPath as path,WorkCraftUser as users" 
			+ " WHERE path.processId = users.processId and path.taskId = '" + taskId + "'"
			+ " AND  users.userId = '" + userId + "'"
			+ " and path.scanType='" + fromScanType + "'"
			+ " and path.successTime is null"
			+ " and path.userId is null"
			+ " order by path.serialNum";
		}
		
		return dao.find(sql, false);
	}
	
	
	/**
	 * Same split as getCheckPath but over active WorkProcess templates ordered by orderNum: type
	 * "1" uses only deptId and type "2" uses only userId.
	 */
	public List<?> getTempPath(String userId,String deptId,String fromScanType,IPublicDAO dao) throws FindDataException {
		String sql = null;
		if(fromScanType.equals("1")){
			//条形码打卡
			sql = "FROM WorkProcess as process"
				+ " WHERE process.deptId='" +deptId+ "'"
				+ " and process.scanType='" + fromScanType + "'"
				+ " and process.state='0'"
				+ " order by process.orderNum";
		}else if(fromScanType.equals("2")){
			//员工编号打卡
			sql = "SELECT process FROM WorkProcess as process,WorkCraftUser as users" 
			+ " WHERE process.processId = users.processId and users.userId = '" + userId + "'"
			+ " and process.scanType='" + fromScanType + "'"
			+ " and process.state='0'"
			+ " order by process.orderNum";
		}
		return dao.find(sql, false);
	}

	/**
	 * Matches active sell orders in flow states 1, 2, 3 or 6 on either bar code or glide number
	 * and returns the first row, or null when none match.
	 */
	public SellOrderForm getBillIdByBarCode(IPublicDAO dao, String barCode,String glideNo)  throws FindDataException{
		String query="select po from SellOrderForm as po where po.state='0' and po.flowState in ('1','2','3','6') and " +
					" (po.barCode='" + Common.escapeQuote(barCode) + "' or po.glideNo='"+ Common.escapeQuote(glideNo) +"')" ;
		List<?> list=dao.find(query, false);
		if(list.size()>0){
			return (SellOrderForm)list.get(0);
		}
		return null;
	}

	/**
	 * Same lookup for return-work forms, limited to flow states 1 to 3 and matched on
	 * returnBarCode or glideNo.
	 */
	public SellReturnWorkForm getReturnIdByBarCode2(IPublicDAO dao, String barCode,String glideNo)  throws FindDataException{
		String query="select po from SellReturnWorkForm as po where po.state='0' and po.flowState in ('1','2','3') and " +
					"(po.returnBarCode='"+Common.escapeQuote(barCode)+"' or po.glideNo='"+ Common.escapeQuote(glideNo) +"')";
		List<?> list=dao.find(query, false);
		if(list.size()>0){
			return (SellReturnWorkForm)list.get(0);
		}
		return null;
	}

	/**
	 * Selects only the sendId column, so list elements are Strings; returns the first active
	 * send-goods bill for that form type and id, or null.
	 */
	public String getSendIdById(IPublicDAO dao, String Id,String formType)  throws FindDataException{
		String query="select po.sendId from SellSendGoodsBill as po where po.state='0' and po.formType='"+formType+"' and po.formId='"+Id+"'";
		List<?> list=dao.find(query, false);
		if(list.size()>0){
			return (String)list.get(0);
		}
		return null;
	}
	
	/**
	 * Returns every SellProductPrice row linked to the given form type and form id.
	 */
	public List<?> getProductPriceList(String formType, String formId, boolean isReturn, IPublicDAO dao) throws FindDataException {
		String query="from SellProductPrice as po where po.formType='"+formType+"' and "+
				" po.formId='"+formId+"'";
		return dao.find(query, false);
	}
	
	/**
	 * Builds the quadrant strings {LT, LB, RT, RB} for one product on a return form. Rows arrive
	 * sorted by number, so left quadrants prepend and right quadrants append: numbers 1, 2, 3 give
	 * "321" in LT but "123" in RT. Rows with any other location are dropped, and a null location
	 * throws.
	 */
	public String[] getReturnFormPlaceByProductId(String returnId,String productId,String isReturn, IPublicDAO dao) throws FindDataException {
		String query="select po from SellReturnWorkFormToothList as po where po.returnId='"+returnId+"' and po.productId='"+productId+"'  order by po.number ";
		List<?> list=dao.find(query, false);
		StringBuffer lt = new StringBuffer("");
		StringBuffer lb = new StringBuffer("");
		StringBuffer rt = new StringBuffer("");
		StringBuffer rb = new StringBuffer("");
		for(int i=0;i<list.size();i++){
			SellReturnWorkFormToothList po = (SellReturnWorkFormToothList)list.get(i);
			String location = po.getLocation();
			if(location.equals("LT")){
				lt.insert(0, po.getNumber());
			}else if(location.equals("LB")){
				lb.insert(0, po.getNumber());
			}else if(location.equals("RT")){
				rt.append(po.getNumber());
			}else if(location.equals("RB")){
				rb.append(po.getNumber());
			}
			
		}
		return new String[]{lt.toString(),lb.toString(),rt.toString(),rb.toString()};
	}
	
	/**
	 * Same quadrant layout as the return-form version, built from order-form tooth rows. When
	 * isShowLose is true, a tooth flagged lost prints as "X": LT teeth 1, 2, 3 with tooth 2 lost
	 * give "3X1".
	 */
	public String[] getOrderFormPlaceByProductId(String billId,String productId,boolean isDesc, IPublicDAO dao,boolean isShowLose) throws FindDataException {
		String query="select po from SellOrderFormToothList as po where po.orderFormId='"+billId+"' and po.productId='"+productId+"' order by po.number ";
		List<?> list=dao.find(query, false);
		StringBuffer lt = new StringBuffer("");
		StringBuffer lb = new StringBuffer("");
		StringBuffer rt = new StringBuffer("");
		StringBuffer rb = new StringBuffer("");
		for(int i=0;i<list.size();i++){
			SellOrderFormToothList po = (SellOrderFormToothList)list.get(i);
			boolean toothIsLose = false;
			// A null isLose counts as not lost.
			if(po.getIsLose()!=null && po.getIsLose().equals("1")){
				toothIsLose = true;
			}
			String location = po.getLocation();
			String number = po.getNumber();
			String loseStyle = "X";
			if(location.equals("LT")){
				if(isShowLose && toothIsLose){
					lt.insert(0, loseStyle);
				}else{
					lt.insert(0, number);
				}
			}else if(location.equals("LB")){
				if(isShowLose && toothIsLose){
					lb.insert(0, loseStyle);
				}else{
					lb.insert(0, number);
				}
			}else if(location.equals("RT")){
				if(isShowLose && toothIsLose){
					rt.append(loseStyle);
				}else{
					rt.append(number);
				}
			}else if(location.equals("RB")){
				if(isShowLose && toothIsLose){
					rb.append(loseStyle);
				}else{
					rb.append(number);
				}
			}
			
		}
		return new String[]{lt.toString(),lb.toString(),rt.toString(),rb.toString()};
	}
	
	/**
	 * A non-blank sufferer name takes priority, and barCode and glideNo are then ignored. The
	 * first active return-work form with that name wins, otherwise the first active sell order.
	 * The task is then resolved through WorkCommon, using "1" for the return form and "0" for the
	 * order.
	 */
	public WorkTaskForm getWorkTaskForm(String barCode,String glideNo,String suffererName, IPublicDAO dao) throws FindDataException {
		if(suffererName!=null && !suffererName.trim().equals("")){
			//直接用病人姓名去查
			String query="from SellReturnWorkForm as po where po.state='0' and po.suffererName ='"+Common.escapeQuote(suffererName)+"'";
			List list=dao.find(query, false);
			if(list.size()>0){
				SellReturnWorkForm returnForm = (SellReturnWorkForm)list.get(0);
				return WorkCommon.getWorkTaskByBillId("1", returnForm.getReturnId(), dao);
			}else{
				query="from SellOrderForm as po where po.state='0' and po.suffererName ='"+Common.escapeQuote(suffererName)+"'";
				list=dao.find(query, false);
				if(list.size()>0){
					SellOrderForm orderForm = (SellOrderForm)list.get(0);
					return WorkCommon.getWorkTaskByBillId("0", orderForm.getBillId(), dao);
				}
			}
			
		}else{
			//优先匹配退货单的加工单
			String query="from WorkTaskForm as po where po.state='0' and (po.barCode='"+Common.escapeQuote(barCode)+"' or po.glideNo='"+Common.escapeQuote(glideNo)+"') order by po.formType desc";
			List list = dao.find(query, false);
			if(list.size()>0){
				return (WorkTaskForm)list.get(0);
			}
		}

		// Null when nothing matches, including a sufferer name that matches neither kind of form.
		return null;
	}

    /**
     * 返回前一序列号是否已完成
     * @param path
     * @param dao
     * @return
     * @throws FindDataException 
     */
	public boolean checkIsScan(WorkTaskPath path, IPublicDAO dao) throws FindDataException {
		//查找前一序列号的工序任务，判断打卡员工是否为空（是否扫描完毕）
		String query="SELECT po FROM WorkTaskPath as po where po.taskId='"+path.getTaskId() +"' and po.serialNum="+(path.getSerialNum() -1);
		List list=dao.find(query, false);
		if(list.size()>0){
			WorkTaskPath po=(WorkTaskPath)list.get(0);
			if(po.getSuccessTime()!=null&&po.getUserId()!=null){  //打卡时间和打卡人不为空
				return true;
			}else{
				return false;
			}
		}
		// When no step has the lower number, for example below step 1, the answer is also false,
		// the same as for an unfinished predecessor.
		return false;
	}
	
	/**
	 * Same serialNum - 1 lookup as checkIsScan, but returns the step itself (first match) or null.
	 */
	public WorkTaskPath getPrePath(WorkTaskPath path,IPublicDAO dao) throws FindDataException{
		String query="SELECT po FROM WorkTaskPath as po where po.taskId='"+path.getTaskId() +"' and po.serialNum="+(path.getSerialNum() -1);
		List list=dao.find(query, false);
		if(list.size()>0){
			return (WorkTaskPath)list.get(0);
		}
		
		return null;
	}

	/**
	 * Lists active sell orders in flow state "1" for a notice subject, and a null subject yields
	 * an empty list without any query. "subject1" takes orders due on or before today. Any unknown
	 * subject falls through to urgent or stressed orders of every due date. Dated subjects put
	 * urgent, then stressed, orders first.
	 */
	public List postInfo(String subject, IPublicDAO dao) throws FindDataException {		
		if(subject == null){
			return new ArrayList();
		}else{
			String nowDate = Tools.getNowDate();
			String query="";
			if(subject.equals("subject1")){
				//过期的
				query="from SellOrderForm as po where po.requestDeliverTime<='"+nowDate+"' and po.state='0' and po.flowState='1' order by po.isUrgent desc,po.isStress desc, po.requestDeliverTime,po.glideNo";
			}else if(subject.equals("subject2")){
				// Tools.moveDate shifts today by 1 here and by 2 for subject3, and the match is on
				// an exact due date, not a range.
				String date=Tools.moveDate(nowDate, 1);
				query="from SellOrderForm as po where po.requestDeliverTime='"+date+"' and po.state='0' and po.flowState='1' order by po.isUrgent desc,po.isStress desc,po.acceptTime,po.glideNo";
			}else if(subject.equals("subject3")){
				String date=Tools.moveDate(nowDate, 2);
				query="from SellOrderForm as po where po.requestDeliverTime='"+date+"' and po.state='0' and po.flowState='1' order by po.isUrgent desc,po.isStress desc,po.acceptTime,po.glideNo";
			}else{
				query="from SellOrderForm as po where po.state='0' and (po.isUrgent='1' or po.isStress='1') and po.flowState='1' order by po.acceptTime,po.glideNo";
			}
			return dao.find(query, false);
		}
	}
}
