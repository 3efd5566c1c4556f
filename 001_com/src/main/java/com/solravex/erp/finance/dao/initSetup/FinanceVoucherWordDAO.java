/*
 * Pages through active voucher words (FinanceVoucherWord rows with state '0'), ordered by property
 * by default or by a field and direction from the TransBean.
 */
package com.solravex.erp.finance.dao.initSetup;

import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;
import com.solravex.util.CutPageBean;
import com.solravex.util.TransBean;

/**
 * <table><tr><td>描述	：凭证字DAO</td></tr> </table> 
 */
public class FinanceVoucherWordDAO extends PublicDAO {

	/**
	 * 描述 ：获取凭证字列表
	 * 
	 * @param transBean 业务通信实体
	 * @return 分页读取数据
	 */
	public CutPageBean getAllLst(TransBean transBean) throws FindDataException {
		String hql = "from FinanceVoucherWord as po where po.state='0'" +
			" order by po.property";
		// A DAO is created per call, reInit with the TransBean and given a session before
		// findCutPage runs.
		IPublicDAO dao = this.CreateBaseDAO();
		dao.reInit(transBean);
		dao.createSession();
		return dao.findCutPage(hql, true);
	}

	/**
	 * 描述 ：按顺序获取凭证字列表
	 * 
	 * @param transBean 业务通信实体
	 * @return 分页读取数据
	 */
	public CutPageBean getSortLst(TransBean transBean) throws FindDataException {
		// Uses the same state '0' filter as the default list; only the ordering changes.
		String hql = "from FinanceVoucherWord as po where po.state='0'" +
			" order by po." + transBean.getSort()
				+ " " + transBean.getSortType();
		IPublicDAO dao = this.CreateBaseDAO();
		dao.reInit(transBean);
		dao.createSession();
		return dao.findCutPage(hql, true);
	}
}
