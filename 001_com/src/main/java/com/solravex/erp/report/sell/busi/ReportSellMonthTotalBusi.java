/*
 * Builds a monthly sales summary and two charts from it. getMainData fills the search page with
 * defaults (January of the current year through the current month, plus month and area choice
 * lists). getLstByKey walks from startMonth to endMonth one month at a time, querying
 * ReportSellMonthTotalDAO for each month's order count, totals, property amounts and per-subject
 * amounts, and keeps one detail form per month that has orders. createBarChart and createTideChart
 * each rerun getLstByKey and plot one chosen measure per month. Each query method opens its own
 * public DAO session and closes it before returning.
 */
package com.solravex.erp.report.sell.busi;

import com.solravex.erp.base.actionform.WorkShopActionForm;
import com.solravex.erp.report.sell.actionform.ReportSellMonthTotalMainActionForm;
import com.solravex.erp.report.sell.actionform.ReportSellTotalDetailActionForm;
import com.solravex.erp.report.sell.dao.ReportSellMonthTotalDAO;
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
import org.jfree.data.time.Month;
import org.jfree.data.time.TimeSeries;
import org.jfree.data.time.TimeSeriesCollection;
import org.jfree.data.time.TimeSeriesDataItem;

public class ReportSellMonthTotalBusi extends BusiImpl{
	
	/**
	 * 得到主页面页面数据
	 */
	public Object getMainData(TransBean transBean)
	 		throws FindDataException,ClueOnException{
		ReportSellMonthTotalMainActionForm mainForm = new ReportSellMonthTotalMainActionForm();
		IPublicDAO dao = createPublicDAO();
	    dao.createSession();
	    
	    // The current date is split on dashes and its first two parts are used as year and month;
	    // the start month is written as year + "-1" without zero padding, the same unpadded form
	    // that moveMonth produces.
	    String []temp = Tools.getNowDate().split("-");
	    String yearMonth = temp[0] + "-" + temp[1];
	    
	    mainForm.setStartMonth(temp[0] + "-1");
	    mainForm.setEndMonth(yearMonth);
	    mainForm.setMonthList(ErpCommon.getIntervalList(dao));
	    mainForm.setAreaList(Common.getHtmlDataDict("area", dao));
		dao.closeSession();
		return mainForm;
	};
	
