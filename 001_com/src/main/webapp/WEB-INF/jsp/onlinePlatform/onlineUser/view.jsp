<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>在线用户</title></head>
<body>
<h3>在线用户</h3>
<p><a href="${pageContext.request.contextPath}/onlinePlatform/onlineUser.do?act=list">列表</a> <s:checkPower name="pagepower" act="add"><a href="${pageContext.request.contextPath}/onlinePlatform/onlineUser.do?act=add">新增</a></s:checkPower> <a href="${pageContext.request.contextPath}/onlinePlatform/onlineUser.do?act=find">查询</a></p>
<logic:present name="viewdata"><table border="1">
<tr><td>用户名</td><td><bean:write name="viewdata" property="userName"/></td></tr>
<tr><td>登录名</td><td><bean:write name="viewdata" property="loginName"/></td></tr>
<tr><td>状态</td><td><bean:write name="viewdata" property="statusStr"/></td></tr>
<tr><td>地区</td><td><bean:write name="viewdata" property="areaId"/></td></tr>
<tr><td>备注</td><td><bean:write name="viewdata" property="remark"/></td></tr>
</table>
<p><a href="${pageContext.request.contextPath}/onlinePlatform/onlineAccessPurview.do?act=setClient&userId=${viewdata.userId}">分配客户</a></p>
</logic:present>
</body>
</html>
