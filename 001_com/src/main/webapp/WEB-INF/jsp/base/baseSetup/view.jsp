<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<% String u = request.getContextPath() + "/base/baseSetup.do"; %>
<html>
<head><title>系统参数</title></head>
<body>
<h3>系统参数</h3>
<logic:present name="showMessage"><p>saved</p></logic:present>
<logic:present name="viewdata"><table border="1">
<tr><td>print_byChecked</td><td><bean:write name="viewdata" property="print_byChecked" ignore="true"/></td></tr>
<tr><td>orderFormZero</td><td><bean:write name="viewdata" property="orderFormZero" ignore="true"/></td></tr>
<tr><td>settleAccountType</td><td><bean:write name="viewdata" property="settleAccountType" ignore="true"/></td></tr>
<tr><td>pCardPrefix</td><td><bean:write name="viewdata" property="pCardPrefix" ignore="true"/></td></tr>
<tr><td>timeLimitType</td><td><bean:write name="viewdata" property="timeLimitType" ignore="true"/></td></tr>
<tr><td>orderFormGlideNoAuto</td><td><bean:write name="viewdata" property="orderFormGlideNoAuto" ignore="true"/></td></tr>
<tr><td>orderFormBarCodeAuto</td><td><bean:write name="viewdata" property="orderFormBarCodeAuto" ignore="true"/></td></tr>
<tr><td>returnFormBarCodeAuto</td><td><bean:write name="viewdata" property="returnFormBarCodeAuto" ignore="true"/></td></tr>
<tr><td>enableWorkFlow</td><td><bean:write name="viewdata" property="enableWorkFlow" ignore="true"/></td></tr>
<tr><td>defaultProcessDays</td><td><bean:write name="viewdata" property="defaultProcessDays" ignore="true"/></td></tr>
<tr><td>showMoney_orderForm</td><td><bean:write name="viewdata" property="showMoney_orderForm" ignore="true"/></td></tr>
<tr><td>showMoney_returnForm</td><td><bean:write name="viewdata" property="showMoney_returnForm" ignore="true"/></td></tr>
<tr><td>showMoney_sendGoodsBill</td><td><bean:write name="viewdata" property="showMoney_sendGoodsBill" ignore="true"/></td></tr>
<tr><td>showMoney_workTask</td><td><bean:write name="viewdata" property="showMoney_workTask" ignore="true"/></td></tr>
<tr><td>balance_showReturnFormRecord</td><td><bean:write name="viewdata" property="balance_showReturnFormRecord" ignore="true"/></td></tr>
<tr><td>balance_timeFormat</td><td><bean:write name="viewdata" property="balance_timeFormat" ignore="true"/></td></tr>
<tr><td>sendGoodsBill_timeFormat</td><td><bean:write name="viewdata" property="sendGoodsBill_timeFormat" ignore="true"/></td></tr>
<tr><td>enable_loseStyle</td><td><bean:write name="viewdata" property="enable_loseStyle" ignore="true"/></td></tr>
<tr><td>decimal_digits</td><td><bean:write name="viewdata" property="decimal_digits" ignore="true"/></td></tr>
<tr><td>sendGoodsBillCreate</td><td><bean:write name="viewdata" property="sendGoodsBillCreate" ignore="true"/></td></tr>
<tr><td>balanceOrder</td><td><bean:write name="viewdata" property="balanceOrder" ignore="true"/></td></tr>
<tr><td>successional_showSuccessPage</td><td><bean:write name="viewdata" property="successional_showSuccessPage" ignore="true"/></td></tr>
<tr><td>successional_continue</td><td><bean:write name="viewdata" property="successional_continue" ignore="true"/></td></tr>
<tr><td>outTimeType</td><td><bean:write name="viewdata" property="outTimeType" ignore="true"/></td></tr>
<tr><td>forceScanMode</td><td><bean:write name="viewdata" property="forceScanMode" ignore="true"/></td></tr>
<tr><td>returnFormGlideNoAuto</td><td><bean:write name="viewdata" property="returnFormGlideNoAuto" ignore="true"/></td></tr>
<tr><td>returnFormGlideNo_continue</td><td><bean:write name="viewdata" property="returnFormGlideNo_continue" ignore="true"/></td></tr>
<tr><td>outBillGlideNoAuto</td><td><bean:write name="viewdata" property="outBillGlideNoAuto" ignore="true"/></td></tr>
<tr><td>forwardScanMode</td><td><bean:write name="viewdata" property="forwardScanMode" ignore="true"/></td></tr>
<tr><td>cardPrintType</td><td><bean:write name="viewdata" property="cardPrintType" ignore="true"/></td></tr>
</table></logic:present>
<p><s:checkPower name="pagepower" act="update"><a href="<%=u%>?act=update">update</a></s:checkPower></p>
</body>
</html>
