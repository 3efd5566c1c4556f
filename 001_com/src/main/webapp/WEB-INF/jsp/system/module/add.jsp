<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ include file="/WEB-INF/jsp/common/taglibs.jsp"%>
<% String u = request.getContextPath() + "/system/module.do"; %>
<html><head><title>功能模块</title></head><body>
<h3>功能模块</h3>
<p><a href="<%=u%>?act=main">主页</a> | <a href="<%=u%>?act=list">列表</a> | <a href="<%=u%>?act=find">查询</a></p>
<html:form action="/system/module" method="post">
<input type="hidden" name="act" value="postadd"/>
<input type="hidden" name="parentFuncId" value="<logic:present name="parentFuncId"><bean:write name="parentFuncId"/></logic:present>"/>
<table>
<tr><td>名称</td><td><html:text property="funcName"/></td></tr>
<tr><td>地址</td><td><html:text property="funcCode"/></td></tr>
<tr><td>描述</td><td><html:text property="funcDesc"/></td></tr>
<tr><td>框架</td><td><html:select property="isFrame"><html:option value="0">否</html:option><html:option value="1">是</html:option></html:select></td></tr>
<tr><td>排序</td><td><html:text property="priority"/></td></tr>
</table>
<input type="submit" value="保存"/>
</html:form>
</body></html>
