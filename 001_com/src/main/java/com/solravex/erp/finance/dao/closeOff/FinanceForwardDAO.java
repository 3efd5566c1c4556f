package com.solravex.erp.finance.dao.closeOff;

import com.solravex.erp.finance.po.FinanceInterval;
import com.solravex.erp.finance.po.FinanceSubject;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;
import com.solravex.util.Tools;

import java.util.List;

/**
 * <table><tr><td>描述	：期末结转DAO</td></tr> </table> 
 */
public class FinanceForwardDAO extends PublicDAO {

	/**
	 * 描述 ：根据凭证编号获得凭证分录列表
	 * 
	 * @param voucherId 凭证编号
	 * @param dao IPublicDAO
	 * @return 凭证分录列表
	 * @throws FindDataException 
	 */
	public List getVoucherListByVoucherId(String voucherId, IPublicDAO dao) throws FindDataException {
		String hql = "from FinanceVoucherList as po where po.voucherId='" + voucherId 
					+ "' order by po.serialNum";
		return dao.find(hql, false);
	}
	
	/**
	 * 描述 ：删除凭证分录表中某个凭证相关的子记录
	 * 
	 * @param voucherId 凭证编号
	 * @param dao IPublicDAO
	 * @return true-删除成功，false-删除失败
	 * @throws DeleteDataException 
	 */
	public boolean delExist(String voucherId, IPublicDAO dao) throws DeleteDataException {
		String hql = "from FinanceVoucherList as po where po.voucherId='" + voucherId 
					+ "'";
		if(dao.delete(hql,false)){
			return true;
		}else{
			return false;
		}
	}
	
    /**
	 * 描述 ：获取所有需要结转标识的会计科目列表（一级科目）
	 * 
	 * @param dao IPublicDAO
	 * @throws FindDataException 
	 */
	public List getSourceSubject(IPublicDAO dao) throws FindDataException {
		String hql = "from FinanceSubject as s where s.state='0' and s.subSort='5'" +
				" and s.parentSub='0' order by s.subNum";
		return dao.find(hql, false);
	}
	
    /**
	 * 描述 ：获取本年利润科目
	 * 
	 * @param dao IPublicDAO
	 * @throws FindDataException 
	 * @throws ClueOnException 
	 */
	public FinanceSubject getDescSubject(IPublicDAO dao)throws FindDataException, ClueOnException{
		String hql = "from FinanceSubject as s where s.state='0' and s.subNum='3131'";
		List list = dao.find(hql, false);
		if (list.size() > 0) {
			return (FinanceSubject)list.get(0);
		} else {
			throw new ClueOnException("会计科目中没有设置‘本年利润’科目！");
		}
	}
	
    /**
     * 描述 ：判断在结账期间的所有凭证是否已经 记账和审核通过 
     * 
     * @param startInterval 会计期间
     * @param dao IPublicDAO
     */
	public boolean isVoucherSuccess(FinanceInterval startInterval, IPublicDAO dao) throws FindDataException {
		String hql = "select count(voucher) from FinanceVoucher as voucher where voucher.weaveDate >='" 
			+ Tools.changeDateFormatDay(startInterval.getStartTime()) 
			+ "' and voucher.weaveDate<='" + Tools.changeDateFormatDay(startInterval.getEndTime())
			+ "' and (voucher.isPost='0' or voucher.flowState!='2') and voucher.state='0'";
		List list = dao.find(hql,false);
		if(list.size()>0 && (Integer)list.get(0)>0){	
			return false;
		}
		return true;
	}
}
