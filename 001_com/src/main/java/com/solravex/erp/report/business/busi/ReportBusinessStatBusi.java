/*
 * Builds a monthly business summary report and charts drawn from it. getMainData fills the query
 * page defaults: January of the current year through the current month, plus month and area choice
 * lists. getLstByKey walks month by month from startMonth to endMonth, runs the
 * ReportBusinessStatDAO queries on one shared session, and turns each month's totals into a
 * ReportBusinessStatActionForm row. createBarChart and createTideChart rerun getLstByKey with the
 * same TransBean and plot one column of those rows, chosen by the statObject key through statValue
 * and statTitle.
 */
package com.solravex.erp.report.business.busi;

import com.solravex.erp.base.actionform.WorkShopActionForm;
import com.solravex.erp.report.business.actionform.ReportBusinessStatActionForm;
import com.solravex.erp.report.business.actionform.ReportBusinessStatMainActionForm;
import com.solravex.erp.report.business.dao.ReportBusinessStatDAO;
import com.solravex.erp.report.sell.actionform.ReportSellTotalMainActionForm;
import com.solravex.erp.util.ErpCommon;
import com.solravex.exception.AddDataException;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.BusiImpl;
import com.solravex.framework.IPublicDAO;
import com.solravex.util.Common;
import com.solravex.util.CutPageBean;
import com.solravex.util.Tools;
import com.solravex.util.TransBean;

import java.awt.Color;
import java.awt.Font;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.CategoryAxis;
import org.jfree.chart.axis.CategoryLabelPositions;
import org.jfree.chart.axis.DateAxis;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.labels.StandardCategoryItemLabelGenerator;
import org.jfree.chart.labels.StandardXYItemLabelGenerator;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.category.BarRenderer3D;
import org.jfree.chart.renderer.xy.StandardXYItemRenderer;
import org.jfree.chart.renderer.xy.XYItemRenderer;
import org.jfree.data.category.DefaultCategoryDataset;
import org.jfree.data.time.Month;
import org.jfree.data.time.TimeSeries;
import org.jfree.data.time.TimeSeriesCollection;

/**
 * 经营情况统计
 */
public class ReportBusinessStatBusi extends BusiImpl {

	/* 查询主表信息
	 */
	public Object getMainData(TransBean transBean) throws FindDataException,
			ClueOnException {
		ReportBusinessStatMainActionForm mainForm = new ReportBusinessStatMainActionForm();
		IPublicDAO dao = createPublicDAO();
		dao.createSession();

		// Tools.getNowDate is split on "-", and only the first two parts are used, as year and
		// month.
		String temp [] = Tools.getNowDate().split("-");
		String yearMonth = temp[0] + "-" +  temp[1];

		// The default start is the year followed by "-1", so the range begins in January of the
		// current year, with the month written without zero padding.
		mainForm.setStartMonth(temp[0] + "-1");
		mainForm.setEndMonth(yearMonth);
		// Both lists are read through the session opened above, so the session has to be created
		// before these calls and closed only after them.
		mainForm.setMonthList(ErpCommon.getIntervalList(dao));
		mainForm.setAreaList(Common.getHtmlDataDict("area", dao));
		
		dao.closeSession();
		return mainForm;
	}

