/*
 * Supports send-goods bills and the forms they ship. It pages bills for clients linked to the user
 * and counts teeth per product with the product name. It lists overdue and appointment-date order
 * and return forms, and finds a form or bill by barcode or glide number. It also builds the four
 * tooth position strings for one product on an order or return form. Single-record lookups return
 * the first row of the query, or null when it is empty.
 */
package com.solravex.erp.sell.dao;

import com.solravex.util.Common;
import com.solravex.erp.sell.po.SellOrderForm;
import com.solravex.erp.sell.po.SellOrderFormToothList;
import com.solravex.erp.sell.po.SellReturnWorkForm;
import com.solravex.erp.sell.po.SellReturnWorkFormToothList;
import com.solravex.erp.sell.po.SellSendGoodsBill;
import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;
import com.solravex.util.CutPageBean;
import com.solravex.util.TransBean;

import java.util.List;

public class SellSendGoodsBillDAO extends PublicDAO {

	/**
	 * 查询
	 * @param filter 入库状态的 in 条件
	 */
	public CutPageBean getAllLst(TransBean transBean,String filter,IPublicDAO dao) throws FindDataException{
		// filter goes straight after "in", so it must be a parenthesised list. Rows are ordered by
		// isEnter, isPrinted and isSigned, then by newest sendTime and glideNo.
		String sql="select po from SellSendGoodsBill as po,CrmAccessPurview as access where po.clientId=access.clientId and access.userId='"+transBean.getUserId()+"' and po.isEnter in "+filter+" and po.state='0' order by po.isEnter,po.isPrinted,po.isSigned,po.sendTime desc,po.glideNo desc";
		dao.reInit(transBean);
		return dao.findCutPage(sql,false);
	}
	
	public CutPageBean getSortLst(TransBean transBean,String filter,IPublicDAO dao) throws FindDataException{
		String sql="select po from SellSendGoodsBill as po ,CrmAccessPurview as access where po.clientId=access.clientId and access.userId='"+transBean.getUserId()+"' and po.isEnter in "+filter+" and po.state='0' order by po."+transBean.getSort()+" "+transBean.getSortType();
		dao.reInit(transBean);
		return dao.findCutPage(sql,false);
	}
	
	/**
	 * 取得发货单中所含的产品类型列表
	 */
	public List<?> getToothType(String billId,IPublicDAO dao) throws FindDataException{
		// Because the query selects two items, each row is an Object[] holding the tooth count and
		// the product name. There is one row per product on the order.
		String sql="select count(po.productId),product.productName from SellOrderFormToothList as po,BaseProduct as product where po.productId=product.productId and po.orderFormId='"+billId+"' group by po.productId,product.productName ";
		return dao.find(sql,false);
	}
	
	/**
	 * Same as getToothType, but counts the teeth of a return-rework form by returnId.
	 */
	public List<?> getReturnToothType(String billId,IPublicDAO dao) throws FindDataException{
		String sql="select count(po.productId),product.productName from SellReturnWorkFormToothList as po,BaseProduct as product where po.productId=product.productId and po.returnId='"+billId+"' group by po.productId,product.productName ";
		return dao.find(sql,false);
	}
	
	/**
	 * 取得订单查询列表
	 */
	public List<?> getWarnOrderFormLst(TransBean transBean,String nowDate,IPublicDAO dao) throws FindDataException{
		// Lists active orders of active clients in flow states 0, 1, 2 or 6 whose requested
		// delivery time is not after nowDate. The comparison uses nowDate as a quoted literal, and
		// rows are ordered by earliest delivery time.
		String sql="select po FROM SellOrderForm as po,CrmClientInfo as client WHERE po.clientId=client.clientId and client.state='0' and po.state = '0' AND (po.flowState IN ('0', '1', '2', '6')) AND (po.requestDeliverTime <= '"+nowDate+"') ORDER BY po.requestDeliverTime";
		return dao.find(sql,false);
	}
	
