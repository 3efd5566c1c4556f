/*
 * Builds a single-sheet balance sheet workbook with JXL and writes it to the given output stream.
 * The "interval" request parameter does two jobs: it is passed to FinanceBalanceSheetBusi through
 * a TransBean to fetch the rows, and it is printed in the period header. The company's full name
 * comes from a DAO session that is opened only for that lookup. Title, header, data and footer
 * rows are filled from top to bottom. The footer shows the session user's employee name and the
 * current date. The workbook is returned without write or close being called on it.
 */
package com.solravex.erp.excel.finance;

import com.solravex.erp.base.po.BaseCompany;
import com.solravex.erp.finance.actionform.report.FinanceBalanceSheetActionForm;
import com.solravex.erp.finance.busi.report.FinanceBalanceSheetBusi;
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
 * 资产负债表Excel
 */
public class BalanceSheetExcel extends ExcelImpl {
	
	public String getDisplayName() {
		return "资产负债表.xls";
	}

	/**
	 * Lays the sheet out in rows: title in row 1, company and period in row 2, column headers in
	 * row 3, then one row per report line, then the preparer footer.
	 */
	public Object toExcel(HttpServletRequest request,OutputStream os)throws IOException,RowsExceededException, WriteException,
	ServletException,FindDataException, ClueOnException {
		String interval=request.getParameter("interval");
		// A missing or whitespace-only interval throws a NullPointerException before the workbook
		// exists, so nothing has been written to os yet.
		if(interval==null||interval.trim().equals("")){
			throw new NullPointerException();
		}
		
		TransBean transBean=new TransBean();
		// The business layer reads the reporting period under the key "interval".
		transBean.setBussObj("interval", interval);
		
		// The workbook is bound to os here, but cells are only held in memory until the workbook
		// is written.
		WritableWorkbook wwb=Workbook.createWorkbook(os);	
		WritableSheet ws=wwb.createSheet("资产负债表", 0);	
		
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
		// Row 0 and column 0 get no content and act as a small margin, so every cell written below
		// starts at column 1 or row 1 or later.
		ws.setRowView(2, 420);
		ws.setRowView(3, 450);
		ws.setColumnView(0, 5);
		ws.setColumnView(1, 7);
		ws.setColumnView(2, 30);
		ws.setColumnView(3, 15);
		ws.setColumnView(4, 15);
		ws.setColumnView(5, 30);
		ws.setColumnView(6, 15);
		ws.setColumnView(7, 15);
		
		//标题
		ws.mergeCells(1, 1, 7, 1);
		// The title goes in the top-left cell of the merged range, columns 1 to 7, so it is
		// centred across the whole table width.
		Label label=new Label(1, 1, "资产负债表", titleFormat);
		ws.addCell(label);
		
		//编制单位  会计期间 单位
		ws.mergeCells(1, 2, 3, 2);
		// Row 2 is split into two merged areas: columns 1 to 3 hold the company name and columns 4
		// to 7 hold the period and currency unit.
		ws.mergeCells(4, 2, 7, 2);
		
		WritableCellFormat unitFormat=new WritableCellFormat(bodyFont);
		unitFormat.setAlignment(Alignment.LEFT);
		unitFormat.setVerticalAlignment(VerticalAlignment.CENTRE);

		IPublicDAO dao=createPublicDAO();
		dao.createSession();
		BaseCompany company;
		// The finally block closes the session even if the company lookup throws. The company
		// object is used only after the session is closed.
		try{
			company=ErpCommon.getCompayInfo(dao);
		}finally{
			dao.closeSession();
		}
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
		label=new Label(1,3,"行号",columnFormat);
		ws.addCell(label);
		label=new Label(2,3,"资产",columnFormat);
		ws.addCell(label);
		label=new Label(3, 3,"期初金额",columnFormat);
		ws.addCell(label);
		label=new Label(4,3,"期末金额",columnFormat);
		ws.addCell(label);
		label=new Label(5,3,"负债及所有者权益",columnFormat);
		ws.addCell(label);
		label=new Label(6,3,"期初金额",columnFormat);
		ws.addCell(label);
		label=new Label(7,3,"期末金额",columnFormat);
		ws.addCell(label);
		
		
		FinanceBalanceSheetBusi busi=new FinanceBalanceSheetBusi();
		// The result is cast to CutPageBean, and each element of its list is cast to
		// FinanceBalanceSheetActionForm below, so any other type causes a ClassCastException.
		CutPageBean cutPageBean=(CutPageBean) busi.getLstByKey(transBean);
		List<?> list=cutPageBean.getBussDataList();
		
		// Data starts under the header row, and r moves with i, so item i lands on row 4+i. For
		// example, 10 items fill rows 4 to 13 and leave r at 14 for the footer.
		int r=4;
		for(int i=0;i<list.size();i++,r++){
			FinanceBalanceSheetActionForm balancdSheetForm=(FinanceBalanceSheetActionForm) list.get(i);
			// Names carry "&nbsp;" for indentation, and each one becomes two plain spaces. The
			// setter changes the form object held in the list.
			if(balancdSheetForm.getName1()!=null){
				balancdSheetForm.setName1(balancdSheetForm.getName1().replaceAll("&nbsp;", "  "));
			}
			if(balancdSheetForm.getName2()!=null){
				 balancdSheetForm.setName2(balancdSheetForm.getName2().replaceAll("&nbsp;", "  "));
			}
			// Each item fills both halves of the row: the assets side in columns 2 to 4 and the
			// liabilities and equity side in columns 5 to 7. Amounts are written as text labels,
			// right-aligned by moneyFormat.
			label=new Label(1,r,balancdSheetForm.getRowNo(),bodyFormat);
			ws.addCell(label);;
			label=new Label(2,r,balancdSheetForm.getName1(),bodyFormat);
			ws.addCell(label);
			label=new Label(3,r,balancdSheetForm.getInitMoney1(),moneyFormat);
			ws.addCell(label);
			label=new Label(4,r,balancdSheetForm.getFinalMoney1(),moneyFormat);
			ws.addCell(label);
			label=new Label(5,r,balancdSheetForm.getName2(),bodyFormat);
			ws.addCell(label);
			label=new Label(6,r,balancdSheetForm.getInitMoney2(),moneyFormat);
			ws.addCell(label);
			label=new Label(7,r,balancdSheetForm.getFinalMoney2(),moneyFormat);
			ws.addCell(label);
		}
		
		//编制人   编制日期
		ws.setRowView(r, 650);
		// The footer sits on the first row after the data and spans the liabilities side, columns
		// 5 to 7.
		ws.mergeCells(5, r, 7,r);
		WritableCellFormat bottomFormat=new WritableCellFormat(bodyFont);
		bottomFormat.setAlignment(Alignment.RIGHT);
		bottomFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
		// The session attribute "userSessionForm" is cast to UserSessionForm and dereferenced
		// directly to get the preparer's name.
		label=new Label(5,r,new StringBuilder("编制人：")
				.append(((UserSessionForm)request.getSession().getAttribute("userSessionForm")).getEmployeeName())
				.append("           编制日期：")
				.append(Tools.getNowDate()).toString(),intervalFormat);
		ws.addCell(label);

		// The caller receives the unfinished workbook and decides when to write and close it.
		return wwb;
	}
	
	

}
