/*
 * Exports the filtered fixed-asset records with state 0 as an .xls sheet, newest datetime first.
 * toExcel opens a dao transaction, lays out the title and nine header columns, and calls
 * getFaRegistryInfo with the same dao to fetch the matching rows. It then writes one row per
 * asset, resolving the category path, unit, department, user and status through dao lookups. The
 * transaction is committed after the last row, and it is ended with false if an exception escapes
 * first.
 */
package com.solravex.erp.excel;

import com.solravex.erp.office.po.AssetsType;
import com.solravex.erp.office.po.FaRegistryInfo;
import com.solravex.erp.util.ErpCommon;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.util.Common;
import com.solravex.util.ExcelImpl;
import com.solravex.util.Tools;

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
 * 固定资产信息的EXCEL导出实现
 */
public class FaRegistryInfoExcel extends ExcelImpl {
	/**
	  * 此方法返回EXCEL的文件名的字符串
	  */
	public String getDisplayName(){
		return "固定资产信息.xls";
	}
	 
	/**
	  * 此方法为实现EXCEL导出的方法
	  * @param request
	  * @param os
	  * @return Object
	  */
	public Object toExcel(HttpServletRequest request,OutputStream os) 
		throws IOException, RowsExceededException, WriteException,ServletException, FindDataException, ClueOnException{
		// The dao and its transaction are shared by the list query, getTypePath and every Common
		// lookup made while rows are written.
		IPublicDAO dao = createPublicDAO();
		dao.beginTransaction();
		// committed is set only after the commit call returns. Any exception before that point
		// makes the finally block end the transaction with false.
		boolean committed = false;
		try {
		
		//建立wb对象
		WritableWorkbook wb = Workbook.createWorkbook(os);
		//建立一个sheet对象
		WritableSheet ws = wb.createSheet("Sheet1",0);
		// jxl sheet margins are given in inches.
		ws.getSettings().setTopMargin(0.3);
		ws.getSettings().setBottomMargin(0.2);
		ws.getSettings().setLeftMargin(0.0);
		ws.getSettings().setRightMargin(0.0);
		
		// 标题字体风格
		WritableFont titleFont = new WritableFont(WritableFont.ARIAL, 22,WritableFont.BOLD,false, UnderlineStyle.NO_UNDERLINE,Colour.BLACK);// 字体
		WritableCellFormat titleFormat = new WritableCellFormat(titleFont);
		titleFormat.setAlignment(Alignment.CENTRE);// 水平对齐
		titleFormat.setVerticalAlignment(VerticalAlignment.TOP);// 垂直对齐
		
		// 列名格式
		WritableFont columnFont = new WritableFont(WritableFont.ARIAL, 11,WritableFont.BOLD,false,UnderlineStyle.NO_UNDERLINE,Colour.BLACK);// 字体
		WritableCellFormat columnFormat = new WritableCellFormat(columnFont);
		columnFormat.setBorder(Border.ALL,BorderLineStyle.THIN,Colour.BLACK);// 边框线
		columnFormat.setAlignment(Alignment.CENTRE);// 水平对齐
		columnFormat.setVerticalAlignment(VerticalAlignment.CENTRE);// 垂直对齐
		
		// 内容格式
		WritableFont bodyFont = new WritableFont(WritableFont.ARIAL, 10,WritableFont.NO_BOLD,false,UnderlineStyle.NO_UNDERLINE,Colour.BLACK);// 字体
		WritableCellFormat bodyFormat = new WritableCellFormat(bodyFont);
		bodyFormat.setVerticalAlignment(VerticalAlignment.CENTRE);// 垂直对齐
		
		// 内容格式(水平垂直都居中)
		WritableFont centerFont = new WritableFont(WritableFont.ARIAL, 10,WritableFont.NO_BOLD,false,UnderlineStyle.NO_UNDERLINE,Colour.BLACK);// 字体
		WritableCellFormat centerFormat = new WritableCellFormat(centerFont);
		centerFormat.setBorder(Border.ALL,BorderLineStyle.THIN,Colour.BLACK);// 边框线
		centerFormat.setBackground(Colour.WHITE);
		centerFormat.setVerticalAlignment(VerticalAlignment.CENTRE);// 垂直对齐
		centerFormat.setAlignment(Alignment.CENTRE);// 水平对齐
		
		// 合并单元格
		int startLine = 0;
		// The title is merged across columns 0 to 8, matching the nine header columns written
		// below; this range must follow any change to the column count.
		ws.mergeCells(0, startLine, 8, startLine);
		Label label = new Label(0, startLine, "固定资产信息", titleFormat);
		ws.addCell(label);
		
		startLine = 1;
		label = new Label(0, startLine, "资产编号", columnFormat);
		ws.addCell(label);
		ws.setColumnView(0, 10);// 设置列宽
		// The row height of 400 is in twentieths of a point, which is 20 points. Column widths are
		// in characters, and column 3 keeps the default width.
		ws.setRowView(1, 400);// 设置行高
		label = new Label(1, startLine, "名称", columnFormat);
		ws.addCell(label);
		ws.setColumnView(1, 19);
		label = new Label(2, startLine, "类别", columnFormat);
		ws.addCell(label);
		ws.setColumnView(2, 19);
		label = new Label(3, startLine, "单位", columnFormat);
		ws.addCell(label);
		label = new Label(4, startLine, "价格(元)", columnFormat);
		ws.addCell(label);
		ws.setColumnView(4, 11);
		label = new Label(5, startLine, "使用部门", columnFormat);
		ws.addCell(label);
		ws.setColumnView(5, 12);
		label = new Label(6, startLine, "使用人", columnFormat);
		ws.addCell(label);
		ws.setColumnView(6, 12);
		label = new Label(7, startLine, "当前状态", columnFormat);
		ws.addCell(label);
		ws.setColumnView(7, 12);
		label = new Label(8, startLine, "购买日期", columnFormat);
		ws.addCell(label);
		ws.setColumnView(8, 12);
		
		// Asset i is written to row i + 2, below the title in row 0 and the header in row 1. An
		// empty result leaves only those two rows.
		List<?> list = getFaRegistryInfo(request,dao);
		for(int i = 0;i < list.size();i++){
			startLine = i + 2;
			FaRegistryInfo po =(FaRegistryInfo) list.get(i);
			
			label = new Label(0, startLine,po.getFarNumber(),centerFormat);
			ws.addCell(label);
			ws.setRowView(startLine, 400);// 设置行高
			label = new Label(1, startLine,po.getName(),centerFormat);
			ws.addCell(label);
			// The category cell shows the full type path built by getTypePath, not just the leaf
			// name, so it costs up to four findByKey calls per row.
			label = new Label(2, startLine,getTypePath(po.getTypeId(), dao),centerFormat);
			ws.addCell(label);
			label = new Label(3, startLine,Common.getDictNameByCode("office_assets_units", po.getUnits(), dao),centerFormat);
			ws.addCell(label);
			
			// The price text is passed through ErpCommon.dislodgeZero, and a result of exactly "0"
			// is replaced by an empty cell, so zero prices show as blank.
			String price = ErpCommon.dislodgeZero(String.valueOf(po.getPrice()));
			if(price.equals("0")){
				price = "";
			}
			label = new Label(4, startLine,price,centerFormat);
			ws.addCell(label);
			
			label = new Label(5, startLine,Common.getDeptNameByDeptId(po.getDeptId(), dao),centerFormat);
			ws.addCell(label);
			// The asset's employeeId is resolved with the user lookup, and status goes through the
			// "status" dictionary category.
			label = new Label(6, startLine,Common.getUserNameByUserId(po.getEmployeeId(), dao),centerFormat);
			ws.addCell(label);
			label = new Label(7, startLine,Common.getDictNameByCode("status", po.getStatus(), dao),centerFormat);
			ws.addCell(label);
			label = new Label(8, startLine,Tools.changeDateFormatDay(po.getBuytime()),centerFormat);
			ws.addCell(label);
		}
		// The workbook is committed and returned without being written or closed in this method.
		dao.endTransaction(true);
		committed = true;
		return wb;
		} finally {
			if(!committed){
				dao.endTransaction(false);
			}
		}
	}
	
