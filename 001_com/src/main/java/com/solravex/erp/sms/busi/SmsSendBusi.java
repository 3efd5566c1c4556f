/*
 * Gathers SMS recipients and sends text messages. Each lookup method opens a session on a new
 * public DAO and runs one SmsSendDAO query. It turns every returned client contact, employee or
 * address-book row into a form bean, resolving area, dictionary and department names through that
 * same open session before closing it. submitSend takes the chosen recipient keys and saves one
 * SmsSend row per usable mobile number inside a single transaction. Only after that transaction
 * ends does it pass each collected number to HttpSMS. employeeFind prepares the choice lists for
 * the search form whose values employeePostFind later filters on.
 */
package com.solravex.erp.sms.busi;

import com.solravex.erp.crm.po.CrmClientInfo;
import com.solravex.erp.crm.po.CrmLinkman;
import com.solravex.erp.employee.actionform.EmployeeActionForm;
import com.solravex.erp.sms.actionform.ClientLinkActionForm;
import com.solravex.erp.sms.actionform.SmsAddressBookActionForm;
import com.solravex.erp.sms.dao.SmsSendDAO;
import com.solravex.erp.sms.po.SmsAddressBook;
import com.solravex.erp.sms.po.SmsSend;
import com.solravex.erp.util.ErpCommon;
import com.solravex.erp.util.sms.HttpSMS;
import com.solravex.exception.AddDataException;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.BusiImpl;
import com.solravex.framework.IPublicDAO;
import com.solravex.system.po.EmployeeBaseInfo;
import com.solravex.util.Common;
import com.solravex.util.Tools;
import com.solravex.util.TransBean;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.struts.util.LabelValueBean;

/**<p>
 * Title: SmsSendBusi.java
 * </p>
 * <p>
 * Description: 短信发送业务类
 * </p>
 */
public class SmsSendBusi extends BusiImpl {

	// <-- 获取所有客户 -->
	public List<?> getClients(TransBean transBean) throws FindDataException {
		// 定义
		IPublicDAO publicDao = this.createPublicDAO();
		SmsSendDAO semDao = new SmsSendDAO();
		// 获取用户编号
		String userId = transBean.getUserId();
		// 操作
		publicDao.createSession();
		List<ClientLinkActionForm> clientList = new ArrayList<ClientLinkActionForm>();
		// Once the session is open, the finally block closes it even if a lookup inside the loop
		// throws part-way through the list.
		try {
		List<?> list = semDao.getAllClients(publicDao, userId);
		for (int i = 0; i < list.size(); i++) {
			// 定义
			CrmLinkman link = (CrmLinkman) list.get(i);
			// Every contact costs a separate CrmClientInfo lookup plus area-name and sex-name
			// lookups, so all of them must run before the session is closed.
			ClientLinkActionForm form = new ClientLinkActionForm();
			// 获取客户信息
			CrmClientInfo client = (CrmClientInfo) publicDao.findByKey(
					CrmClientInfo.class, link.getClientId(), false);
			// 获取客户所在地
			form.setArea(ErpCommon.getAreaNameByAreaId(client.getArea(),
					publicDao));
			form.setDoctorName(link.getLinkmanName()); // 联系人姓名
			form.setSex(Common.getDictNameByCode("sex", link.getSex(),
					publicDao)); // 联系人性别
			form.setDoctorPhone(link.getMobilePhone()); // 联系人电话
			form.setClientName(client.getFullName()); // 客户全称
			form.setDoctorId(link.getLinkmanId());// 联系人id
			form.setClientId(client.getClientId());
			clientList.add(form);
		}
		} finally {
			publicDao.closeSession();
		}
		return clientList;
	}

