/*
 * Exports the clients the logged-in user has access to, optionally limited to one area, as an
 * eight-column sheet. toExcel begins a transaction and writes a title row and a header row. It
 * then takes clients from getCrmClientInfo and, for each one, calls getCrmLinkmanByClientId to
 * build a multi-line contact cell. Area ids and grade codes are turned into display names through
 * lookups. The transaction is ended with true only after every row is written; otherwise the
 * finally block ends it with false.
 */
package com.solravex.erp.excel;

import com.solravex.erp.crm.po.CrmClientInfo;
import com.solravex.erp.crm.po.CrmLinkman;
import com.solravex.erp.util.ErpCommon;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.system.actionform.UserSessionForm;
import com.solravex.util.Common;
import com.solravex.util.ExcelImpl;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import jxl.Workbook;
import jxl.format.Alignment;
import jxl.format.Border;
import jxl.format.BorderLineStyle;
import jxl.format.Colour;
import jxl.format.UnderlineStyle;
import jxl.format.VerticalAlignment;
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;
import jxl.write.biff.RowsExceededException;

/**
 * 导出客户信息
 */
public class CrmClientInfoExcel extends ExcelImpl
{
	
	public String getDisplayName(){
		return "客户信息.xls";
	}
	
	/**
	 * 转EXCEL
	 * @see com.solravex.util.ExcelImpl#toExcel(javax.servlet.http.HttpServletRequest, java.io.OutputStream)
	 */
	public Object toExcel(HttpServletRequest request,OutputStream os) throws IOException ,RowsExceededException, WriteException, ServletException, FindDataException, ClueOnException 
	{
		IPublicDAO dao = createPublicDAO();
		dao.beginTransaction();
		// This flag is set only after endTransaction(true) returns, so finally ends the
		// transaction with false only when something threw before that point.
		boolean committed = false;
		try {
		WritableWorkbook wb = Workbook.createWorkbook(os);
		WritableSheet ws = wb.createSheet("Sheet1",0);
		//设置打印页边距
	    ws.getSettings().setTopMargin(0.3);
	    ws.getSettings().setBottomMargin(0.2);
	    ws.getSettings().setLeftMargin(0.0);
	    ws.getSettings().setRightMargin(0.0);	
	    //客户信息抬头的格式设置
		WritableFont titleFont = new WritableFont(WritableFont.ARIAL,22,WritableFont.BOLD,false,UnderlineStyle.NO_UNDERLINE,Colour.BLACK);
		WritableCellFormat titleFormat = new WritableCellFormat(titleFont);
		titleFormat.setAlignment(Alignment.CENTRE);
		titleFormat.setVerticalAlignment(VerticalAlignment.TOP);
	    //列标题格式
	    WritableFont columnFont = new WritableFont(WritableFont.ARIAL,11,WritableFont.BOLD,false,UnderlineStyle.NO_UNDERLINE,Colour.BLACK);
		WritableCellFormat columnFormat = new WritableCellFormat(columnFont);
		columnFormat.setBorder(Border.ALL,BorderLineStyle.THIN,Colour.BLACK);
		columnFormat.setAlignment(Alignment.CENTRE);
		columnFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
		//内容格式
		WritableFont bodyFont = new WritableFont(WritableFont.ARIAL,10,WritableFont.NO_BOLD,false,UnderlineStyle.NO_UNDERLINE,Colour.BLACK);
		WritableCellFormat bodyFormat = new WritableCellFormat(bodyFont);
		bodyFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
		//居中格式
		WritableFont centerFont = new WritableFont(WritableFont.ARIAL,10,WritableFont.NO_BOLD,false,UnderlineStyle.NO_UNDERLINE,Colour.BLACK);
		WritableCellFormat centerFormat = new WritableCellFormat(centerFont);
		centerFormat.setBorder(Border.ALL,BorderLineStyle.THIN,Colour.BLACK);
		centerFormat.setBackground(Colour.WHITE);
		centerFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
		centerFormat.setAlignment(Alignment.CENTRE);
		// Wrapping lets the newline-separated linkman entries in column 2 show on separate lines.
		centerFormat.setWrap(true);
		int startLine = 0;
    	//客户信息抬头
		ws.mergeCells(0,startLine,7,startLine);
    	Label label = new Label(0,startLine,"客户信息",titleFormat);
    	ws.addCell(label);
    	//设置表字段
    	startLine = 1;
    	//编号
    	label = new Label(0,startLine,"编号",columnFormat);
		ws.addCell(label);
		ws.setColumnView(0,12);
		ws.setRowView(1,400);
        //客户名称
    	label = new Label(1,startLine,"名称",columnFormat);
		ws.addCell(label);
		ws.setColumnView(1,20);
        //医生
    	label = new Label(2,startLine,"医生",columnFormat);
		ws.addCell(label);
		ws.setColumnView(2,20);
    	//所在地区
    	label = new Label(3,startLine,"所在地区",columnFormat);
		ws.addCell(label);
		ws.setColumnView(3,12);
    	//客户级别
    	label = new Label(4,startLine,"客户级别",columnFormat);
		ws.addCell(label);
		ws.setColumnView(4,12);
    	//联系电话
    	label = new Label(5,startLine,"联系电话",columnFormat);
		ws.addCell(label);
		ws.setColumnView(5,12);
    	//传真
    	label = new Label(6,startLine,"传真",columnFormat);
		ws.addCell(label);
		ws.setColumnView(6,12);
    	//通讯地址
    	label = new Label(7,startLine,"通讯地址",columnFormat);
		ws.addCell(label);
		ws.setColumnView(7,20);
    	//查询客户信息
		List list = getCrmClientInfo(request,dao);
		for(int i = 0;i < list.size();i++)
    	{   startLine = (i + 2);
    	    CrmClientInfo client = (CrmClientInfo)list.get(i);
    	    //编号
    	    label = new Label(0,startLine,client.getGlideNo(),centerFormat);
			ws.addCell(label);
			//客户名称
	    	label = new Label(1,startLine,client.getFullName(),centerFormat);
			ws.addCell(label);
			String linkmanInfo = "";
			//联系人
			List linkmanList = getCrmLinkmanByClientId(client.getClientId(),dao);
			// Entries take the form "name   phone" and are joined by "\n" with no trailing
			// newline. Two linkmen give "n1   p1\nn2   p2", one gives "n1   p1", and none leaves
			// the cell empty.
			for(int j = 0;j < linkmanList.size();j++)
			{
			   CrmLinkman lm = (CrmLinkman)linkmanList.get(j);
			   if(linkmanList.size() == 1)
			   {
			     linkmanInfo += lm.getLinkmanName() + "   " + lm.getMobilePhone();
			     
			   }else{
			     linkmanInfo += lm.getLinkmanName() + "   " + lm.getMobilePhone();
			     if((j + 1) != linkmanList.size())
			     {
			    	 linkmanInfo += "\n";
			     }
			   }
			}
	    	// The column headed 医生 receives the joined linkman text.
	    	label = new Label(2,startLine,linkmanInfo,centerFormat);
			ws.addCell(label);
	        //所在地区
	    	label = new Label(3,startLine,ErpCommon.getAreaNameByAreaId(client.getArea(),dao),centerFormat);
			ws.addCell(label);
	    	//客户级别
	    	label = new Label(4,startLine,Common.getDictNameByCode("clientGrade",client.getClientGrade(),dao),centerFormat);
			ws.addCell(label);
	    	//联系电话
	    	label = new Label(5,startLine,client.getPhone(),centerFormat);
			ws.addCell(label);
	    	//传真
	    	label = new Label(6,startLine,client.getFax(),centerFormat);
			ws.addCell(label);
	    	//通讯地址
	    	label = new Label(7,startLine,client.getAddr(),centerFormat);
			ws.addCell(label);
    	}
    	// The transaction is ended with true only after all client rows have been written.
    	dao.endTransaction(true);
    	committed = true;
    	return wb;
		} finally {
			if(!committed) dao.endTransaction(false);
		}
	}
	
