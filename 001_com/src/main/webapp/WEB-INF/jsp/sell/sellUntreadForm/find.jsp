<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-html.tld" prefix="html"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ include file="/WEB-INF/jsp/sell/common.jspf"%>
<% String url = request.getContextPath() + "/sell/sellUntreadForm.do"; %>
<html>
<head><title>退单</title></head>
<body>
<h3>退单</h3>
<logic:present name="showMessage"><p><bean:write name="showMessage"/></p></logic:present>
<% show(out, request.getAttribute("finddata"), url, null); %>
<form method="get" action="<%= url %>" onsubmit="for (var i = 0; i < this.elements.length; i++) if (this.elements[i].value == '') this.elements[i].disabled = true;">
<input type="hidden" name="act" value="postfind"/>
clientId: <input type="text" name="clientId" value="<%= esc(val(null, "clientId", request)) %>"/><br/>
glideNo: <input type="text" name="glideNo" value="<%= esc(val(null, "glideNo", request)) %>"/><br/>
untreadTime_end: <input type="text" name="untreadTime_end" value="<%= esc(val(null, "untreadTime_end", request)) %>"/><br/>
untreadTime_start: <input type="text" name="untreadTime_start" value="<%= esc(val(null, "untreadTime_start", request)) %>"/><br/>
<input type="submit" value="postfind"/>
</form>
<p><a href="<%= url %>?act=main">main</a> <a href="<%= url %>?act=list">list</a></p>
</body>
</html>
