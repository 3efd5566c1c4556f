/*
 * Serves the pages for low-value item categories on top of PublicDelegate, with setDAO installing
 * an OfficeTypeBusi that the other methods reach by casting DAOLocal. postFind builds a name
 * search, setDoLstData passes a key through transBean, and createTree and isChildNode forward to
 * the business object. toAdd and doMain only echo request parameters as attributes.
 */
package com.solravex.erp.office.delegate;

import com.solravex.erp.office.busi.OfficeTypeBusi;
import com.solravex.exception.AddDataException;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.PublicDelegate;
import com.solravex.util.Tree;

public class OfficeTypeDelegate extends PublicDelegate{
	public OfficeTypeDelegate() throws Exception{
		super();
	}
	protected void setDAO() throws Exception {
		DAOLocal = new OfficeTypeBusi();
	}
	
	/**
	 * 低值易耗品分类信息查询，返回查询到的所用分类信息对象，以及总记录数
	 */
	public Object postFind()throws Exception{
		
		String typeName=request.getParameter("typeName");
		if(typeName!=null){
			// Same re-decoding from ISO-8859-1 bytes to GBK and quote doubling as the item search.
			typeName=new String(typeName.getBytes("ISO8859_1"),"GBK").replace("'","''");
		}
		//查询分类信息条件
		String findStr=new StringBuilder("from OfficeType as po where po.typeName like '%").append(typeName==null?"":typeName).append("%' order by po.typeName").toString();
		// A missing typeName becomes an empty pattern, giving "from OfficeType as po where
		// po.typeName like '%%' order by po.typeName"; unlike the item search there is no state
		// filter.
		setFindQuery(findStr);
		return ((OfficeTypeBusi)DAOLocal).postFind(transBean);
	}
	
	//低值易耗品分类信息获取
	protected Object setDoLstData() throws FindDataException, UpdateDataException, AddDataException,DeleteDataException, Exception {
		super.setDoLstData();
		String pKey = request.getParameter("pKey");
		// Overwrites whatever setup put in the business object with the raw pKey string.
		transBean.setBussObj(pKey);
		return transBean;
	}
	//传父节点ID
	public void toAdd() throws FindDataException, Exception {
		// The parent id is passed through unchecked and may be null.
		request.setAttribute("parentSortId", request.getParameter("parentSortId"));
	}
	
	//主框架地址
	public void doMain() throws FindDataException, ClueOnException, UpdateDataException, AddDataException, DeleteDataException, Exception {
		super.doMain();
		request.setAttribute("nameInput",request.getParameter("nameInput"));
		request.setAttribute("valueInput",request.getParameter("valueInput"));
	}
	
	//分类树显示
	public void createTree()throws Exception{
		Tree tree=((OfficeTypeBusi)DAOLocal).createTree();
		// The tree built by the business object is exposed to the page as treedata.
		request.setAttribute("treedata", tree);
	}
	
	//得到结点typeId下所有的儿子结点
	public String isChildNode()throws FindDataException{
		String typeId=request.getParameter("typeId");		
		// The raw typeId, possibly null, goes straight to the business object, and its string
		// result is returned unchanged.
		return ((OfficeTypeBusi)DAOLocal).isChildNode(typeId);
	}
}
