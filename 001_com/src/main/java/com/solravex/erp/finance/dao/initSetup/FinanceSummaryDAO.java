/*
 * Pages through the common summary entries (FinanceSummary rows) with no filter, ordered either by
 * summary text or by a field and direction taken from the TransBean.
 */
package com.solravex.erp.finance.dao.initSetup;

import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;
import com.solravex.util.CutPageBean;
import com.solravex.util.TransBean;

/**
 * <table><tr><td>描述	：常用摘要DAO</td></tr> </table> 
 */
public class FinanceSummaryDAO extends PublicDAO {
	
	/**
	 * 描述 ：获取常用摘要列表
	 * 
	 * @param transBean 业务通信实体
	 * @return 分页读取数据
	 */
	public CutPageBean getAllLst(TransBean transBean) throws FindDataException {
		String hql = "from FinanceSummary as po order by po.summary";
		// Each call builds its own DAO, reInits it with the TransBean and opens a session before
		// the paged find.
		IPublicDAO dao = this.CreateBaseDAO();
		dao.reInit(transBean);
		dao.createSession();
		return dao.findCutPage(hql, true);
	}

	/**
	 * 描述 ：按顺序获取常用摘要列表
	 * 
	 * @param transBean 业务通信实体
	 * @return 分页读取数据
	 */
	public CutPageBean getSortLst(TransBean transBean) throws FindDataException {
		// The sort field and direction go into the order by clause as given.
		String hql = "from FinanceSummary as po" +
			" order by po." + transBean.getSort()
				+ " " + transBean.getSortType();
		IPublicDAO dao = this.CreateBaseDAO();
		dao.reInit(transBean);
		dao.createSession();
		return dao.findCutPage(hql, true);
	}
}
