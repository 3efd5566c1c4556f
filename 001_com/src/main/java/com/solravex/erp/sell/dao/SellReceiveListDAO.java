/*
 * Pages receipt candidate rows (SellReceiveMoneyList) together with the client's full name,
 * limited to clients that are linked to the current user's id in CrmAccessPurview and whose
 * CrmClientInfo state is '0'. Both list methods can narrow the rows either to one client id or to
 * an area list built by ErpCommon.createAreas. They then call reInit on the supplied dao with the
 * TransBean before findCutPage runs the query. getAllLst always orders newest receiveTime first,
 * while getSortLst takes its order from the TransBean through orderBy.
 */
package com.solravex.erp.sell.dao;

import com.solravex.erp.util.ErpCommon;
import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;
import com.solravex.util.CutPageBean;
import com.solravex.util.TransBean;

/**
 * 收款候选明细
 */
public class SellReceiveListDAO extends PublicDAO {

	/**
	 * 查询
	 */
	public CutPageBean getAllLst(TransBean transBean,String pType,String pKey,IPublicDAO dao) throws FindDataException{
		String sql="select po,info.fullName from SellReceiveMoneyList as po,CrmAccessPurview as access ,CrmClientInfo as info where " +
				"info.clientId=po.clientId and info.state='0' and po.clientId=access.clientId and access.userId='"+transBean.getUserId()+"' order by po.receiveTime desc";
		// A filter is applied only when both pType and pKey are non-null. Any pType other than
		// "client" or "area" leaves the unfiltered query in place.
		if(pType!=null && pKey!=null){
			if(pType.equals("client")){
				sql="select po,info.fullName from SellReceiveMoneyList as po,CrmAccessPurview as access ,CrmClientInfo as info where " +
							"info.clientId=po.clientId and info.state='0' and po.clientId=access.clientId and access.userId='"+transBean.getUserId()+"' and po.clientId='"+pKey.replace("'","''")+"' order by po.receiveTime desc";
			}else if(pType.equals("area")){
				String areaSql="";
				// The first four characters of the key are dropped before the area list is built,
				// so a key "xxxx12" becomes "12". A key shorter than four characters throws
				// StringIndexOutOfBoundsException here.
				pKey=pKey.substring(4,pKey.length());
				areaSql=ErpCommon.createAreas(pKey,dao);
				areaSql=" and info.area in ("+areaSql+")";
				sql="select po,info.fullName from SellReceiveMoneyList as po,CrmAccessPurview as access ,CrmClientInfo as info where " +
								"info.clientId=po.clientId and info.state='0' and po.clientId=access.clientId and access.userId='"+transBean.getUserId()+"' "+areaSql+" order by po.receiveTime desc"; 
			}
		}
		// reInit has to run before findCutPage so that the paging call works with this request's
		// TransBean.
		dao.reInit(transBean);
		return dao.findCutPage(sql,false);
	}
	
	/**
	 * 查询
	 */
	public CutPageBean getSortLst(TransBean transBean,String pType,String pKey,IPublicDAO dao) throws FindDataException{
		String sql="select po,info.fullName from SellReceiveMoneyList as po,CrmAccessPurview as access ,CrmClientInfo as info where " +
				"info.clientId=po.clientId and info.state='0' and po.clientId=access.clientId and access.userId='"+transBean.getUserId()+"'"+orderBy(transBean);
		if(pType!=null && pKey!=null){
			if(pType.equals("client")){
				sql="select po,info.fullName from SellReceiveMoneyList as po,CrmAccessPurview as access ,CrmClientInfo as info where " +
							"info.clientId=po.clientId and info.state='0' and po.clientId=access.clientId and access.userId='"+transBean.getUserId()+"' and po.clientId='"+pKey.replace("'","''")+"'"+orderBy(transBean);
			}else if(pType.equals("area")){
				String areaSql="";
				pKey=pKey.substring(4,pKey.length());
				areaSql=ErpCommon.createAreas(pKey,dao);
				areaSql=" and info.area in ("+areaSql+")";
				sql="select po,info.fullName from SellReceiveMoneyList as po,CrmAccessPurview as access ,CrmClientInfo as info where " +
								"info.clientId=po.clientId and info.state='0' and po.clientId=access.clientId and access.userId='"+transBean.getUserId()+"' "+areaSql+orderBy(transBean); 
			}
		}
		dao.reInit(transBean);
		return dao.findCutPage(sql,false);
	}

	/**
	 * Every character of the sort name other than a letter, digit, underscore or dot is removed.
	 * The direction is "desc" only when sortType equals "desc" ignoring case, and anything else,
	 * including null, gives "asc". For example, sort "receiveTime" with sortType "DESC" yields "
	 * order by po.receiveTime desc".
	 */
	private static String orderBy(TransBean transBean){
		String sort=transBean.getSort()==null?"":transBean.getSort().replaceAll("[^A-Za-z0-9_.]","");
		String sortType="desc".equalsIgnoreCase(transBean.getSortType())?"desc":"asc";
		return " order by po."+sort+" "+sortType;
	}
}
