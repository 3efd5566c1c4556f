/*
 * Builds the HQL search for send-goods bills from request parameters and forwards the other
 * request actions to a SellSendGoodsBillBusi held in DAOLocal. These actions cover confirming
 * sending and signing, editing traffic and precious-metal data, warn lists, XML lookups and
 * estimate searches. Each action reads its keys from the request and puts them into transBean,
 * then calls the matching business method. Where the call has a result, the action puts it back on
 * the request under a fixed attribute name for the view. The actions that reach the business layer
 * cast DAOLocal to SellSendGoodsBillBusi, which depends on the assignment in setDAO.
 */
package com.solravex.erp.sell.delegate;

import com.solravex.erp.sell.actionform.SellEstimatMainActionForm;
import com.solravex.erp.sell.busi.SellSendGoodsBillBusi;
import com.solravex.exception.AddDataException;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.PublicDelegate;
import com.solravex.util.CutPage;
import com.solravex.util.Tools;

import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.util.Collection;

@SuppressWarnings("all")
public class SellSendGoodsBillDelegate extends PublicDelegate
{

	public SellSendGoodsBillDelegate() throws Exception
	{
		super();
	}

	protected void setDAO() throws Exception
	{
		DAOLocal = new SellSendGoodsBillBusi();
	}

	// Doubles single quotes so a value can sit inside a quoted HQL literal
	private static String escapeQuote(String value)
	{
		return value.replace("'", "''");
	}

