/*
 * Builds a single-sheet profit statement workbook with JXL in the same steps as the balance sheet
 * export, but with five content columns. The "interval" request parameter selects the period
 * through a TransBean for FinanceProfitSheetBusi and is also shown in the header. A DAO session is
 * opened just long enough to read the company's full name. Report lines fill the rows below the
 * header, and a footer shows the session user's employee name and the current date. The workbook
 * is returned unwritten and unclosed.
 */
package com.solravex.erp.excel.finance;

import com.solravex.erp.base.po.BaseCompany;
import com.solravex.erp.finance.actionform.report.FinanceProfitSheetActionForm;
import com.solravex.erp.finance.busi.report.FinanceProfitSheetBusi;
import com.solravex.erp.util.ErpCommon;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.system.actionform.UserSessionForm;
import com.solravex.util.CutPageBean;
import com.solravex.util.ExcelImpl;
import com.solravex.util.Tools;
import com.solravex.util.TransBean;

import java.io.IOException;
import java.io.OutputStream;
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
 * 利润表Excel
 */
public class ProfitSheetExcel extends ExcelImpl {
	
	public String getDisplayName() {
		return "利润表.xls";
	}
	

	
	public Object toExcel(HttpServletRequest request, OutputStream os)
			throws IOException, RowsExceededException, WriteException,
			ServletException, FindDataException, ClueOnException {
		String interval=request.getParameter("interval");
		// A blank or missing interval is rejected with a NullPointerException before any workbook
		// is created on os.
		if(interval==null||interval.trim().equals("")){
			throw new NullPointerException();
		}
		
		
		TransBean transBean=new TransBean();
		transBean.setBussObj("interval", interval);
		
		WritableWorkbook wwb=Workbook.createWorkbook(os);	
		WritableSheet ws=wwb.createSheet("利润表", 0);	
		
		//标题样式
		WritableFont titleFont = new WritableFont(WritableFont.ARIAL, 20, WritableFont.BOLD,false,UnderlineStyle.NO_UNDERLINE,Colour.BLACK);   //  设置字体、字号、是否加粗、是否加下划线、字体颜色
		WritableCellFormat titleFormat=new WritableCellFormat(titleFont);
		titleFormat.setAlignment(Alignment.CENTRE);
		titleFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
		
		
		//表头样式
		WritableFont columnFont = new WritableFont(WritableFont.ARIAL, 12, WritableFont.BOLD,false,UnderlineStyle.NO_UNDERLINE,Colour.BLACK);   //  设置字体、字号、是否加粗、是否加下划线、字体颜色
		WritableCellFormat columnFormat=new WritableCellFormat(columnFont);
		columnFormat.setBorder(Border.ALL, BorderLineStyle.THIN,Colour.BLACK);				//添加边框
		columnFormat.setAlignment(Alignment.CENTRE);
		columnFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
		columnFormat.setBackground(Colour.ICE_BLUE);
		
		
		//表身样式
		WritableFont bodyFont = new WritableFont(WritableFont.ARIAL, 11, WritableFont.NO_BOLD,false,UnderlineStyle.NO_UNDERLINE,Colour.BLACK);   //  设置字体、字号、是否加粗、是否加下划线、字体颜色	
		WritableCellFormat bodyFormat=new WritableCellFormat(bodyFont);
		bodyFormat.setBorder(Border.ALL, BorderLineStyle.THIN,Colour.BLACK);				//添加边框
		bodyFormat.setBackground(Colour.WHITE);
		bodyFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
		//金额数字样式
		WritableCellFormat moneyFormat=new WritableCellFormat(bodyFont);
		moneyFormat.setBorder(Border.ALL, BorderLineStyle.THIN,Colour.BLACK);				//添加边框
		moneyFormat.setBackground(Colour.WHITE);
		moneyFormat.setAlignment(Alignment.RIGHT);
		moneyFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
		
		//设置每行每列的大小
		ws.setRowView(1, 850);
		// Column 0 and row 0 stay empty as a margin. Column 2 is the widest because it holds the
		// item names, which are indented with spaces.
		ws.setRowView(2, 420);
		ws.setRowView(3, 450);
		ws.setColumnView(0,5);
		ws.setColumnView(1, 7);
		ws.setColumnView(2, 40);
		ws.setColumnView(3, 7);
		ws.setColumnView(4, 20);
		ws.setColumnView(5, 20);

		
		//标题
		ws.mergeCells(1, 1, 5, 1);
		// The title is merged across columns 1 to 5, the full table width, and is written into the
		// merge's top-left cell.
		Label label=new Label(1, 1,"利润表", titleFormat);
		ws.addCell(label);
		
		
		//编制单位  会计期间 单位
		ws.mergeCells(1, 2, 3, 2);
		// Row 2 has two merged areas: columns 1 to 3 for the company and columns 4 to 5 for the
		// period and unit.
		ws.mergeCells(4, 2, 5, 2);
		
		WritableCellFormat unitFormat=new WritableCellFormat(bodyFont);
		unitFormat.setAlignment(Alignment.LEFT);
		unitFormat.setVerticalAlignment(VerticalAlignment.CENTRE);

		IPublicDAO dao=createPublicDAO();
		dao.createSession();
		// The session is needed only for the company lookup and is closed before any report rows
		// are fetched.
		BaseCompany company=ErpCommon.getCompayInfo(dao);
		dao.closeSession();
		label=new Label(1,2,new StringBuilder("编制单位：").append(company.getFullName()).toString(),unitFormat);
		ws.addCell(label);
		
		WritableCellFormat intervalFormat=new WritableCellFormat(bodyFont);
		intervalFormat.setAlignment(Alignment.RIGHT);
		intervalFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
		label=new Label(4,2,new StringBuilder("会计期间：")
					.append(interval)
					.append("        单位：元 ").toString(),intervalFormat);
		ws.addCell(label);
		
		//表头
		label=new Label(1,3,"序号",columnFormat);
		ws.addCell(label);
		label=new Label(2,3,"项目名称",columnFormat);
		ws.addCell(label);
		label=new Label(3,3, "行次",columnFormat);
		ws.addCell(label);
		label=new Label(4,3,"本月数",columnFormat);
		ws.addCell(label);
		label=new Label(5,3,"本年累计数",columnFormat);
		ws.addCell(label);
		
		
		FinanceProfitSheetBusi busi=new FinanceProfitSheetBusi();
		// The busi result must be a CutPageBean whose list holds FinanceProfitSheetActionForm
		// objects, because both casts are unchecked.
		CutPageBean cutPageBean=(CutPageBean) busi.getLstByKey(transBean);
		List<?> list=cutPageBean.getBussDataList();
		
		// Data rows start at 4 under the header row, so item i goes to row 4+i. With 12 items,
		// rows 4 to 15 are filled and r ends at 16 for the footer.
		int r=4;
		for(int i=0;i<list.size();i++,r++){
			FinanceProfitSheetActionForm balancdSheetForm=(FinanceProfitSheetActionForm) list.get(i);
			// Each "&nbsp;" in the name becomes two plain spaces so the indentation survives in
			// Excel. This changes the form object in the list.
			if(balancdSheetForm.getName()!=null){
				balancdSheetForm.setName(balancdSheetForm.getName().replaceAll("&nbsp;", "  "));
			}
			label=new Label(1,r,balancdSheetForm.getRowNo(),bodyFormat);
			ws.addCell(label);;
			label=new Label(2,r,balancdSheetForm.getName(),bodyFormat);
			ws.addCell(label);
			// getRow fills the line-number column, which is separate from getRowNo in the sequence
			// column.
			label=new Label(3,r,balancdSheetForm.getRow(),bodyFormat);
			ws.addCell(label);
			// Both amounts are written as text labels rather than numeric cells. moneyFormat only
			// right-aligns them.
			label=new Label(4,r,balancdSheetForm.getNonceMoney(),moneyFormat);
			ws.addCell(label);
			label=new Label(5,r,balancdSheetForm.getYearMoney(),moneyFormat);
			ws.addCell(label);
		}
		
		//编制人   编制日期
		ws.setRowView(r, 650);
		// The footer takes the first row after the data and merges columns 3 to 5, the right-hand
		// part of the table.
		ws.mergeCells(3, r, 5,r);
		WritableCellFormat bottomFormat=new WritableCellFormat(bodyFont);
		bottomFormat.setAlignment(Alignment.RIGHT);
		bottomFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
		// The preparer's name comes from the "userSessionForm" session attribute, which is cast
		// and dereferenced without a check.
		label=new Label(3,r,new StringBuilder("编制人：")
				.append(((UserSessionForm)request.getSession().getAttribute("userSessionForm")).getEmployeeName())
				.append("       编制日期：")
				.append(Tools.getNowDate()).toString(),intervalFormat);
		ws.addCell(label);
		
		// Writing and closing the workbook is left to the caller.
		return wwb;
	}

}
