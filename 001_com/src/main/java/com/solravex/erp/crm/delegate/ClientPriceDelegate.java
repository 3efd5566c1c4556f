/*
 * Request handlers for client-specific product prices. Each public method reads HTTP parameters,
 * puts them on the inherited transBean or into request attributes, calls the matching method of
 * the ClientPriceBusi created in setDAO, and hands results to the view as request attributes.
 * postFind builds a client search query that is limited to clients the current user has access
 * rows for. The query is stored with setFindQuery, and the business object then runs the search.
 * The price-copy actions (postImport, saveUsePrice, saveExport) follow one pattern: any missing or
 * empty use* flag becomes "0" before it is passed down.
 */
package com.solravex.erp.crm.delegate;

import com.solravex.erp.crm.busi.ClientPriceBusi;
import com.solravex.exception.AddDataException;
import com.solravex.exception.CheckExistException;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.PublicDelegate;
import com.solravex.util.CutPage;
import com.solravex.util.Tree;

import java.util.Collection;
import java.util.Map;

public class ClientPriceDelegate extends PublicDelegate{

	public ClientPriceDelegate() throws Exception {
	}
	
	protected void setDAO() throws Exception {
		// DAOLocal is typed by the parent class, so each handler below casts it back to
		// ClientPriceBusi to reach the price-specific methods.
		DAOLocal = new ClientPriceBusi();
	}

	public Object postFind() throws Exception {
		// seek parameter
		String fullName = request.getParameter("fullName");
		String glideNo = request.getParameter("glideNo");
		String reckoningType = request.getParameter("reckoningType");
		String clientGrade = request.getParameter("clientGrade");

		// make search sentence
		StringBuffer findBuf = new StringBuffer();
		// The join to CrmAccessPurview limits results to clients that have an access row for the
		// current user id. The optional filters below are appended after this base condition.
		findBuf.append("select po from CrmClientInfo as po ,CrmAccessPurview as access where po.clientId=access.clientId and access.userId='").append(transBean.getUserId()).append("' ");

		// single quotes in parameter values are doubled so they stay inside the query literals
		String sub = " and ";
		if(fullName!=null){
			// The value's characters are read back as ISO-8859-1 bytes and then decoded as GBK.
			// This turns text that the container decoded as Latin-1 into GBK characters. Only
			// fullName and glideNo get this step.
			fullName = new String(fullName.getBytes("ISO8859_1"),"GBK");
			// An empty fullName still adds a filter, like '%%', which matches every non-null name.
			// For example, fullName ab'c gives " and  po.fullName like '%ab''c%' ".
			findBuf.append(sub).append(" po.fullName like '%").append(fullName.replace("'", "''")).append("%' ");
			sub = " and ";
		}
		if(glideNo!=null){
			glideNo = new String(glideNo.getBytes("ISO8859_1"),"GBK");
			findBuf.append(sub).append(" po.glideNo like '%").append(glideNo.replace("'", "''")).append("%' ");
			if(sub.equals(" where ")){
				sub = " and ";
			}
		}
		// Unlike the two name filters, the exact-match filters are skipped when the parameter is
		// empty.
		if(reckoningType!=null && !reckoningType.equals("")){
			findBuf.append(sub).append(" po.reckoningType = '").append(reckoningType.replace("'", "''")).append("' ");
			if(sub.equals(" where ")){
				sub = " and ";
			}
		}
		if(clientGrade!=null && !clientGrade.equals("")){
			findBuf.append(sub).append(" po.clientGrade = '").append(clientGrade.replace("'", "''")).append("' ");
			if(sub.equals(" where ")){
				sub = " and ";
			}
		}
		if(sub.equals(" where ")){
			findBuf.append(" where po.state='0' ");
		}else {
			findBuf.append(" and po.state='0' ");
		}
		// Results are sorted by client full name, after the restriction to clients with state '0'
		// has been added.
		findBuf.append(" order by po.fullName");
		// The query must be stored with setFindQuery before the business postFind runs, because
		// that call receives only transBean.
		setFindQuery(findBuf.toString());
		return ((ClientPriceBusi)this.DAOLocal).postFind(transBean);
	}
	
	protected Object setDoLstData()throws FindDataException,UpdateDataException,
	AddDataException,DeleteDataException,Exception{
		// The parent's list setup runs first. The pKey parameter is then stored as transBean's
		// business object, and transBean is returned to the caller.
		super.setDoLstData();		
		String pKey = request.getParameter("pKey");
		transBean.setBussObj(pKey);
		return  transBean ;
		}
	
