/*
 * Serves area screens on top of the generic delegate. postFind builds an HQL search on area name,
 * stores it with setFindQuery, and runs it through BaseAreaBusi with the shared transBean. The
 * other methods either copy request parameters into transBean or request attributes, or ask
 * BaseAreaBusi for a tree or a child-node answer. Every cast of DAOLocal to BaseAreaBusi relies on
 * setDAO having assigned that type.
 */
package com.solravex.erp.base.delegate;

import com.solravex.erp.base.busi.BaseAreaBusi;
import com.solravex.exception.AddDataException;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.PublicDelegate;
import com.solravex.util.Tree;

public class BaseAreaDelegate extends PublicDelegate {
	
	public BaseAreaDelegate() throws Exception{		
	}
	
	@Override
	protected void setDAO() throws Exception {
		DAOLocal = new BaseAreaBusi();
	}
	
	public Object postFind() throws Exception {
		
		// The container decodes the parameter as ISO-8859-1, so its bytes are decoded again as
		// GBK. Single quotes are doubled because the text goes inside a quoted HQL literal. When
		// the parameter is absent the pattern becomes '%%', which matches every non-null name.
		String sortName = request.getParameter("areaName");
		if(sortName!=null){
			sortName = new String(sortName.getBytes("ISO8859_1"), "GBK").replace("'", "''");
		} else {
			sortName = "";
		}
		
		// For areaName a'b the result is: from BaseArea as po where po.areaName like '%a''b%'
		// order by po.areaName.
		String findStr = new StringBuilder()
		.append("from BaseArea as po ")
		.append("where po.areaName like '%").append(sortName).append("%' ")
		.append("order by po.areaName").toString();
		
		setFindQuery(findStr);
		return ((BaseAreaBusi)DAOLocal).postFind(transBean);
	}
	
	@Override
	protected Object setDoLstData() throws FindDataException,
			UpdateDataException, AddDataException, DeleteDataException,
			Exception {
		super.setDoLstData();
		
		// This runs after the base list setup, so the raw pKey, possibly null, ends up as the
		// bussObj of the shared transBean.
		String pKey = this.request.getParameter("pKey");
		transBean.setBussObj(pKey);
		
		return this.transBean;
	}
	
	@Override
	public void toAdd() throws FindDataException, Exception {
		
		// The parent id is not checked; it is passed through to the add page under the same
		// attribute name.
		request.setAttribute("parentAreaId", request.getParameter("parentAreaId"));
		
	}
	
	public void createTree() throws Exception {
		// The whole tree comes from BaseAreaBusi and is exposed as treedata.
		Tree tree = ((BaseAreaBusi)DAOLocal).createTree();
		request.setAttribute("treedata", tree);
	}
	
	@Override
	public void doMain() throws FindDataException, ClueOnException,
			UpdateDataException, AddDataException, DeleteDataException,
			Exception {
		super.doMain();
		// nameInput and valueInput are echoed back unchanged, after the base main-page work has
		// run.
		request.setAttribute("nameInput", request.getParameter("nameInput"));
		request.setAttribute("valueInput", request.getParameter("valueInput"));
	}

	public String isChildNode() throws FindDataException{
		
		String typeId = this.request.getParameter("typeId");
		
		// The business layer's string answer is returned as is; a missing typeId reaches it as
		// null.
		return ((BaseAreaBusi)this.DAOLocal).isChildNode(typeId);
	}
}