	/**
	  * 此方法按查询条件取固定资产列表
	  * @param request
	  * @param dao
	  * @return List
	  */
	public List<?> getFaRegistryInfo(HttpServletRequest request,IPublicDAO dao)
		throws FindDataException, UnsupportedEncodingException{
		// Builds the asset query string. sub starts as " where " and switches to " and " once any
		// condition is appended, which keeps the clause joined correctly whichever filters are
		// present.
		String buytime_start = request.getParameter("buytime_start");
		String buytime_end   = request.getParameter("buytime_end");
		String deptId 		 = request.getParameter("deptId");
		String typeId 		 = request.getParameter("typeId");
		String status	 	 = request.getParameter("status");
		
		StringBuffer findBuf =new StringBuffer();
		findBuf.append("from FaRegistryInfo as po ");
		String sub = " where ";
		
		// 单引号转义，防止查询语句注入
		if(deptId!=null && !deptId.equals("0")){
			// For deptId and status, null or "0" means no filter. Doubling quotes keeps a value
			// such as A'B inside its literal as 'A''B'.
			findBuf.append(sub).append(" po.deptId='").append(deptId.replace("'", "''")).append("' ");
			sub = " and ";
		}
		if(typeId!=null){
			// typeId is applied whenever the parameter is present, with no "0" value that skips
			// it.
			findBuf.append(sub).append(" po.typeId='").append(typeId.replace("'", "''")).append("' ");
			sub = " and ";
		}
		if(status!=null && !status.equals("0")){
			findBuf.append(sub).append(" po.status='").append(status.replace("'", "''")).append("' ");
			sub = " and ";
		}
		
		// 将参数由ISO8859_1重新按GBK解码
		if (buytime_start != null) {
			// The purchase-date bounds are re-decoded and applied inclusively. Any non-null value,
			// including an empty one, adds its condition.
			buytime_start = new String(buytime_start.getBytes("ISO8859_1"), "GBK");
			findBuf.append(sub).append(" po.buytime>='").append(buytime_start.replace("'", "''")).append("' ");
			sub = " and ";
		}
		if (buytime_end != null) {
			buytime_end = new String(buytime_end.getBytes("ISO8859_1"), "GBK");
			findBuf.append(sub).append(" po.buytime<='").append(buytime_end.replace("'", "''")).append("' ");
			sub = " and ";
		}
		
		// The state='0' condition and the ordering by datetime descending are always added, either
		// as the first where clause or joined with and.
		if(sub.equals(" where ")){
			findBuf.append(" where po.state='").append("0").append("' order by po.datetime desc");
		}else{
			findBuf.append(" and po.state='").append("0").append("' order by po.datetime desc");
		}
		return dao.find(findBuf.toString(), false);
	}
	