	//-----------------------------------------------------------
    //新增动作开始的动作。
	public void toAdd() throws FindDataException, Exception{
		super.toAdd();
		// The areaId request parameter is passed through unchanged to the add page.
		request.setAttribute("areaId",request.getParameter("areaId"));
	}
	
	/**
     * 新增页面树型表格处理
     * @throws FindDataException
     */
    public void createTree() throws FindDataException{
    	Tree tree = ((ClientPriceBusi)DAOLocal).createTree(transBean);
    	request.setAttribute("treedata",tree);
    }

    /**
     * 新增动作提交
     * @throws CheckExistException 
     * @throws AddDataException 
     * @throws FindDataException 
     * @throws DeleteDataException 
     * @throws UpdateDataException
     */
    public void doPostAdd() throws CheckExistException, FindDataException, UpdateDataException, AddDataException, DeleteDataException, Exception {
    	// setPostAddObj builds the object to save from the request. The id returned by postAdd is
    	// exposed as primarykey so the next page can refer to the saved record.
    	String clientId = (String) ((ClientPriceBusi)DAOLocal).postAdd(setPostAddObj(request));
    	request.setAttribute("primarykey", clientId);
    }
    
    /**
     * 到主页面
     * @throws FindDataException
     */
    public void toViewMain() throws FindDataException{
    	request.setAttribute("primarykey", request.getParameter("primarykey"));
    	// The client name is looked up from the same primarykey parameter that is echoed above.
    	request.setAttribute("clientName", ((ClientPriceBusi)DAOLocal).getClientName(request.getParameter("primarykey")));
    }
    
    //到主页面
    public void doMain() throws FindDataException, UpdateDataException,
			AddDataException, DeleteDataException, Exception {
		super.doMain(); 
	}
    
    /**
     * 产品列表（分页）
     * @throws FindDataException
     * @throws ClueOnException 
     */
    public void productList() throws FindDataException,
			UpdateDataException, AddDataException, ClueOnException,
			DeleteDataException, Exception {
    	// This calls the parent list setup directly rather than this class's override. It then
    	// stores pKey as the business object and clientId as a named entry, so getProductList
    	// receives both.
    	super.setDoLstData();		
		String pKey = request.getParameter("pKey");
		String clientId = request.getParameter("clientId");
		transBean.setBussObj(pKey);
		transBean.setBussObj("clientId", clientId);
		request.setAttribute("clientId", clientId);
		
		// The full product list is passed to the CutPage taken from the session. The page data
		// that CutPage returns becomes listdata.
		Collection<?> list= CutPage.getCutPageFromSession(request.getSession(),request).getPageData(((ClientPriceBusi)DAOLocal).getProductList(transBean));
		request.setAttribute("listdata",list);		
    }
    
    /**
     * 到设置开单价页面
     * @throws FindDataException
     */
    public void toSetPrice() throws FindDataException{
		String clientId = request.getParameter("clientId");
		String productId = request.getParameter("productId");
		@SuppressWarnings("unchecked")
		Map<?, ?> map = (Map) ((ClientPriceBusi)DAOLocal).toSetPrice(clientId,productId);
		request.setAttribute("form",map);
		request.setAttribute("isSetBillPrice", request.getParameter("isSetBillPrice"));
		request.setAttribute("isByReturn", request.getParameter("isByReturn"));
    }
    
    /**
     * 提交设置的开单价
     * @throws AddDataException
     */
    public void postSetPrice() throws AddDataException, FindDataException{
		// All seven values are stored as raw request strings. Each one is null when its parameter
		// is absent.
		transBean.setBussObj("clientId",request.getParameter("clientId"));
		transBean.setBussObj("productId",request.getParameter("productId"));
		transBean.setBussObj("clientPrice",request.getParameter("clientPrice"));
		transBean.setBussObj("returnPrice",request.getParameter("returnPrice"));
		transBean.setBussObj("agentPrice",request.getParameter("agentPrice"));
		transBean.setBussObj("topAmount",request.getParameter("topAmount"));
		transBean.setBussObj("topPrice",request.getParameter("topPrice"));
		((ClientPriceBusi)DAOLocal).postSetPrice(transBean);
    }
    
    /**
     * 开单价导入到页面
     */
    public void toImport(){
		// Only clientId is carried over to the import page.
		request.setAttribute("clientId", request.getParameter("clientId"));
		
    }
    
