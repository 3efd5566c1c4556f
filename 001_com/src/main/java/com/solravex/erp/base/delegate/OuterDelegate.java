/*
 * Handles trading-partner records through an OuterBusi in DAOLocal. doMain echoes the caller's
 * field names back to the page. postFind builds an HQL query from up to seven optional filters
 * joined with and, always restricts it to state '0' and sorts it by full name, then hands it to
 * the business layer.
 */
package com.solravex.erp.base.delegate;

import com.solravex.erp.base.busi.OuterBusi;
import com.solravex.exception.AddDataException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.PublicDelegate;

/**
 * <p>Title:往来单位相关操作</p>
 *
 */
public class OuterDelegate extends PublicDelegate{
  /**
   * 无参构造方法
   * @throws Exception
   */
  public OuterDelegate() throws Exception {
  }

  /**
   * 设值DAO
   * @throws Exception
   */
  protected void setDAO() throws Exception {
    // Later casts to OuterBusi depend on this assignment.
    DAOLocal =new OuterBusi();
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

    // nameInput and valueInput are passed back so the page knows which of the caller's fields to
    // fill.
    request.setAttribute("nameInput",request.getParameter("nameInput"));
    request.setAttribute("valueInput",request.getParameter("valueInput"));
  }

  /**
   * 接收查询页面查询条件并查询得到结果，多条件查询已处理
   * @return Object 对象，集合
   * @throws Exception
   */
  public Object postFind() throws Exception
  {
    String fullName = request.getParameter("fullName");
    String glideNo = request.getParameter("glideNo");
    String kind =request.getParameter("kind");
    String trade = request.getParameter("trade");
    String personNum = request.getParameter("personNum");
    String linkman = request.getParameter("linkman");
    String billType = request.getParameter("billType");

    StringBuffer findBuf = new StringBuffer();
    findBuf.append("from BaseOuter as po");
    // sub begins as ' where ' and becomes ' and ' once any filter has been appended.
    String sub = " where ";
    // The free-text filters (name, number, contact) use like, with GBK re-decoding and doubled
    // quotes.
    if(fullName !=null){fullName= new String(fullName.getBytes("ISO8859_1"),"GBK").replace("'","''");
      findBuf.append(sub).append(" po.fullName like '%").append(fullName).append("%' ");
      sub = " and ";
    }
    if(glideNo !=null){glideNo = new String(glideNo.getBytes("ISO8859_1"),"GBK").replace("'","''");
      findBuf.append(sub).append(" po.glideNo like '%").append(glideNo).append("%' ");
      if(sub.equals(" where ")) sub=" and ";
    }
    if(linkman !=null){linkman = new String(linkman.getBytes("ISO8859_1"),"GBK").replace("'","''");
      findBuf.append(sub).append(" po.linkman like '%").append(linkman).append("%' ");
      if(sub.equals(" where ")) sub=" and ";
    }
    // The code filters (kind, trade, personNum, billType) use equality and only get quote
    // doubling.
    if(kind !=null){
      findBuf.append(sub).append(" po.kind = '").append(kind.replace("'","''")).append("' ");
      if(sub.equals(" where ")) sub=" and ";
    }
    if(trade !=null){
      findBuf.append(sub).append(" po.trade = '").append(trade.replace("'","''")).append("' ");
      if(sub.equals(" where ")) sub=" and ";
    }
    if(personNum !=null){
      findBuf.append(sub).append(" po.personNum = '").append(personNum.replace("'","''")).append("' ");
      if(sub.equals(" where ")) sub=" and ";
    }
    if(billType !=null){
      findBuf.append(sub).append(" po.billType = '").append(billType.replace("'","''")).append("' ");
      if(sub.equals(" where ")) sub=" and ";
    }
    // With fullName 'abc' and kind '2', the query is roughly 'from BaseOuter as po where
    // po.fullName like '%abc%' and po.kind = '2' and po.state='0' order by po.fullName'. With no
    // filters it is 'from BaseOuter as po where po.state='0' order by po.fullName'.
    if(sub.equals(" where ")){findBuf.append(" where po.state='0' ");}
    else{findBuf.append(" and po.state='0' ");}
    findBuf.append(" order by po.fullName");

    setFindQuery(findBuf.toString());
    
    return ((OuterBusi)DAOLocal).postFind(transBean);
  }
}
