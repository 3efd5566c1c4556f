/*
 * Queries for store-room cards (SellStoreRoom) and the data around them: order-form tooth rows,
 * product prices, send-goods bills, monthly payment info, clients, products and linkmen. Every
 * method takes the IPublicDAO to use and builds one HQL string from its arguments before calling
 * find, delete or the paged find on it. The class keeps no fields, so its methods can be called in
 * any order. Check methods reduce a row count or a field to a flag, either a "1"/"0" string or a
 * boolean, while lookups return the raw list or its first row.
 */
package com.solravex.erp.sell.dao;

import com.solravex.util.Common;
import com.solravex.erp.sell.po.SellOrderFormToothList;
import com.solravex.erp.sell.po.SellProductPrice;
import com.solravex.erp.sell.po.SellReceiveMoneyMonthInfo;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;
import com.solravex.util.CutPageBean;
import com.solravex.util.TransBean;

import java.util.ArrayList;
import java.util.List;

import org.apache.struts.util.LabelValueBean;

/**
 * Data access for store-room cards. Every query is built by string concatenation, so each
 * user-supplied value goes through Common.escapeQuote() first.
 */
public class SellStoreRoomDAO extends PublicDAO {

	/**
	 * Returns one page of cards in state '0' whose client is linked to the current user in
	 * CrmAccessPurview and whose flowState is in s, which must already be a bracketed list such as
	 * ('0','1'). charindex gives each flowState its position in '0,1,2,6,4,3,5', so '6' (position
	 * 7) sorts before '4' (position 9). Rows are then ordered newest inputTime first, then by
	 * clientId.
	 */
	public CutPageBean getAllLst(TransBean tb, String s,
			IPublicDAO publicDao) throws FindDataException {
		String hql = "select po from SellStoreRoom as po,"
		+ "CrmAccessPurview as access where po.clientId=access.clientId " +
		 "and access.userId='" + Common.escapeQuote(tb.getUserId()) + "' and po.flowState in "+s
		+ " and po.state='0' order by charindex(po.flowState,'0,1,2,6,4,3,5'),po.inputTime desc,po.clientId";
		// reInit(tb) runs on the same DAO before the paged find.
		publicDao.reInit(tb);
		return publicDao.findCutPage(hql, false);
	}

	/**
	 * Same filter as getAllLst, but ordered by the column named in tb.getSort() in the direction
	 * from tb.getSortType(), both appended to the order by clause.
	 */
	public CutPageBean getSortLst(TransBean tb, String s,
			IPublicDAO publicDao) throws FindDataException {
		String hql = "select po from SellStoreRoom as po,"
				+ "CrmAccessPurview as access where po.clientId=access.clientId " +
				 "and access.userId='" + Common.escapeQuote(tb.getUserId()) + "' and po.flowState in "+s
				+ " and po.state='0' order by po."+tb.getSort()+" "+tb.getSortType();
		publicDao.reInit(tb);
		return publicDao.findCutPage(hql, false);
	}
	/**
     * 描述:根据指定的订单Id,获取该订单指定的牙位列表
	 * @throws FindDataException 
     */
	public List<?> getToothList(String billId,IPublicDAO publicDao) throws FindDataException {
		// All tooth rows of one order form, in the database's ordering of the number field.
		String hql = "from SellOrderFormToothList as po where po.orderFormId='"+
		Common.escapeQuote(billId)+"' order by po.number ";
		return publicDao.find(hql, false);
	}
	
	/**
     * 描述: 删除指定的订单Id所包含的牙位信息
	 * @throws DeleteDataException 
     */
	public boolean delExist(String billId,IPublicDAO publicDao) throws DeleteDataException {
		String hql = "from SellOrderFormToothList as po where po.orderFormId='"+
		Common.escapeQuote(billId)+"'";
		// Removes every tooth row of the order form and passes on the DAO's boolean result.
		return  publicDao.delete(hql, false);
	}
	
	/**
     * 描述: 根据流水号，检查指定的库房信息是否有效
     * @param glideNo 流水号  
     * @param curBillId 单据ID  当前需要过滤掉的单据ID (主要用于查看当前的单据，所以可以过滤掉自己)
     * @return
     * @throws FindDataException
     */
	public String checkGlideNo(IPublicDAO publicDao ,String glideNo , String curBillId) throws FindDataException{
		String sql="";
		sql = "from SellStoreRoom as po where po.state = '0' and po.glideNo='"+Common.escapeQuote(glideNo)+"'";
		// A non-empty curBillId excludes that card, so re-saving a card does not count its own
		// glideNo as a duplicate; null or "" checks against all cards in state '0'.
		if(curBillId != null && !curBillId.equals("")){
			sql = sql +" and po.billId != '"+ Common.escapeQuote(curBillId) +"'";
		}
		List<?> lt = publicDao.find(sql,false);
		// Any other matching card gives "1", regardless of how many there are.
		if(lt.size()>0){
			return "1"; //流水号重复
		}else{
			return "0";
		}
	}
	
