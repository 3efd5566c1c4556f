/*
 * Builds address-book search queries from request parameters and passes them to
 * SmsAddressBookBusi, which setDAO places in DAOLocal for every later cast. getFindBuffer is
 * shared by both searches: postFind hands its query to setFindQuery, while smsPostFind puts it on
 * transBean and publishes the resulting list as "listdata".
 */
package com.solravex.erp.sms.delegate;

import com.solravex.erp.sms.busi.SmsAddressBookBusi;
import com.solravex.exception.AddDataException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.PublicDelegate;

import java.io.UnsupportedEncodingException;
import java.util.List;

public class SmsAddressBookDelegate extends PublicDelegate {

	public SmsAddressBookDelegate() throws Exception {
		super();
	}
	/* 设置业务对象 */
	protected void setDAO() throws Exception {
		DAOLocal=new SmsAddressBookBusi();
	}

	public Object postFind()throws Exception{
		StringBuffer sb = getFindBuffer();
		setFindQuery(sb.toString());
		return ((SmsAddressBookBusi)DAOLocal).postFind(this.transBean);
	}

	/** 给 jsp传递分页信息 */
	public void smsPostFind() throws Exception{
		StringBuffer sb = getFindBuffer();
		transBean.setBussObj(sb.toString());
		((SmsAddressBookBusi)DAOLocal).postFind(this.transBean);

		List obj = (List)((SmsAddressBookBusi)DAOLocal).smsPostFind(transBean);
		request.setAttribute("listdata", obj);
	}

	/** 获取汉字编码后的 sb */
	public StringBuffer getFindBuffer() throws UnsupportedEncodingException{
		String name=request.getParameter("name");
		String sex=request.getParameter("sex");
		String unit=request.getParameter("unit");

		StringBuffer sb = new StringBuffer();
		sb.append("from SmsAddressBook as po");
		// sub is the connector for the next clause: " where " until a filter is appended, then "
		// and ".
		String sub =" where ";
		if(name!=null){
			// The container decoded the parameter as ISO-8859-1; re-reading those bytes as GBK
			// recovers Chinese text, and single quotes are doubled inside the quoted literal.
			name = new String(name .getBytes("ISO8859_1"),"GBK").replace("'", "''");
			sb.append(sub).append(" po.name like '%").append(name).append("%' ");
			sub = " and ";
		}
		// "0" means no filter for unit and for sex.
		if(unit!=null && !unit.equals("0")){
			unit = new String (unit.getBytes("ISO8859_1"),"GBK").replace("'", "''");
			sb.append(sub).append(" po.unit like '%").append(unit).append("%' ");
			sub = " and ";
		}
		if(sex!=null && !sex.equals("0")){
			sex = new String(sex.getBytes("ISO8859_1"),"GBK").replace("'", "''");
			sb.append(sub).append(" po.sex='").append(sex).append("'");
			sub = " and ";
		}
		// If no filter was added, the state condition opens the where clause; name "Li" alone
		// instead yields from SmsAddressBook as po where po.name like '%Li%' and po.state='0'
		// order by po.inputTime desc.
		if(sub.equals(" where ")){
			sb.append(" where po.state='0' ");
		}
		else{
			sb.append(" and po.state='0' ");
		}
		sb.append(" order by po.inputTime desc");
		return sb;
	}
	/* 读取参数 */
	protected Object setDoLstData()  throws FindDataException, UpdateDataException, AddDataException, DeleteDataException, Exception {
		// After the parent fills transBean, the "pKey" parameter becomes its business object.
		super.setDoLstData();
		String pKey=request.getParameter("pKey");
		transBean.setBussObj(pKey);
		return transBean;
	}
	public void toAdd() throws FindDataException, Exception {
		request.setAttribute("typeId", request.getParameter("typeId"));
		request.setAttribute("adddata",((SmsAddressBookBusi) DAOLocal).toAdd(this.transBean));
	}
}
