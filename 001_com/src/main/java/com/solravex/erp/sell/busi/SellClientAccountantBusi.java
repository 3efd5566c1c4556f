/*
 * Serves the client-accounting screens. It pages client records and pairs each one with its
 * balance and advance payment. It also pages one client's receipt records into display forms that
 * carry names, payment mode and the year-months they cover. Cancelling receipts reverses their
 * effect on the monthly receivable rows and on client balances, all inside one transaction, and
 * receipts can be totalled overall or per area. Each method that touches data creates its own
 * IPublicDAO and closes its session or ends its transaction before returning, while add, view,
 * delete, update and print are empty.
 */
package com.solravex.erp.sell.busi;

import com.solravex.erp.crm.dao.ClientInfoDAO;
import com.solravex.erp.crm.po.CrmClientInfo;
import com.solravex.erp.sell.actionform.SellClientAccountantActionForm;
import com.solravex.erp.sell.actionform.SellReceiveMoneyListActionForm;
import com.solravex.erp.sell.dao.SellClientAccountantDAO;
import com.solravex.erp.sell.po.SellClientAccountant;
import com.solravex.erp.sell.po.SellReceiveMoney;
import com.solravex.erp.sell.po.SellReceiveMoneyCoalescent;
import com.solravex.erp.sell.po.SellReceiveMoneyList;
import com.solravex.erp.sell.po.SellReceiveMoneyMonthInfo;
import com.solravex.erp.util.ClientAccountantCommon;
import com.solravex.erp.util.ErpCommon;
import com.solravex.exception.AddDataException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.framework.BusiImpl;
import com.solravex.framework.IPublicDAO;
import com.solravex.util.Common;
import com.solravex.util.CutPageBean;
import com.solravex.util.Tools;
import com.solravex.util.TransBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.struts.action.ActionForm;

/**
 * 客户账务子系统业务逻辑类
 *
 */
public class SellClientAccountantBusi extends BusiImpl {
	
	
	/**获取客户账务信息
	 * 
	 */
	public Object getLstByKey(Object obj) throws FindDataException{
		TransBean transBean = (TransBean) obj;
		IPublicDAO dao = this.createPublicDAO();
		// The business object carries the area id, and "0" is turned into null so that "0" and a
		// missing area reach the DAO the same way.
		String areaId = (String)transBean.getBussObj();
		if(areaId != null && areaId.equals("0"))
			areaId = null;
		ClientInfoDAO clientInfoDao = new ClientInfoDAO();
		CutPageBean cutPage = null;
		// The sort flag picks the query: unsorted pages come from getAllLst and sorted ones from
		// getSortLst, and both give a CutPageBean whose data list holds CrmClientInfo rows.
		if(!transBean.isSort())
			cutPage = clientInfoDao.getAllLst(transBean, areaId, dao);
		else
			cutPage = clientInfoDao.getSortLst(transBean, areaId, dao);
		
		// The page's entity list is later swapped for these forms, so callers keep the paging data
		// but get display rows.
		List<ActionForm> formList = new ArrayList<ActionForm>();
		for(int i = 0; i < cutPage.getBussDataList().size(); i++){
			CrmClientInfo client = (CrmClientInfo)cutPage.getBussDataList().get(i);
			SellClientAccountantActionForm form = new SellClientAccountantActionForm();
			form.setClientId(client.getClientId());
			form.setClientName(client.getFullName());
			form.setGlideNo(client.getGlideNo());
			SellClientAccountant accountant = ClientAccountantCommon.getClientAccountant(client.getClientId(), dao);
			// A client with no accountant record keeps empty money and advance fields instead of
			// failing.
			if(accountant != null){
				form.setMoney(accountant.getClientMoney().toString());      
				form.setAdvancePayment(accountant.getAdvanceMoney().toString());
			}
			formList.add(form);
		}
		// The session is closed only after the loop, because every balance lookup above reads
		// through the same DAO.
		dao.closeSession();
		cutPage.setBussDataList(formList);
		return cutPage;
	}

