<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ include file="/WEB-INF/jsp/common/taglibs.jsp"%>
<html><head><title>主页面</title></head><body>
<p><logic:present name="userSessionForm" scope="session"><bean:write name="userSessionForm" property="employeeName" scope="session"/></logic:present>
<bean:write name="nowTime"/>
<a href="${pageContext.request.contextPath}/system/login.do?act=logout">退出</a></p>
<logic:iterate id="top" name="treedata">
<h4><bean:write name="top" property="name"/></h4>
<ul>
<logic:iterate id="item" name="top" property="sonNodes">
<li><a href="${pageContext.request.contextPath}${item.other}&amp;powerFuncId=${item.data}"><bean:write name="item" property="name"/></a></li>
</logic:iterate>
</ul>
</logic:iterate>
</body></html>
