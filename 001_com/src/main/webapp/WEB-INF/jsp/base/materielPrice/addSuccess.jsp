<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<% String u = request.getContextPath() + "/base/materielPrice.do"; %>
<html>
<head><title>物料价格</title></head>
<body>
<h3>物料价格</h3>
<p>saved</p>
<p><a href="<%=u%>?act=main">main</a> | <a href="<%=u%>?act=list">list</a></p>
</body>
</html>
