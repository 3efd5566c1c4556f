<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>在线用户登录日志</title></head>
<body>
<h3>在线用户登录日志</h3>
<logic:present name="emptyOnlineLoginLog"><p>日志已清空。</p></logic:present>
<p><s:checkPower name="pagepower" act="del"><a href="${pageContext.request.contextPath}/onlinePlatform/onlineLoginLog.do?act=empty">清空日志</a></s:checkPower></p>
<p><a href="${pageContext.request.contextPath}/onlinePlatform/onlineLoginLog.do?act=list">列表</a> <a href="${pageContext.request.contextPath}/onlinePlatform/onlineLoginLog.do?act=find">查询</a></p>
</body>
</html>
