/*
 * Business layer for work process records: each process row is stored with linked worker rows
 * (WorkCraftUser), linked QC inspector rows (WorkQcUser) and free-text exception rows
 * (WorkException), all keyed by the process id. Reads open a session, turn each stored WorkProcess
 * into a WorkProcessActionForm through po2form, add user names looked up one id at a time, and
 * close the session. Writes open a transaction, fill the entity through form2po, and add or
 * replace the linked rows inside that same transaction. The to* methods prepare forms for the add
 * and edit pages with department, user, exception and QC template lists.
 */
package com.solravex.erp.work.busi;

import com.solravex.erp.qc.po.QcInspTemplate;
import com.solravex.erp.util.WorkCommon;
import com.solravex.erp.work.actionform.WorkProcessActionForm;
import com.solravex.erp.work.dao.WorkProcessDAO;
import com.solravex.erp.work.po.WorkCraftUser;
import com.solravex.erp.work.po.WorkException;
import com.solravex.erp.work.po.WorkProcess;
import com.solravex.erp.work.po.WorkQcUser;
import com.solravex.exception.AddDataException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.BusiImpl;
import com.solravex.framework.IPublicDAO;
import com.solravex.util.Common;
import com.solravex.util.CutPageBean;
import com.solravex.util.TransBean;

import java.util.ArrayList;
import java.util.List;

import org.apache.struts.util.LabelValueBean;

public class WorkProcessBusi extends BusiImpl {

	@Override
	public Object getLstByKey(Object transObj) throws FindDataException {
		TransBean trans = (TransBean) transObj;
		// getAllLst receives the whole request bean, so any filtering it applies comes from trans;
		// the raw entity rows it returns are replaced below by forms.
		WorkProcessDAO dao_process = new WorkProcessDAO();
		IPublicDAO dao = createPublicDAO();
		dao.createSession();
		CutPageBean cpb = new CutPageBean();
		cpb.setBussDataList(dao_process.getAllLst(trans, dao));
		List<WorkProcessActionForm> list_result = new ArrayList<WorkProcessActionForm>();
		// One open session serves every lookup in this loop: per process there are two link
		// queries plus one name lookup per linked user, so n processes with m links in total cost
		// about 2n + m extra calls.
		for (int i = 0; i < cpb.getBussDataList().size(); i++) {
			WorkProcessActionForm af = this.po2form((WorkProcess)cpb.getBussDataList().get(i), dao);
			// 关联的人员
			List<?> list = dao_process.getSelectedUserList(af.getProcessId(), dao);
			// Names are joined with a trailing space, e.g. two workers named A and B give "A B ";
			// a process with no links gets an empty string.
			StringBuffer sb = new StringBuffer();
			for(int k=0; k<list.size(); k++){
				WorkCraftUser temp = (WorkCraftUser)list.get(k);
				sb.append(Common.getUserNameByUserId(temp.getUserId(), dao)).append(" ");
			}
			af.setUsersStr(sb.toString());
			// 关联的质检人员
			List<?> qcList = dao_process.getSelectedQcUserList(af.getProcessId(), dao);
			StringBuffer qcBuff = new StringBuffer();
			for(int k=0; k<qcList.size(); k++){
				WorkQcUser temp = (WorkQcUser)qcList.get(k);
				qcBuff.append(Common.getUserNameByUserId(temp.getUserId(), dao)).append(" ");
			}
			af.setQcUsersStr(qcBuff.toString());
			list_result.add(af);
		}
		// The page bean now carries forms instead of WorkProcess entities, so callers must cast
		// its items to WorkProcessActionForm.
		cpb.setBussDataList(list_result);
		dao.closeSession();
		return cpb;
	}
	
