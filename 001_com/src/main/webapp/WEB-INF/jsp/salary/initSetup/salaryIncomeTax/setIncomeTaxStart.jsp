<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<% String u = request.getContextPath() + "/salary/initSetup/salaryIncomeTax.do"; %>
<html>
<head><title>个人所得税</title></head>
<body>
<h3>个人所得税</h3>
<p><a href="<%=u%>?act=main">main</a> | <a href="<%=u%>?act=list">list</a> | <s:checkPower name="pagepower" act="add"><a href="<%=u%>?act=add">add</a></s:checkPower></p>
<logic:present name="saveSuccess"><p>saved</p></logic:present>
<form action="<%=u%>" method="post"><input type="hidden" name="act" value="postSetIncomeTaxStart">
<table><tr><td>incomeTaxStartMoney</td><td><input type="text" name="incomeTaxStartMoney" value="${incomeTaxStartMoney}"></td></tr></table>
<input type="submit" value="save"></form>
</body>
</html>
