/*
 * Builds a monthly expense report split by fee type, plus styled chart frames for it. getLstByKey
 * reads the "feeType" dictionary and makes one column header per label. For each month from
 * startMonth to endMonth it asks ReportExpenseTotalDAO for each type's amount and stores a
 * per-month map by label and a monthly subtotal in a ReportExpenseTotalDetailActionForm. Totals
 * per type value are kept across all months in one map, and the size of that map drives the form's
 * size value. getMainData supplies the default range and month list, and createBarChart and
 * createTideChart rerun getLstByKey and configure JFreeChart bar and time-series charts.
 */
package com.solravex.erp.report.business.busi;

import com.solravex.erp.base.actionform.WorkShopActionForm;
import com.solravex.erp.report.business.actionform.ReportExpenseTotalDetailActionForm;
import com.solravex.erp.report.business.actionform.ReportExpenseTotalMainActionForm;
import com.solravex.erp.report.business.dao.ReportExpenseTotalDAO;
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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.struts.util.LabelValueBean;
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
 * 费用统计
 */
public class ReportExpenseTotalBusi extends BusiImpl {

	/* 查询主表信息
	 */
	public Object getMainData(TransBean transBean) throws FindDataException,
			ClueOnException {
		ReportExpenseTotalMainActionForm mainForm = new ReportExpenseTotalMainActionForm();
		IPublicDAO dao = createPublicDAO();
		dao.createSession();

		// Tools.getNowDate is split on "-"; the first part is the year and the second is the
		// month, so the default range is January of this year through the current month.
		String temp [] = Tools.getNowDate().split("-");
		String yearMonth = temp[0] + "-" +  temp[1];
		mainForm.setStartMonth(temp[0] + "-1");
		mainForm.setEndMonth(yearMonth);
		mainForm.setMonthList(ErpCommon.getIntervalList(dao));
		
		dao.closeSession();
		return mainForm;
	}

	/* 获取报表信息
	 */
	@Override
	public Object getLstByKey(Object obj) throws FindDataException {
		TransBean transBean = (TransBean)obj;
		String startMonth = (String)transBean.getBussObj("startMonth");
		String endMonth = (String)transBean.getBussObj("endMonth");
		ReportExpenseTotalDAO totalDAO = new ReportExpenseTotalDAO();

		ReportSellTotalMainActionForm mainForm = new ReportSellTotalMainActionForm();
		IPublicDAO dao = createPublicDAO();
		dao.createSession();
		// The try covers every query made after the session opens, so the finally block closes the
		// session both on success and when a query throws.
		try {
		
		mainForm.setStartTime(startMonth);
		mainForm.setEndTime(endMonth);
		// The dictionary is fetched twice: once here for the form's dictList and once below for
		// the headers and the per-type queries.
		mainForm.setDictList(Common.getDataDict("feeType", dao));

		List<ReportExpenseTotalDetailActionForm> formList = new ArrayList();
		ReportExpenseTotalDetailActionForm form;
		BigDecimal allTotal = new BigDecimal(0), subTotal, expenseMoney;
		//表头
		List<?> dictList = Common.getDataDict("feeType", dao);
		List dynProductSubjectNameList = new ArrayList();
		// Header labels are added in dictionary order, the same order each month's dictMap is
		// filled in, so the columns line up with the row values.
		for(int i=0;i<dictList.size();++i) {
			LabelValueBean bean = (LabelValueBean)dictList.get(i);
			dynProductSubjectNameList.add(bean.getLabel());
		}
		mainForm.setProductSubjectList(dynProductSubjectNameList);

//		表数据
		Map subMap = new LinkedHashMap<String,BigDecimal>();
		Map dictMap;
		LabelValueBean bean;
		while(true) {
			form = new ReportExpenseTotalDetailActionForm();
			// dictMap is a LinkedHashMap keyed by label, so iteration keeps dictionary order; two
			// entries sharing a label would leave only the later amount.
			dictMap = new LinkedHashMap<String,BigDecimal>();
			//统计某个时间的数据
			subTotal = new BigDecimal(0);
			for(int i=0;i<dictList.size();++i) {
				bean = (LabelValueBean)dictList.get(i);
				// One query runs per fee type per month, all on the shared session, so 4 types
				// over 12 months make 48 calls; each amount also adds into the month's subTotal.
				expenseMoney = totalDAO.getDictExpense(startMonth, bean.getValue(), dao);
				subTotal = subTotal.add(expenseMoney);
				dictMap.put(bean.getLabel(), expenseMoney);
				
				// The first month seeds a type's entry, and later months add to it.
				if(subMap.get(bean.getValue()) != null) {
					BigDecimal temp = (BigDecimal)subMap.get(bean.getValue());
					temp = temp.add(expenseMoney);
					subMap.put(bean.getValue(), temp);
				} else {
					subMap.put(bean.getValue(), expenseMoney);
				}
			}
			form.setYearMonth(startMonth);
			// dictAmount records how many fee-type columns each row carries.
			form.setDictAmount(String.valueOf(dictList.size()));
			form.setDictMap(dictMap);
			form.setSubTotal(subTotal.toString());
			formList.add(form);
			allTotal = allTotal.add(subTotal);
			
			// The row is added before this stop test, so at least one month is always returned;
			// the loop ends once Tools.compareDate returns true for the first days of the current
			// and end months.
			if(Tools.compareDate(startMonth + "-1", endMonth + "-1")) break;
			startMonth = moveMonth(startMonth);
		}

		// count is the index of the last row, one less than the number of months, so a
		// single-month report gives 0.
		mainForm.setCount(String.valueOf(formList.size()-1));
		// size is 65 for each distinct fee-type value plus two more slots; 4 types give (4+2)*65 =
		// 390.
		mainForm.setSize(String.valueOf((subMap.size()+2)*65));
		mainForm.setDataList(formList);
		} finally {
		// Runs even if any query above throws.
		dao.closeSession();
		}
		return mainForm;
	}

