/*
 * Manages per-client product prices and uses them to reprice orders. Listing methods load client
 * rows through ClientPriceDAO or paged public-DAO queries and turn each row into a form with
 * po2form. They then add dictionary labels and a contact drop-down list before replacing the
 * page's data. toSetPrice and postSetPrice show and save one client-product price row, and
 * postImport, saveUsePrice and saveExport copy chosen groups of price fields from one client to
 * others. postWrite recomputes order line subtotals from those rows and pushes each order total
 * into its receivable record, with getProductPlace supplying the position strings that
 * arranging-teeth pricing counts. Each method that reads or writes data creates its own IPublicDAO
 * and closes the session or ends the transaction before returning.
 */
package com.solravex.erp.crm.busi;

import com.solravex.erp.base.actionform.ProductActionForm;
import com.solravex.erp.base.busi.ProductBusi;
import com.solravex.erp.base.po.BaseProduct;
import com.solravex.erp.crm.actionform.ClientInfoActionForm;
import com.solravex.erp.crm.dao.ClientPriceDAO;
import com.solravex.erp.crm.po.CrmClientInfo;
import com.solravex.erp.crm.po.CrmClientPrice;
import com.solravex.erp.sell.busi.SellReceiveMoneyBusi;
import com.solravex.erp.sell.dao.SellOrderFormDAO;
import com.solravex.erp.sell.dao.SellReceiveMoneyDAO;
import com.solravex.erp.sell.po.SellOrderForm;
import com.solravex.erp.sell.po.SellOtherPlace;
import com.solravex.erp.sell.po.SellProductPrice;
import com.solravex.erp.sell.po.SellReceiveMoney;
import com.solravex.erp.util.BuildErpTree;
import com.solravex.erp.util.ErpCommon;
import com.solravex.exception.AddDataException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.framework.BusiImpl;
import com.solravex.framework.IPublicDAO;
import com.solravex.system.po.SysConfig;
import com.solravex.util.Common;
import com.solravex.util.CutPageBean;
import com.solravex.util.TransBean;
import com.solravex.util.Tree;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.struts.util.LabelValueBean;

/**
 * 类说明：客户信息的  业务逻辑类。
 */
public class ClientPriceBusi extends BusiImpl {

	/**
	 * Returns a CutPageBean whose data list holds ClientInfoActionForm objects rather than the
	 * CrmClientInfo rows the DAO paged.
	 */
	public Object getLstByKey(Object obj) throws FindDataException {
		TransBean transBean = (TransBean) obj;
		IPublicDAO dao = createPublicDAO();

		String areaId = (String) transBean.getBussObj();
		// An area id of "0" is passed on to the DAO as null, so "0" and an absent area reach it
		// the same way.
		if (areaId != null && areaId.equals("0")) {
			areaId = null;
		}
		
		ClientPriceDAO clientPriceDao = new ClientPriceDAO();
		CutPageBean cutPage = null;
		// The transfer bean's sort flag chooses between the plain list query and the sorted one;
		// both take the same arguments.
		if (transBean.isSort() == false) {
			cutPage = clientPriceDao.getAllLst(transBean, areaId, dao);
		} else {
			cutPage = clientPriceDao.getSortLst(transBean, areaId, dao);
		}
		List<ClientInfoActionForm> formList = new ArrayList<ClientInfoActionForm>();
		for (int i = 0; i < cutPage.getBussDataList().size(); i++) {
			ClientInfoActionForm form = po2form((CrmClientInfo) cutPage.getBussDataList().get(i), dao);
			form.setClientGradeStr(Common.getDictNameByCode("clientGrade", form.getClientGrade(), dao));
			List<LabelValueBean> linkmanList = ErpCommon.getLinkmanListByClientId(dao,form.getClientId());
			// The placeholder "请选择" with value "0" is inserted at index 0 so it is the first
			// option of every client's contact list.
			linkmanList.add(0, new LabelValueBean("请选择","0"));
			form.setLinkmanList(linkmanList);
			formList.add(form);
		}
		dao.closeSession();
		// The page keeps the paging data the DAO set and only has its row list swapped for the
		// converted forms.
		cutPage.setBussDataList(formList);
		return cutPage;
	}

