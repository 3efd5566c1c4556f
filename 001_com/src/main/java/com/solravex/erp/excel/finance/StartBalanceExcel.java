/*
 * Builds an in-memory spreadsheet of opening balances with one row per accounting subject, and
 * returns the workbook to the caller. A bold header row comes first, then one row per subject
 * fetched through FinanceStartBalanceDAO, then a red total row. Balances are looked up for the
 * start interval taken from ErpCommon. A single IPublicDAO session stays open across every lookup
 * and is closed in the finally block. The total row comes from running sums kept during the
 * subject loop, and only subjects whose parent is "0" are added to them.
 */
package com.solravex.erp.excel.finance;

import com.solravex.erp.finance.dao.initSetup.FinanceStartBalanceDAO;
import com.solravex.erp.finance.po.FinanceStartBalance;
import com.solravex.erp.finance.po.FinanceSubject;
import com.solravex.erp.util.ErpCommon;
import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.util.ExcelImpl;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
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
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;
import jxl.write.biff.RowsExceededException;

/**
 * 名称：
 * StartBalanceExcel.java<br>
 * 
 * 功能说明：<br>
 * 生成<期初余额>的Excel<br>
 *
 */
public class StartBalanceExcel extends ExcelImpl {

	/*
	 * (non-Javadoc)
	 * @see com.solravex.util.ExcelImpl#getDisplayName()
	 */
	@Override
	public String getDisplayName() {
		return "期初余额.xls";
	}


