/*
 * Handles client call-back records. doMain runs the inherited flow and echoes nameInput and
 * valueInput back to the page. postFind builds an HQL query from whichever optional filters the
 * request carries, stores it with setFindQuery, and passes transBean to the business object's
 * postFind. Every filter value is re-decoded from ISO8859_1 bytes as GBK and has its quotes
 * doubled before it is placed in the query.
 */
package com.solravex.erp.crm.delegate;

import com.solravex.erp.crm.busi.ClientCallBackRecordBusi;
import com.solravex.exception.AddDataException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.PublicDelegate;

/**
 * 客户回访
 */
public class ClientCallBackRecordDelegate extends PublicDelegate {

	/**
	 * @throws Exception
	 */
	public ClientCallBackRecordDelegate() throws Exception {
		super();
	}

	protected void setDAO() throws Exception {
		DAOLocal = new ClientCallBackRecordBusi();
	}

    public void doMain()throws FindDataException,UpdateDataException,AddDataException,DeleteDataException,Exception{
       super.doMain();
       request.setAttribute("nameInput",request.getParameter("nameInput"));
       request.setAttribute("valueInput",request.getParameter("valueInput"));
    }
    public Object postFind() throws Exception {

		String clientName = request.getParameter("clientName");
		String clientId = request.getParameter("clientId");
		String doctorId = request.getParameter("doctorId");
		String employeeId = request.getParameter("employeeId");
		String startTime = request.getParameter("startTime");
		String endTime = request.getParameter("endTime");
		

		StringBuffer findBuf = new StringBuffer();
		findBuf.append("from CrmClientCallBackRecord as record ");
		// sub joins the clauses: it is " where " until the first filter is added and " and " after
		// that, so any subset of filters forms a valid condition.
		String sub = " where ";

		// clientName is checked only for null, so an empty value still adds the subquery with like
		// '%%', which any active client's name satisfies.
		if (clientName != null) {
			// Parameters arrive decoded as ISO8859_1; reading those bytes as GBK recovers Chinese
			// text.
			clientName = new String(clientName.getBytes("ISO8859_1"), "GBK");
			findBuf.append(sub).append(" " +
					"record.clientId in (select ci.clientId from CrmClientInfo as ci where ci.fullName like '%").append(clientName.replace("'", "''")).append("%' and ci.state='0') ");
			sub = " and ";
		}
		if (clientId != null && !clientId.equals("")) {
			clientId = new String(clientId.getBytes("ISO8859_1"), "GBK");
			findBuf.append(sub).append(" record.clientId='").append(clientId.replace("'", "''")).append("'");
			sub = " and ";
		}
		if (doctorId != null && !doctorId.equals("")) {
			doctorId = new String(doctorId.getBytes("ISO8859_1"), "GBK");
			findBuf.append(sub).append(" record.doctorId='").append(doctorId.replace("'", "''")).append("'");
			sub = " and ";
		}
		if (employeeId != null && !employeeId.equals("")) {
			employeeId = new String(employeeId.getBytes("ISO8859_1"), "GBK");
			findBuf.append(sub).append(" record.employeeId='").append(employeeId.replace("'", "''")).append("'");
			sub = " and ";
		}
		if (startTime != null && !startTime.equals("")) {
			startTime = new String(startTime.getBytes("ISO8859_1"), "GBK");
			// startTime and endTime are compared as literals and both bounds are inclusive.
			findBuf.append(sub).append(" record.callBackTime>='").append(startTime.replace("'", "''")).append("'");
			sub = " and ";
		}
		if (endTime != null && !endTime.equals("")) {
			endTime = new String(endTime.getBytes("ISO8859_1"), "GBK");
            findBuf.append(sub).append(" record.callBackTime<='").append(endTime.replace("'", "''")).append("'");
			sub = " and ";
		}
      
		// With no filter added, the state clause needs its own where; e.g. only doctorId 7 gives
		// "... where record.doctorId='7' and record.state='0' order by record.callBackTime desc".
		if (sub.equals(" where "))
			findBuf.append(" where record.state='0' order by record.callBackTime desc ");
		else {
			findBuf.append(" and record.state='0' order by record.callBackTime desc ");
		}

		// The query is stored before the business call, which receives only transBean.
		this.setFindQuery(findBuf.toString());

		return ((ClientCallBackRecordBusi) DAOLocal).postFind(transBean);
	}
    


}
