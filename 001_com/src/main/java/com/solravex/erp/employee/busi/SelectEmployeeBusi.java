/*
 * Employee business logic: it lists, finds and views employees as EmployeeActionForm objects built
 * from EmployeeBaseInfo rows, and adds an employee together with a linked SysUser in one
 * transaction. The list and find methods get a CutPageBean page from SelectEmployeeDAO or
 * publicDAO and convert each row with po2form. po2form resolves dictionary codes and department
 * names through the same publicDAO, and then the page's data list is replaced by the forms. The
 * type argument decides the row shape: "employee" gives plain entities, and any other value gives
 * employee and user ID pairs. postAdd goes the other way, through form2po.
 */
package com.solravex.erp.employee.busi;

import com.solravex.erp.employee.actionform.EmployeeActionForm;
import com.solravex.erp.employee.dao.SelectEmployeeDAO;
import com.solravex.exception.FindDataException;
import com.solravex.framework.BusiImpl;
import com.solravex.framework.IPublicDAO;
import com.solravex.system.po.EmployeeBaseInfo;
import com.solravex.system.po.SysUser;
import com.solravex.util.Common;
import com.solravex.util.CutPageBean;
import com.solravex.util.Tools;
import com.solravex.util.TransBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 员工业务接口实现
 */
public class SelectEmployeeBusi extends BusiImpl {
	public SelectEmployeeBusi(){}

	/**
	 * 员工列表查询
	 * @param obj
	 * @return
	 * @throws FindDataException
	 */
	public Object getLstByKey(Object obj) throws FindDataException {
		TransBean transBean = (TransBean) obj;
		IPublicDAO publicDAO = createPublicDAO();

		// 获取部门ID
		String deptId = (String) transBean.getBussObj("pKey");
		String type = (String) transBean.getBussObj("type");
		// Matching the top department ID clears the filter, because the DAO queries treat a null
		// department as all departments; a request for the top department therefore lists every
		// active employee.
		if (deptId != null && deptId.equals(Common.getTopDeptId(publicDAO))) {
			deptId = null;
		}

		SelectEmployeeDAO dao = new SelectEmployeeDAO();
		CutPageBean pb = null;
		List<EmployeeActionForm> lst = new ArrayList<EmployeeActionForm>();
		// Only the exact string "employee" selects the plain-entity queries; any other type uses
		// the user-joined queries, whose rows are Object[] {EmployeeBaseInfo, userId}.
		if(type.equals("employee")){
			// isSort chooses between the default priority ordering and the column and direction
			// carried in the TransBean.
			if (!transBean.isSort()) {
				pb = dao.getAllLst(transBean, deptId, publicDAO);
			} else {
				pb = dao.getSortLst(transBean, deptId, publicDAO);
			}
			for (int i = 0; i < pb.getBussDataList().size(); i++) {
				EmployeeActionForm form = this.po2form((EmployeeBaseInfo) pb.getBussDataList().get(i), publicDAO);
				lst.add(form);
			}
		}else{
			// 获取列表
			if (!transBean.isSort()) {
				pb = dao.getUserAllLst(transBean, deptId, publicDAO);
			} else {
				pb = dao.getUserSortLst(transBean, deptId, publicDAO);
			}
			for (int i = 0; i < pb.getBussDataList().size(); i++) {
				// Index 0 is the employee and index 1 the user ID, matching the select order in
				// the joined HQL.
				Object[] temp=(Object[]) pb.getBussDataList().get(i);
				EmployeeActionForm form = this.po2form((EmployeeBaseInfo) temp[0], publicDAO);
				form.setUserId((String)temp[1]);
				lst.add(form);
			}
		}
		// The session is closed only after the conversion loop, since po2form runs its dictionary
		// and department lookups through this publicDAO.
		publicDAO.closeSession();
		// The page keeps its paging data, but its rows become forms instead of entities.
		pb.setBussDataList(lst);
		return pb;
	}

