/*
 * Handles client follow-up records: paged lists, views, printing, adding, editing, deleting, and
 * the forms for the add and edit pages. Each method opens its own IPublicDAO from createPublicDAO.
 * Records pass to the page through po2form and back through form2po. The add, edit and delete
 * methods wrap their transaction in try/finally, so a failure ends it with false, and the view
 * closes its session in a finally block. List rows and views show the linkman name for
 * clientDelegate. Only the view also shows the "intercourseResult" dictionary name for the result
 * code.
 */
package com.solravex.erp.crm.busi;

import com.solravex.erp.crm.actionform.IntercourseActionForm;
import com.solravex.erp.crm.dao.IntercourseDAO;
import com.solravex.erp.crm.po.CrmIntercourse;
import com.solravex.erp.crm.po.CrmLinkman;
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

import org.apache.struts.util.LabelValueBean;

/**
 * 客户跟踪信息处理类
 * 
 */
public class IntercourseBusi extends BusiImpl {

	/**
	 * 根据传入的客户编号查询此客户的跟踪信息
	 * 
	 * @return CutPageBean
	 */
	public Object getLstByKey(Object obj) throws FindDataException {

		TransBean tb = (TransBean) obj;
		IPublicDAO dao = this.createPublicDAO();
		String clientId = (String) tb.getBussObj();
		// A client id of "0" is passed to the DAO as null, so it is never used as a real client
		// id.
		if (clientId != null && clientId.equals("0")) {
			clientId = null;
		}
		IntercourseDAO cmDAO = new IntercourseDAO();
		CutPageBean cutPage = null;
		// The sort flag only picks between getSortLst and getAllLst; both take the same clientId
		// and DAO.
		if (!tb.isSort()) {
			cutPage = cmDAO.getAllLst(tb, clientId, dao);
		} else {
			cutPage = cmDAO.getSortLst(tb, clientId, dao);
		}
		List<IntercourseActionForm> newBussLst = new ArrayList<IntercourseActionForm>();
		// Each row needs one more read, the CrmLinkman named by clientDelegate. Unlike
		// getViewByKey, list rows get no result name.
		for (int i = 0; i < cutPage.getBussDataList().size(); i++) {
			IntercourseActionForm intercourseActionForm = this
					.po2form((CrmIntercourse) cutPage.getBussDataList().get(i),
							dao);
			CrmLinkman linkman = (CrmLinkman) (dao.findByKey(CrmLinkman.class,
					intercourseActionForm.getClientDelegate(), false));
			intercourseActionForm.setClientDelegateStr(linkman.getLinkmanName());// 经办人
			newBussLst.add(intercourseActionForm);
		}
		// The session is closed only after the loop, because each linkman lookup uses it.
		dao.closeSession();
		cutPage.setBussDataList(newBussLst);
		return cutPage;
	}

	/**
	 * Copies the fields one to one except courseTime, which becomes day text. The dao argument is
	 * unused.
	 */
	private IntercourseActionForm po2form(CrmIntercourse po, IPublicDAO dao)
			throws FindDataException {
		IntercourseActionForm form = new IntercourseActionForm();
		form.setClientDelegate(po.getClientDelegate());// 经办人
		form.setClientId(po.getClientId());// 客户编号
		form.setCourseTime(Tools.changeDateFormatDay(po.getCourseTime()));// 沟通时间
		form.setIntercourseId(po.getIntercourseId());// 自动编号标识
		form.setResult(po.getResult());// 沟通结果
		form.setSummarize(po.getSummarize());// 沟通概述
		form.setThing(po.getThing());// 跟踪事件
		form.setTitle(po.getTitle());// 沟通主题
		return form;
	}

	/**
	 * 添加跟踪信息
	 * 
	 * @return Object
	 */
	public Object postAdd(Object obj) throws Exception {
		TransBean tb = (TransBean) obj;
		IntercourseActionForm intercourseActionForm = (IntercourseActionForm) tb
				.getActionForm();
		IPublicDAO dao = this.createPublicDAO();
		dao.beginTransaction();
		// committed becomes true only once endTransaction(true) has returned. If form2po (for
		// example, a bad date), save or the commit itself throws, the finally block ends the
		// transaction with false. On the normal return the flag is true and the finally block does
		// nothing.
		boolean committed = false;
		try {
			CrmIntercourse po = new CrmIntercourse();
			po = this.form2po(intercourseActionForm, po);
			dao.reInit(tb);
			String id = dao.save(po, false);
			dao.endTransaction(true);
			committed = true;
			return id;
		} finally {
			if (!committed) {
				dao.endTransaction(false);
			}
		}
	}

	/**
	 * 添加跟踪信息，根据主键查询跟踪信息
	 * 
	 * @return ActionForm
	 */
	public Object getViewByKey(Object obj) throws FindDataException {
		TransBean tb = (TransBean) obj;
		IntercourseActionForm intercourseActionForm = new IntercourseActionForm();
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		// The finally block closes the session even when a lookup or the dictionary call throws;
		// in that case the exception propagates and no form is returned.
		try {
			CrmIntercourse po = (CrmIntercourse) (dao.findByKey(
					CrmIntercourse.class, tb.getBussObj().toString(), false));
			intercourseActionForm = this.po2form(po, dao);
			CrmLinkman linkman = (CrmLinkman) (dao.findByKey(CrmLinkman.class, po
					.getClientDelegate(), false));
			intercourseActionForm.setClientDelegateStr(linkman.getLinkmanName());// 经办人名字
			String result_datadictStr = Common.getDictNameByCode(
					"intercourseResult", po.getResult(), dao);
			intercourseActionForm.setResultStr(result_datadictStr);// 沟通结果
		} finally {
			dao.closeSession();
		}
		return intercourseActionForm;
	}

