/*
 * Purges data chosen on a clean-history form. postAdd deletes history documents: for each document
 * type whose flag field is non-null, its own BaseCleanHistoryDAO method deletes records before
 * that type's date. postUpdate clears selected base-data types the same way, but without dates.
 * Both run every chosen deletion in one transaction on a single public DAO and end it with true
 * after the last one. toAdd prepares the form with each date set to the current date, and the
 * other entry points return a blank form, null or nothing.
 */
package com.solravex.erp.base.busi;

import com.solravex.erp.base.actionform.BaseCleanHistoryActionForm;
import com.solravex.erp.base.dao.BaseCleanHistoryDAO;
import com.solravex.exception.AddDataException;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.BusiImpl;
import com.solravex.framework.IPublicDAO;
import com.solravex.util.Tools;
import com.solravex.util.TransBean;

public class BaseCleanHistoryBusi extends BusiImpl {

	/**
	 * Has no body, so delete requests change nothing.
	 */
	public void delByKey(Object obj) throws FindDataException,
			ClueOnException, DeleteDataException, AddDataException, Exception {
	}

	public Object getLstByKey(Object obj) throws FindDataException,
			ClueOnException {
		// List requests get a new blank form for the page to render.
		return new BaseCleanHistoryActionForm();
	}

	public Object getViewByKey(Object obj) throws FindDataException,
			ClueOnException, AddDataException, Exception {
		return null;
	}

	/**
	 * 按选中的单据类型删除各自日期之前的历史数据
	 */
	public Object postAdd(Object obj) throws FindDataException,
			ClueOnException, AddDataException, Exception {
		TransBean trans = (TransBean) obj;
		BaseCleanHistoryActionForm actionForm = (BaseCleanHistoryActionForm) trans
				.getActionForm();
		IPublicDAO iDao = this.createPublicDAO();
		BaseCleanHistoryDAO dao = new BaseCleanHistoryDAO();
		iDao.beginTransaction();

		// A type counts as selected when its flag is non-null, whatever the value, even an empty
		// string. For example, a set officeExport runs delExport with officeExportTime, while a
		// null flag leaves exports untouched.
		if (actionForm.getOfficeExport() != null) {
			dao.delExport(iDao, actionForm.getOfficeExportTime());
		}
		if (actionForm.getOfficeImport() != null) {
			dao.delImport(iDao, actionForm.getOfficeImportTime());
		}
		if (actionForm.getOfficeRegistry() != null) {
			dao.delFaRegistry(iDao, actionForm.getOfficeRegistryTime());
		}
		if (actionForm.getOfficeService() != null) {
			dao.delAssetsService(iDao, actionForm.getOfficeServiceTime());
		}
		if (actionForm.getSellOrder() != null) {
			dao.delSellOrder(iDao, actionForm.getSellOrderTime());
		}
		if (actionForm.getSellReturnWork() != null) {
			dao.delSellReturnWork(iDao, actionForm.getSellReturnWorkTime());
		}
		if (actionForm.getSellSendGoodsBill() != null) {
			dao.delSellSendGoodsBill(iDao, actionForm.getSellSendGoodsBillTime());
		}
		if (actionForm.getSellUntread() != null) {
			dao.delSellUntread(iDao, actionForm.getSellUntreadTime());
		}
		if (actionForm.getWorkTask() != null) {
			dao.delWorkTask(iDao, actionForm.getWorkTaskTime());
		}
		if (actionForm.getSellReceiveMoney() != null) {
			dao.delSellReceiveMoney(iDao, actionForm.getSellReceiveMoneyTime());
		}
		if (actionForm.getExpenseBill() != null) {
			dao.delExpenseBill(iDao, actionForm.getExpenseBillTime());
		}
		if (actionForm.getStockApplyBill() != null) {
			dao.delStockApplyBill(iDao, actionForm.getStockApplyBillTime());
		}
		// Each stock bill type has its own flag and its own date, so cutoffs can differ from type
		// to type.
		if (actionForm.getmStockInBill() != null) {
			dao.delMStockInBill(iDao, actionForm.getmStockInBillTime());
		}
		if (actionForm.getmStockOutBill() != null) {
			dao.delMStockOutBill(iDao, actionForm.getmStockOutBillTime());
		}
		if (actionForm.getmStockUntreadBill() != null) {
			dao.delMStockUntreadBill(iDao, actionForm.getmStockUntreadBillTime());
		}
		if (actionForm.getmStockUntreadGoodsBill() != null) {
			dao.delMStockUntreadGoodsBill(iDao, actionForm.getmStockUntreadGoodsBillTime());
		}
		if (actionForm.getmStockDiscardBill() != null) {
			dao.delMStockDiscardBill(iDao, actionForm.getmStockDiscardBillTime());
		}
		if (actionForm.getmStockExchangeBill() != null) {
			dao.delMStockExchangeBill(iDao, actionForm.getmStockExchangeBillTime());
		}
		if (actionForm.getmStockMoveBill() != null) {
			dao.delMStockMoveBill(iDao, actionForm.getmStockMoveBillTime());
		}
		if (actionForm.getmStockCheckBill() != null) {
			dao.delMStockCheckBill(iDao, actionForm.getmStockCheckBillTime());
		}
		// Reached only after every selected deletion returns; an exception from any DAO call
		// propagates before this line.
		iDao.endTransaction(true);
		return null;
	}