	/**
	 * Copies the client row's plain fields into a new form and resolves the operator's user name
	 * through the open DAO. The operator name stays unset when the stored operator id is null or
	 * an empty string.
	 */
	private ClientInfoActionForm po2form(CrmClientInfo po, IPublicDAO dao) throws FindDataException {
		ClientInfoActionForm form = new ClientInfoActionForm();
		form.setAddr(po.getAddr());
		form.setArea(po.getArea());
		form.setDealIn(po.getDealIn());
		form.setEmail(po.getEmail());
		form.setFax(po.getFax());
		form.setFullName(po.getFullName());
		form.setGlideNo(po.getGlideNo());
		form.setPhone(po.getPhone());
		form.setPostalcode(po.getPostalcode());
		form.setClientId(po.getClientId());
		form.setShortName(po.getShortName());
		form.setWebUrl(po.getWebUrl());
		form.setReckoningType(po.getReckoningType());

		form.setClientGrade(po.getClientGrade());

		form.setIsShare(po.getIsShare());
		if (po.getOperationer() != null && !po.getOperationer().equals("")) {
			form.setOperationerName(Common.getUserNameByUserId(po.getOperationer(), dao));
		}
		return form;
	}

	public Object postAdd(Object obj) throws Exception {
		return null;
	}

	/**
	 * Loads one client by the string form of the business object and adds the labels for area,
	 * grade and reckoning type, which the list methods do not all fill.
	 */
	public Object getViewByKey(Object obj) throws FindDataException {
		TransBean transBean = (TransBean) obj;
		ClientInfoActionForm form = new ClientInfoActionForm();

		IPublicDAO dao = createPublicDAO();
		dao.createSession();
		CrmClientInfo po = (CrmClientInfo) dao.findByKey(CrmClientInfo.class, transBean.getBussObj().toString(),
				false);

		form = po2form(po, dao);
		form.setAreaStr(Common.getDictNameByCode("area", form.getArea(), dao));
		form.setClientGradeStr(Common.getDictNameByCode("clientGrade", form.getClientGrade(), dao));
		form.setReckoningTypeStr(Common.getDictNameByCode("reckoningType", form.getReckoningType(), dao));

		dao.closeSession();

		return form;
	}

	public void delByKey(Object obj) throws FindDataException {

	}

	public void postUpdate(Object obj) throws Exception {

	}

	public Object toAdd(TransBean transBean) throws FindDataException {
		
		return null;
	}

	public Object toUpdate(Object obj) throws FindDataException {
		return null;
	}

	/**
	 * Runs the paged query given by the string form of the business object, after reInit has taken
	 * the paging settings from the same transfer bean. It converts rows like getLstByKey, but also
	 * fills the reckoning type label.
	 */
	public Object postFind(TransBean transBean) throws FindDataException, ClassNotFoundException {

		IPublicDAO publicDAO = createPublicDAO();
		publicDAO.createSession();
		publicDAO.reInit(transBean);
		CutPageBean cutPage = publicDAO.findCutPage(transBean.getBussObj().toString(), false);
		List<ClientInfoActionForm> formList = new ArrayList<ClientInfoActionForm>();
		for (int i = 0; i < cutPage.getBussDataList().size(); i++) {
			ClientInfoActionForm form = this.po2form((CrmClientInfo) cutPage.getBussDataList().get(i), publicDAO);
			form.setReckoningTypeStr(Common.getDictNameByCode("reckoningType", form.getReckoningType(), publicDAO));
			form.setClientGradeStr(Common.getDictNameByCode("clientGrade", form.getClientGrade(), publicDAO));

			List<LabelValueBean> linkmanList = ErpCommon.getLinkmanListByClientId(publicDAO, form.getClientId());
			linkmanList.add(0, new LabelValueBean("请选择", "0"));
			form.setLinkmanList(linkmanList);

			formList.add(form);
		}

		publicDAO.closeSession();

		cutPage.setBussDataList(formList);
		return cutPage;
	}

	/**
	 * Builds an empty search form that carries only the HTML option data for the area, reckoning
	 * type and client grade dictionaries.
	 */
	public Object toFind() throws FindDataException {
		ClientInfoActionForm form = new ClientInfoActionForm();

		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		form.setArea_datadict(Common.getHtmlDataDict("area", dao));
		form.setReckoningType_datadict(Common.getHtmlDataDict("reckoningType", dao));
		form.setClientGrade_datadict(Common.getHtmlDataDict("clientGrade", dao));
		dao.closeSession();
		return form;
	}

	public Object toPrint(Object object) throws FindDataException, Exception {
		return null;
	}

