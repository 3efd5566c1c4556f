/*
 * Serves the pages for low-value consumable items on top of the PublicDelegate framework, using
 * the request, transBean and DAOLocal fields it inherits. setDAO installs an OfficeInfoBusi.
 * postFind, setDoLstData and toAdd read request parameters, hand them to that business object
 * through transBean, and postFind and toAdd cast DAOLocal to reach it. doMain and toAdd echo
 * parameters back as request attributes.
 */
package com.solravex.erp.office.delegate;

import com.solravex.erp.office.busi.OfficeInfoBusi;
import com.solravex.exception.AddDataException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.PublicDelegate;

public class OfficeInfoDelegate extends PublicDelegate{
	public OfficeInfoDelegate() throws Exception{
		super();
	}
	
	protected void setDAO() throws Exception {
		// The casts to OfficeInfoBusi in postFind and toAdd hold only while this assigns that
		// concrete type.
		DAOLocal = new OfficeInfoBusi();
	}
	
	/**
	 * 主框架地址
	 * 低值易耗品信息初始化
	 */
	public void doMain() throws FindDataException, UpdateDataException, AddDataException,DeleteDataException, Exception {
		super.doMain();
		// Each parameter is copied unchanged, so an absent parameter becomes a null attribute.
		request.setAttribute("nameInput",request.getParameter("nameInput"));
		request.setAttribute("valueInput",request.getParameter("valueInput"));
		request.setAttribute("infoUnitInput",request.getParameter("infoUnitInput"));
		request.setAttribute("infoStockNumberInput",request.getParameter("infoStockNumberInput"));
		request.setAttribute("infoPriceInput",request.getParameter("infoPriceInput"));
		request.setAttribute("unitSpan",request.getParameter("unitSpan"));
	}
	
	//根据infoName,infoNumber,infoNorms和state查找符合条件的低值易耗品信息
	public Object postFind()throws Exception{
		String infoName=request.getParameter("infoName");
		String infoNumber=request.getParameter("infoNumber");
		String infoNorms=request.getParameter("infoNorms");
		StringBuffer findBuf=new StringBuffer();
		findBuf.append("from OfficeInfo as po");
		// sub starts as " where " and becomes " and " after the first clause, so only the first
		// filter present opens the WHERE and later ones are joined with AND.
		String sub=" where ";
		if(infoName!=null){
			// The raw value is read back as ISO-8859-1 bytes and decoded as GBK, then each single
			// quote is doubled so it stays inside the literal, e.g. a'b becomes a''b.
			infoName=new String(infoName.getBytes("ISO8859_1"),"GBK").replace("'","''");
			findBuf.append(sub).append(" po.infoName like '%").append(infoName).append("%' ");
			sub=" and ";
		}
		if(infoNumber!=null){
			infoNumber=new String(infoNumber.getBytes("ISO8859_1"),"GBK").replace("'","''");
			findBuf.append(sub).append(" po.infoNumber like '%").append(infoNumber).append("%' ");
			sub=" and ";
		}
		if(infoNorms!=null){
			infoNorms=new String(infoNorms.getBytes("ISO8859_1"),"GBK").replace("'","''");
			findBuf.append(sub).append(" po.infoNorms like '%").append(infoNorms).append("%' ");
			sub=" and ";
		}
		// If no parameter was sent, sub is still " where ", giving "from OfficeInfo as po where
		// po.state='0'  order by po.infoName"; an empty but present parameter adds like '%%'
		// instead of being skipped.
		if(sub.equals(" where ")){
			findBuf.append(" where po.state='0' ");
		}else{
			findBuf.append(" and po.state='0' ");
		}
		findBuf.append(" order by po.infoName");
		// The finished string is stored before the business call below, which receives transBean.
		setFindQuery(findBuf.toString());
		return ((OfficeInfoBusi)DAOLocal).postFind(transBean);
	}
	
	//低值易耗品主键信息获取
	protected Object setDoLstData() throws FindDataException, UpdateDataException, AddDataException,DeleteDataException, Exception {
		// The framework's setup runs first, then the business object is replaced with the raw pKey
		// string.
		super.setDoLstData();
		String pKey = request.getParameter("pKey");
		transBean.setBussObj(pKey);
		return transBean;
	}
	
	/**
	 * 根据type_id查询低值易耗品信息，新增低值易耗品信息时使用
	 */
	public void toAdd() throws FindDataException, Exception {
		request.setAttribute("typeId", request.getParameter("typeId"));
		// The business result for this transBean is exposed to the page as adddata, next to the
		// echoed typeId.
		request.setAttribute("adddata", ((OfficeInfoBusi)DAOLocal).toAdd(transBean));
	}
}
