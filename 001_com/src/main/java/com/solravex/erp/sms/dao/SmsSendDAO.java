/*
 * Builds and runs the HQL behind SmsSendBusi's recipient lookups. These cover active contacts of
 * the clients a user may access, active non-system employees, active address-book entries, and
 * filtered versions of the contact and employee lists. Every query returns its full result list
 * through the caller's publicDao.find, so the caller opens and closes the session.
 */
package com.solravex.erp.sms.dao;

import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;

import java.io.UnsupportedEncodingException;
import java.util.List;

public class SmsSendDAO extends PublicDAO {

	// 获取用户可访问客户的所有联系人
	public List<?> getAllClients(IPublicDAO publicDao, String userId) throws FindDataException {
		// The three-way join keeps only contacts whose client has a CrmAccessPurview row for this
		// userId, with both contact and client in state '0'. Results are ordered by client area
		// and then by full name, which is the order the form list shows.
		String hql = "select link from CrmLinkman as link, CrmClientInfo as info,CrmAccessPurview as access "
				+ "where link.state='0' and link.clientId=info.clientId and info.clientId=access.clientId and "
				+ "info.state = '0' and access.userId='" + userId + "' order by info.area, info.fullName";
		return publicDao.find(hql, false);
	}

	// 获得所有的人员
	public List<?> getEmployees(IPublicDAO publicDao) throws FindDataException {
		// Only employees in state '0' with isSystem '0' are returned, in priority order.
		String hql = "from EmployeeBaseInfo as employee where employee.state = '0' and employee.isSystem='0'"
				+ " order by employee.priority";
		return publicDao.find(hql, false);
	}

	// 获得所有通讯录
	public List<?> getAddressBook(IPublicDAO publicDao) throws FindDataException {
		// Every active address-book entry is returned unpaged, newest inputTime first.
		String hql = "from SmsAddressBook as po where po.state='0' order by po.inputTime desc";
		return publicDao.find(hql, false);
	}

	public List<?> postFinds(IPublicDAO publicDao, String clientId, String doctorId, String areaId, String userId)
			throws FindDataException {
		String hql = "select link from CrmLinkman as link, CrmClientInfo as info,CrmAccessPurview as access "
				+ "where link.clientId=info.clientId and info.clientId=access.clientId and "
				+ "access.userId='" + userId + "' and link.state='0' and info.state = '0' ";
		// 客户
		if (clientId != null && !clientId.equals("")) {
			// Each filter is added only for a non-empty value, with single quotes doubled; for
			// doctorId, "0" also means no linkman filter.
			hql += " and info.clientId='" + clientId.replace("'", "''") + "'";
		}
		// 联系人
		if (doctorId != null && !doctorId.equals("") && doctorId != "0" && !doctorId.equals("0")) {
			hql += " and link.linkmanId='" + doctorId.replace("'", "''") + "'";
		}
		// 地区
		if (areaId != null && !areaId.equals("")) {
			hql += " and info.area='" + areaId.replace("'", "''") + "'";
		}
		hql += " order by info.area, info.fullName";
		return publicDao.find(hql, false);
	}

	// 根据条件模糊查询员工
	public List<?> employeePostFind(IPublicDAO publicDao, String employeeName, String deptId, String techTitle)
			throws FindDataException, UnsupportedEncodingException {
		String hql = "from EmployeeBaseInfo as employee where employee.state = '0' and employee.isSystem='0' ";

		if (employeeName != null && !employeeName.equals("")) {
			// 请求参数按ISO8859_1传入，转为GBK
			employeeName = new String(employeeName.getBytes("ISO8859_1"), "GBK");
			// The name may match anywhere in employeeName, while deptId and techTitle must match
			// exactly.
			hql += " and employee.employeeName like '%" + employeeName.replace("'", "''") + "%'";
		}
		if (deptId != null && !deptId.equals("")) {
			hql += " and employee.deptId='" + deptId.replace("'", "''") + "'";
		}
		if (techTitle != null && !techTitle.equals("")) {
			hql += " and employee.techTitle='" + techTitle.replace("'", "''") + "'";
		}
		// Filtered employees keep the same priority order as getEmployees.
		hql += " order by employee.priority";
		return publicDao.find(hql, false);
	}

}
