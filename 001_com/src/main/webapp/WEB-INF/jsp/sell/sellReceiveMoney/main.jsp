<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-html.tld" prefix="html"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ include file="/WEB-INF/jsp/sell/common.jspf"%>
<% String url = request.getContextPath() + "/sell/sellReceiveMoney.do"; %>
<html>
<head><title>收款</title></head>
<body>
<h3>收款</h3>
<logic:present name="showMessage"><p><bean:write name="showMessage"/></p></logic:present>
<form method="get" action="<%= url %>" onsubmit="for (var i = 0; i < this.elements.length; i++) if (this.elements[i].value == '') this.elements[i].disabled = true;">
<input type="hidden" name="act" value="postfind"/>
acceptTime_end: <input type="text" name="acceptTime_end" value="<%= esc(val(null, "acceptTime_end", request)) %>"/><br/>
acceptTime_start: <input type="text" name="acceptTime_start" value="<%= esc(val(null, "acceptTime_start", request)) %>"/><br/>
clientId: <input type="text" name="clientId" value="<%= esc(val(null, "clientId", request)) %>"/><br/>
glideNo: <input type="text" name="glideNo" value="<%= esc(val(null, "glideNo", request)) %>"/><br/>
<input type="submit" value="postfind"/>
</form>
<p><s:checkPower name="pagepower" act="add"><a href="<%= url %>?act=add">add</a></s:checkPower> <a href="<%= url %>?act=find">find</a></p>
<p><a href="<%= url %>?act=main">main</a> <a href="<%= url %>?act=list">list</a></p>
</body>
</html>