	/**
     * 描述: 根据条形码，检查指定的库房信息是否有效
     * @param barCode 条形码  
     * @param curBillId 单据ID  当前需要过滤掉的单据ID (主要用于查看当前的单据，所以可以过滤掉自己)
     * @return
     * @throws FindDataException
     */
	public String checkBarCode(IPublicDAO publicDao ,String barCode , String curBillId) throws FindDataException{
		String sql="";
		sql = "from SellStoreRoom as po where po.state = '0' and po.barCode='"+Common.escapeQuote(barCode)+"'";
		// Same self-exclusion as checkGlideNo, here applied to barCode.
		if(curBillId != null && !curBillId.equals("")){
			sql = sql +" and po.billId != '"+ Common.escapeQuote(curBillId) +"'";
		}
		List<?> lt = publicDao.find(sql,false);
		if(lt.size()>0){
			return "1"; //条形码重复
		}else{
			return "0";
		}
	}

	public boolean isCreatedSendGoodsBill(String formType,String billId,IPublicDAO publicDao) throws FindDataException {
		
        // 判断在“发货单”模块中，是否已存在该单据
		String isSendGoodsSql = "FROM SellSendGoodsBill as po  where po.formType='"+Common.escapeQuote(formType)+"' and po.formId='"+Common.escapeQuote(billId)+"'"+
		" and po.state='0'";
        // True as soon as one or more send-goods bills in state '0' reference this formType and
        // billId.
        List<?> list=publicDao.find(isSendGoodsSql,false);
	
		if(list.size()>0){			
			return true;
		}
		return false;
	}
	/**
	 * 描述:得到指定数据类型中的数据字典(比如:得到牙色)
	 * @param typeCode
	 * @return
	 * @throws FindDataException
	 */
	public List<LabelValueBean> getToothColorDataDict(String typeCode,IPublicDAO publicDao) throws FindDataException{
		List<LabelValueBean> rlt= new ArrayList<LabelValueBean>();
		if(typeCode!=null){
			// dataItem is selected twice, so the label and value of each LabelValueBean are the
			// same text, in priority order.
			String sql="select po.dataItem,po.dataItem from SysDataList as po where po.state ='0' and" +
			"  po.dataTypeCode = '"+Common.escapeQuote(typeCode)+"' order by po.priority";
			List<?> lt =publicDao.find(sql,false);
			for(int i=0;i<lt.size();i++){
				Object[] objArr = (Object[])lt.get(i);
				rlt.add(new LabelValueBean(objArr[0].toString(),objArr[1].toString()));
			}	
		}	
		 // The "请选择" entry with value "0" is inserted at index 0 after the loop, so it is present
		 // even when typeCode is null or no rows match.
		 rlt.add(0, new LabelValueBean("请选择", "0"));
		 return rlt;
	}
 
	/**
     * 描述:根据指定的订单Id,获取该订单指定的产品类型
	 * @throws FindDataException 
     */
	public List<?> getToothType(String billId,IPublicDAO publicDao) throws FindDataException  {
		// Each row is Object[]{count, productName}, one per product on this order form; for
		// example, three tooth rows for one product give a count of 3.
		String hql = "select count(po.productId),product.productName from SellOrderFormToothList as po,"
		+"BaseProduct as product where po.productId=product.productId "
		+" and  po.orderFormId='"+Common.escapeQuote(billId)+"' group by po.productId,product.productName ";
		return publicDao.find(hql, false);
	}
	
	public void delProductPriceExist(String billId,IPublicDAO publicDao) throws DeleteDataException 
	{
		// Only prices with formType '0' are removed, the same filter getProductPriceByOrderForm
		// reads with; the DAO's result is discarded.
		String hql = "from SellProductPrice as po where po.formType='0' and po.formId='"+
		Common.escapeQuote(billId)+"'";
		publicDao.delete(hql, false);
	}
	
	/**
	 *  根据卡片ID 和产品ID两个条件，找到对应的产品价格对象
	 * @param orderFormId 卡片ID
	 * @param productId 产品ID
	 * @param publicDao
	 * @return
	 * @throws FindDataException
	 */
	public SellProductPrice getProductPriceByOrderForm(String orderFormId,String productId,IPublicDAO publicDao)throws FindDataException
	{
		String sql = "from SellProductPrice as po where po.formType='0' and po.formId='"+Common.escapeQuote(orderFormId)+"'" +
		" and po.productId='"+Common.escapeQuote(productId)+"'";
		List<?> list =publicDao.find(sql,false);
		// Only the first match is returned, and null when none exists, so callers must check for
		// null.
		if (list.size()>0){
			return (SellProductPrice)list.get(0);
		}
		return null;
	}
	