	public Object postAdd(Object obj) throws Exception{
		return null;
	}
	
	public Object getViewByKey(Object obj) throws FindDataException{
		return null;
	}
	
	public void delByKey(Object obj) throws FindDataException{}
	
	public void postUpdate(Object obj) throws Exception{
		
	}

	public Object toAdd(TransBean transBean) throws FindDataException{
		return null;
	}
	
	public Object toUpdate(Object obj) throws FindDataException{
		return null;
	}
	
	public Object postFind(TransBean transBean) throws FindDataException, ClassNotFoundException{
		IPublicDAO publicDAO = this.createPublicDAO();
		publicDAO.createSession();
		// reInit loads paging state from transBean before findCutPage runs the query text carried
		// as the business object; each row is read as CrmClientInfo and converted as in
		// getLstByKey.
		publicDAO.reInit(transBean);
		CutPageBean cutPage = publicDAO.findCutPage(transBean.getBussObj().toString(), false);
		List<ActionForm> formList = new ArrayList<ActionForm>();
		for(int i = 0; i < cutPage.getBussDataList().size(); i++){
			CrmClientInfo client = (CrmClientInfo)cutPage.getBussDataList().get(i);
			SellClientAccountantActionForm form = new SellClientAccountantActionForm();
			form.setClientId(client.getClientId());
			form.setClientName(client.getFullName());
			form.setGlideNo(client.getGlideNo());
			SellClientAccountant accountant = ClientAccountantCommon.getClientAccountant(client.getClientId(), publicDAO);
			if(accountant != null){
				form.setMoney(accountant.getClientMoney().toString());
				form.setAdvancePayment(accountant.getAdvanceMoney().toString());
			}
			formList.add(form);
		}
		publicDAO.closeSession();
		cutPage.setBussDataList(formList);
		return cutPage;
	}
	
	public Object toFind() throws FindDataException{
		// toAdd returns null here, so the find page receives no prepared form.
		return toAdd(null);
	}
	
	public Object toPrint(Object object) throws FindDataException, Exception{
		return null;
	}
	
	/**根据客户ID获取客户名称
	 * @param clientId	客户ID
	 * @return 
	 */
	public String getClientName(String clientId) throws FindDataException{
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		String clientName = ErpCommon.getClientNameByClientId(dao, clientId);
		dao.closeSession();
		return clientName;
	}
	
