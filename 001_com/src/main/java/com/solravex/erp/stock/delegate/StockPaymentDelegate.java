/*
 * Handles web requests for stock payment bills and their payment lines. Methods copy request
 * parameters into a StockPaymentListActionForm or the inherited transBean, call the
 * StockPaymentBusi set by setDAO, and expose results as request attributes. The search builds a
 * query string filtered by bill number, bill name and provider, and every search is also
 * restricted to state '0'.
 */
package com.solravex.erp.stock.delegate;

import com.solravex.erp.stock.actionform.StockPaymentListActionForm;
import com.solravex.erp.stock.busi.StockPaymentBusi;
import com.solravex.exception.AddDataException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.PublicDelegate;

/**<p>Title: StockPaymentDelegate.java ERP系统</p>
 * <p>Description:平台库存流转报账单代理类</p>
*/

public class StockPaymentDelegate extends PublicDelegate 
{

	public StockPaymentDelegate() throws Exception 
	{
		super();
	}
	protected void setDAO() throws Exception
	{
		// Each method casts DAOLocal back to StockPaymentBusi, so this must stay that type.
		DAOLocal = new StockPaymentBusi();
	}
	/**
	 * 覆盖父类的doDetailList()方法，不做任何处理
	 */
	public void doDetailList()
	{
	}
	/**
	 * 在子表中增加一条数据
	 */
	public void doDetailPostAdd() throws Exception
	{
		// The new line carries six request fields and no listId; doDetailPostUpdate sends the same
		// fields plus listId to identify an existing line.
		StockPaymentListActionForm form= new StockPaymentListActionForm();
		form.setIsBefore(request.getParameter("isBefore"));
    form.setNeedPay(request.getParameter("needPay"));
		form.setPayId(request.getParameter("payId"));
		form.setPayMan(request.getParameter("payMan"));
		form.setPayMoney(request.getParameter("payMoney"));
		form.setPayTime(request.getParameter("payTime"));
		transBean.setActionForm(form);
		((StockPaymentBusi)DAOLocal).postAdd(transBean);
	}
	public void doDetailDel() throws DeleteDataException,FindDataException
	{
		String[] keys = request.getParameterValues("detailPrimarykey");
		// Only the checked keys are passed; no parent id or success flag is set here.
		transBean.setBussObj(keys);
		((StockPaymentBusi)DAOLocal).delByKey(transBean);
	}
	/**
	 * 付款单子表查看
	 * @throws FindDataException
	 */
	public void doDetailView() throws FindDataException
	{
		String key = request.getParameter("primarykey");
		// The view and edit methods make the same detailToUpdate call and differ only in whether
		// the form goes to viewdata or updatedata.
		transBean.setBussObj(key);
		StockPaymentListActionForm form= (StockPaymentListActionForm)
			((StockPaymentBusi)DAOLocal).detailToUpdate(transBean);
		request.setAttribute("viewdata",form);
	}
	public void detailToUpdate() throws FindDataException
	{
		String key = request.getParameter("primarykey");
		transBean.setBussObj(key);
		StockPaymentListActionForm form= (StockPaymentListActionForm)
			((StockPaymentBusi)DAOLocal).detailToUpdate(transBean);
		request.setAttribute("updatedata",form);
	}
	public void doDetailPostUpdate() throws Exception
	{
		StockPaymentListActionForm form = new StockPaymentListActionForm();
		form.setListId(request.getParameter("listId"));
		form.setIsBefore(request.getParameter("isBefore"));
    form.setNeedPay(request.getParameter("needPay"));
    form.setPayId(request.getParameter("payId"));
    form.setPayMan(request.getParameter("payMan"));
	  form.setPayMoney(request.getParameter("payMoney"));
	  form.setPayTime(request.getParameter("payTime"));
		transBean.setActionForm(form);
		((StockPaymentBusi)DAOLocal).postUpdate(transBean);
	}
	/*
	 * 重写此方法，根据请求参数构造查询语句
	 * */	
	public Object postFind()
	throws Exception{
        String applyGlideNo = request.getParameter("applyGlideNo");
        String billName = request.getParameter("billName");
        String providerId =request.getParameter("providerId");
      	// sub opens the where clause for the first criterion and becomes ' and ' afterwards; e.g.
      	// billName=A'B gives: from StockPayment as po where  po.billName like '%A''B%'  and
      	// po.state='0'  order by po.inputTime desc.
      	StringBuffer findBuf = new StringBuffer();
      	findBuf.append("from StockPayment as po");
        	String sub = " where ";
        	// 单引号加倍转义，防止查询语句被注入
        	if(applyGlideNo != null)
        	{
        		// Re-decodes text read as ISO-8859-1 as GBK so Chinese input matches; providerId
        		// is used as received.
        		applyGlideNo = new String(applyGlideNo.getBytes("ISO8859_1"),"GBK");
        		findBuf.append(sub).append(" po.applyGlideNo like '%").append(applyGlideNo.replace("'", "''")).append("%' ");
        		sub = " and ";
        	}
        	if(billName != null)
        	{
        		billName = new String(billName.getBytes("ISO8859_1"),"GBK");
        		findBuf.append(sub).append(" po.billName like '%").append(billName.replace("'", "''")).append("%' ");
        		sub = " and ";
        	}
            if(providerId != null)
            {
            	findBuf.append(sub).append(" po.providerId = '").append(providerId.replace("'", "''")).append("' ");
                if(sub.equals(" where "))
              	sub = " and ";
            }
          // The state '0' filter is always added, and it opens the where clause when no criterion
          // was given.
          if(sub.equals(" where ")) findBuf.append(" where po.state='0' ");
          else findBuf.append(" and po.state='0' ");
          findBuf.append(" order by po.inputTime desc");
          this.setFindQuery(findBuf.toString());
          return ((StockPaymentBusi)this.DAOLocal).postFind(transBean);    
    }
	/**
	 * 取得新增子表数据，并按请求参数设置应付金额和付款单号
	 * @throws FindDataException
	 */
	public void detailToAdd() throws FindDataException
	{
		// transBean is passed as it stands, with no key set here. The returned form then has
		// needPay and payId overwritten with the request values, even when those parameters are
		// absent.
		StockPaymentListActionForm listActionForm = (StockPaymentListActionForm)
		((StockPaymentBusi)DAOLocal).detailToAdd(transBean);
    listActionForm.setNeedPay(request.getParameter("needPay"));
    listActionForm.setPayId(request.getParameter("payId"));
		request.setAttribute("adddata",listActionForm);
	}
  /**
   * 重载setDoLstData()方法
   */
  @Override
  protected Object setDoLstData()
          throws FindDataException,UpdateDataException,
           AddDataException,DeleteDataException,Exception
  {
      // super runs first, then pKey replaces whatever business object it set.
      super.setDoLstData();
      String pKey = request.getParameter("pKey");
      transBean.setBussObj(pKey);
      return transBean;
  }
}
