/*
 * Backs the order form screens. It provides paged order lists filtered by the user's client
 * access, lookups on an order's tooth rows, product prices and return forms, duplicate checks on
 * glide numbers and bar codes, and keyword searches for clients, products and linkmen. Each method
 * works through an IPublicDAO supplied by the caller and quotes string inputs with
 * Common.escapeQuote. Tooth rows link to an order by orderFormId, and prices link by formType '0'
 * plus formId, so delExist and delProductPriceExist each remove all of one order's rows in a
 * single delete.
 */
package com.solravex.erp.sell.dao;

import com.solravex.util.Common;
import com.solravex.erp.sell.po.SellOrderFormToothList;
import com.solravex.erp.sell.po.SellProductPrice;
import com.solravex.erp.sell.po.SellReceiveMoneyMonthInfo;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;
import com.solravex.util.CutPageBean;
import com.solravex.util.TransBean;

import java.util.ArrayList;
import java.util.List;

import org.apache.struts.util.LabelValueBean;

public class SellOrderFormDAO extends PublicDAO {

    /**
     * flowStates is appended after in, so the caller passes a parenthesised list. Orders that are
     * active or whose isBreakoff is '1' are kept. Sorting goes by isBreakoff ascending, then by
     * each flow state's position in '0,1,2,6,4,3,5' via charindex, then newest inputTime. In that
     * string '0' sits at position 1, '6' at 7 and '4' at 9, so state 6 is listed before state 4.
     */
    public CutPageBean getAllLst(TransBean tb, String flowStates, IPublicDAO dao)
            throws FindDataException {
        String sql = "select po from SellOrderForm as po,CrmAccessPurview as access where po.clientId=access.clientId and access.userId='"
                + Common.escapeQuote(tb.getUserId())
                + "' and po.flowState in "
                + flowStates
                + " and (po.state='0' or po.isBreakoff='1')"//或有断单
                + " order by po.isBreakoff,charindex(po.flowState,'0,1,2,6,4,3,5'),po.inputTime desc,po.clientId";
        dao.reInit(tb);
        return dao.findCutPage(sql, false);
    }

    /**
     * Applies the same filter as getAllLst but orders by the column and direction in tb.
     */
    public CutPageBean getSortLst(TransBean tb, String flowStates, IPublicDAO dao)
            throws FindDataException {
        String sql = "";
        sql = "select po from SellOrderForm as po ,CrmAccessPurview as access where po.clientId=access.clientId and access.userId='"
                + Common.escapeQuote(tb.getUserId())
                + "' and po.flowState in "
                + flowStates
                + " and (po.state='0' or po.isBreakoff='1')"//或有断单
                + " order by po." + tb.getSort() + " " + tb.getSortType();
        dao.reInit(tb);
        return dao.findCutPage(sql, false);
    }

    /**
     * Returns all tooth rows of one order, ordered by number.
     */
    public List<?> getToothList(String billId, IPublicDAO dao)
            throws FindDataException {
        String sql = "from SellOrderFormToothList as po where po.orderFormId='"
                + Common.escapeQuote(billId) + "' order by po.number ";
        return dao.find(sql, false);
    }

    /**
     * Deletes every tooth row of the order in one call and returns the DAO's result.
     */
    public boolean delExist(String billId, IPublicDAO dao)
            throws DeleteDataException {
        String sql = "from SellOrderFormToothList as po where po.orderFormId='"
                + Common.escapeQuote(billId) + "'";
        return dao.delete(sql, false);
    }

    /**
     * Returns "1" when another active order already has this glide number, else "0". A non-empty
     * curBillId excludes that order, so re-saving an existing order does not match itself; a null
     * or empty curBillId checks all active orders. checkBarCode does the same for barCode.
     */
    public String checkGlideNo(IPublicDAO publicDao, String glideNo,
            String curBillId) throws FindDataException {
        String sql = "from SellOrderForm as po where po.state = '0' and po.glideNo='"
                + Common.escapeQuote(glideNo) + "'";
        if (curBillId != null && !curBillId.equals("")) {
            sql += " and po.billId != '" + Common.escapeQuote(curBillId) + "'";
        }
        List<?> lst = publicDao.find(sql, false);
        if (lst.size() > 0) {
            return "1";
        }
        return "0";
    }

    public String checkBarCode(IPublicDAO publicDao, String barCode,
            String curBillId) throws FindDataException {
        String sql = "from SellOrderForm as po where po.state = '0' and po.barCode='"
                + Common.escapeQuote(barCode) + "'";
        if (curBillId != null && !curBillId.equals("")) {
            sql += " and po.billId != '" + Common.escapeQuote(curBillId) + "'";
        }
        List<?> lst = publicDao.find(sql, false);
        if (lst.size() > 0) {
            return "1";
        }
        return "0";
    }