	// 取得所有人员
	public List<?> getEmployees(TransBean transBean) throws FindDataException {
		// 定义
		IPublicDAO publicDao = this.createPublicDAO();
		SmsSendDAO semDao = new SmsSendDAO();
		// 操作
		publicDao.createSession();
		List<EmployeeActionForm> clientList = new ArrayList<EmployeeActionForm>();
		// Sex, tech title and department are held as codes or ids, and each is turned into a
		// display name here by its own lookup on the open session.
		List<?> list = semDao.getEmployees(publicDao);
		for (int i = 0; i < list.size(); i++) {
			// 定义
			EmployeeBaseInfo po = (EmployeeBaseInfo) list.get(i);
			EmployeeActionForm form = new EmployeeActionForm();
			form.setEmployeeName(po.getEmployeeName()); // 姓名
			form.setSexStr(Common.getDictNameByCode("sex", po.getSex(),
					publicDao)); // 性别
			form.setTechTitleStr(Common.getDictNameByCode("techTitle", po
					.getTechTitle(), publicDao)); // 技术职称
			form.setDeptName(Common.getDeptNameByDeptId(po.getDeptId(),
					publicDao));// 部门名称
			form.setMobilePhone(po.getMobilePhone());// 电话
			form.setEmployeeId(po.getEmployeeId());
			clientList.add(form);
		}
		publicDao.closeSession();
		return clientList;
	}

	// 取得通讯录
	public List<?> getAddressBook(TransBean transBean) throws FindDataException {
		// 定义
		IPublicDAO publicDao = this.createPublicDAO();
		SmsSendDAO smsDao = new SmsSendDAO();
		List<SmsAddressBookActionForm> formList = new ArrayList<SmsAddressBookActionForm>();
		// 操作
		publicDao.createSession();
		// Rows are copied field by field; only inputTime is reformatted, through
		// Tools.changeDateFormatDay, and sex and typeId stay as stored.
		List<?> list = smsDao.getAddressBook(publicDao);
		for (int i = 0; i < list.size(); i++) {
			// 定义
			SmsAddressBook po = (SmsAddressBook) list.get(i);
			SmsAddressBookActionForm form = new SmsAddressBookActionForm();
			form.setId(po.getId());
			form.setName(po.getName());
			form.setSex(po.getSex());
			form.setOfficePhone(po.getOfficePhone());
			form.setMovePhone(po.getMovePhone());
			form.setInputPerson(po.getInputPerson());
			form.setUnit(po.getUnit());
			form.setInputTime(Tools.changeDateFormatDay(po.getInputTime()));
			form.setQq(po.getQq());
			form.setEmail(po.getEmail());
			form.setAddress(po.getAddress());
			form.setTypeId(po.getTypeId());
			formList.add(form);
		}
		publicDao.closeSession();
		return formList;
	}

	/**
	 * Builds an empty employee search form holding the tech-title dictionary choices and the
	 * department list, with a "请选择" entry of value "0" inserted first as the no-choice option.
	 */
	public Object employeeFind() throws FindDataException {
		// 定义
		EmployeeActionForm form = new EmployeeActionForm();
		IPublicDAO publicDao = this.createPublicDAO();
		// 操作
		publicDao.createSession();
		form.setTechTitle_datadict(Common.getHtmlDataDict("techTitle",
				publicDao)); // 技术职称
		List<LabelValueBean> deptList = Common.getDeptList(publicDao, false);
		deptList.add(0, new LabelValueBean("请选择", "0"));
		form.setDeptList(deptList);
		// 关闭session
		publicDao.closeSession();
		return form;
	}

	/**
	 * Converts rows exactly as getClients does, but the contacts come from postFinds, which
	 * narrows them by client, linkman and area; an empty argument, or a linkman id of "0", leaves
	 * that filter off.
	 */
	public List<?> postFind(TransBean transBean, String clientId,
			String doctorId, String areaId) throws FindDataException,
			ClassNotFoundException {
		// 定义
		IPublicDAO publicDao = this.createPublicDAO();
		SmsSendDAO smsdao = new SmsSendDAO();
		// 操作
		publicDao.createSession();
		List<?> list = smsdao.postFinds(publicDao, clientId, doctorId, areaId,
				transBean.getUserId());
		List<ClientLinkActionForm> formList = new ArrayList<ClientLinkActionForm>();
		for (int i = 0; i < list.size(); i++) {
			// 定义
			CrmLinkman link = (CrmLinkman) list.get(i);
			ClientLinkActionForm form = new ClientLinkActionForm();
			// 获取客户信息
			CrmClientInfo client = (CrmClientInfo) publicDao.findByKey(
					CrmClientInfo.class, link.getClientId(), false);
			// 获取客户所在地
			form.setArea(ErpCommon.getAreaNameByAreaId(client.getArea(),
					publicDao));
			form.setDoctorName(link.getLinkmanName()); // 联系人姓名
			form.setSex(Common.getDictNameByCode("sex", link.getSex(),
					publicDao)); // 联系人性别
			form.setDoctorPhone(link.getMobilePhone()); // 联系人电话
			form.setClientName(client.getFullName()); // 客户全称
			form.setDoctorId(link.getLinkmanId());// 联系人id
			form.setClientId(client.getClientId());
			formList.add(form);
		}
		publicDao.closeSession();
		return formList;
	}

