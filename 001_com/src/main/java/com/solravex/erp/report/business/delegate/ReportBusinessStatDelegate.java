/*
 * Serves statistics report requests by reading a start and end month (and, for charts, a statistic
 * object and an area) from the HTTP request and storing them in the inherited transBean. It then
 * hands that bean to ReportBusinessStatBusi. setDAO puts that business object in DAOLocal, and
 * every query and chart method casts DAOLocal to it, so setDAO must have run before any of them.
 * List and main results go back as the "viewdata" and "maindata" request attributes. The chart
 * methods render a JFreeChart to a session-bound JPEG and publish its file name as "fileName".
 */
package com.solravex.erp.report.business.delegate;

import com.solravex.erp.report.business.busi.ReportBusinessStatBusi;
import com.solravex.framework.PublicDelegate;

import java.io.IOException;
import java.text.ParseException;

import org.jfree.chart.ChartRenderingInfo;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.entity.StandardEntityCollection;
import org.jfree.chart.servlet.ServletUtilities;

/**
 * <p>
 * 类描述：统计报表代理实现类
 * <br> 
 */
public class ReportBusinessStatDelegate extends PublicDelegate {

    public  ReportBusinessStatDelegate() throws Exception{}

    protected void setDAO () throws Exception {
        // Every cast in this class expects this exact type; assigning any other business object
        // here would make those casts throw ClassCastException.
        this.DAOLocal=new ReportBusinessStatBusi();
    }//end setDAO

    protected Object setDoLstData() throws com.solravex.exception.FindDataException, com.solravex.exception.UpdateDataException, com.solravex.exception.AddDataException, com.solravex.exception.ClueOnException, com.solravex.exception.DeleteDataException, Exception{
        String startMonth = request.getParameter("startMonth");
        String endMonth = request.getParameter("endMonth");
        // Both months are required: a null or whitespace-only value for either one (for example
        // startMonth=" ") throws NullPointerException before transBean is changed. Values that
        // pass are stored untrimmed.
        if(startMonth == null || startMonth.trim().equals("")||endMonth == null || endMonth.trim().equals(""))
    		throw new NullPointerException();
        transBean.setBussObj("startMonth", startMonth);
        transBean.setBussObj("endMonth", endMonth);
        return transBean;
    }
    
    /**
     * The page argument is not passed on; the business layer gets only the transBean returned by
     * setDoLstData, so a missing month surfaces here as NullPointerException.
     */
    public void doLst(int page) throws com.solravex.exception.FindDataException, com.solravex.exception.UpdateDataException, com.solravex.exception.AddDataException, com.solravex.exception.ClueOnException, com.solravex.exception.DeleteDataException, Exception {
    	//生成查询对象
        Object temp=((ReportBusinessStatBusi)this.DAOLocal).getLstByKey(this.setDoLstData());
        //查找到的查询结果要写入ServletRequest
        this.request.setAttribute("viewdata",temp);
    }

    public void doMain() throws com.solravex.exception.FindDataException, com.solravex.exception.ClueOnException, com.solravex.exception.UpdateDataException, com.solravex.exception.AddDataException, com.solravex.exception.DeleteDataException, Exception {
    	// The inherited doMain runs before getMainData reads transBean, so anything it puts into
    	// the bean is already there for the query.
    	super.doMain();
        this.request.setAttribute("maindata",((ReportBusinessStatBusi)this.DAOLocal).getMainData(this.transBean));
    }
    
    /**
     * Performs the same steps as doMain and fills the same "maindata" attribute.
     */
    public void doChartMain() throws com.solravex.exception.FindDataException, com.solravex.exception.ClueOnException, com.solravex.exception.UpdateDataException, com.solravex.exception.AddDataException, com.solravex.exception.DeleteDataException, Exception {
    	super.doMain();
        this.request.setAttribute("maindata",((ReportBusinessStatBusi)this.DAOLocal).getMainData(this.transBean));
    }
    
    /**
     * <p>
     * 方法描述：生成柱状效果图
     * @throws IOException
     */
    public void createBarChart() throws IOException, com.solravex.exception.FindDataException, com.solravex.exception.ClueOnException {
    	String startMonth = request.getParameter("startMonth");//起始日期
        String endMonth = request.getParameter("endMonth");//结束日期
        // statObject and area are stored without any check, so the business layer may receive null
        // for either.
        String statObject = request.getParameter("statObject");
        String area = request.getParameter("area");
        // The same month rule as setDoLstData applies, so the chart is never built without a
        // range.
        if(startMonth == null || startMonth.trim().equals("")||endMonth == null || endMonth.trim().equals(""))
    		throw new NullPointerException();
        transBean.setBussObj("startMonth", startMonth);
        transBean.setBussObj("endMonth", endMonth);
        transBean.setBussObj("statObject", statObject);
        transBean.setBussObj("area", area);
        JFreeChart chart = ((ReportBusinessStatBusi)this.DAOLocal).createBarChart(transBean);
	    // A StandardEntityCollection inside the ChartRenderingInfo records the areas of the chart
	    // items while the image is drawn.
	    ChartRenderingInfo info = new ChartRenderingInfo(new StandardEntityCollection());
		// JFreeChart's ServletUtilities writes the chart as a 900 by 550 pixel JPEG to a temporary
		// file tied to this session and returns the generated file name.
		String fileName = ServletUtilities.saveChartAsJPEG(chart, 900, 550, info, request.getSession());
		request.setAttribute("fileName",fileName);
    }
    
    /**
     * <p>
     * 方法描述：生成趋势效果图
     * @throws IOException
     * @throws java.text.ParseException
     */
    public void createTideChart() throws com.solravex.exception.FindDataException, IOException, com.solravex.exception.ClueOnException, ParseException {
    	// Gathers input exactly like createBarChart but asks for the trend chart, whose creation
    	// can also raise ParseException.
    	String startMonth = request.getParameter("startMonth");//起始日期
        String endMonth = request.getParameter("endMonth");//结束日期
        String statObject = request.getParameter("statObject");
        String area = request.getParameter("area");
        if(startMonth == null || startMonth.trim().equals("")||endMonth == null || endMonth.trim().equals(""))
    		throw new NullPointerException();
        transBean.setBussObj("startMonth", startMonth);
        transBean.setBussObj("endMonth", endMonth);
        transBean.setBussObj("statObject", statObject);
        transBean.setBussObj("area", area);
        JFreeChart chart = ((ReportBusinessStatBusi)this.DAOLocal).createTideChart(transBean);
	    ChartRenderingInfo info = new ChartRenderingInfo(new StandardEntityCollection());
		String fileName = ServletUtilities.saveChartAsJPEG(chart, 900, 550, info, request.getSession());
		this.request.setAttribute("fileName",fileName);
    }
}//end class
