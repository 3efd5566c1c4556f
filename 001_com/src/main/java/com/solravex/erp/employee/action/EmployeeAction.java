/*
 * Acts as the controller for the employee screens. setDelegate hands PublicMainControl a fresh
 * EmployeeDelegate, and doOther routes the extra operations named by the request parameter "act":
 * dimission, reRetain, checkNumber and toExcel. Most branches return a page mark ("view" or
 * "excel"), and any other code gets "error". The checkNumber branch is different: it writes the
 * delegate's answer straight into the response body.
 */
package com.solravex.erp.employee.action;

import com.solravex.erp.employee.delegate.EmployeeDelegate;
import com.solravex.framework.PublicMainControl;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 员工信息Action类
 */
public class EmployeeAction extends PublicMainControl
{
	/**
	 * 创建Delegate
	 */
	protected Object setDelegate() throws Exception
	{
		return new EmployeeDelegate();
	}

	/**
	 * 处理其他方法，操作代码取自请求参数act
	 * @return 下一页标记 如："view"
	 */
	protected String doOther(HttpServletRequest request, HttpServletResponse response, Object delegate) throws Exception 
	{
		// The "act" parameter must be present, because equals is called directly on the value
		// getParameter returns.
		if (request.getParameter("act").equals("dimission"))
		{
			// 处理离职操作
			((EmployeeDelegate) delegate).dimission();

			return "view";

		}

		if (request.getParameter("act").equals("reRetain"))
		{
			// 处理恢复在职操作
			((EmployeeDelegate) delegate).reRetain();

			return "view";

		}

		if (request.getParameter("act").equals("checkNumber"))
		{
			// 是否有该员工号
			String isExist = ((EmployeeDelegate) delegate).checkedValue(); 
			
			// The content type is set before getWriter is called, so the header is in place when
			// the answer is written.
			response.setContentType("text/xml");
			
			try
			{
				response.getWriter().print(isExist);
			}
			
			catch (IOException e)
			{
				e.printStackTrace();
			}
			
			// Returns null instead of a page mark, because this branch has already written the
			// response body itself.
			return null;

		}

		if (request.getParameter("act").equals("toExcel"))
		{
			// excel处理
			((EmployeeDelegate) delegate).toExcel();

			return "excel";

		}
		
		
		// 未知操作
		return "error";
	}
}
