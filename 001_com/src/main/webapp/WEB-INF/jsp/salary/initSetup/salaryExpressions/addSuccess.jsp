<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<% String u = request.getContextPath() + "/salary/initSetup/salaryExpressions.do"; %>
<html>
<head><title>工资计算公式</title></head>
<body>
<h3>工资计算公式</h3>
<p><a href="<%=u%>?act=main">main</a></p>
<p>saved</p>
</body>
</html>
