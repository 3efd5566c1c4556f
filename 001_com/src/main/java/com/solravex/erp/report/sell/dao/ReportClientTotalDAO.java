/*
 * Runs aggregate sales queries for client-based reports, built the same way as the area reports.
 * Each method picks one of two query strings by settleAccountType and returns the dao's rows. "0"
 * filters on acceptTime; any other value filters on factDeliverTime, with " 23:59:59" appended to
 * endTime. The subject summary and the client list can be narrowed to an area:
 * ErpCommon.createAreas expands areaId into an in-list on client.area. The per-client methods
 * instead match orderform.clientId exactly. Only orders and clients with state '0', and price
 * lines with formType '0', are counted. No fields are kept, so calls do not depend on one another.
 */
package com.solravex.erp.report.sell.dao;

import com.solravex.util.Common;
import com.solravex.erp.util.ErpCommon;
import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;

import java.util.List;

/**
 * 按客户汇总销售报表的数据访问对象
 * 
 */
public class ReportClientTotalDAO extends PublicDAO {

    /**
     * 统计某个时间段内各产品科目的销售数量，可按区域筛选
     * @param startTime  开始时间
     * @param endTime   结束时间
     * @param areaId    区域编号，为空或"0"时不按区域筛选
     * @param dao         数据访问对象
     * @param settleAccountType  结算类型，"0"按接单时间统计，其他按实际发货时间统计
     * @return 每行为数量合计、科目名称、科目编码
     */
    public List getAllProductSubjectList(String startTime,String endTime,String areaId,IPublicDAO dao,String settleAccountType)throws FindDataException{
        // Stays empty when no area is chosen, so concatenating it into the query adds no
        // condition.
        String areaText="";
        // null, "0" and "" all mean every area. The null test comes first, so equals is never
        // called on null.
        if(areaId!=null && !areaId.equals("0") && !areaId.equals("")){//有区域作为选择条件
            areaText=ErpCommon.createAreas(areaId,dao);//获取包含下级区域的区域列表
            // The leading and trailing spaces keep the clause apart from the date condition before
            // it and from the group by after it. createAreas has to return text that is valid
            // inside the parentheses.
            areaText=" and client.area in ("+areaText+") ";
        }
        String sql="";
        // settleAccountType must be non-null, since equals is called on it.
        if(settleAccountType.equals("0")){//按下单结算类型
            // Sums price.amount per product subject across all clients, or across only the
            // selected area tree when areaText is set.
            sql="SELECT sum(price.amount),data.dataItem,data.dataCode FROM SellOrderForm as orderform," +
            "SellProductPrice as price,SysDataList as data,BaseProduct as product,CrmClientInfo as client"+
            " where orderform.billId=price.formId and orderform.state='0' and price.formType='0' and price.productId=product.productId"+
            " and orderform.clientId=client.clientId and client.state='0' "+
            " and product.productSubject=data.dataCode and data.dataTypeCode='productSubject' and data.state='0'"+
            " and orderform.acceptTime>='"+Common.escapeQuote(startTime)+"' and orderform.acceptTime<='"+Common.escapeQuote(endTime)+"' "+
            areaText+
            " group by data.dataCode,data.dataItem,data.priority "+
            "order by data.priority";
        }else{
            // Delivery-time variant: a date-only endTime becomes its last second, so the whole end
            // day is included.
            sql="SELECT sum(price.amount),data.dataItem,data.dataCode FROM SellOrderForm as orderform," +
            "SellProductPrice as price,SysDataList as data,BaseProduct as product,CrmClientInfo as client"+
            " where orderform.billId=price.formId and orderform.state='0' and price.formType='0' and price.productId=product.productId"+
            " and orderform.clientId=client.clientId and client.state='0' "+
            " and product.productSubject=data.dataCode and data.dataTypeCode='productSubject' and data.state='0'"+
            " and orderform.factDeliverTime>='"+Common.escapeQuote(startTime)+"' and orderform.factDeliverTime<='"+Common.escapeQuote(endTime)+" 23:59:59' "+
            areaText+
            " group by data.dataCode,data.dataItem,data.priority "+
            "order by data.priority";
        }
        // One row per subject with matching sales, ordered by data.priority.
        return dao.find(sql,false);
    }
    
