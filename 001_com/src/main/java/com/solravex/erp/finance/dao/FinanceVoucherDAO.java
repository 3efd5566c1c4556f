/*
 * Lists the current user's vouchers and manages voucher entry lines. The list methods keep
 * vouchers entered under transBean's user id that have state '0', a flowState in the caller's list
 * and a weaveDate inside the current fiscal interval. getAllLst orders by newest inputTime, and
 * getSortLst uses the request's sort when isPropertyPath accepts it. getVoucherListByVoucherId
 * supplies the per-voucher lines that the sequence report expands into rows.
 */
package com.solravex.erp.finance.dao;

import com.solravex.util.Common;
import com.solravex.erp.finance.po.FinanceInterval;
import com.solravex.erp.util.ErpCommon;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;
import com.solravex.util.CutPageBean;
import com.solravex.util.TransBean;

import java.util.List;

public class FinanceVoucherDAO extends PublicDAO{
      public CutPageBean getAllLst(  TransBean transBean ,  String flowState ,  IPublicDAO publicDAO )   throws FindDataException   {
           FinanceInterval financeInterval = ErpCommon.getCurInterval(publicDAO);
           // flowState follows "in" verbatim, so it must already be a parenthesised list of quoted
           // values.
           String  HQL= "from FinanceVoucher as po where po.inputMan='"+transBean.getUserId()+"' and po.flowState in "+flowState+" and po.state='0' and po.weaveDate >='" + financeInterval.getStartTime() + "' and po.weaveDate <='" + financeInterval.getEndTime() + "' order by po.inputTime desc" ;
           publicDAO.reInit(transBean);
           return publicDAO.findCutPage( HQL , false );
     }

      public CutPageBean getSortLst(  TransBean transBean ,  String flowState ,  IPublicDAO publicDAO)  throws FindDataException
      {
          FinanceInterval financeInterval = ErpCommon.getCurInterval(publicDAO);
          String sort = String.valueOf(transBean.getSort());
          // Falls back to "po.inputTime desc" when the requested sort name is empty or holds other
          // characters.
          String orderClause = isPropertyPath(sort) ? "po." + sort + " " + sortDirection(String.valueOf(transBean.getSortType())) : "po.inputTime desc";
          String   HQL= "from FinanceVoucher as po where po.inputMan='"+transBean.getUserId()+"' and po.flowState in "+flowState+" and po.state='0'  and po.weaveDate >='" + financeInterval.getStartTime() + "' and po.weaveDate <='" + financeInterval.getEndTime() + "' order by " + orderClause ;
          publicDAO.reInit(transBean);
          return publicDAO.findCutPage( HQL , false );
      }

      public  List<?> getVoucherListByVoucherId(String voucherId,IPublicDAO publicDAO) throws FindDataException {

          // The voucherId is quote-escaped, and lines are returned in serialNum order.
          String HQL="from FinanceVoucherList as po where po.voucherId='"+Common.escapeQuote(voucherId)+"' order by po.serialNum";
          return publicDAO.find(HQL,false);

      }

    /**
     * Removes every line of the voucher through a delete by query; the result is whatever
     * publicDAO.delete reports.
     */
    public  boolean delExist(String voucherId,IPublicDAO publicDAO) throws DeleteDataException{
        String HQL="from FinanceVoucherList as po where po.voucherId='"+Common.escapeQuote(voucherId)+"'";
        return publicDAO.delete(HQL,false);

    }

    private static boolean isPropertyPath(String name) {
        if (name == null || name.length() == 0) {
            return false;
        }
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (!Character.isLetterOrDigit(c) && c != '_' && c != '.') {
                return false;
            }
        }
        return true;
    }

    /**
     * Only a trimmed "desc", in any case, sorts descending; null or any other value sorts
     * ascending.
     */
    private static String sortDirection(String sortType) {
        return "desc".equalsIgnoreCase(sortType == null ? null : sortType.trim()) ? "desc" : "asc";
    }


}
