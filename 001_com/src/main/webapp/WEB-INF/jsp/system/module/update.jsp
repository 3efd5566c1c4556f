<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ include file="/WEB-INF/jsp/common/taglibs.jsp"%>
<% String u = request.getContextPath() + "/system/module.do"; %>
<html><head><title>功能模块</title></head><body>
<h3>功能模块</h3>
<p><a href="<%=u%>?act=main">主页</a> | <a href="<%=u%>?act=list">列表</a> | <a href="<%=u%>?act=find">查询</a></p>
<logic:present name="updatedata">
<html:form action="/system/module" method="post">
<input type="hidden" name="act" value="postupdate"/>
<input type="hidden" name="funcId" value="<bean:write name="updatedata" property="funcId" ignore="true"/>"/>
<input type="hidden" name="primarykey" value="<bean:write name="updatedata" property="funcId" ignore="true"/>"/>
<input type="hidden" name="parentFuncId" value="<bean:write name="updatedata" property="parentFuncId" ignore="true"/>"/>
<table>
<tr><td>名称</td><td><html:text property="funcName" name="updatedata"/></td></tr>
<tr><td>地址</td><td><html:text property="funcCode" name="updatedata"/></td></tr>
<tr><td>描述</td><td><html:text property="funcDesc" name="updatedata"/></td></tr>
<tr><td>框架</td><td><html:select property="isFrame" name="updatedata"><html:option value="0">否</html:option><html:option value="1">是</html:option></html:select></td></tr>
<tr><td>排序</td><td><html:text property="priority" name="updatedata"/></td></tr>
</table>
<input type="submit" value="保存"/>
</html:form>
</logic:present>
</body></html>
