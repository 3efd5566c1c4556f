/*
 * Connects the employee selection screen to PublicMainControl by supplying a
 * SelectEmployeeDelegate. doOther answers every act code with "error".
 */
package com.solravex.erp.employee.action;

import com.solravex.erp.employee.delegate.SelectEmployeeDelegate;
import com.solravex.framework.PublicMainControl;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 功能：员工选择
 */
public class SelectEmployeeAction extends PublicMainControl
{
	/**
	 * 创建Delegate
	 */
	protected Object setDelegate() throws Exception
	{
		return new SelectEmployeeDelegate();
	}

	/**
	 * 处理其他方法，无其他操作
	 * @return 下一页标记 "error"
	 */
	protected String doOther(HttpServletRequest request, HttpServletResponse response, Object delegate) throws Exception 
	{
		return "error";
	}
}
