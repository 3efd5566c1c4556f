/*
 * Handles web requests for uploading quality cards of sell orders, handing the work to an
 * UploadQualityCardBusi that setDAO installs as DAOLocal. postFind reads filter parameters from
 * the request and builds an object query over SellOrderForm, limited to clients the current user
 * may access. It stores that query with setFindQuery and then asks the business object to run the
 * search for transBean. The configuration methods and updateIsUpload read request parameters and
 * pass them to the same business object, which every method reaches by casting DAOLocal, so setDAO
 * must have run first. Each request value placed in the query goes through escapeQuote.
 */
package com.solravex.erp.sell.delegate;

import com.solravex.erp.sell.busi.UploadQualityCardBusi;
import com.solravex.exception.AddDataException;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.PublicDelegate;

public class UploadQualityCardDelegate extends PublicDelegate {

	public UploadQualityCardDelegate() throws Exception {

	}

	@Override
	protected void setDAO() throws Exception {
		// Installs the business object that every later cast of DAOLocal in this class relies on.
		this.DAOLocal = new UploadQualityCardBusi();
	}
	
	/**
	 * Each filter is added only when its parameter is present, and an absent parameter leaves that
	 * field unfiltered. Text filters use like with % on both sides, so a glideNo of 12 matches any
	 * glide number containing 12.
	 */
	public Object postFind() throws Exception {
		String glideNo=request.getParameter("glideNo");
		String barCode=request.getParameter("barCode");
		String acceptTime_start=request.getParameter("acceptTime_start");
		String acceptTime_end=request.getParameter("acceptTime_end");
		String sendTime_start=request.getParameter("sendTime_start");
		String sendTime_end=request.getParameter("sendTime_end");
		String operationer=request.getParameter("operationer");
		String clientId=request.getParameter("clientId");
		String doctorName=request.getParameter("doctorName");
		String suffererName=request.getParameter("suffererName");
		String boxNumber = request.getParameter("boxNumber");
		String productName=request.getParameter("productName");
		String flowState = request.getParameter("flowState");
		
		StringBuffer findBuf=new StringBuffer();
		
		//添加根据客户权限来过滤订单信息
		findBuf.append(new StringBuilder("select po from SellOrderForm as po ")
		   		.append(",CrmAccessPurview as access where ")
				.append("  po.clientId=access.clientId and access.userId=")
				.append("'").append(transBean.getUserId()).append("' ").toString());
				
		// Joins each condition to the query; the base query already ends in a where clause, so
		// every added filter starts with and.
		String sub =  " and ";
		
		if (glideNo != null) {
			// request parameters arrive as ISO8859_1 bytes and are re-decoded as GBK
			glideNo=new String(glideNo.getBytes("ISO8859_1"),"GBK");
        	findBuf.append(sub).append(" po.glideNo like '%")
        		   .append(escapeQuote(glideNo)).append("%' ");
            sub = " and ";
        }
		if (barCode != null) {
			barCode=new String(barCode.getBytes("ISO8859_1"),"GBK");
        	findBuf.append(sub).append(" po.barCode like '%")
        		   .append(escapeQuote(barCode)).append("%' ");
            sub = " and ";
        }
		if (acceptTime_start != null) {
            findBuf.append(sub).append(" po.acceptTime >= '")
                    .append(escapeQuote(acceptTime_start)).append("' ");
            if (sub.equals(" where ")) {
                sub = " and ";
            }
        }
        if (acceptTime_end != null) {
            findBuf.append(sub).append(" po.acceptTime <= '")
                    .append(escapeQuote(acceptTime_end)).append("' ");
            if (sub.equals(" where ")) {
                sub = " and ";
            }
        }
        if (sendTime_start != null) {
            findBuf.append(sub).append(" po.factDeliverTime >= '")
                    .append(escapeQuote(sendTime_start)).append("' ");
            if (sub.equals(" where ")) {
                sub = " and ";
            }
        }
        // A time of 23:59:59 is added to the end value, so a date-only value includes deliveries
        // made at any time on that end day.
        if (sendTime_end != null) {
            findBuf.append(sub).append(" po.factDeliverTime <= '")
                    .append(escapeQuote(sendTime_end) + " 23:59:59").append("' ");
            if (sub.equals(" where ")) {
                sub = " and ";
            }
        }
        if (operationer != null) {
            findBuf.append(sub).append(" po.operationer = '")
                    .append(escapeQuote(operationer)).append("' ");
            if (sub.equals(" where ")) {
                sub = " and ";
            }
        }
        if(clientId != null){
        	findBuf.append(sub).append(" po.clientId = '")
        			.append(escapeQuote(clientId)).append("' ");
            if (sub.equals(" where ")) {
                sub = " and ";
            }
        }
        // Matches the doctor by name through a subquery on CrmLinkman, so an order is kept when
        // its doctorId belongs to any linkman whose name contains the text.
        if(doctorName != null){
			doctorName=new String(doctorName.getBytes("ISO8859_1"),"GBK");
        	findBuf.append(sub).append(" po.doctorId in (")
        			.append("select linkman.linkmanId from ")
        			.append("CrmLinkman as linkman where linkman.linkmanName like '%")
        			.append(escapeQuote(doctorName)).append("%' )");
            sub = " and ";
        }
		if(suffererName != null){
			suffererName=new String(suffererName.getBytes("ISO8859_1"),"GBK");
        	findBuf.append(sub).append(" po.suffererName like '%")
        			.append(escapeQuote(suffererName)).append("%' ");
            sub = " and ";
        }
		if(boxNumber != null){
			boxNumber=new String(boxNumber.getBytes("ISO8859_1"),"GBK");
        	findBuf.append(sub).append(" po.boxNumber like '%")
        			.append(escapeQuote(boxNumber)).append("%' ");
            sub = " and ";
        }
		//快速根据产品名称来查询
		if(productName != null && !productName.equals("")){
			productName=new String(productName.getBytes("ISO8859_1"),"GBK");
			
			findBuf.append(sub)
			.append(new StringBuilder(" po.billId in ( select p.formId from ")
					.append("SellProductPrice as p,BaseProduct as pro ")
					.append("where p.formType='").append("0").append("'")
					.append(" and  p.productId=pro.productId and pro.productName like '%")
					.append(escapeQuote(productName)).append("%' )").toString());
			
            sub = " and ";
		}
        
		// A non-blank flowState limits results to that single state; otherwise only states '3' and
		// '4' are kept. flowState is never null after this, so the in clause below is always
		// added.
		if (flowState != null && !flowState.trim().equals("")) {
			flowState = "('" + escapeQuote(flowState) + "')";
        } else {
            flowState = "('3','4')";
        }
        if (flowState != null) {
            findBuf.append(sub).append(" po.flowState in ").append(flowState);
            sub = " and ";
        }
		
		// Only rows with state '0' are returned, sorted by acceptTime with the newest first.
		if (sub.equals(" where ")) {
			findBuf.append(" where po.state='0' ");
		}else{
			findBuf.append(" and po.state='0' ");
		}
		
		findBuf.append(" order by po.acceptTime desc");
		// The query has to be stored before postFind on the business object runs, since that call
		// receives only transBean.
		this.setFindQuery(findBuf.toString());
		return ((UploadQualityCardBusi)DAOLocal).postFind(transBean);
	}
	
