/*
 * Supplies the row-level lookups for an untread detail report: untread forms for one day, finished
 * orders with active untread forms under optional filters, return work forms, the price lines of a
 * form, and tooth-position strings for a product on an order or return form. Every query is built
 * as HQL text, with caller values passed through Common.escapeQuote, and is run through the
 * IPublicDAO handed in. The tooth methods turn rows ordered by number into four quadrant strings,
 * with left quadrants reversed and right quadrants kept in query order. The ExcelImpl hooks return
 * null.
 */
package com.solravex.erp.report.untread.dao;

import com.solravex.util.Common;
import com.solravex.erp.sell.po.SellOrderFormToothList;
import com.solravex.erp.sell.po.SellReturnWorkFormToothList;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.util.ExcelImpl;

import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import jxl.write.WriteException;
import jxl.write.biff.RowsExceededException;

public class ReportUntreadDetailDAO extends ExcelImpl {

    public String getDisplayName() {
	return null;
    }

    /**
     * Writes nothing to outputStream and returns null, so this class yields no workbook of its
     * own.
     */
    public Object toExcel(HttpServletRequest request, OutputStream outputStream) throws IOException, RowsExceededException,
	    WriteException, ServletException, FindDataException, ClueOnException {
	return null;
    }

    /**
     * 获取回工作单的牙位及牙数
     * @param returnId 回工作单ID
     * @param productId 物品ID
     * @param dao DAO
     * @return String[]
     * @throws FindDataException 数据异常
     */
    public String[] getReturnFormPlaceByProductId(String returnId, String productId, String isReturn, IPublicDAO dao)
	    throws FindDataException {
	StringBuilder hql = new StringBuilder();
	hql.append("select po from SellReturnWorkFormToothList as po ");
	// All three filters are exact matches. Rows come back ordered by number, and the quadrant
	// building below relies on that order.
	hql.append("where po.returnId='").append(Common.escapeQuote(returnId)).append("' and po.productId='").append(Common.escapeQuote(productId)).append("' ");
	hql.append("and po.isReturn='").append(Common.escapeQuote(isReturn)).append("' ");
	hql.append("order by po.number ");
	List<?> list = dao.find(hql.toString(), false);

	StringBuffer lt = new StringBuffer("");
	StringBuffer lb = new StringBuffer("");
	StringBuffer rt = new StringBuffer("");
	StringBuffer rb = new StringBuffer("");
	String location = null;
	SellReturnWorkFormToothList po = null;
	// Each row is routed by its location. Values other than LT, LB, RT and RB are dropped, and a
	// null location throws NullPointerException from equals.
	for (int i = 0; i < list.size(); i++) {
	    po = (SellReturnWorkFormToothList) list.get(i);
	    location = po.getLocation();
	    if (location.equals("LT")) {
		// Left quadrants prepend, which reverses the query order. Numbers 1, 2, 3 in LT give
		// "321", while the same numbers in RT below give "123".
		lt.insert(0, po.getNumber());
	    } else if (location.equals("LB")) {
		lb.insert(0, po.getNumber());
	    } else if (location.equals("RT")) {
		rt.append(po.getNumber());
	    } else if (location.equals("RB")) {
		rb.append(po.getNumber());
	    }
	}
	// The array order is always LT, LB, RT, RB. A quadrant with no rows yields an empty string,
	// never null.
	return new String[] { lt.toString(), lb.toString(), rt.toString(), rb.toString() };
    }

    /**
     * 获取订单的牙位及牙数
     * @param billId 订单ID
     * @param productId 物品ID
     * @param dao DAO
     * @return String[]
     * @throws FindDataException 数据异常
     */
    public String[] getOrderFormPlaceByProductId(String billId, String productId, boolean isDesc, IPublicDAO dao,
	    boolean isShowLose) throws FindDataException {
	// Unlike the return-form lookup there is no isReturn filter, so every tooth row of this
	// product on the order is read.
	StringBuilder hql = new StringBuilder();
	hql.append("select po from SellOrderFormToothList as po ");
	hql.append("where po.orderFormId='").append(Common.escapeQuote(billId)).append("' and po.productId='").append(Common.escapeQuote(productId)).append("' ");
	hql.append("order by po.number ");
	List<?> list = dao.find(hql.toString(), false);

	StringBuffer lt = new StringBuffer("");
	StringBuffer lb = new StringBuffer("");
	StringBuffer rt = new StringBuffer("");
	StringBuffer rb = new StringBuffer("");
	String location = null;
	String number = null;
	SellOrderFormToothList po = null;
	// When isShowLose is true, a lost tooth prints as this marker in place of its number.
	String loseStyle = "X";
	boolean toothIsLose = false;
	for (int i = 0; i < list.size(); i++) {
	    // The flag is reset for each row so that a lost tooth never marks the next tooth as lost.
	    toothIsLose = false;
	    po = (SellOrderFormToothList) list.get(i);

	    // Only the exact value "1" marks a lost tooth. A null or any other value counts as
	    // present.
	    if (po.getIsLose() != null && po.getIsLose().equals("1")) {
		toothIsLose = true;
	    }
	    location = po.getLocation();
	    number = po.getNumber();
	    // The quadrant rules match the return-form method. LT holding 1, 2, 3 with tooth 2 lost
	    // gives "3X1" when isShowLose is true and "321" when it is false.
	    if (location.equals("LT")) {
		if (isShowLose && toothIsLose) {
		    lt.insert(0, loseStyle);
		} else {
		    lt.insert(0, number);
		}
	    } else if (location.equals("LB")) {
		if (isShowLose && toothIsLose) {
		    lb.insert(0, loseStyle);
		} else {
		    lb.insert(0, number);
		}
	    } else if (location.equals("RT")) {
		if (isShowLose && toothIsLose) {
		    rt.append(loseStyle);
		} else {
		    rt.append(number);
		}
	    } else if (location.equals("RB")) {
		if (isShowLose && toothIsLose) {
		    rb.append(loseStyle);
		} else {
		    rb.append(number);
		}
	    }
	}
	return new String[] { lt.toString(), lb.toString(), rt.toString(), rb.toString() };
    }

