package com.solravex.erp.finance.dao.closeOff;

import com.solravex.erp.finance.po.FinanceSubjectBalance;
import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;

import java.util.List;

/**
 * <table><tr><td>描述	：凭证记账DAO</td></tr> </table> 
 */
public class FinanceVoucherPostDAO extends PublicDAO {
	
	/**
	 * 描述 ：查询在做小的期间未记账的的所有凭证，且审核成功的
	 * 
	 * @param startTime String 期间开始时间
	 * @param endTime String 期间结束时间
	 * @param dao IPublicDAO
	 * @throws FindDataException 
	 */
	public List findNeedPostVoucher(String startTime, String endTime, IPublicDAO dao) throws FindDataException {
		String hql = "select list from FinanceVoucher as voucher,FinanceVoucherList as list " +
				"where voucher.voucherId=list.voucherId and " +
				"voucher.state='0' and voucher.flowState ='2' and " +
				"voucher.isPost='0' and voucher.weaveDate>='" + startTime + "' and voucher.weaveDate<='" + endTime +
				"' order by voucher.weaveDate,list.serialNum";
		return dao.find(hql, false);
	}
	
	/**
	 * 描述 ：查询某个科目的科目余额
	 * 
	 * @param subjectId 科目编号
	 * @param fiscalYear 会计年度
	 * @param intervalNum 会计期间
	 * @param dao IPublicDAO
	 * @throws FindDataException 
	 */
	public FinanceSubjectBalance getSubjectBalance(String subjectId, int fiscalYear, 
			int intervalNum, IPublicDAO dao) throws FindDataException {
		String hql = "from FinanceSubjectBalance as b where b.subjectId='" +
				subjectId + "' and b.fiscalYear="+fiscalYear+" and b.intervalNum="+intervalNum;
		List list = dao.find(hql, false);
		if(list.size() > 0) {
			return (FinanceSubjectBalance)list.get(0);
		}
		return null;
	}
}