	/**
	 * 构造区域树
	 * @param transBean
	 * @return
	 * @throws FindDataException
	 */
	public Tree createTree(TransBean transBean) throws FindDataException {
		// Builds the client area tree for the requesting user id, all within one session.
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		Tree tree = BuildErpTree.buildClientAreaTree(dao,transBean.getUserId());
		dao.closeSession();
		return tree;
	}
	
	/**
	 * 构造客户树
	 * @param transBean
	 * @return
	 * @throws FindDataException
	 */
	public Tree createClientTree(TransBean transBean) throws FindDataException {
		// Builds the client tree for the requesting user id, all within one session.
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		Tree tree = BuildErpTree.buildClientTree(dao,transBean.getUserId());
		dao.closeSession();
		return tree;
	}
	
	/**
	 * 获取报价列表
	 * @param transBean
	 * @return
	 * @throws FindDataException
	 */
	public CutPageBean getProductList(TransBean transBean) throws FindDataException{
		// The product page comes from ProductBusi.getLstByKey with the same transfer bean, so
		// paging and filtering follow that method; only the client price columns are added here.
		String clientId = (String)transBean.getBussObj("clientId");
		
		CutPageBean cutPage = (CutPageBean)new ProductBusi().getLstByKey(transBean);
		
		ClientPriceDAO clientPriceDao = new ClientPriceDAO();
		
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		
		List<?> productFormList = cutPage.getBussDataList();
		for(int i=0;i<productFormList.size();i++){
			ProductActionForm form = (ProductActionForm)productFormList.get(i);
			CrmClientPrice price = clientPriceDao.getClientPrice(clientId, form.getProductId(), dao);
			// The return and agent prices are copied only when the main price is set, so a row
			// holding only a return price shows no client prices at all.
			if(price != null && price.getPrice()  != null){
				form.setClientPrice(price.getPrice().toString());
				if(price.getReturnPrice() != null){
					form.setReturnPrice(price.getReturnPrice().toString());
				}
				if(price.getAgentPrice()  != null){
					form.setAgentPrice(price.getAgentPrice().toString());
				}
				
			}
		}
		dao.closeSession();
		return cutPage;
	}
	
	/**
	 * 
	 * 显示设置报价页面
	 * @param clientId
	 * @param productId
	 * @return
	 * @throws FindDataException
	 */
	public Object toSetPrice(String clientId, String productId) throws FindDataException{
		// Returns a map of strings for the price form, where every price key is present and an
		// unset value is an empty string.
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		CrmClientPrice price = new ClientPriceDAO().getClientPrice(clientId, productId, dao);
		BaseProduct product = (BaseProduct)dao.findByKey(BaseProduct.class, productId, false);
		
		Map<String,String>map = new HashMap<String,String>();
		map.put("clientId",clientId);
		map.put("productId",productId);
		map.put("productName",ErpCommon.getProductNameByProductId(dao, productId));
		map.put("isArrangingTeeth",product.getIsArrangingTeeth());
		if(price != null){
			if(price.getPrice() != null){
				map.put("clientPrice", price.getPrice().toString());
			}else{
				map.put("clientPrice", "");
			}
			if(price.getReturnPrice()  != null){
				map.put("returnPrice", price.getReturnPrice().toString());
			}else{
				map.put("returnPrice", "");
			}
			if(price.getAgentPrice()  != null){
				map.put("agentPrice", price.getAgentPrice().toString());
			}else{
				map.put("agentPrice", "");
			}
			// The two counts are written with String.valueOf, so a row whose counts postSetPrice
			// saved as 0 shows "0" here, not an empty string.
			map.put("topAmount",String.valueOf(price.getTopAmount()));
			map.put("agentTopAmount",String.valueOf(price.getAgentTopAmount()));
			if(price.getTopPrice() != null){
				map.put("topPrice", price.getTopPrice().toString());
			}else{
				map.put("topPrice", "");
			}
			if(price.getAgentTopPrice()  != null){
				map.put("agentTopPrice", price.getAgentTopPrice().toString());
			}else{
				map.put("agentTopPrice", "");
			}
			
			if(price.getStartPrice() != null){
				map.put("startPrice",price.getStartPrice().toString());
			}else{
				map.put("startPrice", "");
			}
			
			if(price.getAgentStartPrice()  != null){
				map.put("agentStartPrice", price.getAgentStartPrice().toString());
			}else{
				map.put("agentStartPrice", "");
			}
			
		}else{
			map.put("clientPrice","");
			map.put("returnPrice","");
			map.put("agentPrice","");
			map.put("topAmount","");
			map.put("topPrice","");
			map.put("agentTopAmount","");
			map.put("agentTopPrice","");
			map.put("startPrice","");
			map.put("agentStartPrice","");
		}

		// The orderForm_zero config value is passed through as isOrderFormZero, and "1" is used
		// when no such config row exists.
		SysConfig orderForm_zero = Common.getConfig("orderForm_zero", dao);
		if(orderForm_zero != null){
			map.put("isOrderFormZero",orderForm_zero.getValue());
		}else{
			map.put("isOrderFormZero","1");//默认为1
		}
		
		dao.closeSession();
		return map;
	}
	