	/**
	 * Only non-null parameters add a condition. area and formType also skip empty strings, but the
	 * other filters still add one for an empty value: an empty billNumber, for example, adds like
	 * '%%', which matches any non-null number.
	 */
	public Object postFind() throws Exception
	{
		String mainSearch = request.getParameter("mainSearch");

		String glideNo = request.getParameter("glideNo");
		String barCode = request.getParameter("barCode");
		String acceptTime_start = request.getParameter("acceptTime_start");
		String acceptTime_end = request.getParameter("acceptTime_end");
		String sendTime_start = request.getParameter("sendTime_start");
		String sendTime_end = request.getParameter("sendTime_end");
		String operationer = request.getParameter("operationer");
		String area = request.getParameter("area");
		String clientId = request.getParameter("clientId");
		String suffererName = request.getParameter("suffererName");
		String formType = request.getParameter("formType");
		String billNumber = request.getParameter("billNumber");
		String billGlideNo = request.getParameter("billGlideNo");
		String isPaging = request.getParameter("isPaging");

		StringBuffer findBuf = new StringBuffer();
		// The base query joins each bill to its client and to the CrmAccessPurview rows of the
		// current user, so only bills with state '0' whose clients the user may access are found.
		// Because the base query already holds a where clause, every filter below is joined with '
		// and '.
		findBuf.append("select po from SellSendGoodsBill as po,CrmAccessPurview as access,CrmClientInfo as client"
				+ " where po.clientId=access.clientId and po.clientId=client.clientId "
				+ " and access.userId='")
				.append(transBean.getUserId()).append("' and po.state='0' ");
		String sub = " and ";

		if (mainSearch != null)
		{
			// Takes back the bytes that were decoded as ISO-8859-1 and reads them as GBK, which
			// recovers text sent in GBK. Only mainSearch, glideNo, barCode and suffererName get
			// this step.
			mainSearch = new String(mainSearch.getBytes("ISO8859_1"), "GBK");
			// mainSearch matches a bill when either its glide number or its bar code contains the
			// text.
			findBuf.append(sub).append(" (po.glideNo like '%").append(
					escapeQuote(mainSearch)).append("%' or po.barCode like '%").append(
					escapeQuote(mainSearch)).append("%') ");
		}

		if (glideNo != null)
		{
			glideNo = new String(glideNo.getBytes("ISO8859_1"), "GBK");
			findBuf.append(sub).append(" po.glideNo like '%").append(escapeQuote(glideNo))
					.append("%' ");
		}

		if (barCode != null)
		{
			barCode = new String(barCode.getBytes("ISO8859_1"), "GBK");
			findBuf.append(sub).append(" po.barCode like '%").append(escapeQuote(barCode))
					.append("%' ");
		}

		if (acceptTime_start != null)
		{
			// The accept time is looked up on the linked forms, not on the bill. A bill matches
			// when an order form or a return-work form with state '0' and the same glide number
			// was accepted on or after the start.
			findBuf.append(sub).append(
					" (po.glideNo in (select orderForm.glideNo from SellOrderForm as orderForm where orderForm.state='0'"
							+ " and orderForm.acceptTime >= '").append(
					escapeQuote(acceptTime_start)).append("') ").append(
					" or po.glideNo in ").append(
					" (select returnForm.glideNo from SellReturnWorkForm as returnForm where returnForm.state='0'"
							+ " and returnForm.acceptTime >= '").append(
					escapeQuote(acceptTime_start)).append("')) ");
		}

		if (acceptTime_end != null)
		{
			// This is a separate subquery from the start bound, so the start and the end may each
			// be met by a different form with the same glide number.
			findBuf.append(sub).append(
					" (po.glideNo in (select orderForm.glideNo from SellOrderForm as orderForm where orderForm.state='0'"
							+ " and orderForm.acceptTime <= '").append(
					escapeQuote(acceptTime_end)).append("') ").append(
					" or po.glideNo in ").append(
					" (select returnForm.glideNo from SellReturnWorkForm as returnForm where returnForm.state='0'"
							+ " and returnForm.acceptTime <= '").append(
					escapeQuote(acceptTime_end)).append("')) ");
		}

		if (sendTime_start != null)
		{
			findBuf.append(sub).append(" po.sendTime >= '").append(
					escapeQuote(sendTime_start)).append("' ");
		}

		if (sendTime_end != null)
		{
			// Appending 23:59:59 makes a date-only end value cover the whole end day: an end of D
			// becomes the bound 'D 23:59:59'.
			findBuf.append(sub).append(" po.sendTime <= '").append(
					escapeQuote(sendTime_end + " 23:59:59")).append("' ");
		}

		if (operationer != null)
		{
			// Like the accept-time filters, the operator is matched exactly on the linked order or
			// return-work forms with state '0', not on the bill.
			findBuf.append(sub).append(
					" (po.glideNo in (select orderForm.glideNo from SellOrderForm as orderForm where orderForm.state='0'"
							+ " and orderForm.operationer = '").append(
					escapeQuote(operationer)).append("') ").append(" or po.glideNo in ")
					.append(
							" (select returnForm.glideNo from SellReturnWorkForm as returnForm where returnForm.state='0'"
									+ " and returnForm.operationer = '")
					.append(escapeQuote(operationer)).append("')) ");
		}

		if (clientId != null)
		{
			findBuf.append(sub).append(" po.clientId = '").append(escapeQuote(clientId))
					.append("' ");
		}

		if (area != null && !area.equals(""))
		{
			// Filters on the joined client's area, which is why CrmClientInfo is part of the base
			// query.
			findBuf.append(sub).append(" client.area = '").append(escapeQuote(area)).append(
					"' ");
		}

		if (suffererName != null)
		{
			suffererName = new String(suffererName.getBytes("ISO8859_1"),
					"GBK");
			// suffererName is matched by substring on the linked order or return-work forms, in
			// the same way as the operator filter.
			findBuf.append(sub).append(
					" (po.glideNo in (select orderForm.glideNo from SellOrderForm as orderForm where orderForm.state='0'"
							+ " and orderForm.suffererName like '%").append(
					escapeQuote(suffererName)).append("%') ").append(" or po.glideNo in ")
					.append(
							" (select returnForm.glideNo from SellReturnWorkForm as returnForm where returnForm.state='0'"
									+ " and returnForm.suffererName like '%")
					.append(escapeQuote(suffererName)).append("%')) ");
		}

		if (formType != null && !formType.equals(""))
		{
			findBuf.append(sub).append(" po.formType = '").append(escapeQuote(formType))
					.append("' ");
		}

		if (billNumber != null)
		{
			findBuf.append(sub).append(" po.billNumber like '%").append(
					escapeQuote(billNumber)).append("%' ");
		}

		if (billGlideNo != null)
		{
			findBuf.append(sub).append(" po.billGlideNo like '%").append(
					escapeQuote(billGlideNo)).append("%' ");
		}

		// Sorts by isEnter, then isPrinted, then glide number, so bills that share both flags are
		// grouped together.
		findBuf.append(" order by po.isEnter,po.isPrinted,po.glideNo ");
		this.setFindQuery(findBuf.toString());
		// isPaging is stored both in transBean for the business search and on the request for the
		// view.
		transBean.setBussObj("isPaging", isPaging);
		request.setAttribute("isPaging", isPaging);
		return ((SellSendGoodsBillBusi) DAOLocal).postFind(transBean);
	}

