/*
 * Carries one bill's values, already converted to display strings, from getBillData to toExcel,
 * which reads each getter once while filling that bill's sheet.
 */
package com.solravex.erp.excel.store;

import java.util.List;

public class PurchaseOrderMainBean
{
    private String companyName;
    
    /**
     * Name resolved from the bill's stockMan user id. It is shown as the applicant.
     */
    private String stockMan;
    
    /**
     * Name resolved from the bill's inputMan user id. It is shown as the document maker in the
     * footer.
     */
    private String inputMan;
    
    /**
     * Already formatted for display by Tools.changeDateFormatDay.
     */
    private String orderTime;
    
    private String providerName;
    
    private String glideNo;
    
    /**
     * Formatted the same way as orderTime. It is shown as the making date in the footer.
     */
    private String inputTime;
    
    /**
     * The bill total's toString output, written after the ￥ sign on the total row.
     */
    private String amountLows;
    
    /**
     * The same total spelled out by SimpleMoneyFormat, for the uppercase-amount part of the total
     * row.
     */
    private String amountWords;
    
    private String billName;
    
    /**
     * Untyped list whose elements toExcel casts to StockApplyBillListActionForm. It stays null for
     * a blank bill id.
     */
    private List orderList;

    public String getCompanyName()
    {
        return companyName;
    }

    public void setCompanyName(String companyName)
    {
        this.companyName = companyName;
    }

    public List getOrderList()
    {
        return orderList;
    }

    public void setOrderList(List orderList)
    {
        this.orderList = orderList;
    }

    public String getStockMan()
    {
        return stockMan;
    }

    public void setStockMan(String stockMan)
    {
        this.stockMan = stockMan;
    }

    public String getInputMan()
    {
        return inputMan;
    }

    public void setInputMan(String inputMan)
    {
        this.inputMan = inputMan;
    }

    public String getOrderTime()
    {
        return orderTime;
    }

    public void setOrderTime(String orderTime)
    {
        this.orderTime = orderTime;
    }

    public String getProviderName()
    {
        return providerName;
    }

    public void setProviderName(String providerName)
    {
        this.providerName = providerName;
    }

    public String getGlideNo()
    {
        return glideNo;
    }

    public void setGlideNo(String glideNo)
    {
        this.glideNo = glideNo;
    }

    public String getAmountLows()
    {
        return amountLows;
    }

    public void setAmountLows(String amountLows)
    {
        this.amountLows = amountLows;
    }

    public String getAmountWords()
    {
        return amountWords;
    }

    public void setAmountWords(String amountWords)
    {
        this.amountWords = amountWords;
    }

    public String getInputTime()
    {
        return inputTime;
    }

    public void setInputTime(String inputTime)
    {
        this.inputTime = inputTime;
    }

    public String getBillName()
    {
        return billName;
    }

    public void setBillName(String billName)
    {
        this.billName = billName;
    }
}
