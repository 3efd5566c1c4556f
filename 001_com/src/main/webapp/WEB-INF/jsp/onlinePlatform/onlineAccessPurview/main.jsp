<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>在线用户客户权限</title></head>
<body>
<h3>在线用户客户权限</h3>
<form action="${pageContext.request.contextPath}/onlinePlatform/onlineAccessPurview.do" method="post"><input type="hidden" name="act" value="setClient"/>用户编号：<input type="text" name="userId"/> <input type="submit" value="分配客户"/></form>
</body>
</html>
