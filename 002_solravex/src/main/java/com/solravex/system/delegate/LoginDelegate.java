/*
 * Login-side delegate: each public method creates a new LoginBusi and returns its result. The
 * first four store that instance in the loginBusi field, so the field holds only the last one
 * made. softRegedit also puts the registration outcome and the current StaticConfig values into
 * the request. checkExistDoOther runs a configured extra method by reflection.
 */
package com.solravex.system.delegate;

import com.solravex.exception.AddDataException;
import com.solravex.exception.FindDataException;
import com.solravex.system.actionform.UserSessionForm;
import com.solravex.system.busi.LoginBusi;
import com.solravex.util.ObjectRelationBean;
import com.solravex.util.StaticConfig;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.ParseException;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.util.LabelValueBean;

/** 登陆管理与控制层。
 */
public class LoginDelegate
{
	private LoginBusi loginBusi;

	/** 登录检测。
	 * @param account 用户帐号。
	 * @param password 用户密码。
	 * @return boolean true 帐号密码正确。
	 * @throws FindDataException
	 */
	public boolean checkLogin(String account,String password)throws FindDataException
	{
		boolean result = false;
		loginBusi = new LoginBusi();
		result = loginBusi.checkLogin(account,password);
		return result;
	}
	/**
	 * 加载用户登陆时所需的用户签到表单。
	 * @param account 用户帐号。
	 * @return UserSessionForm 签到用户表单信息。
	 * @throws FindDataException
	 */
	public UserSessionForm loadingSessionForm(String account)throws FindDataException
	{
		UserSessionForm sessionForm = null;
		loginBusi = new LoginBusi();
		sessionForm = loginBusi.loadingSessionForm(account);
		return sessionForm;
	}
	/**
	 * 获取应用程序登陆方式。
	 * @return 登陆方式。
	 */
	public String getApplicationLoginType()
	{
		String loginType = null;
		loginBusi = new LoginBusi();
		loginType = loginBusi.getApplicationLoginType();
		return loginType;
	}
	/**
	 * 插入登陆日志信息。
	 * @param userId 用户ID。
	 * @return boolean true 插入成功。
	 * @throws AddDataException
	 */
	public boolean insertLoginLog(String userId)throws AddDataException,ParseException
	{
		boolean result = false;
		loginBusi = new LoginBusi();
		result = loginBusi.insertLoginLog(userId);
		return result;
	}
	/**通过反射执行labelBean中配置的额外方法。
	 * @param request 当前请求。
	 * @param objectBean 其alertInfo决定是否需要提示用户。
	 * @param labelBean
	 * label: 要执行方法所在类的全路径<br>
	 * value: 要执行的方法名（参数为HttpServletRequest、ObjectRelationBean、boolean）<br>
	 */
	private void checkExistDoOther(HttpServletRequest request,ObjectRelationBean objectBean,LabelValueBean labelBean)
	{
		boolean alertInfo = false;//是否需要提示
		// Case-insensitive: "TRUE" or "True" enable the alert; any other text leaves it false.
		if(objectBean.getAlertInfo().toLowerCase().equals("true"))
		{
			alertInfo=true;
		}
		Class obj=null; 
		Method method=null;
		try 
		{
			//获得要执行方法所在类的class				
			obj=Class.forName(labelBean.getLabel());
		}
		catch(ClassNotFoundException e)
		{
			// The lookup failure is only printed; the method does not throw here.
			System.out.println("错误！进行额外操作时找不到类，请注意配置全路径！");
		}	
		try
		{
			//根据类域方法名获得要执行的反射方法
			method=obj.getDeclaredMethod(labelBean.getValue(),HttpServletRequest.class,ObjectRelationBean.class,boolean.class);		
		}
		catch(SecurityException e)
		{
			System.out.println("错误！进行额外操作时找不到方法！");
		} 
		catch (NoSuchMethodException e)
		{
			System.out.println("错误！进行额外操作时找不到方法！");
		}
		//反射执行额外的方法
		try 
		{
			// newInstance needs the configured class to have an accessible no-argument
			// constructor. Failures while creating or invoking are printed as stack traces, not
			// rethrown.
			Object obj2 =obj.newInstance();
			method.invoke(obj2,request,objectBean,alertInfo);
		}
		catch(InstantiationException e)
		{
			e.printStackTrace();
		}
		catch(IllegalAccessException e)
		{
			e.printStackTrace();
		}
		catch(IllegalArgumentException e)
		{
			e.printStackTrace();
		}
		catch(InvocationTargetException e)
		{
			e.printStackTrace();
		}
	}
	/**
	 * 检测帐户是否合法
	 * @param account
	 * @return
	 * @throws FindDataException
	 */
	public boolean checkAccount(String account)throws FindDataException
	{
		LoginBusi busi = new LoginBusi();
		return busi.checkAccount(account);
	}
	/**
	 * 软件注册
	 * @param request
	 * @param machineSerialNo
	 * @param regeditNo
	 * @param userCount
	 * @return
	 * @throws FindDataException
	 * @throws AddDataException
	 */
	public String softRegedit(HttpServletRequest request,String machineSerialNo,String regeditNo,String userCount) throws FindDataException,AddDataException
	{
		LoginBusi busi = new LoginBusi();
		// Only true/false comes back from the business layer, and it is mapped to the "success" or
		// "error" message for the page.
		boolean flag = busi.softRegedit(machineSerialNo,regeditNo,userCount);
		if(flag){
			request.setAttribute("regeditMessage","success");
		}else{
			request.setAttribute("regeditMessage","error");
		}
		// The current StaticConfig values are shown after the attempt, whether registration
		// succeeded or failed.
		request.setAttribute("machineSerialNo",StaticConfig.machineSerialNo);
		request.setAttribute("regeditNo",StaticConfig.regeditNo);
		request.setAttribute("userCount",StaticConfig.userCount);
		request.setAttribute("isRegular",StaticConfig.isRegular);
		return "softRegedit";
	}
}
