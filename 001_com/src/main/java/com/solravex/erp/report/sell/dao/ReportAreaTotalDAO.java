/*
 * Runs aggregate sales queries for area-based reports. Each method builds one of two nearly
 * identical query strings and returns the rows from the supplied dao's find. Only orders and
 * clients with state '0' are counted, and only price lines with formType '0'. settleAccountType
 * picks the date column: "0" filters on acceptTime with the bounds as given, and any other value
 * filters on factDeliverTime with " 23:59:59" appended to endTime. No fields are kept, so the
 * methods can be called in any order. The per-area methods match client.area against areaId, the
 * same column that getAreaList joins to area.areaId.
 */
package com.solravex.erp.report.sell.dao;

import com.solravex.util.Common;
import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;

import java.util.List;

/**
 * 按区域汇总销售报表的数据访问对象
 * 
 */
public class ReportAreaTotalDAO extends PublicDAO {

    /**
     * 统计某个时间段内各产品科目的销售数量
     * @param startTime  开始时间
     * @param endTime   结束时间
     * @param dao         数据访问对象
     * @param settleAccountType  结算类型，"0"按接单时间统计，其他按实际发货时间统计
     * @return 每行为数量合计、科目名称、科目编码
     */
    public List getAllProductSubjectList(String startTime,String endTime,IPublicDAO dao,String settleAccountType)throws FindDataException{
        String sql="";
        // settleAccountType must not be null, since equals is called on it; any other value,
        // including an empty string, takes the delivery-time branch.
        if(settleAccountType.equals("0")){//按下单结算类型
            // Joins each price line to its order, product, client and the SysDataList entry whose
            // dataCode equals the product's productSubject, then sums price.amount per subject.
            // Grouping also by data.priority lets the rows be ordered by it. Every caller value
            // passes through Common.escapeQuote before it is spliced between single quotes.
            sql="SELECT sum(price.amount),data.dataItem,data.dataCode FROM SellOrderForm as orderform," +
            "SellProductPrice as price,SysDataList as data,BaseProduct as product,CrmClientInfo as client"+
            " where orderform.billId=price.formId and orderform.state='0' and price.formType='0' and price.productId=product.productId"+
            " and orderform.clientId=client.clientId and client.state='0' "+
            " and product.productSubject=data.dataCode and data.dataTypeCode='productSubject' and data.state='0'"+
            " and orderform.acceptTime>='"+Common.escapeQuote(startTime)+"' and orderform.acceptTime<='"+Common.escapeQuote(endTime)+"' "+
            "group by data.dataCode,data.dataItem,data.priority "+
            "order by data.priority";
        }else{
            // Same query on factDeliverTime. Appending " 23:59:59" to a date-only endTime D gives
            // the bound 'D 23:59:59', so deliveries made at any hour of that day still count.
            // Orders whose factDeliverTime is null cannot satisfy the comparison and drop out.
            sql="SELECT sum(price.amount),data.dataItem,data.dataCode FROM SellOrderForm as orderform," +
            "SellProductPrice as price,SysDataList as data,BaseProduct as product,CrmClientInfo as client"+
            " where orderform.billId=price.formId and orderform.state='0' and price.formType='0' and price.productId=product.productId"+
            " and orderform.clientId=client.clientId and client.state='0' "+
            " and product.productSubject=data.dataCode and data.dataTypeCode='productSubject' and data.state='0'"+
            " and orderform.factDeliverTime>='"+Common.escapeQuote(startTime)+"' and orderform.factDeliverTime<='"+Common.escapeQuote(endTime)+" 23:59:59' "+
            "group by data.dataCode,data.dataItem,data.priority "+
            "order by data.priority";
        }
        // One row per subject that has at least one matching price line; subjects with no sales in
        // the range are absent rather than zero.
        return dao.find(sql,false);
    }
    
    /**
     * 统计某个时间段内某区域各产品科目的销售数量和金额
     * @param startTime  开始时间
     * @param endTime   结束时间
     * @param areaId    区域编号
     * @param dao         数据访问对象
     * @param settleAccountType  结算类型，"0"按接单时间统计，其他按实际发货时间统计
     * @return 每行为数量合计、科目名称、科目编码、金额合计
     */
    public List getProductSubjectList(String startTime,String endTime,String areaId,IPublicDAO dao,String settleAccountType)throws FindDataException{
        String sql="";
        // Same joins as getAllProductSubjectList, plus a fourth column summing price.subTotal.
        // client.area is compared to areaId exactly, so clients in sub-areas are not included.
        if(settleAccountType.equals("0")){//按下单结算类型
            sql="SELECT sum(price.amount),data.dataItem,data.dataCode,sum(price.subTotal) FROM SellOrderForm as orderform," +
            "SellProductPrice as price,SysDataList as data,BaseProduct as product,CrmClientInfo as client"+
            " where orderform.billId=price.formId and orderform.state='0' and price.formType='0' and price.productId=product.productId"+
            " and orderform.clientId=client.clientId and client.state='0'"+
            " and  product.productSubject=data.dataCode and data.dataTypeCode='productSubject' and data.state='0' "+
            "and orderform.acceptTime>='"+Common.escapeQuote(startTime)+"' and orderform.acceptTime<='"+Common.escapeQuote(endTime)+"' "+
            "and client.area='"+Common.escapeQuote(areaId)+"'"+
            "group by data.dataCode,data.dataItem,data.priority order by data.priority" ; 
        }else{
            // Delivery-time variant with the same end-of-day bound and the same exact area match.
            sql="SELECT sum(price.amount),data.dataItem,data.dataCode,sum(price.subTotal) FROM SellOrderForm as orderform," +
            "SellProductPrice as price,SysDataList as data,BaseProduct as product,CrmClientInfo as client"+
            " where orderform.billId=price.formId and orderform.state='0' and price.formType='0' and price.productId=product.productId"+
            " and orderform.clientId=client.clientId and client.state='0'"+
            " and  product.productSubject=data.dataCode and data.dataTypeCode='productSubject' and data.state='0' "+
            "and orderform.factDeliverTime>='"+Common.escapeQuote(startTime)+"' and orderform.factDeliverTime<='"+Common.escapeQuote(endTime)+" 23:59:59' "+
            "and client.area='"+Common.escapeQuote(areaId)+"'"+
            "group by data.dataCode,data.dataItem,data.priority order by data.priority" ; 
        }
        // Each row holds the amount sum, subject name, subject code and subTotal sum; the list is
        // empty if the area had no matching sales.
        return dao.find(sql,false);
    }
    
