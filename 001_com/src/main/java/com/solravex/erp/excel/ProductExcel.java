/*
 * Exports every product whose state is '0' to a single-sheet Excel workbook written onto the given
 * output stream, optionally limited to the category passed as the typeId request parameter.
 * toExcel opens a DAO transaction, builds the cell formats, writes a merged title row and a column
 * header row, then adds one row per product from getBaseProduct, resolving category paths through
 * getTypePath and dictionary names through the same DAO. The transaction is ended in a finally
 * block and committed only if every row was added.
 */
package com.solravex.erp.excel;

import com.solravex.erp.base.po.BaseProduct;
import com.solravex.erp.base.po.BaseProductSort;
import com.solravex.erp.util.ErpCommon;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.util.Common;
import com.solravex.util.ExcelImpl;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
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

public class ProductExcel extends ExcelImpl {

	@Override
	public String getDisplayName() {
		return "产品信息.xls";
	}

	@Override
	public Object toExcel(HttpServletRequest request, OutputStream os) throws IOException, RowsExceededException, WriteException,
			ServletException, FindDataException, ClueOnException {
		Label label;
		WritableCellFormat titleCell;
		WritableCellFormat columnCell;
		WritableCellFormat centerCell;

		IPublicDAO dao = this.createPublicDAO();
		dao.beginTransaction();
		// Set to true just before returning, so any exception thrown while building the sheet ends
		// the transaction with commit false.
		boolean commit = false;
		try {
		//创建可编辑的Workbook对象
		WritableWorkbook wb = Workbook.createWorkbook(os);

		WritableSheet ws = wb.createSheet("Sheet1",0);
		//sheet的设置
		ws.getSettings().setTopMargin(0.3);
		ws.getSettings().setBottomMargin(0.2);
		ws.getSettings().setLeftMargin(0);
		ws.getSettings().setRightMargin(0);
		//字体、格式
		WritableFont tf = new WritableFont(WritableFont.ARIAL, 22, WritableFont.BOLD,false,UnderlineStyle.NO_UNDERLINE,Colour.BLACK );
		titleCell = new WritableCellFormat(tf);
		titleCell.setAlignment(Alignment.CENTRE);
		titleCell.setVerticalAlignment(VerticalAlignment.TOP);
		//列标题的格式
		WritableFont columnTf = new WritableFont(WritableFont.ARIAL, 11, WritableFont.BOLD,false,UnderlineStyle.NO_UNDERLINE,Colour.BLACK );
		columnCell = new WritableCellFormat(columnTf);
		columnCell.setBorder(Border.ALL, BorderLineStyle.THIN,Colour.BLACK);
		columnCell.setAlignment(Alignment.CENTRE);
		columnCell.setVerticalAlignment(VerticalAlignment.CENTRE);
		//正文(内容)的格式
		WritableFont centerTf = new WritableFont(WritableFont.ARIAL, 10, WritableFont.NO_BOLD,false,UnderlineStyle.NO_UNDERLINE,Colour.BLACK );
		centerCell = new WritableCellFormat(centerTf);	
		centerCell.setVerticalAlignment(VerticalAlignment.CENTRE);

		//数据单元格的格式(带边框、居中)
		WritableFont headTf = new WritableFont(WritableFont.ARIAL, 10, WritableFont.NO_BOLD,false,UnderlineStyle.NO_UNDERLINE,Colour.BLACK );
		// The bordered, centred, wrapping format built here replaces the earlier centerCell, so
		// all data cells use this one.
		centerCell = new WritableCellFormat(headTf);
		centerCell.setBorder(Border.ALL, BorderLineStyle.THIN,Colour.BLACK);
		centerCell.setBackground(Colour.WHITE);
		centerCell.setVerticalAlignment(VerticalAlignment.CENTRE);
		centerCell.setAlignment(Alignment.CENTRE);
		centerCell.setWrap(true);

		// Row 0 holds the merged title, row 1 the column headers, and product i goes to row i + 2.
		int startLine=0;
		//主信息标题
		ws.mergeCells(0, startLine,8, startLine);
		label = new Label(0, startLine, "产品信息",titleCell);
		ws.addCell(label);
		startLine=1;
		label = new Label(0, startLine, "产品编号",columnCell);
		ws.addCell(label);
		ws.setColumnView(0, 12);
		// jxl row heights are in twentieths of a point, so 400 gives a 20-point row; column widths
		// set with setColumnView are in characters.
		ws.setRowView(1, 400);

		label = new Label(1, startLine, "产品名称",columnCell);
		ws.addCell(label);
		ws.setColumnView(1, 16);

		label = new Label(2, startLine, "类别",columnCell);
		ws.addCell(label);
		ws.setColumnView(2, 15);

		label = new Label(3, startLine, "规格",columnCell);
		ws.addCell(label);
		ws.setColumnView(3, 12);

		label = new Label(4, startLine, "产品从属",columnCell);
		ws.addCell(label);
		ws.setColumnView(4, 12);
		
		label = new Label(5, startLine, "属性",columnCell);
		ws.addCell(label);
		ws.setColumnView(5, 12);
		
		label = new Label(6, startLine, "材料",columnCell);
		ws.addCell(label);
		ws.setColumnView(6, 16);

		label = new Label(7, startLine, "单位",columnCell);
		ws.addCell(label);
		ws.setColumnView(7, 12);

		label = new Label(8, startLine, "销售指导价(元)",columnCell);
		ws.addCell(label);
		ws.setColumnView(8, 16);

		// The list comes back already sorted by product name, so rows appear in that order.
		List<?> list = getBaseProduct(request,dao);
		for(int i=0;i<list.size();i++){
			startLine = i + 2;
			BaseProduct po = (BaseProduct)list.get(i);

			label = new Label(0, startLine, po.getGlideNo(),centerCell);
			ws.addCell(label);
			ws.setRowView(startLine, 400);

			label = new Label(1, startLine, po.getProductName(),centerCell);
			ws.addCell(label);

			// One to four findByKey lookups per product, all through the shared DAO inside the
			// open transaction.
			label = new Label(2, startLine, getTypePath(po.getTypeId(),dao),centerCell);
			ws.addCell(label);

			label = new Label(3, startLine, po.getSpec(),centerCell);
			ws.addCell(label);

			label = new Label(4, startLine, Common.getDictNameByCode("productSubject", po.getProductSubject(),dao),centerCell);
			ws.addCell(label);
			
			label = new Label(5, startLine, ErpCommon.getProductPropertyStr(po.getProductProperty()),centerCell);
			ws.addCell(label);
			
			label = new Label(6, startLine, po.getMateriel(),centerCell);
			ws.addCell(label);

			label = new Label(7, startLine, Common.getDictNameByCode("unit", po.getUnit(),dao),centerCell);
			ws.addCell(label);

			// Only an exact "0" after ErpCommon.dislodgeZero is blanked; any other value is
			// written as text.
			String price=ErpCommon.dislodgeZero(String.valueOf(po.getSellPrice()));
			if(price.equals("0")){
				price="";
			}
			label = new Label(8, startLine,price,centerCell);
			ws.addCell(label);
		}
		commit = true;
		// The workbook is returned without write or close being called on it in this method.
		return wb;
		} finally {
			dao.endTransaction(commit);
		}
	}

