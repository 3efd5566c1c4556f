package com.solravex.erp.finance.dao.initSetup;

import com.solravex.erp.finance.po.FinanceStartBalance;
import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;
import com.solravex.util.CutPageBean;
import com.solravex.util.TransBean;

import java.util.List;

/**
 * <table><tr><td>描述	：财务初始化数据DAO</td></tr> </table> 
 */
public class FinanceStartBalanceDAO extends PublicDAO {

	/**
	 * 描述 ：获取凭证字列表
	 * 
	 * @param transBean 业务通信实体
	 * @return 分页读取数据
	 */
	public CutPageBean getAllLst(TransBean transBean) throws FindDataException {
		String hql = "from FinanceVoucherWord as po where po.state='0'" +
			" order by po.property";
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
		String hql = "from FinanceVoucherWord as po where po.state='0'" +
			" order by po." + transBean.getSort()
				+ " " + transBean.getSortType();
		IPublicDAO dao = this.CreateBaseDAO();
		dao.reInit(transBean);
		dao.createSession();
		return dao.findCutPage(hql, true);
	}

	/**
	 * 描述 ：获取全部会计科目
	 * 
	 * @param dao IPublicDAO
	 * @return 会计科目列表
	 * @throws FindDataException 
	 */
	public List getAllSubjectList(IPublicDAO dao) throws FindDataException {
		String hql = "from FinanceSubject as po where po.state='0'" +
				" order by po.subNum";
		return dao.find(hql, false);
	}
	
	/**
	 * 描述 ：获取某科目的初始数据
	 * 
	 * @param fiscalYear 会计年度
	 * @param intervalNum 会计期间
	 * @param subjectId 会计科目编号
	 * @param dao IPublicDAO
	 * @return FinanceStartBalance 初始科目金额
	 * @throws FindDataException 
	 */
	public FinanceStartBalance getStartBalance(String fiscalYear, 
			String intervalNum, String subjectId, IPublicDAO dao) throws FindDataException {
		String hql = "from FinanceStartBalance as po where po.subjectId='" 
			+ subjectId + "' and po.fiscalYear='" + fiscalYear + "' and po.intervalNum='" 
			+ intervalNum + "'";
		List list = dao.find(hql, false);
		if (list.size() > 0) {
			return (FinanceStartBalance)list.get(0);
		}
		return null;
	}
	
	/**
	 * 描述 ：获取某期间的初始科目列表
	 * 
	 * @param fiscalYear 会计年度
	 * @param intervalNum 会计期间
	 * @param dao IPublicDAO
	 * @return 初始科目列表
	 * @throws FindDataException 
	 */
	public List getAllStartBalance(String fiscalYear, 
			String intervalNum, IPublicDAO dao) throws FindDataException {
		String hql = "from FinanceStartBalance as po where po.fiscalYear='" 
			+ fiscalYear + "' and po.intervalNum='" + intervalNum + "'";
		return dao.find(hql, false);
	}
	
	/**
	 * 描述 ：为会计科目获取下级会计科目列表
	 * 
	 * @param subjectId String
	 * @param dao IPublicDAO
	 * @return 下级科目列表
	 * @throws FindDataException 
	 */
	public List getSubSubjectList(String subjectId, IPublicDAO dao) throws FindDataException {
		String hql = "from FinanceSubject as po where po.state='0'" +
		" and po.parentSub='" + subjectId + "'" +
				" order by po.subNum";
		return dao.find(hql, false);
	}
}
