/*
 * Lists each active provider's payment totals, with an optional filter on the provider's full
 * name, by building an HQL query, storing it with setFindQuery, and passing transBean to
 * FinanceProviderDebtBusi.postFind.
 */
package com.solravex.erp.finance.delegate;

import com.solravex.erp.finance.busi.FinanceProviderDebtBusi;
import com.solravex.framework.PublicDelegate;

/**
 * 供应商往来借贷
 */
public class FinanceProviderDebtDelegate extends PublicDelegate {

	/**
	 * 构建供应商往来借款类
	 * 
	 * @throws Exception
	 */
	public FinanceProviderDebtDelegate() throws Exception {
		super();
	}

	protected void setDAO() throws Exception {
		DAOLocal = new FinanceProviderDebtBusi();
	}

	/**
	 * 查询
	 */
	public Object postFind() throws Exception {
		String providerName = request.getParameter("providerName");
		if (null != providerName) {
			// The raw bytes of the name, which arrived read as ISO8859_1, are re-read as GBK.
			providerName = new String(providerName
					.getBytes("ISO8859_1"), "GBK");
			// keep quotes inside the HQL string literal
			providerName = providerName.replace("'", "''");
		}
		StringBuilder findBuf = new StringBuilder();
		// Each result row holds a providerId, the sum of allPay and the sum of needPay over that
		// provider's active StockPayment records. Providers with no such record do not appear.
		findBuf.append("select provider.providerId,sum(payment.allPay),sum(payment.needPay) from BaseProvider as provider,StockPayment as payment");
		findBuf
				.append(" where payment.providerId=provider.providerId and provider.state='0' and payment.state='0'");
		// When providerName is absent, the name condition is left out completely, unlike the
		// client query, which always keeps its like clause.
		if (null != providerName) {
			findBuf.append(" and provider.fullName like '%").append(providerName)
					.append("%' ");
		}
		findBuf.append(" group by provider.providerId ");
		findBuf.append(" order by provider.providerId");
		String findQuery = findBuf.toString();
		this.setFindQuery(findQuery);
		return ((FinanceProviderDebtBusi) DAOLocal).postFind(transBean);
	}

}
