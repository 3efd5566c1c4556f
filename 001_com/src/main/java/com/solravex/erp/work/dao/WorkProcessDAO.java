/*
 * Supports process setup: it lists processes by orderNum and reads or deletes the craft users, QC
 * users, exceptions and materials linked to a process id. It also builds a QC template option
 * list. The delete methods remove every matching row in one query call each, and the caller passes
 * the IPublicDAO, so their effects share whatever session or transaction that DAO holds.
 */
package com.solravex.erp.work.dao;

import com.solravex.erp.qc.po.QcInspTemplate;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;
import com.solravex.util.TransBean;

import java.util.ArrayList;
import java.util.List;

import org.apache.struts.util.LabelValueBean;

public class WorkProcessDAO extends PublicDAO {
	public java.util.List getAllLst(TransBean transBean, IPublicDAO dao)
			throws FindDataException {
		String query = "from WorkProcess as po where po.state='0' order by po.orderNum";
		return dao.find(query, false);
	}

	public List<?> getSelectedUserList(String processId, IPublicDAO publicDAO)
			throws FindDataException {
		String query = "from WorkCraftUser as po where po.processId='"
				+ processId + "'";
		return publicDAO.find(query, false);
	}

	public void delUsersByProcessId(String processId, IPublicDAO dao)
			throws DeleteDataException {
		String query = "from WorkCraftUser as po where po.processId='"
				+ processId + "'";
		dao.delete(query, false);
	}

	//根据人员编号删除权限
	public void delCraftUserByUserId(String userId, IPublicDAO dao)
			throws DeleteDataException {
		String query = "from WorkCraftUser as po where po.userId='"
			+ userId + "'";
		dao.delete(query, false);
	}	
	
	public void delExceptionByProcessId(String processId, IPublicDAO dao)
			throws DeleteDataException {
		String query = "from WorkException as po where po.processId='"
				+ processId + "'";
		dao.delete(query, false);
	}

	public void delMaterialByProcessId(String processId, IPublicDAO dao)
			throws DeleteDataException {
		String query = "from WorkMaterial as po where po.processId='"
				+ processId + "'";
		dao.delete(query, false);
	}

	/**
	 * Returns LabelValueBean options for a select list. The first option is always a "请选择" prompt
	 * with an empty value, followed by each state "0" template in sortNum order, labelled by name
	 * with its template id as value. With no templates the list holds only the prompt.
	 */
	public List<?> getQcTemplateList(IPublicDAO dao) throws FindDataException {
		String query = "from QcInspTemplate as po where po.state='0' order by po.sortNum";
		List qcList = new ArrayList();
		qcList.add(new LabelValueBean("请选择", ""));
		java.util.List list = dao.find(query, false);

		for (int i = 0; i < list.size(); i++) {
			QcInspTemplate po = (QcInspTemplate) list.get(i);
			qcList.add(new LabelValueBean(po.getTemplateName(), po
					.getTemplateId()));
		}

		return qcList;
	}

	public List<?> getSelectedQcUserList(String processId, IPublicDAO dao)
			throws FindDataException {
		String query = "from WorkQcUser as po where po.processId='"
				+ processId + "'";
		return dao.find(query, false);
	}

	public void delQcUsersByProcessId(String processId, IPublicDAO dao)
			throws DeleteDataException {
		String query = "from WorkQcUser as po where po.processId='"
			+ processId + "'";
		dao.delete(query, false);
	}
}
