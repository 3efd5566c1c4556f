/*
 * Builds a stock report spreadsheet with jxl and returns the workbook without writing or closing
 * it. toExcel opens one DAO session for every query, writes a title row merged across seven
 * columns and a header row, then writes one row per active material from getMStockInfo, starting
 * at row 2. For each material, getTypePath builds a category path of up to four levels, and
 * getStockInfo sums the stock amount, limited to one storage when the storageId parameter is
 * present. The amount column is that sum times the material's average price. The session is closed
 * in finally, after the sheet is filled.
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
import java.math.BigDecimal;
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

public class MStockInfoExcel extends ExcelImpl {
	
	@Override
	public String getDisplayName() {
		return "库存信息.xls";
	}
	
	@Override
	public Object toExcel(HttpServletRequest request, OutputStream os)
		throws IOException, RowsExceededException, WriteException,
			ServletException, FindDataException, ClueOnException {
		
		// All lookups in the row loop, including getTypePath, getStockInfo and the unit
		// dictionary, run in this one session, so it must stay open until the loop ends; the
		// finally block closes it.
		IPublicDAO dao = createPublicDAO();
		dao.createSession();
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
	
		int startLine = 0;
		// Merging columns 0 to 6 of row 0 makes the title span all seven data columns; widening
		// the sheet means changing the 6 here.
		ws.mergeCells(0, startLine, 6, startLine);
		Label label = new Label(0, startLine, "库存信息", titleFormat);
		ws.addCell(label);
		
		startLine = 1;
		// 物料名称
		label = new Label(0, startLine, "物料名称", columnFormat); 
		ws.addCell(label);
		// jxl column widths are in characters, and row heights are in 1/20 of a point, so the
		// header row is 400/20 = 20 pt and each data row below is 350/20 = 17.5 pt.
		ws.setColumnView(0, 14); 
		ws.setRowView(1, 400);
		
		// 物料编号
		label = new Label(1, startLine, "物料编号", columnFormat);
		ws.addCell(label);
		ws.setColumnView(1, 12);

		// 类别
		label = new Label(2, startLine, "类别", columnFormat);
		ws.addCell(label);
		ws.setColumnView(2, 30);
		
		// 型号
		label = new Label(3, startLine, "型号", columnFormat);
		// The model column gets no setColumnView call, so it keeps the sheet's default width.
		ws.addCell(label);
		
		// 规格
		label = new Label(4, startLine, "规格", columnFormat);
		ws.addCell(label);
		ws.setColumnView(4, 12);
		
		// 库存数量
		label = new Label(5, startLine, "库存数量", columnFormat);
		ws.addCell(label);
		ws.setColumnView(5, 12);
		
		// 库存金额
		label = new Label(6, startLine, "库存金额(元)", columnFormat);
		ws.addCell(label);
		ws.setColumnView(6, 14);
		
		// The material list is filtered only by sortId; storageId does not narrow which materials
		// appear, only the quantities shown for them.
		List<?> list = getMStockInfo(request, dao);
		BigDecimal amount = null;
		
		String storageId = request.getParameter("storageId");
		// Data rows start under the header, so i = 0 goes to row 2 and i = 4 to row 6.
		for (int i = 0; i < list.size(); i++) {
			startLine = i + 2;
			BaseMateriel materiel = (BaseMateriel) list.get(i);
			
			// 物料名称
			label = new Label(0, startLine, materiel.getMaterielName(), centerFormat);
			ws.addCell(label);
			ws.setRowView(startLine, 350); 
			
			// 自定义编号
			label = new Label(1, startLine, materiel.getGlideNo(), centerFormat);
			ws.addCell(label);
			
			// Any exception from getTypePath, such as a type id with no sort record, is swallowed
			// and only the category cell of that row is left out; the remaining cells are still
			// written.
			try {
				// 类别
				label = new Label(2, startLine, this.getTypePath(materiel.getTypeId(), dao),
					centerFormat);
				ws.addCell(label);
			} catch (Exception e) {
			}
		
			// 型号
			label = new Label(3, startLine, materiel.getModel(), centerFormat);
			ws.addCell(label);
			
			// 规格 
			label = new Label(4, startLine, materiel.getSpec(), centerFormat);
			ws.addCell(label);
			
			// 库存数量
			String stockInfo = getStockInfo(materiel.getMaterielId(), storageId, dao);
			label = new Label(5, startLine, new StringBuilder(String.valueOf(
				ErpCommon.dislodgeZero(stockInfo)
				)).append(" ")
				.append(Common.getDictNameByCode("unit", materiel.getUnit(), dao))
				.toString(),
				centerFormat);
			ws.addCell(label);
			//库存数量
			amount = new BigDecimal(stockInfo);
			// If the average price is null, multiply throws and the amount cell is simply not
			// written; for example, price 2.50 times amount 4 gives 10.00 before dislodgeZero is
			// applied.
			try {
				//金额 库存单价*库存数量
				label = new Label(6, startLine, ErpCommon.dislodgeZero(
					String.valueOf(materiel.getAveragePrice().multiply(amount))),
					centerFormat);
				ws.addCell(label);
			} catch (Exception e) {
			}
			
		}
		return wb;
		} finally {
			dao.closeSession();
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
	public List<?> getMStockInfo(HttpServletRequest request, IPublicDAO dao)
		throws FindDataException, UnsupportedEncodingException {	
		
		// When sortId is absent, the only condition is state '0', so every active material is
		// listed.
		String sortId = request.getParameter("sortId");
		
		StringBuffer findBuf = new StringBuffer();
		
		findBuf.append("from BaseMateriel as po ");
		String sub = " where ";
		if (sortId != null) {
			// Single quotes in the parameter are doubled so that it stays one HQL string literal.
			findBuf.append(sub).append(" po.typeId='").append(sortId.replace("'", "''")).append("' ");
			sub = " and ";
		}		
		// sub still being " where " means no filter was added; with sortId = 5 the query becomes
		// "... where po.typeId='5' and po.state='0' order by po.glideNo".
		if (sub.equals(" where "))//没有填写请求参数
			findBuf.append(" where po.state = '0' order by po.glideNo");
		else//填写了请求参数
			findBuf.append(" and po.state='0' order by po.glideNo");
		
		return dao.find(findBuf.toString(), false);
	}
	
	/**
	 * 根据物料Id查询当前库存
	 * 
	 * @param dao
	 *            操作句柄
	 * @return 当前库存数量，无记录时返回"0"
	 * @throws FindDataException
	 *             查询出错时
	 */
	public String getStockInfo(String materielId,String storageId ,IPublicDAO dao)
		throws FindDataException {	
		
		// The sum covers only records of type 'materiel' for this goods id, across every storage
		// unless the storage clause is appended below.
		String query="select sum(po.amount) from BaseStockInfo as po where po.goodsId='"
			+ materielId + "' and po.type='"+"materiel"+"' ";
		// The storage clause is built before the null check but is appended only when storageId is
		// non-null.
		String sQuery=" and po.storageId='"+String.valueOf(storageId).replace("'", "''")+"'";
		
		if(storageId!=null){
			query +=sQuery;
		}
		// An aggregate sum always returns one row, and its value is null when no record matches,
		// which is turned into "0" so that new BigDecimal in toExcel can parse it.
		List<?> list=dao.find(query, false);
		if(list.get(0)!=null)
			return list.get(0).toString();
		else
			return "0";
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
	private String getTypePath(String typeId, IPublicDAO dao) throws FindDataException {
		
		// The path holds at most four names, joined by "_" with the top level first; climbing
		// stops at a parentId that is null, empty or "0". Example: leaf C with parent B, whose
		// parent is A, whose parentId is "0", gives "A_B_C".
		StringBuffer str = new StringBuffer("");
		BaseMaterielSort type = (BaseMaterielSort) dao.findByKey(
			BaseMaterielSort.class, typeId, false);
		str.append(type.getSortName());
		
		if (type.getParentId() != null && !type.getParentId().equals("")
			&& !type.getParentId().equals("0")) {
			type = (BaseMaterielSort) dao.findByKey(BaseMaterielSort.class,
				type.getParentId(), false);
			// String.valueOf turns a null parent sortName into the text "null" instead of
			// throwing.
			str.insert(0, new StringBuilder(String.valueOf(type.getSortName())).append("_").toString());
			
			if (type.getParentId() != null && !type.getParentId().equals("")
				&& !type.getParentId().equals("0")) {
				type = (BaseMaterielSort) dao.findByKey(BaseMaterielSort.class,
					type.getParentId(), false);
				str.insert(0, new StringBuilder(String.valueOf(type.getSortName())).append("_").toString());
				
				if (type.getParentId() != null && !type.getParentId().equals("")
					&& !type.getParentId().equals("0")) {
					type = (BaseMaterielSort) dao.findByKey(
						BaseMaterielSort.class, type.getParentId(), false);
					str.insert(0, new StringBuilder(String.valueOf(type.getSortName())).append("_").toString());
				}
			}
		}
		
		return str.toString();
	}
}