	/**
	 * 查询统计数据
	 */
	public Object getLstByKey(Object obj) throws FindDataException{
		TransBean transBean = (TransBean)obj;
		String startMonth = (String)transBean.getBussObj("startMonth");
		String endMonth = (String)transBean.getBussObj("endMonth");
		String area = (String)transBean.getBussObj("area");
		String timeType = (String)transBean.getBussObj("timeType");
		
		// A missing or empty timeType becomes "0", and that value is passed unchanged to every DAO
		// query below.
		if(timeType == null || timeType.equals("")) timeType = "0";
		
		ReportSellMonthTotalMainActionForm mainForm = new ReportSellMonthTotalMainActionForm();
		ReportSellMonthTotalDAO totalDAO = new ReportSellMonthTotalDAO();
		IPublicDAO dao = createPublicDAO();
		dao.createSession();
		
		// Each row holds the subject name at index 1 and a subject key at index 2; the order of
		// this list fixes the column order for both the header names and every month's dynList.
		List allProductSubjectList = totalDAO.getAllProductSubjectList(startMonth, endMonth, area, dao, timeType);
		
		List dynProductSubjectNameList = new ArrayList();
		for(int i = 0; i < allProductSubjectList.size(); i ++){
			Object []aTemp = (Object [])allProductSubjectList.get(i);
			dynProductSubjectNameList.add(aTemp[1]);
		}
		
		mainForm.setProductSubjectList(dynProductSubjectNameList);
		
		
		String areaName = ErpCommon.getAreaNameByAreaId(area, dao);
		// An area id with no name, including an empty id, falls back to the fixed all-areas label.
		if(areaName.equals("")) areaName = "所有地区";
		
		// A null area is stored as "" so the form never holds null for the area id.
		if(area != null && !area.equals("")) 
			mainForm.setAreaId(area);
		else mainForm.setAreaId("");
		
		mainForm.setArea(areaName);
		mainForm.setStartMonth(startMonth);
		mainForm.setEndMonth(endMonth);
		// Size grows with the number of subject columns, e.g. 4 subjects give (4 + 6) * 60 = 600.
		mainForm.setSize(String.valueOf((allProductSubjectList.size() + 6) * 60));
		
		ReportSellTotalDetailActionForm form = null;
		List formList = new ArrayList();
		// Each pass reports the current month first and only then tests it against endMonth, so
		// the month on which Tools.compareDate first returns true is still included.
		one:while(true){
			// Index 0 is the order count, index 1 the total and index 2 the actual total.
			Object [] temp = totalDAO.getOrderFormCount(startMonth, area, dao, timeType);
			
			if(temp != null){
				
				form = new ReportSellTotalDetailActionForm();
				form.setYearMonth(startMonth);
				
				int count = Integer.parseInt(temp[0].toString());
				// A null result or a zero count adds no row, so dataList can skip months and the
				// charts show only months with orders.
				if(count > 0){
					form.setAmount(String.valueOf(count));
					
					// A missing total counts as zero. The return total is total minus
					// actual total, e.g. 500 - 420 = 80.
					{
						BigDecimal total = temp[1] != null ? (BigDecimal)temp[1] : BigDecimal.ZERO;
						BigDecimal factTotal = temp[2] != null ? (BigDecimal)temp[2] : BigDecimal.ZERO;
						
						form.setSubTotal(total.toString());
						form.setSubFactTotal(factTotal.toString());
						form.setReturnTotal(total.subtract(factTotal).toString());
					}

					// Both amounts stay "0" when the DAO returns no row for that property code;
					// code "1" feeds the fixed amount and code "2" the active amount, and a later
					// row with the same code overwrites an earlier one.
					String fixedAmount = "0"; // 固定类
					String activeAmount = "0"; // 活动类		
					
					List productPropertyList = totalDAO.getProductPropertyList(startMonth, area, dao, timeType);	
					for(int i = 0; i < productPropertyList.size(); i ++){
						Object[] pTemp = (Object[])productPropertyList.get(i);
						if(pTemp[1].equals("1")) fixedAmount = pTemp[0].toString();
						else if(pTemp[1].equals("2")) activeAmount = pTemp[0].toString();
					}
			
					form.setFixedAmount(fixedAmount);
					form.setActiveAmount(activeAmount);
					
					
					// Per-month subject amounts are aligned to the full subject list by matching
					// the key at index 2: the first match supplies its amount at index 0, and an
					// unmatched subject gets "0", so dynList always has one entry per header
					// column.
					List productSubjectList = totalDAO.getProductSubjectList(startMonth, area, dao, timeType);
					List dynList = new ArrayList();
					for(int i = 0; i < allProductSubjectList.size(); i ++){
						boolean flag = false;
						Object []aTemp = (Object [])allProductSubjectList.get(i);
						k:for(int k = 0; k < productSubjectList.size(); k ++){
							Object []pTemp = (Object [])productSubjectList.get(k);
							if(pTemp[2].equals(aTemp[2])){
								flag = true;
								
								dynList.add(pTemp[0].toString());
								break k;
							}
						}
						
						if(!flag){
							dynList.add("0");
						}
					}
					
					form.setDynList(dynList);
					formList.add(form);
				};
			};
			
			
			if(Tools.compareDate(startMonth + "-1", endMonth + "-1"))
				break one;
			
			// Advancing here, after the end test, is what makes the loop stop on the end month
			// instead of moving past it.
			startMonth = moveMonth(startMonth); // 月份后移
		};

		dao.closeSession();
		mainForm.setDataList(formList);
		dao.closeSession();
		return mainForm;
	}
	
	/**
	 * Parses an unpadded "year-month" string and returns the next month in the same unpadded form;
	 * month 5 of year Y gives Y-6, and month 12 rolls to month 1 of year Y+1.
	 */
	private String moveMonth(String startMonth){
		String []temp = startMonth.split("-");
		
		int year = Integer.parseInt(temp[0]);
		int month = Integer.parseInt(temp[1]);
		
		if((month + 1) == 13){
			year ++;
			month = 1;
		}else{
			month ++;
		}
		
		return year + "-" + month;
	};

	/**
	 * Returns null, and toUpdate delegates here, so toUpdate also yields null.
	 */
	public Object getViewByKey(Object obj) throws FindDataException{
		return null;
	}
	
	public Object postAdd(Object obj) throws AddDataException{
		return null;
	}
	
