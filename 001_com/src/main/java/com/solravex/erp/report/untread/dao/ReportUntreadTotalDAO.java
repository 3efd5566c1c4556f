/*
 * Builds HQL summaries of finished, active sell orders that have an active untread form within an
 * untreadTime window, broken down by client. The subject totals and the client list can cover
 * several areas at once, with areaId expanded by ErpCommon.createAreas into an in (...) list. The
 * per-client subject and property totals filter on orderform.clientId, and getClientList ranks
 * clients by order money. Each method only assembles the query text and runs it through the
 * IPublicDAO passed in, using find with false.
 */
package com.solravex.erp.report.untread.dao;

import com.solravex.util.Common;
import com.solravex.erp.util.ErpCommon;
import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;

import java.util.List;

/**
 * 欠款统计表
 *
 */
public class ReportUntreadTotalDAO extends PublicDAO{
    
    /**
     * 产品科目简单统计
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @param dao DAO
     * @param areaId areaId
     * @return List
     * @throws FindDataException
     */
    public List<?> getAllProductSubjectList(String startTime, String endTime, String areaId, IPublicDAO dao) throws FindDataException {
        // Rows are [sum of amount, subject name, subject code] for each active productSubject
        // entry. Unlike the per-client query, there is no subTotal column.
        StringBuilder hql = new StringBuilder();
        hql.append("SELECT sum(price.amount),data.dataItem,data.dataCode ");
        hql.append("FROM SellOrderForm as orderform,SellProductPrice as price,SysDataList as data,BaseProduct as product,CrmClientInfo as client,SellUntreadForm as untread ");
        hql.append("where orderform.flowState='5' and untread.orderFormId=orderform.billId and untread.state='0' and  orderform.billId=price.formId and orderform.state='0' and price.formType='0' ");
        hql.append("and price.productId=product.productId and orderform.clientId=client.clientId and client.state='0' "); 
        hql.append(" and product.productSubject=data.dataCode and data.dataTypeCode='productSubject' and data.state='0' "); 
        // The end bound gets " 23:59:59" so the last day is wholly included, while startTime is
        // compared as given.
        hql.append("and untread.untreadTime>='").append(Common.escapeQuote(startTime)).append("' and untread.untreadTime<='").append(Common.escapeQuote(endTime)).append(" 23:59:59' ");
        String areaSql = "";
        // A null, "0" or "" areaId means no area filter, which leaves areaSql empty so clients in
        // every area are counted.
        if(areaId!=null && !areaId.equals("0") && !areaId.equals("")){
            // createAreas receives the caller's dao. Its returned text is placed verbatim inside
            // in (...), so it must already be a list that is valid in HQL.
            areaSql = ErpCommon.createAreas(areaId, dao);
            areaSql = " and client.area in (" + areaSql + ") ";
        }
        hql.append(areaSql);
        hql.append(" group by data.dataCode,data.dataItem,data.priority ");
        hql.append("order by data.priority");
        return dao.find(hql.toString(),false);
    }
    
    /**
     * 客户产品科目简单统计
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @param clientId 客户ID
     * @param dao DAO
     * @return List
     * @throws FindDataException
     */
    public List<?> getProductSubjectList(String startTime, String endTime, String clientId, IPublicDAO dao) throws FindDataException {
        StringBuilder hql = new StringBuilder();
        // Adds sum(subTotal) as a fourth column. The client join is kept, so an inactive client
        // returns no rows even when clientId matches.
        hql.append("SELECT sum(price.amount),data.dataItem,data.dataCode,sum(price.subTotal) ");
        hql.append("FROM SellOrderForm as orderform,SellProductPrice as price,SysDataList as data,BaseProduct as product,CrmClientInfo as client,SellUntreadForm as untread ");
        hql.append("where orderform.flowState='5' and untread.orderFormId=orderform.billId and untread.state='0' and  orderform.billId=price.formId and orderform.state='0' and price.formType='0' ");
        hql.append("and price.productId=product.productId and orderform.clientId=client.clientId and client.state='0' "); 
        hql.append("and  product.productSubject=data.dataCode and data.dataTypeCode='productSubject' and data.state='0' "); 
        hql.append("and untread.untreadTime>='").append(Common.escapeQuote(startTime)).append("' and untread.untreadTime<='").append(Common.escapeQuote(endTime)).append(" 23:59:59' "); 
        hql.append("and orderform.clientId='").append(Common.escapeQuote(clientId)).append("'");
        hql.append("group by data.dataCode,data.dataItem,data.priority order by data.priority");
        return dao.find(hql.toString(),false);
    }
    
