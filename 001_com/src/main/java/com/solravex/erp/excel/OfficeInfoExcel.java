/*
 * Builds a one-sheet Excel workbook that lists office supply records. toExcel opens a DAO
 * transaction, writes a merged title row and a bold header row, then adds one row for each record
 * returned by getOfficeInfo. Each row's category cell comes from getTypePath, which walks up the
 * type's parent chain. Each row's unit cell is looked up in the office_assets_units dictionary.
 * The same DAO is passed to every lookup, so all reads share one transaction, which is ended in a
 * finally block.
 */
package com.solravex.erp.excel;

import com.solravex.erp.office.po.OfficeInfo;
import com.solravex.erp.office.po.OfficeType;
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

public class OfficeInfoExcel extends ExcelImpl {
	public OfficeInfoExcel() {
	}

	/**
	 * @see com.solravex.util.ExcelImpl#getDisplayName()
	 */
	public String getDisplayName() {
		// The file name the export is offered under, returned as a fixed string.
		return "办公用品信息.xls";
	}

	/**
	 * @see com.solravex.util.ExcelImpl#toExcel(javax.servlet.http.HttpServletRequest,
	 *      java.io.OutputStream)
	 */
	public Object toExcel(HttpServletRequest request, OutputStream os)
			throws IOException, RowsExceededException, WriteException,
			ServletException, FindDataException, ClueOnException {
		// All the reads below run inside this transaction. success stays false until every row is
		// written, so endTransaction in the finally block receives false when any step throws.
		IPublicDAO dao = this.createPublicDAO();
		dao.beginTransaction();
		boolean success = false;
		try {
		// The workbook is bound to the caller's stream. This method never calls write or close on
		// it; it only builds cells and returns the workbook object.
		WritableWorkbook wb = Workbook.createWorkbook(os);
		WritableSheet ws = wb.createSheet("Sheet1", 0);
		ws.getSettings().setTopMargin(0.3);
		ws.getSettings().setBottomMargin(0.2);
		ws.getSettings().setLeftMargin(0);
		ws.getSettings().setRightMargin(0);
		// 标题 /////////////////////////////////////////////////
		WritableFont titleFont = new WritableFont(WritableFont.ARIAL, 22,
				WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE,
				Colour.BLACK);
		WritableCellFormat titleFormat = new WritableCellFormat(titleFont);
		titleFormat.setAlignment(Alignment.CENTRE);
		titleFormat.setVerticalAlignment(VerticalAlignment.TOP);

		// 字段名///////////////////////////////////////////
		WritableFont columnFont = new WritableFont(WritableFont.ARIAL, 11,
				WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE,
				Colour.BLACK);
		WritableCellFormat columnFormat = new WritableCellFormat(columnFont);
		columnFormat.setBorder(Border.ALL, BorderLineStyle.THIN, Colour.BLACK);
		columnFormat.setAlignment(Alignment.CENTRE);
		columnFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
		// body ///////////////////////////////////////////
		WritableFont bodyFont = new WritableFont(WritableFont.ARIAL, 10,
				WritableFont.NO_BOLD, false, UnderlineStyle.NO_UNDERLINE,
				Colour.BLACK);
		WritableCellFormat bodyFormat = new WritableCellFormat(bodyFont);
		bodyFormat.setVerticalAlignment(VerticalAlignment.CENTRE);

		// centerFormat
		WritableFont centerFont = new WritableFont(WritableFont.ARIAL, 10,
				WritableFont.NO_BOLD, false, UnderlineStyle.NO_UNDERLINE,
				Colour.BLACK);
		// Every data cell uses this format: a thin border, centred both ways, with wrapping so
		// long text stays inside the fixed column widths.
		WritableCellFormat centerFormat = new WritableCellFormat(centerFont);
		centerFormat.setBorder(Border.ALL, BorderLineStyle.THIN, Colour.BLACK);
		centerFormat.setBackground(Colour.WHITE);
		centerFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
		centerFormat.setAlignment(Alignment.CENTRE);
		centerFormat.setWrap(true);
		int startLine = 0;
		// The title spans columns 0 to 7, the same eight columns the headers use below.
		ws.mergeCells(0, startLine, 7, startLine);
		Label label = new Label(0, startLine, "办公用品信息", titleFormat);
		ws.addCell(label);

		startLine = 1;
		label = new Label(0, startLine, "编号", columnFormat);
		ws.addCell(label);
		ws.setColumnView(0, 12);
		// The header row gets a fixed height of 400, the same value each data row is given in the
		// loop.
		ws.setRowView(1, 400);
		label = new Label(1, startLine, "名称", columnFormat);
		ws.addCell(label);
		ws.setColumnView(1, 15);

		label = new Label(2, startLine, "类别", columnFormat);
		ws.addCell(label);
		ws.setColumnView(2, 15);

		label = new Label(3, startLine, "型号", columnFormat);
		ws.addCell(label);
		ws.setColumnView(3, 12);

		label = new Label(4, startLine, "规格", columnFormat);
		ws.addCell(label);
		ws.setColumnView(4, 12);

		label = new Label(5, startLine, "单位", columnFormat);
		ws.addCell(label);
		ws.setColumnView(5, 12);

		label = new Label(6, startLine, "价格", columnFormat);
		ws.addCell(label);
		ws.setColumnView(6, 12);

		label = new Label(7, startLine, "库存数量", columnFormat);
		ws.addCell(label);
		ws.setColumnView(7, 12);

		List<?> list = getOfficeInfo(request, dao);
		for (int i = 0; i < list.size(); i++) {
			// Data starts below the title (row 0) and the header row (row 1). List entry i goes to
			// row i+2, so the third record (i=2) lands on row 4.
			startLine = i + 2;
			OfficeInfo po = (OfficeInfo) list.get(i);
			label = new Label(0, startLine, po.getInfoNumber(), centerFormat);
			ws.addCell(label);
			ws.setRowView(startLine, 400);
			label = new Label(1, startLine, po.getInfoName(), centerFormat);
			ws.addCell(label);
			// The category cell shows the full type path rather than the stored id. It costs one
			// findByKey per level, so each row can add up to four lookups.
			label = new Label(2, startLine, this.getTypePath(po.getTypeId(),
					dao), centerFormat);
			ws.addCell(label);
			label = new Label(3, startLine, po.getInfoModel(), centerFormat);
			ws.addCell(label);
			label = new Label(4, startLine, po.getInfoNorms(), centerFormat);
			ws.addCell(label);
			// The unit is stored as a code and shown as its dictionary name from
			// office_assets_units.
			label = new Label(5, startLine, Common.getDictNameByCode(
					"office_assets_units", po.getInfoUnit(), dao), centerFormat);
			ws.addCell(label);
			// Whatever dislodgeZero returns, an exact "0" is replaced by an empty string, so a
			// zero price shows as a blank cell. The stock quantity below is treated the same way.
			String price = ErpCommon
					.dislodgeZero(String.valueOf(po.getInfoPrice()));
			if (price.equals("0"))
				price = "";
			label = new Label(6, startLine, price, centerFormat);
			ws.addCell(label);
			String amount = ErpCommon.dislodgeZero(String.valueOf(po
					.getInfoStockNumber()));
			if (amount.equals("0"))
				amount = "";
			label = new Label(7, startLine, amount, centerFormat);
			ws.addCell(label);
		}
		// Reached only after every row has been added, so the transaction ends with true only for
		// a complete sheet.
		success = true;
		return wb;
		} finally {
			dao.endTransaction(success);
		}
	}