	/**
	 * 保存报价
	 * @param transBean
	 * @throws FindDataException
	 * @throws AddDataException 
	 */
	public void postSetPrice(TransBean transBean) throws AddDataException, FindDataException{
		// All inputs are strings from the form; the price fields are parsed to BigDecimal and the
		// two counts to int.
		String clientId = (String)transBean.getBussObj("clientId");
		String productId = (String)transBean.getBussObj("productId");
		String clientPrice = (String)transBean.getBussObj("clientPrice");
		String returnPrice = (String)transBean.getBussObj("returnPrice");
		String agentPrice = (String)transBean.getBussObj("agentPrice");
		
		String topAmount = (String)transBean.getBussObj("topAmount");
		String topPrice = (String)transBean.getBussObj("topPrice");
		String agentTopAmount = (String)transBean.getBussObj("agentTopAmount");
		String agentTopPrice = (String)transBean.getBussObj("agentTopPrice");
		
		String startPrice = (String)transBean.getBussObj("startPrice");
		String agentStartPrice = (String)transBean.getBussObj("agentStartPrice");

		IPublicDAO dao = this.createPublicDAO();
		dao.beginTransaction();
		try{
		CrmClientPrice price = new ClientPriceDAO().getClientPrice(clientId, productId, dao);
		// A missing client-product row is created and saved first, then filled by the steps below
		// before the transaction ends.
		if(price == null){
			price = new CrmClientPrice();
			price.setClientId(clientId);
			price.setProductId(productId);
			dao.save(price, false);
		}
		
		// Each price follows the same rule: null or blank text clears the field to null, and other
		// text is parsed. Text BigDecimal cannot parse throws NumberFormatException, which the
		// catch below handles.
		if(clientPrice != null && !clientPrice.trim().equals("")){
			price.setPrice(new BigDecimal(clientPrice));
		}else{
			price.setPrice(null);
		}
		
		if(returnPrice != null  && !returnPrice.trim().equals("")){
			price.setReturnPrice(new BigDecimal(returnPrice));
		}else{
			price.setReturnPrice(null);
		}
		
		if(agentPrice != null  && !agentPrice.trim().equals("")){
			price.setAgentPrice(new BigDecimal(agentPrice));
		}else{
			price.setAgentPrice(null);
		}
		
		// Counts differ from prices: blank text stores 0, not null, and "5" stores 5.
		if(topAmount != null  && !topAmount.trim().equals("")){
			price.setTopAmount(Integer.parseInt(topAmount));
		}else{
			price.setTopAmount(0);
		}
		
		if(topPrice != null  && !topPrice.trim().equals("")){
			price.setTopPrice(new BigDecimal(topPrice));
		}else{
			price.setTopPrice(null);
		}
		
		if(agentTopAmount != null  && !agentTopAmount.trim().equals("")){
			price.setAgentTopAmount(Integer.parseInt(agentTopAmount));
		}else{
			price.setAgentTopAmount(0);
		}
		
		if(agentTopPrice != null  && !agentTopPrice.trim().equals("")){
			price.setAgentTopPrice(new BigDecimal(agentTopPrice));
		}else{
			price.setAgentTopPrice(null);
		}
		
		if(startPrice != null  && !startPrice.trim().equals("")){
			price.setStartPrice(new BigDecimal(startPrice));
		}else{
			price.setStartPrice(null);
		}
		
		if(agentStartPrice != null  && !agentStartPrice.trim().equals("")){
			price.setAgentStartPrice(new BigDecimal(agentStartPrice));
		}else{
			price.setAgentStartPrice(null);
		}
		}catch(RuntimeException e){
			dao.endTransaction(false);
			throw e;
		}
		dao.endTransaction(true);
	}
	
