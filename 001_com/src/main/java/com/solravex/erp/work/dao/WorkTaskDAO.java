/*
 * Query helpers for work tasks and their path steps; each one builds an HQL string and runs it
 * through the IPublicDAO argument. The two paged list methods show only tasks whose client is tied
 * to the current user through CrmAccessPurview. They hand the TransBean to reInit before calling
 * findCutPage. Other methods read craft path templates, send-goods bills, per-product tooth
 * counts, later or QC-bearing steps, and inner-return or exception flags. getReviewList merges
 * saved review entries with entries built from product material templates.
 */
package com.solravex.erp.work.dao;

import com.solravex.erp.util.WorkCommon;
import com.solravex.erp.work.po.WorkPathProducts;
import com.solravex.erp.work.po.WorkPathReview;
import com.solravex.erp.work.po.WorkReviewMaterial;
import com.solravex.erp.work.po.WorkTaskPath;
import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;
import com.solravex.util.CutPageBean;
import com.solravex.util.TransBean;

import java.util.ArrayList;
import java.util.List;

public class WorkTaskDAO extends PublicDAO {
	/**
	 * 
	 * @param transBean
	 * @param filter
	 * @param dao
	 * @return 工作指示单
	 * @throws FindDataException 
	 */
	public CutPageBean getAllLst(TransBean transBean,String filter,IPublicDAO dao) throws FindDataException{
		// filter is spliced in raw after "in", so it must already be a parenthesized list such as
		// ('0','1'). Results sort by isSuccessed ascending, then newest happenTime first.
		String query = "select po from WorkTaskForm as po ,CrmAccessPurview as access where po.clientId=access.clientId" +
				" and access.userId='"+transBean.getUserId()+"'" +
				" and po.isSuccessed in " + filter + " and po.state='0'" +
				" order by po.isSuccessed,po.happenTime desc";
		dao.reInit(transBean);
		return dao.findCutPage(query, false);
	}
	
	public CutPageBean getSortLst(TransBean transBean,String filter,IPublicDAO dao) throws FindDataException{
		// Same visibility and filter rules as getAllLst, but the sort field and direction come
		// from transBean as they are. So the sort must name a WorkTaskForm property and the type
		// must be an HQL direction such as asc or desc.
		String query = "select po from WorkTaskForm as po ,CrmAccessPurview as access where " +
				" po.clientId=access.clientId and " +
				" access.userId='"+transBean.getUserId()+"'" +
				" and po.isSuccessed in " + filter + " and po.state='0'" +
				" order by po." + transBean.getSort() + " " + transBean.getSortType();
		dao.reInit(transBean);
		return dao.findCutPage(query, false);
	}

	/**
	 * 根据工艺路线类型取出工艺路线表的内容
	 * @param workType
	 * @param dao
	 * @return 
	 * @throws FindDataException 
	 */
	public List<?> getCraftPathListByWorkType(String workType, IPublicDAO dao) throws FindDataException {
		// Only active template steps are returned, in serialNum order.
		String query = "from WorkCraftPath as po where po.state='0' and po.workType='"+workType+"'" +
				" order by po.serialNum";
		return dao.find(query, false);
	}

	/**
	 * 查找有效的送货计划
	 * @param formType
	 * @param formId
	 * @param dao
	 * @throws FindDataException 
	 */
	public List<?> getSendGoodsBill(String formType, String formId, IPublicDAO dao) throws FindDataException {
		String isSendGoodsSql = "FROM SellSendGoodsBill as po "
			+ " where po.formType='"+formType+"' and po.formId='"+formId+"' and po.state='0'";
		return dao.find(isSendGoodsSql, false);
	}

	/**
	 * Each row is an Object[] of {count, productName}, one row per product on the order; three
	 * teeth of one product give one row with count 3.
	 */
	public List<?> getToothType(String billId, IPublicDAO dao) throws FindDataException {
		String query = "select count(po.productId),product.productName from SellOrderFormToothList as po,BaseProduct as product"
					+ " where po.productId=product.productId and po.orderFormId='"+billId+"' group by po.productId,product.productName ";
		return dao.find(query, false);
	}
	
	/**
	 * 按牙合品种分组查找内部返工的牙合品种和数量
	 * @param billId
	 * @param dao
	 * @return
	 * @throws FindDataException 
	 */
	public List<?> getReturnToothType(String billId, IPublicDAO dao) throws FindDataException {
		// Same {count, productName} rows as getToothType, taken from the return-work tooth list
		// and keyed by returnId.
		String query = "select count(po.productId),product.productName from SellReturnWorkFormToothList as po,BaseProduct as product"
					+ " where po.productId=product.productId and po.returnId='"+billId+"' group by po.productId,product.productName ";
		return dao.find(query, false);
	}

