<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>在线用户</title></head>
<body>
<h3>在线用户</h3>
<form action="${pageContext.request.contextPath}/onlinePlatform/onlineUser.do" method="post">
<input type="hidden" name="act" value="postupdate"/>
<input type="hidden" name="userId" value="<bean:write name="updatedata" property="userId" ignore="true"/>"/>
<input type="hidden" name="primarykey" value="<bean:write name="updatedata" property="userId" ignore="true"/>"/>
<table>
<tr><td>用户名</td><td><input type="text" name="userName" value="<bean:write name="updatedata" property="userName" ignore="true"/>"/></td></tr>
<tr><td>登录名</td><td><input type="text" name="loginName" value="<bean:write name="updatedata" property="loginName" ignore="true"/>"/></td></tr>
<tr><td>密码</td><td><input type="text" name="loginPass" value=""/></td></tr>
<tr><td>状态</td><td><input type="text" name="status" value="<bean:write name="updatedata" property="status" ignore="true"/>"/></td></tr>
<tr><td>地区</td><td><input type="text" name="areaId" value="<bean:write name="updatedata" property="areaId" ignore="true"/>"/></td></tr>
<tr><td>备注</td><td><input type="text" name="remark" value="<bean:write name="updatedata" property="remark" ignore="true"/>"/></td></tr>
</table>
<input type="submit" value="保存"/>
</form>
</body>
</html>