	public void delByKey(Object obj) throws DeleteDataException, FindDataException{
		
	}
	
	public void postUpdate(Object obj) throws FindDataException, UpdateDataException, DeleteDataException, AddDataException{
		
	}
	
	public Object postFind(TransBean transBean)throws FindDataException, ClassNotFoundException{
		return null;
	}

	public Object toAdd(TransBean transBean) {
		// Returns a new empty WorkShopActionForm rather than a report form.
		return new WorkShopActionForm();
	}

	public Object toUpdate(Object obj) throws FindDataException {
		// 修改，则更新查询出的数据
		return getViewByKey(obj);
	}

	public Object toFind() throws FindDataException {
		return null;
	}
	
	public Object toPrint(Object o) throws FindDataException, Exception{
		return null;
	}
	
	public JFreeChart createBarChart(TransBean transBean) throws FindDataException{
		// statObject is required; it picks which measure is plotted, and a value matching none of
		// the five branches leaves the dataset empty and the title blank.
		String statObject = (String)transBean.getBussObj("statObject"); // 统计对象
		
		// The chart reruns the full monthly query using the same request parameters as the table.
		ReportSellMonthTotalMainActionForm bean = (ReportSellMonthTotalMainActionForm) getLstByKey(transBean);
		List<?> dataList = bean.getDataList();
		
		DefaultCategoryDataset dataset = new DefaultCategoryDataset();
		String title = "";
		ReportSellTotalDetailActionForm form = null;
		for (int i = 0; i < dataList.size(); i++) {
			form = (ReportSellTotalDetailActionForm) dataList.get(i);
			
			if(statObject.equals("amount")){ // 数量
				// The order count is parsed as an int, while the other measures are parsed as
				// BigDecimal because they can carry decimals.
				dataset.addValue( Integer.parseInt(form.getAmount()),"",form.getYearMonth());
				
				title = "牙模数量";
			}else if(statObject.equals("fixedAmount")){ // 固定类数量
				dataset.addValue( new BigDecimal(form.getFixedAmount()),"",form.getYearMonth());
				
				title = "固定类数量";
			}else if(statObject.equals("activeAmount")){ // 活动类数量
				dataset.addValue( new BigDecimal(form.getActiveAmount()),"",form.getYearMonth());
				
				title = "活动类数量";
			}else if(statObject.equals("subTotal")){ // 金额
				dataset.addValue( new BigDecimal(form.getSubTotal()),"",form.getYearMonth());
				
				title = "金额";
			}else if(statObject.equals("subFactTotal")){ // 实际金额
				dataset.addValue( new BigDecimal(form.getSubFactTotal()),"",form.getYearMonth());
				
				title = "实际金额";
			}
		};
		
		// The chart has no legend, tooltips or URLs, and there is a single series with an empty
		// key whose categories are the yearMonth strings.
		JFreeChart chart = ChartFactory.createBarChart3D(
				" " + title + "柱状统计图 ",
				" 月份 ", 
				" 数量 ", 
				dataset, 
				PlotOrientation.VERTICAL, 
				false, 
				false, 
				false);
		chart.setBackgroundPaint(Color.WHITE); // 设置背景色
		
		CategoryPlot plot = chart.getCategoryPlot();
		// A new renderer replaces the default one so that outline, spacing, labels and color can
		// be set before it is attached to the plot.
		BarRenderer3D renderer = new BarRenderer3D();

		// 设置柱的边框为黑色
		renderer.setBaseOutlinePaint(Color.BLACK);
		renderer.setItemMargin(0.1); // 设置柱子间隔
		
		// 显示每个柱的数值
		renderer.setItemLabelGenerator(new StandardCategoryItemLabelGenerator());
		renderer.setItemLabelsVisible(true);
		// Only series 0 is colored because the dataset holds just one series.
		renderer.setSeriesPaint(0, new Color(0x00FF00)); // 设置柱的颜色
				
		plot.setRenderer(renderer);
		
		// 设置透明度
		plot.setForegroundAlpha(0.8f);
		// 设置坐标轴的标题字体
		CategoryAxis categoryAxis = plot.getDomainAxis();
		categoryAxis.setLabelFont(new Font("宋体", Font.BOLD, 15));
		// 坐标轴标签旋转
		categoryAxis.setCategoryLabelPositions(CategoryLabelPositions.UP_45);

		// 数据轴的设置
		NumberAxis numberAxis = (NumberAxis) plot.getRangeAxis();
		numberAxis.setLabelFont(new Font("宋体", Font.BOLD, 15));
		return chart;
	}
	