	/* 获取报表信息
	 */
	@Override
	public Object getLstByKey(Object obj) throws FindDataException {
		TransBean transBean = (TransBean)obj;
		// startMonth and endMonth are expected as year-month strings joined by "-", because the
		// loop appends "-1" to them and moveMonth parses them back into numbers.
		String startMonth = (String)transBean.getBussObj("startMonth");
		String endMonth = (String)transBean.getBussObj("endMonth");

		ReportSellTotalMainActionForm mainForm = new ReportSellTotalMainActionForm();
		ReportBusinessStatDAO totalDAO = new ReportBusinessStatDAO();
		IPublicDAO dao = createPublicDAO();
		dao.createSession();

		mainForm.setStartTime(startMonth);
		mainForm.setEndTime(endMonth);

		// One row is added per month in ascending order, and this list later feeds both charts.
		List<ReportBusinessStatActionForm> formList = new ArrayList();
		ReportBusinessStatActionForm form;
		String startDate, endDate;
		Object [] business, salary;
		BigDecimal returnMoney, stockMoney, expenseMoney;
		while(true) {
			form = new ReportBusinessStatActionForm();
			// The month's date range runs from day 1 to the day given by Tools.createMaxDay; the
			// stock and expense queries take this range, while the other queries take the
			// year-month string itself.
			startDate = startMonth + "-1";
			endDate = startMonth + "-" +  Tools.createMaxDay(startMonth);

			//统计某个时间的数据
			business = totalDAO.getBusinessMoney(startMonth, dao);
			returnMoney = totalDAO.getReturnMoney(startMonth, dao);
			stockMoney = totalDAO.getStockMoney(startDate, endDate, dao);
			expenseMoney = totalDAO.getExpenseMoney(startDate, endDate, dao);
			salary = totalDAO.getSalaryMoney(startMonth, dao);

			form.setYearMonth(startMonth);
			// business is read by index: 0 to 4 fill the business, received, real received, no
			// received and payed return fields in that order, and each null becomes the string
			// "0", so the charts can always parse the row.
			if(business[0] != null) form.setBusinessMoney(((BigDecimal)business[0]).toString());
			else form.setBusinessMoney("0");
			if(business[1] != null) form.setReceivedMoney(((BigDecimal)business[1]).toString());
			else form.setReceivedMoney("0");
			if(business[2] != null) form.setRealReceivedMoney(((BigDecimal)business[2]).toString());
			else form.setRealReceivedMoney("0");
			if(business[3] != null) form.setNoReceivedMoney(business[3].toString());
			else form.setNoReceivedMoney("0");
			form.setReturnMoney(returnMoney.toString());
			if(business[4] != null) form.setPayedReturnMoney(business[4].toString());
			else form.setPayedReturnMoney("0");
			form.setStockMoney(stockMoney.toString());
			form.setExpenseMoney(expenseMoney.toString());
			// salary index 0 fills salaryMoney and index 1 fills payedSalaryMoney, again with "0"
			// for null.
			if(salary[0] != null) form.setSalaryMoney(salary[0].toString());
			else form.setSalaryMoney("0");
			if(salary[1] != null) form.setPayedSalaryMoney(salary[1].toString());
			else form.setPayedSalaryMoney("0");
			
			formList.add(form);

			// The row is added before this stop test, so at least one row is always returned; the
			// loop ends once Tools.compareDate returns true for the first days of the current and
			// end months.
			if(Tools.compareDate(startMonth + "-1", endMonth + "-1")) break;
			startMonth = moveMonth(startMonth);
		}
		dao.closeSession();
		mainForm.setDataList(formList);
		return mainForm;
	}

	/**
	 * Advances a year-month string by one month and rolls over the year: Y-12 becomes (Y+1)-1 and
	 * Y-3 becomes Y-4; the result never has a zero-padded month, whatever the input had.
	 */
	private String moveMonth(String startMonth) {
		String temp [] = startMonth.split("-");
		int year = Integer.parseInt(temp[0]);
		int month = Integer.parseInt(temp[1]);
		if(month+1 == 13) {
			++year;
			month = 1;
		} else {
			++month;
		}

		return year+ "-" + month;
	}

	@Override
	public Object getViewByKey(Object obj) throws FindDataException {
		return null;
	}

	@Override
	public Object postAdd(Object obj) throws AddDataException {
		return null;
	}

	@Override
	public void delByKey(Object obj) throws DeleteDataException,
			FindDataException {
	}

	@Override
	public void postUpdate(Object obj) throws FindDataException,
			UpdateDataException, DeleteDataException, AddDataException {
	}

	public Object postFind(TransBean transBean) throws FindDataException,
			ClassNotFoundException {
		return null;
	}

	@Override
	public Object toAdd(TransBean transBean) {
		return new WorkShopActionForm();
	}

	@Override
	public Object toUpdate(Object obj) throws FindDataException {
		// Delegates to getViewByKey, which returns null in this class, so the update view receives
		// null.
		return getViewByKey(obj);
	}

	@Override
	public Object toFind() throws FindDataException {
		return null;
	}

	@Override
	public Object toPrint(Object object) throws FindDataException, Exception {
		return null;
	}


	/**
	 * 图表可选的统计对象（统计表的列）及其标题
	 */
	private static final String[][] STAT_OBJECTS = {
		{"businessMoney", "营业额合计"},
		{"receivedMoney", "应收账款合计"},
		{"realReceivedMoney", "实际已收合计"},
		{"noReceivedMoney", "未收登记信息合计"},
		{"returnMoney", "退货金额合计"},
		{"payedReturnMoney", "退货已退金额合计"},
		{"stockMoney", "进货合计"},
		{"expenseMoney", "费用总计"},
		{"salaryMoney", "工资总计"},
		{"payedSalaryMoney", "已发工资总计"}
	};

