/*
 * Handles web requests for raw-material records. It reads request parameters, stores them as
 * request attributes for the page or on transBean for the business layer, and forwards the work to
 * a MaterielBusi held in DAOLocal. postFind assembles an HQL query from optional filters, always
 * restricts it to state '0' and sorts it by name, then hands it over through setFindQuery together
 * with the storage id. The list, add and main-page handlers run the inherited version first and
 * then add the extra values this screen needs. getUnits and getAmount return single strings
 * straight from the business object.
 */
package com.solravex.erp.base.delegate;

import com.solravex.erp.base.busi.MaterielBusi;
import com.solravex.exception.AddDataException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.PublicDelegate;
import com.solravex.util.Tree;

/**
 * <p>Title:
 * ERP原材料信息相关操作</p>
 *
 */
public class MaterielDelegate extends PublicDelegate{
  /**
   * 原材料信息dele类构造方法
   * @throws Exception
   */
  public MaterielDelegate() throws Exception {
  }

  /**
   * 设值DAO
   * @throws Exception
   */
  protected void setDAO() throws Exception
  {
    // Every cast to MaterielBusi in this class depends on DAOLocal holding the object created
    // here.
    DAOLocal =new MaterielBusi();
  }

  /**
   * 根据ID取得计量单位
   * @return String 计量单位
   * @throws FindDataException
   */
  public String getUnits() throws FindDataException
  {
    String materielId=request.getParameter("materielId");
    // The materiel id is passed through unchecked, so what comes back for a missing id is decided
    // by MaterielBusi.getUnits.
    return ((MaterielBusi)DAOLocal).getUnits(materielId);
  }

  /**
   * 根据ID，仓库ID取得库存量
   * @return String 库存量
   * @throws FindDataException
   */
  public String getAmount() throws FindDataException
  {
    String materielId=request.getParameter("materielId");
    String storageId = request.getParameter("storageId");
    String conversionAmount = request.getParameter("conversionAmount");
    String units = request.getParameter("units");

    // All four values are forwarded as raw strings. conversionAmount and units are not parsed
    // here, so any number conversion happens in the business layer.
    return ((MaterielBusi)DAOLocal).getAmount(materielId,storageId,conversionAmount,units);
  }

  /**
   * 接收查询页面查询条件并查询得到结果，多条件查询已处理
   * @return Object 对象，集合
   * @throws Exception
   */
  public Object postFind() throws Exception
  {
    String materielName = request.getParameter("materielName");
    String glideNo = request.getParameter("glideNo");
    String costType = request.getParameter("costType");
     String leaveAddress = request.getParameter("leaveAddress");

    StringBuffer findBuf = new StringBuffer();
    findBuf.append("from BaseMateriel as po");
    // sub holds the connector for the next condition: ' where ' until the first filter is
    // appended, then ' and '.
    String sub = " where ";    
    // Text filters are re-read from their ISO-8859-1 bytes as GBK, and single quotes are doubled
    // so the value stays inside the quoted literal. A null parameter skips the filter, while an
    // empty one adds like '%%', which matches any non-null name.
    if(materielName!=null){materielName = new String(materielName.getBytes("ISO8859_1"),"GBK").replace("'","''");
      findBuf.append(sub).append(" po.materielName like '%").append(materielName).append("%' ");
      sub = " and ";
    }
    if(glideNo!=null){glideNo = new String(glideNo.getBytes("ISO8859_1"),"GBK").replace("'","''");
      findBuf.append(sub).append(" po.glideNo like '%").append(glideNo).append("%' ");
      if(sub.equals(" where ")) sub=" and ";
    }
    if(costType!=null){
      // Code filters compare by equality and only get quote doubling, not the GBK re-decoding that
      // the name and number filters receive.
      findBuf.append(sub).append(" po.costType = '").append(costType.replace("'","''")).append("' ");
      if(sub.equals(" where ")) sub=" and ";
    }
    if(leaveAddress != null)
    {
      findBuf.append(sub).append(" po.leaveAddress = '").append(leaveAddress.replace("'","''")).append("' ");
      if(sub.equals(" where ")) sub=" and ";
    }
    // The state='0' condition is added in every case. With no filters the query becomes 'from
    // BaseMateriel as po where po.state='0' order by po.materielName'. With materielName 'bolt' it
    // becomes roughly '... where po.materielName like '%bolt%' and po.state='0' ...'.
    if(sub.equals(" where ")){findBuf.append(" where po.state='0' ");}
    else{findBuf.append(" and po.state='0' ");}
    findBuf.append(" order by po.materielName");

    // storageId does not narrow the query. It is kept both as a request attribute for the result
    // page and on transBean for MaterielBusi.postFind.
    String storageId = request.getParameter("storageId");
    request.setAttribute("storageId",storageId);

    // The finished query is registered before the business call below receives transBean.
    setFindQuery(findBuf.toString());

    transBean.setBussObj("storageId",storageId);

    return ((MaterielBusi)DAOLocal).postFind(transBean);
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
    // The inherited list handling runs first. This override only adds pKey and storageId under
    // named keys and returns the same transBean.
    super.setDoLstData();

    String pKey = request.getParameter("pKey");
    String storageId = request.getParameter("storageId");
    request.setAttribute("storageId",storageId);

    transBean.setBussObj("pKey",pKey);
    transBean.setBussObj("storageId",storageId);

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
    // sortId is copied to the request for the add page only after the inherited toAdd has run.
    super.toAdd();
       
    request.setAttribute("sortId",request.getParameter("sortId"));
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
    // After the inherited main-page handling, the parameters naming the caller's input fields and
    // context (storage, price, number, model, spec) are echoed back as request attributes of the
    // same name. Each is null when absent.
    super.doMain();

    request.setAttribute("nameInput",request.getParameter("nameInput"));
    request.setAttribute("valueInput",request.getParameter("valueInput"));
    request.setAttribute("unitSpan",request.getParameter("unitSpan"));
    request.setAttribute("unitInput",request.getParameter("unitInput"));
    request.setAttribute("priceInput",request.getParameter("priceInput"));
    request.setAttribute("stockInfoInput",request.getParameter("stockInfoInput"));
    request.setAttribute("isWorkUnit",request.getParameter("isWorkUnit"));
    request.setAttribute("storageId",request.getParameter("storageId"));
    request.setAttribute("averagePrice",request.getParameter("averagePrice"));
    request.setAttribute("glideNo",request.getParameter("glideNo"));
    request.setAttribute("model",request.getParameter("model"));
    request.setAttribute("spec",request.getParameter("spec"));

  }

  /**
   * 生成原材料树形图
   * @throws Exception
   */
  public void createTree() throws Exception
  {
    // The tree built by MaterielBusi is exposed to the view under 'treedata'.
    Tree tree = ((MaterielBusi)DAOLocal).createTree();
    request.setAttribute("treedata",tree);
  }

  /**
   * 取得导出到EXCEL表的原材料信息
   * @throws FindDataException
   */
  public void toExcel() throws FindDataException
  {
    // The export rows come from MaterielBusi.toExcel with no request filters applied and are
    // placed under 'finddata'.
    request.setAttribute("finddata",((MaterielBusi)DAOLocal).toExcel());
  }
}