	/**
	 * Advances a year-month string by one month and rolls over the year: Y-12 becomes (Y+1)-1 and
	 * Y-7 becomes Y-8, always without zero padding.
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
		// Delegates to getViewByKey, which returns null in this class.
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
	 * 柱状统计图
	 */
	public JFreeChart createBarChart(TransBean transBean)throws FindDataException {
		String statObject = (String) transBean.getBussObj("statObject");
		ReportSellTotalMainActionForm bean = (ReportSellTotalMainActionForm)this.getLstByKey(transBean);
		List<?> dataList = bean.getDataList();

		DefaultCategoryDataset dataset=new org.jfree.data.category.DefaultCategoryDataset();
		//要显示的数据， 代表值＼指标＼维度
		String titleName = "";
		ReportExpenseTotalDetailActionForm form;
		for(int i=0;i<dataList.size();i++){
			form = (ReportExpenseTotalDetailActionForm)dataList.get(i);
		}
		// titleName is not assigned in this method, so the title is " 柱状统计图 ".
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
		// Item margin is the gap between bars within a category as a fraction, here 10 percent.
		renderer.setItemMargin(0.1);
		//显示在每个柱上的数字
		renderer.setItemLabelGenerator(new StandardCategoryItemLabelGenerator());
		//设置是否显示数字
		renderer.setItemLabelsVisible(true);
		//显示颜色
		renderer.setSeriesPaint(0, new Color(0x00FF00));
		// The new BarRenderer3D replaces the factory's renderer, so the settings above take effect
		// on the plot.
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
		// The series uses Month periods with an empty name, since the chart is created without a
		// legend.
		TimeSeries s1 = new TimeSeries("", Month.class);
		ReportExpenseTotalDetailActionForm form;
		// 获得要统计的列明和值
		for(int i=0;i<dataList.size();i++){
			form = (ReportExpenseTotalDetailActionForm)dataList.get(i);
			String ss [] = form.getYearMonth().split("-");
			year = Integer.parseInt(ss[0]);
			month = Integer.parseInt(ss[1]);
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
		// Filled shapes are set only for a StandardXYItemRenderer; the item labels below are set
		// on whatever renderer the chart has.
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
		// override shows the ticks as year-month.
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
