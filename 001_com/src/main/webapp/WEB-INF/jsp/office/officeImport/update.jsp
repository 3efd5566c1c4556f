<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<% String u = request.getContextPath() + "/office/officeImport.do"; %>
<html>
<head><title>办公用品入库</title></head>
<body>
<h3>办公用品入库</h3>
<p><a href="<%=u%>?act=main">main</a> | <a href="<%=u%>?act=list">list</a> | <s:checkPower name="pagepower" act="add"><a href="<%=u%>?act=add">add</a></s:checkPower></p>
<logic:present name="updatedata">
<form action="<%=u%>" method="post"><input type="hidden" name="act" value="postupdate">
<input type="hidden" name="importId" value="<bean:write name="updatedata" property="importId" ignore="true"/>">
<input type="hidden" name="primarykey" value="<bean:write name="updatedata" property="importId" ignore="true"/>">
<table>
<tr><td>importTime</td><td><input type="text" name="importTime" value="<bean:write name="updatedata" property="importTime" ignore="true"/>"></td></tr>
<tr><td>employeeId</td><td><input type="text" name="employeeId" value="<bean:write name="updatedata" property="employeeId" ignore="true"/>"></td></tr>
<tr><td>supplierId</td><td><input type="text" name="supplierId" value="<bean:write name="updatedata" property="supplierId" ignore="true"/>"></td></tr>
<tr><td>invoiceNumber</td><td><input type="text" name="invoiceNumber" value="<bean:write name="updatedata" property="invoiceNumber" ignore="true"/>"></td></tr>
<tr><td>remark</td><td><input type="text" name="remark" value="<bean:write name="updatedata" property="remark" ignore="true"/>"></td></tr>
</table>
<iframe name="details" src="<%=u%>?act=detailList" width="100%" height="240"></iframe>
<input type="submit" value="save"></form>
</logic:present>
</body>
</html>