	//获取资产类别路径
	private String getTypePath(String typeId, IPublicDAO dao) throws FindDataException{
		// Builds a category path with the root first, joined by underscores, from the asset's type
		// and up to three ancestors. For example, Laptop under Computer under Equipment gives
		// Equipment_Computer_Laptop.
		StringBuffer str = new StringBuffer("");
		
		// typeId must resolve to an AssetsType, because its name is read with no null check.
		AssetsType type = (AssetsType)dao.findByKey(AssetsType.class, typeId, false);
		str.append(type.getTypeName());
		
		// A parentId that is null, empty or "0" marks the top of the chain. Otherwise the parent's
		// name is inserted at the front, and the walk stops after four names in all.
		if(type.getParentId() != null && !type.getParentId().equals("") && !type.getParentId().equals("0")){
			type = (AssetsType)dao.findByKey(AssetsType.class, type.getParentId(), false);
			str.insert(0, type.getTypeName()+"_");
			
			if(type.getParentId() != null && !type.getParentId().equals("") && !type.getParentId().equals("0")){
				type = (AssetsType)dao.findByKey(AssetsType.class, type.getParentId(), false);
				str.insert(0, type.getTypeName()+"_");
				
				if(type.getParentId() != null && !type.getParentId().equals("") && !type.getParentId().equals("0")){
					type = (AssetsType)dao.findByKey(AssetsType.class, type.getParentId(), false);
					str.insert(0, type.getTypeName()+"_");
				}
			}
		}
		return str.toString();
	}
}
