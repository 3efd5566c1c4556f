/*
 * Exports the finance prints (balance sheet, profit sheet, opening balances) and checks the rows.
 * The ledger fixture is set up once and the company renamed for the headings. Each test saves one
 * design or balance row, exports, and deletes that row in a finally block, so other finance tests
 * on the same ledger never see it, even when an assertion fails.
 */
package com.solravex.erp.excel;

import static com.solravex.erp.excel.ExcelTestSupport.cell;
import static com.solravex.erp.excel.ExcelTestSupport.export;
import static com.solravex.erp.excel.ExcelTestSupport.save;
import static org.junit.Assert.assertEquals;

import com.solravex.erp.excel.finance.BalanceSheetExcel;
import com.solravex.erp.excel.finance.ProfitSheetExcel;
import com.solravex.erp.excel.finance.StartBalanceExcel;
import com.solravex.erp.finance.action.FinanceFixture;
import com.solravex.erp.finance.po.FinanceBalanceSheetDesign;
import com.solravex.erp.finance.po.FinanceProfitSheetDesign;
import com.solravex.erp.finance.po.FinanceStartBalance;
import com.solravex.test.TestSupport;

import java.math.BigDecimal;

import jxl.Sheet;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The finance prints: balance sheet and profit sheet of a period (rows as designed) and the
 * opening balances. Rows made here are removed again, as the finance tests share the ledger.
 */
public class FinanceExcelTest {

	@BeforeClass
	public static void start() throws Exception {
		FinanceFixture.ledger();
		ExcelTestSupport.company();
	}

	@Test
	public void balanceSheetRowsAsDesigned() throws Exception {
		// One design row: the name in column 2 is the asset side, the one in column 5 the
		// liability side.
		FinanceBalanceSheetDesign d = new FinanceBalanceSheetDesign();
		d.setRowNo(1);
		d.setName1("流动资产：");
		d.setName2(" 短期借款");
		String id = save(d)[0];
		try {
			// The interval is the fixture year and period 1, joined by "-".
			Sheet s = export(BalanceSheetExcel.class, "interval", FinanceFixture.YEAR + "-1").getSheet(0);
			assertEquals("资产负债表", cell(s, 1, 1));
			// Heading cells are padded with spaces, hence the trim.
			assertEquals("编制单位：测试义齿有限公司", cell(s, 1, 2).trim());
			assertEquals("会计期间：" + FinanceFixture.YEAR + "-1        单位：元", cell(s, 4, 2).trim());
			assertEquals("1", cell(s, 1, 4));
			assertEquals("流动资产：", cell(s, 2, 4));
			assertEquals("  短期借款", cell(s, 5, 4)); // the page's &nbsp; indent becomes two spaces
		} finally {
			ExcelTestSupport.sql("DELETE FROM FinanceBalanceSheetDesign WHERE designId='" + id + "'");
		}
	}

	@Test
	public void profitSheetRowsAsDesigned() throws Exception {
		FinanceProfitSheetDesign d = new FinanceProfitSheetDesign();
		d.setRowNo(1);
		d.setName("一、主营业务收入");
		// The row reference is printed in column 3.
		d.setRow("1");
		String id = save(d)[0];
		try {
			Sheet s = export(ProfitSheetExcel.class, "interval", FinanceFixture.YEAR + "-1").getSheet(0);
			assertEquals("利润表", cell(s, 1, 1));
			assertEquals("1", cell(s, 1, 4));
			assertEquals("一、主营业务收入", cell(s, 2, 4));
			assertEquals("1", cell(s, 3, 4));
		} finally {
			ExcelTestSupport.sql("DELETE FROM FinanceProfitSheetDesign WHERE designId='" + id + "'");
		}
	}

	@Test
	public void openingBalancesOfTheStartPeriod() throws Exception {
		FinanceStartBalance b = new FinanceStartBalance();
		// Subject S1001 in period 1 of the fixture year; the sheet is then searched for code 1001,
		// where this balance is expected.
		b.setSubjectId("S1001");
		b.setFiscalYear(FinanceFixture.YEAR);
		b.setIntervalNum(1);
		b.setInitDebitBalance(new BigDecimal("500.00"));
		b.setNonceDebitHappen(new BigDecimal("20.00"));
		String id = save(b)[0];
		try {
			// The opening-balance export takes no parameters.
			Sheet s = export(StartBalanceExcel.class).getSheet(0);
			assertEquals("科目编号", cell(s, 0, 0));
			int row = BaseInfoExcelTest.rowOf(s, 0, "1001");
			assertEquals("现金", cell(s, 1, row));
			assertEquals("借方", cell(s, 2, row));
			assertEquals("500.00", cell(s, 3, row));
			assertEquals("20.00", cell(s, 5, row));
			// Subject 4001 from the ledger is expected on the credit side.
			assertEquals("贷方", cell(s, 2, BaseInfoExcelTest.rowOf(s, 0, "4001")));
		} finally {
			ExcelTestSupport.sql("DELETE FROM FinanceStartBalance WHERE balanceId='" + id + "'");
		}
	}
}
