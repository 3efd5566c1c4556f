<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<% String u = request.getContextPath() + "/salary/initSetup/salaryInitSetup.do"; %>
<html>
<head><title>工资初始设置</title></head>
<body>
<h3>工资初始设置</h3>
<p><a href="<%=u%>?act=main">main</a></p>
<ul>
<li><a href="<%=request.getContextPath()%>/salary/initSetup/salaryItemDesign.do?act=list">salaryItemDesign</a></li>
<li><a href="<%=request.getContextPath()%>/salary/initSetup/salaryExpressions.do?act=main">salaryExpressions</a></li>
<li><a href="<%=request.getContextPath()%>/salary/initSetup/salaryIncomeTax.do?act=list">salaryIncomeTax</a></li>
</ul>
</body>
</html>
