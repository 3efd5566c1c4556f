/*
 * Builds the monthly sales-by-area report as charts. getMainData fills the entry form with the
 * current year-month and the list of selectable months. createBarChart and createPieChart each
 * turn a year-month into a date range and hand it to ReportAreaTotalBusi.getLstByKey. Each then
 * plots one figure per area row, picked by the statObject key. The remaining framework methods
 * here only return null, an empty form, or the result of getViewByKey.
 */
package com.solravex.erp.report.sell.busi;

import com.solravex.erp.base.actionform.WorkShopActionForm;
import com.solravex.erp.report.sell.actionform.ReportSellAreaChartMainActionForm;
import com.solravex.erp.report.sell.actionform.ReportSellTotalDetailActionForm;
import com.solravex.erp.report.sell.actionform.ReportSellTotalMainActionForm;
import com.solravex.erp.report.sell.dao.ReportSellAreaChartDAO;
import com.solravex.erp.util.ErpCommon;
import com.solravex.exception.AddDataException;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.BusiImpl;
import com.solravex.framework.IPublicDAO;
import com.solravex.util.Tools;
import com.solravex.util.TransBean;

import java.awt.Color;
import java.awt.Font;
import java.math.BigDecimal;
import java.util.List;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.CategoryAxis;
import org.jfree.chart.axis.CategoryLabelPositions;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.labels.StandardCategoryItemLabelGenerator;
import org.jfree.chart.labels.StandardPieSectionLabelGenerator;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.PiePlot3D;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.renderer.category.BarRenderer3D;
import org.jfree.data.category.DefaultCategoryDataset;
import org.jfree.data.general.DefaultPieDataset;

/**
 * 区域销售统计(图表)
 */
public class ReportSellAreaChartBusi extends BusiImpl {

	/**
	 * 区域销售统计(图表) 主页面
	 */
	public Object getMainData(TransBean transBean) throws FindDataException,
			ClueOnException {
		
		ReportSellAreaChartDAO dao = new ReportSellAreaChartDAO();
		ReportSellAreaChartMainActionForm mainForm = new ReportSellAreaChartMainActionForm();
		// The session is opened before the query and closed in the finally block, so it is
		// released even if getIntervalList throws.
		IPublicDAO publicDAO = this.createPublicDAO();
		publicDAO.createSession();
		
		// 加载当前月份
		String[] temp = Tools.getNowDate().split("-");
		// Takes the first two dash-separated parts of Tools.getNowDate, so a "YYYY-MM-DD" string
		// becomes "YYYY-MM"; a string with fewer than two parts would throw
		// ArrayIndexOutOfBoundsException.
		String yearMonth = temp[0] + "-" + temp[1];
		mainForm.setYearMonth(yearMonth);
		
		try {
			mainForm.setMonthList(ErpCommon.getIntervalList(publicDAO));
		} finally {
			publicDAO.closeSession();
		}
		return mainForm;
	}

	public Object getLstByKey(Object obj) throws FindDataException {

		TransBean transBean = (TransBean) obj;
		String yearMonth = (String) transBean.getBussObj("yearMonth");

		return null;
	}

	public Object getViewByKey(Object obj) throws FindDataException {

		return null;
	}

	public Object postAdd(Object obj) throws AddDataException {
		return null;
	}

	public void delByKey(Object obj) throws DeleteDataException,
			FindDataException {
	}

	public void postUpdate(Object obj) throws FindDataException,
			UpdateDataException, DeleteDataException, AddDataException {
	}

	public Object postFind(TransBean transBean) throws FindDataException,
			ClassNotFoundException {
		return null;
	}

	public Object toAdd(TransBean transBean) {
		return new WorkShopActionForm();
	}

	public Object toUpdate(Object obj) throws FindDataException {
		return getViewByKey(obj);
	}

	public Object toFind() throws FindDataException {
		return null;
	}

	public Object toPrint(Object object) throws FindDataException, Exception {
		return null;
	}
	