    /**
     * Returns true when an active send goods bill exists for this form type and form id.
     */
    public boolean isCreatedSendGoodsBill(String formType, String billId,
            IPublicDAO dao) throws FindDataException {
        String isSendGoodsSql = "FROM SellSendGoodsBill as po  where po.formType='"
                + Common.escapeQuote(formType) + "' and po.formId='" + Common.escapeQuote(billId) + "' and po.state='0'";
        List<?> lst = dao.find(isSendGoodsSql, false);
        if (lst.size() > 0) {
            return true;
        }
        return false;
    }

    /**
     * dataItem is selected twice, so each entry's label and value are the same text. The
     * placeholder with value "0" is inserted at index 0 after the loop, so it comes first even
     * when typeCode is null and the list is otherwise empty.
     */
    public List<LabelValueBean> getToothColorDataDict(String typeCode,
            IPublicDAO dao) throws FindDataException {
        List<LabelValueBean> list = new ArrayList<LabelValueBean>();
        if (typeCode != null) {
            String sql = "select po.dataItem,po.dataItem from SysDataList as po where po.state ='0' and "
                    + " po.dataTypeCode = '"
                    + Common.escapeQuote(typeCode)
                    + "' order by po.priority";
            List<?> lst = dao.find(sql, false);
            for (int i = 0; i < lst.size(); i++) {
                Object[] result = (Object[]) lst.get(i);
                list.add(new LabelValueBean(result[0].toString(),
                        result[1].toString()));
            }
        }
        list.add(0, new LabelValueBean("请选择", "0"));
        return list;
    }

    /**
     * Returns one row per product on the order, as [count, productName, productId], where count is
     * the number of that product's tooth rows.
     */
    public List<?> getToothType(String billId, IPublicDAO dao)
            throws FindDataException {
        String sql = "select count(po.productId),product.productName,po.productId from SellOrderFormToothList as po,BaseProduct as product where po.productId=product.productId and  po.orderFormId='" + Common.escapeQuote(billId) + "' group by po.productId,product.productName ";
        return dao.find(sql, false);
    }

    public void delProductPriceExist(String billId, IPublicDAO dao)
            throws DeleteDataException {
        String sql = "from SellProductPrice as po where po.formType='0' and po.formId='"
                + Common.escapeQuote(billId) + "'";
        dao.delete(sql, false);
    }

    /**
     * Returns the order's price row for one product, or null when none exists. If several rows
     * match, the first one returned is used.
     */
    public SellProductPrice getProductPriceByOrderForm(String billId,
            String productId, IPublicDAO dao) throws FindDataException {
        String sql = "from SellProductPrice as po where po.formType='0' and po.formId='"
                + Common.escapeQuote(billId) + "' and po.productId='" + Common.escapeQuote(productId) + "'";
        List<?> lst = dao.find(sql, false);
        if (lst.size() > 0) {
            return (SellProductPrice) lst.get(0);
        }
        return null;
    }

    /**
     * Finds active orders that match both glide number and sufferer name exactly. The overload at
     * the end of the class matches on glide number alone.
     */
    public List<?> search(String glideNo, String suffererName, IPublicDAO dao) throws FindDataException {
        String sql = "select po from SellOrderForm as po where po.state='0' and po.glideNo='" + Common.escapeQuote(glideNo) + "' and po.suffererName='" + Common.escapeQuote(suffererName) + "' ";
        return dao.find(sql, false);
    }

    /**
     * Returns "1" only when the client has an active month record for that year and month and its
     * isPrinted is "1". No record, or any other flag value, gives "0".
     */
    public String checkPay(IPublicDAO publicDao, String clientId, int payYear, int payMonth) throws FindDataException {
        String sql = "from SellReceiveMoneyMonthInfo as po where po.state = '0' and po.clientId='" + Common.escapeQuote(clientId) + "' and po.receiveYear='" + payYear + "' and po.receiveMonth='" + payMonth + "' and po.state='0'";
        List<?> lst = publicDao.find(sql, false);
        if (lst.size() > 0) {
            SellReceiveMoneyMonthInfo po = (SellReceiveMoneyMonthInfo) lst.get(0);
            if (po.getIsPrinted() != null && po.getIsPrinted().equals("1")) {
                return "1";
            } else {
                return "0";
            }
        }
        return "0";
    }

    /**
     * Counts all order forms regardless of state and returns true once there are 300 or more. A
     * missing or null count gives false.
     */
    public boolean checkRegularAlert(IPublicDAO dao) throws FindDataException {
        String sql = "select count(po) from SellOrderForm as po";	
        List lst =  dao.find(sql, false);
        if(lst!=null&&lst.size()>0&&lst.get(0)!=null){
       	 int size = Integer.parseInt(lst.get(0).toString());
       	 if(size>=300){
       		return true; 
       	 }
        }
   	 return false;
    }

