/*
 * Produces per-client receipt totals and a sortable sales-order list. getAllLst groups
 * SellReceiveMoney records in state '0' by client, for clients also in state '0'. It returns each
 * clientId with its summed allPay and realReceivedMoney in clientId order as a paged result.
 * getSortLst lists SellOrderForm records in state '0' whose flowState falls in the caller's list.
 */
package com.solravex.erp.finance.dao;

import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;
import com.solravex.util.CutPageBean;
import com.solravex.util.TransBean;

public class FinanceClientDebtDAO extends PublicDAO {

    public CutPageBean getAllLst( TransBean transBean , IPublicDAO publicDAO) throws FindDataException {
        String sql="select client.clientId,sum(receive.allPay),sum(receive.realReceivedMoney) from CrmClientInfo as client," +
                "SellReceiveMoney as receive where receive.clientId=client.clientId and client.state='0' and " +
                "receive.state='0' group by client.clientId order by client.clientId";
        // The request bean is handed to reInit before each paged query.
        publicDAO.reInit(transBean);
        return publicDAO.findCutPage(sql,false);

    }
    public CutPageBean getSortLst(  TransBean transBean ,  String flowState ,  IPublicDAO publicDAO)   throws FindDataException  {
        String sort = String.valueOf(transBean.getSort());
        // When the sort name is rejected the clause is empty, so no order by is added at all.
        String orderClause = isPropertyPath(sort) ? " order by po."+sort+" "+sortDirection(String.valueOf(transBean.getSortType())) : "";
        // flowState is spliced in as given after "in", so callers must pass a complete
        // parenthesised list such as ('1','2').
        String   HQL= "from SellOrderForm as po where po.flowState in "+flowState+" and po.state='0'"+orderClause ;
        publicDAO.reInit(transBean);
        return publicDAO.findCutPage( HQL , false );
    }

    /**
     * Same check as in the voucher DAOs: the name must be non-empty and use only letters, digits,
     * '_' and '.'.
     */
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

    private static String sortDirection(String sortType) {
        return "desc".equalsIgnoreCase(sortType == null ? null : sortType.trim()) ? "desc" : "asc";
    }
}