	/**
	 * Copies the stored fields onto a new form and resolves two display names through the caller's
	 * open session: the department name from deptId, and the QC template name only when
	 * qcTemplateId is neither null nor empty, so processes without a template keep a null template
	 * name.
	 */
	private WorkProcessActionForm po2form(WorkProcess po, IPublicDAO dao) throws FindDataException{
		WorkProcessActionForm af = new WorkProcessActionForm();
		af.setOrderNum(String.valueOf(po.getOrderNum()));
		af.setProcessId(po.getProcessId());
		af.setProcessName(po.getProcessName());
		af.setDeptId(po.getDeptId());
		af.setDeptStr(Common.getDeptNameByDeptId(po.getDeptId(), dao));
		af.setStandard(po.getStandard());
		af.setIsWorkAmount(po.getIsWorkAmount());
		af.setScanType(po.getScanType());
		af.setComputeMode(po.getComputeMode());
		af.setQcTemplateId(po.getQcTemplateId());
		if(po.getQcTemplateId()!=null && !po.getQcTemplateId().equals("")){
			QcInspTemplate temp = (QcInspTemplate)dao.findByKey(QcInspTemplate.class, po.getQcTemplateId(), false);
			af.setQcTemplateName(temp.getTemplateName());
		}
		af.setIsQcProcess(po.getIsQcProcess());
		return af;
	}

	@SuppressWarnings("unchecked")
	@Override
	public Object getViewByKey(Object transObj) throws FindDataException {
		TransBean trans = (TransBean) transObj;
		String processId = (String) trans.getBussObj();
		IPublicDAO dao = createPublicDAO();
		dao.createSession();
		// bussObj must be the process id as a String; the view adds the exception list on top of
		// what the list page shows.
		WorkProcess po = (WorkProcess)dao.findByKey(WorkProcess.class, processId, false);
		WorkProcessActionForm af = this.po2form(po, dao);
		
		// 关联的人员
		List<?> list = new WorkProcessDAO().getSelectedUserList(af.getProcessId(), dao);
		StringBuffer sb = new StringBuffer();
		for(int k=0; k<list.size(); k++){
			WorkCraftUser temp = (WorkCraftUser)list.get(k);
			sb.append(Common.getUserNameByUserId(temp.getUserId(), dao)).append(" ");
		}
		af.setUsersStr(sb.toString());
		
		// 关联的质检人员
		List<?> qcList = new WorkProcessDAO().getSelectedQcUserList(af.getProcessId(), dao);
		StringBuffer qcBuff = new StringBuffer();
		for(int k=0; k<qcList.size(); k++){
			WorkQcUser temp = (WorkQcUser)qcList.get(k);
			qcBuff.append(Common.getUserNameByUserId(temp.getUserId(), dao)).append(" ");
		}
		af.setQcUsersStr(qcBuff.toString());
		
		// 该工序常见的异常现象
		af.setExceptionList(WorkCommon.getExceptionListByProcessId(po.getProcessId(), dao));
		
		dao.closeSession();
		return af;
	}

	@Override
	public Object postAdd(Object transObj) throws AddDataException {
		TransBean trans = (TransBean) transObj;
		WorkProcessActionForm af = (WorkProcessActionForm) trans.getActionForm();
		WorkProcess po_process = new WorkProcess();
		this.form2po(af, po_process);
		IPublicDAO dao = createPublicDAO();
		dao.beginTransaction();
		// save returns the key of the new process, and every link row below needs it, so the
		// process has to be saved first.
		String processId = dao.save(po_process, false);
		// Each array entry becomes its own row; a null or empty array adds none, and a repeated
		// user id yields a repeated row.
		if(af.getUsers()!=null && af.getUsers().length>0){
			for(int i=0; i<af.getUsers().length; i++){
				WorkCraftUser temp = new WorkCraftUser();
				temp.setProcessId(processId);
				temp.setUserId(af.getUsers()[i]);
				dao.save(temp, false);
			}
		}
		if(af.getQcUsers()!=null && af.getQcUsers().length>0){
			for(int i=0; i<af.getQcUsers().length; i++){
				WorkQcUser temp = new WorkQcUser();
				temp.setProcessId(processId);
				temp.setUserId(af.getQcUsers()[i]);
				dao.save(temp, false);
			}
		}
		if(af.getExceptions()!=null && af.getExceptions().length>0){
			for(int i=0; i<af.getExceptions().length; i++){
				WorkException temp = new WorkException();
				temp.setProcessId(processId);
				temp.setRemark(af.getExceptions()[i]);
				dao.save(temp, false);
			}
		}
		// The process and all its link rows go through one transaction, ended once with true.
		dao.endTransaction(true);
		return null;
	}

