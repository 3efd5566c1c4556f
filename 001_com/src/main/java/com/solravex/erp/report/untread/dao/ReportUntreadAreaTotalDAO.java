/*
 * Builds and runs HQL summary queries over sell orders with flowState '5' and state '0' that are
 * joined to a SellUntreadForm in state '0' and to an active client, within an untreadTime window.
 * The product methods join SellProductPrice lines of formType '0' and sum their amount, plus
 * subTotal where an area is given. They group by product subject from SysDataList or by raw
 * productProperty, while getAreaList totals order money per BaseArea. Each method only assembles
 * the query text and passes it to the caller's IPublicDAO.find with false.
 */
package com.solravex.erp.report.untread.dao;

import com.solravex.util.Common;
import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;

import java.util.List;

/**
 * 欠款情况统计表（以地区为主要区分依据）
 *
 */
public class ReportUntreadAreaTotalDAO extends PublicDAO{
    
    /**
     * 产品科目简单统计
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @param dao DAO
     * @return List
     * @throws FindDataException
     */
    public List<?> getAllProductSubjectList(String startTime, String endTime, IPublicDAO dao) throws FindDataException {
        // Covers every area and returns rows of [sum of amount, subject name, subject code]. The
        // select order fixes the column positions in each Object[] row.
        StringBuilder hql = new StringBuilder();
        hql.append("SELECT sum(price.amount),data.dataItem,data.dataCode ");
        hql.append("FROM SellOrderForm as orderform,SellProductPrice as price,SysDataList as data,BaseProduct as product,CrmClientInfo as client,SellUntreadForm as untread ");
        // All joins are inner joins on shared ids. An order with no active untread form, no price
        // line of formType '0', or an inactive client adds nothing to any sum.
        hql.append("where orderform.flowState='5' and untread.orderFormId=orderform.billId and untread.state='0' and  orderform.billId=price.formId and orderform.state='0' and price.formType='0' ");
        hql.append("and price.productId=product.productId and orderform.clientId=client.clientId and client.state='0' "); 
        // Only SysDataList rows of type 'productSubject' with state '0' name subjects, so a
        // product whose subject code has no active entry drops out.
        hql.append(" and product.productSubject=data.dataCode and data.dataTypeCode='productSubject' and data.state='0' "); 
        // startTime is used as given while endTime gets " 23:59:59", so passing the same day for
        // both covers that whole day. Both values go through Common.escapeQuote before being
        // placed in the literal.
        hql.append("and untread.untreadTime>='").append(Common.escapeQuote(startTime)).append("' and untread.untreadTime<='").append(Common.escapeQuote(endTime)).append(" 23:59:59' "); 
        // priority is in the group by because the result is ordered by it, which aggregated SQL
        // requires of any column that is not aggregated.
        hql.append("group by data.dataCode,data.dataItem,data.priority ");
        hql.append("order by data.priority");
        return dao.find(hql.toString(),false);
    }
    
    /**
     * 地区产品科目简单统计
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @param areaId 地区ID
     * @param dao DAO
     * @return List
     * @throws FindDataException
     */
    public List<?> getProductSubjectList(String startTime, String endTime, String areaId, IPublicDAO dao) throws FindDataException {
        // Uses the same joins as getAllProductSubjectList, adds sum(subTotal) as a fourth column,
        // and keeps only clients whose area equals areaId exactly. Unlike ReportUntreadTotalDAO,
        // the area is not expanded into an in list here.
        StringBuilder hql = new StringBuilder();
        hql.append("SELECT sum(price.amount),data.dataItem,data.dataCode,sum(price.subTotal) ");
        hql.append("FROM SellOrderForm as orderform,SellProductPrice as price,SysDataList as data,BaseProduct as product,CrmClientInfo as client,SellUntreadForm as untread ");
        hql.append("where orderform.flowState='5' and untread.orderFormId=orderform.billId and untread.state='0' and  orderform.billId=price.formId and orderform.state='0' and price.formType='0' ");
        hql.append("and price.productId=product.productId and orderform.clientId=client.clientId and client.state='0' "); 
        hql.append("and  product.productSubject=data.dataCode and data.dataTypeCode='productSubject' and data.state='0' "); 
        hql.append("and untread.untreadTime>='").append(Common.escapeQuote(startTime)).append("' and untread.untreadTime<='").append(Common.escapeQuote(endTime)).append(" 23:59:59' "); 
        hql.append("and client.area='").append(Common.escapeQuote(areaId)).append("'");
        hql.append("group by data.dataCode,data.dataItem,data.priority order by data.priority");
        return dao.find(hql.toString(),false);
    }
    
    /**
     * 地区产品性质统计
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @param dao DAO
     * @param areaId 地区ID
     * @return List
     * @throws FindDataException
     */
    public List<?> getProductPropertyList(String startTime, String endTime, String areaId, IPublicDAO dao) throws FindDataException {
        StringBuilder hql = new StringBuilder();
        // Groups on product.productProperty itself, with no lookup table, giving rows of [sum of
        // amount, property, sum of subTotal] for one area, ordered by the property value.
        hql.append("SELECT sum(price.amount),product.productProperty,sum(price.subTotal)");
        hql.append("FROM SellOrderForm as orderform,SellProductPrice as price,BaseProduct as product,CrmClientInfo as client,SellUntreadForm as untread ");
        hql.append("where orderform.flowState='5' and untread.orderFormId=orderform.billId and untread.state='0' and orderform.billId=price.formId and orderform.state='0' and price.formType='0' ");
        hql.append("and price.productId=product.productId and orderform.clientId=client.clientId and client.state='0' ");
        hql.append("  and untread.untreadTime>='").append(Common.escapeQuote(startTime)).append("' and untread.untreadTime <= '").append(Common.escapeQuote(endTime)).append(" 23:59:59' "); 
        hql.append(" and client.area='").append(Common.escapeQuote(areaId)).append("'");
        hql.append(" group by product.productProperty order by product.productProperty");
        return dao.find(hql.toString(),false);
    }
    
    /**
     * 地区统计
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @param dao DAO
     * @return List
     * @throws FindDataException
     */
    public List<?> getAreaList(String startTime, String endTime, IPublicDAO dao) throws FindDataException {
        StringBuilder hql = new StringBuilder();
        // Rows are [areaId, areaName, order count, sum of orderMoney, sum of factMoney]. The count
        // and sums run over order rows joined to untread forms, not over price lines.
        hql.append("SELECT area.areaId,area.areaName,count(orderform.billId),sum(orderform.orderMoney),sum(orderform.factMoney) ");
        hql.append("FROM SellOrderForm as orderform,CrmClientInfo as client,BaseArea as area,SellUntreadForm as untread  ");
        hql.append("where orderform.flowState='5' and untread.orderFormId=orderform.billId and orderform.state='0' and orderform.clientId=client.clientId and client.state='0' and untread.state='0' and client.area=area.areaId ");
        // The end bound gets the same " 23:59:59" suffix as the product queries.
        hql.append("and untread.untreadTime>='").append(Common.escapeQuote(startTime)).append("' and untread.untreadTime<='").append(Common.escapeQuote(endTime)).append(" 23:59:59' "); 
        // The area with the largest orderMoney total comes first, and area priority only breaks
        // ties. areaName and priority are grouped because they are selected or ordered on.
        hql.append("group by area.areaId,area.areaName,area.priority order by sum(orderform.orderMoney) desc,area.priority ");
        return dao.find(hql.toString(),false);
    }

}