	/**
	 * 添加跟踪信息，根据主键删除跟踪信息
	 * 
	 * @return null
	 */
	public void delByKey(Object obj) throws FindDataException,
			DeleteDataException {
		TransBean tb = (TransBean) obj;
		IPublicDAO dao = this.createPublicDAO();
		// The business object must be a String array. If any delete throws, the finally block ends
		// the transaction with false instead of committing the deletes that ran before it.
		String[] intercourseIds = (String[]) tb.getBussObj();
		dao.beginTransaction();
		boolean committed = false;
		try {
			for (int i = 0; i < intercourseIds.length; i++) {
				dao.delete(CrmIntercourse.class, intercourseIds[i], false);
			}
			dao.endTransaction(true);
			committed = true;
		} finally {
			if (!committed) {
				dao.endTransaction(false);
			}
		}
	}

	/**
	 * 添加跟踪信息，根据主键修改此跟踪信息
	 * 
	 * @return null
	 */
	public void postUpdate(Object obj) throws Exception {
		TransBean tb = (TransBean) obj;
		IntercourseActionForm intercourseActionForm = (IntercourseActionForm) tb
				.getActionForm();
		IPublicDAO dao = this.createPublicDAO();
		dao.beginTransaction();
		boolean committed = false;
		try {
			// The record is loaded and changed in place by form2po. No save call follows; the edit
			// is written when endTransaction(true) commits.
			CrmIntercourse po = (CrmIntercourse) dao.findByKey(
					CrmIntercourse.class, intercourseActionForm
							.getIntercourseId(), false);
			po = this.form2po(intercourseActionForm, po);
			dao.endTransaction(true);
			committed = true;
		} finally {
			if (!committed) {
				dao.endTransaction(false);
			}
		}
	}

	/**
	 * 添加跟踪信息，跳转到新建跟踪页面
	 * 
	 * @return null
	 */
	public Object toAdd(TransBean tb) throws FindDataException {
		// This overload returns null; toAdd(String) builds the add form.
		return null;
	}

	/**
	 * 跳转到新建跟踪界面
	 * 
	 * @param clientId
	 * @return intercourseActionForm
	 * @throws FindDataException
	 */
	public IntercourseActionForm toAdd(String clientId)
			throws FindDataException {
		// Builds an empty form holding the result options and this client's linkmen. The "请选择"
		// entry comes first with the value "0", the value a form submitted without a chosen
		// contact carries.
		IntercourseActionForm intercourseActionForm = new IntercourseActionForm();
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		List<?> resultStr = Common.getHtmlDataDict("intercourseResult", dao);// 沟通结果
		intercourseActionForm.setResult_datadict(resultStr);
		List<LabelValueBean> list = new IntercourseDAO()
				.getLinkmanListByClientId(clientId, dao); // 获得联系人列表
		list.add(0, new LabelValueBean("请选择", "0"));
		intercourseActionForm.setClientDelegate_datadict(list);

		dao.closeSession();
		return intercourseActionForm;
	}
	
	/**
	 * 
	 * 跳转到修改页面
	 * 
	 */
	public Object toUpdate(Object obj) throws FindDataException {
		TransBean tb = (TransBean) obj;
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		// Fills the form from the stored record. The contact options come from the record's own
		// clientId.
		CrmIntercourse po = (CrmIntercourse) (dao.findByKey(CrmIntercourse.class,
				tb.getBussObj().toString(), false));
		IntercourseActionForm intercourseActionForm = this.po2form(po, dao);
		List<?> resultStr = Common.getHtmlDataDict("intercourseResult", dao);
		intercourseActionForm.setResult_datadict(resultStr);//沟通结果
		List<LabelValueBean> list = new IntercourseDAO().getLinkmanListByClientId(intercourseActionForm.getClientId(),dao); //获得客户代表
		list.add(0, new LabelValueBean("请选择","0"));
		intercourseActionForm.setClientDelegate_datadict(list);
		dao.closeSession();
		return intercourseActionForm;
	}

	public Object postFind(TransBean tb) throws FindDataException,
			ClassNotFoundException {

		return null;
	}

	private CrmIntercourse form2po(IntercourseActionForm form, CrmIntercourse po)
			throws Exception {
		// Every field is copied straight across except courseTime, the only value that is parsed.
		po.setClientDelegate(form.getClientDelegate());// 经办人
		po.setClientId(form.getClientId());// 客户编号
		// po2form formats this date with changeDateFormatDay. Submitted text is parsed with
		// stringToDate, so the two formats must agree for an edit to round-trip.
		po.setCourseTime(Tools.stringToDate(form.getCourseTime()));// 沟通时间
		po.setResult(form.getResult());// 沟通结果
		po.setSummarize(form.getSummarize());// 沟通概述
		po.setThing(form.getThing());// 跟踪事件
		po.setTitle(form.getTitle());//沟通主题
		return po;
	}

	// 核心方法说明：直接调用toadd
	public Object toFind() throws FindDataException {
		// new TransBean() resolves to the toAdd(TransBean) overload, which returns null.
		return this.toAdd(new TransBean());
	}

	/**
	 * 打印联系记录单 to the object
	 * 
	 * @param obj
	 * @return Object
	 */
	public Object toPrint(Object obj) throws FindDataException, Exception {
		// Printing reuses the view data, including the contact name and result name.
		return this.getViewByKey(obj);
	}

}
