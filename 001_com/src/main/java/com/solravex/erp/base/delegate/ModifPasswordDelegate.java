/*
 * Handles password changes. checkLoginPass answers an asynchronous check of a name and password
 * with the strings 'true' or 'false'. postModifPassword verifies the current password of the
 * logged-in account before ModifPasswordBusi writes the new one.
 */
package com.solravex.erp.base.delegate;

import com.solravex.erp.base.busi.ModifPasswordBusi;
import com.solravex.exception.FindDataException;
import com.solravex.framework.PublicDelegate;
import com.solravex.system.actionform.UserSessionForm;

/**
 * <p>Title:修改登录密码</p>
 *
 */
public class ModifPasswordDelegate extends PublicDelegate{
  /**
   * 修改密码的无参构造方法
   * @throws Exception
   */
  public ModifPasswordDelegate() throws Exception {
  }

  /**
   * 设值DAO
   * @throws Exception
   */
  protected void setDAO() throws Exception
  {
    DAOLocal =new ModifPasswordBusi();
  }

  /**
   * 异步方法：检查登录名和原密码是否一致
   * @return String 结果
   * @throws FindDataException
   */
  public String checkLoginPass() throws FindDataException
  {
    // The result defaults to 'false', so only a positive business check yields 'true'.
    String r = "false";

    //取得登录密码
    String loginPass = request.getParameter("loginPass");
    String loginName = request.getParameter("loginName");
    boolean result =((ModifPasswordBusi)DAOLocal).checkLoginPass(loginPass,loginName);
    if(result)
    {
      r = "true";
    }

    return r;
  }

  /**
   * 处理修改密码提交的处理
   * @throws FindDataException
   */
  public void postModifPassword() throws FindDataException
  {
    //取得新登录密码，只修改当前登录用户的密码，且原密码须正确
    String newLoginPass = request.getParameter("newLoginPass");
    String userId = transBean.getUserId();
    // The account name comes from the session's userSessionForm rather than the request, so the
    // check applies to the logged-in user. If that attribute is missing, calling getAccount throws
    // a NullPointerException.
    String loginName = ((UserSessionForm)request.getSession().getAttribute("userSessionForm")).getAccount();
    // A wrong current password aborts with FindDataException before anything is written. The
    // update itself is keyed by the user id on transBean, not by the name.
    if(!((ModifPasswordBusi)DAOLocal).checkLoginPass(request.getParameter("loginPass"),loginName))
      throw new FindDataException("原密码不正确");

    ((ModifPasswordBusi)DAOLocal).postModifPassword(newLoginPass,userId);
  }
}