	/**
	 * 生成柱状图表
	 */
	public JFreeChart createBarChart(TransBean transBean) throws FindDataException {
		
		String statObject = (String) transBean.getBussObj("statObject"); //统计对象
		String yearMonth = (String) transBean.getBussObj("yearMonth"); //月份
		// The range is written into the caller's own TransBean, so the bean still holds these keys
		// afterwards. For "YYYY-MM", startTime is "YYYY-MM-1" and endTime is "YYYY-MM-" followed
		// by whatever Tools.createMaxDay returns for that month.
		transBean.setBussObj("startTime", yearMonth + "-1");
		transBean.setBussObj("endTime", yearMonth + "-" + Tools.createMaxDay(yearMonth));
		// The result is cast to ReportSellTotalMainActionForm and each row to
		// ReportSellTotalDetailActionForm; any other type throws ClassCastException.
		ReportSellTotalMainActionForm mainForm = (ReportSellTotalMainActionForm) new ReportAreaTotalBusi().getLstByKey(transBean);
		List<?> dataList = mainForm.getDataList();
		
		DefaultCategoryDataset dcd = new DefaultCategoryDataset();
		String title = ""; //柱状标题
		// Each row adds one bar keyed by area name in the single series "". An area name that
		// repeats overwrites the earlier bar. If statObject matches no branch, the dataset stays
		// empty and the title stays ""; a null statObject throws NullPointerException.
		for (int i = 0; i < dataList.size(); i++) {
			ReportSellTotalDetailActionForm actionForm = (ReportSellTotalDetailActionForm) dataList.get(i);
			if (statObject.equals("amount")) {//牙模数量
				// Only amount is parsed as an int here; the other four use BigDecimal and accept
				// decimal text. Text that is not a number throws NumberFormatException.
				dcd.addValue(Integer.parseInt(actionForm.getAmount()), "", actionForm.getAreaName());
				title = "牙模数量";
			} else if (statObject.equals("fixedAmount")) { //固定类数量
				dcd.addValue(new BigDecimal(actionForm.getFixedAmount()), "", actionForm.getAreaName());
				title = "固定类数量";
			} else if (statObject.equals("activeAmount")) { //活动类数量
				dcd.addValue(new BigDecimal(actionForm.getActiveAmount()), "", actionForm.getAreaName());
				title = "活动类数量";
			} else if (statObject.equals("subTotal")) { //金额
				dcd.addValue(new BigDecimal(actionForm.getSubTotal()), "", actionForm.getAreaName());
				title = "金额";
			} else if (statObject.equals("subFactTotal")) { //实际金额
				dcd.addValue(new BigDecimal(actionForm.getSubFactTotal()), "", actionForm.getAreaName());
				title = "实际金额";
			}
		}
		
		//创建柱状图,柱状图分水平显示和垂直显示两种
		JFreeChart chart = ChartFactory.createBarChart3D(" " + title + "柱状统计图 ", " 地区 ", " 数量 ", dcd, PlotOrientation.VERTICAL, false, false, false);
		chart.setBackgroundPaint(Color.WHITE);
		
		//设置柱的颜色
		CategoryPlot plot = chart.getCategoryPlot();
		// A new renderer replaces the default one so that outline, value labels and colour can be
		// set. Series 0 is the only series, so every bar is green.
		BarRenderer3D renderer = new BarRenderer3D();
		renderer.setBaseOutlinePaint(Color.BLACK);
		renderer.setItemMargin(0.1);
		renderer.setItemLabelGenerator(new StandardCategoryItemLabelGenerator());
		renderer.setItemLabelsVisible(true); //显示每个柱的数值
		renderer.setSeriesPaint(0, new Color(0x00FF00));
		plot.setRenderer(renderer);
		// An alpha of 0.8 lets gridlines show through the 3D bars.
		plot.setForegroundAlpha(0.8f);
		
		//设置X轴
		CategoryAxis domainAxis = plot.getDomainAxis();
		domainAxis.setLabelFont(new Font("宋体", Font.BOLD, 15));//设置x轴，字体大小
		// Area names on the category axis are tilted 45 degrees upward so long names do not
		// overlap.
		domainAxis.setCategoryLabelPositions(CategoryLabelPositions.UP_45);//横轴上的 标题 方向
		domainAxis.setTickLabelFont(new Font("宋体", Font.PLAIN, 13));//设置x轴上，数据的字体
        
		NumberAxis numAxis = (NumberAxis) plot.getRangeAxis();
		numAxis.setLabelFont(new Font("宋体", Font.BOLD, 15));//设置Y轴，字体大小
		return chart;
	}
	
	/**
	 * 生成饼图
	 */
	public JFreeChart createPieChart(TransBean transBean) throws FindDataException {
		
		String statObject = (String) transBean.getBussObj("statObject"); //统计对象
		String yearMonth = (String) transBean.getBussObj("yearMonth"); //月份
		transBean.setBussObj("startTime", yearMonth + "-1");
		transBean.setBussObj("endTime", yearMonth + "-" + Tools.createMaxDay(yearMonth));
		ReportSellTotalMainActionForm mainForm = (ReportSellTotalMainActionForm) new ReportAreaTotalBusi().getLstByKey(transBean);
		List<?> dataList = mainForm.getDataList();
		
		DefaultPieDataset dpd = new DefaultPieDataset();
		String title = ""; //饼图标题
		for (int i = 0; i < dataList.size(); i++) {
			ReportSellTotalDetailActionForm actionForm = (ReportSellTotalDetailActionForm) dataList.get(i);
			if (statObject.equals("amount")) {//牙模数量
				// In the pie path, amount, fixedAmount and activeAmount are all parsed with
				// Integer.parseInt, so decimal text throws here even though the bar chart accepts
				// it for fixedAmount and activeAmount. setValue with an existing area name
				// replaces that slice.
				dpd.setValue(actionForm.getAreaName(), Integer.parseInt(actionForm.getAmount()));
				title = "牙模数量";
			} else if (statObject.equals("fixedAmount")) { //固定类数量
				dpd.setValue(actionForm.getAreaName(), Integer.parseInt(actionForm.getFixedAmount()));
				title = "固定类数量";
			} else if (statObject.equals("activeAmount")) { //活动类数量
				dpd.setValue(actionForm.getAreaName(), Integer.parseInt(actionForm.getActiveAmount()));
				title = "活动类数量";
			} else if (statObject.equals("subTotal")) { //金额
				dpd.setValue(actionForm.getAreaName(), new BigDecimal(actionForm.getSubTotal()));
				title = "金额";
			} else if (statObject.equals("subFactTotal")) { //实际金额
				dpd.setValue(actionForm.getAreaName(), new BigDecimal(actionForm.getSubFactTotal()));
				title = "实际金额";
			}
		}
		
		//创建饼图
		PiePlot3D plot = new PiePlot3D(dpd);
		// The chart is built with an empty title and a visible legend. The real title is set
		// below, once the loop has decided it.
		JFreeChart chart = new JFreeChart("", JFreeChart.DEFAULT_TITLE_FONT, plot, true);
		chart.setBackgroundPaint(Color.white);
		chart.setTitle(" " + title + " 饼状统计图 ");

		// {0} is the area name, {1} the value and {2} that value's percentage of the pie total.
		plot.setLabelGenerator(new StandardPieSectionLabelGenerator("{0}：{1} 占 {2}"));
		plot.setForegroundAlpha(0.8f); //前景透明度
		plot.setLabelFont(new Font("宋体", Font.BOLD, 12));
		return chart;
	}
}
