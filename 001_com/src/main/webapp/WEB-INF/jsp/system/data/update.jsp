<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ include file="/WEB-INF/jsp/common/taglibs.jsp"%>
<% String u = request.getContextPath() + "/system/data.do"; %>
<html><head><title>数据字典</title></head><body>
<h3>数据字典</h3>
<p><a href="<%=u%>?act=main">主页</a> | <a href="<%=u%>?act=list">列表</a> | <a href="<%=u%>?act=find">查询</a></p>
<logic:present name="viewdata">
<html:form action="/system/data" method="post">
<input type="hidden" name="act" value="postupdate"/>
<input type="hidden" name="typeId" value="<bean:write name="viewdata" property="typeId" ignore="true"/>"/>
<input type="hidden" name="primarykey" value="<bean:write name="viewdata" property="typeId" ignore="true"/>"/>
<table>
<tr><td>类别编码</td><td><html:text property="dataTypeCode" name="viewdata"/></td></tr>
<tr><td>类别名称</td><td><html:text property="dataTypeName" name="viewdata"/></td></tr>
<tr><td>备注</td><td><html:text property="remark" name="viewdata"/></td></tr>
</table>
<p>条目：</p>
<iframe name="detail" src="<%=u%>?act=detailList" width="100%" height="300"></iframe>
<input type="submit" value="保存"/>
</html:form>
</logic:present>
</body></html>