	/**
     * 描述: 按卡号和病人姓名查询库房信息
     * @param cardNo 流水号  
     * @param patientName 病人姓名
     * @return
     * @throws FindDataException
     */
	public List <?> search(String cardNo, String patientName, IPublicDAO publicDao) throws FindDataException{
		
		// Both glideNo and suffererName must match exactly, and only cards in state '0' are
		// returned.
		String sql = "select po from SellStoreRoom as po where po.state='0' and po.glideNo='"+Common.escapeQuote(cardNo)+"'" +
				" and po.suffererName='"+Common.escapeQuote(patientName)+"' ";
		List <?> list = publicDao.find(sql, false);
		return list;
	}
	
	public String checkPay(IPublicDAO publicDao ,String clientId,int payYear,int payMonth)
	throws FindDataException{
		String sql="";
		// payYear and payMonth are written as unpadded quoted numbers, e.g. month 3 becomes '3'.
		sql = "from SellReceiveMoneyMonthInfo as po where po.state = '0' and po.clientId='"+Common.escapeQuote(clientId)+"' and po.receiveYear='"+payYear+"' and po.receiveMonth='"+payMonth+"' and po.state='0'";
		
		List<?> lt = publicDao.find(sql,false);
		if(lt.size()>0){
			// Only the first matching row is inspected: "1" means its isPrinted is exactly "1". A
			// null or other isPrinted value, or no row at all, gives "0".
			SellReceiveMoneyMonthInfo po = (SellReceiveMoneyMonthInfo)lt.get(0);
			if(po.getIsPrinted()!=null&&po.getIsPrinted().equals("1")){
				return "1";
			}else{
				return "0";
			}
		}else {
			return "0";
		}
		
	}
	/**************************************************************	
     *描述：检查有效的库房卡片是否达到300张
     *@return 
     *****************************************************************/
    public boolean checkRegularAlert(IPublicDAO publicDao) throws FindDataException{
    	boolean boolValue=false;
    	String sql="select count(po) from SellStoreRoom as po where po.state='0'";
    	List<?> lst=publicDao.find(sql, false);
    	// A null or empty result, or a null count, leaves the flag false.
    	if(lst!=null&&lst.size()>0&&lst.get(0)!=null){
    		int i=Integer.parseInt(lst.get(0).toString());
    		// The limit is inclusive: 299 cards give false and 300 give true.
    		if(i>=300){
    			boolValue=true;
    		}
    	}
    	return boolValue;
    }
	/**************************************************************	
		描述：根据产品id，返回产品的牙块，分为左上、右上、左下和右下
		@param billId
		@param productId
	    @param publicDao
		@return 数组，0->左上 1->右上 2->左下 3->右下
	*****************************************************************/
	public String[] getOrderFormPlaceByProductId(String billId,String productId,IPublicDAO publicDao) throws FindDataException {
		String sql="select po from SellOrderFormToothList as po where po.orderFormId='"+Common.escapeQuote(billId)+"'" +
				" and po.productId='"+Common.escapeQuote(productId)+"' order by po.number ";
		List lst=publicDao.find(sql,false);
		StringBuffer lt=new StringBuffer("");
		StringBuffer lb=new StringBuffer("");
		StringBuffer rt=new StringBuffer("");
		StringBuffer rb=new StringBuffer("");
		for(int i=0;i<lst.size();i++){
			SellOrderFormToothList po=(SellOrderFormToothList)lst.get(i);
			String location=po.getLocation();
			String number=po.getNumber();
			// LT and LB numbers are inserted at the front, so they end up in reverse query order,
			// while RT and RB are appended in query order. For example, LT rows 1,2,3 give "321"
			// and RT rows 1,2 give "12"; any other location is skipped.
			if(location.equals("LT")){
				lt.insert(0,number);
			}else if(location.equals("LB")){
				lb.insert(0,number);
			}else if(location.equals("RT")){
				rt.append(number);
			}else if(location.equals("RB")){
				rb.append(number);
			}
		}
		
		// The array order is lt, rt, lb, rb, so RT goes to index 1 and LB to index 2.
		return new String[]{lt.toString(),rt.toString(),lb.toString(),rb.toString()};
		
	}
	/**************************************************************	
		描述：根据订单id获得该订单的收货记录
		@param billId
		@param publicDao
		@return list()
	*****************************************************************/
	public List getReturnListByOrderFormId(String billId,IPublicDAO publicDao) throws FindDataException {
		// Only return records in state '0' are listed, oldest acceptTime first.
		String sql="from SellReturnWorkForm as po where po.state = '0' and po.orderFormId='"+Common.escapeQuote(billId)+"' order by po.acceptTime";
		
		return publicDao.find(sql,false);
	}
	
