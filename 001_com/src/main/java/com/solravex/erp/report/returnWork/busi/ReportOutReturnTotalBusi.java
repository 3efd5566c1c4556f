/*
 * Builds month-by-month return-order statistics for one area over a month range and draws them as
 * a bar chart or a time-series line chart. getLstByKey walks the range one month at a time, asks
 * ReportOutReturnTotalDAO for the month's count, its split by product property and its counts per
 * product series, and keeps one detail form for each month whose count is positive. createBarChart
 * and createTideChart each rerun getLstByKey with the same TransBean and plot the single field
 * named by statObject. getMainData only fills the defaults for the query screen. Each method that
 * opens a public DAO session closes it in a finally block.
 */
package com.solravex.erp.report.returnWork.busi;

import com.solravex.erp.base.actionform.WorkShopActionForm;
import com.solravex.erp.report.returnWork.dao.ReportOutReturnTotalDAO;
import com.solravex.erp.report.sell.actionform.ReportSellMonthTotalMainActionForm;
import com.solravex.erp.report.sell.actionform.ReportSellTotalDetailActionForm;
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
import org.jfree.data.time.TimeSeries;
import org.jfree.data.time.TimeSeriesCollection;
import org.jfree.data.time.TimeSeriesDataItem;

public class ReportOutReturnTotalBusi extends BusiImpl{

	/**
	 * Returns the query screen's defaults: a range from month 1 of the current year to the current
	 * month, plus the selectable intervals and areas read through the open session.
	 */
	public Object getMainData(TransBean transBean) throws FindDataException, ClueOnException {
		ReportSellMonthTotalMainActionForm mainForm = new ReportSellMonthTotalMainActionForm();
		IPublicDAO dao = createPublicDAO();
		dao.createSession();
		try{
		// Relies on Tools.getNowDate returning a hyphen-separated year-month-day string. The start
		// month is built unpadded as "year-1", while the end month keeps the month text exactly as
		// the date gave it.
		String[] temp = Tools.getNowDate().split("-");
	    String yearMonth = temp[0]+"-"+temp[1];
	    mainForm.setStartMonth(temp[0]+"-1");
	    mainForm.setEndMonth(yearMonth);
	    mainForm.setMonthList(ErpCommon.getIntervalList(dao));
	    mainForm.setAreaList(Common.getHtmlDataDict("area", dao));
		} finally {
	    dao.closeSession();
		}
		return mainForm;
	}

