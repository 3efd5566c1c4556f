/*
 * Supports the login flow. Credential and lock checks go to LoginDAO through a public DAO from
 * BusiImpl. After a successful login, a UserSessionForm is filled from one account query plus the
 * user's function and role maps, all read in one shared session. The class also writes login log
 * records and reads the login type from the shared StaticConfig.applicationConfig map. It
 * registers the software by matching an entered code against one regenerated on this machine, then
 * updating both the stored config and the static flags. The CRUD hooks are empty.
 */
package com.solravex.system.busi;

import com.solravex.exception.AddDataException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.BusiImpl;
import com.solravex.framework.IPublicDAO;
import com.solravex.system.actionform.UserSessionForm;
import com.solravex.system.dao.LoginDAO;
import com.solravex.system.po.SysLoginLog;
import com.solravex.util.Common;
import com.solravex.util.HardInfo;
import com.solravex.util.StaticConfig;
import com.solravex.util.Tools;
import com.solravex.util.TransBean;

import java.text.ParseException;
import java.util.HashMap;
import java.util.List;

public class LoginBusi extends BusiImpl {
	/**
	 * 判断用户登录是否成功
	 * @param account	用户帐号
	 * @param password	用户密码
	 * @return 登录结果：true登录成功，false登录失败
	 * @throws FindDataException
	 */
	public boolean checkLogin(String account, String password)throws FindDataException{
		return new LoginDAO().checkLogin(account, password, this.createPublicDAO());
	}
	
	/**
	 * 根据用户帐号加载用户session配置信息，在session中加载的信息如下： 
	 * 家族编码、用户id、用户工号、用户姓名、业务部门id、业务部门
	 * 名称、用户账号、用户密码、公司名称、价格显示标志、用户操作权限、用户角色
	 * @param account	用户登录帐号
	 * @throws FindDataException
	 */
	public UserSessionForm loadingSessionForm(String account) throws FindDataException {
		UserSessionForm sessionForm = new UserSessionForm();
		LoginDAO loginDao = new LoginDAO();
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		// When no row is found, infoMap is null and the form keeps its defaults, yet the power and
		// role lookups below still run with whatever getUserId returns.
		HashMap infoMap = loginDao.findSessionInfoWithAccount(account,dao); //查出用户设置的参数信息
		if(infoMap!=null){
		    sessionForm.setDeptId((String)infoMap.get("departmentId")); //业务部门ID
		    sessionForm.setEmployeeId((String)infoMap.get("employeeId")); //用户工号
		    sessionForm.setEmployeeName((String)infoMap.get("employeeName")); //用户姓名
		    sessionForm.setOrgCode((String)infoMap.get("orgCode")); //家族编码
		    sessionForm.setUserId((String)infoMap.get("userId")); //用户ID
		    sessionForm.setDeptName((String)infoMap.get("deptmentName")); //业务部门姓名
		    sessionForm.setAccount((String)infoMap.get("userAccount")); //用户登录账号
		    sessionForm.setPassword((String)infoMap.get("userPassword")); //用户登录密码
		    sessionForm.setCompanyName((String)infoMap.get("companyName"));//公司名称
			// A missing, empty or "1" flag shows prices and any other value hides them, so price
			// display is on unless explicitly switched off.
			if (infoMap.get("isShowPrice")==null || infoMap.get("isShowPrice").equals("")
					|| infoMap.get("isShowPrice").equals("1")) {
				sessionForm.setIsShowPrice(true);
			}else{
				sessionForm.setIsShowPrice(false);
			}
		}
	    
		/*加载用户操作权限*/
		HashMap powerMap = loginDao.getUserFuncData(sessionForm.getUserId(), dao);
		sessionForm.setPowerMap(powerMap);
		
		/*加载用户拥有的角色*/
		HashMap roleMap = loginDao.getUserRoles(sessionForm.getUserId(), dao);
		sessionForm.setRoleMap(roleMap);

		// Closed only after all three lookups, because the account, function and role queries
		// share this one session.
		dao.closeSession();

		return sessionForm;
	}
	