    /**
     * Splits the order's teeth for one product into four strings of concatenated numbers, returned
     * as [LT, RT, LB, RB]. Rows come sorted by number ascending. LT and LB prepend each number,
     * which reverses the order, while RT and RB append. For example, LT rows 1, 2, 3 give "321"
     * and RT rows 1, 2, 3 give "123". Rows with any other location are skipped.
     */
    public String[] getOrderFormPlaceByProductId(String billId, String productId, IPublicDAO dao)
            throws FindDataException {
        String sql = "select po from SellOrderFormToothList as po where po.orderFormId='"
                + Common.escapeQuote(billId) + "' and po.productId='" + Common.escapeQuote(productId) + "' order by po.number ";
        List lst = dao.find(sql, false);
        StringBuffer lt = new StringBuffer("");
        StringBuffer lb = new StringBuffer("");
        StringBuffer rt = new StringBuffer("");
        StringBuffer rb = new StringBuffer("");
        for (int i = 0; i < lst.size(); i++) {
            SellOrderFormToothList po = (SellOrderFormToothList) lst.get(i);
            String location = po.getLocation();
            String number = po.getNumber();
            if (location.equals("LT")) {
                lt.insert(0,number);
            } else if (location.equals("LB")) {
                lb.insert(0,number);
            } else if (location.equals("RT")) {
                rt.append(number);
            } else if (location.equals("RB")) {
                rb.append(number);
            }
        }
        return new String[]{lt.toString(), rt.toString(), lb.toString(), rb.toString()};
    }

    /**
     * Returns the order's active return work forms, oldest acceptTime first.
     */
    public List getReturnListByOrderFormId(String billId, IPublicDAO dao) 
            throws FindDataException {
        String sql = "from SellReturnWorkForm as po where po.state = '0' and po.orderFormId='"
                + Common.escapeQuote(billId) + "' order by po.acceptTime";
        return dao.find(sql, false);
    }

    /**
     * Finds active clients whose clientGrade is not '3' and whose full name or quick word contains
     * the keyword, ordered by name.
     */
    public List findClient(String keyWord, IPublicDAO dao) throws FindDataException {
        String sql = "from CrmClientInfo as client where client.state='0' and client.clientGrade != '3' and (client.fullName like '%" + Common.escapeQuote(keyWord) + "%' or client.quickWord like '%" + Common.escapeQuote(keyWord) + "%') order by client.fullName";
        return dao.find(sql, false);
    }

    /**
     * With a non-empty keyWord, searches active products by name or quick word; otherwise it lists
     * active products whose often flag equals often. Each row is [productId, productName,
     * productProperty, processDays, isBaseFrame, isArrangingTeeth, spec].
     */
    public List findOftenProduct(String clientId, String keyWord, String often, IPublicDAO dao) throws FindDataException {
        String sql = "";
        //如果keyWord不为空，按关键字模糊检索
        if (keyWord != null && !keyWord.equals("")) {
            sql = "SELECT product.productId,product.productName,product.productProperty,product.processDays,product.isBaseFrame,product.isArrangingTeeth,product.spec FROM BaseProduct as product where product.state='0' and (product.productName like '%" + Common.escapeQuote(keyWord) + "%' or product.quickWord like '%" + Common.escapeQuote(keyWord) + "%') order by product.productProperty,product.productName";
        } else {
            sql = "SELECT product.productId,product.productName,product.productProperty,product.processDays,product.isBaseFrame,product.isArrangingTeeth,product.spec FROM BaseProduct as product where product.state='0' and product.often='" + Common.escapeQuote(often) + "' order by product.productProperty,product.productName";
        }
        return dao.find(sql, false);
    }

    /**
     * Returns the client's active linkmen, filtered by name when keyWord is non-empty, ordered by
     * name.
     */
    public List findOftenDoctor(String clientId, String keyWord, IPublicDAO dao) throws FindDataException {
        String sql = "";
        //如果keyWord不为空，按关键字模糊检索
        if (keyWord != null && !keyWord.equals("")) {
            sql = "SELECT po FROM CrmLinkman as po WHERE po.state='0' and (po.clientId = '" + Common.escapeQuote(clientId) + "') AND (po.linkmanName LIKE '%" + Common.escapeQuote(keyWord) + "%') order by po.linkmanName";
        } else {
            sql = "SELECT po FROM CrmLinkman as po WHERE po.state='0' and (po.clientId = '" + Common.escapeQuote(clientId) + "') order by po.linkmanName";
        }
        return dao.find(sql, false);
    }

    /**
     * Finds active orders with exactly this glide number.
     */
    public List<?> search(String glideNo, IPublicDAO dao) throws FindDataException {
        String sql = "select po from SellOrderForm as po where po.state='0' and po.glideNo='" + Common.escapeQuote(glideNo) + "' ";
        return dao.find(sql, false);
    }
}