	/**
	 * Returns only records with state '0', ordered by infoName. The typeId filter is added
	 * whenever the parameter is present at all, so an empty parameter still filters on typeId =
	 * ''. For example, typeId=7 gives "... where po.typeId='7' and po.state='0' order by
	 * po.infoName", and no typeId gives "... where po.state='0' order by po.infoName".
	 */
	public List<?> getOfficeInfo(HttpServletRequest request, IPublicDAO dao)
			throws FindDataException, UnsupportedEncodingException {
		String typeId = request.getParameter("typeId");
		StringBuffer findBuf = new StringBuffer();
		findBuf.append("select po from OfficeInfo as po ");
		String sub = " where ";
		if (typeId != null) {
			// 转义单引号，防止查询注入
			findBuf.append(sub).append(" po.typeId='")
					.append(typeId.replace("'", "''")).append("' ");
			sub = " and ";
		}
		// If sub is still " where ", no filter was appended, so the state condition must open the
		// where clause instead of joining it with and.
		if (sub.equals(" where ")) {
			findBuf.append(" where po.state='0' order by po.infoName");
		} else {
			findBuf.append(" and po.state='0' order by po.infoName");
		}
		return dao.find(findBuf.toString(), false);
	}

	/**
	 * 获取类别路径字段
	 * 
	 * @param typeId
	 * @param dao
	 * @return
	 * @throws FindDataException
	 */
	private String getTypePath(String typeId, IPublicDAO dao)
			throws FindDataException {
		// Starts with the type's own name and inserts each ancestor's name at the front, joined by
		// an underscore. It stops when parentId is null, empty or "0", or after three parents, so
		// at most four levels appear. Example: type Pens whose parent Stationery has parentId "0"
		// gives "Stationery_Pens".
		StringBuffer str = new StringBuffer("");
		OfficeType type = (OfficeType) dao.findByKey(OfficeType.class, typeId,
				false);

		str.append(type.getTypeName());
		// Each nested block repeats this same stop test on the type just loaded before climbing
		// one more level.
		if (type.getParentId() != null && !type.getParentId().equals("")
				&& !type.getParentId().equals("0")) {
			type = (OfficeType) dao.findByKey(OfficeType.class, type
					.getParentId(), false);
			str.insert(0, type.getTypeName() + "_");
			if (type.getParentId() != null && !type.getParentId().equals("")
					&& !type.getParentId().equals("0")) {
				type = (OfficeType) dao.findByKey(OfficeType.class, type
						.getParentId(), false);
				str.insert(0, type.getTypeName() + "_");
				if (type.getParentId() != null
						&& !type.getParentId().equals("")
						&& !type.getParentId().equals("0")) {
					type = (OfficeType) dao.findByKey(OfficeType.class, type
							.getParentId(), false);
					str.insert(0, type.getTypeName() + "_");
				}
			}
		}
		return str.toString();
	}
}