	@Override
	public void delByKey(Object transObj) throws DeleteDataException,
			FindDataException {
		// Deletion here is logical: each process keeps its row with state set to "1", while its
		// worker and QC links are removed; its exception rows are not touched.
		WorkProcessDAO dao_process = new WorkProcessDAO();

		TransBean trans = (TransBean) transObj;
		// A null key array returns before any transaction is opened.
		if (trans.getBussObj() == null) {
			return;
		}
		IPublicDAO dao = createPublicDAO();
		dao.beginTransaction();
		// bussObj must be a String[] of process ids, and all of them are handled in one
		// transaction.
		String keys[] = (String[]) trans.getBussObj();
		for (int i = 0; i < keys.length; i++) {
			WorkProcess po = (WorkProcess)dao.findByKey(WorkProcess.class, keys[i], false);
			po.setState("1");
			dao_process.delUsersByProcessId(po.getProcessId(), dao); // 删除关联的员工
			dao_process.delQcUsersByProcessId(po.getProcessId(), dao); // 删除关联的质检员
		}
		dao.endTransaction(true);
	}

	@Override
	public void postUpdate(Object transObj) throws FindDataException, UpdateDataException,
			DeleteDataException, AddDataException {
		// Edits replace rather than merge: worker, QC and exception links are all deleted and
		// recreated from the form, so a form with no users leaves the process with none.
		TransBean trans = (TransBean) transObj;
		WorkProcessActionForm af = (WorkProcessActionForm) trans.getActionForm();
		// The order number is parsed before the transaction opens, so a bad value leaves nothing open.
		Integer.parseInt(af.getOrderNum());
		IPublicDAO dao = createPublicDAO();
		dao.beginTransaction();
		WorkProcess po = (WorkProcess)dao.findByKey(WorkProcess.class, af.getProcessId(), false);
		// form2po also writes state "0", so updating a process that delByKey marked "1" sets it
		// back to "0".
		this.form2po(af, po);
		
		WorkProcessDAO dao_process = new WorkProcessDAO();
		// Old links must be deleted before the new ones are saved; otherwise the old and new rows
		// would both remain.
		dao_process.delUsersByProcessId(po.getProcessId(), dao);
		dao_process.delQcUsersByProcessId(po.getProcessId(), dao);
		if(af.getUsers()!=null && af.getUsers().length>0){
			for(int i=0; i<af.getUsers().length; i++){
				WorkCraftUser temp = new WorkCraftUser();
				temp.setProcessId(po.getProcessId());
				temp.setUserId(af.getUsers()[i]);
				dao.save(temp, false);
			}
		}
		if(af.getQcUsers()!=null && af.getQcUsers().length>0){
			for(int i=0; i<af.getQcUsers().length; i++){
				WorkQcUser temp = new WorkQcUser();
				temp.setProcessId(po.getProcessId());
				temp.setUserId(af.getQcUsers()[i]);
				dao.save(temp, false);
			}
		}
		
		// 先删除已有的异常现象，再添加填写的项
		dao_process.delExceptionByProcessId(po.getProcessId(), dao);
		if(af.getExceptions()!=null && af.getExceptions().length>0){
			for(int i=0; i<af.getExceptions().length; i++){
				WorkException temp = new WorkException();
				temp.setProcessId(po.getProcessId());
				temp.setRemark(af.getExceptions()[i]);
				dao.save(temp, false);
			}
		}
		
		dao.endTransaction(true);
	}
	
