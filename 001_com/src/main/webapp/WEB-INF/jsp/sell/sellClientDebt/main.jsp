<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-html.tld" prefix="html"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ include file="/WEB-INF/jsp/sell/common.jspf"%>
<% String url = request.getContextPath() + "/sell/sellClientDebt.do"; %>
<html>
<head><title>客户欠款</title></head>
<body>
<h3>客户欠款</h3>
<logic:present name="showMessage"><p><bean:write name="showMessage"/></p></logic:present>
<% show(out, request.getAttribute("maindata"), url, null); %>
<form method="get" action="<%= url %>">
<input type="hidden" name="act" value="postfind"/>
areaId: <input type="text" name="areaId" value="<%= esc(val(null, "areaId", request)) %>"/><br/>
clientName: <input type="text" name="clientName" value="<%= esc(val(null, "clientName", request)) %>"/><br/>
receiveMonth: <input type="text" name="receiveMonth" value="<%= esc(val(null, "receiveMonth", request)) %>"/><br/>
receiveYear: <input type="text" name="receiveYear" value="<%= esc(val(null, "receiveYear", request)) %>"/><br/>
<input type="submit" value="postfind"/>
</form>
<p><a href="<%= url %>?act=warnMain">warnMain</a></p>
<p><s:checkPower name="pagepower" act="add"><a href="<%= url %>?act=add">add</a></s:checkPower> <a href="<%= url %>?act=find">find</a></p>
<p><a href="<%= url %>?act=main">main</a> <a href="<%= url %>?act=list">list</a></p>
</body>
</html>
