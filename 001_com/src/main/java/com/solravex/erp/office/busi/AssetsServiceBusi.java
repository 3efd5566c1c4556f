/*
 * Handles the business side of fixed-asset repair records. Each public method unpacks a TransBean,
 * creates its own IPublicDAO through createPublicDAO, opens a session or a transaction, and
 * returns an AssetsServiceActionForm or a CutPageBean for the view layer. Reads go through
 * po2form, which converts an AssetsService into a form: it pulls number, name, norms and model
 * from the linked FaRegistryInfo, and the status label from the "assetsService" dictionary. Writes
 * go through form2po, which parses the form's strings into dates and a BigDecimal cost. Deletion
 * is logical: delByKey sets state "1", while postAdd and postUpdate set state "0".
 */
package com.solravex.erp.office.busi;

import com.solravex.erp.office.actionform.AssetsServiceActionForm;
import com.solravex.erp.office.dao.AssetsServiceDAO;
import com.solravex.erp.office.po.AssetsService;
import com.solravex.erp.office.po.FaRegistryInfo;
import com.solravex.exception.AddDataException;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.BusiImpl;
import com.solravex.framework.IPublicDAO;
import com.solravex.util.Common;
import com.solravex.util.CutPageBean;
import com.solravex.util.Tools;
import com.solravex.util.TransBean;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class AssetsServiceBusi  extends BusiImpl {

	
	/**
	 * @describe 删除一条或者多条固定资产维修的信息
	 * @param obj
	 * @throws FindDataException
	 * @throws ClueOnException
	 * @throws DeleteDataException
	 * @throws AddDataException
	 * @throws Exception
	 */
	public void delByKey(Object obj) throws FindDataException,
			ClueOnException, DeleteDataException, AddDataException, Exception {
		// BussObj must hold a String array of service ids; when BussObj is null, nothing happens
		// and no transaction is opened.
		TransBean transBean = (TransBean) obj;
		if(transBean.getBussObj()!=null){
			IPublicDAO dao = createPublicDAO();
			dao.beginTransaction();
			String[] keys = (String[]) transBean.getBussObj();
			for (int i = 0; i < keys.length; i++) {
				AssetsService po=(AssetsService)dao.findByKey(AssetsService.class, keys[i], false);
				// No delete or save call is made: the entity loaded inside the transaction is only
				// changed in place, so persisting state "1" relies on ending the transaction with
				// true.
				po.setState("1");// 状态置删除
			}
			dao.endTransaction(true);
		}
	}
    
	
	/**
	 * 方法描述：通过固定资产id,得到固定资产登记信息
	 * @param farId：固定资产id
	 * @param dao
	 * @return
	 * @throws FindDataException 
	 */
	public FaRegistryInfo getAssetsByfarId(String farId,IPublicDAO dao) throws FindDataException{
		// A null id returns null without querying.
		if(farId==null) return null;
		return (FaRegistryInfo)dao.findByKey(FaRegistryInfo.class, farId, false);
	}
	/**
	 * @describe po->form
	 * @param po
	 * @param dao
	 * @return
	 * @throws FindDataException 
	 */
	private AssetsServiceActionForm po2form(AssetsService po,IPublicDAO dao) throws FindDataException{
		// Dates become day-format strings through Tools.changeDateFormatDay, and the cost becomes
		// its String.valueOf text. The dao passed in must already have an open session, because
		// the registry and dictionary lookups below run through it.
		AssetsServiceActionForm form=new AssetsServiceActionForm();
		form.setServiceId(po.getServiceId());
		form.setSerFindPerson(po.getSerFindPerson());
		form.setSerCause(po.getSerCause());
		form.setSerPhemonena(po.getSerPhemonena());
		form.setSerIdea(po.getSerIdea());
		form.setSerTime(Tools.changeDateFormatDay(po.getSerTime()));
		form.setSerInSendTime(Tools.changeDateFormatDay(po.getSerInSendTime()));
		form.setSerInSendPerson(po.getSerInSendPerson());
		form.setSerPmTime(Tools.changeDateFormatDay(po.getSerPmTime()));
		form.setSerUnit(po.getSerUnit());
		form.setFarId(po.getFarId());
		// Each of these four lines looks up the same FaRegistryInfo by farId. The result is used
		// directly, so farId must name an existing registry record.
		form.setFarNumber(this.getAssetsByfarId(po.getFarId(),dao).getFarNumber());
		form.setName(this.getAssetsByfarId(po.getFarId(),dao).getName());
		form.setNorms(this.getAssetsByfarId(po.getFarId(),dao).getNorms());
		form.setModel(this.getAssetsByfarId(po.getFarId(),dao).getModel());
		form.setSerPerson(po.getSerPerson());
		form.setSerFinishTime(Tools.changeDateFormatDay(po.getSerFinishTime()));
		form.setSerCost(String.valueOf(po.getSerCost()));
		form.setSerStatus(po.getSerStatus());
		// The stored status code is turned into its display name from the "assetsService"
		// dictionary.
		form.setSerStatusStr(Common.getDictNameByCode("assetsService", po.getSerStatus(), dao));
		form.setState(po.getState());
		return form;
	}
	/**
	 * @describe form->po
	 * @param form
	 * @param po
	 * @return
	 * @throws ParseException 
	 */
	private AssetsService form2po(AssetsServiceActionForm form,AssetsService po) throws ParseException{
		// Copies the form into the po it is given, which is new in postAdd and loaded in
		// postUpdate, and returns that same object.
		po.setServiceId(form.getServiceId());
		po.setSerFindPerson(form.getSerFindPerson());
		po.setSerCause(form.getSerCause());
		po.setSerPhemonena(form.getSerPhemonena());
		po.setSerIdea(form.getSerIdea());
		// Tools.stringToDate parses each date text and may throw ParseException.
		po.setSerTime(Tools.stringToDate(form.getSerTime()));
		po.setSerInSendTime(Tools.stringToDate(form.getSerInSendTime()));
		po.setSerInSendPerson(form.getSerInSendPerson());
		po.setSerPmTime(Tools.stringToDate(form.getSerPmTime()));
		po.setSerUnit(form.getSerUnit());
		po.setFarId(form.getFarId());
		po.setSerPerson(form.getSerPerson());
		po.setSerFinishTime(Tools.stringToDate(form.getSerFinishTime()));
		// A null or empty cost is stored as zero. Any other text is parsed and scaled to 10
		// decimals, rounding toward positive infinity, so "1.00000000001" becomes 1.0000000001.
		// Text that is not a number throws NumberFormatException.
		if(form.getSerCost()!=null&&!form.getSerCost().equals("")){
			po.setSerCost(new java.math.BigDecimal(form.getSerCost()).setScale(10, BigDecimal.ROUND_CEILING));
		}else{
			po.setSerCost(new java.math.BigDecimal(0));
		}
		po.setSerStatus(form.getSerStatus());
		// Both callers in this class overwrite this state with "0" afterwards.
		po.setState(form.getState());
		return po;
	}
	/**
	 * @describe 根据条件显示固定资产维修的列表(前台显示数据)
	 * @param obj
	 * @return
	 * @throws FindDataException
	 * @throws ClueOnException
	 */
	public Object getLstByKey(Object obj) throws FindDataException,
			ClueOnException {
		TransBean transBean = (TransBean) obj;
		// Two DAOs work together here: AssetsServiceDAO builds the page query, and idao supplies
		// the session that both the query and po2form's lookups run in.
		AssetsServiceDAO dao=new AssetsServiceDAO();
		IPublicDAO idao=createPublicDAO();
		idao.createSession();
		CutPageBean cutPage = null;
		List<AssetsServiceActionForm> listForm = new ArrayList<AssetsServiceActionForm>();
		try {
			if (!transBean.isSort())
				cutPage = dao.getgetAllLst(transBean, idao);
			else
				cutPage = dao.getSortLst(transBean, idao);
		// 数据转换
		for (int i = 0; i < cutPage.getBussDataList().size(); i++) {
			AssetsServiceActionForm form = po2form((AssetsService) cutPage.getBussDataList().get(i),idao);
			listForm.add(form);
		}
		} finally {
        idao.closeSession();
		}
		// The page keeps its paging data, but its rows are swapped from entities to forms.
		cutPage.setBussDataList(listForm);
		return cutPage;
	}
	/**
	 * @describe 根据主键查看固定资产维修的信息（点击查看按钮出来的页面）
	 * @param obj
	 * @return
	 * @throws FindDataException
	 * @throws ClueOnException
	 * @throws AddDataException
	 * @throws Exception
	 */
	public Object getViewByKey(Object obj) throws FindDataException,
			ClueOnException, AddDataException, Exception {
		TransBean  transBean=(TransBean)obj;
		// BussObj holds a single service id here, not an array as in delByKey.
		String key=(String)transBean.getBussObj();
		IPublicDAO dao=createPublicDAO();
		dao.createSession();
		AssetsService po=(AssetsService)dao.findByKey(AssetsService.class, key, false);
		AssetsServiceActionForm form=po2form(po,dao);
		dao.closeSession();
		return form;
	}
	/**
	 * @describe 添加固定资产维修的信息
	 * @param obj
	 * @return
	 * @throws FindDataException
	 * @throws ClueOnException
	 * @throws AddDataException
	 * @throws Exception
	 */
	public Object postAdd(Object obj) throws FindDataException,
			ClueOnException, AddDataException, Exception {

		TransBean transBean=(TransBean)obj;
		AssetsServiceActionForm form=(AssetsServiceActionForm)transBean.getActionForm();
		IPublicDAO dao=createPublicDAO();
		AssetsService po=new AssetsService();
		// form2po runs before beginTransaction, so a parse error is thrown before any transaction
		// is opened.
		this.form2po(form, po);
		dao.beginTransaction();
		// The state is set after form2po, so the form's state value cannot override it.
		po.setState("0");//添加后状态为0
		dao.save(po,false);
		dao.endTransaction(true);
		return null;


	}
	/**
	 * @describe 修改固定资产维修的信息
	 * @param obj
	 * @throws UpdateDataException
	 * @throws FindDataException
	 * @throws ClueOnException
	 * @throws Exception
	 */

	public void postUpdate(Object obj) throws UpdateDataException,
			FindDataException, ClueOnException, Exception {
		TransBean transBean=(TransBean)obj;
		IPublicDAO dao=createPublicDAO();
		AssetsServiceActionForm form=(AssetsServiceActionForm)transBean.getActionForm();
		dao.beginTransaction();
		// The record is loaded by the form's serviceId, and every mapped field, serviceId
		// included, is overwritten from the form. No save call follows, so the changes rely on
		// endTransaction(true).
		AssetsService po=(AssetsService)dao.findByKey(AssetsService.class, form.getServiceId(),false);
		po=this.form2po(form, po);
		// An updated record gets state "0" again, even one that delByKey had marked "1".
		po.setState("0");
		dao.endTransaction(true);

	}
	/**
	 * @describe 跳转到固定资产维修的添加页面
	 * @param transBean
	 * @return
	 * @throws ClueOnException
	 * @throws FindDataException
	 */
	public Object toAdd(TransBean transBean) throws ClueOnException,
			FindDataException {
		AssetsServiceActionForm form=new AssetsServiceActionForm();
		IPublicDAO dao=createPublicDAO();
		dao.createSession();
		// Only the status dropdown HTML is prepared; every other field of the add form stays
		// empty.
		form.setSerStatus_datadict(Common.getHtmlDataDict("assetsService",dao));
	    dao.closeSession();
		return form;
	}
	/**
	 * @describe 跳转到固定资产维修的修改页面
	 * @param obj
	 * @return
	 * @throws ClueOnException
	 * @throws FindDataException
	 */
	public Object toUpdate(Object obj) throws ClueOnException, FindDataException {
		TransBean transBean=(TransBean)obj;
		IPublicDAO dao=createPublicDAO();
		dao.createSession();
		// BussObj is turned into text with toString, so it must not be null.
		AssetsService po=(AssetsService)dao.findByKey(AssetsService.class, transBean.getBussObj().toString(), false);
		AssetsServiceActionForm form=po2form(po,dao);
		// The dropdown is added after po2form, so the edit page shows both the current values and
		// the status choices.
		form.setSerStatus_datadict(Common.getHtmlDataDict("assetsService",dao));
		dao.closeSession();
		return form;
	}
	/**
	 * @describe 条件查询（输入条件的页面）
	 * @return
	 * @throws ClueOnException
	 * @throws FindDataException
	 */
	public Object toFind() throws ClueOnException, FindDataException {
		// Returns an empty form for entering search conditions without touching any DAO.
		return new AssetsServiceActionForm();
	}
	/**
	 * @describe 条件查询(显示查询后的结果列表)
	 * @param transBean
	 * @return
	 * @throws FindDataException
	 * @throws ClassNotFoundException
	 */
	public Object postFind(TransBean transBean) throws FindDataException,
			ClassNotFoundException {
		IPublicDAO dao=createPublicDAO();
		dao.createSession();
		// reInit receives the transBean before findCutPage, which pages over the query text that
		// BussObj carries.
		dao.reInit(transBean);
		CutPageBean cutPage = dao.findCutPage(transBean.getBussObj().toString(), false);
		List<AssetsServiceActionForm> listForm = new ArrayList<AssetsServiceActionForm>();
		// Rows are converted before closeSession, because po2form queries through the same dao.
		for (int i = 0; i < cutPage.getBussDataList().size(); i++) {
			AssetsServiceActionForm form = po2form((AssetsService) cutPage.getBussDataList().get(i),dao);
			listForm.add(form);
		}
		dao.closeSession();
		cutPage.setBussDataList(listForm);
		return cutPage;
	}
	public Object toPrint(Object obj) throws ClueOnException, FindDataException,
			Exception {
		// Returns null without reading obj.
		return null;
	}
	
	
	
	
	

}
