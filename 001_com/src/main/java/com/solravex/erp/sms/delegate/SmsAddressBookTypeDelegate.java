/*
 * Serves the address-book type pages through SmsAddressBookTypeBusi, held in DAOLocal by setDAO.
 * It offers a name search, a blank add form seeded with the parent id, and a type tree stored as
 * "treedata".
 */
package com.solravex.erp.sms.delegate;

import com.solravex.erp.sms.actionform.SmsAddressBookTypeActionForm;
import com.solravex.erp.sms.busi.SmsAddressBookTypeBusi;
import com.solravex.exception.AddDataException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.PublicDelegate;
import com.solravex.util.Tree;

public class SmsAddressBookTypeDelegate extends PublicDelegate {

	public SmsAddressBookTypeDelegate() throws Exception {
		super();
	}
	/* 设置业务对象 */
	protected void setDAO() throws Exception {
		DAOLocal=new SmsAddressBookTypeBusi();
	}

	/* 读取参数 */
	protected Object setDoLstData()  throws FindDataException, UpdateDataException, AddDataException, DeleteDataException, Exception {
		// The "pKey" parameter becomes transBean's business object after the parent fills it.
		super.setDoLstData();
		String pKey=request.getParameter("pKey");
		transBean.setBussObj(pKey);
		return transBean;
	}

	public Object postFind()throws Exception{
		String typeName=request.getParameter("typeName");
		// A missing typeName becomes empty, so the like '%%' pattern matches every type with state
		// '0', sorted by name.
		if(typeName!=null){
			// The ISO-8859-1 bytes are re-decoded as GBK, and single quotes are doubled for the
			// quoted literal.
			typeName = new String (typeName .getBytes("ISO8859_1"),"GBK").replace("'", "''");
		}else{
			typeName = "";
		}
		StringBuffer sb = new StringBuffer();
		sb.append("from SmsAddressBookType as po where po.typeName like '%").append(typeName).append("%' and po.state='0' order by po.typeName");
		setFindQuery(sb.toString());
		return ((SmsAddressBookTypeBusi)DAOLocal).postFind(this.transBean);
	}

	public void toAdd() throws FindDataException, Exception{
		SmsAddressBookTypeActionForm form = new SmsAddressBookTypeActionForm();
		// Only parentId is preset on the otherwise empty form.
		form.setParentId(request.getParameter("parentId"));
		request.setAttribute("adddata", form);
	}

	public void createTree() throws Exception{
		Tree tree = ((SmsAddressBookTypeBusi)DAOLocal).createTree();
		request.setAttribute("treedata", tree);
	}
}