	@Override
	public void doMain() throws FindDataException, ClueOnException,
			UpdateDataException, AddDataException, DeleteDataException,
			Exception
	{
		// The business method's result is a String, which the view reads as printByChecked.
		String printByChecked = (String) ((SellSendGoodsBillBusi) DAOLocal)
				.doMain(transBean);
		request.setAttribute("printByChecked", printByChecked);
	}

	@Override
	protected Object setDoLstData() throws FindDataException,
			UpdateDataException, AddDataException, DeleteDataException,
			Exception
	{
		// Runs the framework's list setup first, then sets the raw pKey parameter, possibly null,
		// as the business object.
		super.setDoLstData();
		String pKey = request.getParameter("pKey");
		transBean.setBussObj(pKey);
		return transBean;
	}

	public void enterSend() throws FindDataException, AddDataException
	{
		String billId = request.getParameter("primarykey");

		// A missing or blank primarykey throws NullPointerException, so the business layer is
		// never called without a key.
		if (billId != null && !billId.trim().equals(""))
		{
			transBean.setBussObj(billId);
			((SellSendGoodsBillBusi) DAOLocal).enterSend(transBean);
			// Sets showMessage to reData for the view. listEnterSend calls the same busi.enterSend
			// but skips this and also passes sendTime.
			request.setAttribute("showMessage", "reData");
		} else
			throw new NullPointerException();
	}

	public void listEnterSend() throws FindDataException, AddDataException
	{
		String billId = request.getParameter("primarykey");

		if (billId != null && !billId.trim().equals(""))
		{
			String sendTime = request.getParameter("sendTime");
			transBean.setBussObj(billId);
			// sendTime goes into transBean as given, without any null or format check.
			transBean.setBussObj("sendTime", sendTime);
			((SellSendGoodsBillBusi) DAOLocal).enterSend(transBean);
		} else
			throw new NullPointerException();
	}

	public void toUpdateTraffic() throws FindDataException
	{
		String sendId = request.getParameter("primarykey");

		if (sendId != null && !sendId.trim().equals(""))
		{
			transBean.setBussObj(sendId);
			// Loads the bill by its key and exposes it as updatedata. toUpdatePreciousMetal
			// performs the same lookup for its own page.
			Object form = ((SellSendGoodsBillBusi) DAOLocal)
					.getViewByKey(transBean);
			request.setAttribute("updatedata", form);
		} else
			throw new NullPointerException();
	}

	/**
	 * Reads no request parameter itself and hands transBean, as it stands, to the business update.
	 * postUpdatePreciousMetal works the same way.
	 */
	public void postUpdateTraffic() throws FindDataException, ParseException
	{
		((SellSendGoodsBillBusi) DAOLocal).postUpdateTraffic(transBean);
	}

	public void enterSign() throws FindDataException
	{
		String billId = request.getParameter("primarykey");

		if (billId != null && !billId.trim().equals(""))
		{
			// Uses the same key check as enterSend, but puts nothing on the request afterwards.
			transBean.setBussObj(billId);
			((SellSendGoodsBillBusi) DAOLocal).enterSign(transBean);
		} else
			throw new NullPointerException();
	}

