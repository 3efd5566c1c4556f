/*
 * Pages every shipment with no access or state filter. getAllLst orders by newest trafficTime, and
 * getSortLst appends the TransBean's sort column and direction unchanged. getBillList lists the
 * send-goods bills attached to one shipment id.
 */
package com.solravex.erp.sell.dao;

import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;
import com.solravex.util.CutPageBean;
import com.solravex.util.TransBean;

import java.util.List;

public class SellShipmentsDAO extends PublicDAO {

	public CutPageBean getAllLst(TransBean transBean,IPublicDAO dao) throws FindDataException{
		String sql="from SellShipments as po order by po.trafficTime desc";
		dao.reInit(transBean);
		return dao.findCutPage(sql,false);
	}
	
	public CutPageBean getSortLst(TransBean transBean,IPublicDAO dao) throws FindDataException{
		String sql="from SellShipments as po order by po."+transBean.getSort()+" "+transBean.getSortType();
		dao.reInit(transBean);
		return dao.findCutPage(sql,false);
	}
	
	/**
	 * 取得发货单明细
	 */
	public List getBillList(String sid,IPublicDAO dao) throws FindDataException{
		// This has no state filter, so bills of every state on the shipment are returned, ordered
		// by glideNo.
		String sql="from SellSendGoodsBill as po where po.shipmentsId='"+sid+"' order by po.glideNo";
		return dao.find(sql,false);
	}
	
}
