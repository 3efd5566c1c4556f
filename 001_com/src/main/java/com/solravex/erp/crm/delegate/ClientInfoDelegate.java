/*
 * Handles client records for the web layer. It searches only among clients the chosen operator can
 * access, and also builds a client tree, adds clients, moves clients to another user, checks
 * names, looks up a client's money and merges two clients. Each action reads request parameters,
 * calls the ClientInfoBusi held in DAOLocal, and puts results or flags into request attributes.
 * postFind builds its HQL and stores it with setFindQuery before the business call, which receives
 * transBean.
 */
package com.solravex.erp.crm.delegate;

import com.solravex.erp.crm.busi.ClientInfoBusi;
import com.solravex.exception.AddDataException;
import com.solravex.exception.CheckExistException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.PublicDelegate;
import com.solravex.util.Tree;

import java.io.UnsupportedEncodingException;
import java.util.List;

public class ClientInfoDelegate extends PublicDelegate {

	/**
	 * @throws Exception
	 */
	public ClientInfoDelegate() throws Exception {
		super();		
	}

	protected void setDAO() throws Exception 
	{
		 DAOLocal= new ClientInfoBusi();	
	}
	
	
   public Object postFind() throws Exception
    {
	   String userId=null;	   

	   // A non-blank operationer parameter replaces the logged-in user from transBean, so the
	   // search covers that operator's clients.
	   if(request.getParameter("operationer")!=null && !request.getParameter("operationer").toString().trim().equals(""))
	   {
	       userId=request.getParameter("operationer");		 
	   }
	   else
	   {
		   userId=transBean.getUserId();			 
	   }

	   String fullName=request.getParameter("fullName");
	   String glideNo=request.getParameter("glideNo");
	   request.getParameter("area");
	   
	   String reckoningType=request.getParameter("reckoningType");
	   String clientGrade=request.getParameter("clientGrade");
	   		   
	   StringBuffer findBuf = new StringBuffer();
	   // Joining CrmAccessPurview on clientId keeps only clients granted to userId; since a where
	   // clause already exists, every later filter starts with " and ".
	   findBuf.append("select info from CrmClientInfo as info,CrmAccessPurview as access  where  info.clientId=access.clientId and access.userId='"+String.valueOf(userId).replace("'","''")+"'");
	   String sub=" and ";   
	   
	   // fullName is only null-checked; an empty value gives like '%%' and matches any client. The
	   // text is matched against both fullName and quickWord.
	   if(fullName!=null)
	   {
		   fullName=new String(fullName.getBytes("ISO8859_1"),"GBK");
		   findBuf.append(sub).append(" (info.fullName like '%").append(fullName.replace("'","''")).append("%'").
		   append(" or info.quickWord like '%").append(fullName.replace("'","''")).append("%'").append(" )");
	   }
	   
	   // glideNo is a substring match, re-decoded from ISO8859_1 to GBK like fullName.
	   if(glideNo!=null)
	   {
		   glideNo=new String(glideNo.getBytes("ISO8859_1"),"GBK");		  
		   findBuf.append(sub).append(" info.glideNo like '%").append(glideNo.replace("'","''")).append("%'").append(" ");		   
	   }
	   
	   
	   // reckoningType and clientGrade are exact matches and are not re-decoded, unlike the text
	   // filters above.
	   if(reckoningType!=null && !reckoningType.equals(""))
	   {	   	   	  
		   findBuf.append(sub).append(" info.reckoningType = '").append(reckoningType.replace("'","''")).append("'").append(" ");		   
	   }
	   
	   if(clientGrade!=null && !clientGrade.equals(""))
	   {	   	  
		   findBuf.append(sub).append(" info.clientGrade = '").append(clientGrade.replace("'","''")).append("'").append(" ");		   
	   }

	   findBuf.append(" and info.state='0' ");    
		// Results are grouped by area, then by client name.
		findBuf.append(" order by info.area,info.fullName");
		this.setFindQuery(findBuf.toString());					
		
		return ((ClientInfoBusi)DAOLocal).postFind(transBean);
	 
    }
	
