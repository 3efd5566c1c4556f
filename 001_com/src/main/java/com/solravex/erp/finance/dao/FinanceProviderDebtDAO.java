/*
 * Totals payments per provider: for providers and payments both in state '0', it returns each
 * providerId with the sums of allPay and needPay in providerId order, as a plain list from find
 * rather than a paged bean.
 */
package com.solravex.erp.finance.dao;

import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;
import com.solravex.util.TransBean;

import java.util.List;

public class FinanceProviderDebtDAO extends PublicDAO {
    public List<?> getAllLst( TransBean transBean ,  IPublicDAO publicDAO) throws FindDataException {
        String sql="select provider.providerId,sum(payment.allPay),sum(payment.needPay) from BaseProvider as provider," +
                "StockPayment as payment where payment.providerId=provider.providerId and provider.state='0' " +
                "and payment.state='0' group by provider.providerId order by provider.providerId";
        publicDAO.reInit(transBean);
        return publicDAO.find(sql,false);
    }
}
