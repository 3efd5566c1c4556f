<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ include file="/WEB-INF/jsp/common/taglibs.jsp"%>
<% String u = request.getContextPath() + "/system/user.do"; %>
<html><head><title>用户</title></head><body>
<h3>用户</h3>
<p><a href="<%=u%>?act=main">主页</a> | <a href="<%=u%>?act=list">列表</a> | <a href="<%=u%>?act=find">查询</a></p>
<logic:present name="viewdata">
<table border="1">
<tr><td>姓名</td><td><bean:write name="viewdata" property="userName" ignore="true"/></td></tr>
<tr><td>员工ID</td><td><bean:write name="viewdata" property="employeeId" ignore="true"/></td></tr>
<tr><td>帐号</td><td><bean:write name="viewdata" property="userAccount" ignore="true"/></td></tr>
<tr><td>锁定</td><td><bean:write name="viewdata" property="isLock" ignore="true"/></td></tr>
<tr><td>显示价格</td><td><bean:write name="viewdata" property="isShowPrice" ignore="true"/></td></tr>
<tr><td>限制登录时间</td><td><bean:write name="viewdata" property="isTimeLimit" ignore="true"/></td></tr>
<tr><td>开始时间</td><td><bean:write name="viewdata" property="startTime" ignore="true"/></td></tr>
<tr><td>结束时间</td><td><bean:write name="viewdata" property="endTime" ignore="true"/></td></tr>
</table>
<s:checkPower name="pagepower" act="update"><p><a href="<%=u%>?act=update&amp;primarykey=<bean:write name="viewdata" property="userId" ignore="true"/>">修改</a></p></s:checkPower>
</logic:present>
</body></html>
