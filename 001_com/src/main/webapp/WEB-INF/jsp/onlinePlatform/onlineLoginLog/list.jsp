<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>在线用户登录日志</title></head>
<body>
<h3>在线用户登录日志</h3>
<p><a href="${pageContext.request.contextPath}/onlinePlatform/onlineLoginLog.do?act=list">列表</a> <a href="${pageContext.request.contextPath}/onlinePlatform/onlineLoginLog.do?act=find">查询</a></p>
<table border="1">
<tr><th>用户名</th><th>登录名</th><th>登录时间</th><th>操作</th></tr>
<logic:present name="listdata"><logic:iterate id="row" name="listdata">
<tr><td><bean:write name="row" property="userName"/></td><td><bean:write name="row" property="loginName"/></td><td><bean:write name="row" property="logDate"/></td><td><s:checkPower name="pagepower" act="del"><a href="${pageContext.request.contextPath}/onlinePlatform/onlineLoginLog.do?act=del&primarykey=${row.logId}">删除</a></s:checkPower></td></tr>
</logic:iterate></logic:present>
</table>
<p><a href="${pageContext.request.contextPath}/onlinePlatform/onlineLoginLog.do?act=list&pageNum=${param.pageNum > 1 ? param.pageNum - 1 : 1}">上一页</a> <a href="${pageContext.request.contextPath}/onlinePlatform/onlineLoginLog.do?act=list&pageNum=${empty param.pageNum ? 2 : param.pageNum + 1}">下一页</a></p>
</body>
</html>