    /**
     * 开单价导入到页面提交
     * @throws FindDataException 
     * @throws AddDataException 
     * @throws DeleteDataException 
     */
    public void postImport() throws FindDataException, DeleteDataException, AddDataException{
		// srcClientId names the client whose prices are copied, and the clientId parameter names
		// the destination client.
		String srcClientId = request.getParameter("srcClientId");
		String desClientId = request.getParameter("clientId");
		String usePrice = request.getParameter("usePrice");
		String useReturnPrice = request.getParameter("useReturnPrice");
		String useAgentPrice = request.getParameter("useAgentPrice");
		String useArrangingTeeth = request.getParameter("useArrangingTeeth");
		
		// A missing or empty flag defaults to "0". For example, if only usePrice=1 is sent, the
		// other three flags are passed as "0".
		if(usePrice==null||usePrice.equals("")){
			usePrice = "0";
		}
		
		if(useReturnPrice==null||useReturnPrice.equals("")){
			useReturnPrice = "0";
		}
		
		if(useAgentPrice==null||useAgentPrice.equals("")){
			useAgentPrice = "0";
		}
		if(useArrangingTeeth==null||useArrangingTeeth.equals("")){
			useArrangingTeeth = "0";
		}
		
		
		
		transBean.setBussObj("usePrice",usePrice);
		transBean.setBussObj("useReturnPrice",useReturnPrice);
		transBean.setBussObj("useAgentPrice",useAgentPrice);
		transBean.setBussObj("useArrangingTeeth",useArrangingTeeth);
		

		transBean.setBussObj("srcClientId", srcClientId);
		transBean.setBussObj("desClientId", desClientId);
		
		((ClientPriceBusi)DAOLocal).postImport(transBean);
		// After the import, the destination client's id and name are set so the returned page
		// shows that client.
		request.setAttribute("primarykey", desClientId);
    	request.setAttribute("clientName", ((ClientPriceBusi)DAOLocal).getClientName(desClientId));
    }
    
    /**
     * 到选择客户页面
     * @throws FindDataException
     */
    public void toUsePrice() throws FindDataException{
		String clientId = request.getParameter("clientId");
		String productId = request.getParameter("productId");
		// A NullPointerException is thrown when either id is absent. An empty string still passes
		// this check.
		if(clientId==null || productId==null){
			throw new NullPointerException();
		}else {
			request.setAttribute("clientId", clientId);
			request.setAttribute("productId", productId);
		}
    }
    
    /**
     * 保存应用单价
     * @throws FindDataException
     * @throws AddDataException
     */
    public void saveUsePrice() throws FindDataException, AddDataException{
		String[] clients;
		String clientId = request.getParameter("clientId");
		String productId = request.getParameter("productId");
		String usePrice = request.getParameter("usePrice");
		String useReturnPrice = request.getParameter("useReturnPrice");
		String useAgentPrice = request.getParameter("useAgentPrice");
		String useArrangingTeeth = request.getParameter("useArrangingTeeth");
		if(clientId==null || productId==null){
			throw new NullPointerException();
		}else {
			if(usePrice==null||usePrice.equals("")){
				usePrice = "0";
			}
			
			if(useReturnPrice==null||useReturnPrice.equals("")){
				useReturnPrice = "0";
			}
			
			if(useAgentPrice==null||useAgentPrice.equals("")){
				useAgentPrice = "0";
			}
			
			if(useArrangingTeeth==null||useArrangingTeeth.equals("")){
				useArrangingTeeth = "0";
			}
			
			// clients holds every value of the repeated clients parameter, or null if none was
			// sent.
			clients = request.getParameterValues("clients");
			transBean.setBussObj("clients", clients);
			transBean.setBussObj("clientId", clientId);
			transBean.setBussObj("productId", productId);
			transBean.setBussObj("usePrice", usePrice);
			transBean.setBussObj("useReturnPrice", useReturnPrice);
			transBean.setBussObj("useAgentPrice", useAgentPrice);
			transBean.setBussObj("useArrangingTeeth", useArrangingTeeth);
			((ClientPriceBusi)DAOLocal).saveUsePrice(transBean);
			// toUsePrice runs again after saving, to set clientId and productId for the page, and
			// then the save is marked successful. Because the save happens first, a failure there
			// leaves saveSuccess unset.
			toUsePrice();
			request.setAttribute("saveSuccess", "true");
		}
    }
    
    /**
     * 树客户数据处理；
     * @throws FindDataException
     */
    public void createClientTree() throws FindDataException{
    	Tree tree = ((ClientPriceBusi)DAOLocal).createClientTree(transBean);
    	request.setAttribute("treedata",tree);
    }
    
