<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ include file="/WEB-INF/jsp/common/taglibs.jsp"%>
<% String u = request.getContextPath() + "/system/data.do"; %>
<html><head><title>数据字典</title></head><body>
<h3>数据字典</h3>
<p><a href="<%=u%>?act=main">主页</a> | <a href="<%=u%>?act=list">列表</a> | <a href="<%=u%>?act=find">查询</a></p>
<form action="<%=u%>" method="post"><input type="hidden" name="act" value="detailPostAdd"/>
<table>
<tr><td>编码</td><td><input type="text" name="dataCode" value=""/></td></tr>
<tr><td>名称</td><td><input type="text" name="dataItem" value=""/></td></tr>
<tr><td>排序</td><td><input type="text" name="priority" value=""/></td></tr>
</table>
<input type="submit" value="保存"/>
</form>
</body></html>
