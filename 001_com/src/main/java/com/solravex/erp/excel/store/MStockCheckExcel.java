/*
 * Exports one or more warehouse stock-check bills into a copy of a spreadsheet template, with one
 * sheet per bill id. The "-"-separated billIds parameter decides how many copies of template sheet
 * 0 are made, and each sheet is then filled from MStockCheckBillBusi.getViewByKey. Each sheet gets
 * the company name, the bill header fields, a detail row per line item inserted from row 7, a
 * money total line and the preparer lines. All bill lookups share one transaction, committed only
 * after every sheet is filled. getBillData separately builds a PurchaseOrderMainBean from a
 * StockApplyBill and its detail lines.
 */
package com.solravex.erp.excel.store;

import com.solravex.erp.base.po.BaseCompany;
import com.solravex.erp.base.po.BaseMateriel;
import com.solravex.erp.mstock.actionform.MStockCheckBillActionForm;
import com.solravex.erp.mstock.actionform.MStockCheckBillListActionForm;
import com.solravex.erp.mstock.busi.MStockCheckBillBusi;
import com.solravex.erp.stock.actionform.StockApplyBillListActionForm;
import com.solravex.erp.stock.dao.StockApplyBillDAO;
import com.solravex.erp.stock.po.StockApplyBill;
import com.solravex.erp.stock.po.StockApplyBillList;
import com.solravex.erp.util.ErpCommon;
import com.solravex.erp.util.SimpleMoneyFormat;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.util.Common;
import com.solravex.util.ExcelImpl;
import com.solravex.util.StaticConfig;
import com.solravex.util.Tools;
import com.solravex.util.TransBean;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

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
 * 名称：
 * MStockCheckExcel.java<br>
 * 
 * 功能说明：<br>
 * 仓库模块的【盘点单】导出Excel<br>
 *
 */
public class MStockCheckExcel extends ExcelImpl {
	
	
	/**
	 * The path is relative to the web application root and is resolved through request.getRealPath
	 * on each export.
	 */
	private  static String MODELFILE  = "仓库导出模板/盘点单模板.xls";
	
	
	/* (non-Javadoc)
	 * @see com.solravex.util.ExcelImpl#getDisplayName()
	 */
	@Override
	public String getDisplayName() 
	{
		return "仓库盘点单.xls";
	}

