<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ include file="/WEB-INF/jsp/common/taglibs.jsp"%>
<html><head><title>登录</title></head><body>
<h3>用户登录</h3>
<logic:present name="loginError"><p><bean:write name="loginError"/></p></logic:present>
<form action="${pageContext.request.contextPath}/system/login.do" method="post">
<input type="hidden" name="act" value="login"/>
<p>帐号：<input type="text" name="account" value="<logic:present name="account"><bean:write name="account"/></logic:present>"/></p>
<p>密码：<input type="password" name="password"/></p>
<p><input type="submit" value="登录"/></p>
</form>
</body></html>
