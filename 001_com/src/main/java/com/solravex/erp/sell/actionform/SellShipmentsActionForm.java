/*
 * Holds one set of transport fields for a Struts form, together with an array of selected bar
 * codes, an amount and a bill list. Struts binds the fields from request parameters by setter
 * name, and pages read them through the getters. Every scalar is a String stored as submitted, and
 * no method reads another field.
 */
package com.solravex.erp.sell.actionform;

import java.util.List;

import org.apache.struts.action.ActionForm;

/**
 * Neither reset nor validate is overridden, so values are not cleared before binding and are not
 * checked before the action runs.
 */
public class SellShipmentsActionForm extends ActionForm
{

    private static final long serialVersionUID = 9035023736785217069L;

    private String sid;

    private String operationer;

    private String operationerName;

    /**
     * Code values trafficType and expressCompany have Str labels set separately, and trafficer and
     * operationer have Name fields set separately.
     */
    private String trafficType;

    private String trafficTypeStr;

    private String trafficer;

    private String trafficerName;

    private String trafficTime;
    
    private String expressCompany;

    private String expressCompanyStr;

    private String billNumber;

    private String serviceTime;

    /**
     * Multi-valued property: one element per submitted selectedBarCodes parameter. The setter is
     * not called when none is sent, so the field then stays null on a new form.
     */
    private String[] selectedBarCodes;
    
    private String amount;

    /**
     * Raw List, so the element type is not checked at compile time and elements come out as
     * Object.
     */
    private List billList;
    
    public String getSid()
    {
        return sid;
    }

    public void setSid(String sid)
    {
        this.sid = sid;
    }

    public String getOperationer()
    {
        return operationer;
    }

    public void setOperationer(String operationer)
    {
        this.operationer = operationer;
    }

    public String getTrafficType()
    {
        return trafficType;
    }

    public void setTrafficType(String trafficType)
    {
        this.trafficType = trafficType;
    }

    public String getTrafficer()
    {
        return trafficer;
    }

    public void setTrafficer(String trafficer)
    {
        this.trafficer = trafficer;
    }

    public String getTrafficTime()
    {
        return trafficTime;
    }

    public void setTrafficTime(String trafficTime)
    {
        this.trafficTime = trafficTime;
    }

    public String getExpressCompany()
    {
        return expressCompany;
    }

    public void setExpressCompany(String expressCompany)
    {
        this.expressCompany = expressCompany;
    }

    public String getBillNumber()
    {
        return billNumber;
    }

    public void setBillNumber(String billNumber)
    {
        this.billNumber = billNumber;
    }

    public String getServiceTime()
    {
        return serviceTime;
    }

    public void setServiceTime(String serviceTime)
    {
        this.serviceTime = serviceTime;
    }

    /**
     * Returns the stored array itself, not a copy.
     */
    public String[] getSelectedBarCodes()
    {
        return selectedBarCodes;
    }

    public void setSelectedBarCodes(String[] selectedBarCodes)
    {
        this.selectedBarCodes = selectedBarCodes;
    }

    public String getAmount()
    {
        return amount;
    }

    public void setAmount(String amount)
    {
        this.amount = amount;
    }

	public String getOperationerName() {
		return operationerName;
	}

	public void setOperationerName(String operationerName) {
		this.operationerName = operationerName;
	}

	public String getTrafficTypeStr() {
		return trafficTypeStr;
	}

	public void setTrafficTypeStr(String trafficTypeStr) {
		this.trafficTypeStr = trafficTypeStr;
	}

	public String getTrafficerName() {
		return trafficerName;
	}

	public void setTrafficerName(String trafficerName) {
		this.trafficerName = trafficerName;
	}

	public String getExpressCompanyStr() {
		return expressCompanyStr;
	}

	public void setExpressCompanyStr(String expressCompanyStr) {
		this.expressCompanyStr = expressCompanyStr;
	}

	public List getBillList() {
		return billList;
	}

	public void setBillList(List billList) {
		this.billList = billList;
	}

}
