<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>应付款</title></head>
<body>
<h3>应付款</h3>
<form action="${pageContext.request.contextPath}/due/dueRecord.do" method="post">
<input type="hidden" name="act" value="postupdate"/>
<input type="hidden" name="recordId" value="<bean:write name="updatedata" property="recordId" ignore="true"/>"/>
<input type="hidden" name="primarykey" value="<bean:write name="updatedata" property="recordId" ignore="true"/>"/>
<table>
<tr><td>编号</td><td><input type="text" name="glideNo" value="<bean:write name="updatedata" property="glideNo" ignore="true"/>"/></td></tr>
<tr><td>单据类型</td><td><select name="billType"><logic:present name="updatedata"><logic:notEmpty name="updatedata" property="billType_datadict"><logic:iterate id="o" name="updatedata" property="billType_datadict"><option value="${o.value}" ${o.value == updatedata.billType ? 'selected' : ''}>${o.label}</option></logic:iterate></logic:notEmpty></logic:present></select></td></tr>
<tr><td>供应商</td><td><input type="text" name="providerId" value="<bean:write name="updatedata" property="providerId" ignore="true"/>"/></td></tr>
<tr><td>应付金额</td><td><input type="text" name="allPay" value="<bean:write name="updatedata" property="allPay" ignore="true"/>"/></td></tr>
<tr><td>负责人</td><td><input type="text" name="responsibler" value="<bean:write name="updatedata" property="responsibler" ignore="true"/>"/></td></tr>
<tr><td>单据日期</td><td><input type="text" name="billTime" value="<bean:write name="updatedata" property="billTime" ignore="true"/>"/></td></tr>
<tr><td>备注</td><td><input type="text" name="billRemark" value="<bean:write name="updatedata" property="billRemark" ignore="true"/>"/></td></tr>
</table>
<input type="submit" value="保存"/>
</form>
</body>
</html>
