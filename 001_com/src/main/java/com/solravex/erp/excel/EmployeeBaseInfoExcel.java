/*
 * Exports the filtered, active, non-system employee records as an .xls workbook with one row per
 * employee. toExcel opens a dao transaction, builds the title, header and format objects, and
 * calls getEmployeeBaseInfo with that same dao to run the filtered query. It then writes one row
 * per result, turning stored codes into display names through dao lookups. The transaction is
 * committed only after every row is written, and it is ended with false if anything throws first.
 */
package com.solravex.erp.excel;

import com.solravex.exception.ClueOnException;
import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.system.po.EmployeeBaseInfo;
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
 * 此类为员工档案信息的Excel导出实现
 */
public class EmployeeBaseInfoExcel extends ExcelImpl {
	
	/**
	  * 此方法返回EXCEL的文件名的字符串
	  */
	public String getDisplayName(){
		return "员工档案.xls";
	}
	 
	/**
	  * 此方法为实现EXCEL导出的方法
	  * @param request
	  * @param os
	  * @return Object
	  */
	public Object toExcel(HttpServletRequest request,OutputStream os) 
		throws IOException, RowsExceededException, WriteException,ServletException, FindDataException, ClueOnException{
		// One dao and one transaction serve the list query and every per-row dictionary and
		// department lookup, so all reads happen inside the same transaction.
		IPublicDAO dao = createPublicDAO();
		dao.beginTransaction();
		// ended becomes true only after the commit call returns. Any earlier exception, from the
		// query, a lookup or jxl, leaves it false, so the finally block ends the transaction with
		// false instead.
		boolean ended = false;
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
		// The title fills row 0, merged across columns 0 to 9. These are the same ten columns the
		// header and data rows use, so adding or removing a column means changing this range too.
		ws.mergeCells(0, startLine, 9, startLine);
		Label label = new Label(0, startLine, "员工档案信息", titleFormat);
		ws.addCell(label);
		
		startLine = 1;
		label = new Label(0, startLine, "工号", columnFormat);
		ws.addCell(label);
		ws.setColumnView(0, 12);// 设置列宽
		// jxl row heights are in twentieths of a point, so 400 means 20-point rows. Column widths
		// are in characters, and columns 2 and 3 keep the default width.
		ws.setRowView(1, 400);// 设置行高
		label = new Label(1, startLine, "姓名", columnFormat);
		ws.addCell(label);
		ws.setColumnView(1, 12);
		label = new Label(2, startLine, "姓别", columnFormat);
		ws.addCell(label);
		label = new Label(3, startLine, "籍贯", columnFormat);
		ws.addCell(label);
		label = new Label(4, startLine, "身份证号码", columnFormat);
		ws.addCell(label);
		ws.setColumnView(4, 22);
		label = new Label(5, startLine, "联系电话", columnFormat);
		ws.addCell(label);
		ws.setColumnView(5, 12);
		label = new Label(6, startLine, "所属部门", columnFormat);
		ws.addCell(label);
		ws.setColumnView(6, 12);
		label = new Label(7, startLine, "职位", columnFormat);
		ws.addCell(label);
		ws.setColumnView(7, 12);
		label = new Label(8, startLine, "入职时间", columnFormat);
		ws.addCell(label);
		ws.setColumnView(8, 12);
		label = new Label(9, startLine, "固定工资", columnFormat);
		ws.addCell(label);
		ws.setColumnView(9, 12);
		
		// Data rows start below the title and header, so list index i is written to row i + 2; the
		// third employee (i = 2) lands on row 4. An empty list leaves a sheet with only the title
		// and header.
		List<?> list = getEmployeeBaseInfo(request,dao);
		for(int i = 0;i < list.size();i++){
			startLine = i + 2;
			EmployeeBaseInfo employee =(EmployeeBaseInfo) list.get(i);
			
			label = new Label(0, startLine,employee.getNumber(),centerFormat);
			ws.addCell(label);
			ws.setRowView(startLine, 400);// 设置行高
			label = new Label(1, startLine,employee.getEmployeeName(),centerFormat);
			ws.addCell(label);
			// Sex, nationality and technical title are stored as codes and shown through the
			// dictionary category named in the first argument. The department is looked up by id,
			// so each row makes several dao calls inside the open transaction.
			label = new Label(2, startLine,Common.getDictNameByCode("sex", employee.getSex(), dao),centerFormat);
			ws.addCell(label);
			label = new Label(3, startLine,Common.getDictNameByCode("nationality", employee.getNationality(), dao),centerFormat);
			ws.addCell(label);
			label = new Label(4, startLine,employee.getIdCard(),centerFormat);
			ws.addCell(label);
			label = new Label(5, startLine,employee.getMobilePhone(),centerFormat);
			ws.addCell(label);
			label = new Label(6, startLine,Common.getDeptNameByDeptId(employee.getDeptId(), dao),centerFormat);
			ws.addCell(label);
			label = new Label(7, startLine,Common.getDictNameByCode("techTitle", employee.getTechTitle(), dao),centerFormat);
			ws.addCell(label);
			label = new Label(8, startLine,Tools.changeDateFormatDay(employee.getJoinTime()),centerFormat);
			ws.addCell(label);
			// Only a null wage or one whose text is exactly 0.00 gives a blank cell. Any other
			// value is rounded to whole units with rounding mode 4 (half-up for BigDecimal), so
			// 3500.50 is shown as 3501.
			if(employee.getFixedWage()==null||employee.getFixedWage().toString().equals("0.00")){
				label = new Label(9, startLine,"",centerFormat);
			}else{
				label = new Label(9, startLine,String.valueOf(employee.getFixedWage().setScale(0, 4)),centerFormat);
			}
			ws.addCell(label);
		}
		// The commit happens before the return. Nothing in this method writes or closes the
		// workbook; it is handed back to the caller as built.
		dao.endTransaction(true);
		ended = true;
		return wb;
		} finally {
			if (!ended) {
				dao.endTransaction(false);
			}
		}
	}
	
	/**
	  * 此方法按查询条件取员工档案列表
	  * @param request
	  * @param dao
	  * @return List
	  */
	public List<?> getEmployeeBaseInfo(HttpServletRequest request,IPublicDAO dao)
		throws FindDataException, UnsupportedEncodingException{
		// Builds a query string from the request parameters and runs it through dao.find. sub
		// holds " where " until the first condition is appended and " and " after that, so each
		// later condition is joined with and.
		String joinTime_start = request.getParameter("joinTime_start");
		String joinTime_end   = request.getParameter("joinTime_end");
		String deptId 		  = request.getParameter("deptId");
		String sex 			  = request.getParameter("sex");
		String techTitle	  = request.getParameter("techTitle");
				
		StringBuffer findBuf =new StringBuffer();
		findBuf.append("from EmployeeBaseInfo as po ");
		String sub = " where ";
		
		// 单引号转义，防止查询语句注入
		if(deptId!=null && !deptId.equals("0")){
			// For deptId, sex and techTitle, a missing parameter or the value "0" means no filter.
			// Any quote in the value is doubled, so O'Neil becomes 'O''Neil' inside the query
			// text.
			findBuf.append(sub).append(" po.deptId='").append(deptId.replace("'", "''")).append("' ");
			sub = " and ";
		}
		if(sex!=null && !sex.equals("0")){
			findBuf.append(sub).append(" po.sex='").append(sex.replace("'", "''")).append("' ");
			sub = " and ";
		}
		if(techTitle!=null && !techTitle.equals("0")){
			findBuf.append(sub).append(" po.techTitle='").append(techTitle.replace("'", "''")).append("' ");
			sub = " and ";
		}
		
		// 将参数由ISO8859_1重新按GBK解码
		if (joinTime_start != null) {
			// Only the two date bounds are re-decoded. Any non-null value, even an empty one, adds
			// a bound on joinTime, and both bounds are inclusive.
			joinTime_start = new String(joinTime_start.getBytes("ISO8859_1"), "GBK");
			findBuf.append(sub).append(" po.joinTime>='").append(joinTime_start.replace("'", "''")).append("' ");
			sub = " and ";
		}
		if (joinTime_end != null) {
			joinTime_end = new String(joinTime_end.getBytes("ISO8859_1"), "GBK");
			findBuf.append(sub).append(" po.joinTime<='").append(joinTime_end.replace("'", "''")).append("' ");
			sub = " and ";
		}
		
		// The state and isSystem conditions are always appended, and sub shows whether a where
		// clause exists yet. For example, with only sex=1 the query ends in where po.sex='1' and
		// po.state='0' and po.isSystem='0' order by po.priority.
		if(sub.equals(" where ")){
			findBuf.append(" where po.state='").append("0").append("' and po.isSystem='").append("0").append("' order by po.priority");
		}else{
			findBuf.append(" and po.state='").append("0").append("' and po.isSystem='").append("0").append("' order by po.priority");
		}
		return dao.find(findBuf.toString(), false);
	}
	
}
