<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<% String u = request.getContextPath() + "/base/modifPassword.do"; %>
<html>
<head><title>修改密码</title></head>
<body>
<h3>修改密码</h3>
<logic:present name="updateLoginPassSuccess"><p>password changed</p></logic:present>
<p><a href="<%=request.getContextPath()%>/base/erpIndex.do?act=main">home</a></p>
</body>
</html>