	/**
	 * 所选统计对象的标题；不在STAT_OBJECTS中时为null
	 */
	private static String statTitle(String statObject) {
		// Linear scan of STAT_OBJECTS by key; a null or unknown statObject gives null.
		for (int i = 0; i < STAT_OBJECTS.length; i++) {
			if (STAT_OBJECTS[i][0].equals(statObject))
				return STAT_OBJECTS[i][1];
		}
		return null;
	}

	/**
	 * 该月所选统计对象的金额；未知的统计对象为null，图表不加该点
	 */
	private static String statValue(ReportBusinessStatActionForm form, String statObject) {
		// Each branch calls equals on the constant, so a null statObject falls through to null
		// instead of throwing.
		if("businessMoney".equals(statObject))
			return form.getBusinessMoney();
		else if("receivedMoney".equals(statObject))
			return form.getReceivedMoney();
		else if("realReceivedMoney".equals(statObject))
			return form.getRealReceivedMoney();
		else if("noReceivedMoney".equals(statObject))
			return form.getNoReceivedMoney();
		else if("returnMoney".equals(statObject))
			return form.getReturnMoney();
		else if("payedReturnMoney".equals(statObject))
			return form.getPayedReturnMoney();
		else if("stockMoney".equals(statObject))
			return form.getStockMoney();
		else if("expenseMoney".equals(statObject))
			return form.getExpenseMoney();
		else if("salaryMoney".equals(statObject))
			return form.getSalaryMoney();
		else if("payedSalaryMoney".equals(statObject))
			return form.getPayedSalaryMoney();
		return null;
	}

	/**
	 * 柱状统计图
	 */
	public JFreeChart createBarChart(TransBean transBean)throws FindDataException {
		// statObject selects the charted column; it must be one of the keys in STAT_OBJECTS, or no
		// bars are added.
		String statObject = (String) transBean.getBussObj("statObject");
		// The full report is rebuilt here from the same startMonth and endMonth, so drawing the
		// chart costs the same database queries as the table.
		ReportSellTotalMainActionForm bean = (ReportSellTotalMainActionForm)this.getLstByKey(transBean);
		List<?> dataList = bean.getDataList();

		DefaultCategoryDataset dataset=new org.jfree.data.category.DefaultCategoryDataset();
		//要显示的数据， 代表值＼指标＼维度
		String titleName = "";
		ReportBusinessStatActionForm form;
		for(int i=0;i<dataList.size();i++){
			form = (ReportBusinessStatActionForm)dataList.get(i);
			String value = statValue(form, statObject);
			if(value != null){
				// All bars go into one series with the empty row key, one category per year-month;
				// that single series is series 0, coloured below.
				dataset.addValue(new BigDecimal(value), "", form.getYearMonth());
				// The title is set only once a value is found, so an unknown statObject leaves the
				// name empty and the title becomes " 柱状统计图 ".
				titleName = statTitle(statObject);
			}
		}
		String title = " "+titleName+"柱状统计图 ";
		JFreeChart chart = ChartFactory.createBarChart3D(
				title, // 图表标题
				" 月份 ", // 目录轴的显示标签
				" 数量 ", // 数值轴的显示标签
				dataset, // 数据集
				PlotOrientation.VERTICAL, // 图表方向：水平、垂直
				false, // 是否显示图例
				false, // 是否生成工具提示
				false // 是否生成URL链接
		);
		chart.setBackgroundPaint(Color.WHITE);

		// 获得 plot：基础图表
		CategoryPlot plot = chart.getCategoryPlot();
		//3D柱状图
		BarRenderer3D renderer = new BarRenderer3D();
		//设置边框颜色和柱之间的距离
		renderer.setBaseOutlinePaint(Color.BLACK);
		// Item margin is the gap between bars within a category, given as a fraction, here 10
		// percent.
		renderer.setItemMargin(0.1);
		//显示在每个柱上的数字
		renderer.setItemLabelGenerator(new StandardCategoryItemLabelGenerator());
		//设置是否显示数字
		renderer.setItemLabelsVisible(true);
		//显示颜色
		renderer.setSeriesPaint(0, new Color(0x00FF00));
		// The new BarRenderer3D replaces the renderer that createBarChart3D made, so the outline,
		// label and colour settings above go onto the renderer actually used.
		plot.setRenderer(renderer);
		// 设置柱的透明度
		plot.setForegroundAlpha(0.8f);

		// 获得 X 轴：范畴轴
		CategoryAxis categoryAxis = plot.getDomainAxis();
		//设置X轴上面描述名称的字体
		categoryAxis.setLabelFont(new Font("宋体", Font.BOLD, 15));
		//设置斜着显示x轴的描述文字
		categoryAxis.setCategoryLabelPositions(CategoryLabelPositions.UP_45);
		// 获得 Y 轴：： 数值轴
		NumberAxis numberAxis = (NumberAxis) plot.getRangeAxis();
		//设置Y轴描述名称的字体
		numberAxis.setLabelFont(new Font("宋体", Font.BOLD, 15));
		return chart;
	}

