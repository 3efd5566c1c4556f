/*
 * Pages sales-monitoring entries for display. The DAO returns each row as a pair of a monitor
 * record and its sales order, and po2form_bill merges the pair into one form, with client, doctor
 * and monitoring-user names looked up through the still-open session. getLstByKey and postFind
 * differ only in how the page is fetched, and delByKey removes monitor records by key in one
 * transaction. The other inherited operations return null or an empty form.
 */
package com.solravex.erp.sell.busi;

import com.solravex.erp.sell.actionform.SellOrderMonitActionForm;
import com.solravex.erp.sell.dao.SellOrderMonitDAO;
import com.solravex.erp.sell.po.SellOrderForm;
import com.solravex.erp.sell.po.SellOrderMonit;
import com.solravex.erp.util.ErpCommon;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.framework.BusiImpl;
import com.solravex.framework.IPublicDAO;
import com.solravex.util.Common;
import com.solravex.util.CutPageBean;
import com.solravex.util.Tools;
import com.solravex.util.TransBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 销售监控子系统业务逻辑类
 *
 */
public class SellOrderMonitBusi extends BusiImpl {

	public Object getLstByKey(Object obj) throws FindDataException{
		TransBean transBean = (TransBean) obj;
		SellOrderMonitDAO monitDao = new SellOrderMonitDAO();
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		CutPageBean cutPage = null;
		if(!transBean.isSort())
			cutPage = monitDao.getAllLst(transBean, dao);
		else
			cutPage = monitDao.getSortLst(transBean, dao);
		List<SellOrderMonitActionForm> formList = new ArrayList<SellOrderMonitActionForm>();
		for(int i = 0; i < cutPage.getBussDataList().size(); i++){
			// Rows are Object arrays rather than entities, so each goes to po2form_bill while the
			// session is still open for its name lookups.
			SellOrderMonitActionForm form = this.po2form_bill((Object[])cutPage.getBussDataList().get(i), dao);
			formList.add(form);
		}
		dao.closeSession();
		cutPage.setBussDataList(formList);
		return cutPage;
	}
	
	/**
	 *由po转化
	 * @param temp
	 * @return
	 * @throws FindDataException
	 */
	private SellOrderMonitActionForm po2form_bill(Object[] temp, IPublicDAO dao) throws FindDataException{
		// Index 0 must be the SellOrderMonit and index 1 the SellOrderForm; any other order throws
		// ClassCastException.
		SellOrderMonit monit = (SellOrderMonit)temp[0];
		SellOrderForm orderForm = (SellOrderForm)temp[1];
		SellOrderMonitActionForm form = new SellOrderMonitActionForm();
		form.setClientName(ErpCommon.getClientNameByClientId(dao, orderForm.getClientId()));
		form.setDoctorName(ErpCommon.getLinkmanNameById(dao, orderForm.getDoctorId()));
		// The form's order id is the order's billId, and the monitoring time is formatted to the
		// minute.
		form.setOrderFormId(orderForm.getBillId());
		form.setGlideNo(orderForm.getGlideNo());
		form.setMonitId(monit.getMonitId());
		form.setMonitMan(Common.getUserNameByUserId(monit.getMonitMan(), dao));
	    form.setMonitType(monit.getMonitType());
	    form.setMonitTime(Tools.changeDateFormatMinute(monit.getMonitTime()));
		return form;
	}

	
	public Object getViewByKey(Object obj) throws FindDataException{
		return null;
	}
	
	public Object postAdd(Object obj) throws Exception{
		return null;
	}

	public void delByKey(Object obj) throws DeleteDataException, FindDataException{
		TransBean transBean = (TransBean)obj;
		// A null business object deletes nothing; otherwise every key in the String array is
		// deleted and all deletes commit together.
		if(transBean.getBussObj() != null){
			IPublicDAO dao = this.createPublicDAO();
			dao.beginTransaction();
			String keys[] = (String[])transBean.getBussObj();
			for(int i = 0; i < keys.length; i++){
				dao.delete(SellOrderMonit.class, keys[i], false);
			}
			dao.endTransaction(true);
		}
	}
	
	public void postUpdate(Object obj) throws Exception{
		
	}
	
	public Object postFind(TransBean transBean) throws FindDataException, ClassNotFoundException{
		IPublicDAO publicDAO = this.createPublicDAO();
		publicDAO.createSession();
		publicDAO.reInit(transBean);
		// reInit applies paging from transBean before findCutPage runs the query text held in the
		// business object, and the results must have the same pair shape as the DAO rows.
		CutPageBean cutPage = publicDAO.findCutPage(transBean.getBussObj().toString(), false);
		List<SellOrderMonitActionForm> formList = new ArrayList<SellOrderMonitActionForm>();
		for(int i = 0; i < cutPage.getBussDataList().size(); i++){
			SellOrderMonitActionForm form = this.po2form_bill((Object[])cutPage.getBussDataList().get(i), publicDAO);
			formList.add(form);
		}
		publicDAO.closeSession();
		cutPage.setBussDataList(formList);
		return cutPage;
	}

	
	public Object toFind() throws FindDataException{
		return new SellOrderMonitActionForm();
	}

	public Object toAdd(TransBean transBean) throws FindDataException{
		return null;
	}

	public Object toUpdate(Object obj) throws FindDataException{
		return null;
	}
	
	public Object toPrint(Object object) throws FindDataException, Exception{
		// Delegates to getViewByKey, which returns null, so printing yields nothing.
		return this.getViewByKey(object);
	}
}
