package com.solravex.erp.report.sell.dao;

import com.solravex.framework.PublicDAO;

/**
 * 区域销售图表的数据访问对象
 * 
 */
public class ReportSellAreaChartDAO extends PublicDAO {
}