	//得到客户信息的方法
	public List<?> getCrmClientInfo(HttpServletRequest request,IPublicDAO dao) throws FindDataException, UnsupportedEncodingException{
	    // A null area adds no area condition, but an empty string still adds po.area=''.
	    String area = request.getParameter("area");
	    // The current user's id is read from the "userSessionForm" session attribute and limits
	    // results to clients that have a CrmAccessPurview row for that user.
	    String userId = ((UserSessionForm) request.getSession().getAttribute("userSessionForm")).getUserId();
	    StringBuffer findBuf = new StringBuffer();
	    // Client and access rows are joined through the po.clientId=access.clientId condition
	    // added below, not through an explicit join clause.
	    findBuf.append("select po from CrmClientInfo as po,CrmAccessPurview as access ");
		String sub = " where ";
		if(area != null){
			findBuf.append(sub).append(" po.area='" + Common.escapeQuote(area) + "' ");sub = " and ";
		}
		// The two branches differ only in whether the access condition starts with " where " or "
		// and ", depending on whether an area condition came first.
		if(sub.equals(" where ")){
			// Only clients with state '0' are returned, sorted by area and then full name, which
			// sets the row order of the sheet.
			findBuf.append( " where po.clientId=access.clientId and access.userId='" + Common.escapeQuote(userId) + "' and po.state='0' order by po.area, po.fullName");
		}else{
			findBuf.append(" and po.clientId=access.clientId and access.userId='" + Common.escapeQuote(userId) + "' and po.state='0' order by po.area, po.fullName");
	    }
	    return dao.find(findBuf.toString(),false);
	}
	
	//根据客户编号得联系人信息
	public List<?> getCrmLinkmanByClientId(String clientId,IPublicDAO dao) throws FindDataException
	{
		// All linkmen of the client are fetched with no ORDER BY, so their order in the contact
		// cell is whatever the query returns.
		String query ="from CrmLinkman as po where po.clientId='" + Common.escapeQuote(clientId) + "'";
		return dao.find(query,false);
	}
	
}