	/**
	 * 查找序列号不小于serialNum的工序
	 * @param taskId
	 * @param serialNum
	 * @param dao
	 * @throws FindDataException 
	 */
	public List getLaterTaskPath(String taskId, int serialNum, IPublicDAO dao) throws FindDataException {
		String query="from WorkTaskPath as po where po.taskId='"+taskId+"' and po.serialNum>="+serialNum+" order by po.serialNum";
		return dao.find(query, false);
	}

	/**
	 * Rows are Object[] pairs {productName, productId}; with no distinct, a product priced twice
	 * on the form appears twice.
	 */
	public List getInteriorProducts(String formType, String formId, IPublicDAO dao) throws FindDataException {
		String query = "select product.productName,product.productId"
				+" FROM SellProductPrice as po,BaseProduct as product "
				+" where po.productId=product.productId"
				+" and po.formType='"+formType+"' and po.formId='"+formId+"' ";
		return dao.find(query, false);
	}
	
	/**
	 * 是否为内部返工
	 * @param taskId
	 * @param dao
	 * @return
	 * @throws FindDataException 
	 */
	public boolean isInnerReturn(String taskId, IPublicDAO dao) throws FindDataException {
		String query = "from WorkInteriorReturn as po where po.taskId='"+taskId+"'";
		List<?> list = dao.find(query, false);
		if(list.size()>0){
			return true;
		}
		return false;
	}

	/**
	 * True as soon as one exception record references the task, whatever its content.
	 */
	public boolean isException(String taskId, IPublicDAO dao) throws FindDataException {
		String query = "from WorkExceptionRecord as po where po.taskId='"+taskId+"'";
		List<?> list = dao.find(query, false);
		if(list.size()>0){
			return true;
		}
		return false;
	}

	/**
	 * 取预检工序列表
	 * @param taskId
	 * @param dao
	 * @return
	 * @throws FindDataException 
	 */
	public List getReviewList(String taskId, IPublicDAO dao) throws FindDataException {
		List reviewList = new ArrayList();
		// Only employee-scan steps (scanType '2') are considered, in serialNum order, so the
		// review list follows step order.
		String query = "from WorkTaskPath as po where po.taskId='"+taskId+"' and po.scanType='2' order by po.serialNum";
		List pathList = dao.find(query, false);
		for(int i=0;i<pathList.size();i++){
			WorkTaskPath path = (WorkTaskPath)pathList.get(i);
			query = "from WorkPathReview as po where po.taskPathId='"+path.getTaskPathId()+"'";
			List pathReviewList = dao.find(query, false);
			// Saved WorkPathReview rows for a step are used as they are; a step with none falls
			// back to the template materials of each of its products.
			if(pathReviewList.size()>0){
				for(int k=0;k<pathReviewList.size();k++){
					reviewList.add(pathReviewList.get(k));
				}
			}else{
				//走服务器模板
				//取品种列表
				List productList = WorkCommon.getPathProductList(path.getTaskPathId(), dao);
				for(int k=0;k<productList.size();k++){
					WorkPathProducts pathProduct = (WorkPathProducts)productList.get(k);
					String productId = pathProduct.getProductId();
					List tempList = WorkCommon.getWorkReviewMaterial(productId, path.getProcessId(), dao);
					for(int n=0;n<tempList.size();n++){
						WorkReviewMaterial review = (WorkReviewMaterial)tempList.get(n);
						// Template-built entries carry only the material name and are not saved
						// here. One entry is added per material per product, so a material shared
						// by two products appears twice.
						WorkPathReview pathReview = new WorkPathReview();
						pathReview.setMaterialName(review.getMaterialName());
						reviewList.add(pathReview);
					}
					
				}
			}
		}
		return reviewList;
	}

	public List getQcPathByTaskId(String taskId, IPublicDAO dao) throws FindDataException {
		// A QC step is one whose qcTemplateId is neither null nor an empty string.
		String query = "from WorkTaskPath as po where po.taskId='"+taskId+"' and po.qcTemplateId is not null and po.qcTemplateId != '' order by po.serialNum";
		return dao.find(query, false);
	}

	public List getQcWorkItemByPathId(String taskPathId, IPublicDAO dao) throws FindDataException {
		// Returns one step's inspection items ordered by sortNum.
		String query = "from QcWorkInspItem as po where po.taskPathId='"+taskPathId+"'  order by po.sortNum";
		return dao.find(query, false);
	}
}
