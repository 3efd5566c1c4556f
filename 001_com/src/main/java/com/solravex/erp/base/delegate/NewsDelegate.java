/*
 * Lists announcements through a NewsBusi. postFind searches titles among records with state '0'
 * and type '0', orders them newest input time first, and passes the query to the business layer.
 */
package com.solravex.erp.base.delegate;

import com.solravex.erp.base.busi.NewsBusi;
import com.solravex.framework.PublicDelegate;

/**
 * <p>Title:公告和通知</p>
 */
public class NewsDelegate extends PublicDelegate {
  /**
   * 公告和通知的delegate类的构造方法
   * @throws Exception
   */
  public NewsDelegate() throws Exception {
  }

  /**
   * 设置DAO层
   * @throws Exception
   */
  protected void setDAO() throws Exception
  {
    DAOLocal = new NewsBusi();
  }

  /**
   * 查询所有的公告或通知
   * @return Object 对象集合
   * @throws Exception
   */
  public Object postFind() throws Exception
  {
    String newsTitle =request.getParameter("newsTitle");

    // A missing title becomes '', so every record matching the state and type is listed. Otherwise
    // the title is re-decoded from ISO-8859-1 bytes as GBK with quotes doubled.
    if(newsTitle != null ){newsTitle = new String(newsTitle.getBytes("ISO8859_1"),"GBK").replace("'","''");}else{newsTitle = "";}

    String findStr = new StringBuilder("from BaseNews as po where po.state='0' and po.type='0' and po.newsTitle like '%").append(newsTitle).append("%' order by po.inputTime desc").toString();
    setFindQuery(findStr);

    return ((NewsBusi)DAOLocal).postFind(transBean);
  }

}
