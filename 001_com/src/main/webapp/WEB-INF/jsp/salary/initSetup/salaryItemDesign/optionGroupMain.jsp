<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<% String u = request.getContextPath() + "/salary/initSetup/salaryItemDesign.do"; %>
<html>
<head><title>工资项目设计</title></head>
<body>
<h3>工资项目设计</h3>
<p><a href="<%=u%>?act=main">main</a> | <a href="<%=u%>?act=list">list</a> | <s:checkPower name="pagepower" act="add"><a href="<%=u%>?act=add">add</a></s:checkPower></p>
<ul>
<li><a href="<%=request.getContextPath()%>/salary/initSetup/salaryItemDesign.do?act=list">salaryItemDesign</a></li>
<li><a href="<%=request.getContextPath()%>/salary/initSetup/salaryExpressions.do?act=main">salaryExpressions</a></li>
</ul>
</body>
</html>