	/**
	 * po 转 form
	 * @param po
	 * @return
	 * @throws FindDataException
	 */
	private EmployeeActionForm po2form(EmployeeBaseInfo po,IPublicDAO publicDAO) throws FindDataException {
		// Copies each field as is and formats the three dates with Tools.changeDateFormatDay. It
		// adds a display name beside each coded field (degree, married, nationality, sex,
		// techTitle) plus the department name; all six lookups go through publicDAO, so its
		// session must still be open.
		EmployeeActionForm form = new EmployeeActionForm();
		form.setAddress(po.getAddress());
		form.setBirthday(Tools.changeDateFormatDay(po.getBirthday()));
		form.setDegree(po.getDegree());
		form.setDegreeStr(Common.getDictNameByCode("degree", po.getDegree(), publicDAO));
		form.setDeptId(po.getDeptId());
		form.setEmail(po.getEmail());
		form.setEmployeeId(po.getEmployeeId());
		form.setEmployeeName(po.getEmployeeName());
		form.setGradSchool(po.getGradSchool());
		form.setGradTime(Tools.changeDateFormatDay(po.getGradTime()));
		form.setJoinTime(Tools.changeDateFormatDay(po.getJoinTime()));
		form.setMarried(po.getMarried());
		form.setMarriedStr(Common.getDictNameByCode("married", po.getMarried(), publicDAO));
		form.setMobilePhone(po.getMobilePhone());
		form.setNationality(po.getNationality());
		form.setNationalityStr(Common.getDictNameByCode("nationality", po.getNationality(), publicDAO));
		form.setNativePlace(po.getNativePlace());
		form.setPhone(po.getPhone());
		form.setPhotoUrl(po.getPhotoUrl());
		form.setPoliticalStatus(po.getPoliticalStatus());
		form.setPriority(po.getPriority());
		form.setRemark(po.getRemark());
		form.setSex(po.getSex());
		form.setSexStr(Common.getDictNameByCode("sex", po.getSex(), publicDAO));
		form.setSpecialty(po.getSpecialty());
		form.setTechTitle(po.getTechTitle());
		form.setTechTitleStr(Common.getDictNameByCode("techTitle", po.getTechTitle(), publicDAO));
		form.setDeptName(Common.getDeptNameByDeptId(po.getDeptId(),publicDAO));
		form.setNumber(po.getNumber());
		return form;
	}

	/**
	 * 新增员工
	 * @describe 同时新增用户信息
	 */
	public Object postAdd(Object obj) throws Exception {
		TransBean transBean = (TransBean)obj;
		// 获取页面传值
		EmployeeActionForm form = (EmployeeActionForm) transBean.getActionForm();
		IPublicDAO publicDAO = createPublicDAO();
		EmployeeBaseInfo po = new EmployeeBaseInfo();
		// form2po leaves employeeId and state unset; the ID comes from the save below.
		form2po(form, po);
		// 默认不删除
		po.setState("0");
		publicDAO.reInit(transBean);
		// Both saves share one transaction: if either throws, the transaction is ended with false
		// and the exception is rethrown; it is ended with true only after both saves return.
		publicDAO.beginTransaction();
		try {
		// 新增员工
		String employeeId = publicDAO.save(po,false);
		// 新增用户
		SysUser user = new SysUser();
		// The new user is tied to the employee by the ID returned from the first save, and starts
		// with isLock "1", state "0", a placeholder account name and an empty password.
		user.setEmployeeId(employeeId);
		user.setIsLock("1");
		user.setState("0");
		user.setUserAccount("未分配");
		user.setUserPassword("");
		publicDAO.save(user,false);
		} catch (Exception e) {
			publicDAO.endTransaction(false);
			throw e;
		}
		publicDAO.endTransaction(true);
		return null;
	}

