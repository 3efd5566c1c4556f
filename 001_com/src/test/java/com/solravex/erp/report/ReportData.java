package com.solravex.erp.report;

import com.solravex.erp.base.po.BaseArea;
import com.solravex.erp.base.po.BaseCompany;
import com.solravex.erp.base.po.BaseProduct;
import com.solravex.erp.crm.po.CrmClientInfo;
import com.solravex.erp.sell.po.SellOrderForm;
import com.solravex.erp.sell.po.SellOrderFormToothList;
import com.solravex.erp.sell.po.SellProductPrice;
import com.solravex.system.po.SysDataList;
import com.solravex.test.TestSupport;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Data the report tests share: one area, client, product subject and product, and one order of
 * 2031-03-05 (2 teeth of colour A2, order money 100, fact money 80), delivered 2031-03-06.
 */
public final class ReportData {

    public static final String AREA = "RT-AREA";
    public static final String CLIENT = "RT-C1";
    public static final String PRODUCT = "RT-P1";
    public static final String ORDER = "RT-O1";

    private static boolean sell;

    private ReportData() {}

    public static Date date(String s) throws Exception {
        return new SimpleDateFormat(s.length() > 10 ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd").parse(s);
    }

    public static synchronized void sell() throws Exception {
        TestSupport.start();
        if (sell) {
            return;
        }
        sell = true;
        if (TestSupport.find("from BaseCompany as po where po.companyId='111111'").isEmpty()) {
            BaseCompany company = new BaseCompany();
            company.setCompanyId("111111");
            company.setFullName("RT Company");
            TestSupport.insert(company);
        }
        SysDataList subject = new SysDataList();
        subject.setListId("RT-PS1");
        subject.setDataTypeCode("productSubject");
        subject.setDataCode("RTPS");
        subject.setDataItem("RT subject");
        subject.setState("0");
        BaseArea area = new BaseArea();
        area.setAreaId(AREA);
        area.setAreaName("RT area");
        area.setParentId("0");
        CrmClientInfo client = new CrmClientInfo();
        client.setClientId(CLIENT);
        client.setGlideNo("RT-C001");
        client.setFullName("RT client");
        client.setArea(AREA);
        client.setState("0");
        BaseProduct product = new BaseProduct();
        product.setProductId(PRODUCT);
        product.setGlideNo("RT-P001");
        product.setProductName("RT crown");
        product.setProductSubject("RTPS");
        product.setProductProperty("1");
        product.setState("0");
        SellOrderForm order = new SellOrderForm();
        order.setBillId(ORDER);
        order.setGlideNo("RT-O001");
        order.setClientId(CLIENT);
        order.setAcceptTime(date("2031-03-05"));
        order.setRequestDeliverTime(date("2031-03-06"));
        order.setFactDeliverTime(date("2031-03-06 10:00"));
        order.setOrderMoney(new BigDecimal("100.00"));
        order.setFactMoney(new BigDecimal("80.00"));
        order.setToothColor("A2");
        order.setFrameworkCount(1);
        order.setPegCount(3);
        order.setState("0");
        SellProductPrice price = new SellProductPrice();
        price.setPriceId("RT-PP1");
        price.setFormType("0");
        price.setFormId(ORDER);
        price.setProductId(PRODUCT);
        price.setAmount(2);
        price.setPrice(new BigDecimal("50.00"));
        price.setSubTotal(new BigDecimal("100.00"));
        price.setIsReturn("0");
        SellOrderFormToothList tooth = new SellOrderFormToothList();
        tooth.setListId("RT-T1");
        tooth.setOrderFormId(ORDER);
        tooth.setProductId(PRODUCT);
        tooth.setLocation("LT");
        tooth.setNumber("1");
        tooth.setColor("A2");
        tooth.setIsLose("0");
        TestSupport.insert(subject, area, client, product, order, price, tooth);
    }
}
