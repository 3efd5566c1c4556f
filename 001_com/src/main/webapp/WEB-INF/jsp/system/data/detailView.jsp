<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ include file="/WEB-INF/jsp/common/taglibs.jsp"%>
<% String u = request.getContextPath() + "/system/data.do"; %>
<html><head><title>数据字典</title></head><body>
<h3>数据字典</h3>
<p><a href="<%=u%>?act=main">主页</a> | <a href="<%=u%>?act=list">列表</a> | <a href="<%=u%>?act=find">查询</a></p>
<logic:present name="dViewData">
<form action="<%=u%>" method="post"><input type="hidden" name="act" value="detailPostUpdate"/>
<input type="hidden" name="primarykey" value="<bean:write name="iteratorId"/>"/>
<table>
<tr><td>编码</td><td><input type="text" name="dataCode" value="<bean:write name="dViewData" property="dataCode" ignore="true"/>"/></td></tr>
<tr><td>名称</td><td><input type="text" name="dataItem" value="<bean:write name="dViewData" property="dataItem" ignore="true"/>"/></td></tr>
<tr><td>排序</td><td><input type="text" name="priority" value="<bean:write name="dViewData" property="priority" ignore="true"/>"/></td></tr>
</table>
<input type="submit" value="保存"/>
</form>
</logic:present>
</body></html>
