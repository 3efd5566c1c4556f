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
<% show(out, request.getAttribute("allMoney"), url, null); %>
<form method="get" action="<%= url %>">
<input type="hidden" name="act" value="postfind"/>
fullName: <input type="text" name="fullName" value="<%= esc(val(null, "fullName", request)) %>"/><br/>
<input type="submit" value="postfind"/>
</form>
<form method="post" action="<%= url %>">
<input type="hidden" name="act" value="getMoney"/>
area: <input type="text" name="area" value=""/>
<input type="submit" value="getMoney"/>
</form>
<p><s:checkPower name="pagepower" act="add"><a href="<%= url %>?act=add">add</a></s:checkPower> <a href="<%= url %>?act=find">find</a></p>
<p><a href="<%= url %>?act=main">main</a> <a href="<%= url %>?act=list">list</a></p>
</body>
</html>