	@Override
	protected Object setDoLstData() throws FindDataException, UpdateDataException, 
	AddDataException, DeleteDataException, Exception {
		
		// Runs the inherited list setup first, then records the pKey parameter as the business
		// object on transBean and returns that same transBean.
		super.setDoLstData();
		
		String pKey=request.getParameter("pKey");
		
		transBean.setBussObj(pKey);
		return this.transBean;
	}
	
	/**
	 * Passes the eighteen configuration parameters to the business object in this fixed order; any
	 * parameter missing from the request is passed as null.
	 */
	public void setConfiguration() throws DeleteDataException, Exception {
		String url = request.getParameter("url");
		String glideNo = request.getParameter("glideNo");
		String barCode = request.getParameter("barCode");
		String acceptTime = request.getParameter("acceptTime");
		String factDeliverTime = request.getParameter("factDeliverTime");
		String operationerName = request.getParameter("operationerName");
		String clientName = request.getParameter("clientName");
		String doctorName = request.getParameter("doctorName");
		String suffererName = request.getParameter("suffererName");
		String sex = request.getParameter("sex");
		String age = request.getParameter("age");
		String productName = request.getParameter("productName");
		String allColor=request.getParameter("allColor");
		String toothLocation = request.getParameter("toothLocation");
		String operationerTel = request.getParameter("operationerTel");
		String doctorTel = request.getParameter("doctorTel");
		String area = request.getParameter("area");
		String car = request.getParameter("car");
		
		((UploadQualityCardBusi)DAOLocal).setConfiguration(url, glideNo, 
				barCode, acceptTime, factDeliverTime,
				operationerName, clientName, doctorName, suffererName, 
				sex, age, productName, allColor,
				toothLocation, operationerTel, doctorTel, area, car);
		
		// This is set only after the business call returns, so a failed save leaves the attribute
		// unset.
		request.setAttribute("configuration", "true");
	}
	
	public String toConfiguration() throws FindDataException{
		return ((UploadQualityCardBusi)DAOLocal).toConfiguration();
	}
	
	public String getConfiguration() throws FindDataException{
		return ((UploadQualityCardBusi)DAOLocal).getConfiguration();
	}
	
	/**
	 * Returns del when type is del and add for any other value. The business update runs before
	 * that check, so a missing type parameter raises a NullPointerException only after the update
	 * has run.
	 */
	public String updateIsUpload() throws AddDataException, ClueOnException, DeleteDataException, Exception{
		String glideNo = request.getParameter("glideNo");
		String type = request.getParameter("type");
		String temp="add";
		((UploadQualityCardBusi)this.DAOLocal).updateIsUpload(glideNo,type);
		if(type.equals("del")){
			temp = "del";
		}
		return temp;
	}
	
	// doubles single quotes so a value cannot leave its query string literal
	private static String escapeQuote(String value) {
		// For example, a value a'b becomes a''b.
		return value.replace("'", "''");
	}

}
