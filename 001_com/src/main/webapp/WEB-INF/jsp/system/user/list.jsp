<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ include file="/WEB-INF/jsp/common/taglibs.jsp"%>
<% String u = request.getContextPath() + "/system/user.do"; %>
<html><head><title>用户</title></head><body>
<h3>用户</h3>
<p><a href="<%=u%>?act=main">主页</a> | <a href="<%=u%>?act=list">列表</a> | <a href="<%=u%>?act=find">查询</a></p>
<s:checkPower name="pagepower" act="add"><p><a href="<%=u%>?act=add&amp;deptId=${param.pKey}">新增</a></p></s:checkPower>
<form action="<%=u%>" method="post"><input type="hidden" name="act" value="del"/>
<table border="1">
<tr><th></th><th>用户ID</th><th>姓名</th><th>帐号</th><th>锁定</th><th>显示价格</th><th></th></tr>
<logic:present name="listdata"><logic:iterate id="row" name="listdata">
<tr><td><input type="checkbox" name="primarykey" value="<bean:write name="row" property="userId" ignore="true"/>"/></td><td><bean:write name="row" property="userId" ignore="true"/></td><td><bean:write name="row" property="userName" ignore="true"/></td><td><bean:write name="row" property="userAccount" ignore="true"/></td><td><bean:write name="row" property="isLock" ignore="true"/></td><td><bean:write name="row" property="isShowPrice" ignore="true"/></td><td><a href="<%=u%>?act=view&amp;primarykey=<bean:write name="row" property="userId" ignore="true"/>">查看</a> <s:checkPower name="pagepower" act="update"><a href="<%=u%>?act=update&amp;primarykey=<bean:write name="row" property="userId" ignore="true"/>">修改</a></s:checkPower> <a href="<%=u%>?act=toSetPower&amp;userId=<bean:write name="row" property="userId" ignore="true"/>">功能权限</a></td></tr>
</logic:iterate></logic:present>
</table>
<s:checkPower name="pagepower" act="del"><input type="submit" value="删除"/></s:checkPower>
</form>
<%@ include file="/WEB-INF/jsp/common/pager.jsp"%>
</body></html>