    /**
     * 获取欠款单列表
     * @param startTime 开始时间
     * @param clientId 客户ID
     * @param dao Dao
     * @return List
     * @throws FindDataException 数据异常
     */
    public List<?> getUntreadFormList(String startTime, String clientId, IPublicDAO dao) throws FindDataException {
	StringBuilder hql = new StringBuilder();
	hql.append("select po from SellUntreadForm as po ");
	// Matches an untreadTime equal to startTime rather than a range, so only forms with exactly
	// that value are returned.
	hql.append("where po.state='0'  and po.untreadTime='").append(Common.escapeQuote(startTime)).append("' ");
	// A null or empty clientId widens the result to all clients.
	if (clientId != null && !clientId.equals("")) {
	    hql.append("  and po.clientId='").append(Common.escapeQuote(clientId)).append("'");
	}
	hql.append(" order by po.untreadTime,po.inputTime");
	return dao.find(hql.toString(), false);
    }

    /**
     * 获取订单列表
     * @param startTime 开始时间
     * @param endTime 结束时间：如果为空字符串""则表示查询到今天为止的数据
     * @param settleAccountType 结算类型
     * @param clientId 客户ID
     * @param areaId 地区Id
     * @param operationer 医生
     * @param doctorId 诊所医生
     * @param sortByDoctor  是否按照诊所医生排序
     * @param dao DAO
     * @return List
     * @throws FindDataException 数据异常
     */
    public List<?> getOrderFormList(String startTime, String endTime, String settleAccountType, String clientId,
	    String areaId, String operationer, String doctorId, String sortByDoctor, IPublicDAO dao)
	    throws FindDataException {
	StringBuilder hql = null;
	// settleAccountType must be non-null because equals is called on it. Any value other than "0"
	// takes the else branch.
	if (settleAccountType.equals("0")) {
	    hql = new StringBuilder(
		    "select po from SellOrderForm as po,SellUntreadForm as untread where untread.orderFormId=po.billId and untread.state='0' and po.state='0' and po.flowState='5' ");
	    // A null or empty startTime or endTime drops that bound, so an empty endTime leaves the
	    // range open at the top. The end bound takes " 23:59:59", so the whole last day is in.
	    if (startTime != null && !startTime.equals("")) {
		hql.append(" and untread.untreadTime>='").append(Common.escapeQuote(startTime)).append("'");
	    }
	    if (endTime != null && !endTime.equals("")) {
		hql.append(" and untread.untreadTime<='").append(Common.escapeQuote(endTime)).append(" 23:59:59'");
	    }
	    if (clientId != null && !clientId.equals("")) {
		hql.append(" and po.clientId='").append(Common.escapeQuote(clientId)).append("'");
	    }
	    if (areaId != null && !areaId.equals("")) {
		// The area is checked through a subquery on CrmClientInfo, so orders of any client whose
		// area equals areaId are kept. The client's state is not checked here.
		hql.append(" and po.clientId in (select ci.clientId from CrmClientInfo as ci where ci.area='").append(Common.escapeQuote(areaId))
			.append("')");
	    }
	    // This filter is skipped on null or "0", not on an empty string. An empty doctorId adds
	    // po.doctorId='' and matches only orders stored with that value.
	    if (doctorId != null && !doctorId.equals("0")) {
		hql.append(" and po.doctorId='").append(Common.escapeQuote(doctorId)).append("'");
	    }
	    if (operationer != null && !operationer.equals("")) {
		hql.append(" and po.operationer='").append(Common.escapeQuote(operationer)).append("'");
	    }
	    // Only the exact value "1" sorts by doctor first. Otherwise orders are sorted by
	    // acceptTime, then inputTime.
	    if (sortByDoctor != null && sortByDoctor.equals("1")) {
		hql.append(" order by po.doctorId,po.acceptTime,po.inputTime");
	    } else {
		hql.append(" order by po.acceptTime,po.inputTime");
	    }
	} else {
	    hql = new StringBuilder(
		    "select po from SellOrderForm as po,SellUntreadForm as untread where untread.orderFormId=po.billId and untread.state='0' and po.state='0' and po.flowState='5' ");
	    if (startTime != null && !startTime.equals("")) {
		hql.append(" and untread.untreadTime>='").append(Common.escapeQuote(startTime)).append("'");
	    }
	    if (endTime != null && !endTime.equals("")) {
		hql.append(" and untread.untreadTime<='").append(Common.escapeQuote(endTime)).append(" 23:59:59'");
	    }
	    if (clientId != null && !clientId.equals("")) {
		hql.append(" and po.clientId='").append(Common.escapeQuote(clientId)).append("'");
	    }
	    if (areaId != null && !areaId.equals("")) {
		hql.append(" and po.clientId in (select ci.clientId from CrmClientInfo as ci where ci.area='").append(Common.escapeQuote(areaId))
			.append("')");
	    }
	    if (doctorId != null && !doctorId.equals("0")) {
		hql.append(" and po.doctorId='").append(Common.escapeQuote(doctorId)).append("'");
	    }
	    if (operationer != null && !operationer.equals("")) {
		hql.append(" and po.operationer='").append(Common.escapeQuote(operationer)).append("'");
	    }
	    if (sortByDoctor != null && sortByDoctor.equals("1")) {
		hql.append(" order by po.doctorId,po.acceptTime,po.inputTime");
	    } else {
		hql.append(" order by po.acceptTime,po.inputTime");
	    }
	}
	return dao.find(hql.toString(), false);
    }