	/**
	 * Converts the matched employees exactly as getEmployees does; employeeName is passed on raw,
	 * because employeePostFind re-decodes it itself.
	 */
	public List<?> employeePostFind(TransBean transBean, String employeeName,
			String deptId, String techTitle) throws UnsupportedEncodingException,
			FindDataException {
		// 定义
		IPublicDAO publicDao = this.createPublicDAO();
		SmsSendDAO smsdao = new SmsSendDAO();
		// 操作
		publicDao.createSession();
		List<?> list = smsdao.employeePostFind(publicDao, employeeName, deptId,
				techTitle);
		List<EmployeeActionForm> formList = new ArrayList<EmployeeActionForm>();
		for (int i = 0; i < list.size(); i++) {
			// 定义
			EmployeeBaseInfo po = (EmployeeBaseInfo) list.get(i);
			EmployeeActionForm form = new EmployeeActionForm();
			form.setEmployeeName(po.getEmployeeName()); // 姓名
			form.setSexStr(Common.getDictNameByCode("sex", po.getSex(),
					publicDao)); // 性别
			form.setTechTitleStr(Common.getDictNameByCode("techTitle", po
					.getTechTitle(), publicDao)); // 技术职称
			form.setDeptName(Common.getDeptNameByDeptId(po.getDeptId(),
					publicDao));// 部门名称
			form.setMobilePhone(po.getMobilePhone());// 电话
			form.setEmployeeId(po.getEmployeeId());
			formList.add(form);
		}
		publicDao.closeSession();
		return formList;
	}

