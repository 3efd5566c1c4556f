/*
 * Request-side logic for managing online office users, backed by OnlineUserBusi. setDoLstData adds
 * the pKey parameter to transBean after the parent's list setup. postFind assembles a user-name
 * search limited to state '0' and hands it to the business layer. toAdd passes the areaId
 * parameter and the business layer's add data to the page.
 */
package com.solravex.erp.onlinePlatform.delegate;

import com.solravex.erp.onlinePlatform.busi.OnlineUserBusi;
import com.solravex.exception.AddDataException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.PublicDelegate;

/**
 * 在线办公用户信息管理逻辑层
 */
public class OnlineUserDelegate extends PublicDelegate {

    public OnlineUserDelegate() throws Exception {
        super();
    }

    @Override
    protected void setDAO() throws Exception {
        DAOLocal=new OnlineUserBusi();
    }
	
    @Override
    protected Object setDoLstData() throws FindDataException, UpdateDataException, AddDataException,DeleteDataException, Exception {
        // The parent's setup runs first; then the raw pKey value, or null when absent, becomes the
        // transBean business object.
        super.setDoLstData();
        String pKey = request.getParameter("pKey");
        transBean.setBussObj(pKey);
        return transBean;
    }

	
    /**
     * 按用户名查询
     */
    public Object postFind() throws Exception{
    	
    	String userName=request.getParameter("userName");

        StringBuffer findBuf=new StringBuffer();
        findBuf.append("from OnlineUser as po");
        
        	// sub records whether a where clause was written, so the state filter joins with "
        	// where " or " and ". With userName Li the query is "from OnlineUser as po where
        	// po.userName like '%Li%'  and po.state='0'  order by po.userName".
        	String sub=" where ";

        	if(userName!=null){
        		// Re-decodes the ISO8859_1 bytes as GBK before the name is matched.
        		userName = new String(userName.getBytes("ISO8859_1"), "GBK");
        		
        		//转义单引号
        		findBuf.append(sub).append(" po.userName like '%").append(userName.replace("'", "''")).append("%' ");
        	sub=" and ";	
        	
        	}
        
        
        if(sub.equals(" where ")){
        	findBuf.append(" where po.state='0' "); 
        }
        else{
        	findBuf.append(" and po.state='0' "); 
        }
        

        findBuf.append(" order by po.userName");

        this.setFindQuery(findBuf.toString());

        return ((OnlineUserBusi)DAOLocal).postFind(transBean);
    	
    }


    /**
     * 增加在线办公用户时，获取区域号
     * @throws Exception  
     */
    @Override
    public void toAdd() throws FindDataException,Exception{

    	// The areaId parameter is copied to the request as it is, including null when absent.
    	request.setAttribute("areaId",request.getParameter("areaId"));
    	   
    	Object object =((OnlineUserBusi)DAOLocal).toAdd(transBean);
        request.setAttribute("adddata", object);
    	
    }
    
    
    
	
}