    /**
     * 
     * 按关键字查询客户（全称或快捷码）
     * @param keywords 用户输入的关键字
     */
    public List findClient(String keywords,IPublicDAO publicDao)throws FindDataException{
    	// Returns clients in state '0' whose clientGrade is not '3' and whose fullName or
    	// quickWord contains keywords. An empty keyword becomes '%%' and matches every such
    	// client.
    	String sql = "from CrmClientInfo as client where client.state='0' and client.clientGrade != '3' " +
    	"and (client.fullName like '%"+Common.escapeQuote(keywords)+"%' or client.quickWord like '%"+ Common.escapeQuote(keywords) +"%') order by client.fullName";
    	return publicDao.find(sql,false);
    }
    
    /**
     * 
     * 获取常用的产品，分两种情况：
     * 1、有用户输入关键字，按关键字过滤 （这种情况则忽略 often属性）
     * 2、没有关键字，列出 often属性为指定值的产品
     * @param clientId 客户ID
     * @param keywords 过滤产品的关键字
     * @return
     * @throws FindDataException
     */
    public List findOftenProduct(String clientId,String keywords,String often ,IPublicDAO publicDao)throws FindDataException{	
	    String sql ="";
	    // A non-empty keyword searches productName or quickWord and ignores often; otherwise only
	    // products whose often equals the given value are listed. Each row is an Object[] of the
	    // seven columns in select order.
	    if(keywords != null && !keywords.equals("")){	
	    	sql = "SELECT product.productId,product.productName,product.productProperty,product.processDays," +
	    	"product.isBaseFrame,product.isArrangingTeeth,product.spec " +
	    	"FROM BaseProduct as product where " +
	    	"product.state='0' " + 
    		"and (product.productName like '%"+ Common.escapeQuote(keywords) +"%' or product.quickWord like '%"+ Common.escapeQuote(keywords) +"%') " +
   			"order by product.productProperty,product.productName";
	    }else{
	    	sql = "SELECT product.productId,product.productName,product.productProperty,product.processDays," +
    		"product.isBaseFrame,product.isArrangingTeeth,product.spec " +
    		"FROM BaseProduct as product where " +
    		"product.state='0' " +
    		"and product.often='"+ Common.escapeQuote(often) +"' " +
    		"order by product.productProperty,product.productName";
	    }
	    return publicDao.find(sql,false);	
     }
    
    /**
	  * 描述: 获得常用的对应的医生
	  * @param clientId 客户ID
	   * @param keyWord 过滤医生的关键字
	   * @return
	   * @throws FindDataException
	  */
	  public List findOftenDoctor(String clientId,String keyWord,IPublicDAO publicDao)
	    throws FindDataException{
	  	
	  	String sql = "";
	  	// With a keyword, the client's linkmen are narrowed to names containing it; null or ""
	  	// lists all of the client's linkmen in state '0'.
	  	if(keyWord != null && !keyWord.equals("")){
		  	sql = "SELECT po FROM CrmLinkman as po " + 
		  		"WHERE po.state='0' " +
		  		"and (po.clientId = '" + Common.escapeQuote(clientId) + "') " + 
		  		"AND (po.linkmanName LIKE '%"+ Common.escapeQuote(keyWord) +"%') " +
		  		"order by po.linkmanName";	
	  	}else{
	  		sql = "SELECT po FROM CrmLinkman as po " + 
	  		"WHERE po.state='0' " +
	  		"and (po.clientId = '" + Common.escapeQuote(clientId) + "') " + 
	  		"order by po.linkmanName";	
	  	}
		return publicDao.find(sql,false);	
	}

	/**
     * 描述: 按卡号查询库房信息
     * @param cardNo 流水号  
     * @return
     * @throws FindDataException
     */
	public List<?> search(String cardNo, IPublicDAO publicDao) throws FindDataException
	{
		
		// Matches on glideNo only, unlike the overload that also requires suffererName.
		String sql = "select po from SellStoreRoom as po where po.state='0' and po.glideNo='"+Common.escapeQuote(cardNo)+"' ";
		List <?> list = publicDao.find(sql, false);
		return list;
	}
	
	/**
	 * 描述:检查指定的库房信息单据是否存在
	 * @param billId
	 * @param publicDao
	 * @return
	 * @throws FindDataException
	 */
	public boolean checkStoreRoom(String billId,IPublicDAO publicDao)throws FindDataException{
		// There is no state filter here, so a card in any state counts as existing, whereas
		// checkGlideNo and checkBarCode look only at state '0'.
		String sql = " from SellStoreRoom as po where po.billId='"+Common.escapeQuote(billId)+"' ";
		List<?> lt=publicDao.find(sql,false);
		if(lt.size()>0){
			return true;
		}else{
			return false;
		}
	}

}