    /**
     * 客户产品性质统计
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @param clientId 客户ID
     * @param dao DAO
     * @return List
     * @throws FindDataException
     */
    public List<?> getProductPropertyList(String startTime, String endTime, String clientId, IPublicDAO dao) throws FindDataException {
        StringBuilder hql = new StringBuilder();
        // Groups one client's price lines on the raw productProperty value, giving rows of [sum of
        // amount, property, sum of subTotal].
        hql.append("SELECT sum(price.amount),product.productProperty,sum(price.subTotal)");
        hql.append("FROM SellOrderForm as orderform,SellProductPrice as price,BaseProduct as product,CrmClientInfo as client,SellUntreadForm as untread ");
        hql.append("where orderform.flowState='5' and untread.orderFormId=orderform.billId and untread.state='0' and orderform.billId=price.formId and orderform.state='0' and price.formType='0' ");
        hql.append("and price.productId=product.productId and orderform.clientId=client.clientId and client.state='0' ");
        hql.append("  and untread.untreadTime>='").append(Common.escapeQuote(startTime)).append("' and untread.untreadTime <= '").append(Common.escapeQuote(endTime)).append(" 23:59:59' "); 
        hql.append(" and orderform.clientId='").append(Common.escapeQuote(clientId)).append("'");
        hql.append(" group by product.productProperty order by product.productProperty");
        return dao.find(hql.toString(),false);
    }
    
    /**
     * 客户统计
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @param dao DAO
     * @param areaId areaId
     * @return List
     * @throws FindDataException
     */
    public List<?> getClientList(String startTime, String endTime, String areaId, IPublicDAO dao) throws FindDataException {
        StringBuilder hql = new StringBuilder();
        // Rows are [clientId, glideNo, fullName, order count, sum of orderMoney, sum of
        // factMoney]. The sums run over order rows, not over price lines.
        hql.append("SELECT client.clientId,client.glideNo,client.fullName,count(orderform.billId),sum(orderform.orderMoney),sum(orderform.factMoney) ");
        hql.append("FROM SellOrderForm as orderform,CrmClientInfo as client,SellUntreadForm as untread where orderform.flowState='5' and untread.orderFormId=orderform.billId and untread.state='0' ");
        hql.append("and  orderform.state='0' and orderform.clientId=client.clientId and client.state='0' "); 
        // The end bound takes the same " 23:59:59" suffix as the product queries, so the whole
        // last day is covered.
        hql.append("and untread.untreadTime>='").append(Common.escapeQuote(startTime)).append("' and untread.untreadTime<='").append(Common.escapeQuote(endTime)).append(" 23:59:59' "); 
        String areaSql = "";
        if(areaId!=null && !areaId.equals("0") && !areaId.equals("")){
            areaSql = ErpCommon.createAreas(areaId, dao);
            areaSql = " and client.area in (" + areaSql + ") ";
        }
        hql.append(areaSql);
        // client.area is grouped because it appears in the order by. The biggest orderMoney total
        // comes first, and area then name break ties.
        hql.append(" group by client.clientId,client.glideNo,client.fullName,client.area order by sum(orderform.orderMoney) desc,client.area,client.fullName ");
        return dao.find(hql.toString(),false);
    }

}