	/**
	 * 取得销售退查询列表
	 */
	public List<?> getWarnReturnFormLst(TransBean transBean,String nowDate,IPublicDAO dao) throws FindDataException{
		// This query has no client join, so return forms are listed whatever the client's state or
		// the user's access.
		String sql="FROM SellReturnWorkForm as po WHERE (po.state = '0') AND (po.flowState IN ('0', '1', '2')) AND (po.requestDeliverTime <= '"+nowDate+"') ORDER BY po.requestDeliverTime";
		return dao.find(sql,false);
	}
	
	/**
	 * 通过二维码取得订单表单
	 */
	public SellOrderForm getBillIdByBarCode(IPublicDAO dao,String barCode,String glideNo) throws FindDataException{
		// A row matches on either the barcode or the glide number, and only in flow states 1, 2,
		// 3, 4 or 6. If both values match different orders, whichever row the query returns first
		// is used.
		String sql="select po from SellOrderForm as po where po.state='0' and po.flowState in ('1','2','3','4','6') and  (po.barCode='"+Common.escapeQuote(barCode)+"' or po.glideNo='"+Common.escapeQuote(glideNo)+"')";
		List<?> list=dao.find(sql,false);
		if(list.size()>0){
			return (SellOrderForm)list.get(0);
		}
		return null;
	}
	
	/**
	 * 由二维码取得销售退加工单
	 */
	public SellReturnWorkForm getReturnIdByBarCode2(IPublicDAO dao,String barCode,String glideNo) throws FindDataException{
		String sql="select po from SellReturnWorkForm as po where po.state='0' and po.flowState in ('1','2','3') and (po.returnBarCode='"+Common.escapeQuote(barCode)+"' or po.glideNo='"+Common.escapeQuote(glideNo)+"')";
		List<?> list=dao.find(sql,false);
		if(list.size()>0){
			return (SellReturnWorkForm)list.get(0);
		}
		return null;
	}
	
	/**
	 * 由编号取得发货单取得发货清单编号
	 */
	public String getSendIdById(IPublicDAO dao,String Id,String formType) throws FindDataException{
		// Returns the sendId of the first active bill for this form type and form id, or null when
		// there is none.
		String sql="select po.sendId from SellSendGoodsBill as po where po.state='0' and po.formType='"+formType+"' and po.formId='"+Id+"'";
		List<?> list=dao.find(sql,false);
		if(list.size()>0){
			return (String)list.get(0);
		}
		return null;
	}
	
	/**
	 * 由产品ID取得退加工单中的牙位号
	 */
	public String[] getReturnFormPlaceByProductId(String returnId,String productId,String isReturn,IPublicDAO dao) throws FindDataException{
		// Rows are also filtered by isReturn. The positions are built as in
		// getReturnFormPlaceByProductId of SellReturnWorkDAO, but the array is returned in the
		// order LT, LB, RT, RB.
		String sql="select po from SellReturnWorkFormToothList as po where po.returnId='"+returnId+"' and po.productId='"+productId+"' and po.isReturn='"+isReturn+"' order by po.number ";
		List<?> list=dao.find(sql,false);
		
		StringBuffer lt=new StringBuffer("");
		StringBuffer lb=new StringBuffer("");
		StringBuffer rt=new StringBuffer("");
		StringBuffer rb=new StringBuffer("");
		
		for(int i=0;i<list.size();i++){
			SellReturnWorkFormToothList po=(SellReturnWorkFormToothList)list.get(i);
			
			String location=po.getLocation();
			
			if(location.equals("LT")){
				lt.insert(0, po.getNumber());
			}else if(location.equals("LB")){
				lb.insert(0, po.getNumber());
			}else if(location.equals("RT")){
				rt.append(po.getNumber());
			}else if(location.equals("RB")){
				rb.append(po.getNumber());
			}
		}
		return new String[]{lt.toString(),lb.toString(),rt.toString(),rb.toString()};
	
	}
	
