/*
 * Builds the stock purchase charts from per-provider amounts over a date range. getMainData seeds
 * the period selector with the current month. createPieChart and createBarChart both call
 * getChartData with the startTime and endTime carried in the TransBean, map each provider id to
 * its full name and draw the amounts with JFreeChart. Each chart method opens its own session on a
 * public DAO, keeps it open while names are resolved row by row, and closes it before styling the
 * chart. changeInterval turns a selected month into a start:end pair, and the remaining BusiImpl
 * overrides return null, do nothing, or return a new WorkShopActionForm.
 */
package com.solravex.erp.report.stock.busi;

import com.solravex.erp.base.actionform.WorkShopActionForm;
import com.solravex.erp.report.stock.actionform.ReportStockTotalMainActionForm;
import com.solravex.erp.report.stock.dao.ReportStockChartDAO;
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
import java.math.BigDecimal;
import java.util.List;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.labels.StandardCategoryItemLabelGenerator;
import org.jfree.chart.labels.StandardPieSectionLabelGenerator;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.PiePlot3D;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.renderer.category.BarRenderer3D;
import org.jfree.data.category.DefaultCategoryDataset;
import org.jfree.data.general.DefaultPieDataset;

public class ReportStockChartBusi extends BusiImpl{

	/**
	 * The session is opened only to load the interval list from ErpCommon. The range runs from day
	 * 1 of the current month to the day number that Tools.createMaxDay gives for that month.
	 */
	public Object getMainData(TransBean transBean) throws FindDataException,
			ClueOnException {
		//初始化各类型采购统计数据
		ReportStockChartDAO dao = new ReportStockChartDAO();
		ReportStockTotalMainActionForm mainForm = new ReportStockTotalMainActionForm();
		IPublicDAO publicDAO=this.createPublicDAO();
		publicDAO.createSession();
		//初始化时间选择框
		String[] temp=Tools.getNowDate().split("-");
		String yearMonth =temp[0]+"-"+temp[1];//当前年月
		mainForm.setInterval(yearMonth);
		mainForm.setStartTime(yearMonth+"-1");
		mainForm.setEndTime(yearMonth+"-"+Tools.createMaxDay(yearMonth));
		mainForm.setIntervalList(ErpCommon.getIntervalList(publicDAO));
		publicDAO.closeSession();
		return mainForm;
	}

	@Override
	public Object getLstByKey(Object obj) throws FindDataException {
		return null;
	}	
	
	/**
	 * Builds "<interval>-1:<interval>-<day from Tools.createMaxDay>". An input of the form Y-M
	 * gives Y-M-1:Y-M-N, with the colon separating start and end.
	 */
	public String changeInterval(String interval) throws FindDataException{
		return 	interval+"-"+"1"+":"+interval+"-"+Tools.createMaxDay(interval);
	}
	
	/**
	 * 生成饼状图
	 * */
	public org.jfree.chart.JFreeChart createPieChart(TransBean transBean) throws FindDataException{
		// The session must stay open through the loop, because each provider name is looked up
		// through this same DAO.
		IPublicDAO dao=this.createPublicDAO();
		dao.createSession();
		List<?> chartData=getChartData(dao, transBean);
		DefaultPieDataset pieDataset = new DefaultPieDataset();
		
		//遍历实体转换成饼状图
		for(int i=0;i<chartData.size();i++){
			Object[] temp=(Object[])chartData.get(i);
			// Each amount is rounded half-down to two places, so 12.345 becomes 12.34 and 12.346
			// becomes 12.35. DefaultPieDataset keys entries by the full name, so two provider ids
			// that share a full name leave only the later amount.
			pieDataset.setValue(ErpCommon.getProviderFullNameByProviderId(dao, (String) temp[0]), ((BigDecimal)temp[1]).setScale(2,BigDecimal.ROUND_HALF_DOWN).doubleValue());
		}
		dao.closeSession();
		PiePlot3D plot = new PiePlot3D(pieDataset);
		JFreeChart chart = new JFreeChart("",JFreeChart.DEFAULT_TITLE_FONT, plot, true);
		chart.setBackgroundPaint(Color.white);
		chart.setTitle(" 采购统计图表 ");
		// {0} is the provider name, {1} the amount and {2} that section's percentage of the whole
		// pie.
		plot.setLabelGenerator(new StandardPieSectionLabelGenerator("{0}：{1} 占 {2}"));//定义标签文本样式
		plot.setForegroundAlpha(0.8f);
		return chart;
	}
	
	/**
	 * 生成柱形图
	 * */
	public JFreeChart createBarChart(TransBean transBean) throws FindDataException{
        // 创建一个数据集合
		IPublicDAO dao=this.createPublicDAO();
		// As in the pie chart, the session stays open until every provider name has been resolved.
		dao.createSession();
		List<?> chartData=getChartData(dao, transBean);
        DefaultCategoryDataset dataset = new DefaultCategoryDataset();
        
        //遍历转换为柱状图
        for(int i=0;i<chartData.size();i++)
        {
        	Object[] temp=(Object[])chartData.get(i);
        	// Every value goes into one series with the empty key, and providers become the
        	// categories. A repeated full name replaces the earlier bar's value instead of adding
        	// a second bar.
        	dataset.addValue(((BigDecimal)temp[1]).setScale(2,BigDecimal.ROUND_HALF_DOWN).doubleValue(), "" , ErpCommon.getProviderFullNameByProviderId(dao, (String) temp[0]));
        }
        dao.closeSession();
     
        //创建柱状图
		JFreeChart chart = ChartFactory.createBarChart3D(
				 " 采购统计图表 ",//标题
				 " 供应商名称 ",//x轴
				 " 金额 ",//y轴
				 dataset,//数据
				 PlotOrientation.VERTICAL,
				 false,
				 false,
	        	 false);
		chart.setBackgroundPaint(Color.WHITE);//背景

		// 获得 Plot 对象
		CategoryPlot plot = chart.getCategoryPlot();
		
		//柱状图的显示的属性
		BarRenderer3D renderer = new BarRenderer3D();
		renderer.setBaseOutlinePaint(Color.BLACK);
        // 设置每列的间距
		renderer.setItemMargin(0.1);
        // 设置每列柱状上数字的样式
		renderer.setItemLabelGenerator(new StandardCategoryItemLabelGenerator());
        
		//设置柱的样式  
         renderer.setItemLabelsVisible(true);  
         // Series 0 is the only series in the dataset, so this paint applies to every bar.
         renderer.setSeriesPaint(0, new Color(0x0000FF00)); 
         
 		 plot.setRenderer(renderer);

        //设置柱透明度    
     	plot.setForegroundAlpha(0.8f); 
         return chart;
	}
	
	/**
	 * 获取数据	
	 * */
	private List<?> getChartData(IPublicDAO dao,TransBean transBean) throws FindDataException{
		// 查询数据
		String startTime=(String)transBean.getBussObj("startTime");
		String endTime=(String)transBean.getBussObj("endTime");
		ReportStockChartDAO daoo = new ReportStockChartDAO();
		return daoo.getChartData(startTime, endTime,dao);
	}

	@Override
	public Object getViewByKey(Object obj) throws FindDataException {
		return null;
	}

	@Override
	public void delByKey(Object obj) throws DeleteDataException,
			FindDataException {

	}

	@Override
	public Object postAdd(Object obj) throws AddDataException {
		return null;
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
		// This delegates to getViewByKey, which returns null in this class.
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

}