	public Object getViewByKey(Object obj) throws FindDataException{
		TransBean transBean = (TransBean) obj;
		EmployeeActionForm form = new EmployeeActionForm();
		IPublicDAO publicDAO=createPublicDAO();
		// This method opens its own session and closes it in finally, so the session is closed
		// even when findByKey or po2form throws.
		publicDAO.createSession();
		try {
			// The business object's string form is used as the employee's primary key.
			EmployeeBaseInfo po = (EmployeeBaseInfo) publicDAO.findByKey(EmployeeBaseInfo.class,transBean.getBussObj().toString(),false);
			form=this.po2form(po, publicDAO);
		} finally {
			publicDAO.closeSession();
		}
		return form;

	}

	public void delByKey(Object obj) throws FindDataException {
	}

	public void postUpdate(Object obj) throws Exception {
	}

	public Object toAdd(TransBean transBean) throws FindDataException {
		return new EmployeeActionForm();
	}

	public Object toUpdate(Object obj) throws FindDataException{
		return new EmployeeActionForm();
	}

	/**
	 * 员工总查询
	 * @param transBean 业务对象为查询语句
	 * @param type  "employee"时只查员工,否则同时查用户ID
	 */
	public Object postFind(TransBean transBean,String type) throws FindDataException, ClassNotFoundException {
		IPublicDAO publicDAO = createPublicDAO();
		publicDAO.createSession();
		publicDAO.reInit(transBean);
		// The business object is the full query text; for any type other than "employee" it must
		// select an employee and a user ID per row, as the second loop expects.
		CutPageBean pb = publicDAO.findCutPage(transBean.getBussObj().toString(), false);
		List<EmployeeActionForm> lst= new ArrayList<EmployeeActionForm>();
		if(type.equals("employee")){
			for(int i=0; i < pb.getBussDataList().size(); i++) {
				EmployeeActionForm form=this.po2form((EmployeeBaseInfo) pb.getBussDataList().get(i),publicDAO);
	        	lst.add(form);
	        }
		}else{
			for(int i=0; i < pb.getBussDataList().size(); i++) {
				Object[] temp=(Object[]) pb.getBussDataList().get(i);
				EmployeeActionForm form = this.po2form((EmployeeBaseInfo) temp[0],publicDAO);
				form.setUserId((String)temp[1]);
				lst.add(form);
			}
		}
		// Closed after the loops because po2form still queries through this publicDAO.
		publicDAO.closeSession();
		pb.setBussDataList(lst);
		return pb;
	}

	/**
	 * form 转 po
	 * @param form
	 * @param po
	 * @return
	 * @throws Exception
	 */
	private EmployeeBaseInfo form2po(EmployeeActionForm form,EmployeeBaseInfo po) throws Exception {
		// Copies the editable fields back, turning date strings into dates with
		// Tools.stringToDate. employeeId and state are not touched here, and the display-name
		// fields that po2form fills are not read.
		po.setAddress(form.getAddress());
		po.setBirthday(Tools.stringToDate(form.getBirthday()));
		po.setDegree(form.getDegree());
		po.setDeptId(form.getDeptId());
		po.setEmail(form.getEmail());
		po.setEmployeeName(form.getEmployeeName());
		po.setGradSchool(form.getGradSchool());
		po.setGradTime(Tools.stringToDate(form.getGradTime()));
		po.setJoinTime(Tools.stringToDate(form.getJoinTime()));
		po.setMarried(form.getMarried());
		po.setMobilePhone(form.getMobilePhone());
		po.setNationality(form.getNationality());
		po.setNativePlace(form.getNativePlace());
		po.setPhone(form.getPhone());
		po.setPhotoUrl(form.getPhotoUrl());
		po.setPoliticalStatus(form.getPoliticalStatus());
		po.setPriority(form.getPriority());
		po.setRemark(form.getRemark());
		po.setSex(form.getSex());
		po.setSpecialty(form.getSpecialty());
		po.setTechTitle(form.getTechTitle());
		po.setNumber(form.getNumber());
		return po;
	}

	public Object toFind() throws FindDataException {
		// Finding starts from the same empty form as adding.
		return this.toAdd(null);
	}

	public Object toPrint(Object object) throws FindDataException , Exception{
		// Printing shows the same data as viewing one employee.
		return this.getViewByKey(object);
	}
}
