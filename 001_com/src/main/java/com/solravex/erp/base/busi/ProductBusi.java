/*
 * Serves product records between web forms and the persistence layer. The list and search methods
 * load a page of BaseProduct rows and turn each one into a ProductActionForm through po2form, and
 * they may attach a client-specific price. Add and update run form2po to copy the form fields onto
 * the entity inside a transaction. po2form and form2po are paired, so the frame flags, defaults
 * and parsed numbers written by one are read back by the other. Deleting only sets state to "1",
 * while add and update set it to "0". Public methods create a fresh DAO for each call rather than
 * sharing one.
 */
package com.solravex.erp.base.busi;

import com.solravex.erp.base.actionform.ProductActionForm;
import com.solravex.erp.base.dao.ProductDAO;
import com.solravex.erp.base.po.BaseProduct;
import com.solravex.erp.base.po.BaseProductSort;
import com.solravex.erp.crm.dao.ClientPriceDAO;
import com.solravex.erp.crm.po.CrmClientPrice;
import com.solravex.erp.util.BuildErpTree;
import com.solravex.erp.util.ErpCommon;
import com.solravex.erp.util.GB2Alpha;
import com.solravex.erp.util.WorkCommon;
import com.solravex.erp.work.po.WorkCraft;
import com.solravex.exception.AddDataException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.exception.UploadFileException;
import com.solravex.framework.BusiImpl;
import com.solravex.framework.IPublicDAO;
import com.solravex.system.po.SysConfig;
import com.solravex.util.Common;
import com.solravex.util.CutPageBean;
import com.solravex.util.TransBean;
import com.solravex.util.Tree;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ProductBusi extends BusiImpl {

	// 商品的服务类
	private static String FILEPATH = "product";

	/**
	 * 通过关键字得到商品的列表
	 */
	public Object getLstByKey(Object obj) throws FindDataException {
		TransBean transBean = (TransBean) obj;

		IPublicDAO dao = createPublicDAO();
		String sortId = (String) transBean.getBussObj();
		// A sort id of "0" is handed to the DAO as null, so "0" and no id at all take the same
		// path.
		if (sortId != null && sortId.equals("0")) {
			sortId = null;
		}
		ProductDAO productDao = new ProductDAO();
		//获取商品价格
		ClientPriceDAO clientPriceDao = new ClientPriceDAO();
		
		
		CutPageBean cutPage = null;
		// isSort picks the DAO query: getAllLst when false, getSortLst when true. Either way the
		// page's data list holds BaseProduct entities until it is replaced below.
		if (!transBean.isSort()) { // 获得全部列表
			cutPage = productDao.getAllLst(transBean, sortId, dao);
		} else { // 获得分类列表
			cutPage = productDao.getSortLst(transBean, sortId, dao);
		}

		// 将BusinessObj列表转成ActionForm列表
		List<ProductActionForm> formList = new ArrayList();
		for (int i = 0; i < cutPage.getBussDataList().size(); i++) {
			ProductActionForm form = po2form(
					(BaseProduct) cutPage.getBussDataList().get(i), dao);
			//-- 如果有给值 
			if(transBean.getBussObj("clientId") !=null && !transBean.getBussObj("clientId").toString().trim().equals("")){
				CrmClientPrice price = clientPriceDao.getClientPrice(transBean.getBussObj("clientId").toString(), form.getProductId(), dao);
				// When the client has a price but no return price, the return price is reported as
				// "0". When no matching price is found, both fields stay unset.
				if(price != null && price.getPrice()!=null){
					form.setClientPrice(price.getPrice().toString());
					if(price.getReturnPrice() !=null){
						form.setReturnPrice(price.getReturnPrice().toString());
					}else{
						form.setReturnPrice("0");
					}
				}
			}
			formList.add(form);
		}
		// The session is closed only after every row has gone through po2form, because that method
		// queries sort, craft, dictionary and config data through the same DAO.
		dao.closeSession();
		// The page's entity list is replaced with the form list, so callers receive
		// ProductActionForm objects rather than entities.
		cutPage.setBussDataList(formList);

		return cutPage;
	}

	/**
	 * 将商品实体转成ActionForm对象类
	 */
	private ProductActionForm po2form(BaseProduct po, IPublicDAO dao)
			throws FindDataException {

		ProductActionForm form = new ProductActionForm();

		form.setGlideNo(po.getGlideNo());
		form.setProductId(po.getProductId());
		form.setProductName(po.getProductName());
		form.setOften(po.getOften());
		form.setRemark(po.getRemark());
		form.setSpec(po.getSpec());
		form.setTypeId(po.getTypeId());
		try {
			// A failed category lookup, for example when the category was deleted, is caught and
			// only printed. The form is then returned with typeName unset.
			BaseProductSort sort = (BaseProductSort) dao.findByKey(
					BaseProductSort.class, po.getTypeId(), false);
			form.setTypeName(sort.getSortName());
		} catch (Exception e2) {
			System.out.println("提醒：" + po.getProductName() + " 的类别已被删除！");
		}

		form.setUnit(po.getUnit());
		form.setUpLoadId(po.getUpLoadId());
		if (po.getSellPrice() != null) {
			form.setSellPrice(po.getSellPrice().toString());
		}
		// 科目
		form.setProductSubject(po.getProductSubject());
		// 是否产成品
		form.setIsFinishedProduct(po.getIsFinishedProduct());
		form.setIsComputeAmount(po.getIsComputeAmount());

		form.setUnitStr(Common.getDictNameByCode("unit", form.getUnit(), dao));
		form.setProductSubjectStr(Common.getDictNameByCode("productSubject",
				po.getProductSubject(), dao));
		form.setTimeLimit(String.valueOf(po.getTimeLimit()));
		form.setCraftId(po.getCraftId());
		// 有工艺时取出工艺名称
		if (po.getCraftId() != null && !po.getCraftId().equals("0")
				&& !po.getCraftId().equals("")) {
			WorkCraft craft = (WorkCraft) dao.findByKey(WorkCraft.class, po
					.getCraftId(), false);

			form.setCraftName(craft.getCraftName());
		}
		// 用户的配置
		SysConfig config = Common.getConfig("timeLimitType", dao);
		if (config != null && config.getValue() != null) {
			form.setTimeLimitTypeName(config.getValue());
		}

		form.setMateriel(po.getMateriel());
		form.setProductProperty(po.getProductProperty());
		form.setProductPropertyStr(ErpCommon.getProductPropertyStr(po
				.getProductProperty()));

		form.setProcessDays(String.valueOf(po.getProcessDays()));

		form.setIsAutoComput(po.getIsAutoComput());

		form.setQuickWord(po.getQuickWord());
		//--是否是框架
		if (po.getIsBaseFrame() != null && !po.getIsBaseFrame().equals("") && po.getIsBaseFrame().equals("1")) {
			form.setFrameType("1");
		} else if (po.getIsArrangingTeeth() != null && !po.getIsArrangingTeeth().equals("") && po.getIsArrangingTeeth().equals("1")) {
			form.setFrameType("2");
		}
		
		form.setCardTemplateId(po.getCardTemplateId());
		return form;

	}

	/**
	 * 将产品添加到数据库
	 */
	public Object postAdd(Object obj) throws FindDataException,
			AddDataException, UpdateDataException, UploadFileException {
		TransBean transBean = (TransBean) obj;
		// 得到ActionForm对象
		ProductActionForm form = (ProductActionForm) transBean.getActionForm();

		// 生成业务对象,并签入到数据库
		BaseProduct po = new BaseProduct();

		// form2po runs before the transaction opens, so a parse error in the price, time limit or
		// process days fails here with nothing to roll back.
		po = form2po(form, po);

		IPublicDAO publicDAO = createPublicDAO();
		publicDAO.beginTransaction();

		// 默认为启用
		po.setState("0");
		// 判断是否需要手动产生编号
		if (form.getGlideNo() == null || form.getGlideNo().equals("")
				|| form.getGlideNo().equals("自动生成")) {

			// 自动产生编号
			po.setGlideNo(Common.createGlideNo("product", publicDAO));

		}
		publicDAO.reInit(transBean);
		publicDAO.save(po, false);

		// 关闭上下文
		publicDAO.endTransaction(true);

		return null;
	}

	/**
	 * 显示某个产品的信息
	 */
	public Object getViewByKey(Object obj) throws FindDataException {
		TransBean transBean = (TransBean) obj;
		ProductActionForm form = new ProductActionForm();

		IPublicDAO dao = createPublicDAO();
		dao.createSession();
		// The key is the bussObj's string form. po2form runs while the session is still open
		// because it makes further lookups.
		BaseProduct po = (BaseProduct) dao.findByKey(BaseProduct.class,
				transBean.getBussObj().toString(), false);
		form = po2form(po, dao);
		dao.closeSession();

		return form;

	}

	/**
	 * 删除某个产品
	 */
	public void delByKey(Object obj) throws FindDataException {
		TransBean transBean = (TransBean) obj;

		IPublicDAO publicDAO = createPublicDAO();

		String[] keys = (String[]) transBean.getBussObj();
		publicDAO.beginTransaction();

		// Each key's entity is loaded and marked with state "1" within one transaction. No
		// explicit save is called before the transaction is ended with true.
		for (int i = 0; i < keys.length; i++) {
			BaseProduct po = (BaseProduct) publicDAO.findByKey(
					BaseProduct.class, keys[i], false);
			// 只标记为停用,不真正删除
			po.setState("1");
		}

		publicDAO.endTransaction(true);

	}

	/**
	 * 将修改过的产品实体跟新到数据库
	 */
	public void postUpdate(Object obj) throws FindDataException,
			AddDataException, UpdateDataException, UploadFileException,
			DeleteDataException {
		TransBean transBean = (TransBean) obj;
		ProductActionForm form = (ProductActionForm) transBean.getActionForm();

		// 签入修改后的数据
		IPublicDAO dao = createPublicDAO();
		dao.beginTransaction();

		// Loads the stored product so that form2po overwrites its fields in place. Fields that
		// form2po leaves alone, such as timeLimit on blank input, keep their stored values.
		BaseProduct po = (BaseProduct) dao.findByKey(BaseProduct.class, form
				.getProductId(), false);
		try {
			po = form2po(form, po);
		} catch (RuntimeException e) {
			dao.endTransaction(false);
			throw e;
		}
		// Saving an edit always sets the state back to "0", even for a product that delByKey had
		// marked "1".
		po.setState("0");
		dao.endTransaction(true);

	}

	/**
	 * 添加之前的准备工作,为列出数据字典
	 */
	public Object toAdd(TransBean transBean) throws FindDataException {

		// toFind calls this with null, so the null guard yields no sortId and the form gets no
		// preset category.
		String sortId = transBean != null ? (String) transBean.getBussObj("sortId") : null;

		ProductActionForm form = new ProductActionForm();

		IPublicDAO dao = createPublicDAO();
		dao.createSession();

		// 取出产品单位的数据字典
		form.setUnit_datadict(Common.getHtmlDataDict("unit", dao));

		// 取出产品科目的数据字典
		form.setProductSubject_datadict(Common
				.getHtmlDataDict("productSubject", dao));
		form.setProductProperty_datadict(ErpCommon.getProductPropertyList(true));

		// 用户的配置
		SysConfig config = Common.getConfig("timeLimitType", dao);
		if (config != null && config.getValue() != null) {
			form.setTimeLimitTypeName(config.getValue());
		}

		form.setProcessDays("2"); // 加工周期默认为两天

		// 将工艺数据字典也传过去
		form.setCraft_datadict(WorkCommon.getCraft_datadict(dao, true));

		// With a sortId, the category is preselected. findByKey's result is read directly, so the
		// id must exist.
		if (sortId != null && !sortId.trim().equals("")) {
			BaseProductSort productSort = (BaseProductSort) dao.findByKey(
					BaseProductSort.class, sortId, false);
			form.setTypeId(sortId);
			form.setTypeName(productSort.getSortName());

		}
		dao.closeSession();
		return form;
	}

	/**
	 * 返回要修改商品的所有信息
	 */
	public Object toUpdate(Object obj) throws FindDataException {
		TransBean transBean = (TransBean) obj;

		IPublicDAO dao = createPublicDAO();
		dao.createSession();
		BaseProduct po = (BaseProduct) dao.findByKey(BaseProduct.class,
				transBean.getBussObj().toString(), false);
		// Unlike getViewByKey, the edit form also receives the unit, subject, property and craft
		// option lists so those fields can be edited.
		ProductActionForm form = po2form(po, dao);

		form.setUnit_datadict(Common.getHtmlDataDict("unit", dao));

		// 取出产品科目的数据字典
		form.setProductSubject_datadict(Common
				.getHtmlDataDict("productSubject", dao));
		form.setProductProperty_datadict(ErpCommon.getProductPropertyList(true));

		// 将工艺数据字典也传过去
		form.setCraft_datadict(WorkCommon.getCraft_datadict(dao, true));

		dao.closeSession();
		return form;
	}

	/**
	 * 按检索条件得到商品列表
	 */
	public Object postFind(TransBean transBean) throws FindDataException,
			ClassNotFoundException {

		//获取商品价格
		ClientPriceDAO clientPriceDao = new ClientPriceDAO();

		IPublicDAO publicDAO = createPublicDAO();
		publicDAO.createSession();
		publicDAO.reInit(transBean);

		// 按检索条件取得产品列表
		CutPageBean cutPage = publicDAO.findCutPage(transBean.getBussObj()
				.toString(), false);
		// 将业务对象列表转成ActionForm列表
		List<ProductActionForm> formList = new ArrayList();
		for (int i = 0; i < cutPage.getBussDataList().size(); i++) {
			ProductActionForm form = po2form(
					(BaseProduct) cutPage.getBussDataList().get(i), publicDAO);
			//-- 如果有给值 
			if(transBean.getBussObj("clientId") !=null && !transBean.getBussObj("clientId").toString().trim().equals("")){
				CrmClientPrice price = clientPriceDao.getClientPrice(transBean.getBussObj("clientId").toString(), form.getProductId(), publicDAO);
				if(price != null && price.getPrice()!=null){
					form.setClientPrice(price.getPrice().toString());
					// Unlike getLstByKey, a missing return price is left unset here rather than
					// being set to "0".
					if(price.getReturnPrice() !=null){
						form.setReturnPrice(price.getReturnPrice().toString());
					}
				}
			}
			formList.add(form);
		}
		publicDAO.closeSession();
		cutPage.setBussDataList(formList);
		return cutPage;

	}

	private BaseProduct form2po(ProductActionForm form, BaseProduct po) {
		po.setGlideNo(form.getGlideNo());
		po.setProductName(form.getProductName());
		po.setRemark(form.getRemark());
		po.setSpec(form.getSpec());

		// A non-blank sortId takes precedence over typeId as the product's category.
		if (form.getSortId() != null && !form.getSortId().equals("")) {
			po.setTypeId(form.getSortId());
		} else {
			po.setTypeId(form.getTypeId());
		}

		po.setUnit(form.getUnit());
		po.setUpLoadId(form.getUpLoadId());
		po.setProductId(form.getProductId());

		// The price is rounded to two places with HALF_DOWN: "12.345" becomes 12.34 and "12.346"
		// becomes 12.35. A blank price is stored as 0, and non-numeric text throws
		// NumberFormatException.
		if (form.getSellPrice() != null && !form.getSellPrice().equals("")) {
			po.setSellPrice(new BigDecimal(form.getSellPrice()).setScale(2,
					BigDecimal.ROUND_HALF_DOWN));
		} else {
			po.setSellPrice(new BigDecimal(0));
		}

		// 科目
		po.setProductSubject(form.getProductSubject());

		// 是否为产成品
		if (form.getIsFinishedProduct() != null
				&& !form.getIsFinishedProduct().equals("")) {
			po.setIsFinishedProduct(form.getIsFinishedProduct());
		} else {
			po.setIsFinishedProduct("0"); // 默认为半成品
		}
		// 是否使用这商品进行总金额的计算
		if (form.getIsComputeAmount() != null
				&& !form.getIsComputeAmount().equals("")) {
			po.setIsComputeAmount(form.getIsComputeAmount());
		} else {
			po.setIsComputeAmount("1"); // 默认为是
		}

		// A blank time limit leaves the entity's value untouched, whereas a blank process-days
		// value below resets it to 0.
		if (form.getTimeLimit() != null && !form.getTimeLimit().equals("")) {
			po.setTimeLimit(Integer.parseInt(form.getTimeLimit()));
		}

		po.setCraftId(form.getCraftId());

		po.setMateriel(form.getMateriel());

		po.setProductProperty(form.getProductProperty());

		if (form.getProcessDays() != null && !form.getProcessDays().equals("")) {
			po.setProcessDays(Integer.parseInt(form.getProcessDays()));
		} else {
			po.setProcessDays(0);
		}
		// When there is no quick word, one is derived from the product name through
		// GB2Alpha.String2Alpha.
		if (form.getQuickWord() != null && !form.getQuickWord().trim().equals(""))
			po.setQuickWord(form.getQuickWord());
		else {
			po.setQuickWord(new GB2Alpha().String2Alpha(po.getProductName()));
		}

		// A frame type of "1" or "2" sets exactly one of the two flags. Any other non-blank value
		// leaves both flags as they were, and a blank value clears both.
		if (form.getFrameType() != null && !form.getFrameType().equals("")) {
			if (form.getFrameType().equals("1")) {
				po.setIsBaseFrame("1");
				po.setIsArrangingTeeth("0");
			} else if (form.getFrameType().equals("2")) {
				po.setIsArrangingTeeth("1");
				po.setIsBaseFrame("0");
			}
		}else{ 		//--- 默认为等于0
			po.setIsBaseFrame("0");
			po.setIsArrangingTeeth("0");
		}
		
		// Any non-blank value, even "0", is stored as "1"; only null or empty gives "0".
		if (form.getIsAutoComput() != null && !form.getIsAutoComput().equals("")) {
			po.setIsAutoComput("1");
		} else {
			po.setIsAutoComput("0"); // 默认为不自动计算
		}

		po.setCardTemplateId(form.getCardTemplateId());

		return po;
	}

	/**
	 * 生成数形列表
	 */
	public Tree createTree() throws FindDataException {
		IPublicDAO dao = createPublicDAO();
		dao.createSession();
		Tree tree = BuildErpTree.buildProductSortTree(dao);

		dao.closeSession();
		return tree;
	}

	/**
	 * find之前的准备
	 */
	public Object toFind() throws FindDataException {

		return toAdd(null);
	}

	/**
	 * 用于打印
	 * @throws Exception 
	 */
	public Object toPrint(Object object) throws FindDataException, Exception {
		return getViewByKey(object);
	}

	/**
	 * 设置为常用
	 * 
	 * @param productId
	 *            要改变的产品ID
	 * @param changeValue
	 *            要将常用改变成什么值
	 * @throws FindDataException
	 */
	public void setOften(String productId, String changeValue)
			throws FindDataException {
		IPublicDAO dao = createPublicDAO();
		dao.beginTransaction();
		// Loads the product and sets often to changeValue exactly as given. The change is
		// committed when the transaction ends with true.
		BaseProduct po = (BaseProduct) dao.findByKey(BaseProduct.class,
				productId, false);
		po.setOften(changeValue);
		dao.endTransaction(true);
	}

	/**
	 * 得到是否允许输入为零的配置,没有配置时返回"1"
	 * @throws FindDataException
	 */
	public Object getIsOrderFormZero() throws FindDataException
	{
		IPublicDAO dao=createPublicDAO();
		dao.createSession();
		SysConfig orderForm_zero = Common.getConfig("orderForm_zero", dao);
		dao.closeSession();
		// A config row with a null value returns null rather than "1". The "1" default applies
		// only when the config is absent.
		if(orderForm_zero!=null)
		{
			return orderForm_zero.getValue();
		}else
		return "1";
	}
	
	
}
