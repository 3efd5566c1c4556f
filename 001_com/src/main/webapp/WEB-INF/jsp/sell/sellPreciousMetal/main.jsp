<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-html.tld" prefix="html"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ include file="/WEB-INF/jsp/sell/common.jspf"%>
<% String url = request.getContextPath() + "/sell/sellPreciousMetal.do"; %>
<html>
<head><title>贵金属</title></head>
<body>
<h3>贵金属</h3>
<logic:present name="showMessage"><p><bean:write name="showMessage"/></p></logic:present>
<form method="get" action="<%= url %>">
<input type="hidden" name="act" value="postfind"/>
metalName: <input type="text" name="metalName" value="<%= esc(val(null, "metalName", request)) %>"/><br/>
<input type="submit" value="postfind"/>
</form>
<p><s:checkPower name="pagepower" act="add"><a href="<%= url %>?act=add">add</a></s:checkPower> <a href="<%= url %>?act=find">find</a></p>
<p><a href="<%= url %>?act=main">main</a> <a href="<%= url %>?act=list">list</a></p>
</body>
</html>
