/*
 * Builds a payslip spreadsheet with JExcelApi for the payoff named by the request parameter
 * payoffId. toExcel opens one DAO session and loads the payoff, the company and the salary item
 * designs. It then asks getAllSalaryLst for every detail/employee pair of that payoff and writes
 * one block of rows per pair into a single sheet. The same session serves every lookup and is
 * closed in a finally block.
 */
package com.solravex.erp.excel;

import com.solravex.erp.base.po.BaseCompany;
import com.solravex.erp.salary.actionform.SalaryPayoffDetailActionForm;
import com.solravex.erp.salary.actionform.initSetup.SalaryItemDesignActionForm;
import com.solravex.erp.salary.busi.SalaryPayoffBusi;
import com.solravex.erp.salary.dao.SalaryPayoffDAO;
import com.solravex.erp.salary.po.SalaryPayoff;
import com.solravex.erp.salary.po.SalaryPayoffDetail;
import com.solravex.erp.salary.po.SalaryPayoffDyn;
import com.solravex.erp.util.ErpCommon;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.system.po.EmployeeBaseInfo;
import com.solravex.util.ExcelImpl;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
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
 * 工资单
 */
public class SalaryExcel extends ExcelImpl {

	public String getDisplayName() {
		return "工资单.xls";
	}