	/**
	 * 保存并发送短信
	 * 
	 * @param content，内容
	 * @param linkmans，接收人编号：联系人编号，或"编号#employee"、"编号#addressBook"
	 * @param transBean
	 * @return 短信发送条数
	 */
	public String submitSend(String content, String[] linkmans,
			TransBean transBean) {
		// All SmsSend rows are saved in one transaction, while phones gathers the numbers to
		// message as a comma-separated string.
		IPublicDAO dao = this.createPublicDAO();
		int sendedNum = 0;
		StringBuffer phones = new StringBuffer("");
		dao.beginTransaction();
		// The form of each entry picks the table. Without "#" it is a CRM linkman id,
		// "id#employee" is an employee id and "id#addressBook" is an address-book id. For example,
		// {"L1", "E7#employee", "A3#addressBook"} looks up one record of each kind.
		for (int i = 0; i < linkmans.length; i++) {
			String linkmanId = linkmans[i];
			try {
				if (linkmanId.split("#").length == 1) {
					CrmLinkman linkman = (CrmLinkman) dao.findByKey(
							CrmLinkman.class, linkmanId, false);
					// A number that is null, blank or not exactly 11 characters long is skipped
					// with continue, so it is not saved, sent or counted; a 10-digit number is
					// dropped this way.
					if (linkman.getMobilePhone() == null
							|| linkman.getMobilePhone().trim().equals("")
							|| linkman.getMobilePhone().length() != 11) {
						continue;
					}
					SmsSend send = new SmsSend();
					send.setMobilePhone(linkman.getMobilePhone());
					send.setMsg(content);
					send.setSendTime(Tools.getCurrentTime());
					// The stored id is the recipient's own key; for employee and address-book
					// entries it is the part before "#".
					send.setId(linkmanId);
					send.setName(linkman.getLinkmanName());
					dao.save(send, false);
					phones.append(linkman.getMobilePhone());
					// A comma follows each number except one taken from the last array entry. If
					// the last entries are skipped, one trailing comma is left, and it is stripped
					// after the loop.
					if (i + 1 < linkmans.length)
						phones.append(",");
				} else {
					if ((linkmanId.split("#")[1] == "employee")
							|| (linkmanId.split("#")[1].equals("employee"))) {
						EmployeeBaseInfo employee = (EmployeeBaseInfo) dao
								.findByKey(EmployeeBaseInfo.class, linkmanId
										.split("#")[0], false);
						if (employee.getMobilePhone() == null
								|| employee.getMobilePhone().trim().equals("")
								|| employee.getMobilePhone().length() != 11) {
							continue;
						}
						SmsSend send = new SmsSend();
						send.setMobilePhone(employee.getMobilePhone());
						send.setMsg(content);
						send.setSendTime(Tools.getCurrentTime());
						send.setId(linkmanId.split("#")[0]);
						send.setName(employee.getEmployeeName());
						dao.save(send, false);
						phones.append(employee.getMobilePhone());
						if (i + 1 < linkmans.length)
							phones.append(",");
					} else if ((linkmanId.split("#")[1] == "addressBook")
							|| (linkmanId.split("#")[1].equals("addressBook"))) {
						SmsAddressBook po = (SmsAddressBook) dao.findByKey(
								SmsAddressBook.class, linkmanId.split("#")[0],
								false);
						if (po.getMovePhone() == null
								|| po.getMovePhone().trim().equals("")
								|| po.getMovePhone().length() != 11) {
							continue;
						}
						SmsSend send = new SmsSend();
						send.setMobilePhone(po.getMovePhone());
						send.setMsg(content);
						send.setSendTime(Tools.getCurrentTime());
						send.setId(linkmanId.split("#")[0]);
						send.setName(po.getName());
						dao.save(send, false);
						phones.append(po.getMovePhone());
						if (i + 1 < linkmans.length)
							phones.append(",");
					}
				}
				// Reached for every entry that was not skipped by continue and did not throw a
				// caught exception; an entry whose suffix is neither employee nor addressBook also
				// reaches this point without saving anything.
				sendedNum++;
			} catch (FindDataException e) {

				// A failed lookup or save is printed, and the loop goes on to the next recipient,
				// so one bad entry does not stop the others.
				e.printStackTrace();
			} catch (AddDataException e) {

				e.printStackTrace();
			}
		}
		// The transaction is ended before any SMS goes out, so the gateway is called only after
		// every row has been written.
		dao.endTransaction(true);
		String temp = phones.toString();
		// Example: numbers A and B followed by a skipped last entry give "A,B,", which is trimmed
		// to "A,B".
		if (temp.endsWith(",")) {
			temp = temp.substring(0, temp.length() - 1);
		}
		// Splitting an empty string would yield one empty element, so with no usable recipients an
		// empty array is used and the gateway is never called.
		Object[] object = temp.length() == 0 ? new Object[0] : temp.split(",");
		for (int i = 0; i < object.length; i++) {
			// Each number gets its own sendSms call with the same content; the value returned is
			// the count of entries processed, not the gateway's results.
			HttpSMS.sendSms(object[i].toString(), content, "");
		}
		return String.valueOf(sendedNum);
	}
	
	/**
	 * This method and the ones below return null or have empty bodies and touch no data; all
	 * sending goes through submitSend.
	 */
	public Object toFind() throws ClueOnException, FindDataException {
		return null;
	}

	public Object toPrint(Object arg0) throws ClueOnException,
			FindDataException, Exception {
		return null;
	}

	public Object getViewByKey(Object keyActionForm) throws FindDataException,
			ClueOnException, AddDataException, Exception {
		return null;
	}

	public void delByKey(Object actionForm) throws FindDataException,
			ClueOnException, DeleteDataException, AddDataException, Exception {

	}

	public Object toAdd(TransBean transBean) throws ClueOnException,
			FindDataException {
		return null;
	}

	public Object toUpdate(Object keyActionForm) throws ClueOnException,
			FindDataException {
		return null;
	}

	public Object postAdd(Object actionForm) throws FindDataException,
			ClueOnException, AddDataException, Exception {
		return null;
	}

	public void postUpdate(Object actionForm) throws UpdateDataException,
			FindDataException, ClueOnException, Exception {

	}

	public Object getLstByKey(Object actionForm) throws FindDataException,
			ClueOnException {
		return null;
	}
}