	/**获取客户收款记录
	 * @return
	 * @throws FindDataException
	 */
	public Object receiveList(TransBean transBean) throws FindDataException{
		String clientId = (String)transBean.getBussObj("clientId");
		SellClientAccountantDAO accountantDao = new SellClientAccountantDAO();
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		// The finally block closes the session even when a lookup fails part way through building
		// the forms.
		try {
		CutPageBean cutPage = null; 
		if(!transBean.isSort())
			cutPage = accountantDao.getReceiveAllLst(transBean, clientId, dao);	
		else
			cutPage = accountantDao.getReceiveSortLst(transBean, clientId, dao);
		List<ActionForm> formList = new ArrayList<ActionForm>();
		for(int i = 0; i < cutPage.getBussDataList().size(); i++){
			SellReceiveMoneyList receiveList = (SellReceiveMoneyList)cutPage.getBussDataList().get(i);
			SellReceiveMoneyListActionForm form = new SellReceiveMoneyListActionForm();
			form.setClientId(receiveList.getClientId());
			// Client name, user names and the payment-mode dictionary label are each resolved per
			// row through the open session.
			form.setClientName(ErpCommon.getClientNameByClientId(dao, receiveList.getClientId()));
			form.setMonthInfoId(receiveList.getMonthInfoId());
			form.setReceiveMoney(receiveList.getReceiveMoney().toString());
			form.setRealReceivedMoney(receiveList.getRealReceivedMoney().toString());
			form.setReceiveTime(Tools.changeDateFormatDay(receiveList.getReceiveTime()));
			form.setReceiveMan(receiveList.getReceiveMan());
			form.setReceiveManStr(Common.getUserNameByUserId(receiveList.getReceiveMan(), dao));
			form.setOperator(receiveList.getOperator());
			form.setOperatorName(Common.getUserNameByUserId(receiveList.getOperator(), dao));
			form.setIsAdvancePay(receiveList.getIsAdvancePay());
			form.setReceiveListId(receiveList.getReceiveListId());
			form.setPaymentMode(Common.getDictNameByCode("paymentMode", receiveList.getPaymentMode(), dao));
			// monthInfoId holds month-info keys joined by "#". Empty pieces are skipped, each key
			// becomes "year-month", and the results are comma-joined, so "a#b#" gives two lookups
			// and, once the trailing comma is cut, text shaped like "Y1-M1,Y2-M2".
			String temp[] = receiveList.getMonthInfoId().split("#");
			StringBuffer yearMonth = new StringBuffer();
			for(int k = 0; k < temp.length; k++){
				if(temp[k] == null || temp[k].equals(""))
					continue;
				SellReceiveMoneyMonthInfo monthInfo = (SellReceiveMoneyMonthInfo)dao.findByKey(SellReceiveMoneyMonthInfo.class, temp[k], false);
				yearMonth.append(monthInfo.getReceiveYear()).append("-").append(monthInfo.getReceiveMonth()).append(",");
			}
			String yearMonthTemp = yearMonth.toString();
			if(yearMonthTemp.endsWith(","))
				yearMonthTemp = yearMonthTemp.substring(0, yearMonthTemp.length() - 1);
			form.setYearMonth(yearMonthTemp);
			formList.add(form);
		}
		cutPage.setBussDataList(formList);
		return cutPage;
		} finally {
			dao.closeSession();
		}
	}
	
