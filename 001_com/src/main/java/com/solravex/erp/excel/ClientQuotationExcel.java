/*
 * Builds a price quotation spreadsheet for one client, chosen by the clientId request parameter,
 * listing every product whose state is '0' with that client's quoted price. toExcel opens a DAO
 * session and loads the client and the company. It then defines the cell formats and writes a
 * title row, a client-name row, a header row, one row per product, and a footer naming the
 * printing user and the current date. The session is closed in finally whether or not writing
 * succeeds. toExcel neither writes nor closes the workbook; it returns it.
 */
package com.solravex.erp.excel;

import com.solravex.erp.base.po.BaseCompany;
import com.solravex.erp.base.po.BaseProduct;
import com.solravex.erp.crm.dao.ClientPriceDAO;
import com.solravex.erp.crm.po.CrmClientInfo;
import com.solravex.erp.crm.po.CrmClientPrice;
import com.solravex.erp.util.ErpCommon;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.system.actionform.UserSessionForm;
import com.solravex.util.Common;
import com.solravex.util.ExcelImpl;
import com.solravex.util.Tools;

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
 * 导出客户报价单
 */
public class ClientQuotationExcel extends ExcelImpl
{
	/**
	 * 文件的默认名称设置
	 * @see com.solravex.util.ExcelImpl#getDisplayName()
	 */
	public String getDisplayName(){
		return "客户报价单.xls";
	}

