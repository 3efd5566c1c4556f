/*
 * Counts sales orders and return work forms due for delivery on a given day, and how many of those
 * were delivered by the end of that day. Each method runs a single count query through the
 * supplied dao and unwraps the first result, falling back to 0. The total and on-time counts for
 * each form type use the same requestDeliverTime match, so the on-time count is a subset of the
 * total.
 */
package com.solravex.erp.report.sell.dao;

import com.solravex.util.Common;
import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;

import java.util.List;

/**
 * 销售发货及时率报表的数据访问对象
 * 
 */
public class ReportSellDeliveryRatelDAO extends PublicDAO {

    /**
     * 获得要求在某日发货的订单数目
     * @param sendTime  日期
     * @param dao         数据访问对象
     * @return 订单数目，无结果时为0
     */
    public int getOrderAllAmount(String sendTime,IPublicDAO dao)throws FindDataException{
        // requestDeliverTime is matched with = against sendTime, not a range, so only orders due
        // exactly on that value are counted.
        String sql="select count(po) from SellOrderForm as po where po.state='0' and po.requestDeliverTime='"+Common.escapeQuote(sendTime)+"'";
        List list=dao.find(sql,false);
        // An empty list or a null first element yields 0; otherwise the first element is cast to
        // Integer.
        if(list.size()>0 && list.get(0)!=null){
            return (Integer)list.get(0);
        }else{
            return 0;
        }
    }
    
    /**
     * 获得要求在某日发货且已在当日结束前发货的订单数目
     * @param sendTime  日期
     * @param dao         数据访问对象
     * @return 订单数目，无结果时为0
     */
    public int getOrderAlreadyAmount(String sendTime,IPublicDAO dao)throws FindDataException{
        // factDeliverTime must be set and no later than 'sendTime 23:59:59'. An order due on day D
        // counts if it was delivered early or at any time on D, but not if it was delivered later.
        String sql="select count(po) from SellOrderForm as po where po.state='0' and po.factDeliverTime is not null "+
        "and po.requestDeliverTime='"+Common.escapeQuote(sendTime)+"' and po.factDeliverTime<='"+Common.escapeQuote(sendTime)+" 23:59:59'";
        List list=dao.find(sql,false);
        if(list.size()>0 && list.get(0)!=null){
            return (Integer)list.get(0);
        }else{
            return 0;
        }
    }
    
    /**
     * 获得要求在某日发货的退货单数目
     * @param sendTime  日期
     * @param dao         数据访问对象
     * @return 退货单数目，无结果时为0
     */
    public int getReturnAllAmount(String sendTime,IPublicDAO dao)throws FindDataException{
        // Same count as getOrderAllAmount, taken over SellReturnWorkForm.
        String sql="select count(po) from SellReturnWorkForm as po where po.state='0' and po.requestDeliverTime='"+Common.escapeQuote(sendTime)+"'";
        List list=dao.find(sql,false);
        if(list.size()>0 && list.get(0)!=null){
            return (Integer)list.get(0);
        }else{
            return 0;
        }
    }
    
    /**
     * 获得要求在某日发货且已在当日结束前发货的退货单数目
     * @param sendTime  日期
     * @param dao         数据访问对象
     * @return 退货单数目，无结果时为0
     */
    public int getReturnAlreadyAmount(String sendTime,IPublicDAO dao)throws FindDataException{
        // Same on-time rule as getOrderAlreadyAmount, applied to return work forms.
        String sql="select count(po) from SellReturnWorkForm as po where po.state='0' and po.factDeliverTime is not null "+
        "and po.requestDeliverTime='"+Common.escapeQuote(sendTime)+"' and po.factDeliverTime<='"+Common.escapeQuote(sendTime)+" 23:59:59'";
        List list=dao.find(sql,false);
        if(list.size()>0 && list.get(0)!=null){
            return (Integer)list.get(0);
        }else{
            return 0;
        }
    }
    
    
}