    /**
     * 统计某个时间段内某客户各产品科目的销售数量和金额
     * @param startTime  开始时间
     * @param endTime   结束时间
     * @param clientId  客户编号
     * @param dao         数据访问对象
     * @param settleAccountType  结算类型，"0"按接单时间统计，其他按实际发货时间统计
     * @return 每行为数量合计、科目名称、科目编码、金额合计
     */
    public List getProductSubjectList(String startTime,String endTime,String clientId,IPublicDAO dao,String settleAccountType)throws FindDataException{
        String sql="";
        // Filters on orderform.clientId, so the client's orders count whatever its area is. The
        // client join still drops every order if that client's state is not '0'.
        if(settleAccountType.equals("0")){//按下单结算类型
            sql="SELECT sum(price.amount),data.dataItem,data.dataCode,sum(price.subTotal) FROM SellOrderForm as orderform," +
            "SellProductPrice as price,SysDataList as data,BaseProduct as product,CrmClientInfo as client"+
            " where orderform.billId=price.formId and orderform.state='0' and price.formType='0' and price.productId=product.productId"+
            " and orderform.clientId=client.clientId and client.state='0'"+
            " and  product.productSubject=data.dataCode and data.dataTypeCode='productSubject' and data.state='0' "+
            "and orderform.acceptTime>='"+Common.escapeQuote(startTime)+"' and orderform.acceptTime<='"+Common.escapeQuote(endTime)+"' "+
            "and orderform.clientId='"+Common.escapeQuote(clientId)+"'"+
            "group by data.dataCode,data.dataItem,data.priority order by data.priority" ; 
        }else{
            // Delivery-time variant with the same exact client match.
            sql="SELECT sum(price.amount),data.dataItem,data.dataCode,sum(price.subTotal) FROM SellOrderForm as orderform," +
            "SellProductPrice as price,SysDataList as data,BaseProduct as product,CrmClientInfo as client"+
            " where orderform.billId=price.formId and orderform.state='0' and price.formType='0' and price.productId=product.productId"+
            " and orderform.clientId=client.clientId and client.state='0'"+
            " and  product.productSubject=data.dataCode and data.dataTypeCode='productSubject' and data.state='0' "+
            "and orderform.factDeliverTime>='"+Common.escapeQuote(startTime)+"' and orderform.factDeliverTime<='"+Common.escapeQuote(endTime)+" 23:59:59' "+
            "and orderform.clientId='"+Common.escapeQuote(clientId)+"'"+
            "group by data.dataCode,data.dataItem,data.priority order by data.priority" ; 
        }
        // Each row holds the amount sum, subject name, subject code and subTotal sum; the list is
        // empty when the client had no matching sales.
        return dao.find(sql,false);
    }
    
     /**
     * 统计某个时间段内某客户各产品属性的销售数量和金额
     * @param startTime  开始时间
     * @param endTime   结束时间
     * @param clientId  客户编号
     * @param dao         数据访问对象
     * @param settleAccountType  结算类型，"0"按接单时间统计，其他按实际发货时间统计
     * @return 每行为数量合计、产品属性、金额合计
     */
    public List getProductPropertyList(String startTime,String endTime,String clientId,IPublicDAO dao,String settleAccountType)throws FindDataException{
        String sql="";
        // Groups by product.productProperty for the one client, without joining SysDataList.
        if(settleAccountType.equals("0")){//按下单结算类型
            sql="SELECT sum(price.amount),product.productProperty,sum(price.subTotal)"+
            "FROM SellOrderForm as orderform,SellProductPrice as price,BaseProduct as product,CrmClientInfo as client "+
            "where orderform.billId=price.formId and orderform.state='0' and price.formType='0' and price.productId=product.productId "+
            "and orderform.clientId=client.clientId and client.state='0' "+
            "  and orderform.acceptTime>='"+Common.escapeQuote(startTime)+"' and orderform.acceptTime <= '"+Common.escapeQuote(endTime)+"' "+
            " and orderform.clientId='"+Common.escapeQuote(clientId)+"' "+
            "group by product.productProperty order by product.productProperty";
        }else{
            // Same as the branch above, but on factDeliverTime bounded by the end of the endTime
            // day.
            sql="SELECT sum(price.amount),product.productProperty,sum(price.subTotal)"+
            "FROM SellOrderForm as orderform,SellProductPrice as price,BaseProduct as product,CrmClientInfo as client "+
            "where orderform.billId=price.formId and orderform.state='0' and price.formType='0' and price.productId=product.productId "+
            "and orderform.clientId=client.clientId and client.state='0' "+
            "  and orderform.factDeliverTime>='"+Common.escapeQuote(startTime)+"' and orderform.factDeliverTime <= '"+Common.escapeQuote(endTime)+" 23:59:59' "+
            " and orderform.clientId='"+Common.escapeQuote(clientId)+"' "+
            "group by product.productProperty order by product.productProperty";
        }
        // One row per property value, ordered by that value.
        return dao.find(sql,false);
    }
    