	/**
	 * Fills defaults for blank choices: scanType "2", computeMode "1", isWorkAmount "0".
	 * isQcProcess is "1" only for the exact string "1", so e.g. "true" or null becomes "0". state
	 * is always written as "0", and qcTemplateId is copied as is, an empty string included.
	 */
	private void form2po(WorkProcessActionForm af, WorkProcess po){
		// Integer.parseInt throws NumberFormatException on null or non-numeric text such as "1a".
		po.setOrderNum(Integer.parseInt(af.getOrderNum()));
		po.setProcessName(af.getProcessName());
		po.setDeptId(af.getDeptId());
		po.setStandard(af.getStandard());
		po.setScanType(af.getScanType());
		// Blank means null or the empty string only; a value of " " is kept as it is.
		if(af.getScanType()==null || af.getScanType().equals("")){
			po.setScanType("2");
		}
		po.setComputeMode(af.getComputeMode());
		if(af.getComputeMode()==null || af.getComputeMode().equals("")){
			po.setComputeMode("1");
		}
		if (af.getIsWorkAmount() != null && !af.getIsWorkAmount().equals("")) {
			po.setIsWorkAmount(af.getIsWorkAmount());
		} else {
			po.setIsWorkAmount("0");
		}
		po.setQcTemplateId(af.getQcTemplateId());
		if (af.getIsQcProcess() != null && af.getIsQcProcess().equals("1")) {
			po.setIsQcProcess("1");
		} else {
			po.setIsQcProcess("0");
		}
		po.setState("0");
	}

	/**
	 * Generic search path: reInit loads the request into the DAO before the session opens, and
	 * findCutPage takes the business object as text. Unlike getLstByKey, the resulting forms carry
	 * no user name strings.
	 */
	public Object postFind(TransBean transBean) throws FindDataException,
			ClassNotFoundException {
		IPublicDAO publicDAO = this.createPublicDAO();
		publicDAO.reInit(transBean);
		publicDAO.createSession();
		CutPageBean cpb = publicDAO.findCutPage(transBean.getBussObj()
				.toString(), false);
		List<WorkProcessActionForm> list = new ArrayList<WorkProcessActionForm>();
		for (int i = 0; i < cpb.getBussDataList().size(); i++) {
			WorkProcessActionForm af = this.po2form(
					(WorkProcess)cpb.getBussDataList().get(i), publicDAO);
			list.add(af);
		}
		cpb.setBussDataList(list);
		publicDAO.closeSession();
		return cpb;
	}
	
	@Override
	public Object toAdd(TransBean trans) throws FindDataException {
		WorkProcessActionForm af = new WorkProcessActionForm();
		IPublicDAO dao = createPublicDAO();
		dao.createSession();
		
		List<LabelValueBean> deptList = Common.getDeptList(dao, true);
		// An extra first entry with value "0" is inserted ahead of the real departments.
		deptList.add(0, new LabelValueBean("\u8bf7\u9009\u62e9", "0"));
		af.setDept_datadict(deptList);
		
		af.setScanType("2");
		af.setComputeMode("1");
		af.setUserList(new ArrayList<LabelValueBean>());
		af.setQcUserList(new ArrayList<LabelValueBean>());
		af.setExceptionList(new ArrayList<>());
		
		// 可选用的检验模板
		af.setQcTemplateList(new WorkProcessDAO().getQcTemplateList(dao));
		
		dao.closeSession();
		return af;
	}

