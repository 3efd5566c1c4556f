/*
 * Builds the sales summary report for a date range. getMainData fills the form's default
 * current-month range and its lookup lists. getLstByKey walks the range day by day and adds one
 * detail row for each day that has orders. The two chart methods rerun getLstByKey and plot one
 * chosen column, either as a 3D bar chart or as a daily time-series line. Each query method opens
 * its own IPublicDAO session and closes it at the end, and the chart methods only reach the data
 * through getLstByKey. The remaining framework overrides return null, do nothing, or (toAdd)
 * return an empty WorkShopActionForm.
 */
package com.solravex.erp.report.sell.busi;

import com.solravex.erp.base.actionform.WorkShopActionForm;
import com.solravex.erp.crm.po.CrmClientInfo;
import com.solravex.erp.report.sell.actionform.ReportSellTotalDetailActionForm;
import com.solravex.erp.report.sell.actionform.ReportSellTotalMainActionForm;
import com.solravex.erp.report.sell.dao.ReportSellTotalDAO;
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

public class ReportSellTotalBusi extends BusiImpl {

	public ReportSellTotalBusi() {
		super();
	}

	/**
	 * Sets the form's default interval to the current year-month from Tools.getNowDate, with a
	 * range from day 1 to the last day createMaxDay gives for that month, and loads the interval
	 * and area dropdown lists through a session opened just for this call.
	 */
	public Object getMainData(TransBean transBean) throws FindDataException,
			ClueOnException {

		ReportSellTotalMainActionForm mainForm = new ReportSellTotalMainActionForm();
		IPublicDAO dao = createPublicDAO();
		dao.createSession(); 
		
		// Only the first two dash-separated parts of the current date are kept, so that date
		// string must begin with year and then month.
		String[] temp = Tools.getNowDate().split("-");
		String yearMonth = temp[0]+"-"+temp[1];
		mainForm.setInterval(yearMonth);
		mainForm.setStartTime(yearMonth+"-1");
		mainForm.setEndTime(yearMonth+"-"+Tools.createMaxDay(yearMonth));
		
		mainForm.setIntervalList(ErpCommon.getIntervalList(dao));
		mainForm.setAreaList(Common.getHtmlDataDict("area", dao));
		dao.closeSession();
		return mainForm;
	}

