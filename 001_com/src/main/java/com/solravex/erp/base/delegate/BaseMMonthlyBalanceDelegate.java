/*
 * Drives monthly materiel balancing through BaseMMonthlyBalanceBusi. postFind joins
 * BaseMMonthlyBalance to BaseMateriel and adds optional filters for materiel number and month.
 * setDoLstData puts balanceMonth and pKey into transBean under named keys, and doMain and doLst
 * read their rows from getMainData with that transBean. The remaining methods pass the raw month
 * parameter to the business layer and return its string reply.
 */
package com.solravex.erp.base.delegate;

import com.solravex.erp.base.busi.BaseMMonthlyBalanceBusi;
import com.solravex.exception.AddDataException;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.PublicDelegate;

import java.text.ParseException;

public class BaseMMonthlyBalanceDelegate extends PublicDelegate{
	
	public BaseMMonthlyBalanceDelegate()throws Exception{ 		
	}
	
	@Override
	protected void setDAO() throws Exception {
		DAOLocal = new BaseMMonthlyBalanceBusi();
	}

	public String monthlyBalance() throws FindDataException, ParseException, AddDataException, UpdateDataException {
		// The month string is passed on unparsed; the declared ParseException comes from the
		// business layer.
		String balanceMonth = this.request.getParameter("balanceMonth");
		return ((BaseMMonthlyBalanceBusi)DAOLocal).monthlyBalance(balanceMonth);
	}
	
	@Override
	public Object postFind() throws Exception {
		
		// The variable sub holds " where " until the first filter is added and " and " afterwards.
		// This keeps the clauses joined correctly whichever filters are present.
		String glideNo = this.request.getParameter("glideNo");
		String balanceMonth = this.request.getParameter("balanceMonth");
		
		StringBuffer findBuf = new StringBuffer();
		findBuf.append("select mm from BaseMMonthlyBalance as mm,BaseMateriel as mat");
		String sub = " where ";
		
		if (glideNo != null) {
			glideNo = new String(glideNo.getBytes("ISO8859_1"), "GBK");
			
			// If the parameter equals this fixed literal text, no materiel-number filter is added.
			if(!glideNo.equals("在此输入物料编号")){
				findBuf.append(sub).append(" mat.glideNo like '%").append(glideNo.replace("'", "''")).append("%' ");
				sub = " and ";
			}
		}
		if (balanceMonth != null) {
			balanceMonth = new String(balanceMonth.getBytes("ISO8859_1"), "GBK");
			// The month is matched exactly, not with like, after GBK re-decoding and quote
			// doubling.
			findBuf.append(sub).append(" mm.balanceMonth='").append(balanceMonth.replace("'", "''")).append("' ");
			sub = " and ";
		}
		
        // The join condition and the active-materiel test (state '0') are always appended. For
        // glideNo A'1 with no month, the query becomes: select mm from BaseMMonthlyBalance as
        // mm,BaseMateriel as mat where mat.glideNo like '%A''1%' and mm.materielId=mat.materielId
        // and mat.state='0' order by mm.inputTime.
        if(sub.equals(" where ")){
        	findBuf.append(" where mm.materielId=mat.materielId and mat.state='0' ");
		}else{
			findBuf.append(" and mm.materielId=mat.materielId and mat.state='0' ");
		}
		
		findBuf.append(" order by mm.inputTime");

		setFindQuery(findBuf.toString());
		return ((BaseMMonthlyBalanceBusi) DAOLocal).postFind(transBean);
	}
	
	@Override
	protected Object setDoLstData() throws FindDataException,  UpdateDataException, AddDataException, DeleteDataException, Exception {
		super.setDoLstData();
		
		String pKey = this.request.getParameter("pKey");
		String balanceMonth = this.request.getParameter("balanceMonth");
		// Both values are keyed by name so that getMainData can read them; either one may be null.
		transBean.setBussObj("balanceMonth", balanceMonth);
		transBean.setBussObj("pKey", pKey);
		
		return this.transBean;
	}
	
	@Override
	public void doMain() throws FindDataException, ClueOnException,
			UpdateDataException, AddDataException, DeleteDataException,
			Exception {
		super.doMain();
		// After the base main-page work, maindata is filled from the same transBean that
		// setDoLstData prepared.
		request.setAttribute("maindata", ((BaseMMonthlyBalanceBusi) this.DAOLocal).getMainData(transBean));
	}
	
	@Override
	public void toAdd() throws FindDataException, Exception {
		super.toAdd();
		request.setAttribute("sortId",request.getParameter("sortId"));
	}
	
	@Override
	public void doLst(int pageNum) throws FindDataException,
			UpdateDataException, AddDataException, ClueOnException,
			DeleteDataException, Exception {
		// The pageNum argument is not used and the base list is not called, so listdata holds
		// whatever getMainData returns for the current transBean.
		request.setAttribute("listdata", ((BaseMMonthlyBalanceBusi)this.DAOLocal).getMainData(transBean));
	}
	
	public String delMonthlyBalance() throws FindDataException, DeleteDataException, UpdateDataException{
		String month = this.request.getParameter("month");
		return ((BaseMMonthlyBalanceBusi)DAOLocal).delMonthlyBalance(month);
	}
	
	public String isBalance() throws FindDataException {
		String month = this.request.getParameter("month");	
		return ((BaseMMonthlyBalanceBusi)DAOLocal).isBalance(month);
	}
	
	public String lockAdd() throws FindDataException {
		String month = this.request.getParameter("month");	
		return ((BaseMMonthlyBalanceBusi)DAOLocal).lockAdd(month);
	}

}