    /**
     * 设置对象价格使用Ajax提交
     * @return String 执行的结果，"1"成功，"0"失败
     */
    public String postSetPriceByAjax(){
    	// Besides the fields that postSetPrice receives, this handler also sends the agent top
    	// amount, agent top price, start price and agent start price.
    	String clientId = request.getParameter("clientId");
		String productId = request.getParameter("productId");
		String clientPrice = request.getParameter("clientPrice");
		String returnPrice = request.getParameter("returnPrice");
		String agentPrice = request.getParameter("agentPrice");
		transBean.setBussObj("clientId", clientId);
		transBean.setBussObj("productId", productId);
		transBean.setBussObj("clientPrice", clientPrice);
		transBean.setBussObj("returnPrice", returnPrice);
		transBean.setBussObj("agentPrice", agentPrice);
		transBean.setBussObj("topAmount", request.getParameter("topAmount"));
		transBean.setBussObj("topPrice", request.getParameter("topPrice"));
		transBean.setBussObj("agentTopAmount", request.getParameter("agentTopAmount"));
		transBean.setBussObj("agentTopPrice", request.getParameter("agentTopPrice"));
		transBean.setBussObj("startPrice", request.getParameter("startPrice"));
		transBean.setBussObj("agentStartPrice", request.getParameter("agentStartPrice"));
		// Only AddDataException and FindDataException become "0". Other runtime exceptions
		// propagate out of the method.
		try {
			((ClientPriceBusi)DAOLocal).postSetPrice(transBean);
		} catch (AddDataException e) {
			e.printStackTrace();
			return "0";
		} catch (FindDataException e) {
			e.printStackTrace();
			return "0";
		}
		return "1";
    }  
    
    /**
     * 到导出价格页*/
    public void toExport(){
    	String clientId = request.getParameter("clientId");
    	// Only a null clientId is rejected here. An empty value is accepted.
    	if(clientId==null){
    		throw new NullPointerException();
    	}else {
    		request.setAttribute("clientId", clientId);
		}
    }
    
  /**
   * 保存导出的单价
   * @throws FindDataException 
   * @throws AddDataException 
   */
  public void saveExport() throws FindDataException, AddDataException{
	  String clientId = request.getParameter("clientId");
	  String usePrice = request.getParameter("usePrice");
	  String useReturnPrice = request.getParameter("useReturnPrice");
	  String useAgentPrice = request.getParameter("useAgentPrice");
	  String useArrangingTeeth = request.getParameter("useArrangingTeeth");
	  if(clientId==null){
		  throw new NullPointerException();
	  }else{
		  if(usePrice==null||usePrice.equals("")){
			  usePrice = "0";
		  }
			
		  if(useReturnPrice==null||useReturnPrice.equals("")){
			  useReturnPrice = "0";
		  }
			
		  if(useAgentPrice==null||useAgentPrice.equals("")){
			  useAgentPrice = "0";
		  }
			
		  if(useArrangingTeeth==null||useArrangingTeeth.equals("")){
			  useArrangingTeeth = "0";
		  }  
		  // The flag defaults match saveUsePrice, but no productId is involved. clients again
		  // comes from the repeated clients parameter.
		  String[] clients;
		  clients = request.getParameterValues("clients");
		  transBean.setBussObj("clients", clients);
		  transBean.setBussObj("clientId", clientId);
		  transBean.setBussObj("usePrice", usePrice);
		  transBean.setBussObj("useReturnPrice", useReturnPrice);
		  transBean.setBussObj("useAgentPrice", useAgentPrice);
		  transBean.setBussObj("useArrangingTeeth", useArrangingTeeth);
		  ((ClientPriceBusi)DAOLocal).saveExport(transBean);
		  // toExport sets clientId again for the page, and after that saveSuccess is flagged.
		  toExport();
		  request.setAttribute("saveSuccess", "true");
	  }	  
  }
  
  /**
   * 到打印开单价页
   */
  public void toWrite(){
  	// clientIds is carried as a single raw string, exactly as sent.
  	request.setAttribute("clientIds", request.getParameter("clientIds"));	
  }
  
  /**
   * 
   * 开单价打印动作提交
   * @throws AddDataException 
   * @throws FindDataException 
   */
  public String postWrite() throws FindDataException, AddDataException{
	  String acceptTime_start = request.getParameter("acceptTime_start");
		String acceptTime_end = request.getParameter("acceptTime_end");
		String clientIds = request.getParameter("clientIds");
		// The date range and client id list are passed on as given. The string returned by the
		// business postWrite becomes this method's result.
		transBean.setBussObj("acceptTime_start",acceptTime_start);
		transBean.setBussObj("acceptTime_end",acceptTime_end);
		transBean.setBussObj("clientIds",clientIds);
		return ((ClientPriceBusi)DAOLocal).postWrite(transBean);
  }
}
