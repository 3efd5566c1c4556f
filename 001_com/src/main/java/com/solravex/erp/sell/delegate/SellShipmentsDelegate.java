/*
 * Builds an HQL search over SellShipments from optional request filters and passes it to the
 * SellShipmentsBusi that setDAO places in DAOLocal.
 */
package com.solravex.erp.sell.delegate;

import com.solravex.erp.sell.busi.SellShipmentsBusi;
import com.solravex.framework.PublicDelegate;

@SuppressWarnings("all")
public class SellShipmentsDelegate extends PublicDelegate
{

	public SellShipmentsDelegate() throws Exception
	{
		super();
	}

	protected void setDAO() throws Exception
	{
		this.DAOLocal = new SellShipmentsBusi();
	}

	// Doubles single quotes so a value can sit inside a quoted HQL literal
	private static String escapeQuote(String value)
	{
		return value.replace("'", "''");
	}

	public void doDetailList()
	{

	}

	public Object postFind() throws Exception
	{
		String operationer = request.getParameter("operationer");
		String trafficer = request.getParameter("trafficer");
		String billNumber = request.getParameter("billNumber");
		String trafficTime_start = request.getParameter("trafficTime_start");
		String trafficTime_end = request.getParameter("trafficTime_end");

		StringBuffer findBuf = new StringBuffer();
		findBuf.append("from SellShipments as po ");
		// sub starts as ' where ' and becomes ' and ' after the first filter, so any combination
		// of filters, including none, gives valid HQL. With no filters, every shipment is listed,
		// newest traffic time first.
		String sub = " where ";

		// operationer, trafficer and both time bounds are skipped when empty. billNumber is
		// checked only for null, so an empty value adds like '%%', which matches any non-null
		// number.
		if (operationer != null && operationer.length() > 0)
		{
			findBuf.append(sub).append(" po.operationer ='").append(escapeQuote(operationer))
					.append("' ");
			sub = " and ";
		}
		if (trafficer != null && trafficer.length() > 0)
		{
			findBuf.append(sub).append(" po.trafficer = '").append(escapeQuote(trafficer))
					.append("' ");
			sub = " and ";
		}
		if (billNumber != null)
		{
			// Re-reads the ISO-8859-1 decoded bytes as GBK to recover text sent in that encoding.
			billNumber = new String(billNumber.getBytes("ISO8859_1"), "GBK");
			findBuf.append(sub).append(" po.billNumber like '%").append(
					escapeQuote(billNumber)).append("%' ");
			sub = " and ";
		}
		if (trafficTime_start != null && trafficTime_start.length() > 0)
		{
			findBuf.append(sub).append(" po.trafficTime >= '").append(
					escapeQuote(trafficTime_start)).append("' ");
			sub = " and ";
		}
		if (trafficTime_end != null && trafficTime_end.length() > 0)
		{
			// The end date gets 23:59:59 appended so shipments on the end day itself still match:
			// an end of D becomes 'D 23:59:59'.
			findBuf.append(sub).append(" po.trafficTime <= '").append(
					escapeQuote(trafficTime_end + " 23:59:59")).append("' ");
			sub = " and ";
		}
		findBuf.append(" order by po.trafficTime desc");
		setFindQuery(findBuf.toString());
		return ((SellShipmentsBusi) DAOLocal).postFind(transBean);
	}
}
