<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<% String u = request.getContextPath() + "/base/erpIndex.do"; %>
<html>
<head><title>首页</title></head>
<body>
<h3>首页</h3>
<p><a href="<%=u%>?act=main">home</a></p>
</body>
</html>
