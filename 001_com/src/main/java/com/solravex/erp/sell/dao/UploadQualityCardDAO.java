/*
 * Read-only queries, each run as one HQL call on the IPublicDAO passed in. They cover paged lists
 * of order forms in flowState '3' or '4' visible to the current user, plus each form's return
 * records, tooth rows and per-product tooth counts. They also read a data-dictionary option list
 * and single values: the first upload ID, a client's area name and a user's mobile phone. The
 * paged lists call reInit(tb) first, and single-value lookups return "" when nothing matches.
 */
package com.solravex.erp.sell.dao;

import com.solravex.util.Common;
import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;
import com.solravex.util.CutPageBean;
import com.solravex.util.TransBean;

import java.util.ArrayList;
import java.util.List;

import org.apache.struts.util.LabelValueBean;

public class UploadQualityCardDAO extends PublicDAO {

	/**
	 * 描述：取出分页列表
	 */
	public CutPageBean getAllLst(TransBean tb ,IPublicDAO dao)throws FindDataException{
		// charindex places flowState '3' (position 1) before '4' (position 3); rows are then
		// ordered newest inputTime first, then by clientId.
		String hql="select po from SellOrderForm as po,CrmAccessPurview as access where " +
    	"po.clientId=access.clientId and access.userId='"+Common.escapeQuote(tb.getUserId())+"' and po.flowState in ('3','4') "+
    	" and po.state='0' order by charindex(po.flowState,'3,4'),po.inputTime desc,po.clientId";
		
		dao.reInit(tb);
		return dao.findCutPage(hql,false);
	}
	
	/**
	 * 描述：取出排序列表
	 */
	public CutPageBean getSortLst(TransBean tb ,IPublicDAO dao)throws FindDataException{
		// Same filter as getAllLst, ordered instead by tb.getSort() and tb.getSortType().
		String hql="select po from SellOrderForm as po ,CrmAccessPurview as access where " +
    	"po.clientId=access.clientId and access.userId='"+Common.escapeQuote(tb.getUserId())+"' and po.flowState in ('3','4') "+
    	" and po.state='0' order by po."+tb.getSort()+" "+tb.getSortType();
		dao.reInit(tb);
		return dao.findCutPage(hql,false);
	}
	
	
	
	
	 /**
     * 描述:根据指定的订单Id,获取该订单对应的收货记录
     */
	public List<?> getReturnListByOrderFormId(String billId,IPublicDAO publicDao) throws FindDataException {
		// Only return records in state '0' are listed, oldest acceptTime first.
		String sql="from SellReturnWorkForm as po where po.state = '0' and po.orderFormId='"+Common.escapeQuote(billId)+"' order by po.acceptTime";
		
		return publicDao.find(sql,false);
	}
	
	/**
     * 描述:根据指定的订单Id,获取该订单指定的牙位列表
	 * @throws FindDataException 
     */
	public List<?> getToothList(String billId,IPublicDAO publicDao) throws FindDataException {
		String hql = "from SellOrderFormToothList as po where po.orderFormId='"+
		Common.escapeQuote(billId)+"' order by po.number ";
		return publicDao.find(hql, false);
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
			// dataItem is selected twice, so each bean's label and value match. The "请选择" entry
			// with value "0" is added at index 0 even for a null typeCode.
			String sql="select po.dataItem,po.dataItem from SysDataList as po where po.state ='0' and" +
			"  po.dataTypeCode = '"+Common.escapeQuote(typeCode)+"' order by po.priority";
			List<?> lt =publicDao.find(sql,false);
			for(int i=0;i<lt.size();i++){
				Object[] objArr = (Object[])lt.get(i);
				rlt.add(new LabelValueBean(objArr[0].toString(),objArr[1].toString()));
			}	
		}	
		 rlt.add(0, new LabelValueBean("请选择", "0"));
		 return rlt;
	}
	/**
     * 描述:根据指定的订单Id,获取该订单指定的产品类型
	 * @throws FindDataException 
     */
	public List<?> getToothType(String billId,IPublicDAO publicDao) throws FindDataException {
		// Each row is Object[]{count, productName}, giving the number of tooth rows per product on
		// this order form.
		String hql = "select count(po.productId),product.productName from SellOrderFormToothList as po,"
		+"BaseProduct as product where po.productId=product.productId "
		+" and  po.orderFormId='"+Common.escapeQuote(billId)+"' group by po.productId,product.productName ";
		return publicDao.find(hql, false);
	}
	
	
	/**
	    * 描述:得到卡片上报数据中的第一个上报ID，没有数据时返回空串
	    */
	   public String getQuelityCardUploadDataSize(IPublicDAO publicDao)throws FindDataException{
	   	 // There is no where or order by, so which uploadId comes first is up to the database; an
	   	 // empty table yields "".
	   	 String sql = "select po.uploadId from SellQuelityCardUploadData as po";
	   	 List<?> lt = publicDao.find(sql,false);
	   	 Object temp = "";
         if(lt.size()>0){
        	 temp = lt.get(0);
         }
         return temp.toString();
	   }
	   
	 
 
	   /**
	     * 描述:根据clientId查询其对应的地区
	    */
	public String getArea(IPublicDAO publicDao,String clientId) throws FindDataException{
		// Returns only the first area name, or "" when no client with that ID has a matching area.
		String sql = "select area.areaName from CrmClientInfo as cl,BaseArea as area where cl.area=area.areaId and clientId='"+Common.escapeQuote(clientId)+"'";
		List<?> lt = publicDao.find(sql,false);
		if(lt.size()>0){
			return lt.get(0).toString();
		}else{
			return "";
		}
		
	}
	 
	public String getOperationerTel(IPublicDAO publicDao,String operationer)
	throws FindDataException{
		// Joins the user to their employee record via employeeId and returns the first mobilePhone
		// as text, or "" when there is no match.
		String sql = "select em.mobilePhone from EmployeeBaseInfo as em,SysUser as su where " +
		"em.employeeId=su.employeeId and su.userId='"+Common.escapeQuote(operationer)+"'";
		List<?> lt = publicDao.find(sql,false);
		if(lt.size()>0){
			return lt.get(0).toString();
		}else{
			return "";
		}
	}
}