	/**
	 * 获取客户名称
	 * @param obj
	 * @return
	 * @throws FindDataException
	 */
	public Object getClientName(String obj) throws FindDataException{
		// Looks up the client name for the given client id within its own session.
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		String clientName = ErpCommon.getClientNameByClientId(dao, obj);
		dao.closeSession();
		return clientName;
	}
	
	/**
	 * 快速导入
	 * @param transBean
	 * @throws FindDataException
	 * @throws DeleteDataException
	 * @throws AddDataException
	 */
	public void postImport(TransBean transBean) throws FindDataException,DeleteDataException, AddDataException{
		// Copies every price row of the source client onto the destination client, product by
		// product, creating destination rows as needed. Each "1" flag selects one field group to
		// copy.
		String srcClientId = (String)transBean.getBussObj("srcClientId");
		String desClientId = (String)transBean.getBussObj("desClientId");
		String usePrice = (String)transBean.getBussObj("usePrice");
		String useReturnPrice = (String)transBean.getBussObj("useReturnPrice");
		String useAgentPrice = (String)transBean.getBussObj("useAgentPrice");
		String useArrangingTeeth = (String)transBean.getBussObj("useArrangingTeeth");
		
		// The early exit checks only the three price flags, so a request with all three set to "0"
		// copies nothing even when useArrangingTeeth is "1".
		if(usePrice.equals("0") && useReturnPrice.equals("0") && useAgentPrice.equals("0")){
			//啥都不选就不导
			return;
		}
		
		IPublicDAO dao = this.createPublicDAO();
		ClientPriceDAO clientPriceDao = new ClientPriceDAO();
		
		dao.beginTransaction();
		
		List<?> srcList = clientPriceDao.getProductPrice(srcClientId, dao);
		for(int i=0;i<srcList.size();i++){
			CrmClientPrice srcPrice = (CrmClientPrice)srcList.get(i);
			// A selected field is overwritten even when the source value is null: with usePrice
			// "1" and a source price of null, the destination price becomes null.
			CrmClientPrice temp = clientPriceDao.getClientPrice(desClientId, srcPrice.getProductId(), dao);
			if(temp == null){
				temp = new CrmClientPrice();
				temp.setClientId(desClientId);
				temp.setProductId(srcPrice.getProductId());
				dao.save(temp, false);
			}
			if(usePrice.equals("1")){
				temp.setPrice(srcPrice.getPrice());
			}
			if(useReturnPrice.equals("1")){
				temp.setReturnPrice(srcPrice.getReturnPrice());
			}
			if(useAgentPrice.equals("1")){
				temp.setAgentPrice(srcPrice.getAgentPrice());
			}
			
			// The arranging-teeth flag copies six fields together: both counts, both top prices
			// and both start prices.
			if(useArrangingTeeth.equals("1")){
				temp.setTopAmount(srcPrice.getTopAmount());
				temp.setTopPrice(srcPrice.getTopPrice());
				temp.setAgentTopPrice(srcPrice.getAgentTopPrice());
				temp.setAgentTopAmount(srcPrice.getAgentTopAmount());
				temp.setStartPrice(srcPrice.getStartPrice());
				temp.setAgentStartPrice(srcPrice.getAgentStartPrice());
			}
			
		}
		
		dao.endTransaction(true);
	}
	