	@SuppressWarnings("unchecked")
	public Object getLstByKey(Object obj) throws FindDataException {
		//-------【接受数据】---------
			TransBean transBean = (TransBean) obj;
			String startMonth = (String)transBean.getBussObj("startMonth");//开始-年月
			String endMonth = (String)transBean.getBussObj("endMonth");//结束-年月
			String area = (String)transBean.getBussObj("area");//地区Id
			
		//---------【声明变量】-----------------
			ReportSellMonthTotalMainActionForm mainForm = new ReportSellMonthTotalMainActionForm();
			ReportOutReturnTotalDAO totalDAO = new ReportOutReturnTotalDAO();
			IPublicDAO dao = createPublicDAO();
			dao.createSession();
			try{
			
		//--------【查找地区下所有的产品系列】-----------------
			List allProductSubjectList = totalDAO.getAllProductSubjectList(startMonth,endMonth,area, dao);
			List dynProductSubjectNameList = new ArrayList();
			for(int i=0;i<allProductSubjectList.size();i++){
				Object[] aTemp = (Object[])allProductSubjectList.get(i);
				dynProductSubjectNameList.add(aTemp[1]);
			}
			mainForm.setProductSubjectList(dynProductSubjectNameList);
		
		//-------------【获取地区名称】--------------------------------------------
			String areaName =  ErpCommon.getAreaNameByAreaId(area, dao);//如果获取为空，代表所有的地区
			if(areaName.equals("")){
				areaName = "所有地区";
			}
			mainForm.setArea(areaName);
			mainForm.setAreaId(area);
			mainForm.setStartMonth(startMonth);
			mainForm.setEndMonth(endMonth);	
			int size = allProductSubjectList.size();
			// Stored as text: (number of series + 6) * 60, so 4 series give "600".
			mainForm.setSize(String.valueOf((size+6)*60));
	//-----------【逐月获取返工单统计】---------------------
			List<ReportSellTotalDetailActionForm> formList = new ArrayList();
			// The range is inclusive and the body runs at least once. The loop stops when
			// Tools.compareDate returns true for the current and end months, each with "-1"
			// appended as a day; otherwise moveMonth advances one month.
			while(true){
				// Months with a null or zero count produce no form, so both charts skip those
				// months instead of plotting a zero.
				Object temp = totalDAO.getReturnFormCount(startMonth,area, dao);
				if(temp!=null){
					ReportSellTotalDetailActionForm form = new ReportSellTotalDetailActionForm();
					form.setYearMonth(startMonth);
					int count = Integer.parseInt(temp.toString());//数量
					if(count>0){	
						form.setAmount(String.valueOf(count));
						
	//							---【固定类 活动类】----
									String fixedAmount = "0";
									String activeAmount = "0";
									// Rows are [count, property code]. Code "1" feeds the fixed
									// amount and "2" the active amount, and any other code is
									// ignored. A missing code leaves "0", and if a code appears
									// twice the later row wins.
									List productPropertyList = totalDAO.getProductPropertyList(startMonth,area, dao);
									for(int i =0;i<productPropertyList.size();i++){
										Object[] pTemp = (Object[])productPropertyList.get(i);
										if(pTemp[1].equals("1")){
											fixedAmount = pTemp[0].toString();
										}else if(pTemp[1].equals("2")){
											activeAmount = pTemp[0].toString();
										}
									}
									form.setFixedAmount(fixedAmount);
									form.setActiveAmount(activeAmount);
	//							---【动态新建的产品系列】----
											
									List productSubjectList = totalDAO.getProductSubjectList(startMonth,area, dao);
									List dynList = new ArrayList();
									
									// Aligns this month's series counts to the full series list by
									// the key at index 2, writing "0" for absent series. The
									// result therefore always matches the header in length and
									// order. Example: with all series A, B, C and only C present
									// with 5, dynList is ["0","0","5"].
									for(int i=0;i<allProductSubjectList.size();i++){
										boolean flag = false;
										Object[] aTemp = (Object[])allProductSubjectList.get(i);								
										for(int k=0;k<productSubjectList.size();k++){
											Object[] pTemp = (Object[])productSubjectList.get(k);
											if(pTemp[2].equals(aTemp[2])){
												flag = true;
												dynList.add(pTemp[0].toString());
												break;
											}
										}										
										if(!flag){
											dynList.add("0");
										}										
									}	
									form.setDynList(dynList);
									formList.add(form);
					
					}
				}
				if(Tools.compareDate(startMonth+"-1", endMonth+"-1")){
					break;
				}else{
					startMonth = moveMonth(startMonth);
				}
			}
			
				mainForm.setDataList(formList);	
				return mainForm;
			} finally {
				dao.closeSession();
			}
			
		}

		/**
		 * Advances a "year-month" string by one month and returns it unpadded. Month 12 rolls over
		 * to month 1 of the next year, and "…-09" becomes "…-10". Integer.parseInt accepts both
		 * padded and unpadded months, so the loop can mix the two forms.
		 */
		private String moveMonth(String startMonth){
			String[] temp = startMonth.split("-");
			int year = Integer.parseInt(temp[0]);
			int month = Integer.parseInt(temp[1]);
			if((month+1) == 13){
				year++;
				month = 1;
			}else{
				month++;
			}
			return year+"-"+month;
		}
	/**
	 * Returns null; this report builds no single-record view.
	 */
	public Object getViewByKey(Object obj) throws FindDataException {

		return null;
	}

	public Object postAdd(Object obj) throws AddDataException {
		
		return null;
	}

	public void delByKey(Object obj) throws DeleteDataException,
			FindDataException {
	
		
	}

	public void postUpdate(Object obj) throws FindDataException,UpdateDataException, DeleteDataException, AddDataException {
		
		
	}

	public Object postFind(TransBean transBean) throws FindDataException,
			ClassNotFoundException {
		
		return null;
	}

	/**
	 * Returns a new, empty WorkShopActionForm.
	 */
	public Object toAdd(TransBean transBean) {
 
		return new WorkShopActionForm();
	}

	/**
	 * Delegates to getViewByKey, so this also yields null.
	 */
	public Object toUpdate(Object obj) throws FindDataException {
		
		return getViewByKey(obj);
	}

	public Object toFind() throws FindDataException {
		
		return null;
	}