    /**
     * 统计某个时间段内各客户的订单数和订单金额，可按区域筛选，按订单金额降序排列
     * @param startTime  开始时间
     * @param endTime   结束时间
     * @param areaId    区域编号，为空或"0"时不按区域筛选
     * @param dao         数据访问对象
     * @param settleAccountType  结算类型，"0"按接单时间统计，其他按实际发货时间统计
     * @return 每行为客户编号、客户流水号、客户全称、订单数、订单金额合计、实收金额合计
     */
    public List getClientList(String startTime,String endTime,String areaId,IPublicDAO dao,String settleAccountType)throws FindDataException{
        // Must be computed before the query text, because it is concatenated into the middle of
        // it, just before the group by.
        String areaText="";
        if(areaId!=null && !areaId.equals("0") && !areaId.equals("")){//有区域作为选择条件
            areaText=ErpCommon.createAreas(areaId,dao);//获取包含下级区域的区域列表
            areaText=" and client.area in ("+areaText+") ";
        }
        String sql="";
        // The choice of date column also governs which orders fall into the range, so the two
        // branches can give different counts for the same dates.
        if(settleAccountType.equals("0")){//按下单结算类型
            // client.area is grouped on though not selected, so it can serve as the second sort
            // key. Each client row has a single area, so this does not split a client into several
            // rows. Rows are sorted by orderMoney total descending, then by area, then by
            // fullName.
            sql="SELECT client.clientId,client.glideNo,client.fullName,count(orderform.billId),sum(orderform.orderMoney),sum(orderform.factMoney) " +
            "FROM SellOrderForm as orderform,CrmClientInfo as client " +
            "where  orderform.state='0' and orderform.clientId=client.clientId and client.state='0' "+
            "and orderform.acceptTime>='"+Common.escapeQuote(startTime)+"' and orderform.acceptTime<='"+Common.escapeQuote(endTime)+"' "+
            areaText+
            " group by client.clientId,client.glideNo,client.fullName,client.area order by sum(orderform.orderMoney) desc,client.area,client.fullName "; 
        }else{
            // Delivery-time variant: the area filter and sort order are unchanged, and endTime is
            // extended to 23:59:59.
            sql="SELECT client.clientId,client.glideNo,client.fullName,count(orderform.billId),sum(orderform.orderMoney),sum(orderform.factMoney) " +
            "FROM SellOrderForm as orderform,CrmClientInfo as client " +
            "where  orderform.state='0' and orderform.clientId=client.clientId and client.state='0' "+
            "and orderform.factDeliverTime>='"+Common.escapeQuote(startTime)+"' and orderform.factDeliverTime<='"+Common.escapeQuote(endTime)+" 23:59:59' "+
            areaText+
            " group by client.clientId,client.glideNo,client.fullName,client.area order by sum(orderform.orderMoney) desc,client.area,client.fullName "; 
        
        }
        // Each row holds clientId, glideNo, fullName, order count, orderMoney sum and factMoney
        // sum.
        return dao.find(sql,false);
    }
}
