/*
 * Handles product screens through a ProductBusi in DAOLocal. postFind builds an HQL product search
 * and carries a client id alongside it, and the list handler passes pKey and the client id. doMain
 * echoes the caller's field names and adds a flag read from ProductBusi. setOften changes a
 * product's frequently-used mark and returns an empty string for asynchronous calls.
 */
package com.solravex.erp.base.delegate;

import com.solravex.erp.base.busi.ProductBusi;
import com.solravex.exception.AddDataException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.PublicDelegate;
import com.solravex.util.Tree;

/**
 * <p>Title:
 * ERP产品信息相关操作</p>
 *
 */
public class ProductDelegate extends PublicDelegate{
  /**
   * 产品信息的dele类构造方法
   * @throws Exception
   */
  public ProductDelegate() throws Exception {
  }
  
  /**
   * 设置DAO层
   * @throws Exception
   */
  protected void setDAO() throws Exception
  {
    // Every cast to ProductBusi below depends on this object.
    DAOLocal =new ProductBusi();
  }

  /**
   * 接收查询页面查询条件并查询得到结果，多条件查询已处理
   * @return Object 对象，集合
   * @throws Exception
   */
  public Object postFind() throws Exception 
  {
    String productName = request.getParameter("productName");
    String glideNo = request.getParameter("glideNo");
    String spec = request.getParameter("spec");
    
    StringBuffer findBuf = new StringBuffer();
    findBuf.append("from BaseProduct as po");
    String sub = " where ";

    if(productName!=null){productName = new String(productName.getBytes("ISO8859_1"),"GBK").replace("'","''");
      // The name filter matches either productName or quickWord. It is wrapped in parentheses so
      // the or does not bind with later and-conditions; 'ab', for example, gives (po.productName
      // like '%ab%' or po.quickWord like '%ab%').
      findBuf.append(sub).append(" (po.productName like '%").append(productName).append("%' or po.quickWord like '%").append(productName).append("%')");
      sub = " and ";
    }
    if(glideNo!=null){glideNo = new String(glideNo.getBytes("ISO8859_1"),"GBK").replace("'","''");
      findBuf.append(sub).append(" po.glideNo like '%").append(glideNo).append("%' ");
      if(sub.equals(" where ")) sub=" and ";
    }
    // Spec is treated as free text: it is re-decoded as GBK, its quotes are doubled, and it is
    // matched with like.
    if(spec!=null){spec = new String(spec.getBytes("ISO8859_1"),"GBK").replace("'","''");
      findBuf.append(sub).append(" po.spec like '%").append(spec).append("%' ");
      if(sub.equals(" where ")) sub=" and ";
    }

    // The state='0' condition is added in every case. It takes ' where ' only when no filter was
    // added.
    if(sub.equals(" where ")){findBuf.append(" where po.state='0' ");}
    else{findBuf.append(" and po.state='0' ");}
    findBuf.append(" order by po.productName");

    setFindQuery(findBuf.toString());

    // clientId does not change the query. It goes on transBean for ProductBusi and back to the
    // page.
    String clientId = request.getParameter("clientId");

    transBean.setBussObj("clientId",clientId);

    request.setAttribute("clientId",clientId);

    return ((ProductBusi)DAOLocal).postFind(transBean);
  }

  /**
   * 操作主页面集合
   * @return Object 对象，集合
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
    // pKey is the unnamed business object, while clientId is stored under its own key and is also
    // echoed to the view.
    transBean.setBussObj(pKey);

    String clientId = request.getParameter("clientId");

    transBean.setBussObj("clientId",clientId);
    request.setAttribute("clientId",clientId);

    return transBean;
  }
  
  /**
   * 保存，操作界面，添加
   * @throws FindDataException
   * @throws Exception
   */
  @Override
  public void toAdd()throws FindDataException, Exception
  {
    String sortId = request.getParameter("sortId");
    // sortId is put on transBean before the inherited toAdd runs, so it is already there during
    // that call.
    transBean.setBussObj("sortId",sortId);
    super.toAdd();
  }

  /**
   * 生成产品树形图
   * @throws Exception
   */
  public void createTree() throws Exception 
  {
    Tree tree = ((ProductBusi)DAOLocal).createTree();
    request.setAttribute("treedata",tree);
  }

  /**
   * 操作主页面
   * @throws FindDataException
   * @throws UpdateDataException
   * @throws AddDataException
   * @throws DeleteDataException
   * @throws Exception
   */
  @Override
  public void doMain() throws FindDataException, UpdateDataException, AddDataException, DeleteDataException, Exception
  {
    super.doMain();

    request.setAttribute("nameInput",request.getParameter("nameInput"));
    request.setAttribute("valueInput",request.getParameter("valueInput"));
    request.setAttribute("unitSpan",request.getParameter("unitSpan"));
    request.setAttribute("unitInput",request.getParameter("unitInput"));
    request.setAttribute("clientPriceInput",request.getParameter("clientPriceInput"));
    request.setAttribute("returnPriceInput",request.getParameter("returnPriceInput"));
    request.setAttribute("stockInfoInput",request.getParameter("stockInfoInput"));
    request.setAttribute("productSubject",request.getParameter("productSubject"));
    // isOrderFormZero is obtained from ProductBusi on every main-page request rather than taken
    // from the request.
    request.setAttribute("isOrderFormZero",((ProductBusi)DAOLocal).getIsOrderFormZero());

    request.setAttribute("clientId",request.getParameter("clientId"));
  }

  /**
   * 查看主页面面页
   */
  public void toViewMain()
  {
    // Only the primary key is forwarded to the view.
    request.setAttribute("primarykey",request.getParameter("primarykey"));
  }

  /**
   * 更改产品常用状态
   * @return String 空字符串
   * @throws FindDataException
   */
  public String setOften() throws FindDataException
  {
    String productId = request.getParameter("productId");
    String changeValue = request.getParameter("changeValue");

    // Nothing is updated unless both productId and changeValue are present and non-empty.
    if(productId != null && !productId.equals("") && changeValue != null && !changeValue.equals(""))
    {
      ((ProductBusi)DAOLocal).setOften(productId,changeValue);
    }

    // The empty string is returned in every case, so a caller cannot tell whether an update was
    // made.
    return "";
  }
}
