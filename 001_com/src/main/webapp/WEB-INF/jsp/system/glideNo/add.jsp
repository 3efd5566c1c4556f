<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ include file="/WEB-INF/jsp/common/taglibs.jsp"%>
<% String u = request.getContextPath() + "/system/glideNo.do"; %>
<html><head><title>流水号</title></head><body>
<h3>流水号</h3>
<p><a href="<%=u%>?act=main">主页</a> | <a href="<%=u%>?act=list">列表</a> | <a href="<%=u%>?act=find">查询</a></p>
<html:form action="/system/glideNo" method="post">
<input type="hidden" name="act" value="postadd"/>
<table>
<tr><td>名称</td><td><html:text property="glideName"/></td></tr>
<tr><td>键</td><td><html:text property="glideNameKey"/></td></tr>
<tr><td>前缀</td><td><html:text property="glidePrefix"/></td></tr>
<tr><td>日期</td><td><html:select property="glideDate"><html:option value=""></html:option><html:option value="年">年</html:option><html:option value="年+月">年+月</html:option><html:option value="年+月+日">年+月+日</html:option><html:option value="月+日">月+日</html:option></html:select></td></tr>
<tr><td>位数</td><td><html:text property="glideMax"/></td></tr>
<tr><td>当前值</td><td><html:text property="glideKeyMax"/></td></tr>
<tr><td>备注</td><td><html:text property="remark"/></td></tr>
</table>
<input type="submit" value="保存"/>
</html:form>
</body></html>