	/**
	 * Runs the inherited list setup, then adds pKey, operationer and isSelect from the request to
	 * transBean for the business layer.
	 */
	protected Object setDoLstData()throws FindDataException,UpdateDataException,AddDataException,DeleteDataException,Exception
    {

     super.setDoLstData();

      String pKey=request.getParameter("pKey");
      transBean.setBussObj(pKey);
      
      String operationer=request.getParameter("operationer");
      transBean.setBussObj("operationer",operationer);
      
      String isSelect=request.getParameter("isSelect");
      transBean.setBussObj("isSelect",isSelect);

      return(transBean);
    }
	
	 public void toAdd() throws FindDataException,Exception
	  { 
		      super.toAdd();
		      request.setAttribute("areaId",request.getParameter("areaId"));  
	  }
	 
	 /**
	  * The tree is built for the operationer given in the request and exposed as "treedata".
	  */
	 public void createTree() throws FindDataException
	  {
		 
		String operationer=request.getParameter("operationer");
		transBean.setBussObj("operationer",operationer);  
		Tree tree=((ClientInfoBusi)DAOLocal).createTree(transBean);
		request.setAttribute("treedata",tree);	
	  }
	 public void doPostAdd() throws CheckExistException,FindDataException,UpdateDataException,AddDataException,DeleteDataException,Exception
	  {
	        // postAdd's result is the new clientId; it is published as "primarykey" so the page
	        // can open the new record.
	        String clientId=(String)((ClientInfoBusi)DAOLocal).postAdd(setPostAddObj(request));
	        request.setAttribute("primarykey",clientId);	        
	  }
	 public void toViewMain()
	  {
		 request.setAttribute("primarykey",request.getParameter("primarykey"));		 
	  }	 
	
	 
	 public void toMove() throws FindDataException
	 {
		 // The business object uses transBean to choose the clients offered for moving.
		 List<?> allClientList=((ClientInfoBusi)DAOLocal).toMove(transBean);
		 request.setAttribute("allClientList",allClientList);		
		 
	 }
	 
	 public void saveMove() throws FindDataException
	 {		 
		 String moves[]=request.getParameterValues("moveClient");			 
		 String moveUserId=request.getParameter("moveUserId");
		 // With no client chosen or no target user, the method returns without saving and without
		 // setting saveSuccess.
		 if(moves==null||moves.length==0)
		 {
			 return;
		 }
		 if(moveUserId==null)
		 {
			 return;
		 }		
		 ((ClientInfoBusi)DAOLocal).saveMove(moves,moveUserId);
		 request.setAttribute("saveSuccess","true");		 		
	 }
	 
	 public void  doMain()throws FindDataException,UpdateDataException,AddDataException,DeleteDataException,Exception
	 {
		 // The inherited flow runs first, then the search inputs are echoed back so the page keeps
		 // them between queries.
		 super.doMain();
		 request.setAttribute("nameInput",request.getParameter("nameInput"));
		 request.setAttribute("valueInput",request.getParameter("valueInput"));		
		
		 //多次查询结果的情况下，需要重新给这些中间参数赋值
		 request.setAttribute("operationerNameInput",request.getParameter("operationerNameInput"));
		 request.setAttribute("operationerInput",request.getParameter("operationerInput"));
		 request.setAttribute("linkmanInput",request.getParameter("linkmanInput"));
		 request.setAttribute("operationer",request.getParameter("operationer"));
	 }
	 
	 public String checkName() throws FindDataException,UnsupportedEncodingException
	 {
		  String fullName=request.getParameter("fullName");
		  // A request without fullName fails here with NullPointerException; the value is
		  // re-decoded as GBK before the check.
		  fullName=new String(fullName.getBytes("ISO8859_1"),"GBK");
		  return ((ClientInfoBusi)DAOLocal).checkName(fullName);
	 }
	 public String getClientMoneyByClientId() throws FindDataException{
    	 String clientId=request.getParameter("clientId");
		 // clientId is passed through unchanged; the business object returns the money value as a
		 // String.
		 return ((ClientInfoBusi)DAOLocal).getClientMoneyByClientId(clientId);
    	
     }
	 
	 public String  postMerge(){
		 String srcClientId=request.getParameter("srcClientId");
		 String desClientId=request.getParameter("desClientId");
		// Both ids are passed as received, and the business object's String result is returned to
		// the caller.
		return ((ClientInfoBusi)DAOLocal).postMerge(srcClientId,desClientId); 
	 }
}