	public Object toPrint(Object object) throws FindDataException, Exception {
		
		return null;
	}

	@SuppressWarnings("unchecked")
	public JFreeChart createBarChart(TransBean transBean)
			throws FindDataException {
		 //----------【接受数据】-------------------
		String statObject = (String)transBean.getBussObj("statObject");//统计对象
		// Reruns the full month-by-month query, so each chart request costs another pass over the
		// DAO with its own session.
		ReportSellMonthTotalMainActionForm bean = (ReportSellMonthTotalMainActionForm) this.getLstByKey(transBean);
		List<?> dataList = bean.getDataList();
		DefaultCategoryDataset dataset = new DefaultCategoryDataset();
		String title = "";
		for(int i=0;i<dataList.size();i++){
			ReportSellTotalDetailActionForm form = (ReportSellTotalDetailActionForm)dataList.get(i);
			// statObject selects which field is plotted. An unrecognised value leaves the dataset
			// empty and the title blank. Every value goes into one series keyed "" with the
			// year-month as its category; amount is parsed as an int and the other fields as
			// BigDecimal.
			if(statObject.equals("amount")){
				dataset.addValue(Integer.parseInt(form.getAmount()), "", form.getYearMonth());
				title = "牙模数量";
			}else if(statObject.equals("fixedAmount")){
				dataset.addValue(new BigDecimal(form.getFixedAmount()), "", form.getYearMonth());
				title = "固定类数量";						
			}else if(statObject.equals("activeAmount")){
				dataset.addValue(new BigDecimal(form.getActiveAmount()), "", form.getYearMonth());
				title = "活动类数量";
			}else if(statObject.equals("subTotal")){
				dataset.addValue(new BigDecimal(form.getSubTotal()), "", form.getYearMonth());
				title = "金额";
			}else if(statObject.equals("subFactTotal")){
				dataset.addValue(new BigDecimal(form.getSubFactTotal()), "", form.getYearMonth());
				title = "实际金额";
			}						
		}
		
		JFreeChart chart = ChartFactory.createBarChart3D(							//创建图表对象
				new StringBuilder(" ").append(title).append("柱状统计图 ").toString(),//----修改标题---
				" 月份 ", 															//----修改X标签----	
				" 数量 ", 															//----修改Y标签----	
				dataset,															//----入数据集----	
				PlotOrientation.VERTICAL,											//----设置直方图的方向----
				false, 																//----是否展示图例
				false, 																//----是否使用工具提示
				false);																//----是否使用URL
									
		chart.setBackgroundPaint(Color.WHITE);
		CategoryPlot plot = chart.getCategoryPlot();// 获得 Plot 对象
		BarRenderer3D renderer = new BarRenderer3D();// 创建 BarRenderer（可柱状图的 Renderer 类） ，设置边框颜色
		renderer.setBaseOutlinePaint(Color.BLACK);
		// 设置柱状平面图的前两个柱之间的间距
		renderer.setItemMargin(0.1);
		// 设置 Renderer 图形标注的 CategoryItemLabelGenerator 对象，使用 Standard CategoryItemLabelGenerator 类
		renderer.setItemLabelGenerator(new StandardCategoryItemLabelGenerator());
		// 设置是否显示数据项的值，本例设置显示数据项的标注
		renderer.setItemLabelsVisible(true);
		// The first series is painted with RGB 0x00FF00, which is pure green.
		renderer.setSeriesPaint(0, new Color(0xFF00));
		// 将 Renderer 设置为 Plot 使用的 Renderer
		plot.setRenderer(renderer);
		// 设置前景透明度
		plot.setForegroundAlpha(0.8f);

		// 访问 Plot 中的 CategoryAxis ，即横坐标
		// 设置坐标轴显示项目的旋转 45度，
		CategoryAxis categoryAxis = plot.getDomainAxis();
		categoryAxis.setLabelFont(new java.awt.Font("宋体", java.awt.Font.BOLD, 15));
		categoryAxis.setCategoryLabelPositions(CategoryLabelPositions.UP_45);
		// 访问 Plot 中的 NumberAxis ，即纵坐标，同前面的做法
		NumberAxis numberAxis = (NumberAxis)plot.getRangeAxis();
		numberAxis.setLabelFont(new java.awt.Font("宋体", java.awt.Font.BOLD, 15));
		return chart;
	}

