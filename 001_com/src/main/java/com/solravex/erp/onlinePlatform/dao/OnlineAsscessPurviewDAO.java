/*
 * Looks up and clears client access rights for the online platform. It can list each client whose
 * state is '0', list only the clients tied to one user through OnlineAccessPurview rows, or delete
 * all of that user's rows. Each method builds a query string and passes it to the IPublicDAO it is
 * given.
 */
package com.solravex.erp.onlinePlatform.dao;

import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;

import java.util.List;

/**
 * 在线留言平台访问客户   权限 DAO层
 *
 */
public class OnlineAsscessPurviewDAO extends PublicDAO {
	
	public OnlineAsscessPurviewDAO(){
		super();
	}
	
	
	//找到所有客户信息
	public List<?> getAllClientList(IPublicDAO publicDao) throws FindDataException{
		
		String findStr="select po.fullName,po.clientId from CrmClientInfo as po where po.state = '0'  order by po.area,po.fullName ";
		
		return publicDao.find(findStr, false);
	}
	
	
	//找到所有被选中的客户信息
	public List<?> getSelectedClientList(String userId,IPublicDAO publicDAO) throws FindDataException{
		
		//转义单引号
		String safeUserId=userId==null?null:userId.replace("'", "''");
		
		// Only clients that have a matching access row and state '0' are returned, in the same
		// area-then-name order as getAllClientList, so both lists sort alike.
		String findStr="select client.fullName,client.clientId from CrmClientInfo as client,OnlineAccessPurview as access where "
						+" client.clientId=access.clientId and access.userId='"+safeUserId+"' and  client.state = '0'  order by client.area,client.fullName ";
		
		return publicDAO.find(findStr, false);
	}
	
	
	//根据用户ID 删除访问权限onlineAccesspurview数据表中所有该用户的访问权限
	public void delAccessByUserId(String userId,IPublicDAO dao) throws DeleteDataException{
		
		//转义单引号
		String safeUserId=userId==null?null:userId.replace("'", "''");
		
		// The condition matches every access row of this user. A null userId is concatenated as
		// the text null inside the quotes.
		String condition="from OnlineAccessPurview as po where po.userId='"+safeUserId+"'";
		
		dao.delete(condition, false);
	}

}
