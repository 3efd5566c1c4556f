/*
 * Serves the sales return-rework form. It pages forms for clients linked to the user, reads and
 * deletes the form's tooth rows and its product price rows, and checks whether a barcode is
 * already used. It also counts teeth per product and finds the work task and send-goods bill
 * linked to a form. getReturnFormPlaceByProductId folds the tooth rows of one product into four
 * position strings.
 */
package com.solravex.erp.sell.dao;

import com.solravex.erp.sell.po.SellReturnWorkFormToothList;
import com.solravex.erp.sell.po.SellSendGoodsBill;
import com.solravex.erp.work.po.WorkTaskForm;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;
import com.solravex.util.CutPageBean;
import com.solravex.util.TransBean;

import java.util.List;

/**
 * 销售退加工单
 */

public class SellReturnWorkDAO extends PublicDAO {
	
	/**
	 * 查询销售退加工单
	 */
	public CutPageBean getAllLst(TransBean transBean,String filter,IPublicDAO dao) throws FindDataException{
		// filter is placed directly after "in", so the caller must pass a parenthesised list such
		// as "('0','1')". Rows are ordered by flowState first and then by newest inputTime.
		String sql="select po from SellReturnWorkForm as po,CrmAccessPurview as access where po.clientId=access.clientId  and access.userId='"+transBean.getUserId()+"' and po.flowState in "+filter+" and po.state='0' order by po.flowState,po.inputTime desc";
		dao.reInit(transBean);
		return dao.findCutPage(sql,false);
	}
	
	/**
	 * 查询销售退加工单
	 */
	public CutPageBean getSortLst(TransBean transBean,String filter,IPublicDAO dao) throws FindDataException{
		String sql="select po from SellReturnWorkForm as po,CrmAccessPurview as access where po.clientId=access.clientId and  access.userId='"+transBean.getUserId()+"'" +
				" and po.flowState in "+filter+" and po.state='0' order by po."+transBean.getSort()+" "+transBean.getSortType();
		dao.reInit(transBean);
		return dao.findCutPage(sql,false);
	}

	/**
	 * 取得退加工单牙位表列表
	 */
	public List<?> getToothList(String returnId,IPublicDAO dao) throws FindDataException{
		String sql="from SellReturnWorkFormToothList as po where po.returnId='"+returnId+"' ";
		return dao.find(sql,false);
	}
	
	/**
	 * 删除已存在的牙位表记录
	 */
	public boolean delExist(String billId, IPublicDAO dao) throws DeleteDataException {
		String sql="from SellReturnWorkFormToothList as po where po.returnId='"+billId+"'";
		return dao.delete(sql, false);
	}
	
	/**
	 * 删除已存在的产品价格记录
	 */
	public void delProductPriceExist(String billId, IPublicDAO dao) throws DeleteDataException {
		// Only price rows with formType '1' are deleted for this form id.
		String sql="from SellProductPrice as po where po.formType='1' and po.formId='"+billId+"'";
		dao.delete(sql, false);
	}
	
	/**
	 * 条码是否已被使用（"1"已存在，"0"不存在）
	 */
	public String checkBarCode(IPublicDAO publicDao, String barCode) throws FindDataException {
		// The barcode is bound as a query parameter through findCutPage. Only forms with state '0'
		// count as using it.
		String sql="from SellReturnWorkForm as po where po.state = '0' and returnBarCode=?";
		List<?> list= publicDao.findCutPage(sql, new Object[]{barCode}, false).getBussDataList();
		if (list.size() > 0) {
			return "1";
		}else{
			return "0";
		}
	}
	
	/**
	 * 取得此销售退加工单中存在的产品类型列表
	 */
	public List<?> getToothType(String billId,IPublicDAO dao) throws FindDataException{
		// Grouping by productId returns each product id once, whatever number of tooth rows it
		// has.
		String sql="select po.productId from SellReturnWorkFormToothList as po where po.returnId='"+billId+"' group by po.productId ";
		return dao.find(sql,false);
	}
	
	/**
	 * 取得指定产品的牙位数量
	 */
	public int getReturnFormToothCountWithSubject(String productId,String billId,IPublicDAO dao) throws FindDataException{
		// The count query returns a single row, which is parsed through toString. The method
		// returns 0 only if the list comes back empty.
		String sql="select count(po) from SellReturnWorkFormToothList as po where po.returnId='"+billId+"' and po.productId='"+productId+"'";
		List<?> list=dao.find(sql,false);
		if(list.size()>0){
			return Integer.parseInt(list.get(0).toString());
		}
		return 0;
	}

	/**
	 * 由销售退加工单取得工作任务单
	 */
	public WorkTaskForm getWorkTaskByReturnFormId(String billId,IPublicDAO dao) throws FindDataException{
		// The work task is matched on formId with formType '1'. The first state '0' match is
		// returned, or null if there is none.
		String sql="from WorkTaskForm as po where po.state='0' and po.formId='"+billId+"' and po.formType='1'";
		List<?> list=dao.find(sql,false);
		if(list.size()>0){
			return (WorkTaskForm)list.get(0);
		}
		return null;
	}
	
	/**
	 * 是否已发货
	 */
	public SellSendGoodsBill getSendGoodsBill(String formType,String billId,IPublicDAO dao) throws FindDataException{
		String isSendGoodsSql = "FROM SellSendGoodsBill as po  where po.formType='" + formType + "' and po.formId='" + billId + "' and po.state='0'";
		List<?> list = dao.find(isSendGoodsSql, false);
		if (list.size() > 0) {
			return (SellSendGoodsBill) list.get(0);
		}
		return null;
	}
	
	public String[] getReturnFormPlaceByProductId(String billId,String productId,IPublicDAO dao) throws FindDataException{
		// Rows come back in ascending number order. LT and LB numbers are prepended, so those
		// strings read in descending order, while RT and RB numbers are appended in ascending
		// order. For example, LT teeth 1, 2, 3 give "321" and RT teeth 1, 2 give "12".
		String sql="select po from SellReturnWorkFormToothList as po where po.returnId='"+billId+"' and po.productId='"+productId+"' order by po.number ";
		List list=dao.find(sql,false);
		
		StringBuffer lt=new StringBuffer("");
		StringBuffer lb=new StringBuffer("");
		StringBuffer rt=new StringBuffer("");
		StringBuffer rb=new StringBuffer("");
		
		for(int i=0;i<list.size();i++){
			SellReturnWorkFormToothList po=(SellReturnWorkFormToothList)list.get(i);
			
			String location=po.getLocation();
			String number=po.getNumber();
			
			if(location.equals("LT")){
				lt.insert(0, number);
			}else if(location.equals("LB")){
				lb.insert(0, number);
			}else if(location.equals("RT")){
				rt.append(number);
			}else if(location.equals("RB")){
				rb.append(number);
			}
		}
		// The array order here is LT, RT, LB, RB. This differs from SellSendGoodsBillDAO, which
		// returns LT, LB, RT, RB.
		return new String[]{lt.toString(),rt.toString(),lb.toString(),rb.toString()};
	}
}