	//生成折线曲线图
	public JFreeChart createTideChart(TransBean transBean) throws FindDataException,ParseException{
		String statObject = (String)transBean.getBussObj("statObject"); // 统计对象
		
		// As in the bar chart, the data comes from a fresh call to getLstByKey.
		ReportSellMonthTotalMainActionForm bean = (ReportSellMonthTotalMainActionForm) getLstByKey(transBean);
		List<?> dataList = bean.getDataList();
		String title = "";
		
		ReportSellTotalDetailActionForm form = null;
		// The series is keyed by Month periods; each month occurs at most once because getLstByKey
		// advances one month per pass, so add never sees a duplicate period.
		TimeSeries s1 = new TimeSeries("",org.jfree.data.time.Month.class);
		TimeSeriesDataItem aLine = null;
				
		for(int i=0; i< dataList.size(); i ++){  
			form = (ReportSellTotalDetailActionForm) dataList.get(i);
			
			// The unpadded "year-month" string is split back into numbers, and Month takes month
			// before year.
			String [] temp = form.getYearMonth().split("-");
			int year = Integer.parseInt(temp[0]);
			int month = Integer.parseInt(temp[1]);
			
			if(statObject.equals("amount")){ // 数量
				aLine = new TimeSeriesDataItem(new Month(month,year),new Double(form.getAmount()));
				s1.add(aLine);        
				
				title = "牙模数量";
			}else if(statObject.equals("fixedAmount")){ // 固定类数量
				aLine = new TimeSeriesDataItem(new Month(month,year),new BigDecimal(form.getFixedAmount()));
				s1.add(aLine); 
				
				title = "固定类数量";
			}else if(statObject.equals("activeAmount")){ // 活动类数量
				aLine = new TimeSeriesDataItem(new Month(month,year),new BigDecimal(form.getActiveAmount()));
				s1.add(aLine); 
				
				title = "活动类数量";
			}else if(statObject.equals("subTotal")){ // 金额
				aLine = new TimeSeriesDataItem(new Month(month,year),new BigDecimal(form.getSubTotal()));
				s1.add(aLine); 
				
				title = "金额";
			}else if(statObject.equals("subFactTotal")){ // 实际金额
				aLine = new TimeSeriesDataItem(new Month(month,year),new BigDecimal(form.getSubFactTotal()));
				s1.add(aLine); 
				
				title = "实际金额";
			}
		}; 
		
		TimeSeriesCollection dataset = new TimeSeriesCollection();
		dataset.addSeries(s1);
		
		// Unlike the bar chart, this chart turns tooltips on; the legend and URLs stay off.
		JFreeChart chart = ChartFactory.createTimeSeriesChart(
				" " + title + "折线统计图 ",
            "月份", 
            "数量", 
            dataset,           
            false, 
            true,
            false);
		
		chart.setBackgroundPaint(Color.white);
		
		XYPlot plot = chart.getXYPlot();
		plot.setBackgroundPaint(Color.white);
				
		plot.setDomainCrosshairVisible(true);
        plot.setRangeCrosshairVisible(true);
        
		XYItemRenderer r = plot.getRenderer();
		// Filled point shapes are set only when the plot's renderer is a StandardXYItemRenderer;
		// item labels below are set on whatever renderer the plot has.
		if (r instanceof StandardXYItemRenderer) {
			StandardXYItemRenderer rr = (StandardXYItemRenderer) r;
			rr.setShapesFilled(true);
		}
		

		r.setItemLabelsVisible(true);
		r.setItemLabelGenerator(new StandardXYItemLabelGenerator());
		
		
		DateAxis axis = (DateAxis) plot.getDomainAxis();
		// Tick labels on the time axis are shown as year and month only, which matches the monthly
		// data points.
		axis.setDateFormatOverride(new SimpleDateFormat("yyyy-MM"));
		
		axis.setLabelFont(new Font("宋体", Font.BOLD, 15));
		
		// 数据轴的设置
		NumberAxis numberAxis = (NumberAxis) plot.getRangeAxis();
		numberAxis.setLabelFont(new Font("宋体", Font.BOLD, 15));
		
		return chart;
	}
}
