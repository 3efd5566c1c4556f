/*
 * Maintains the tree of staff subjects and the users assigned to each node, through an
 * OperationerSubjectBusi in DAOLocal. There is no search. The list, add and tree handlers follow
 * the same pattern as the category delegates. toSetUser loads the users and node name for a
 * parentId/parentType pair. saveUser stores the chosen users for that pair, then calls toSetUser
 * again so the page redisplays the saved state.
 */
package com.solravex.erp.base.delegate;

import com.solravex.erp.base.busi.OperationerSubjectBusi;
import com.solravex.exception.AddDataException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.PublicDelegate;
import com.solravex.util.Tree;

/**
 * <p>Title: 业务人员科目相关操作</p>
 */
public class OperationerSubjectDelegate extends PublicDelegate{
  /**
   * 无参构造方法
   * @throws Exception
   */
  public OperationerSubjectDelegate() throws Exception {
  }
  
  /**
   * 设值DAO
   * @throws Exception
   */
  protected void setDAO() throws Exception
  {
    // The casts to OperationerSubjectBusi below rely on this assignment.
    DAOLocal =new OperationerSubjectBusi();
  }

  /**
   * 没有查询功能
   * @throws Exception
   */
  public Object postFind() throws Exception
  {
    // Always returns null, because this screen has no query.
    return null;
  }
  
  /**
   * 页面所有操作的处理
   * @return Object
   * @throws FindDataException
   * @throws UpdateDataException
   * @throws AddDataException
   * @throws DeleteDataException
   * @throws Exception
   */
  @Override
  protected Object setDoLstData()throws FindDataException, UpdateDataException, AddDataException, DeleteDataException, Exception
  {
    super.setDoLstData();
    
    String pKey = request.getParameter("pKey");
    // pKey is stored as the unnamed business object.
    transBean.setBussObj(pKey);

    return transBean;
  }
  
  /**
   * 打开添加页面，传递上级类别ID
   * @throws FindDataException
   * @throws Exception
   */
  @Override
  public void toAdd()throws FindDataException, Exception
  {
    // Only the parent id is forwarded; the inherited toAdd is not run.
    request.setAttribute("parentSortId",request.getParameter("parentSortId"));
  }
  
  /**
   * 生成业务人员科目相关树形图
   * @throws Exception
   */
  public void createTree() throws Exception
  {
    Tree tree = ((OperationerSubjectBusi)DAOLocal).createTree();
    request.setAttribute("treedata",tree);
  }
  
  /**
   * 人员科目维护部分
   * @throws FindDataException
   */
  public void toSetUser() throws FindDataException
  {
    String parentId = request.getParameter("parentId");
    String parentType = request.getParameter("parentType");

    // Both parameters are required. If either is absent, a NullPointerException is thrown rather
    // than a domain exception.
    if(parentId != null && parentType != null)
    {
      request.setAttribute("parentId",parentId);
      request.setAttribute("parentType",parentType);
      //调用相关类
      Object[] temp = ((OperationerSubjectBusi)DAOLocal).toSetUser(parentId,parentType);
      request.setAttribute("userdata",temp[0]);
      request.setAttribute("parentName",temp[1]);
    }
    else
    {
      throw new NullPointerException();
    }
  }

  /**
   * 保存所选人员的相关科目
   * @throws DeleteDataException
   * @throws AddDataException
   * @throws FindDataException
   */
  public void saveUser() throws DeleteDataException, AddDataException, FindDataException
  {
    String parentId = request.getParameter("parentId");
    String parentType = request.getParameter("parentType");

    if(parentId != null && parentType !=null)
    {
      // users is null when no value was sent; it is passed on as is.
      String[] users =request.getParameterValues("users");
      transBean.setBussObj("users",users);
      transBean.setBussObj("parentId",parentId);
      transBean.setBussObj("parentType",parentType);
      
      ((OperationerSubjectBusi)DAOLocal).saveUser(transBean);

      // The reload reuses the same parameters, so the page shows the updated assignment alongside
      // the saveSuccess flag.
      toSetUser();
      request.setAttribute("saveSuccess","true");
    }
    else
    {
      throw new NullPointerException();
    }
  }
}