	/**
	 * 保存引用一个报价
	 * @param transBean
	 * @throws FindDataException
	 * @throws AddDataException
	 */
	public void saveUsePrice(TransBean transBean) throws FindDataException,AddDataException{
		// Copies one product's price row from clientId to every client id in the clients array,
		// using the same flags and field groups as postImport.
		String clientId = (String)transBean.getBussObj("clientId");
		String productId = (String)transBean.getBussObj("productId");
		String[] clients = (String[])transBean.getBussObj("clients");
		String usePrice = (String)transBean.getBussObj("usePrice");
		String useReturnPrice = (String)transBean.getBussObj("useReturnPrice");
		String useAgentPrice = (String)transBean.getBussObj("useAgentPrice");
		String useArrangingTeeth = (String)transBean.getBussObj("useArrangingTeeth");
		
		ClientPriceDAO clientPriceDao = new ClientPriceDAO();
		
		IPublicDAO dao = this.createPublicDAO();
		dao.beginTransaction();
		
		CrmClientPrice clientPrice = clientPriceDao.getClientPrice(clientId, productId, dao);
		// Nothing is copied unless the source row exists and has a main price. Otherwise the
		// transaction is rolled back and the method returns without changing anything.
		if(clientPrice != null && clientPrice.getPrice() != null){
			for(int i=0;i<clients.length;i++){
				CrmClientPrice temp = clientPriceDao.getClientPrice(clients[i], productId, dao);
				if(temp == null){
					temp = new CrmClientPrice();
					temp.setClientId(clients[i]);
					temp.setProductId(productId);
					dao.save(temp, false);
				}
				if(usePrice.equals("1")){
					temp.setPrice(clientPrice.getPrice());
				}
				if(useReturnPrice.equals("1")){
					temp.setReturnPrice(clientPrice.getReturnPrice());
				}
				if(useAgentPrice.equals("1")){
					temp.setAgentPrice(clientPrice.getAgentPrice());
				}
				
				if(useArrangingTeeth.equals("1")){
					temp.setTopAmount(clientPrice.getTopAmount());
					temp.setTopPrice(clientPrice.getTopPrice());
					temp.setAgentTopPrice(clientPrice.getAgentTopPrice());
					temp.setAgentTopAmount(clientPrice.getAgentTopAmount());
					temp.setStartPrice(clientPrice.getStartPrice());
					temp.setAgentStartPrice(clientPrice.getAgentStartPrice());
				}
			}
		}else{
			
			dao.endTransaction(false);
			
			return;
		}
		
		dao.endTransaction(true);
	}
	
	/**
	 * 保存导出所有报价
	 * @param transBean
	 * @throws FindDataException
	 * @throws AddDataException
	 */
	public void saveExport(TransBean transBean) throws FindDataException,AddDataException{
		// Copies all product price rows of clientId to every client in clients, with the same
		// flags and field groups as postImport.
		String clientId = (String)transBean.getBussObj("clientId");
		String[] clients = (String[])transBean.getBussObj("clients");
		String usePrice = (String)transBean.getBussObj("usePrice");
		String useReturnPrice = (String)transBean.getBussObj("useReturnPrice");
		String useAgentPrice = (String)transBean.getBussObj("useAgentPrice");
		String useArrangingTeeth = (String)transBean.getBussObj("useArrangingTeeth");
		ClientPriceDAO clientPriceDao = new ClientPriceDAO();
		
		IPublicDAO dao = this.createPublicDAO();
		dao.beginTransaction();
		
		List<?> srcList = clientPriceDao.getProductPrice(clientId, dao);
		
		// Unlike postImport there is no early exit when every flag is "0", so missing destination
		// rows are still created, with only client and product ids set.
		for(int k=0;k<clients.length;k++){
			String desClientId = clients[k];
			// The source client is skipped if it appears among the targets, so its rows are never
			// copied onto themselves.
			if(!desClientId.equals(clientId)){
				for(int i=0;i<srcList.size();i++){
					CrmClientPrice srcPrice = (CrmClientPrice)srcList.get(i);
					CrmClientPrice temp = clientPriceDao.getClientPrice(desClientId, srcPrice.getProductId(), dao);
					if(temp == null){
						temp = new CrmClientPrice();
						temp.setClientId(desClientId);
						temp.setProductId(srcPrice.getProductId());
						dao.save(temp, false);
					}
					if(usePrice.equals("1")){
						temp.setPrice(srcPrice.getPrice());
					}
					if(useReturnPrice.equals("1")){
						temp.setReturnPrice(srcPrice.getReturnPrice());
					}
					if(useAgentPrice.equals("1")){
						temp.setAgentPrice(srcPrice.getAgentPrice());
					}
					if(useArrangingTeeth.equals("1")){
						temp.setTopAmount(srcPrice.getTopAmount());
						temp.setTopPrice(srcPrice.getTopPrice());
						temp.setAgentTopPrice(srcPrice.getAgentTopPrice());
						temp.setAgentTopAmount(srcPrice.getAgentTopAmount());
						temp.setStartPrice(srcPrice.getStartPrice());
						temp.setAgentStartPrice(srcPrice.getAgentStartPrice());
					}
				}
			}
		}
		
		dao.endTransaction(true);
	}
	
