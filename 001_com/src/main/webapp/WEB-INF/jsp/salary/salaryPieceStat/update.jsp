<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<% String u = request.getContextPath() + "/salary/salaryPieceStat.do"; %>
<html>
<head><title>计件统计</title></head>
<body>
<h3>计件统计</h3>
<p><a href="<%=u%>?act=main">main</a> | <a href="<%=u%>?act=list">list</a> | <s:checkPower name="pagepower" act="add"><a href="<%=u%>?act=add">add</a></s:checkPower></p>
<logic:present name="updatedata">
<form action="<%=u%>" method="post"><input type="hidden" name="act" value="postupdate">
<input type="hidden" name="statId" value="<bean:write name="updatedata" property="statId" ignore="true"/>">
<input type="hidden" name="primarykey" value="<bean:write name="updatedata" property="statId" ignore="true"/>">
<table>
<tr><td>employeeId</td><td><input type="text" name="employeeId" value="<bean:write name="updatedata" property="employeeId" ignore="true"/>"></td></tr>
<tr><td>employeeNum</td><td><input type="text" name="employeeNum" value="<bean:write name="updatedata" property="employeeNum" ignore="true"/>"></td></tr>
<tr><td>machiningTime</td><td><input type="text" name="machiningTime" value="<bean:write name="updatedata" property="machiningTime" ignore="true"/>"></td></tr>
<tr><td>craftPathId</td><td><select name="craftPathId"><option value=""></option><logic:present name="updatedata"><logic:iterate id="o" name="updatedata" property="craftPathList"><option value="${o.value}"${o.value == updatedata.craftPathId ? ' selected' : ''}>${o.label}</option></logic:iterate></logic:present></select></td></tr>
<tr><td>pieceAmount</td><td><input type="text" name="pieceAmount" value="<bean:write name="updatedata" property="pieceAmount" ignore="true"/>"></td></tr>
<tr><td>unitPrice</td><td><input type="text" name="unitPrice" value="<bean:write name="updatedata" property="unitPrice" ignore="true"/>"></td></tr>
<tr><td>sumPrice</td><td><input type="text" name="sumPrice" value="<bean:write name="updatedata" property="sumPrice" ignore="true"/>"></td></tr>
<tr><td>remark</td><td><input type="text" name="remark" value="<bean:write name="updatedata" property="remark" ignore="true"/>"></td></tr>
</table>
<input type="submit" value="save"></form>
</logic:present>
</body>
</html>