	@Override
	public Object toUpdate(Object transObj) throws FindDataException {
		TransBean trans = (TransBean) transObj;
		String processId = (String) trans.getBussObj();
		IPublicDAO dao = createPublicDAO();
		dao.createSession();
		WorkProcess po = (WorkProcess)dao.findByKey(WorkProcess.class, processId, false);
		WorkProcessActionForm af = this.po2form(po, dao);
		
		// 部门下拉框
		List<LabelValueBean> deptList = Common.getDeptList(dao, true);
		deptList.add(0, new LabelValueBean("\u8bf7\u9009\u62e9", "0"));
		af.setDept_datadict(deptList);
		
		// 能做这项工序的员工
		List<?> list = new WorkProcessDAO().getSelectedUserList(af.getProcessId(), dao);
		List<LabelValueBean> selected_list = new ArrayList<LabelValueBean>();
		for(int k=0; k<list.size(); k++){
			WorkCraftUser temp = (WorkCraftUser)list.get(k);
			LabelValueBean bean = new LabelValueBean(Common.getUserNameByUserId(temp.getUserId(), dao), temp.getUserId());
			selected_list.add(bean);
		}
		af.setUserList(selected_list);
		
		// 这个工序的质检员
		List<?> qcList = new WorkProcessDAO().getSelectedQcUserList(af.getProcessId(), dao);
		List<LabelValueBean> qcUserList = new ArrayList<LabelValueBean>();
		for(int k=0; k<qcList.size(); k++){
			WorkQcUser temp = (WorkQcUser)qcList.get(k);
			LabelValueBean bean = new LabelValueBean(Common.getUserNameByUserId(temp.getUserId(), dao), temp.getUserId());
			qcUserList.add(bean);
		}
		af.setQcUserList(qcUserList);
		
		// 该工序常见的异常现象
		af.setExceptionList(WorkCommon.getExceptionListByProcessId(po.getProcessId(), dao));
		
		// 可选用的检验模板
		af.setQcTemplateList(new WorkProcessDAO().getQcTemplateList(dao));
		
		dao.closeSession();
		return af;
	}

	@Override
	public Object toFind() throws FindDataException {
		return null;
	}

	@Override
	public Object toPrint(Object arg0) throws FindDataException, Exception {
		return null;
	}
	
	/**
	 * The return depends on the case: an empty list for a null or empty id (no session is opened),
	 * a list of name/id pairs when links exist, and null when the process has no linked workers,
	 * so callers must handle both empty and null.
	 */
	public Object getProcessUsers(String processId) throws FindDataException {
		List<LabelValueBean> selectedList = new ArrayList<LabelValueBean>();
		if (processId == null || processId.equals(""))
			return selectedList;
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		List<?> list = new WorkProcessDAO().getSelectedUserList(processId, dao);
		if (list.size() > 0) { // 有员工
			for (int i = 0; i < list.size(); i++) {
				WorkCraftUser temp = (WorkCraftUser) list.get(i);
				LabelValueBean bean = new LabelValueBean(Common
						.getUserNameByUserId(temp.getUserId(), dao), temp
						.getUserId());
				selectedList.add(bean);
			}
			dao.closeSession();
			return selectedList;
		} else {
			dao.closeSession();
			return null;
		}
	}
	
	/**
	 * Same contract as getProcessUsers, reading the QC inspector links instead.
	 */
	public Object getProcessQcUsers(String processId) throws FindDataException {
		List<LabelValueBean> selectedList = new ArrayList<LabelValueBean>();
		if (processId == null || processId.equals(""))
			return selectedList;
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		List<?> list = new WorkProcessDAO().getSelectedQcUserList(processId, dao);
		if (list.size() > 0) { // 有员工
			for (int i = 0; i < list.size(); i++) {
				WorkQcUser temp = (WorkQcUser) list.get(i);
				LabelValueBean bean = new LabelValueBean(Common
						.getUserNameByUserId(temp.getUserId(), dao), temp
						.getUserId());
				selectedList.add(bean);
			}
			dao.closeSession();
			return selectedList;
		} else {
			dao.closeSession();
			return null;
		}
	}

}