	/**
	 * 导出客户报价单
	 * @see com.solravex.util.ExcelImpl#toExcel(javax.servlet.http.HttpServletRequest , java.io.OutputStream)
	 */
	public Object toExcel(HttpServletRequest request,OutputStream os) throws IOException ,RowsExceededException, WriteException, ServletException, FindDataException, ClueOnException {
		// A missing or whitespace-only clientId is rejected before any DAO session is opened, so a
		// bad request never reaches the finally block.
		String clientId = request.getParameter("clientId");
		if(clientId == null || clientId.trim().equals(""))
		{
			throw new NullPointerException();
		}
		ClientPriceDAO priceDao = new ClientPriceDAO();
		IPublicDAO dao = createPublicDAO();
		// The session is opened before the try, so the finally below closes it on every path,
		// including exceptions thrown while cells are written.
		dao.createSession();
		try {
		CrmClientInfo client = (CrmClientInfo)dao.findByKey(CrmClientInfo.class,clientId,false);
		//创建一个新的Excel
		WritableWorkbook wb = Workbook.createWorkbook(os);
		// The only sheet is placed at index 0 and takes the client's full name as its tab name.
		WritableSheet ws = wb.createSheet(client.getFullName(),0);
		ws.getSettings().setTopMargin(0.5);
		//客户名称抬头的格式设置
		WritableFont titleFont = new WritableFont(WritableFont.ARIAL,22,WritableFont.BOLD,false,UnderlineStyle.NO_UNDERLINE,Colour.BLACK);
		WritableCellFormat titleFormat = new WritableCellFormat(titleFont);
		titleFormat.setAlignment(Alignment.CENTRE);
		titleFormat.setVerticalAlignment(VerticalAlignment.TOP);
		//列标题的格式设置
		WritableFont columnFont = new WritableFont(WritableFont.ARIAL,12,WritableFont.BOLD,false,UnderlineStyle.NO_UNDERLINE,Colour.BLACK);
		WritableCellFormat columnFormat = new WritableCellFormat(columnFont);
		columnFormat.setBorder(Border.ALL,BorderLineStyle.THIN,Colour.BLACK);
		columnFormat.setAlignment(Alignment.CENTRE);
		columnFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
		columnFormat.setBackground(Colour.ICE_BLUE);
		//产品名称等内容的格式设置
		WritableFont bodyFont = new WritableFont(WritableFont.ARIAL,11,WritableFont.NO_BOLD,false,UnderlineStyle.NO_UNDERLINE,Colour.BLACK);
		WritableCellFormat bodyFormat = new WritableCellFormat(bodyFont);
		bodyFormat.setBorder(Border.ALL,BorderLineStyle.THIN,Colour.BLACK);
		bodyFormat.setBackground(Colour.WHITE);
		bodyFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
		//单位居中的格式设置
		WritableFont centerFont = new WritableFont(WritableFont.ARIAL,11,WritableFont.NO_BOLD,false,UnderlineStyle.NO_UNDERLINE,Colour.BLACK);
		WritableCellFormat centerFormat = new WritableCellFormat(centerFont);
		centerFormat.setBorder(Border.ALL,BorderLineStyle.THIN,Colour.BLACK);
		centerFormat.setBackground(Colour.WHITE);
		centerFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
		centerFormat.setAlignment(Alignment.CENTRE);
		//价格右对齐的格式设置
		WritableCellFormat moneyFormat = new WritableCellFormat(bodyFont);
		moneyFormat.setBorder(Border.ALL,BorderLineStyle.THIN,Colour.BLACK);
		moneyFormat.setBackground(Colour.WHITE);
		moneyFormat.setAlignment(Alignment.RIGHT);
		moneyFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
		//设置各行的高度
		ws.setRowView(0,600);
		ws.setRowView(1,420);
		ws.setRowView(2,450);
		//设置各列的宽度
		ws.setColumnView(0,10);
		ws.setColumnView(1,25);
		ws.setColumnView(2,23);
		ws.setColumnView(3,8);
		ws.setColumnView(4,10);
		ws.setColumnView(5,10);
		//单位名称
		BaseCompany company = ErpCommon.getCompayInfo(dao);
		// The title is merged across columns 0 to 5, so it spans the full table width.
		ws.mergeCells(0,0,5,0);
		Label label = new Label(0,0,company.getFullName() + "客户报价单",titleFormat);
		ws.addCell(label);
		// The client-name line covers only columns 0 to 3, which leaves columns 4 and 5 of row 1
		// empty.
		ws.mergeCells(0,1,3,1);
		WritableCellFormat unitFormat = new WritableCellFormat(bodyFont);
		unitFormat.setAlignment(Alignment.LEFT);
		unitFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
		label = new Label(0,1,"客户名称：" + client.getFullName(),unitFormat);
		ws.addCell(label);
		// This right-aligned, borderless format is the one applied to the footer text.
		WritableCellFormat intervalFormat = new WritableCellFormat(bodyFont);
		intervalFormat.setAlignment(Alignment.RIGHT);
		intervalFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
		label = new Label(0,2,"产品编号",columnFormat);
		ws.addCell(label);
		label = new Label(1,2,"产品名称",columnFormat);
		ws.addCell(label);
		label = new Label(2,2,"规格",columnFormat);
		ws.addCell(label);
		label = new Label(3,2,"单位",columnFormat);
		ws.addCell(label);
		label = new Label(4,2,"报价",columnFormat);
		ws.addCell(label);
		label = new Label(5,2,"确认价",columnFormat);
		ws.addCell(label);
		// Products are written in the order the query returns them, starting at row 3 directly
		// under the header.
		List list = getProductList(dao);
		int beginRow = 3;
		for(int i = 0;i < list.size();i++)
		{
			BaseProduct product = (BaseProduct)list.get(i);
			label = new Label(0,beginRow,product.getGlideNo(),bodyFormat);
			ws.addCell(label);
			label = new Label(1,beginRow,product.getProductName(),bodyFormat);
			ws.addCell(label);
			label = new Label(2,beginRow,product.getSpec(),bodyFormat);
			ws.addCell(label);
			// The stored unit code is turned into its display name through the "unit" dictionary.
			label = new Label(3,beginRow,Common.getDictNameByCode("unit",product.getUnit(),dao),centerFormat);
			ws.addCell(label);
			// Each product triggers its own price lookup for this client through the same session.
			CrmClientPrice price = priceDao.getClientPrice(clientId,product.getProductId(),dao);
			// A missing price record and a record with a null price both produce an empty cell
			// that still carries the bordered money format, so the grid stays unbroken.
			if( price == null || price.getPrice() == null )
			{
				label = new Label(4,beginRow,"",moneyFormat);
				ws.addCell(label);
			}else{
				label = new Label(4,beginRow,price.getPrice().toString(),moneyFormat);
				ws.addCell(label);
			}
			// The confirmed-price column is always empty; only its border and right alignment are
			// written.
			label = new Label(5,beginRow,"",moneyFormat);
			ws.addCell(label);
			beginRow++;
		}
		// After the loop, beginRow equals 3 plus the product count. With 5 products the footer
		// lands on row 8; with none it lands on row 3, right under the header.
		ws.setRowView(beginRow,650);
		ws.mergeCells(1,beginRow,5,beginRow);
		WritableCellFormat bottomFormat = new WritableCellFormat(bodyFont);
		bottomFormat.setAlignment(Alignment.RIGHT);
		bottomFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
		// The printing user's name is read from the "userSessionForm" session attribute, and the
		// footer is merged across columns 1 to 5.
		label = new Label(1,beginRow,"打印人：" + ((UserSessionForm)request.getSession().getAttribute("userSessionForm")).getEmployeeName() + "        打印时间：" + Tools.getNowDate() + "  ",intervalFormat);
		ws.addCell(label);
		return wb;
		} finally {
		dao.closeSession();
		}
	}
	/**
	 * 得到所有的产品信息
	 * @param dao
	 * @return
	 * @throws FindDataException
	 */
	private List<?> getProductList(IPublicDAO dao) throws FindDataException
	{
		// Only products with state '0' are selected, sorted by productProperty and then glideNo,
		// which fixes the row order of the sheet.
		String query = "from BaseProduct as po where po.state = '0' order by po.productProperty,po.glideNo";
		return dao.find(query,false);
	}
}
