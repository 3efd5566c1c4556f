<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ include file="/WEB-INF/jsp/common/taglibs.jsp"%>
<% String u = request.getContextPath() + "/system/module.do"; %>
<html><head><title>功能模块</title></head><body>
<h3>功能模块</h3>
<p><a href="<%=u%>?act=main">主页</a> | <a href="<%=u%>?act=list">列表</a> | <a href="<%=u%>?act=find">查询</a></p>
<s:checkPower name="pagepower" act="add"><p><a href="<%=u%>?act=add&amp;parentFuncId=${param.pKey}">新增</a></p></s:checkPower>
<form action="<%=u%>" method="post"><input type="hidden" name="act" value="del"/>
<table border="1">
<tr><th></th><th>功能ID</th><th>名称</th><th>地址</th><th>排序</th><th></th></tr>
<logic:present name="listdata"><logic:iterate id="row" name="listdata">
<tr><td><input type="checkbox" name="primarykey" value="<bean:write name="row" property="funcId" ignore="true"/>"/></td><td><bean:write name="row" property="funcId" ignore="true"/></td><td><bean:write name="row" property="funcName" ignore="true"/></td><td><bean:write name="row" property="funcCode" ignore="true"/></td><td><bean:write name="row" property="priority" ignore="true"/></td><td><a href="<%=u%>?act=view&amp;primarykey=<bean:write name="row" property="funcId" ignore="true"/>">查看</a> <s:checkPower name="pagepower" act="update"><a href="<%=u%>?act=update&amp;primarykey=<bean:write name="row" property="funcId" ignore="true"/>">修改</a></s:checkPower></td></tr>
</logic:iterate></logic:present>
</table>
<s:checkPower name="pagepower" act="del"><input type="submit" value="删除"/></s:checkPower>
</form>
<%@ include file="/WEB-INF/jsp/common/pager.jsp"%>
</body></html>
