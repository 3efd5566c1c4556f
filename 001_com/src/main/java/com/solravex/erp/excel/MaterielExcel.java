/*
 * Builds a material master list spreadsheet with jxl inside one DAO transaction and returns the
 * unwritten workbook. toExcel writes a title row merged across eight columns and a header row,
 * then writes one row per active material from getBaseMateriel, which can be filtered by the
 * typeId and leaveAddress request parameters. Each row resolves a category path with getTypePath,
 * a storage name from leaveAddress, a unit name from the "unit" dictionary, and a price that is
 * blanked when it is zero or missing. The transaction ends with true once every row is built; the
 * done flag makes finally end it with false if anything throws first.
 */
package com.solravex.erp.excel;

import com.solravex.erp.base.po.BaseMateriel;
import com.solravex.erp.base.po.BaseMaterielSort;
import com.solravex.erp.util.ErpCommon;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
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

public class MaterielExcel extends ExcelImpl {
	
	@Override
	public String getDisplayName() {
		return "物料信息.xls";
	}
	/**
	 * 将物料信息输出到EXCEL工作簿的一个sheet中
	 * 
	 * @see com.solravex.util.ExcelImpl#toExcel(javax.servlet.http.HttpServletRequest,
	 *      java.io.OutputStream)
	 */
	
	@Override
	public Object toExcel(HttpServletRequest request, OutputStream os)
		throws IOException, RowsExceededException, WriteException,
			ServletException, FindDataException, ClueOnException {
		
		IPublicDAO dao = createPublicDAO();
		dao.beginTransaction();
		// done becomes true only after endTransaction(true) returns, so finally never ends the
		// transaction a second time on success.
		boolean done = false;
		try {
		WritableWorkbook wb = Workbook.createWorkbook(os);
		WritableSheet ws = wb.createSheet("Sheet1", 0);
		// 页边距
		ws.getSettings().setTopMargin(0.3);
		ws.getSettings().setBottomMargin(0.2);
		ws.getSettings().setLeftMargin(0);
		ws.getSettings().setRightMargin(0);
	
		// 标题字体
		WritableFont titleFont = new WritableFont(WritableFont.ARIAL, 22,
			WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE,
			Colour.BLACK);
		
		WritableCellFormat titleFormat = new WritableCellFormat(titleFont);
		
		titleFormat.setAlignment(Alignment.CENTRE);// 设置对齐方式
		titleFormat.setVerticalAlignment(VerticalAlignment.TOP);
		// 设置列头字体
		WritableFont columnFont = new WritableFont(WritableFont.ARIAL, 11,
			WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE,
			Colour.BLACK);
		// 设置单元格格式
		WritableCellFormat columnFormat = new WritableCellFormat(columnFont);
		columnFormat.setBorder(Border.ALL, BorderLineStyle.THIN,
			Colour.BLACK);
		columnFormat.setAlignment(Alignment.CENTRE);// 设置对齐方式
		columnFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
		// 设置内容字体
		WritableFont bodyFont = new WritableFont(WritableFont.ARIAL, 10,
			WritableFont.NO_BOLD, false, UnderlineStyle.NO_UNDERLINE,
			Colour.BLACK);
		// 设置单元格格式
		WritableCellFormat bodyFormat = new WritableCellFormat(bodyFont);
		bodyFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
		// 设置内容字体
		WritableFont centerFont = new WritableFont(WritableFont.ARIAL, 10,
			WritableFont.NO_BOLD, false, UnderlineStyle.NO_UNDERLINE,
			Colour.BLACK);
		// 设置单元格格式
		WritableCellFormat centerFormat = new WritableCellFormat(centerFont);
		centerFormat.setBorder(Border.ALL, BorderLineStyle.THIN,
			Colour.BLACK);
		centerFormat.setBackground(jxl.format.Colour.WHITE);
		centerFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
		centerFormat.setAlignment(Alignment.CENTRE);// 设置对齐方式
		// Wrapping lets long category paths in the width-25 column run onto more lines within the
		// 20-point row height.
		centerFormat.setWrap(true);
	
		int startLine = 0;
		// Columns 0 to 7 match the eight header columns below.
		ws.mergeCells(0, startLine, 7, startLine);
		Label label = new Label(0, startLine, "物料信息", titleFormat);
		ws.addCell(label);
		
		startLine = 1;
		// 物料编号
		label = new Label(0, startLine, "物料编号", columnFormat); 
		ws.addCell(label);
		ws.setColumnView(0, 12); 
		ws.setRowView(1, 400);
		
		// 物料名称
		label = new Label(1, startLine, "物料名称", columnFormat);
		ws.addCell(label);
		ws.setColumnView(1, 20);
		
		// 类别
		label = new Label(2, startLine, "类别", columnFormat);
		ws.addCell(label);
		ws.setColumnView(2, 25);
		
		// 规格
		label = new Label(3, startLine, "规格", columnFormat);
		ws.addCell(label);
		ws.setColumnView(3, 12);
		
		// 型号
		label = new Label(4, startLine, "型号", columnFormat);
		ws.addCell(label);
		ws.setColumnView(4, 12);
		
		// 存放仓库
		label = new Label(5, startLine, "存放仓库", columnFormat);
		ws.addCell(label);
		ws.setColumnView(5, 12);
		
		// 计量单位
		label = new Label(6, startLine, "计量单位", columnFormat);
		ws.addCell(label);
		ws.setColumnView(6, 16);
		
		// 参考价格 
		label = new Label(7, startLine, "参考价格(元)", columnFormat);
		ws.addCell(label);
		ws.setColumnView(7, 16);
		
		List<?> list = getBaseMateriel(request, dao);
		for (int i = 0; i < list.size(); i++) {
			// Row 0 holds the title and row 1 the header, so material i goes to row i + 2.
			startLine = i + 2;
			BaseMateriel po = (BaseMateriel) list.get(i);
			
			// 自定义编号
			label = new Label(0, startLine, po.getGlideNo(), centerFormat);
			ws.addCell(label);
			ws.setRowView(startLine, 400); 
			
			// 物料名称
			label = new Label(1, startLine, po.getMaterielName(), centerFormat);
			ws.addCell(label);
			
			// 类别
			String typeName = "";
			// Because typeName defaults to "", a failed category lookup still writes an empty
			// bordered cell, so the row keeps its grid.
			try {//防止类型为空的异常
				typeName = this.getTypePath(po.getTypeId(), dao);
			} catch (Exception e) {
			}
			label = new Label(2, startLine, typeName, centerFormat);
			ws.addCell(label);
			
			int length=typeName.split("_").length;

			// 规格
			label = new Label(3, startLine, po.getSpec(), centerFormat);
			ws.addCell(label);
			
			// 型号
			label = new Label(4, startLine, po.getModel(), centerFormat);
			ws.addCell(label);
			
			// 存放仓库
			label = new Label(5, startLine, ErpCommon.getStorageNameByStorageId(dao, po.getLeaveAddress()), centerFormat);
			ws.addCell(label);
			
			// 计量单位
			label = new Label(6, startLine, 
				Common.getDictNameByCode("unit", po.getUnit(), dao), 
				centerFormat);
			ws.addCell(label);
			
			// 参考价格
			String price = ErpCommon.dislodgeZero(String.valueOf(po.getPrice()));
			if(price.equals("0") || price.equals("null")){
				price = "";
			}
			label = new Label(7, startLine, price, centerFormat);
			ws.addCell(label);
			
		}
		// The transaction is ended with true before the workbook is returned, so the caller writes
		// the workbook after the transaction has closed.
		dao.endTransaction(true);
		done = true;
		return wb;
		} finally {
			if (!done) {
				dao.endTransaction(false);
			}
		}
	}
	
	
	/**
	 * 根据查询条件取得相应物料信息
	 * 
	 * @param request
	 *            从页面获得的参数列表
	 * @param dao
	 *            操作句柄
	 * @return 如果request中无数据返回所有物料信息，否则返回相应物料信息
	 * @throws FindDataException
	 *             查询出错时
	 */
	public List<?> getBaseMateriel(HttpServletRequest request, IPublicDAO dao)
		throws FindDataException, UnsupportedEncodingException {		

		// leaveAddress "0" is treated as no storage filter, while typeId filters whenever it is
		// present.
		String typeId = request.getParameter("typeId");
		String leaveAddress = request.getParameter("leaveAddress");
		
		StringBuffer findBuf = new StringBuffer();
		
		findBuf.append("select po from BaseMateriel as po ");
		String sub = " where ";
		if (typeId != null) {
			findBuf.append(sub).append(" po.typeId='").append(typeId.replace("'", "''")).append("' ");
			sub = " and ";
		}
		// Each value has its quotes doubled before concatenation; sub becomes " and " so later
		// clauses join the same where.
		if (leaveAddress != null && !leaveAddress.equals("0")) {
			findBuf.append(sub).append(" po.leaveAddress='").append(leaveAddress.replace("'", "''")).append(
				"' ");
			sub = " and ";
		}
		
		// With typeId = 3 and no leaveAddress, the query becomes "... where po.typeId='3' and
		// po.state='0' order by po.glideNo".
		if (sub.equals(" where "))//没有填写请求参数
			findBuf.append(" where po.state='0' order by po.glideNo");
		else//填写了请求参数
			findBuf.append(" and po.state='0' order by po.glideNo");
		
		return dao.find(findBuf.toString(), false);
	}
	
