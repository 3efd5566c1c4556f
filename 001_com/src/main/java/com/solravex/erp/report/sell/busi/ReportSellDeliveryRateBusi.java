/*
 * Builds the daily delivery-rate report, both as a table and as charts. getMainData prepares the
 * default month range and the month and area pick lists. getLstByKey walks day by day from
 * startTime to endTime and builds one row per day: total, delivered and undelivered model counts,
 * with return orders added when isReturn is "1", plus the two percentage rates. createBarChart and
 * createTideChart each call getLstByKey afresh and plot one of the three count columns, picked by
 * statObject. changeInterval turns a year-month into the "start:end" pair a caller uses when the
 * month changes.
 */
package com.solravex.erp.report.sell.busi;

import com.solravex.erp.base.actionform.WorkShopActionForm;
import com.solravex.erp.report.sell.actionform.ReportSellDeliveryRateActionForm;
import com.solravex.erp.report.sell.actionform.ReportSellTotalMainActionForm;
import com.solravex.erp.report.sell.dao.ReportSellDeliveryRatelDAO;
import com.solravex.erp.util.ErpCommon;
import com.solravex.exception.AddDataException;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.BusiImpl;
import com.solravex.framework.IPublicDAO;
import com.solravex.util.Common;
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
import org.jfree.data.time.Day;
import org.jfree.data.time.TimeSeries;
import org.jfree.data.time.TimeSeriesCollection;
import org.jfree.data.time.TimeSeriesDataItem;

/**
 * 送货率报表
 */
public class ReportSellDeliveryRateBusi extends BusiImpl {

	/**
	 * 送货率报表
	 */
	public Object getMainData(TransBean transBean) throws FindDataException, ClueOnException {
		
		ReportSellTotalMainActionForm mainForm = new ReportSellTotalMainActionForm();
		IPublicDAO publicDAO = this.createPublicDAO();
		publicDAO.createSession();
		
		//默认加载当前月份
		String[] temp = Tools.getNowDate().split("-");
		String yearMonth = temp[0] + "-" + temp[1];
		// These defaults cover the current month, from "YYYY-MM-1" to "YYYY-MM-" followed by the
		// Tools.createMaxDay value.
		mainForm.setInterval(yearMonth);
		mainForm.setStartTime(yearMonth + "-1");
		mainForm.setEndTime(yearMonth + "-" + Tools.createMaxDay(yearMonth));
		
		mainForm.setIntervalList(ErpCommon.getIntervalList(publicDAO));
		// The area pick list is read from the data dictionary under the key "area", within the
		// same session.
		mainForm.setAreaList(Common.getHtmlDataDict("area", publicDAO));
	
		publicDAO.closeSession();
		return mainForm;
	}

