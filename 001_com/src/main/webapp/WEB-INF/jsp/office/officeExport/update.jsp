<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<% String u = request.getContextPath() + "/office/officeExport.do"; %>
<html>
<head><title>办公用品领用</title></head>
<body>
<h3>办公用品领用</h3>
<p><a href="<%=u%>?act=main">main</a> | <a href="<%=u%>?act=list">list</a> | <s:checkPower name="pagepower" act="add"><a href="<%=u%>?act=add">add</a></s:checkPower></p>
<logic:present name="updatedata">
<form action="<%=u%>" method="post"><input type="hidden" name="act" value="postupdate">
<input type="hidden" name="exportId" value="<bean:write name="updatedata" property="exportId" ignore="true"/>">
<input type="hidden" name="primarykey" value="<bean:write name="updatedata" property="exportId" ignore="true"/>">
<table>
<tr><td>exportTime</td><td><input type="text" name="exportTime" value="<bean:write name="updatedata" property="exportTime" ignore="true"/>"></td></tr>
<tr><td>deptId</td><td><select name="deptId"><option value=""></option><logic:present name="updatedata"><logic:iterate id="o" name="updatedata" property="deptList"><option value="${o.value}"${o.value == updatedata.deptId ? ' selected' : ''}>${o.label}</option></logic:iterate></logic:present></select></td></tr>
<tr><td>employeeId</td><td><input type="text" name="employeeId" value="<bean:write name="updatedata" property="employeeId" ignore="true"/>"></td></tr>
<tr><td>remark</td><td><input type="text" name="remark" value="<bean:write name="updatedata" property="remark" ignore="true"/>"></td></tr>
</table>
<iframe name="details" src="<%=u%>?act=detailList" width="100%" height="240"></iframe>
<input type="submit" value="save"></form>
</logic:present>
</body>
</html>
