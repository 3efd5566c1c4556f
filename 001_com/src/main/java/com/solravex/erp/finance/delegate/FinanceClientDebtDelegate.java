/*
 * Lists each active client's receivable totals, with an optional filter on the client's full name,
 * by building an HQL query, storing it with setFindQuery, and passing transBean to
 * FinanceClientDebtBusi.postFind.
 */
package com.solravex.erp.finance.delegate;

import com.solravex.erp.finance.busi.FinanceClientDebtBusi;
import com.solravex.framework.PublicDelegate;

/**
 * 客户往来借贷
 */
public class FinanceClientDebtDelegate extends PublicDelegate {

	/**
	 * 构建客户往来借贷
	 * 
	 * @throws Exception
	 */
	public FinanceClientDebtDelegate() throws Exception {
		super();
	}

	protected void setDAO() throws Exception {
		DAOLocal = new FinanceClientDebtBusi();
	}

	/**
	 * 查询
	 */
	public Object postFind() throws Exception {
		String clientName = request.getParameter("clientName");
		if (null != clientName) {
			// The raw bytes of the name, which arrived read as ISO8859_1, are re-read as GBK.
			clientName = new String(clientName.getBytes("ISO8859_1"),
					"GBK");
			// keep quotes inside the HQL string literal
			clientName = clientName.replace("'", "''");
		}
		StringBuilder findBuf = new StringBuilder();
		// Each result row holds a clientId, the sum of allPay and the sum of realReceivedMoney
		// over that client's active SellReceiveMoney records. Clients with no such record do not
		// appear.
		findBuf.append("select client.clientId,sum(receive.allPay),sum(receive.realReceivedMoney) from CrmClientInfo as client,SellReceiveMoney as receive");
		findBuf.append(" where receive.clientId=client.clientId and client.state='0' and receive.state='0'");
		// When clientName is absent, the pattern becomes '%%', which still requires fullName to be
		// non-null.
		findBuf.append(" and client.fullName like '%").append(null == clientName ? "" : clientName)
				.append("%' ");
		findBuf.append(" group by client.clientId ");
		findBuf.append(" order by client.clientId");
		String findQuery = findBuf.toString();
		this.setFindQuery(findQuery);
		return ((FinanceClientDebtBusi) DAOLocal).postFind(transBean);
	}

}
