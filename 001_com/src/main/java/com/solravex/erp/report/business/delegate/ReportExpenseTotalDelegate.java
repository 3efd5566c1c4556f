/*
 * Serves expense total report requests by copying a start and end month (plus a statistic object
 * and an area for charts) from the HTTP request into the inherited transBean. It then passes that
 * bean to ReportExpenseTotalBusi. setDAO stores that business object in DAOLocal, and each query
 * and chart method casts DAOLocal back to it, so setDAO has to run before them. Results reach the
 * page through the "viewdata" and "maindata" request attributes, and the charts through the
 * "fileName" attribute naming a JPEG saved for the session.
 */
package com.solravex.erp.report.business.delegate;

import com.solravex.erp.report.business.busi.ReportExpenseTotalBusi;
import com.solravex.framework.PublicDelegate;

import java.io.IOException;
import java.text.ParseException;

import org.jfree.chart.ChartRenderingInfo;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.entity.StandardEntityCollection;
import org.jfree.chart.servlet.ServletUtilities;

/**
 * <p>
 * 类描述：报表代理类
 * <br>
 */
public class ReportExpenseTotalDelegate extends PublicDelegate {

    public ReportExpenseTotalDelegate() throws Exception {
        // Only runs the inherited constructor; DAOLocal is assigned in setDAO, not here.
        super();
    }

    /**
     * <p>
     * 方法描述：设定初始化的BLL
     * @throws Exception
     */
    protected void setDAO() throws Exception {
        // Any other type here would make the casts in doLst, doMain, doChartMain and both chart
        // methods fail.
        DAOLocal = new ReportExpenseTotalBusi();
    }

    /**
     * <p>
     * 方法描述：查询方法
     * @return
     * @throws com.solravex.exception.FindDataException
     * @throws com.solravex.exception.UpdateDataException
     * @throws com.solravex.exception.AddDataException
     * @throws com.solravex.exception.ClueOnException
     * @throws com.solravex.exception.DeleteDataException
     * @throws Exception
     */
    protected Object setDoLstData()
        throws com.solravex.exception.FindDataException,
        com.solravex.exception.UpdateDataException,
        com.solravex.exception.AddDataException,
        com.solravex.exception.ClueOnException,
        com.solravex.exception.DeleteDataException, Exception {
        String startMonth = request.getParameter("startMonth");
        String endMonth = request.getParameter("endMonth");
        // A month that is null or only whitespace, such as endMonth="  ", throws
        // NullPointerException before either value is stored. Accepted values keep their original
        // spacing.
        if(startMonth == null || startMonth.trim().equals("")||endMonth == null || endMonth.trim().equals(""))
    		throw new NullPointerException();
        transBean.setBussObj("startMonth", startMonth);
        transBean.setBussObj("endMonth", endMonth);
        return transBean;
    }
    
    /* (non-Javadoc)
     * @see com.solravex.framework.PublicDelegate#doLst(int)
     */
	public void doLst(int page) throws com.solravex.exception.FindDataException, com.solravex.exception.UpdateDataException, com.solravex.exception.AddDataException, com.solravex.exception.ClueOnException, com.solravex.exception.DeleteDataException, Exception {
		// The page number is ignored; setDoLstData runs first, so its month check decides whether
		// the query happens at all.
		Object temp=((ReportExpenseTotalBusi)this.DAOLocal).getLstByKey(this.setDoLstData());
	    this.request.setAttribute("viewdata",temp);
    }

    /*
     *  (non-Javadoc)
     * @see com.solravex.framework.PublicDelegate#doMain()
     */
    public void doMain() throws com.solravex.exception.FindDataException, com.solravex.exception.ClueOnException, com.solravex.exception.UpdateDataException, com.solravex.exception.AddDataException, com.solravex.exception.DeleteDataException, Exception {
    	// The inherited doMain runs first, and getMainData then reads the same transBean it may
    	// have updated.
    	super.doMain();
         this.request.setAttribute("maindata",((ReportExpenseTotalBusi)this.DAOLocal).getMainData(this.transBean));
    }
    
    public void doChartMain() throws com.solravex.exception.FindDataException, com.solravex.exception.ClueOnException, com.solravex.exception.UpdateDataException, com.solravex.exception.AddDataException, com.solravex.exception.DeleteDataException, Exception {
    	// Same steps as doMain, filling the same "maindata" attribute.
    	super.doMain();
        this.request.setAttribute("maindata",((ReportExpenseTotalBusi)this.DAOLocal).getMainData(this.transBean));
    }
    
    /**
     * <p>
     * 方法描述：生成柱状效果图
     * @throws IOException
     */
    public void createBarChart() throws IOException, com.solravex.exception.FindDataException, com.solravex.exception.ClueOnException {
    	String startMonth = request.getParameter("startMonth");//起始日期
        String endMonth = request.getParameter("endMonth");//结束日期
        // statObject and area are optional here: they go into transBean unchecked and may be null.
        String statObject = request.getParameter("statObject");
        String area = request.getParameter("area");
        // Both months must be present and non-blank, or NullPointerException stops the chart
        // before the business call.
        if(startMonth == null || startMonth.trim().equals("")||endMonth == null || endMonth.trim().equals(""))
    		throw new NullPointerException();
        transBean.setBussObj("startMonth", startMonth);
        transBean.setBussObj("endMonth", endMonth);
        transBean.setBussObj("statObject", statObject);
        transBean.setBussObj("area", area);
        JFreeChart chart = ((ReportExpenseTotalBusi)this.DAOLocal).createBarChart(transBean);
	    // The ChartRenderingInfo collects the chart's entity areas while the image is rendered.
	    ChartRenderingInfo info = new ChartRenderingInfo(new StandardEntityCollection());
		// ServletUtilities saves a 900 by 550 pixel JPEG into a temporary file bound to the user's
		// session and returns the file name that is published below.
		String fileName = ServletUtilities.saveChartAsJPEG(chart, 900, 550, info, request.getSession());
		request.setAttribute("fileName",fileName);
    }
    
    /**
     * <p>
     * 方法描述：生成趋势效果图
     * @throws IOException
     */
    public void createTideChart() throws com.solravex.exception.FindDataException, IOException, com.solravex.exception.ClueOnException, ParseException {
    	// Builds the same criteria as createBarChart but requests the trend chart, which can also
    	// raise ParseException.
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
        JFreeChart chart = ((ReportExpenseTotalBusi)this.DAOLocal).createTideChart(transBean);
	    ChartRenderingInfo info = new ChartRenderingInfo(new StandardEntityCollection());
		String fileName = ServletUtilities.saveChartAsJPEG(chart, 900, 550, info, request.getSession());
		request.setAttribute("fileName",fileName);
    }
}