	/**作废收款记录
	 * @param transBean
	 */
	public void cancelReceive(TransBean transBean) throws FindDataException, AddDataException, DeleteDataException{
		// A null business object makes the call do nothing; otherwise it is an array of receipt
		// record keys, all cancelled in one transaction.
		if(transBean.getBussObj() != null){
			SellClientAccountantDAO accountantDao = new SellClientAccountantDAO();
			IPublicDAO dao = this.createPublicDAO();
			dao.beginTransaction();
			// done is set only after the commit returns, so any exception, including one from the
			// commit itself, leads to a rollback in the finally block.
			boolean done = false;
			try {
			String key[] = (String[])transBean.getBussObj();
			for(int i = 0; i < key.length; i++){
				SellReceiveMoneyList po = (SellReceiveMoneyList)dao.findByKey(SellReceiveMoneyList.class, key[i], false);
				// A record whose isCoalescent flag is not "0" spans several month rows, and its
				// coalescent rows hold the share applied to each; every share is reversed on its
				// month row and then deleted.
				if(!po.getIsCoalescent().equals("0")){
					List coalescentList = accountantDao.getCoalescentList(po.getReceiveListId(), dao);
					for(int k = 0; k < coalescentList.size(); k++){
						SellReceiveMoneyCoalescent coalescent = (SellReceiveMoneyCoalescent)coalescentList.get(k);
						SellReceiveMoneyMonthInfo monthInfo = (SellReceiveMoneyMonthInfo)dao.findByKey(SellReceiveMoneyMonthInfo.class, coalescent.getMonthInfoId(), false); 
						// Reversal example: a month row with received 500, real received 480 and
						// not received 300, hit by a cancelled share of 200 and real 190, ends at
						// 300, 290 and 500, and its state is then recomputed from those amounts.
						monthInfo.setReceivedMoney(monthInfo.getReceivedMoney().subtract(coalescent.getReceiveMoney()));
						monthInfo.setRealReceivedMoney(monthInfo.getRealReceivedMoney().subtract(coalescent.getRealReceivedMoney()));
						monthInfo.setNoReceivedMoney(monthInfo.getNoReceivedMoney().add(coalescent.getReceiveMoney()));
						monthInfo.setReceiveState(ErpCommon.computMonthInfoState(monthInfo));
						// The cancelled amount is passed to addClienMoney for the month row's
						// client.
						ClientAccountantCommon.addClienMoney(monthInfo.getClientId(), coalescent.getReceiveMoney(), dao);
						dao.delete(coalescent, false);
					}
				}
				else{
					// A single record is reversed on its one month row the same way as a
					// coalescent share.
					SellReceiveMoneyMonthInfo monthInfo = (SellReceiveMoneyMonthInfo)dao.findByKey(SellReceiveMoneyMonthInfo.class, po.getMonthInfoId(), false);
					monthInfo.setReceivedMoney(monthInfo.getReceivedMoney().subtract(po.getReceiveMoney()));
					monthInfo.setRealReceivedMoney(monthInfo.getRealReceivedMoney().subtract(po.getRealReceivedMoney()));
					monthInfo.setNoReceivedMoney(monthInfo.getNoReceivedMoney().add(po.getReceiveMoney()));
					monthInfo.setReceiveState(ErpCommon.computMonthInfoState(monthInfo));
					ClientAccountantCommon.addClienMoney(monthInfo.getClientId(), po.getReceiveMoney(), dao);
					// An advance payment also passes its amount to addAdvanceMoney.
					if(po.getIsAdvancePay().equals("1"))
						ClientAccountantCommon.addAdvanceMoney(monthInfo.getClientId(), po.getReceiveMoney(), dao);
					// When the record came from a SellReceiveMoney entry of type "1", that entry
					// is reset to unpaid, with receiver, time and real amount cleared.
					if(po.getReceiveId() != null && po.getReceiveType() != null && po.getReceiveType().equals("1")){
						SellReceiveMoney receiveMoney = (SellReceiveMoney)dao.findByKey(SellReceiveMoney.class, po.getReceiveId(), false);
						receiveMoney.setIsPayed("0");
						receiveMoney.setReceiveMan(null);
						receiveMoney.setReceiveTime(null);
						receiveMoney.setRealReceivedMoney(null);
					}
				}
				// The receipt record is deleted last, after its coalescent rows and month rows
				// have been adjusted.
				dao.delete(po, false);
			}
			dao.endTransaction(true);
			done = true;
			} finally {
				if(!done)
					dao.endTransaction(false);
			}
		}
	}
	
	/**获取机构所有收款合计
	 * @param transBean
	 * @return
	 * @throws FindDataException
	 */
	public Object getAllReceiveMoney(TransBean transBean) throws FindDataException{
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		SellClientAccountantDAO account = new SellClientAccountantDAO();
		// The total comes back as the BigDecimal's string form.
		BigDecimal allMoney = account.getAllReceiveMoney(dao);
		dao.closeSession();
		return allMoney.toString();
	}
	
	/**根据地区，获取收款合计
	 * @param transBean
	 * @param area
	 * @return
	 * @throws FindDataException
	 */
	public Object getAllReceiveMoneyByAreaId(TransBean transBean, String area) throws FindDataException{
		IPublicDAO dao = this.createPublicDAO();
		SellClientAccountantDAO account = new SellClientAccountantDAO();
		dao.createSession();
		BigDecimal allMoney = null;
		// areaType decides the query: "0" uses getAllReceiveMoneyByArea2 and any other value uses
		// getAllReceiveMoneyByArea, while null gives a zero total, returned as "0".
		String areaType = account.areaType(dao, area);
		if(areaType != null){
			if(areaType == "0" || areaType.equals("0"))
			    allMoney = account.getAllReceiveMoneyByArea2(dao, area);
		    else
		    	allMoney = account.getAllReceiveMoneyByArea(dao, area);
		}else{
			allMoney=new BigDecimal(0);
		}
		
		
		dao.closeSession();
		return allMoney.toString();
	}
}
