<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-html.tld" prefix="html"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ include file="/WEB-INF/jsp/sell/common.jspf"%>
<% String url = request.getContextPath() + "/sell/sellOrderMonit.do"; %>
<html>
<head><title>订单监控</title></head>
<body>
<h3>订单监控</h3>
<logic:present name="showMessage"><p><bean:write name="showMessage"/></p></logic:present>
<% show(out, request.getAttribute("viewdata"), url, null); %>
<p><s:checkPower name="pagepower" act="update"><a href="<%= url %>?act=update&amp;primarykey=<%= esc(request.getParameter("primarykey")) %>">update</a></s:checkPower> <a href="<%= url %>?act=print&amp;primarykey=<%= esc(request.getParameter("primarykey")) %>">print</a></p>
<p><a href="<%= url %>?act=main">main</a> <a href="<%= url %>?act=list">list</a></p>
</body>
</html>