	/**
	 * Loads all products with state '0' ordered by name, then filters in memory instead of in the
	 * query. Without a typeId parameter the full list is returned; with one, only products whose
	 * typeId equals it exactly are kept, in the same order. An empty parameter matches only
	 * products whose typeId is the empty string.
	 */
	public List<?> getBaseProduct(HttpServletRequest request,IPublicDAO dao) throws FindDataException,
	UnsupportedEncodingException {
		String typeId = request.getParameter("typeId"); 
		StringBuffer findBuf = new StringBuffer();
		findBuf.append("select po from BaseProduct as po ");
		findBuf.append(" where po.state='0' order by po.productName");
		List<?> all = dao.find(findBuf.toString(),false);
		if(typeId==null){
			return all;
		}
		List<Object> result = new ArrayList<Object>();
		for(int i=0;i<all.size();i++){
			Object o = all.get(i);
			if(typeId.equals(((BaseProduct)o).getTypeId())){
				result.add(o);
			}
		}
		return result;
	}

	/**
	 * Builds the category path from the root down, joined by "_", by walking parent links upward.
	 * A parent id that is null, empty or "0" ends the walk. At most four levels are read, so
	 * deeper chains keep only the four nearest levels. Example: C has parent B, B has parent A, A
	 * has parent "0", which gives "A_B_C".
	 */
	private String getTypePath(String typeId,IPublicDAO dao) throws FindDataException {
		StringBuffer str = new StringBuffer("");
		BaseProductSort type = (BaseProductSort)dao.findByKey(BaseProductSort.class, typeId, false); 
		str.append(type.getSortName());
		if(type.getParentId()!=null&&!type.getParentId().equals("")&&!type.getParentId().equals("0")){
			type = (BaseProductSort)dao.findByKey(BaseProductSort.class, type.getParentId(), false);
			// Each ancestor is inserted at position 0, which puts the higher level before the
			// names already collected.
			str.insert(0, type.getSortName()+ "_");
			if(type.getParentId()!=null&&!type.getParentId().equals("")&&!type.getParentId().equals("0")){
				type = (BaseProductSort)dao.findByKey(BaseProductSort.class, type.getParentId(), false); 
				str.insert(0, type.getSortName() + "_");
				if(type.getParentId()!=null&&!type.getParentId().equals("")&&!type.getParentId().equals("0")){
					type = (BaseProductSort)dao.findByKey(BaseProductSort.class, type.getParentId(), false); 
					str.insert(0, type.getSortName() + "_");
				}
			}
		}
		return str.toString();

	}
}