	/*
	 * 追溯物料类型类型的上三级类型名称
	 * 
	 * @param typeId
	 *            物料类型id
	 * @param dao
	 *            操作句柄
	 * @return 物料上三级类型名称的字符串
	 */
	private String getTypePath(String typeId, IPublicDAO dao)
		throws FindDataException {
		
		// This walks the same ancestor chain as in the stock export, up to four names joined by
		// "_" with the top level first; plain string concatenation turns a null ancestor name into
		// "null_".
		StringBuffer str = new StringBuffer("");
		BaseMaterielSort type = (BaseMaterielSort) dao.findByKey(
			BaseMaterielSort.class, typeId, false);
		str.append(type.getSortName());
		
		if (type.getParentId() != null && !type.getParentId().equals("")
			&& !type.getParentId().equals("0")) {
			type = (BaseMaterielSort) dao.findByKey(BaseMaterielSort.class,
				type.getParentId(), false);
			str.insert(0, type.getSortName() + "_");
			
			if (type.getParentId() != null && !type.getParentId().equals("")
				&& !type.getParentId().equals("0")) {
				type = (BaseMaterielSort) dao.findByKey(BaseMaterielSort.class,
					type.getParentId(), false);
				str.insert(0, type.getSortName() + "_");
				
				if (type.getParentId() != null && !type.getParentId().equals("")
					&& !type.getParentId().equals("0")) {
					type = (BaseMaterielSort) dao.findByKey(
						BaseMaterielSort.class, type.getParentId(), false);
					str.insert(0, type.getSortName() + "_");
				}
			}
		}
		
		return str.toString();
	}

	
}
