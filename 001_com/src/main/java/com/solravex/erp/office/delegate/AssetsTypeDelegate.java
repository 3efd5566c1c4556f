/*
 * Serves the asset type pages by forwarding request values to AssetsTypeBusi: a type-name search,
 * list data keyed by pKey, pass-through page attributes, a type tree and a check on one typeId.
 * Each method reads its parameters from the current request and puts its results back on the
 * request or into transBean.
 */
package com.solravex.erp.office.delegate;

import com.solravex.erp.office.busi.AssetsTypeBusi;
import com.solravex.exception.AddDataException;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.PublicDelegate;
import com.solravex.util.Tree;

public class AssetsTypeDelegate extends PublicDelegate
{
	/**
	 * 继承基类构建
	 */
	public AssetsTypeDelegate() throws Exception{ super(); }
	
	/**
     * 设置业务逻辑对象
     */
	protected void setDAO() throws Exception{ DAOLocal = new AssetsTypeBusi();}
	/**
	 * 重写查找
	 */
	public Object postFind() throws Exception{
	//返回查询结果
    	String typeName = request.getParameter("typeName");
    	if(typeName!=null)
    		typeName = new String(typeName.getBytes("ISO8859_1"),"GBK").replace("'", "''");
    	// A missing typeName becomes empty and gives like '%%', so every type with a non-null name
    	// is listed in name order. A given name is GBK-decoded and quote-doubled first.
    	String findStr = "from AssetsType as po where po.typeName like '%"+(typeName==null?"":typeName)+"%' order by po.typeName";
    	setFindQuery(findStr);
    	return ((AssetsTypeBusi)DAOLocal).postFind(transBean);
	}
	
	/**
	 *设置列表各个值
	 */
	protected Object setDoLstData()throws FindDataException, UpdateDataException, AddDataException, DeleteDataException, Exception{
	    // The base list setup runs first, and then pKey is stored as transBean's business object
	    // for the business layer.
	    super.setDoLstData();
		String pKey = request.getParameter("pKey");
		transBean.setBussObj(pKey);
		return transBean;	
	}
	/**
	 * 增加页面
	 */
	public void toAdd() throws FindDataException,Exception{
	    // parentSortId is echoed unchanged to the add page.
	    request.setAttribute("parentSortId", request.getParameter("parentSortId"));
	}
	
	/**
	* 业务处理工作台
	*/
	public void doMain () throws FindDataException,ClueOnException,UpdateDataException,AddDataException,DeleteDataException,Exception{
        super.doMain();
        // After the base workbench setup, nameInput and valueInput are echoed unchanged as request
        // attributes.
        request.setAttribute("nameInput",request.getParameter("nameInput"));
        request.setAttribute("valueInput",request.getParameter("valueInput"));
	}
	
    /**
     * 创建树型结构
     */
    public void createTree() throws Exception{
    	 Tree tree = ((AssetsTypeBusi)DAOLocal).createTree();
         request.setAttribute( "treedata", tree );
    }
    
    /**
	 * 为了判断级别
	 */
	public String isChildNode() throws FindDataException{
		String typeId = request.getParameter("typeId");
		// The string is the business object's answer for this typeId; a missing parameter is
		// passed on as null.
		return ((AssetsTypeBusi)DAOLocal).isChildNode(typeId);
      
  }
}