	/**
	 * 获取系统登录类型
	 */
	public String getApplicationLoginType() {
		// Stays null when the configuration has no loginType entry.
		String loginType = null;
		HashMap appliMap = StaticConfig.applicationConfig;
		if(appliMap.get("loginType")!=null){
			loginType = (String) appliMap.get("loginType");
		}
		return loginType;
	}
	
	/**
	 * Saves one SysLoginLog stamped with Tools.getCurrentTime(). Returns true only when userId is
	 * non-null and save returns a non-null value, so a null userId writes nothing and yields
	 * false.
	 */
	public boolean insertLoginLog(String userId) throws AddDataException, ParseException{
		boolean result = false;
		IPublicDAO dao = this.createPublicDAO();
		if(userId!=null){
			SysLoginLog log = new SysLoginLog();
			log.setUserId(userId);
			log.setLogDate(Tools.getCurrentTime());
			Object valLog = dao.save(log, true);
			if(valLog!=null){
				result = true;
			}
		}
		return result;
	}

	public Object getLstByKey(Object obj) throws FindDataException {
		return null;
	}

	public Object postAdd(Object obj) throws AddDataException {
		return null;
	}

	public Object getViewByKey(Object obj) throws FindDataException {
		return null;
	}

	public void delByKey(Object obj) throws FindDataException,
			DeleteDataException {
	}

	public Object toAdd(TransBean bean) {
		return null;
	}

	public Object toUpdate(Object obj) {
		return null;
	}

	public void postUpdate(Object obj) throws UpdateDataException,
			FindDataException {
	}

	public Object toFind() throws FindDataException {
		return null;
	}

	public Object toPrint(Object object) throws FindDataException, Exception {
		return null;
	}

	/**
	 * 检测用户名是否被锁定
	 * @param account	用户名
	 * @return 返回true表示被锁定，返回false表示正常可以登录
	 * @throws FindDataException
	 */
	public boolean checkAccount(String account) throws FindDataException {
		// Only the first element of the result is examined and compared with the string "1". An
		// empty list, a null element or any other value counts as not locked.
		IPublicDAO dao = this.createPublicDAO();
		List list = new LoginDAO().findUserByAccount(account, dao);
		if(list.size()>0){
			Object isLock = list.get(0);
			if(isLock!=null && isLock.equals("1")){		// 表示锁定用户
				return true;
			}else{
				return false;
			}
		}else{
			return false;
		}
	}

	/** 软件注册
	 * @param machineSerialNo	机器码
	 * @param regeditNo	注册码
	 * @param userCount	最大用户数
	 * @return	true表示注册成功，false注册失败
	 * @throws FindDataException
	 * @throws AddDataException
	 */
	public boolean softRegedit(String machineSerialNo, String regeditNo,
			String userCount) throws FindDataException, AddDataException {
		// The expected code is derived from this machine's own serial and the given user count, so
		// a code matches only that user count on this machine. The passed machineSerialNo only has
		// to be non-empty.
		String m = HardInfo.getMachineSerialNo(); //获取机器码
		String rightRegeditNo = HardInfo.getRegeditNo(m, userCount); //重新生成注册码并和输入的注册码比较
		// Any empty input, a user count that Tools.isInteger rejects, or a code mismatch returns
		// false before anything is written.
		if(machineSerialNo == null || machineSerialNo.equals("")
				|| regeditNo == null || regeditNo.equals("") || !Tools.isInteger(userCount)
				|| !regeditNo.equals(rightRegeditNo)){
			return false;
		}else{
			IPublicDAO dao = this.createPublicDAO();
			// Both config values are written in one transaction, committed by
			// endTransaction(true).
			dao.beginTransaction();
			Common.setConfig("regeditNo", rightRegeditNo, dao); //设置注册码
			Common.setConfig("userCount", userCount, dao); //设置用户数量
			dao.endTransaction(true);
			// The static fields are set only after the commit, so the running application treats
			// itself as registered at once without rereading the config. userCount already passed
			// Tools.isInteger above.
			StaticConfig.regeditNo = regeditNo; //设置注册码到静态类
			StaticConfig.userCount = Integer.parseInt(userCount); //设置用户数到静态类
			StaticConfig.isRegedit = true; //设置注册标志为已注册
			StaticConfig.isRegular = true; //设置是否到期标志为未到期
			return true;
		}
	}
}
