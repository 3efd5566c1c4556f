<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<% String u = request.getContextPath() + "/base/baseSetup.do"; %>
<html>
<head><title>系统参数</title></head>
<body>
<h3>系统参数</h3>
<form action="<%=u%>" method="post"><input type="hidden" name="act" value="postupdate">
<table>
<tr><td>print_byChecked</td><td><input type="text" name="print_byChecked" value="<bean:write name="updatedata" property="print_byChecked" ignore="true"/>"></td></tr>
<tr><td>orderFormZero</td><td><input type="text" name="orderFormZero" value="<bean:write name="updatedata" property="orderFormZero" ignore="true"/>"></td></tr>
<tr><td>settleAccountType</td><td><input type="text" name="settleAccountType" value="<bean:write name="updatedata" property="settleAccountType" ignore="true"/>"></td></tr>
<tr><td>pCardPrefix</td><td><input type="text" name="pCardPrefix" value="<bean:write name="updatedata" property="pCardPrefix" ignore="true"/>"></td></tr>
<tr><td>timeLimitType</td><td><input type="text" name="timeLimitType" value="<bean:write name="updatedata" property="timeLimitType" ignore="true"/>"></td></tr>
<tr><td>orderFormGlideNoAuto</td><td><input type="text" name="orderFormGlideNoAuto" value="<bean:write name="updatedata" property="orderFormGlideNoAuto" ignore="true"/>"></td></tr>
<tr><td>orderFormBarCodeAuto</td><td><input type="text" name="orderFormBarCodeAuto" value="<bean:write name="updatedata" property="orderFormBarCodeAuto" ignore="true"/>"></td></tr>
<tr><td>returnFormBarCodeAuto</td><td><input type="text" name="returnFormBarCodeAuto" value="<bean:write name="updatedata" property="returnFormBarCodeAuto" ignore="true"/>"></td></tr>
<tr><td>enableWorkFlow</td><td><input type="text" name="enableWorkFlow" value="<bean:write name="updatedata" property="enableWorkFlow" ignore="true"/>"></td></tr>
<tr><td>defaultProcessDays</td><td><input type="text" name="defaultProcessDays" value="<bean:write name="updatedata" property="defaultProcessDays" ignore="true"/>"></td></tr>
<tr><td>showMoney_orderForm</td><td><input type="text" name="showMoney_orderForm" value="<bean:write name="updatedata" property="showMoney_orderForm" ignore="true"/>"></td></tr>
<tr><td>showMoney_returnForm</td><td><input type="text" name="showMoney_returnForm" value="<bean:write name="updatedata" property="showMoney_returnForm" ignore="true"/>"></td></tr>
<tr><td>showMoney_sendGoodsBill</td><td><input type="text" name="showMoney_sendGoodsBill" value="<bean:write name="updatedata" property="showMoney_sendGoodsBill" ignore="true"/>"></td></tr>
<tr><td>showMoney_workTask</td><td><input type="text" name="showMoney_workTask" value="<bean:write name="updatedata" property="showMoney_workTask" ignore="true"/>"></td></tr>
<tr><td>balance_showReturnFormRecord</td><td><input type="text" name="balance_showReturnFormRecord" value="<bean:write name="updatedata" property="balance_showReturnFormRecord" ignore="true"/>"></td></tr>
<tr><td>balance_timeFormat</td><td><input type="text" name="balance_timeFormat" value="<bean:write name="updatedata" property="balance_timeFormat" ignore="true"/>"></td></tr>
<tr><td>sendGoodsBill_timeFormat</td><td><input type="text" name="sendGoodsBill_timeFormat" value="<bean:write name="updatedata" property="sendGoodsBill_timeFormat" ignore="true"/>"></td></tr>
<tr><td>enable_loseStyle</td><td><input type="text" name="enable_loseStyle" value="<bean:write name="updatedata" property="enable_loseStyle" ignore="true"/>"></td></tr>
<tr><td>decimal_digits</td><td><input type="text" name="decimal_digits" value="<bean:write name="updatedata" property="decimal_digits" ignore="true"/>"></td></tr>
<tr><td>sendGoodsBillCreate</td><td><input type="text" name="sendGoodsBillCreate" value="<bean:write name="updatedata" property="sendGoodsBillCreate" ignore="true"/>"></td></tr>
<tr><td>balanceOrder</td><td><input type="text" name="balanceOrder" value="<bean:write name="updatedata" property="balanceOrder" ignore="true"/>"></td></tr>
<tr><td>successional_showSuccessPage</td><td><input type="text" name="successional_showSuccessPage" value="<bean:write name="updatedata" property="successional_showSuccessPage" ignore="true"/>"></td></tr>
<tr><td>successional_continue</td><td><input type="text" name="successional_continue" value="<bean:write name="updatedata" property="successional_continue" ignore="true"/>"></td></tr>
<tr><td>outTimeType</td><td><input type="text" name="outTimeType" value="<bean:write name="updatedata" property="outTimeType" ignore="true"/>"></td></tr>
<tr><td>forceScanMode</td><td><input type="text" name="forceScanMode" value="<bean:write name="updatedata" property="forceScanMode" ignore="true"/>"></td></tr>
<tr><td>returnFormGlideNoAuto</td><td><input type="text" name="returnFormGlideNoAuto" value="<bean:write name="updatedata" property="returnFormGlideNoAuto" ignore="true"/>"></td></tr>
<tr><td>returnFormGlideNo_continue</td><td><input type="text" name="returnFormGlideNo_continue" value="<bean:write name="updatedata" property="returnFormGlideNo_continue" ignore="true"/>"></td></tr>
<tr><td>outBillGlideNoAuto</td><td><input type="text" name="outBillGlideNoAuto" value="<bean:write name="updatedata" property="outBillGlideNoAuto" ignore="true"/>"></td></tr>
<tr><td>forwardScanMode</td><td><input type="text" name="forwardScanMode" value="<bean:write name="updatedata" property="forwardScanMode" ignore="true"/>"></td></tr>
<tr><td>cardPrintType</td><td><input type="text" name="cardPrintType" value="<bean:write name="updatedata" property="cardPrintType" ignore="true"/>"></td></tr>
</table>
<s:checkPower name="pagepower" act="update"><input type="submit" value="save"></s:checkPower></form>
</body>
</html>
