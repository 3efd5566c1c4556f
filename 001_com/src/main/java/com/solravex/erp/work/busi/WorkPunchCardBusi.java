/*
 * Records shop-floor card scans against production tasks, and builds XML views of the bills behind
 * those tasks. punchCard resolves the scanned card to an employee or a department and finds the
 * task for the bar code. It then either saves a forward-scan row through doTempScan or completes
 * the matching route step through handleScan, all inside one transaction that ends before the
 * session closes. handleScan calls insertMaterial for employee scans and, on a route's last step,
 * creates a send-goods bill and moves the sell form's flow state. getBillXml and postInfo only
 * read: each opens a session, concatenates GBK-declared XML with dynamic values escaped by
 * xmlAttr, and closes the session in finally.
 */
package com.solravex.erp.work.busi;

import com.solravex.erp.base.po.BaseProduct;
import com.solravex.erp.crm.po.CrmLinkman;
import com.solravex.erp.sell.actionform.PhotoViewerActionForm;
import com.solravex.erp.sell.busi.SellSendGoodsBillBusi;
import com.solravex.erp.sell.dao.SellOrderFormDAO;
import com.solravex.erp.sell.po.SellOrderForm;
import com.solravex.erp.sell.po.SellOrderFormToothList;
import com.solravex.erp.sell.po.SellOtherPlace;
import com.solravex.erp.sell.po.SellProductPrice;
import com.solravex.erp.sell.po.SellReturnWorkForm;
import com.solravex.erp.sell.po.SellSendGoodsBill;
import com.solravex.erp.util.ErpCommon;
import com.solravex.erp.util.WorkCommon;
import com.solravex.erp.work.actionform.WorkScheduleActionForm;
import com.solravex.erp.work.dao.WorkPunchCardDAO;
import com.solravex.erp.work.po.WorkPathProducts;
import com.solravex.erp.work.po.WorkPathReview;
import com.solravex.erp.work.po.WorkProcess;
import com.solravex.erp.work.po.WorkReviewMaterial;
import com.solravex.erp.work.po.WorkTaskForm;
import com.solravex.erp.work.po.WorkTaskPath;
import com.solravex.erp.work.po.WorkUserScan;
import com.solravex.erp.work.po.WorkUserScanTemp;
import com.solravex.erp.work.po.WorkUserWorkload;
import com.solravex.exception.AddDataException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.framework.BusiImpl;
import com.solravex.framework.IPublicDAO;
import com.solravex.system.po.EmployeeBaseInfo;
import com.solravex.system.po.SysConfig;
import com.solravex.system.po.SysDepartment;
import com.solravex.util.Common;
import com.solravex.util.Tools;
import com.solravex.util.TransBean;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class WorkPunchCardBusi extends BusiImpl {
	
	/**
	 * Success code that punchCard puts before "|name|process"; failure replies are "1", "2", "3"
	 * or "5" sent alone.
	 */
	private static String YES = "0";

	/**
	 * Escapes the five XML special characters so a value can sit inside a quoted attribute; the
	 * builders below use single quotes. The value goes through String.valueOf first, so null
	 * becomes the text "null". Example: A&B's becomes A&amp;B&apos;s.
	 */
	private static String xmlAttr(Object value) {
		String text = String.valueOf(value);
		StringBuilder sb = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
			case '&': sb.append("&amp;"); break;
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '\'': sb.append("&apos;"); break;
			case '"': sb.append("&quot;"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * These BusiImpl overrides return null or do nothing; none of the scan or XML methods in this
	 * class calls them.
	 */
	@Override
	public Object getLstByKey(Object paramValue) throws FindDataException {
		return null;
	}

	@Override
	public Object getViewByKey(Object id) throws FindDataException {
		return null;
	}

	@Override
	public Object postAdd(Object vo) throws Exception {
		return null;
	}

	@Override
	public void delByKey(Object key) throws DeleteDataException,
			FindDataException {

	}

	@Override
	public void postUpdate(Object po) throws Exception {

	}

	public Object postFind(TransBean args) throws FindDataException,
			ClassNotFoundException {
		return null;
	}

	@Override
	public Object toPrint(Object print) throws FindDataException, Exception {
		return null;
	}

	@Override
	public Object toAdd(TransBean args) throws FindDataException {
		return null;
	}

	@Override
	public Object toUpdate(Object obj) throws FindDataException {
		return null;
	}

	@Override
	public Object toFind() throws FindDataException {
		return null;
	}

	/**
	 * 打卡
	 * @param bean
	 * @return
	 */
	public String punchCard(TransBean bean) {
		// number is the scanned card and barCode identifies the task. Replies: "1" when the card
		// is not recognised or a forward scan finds no process; "2" when no task matches and
		// forward scanning is off; "5" when forced order blocks the scan; "3" on an exception or
		// when no route step fits; otherwise "0|name|process".
		String  barCode = (String)bean.getBussObj("barCode");
		String  number = (String)bean.getBussObj("number");
		
		WorkPunchCardDAO punchDao = new WorkPunchCardDAO();
		IPublicDAO dao = this.createPublicDAO();
		// Every return below first ends this transaction, committing or rolling back, before
		// finally closes the session.
		dao.beginTransaction();
		try {
			//判断卡片前缀
			SysConfig pCardPrefixConfig = Common.getConfig("pCardPrefix",dao);
			if(pCardPrefixConfig != null)
			{
				if(pCardPrefixConfig.getValue() != null && !pCardPrefixConfig.getValue().equals(""))
				{
					if(!number.startsWith(pCardPrefixConfig.getValue())){
						dao.endTransaction(false);
						return "1";
					}else{
						try{
							number = number.substring(pCardPrefixConfig.getValue().length(), number.length());
						}catch(Exception e){
							dao.endTransaction(false);
							return "1";
						}
					}
				}
			}
			
			String userId = null;
			String deptId = null;
			String fromScanType = null;
			String returnName = "";
			// An employee match wins over a department match, and only the first row of each list
			// is used. fromScanType becomes "2" for an employee and "1" for a department, and
			// later steps branch on it.
			List<?> employeeList = punchDao.checkEmployeeNumber(number, dao);
			if(employeeList.size() > 0)
			{
				EmployeeBaseInfo employee = (EmployeeBaseInfo)employeeList.get(0);
				String employeeId = employee.getEmployeeId();
				userId = punchDao.getUserIdByEmployeeId(employeeId,dao);
				returnName = employee.getEmployeeName();
				fromScanType = "2";
			}
			else
			{
				List deptList = punchDao.checkDeptNumber(number, dao);
				if(deptList.size() > 0)
				{
					SysDepartment dept = (SysDepartment)deptList.get(0);
					deptId = dept.getDeptId();
					returnName = dept.getDeptName();
					fromScanType = "1";
				}
			}
			
			// If the employee is found but has no user id, deptId is also still null, because the
			// department lookup is skipped; this check then rejects the card with "1".
			if(userId == null && deptId ==null)
			{
				dao.endTransaction(false);
				return "1";
			}
			
			//查询当前打卡号对应的订单
			List<?> workList = punchDao.checkBarCode(barCode, dao);
			WorkTaskForm task = null;
			if(workList.size() <= 0)
			{
				//查询超前打卡
				SysConfig forwardScanModeConfig = Common.getConfig("forwardScanMode",dao);
				if(forwardScanModeConfig != null)
				{
					if(forwardScanModeConfig.getValue() != null && forwardScanModeConfig.getValue().equals("1"))
					{
						String processName = this.doTempScan(barCode, fromScanType, userId, deptId, dao, punchDao);
						if(processName != null)
						{
							dao.endTransaction(true);
							return YES + "|"+returnName +"|"+processName;
						}
						else
						{
							dao.endTransaction(false);
							return "1";
						}
					}
					else
					{
						dao.endTransaction(false);
						return "2";
					}
				}
				else
				{
					dao.endTransaction(false);
					return "2";
				}
			}
			else
			{
				task = (WorkTaskForm)workList.get(0);
			}
			
			String taskId = task.getTaskId();
			//检查路线配置是否正确
			List<?> pathList = punchDao.getCheckPath(taskId, userId, deptId, fromScanType, dao);
			if(pathList.size() > 0)
			{
				WorkTaskPath path = (WorkTaskPath)pathList.get(0);
				String pathId = path.getTaskPathId();
				//检查是否强制打卡
				if(path.getSerialNum() != 1 && task.getFormType().equals("0"))
				{
					SysConfig forceScanModeConfig = Common.getConfig("forceScanMode",dao);
					if(forceScanModeConfig != null)
					{
						if(forceScanModeConfig.getValue() != null && forceScanModeConfig.getValue().equals("1"))
						{
							//判断上一步路线是否已经打卡
							boolean isScaned = punchDao.checkIsScan(path, dao);
							if(!isScaned)
							{
								dao.endTransaction(false);
								return "5";
							}
						}
					}
				}
				
				// handleScan sets values on task and path, saves rows, and returns the process
				// name echoed to the caller after the commit.
				String processName = this.handleScan(task, path,fromScanType,userId,deptId, dao, punchDao);
				dao.endTransaction(true);
				return YES + "|"+returnName +"|"+processName;
			}
			else
			{
				dao.endTransaction(false);
			}
		} catch (Exception e) {
			// Any exception, including one thrown after handleScan has saved some rows, rolls back
			// the whole scan and replies "3".
			dao.endTransaction(false);
			return "3";
		}
		finally{
			// Runs on every path, after commit or rollback, so the session is closed exactly once
			// per call.
			dao.closeSession();
			dao = null;
		}
		
		return "3";
	}
	
	/**
	 * 超前打卡
	 */
	private  String  doTempScan(String barCode,String fromScanType,String userId,String deptId,IPublicDAO dao,WorkPunchCardDAO punchDao) throws FindDataException,AddDataException{
		//获取未连接到路线的工序
		List<?> pathList = punchDao.getTempPath(userId, deptId, fromScanType, dao);
		if(pathList.size() > 0)
		{
			WorkProcess process = (WorkProcess)pathList.get(0);
			WorkUserScanTemp temp = new WorkUserScanTemp();
			temp.setBarCode(barCode);
			temp.setProcessId(process.getProcessId());
			temp.setScanTime(Tools.getCurrentTime());
			temp.setScanType(fromScanType);
			if(fromScanType.equals("1"))
			{
				temp.setTempId(deptId);
			}
			else
			{
				temp.setTempId(userId);
			}
			dao.save(temp, false);
			return process.getProcessName();
		}
		else
		{
			return null;
		}
		
	}
	
	/**
	 * Completes one route step: computes hours spent, records who scanned, and for employee scans
	 * saves scan, workload and material rows. It then marks the task's current step and, on the
	 * last step, finishes the task and creates its send-goods bill. It runs inside punchCard's
	 * transaction, so any exception here rolls everything back.
	 */
	private String  handleScan(WorkTaskForm task,WorkTaskPath path,String fromScanType,String userId,String deptId,IPublicDAO dao,WorkPunchCardDAO punchDao) throws FindDataException,AddDataException{
		Date currentTime = Tools.getCurrentTime();
		Date preScanTime = null;
		// Hours are measured from the task's happenTime for the first step, and from the previous
		// step's successTime otherwise. If neither exists, workHour is left as it was.
		if(path.getSerialNum() == 1)
		{
			//第一步取到货时间
			preScanTime = task.getHappenTime();
		}
		else
		{
			//查询上一条打卡记录
			WorkTaskPath prePath = punchDao.getPrePath(path, dao);
			if(prePath!=null&&prePath.getSuccessTime()!=null)
				preScanTime = prePath.getSuccessTime();
		}
		
		if(preScanTime != null)
		{
			// The millisecond difference is a long, divided by 1000 before it becomes a float, so
			// part seconds are dropped before converting to hours. Example: 5,400,500 ms gives
			// 5400 s, which is 1.5 hours.
			float temp = (currentTime.getTime() - preScanTime.getTime())/1000;
			float pre = temp/60/60;
			path.setWorkHour(pre);
		}
		
		// A department scan only stores the department id in the path's userId and stamps the
		// time; it saves no scan, workload or material rows.
		if(fromScanType.equals("1"))
		{
			//部门打卡
			path.setUserId(deptId);
			path.setSuccessTime(currentTime);
		}
		else
		{
			WorkUserScan scan = new WorkUserScan();
			scan.setFormId(task.getFormId());
			scan.setFormType(task.getFormType());
			scan.setProcessId(path.getProcessId());
			scan.setScanTime(currentTime);
			scan.setTaskId(task.getTaskId());
			scan.setTaskPathId(path.getTaskPathId());
			scan.setUserId(userId);
			scan.setUserDeptId(Common.getDeptIdByUserId(userId, dao));
			//0表示未点击完成
			scan.setState("0");
			// The id returned by save links each workload row below to this scan.
			String scanId = dao.save(scan, false);
			
			List pathProductList = WorkCommon.getPathProductList(path.getTaskPathId(), dao);
			//记录工作人员的工作量
			for(int i=0;i<pathProductList.size();i++)
			{
				WorkPathProducts pathProduct = (WorkPathProducts)pathProductList.get(i);
				WorkUserWorkload workload = new WorkUserWorkload();
				workload.setProductId(pathProduct.getProductId());
				workload.setScanId(scanId);
				workload.setUserId(userId);
				workload.setWorkAmount(pathProduct.getProductAmount());
				dao.save(workload, false);
				
				//记录路线配置的样品的已经完成数量
				pathProduct.setSuccessAmount(pathProduct.getProductAmount());
			}
			
			path.setSuccessTime(currentTime);
			path.setUserId(userId);
			
			//放材料
			this.insertMaterial(path, task,dao);
		}
		
		// The process is found by the step's processId. If it is missing, the getProcessName call
		// below throws and the scan ends as "3".
		WorkProcess process = (WorkProcess)dao.findByKey(WorkProcess.class, path.getProcessId(),false);
		
		//记录当前路线
		task.setCurPathId(path.getTaskPathId());
		task.setCurPathName(process.getProcessName());
		
		//1表示最后一步路线
		if(path.getIsEnd().equals("1"))
		{
			task.setSuccessTime(Tools.getCurrentTime());
			task.setIsSuccessed("1");
			//生成发货单
			ErpCommon.createSendGoodsBill(task.getFormType(), task.getFormId(),task.getGlideNo(),task.getEstimatTime(), dao,task.getClientId(),task.getBarCode());
			SellSendGoodsBill sendGoodsBill = ErpCommon.getSendGoodsBill(task.getFormType(), task.getFormId(), dao);
			if(sendGoodsBill != null)
			{
				// formType "0" points at an order form; any other value is loaded as a return-work
				// form.
				if(task.getFormType().equals("0"))
				{
					SellOrderForm orderForm = (SellOrderForm)dao.findByKey(SellOrderForm.class,task.getFormId(),false);
					//判断是否启用入库
					if(sendGoodsBill.getIsEnter() != null &&  sendGoodsBill.getIsEnter().equals("1"))
					{
						orderForm.setFlowState("3");
					}
					else
					{
						orderForm.setFlowState("2");
					}
				}
				else
				{
					SellReturnWorkForm returnWork = (SellReturnWorkForm)dao.findByKey(SellReturnWorkForm.class,task.getFormId(),false);
					//判断是否启用入库
					if(sendGoodsBill.getIsEnter() != null &&  sendGoodsBill.getIsEnter().equals("1"))
					{
						returnWork.setFlowState("3");
					}
					else
					{
						returnWork.setFlowState("2");
					}
				}
			}
		}
		
		return process.getProcessName();
	}
	
	private void insertMaterial(WorkTaskPath path,WorkTaskForm task ,IPublicDAO dao ) throws FindDataException,AddDataException{
		// For each product on the step, copies every review material linked to that product and
		// the step's process, when its regMode is "1", into a WorkPathReview row tied to the form,
		// task and step. Other regMode values are skipped.
		List productList = WorkCommon.getPathProductList(path.getTaskPathId(), dao);
		for(int k=0 ; k< productList.size() ; k++)
		{
			WorkPathProducts pathProduct = (WorkPathProducts)productList.get(k);
			String productId = pathProduct.getProductId();
			List tempList = WorkCommon.getWorkReviewMaterial(productId, path.getProcessId(), dao);
			for(int n=0 ; n<tempList.size() ; n++)
			{
				WorkReviewMaterial review = (WorkReviewMaterial)tempList.get(n);
				if(review.getRegMode().equals("1"))
				{
					WorkPathReview temp = new WorkPathReview();
					temp.setBatchNumber(review.getBatchNumber());
					temp.setFormId(task.getFormId());
					temp.setFormType(task.getFormType());
					temp.setManufacturers(review.getManufacturers());
					temp.setMaterialName(review.getMaterialName());
					temp.setRemark(review.getRemark());
					temp.setTaskId(task.getTaskId());
					temp.setTaskPathId(path.getTaskPathId());
					dao.save(temp, false);
				}
			}
		}

	}
	
	
	
	/**
	 * 根据单号获取单据信息
	 * @return
	 */
	public String  getBillXml(String barCode,String glideNo,String suffererName) throws FindDataException{
		// The task is found by bar code, glide number or sufferer name through getWorkTaskForm.
		// When none is found, the reply is just the declaration plus an empty sellGoodsBill
		// element.
		StringBuffer xml = new StringBuffer("<?xml version='1.0' encoding='GBK'?><sellGoodsBill>");
		IPublicDAO dao = this.createPublicDAO();
		WorkPunchCardDAO punchDao = new WorkPunchCardDAO();
		// Only a session is opened and no transaction is started; this method reads but saves
		// nothing.
		dao.createSession();
		try {
		
		boolean isShowLose = false;
		// isShowLose turns on only when enable_loseStyle is "1", and it is passed only to the
		// order-form tooth lookup further down.
		SysConfig enable_loseStyle_Config = Common.getConfig("enable_loseStyle",dao);
		if(enable_loseStyle_Config != null)
		{
			if(enable_loseStyle_Config.getValue() != null && enable_loseStyle_Config.getValue().equals("1"))
			{
				isShowLose = true;
			}
		}

		WorkTaskForm task =punchDao.getWorkTaskForm(barCode, glideNo, suffererName, dao);
		
		if(task != null)
		{
			// sendId is always sent empty. The five header elements are written for any formType,
			// but a body is added only for "1" (return work) or "0" (order form).
			xml.append("<sendId value='" + "" +"' >" + "</sendId>");
			xml.append("<billId value='" + xmlAttr(task.getTaskId())+"' >" + "</billId>");
			xml.append("<formType value='" + xmlAttr(task.getFormType())+"'></formType>");
			xml.append("<glideNo value='" + xmlAttr(task.getGlideNo()) +"' >" + "</glideNo>");
			xml.append("<barCode value='" + xmlAttr(task.getBarCode()) +"' >" + "</barCode>");
			if(task.getFormType().equals("1"))
			{
				//售后单
				SellReturnWorkForm returnForm = (SellReturnWorkForm)dao.findByKey(SellReturnWorkForm.class, task.getFormId(),false);
				
				xml.append("<suffererName value='" + xmlAttr(returnForm.getSuffererName()) +"' >" + "</suffererName>");
				xml.append("<clientName value='" + xmlAttr(ErpCommon.getClientNameByClientId(dao, returnForm.getClientId())) +"' >" + "</clientName>");
				
				// A doctor id that is null, empty or "0" means none, and an empty doctorName
				// element is written instead of a lookup.
				if(returnForm.getDoctorId() != null && !returnForm.getDoctorId().equals("") && !returnForm.getDoctorId().equals("0"))
				{
					CrmLinkman linkman = (CrmLinkman)dao.findByKey(CrmLinkman.class, returnForm.getDoctorId(),false);
					xml.append("<doctorName value='" + xmlAttr(linkman.getLinkmanName())+"' require='"+xmlAttr(linkman.getRemark())+"' >" + "</doctorName>");
				}
				else
				{
					xml.append("<doctorName value='' require=''></doctorName>");
				}
				
				xml.append("<acceptTime value='" + xmlAttr(Tools.changeDateFormatDay(returnForm.getAcceptTime())) +"' >" + "</acceptTime>");
				xml.append("<operationer value='" + xmlAttr(Common.getUserNameByUserId(returnForm.getOperationer(), dao)) +"' >" + "</operationer>");
				// Joins the two colours with two spaces. Example: A2 and B1 give "A2  B1". A null
				// tooth colour gives just B1, and a null other colour keeps the tooth colour.
				String color = returnForm.getToothColor();
				if(returnForm.getOtherColor() != null)
				{
					color = (color == null ? "" : color + "  ")+returnForm.getOtherColor();
				}
				xml.append("<toothColor value='" + xmlAttr(color) +"' >" + "</toothColor>");
				// Return-work bills always carry an empty isTest.
				xml.append("<isTest value='" + "" +"' >" + "</isTest>");
				String joinType = Common.getDictNameByCode("joinType",returnForm.getJoinType(), dao);
				if(joinType == null || joinType.equals("")){
					joinType = "";
				}
				xml.append("<joinType value='" + xmlAttr(joinType) +"' ></joinType>");
				xml.append("<boxNumber value='" + xmlAttr(returnForm.getBoxNumber()) +"' ></boxNumber>");
				xml.append("<accessory value='" + xmlAttr(returnForm.getAccessory()) +"' ></accessory>");
				xml.append("<remark value='" + xmlAttr(returnForm.getRemark()) +"' ></remark>");
				
				//获取产品列表
				List<?> productPriceList = punchDao.getProductPriceList("1", returnForm.getReturnId(),true, dao);
				for(int i=0 ;i<productPriceList.size();i++)
				{
					SellProductPrice price = (SellProductPrice)productPriceList.get(i);
					xml.append("<product " + "productName='"+xmlAttr(ErpCommon.getProductNameByProductId(dao, price.getProductId()))+"' amount='"+xmlAttr(price.getAmount())+"'" +" >" + "</product>");
					
					// isReturn is "1" only when the price row says so; it feeds only the
					// per-product place lookup below.
					String isReturn = "0";
					if(price.getIsReturn() != null && price.getIsReturn().equals("1"))
					{
						isReturn = "1";
					}
					//支架
					if(returnForm.getFrameworkId() != null && returnForm.getFrameworkId().equals(price.getProductId()))
					{
						SellOtherPlace otherPlace = ErpCommon.getOtherPlace("1", returnForm.getReturnId(), "2", dao);
						xml.append("<tooth " + "LT='" + xmlAttr(otherPlace.getLt()) +"'"+" RT='" + xmlAttr(otherPlace.getRt()) +"'"+" LB='" + xmlAttr(otherPlace.getLb()) +"'"+" RB='" + xmlAttr(otherPlace.getRb()) +"'"+" >" + "</tooth>");
					}
					//拉锈针 
					else if(returnForm.getPegId() != null && returnForm.getPegId().equals(price.getProductId()))
					{
						SellOtherPlace otherPlace = ErpCommon.getOtherPlace("1", returnForm.getReturnId(), "3", dao);
						xml.append("<tooth " + "LT='" + xmlAttr(otherPlace.getLt()) +"'"+" RT='" + xmlAttr(otherPlace.getRt()) +"'"+" LB='" + xmlAttr(otherPlace.getLb()) +"'"+" RB='" + xmlAttr(otherPlace.getRb()) +"'"+" >" + "</tooth>");
					}
					else
					{
						String[] temp = punchDao.getReturnFormPlaceByProductId(returnForm.getReturnId(), price.getProductId(),isReturn, dao);
						xml.append("<tooth " + "LT='" + xmlAttr(temp[0]) +"'"+" RT='" + xmlAttr(temp[2]) +"'"+" LB='" + xmlAttr(temp[1]) +"'"+" RB='" + xmlAttr(temp[3]) +"'" +" >" + "</tooth>");
					}
				}
				
				//路线进度
				List scheduleList = WorkCommon.getWorkScheduleList(task, dao, false, false);
				for(int i=0 ;i<scheduleList.size();i++)
				{
					WorkScheduleActionForm scheduleForm = (WorkScheduleActionForm)scheduleList.get(i);
					if(scheduleForm.getUserName() == null)
					{
						scheduleForm.setUserName("");
					}
					if(scheduleForm.getSuccessedTime() == null)
					{
						scheduleForm.setSuccessedTime("");
					}
					xml.append("<schedule " + "pathName='"+xmlAttr(scheduleForm.getPathName())+"' userName='"+xmlAttr(scheduleForm.getUserName())+"' successedTime='"+xmlAttr(scheduleForm.getSuccessedTime())+"'" +" >" + "</schedule>");
				}
				
				
			   //照片
				String photos = returnForm.getPhotos();
				List<PhotoViewerActionForm> photoList = new ArrayList<PhotoViewerActionForm>();
				if(photos != null && !photos.equals("")){
					String[] temp = photos.split("#");
					for(int i=0;i<temp.length;i++){
						List<?> list = Common.getFile(temp[i], dao);
						for(int k=0;k<list.size();k++){
							Map<?,?> map = (Map)list.get(k);
							PhotoViewerActionForm viewer = new PhotoViewerActionForm();
							viewer.setFilePath((String)map.get("filePath"));
							viewer.setOldFileName((String)map.get("oldFileName"));
							viewer.setUploadId(temp[i]);
							photoList.add(viewer);
							xml.append("<photo " + "fileName='"+xmlAttr(map.get("oldFileName"))+"' filePath='"+xmlAttr(map.get("filePath"))+"'" +" >" + "</photo>");
						}
						
					}
				}
				
				
			}
			else
			{
				//正常发货单
				if(task.getFormType().equals("0"))
				{
					// The order-form branch has the same layout as the return-work branch, with
					// test type, extra remark and three more other-place kinds added.
					SellOrderForm orderForm = (SellOrderForm)dao.findByKey(SellOrderForm.class, task.getFormId(),false);
					xml.append("<suffererName value='" + xmlAttr(orderForm.getSuffererName()) +"' >" + "</suffererName>");
					xml.append("<clientName value='" + xmlAttr(ErpCommon.getClientNameByClientId(dao, orderForm.getClientId())) +"' >" + "</clientName>");
					
					if(orderForm.getDoctorId() != null && !orderForm.getDoctorId().equals("") && !orderForm.getDoctorId().equals("0"))
					{
						CrmLinkman linkman = (CrmLinkman)dao.findByKey(CrmLinkman.class, orderForm.getDoctorId(),false);
						xml.append("<doctorName value='" + xmlAttr(linkman.getLinkmanName())+"' require='"+xmlAttr(linkman.getRemark())+"' >" + "</doctorName>");
					}
					else
					{
						xml.append("<doctorName value='' require=''></doctorName>");
					}
					
					xml.append("<acceptTime value='" + xmlAttr(Tools.changeDateFormatDay(orderForm.getAcceptTime())) +"' >" + "</acceptTime>");
					xml.append("<operationer value='" + xmlAttr(Common.getUserNameByUserId(orderForm.getOperationer(), dao)) +"' >" + "</operationer>");
					String color = orderForm.getToothColor();
					if(orderForm.getOtherColor() != null)
					{
						color = (color == null ? "" : color + "  ")+orderForm.getOtherColor();
					}
					xml.append("<toothColor value='" + xmlAttr(color) +"' >" + "</toothColor>");
					// An isTest that is null, empty or "0" gives an empty value; any other code is
					// shown as its testType dictionary name.
					if(orderForm.getIsTest() != null && !orderForm.getIsTest().equals("") && !orderForm.getIsTest().equals("0"))
					{
						xml.append("<isTest value='" + xmlAttr(Common.getDictNameByCode("testType", orderForm.getIsTest(), dao))  +"' >" + "</isTest>");
					}
					else
					{
						xml.append("<isTest value='" + ""  +"' >" + "</isTest>");
					}
					String joinType = Common.getDictNameByCode("joinType",orderForm.getJoinType(), dao);
					if(joinType == null || joinType.equals("")){
						joinType = "";
					}
					xml.append("<joinType value='" + xmlAttr(joinType) +"' ></joinType>");
					xml.append("<boxNumber value='" + xmlAttr(orderForm.getBoxNumber()) +"' ></boxNumber>");
					xml.append("<accessory value='" + xmlAttr(orderForm.getAccessory()) +"' ></accessory>");
					// otherRemark is appended straight after remark with no separator, and only
					// when it is non-empty.
					if(orderForm.getOtherRemark() != null && !orderForm.getOtherRemark().equals(""))
					{
						xml.append("<remark value='" + xmlAttr(orderForm.getRemark()+orderForm.getOtherRemark()) +"' ></remark>");
					}
					else
					{
						xml.append("<remark value='" + xmlAttr(orderForm.getRemark()) +"' ></remark>");
					}
					
					
					//获取产品列表
					List<?> productPriceList = punchDao.getProductPriceList("0", orderForm.getBillId(), false, dao);
					for(int i=0 ;i<productPriceList.size();i++)
					{
						SellProductPrice price = (SellProductPrice)productPriceList.get(i);
						xml.append("<product " + "productName='"+xmlAttr(ErpCommon.getProductNameByProductId(dao, price.getProductId()))+"' amount='"+xmlAttr(price.getAmount())+"'" +" >" + "</product>");
						
						//支架
						if(orderForm.getFrameworkId() != null && orderForm.getFrameworkId().equals(price.getProductId()))
						{
							SellOtherPlace otherPlace = ErpCommon.getOtherPlace("0", orderForm.getBillId(), "2", dao);
							xml.append("<tooth " + "LT='" + xmlAttr(otherPlace.getLt()) +"'"+" RT='" + xmlAttr(otherPlace.getRt()) +"'"+" LB='" + xmlAttr(otherPlace.getLb()) +"'"+" RB='" + xmlAttr(otherPlace.getRb()) +"'" +" >" + "</tooth>");
						}//拉锈针
						else if(orderForm.getPegId() != null && orderForm.getPegId().equals(price.getProductId()))
						{
							SellOtherPlace otherPlace = ErpCommon.getOtherPlace("0", orderForm.getBillId(), "3", dao);
							xml.append("<tooth " + "LT='" + xmlAttr(otherPlace.getLt()) +"'"+" RT='" + xmlAttr(otherPlace.getRt()) +"'"+" LB='" + xmlAttr(otherPlace.getLb()) +"'"+" RB='" + xmlAttr(otherPlace.getRb()) +"'" +" >" + "</tooth>");
						}//其他1
						else if(orderForm.getOther1Id() != null && orderForm.getOther1Id().equals(price.getProductId()))
						{
							SellOtherPlace otherPlace = ErpCommon.getOtherPlace("0", orderForm.getBillId(), "4", dao);
							xml.append("<tooth " + "LT='" + xmlAttr(otherPlace.getLt()) +"'"+" RT='" + xmlAttr(otherPlace.getRt()) +"'"+" LB='" + xmlAttr(otherPlace.getLb()) +"'"+" RB='" + xmlAttr(otherPlace.getRb()) +"'" +" >" + "</tooth>");
						}//其他2
						else if(orderForm.getOther2Id() != null && orderForm.getOther2Id().equals(price.getProductId()))
						{
							SellOtherPlace otherPlace = ErpCommon.getOtherPlace("0", orderForm.getBillId(), "5", dao);
							xml.append("<tooth " + "LT='" + xmlAttr(otherPlace.getLt()) +"'"+" RT='" + xmlAttr(otherPlace.getRt()) +"'"+" LB='" + xmlAttr(otherPlace.getLb()) +"'"+" RB='" + xmlAttr(otherPlace.getRb()) +"'" +" >" + "</tooth>");
						}//其他3
						else if(orderForm.getOther3Id() != null && orderForm.getOther3Id().equals(price.getProductId()))
						{
							SellOtherPlace otherPlace = ErpCommon.getOtherPlace("0", orderForm.getBillId(), "6", dao);
							xml.append("<tooth " + "LT='" + xmlAttr(otherPlace.getLt()) +"'"+" RT='" + xmlAttr(otherPlace.getRt()) +"'"+" LB='" + xmlAttr(otherPlace.getLb()) +"'"+" RB='" + xmlAttr(otherPlace.getRb()) +"'"+" >" + "</tooth>");
						}else{
							String[] temp = punchDao.getOrderFormPlaceByProductId(orderForm.getBillId(), price.getProductId(),true, dao,isShowLose);
							xml.append("<tooth " + "LT='" + xmlAttr(temp[0]) +"'"+" RT='"+xmlAttr(temp[2]) +"'"+" LB='" + xmlAttr(temp[1]) +"'"+" RB='"+xmlAttr(temp[3]) +"'" +" >" + "</tooth>");
						}
					}
					
					List scheduleList = WorkCommon.getWorkScheduleList(task, dao, false, false);
					for(int i=0 ;i<scheduleList.size();i++)
					{
						WorkScheduleActionForm form = (WorkScheduleActionForm)scheduleList.get(i);
						if(form.getUserName() == null)
						{
							form.setUserName("");
						}
						if(form.getSuccessedTime() == null)
						{
							form.setSuccessedTime("");
						}
						xml.append("<schedule " + "pathName='"+xmlAttr(form.getPathName())+"' userName='"+xmlAttr(form.getUserName())+"' successedTime='"+xmlAttr(form.getSuccessedTime())+"'" +" >" + "</schedule>");
					}
					
				 //照片
					String photos = orderForm.getPhotos();
					List<PhotoViewerActionForm> photoList = new ArrayList<PhotoViewerActionForm>();
					if(photos != null && !photos.equals("")){
						String[] temp = photos.split("#");
						for(int i=0;i<temp.length;i++){
							List<?> list = Common.getFile(temp[i], dao);
							for(int k=0;k<list.size();k++){
								Map<?,?> map = (Map)list.get(k);
								PhotoViewerActionForm viewer = new PhotoViewerActionForm();
								viewer.setFilePath((String)map.get("filePath"));
								viewer.setOldFileName((String)map.get("oldFileName"));
								viewer.setUploadId(temp[i]);
								photoList.add(viewer);
								xml.append("<photo " + "fileName='"+xmlAttr(map.get("oldFileName"))+"' filePath='"+xmlAttr(map.get("filePath"))+"'" +" >" + "</photo>");
							}
							
						}
					}
				}
				
			}
		}
		
		} finally {
			dao.closeSession();
		}
		
		xml.append("</sellGoodsBill>");
		
		return xml.toString();
	}
	
	
	/**
	 * 报友
	 * @param subject
	 * @return
	 * @throws FindDataException
	 */
	public String postInfo(String subject) throws FindDataException{
		
		// Writes one bill element per order form that punchDao.postInfo returns for the subject.
		// An empty result gives just the bills root.
		StringBuffer xml = new StringBuffer("<?xml version='1.0' encoding='GBK'?><bills>");
		IPublicDAO dao = this.createPublicDAO();
		WorkPunchCardDAO punchDao = new WorkPunchCardDAO();
		SellOrderFormDAO orderFormDao = new SellOrderFormDAO();
		SellSendGoodsBillBusi sendGoodsBillBusi = new SellSendGoodsBillBusi();
		dao.createSession();
		try {
		
		
		List billList = punchDao.postInfo(subject, dao);
		for(int i=0 ; i<billList.size() ; i++)
		{
			SellOrderForm po = (SellOrderForm)billList.get(i);
			
			// The task may be null, in which case curPathName stays empty.
			WorkTaskForm task = WorkCommon.getWorkTaskByBillId("0", po.getBillId(), dao);
			List<?> productList = ErpCommon.getProductList("0", po.getBillId(), dao);
			// Joins product names with commas, drops the trailing comma, and cuts anything over 12
			// characters to 12 plus "..". Example: Crown,Bridge,Veneer becomes Crown,Bridge..
			StringBuffer productName = new StringBuffer();
			for(int k=0;k<productList.size();k++)
			{
				SellProductPrice price = (SellProductPrice)productList.get(k);
				BaseProduct product = (BaseProduct)dao.findByKey(BaseProduct.class, price.getProductId(),false);
				productName.append(product.getProductName()).append(",");
			}
			
			String temp = productName.toString();
			if(temp.endsWith(","))
			{
				temp = temp.substring(0, temp.length() -1);
			}
			if(temp.length() > 12)
			{
				temp = temp.substring(0, 12)+"..";
			}
			
			String curPathName = "";
			if(task!=null && task.getCurPathName()!=null)
			{
				curPathName = task.getCurPathName();
			}
			
			String lt = "";
			String lb = "";
			String rt = "";
			String rb = "";
			List toothList = orderFormDao.getToothList(po.getBillId(), dao);
			// Groups tooth numbers by quadrant. Left quadrants prepend each number and right
			// quadrants append it. Example: LT rows 1, 2, 3 give "321", while RT rows give "123".
			for(int l =0; l < toothList.size(); l++)
			{
				SellOrderFormToothList tooth = (SellOrderFormToothList)toothList.get(l);
				
				String location = tooth.getLocation();
				String number = tooth.getNumber();
				
				// 左上
				if(location.equals("LT"))
				{
					lt = number + lt;
				}
				// 左下
				else if (location.equals("LB"))
				{
					lb = number + lb;
				}
				// 右上
				else if(location.equals("RT"))
				{
					rt = rt + number;
				}
				// 右下
				else if(location.equals("RB"))
				{
					rb = rb + number;
				}
			}
			
			// 合并支架 
			SellOtherPlace otherPlace2 = ErpCommon.getOtherPlace("0", po.getBillId(), "2", dao);
			if(otherPlace2 == null)
			{
				otherPlace2 = new SellOtherPlace();
			}
			// 合并拉锈针 
			SellOtherPlace otherPlace3 = ErpCommon.getOtherPlace("0", po.getBillId(), "3", dao);
			if(otherPlace3 == null)
			{
				otherPlace3 = new SellOtherPlace();
			}	
			// 合并拉其他1
			SellOtherPlace otherPlace4 = ErpCommon.getOtherPlace("0", po.getBillId(), "4", dao);
			if(otherPlace4 == null)
			{
				otherPlace4 = new SellOtherPlace();
			}
			// 合并拉其他2
			SellOtherPlace otherPlace5 = ErpCommon.getOtherPlace("0", po.getBillId(), "5", dao);
			if(otherPlace5 == null)
			{
				otherPlace5 = new SellOtherPlace();
			}
			// 合并拉其他3
			SellOtherPlace otherPlace6 = ErpCommon.getOtherPlace("0", po.getBillId(), "6", dao);
			if(otherPlace6 == null)
			{
				otherPlace6 = new SellOtherPlace();
			}
			
			// Merges the tooth-list text with the five other-place values for each quadrant,
			// passing true for the left quadrants and false for the right ones.
			lt = sendGoodsBillBusi.mergeToothPlace(lt, otherPlace2.getLt(), otherPlace3.getLt(), otherPlace4.getLt(), otherPlace5.getLt(),otherPlace6.getLt(), true);
			lb = sendGoodsBillBusi.mergeToothPlace(lb, otherPlace2.getLb(), otherPlace3.getLb(), otherPlace4.getLb(), otherPlace5.getLb(),otherPlace6.getLb(), true);
			
			rt = sendGoodsBillBusi.mergeToothPlace(rt, otherPlace2.getRt(), otherPlace3.getRt(), otherPlace4.getRt(), otherPlace5.getRt(),otherPlace6.getRt(), false);
			rb = sendGoodsBillBusi.mergeToothPlace(rb, otherPlace2.getRb(), otherPlace3.getRb(), otherPlace4.getRb(), otherPlace5.getRb(),otherPlace6.getRb(), false);
			
			// 除了"上颌"/"下颌"外还有其他牙位时去掉该文字
			if(rt.indexOf("上颌") != -1 && rt.length() > 2 )
			{
				rt = rt.replaceAll("上颌", "");
			}
			if(rb.indexOf("下颌") != -1 && rb.length() > 2)
			{
				rb = rb.replaceAll("下颌", "");
			}
			
			// Every attribute value goes through xmlAttr. Dates are formatted by
			// Tools.changeDateFormatDay.
			xml.append("<bill glideNo='"+xmlAttr(po.getGlideNo())+"' barCode='"+xmlAttr(po.getBarCode())+"' suffererName='"+xmlAttr(po.getSuffererName())+"' clientName='"+xmlAttr(ErpCommon.getClientNameByClientId(dao, po.getClientId()))+"' doctorName='"+xmlAttr(ErpCommon.getLinkmanNameById(dao, po.getDoctorId()))+"' productName='"+xmlAttr(temp)+"' acceptTime='"+xmlAttr(Tools.changeDateFormatDay(po.getAcceptTime()))+"' requestDeliverTime='"+xmlAttr(Tools.changeDateFormatDay(po.getRequestDeliverTime()))+"' boxNumber='"+xmlAttr(po.getBoxNumber())+"' curPathName='"+xmlAttr(curPathName)+"' isUrgent='"+xmlAttr(po.getIsUrgent())+"' isStress='"+xmlAttr(po.getIsStress())+"' billId='"+xmlAttr(po.getBillId())+"' lt='"+xmlAttr(lt)+"' lb='"+xmlAttr(lb)+"' rt='"+xmlAttr(rt)+"' rb='"+xmlAttr(rb)+"'></bill>");
		}
		
		} finally {
			// The session closes even if building fails; in that case the exception propagates and
			// no XML is returned.
			dao.closeSession();
		}
		
		xml.append("</bills>");
		return xml.toString();
	}
}