	/* (non-Javadoc)
	 * @see com.solravex.util.ExcelImpl#toExcel(javax.servlet.http.HttpServletRequest, java.io.OutputStream)
	 */
	@Override
	public Object toExcel(HttpServletRequest request,OutputStream os) throws IOException, RowsExceededException, WriteException, ServletException, FindDataException 
	{
		// The workbook is bound to os but nothing is written here; the caller gets it back as the
		// return value and must write and close it for the sheet to reach the stream.
		WritableWorkbook wb = Workbook.createWorkbook(os);

		WritableSheet ws = wb.createSheet("期初余额", 0);

		// 设置字体
		WritableFont tFont = new WritableFont(WritableFont.ARIAL, 10, WritableFont.BOLD, false,UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
		

		// 标题单元格格式
		WritableCellFormat tFormat = new WritableCellFormat(tFont);

		// 设置列宽
		ws.setColumnView(0, 15);
		ws.setColumnView(1, 17);
		ws.setColumnView(2, 10);
		ws.setColumnView(3, 14);
		ws.setColumnView(4, 14);
		ws.setColumnView(5, 15);
		ws.setColumnView(6, 15);
		ws.setColumnView(7, 20);
		ws.setColumnView(8, 20);

		// 设置表标题(第1行)显示格式
		WritableCellFormat wcfFC = new WritableCellFormat(tFormat);
		// The header format is a copy of the bold black format with a thin border and background
		// added; data cells below get no format argument, so they use the library default.
		wcfFC.setBorder(Border.ALL, BorderLineStyle.THIN, Colour.BLACK);// 边框
		wcfFC.setBackground(Colour.ICE_BLUE);

		// Excel标题
		Label label = new Label(0, 0, "科目编号", wcfFC);// 在 指定的单元格 写一个 Label
		ws.addCell(label);
		
		label = new Label(1, 0, "科目名称", wcfFC);
		ws.addCell(label);
		
		label = new Label(2, 0, "余额方向", wcfFC);
		ws.addCell(label);
		
		label = new Label(3, 0, "期初借方余额", wcfFC);
		ws.addCell(label);
		
		label = new Label(4, 0, "期初贷方余额", wcfFC);
		ws.addCell(label);
		
		label = new Label(5, 0, "本期借方发生额", wcfFC);
		ws.addCell(label);
		
		label = new Label(6, 0, "本期贷方发生额", wcfFC);
		ws.addCell(label);
		
		label = new Label(7, 0, "本年累计借方发生额", wcfFC);
		ws.addCell(label);
		
		label = new Label(8, 0, "本年累计贷方发生额", wcfFC);
		ws.addCell(label);
		
		
		FinanceStartBalanceDAO startDao = new FinanceStartBalanceDAO();
		IPublicDAO dao = createPublicDAO();
		// The session is opened before the try so the finally block always has a session to close,
		// even if the first query fails.
		dao.createSession();
		try {
		List<?> subjectList = startDao.getAllSubjectList(dao);
		List<FinanceStartBalance> balanceList =  new ArrayList<FinanceStartBalance>();
		// The interval string is split on "-" and its first two parts become the first two
		// arguments of every getStartBalance call, so it must contain at least one "-".
		String interval = ErpCommon.getStartInterval(dao);
		String[] temp = interval.split("-");
		String direction = null;
		
		// All six sums start at zero, so an empty subject list still produces a total row of 0.00
		// in every amount column.
		BigDecimal allInitDebitBalance = new BigDecimal(0);//合计期初借方余额
		BigDecimal allInitCreditBalance = new BigDecimal(0);//合计期初贷方余额
		BigDecimal allNonceDebitHappen = new BigDecimal(0);//合计本期借方发生额
		BigDecimal allNonceCreditHappen = new BigDecimal(0);//合计本期贷方发生额
		BigDecimal allYearDebitHappen = new BigDecimal(0);//合计本年累计借方发生额
		BigDecimal allYearCreditHappen = new BigDecimal(0);//合计本年累计贷方发生额
		
		
		for(int i=0;i<subjectList.size();i++)
		{
			// Data rows start at row 1 because row 0 holds the headers; subject i lands on row i +
			// 1.
			FinanceSubject sub = (FinanceSubject)subjectList.get(i);
			FinanceStartBalance startBalance = startDao.getStartBalance(temp[0], temp[1], sub.getSubjectId(), dao);
			
			label = new Label(0, i + 1, sub.getSubNum());
			ws.addCell(label);
			
			label = new Label(1, i + 1, sub.getSubName());
			ws.addCell(label);
			
			// Only the code "1" is shown as debit; any other value, including an empty string, is
			// shown as credit.
			if(sub.getDirection().equals("1")){
				direction = "借方";
			}else{
				direction = "贷方";
			}
			
			label = new Label(2, i + 1, direction);
			ws.addCell(label);
			
			// When no balance record exists, the row keeps only its number, name and direction,
			// and it adds nothing to the totals.
			if (startBalance != null) {
				
				if (startBalance.getInitDebitBalance() != null) 
				{
					label = new Label(3, i + 1, String.valueOf(startBalance
							.getInitDebitBalance()));
					ws.addCell(label);

					// A cell is filled whenever its value is non-null, but only subjects whose
					// parent code is "0" add to the sum, so a child subject shows its amount
					// without changing the total row.
					if (sub.getParentSub().equals("0")) 
					{

						allInitDebitBalance = allInitDebitBalance.add(startBalance
								.getInitDebitBalance());
					}
				}
				
				if (startBalance.getInitCreditBalance() != null) 
				{
					label = new Label(4, i + 1, String.valueOf(startBalance
							.getInitCreditBalance()));
					ws.addCell(label);

					if (sub.getParentSub().equals("0")) 
					{

						allInitCreditBalance = allInitCreditBalance.add(startBalance
								.getInitCreditBalance());
					}
				}
				
				if (startBalance.getNonceDebitHappen() != null) 
				{
					label = new Label(5, i + 1, String.valueOf(startBalance
							.getNonceDebitHappen()));
					ws.addCell(label);

					if (sub.getParentSub().equals("0")) 
					{

						allNonceDebitHappen = allNonceDebitHappen.add(startBalance
								.getNonceDebitHappen());
					}
				}
				
				if (startBalance.getNonceCreditHappen() != null) 
				{
					label = new Label(6, i + 1, String.valueOf(startBalance
							.getNonceCreditHappen()));
					ws.addCell(label);

					if (sub.getParentSub().equals("0")) 
					{

						allNonceCreditHappen = allNonceCreditHappen.add(startBalance
								.getNonceCreditHappen());
					}
				}
				
				if (startBalance.getYearDebitHappen() != null) 
				{
					label = new Label(7, i + 1, String.valueOf(startBalance
							.getYearDebitHappen()));
					ws.addCell(label);

					if (sub.getParentSub().equals("0")) 
					{

						allYearDebitHappen = allYearDebitHappen.add(startBalance
								.getYearDebitHappen());
					}
				}
				
				if (startBalance.getYearCreditHappen() != null) 
				{
					label = new Label(8, i + 1, String.valueOf(startBalance
							.getYearCreditHappen()));
					ws.addCell(label);

					if (sub.getParentSub().equals("0")) 
					{

						allYearCreditHappen = allYearCreditHappen.add(startBalance
								.getYearCreditHappen());
					}
				}
				
			}//if结束
			
		}//for结束
		
		// The session is closed when this method ends; the total row needs only the sums held
		// in memory.

		//总计  begin
		WritableFont aFont = new WritableFont(WritableFont.ARIAL, 10, WritableFont.BOLD, false,UnderlineStyle.NO_UNDERLINE, Colour.RED);
		WritableCellFormat aFormat = new WritableCellFormat(aFont);
		
		WritableCellFormat zFormat = new WritableCellFormat(aFont);
		
		zFormat.setAlignment(Alignment.CENTRE);
		// The total row goes right after the last data row: with 3 subjects, data fills rows 1–3
		// and the total is row 4, with columns 0–2 merged under the centred label.
		int n = subjectList.size() + 1;
		ws.mergeCells(0, n, 2, n);
		label = new Label(0, n, "总计", zFormat);
		ws.addCell(label);

		
		// setScale(2, 5) uses BigDecimal's legacy constant 5, ROUND_HALF_DOWN, so a sum of 12.345
		// is shown as 12.34 and 12.346 as 12.35.
		label = new Label(3, n, allInitDebitBalance.setScale(2,5).toString(), aFormat);
		ws.addCell(label);
		

		label = new Label(4, n, allInitCreditBalance.setScale(2,5).toString(), aFormat);
		ws.addCell(label);
		

		label = new Label(5, n, allNonceDebitHappen.setScale(2,5).toString(), aFormat);
		ws.addCell(label);
		

		label = new Label(6, n, allNonceCreditHappen.setScale(2,5).toString(), aFormat);
		ws.addCell(label);
		

		label = new Label(7, n, allYearDebitHappen.setScale(2,5).toString(), aFormat);
		ws.addCell(label);
		

		label = new Label(8, n, allYearCreditHappen.setScale(2,5).toString(), aFormat);
		ws.addCell(label);
		//总计  end
		
		
		
		
		return wb;
		} finally {
			// Runs after the return value is computed or after any exception, so the session never
			// outlives this call.
			dao.closeSession();
		}
	}

}
