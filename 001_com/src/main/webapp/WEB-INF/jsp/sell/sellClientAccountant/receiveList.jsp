<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-html.tld" prefix="html"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ include file="/WEB-INF/jsp/sell/common.jspf"%>
<% String url = request.getContextPath() + "/sell/sellClientAccountant.do"; %>
<html>
<head><title>客户账户</title></head>
<body>
<h3>客户账户</h3>
<logic:present name="showMessage"><p><bean:write name="showMessage"/></p></logic:present>
<% show(out, request.getAttribute("clientId"), url, null); %>
<% show(out, request.getAttribute("listdata"), url, null); %>
<% pick(out, url, request.getAttribute("listdata"), "receiveListId", "receiveTime+receiveMoney", null, "<input type=\"hidden\" name=\"clientId\" value=\"" + esc(request.getAttribute("clientId")) + "\"/>", new String[] {"cancelReceive"}); %>
<p><a href="<%= url %>?act=main">main</a> <a href="<%= url %>?act=list">list</a></p>
</body>
</html>