	/**
	 * 批量更新订单的金额
	 * @param transBean
	 * @return
	 * @throws FindDataException
	 * @throws AddDataException
	 */
	public String postWrite(TransBean transBean) throws FindDataException,AddDataException{
		// Reprices every order of the given clients whose accept time falls in the given range.
		// Every change is made in one transaction, and the method returns "1" when it completes.
		String clientIds= (String)transBean.getBussObj("clientIds");
		String acceptTime_start = (String)transBean.getBussObj("acceptTime_start");
		String acceptTime_end = (String)transBean.getBussObj("acceptTime_end");
		
		ClientPriceDAO clientPriceDao = new ClientPriceDAO();
		SellReceiveMoneyDAO receiveMoneyDao = new SellReceiveMoneyDAO();
		SellReceiveMoneyBusi sellReceiveMoneyBusi = new SellReceiveMoneyBusi();
		SellOrderFormDAO orderFormDao = new SellOrderFormDAO();
		
		IPublicDAO dao = this.createPublicDAO();
		dao.beginTransaction();
		// Client ids arrive joined by "-". Empty pieces are skipped, so "-c1-c2" splits into "",
		// "c1" and "c2", and only c1 and c2 are processed.
		String[] temp = clientIds.split("-");
		for(int n=0;n<temp.length;n++){
			String clientId = temp[n];
			if(clientId == null || clientId.equals("")){continue;}
		
			List orderList = clientPriceDao.getOrderList(clientId,acceptTime_start,acceptTime_end,dao);
			
			for(int i=0;i<orderList.size();i++){
				SellOrderForm orderForm = (SellOrderForm)orderList.get(i);
				
				// Each order's total starts at 0 and is rebuilt from its lines, so whatever order
				// money was stored before is replaced.
				BigDecimal orderMoney = new BigDecimal(0);
				
				//根据订单见详细报价
				List productPriceList = clientPriceDao.getProductPriceByOrderId(orderForm.getBillId(), dao);
				for(int k=0;k<productPriceList.size();k++){
					SellProductPrice price = (SellProductPrice)productPriceList.get(k);
					
					CrmClientPrice clientPrice = clientPriceDao.getClientPrice(clientId, price.getProductId(), dao);
					// A line whose product has no client price row keeps its stored price and
					// subtotal, and its stored subtotal (none on a line the Excel import saved) is
					// added to orderMoney.
					if(clientPrice == null){
						if(price.getSubTotal() != null){orderMoney = orderMoney.add(price.getSubTotal());}
						continue;
					}
					
					// A client price row with no main price sets the line's unit price to 0, so
					// that line adds nothing to the total.
					if(clientPrice.getPrice() != null){
						price.setPrice(clientPrice.getPrice());
					}else{
						//价格没有设置，置为0
						price.setPrice(new BigDecimal(0));
					}
					
					BaseProduct product = (BaseProduct)dao.findByKey(BaseProduct.class, price.getProductId(), false);
					
					// Only an arranging-teeth product marked for automatic computing, whose client
					// row has a top price, is charged per jaw. Every other product falls through
					// to the flat or amount-based branches below.
					if(product.getIsArrangingTeeth() != null && product.getIsArrangingTeeth().equals("1") && product.getIsAutoComput() != null && product.getIsAutoComput().equals("1") && clientPrice.getTopPrice() != null){
						//是排牙费按列算的，重新计算款额
						String[] place = this.getProductPlace(orderForm, price.getProductId(), orderForm.getBillId(), dao, orderFormDao);
						// The upper count is the character count of the first two position strings
						// and the lower count that of the last two, matching the lt, rt, lb, rb
						// order getProductPlace returns.
						int topLength = place[0].length() + place[1].length();
						int bottomLength = place[2].length() + place[3].length();
						
						BigDecimal arrTemp = new BigDecimal(0);
						// A top amount of 0 or less means no limit. Within the limit the charge is
						// unit price times count, raised to the start price if a non-zero count
						// falls short of it, then capped at the top price. Example: price 50, top
						// amount 6, start 120, top 300 and an upper count of 3 gives 150; a count
						// of 2 gives 100, raised to 120.
						if((clientPrice.getTopAmount() <= 0 || topLength <= clientPrice.getTopAmount())){
							BigDecimal t = price.getPrice().multiply(new BigDecimal(topLength));
							//判断单价
							if(topLength > 0 && clientPrice.getStartPrice() != null && t.compareTo(clientPrice.getStartPrice()) < 0){
								t = clientPrice.getStartPrice();
							}
							
							if(t.compareTo(clientPrice.getTopPrice()) > 0){
								arrTemp = arrTemp.add(clientPrice.getTopPrice());
							}else{
								arrTemp = arrTemp.add(t);
							}
						}else{
							if(clientPrice.getTopPrice() != null){
								arrTemp = arrTemp.add(clientPrice.getTopPrice());
							}
						}
						
						if((clientPrice.getTopAmount() <= 0 || bottomLength <= clientPrice.getTopAmount())){
							BigDecimal t = price.getPrice().multiply(new BigDecimal(bottomLength));
							//判断单价
							if(bottomLength > 0 && clientPrice.getStartPrice() != null && t.compareTo(clientPrice.getStartPrice()) < 0){
								t = clientPrice.getStartPrice();
							}
							
							if(t.compareTo(clientPrice.getTopPrice()) > 0){
								arrTemp = arrTemp.add(clientPrice.getTopPrice());
							}else{
								arrTemp = arrTemp.add(t);
							}
						}else{
							if(clientPrice.getTopPrice() != null){
								arrTemp = arrTemp.add(clientPrice.getTopPrice());
							}
						}
						
						// The line subtotal is the sum of the two jaw charges, for example 150 for
						// the upper jaw plus 0 for the lower.
						price.setSubTotal(arrTemp);
					
					}else if(product.getIsComputeAmount() != null && product.getIsComputeAmount().equals("0")){
						// A flat-priced product (isComputeAmount "0") is charged its price once for the
						// whole line, as the order saved it: price 300 with amount 4 gives 300.
						price.setSubTotal(price.getPrice());
					}else{
						// Products counted by amount, including those whose isComputeAmount is
						// null, are charged unit price times amount: 80 with amount 3 gives 240.
						price.setSubTotal(price.getPrice().multiply(new BigDecimal(price.getAmount())));
					}
					
					orderMoney = orderMoney.add(price.getSubTotal());
					
				}
				// Order money and fact money both take the recomputed total.
				orderForm.setOrderMoney(orderMoney);
				orderForm.setFactMoney(orderMoney);
				
				//更新账务
				SellReceiveMoney receiveMoney = receiveMoneyDao.getReceiveMoney("0", orderForm.getBillId(), dao);
				if(receiveMoney != null){
					sellReceiveMoneyBusi.updateReceiveMoney(receiveMoney, orderMoney, orderMoney, dao);
				}
			
			}
		}
		dao.endTransaction(true);
		
		return "1";
		
	}
	
