/*
 * Serves piece-work statistics. getUnitPrice looks up a process unit price or coefficient by
 * craftPathId. postFind builds an HQL filter from optional request parameters, stores it with
 * setFindQuery, then lets SalaryPieceStatBusi run it for the TransBean.
 */
package com.solravex.erp.salary.delegate;

import com.solravex.erp.salary.busi.SalaryPieceStatBusi;
import com.solravex.exception.FindDataException;
import com.solravex.framework.PublicDelegate;

/** 
 * <li>描	  述：计件数据统计Delegate。</li>
 */
public class SalaryPieceStatDelegate extends PublicDelegate {

	public SalaryPieceStatDelegate() throws Exception {
		super();
	}

	protected void setDAO() throws Exception {
		DAOLocal = new SalaryPieceStatBusi();
	}
	/*
	 * 得到工序的单价或系数
	 */
	public String getUnitPrice() throws FindDataException {
		String craftPathId = request.getParameter("craftPathId");
		
		// A missing or blank craftPathId aborts with a NullPointerException instead of querying.
		if (craftPathId == null || craftPathId.trim().equals("")) {
			throw new NullPointerException();
		}
		
		String unitPrice = ((SalaryPieceStatBusi)this.DAOLocal)
			.getUnitPrice(craftPathId);
		
		return unitPrice;
	}
	
	
	/*
	 * 过滤
	 */
	public Object postFind() throws Exception {
		String employeeNum = request.getParameter("employeeNum");
		String employeeId = request.getParameter("employeeId");
		String startTime = request.getParameter("startTime");
		String endTime = request.getParameter("endTime");
		String craftPathId = request.getParameter("craftPathId");
        
		StringBuffer findBuf = new StringBuffer();
		findBuf.append("from SalaryPieceStat as po");
        
		// The first condition added is prefixed with where and sub then switches to and for the
		// rest; e.g. only employeeId E1 and endTime T give " where po.employeeId = 'E1' and
		// po.machiningTime <= 'T'".
		String sub = " where ";
		if (employeeNum != null) {
			// The employee number is re-decoded from ISO-8859-1 bytes as GBK, then matched as a
			// substring with like.
			employeeNum = new String(employeeNum.getBytes("ISO8859_1"),
			    "GBK");
			findBuf.append(sub).append(" po.employeeNum like '%")
				.append(escapeQuotes(employeeNum)).append("%' ");
			sub = " and ";
		}

		if (employeeId != null) {
			findBuf.append(sub).append(" po.employeeId = '")
				.append(escapeQuotes(employeeId)).append("' ");
			if (sub.equals(" where ")) {
				sub = " and ";
			}
		}

		// Start and end times are compared as quoted literals, and both bounds are inclusive.
		if (startTime != null) {
			findBuf.append(sub).append(" po.machiningTime >= '")
				.append(escapeQuotes(startTime)).append("' ");
			if (sub.equals(" where ")) {
				sub = " and ";
			}
		}

		if (endTime != null) {
			findBuf.append(sub).append(" po.machiningTime <= '")
				.append(escapeQuotes(endTime)).append("' ");
			if (sub.equals(" where ")) {
				sub = " and ";
			}
		}

		if (craftPathId != null) {
			findBuf.append(sub).append(" po.craftPathId = '")
				.append(escapeQuotes(craftPathId)).append("' ");
			if (sub.equals(" where ")) {
				sub = " and ";
			}
		}

		findBuf.append(" order by po.machiningTime desc");
		
		this.setFindQuery(findBuf.toString());
		
		return ((SalaryPieceStatBusi)this.DAOLocal).postFind(transBean);
	}
	
	/*
	 * 转义字符串字面量中的单引号
	 */
	private static String escapeQuotes(String value) {
		return String.valueOf(value).replace("'", "''");
	}
	
}
