<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>付款记录</title></head>
<body>
<h3>付款记录</h3>
<form action="${pageContext.request.contextPath}/due/duePayList.do" method="post">
<input type="hidden" name="act" value="postPay"/>
<input type="hidden" name="recordId" value="<bean:write name="adddata" property="recordId" ignore="true"/>"/>
<table>
<tr><td>单号</td><td><bean:write name="adddata" property="glideNo" ignore="true"/></td></tr>
<tr><td>供应商</td><td><bean:write name="adddata" property="providerName" ignore="true"/></td></tr>
<tr><td>未付金额</td><td><bean:write name="adddata" property="notPayMoney" ignore="true"/></td></tr>
<tr><td>付款金额</td><td><input type="text" name="payMoney" value="<bean:write name="adddata" property="payMoney" ignore="true"/>"/></td></tr>
<tr><td>实付金额</td><td><input type="text" name="realPayMoney" value="<bean:write name="adddata" property="realPayMoney" ignore="true"/>"/></td></tr>
<tr><td>付款人</td><td><input type="text" name="payMan" value="<bean:write name="adddata" property="payMan" ignore="true"/>"/></td></tr>
<tr><td>付款时间</td><td><input type="text" name="payTime" value="<bean:write name="adddata" property="payTime" ignore="true"/>"/></td></tr>
<tr><td>付款方式</td><td><select name="paymentMode"><logic:present name="adddata"><logic:notEmpty name="adddata" property="paymentMode_datadict"><logic:iterate id="o" name="adddata" property="paymentMode_datadict"><option value="${o.value}">${o.label}</option></logic:iterate></logic:notEmpty></logic:present></select></td></tr>
</table>
<input type="submit" value="付款"/>
</form>
</body>
</html>