	/**
	 * 由产品ID取得订单设计中的牙位号
	 * @param isShowLose 是否显示缺失牙位
	 */
	public String[] getOrderFormPlaceByProductId(String billId,String productId,boolean isDesc,IPublicDAO dao,boolean isShowLose) throws FindDataException{
		String sql="select po from SellOrderFormToothList as po where po.orderFormId='"+billId+"' and po.productId='"+productId+"' order by po.number ";
		List<?> list=dao.find(sql,false);
		
		StringBuffer lt=new StringBuffer("");
		StringBuffer lb=new StringBuffer("");
		StringBuffer rt=new StringBuffer("");
		StringBuffer rb=new StringBuffer("");
		
		for(int i=0;i<list.size();i++){
			SellOrderFormToothList po=(SellOrderFormToothList)list.get(i);
			
			boolean toothIsLose=false;
			// A null isLose counts as not lost. Only the value "1" marks a tooth as lost.
			if(po.getIsLose()!=null && po.getIsLose().equals("1")){
				toothIsLose=true;
			}
			
			String location=po.getLocation();
			String number=po.getNumber();
			String loseStyle="X";
			
			// When isShowLose is set, a lost tooth shows as "X" in its slot. For example, LT teeth
			// 1 and 2 with tooth 2 lost become "X1", because the prepends put 2 before 1.
			if(location.equals("LT")){
				if(isShowLose && toothIsLose){
					lt.insert(0, loseStyle);
				}else{
					lt.insert(0, number);	
				}
			}else if(location.equals("LB")){
				if(isShowLose && toothIsLose){
					lb.insert(0, loseStyle);
				}else{
					lb.insert(0, number);	
				}
			}else if(location.equals("RT")){
				if(isShowLose && toothIsLose){
					rt.append(loseStyle);
				}else{
					rt.append(number);	
				}
			}else if(location.equals("RB")){
				if(isShowLose && toothIsLose){
					rb.append(loseStyle);
				}else{
					rb.append(number);	
				}
			}
		}
		return new String[]{lt.toString(),lb.toString(),rt.toString(),rb.toString()};
	}

	/**
	 * 前台预约订单查询返回
	 */
	public List estimatOrderFormSearch(String estimatTime, IPublicDAO dao) throws FindDataException {
		// The requested delivery time must equal estimatTime exactly. Only active forms in flow
		// state 1 or 2 are returned, ordered by glideNo.
		String sql="select po from SellOrderForm as po where po.requestDeliverTime='"+Common.escapeQuote(estimatTime)+"' and po.flowState in ('1','2') and po.state='0' order by po.glideNo";
		return dao.find(sql,false);
	}
	
	/**
	 * 前台预约退加工单查询返回
	 */
	public List estimatReturnFormSearch(String estimatTime, IPublicDAO dao) throws FindDataException {
		String sql="select po from SellReturnWorkForm as po where po.requestDeliverTime='"+Common.escapeQuote(estimatTime)+"' and po.flowState in ('1','2') and po.state='0' order by po.glideNo";
		return dao.find(sql,false);
	}
	
	/**
	 * 根据搜索得到发货单返回
	 */
	public SellSendGoodsBill getBillBySearch(String barCode, String glideNo,
			IPublicDAO dao) throws FindDataException {
		String sql=null;
		// A non-empty barcode takes precedence, and the glide number is used only when the barcode
		// is null or empty. Sorting by formType descending means the bill with the highest form
		// type is returned when several match.
		if(barCode!=null && !barCode.equals("")){
			sql="select po from SellSendGoodsBill as po where po.state='0' and po.barCode='"+Common.escapeQuote(barCode)+"' order by po.formType desc ";
		}else{
			sql="select po from SellSendGoodsBill as po where po.state='0' and po.glideNo='"+Common.escapeQuote(glideNo)+"' order by po.formType desc ";
		}
		List<?> list=dao.find(sql,false);
		if(list.size()>0){
			return (SellSendGoodsBill)list.get(0);
		}
		return null;
	}

}
