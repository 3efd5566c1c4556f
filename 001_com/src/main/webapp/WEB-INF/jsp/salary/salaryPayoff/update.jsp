<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<% String u = request.getContextPath() + "/salary/salaryPayoff.do"; %>
<html>
<head><title>工资发放</title></head>
<body>
<h3>工资发放</h3>
<p><a href="<%=u%>?act=main">main</a> | <a href="<%=u%>?act=list">list</a> | <s:checkPower name="pagepower" act="add"><a href="<%=u%>?act=add">add</a></s:checkPower></p>
<logic:present name="updatedata">
<form action="<%=u%>" method="post"><input type="hidden" name="act" value="postupdate">
<input type="hidden" name="detailId" value="${updatedata.detailId}">
<p>${updatedata.employeeNum} ${updatedata.employeeName}</p>
<table>
<logic:iterate id="m" name="updatedata" property="dynItemList"><tr><td>${m.name}</td><td><input type="text" name="${m.id}" value="${m.value}"${m.isCompute == '1' ? ' readonly' : ''}></td></tr></logic:iterate>
</table>
<input type="submit" value="save"></form>
</logic:present>
</body>
</html>