	/**
	 * Reads range, client, area and timeType from the TransBean and resolves the area. It fixes
	 * the product-subject columns for the whole range, then steps from startTime to endTime
	 * collecting one ReportSellTotalDetailActionForm per day with orders. The session opened here
	 * is closed in the finally block even when a query throws.
	 */
	@Override
	public Object getLstByKey(Object obj) throws FindDataException {
		
		TransBean transBean = (TransBean)obj;
		IPublicDAO dao = createPublicDAO();
		dao.createSession(); 
		
		ReportSellTotalMainActionForm mainForm = new ReportSellTotalMainActionForm();
		try {
		ReportSellTotalDAO totalDAO = new ReportSellTotalDAO();
		
		String startTime = (String)transBean.getBussObj("startTime");
		String endTime1 = (String)transBean.getBussObj("endTime");
		String clientId = (String)transBean.getBussObj("clientId");
		String timeType = (String)transBean.getBussObj("timeType");
		// An absent or empty timeType falls back to "0", which is then passed unchanged to every
		// ReportSellTotalDAO query.
		if(timeType == null || timeType.equals("")){
			timeType = "0";
		}
		String endTime = null;
		// An end value with only year and month (two parts) is widened to that month's last day,
		// so a month picked from the interval list covers the whole month; a full date is used as
		// given.
		int length = endTime1.split("-").length;
		if( length== 2){
			endTime = endTime1+"-"+Tools.createMaxDay(endTime1);
		}else{
			endTime = endTime1 ;
		}
		
		String area = (String)transBean.getBussObj("area");
		
		// A chosen client replaces any area from the request with the client's own area, so the
		// area filter and the displayed area name both follow the client.
		if(clientId != null && !clientId.equals("")){
			CrmClientInfo clientInfo = (CrmClientInfo)dao.findByKey(CrmClientInfo.class, clientId, false);
			area = clientInfo.getArea();
			
			mainForm.setClientName(ErpCommon.getClientNameByClientId(dao, clientId));
			mainForm.setClientId(clientId);
		}
		
		// In each row, index 1 is the subject name shown as a column header and index 2 is its
		// key, which later aligns each day's counts with these columns.
		List allProductSubjectList = totalDAO.getAllProductSubjectList(startTime, endTime, area, clientId, dao, timeType);
		List dynProductSubjectNameList = new ArrayList();
		for(int i = 0 ; i < allProductSubjectList.size() ; i++){
			Object[] aTemp = (Object[]) allProductSubjectList.get(i);
			dynProductSubjectNameList.add(aTemp[1]);
		}
		mainForm.setProductSubjectList(dynProductSubjectNameList);
		
		// When no area name is found, the label falls back to a fixed text, and areaId is
		// normalised to "" for a null or empty area.
		String areaName = ErpCommon.getAreaNameByAreaId(area, dao);
		if(areaName.equals("")){
			areaName="所有地区";
		}
		if (area!=null&&!area.equals("")) {
			mainForm.setAreaId(area);
		}else{
			mainForm.setAreaId("");
		}
		mainForm.setArea(areaName);
		
		mainForm.setStartTime(startTime);
		mainForm.setEndTime(endTime);
		
		// Width grows by 60 per subject column on a base of 490, so 3 subjects give 670.
		mainForm.setSize(String.valueOf(allProductSubjectList.size()*60+490));
		List<ReportSellTotalDetailActionForm> formList = new ArrayList<ReportSellTotalDetailActionForm>();
		String acceptTime = startTime;
		// Each day is processed before the end test, so the day for which compareDate returns true
		// is still included; moveDate with step 1 then gives the next acceptTime.
		while(true){
			// temp holds the order count at index 0, the total at 1 and the fact total at 2. A
			// null result or a count of 0 leaves that day out of dataList entirely, so the charts
			// get no point for it.
			Object[] temp = totalDAO.getOrderFormCount(acceptTime, area, clientId, dao, timeType);
			if(temp != null){
				
				ReportSellTotalDetailActionForm form = new ReportSellTotalDetailActionForm();
				form.setAcceptTime(acceptTime);
				int count = Integer.parseInt(temp[0].toString());
				if(count > 0){
					form.setAmount(String.valueOf(count));
					// A missing sum counts as zero; the return total is their difference,
					// e.g. 1200.00 - 1000.00 = 200.00.
					BigDecimal total = temp[1] != null ? (BigDecimal)temp[1] : BigDecimal.ZERO;
					BigDecimal factTotal = temp[2] != null ? (BigDecimal)temp[2] : BigDecimal.ZERO;
					form.setSubTotal(total.toString());
					form.setSubFactTotal(factTotal.toString());
					
					form.setReturnTotal(total.subtract(factTotal).toString());
					String fixedAmount = "0";
					String activeAmount = "0";
					List productPropertyList = totalDAO.getProductPropertyList(acceptTime, area, clientId, dao, timeType);
					// Index 1 selects the category ("1" fixed, "2" active) and index 0 gives its
					// amount. Other codes are ignored, a later row with the same code replaces an
					// earlier one, and a category with no row stays "0".
					for(int i = 0 ; i < productPropertyList.size() ; i++){
						Object[] pTemp = (Object[]) productPropertyList.get(i);
						if(pTemp[1].equals("1")){
							fixedAmount = pTemp[0].toString();
						}else if(pTemp[1].equals("2")){
							activeAmount = pTemp[0].toString();
						}
					}
					form.setFixedAmount(fixedAmount);
					form.setActiveAmount(activeAmount);
					List productSubjectList = totalDAO.getProductSubjectList(acceptTime, area, clientId, dao, timeType);
					List dynList = new ArrayList();
					// For each header subject, the inner loop takes the day's first row with the
					// same key, or "0" if none matches. dynList therefore has one entry per
					// header, in header order; headers A, B, C with only B sold give "0", B's
					// count, "0".
					for(int i = 0 ; i < allProductSubjectList.size() ; i++){
						boolean flag = false;
						Object[] aTemp = (Object[]) allProductSubjectList.get(i);
						for(int k = 0 ; k < productSubjectList.size() ; k++){
							Object[] pTemp = (Object[]) productSubjectList.get(k);
							if(pTemp[2].equals(aTemp[2])){
								flag=true;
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
			if(Tools.compareDate(acceptTime, endTime)){
				break;
			}
			acceptTime = Tools.moveDate(acceptTime, 1);
		}
		
		mainForm.setDataList(formList);
		
		} finally {
			dao.closeSession();
		}
		return mainForm;
	}

	/**
	 * 设置查询日期
	 */
	public String changeInterval(String interval) throws FindDataException {
		// Joins the month's first and last day with a colon; for an interval whose createMaxDay is
		// 30, the result is interval+"-1:"+interval+"-30".
		return interval+"-1"+":"+interval+"-"+Tools.createMaxDay(interval);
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

	public Object postFind(TransBean transBean) throws FindDataException, ClassNotFoundException {
		return null;
	}

	@Override
	public Object toAdd(TransBean transBean) {
		return new WorkShopActionForm();
	}

	@Override
	public Object toUpdate(Object obj) throws FindDataException {
		
		// Delegates to getViewByKey, which in this class returns null.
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
	 * 图形报表: 创建一表条状图
	 * @param transBean
	 */
	public JFreeChart createBarChart(TransBean transBean) throws FindDataException{
		// Rebuilds the report through getLstByKey with the same TransBean, so the chart covers
		// exactly the days that have orders; statObject picks which column becomes the bar height.
		String statObject = (String)transBean.getBussObj("statObject");
		ReportSellTotalMainActionForm bean = (ReportSellTotalMainActionForm)getLstByKey(transBean);
		List<?> dataList = bean.getDataList();
		DefaultCategoryDataset dataset = new DefaultCategoryDataset();
		String title = "";
		for(int i= 0 ; i < dataList.size() ; i++){
			
			ReportSellTotalDetailActionForm form = (ReportSellTotalDetailActionForm)dataList.get(i);
			// Each day adds one bar under the single unnamed series, with its date as the
			// category; an unrecognised statObject adds nothing and leaves the title empty.
			if(statObject.equals("amount") ){
				dataset.addValue(Integer.parseInt(form.getAmount()), "",form.getAcceptTime());
				title = "牙模数量";
			}else if(statObject.equals("fixedAmount") ){
				dataset.addValue(new BigDecimal(form.getFixedAmount()), "", form.getAcceptTime());
				title = "固定类数量";
			}else if(statObject.equals("activeAmount") ){
				dataset.addValue(new BigDecimal(form.getActiveAmount()), "", form.getAcceptTime());
				title = "活动类数量";
			}else if(statObject.equals("subTotal") ){
				dataset.addValue(new BigDecimal(form.getSubTotal() ), "", form.getAcceptTime());
				title = "金额";
			}else if(statObject.equals("subFactTotal") ){
				dataset.addValue(new BigDecimal(form.getSubFactTotal()), "", form.getAcceptTime());
				title = "实际金额";
			}
			
		}
				
		JFreeChart chart = ChartFactory.createBarChart3D(
				" "+title+"柱状统计图 ", // chart title
				" 日期 ", // domain axis label
				" 数量 ", // range axis label
				dataset, // data
				PlotOrientation.VERTICAL, // orientation
				false, // include legend
				false, // tooltips?
				false // URLs?
				);

		// 设置背景色为白色
		chart.setBackgroundPaint(Color.WHITE);
		// 获得图标中间部分，即绘图区
		CategoryPlot plot = chart.getCategoryPlot();
		// A new BarRenderer3D replaces the chart's renderer so that outline, margin, value labels
		// and bar colour are set before it is installed on the plot.
		BarRenderer3D renderer = new BarRenderer3D();

		renderer.setBaseOutlinePaint(Color.BLACK);
		renderer.setItemMargin(0.1);
		// 设置柱形图上的文字
		renderer
				.setItemLabelGenerator(new StandardCategoryItemLabelGenerator());
		renderer.setItemLabelsVisible(true);
		renderer.setSeriesPaint(0, new Color(0x00ff00));
		plot.setRenderer(renderer);

		// 设置透明度
		plot.setForegroundAlpha(0.8f);
		// 获得xy轴（横轴）
		CategoryAxis categoryAxis = plot.getDomainAxis();
		// 设置成宋体
		categoryAxis.setLabelFont(new Font("宋体", Font.BOLD, 15));
		// Date labels are tilted 45 degrees so that many days fit under the axis.
		categoryAxis.setCategoryLabelPositions(CategoryLabelPositions.UP_45);
		// 获得绘图区的Y轴(左边的纵轴)
		NumberAxis numberAxis = (NumberAxis) plot.getRangeAxis();
		// 同样设置成宋体
		numberAxis.setLabelFont(new Font("宋体", Font.BOLD, 15));

		return chart;
	}
	/**
	 * 图形报表: 创建折线图
	 * @param transBean
	 */
	public JFreeChart createTideChart(TransBean transBean) throws FindDataException, ParseException{
		// Uses the same data as createBarChart, but each day becomes a Day period in one
		// TimeSeries, so days without orders are absent and the line joins the neighbouring days.
		String statObject = (String)transBean.getBussObj("statObject");
		ReportSellTotalMainActionForm bean = (ReportSellTotalMainActionForm)getLstByKey(transBean);
		List<?> dataList = bean.getDataList();
		String title = "";
		TimeSeries s1 = new TimeSeries("", Day.class);
		for(int i= 0 ; i < dataList.size() ; i++){
			ReportSellTotalDetailActionForm form = (ReportSellTotalDetailActionForm)dataList.get(i);
			TimeSeriesDataItem aLine = null  ;
			if(statObject.equals("amount") ){
				 aLine = new TimeSeriesDataItem(new Day(Tools.stringToDate(form.getAcceptTime())),new Double(form.getAmount() ));
				s1.add(aLine);
				title = "牙模数量";
			}else if(statObject.equals("fixedAmount") ){
				 aLine = new TimeSeriesDataItem(new Day(Tools.stringToDate(form.getAcceptTime())), new BigDecimal(form.getFixedAmount() ));
				s1.add(aLine);
				title = "固定类数量";
			}else if(statObject.equals("activeAmount") ){
				 aLine = new TimeSeriesDataItem(new Day(Tools.stringToDate(form.getAcceptTime())), new BigDecimal(form.getActiveAmount() ));
				s1.add(aLine);
				title = "活动类数量";
			}else if(statObject.equals("subTotal") ){
				 aLine = new TimeSeriesDataItem(new Day(Tools.stringToDate(form.getAcceptTime())), new BigDecimal(form.getSubTotal() ));
				s1.add(aLine);
				title = "金额";
			}else if(statObject.equals("subFactTotal") ){
				 aLine = new TimeSeriesDataItem(new Day(Tools.stringToDate(form.getAcceptTime())), new BigDecimal(form.getSubFactTotal() ));
				s1.add(aLine);
				title = "实际金额";
			}
		}
		TimeSeriesCollection dataset = new TimeSeriesCollection();
		dataset.addSeries(s1);
		
				
		// The flags after the dataset turn the legend off, tooltips on and URLs off.
		JFreeChart chart = ChartFactory.createTimeSeriesChart(
				" "+title+"折线统计图 ",
                "日期",
                "数量",
                dataset,
                false,
                true,
                false
        );
 
        // 设置背景色為白色
        chart.setBackgroundPaint(Color.white);
 
        // 获取繪圖區對象
        XYPlot plot = chart.getXYPlot();
       
        // 设置繪圖區背景色
        plot.setBackgroundPaint(Color.white);
 
        plot.setDomainCrosshairVisible(true);
        plot.setRangeCrosshairVisible(true);
        
        XYItemRenderer renderer = plot.getRenderer();
        // Filled shapes are set only when the plot's renderer is a StandardXYItemRenderer, while
        // item labels are set on whatever renderer is there.
        if (renderer instanceof StandardXYItemRenderer) {
            StandardXYItemRenderer rr = (StandardXYItemRenderer) renderer;
            rr.setShapesFilled(true);
        }
        
        renderer.setItemLabelsVisible(true);
        renderer.setItemLabelGenerator(new StandardXYItemLabelGenerator());
		
        // A time-series chart's domain axis is a DateAxis, so the cast holds; the override prints
        // each tick as year-month-day.
        DateAxis axis = (DateAxis) plot.getDomainAxis();
        axis.setDateFormatOverride(new SimpleDateFormat("yyyy-MM-dd"));  
        axis.setLabelFont(new Font("宋体", Font.BOLD, 15));
        NumberAxis numberAxis = (NumberAxis) plot.getRangeAxis();
        numberAxis.setLabelFont(new Font("宋体", Font.BOLD, 15));
		return chart;
	}

}
