<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ include file="/WEB-INF/jsp/common/taglibs.jsp"%>
<% String u = request.getContextPath() + "/system/data.do"; %>
<html><head><title>数据字典</title></head><body>
<h3>数据字典</h3>
<p><a href="<%=u%>?act=main">主页</a> | <a href="<%=u%>?act=list">列表</a> | <a href="<%=u%>?act=find">查询</a></p>
<logic:present name="viewdata">
<table border="1">
<tr><td>类别编码</td><td><bean:write name="viewdata" property="dataTypeCode" ignore="true"/></td></tr>
<tr><td>类别名称</td><td><bean:write name="viewdata" property="dataTypeName" ignore="true"/></td></tr>
<tr><td>备注</td><td><bean:write name="viewdata" property="remark" ignore="true"/></td></tr>
</table>
<table border="1">
<tr><th>编码</th><th>名称</th><th>排序</th></tr>
<logic:present name="dataFormList" scope="session"><logic:iterate id="item" name="dataFormList" scope="session">
<tr><td><bean:write name="item" property="dataCode" ignore="true"/></td><td><bean:write name="item" property="dataItem" ignore="true"/></td><td><bean:write name="item" property="priority" ignore="true"/></td></tr>
</logic:iterate></logic:present>
</table>
<s:checkPower name="pagepower" act="update"><p><a href="<%=u%>?act=update&amp;primarykey=<bean:write name="viewdata" property="typeId" ignore="true"/>">修改</a></p></s:checkPower>
</logic:present>
</body></html>
