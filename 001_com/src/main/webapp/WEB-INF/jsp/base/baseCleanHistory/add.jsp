<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<% String u = request.getContextPath() + "/base/baseCleanHistory.do"; %>
<html>
<head><title>清除历史数据</title></head>
<body>
<h3>清除历史数据</h3>
<logic:present name="addSuccess"><p>done</p></logic:present>
<form action="<%=u%>" method="post"><input type="hidden" name="act" value="postadd">
<table border="1">
<tr><td><input type="checkbox" name="officeImport" value="1"> OfficeImport</td><td>before <input type="text" name="officeImportTime" value="<bean:write name="adddata" property="officeImportTime" ignore="true"/>"></td></tr>
<tr><td><input type="checkbox" name="officeExport" value="1"> OfficeExport</td><td>before <input type="text" name="officeExportTime" value="<bean:write name="adddata" property="officeExportTime" ignore="true"/>"></td></tr>
<tr><td><input type="checkbox" name="officeRegistry" value="1"> OfficeRegistry</td><td>before <input type="text" name="officeRegistryTime" value="<bean:write name="adddata" property="officeRegistryTime" ignore="true"/>"></td></tr>
<tr><td><input type="checkbox" name="officeService" value="1"> OfficeService</td><td>before <input type="text" name="officeServiceTime" value="<bean:write name="adddata" property="officeServiceTime" ignore="true"/>"></td></tr>
<tr><td><input type="checkbox" name="sellOrder" value="1"> SellOrder</td><td>before <input type="text" name="sellOrderTime" value="<bean:write name="adddata" property="sellOrderTime" ignore="true"/>"></td></tr>
<tr><td><input type="checkbox" name="sellReturnWork" value="1"> SellReturnWork</td><td>before <input type="text" name="sellReturnWorkTime" value="<bean:write name="adddata" property="sellReturnWorkTime" ignore="true"/>"></td></tr>
<tr><td><input type="checkbox" name="sellSendGoodsBill" value="1"> SellSendGoodsBill</td><td>before <input type="text" name="sellSendGoodsBillTime" value="<bean:write name="adddata" property="sellSendGoodsBillTime" ignore="true"/>"></td></tr>
<tr><td><input type="checkbox" name="sellUntread" value="1"> SellUntread</td><td>before <input type="text" name="sellUntreadTime" value="<bean:write name="adddata" property="sellUntreadTime" ignore="true"/>"></td></tr>
<tr><td><input type="checkbox" name="workTask" value="1"> WorkTask</td><td>before <input type="text" name="workTaskTime" value="<bean:write name="adddata" property="workTaskTime" ignore="true"/>"></td></tr>
<tr><td><input type="checkbox" name="sellReceiveMoney" value="1"> SellReceiveMoney</td><td>before <input type="text" name="sellReceiveMoneyTime" value="<bean:write name="adddata" property="sellReceiveMoneyTime" ignore="true"/>"></td></tr>
<tr><td><input type="checkbox" name="stockApplyBill" value="1"> StockApplyBill</td><td>before <input type="text" name="stockApplyBillTime" value="<bean:write name="adddata" property="stockApplyBillTime" ignore="true"/>"></td></tr>
<tr><td><input type="checkbox" name="expenseBill" value="1"> ExpenseBill</td><td>before <input type="text" name="expenseBillTime" value="<bean:write name="adddata" property="expenseBillTime" ignore="true"/>"></td></tr>
<tr><td><input type="checkbox" name="mStockMoveBill" value="1"> mStockMoveBill</td><td>before <input type="text" name="mStockMoveBillTime" value="<bean:write name="adddata" property="mStockMoveBillTime" ignore="true"/>"></td></tr>
<tr><td><input type="checkbox" name="mStockCheckBill" value="1"> mStockCheckBill</td><td>before <input type="text" name="mStockCheckBillTime" value="<bean:write name="adddata" property="mStockCheckBillTime" ignore="true"/>"></td></tr>
<tr><td><input type="checkbox" name="mStockInBill" value="1"> mStockInBill</td><td>before <input type="text" name="mStockInBillTime" value="<bean:write name="adddata" property="mStockInBillTime" ignore="true"/>"></td></tr>
<tr><td><input type="checkbox" name="mStockOutBill" value="1"> mStockOutBill</td><td>before <input type="text" name="mStockOutBillTime" value="<bean:write name="adddata" property="mStockOutBillTime" ignore="true"/>"></td></tr>
<tr><td><input type="checkbox" name="mStockUntreadBill" value="1"> mStockUntreadBill</td><td>before <input type="text" name="mStockUntreadBillTime" value="<bean:write name="adddata" property="mStockUntreadBillTime" ignore="true"/>"></td></tr>
<tr><td><input type="checkbox" name="mStockUntreadGoodsBill" value="1"> mStockUntreadGoodsBill</td><td>before <input type="text" name="mStockUntreadGoodsBillTime" value="<bean:write name="adddata" property="mStockUntreadGoodsBillTime" ignore="true"/>"></td></tr>
<tr><td><input type="checkbox" name="mStockDiscardBill" value="1"> mStockDiscardBill</td><td>before <input type="text" name="mStockDiscardBillTime" value="<bean:write name="adddata" property="mStockDiscardBillTime" ignore="true"/>"></td></tr>
<tr><td><input type="checkbox" name="mStockExchangeBill" value="1"> mStockExchangeBill</td><td>before <input type="text" name="mStockExchangeBillTime" value="<bean:write name="adddata" property="mStockExchangeBillTime" ignore="true"/>"></td></tr>
</table>
<s:checkPower name="pagepower" act="del"><input type="submit" value="clean"></s:checkPower></form>
<p><a href="<%=u%>?act=add">bills</a> | <a href="<%=u%>?act=update">basic data</a></p>
</body>
</html>