	public void doWarnList() throws FindDataException, UpdateDataException,
			AddDataException, ClueOnException, DeleteDataException, Exception
	{
		// Runs the framework list setup, then cuts the full warn list down to the current page
		// using the CutPage state kept in the session.
		super.setDoLstData();
		Collection<?> list = CutPage.getCutPageFromSession(
				this.request.getSession(), this.request).getPageData(
				((SellSendGoodsBillBusi) DAOLocal).getWarnList(transBean));
		request.setAttribute("listdata", list);
	}
	
	public String getCardXml() throws FindDataException
	{
		String billIds = request.getParameter("billIds");
		// billIds is passed on as one raw, unchecked string.
		return ((SellSendGoodsBillBusi) DAOLocal).getCardXml(billIds);
	}

	public void toUpdatePreciousMetal() throws FindDataException
	{
		String sendId = request.getParameter("primarykey");

		if (sendId != null && !sendId.trim().equals(""))
		{
			transBean.setBussObj(sendId);
			Object form = ((SellSendGoodsBillBusi) DAOLocal)
					.getViewByKey(transBean);
			request.setAttribute("updatedata", form);
		} else
			throw new NullPointerException();
	}

	public void postUpdatePreciousMetal() throws FindDataException,
			AddDataException
	{
		((SellSendGoodsBillBusi) DAOLocal).postUpdatePreciousMetal(transBean);
	}

	public String getBillXml() throws UnsupportedEncodingException,
			FindDataException
	{
		String barCode = request.getParameter("barCode");
		String glideNo = request.getParameter("glideNo");
		// Both barCode and glideNo must be present, because a missing one is null and getBytes
		// then throws NullPointerException. Each is re-read as GBK, the same way as the search
		// filters.
		barCode = new String(barCode.getBytes("ISO8859_1"), "GBK");
		glideNo = new String(glideNo.getBytes("ISO8859_1"), "GBK");
		return ((SellSendGoodsBillBusi) DAOLocal).getBillXml(barCode, glideNo);
	}

	public void toEstimatSearch()
	{
		SellEstimatMainActionForm form = new SellEstimatMainActionForm();
		// Pre-fills the estimate search form with the current date from Tools.getNowDate.
		form.setEstimatTime(Tools.getNowDate());
		request.setAttribute("maindata", form);
	}

	public void postEstimatSearch() throws FindDataException, ParseException
	{
		String estimatTime = request.getParameter("estimatTime");

		// A blank or missing estimatTime throws NullPointerException instead of running the
		// search.
		if (estimatTime != null && !estimatTime.trim().equals(""))
		{
			transBean.setBussObj("estimatTime", estimatTime);
			SellEstimatMainActionForm form = ((SellSendGoodsBillBusi) DAOLocal)
					.postEstimatSearch(transBean);
			request.setAttribute("viewdata", form);
		} else
			throw new NullPointerException();
	}

	public String moveTime()
	{
		String estimatTime = request.getParameter("estimatTime");
		String type = request.getParameter("type");

		// If either parameter is missing or empty, the method returns an empty string and
		// Tools.moveDate is not called.
		if (estimatTime != null && !estimatTime.trim().equals("")
				&& type != null && !type.equals(""))
		{
			// Only the value pre moves one step back. Any other non-empty type moves one step
			// forward.
			if (type.equals("pre"))
			{
				return Tools.moveDate(estimatTime, -1);
			} else
			{
				return Tools.moveDate(estimatTime, 1);
			}
		} else
			return "";
	}

	public String getShowMore() throws FindDataException
	{
		String sendId = request.getParameter("sendId");
		// sendId is passed through without a null or blank check.
		return ((SellSendGoodsBillBusi) DAOLocal).getShowMore(sendId);
	}

	public void toScanGoodsBill() throws FindDataException
	{
		Object temp = ((SellSendGoodsBillBusi) DAOLocal)
				.toScanGoodsBill(transBean);
		// The business result is stored under adddata.
		request.setAttribute("adddata", temp);
	}

}
