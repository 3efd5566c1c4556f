/*
 * Builds and saves the set of clients a user may access. getAllClientData gathers candidate
 * clients from the user's subject entries, either the clients of an area or the clients already
 * selected for another user, or every client when the user has no subjects. It then drops the
 * clients the user already holds and turns the rest into label/value pairs. getSelectedClientData
 * lists what the user holds now, and saveCient replaces the user's whole assignment in one
 * transaction; the other overrides return null or do nothing.
 */
package com.solravex.erp.crm.busi;

import com.solravex.erp.base.po.BaseOperationerSubject;
import com.solravex.erp.crm.dao.AsscessPurviewDAO;
import com.solravex.erp.crm.dao.ClientInfoDAO;
import com.solravex.erp.crm.po.CrmAccessPurview;
import com.solravex.exception.AddDataException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.framework.BusiImpl;
import com.solravex.framework.IPublicDAO;
import com.solravex.util.TransBean;

import java.util.ArrayList;
import java.util.List;

import org.apache.struts.util.LabelValueBean;

/**
 * 客户权限分配
 *
 */
public class AccessPurviewBusi extends BusiImpl {
	@Override
	public Object getLstByKey(Object key)throws FindDataException  {
		return null;
	}

	@Override
	public Object postAdd(Object transBean) throws Exception {
		return null;
	}

	@Override
	public Object getViewByKey(Object key) throws FindDataException {
		return null;
	}

	@Override
	public void delByKey(Object key) throws FindDataException {

	}

	@Override
	public void postUpdate(Object transBean) throws Exception {
		
	}

	@Override
	public Object toAdd(TransBean transBean) throws FindDataException {
		return null;
	}

	@Override
	public Object toUpdate(Object key) throws FindDataException {
		return null;
	}

	public Object postFind(TransBean transBean) throws FindDataException, ClassNotFoundException {
		return null;
	}
	
	@Override
	public Object toFind() throws FindDataException {
		// Delegates to toAdd, which returns null in this class, so the find page gets null.
		return toAdd(null);
	}

	@Override
	public Object toPrint(Object key) throws FindDataException, Exception {
		return null;
	}
	
	
	/**
	 * 取全部客户
	 * @param userId 被分配人
	 * @return
	 * @throws FindDataException
	 */
	public Object getAllClientData(String userId)throws FindDataException{
		// Each row from the client DAOs is handled as an Object[] whose element 0 becomes the
		// label and element 1 the value, which is also what rows are compared by below.
		List clientList = new ArrayList();
		
		IPublicDAO dao = createPublicDAO();
		AsscessPurviewDAO accessDao = new AsscessPurviewDAO();
		ClientInfoDAO clientDao = new ClientInfoDAO();
		dao.createSession();
		// The same session is passed to every query from here up to closeSession.
		List subjectList = accessDao.getSubjectByUserId(userId, dao);
		//全部客户
		if(subjectList.size() > 0){
			for(int i=0;i<subjectList.size();i++){
				BaseOperationerSubject subject = (BaseOperationerSubject)subjectList.get(i);
				// getParentType() is called without a null check, so it must not be null; parent
				// types other than "area" and "user" add no clients.
				if(subject.getParentType().equals("area")){
					List tempClientList = clientDao.getClientByArea(subject.getParentId(), dao);
					for(int k=0;k<tempClientList.size();k++){
						clientList.add(tempClientList.get(k));
					}
				}else if(subject.getParentType().equals("user")){//用戶
					// For a "user" subject the parent id is a subject key, and that subject's
					// userId decides whose selected clients are offered.
					BaseOperationerSubject parentSubject = (BaseOperationerSubject)dao.findByKey(BaseOperationerSubject.class, subject.getParentId(), false);	
					List tempClientList = clientDao.getSelectedClientList(parentSubject.getUserId(), dao);
					for(int k=0;k<tempClientList.size();k++){
						clientList.add(tempClientList.get(k));
					}
				}
			}
		}else{
			// Only a user with no subject entries is offered every client.
			clientList = clientDao.getAllClientList(dao);
		}
		//减去已选中的客户
		List selectedClientList = new ClientInfoDAO().getSelectedClientList(userId, dao);
		// Walking backwards keeps the remaining indexes valid while removing; for example,
		// gathered values A, B, C with B already held leave A, C. The same client gathered from
		// two subjects is kept twice.
		for(int i=clientList.size()-1;i>=0;i--){
			Object[] temp = (Object[])clientList.get(i);
			for(int k=0;k<selectedClientList.size();k++){
				Object[] selectedTemp = (Object[])selectedClientList.get(k);
				if(temp[1].equals(selectedTemp[1])){
					clientList.remove(i);
					break;
				}
			}
		}
		dao.closeSession();	
		
		// An empty result yields null rather than an empty list, so callers must test for null.
		if(clientList.size() > 0){
			List<LabelValueBean> allList = new ArrayList();
			for(int i=0;i<clientList.size();i++){
				Object[] temp = (Object[])clientList.get(i);
				LabelValueBean bean = new LabelValueBean((String)temp[0],(String)temp[1]);
				allList.add(bean);
			}
			return allList;
		}
		return null;
	}
	
	/**
	 * 已选中客户
	 * @param userId 被分配人
	 * @return
	 * @throws FindDataException
	 */
	public Object getSelectedClientData(String userId)throws FindDataException{
		IPublicDAO dao = createPublicDAO();				
		dao.createSession();
		// Rows have the same shape as in getAllClientData, and an empty result again gives null.
		List list = new ClientInfoDAO().getSelectedClientList(userId, dao);
		dao.closeSession();	
		
		if(list.size() > 0){
			List<LabelValueBean> allList = new ArrayList();
			for(int i=0;i<list.size();i++){
				Object[] temp = (Object[])list.get(i);
				LabelValueBean bean = new LabelValueBean((String)temp[0],(String)temp[1]);
				allList.add(bean);
			}
			return allList;
		}
		return null;
	}
	

	/**
	 * 保存客户权限
	 * @param transBean
	 * @throws AddDataException, DeleteDataException
	 */
	public void saveCient(TransBean transBean)throws AddDataException, DeleteDataException{
		String clients[] = null;
		// The "clients" entry may be absent, which leaves the user with no clients after the
		// delete below.
		String userId = (String)transBean.getBussObj("userId");
		if(transBean.getBussObj("clients") != null){
			clients = (String[])transBean.getBussObj("clients");
		}
		ClientInfoDAO clientInfoDao = new ClientInfoDAO();
		IPublicDAO dao = createPublicDAO();
		dao.beginTransaction();
		// Deleting before inserting makes the submitted array the complete new set rather than an
		// addition; for example, held {A,B} with submitted {B,C} ends as {B,C}.
		clientInfoDao.delAccessByUserId(userId, dao);
		if(clients != null){
			for(int i=0;i<clients.length;i++){
				CrmAccessPurview po = new CrmAccessPurview();
				po.setUserId(userId);
				po.setClientId(clients[i]);
				dao.save(po, false);		
			}
		}
		dao.endTransaction(true);
	}
}
