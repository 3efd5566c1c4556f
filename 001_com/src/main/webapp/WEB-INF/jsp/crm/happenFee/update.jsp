<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>客户发生费用</title></head>
<body>
<h3>客户发生费用</h3>
<form action="${pageContext.request.contextPath}/crm/happenFee.do" method="post">
<input type="hidden" name="act" value="postupdate"/>
<input type="hidden" name="happenId" value="<bean:write name="updatedata" property="happenId" ignore="true"/>"/>
<input type="hidden" name="primarykey" value="<bean:write name="updatedata" property="happenId" ignore="true"/>"/>
<table>
<tr><td>客户编号</td><td><input type="text" name="clientId" value="<bean:write name="updatedata" property="clientId" ignore="true"/>"/></td></tr>
<tr><td>发生时间</td><td><input type="text" name="happenTime" value="<bean:write name="updatedata" property="happenTime" ignore="true"/>"/></td></tr>
<tr><td>发生对象</td><td><select name="happenObject"><logic:present name="updatedata"><logic:notEmpty name="updatedata" property="happenObject_datadict"><logic:iterate id="o" name="updatedata" property="happenObject_datadict"><option value="${o.value}" ${o.value == updatedata.happenObject ? 'selected' : ''}>${o.label}</option></logic:iterate></logic:notEmpty></logic:present></select></td></tr>
<tr><td>费用类型</td><td><select name="feeType"><logic:present name="updatedata"><logic:notEmpty name="updatedata" property="feeType_datadict"><logic:iterate id="o" name="updatedata" property="feeType_datadict"><option value="${o.value}" ${o.value == updatedata.feeType ? 'selected' : ''}>${o.label}</option></logic:iterate></logic:notEmpty></logic:present></select></td></tr>
<tr><td>金额</td><td><input type="text" name="money" value="<bean:write name="updatedata" property="money" ignore="true"/>"/></td></tr>
<tr><td>地址</td><td><input type="text" name="addr" value="<bean:write name="updatedata" property="addr" ignore="true"/>"/></td></tr>
<tr><td>方式</td><td><input type="text" name="fashion" value="<bean:write name="updatedata" property="fashion" ignore="true"/>"/></td></tr>
<tr><td>备注</td><td><input type="text" name="remark" value="<bean:write name="updatedata" property="remark" ignore="true"/>"/></td></tr>
</table>
<input type="submit" value="保存"/>
</form>
</body>
</html>