     /**
     * 统计某个时间段内某区域各产品属性的销售数量和金额
     * @param startTime  开始时间
     * @param endTime   结束时间
     * @param areaId    区域编号
     * @param dao         数据访问对象
     * @param settleAccountType  结算类型，"0"按接单时间统计，其他按实际发货时间统计
     * @return 每行为数量合计、产品属性、金额合计
     */
    public List getProductPropertyList(String startTime,String endTime,String areaId,IPublicDAO dao,String settleAccountType)throws FindDataException{
        String sql="";
        // Groups by product.productProperty alone. SysDataList is not joined, so products count
        // whatever their productSubject is.
        if(settleAccountType.equals("0")){//按下单结算类型
            sql="SELECT sum(price.amount),product.productProperty,sum(price.subTotal)"+
            "FROM SellOrderForm as orderform,SellProductPrice as price,BaseProduct as product,CrmClientInfo as client "+
            "where orderform.billId=price.formId and orderform.state='0' and price.formType='0' and price.productId=product.productId "+
            "and orderform.clientId=client.clientId and client.state='0' "+
            "  and orderform.acceptTime>='"+Common.escapeQuote(startTime)+"' and orderform.acceptTime <= '"+Common.escapeQuote(endTime)+"' "+
            " and client.area='"+Common.escapeQuote(areaId)+"' "+
            "group by product.productProperty order by product.productProperty";
        }else{
            // Delivery-time variant; the end bound is widened to 23:59:59 of endTime, as in the
            // other methods.
            sql="SELECT sum(price.amount),product.productProperty,sum(price.subTotal)"+
            "FROM SellOrderForm as orderform,SellProductPrice as price,BaseProduct as product,CrmClientInfo as client "+
            "where orderform.billId=price.formId and orderform.state='0' and price.formType='0' and price.productId=product.productId "+
            "and orderform.clientId=client.clientId and client.state='0' "+
            "  and orderform.factDeliverTime>='"+Common.escapeQuote(startTime)+"' and orderform.factDeliverTime <= '"+Common.escapeQuote(endTime)+" 23:59:59' "+
            " and client.area='"+Common.escapeQuote(areaId)+"' "+
            "group by product.productProperty order by product.productProperty";
        }
        // One row per productProperty value, ordered by that value, with amount and subTotal sums.
        return dao.find(sql,false);
    }
    
    /**
     * 统计某个时间段内各区域的订单数和订单金额，按订单金额降序排列
     * @param startTime  开始时间
     * @param endTime   结束时间
     * @param dao         数据访问对象
     * @param settleAccountType  结算类型，"0"按接单时间统计，其他按实际发货时间统计
     * @return 每行为区域编号、区域名称、订单数、订单金额合计、实收金额合计
     */
    public List getAreaList(String startTime,String endTime,IPublicDAO dao,String settleAccountType)throws FindDataException{
        String sql="";
        // Joins only orders, clients and areas, not price lines, so each order appears once.
        // count(billId) and the orderMoney and factMoney sums are therefore not multiplied by the
        // number of lines on an order.
        if(settleAccountType.equals("0")){//按下单结算类型
            // Sorted by total orderMoney descending, with area.priority breaking ties. Clients
            // whose area has no BaseArea row are left out by the join.
            sql="SELECT area.areaId,area.areaName,count(orderform.billId),sum(orderform.orderMoney),sum(orderform.factMoney)" +
            " FROM SellOrderForm as orderform,CrmClientInfo as client,BaseArea as area " +
            "where  orderform.state='0' and orderform.clientId=client.clientId and client.state='0' "+
            "and client.area=area.areaId and orderform.acceptTime>='"+Common.escapeQuote(startTime)+"' and orderform.acceptTime<='"+Common.escapeQuote(endTime)+"' "+
            "group by area.areaId,area.areaName,area.priority order by sum(orderform.orderMoney) desc,area.priority "; 
        }else{
            // Same area totals keyed on factDeliverTime, with endTime extended to the end of that
            // day.
            sql="SELECT area.areaId,area.areaName,count(orderform.billId),sum(orderform.orderMoney),sum(orderform.factMoney)" +
            " FROM SellOrderForm as orderform,CrmClientInfo as client,BaseArea as area " +
            "where  orderform.state='0' and orderform.clientId=client.clientId and client.state='0' "+
            "and client.area=area.areaId and orderform.factDeliverTime>='"+Common.escapeQuote(startTime)+"' and orderform.factDeliverTime<='"+Common.escapeQuote(endTime)+" 23:59:59' "+
            "group by area.areaId,area.areaName,area.priority order by sum(orderform.orderMoney) desc,area.priority "; 
        }
        // Each row holds areaId, areaName, order count, orderMoney sum and factMoney sum; areas
        // without orders in the range do not appear.
        return dao.find(sql,false);
    }
}