	/**
	 * Returns the four position strings, in lt, rt, lb, rb order, for a product on an order. The
	 * order's framework, peg and three other-item ids are checked in that order, and the first one
	 * equal to the product id decides which code is passed to getOtherPlace. A product matching
	 * none of them is looked up through SellOrderFormDAO by bill and product.
	 */
	private String[] getProductPlace(SellOrderForm orderForm,String productId,String billId,IPublicDAO dao,SellOrderFormDAO orderFormDao)throws FindDataException{
		if(orderForm.getFrameworkId() != null  && orderForm.getFrameworkId().equals(productId)){//支架
			SellOtherPlace place = ErpCommon.getOtherPlace("0", billId, "2", dao);
			return new String[]{place.getLt(),place.getRt(),place.getLb(),place.getRb()};
		}
		if(orderForm.getPegId() != null  && orderForm.getPegId().equals(productId)){//桩
			SellOtherPlace place = ErpCommon.getOtherPlace("0", billId, "3", dao);
			return new String[]{place.getLt(),place.getRt(),place.getLb(),place.getRb()};
		}
		if(orderForm.getOther1Id() != null  && orderForm.getOther1Id().equals(productId)){//其他
			SellOtherPlace place = ErpCommon.getOtherPlace("0", billId, "4", dao);
			return new String[]{place.getLt(),place.getRt(),place.getLb(),place.getRb()};
		}
		if(orderForm.getOther2Id() != null  && orderForm.getOther2Id().equals(productId)){//其他
			SellOtherPlace place = ErpCommon.getOtherPlace("0", billId, "5", dao);
			return new String[]{place.getLt(),place.getRt(),place.getLb(),place.getRb()};
		}
		if(orderForm.getOther3Id() != null  && orderForm.getOther3Id().equals(productId)){//其他
			SellOtherPlace place = ErpCommon.getOtherPlace("0", billId, "6", dao);
			return new String[]{place.getLt(),place.getRt(),place.getLb(),place.getRb()};
		}
		
		return orderFormDao.getOrderFormPlaceByProductId(billId, productId, dao);

	}
}
