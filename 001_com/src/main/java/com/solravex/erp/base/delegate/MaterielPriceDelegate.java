/*
 * Handles raw-material price adjustment screens by forwarding to a MaterielPriceBusi held in
 * DAOLocal. postFind builds an HQL query that joins price records to their materials and narrows
 * it with the optional name, number, cost-type and address filters plus state '0'. It passes that
 * query, together with the storage id, to the business layer. toAdd loads the form for a single
 * material by id, and createTree exposes the tree to the view.
 */
package com.solravex.erp.base.delegate;

import com.solravex.erp.base.actionform.MaterielPriceActionForm;
import com.solravex.erp.base.busi.MaterielPriceBusi;
import com.solravex.exception.AddDataException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.PublicDelegate;
import com.solravex.util.Tree;

/**
 * <p>Title:原材料调价</p>
 */
public class MaterielPriceDelegate extends PublicDelegate{
  
  /**
   * 原材料调价delegate类的构造方法
   * @throws Exception
   */
  public MaterielPriceDelegate() throws Exception {
  }

  /**
   * 设置DAO层
   * @throws Exception
   */
  protected void setDAO() throws Exception
  {
    // The casts to MaterielPriceBusi in this class rely on this assignment.
    DAOLocal =new MaterielPriceBusi();
  }

  /**
   * 处理主页面查询
   * @return Object 对象
   * @throws Exception
   */
  public Object postFind() throws Exception
  {
    String materielName = request.getParameter("materielName");
    String glideNo = request.getParameter("glideNo");
    String costType = request.getParameter("costType");
     String leaveAddress = request.getParameter("leaveAddress");

    StringBuffer findBuf = new StringBuffer();
    // The base query already holds the join condition in its where clause. sub therefore starts as
    // ' and ', and every filter, including the final state test, is appended as an extra
    // and-condition.
    findBuf.append("select price from BaseMaterielPrice as price, BaseMateriel as po where price.materielId = po.materielId");
    String sub = " and ";    
    // Name and number filters are re-decoded from ISO-8859-1 bytes as GBK with quotes doubled.
    // Null parameters are skipped.
    if(materielName!=null){materielName = new String(materielName.getBytes("ISO8859_1"),"GBK").replace("'","''");
      findBuf.append(sub).append(" po.materielName like '%").append(materielName).append("%' ");
      sub = " and ";
    }
    if(glideNo!=null){glideNo = new String(glideNo.getBytes("ISO8859_1"),"GBK").replace("'","''");
      findBuf.append(sub).append(" po.glideNo like '%").append(glideNo).append("%' ");
      if(sub.equals(" where ")) sub=" and ";
    }
    if(costType!=null){
      findBuf.append(sub).append(" po.costType = '").append(costType.replace("'","''")).append("' ");
      if(sub.equals(" where ")) sub=" and ";
    }
    if(leaveAddress != null)
    {
      findBuf.append(sub).append(" po.leaveAddress = '").append(leaveAddress.replace("'","''")).append("' ");
      if(sub.equals(" where ")) sub=" and ";
    }
    // Because sub is never ' where ' in this method, the and branch is always taken. With no
    // filters, for example, the query is 'select price from ... where price.materielId =
    // po.materielId and po.state='0' order by po.materielName'.
    if(sub.equals(" where ")){findBuf.append(" where po.state='0' ");}
    else{findBuf.append(" and po.state='0' ");}
    findBuf.append(" order by po.materielName");

    // storageId is only stored for the page and on transBean; it does not narrow the query.
    String storageId = request.getParameter("storageId");
    request.setAttribute("storageId",storageId);

    setFindQuery(findBuf.toString());

    transBean.setBussObj("storageId",storageId);

    return ((MaterielPriceBusi)DAOLocal).postFind(transBean);
  }

  /**
   * 处理主页面的操作
   * @return Object 对象
   * @throws FindDataException
   * @throws UpdateDataException
   * @throws AddDataException
   * @throws DeleteDataException
   * @throws Exception
   */
  @Override
  protected Object setDoLstData()throws FindDataException, UpdateDataException, AddDataException, DeleteDataException, Exception
  {
    // After the inherited list step, only pKey is added, under a named key.
    super.setDoLstData();

    String pKey = request.getParameter("pKey");

    transBean.setBussObj("pKey",pKey);

    return transBean;
  }

  /**
   * 调价时打开面页
   * @throws FindDataException
   * @throws Exception
   */
  @Override
  public void toAdd()throws FindDataException, Exception
  {
    // The inherited toAdd is not called here. The material id goes on transBean as the unnamed
    // business object, and MaterielPriceBusi.toAdd returns the form, which is cast to
    // MaterielPriceActionForm and shown as 'adddata'.
    String materielId = request.getParameter("materielId");
    transBean.setBussObj(materielId);
    MaterielPriceActionForm subinput = (MaterielPriceActionForm)((MaterielPriceBusi)DAOLocal).toAdd(transBean);
    request.setAttribute("adddata",subinput);
  }

  /**
   * 生成树形图
   * @throws Exception
   */
  public void createTree() throws Exception
  {
    // The tree is stored for the view under 'treedata'.
    Tree tree = ((MaterielPriceBusi)DAOLocal).createTree();
    request.setAttribute("treedata",tree);
  }


}