	/**
	 * 送货率 通用条件查询
	 */
	public Object getLstByKey(Object obj) throws FindDataException {
		
		TransBean transBean = (TransBean) obj;
		IPublicDAO publicDAO = this.createPublicDAO();
		publicDAO.createSession();
		ReportSellTotalMainActionForm mainForm = new ReportSellTotalMainActionForm();
		ReportSellDeliveryRatelDAO dao = new ReportSellDeliveryRatelDAO();
		
		//参数
		String startTime = (String) transBean.getBussObj("startTime");
		String endTime = (String) transBean.getBussObj("endTime");
		String isReturn = (String) transBean.getBussObj("isReturn"); //是否包含返工单
		String isBefore = (String) transBean.getBussObj("isBefore");

		mainForm.setStartTime(startTime);
		mainForm.setEndTime(endTime);
		
		List<ReportSellDeliveryRateActionForm> formList = new ArrayList<ReportSellDeliveryRateActionForm>();
		// sendTime is the day currently being counted. The stop test runs only after a row has
		// been added, so at least one row (for startTime) is always produced.
		String sendTime = startTime;
		while (true) {
			
			ReportSellDeliveryRateActionForm actionForm = new ReportSellDeliveryRateActionForm();
			actionForm.setSendTime(sendTime);
			
			//发货日期为周几
			try {
				// A ParseException is only printed; the weekday stays unset and the day is still
				// counted and added.
				actionForm.setWeekday(Tools.getWeekOfDate(Tools.stringToDate(sendTime)));
			} catch (ParseException e) {
				e.printStackTrace();
			} 
		
			//当日数量(牙模数)
			int allAmount = dao.getOrderAllAmount(sendTime, publicDAO);
			// Only the exact value "1" adds return-order counts; null or any other value skips
			// both return queries.
			if (isReturn != null && isReturn.equals("1")) { //加上返工单当日牙模数量
				int returnAmount = dao.getReturnAllAmount(sendTime, publicDAO);
				allAmount = allAmount + returnAmount;
			}
			actionForm.setAllAmount(String.valueOf(allAmount));
			
			//已送货(发货日期中的)
			int alreadyAmount = dao.getOrderAlreadyAmount(sendTime, publicDAO);
			if (isReturn != null && isReturn.equals("1")) { //加上返工单已送货数量
				int returnAmount = dao.getReturnAlreadyAmount(sendTime, publicDAO);
				alreadyAmount = alreadyAmount + returnAmount;
			}
			actionForm.setAlreadyAmount(String.valueOf(alreadyAmount));
			
			//未送货
			int notAmount = allAmount - alreadyAmount;
			actionForm.setNotAmount(String.valueOf(notAmount));
			
			//送货率(已送货)
			int rate = 0;
			// With no models due that day, both rates show "-" instead of dividing by zero.
			if (allAmount == 0) {
				actionForm.setAlreadyRate("-");
				actionForm.setNotRate("-");
			} else {
				if (alreadyAmount == 0) { //当天发货0模，送货率为0%，未送货率为100%
					actionForm.setAlreadyRate("0%");
					
				} else {
					// The rate is rounded half-up to a whole percent. For example, 7 delivered of
					// 9 gives 700 / 9 = 77.78, shown as "78%", and the undelivered rate becomes
					// "22%".
					rate = new BigDecimal(alreadyAmount * 100).divide(new BigDecimal(allAmount), 0, BigDecimal.ROUND_HALF_UP).intValue();
					actionForm.setAlreadyRate(String.valueOf(rate) + "%");
				}
				
				//未送货率
				actionForm.setNotRate(String.valueOf(100 - rate) + "%");
			}
 
			formList.add(actionForm);
			// The loop ends only when Tools.compareDate returns true; otherwise it moves one day
			// forward.
			if (Tools.compareDate(sendTime, endTime) == true) { //结束
				break;
			}
			//时间+1天
			sendTime = Tools.moveDate(sendTime, 1);
		}
		
		mainForm.setDataList(formList);
		publicDAO.closeSession();
		return mainForm;
	}
	
	/**
	 * 统计月份修改时的转换功能
	 */
	public String changeInterval(String interval) throws FindDataException {
		
		// For "YYYY-MM", this returns "YYYY-MM-1:YYYY-MM-N", where N is the Tools.createMaxDay
		// value and ":" separates start from end.
		return interval + "-1" + ":" + interval + "-" + Tools.createMaxDay(interval);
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
		// This reruns the full daily query with its own session, so startTime and endTime must
		// already be in the bean.
		ReportSellTotalMainActionForm bean = (ReportSellTotalMainActionForm) getLstByKey(transBean);
		List<?> dataList = bean.getDataList();
		
		DefaultCategoryDataset dcd = new DefaultCategoryDataset();
		String title = ""; //柱状标题
		for (int i = 0; i < dataList.size(); i++) {
			ReportSellDeliveryRateActionForm actionForm = (ReportSellDeliveryRateActionForm) dataList.get(i);
			// Each bar is keyed by its sendTime string. The counts were written with
			// String.valueOf on ints, so parseInt reads them back exactly.
			if (statObject.equals("allAmount")) {//应交数
				dcd.addValue(Integer.parseInt(actionForm.getAllAmount()), "", actionForm.getSendTime());
				title = "应交数";
			} else if (statObject.equals("alreadyAmount")) { //已交数
				dcd.addValue(Integer.parseInt(actionForm.getAlreadyAmount()), "", actionForm.getSendTime());
				title = "已交数";
			} else if (statObject.equals("notAmount")) { //未交数
				dcd.addValue(Integer.parseInt(actionForm.getNotAmount()), "", actionForm.getSendTime());
				title = "未交数";
			}
		}
		
		//创建柱状图,柱状图分水平显示和垂直显示两种
		JFreeChart chart = ChartFactory.createBarChart3D(" " + title + "柱状统计图 ", " 日期 ", " 数量 ", dcd, PlotOrientation.VERTICAL, false, false, false);
		chart.setBackgroundPaint(Color.WHITE);
		
		//设置柱的颜色
		CategoryPlot plot = chart.getCategoryPlot();
		BarRenderer3D renderer = new BarRenderer3D();
		renderer.setBaseOutlinePaint(Color.BLACK);
		renderer.setItemMargin(0.1);
		renderer.setItemLabelGenerator(new StandardCategoryItemLabelGenerator());
		renderer.setItemLabelsVisible(true); //显示每个柱的数值
		renderer.setSeriesPaint(0, new Color(0x00FF00));
		plot.setRenderer(renderer);
		plot.setForegroundAlpha(0.8f);
		
		//设置X轴
		CategoryAxis domainAxis = plot.getDomainAxis();
		domainAxis.setLabelFont(new Font("宋体", Font.BOLD, 15));//设置x轴，字体大小
		domainAxis.setCategoryLabelPositions(CategoryLabelPositions.UP_45);//横轴上的 标题 方向
        
		NumberAxis numAxis = (NumberAxis) plot.getRangeAxis();
		numAxis.setLabelFont(new Font("宋体", Font.BOLD, 15));//设置Y轴，字体大小
		return chart;
	}