	/**
	 * 曲线统计图
	 */
	public JFreeChart createTideChart(TransBean transBean)
			throws FindDataException, ParseException {
		String statObject = (String) transBean.getBussObj("statObject");
		ReportSellTotalMainActionForm bean = (ReportSellTotalMainActionForm)this.getLstByKey(transBean);
		List<?> dataList = bean.getDataList();

		String title = "";
		int year, month;
		TimeSeries s1 = new TimeSeries("", Month.class);
		ReportBusinessStatActionForm form;
		// 获得要统计的列明和值
		for(int i=0;i<dataList.size();i++){
			form = (ReportBusinessStatActionForm)dataList.get(i);
			// yearMonth is split back into numbers because the JFreeChart Month constructor takes
			// month first and then year; a row Y-3 becomes Month(3, Y).
			String ss [] = form.getYearMonth().split("-");
			year = Integer.parseInt(ss[0]);
			month = Integer.parseInt(ss[1]);
			String value = statValue(form, statObject);
			if(value != null){
				// Each month occurs once, because getLstByKey advances one month per row, so
				// TimeSeries.add, which rejects a period already in the series, is never given a
				// duplicate.
				s1.add(new Month(month, year), new BigDecimal(value));
				title = statTitle(statObject);
			}
		}
		TimeSeriesCollection dataset = new TimeSeriesCollection();
		dataset.addSeries(s1);
		JFreeChart chart = ChartFactory.createTimeSeriesChart(
				" "+title+"折线统计图 ", // Title
				"月份", // x-axis Label
				"数量", // y-axis Label
				dataset, // Dataset
				false, // Show Legend
				true, // Use tooltips
				false // Configure chart to generate URLs?
		);
		/**
		 * 对整个chart区域进行设置，其中包括设置chart的背景
		 */
		chart.setBackgroundPaint(Color.white);
		/**
		 * 通过调用getXYPlot()方法来获得一个XYPlot对象
		 */
		XYPlot plot = chart.getXYPlot();
		/**
		 * 对区域背景颜色进行设置
		 */
		plot.setBackgroundPaint(Color.white);
		// Crosshairs on both axes let the reader line up a point with its month and amount.
		plot.setDomainCrosshairVisible(true);
		plot.setRangeCrosshairVisible(true);
		//允许数据点显示数字
		XYItemRenderer renderer = plot.getRenderer();
		// Filled shapes are set only when the factory's default renderer is a
		// StandardXYItemRenderer; the item labels below are set on whatever renderer the chart
		// has.
		if (renderer instanceof StandardXYItemRenderer) {
			StandardXYItemRenderer rr = (StandardXYItemRenderer) renderer;
			/**
			 * 设置数据点为实心
			 */
			rr.setShapesFilled(true);
		}
		renderer.setItemLabelsVisible(true);
		renderer.setItemLabelGenerator(new StandardXYItemLabelGenerator());
		// The cast holds because createTimeSeriesChart builds its domain axis as a DateAxis; the
		// format override shows the ticks as year-month.
		DateAxis axis = (DateAxis) plot.getDomainAxis();
		//设置日期的显示格式
		axis.setDateFormatOverride(new SimpleDateFormat("yyyy-MM"));
		/**
		 * 设置X轴描述文字的字体
		 */
		axis.setLabelFont(new Font("宋体",  Font.BOLD, 15));

		// 获得 Y 轴：： 数值轴
		NumberAxis numberAxis = (NumberAxis) plot.getRangeAxis();
		//设置Y轴描述名称的字体
		numberAxis.setLabelFont(new Font("宋体", Font.BOLD, 15));
		return chart;
	}
}
