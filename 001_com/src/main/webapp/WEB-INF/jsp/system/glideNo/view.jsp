<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ include file="/WEB-INF/jsp/common/taglibs.jsp"%>
<% String u = request.getContextPath() + "/system/glideNo.do"; %>
<html><head><title>流水号</title></head><body>
<h3>流水号</h3>
<p><a href="<%=u%>?act=main">主页</a> | <a href="<%=u%>?act=list">列表</a> | <a href="<%=u%>?act=find">查询</a></p>
<logic:present name="viewdata">
<table border="1">
<tr><td>名称</td><td><bean:write name="viewdata" property="glideName" ignore="true"/></td></tr>
<tr><td>键</td><td><bean:write name="viewdata" property="glideNameKey" ignore="true"/></td></tr>
<tr><td>前缀</td><td><bean:write name="viewdata" property="glidePrefix" ignore="true"/></td></tr>
<tr><td>日期</td><td><bean:write name="viewdata" property="glideDate" ignore="true"/></td></tr>
<tr><td>位数</td><td><bean:write name="viewdata" property="glideMax" ignore="true"/></td></tr>
<tr><td>当前值</td><td><bean:write name="viewdata" property="glideKeyMax" ignore="true"/></td></tr>
<tr><td>格式</td><td><bean:write name="viewdata" property="format" ignore="true"/></td></tr>
<tr><td>备注</td><td><bean:write name="viewdata" property="remark" ignore="true"/></td></tr>
</table>
<s:checkPower name="pagepower" act="update"><p><a href="<%=u%>?act=update&amp;primarykey=<bean:write name="viewdata" property="glideNoId" ignore="true"/>">修改</a></p></s:checkPower>
</logic:present>
</body></html>