	@SuppressWarnings("unchecked")
	public JFreeChart createTideChart(TransBean transBean)
			throws FindDataException, ParseException {
		 //----------【接受数据】-------------------
			String statObject = (String)transBean.getBussObj("statObject");//统计对象
			ReportSellMonthTotalMainActionForm bean = (ReportSellMonthTotalMainActionForm) this.getLstByKey(transBean);
			List<?> dataList = bean.getDataList();
	
			String title = "";
			// Uses a Month period, so each data item must fall on a distinct month. The main loop
			// moves forward one month per step, so it never yields the same year-month twice.
			TimeSeries s1 = new TimeSeries("", org.jfree.data.time.Month.class);		
			for(int i=0;i<dataList.size();i++){			
				ReportSellTotalDetailActionForm form = (ReportSellTotalDetailActionForm)dataList.get(i);
				// Splits "year-month" back into numbers for org.jfree.data.time.Month, which takes
				// the month first and the year second.
				String[] temp = form.getYearMonth().split("-");
				int year = Integer.parseInt(temp[0]);
				int month = Integer.parseInt(temp[1]);
				if(statObject.equals("amount")){
					// The amount is parsed with new Double, while the other fields are parsed as
					// BigDecimal, as in the bar chart.
					TimeSeriesDataItem aLine = new TimeSeriesDataItem(new org.jfree.data.time.Month(month, year), new Double(form.getAmount()));
					s1.add(aLine);	
					title = "牙模数量";						
				}else if(statObject.equals("fixedAmount")){
						TimeSeriesDataItem aLine = new TimeSeriesDataItem(new org.jfree.data.time.Month(month, year), new BigDecimal(form.getFixedAmount()));
						s1.add(aLine);	
						title = "固定类数量";
				} else if(statObject.equals("activeAmount")){
						TimeSeriesDataItem aLine = new TimeSeriesDataItem(new org.jfree.data.time.Month(month, year), new BigDecimal(form.getActiveAmount()));
						s1.add(aLine);	
						title = "活动类数量";
				}else if(statObject.equals("subTotal")){
						TimeSeriesDataItem aLine = new TimeSeriesDataItem(new org.jfree.data.time.Month(month, year), new BigDecimal(form.getSubTotal()));
						s1.add(aLine);	
						title = "金额";
				}else if(statObject.equals("subFactTotal")){
						TimeSeriesDataItem aLine = new TimeSeriesDataItem(new org.jfree.data.time.Month(month, year), new BigDecimal(form.getSubFactTotal()));
						s1.add(aLine);
						title = "实际金额";
				}	
			}
			
			TimeSeriesCollection dataset = new TimeSeriesCollection();
			dataset.addSeries(s1);
			JFreeChart chart = ChartFactory.createTimeSeriesChart(				//创建图表
					new StringBuilder(" ").append(title).append("折线统计图 ").toString(),//修改标题
					"月份",																//修改X标签														
					"数量",																//修改坐标标签													
					dataset, 															//数据集														
					false, 																//是否显示图例													
					true,																//是否生成工具提示 													
					false);																//是否生成URL链接												
					
			chart.setBackgroundPaint(Color.white);
			XYPlot plot = chart.getXYPlot();

			plot.setBackgroundPaint(Color.white);
			plot.setDomainCrosshairVisible(true);
			plot.setRangeCrosshairVisible(true);
			XYItemRenderer renderer = plot.getRenderer();
			// The extra shape setting is applied only when the default renderer is a
			// StandardXYItemRenderer; item labels are turned on for any renderer.
			if (renderer instanceof StandardXYItemRenderer) {
				StandardXYItemRenderer rr = (StandardXYItemRenderer) renderer;
				rr.setShapesFilled(true);

			}
			renderer.setItemLabelsVisible(true);
			renderer.setItemLabelGenerator(new StandardXYItemLabelGenerator());
			// The cast holds because createTimeSeriesChart builds a DateAxis for the domain. The
			// format override labels the ticks as year-month.
			DateAxis axis = (DateAxis) plot.getDomainAxis();
			axis.setDateFormatOverride(new SimpleDateFormat("yyyy-MM"));
			axis.setLabelFont(new java.awt.Font("宋体", java.awt.Font.BOLD, 15));
			NumberAxis numberAxis = (NumberAxis)plot.getRangeAxis();
			numberAxis.setLabelFont(new java.awt.Font("宋体", java.awt.Font.BOLD, 15));
			return chart;
		}

}
