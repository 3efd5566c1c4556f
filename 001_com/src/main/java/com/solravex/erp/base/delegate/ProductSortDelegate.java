/*
 * Handles product category screens through a ProductSortBusi in DAOLocal. postFind searches
 * categories by name with no state condition, and toAdd hands the parent category id to the add
 * page. createTree exposes the category tree, and isChildNode returns the business layer's answer
 * on whether a category has children.
 */
package com.solravex.erp.base.delegate;

import com.solravex.erp.base.busi.ProductSortBusi;
import com.solravex.exception.AddDataException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.PublicDelegate;
import com.solravex.util.Tree;

/**
 * <p>Title: 产品类别相关操作</p>
 */
public class ProductSortDelegate extends PublicDelegate{
  /**
   * 无参构造方法
   * @throws Exception
   */
  public ProductSortDelegate() throws Exception {
  }
  
  /**
   * 设置DAO层
   * @throws Exception
   */
  protected void setDAO() throws Exception
  {
    // The casts to ProductSortBusi below rely on this assignment.
    DAOLocal =new ProductSortBusi();
  }

  /**
   * 接收查询页面查询条件并查询得到结果，多条件查询已处理
   * @return Object 对象，集合
   * @throws Exception
   */
  public Object postFind() throws Exception 
  {
    String sortName = request.getParameter("sortName");
    
    // A missing name becomes '', and the like '%%' test then lists every category with a non-null
    // name. A given name is re-decoded from ISO-8859-1 bytes as GBK with quotes doubled.
    if(sortName != null){sortName = new String(sortName.getBytes("ISO8859_1"),"GBK").replace("'","''");}else{sortName = "";}

    String findStr = new StringBuilder("from BaseProductSort as po where po.sortName like '%").append(sortName).append("%' ").append("order by po.sortName").toString();
    setFindQuery(findStr);
    
    return ((ProductSortBusi)DAOLocal).postFind(transBean);
  }
  
  /**
   * 操作主页面的处理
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

    // pKey is passed as the unnamed business object.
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
    // Only parentSortId is forwarded; the inherited toAdd is not run.
    request.setAttribute("parentSortId",request.getParameter("parentSortId"));
  }
  
  /**
   * 生成产品类别树形图
   * @throws Exception
   */
  public void createTree() throws Exception
  {
    Tree tree = ((ProductSortBusi)DAOLocal).createTree();
    // The tree is exposed to the view under 'treedata'.
    request.setAttribute("treedata",tree);
  }
  
  /**
   * 根据ID看此子类下是否有子类
   * @return String 是否是子节点
   * @throws FindDataException
   */
  public String isChildNode()throws FindDataException
  {
	  //取得查询主键
	  String typeId=request.getParameter("typeId");
	   
	  // typeId is null if the parameter is missing. The returned string comes unchanged from
	  // ProductSortBusi.isChildNode.
	  return ((ProductSortBusi)DAOLocal).isChildNode(typeId);
  }
}