	/**
	 * Returns the WritableWorkbook built on os; this method adds cells but does not itself call
	 * write or close on it. A missing or blank payoffId throws a bare NullPointerException before
	 * any session is opened.
	 */
	@SuppressWarnings("unchecked")
	public Object toExcel(HttpServletRequest request, OutputStream os) throws IOException, RowsExceededException, 
			WriteException, ServletException, FindDataException, ClueOnException { 
		
		String payoffId = request.getParameter("payoffId");
		if (payoffId == null || payoffId.trim().equals("")){
			throw new NullPointerException();
		}
		IPublicDAO dao = createPublicDAO();
		// The session is opened only after the id check, so a rejected request never needs
		// closing; every path from here on ends in the finally block.
		dao.createSession();
		try {
		SalaryPayoff payoff = (SalaryPayoff)dao.findByKey(SalaryPayoff.class, payoffId, false);
		
		WritableWorkbook wb = Workbook.createWorkbook(os);
		// The sheet is named from the payoff period: fiscal year Y and interval N give the name
		// "Y-N".
		WritableSheet ws = wb.createSheet(String.valueOf(payoff.getFiscalYear()) + "-" + payoff.getIntervalNum(), 0);
		
		//上下左右缩进量
		ws.getSettings().setTopMargin(0.3); //上0.3
		ws.getSettings().setBottomMargin(0.2); //下:0.2
		ws.getSettings().setLeftMargin(0); //左:0
		ws.getSettings().setRightMargin(0); //右:0
		
		//标题样式
		WritableFont titleFont = new WritableFont(WritableFont.ARIAL, 22, WritableFont.BOLD,false,UnderlineStyle.NO_UNDERLINE,Colour.BLACK);
		WritableCellFormat titleFormat = new WritableCellFormat(titleFont);
		titleFormat.setAlignment(Alignment.CENTRE); //居中
		titleFormat.setVerticalAlignment(VerticalAlignment.TOP); //垂直顶端
		
		//栏目样式
		WritableFont columnFont = new WritableFont(WritableFont.ARIAL, 10, WritableFont.BOLD,false,UnderlineStyle.NO_UNDERLINE,Colour.BLACK);
		WritableCellFormat columnFormat = new WritableCellFormat(columnFont);
		columnFormat.setBorder(Border.ALL, BorderLineStyle.THIN, Colour.BLACK);
		columnFormat.setAlignment(Alignment.CENTRE);
		columnFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
		
		//正文样式
		WritableFont bodyFont = new WritableFont(WritableFont.ARIAL, 10, WritableFont.NO_BOLD,false,UnderlineStyle.NO_UNDERLINE,Colour.BLACK);
		WritableCellFormat bodyFormat = new WritableCellFormat(bodyFont);
		bodyFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
		
		WritableFont centerFont = new WritableFont(WritableFont.ARIAL, 10, WritableFont.NO_BOLD,false,UnderlineStyle.NO_UNDERLINE,Colour.BLACK);
		WritableCellFormat  centerFormat = new WritableCellFormat(centerFont);
		centerFormat.setBorder(Border.ALL, BorderLineStyle.THIN, Colour.BLACK);
		centerFormat.setBackground(Colour.WHITE);
		centerFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
		centerFormat.setAlignment(Alignment.CENTRE);
		
		WritableCellFormat moneyFormat = new WritableCellFormat(bodyFont);
		moneyFormat.setBorder(Border.ALL, BorderLineStyle.THIN, Colour.BLACK);
		moneyFormat.setBackground(Colour.WHITE);
		moneyFormat.setAlignment(Alignment.RIGHT);
		moneyFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
		
		SalaryPayoffBusi payoffBusi = new SalaryPayoffBusi();
		// Only item designs whose isShow flag is "1" become columns. The header loop and the value
		// loop walk this same list with the same filter, so each value lands under its own header.
		List defaultItemDesignList = payoffBusi.getSalaryItem(dao);
		SalaryPayoffDAO payoffDao = new SalaryPayoffDAO();
		
		//打印出来的所有公司名字，从配置信息中获取
		BaseCompany company = ErpCommon.getCompayInfo(dao);
		
		// Each element is an Object[] of {SalaryPayoffDetail, EmployeeBaseInfo}, highest employee
		// priority first; an empty list leaves the sheet with no cells.
		List busiList = getAllSalaryLst(payoffId,dao); //根据工资Id取得详细的工资单
		
		// Each employee takes four rows: title, header, values, blank. The first block uses rows 0
		// to 2 and leaves startRow at 4, and the second uses rows 4 to 6, so block i begins at row
		// 4*i.
		int startRow=0;
		for (int i=0;i<busiList.size();i++){
			//合并单元格
			ws.mergeCells(0, startRow, 5, startRow);
			//标题
			Label label =  new Label(0,startRow,company.getFullName()+ "工资单（" + payoff.getFiscalYear() +"年" + payoff.getIntervalNum()+"月） ",bodyFormat);
			ws.addCell(label);
			startRow++;
			//栏目
			label =  new Label(0,startRow,"员工编号",columnFormat);
			ws.addCell(label);
			label =  new Label(1,startRow,"员工姓名",columnFormat);
			ws.addCell(label);			
			//动态工资项目。
			int showI = 1;
			for (int k=1;k<=defaultItemDesignList.size();k++){
				SalaryItemDesignActionForm itemDesignForm = (SalaryItemDesignActionForm)defaultItemDesignList.get(k-1);
				if (itemDesignForm.getIsShow().equals("1")){
					label =  new Label(showI+1,startRow,itemDesignForm.getItemName(),columnFormat);
					ws.addCell(label);
					// Width 8 is set again on the same columns in every block.
					ws.setColumnView(showI+1,8);
					showI++;
				}
			}
			startRow++;
			
			Object temp[]  = (Object[])busiList.get(i);	
			SalaryPayoffDetail detail = (SalaryPayoffDetail)temp[0];
			EmployeeBaseInfo employee = (EmployeeBaseInfo)temp[1];
			
			SalaryPayoffDetailActionForm detailForm = new SalaryPayoffDetailActionForm();
			
			//员工编号
			label =  new Label(0,startRow, employee.getNumber(),centerFormat);	
			ws.addCell(label);		
			//员工姓名
			label =  new Label(1,startRow,employee.getEmployeeName(),centerFormat);
			ws.addCell(label);									
			//组合动态项目表
			List itemDesignList = new ArrayList();	
			showI = 1;
			for (int k=1;k<=defaultItemDesignList.size();k++){
				SalaryItemDesignActionForm itemDesignForm = (SalaryItemDesignActionForm)defaultItemDesignList.get(k-1);
				if (itemDesignForm.getIsShow().equals("1")){
					//			 查询是否具有该项目
					SalaryPayoffDyn dyn = payoffDao.getDynItem(detail.getDetailId(),itemDesignForm.getItemId(),dao);
					// An employee with no stored value for a shown item gets the text 0.00, so
					// every header column has a cell below it.
					String itemValue = "0.00";
					if (dyn!=null)
						itemValue = dyn.getItemValue();
					label =  new Label(showI+1,startRow,itemValue,centerFormat);
					ws.addCell(label);
					showI++;
				}
			}
			startRow=startRow+2;    //一行间隔						
		}

		return wb;
		} finally {
			dao.closeSession();
		}
	}
	
	//取得某个工资信息中的所有员工工资信息
	private List getAllSalaryLst(String payoffId,IPublicDAO dao) throws FindDataException{
		String query = "select detail,employee from SalaryPayoffDetail" +
				" as detail,EmployeeBaseInfo as employee where detail.employeeId=employee.employeeId and detail.payoffId='"+payoffId.replace("'", "''")+"' " +
						"order by employee.priority desc";
		return dao.find(query,false);
		
	}
	
}
