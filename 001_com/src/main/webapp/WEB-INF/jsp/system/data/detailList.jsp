<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ include file="/WEB-INF/jsp/common/taglibs.jsp"%>
<% String u = request.getContextPath() + "/system/data.do"; %>
<html><head><title>数据字典</title></head><body>
<h3>数据字典</h3>
<p><a href="<%=u%>?act=main">主页</a> | <a href="<%=u%>?act=list">列表</a> | <a href="<%=u%>?act=find">查询</a></p>
<logic:present name="dataFormList" scope="session">
<form action="<%=u%>" method="post"><input type="hidden" name="act" value="detailDel"/>
<table border="1">
<tr><th></th><th>编码</th><th>名称</th><th>排序</th><th></th></tr>
<logic:iterate id="item" name="dataFormList" scope="session" indexId="i">
<tr><td><input type="checkbox" name="primarykey" value="${i}"/></td><td><bean:write name="item" property="dataCode" ignore="true"/></td><td><bean:write name="item" property="dataItem" ignore="true"/></td><td><bean:write name="item" property="priority" ignore="true"/></td><td><a href="<%=u%>?act=detailView&amp;primarykey=${i}">修改</a></td></tr>
</logic:iterate>
</table>
<input type="submit" value="删除"/>
</form>
</logic:present>
<p><a href="<%=u%>?act=detailAdd">增加条目</a></p>
</body></html>