    /**
     * 获取回工作单列表
     * @param startTime 开始时间
     * @param settleAccountType 结算类型
     * @param clientId 客户ID
     * @param dao Dao
     * @return List
     * @throws FindDataException 数据异常
     */
    public List<?> getReturnFormList(String startTime, String settleAccountType, String clientId, IPublicDAO dao)
	    throws FindDataException {
	StringBuilder hql = null;
	// "0" matches return forms whose acceptTime equals startTime. Any other value matches
	// factDeliverTime instead, and the sort follows whichever date was matched.
	if (settleAccountType.equals("0")) {
	    hql = new StringBuilder(
		    "select po from SellOrderForm as orderForm,SellReturnWorkForm as po where orderForm.billId=po.orderFormId  and po.state='0' and po.flowState in ('1','2','3') ");
	    hql.append("and '").append(Common.escapeQuote(startTime)).append("'=po.acceptTime ");
	    if (clientId != null && !clientId.equals("")) {
		hql.append(" and orderForm.clientId='").append(Common.escapeQuote(clientId)).append("'");
	    }
	    hql.append(" order by po.acceptTime,po.inputTime");
	} else { // 按照交货日期显示订单
	    hql = new StringBuilder(
		    "select po from SellOrderForm as orderForm,SellReturnWorkForm as po where orderForm.billId=po.orderFormId  and po.state='0' and po.flowState in ('1','2','3') ");
	    hql.append("and '").append(Common.escapeQuote(startTime)).append("'=po.factDeliverTime ");
	    if (clientId != null && !clientId.equals("")) {
		hql.append(" and orderForm.clientId='").append(Common.escapeQuote(clientId)).append("'");
	    }
	    hql.append(" order by po.factDeliverTime,po.inputTime");
	}
	return dao.find(hql.toString(), false);
    }

    /**
     * 获取物品表单列表
     * @param formType 表单类型
     * @param formId 表单ID
     * @param dao DAO
     * @return 物品列表
     * @throws FindDataException 数据异常
     */
    public List<?> getProductPriceList(String formType, String formId, IPublicDAO dao) throws FindDataException {
	StringBuilder hql = new StringBuilder();
	// Returns SellProductPrice entities. In these reports, formType '0' is the type that is joined
	// to order bill ids.
	hql.append("from SellProductPrice as po ");
	hql.append("where po.formType='").append(Common.escapeQuote(formType)).append("' and po.formId='").append(Common.escapeQuote(formId)).append("'");
	return dao.find(hql.toString(), false);
    }

    /**
     * Returns the first SellUntreadForm linked to the order, or null when none exists. There is no
     * state filter or ordering, so with several matches the row picked is whichever find returns
     * first.
     */
    public Object getUntreadByBillId(IPublicDAO dao, String billId) throws FindDataException {
	StringBuilder hql = new StringBuilder();
	hql.append("select po from SellUntreadForm as po where po.orderFormId='").append(Common.escapeQuote(billId)).append("'");
	List<?> list = dao.find(hql.toString(), false);
	if (list.size() > 0) {
	    return list.get(0);
	} else {
	    return null;
	}
    }

}