	/**
	 * Plots the same daily count chosen by statObject as a time-series line with filled points and
	 * value labels. It reruns getLstByKey and lets a ParseException from a sendTime escape to the
	 * caller.
	 */
	public JFreeChart createTideChart(TransBean transBean) throws FindDataException, ParseException {
		
		String statObject = (String) transBean.getBussObj("statObject"); //统计对象
		ReportSellTotalMainActionForm bean = (ReportSellTotalMainActionForm) getLstByKey(transBean);
		List<?> dataList = bean.getDataList();
		String title = ""; //折线标题
		
		// Each point's period is a Day. A TimeSeries throws SeriesException if the same Day is
		// added twice, so sendTime values must be distinct days.
		TimeSeries s1 = new TimeSeries("",Day.class);
		for (int i = 0; i < dataList.size(); i++) {
			ReportSellDeliveryRateActionForm actionForm = (ReportSellDeliveryRateActionForm) dataList.get(i);
			
			if (statObject.equals("allAmount")) { //应交数
				// Tools.stringToDate may throw ParseException, which ends the whole method. The
				// count string is parsed by new Double.
				TimeSeriesDataItem aLine = new TimeSeriesDataItem(
						new Day(Tools.stringToDate(actionForm.getSendTime())), new Double(actionForm.getAllAmount()));//画要画的点点  
				s1.add(aLine);//添加一个点点
				title = "应交数";
			} else if (statObject.equals("alreadyAmount")) { //已交数
				TimeSeriesDataItem aLine = new TimeSeriesDataItem(
						new Day(Tools.stringToDate(actionForm.getSendTime())), new Double(actionForm.getAlreadyAmount()));//画要画的点点  
				s1.add(aLine);//添加一个点点
				title = "已交数";
			} else if (statObject.equals("notAmount")) { //未交数
				TimeSeriesDataItem aLine = new TimeSeriesDataItem(
						new Day(Tools.stringToDate(actionForm.getSendTime())), new Double(actionForm.getNotAmount()));//画要画的点点  
				s1.add(aLine);//添加一个点点
				title = "未交数";
			} 
		}
		
		TimeSeriesCollection dataset = new TimeSeriesCollection();//时间序列合集
		// A single series makes up the collection. If statObject matched nothing, the series and
		// the chart are empty and the title is "".
		dataset.addSeries(s1); //添加时间序列
		
		//创建折线图
		JFreeChart chart = ChartFactory.createTimeSeriesChart(" " +
				title + "折线统计图 ", "日期", "数量", dataset, false, true, false);
		chart.setBackgroundPaint(Color.white);
        
		XYPlot plot = chart.getXYPlot();
		plot.setBackgroundPaint(Color.white);
		plot.setDomainCrosshairVisible(true);
		plot.setRangeCrosshairVisible(true);
		
		//设置点为实心
		XYItemRenderer r = plot.getRenderer();
        // Filled shapes are set only when the default renderer is a StandardXYItemRenderer; the
        // value labels below apply to whatever renderer is present.
        if (r instanceof StandardXYItemRenderer){
        	StandardXYItemRenderer rr = (StandardXYItemRenderer) r;
        	rr.setShapesFilled(true);
        }
        
        r.setItemLabelsVisible(true); //显示折线点上面的数值
        r.setItemLabelGenerator(new StandardXYItemLabelGenerator());//设置每个折线点上面标志的数字或其他到底显示什么
        
        //设置X轴
        DateAxis axis = (DateAxis) plot.getDomainAxis();
        // The cast holds because createTimeSeriesChart uses a DateAxis. The override makes ticks
        // read as year-month-day.
        axis.setDateFormatOverride(new SimpleDateFormat("yyyy-MM-dd"));
        axis.setLabelFont(new Font("宋体",Font.BOLD,15));//设置x轴       
        
        NumberAxis numAxis = (NumberAxis) plot.getRangeAxis();
        numAxis.setLabelFont(new Font("宋体",Font.BOLD,15));//设置Y轴
		return chart;
	}
}