	/* (non-Javadoc)
	 * @see com.solravex.util.ExcelImpl#toExcel(javax.servlet.http.HttpServletRequest, java.io.OutputStream)
	 */
	@Override
	public Object toExcel(HttpServletRequest request,OutputStream os) throws IOException, RowsExceededException, WriteException, ServletException, FindDataException, ClueOnException 
	{
		// 模板
		@SuppressWarnings("unused")
		Map appconfig = StaticConfig.applicationConfig;
		String path = request.getRealPath(MODELFILE);
		

		WritableWorkbook wb = null;

		try 
		{
			// The template is copied into a new workbook that writes to os. On failure the
			// export stops with the cause.
			wb = Workbook.createWorkbook(os,Workbook.getWorkbook(new File(path)));
		} 
		catch (Exception e) 
		{
			// The message is printed to standard output and the original exception is kept as the
			// cause of the IOException, so the export stops without a workbook.
			System.out.print("不能获取盘点单模板！");
			throw new IOException("不能获取盘点单模板！", e);
		}
		
		// 内容字体
		WritableFont bodyFont = new WritableFont(WritableFont.createFont("宋体"), 10, WritableFont.NO_BOLD, false,UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
		
		// 字体10
		WritableFont font12 = new WritableFont(WritableFont.createFont("宋体"), 10, WritableFont.NO_BOLD, false,UnderlineStyle.NO_UNDERLINE, Colour.BLACK);

		// 字体8（未使用）
		@SuppressWarnings("unused")
		WritableFont font14 = new WritableFont(WritableFont.ARIAL, 8, WritableFont.NO_BOLD, false,UnderlineStyle.NO_UNDERLINE, Colour.BLACK);

		// 字体18
		WritableFont titleFont = new WritableFont(WritableFont.ARIAL, 18, WritableFont.BOLD, false,UnderlineStyle.NO_UNDERLINE, Colour.BLACK);


		// 标题等样式
		WritableCellFormat titleFormat = new WritableCellFormat(titleFont);

		// 单元格位于中心
		titleFormat.setAlignment(Alignment.CENTRE);

				
		// 单元格垂直居中
		titleFormat.setVerticalAlignment(VerticalAlignment.CENTRE);

		

		// 在内容居左(字体为10 ： 标题等样式)
		WritableCellFormat leftFormat = new WritableCellFormat(font12);

		// 单元格位于左侧
		leftFormat.setAlignment(Alignment.LEFT);
		
		// 单元格垂直居中
		leftFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
		
		

		// 内容居左（字体为10）
		WritableCellFormat left10Format = new WritableCellFormat(bodyFont);

		// 单元格位于左侧
		left10Format.setAlignment(Alignment.LEFT);

		// 单元格垂直居中
		left10Format.setVerticalAlignment(VerticalAlignment.CENTRE);
		
		

		// 大写合计金额样式(有外框,内容居左)
		WritableCellFormat highMoneyFormat = new WritableCellFormat(bodyFont);

		// 单元格位于左侧
		highMoneyFormat.setAlignment(Alignment.LEFT);

		// 单元格垂直居中
		highMoneyFormat.setVerticalAlignment(VerticalAlignment.CENTRE);

		// 设置边框样式
		highMoneyFormat.setBorder(Border.ALL,BorderLineStyle.THIN, Colour.BLACK);
		
		
		
		// 小写合计金额样式，底部和右侧有边框
		WritableCellFormat lowMoneyFormat = new WritableCellFormat(bodyFont);
		lowMoneyFormat.setAlignment(Alignment.LEFT);
		lowMoneyFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
		lowMoneyFormat.setBorder(Border.BOTTOM,BorderLineStyle.THIN, Colour.BLACK);
		lowMoneyFormat.setBorder(Border.RIGHT,BorderLineStyle.THIN, Colour.BLACK);
		

		// 单元格位中间有边框（显示明细行）
		WritableCellFormat centerFormat = new WritableCellFormat(bodyFont);
		centerFormat.setAlignment(Alignment.CENTRE);
		centerFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
		centerFormat.setBorder(Border.ALL,BorderLineStyle.THIN, Colour.BLACK);
		centerFormat.setWrap(true);// 自动折行
		

		// 标签
		Label lbl = null;
		
		
		//多个盘点ID
		String billIds = request.getParameter("billIds");
		// The billIds parameter must be present; an input of "a-b-c" yields three ids and three
		// sheets, in the same order.
		String[] temp = billIds.split("-");
		List<String>pages = new ArrayList<String>();
		WritableSheet ws = wb.getSheet(0);
		for(int i=0;i<temp.length;i++)
		{
			pages.add(temp[i]);
			// Copies are made before any cell is written, so every extra sheet starts as the blank
			// template; for id index 1 the copy is named "2" and placed at position 1.
			if(i>0)
				wb.copySheet(0, String.valueOf(i+1), i);
		}
		
		
		
		
		//盘点单busi
		MStockCheckBillBusi busi = new MStockCheckBillBusi();
		

		// 公共类
		IPublicDAO dao = createPublicDAO();
		// The ended flag tracks whether the commit call was reached, so that the finally block
		// knows whether to end the transaction with false.
		dao.beginTransaction();
		boolean ended = false;
		try
		{
		

		// 公司基本信息
		BaseCompany company = ErpCommon.getCompayInfo(dao);
		

		// 根据盘点单ID生成各个表单
		for(int m=0;m<pages.size();m++)
		{
			// 获取页面引用
			ws = wb.getSheet(m);
			

			// 给表单设置标题
			ws.setName(String.valueOf(m + 1));// 第1个表单命名为1
			

			// 获取盘点单据
			TransBean transBean = new TransBean();
			transBean.setBussObj(pages.get(m));
			// The result is used as a two-element array: element 0 is the bill header form and
			// element 1 is the list of detail forms.
			Object[] object = (Object[])busi.getViewByKey(transBean);
		
			MStockCheckBillActionForm mainBean = (MStockCheckBillActionForm)object[0];
			
			
			// 插入标题信息,在表单的第一行(A1单元格) 写入   公司名称
			lbl = new Label(0, 0, company.getFullName(), titleFormat);
			// The company record is read once before the loop, and the same full name is written
			// as the title of every sheet.
			ws.addCell(lbl);
			

			// 插入盘点单号  
			lbl = new Label(0, 2, "盘点单号：" + mainBean.getGlideNo(),leftFormat);
			ws.addCell(lbl);
			
			//盘点负责人
			lbl = new Label(3, 2, "盘点负责人：" + mainBean.getCheckManStr(),leftFormat);
			ws.addCell(lbl);
			
			//盘点时间
			lbl = new Label(8, 2, "盘点时间：" + mainBean.getCheckTime(),leftFormat);
			ws.addCell(lbl);
			
			// 仓库
			lbl = new Label(0, 3, "仓库：" + mainBean.getStorageName(), leftFormat);
			ws.addCell(lbl);
			

			// 合计金额
			lbl = new Label(3, 3, "合计损益金额：" + mainBean.getAllPrice(),leftFormat);
			ws.addCell(lbl);
			

			// 表格从第7行开始
			int startLine = 6;
			
			// 表单详细内容(盘点单详细信息)
			@SuppressWarnings("unchecked")
			List<Object> formList = (List<Object>)object[1];
			
			for (int k = 0; k < formList.size(); ++k) 
			{
				MStockCheckBillListActionForm form = (MStockCheckBillListActionForm) formList.get(k);
				
				// Each detail gets a freshly inserted row, which pushes the template's lower rows
				// down, so the footer area of the template stays below the last detail line.
				ws.insertRow(startLine);

				// 插入序号
				lbl = new Label(0, startLine, String.valueOf(k + 1),centerFormat);
				ws.addCell(lbl);
				

				// 插入盘点细单编号
				lbl = new Label(1, startLine, form.getGlideNo(),centerFormat);
				ws.addCell(lbl);
				

				// 插入物料名称
				lbl = new Label(2, startLine, form.getMaterielName(),centerFormat);
				ws.addCell(lbl);
				

				// 插入型号
				lbl = new Label(3, startLine, form.getModel(), centerFormat);
				ws.addCell(lbl);
				

				// 插入规格
				lbl = new Label(4, startLine, form.getSpec(), centerFormat);
				ws.addCell(lbl);
				

				// 插入单位
				lbl = new Label(5, startLine, form.getUnit(), centerFormat);
				ws.addCell(lbl);
				

				// 插入仓库账面数
				lbl = new Label(6, startLine,Tools.deleteZero(form.getStorageAmount()), centerFormat);
				// The three quantity columns pass through Tools.deleteZero, while the unit price
				// and the gain or loss amount are written exactly as the form holds them.
				ws.addCell(lbl);
				

				// 插入盘点数
				lbl = new Label(7, startLine,Tools.deleteZero(form.getCheckAmount()), centerFormat);
				ws.addCell(lbl);
				

				// 插入损益数
				lbl = new Label(8, startLine, Tools.deleteZero(form.getResultAmount()), centerFormat);
				ws.addCell(lbl);
				

				// 盘点单价
				lbl = new Label(9, startLine, form.getCheckUnitPrice(), centerFormat);
				ws.addCell(lbl);
				

				// 插入盘盈(亏)金额
				lbl = new Label(10, startLine,form.getResultPrice(), centerFormat);
				ws.addCell(lbl);
				

				// 换行
				++startLine;
			}
			

			// 合计金额：大写和小写
			lbl = new Label(0, startLine, "  合计人民币(大写)："+ mainBean.getAmountWords() + "           合计(小写)："+"￥"+ mainBean.getAllPrice(),highMoneyFormat);
			// The total line is written into an existing row right after the details rather than
			// an inserted one; with 2 details, rows 6–7 hold them and this line lands on row 8.
			ws.addCell(lbl);

			// 换行
			++startLine;
			

			// Together with the increment above, this leaves one row of gap: with 2 details, the
			// preparer goes on row 10 and the preparation date on row 11.
			startLine += 1;
			
			// 制单人
			lbl = new Label(2, startLine, "制单人："+mainBean.getInputManStr(),left10Format);
			ws.addCell(lbl);

			// 换行
			++startLine;
			

			// 单据日期
			lbl = new Label(2, startLine, "制单日期："+mainBean.getInputTime(),left10Format);
			ws.addCell(lbl);
			

			
		}

		// 结束事务
		dao.endTransaction(true);
		// The flag is set only after a successful commit, so an exception from any sheet or lookup
		// ends the transaction with false instead.
		ended = true;
		}
		finally
		{
			if (!ended)
				dao.endTransaction(false);
		}

		// The workbook is returned without being written; the caller writes it to os.
		return wb;
	}
	
	/**
	 * 功能描述：<br>
	 * 
	 * @param billId
	 * @param dao
	 * @param request
	 * @return
	 * @throws FindDataException 
	 */
	public PurchaseOrderMainBean getBillData(String billId,IPublicDAO dao,HttpServletRequest request) throws FindDataException 
	{
		// A null or empty bill id returns an empty bean without touching the dao; the caller owns
		// the dao's session or transaction.
		PurchaseOrderMainBean mainBean = new PurchaseOrderMainBean();

		if ((billId == null) || (billId.equals(""))) {
			return mainBean;
		}
		

		// 公司基本信息
		BaseCompany company = ErpCommon.getCompayInfo(dao);
		mainBean.setCompanyName(company.getFullName());
		

		// 不为空，获取单据的描述信息
		StockApplyBill bill = (StockApplyBill) dao.findByKey(StockApplyBill.class,billId, false);
		// The bill's total pay feeds both the numeric amount string and the spelled-out amount
		// from SimpleMoneyFormat.
		mainBean.setAmountLows(bill.getAllPay().toString());
		mainBean.setAmountWords(SimpleMoneyFormat.getInstance().format(bill.getAllPay().doubleValue()));
		mainBean.setGlideNo(bill.getGlideNo());
		mainBean.setInputMan(Common.getUserNameByUserId(bill.getInputMan(), dao));
		mainBean.setOrderTime(Tools.changeDateFormatDay(bill.getOrderTime()));
		mainBean.setProviderName(ErpCommon.getProviderFullNameByProviderId(dao,bill.getProviderId()));
		mainBean.setStockMan(Common.getUserNameByUserId(bill.getStockMan(), dao));
		mainBean.setInputTime(Tools.changeDateFormatDay(bill.getInputTime()));
		mainBean.setBillName(bill.getBillName());
		
		// 采购单详细信息
		StockApplyBillDAO detailDao = new StockApplyBillDAO();
		List detailList = detailDao.getFormListByBillId(billId, dao);
		List orderList = new ArrayList();
		for (int i = 0; i < detailList.size(); ++i) 
		{
			// 采购单详细信息独立出来放到list里边作为一个表单元素
			StockApplyBillList detail = (StockApplyBillList) detailList.get(i);
			StockApplyBillListActionForm form = new StockApplyBillListActionForm();
			// Each detail line loads its material record to get the model and specification, while
			// the name and unit come from separate ErpCommon lookups on the same material id.
			BaseMateriel materiel = (BaseMateriel) dao.findByKey(BaseMateriel.class,detail.getMaterielId(), false);

			// 查询物料名称(获取物料的规格和型号)
			form.setMaterielName(ErpCommon.getMaterielNameByMaterileId(dao,detail.getMaterielId()));
			form.setModel(materiel.getModel());
			form.setSpec(materiel.getSpec());
			

			// A null subtotal or unit price leaves that field of the form unset rather than
			// writing a placeholder.
			if (detail.getSubtotal() != null) 
			{
				form.setSubtotal(detail.getSubtotal().toString());
			}

			if (detail.getUnitPrice() != null) 
			{
				form.setUnitPrice(detail.getUnitPrice().toString());
			}
			

			// 数量转为字符串
			form.setAmount(String.valueOf(detail.getAmount()));

			// 查询单位
			form.setUnit(ErpCommon.getMaterielUnit(detail.getMaterielId(), dao));
			

			// 表单元素
			orderList.add(form);
		}

		// Detail forms keep the order returned by getFormListByBillId.
		mainBean.setOrderList(orderList);

		return mainBean;
	}
 
	

}