	/**
	 * 按选中的基础资料类型清空数据
	 */
	public void postUpdate(Object obj) throws UpdateDataException,
			FindDataException, ClueOnException, Exception {
		TransBean trans = (TransBean) obj;
		BaseCleanHistoryActionForm actionForm = (BaseCleanHistoryActionForm) trans
				.getActionForm();
		IPublicDAO iDao = this.createPublicDAO();
		BaseCleanHistoryDAO dao = new BaseCleanHistoryDAO();
		iDao.beginTransaction();

		// Unlike postAdd, these DAO methods take only the DAO and no cutoff date, so a selected
		// type is cleared as a whole.
		if (actionForm.getSupplierInfo() != null) {
			dao.delSupplierInfo(iDao);
		}
		if (actionForm.getOfficeInfo() != null) {
			dao.delOfficeInfo(iDao);
		}
		if (actionForm.getOfficeInfoType() != null) {
			dao.delOfficeInfoType(iDao);
		}
		if (actionForm.getSalaryPayoff() != null) {
			dao.delSalaryPayoff(iDao);
		}
		if (actionForm.getExpensenType() != null) {
			dao.delExpensenType(iDao);
		}
		if (actionForm.getClientInfo() != null) {
			dao.delClientInfo(iDao);
		}
		if (actionForm.getClientPrice() != null) {
			dao.delClientPrice(iDao);
		}
		if (actionForm.getMateriel() != null) {
			dao.delMateriel(iDao);
		}
		if (actionForm.getMaterielSort() != null) {
			dao.delMaterielSort(iDao);
		}
		if (actionForm.getProduct() != null) {
			dao.delProduct(iDao);
		}
		if (actionForm.getProductSort() != null) {
			dao.delProductSort(iDao);
		}
		if (actionForm.getNews() != null) {
			dao.delNews(iDao);
		}
		// The mStockStockInfo flag drives delBaseStockInfo, whose name differs from the flag's.
		if (actionForm.getmStockStockInfo() != null) {
			dao.delBaseStockInfo(iDao);
		}
		if (actionForm.getClientCallBack() != null) {
			dao.delClientCallBack(iDao);
		}
		if (actionForm.getClientFeelBack() != null) {
			dao.delClientFeelBack(iDao);
		}
		// As in postAdd, the transaction is ended with true only after all selected deletions have
		// returned.
		iDao.endTransaction(true);
	}

	public Object toAdd(TransBean trans) throws ClueOnException,
			FindDataException {
		BaseCleanHistoryActionForm actionForm = new BaseCleanHistoryActionForm();
		// Each date defaults to Tools.getNowDate, so a submit without edits uses today's date as
		// the cutoff for each selected type.
		actionForm.setOfficeExportTime(Tools.getNowDate());
		actionForm.setOfficeImportTime(Tools.getNowDate());
		actionForm.setOfficeRegistryTime(Tools.getNowDate());
		actionForm.setOfficeServiceTime(Tools.getNowDate());
		actionForm.setSellOrderTime(Tools.getNowDate());
		actionForm.setSellReturnWorkTime(Tools.getNowDate());
		actionForm.setSellSendGoodsBillTime(Tools.getNowDate());
		actionForm.setSellUntreadTime(Tools.getNowDate());
		actionForm.setWorkTaskTime(Tools.getNowDate());
		actionForm.setSellReceiveMoneyTime(Tools.getNowDate());
		actionForm.setExpenseBillTime(Tools.getNowDate());
		actionForm.setStockApplyBillTime(Tools.getNowDate());
		actionForm.setStockPaymentTime(Tools.getNowDate());
		actionForm.setmStockInBillTime(Tools.getNowDate());
		actionForm.setmStockOutBillTime(Tools.getNowDate());
		actionForm.setmStockUntreadBillTime(Tools.getNowDate());
		actionForm.setmStockUntreadGoodsBillTime(Tools.getNowDate());
		actionForm.setmStockDiscardBillTime(Tools.getNowDate());
		actionForm.setmStockExchangeBillTime(Tools.getNowDate());
		actionForm.setmStockMoveBillTime(Tools.getNowDate());
		actionForm.setmStockCheckBillTime(Tools.getNowDate());

		return actionForm;
	}

	/**
	 * Find and print return null for this screen.
	 */
	public Object toFind() throws ClueOnException, FindDataException {
		return null;
	}

	public Object toPrint(Object obj) throws ClueOnException,
			FindDataException, Exception {
		return null;
	}

	public Object toUpdate(Object obj) throws ClueOnException,
			FindDataException {
		// The update screen starts from a blank form, with no flags set.
		return new BaseCleanHistoryActionForm();
	}

}
