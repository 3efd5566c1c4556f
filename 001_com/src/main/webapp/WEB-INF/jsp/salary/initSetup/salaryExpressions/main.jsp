<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<% String u = request.getContextPath() + "/salary/initSetup/salaryExpressions.do"; %>
<html>
<head><title>工资计算公式</title></head>
<body>
<h3>工资计算公式</h3>
<p><a href="<%=u%>?act=main">main</a></p>
<ul>
<logic:present name="maindata"><logic:iterate id="o" name="maindata" property="itemList"><li>${o.label} <a href="<%=u%>?act=list&pKey=${o.value}">list</a> <s:checkPower name="pagepower" act="add"><a href="<%=u%>?act=add&pKey=${o.value}">add</a></s:checkPower></li></logic:iterate></logic:present>
</ul>
</body>
</html>
