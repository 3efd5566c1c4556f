package com.solravex.erp.finance.dao.closeOff;

import com.solravex.erp.finance.po.FinanceInterval;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;
import com.solravex.util.CutPageBean;
import com.solravex.util.TransBean;

import java.util.List;

/**
 * <table><tr><td>描述	：期末处理DAO</td></tr> </table> 
 */
public class FinanceCloseDAO extends PublicDAO {

	/**
	 * 描述 ：获取会计期间　 历史期间全部列表
	 * 
	 * @param transBean 业务通信实体
	 * @return 分页读取数据
	 */
	public CutPageBean getAllLst(TransBean transBean) throws FindDataException {
		String hql = "from FinanceInterval as po where po.fiscalYear='"
				+ quoteValue(transBean.getBussObj()) + "' order by po.intervalNum";
		IPublicDAO dao = this.CreateBaseDAO();
		dao.reInit(transBean);
		dao.createSession();
		return dao.findCutPage(hql, true);
	}

	/**
	 * 描述 ：按顺序获取会计期间列表
	 * 
	 * @param transBean 业务通信实体
	 * @return 分页读取数据
	 */
	public CutPageBean getSortLst(TransBean transBean) throws FindDataException {
		String hql = "from FinanceInterval as po where po.fiscalYear='"
				+ quoteValue(transBean.getBussObj()) + "' order by po." + transBean.getSort()
				+ " " + transBean.getSortType();
		IPublicDAO dao = this.CreateBaseDAO();
		dao.reInit(transBean);
		dao.createSession();
		return dao.findCutPage(hql, true);
	}

	/**
	 * 描述 ：判断选择年份会计期间是否已建立
	 * 
	 * @param curYear 会计年度
	 * @return true 会计期间已创建；false 会计期间未创建
	 * @throws FindDataException 
	 */	
	public boolean isIntervalCreate(String curYear, IPublicDAO dao) throws FindDataException {
			String hql = "from FinanceInterval as po where po.fiscalYear = '" + curYear + "'";
			List list = dao.find(hql, false);
			if(list.size() > 0) {
				return true;
			} else {
				return false;
			}
		}
	
	/**
	 * 描述 ：判断会计期间是否可以删除
	 * 
	 * @param fiscalYear 会计年度
	 * @param dao IPublicDAO
	 * @return true 可以删除 false 不能删除
	 * @throws FindDataException 
	 */
	public boolean isCanDel(String fiscalYear, IPublicDAO dao) throws FindDataException{
			String hql = "select count(po) from FinanceSubjectBalance as po " +
				"where po.fiscalYear='" + fiscalYear + "'";
			List list = dao.find(hql, false);
			if(Integer.parseInt(list.get(0).toString())>0){
				return false;
			}
			return true;
	}

	/**
	 * 描述 ：删除会计期间
	 * 
	 * @param fiscalYear 会计年度
	 */
	public void delInterval(String fiscalYear, IPublicDAO dao) throws DeleteDataException {
		String hql = "from FinanceInterval as po where po.fiscalYear='" + fiscalYear + "'";
		dao.delete(hql, false);
	}
	
	/**
	 * 描述 ：判断是否可以反结账
	 * 
	 * @return true 可反结账；false 不能反结账
	 * @throws FindDataException 
	 */
	public boolean canReset(IPublicDAO dao) throws FindDataException{
		String hql = "select count(po) from FinanceStartBalance as po";
		List list = dao.find(hql, false);
		if (Integer.parseInt(list.get(0).toString()) > 0) {
			return false;
		}
		return true;
	}
	
	/**
	 * 描述 ：查询已经设置的启用期间，
	 * 
	 * @param dao IPublicDAO
	 * @return 若存在则返回年份+期间，如无则返回null
	 * @throws FindDataException 
	 */
	public String[] getSetedInterval(IPublicDAO dao) throws FindDataException{
		String hql = "from FinanceInterval as po where po.isStart='1'";
		List list = dao.find(hql, false);
		if(list.size()>0){
			FinanceInterval po = (FinanceInterval)list.get(0);
			return new String[]{String.valueOf(po.getFiscalYear()),
								String.valueOf(po.getIntervalNum())};
		}else{
			return null;
		}
	}
	
	/**
	 * 描述 ： 查询会计期间中初始化的期间，如没有则更新，有则置空前期间，更新新期间
	 * 
	 * @param fiscalYear String 会计年度
	 * @param interval String 会计期间
	 * @param dao IPublicDAO
	 * @throws FindDataException 
	 */
	public void setStartInterval(String fiscalYear, String interval, IPublicDAO dao) throws FindDataException {
		String hql = "from FinanceInterval as po where po.isStart='1'";
		List list = dao.find(hql, false);
		if(list.size()>0){
			FinanceInterval po = (FinanceInterval)list.get(0);
			//置启用期间的开始期间标志为0,置当前期间标志为0
			po.setIsStart("0");
			po.setIsCur("0");
		}
		hql = "from FinanceInterval as po where po.fiscalYear='" + fiscalYear + "' and po.intervalNum='" + interval + "'";
		List newList = dao.find(hql, false);
		if(newList.size()>0){
			FinanceInterval po = (FinanceInterval)newList.get(0);
			//置新初始化期间的开始为1，当前期间为1
			po.setIsStart("1");
			po.setIsCur("1");
		}
	}
	
	/**
	 * 描述 ：获取当前期间的所有科目余额
	 * 
	 * @param finanInterval FinanceInterval 期间实体
	 * @param dao IPublicDAO
	 * @throws FindDataException 
	 */
	public List getBalanceList(FinanceInterval finanInterval, IPublicDAO dao) throws FindDataException {
		String hql = "from FinanceSubjectBalance as balance where balance.fiscalYear=" + 
			finanInterval.getFiscalYear() + " and balance.intervalNum=" + finanInterval.getIntervalNum();
		return dao.find(hql, false);
	}

	private static String quoteValue(Object value) {
		return String.valueOf(value).replace("'", "''");
	}
}
