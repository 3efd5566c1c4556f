<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-html.tld" prefix="html"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ include file="/WEB-INF/jsp/sell/common.jspf"%>
<% String url = request.getContextPath() + "/sell/sellShipments.do"; %>
<html>
<head><title>发货</title></head>
<body>
<h3>发货</h3>
<logic:present name="showMessage"><p><bean:write name="showMessage"/></p></logic:present>
<% show(out, request.getAttribute("finddata"), url, null); %>
<form method="get" action="<%= url %>" onsubmit="for (var i = 0; i < this.elements.length; i++) if (this.elements[i].value == '') this.elements[i].disabled = true;">
<input type="hidden" name="act" value="postfind"/>
billNumber: <input type="text" name="billNumber" value="<%= esc(val(null, "billNumber", request)) %>"/><br/>
operationer: <input type="text" name="operationer" value="<%= esc(val(null, "operationer", request)) %>"/><br/>
trafficTime_end: <input type="text" name="trafficTime_end" value="<%= esc(val(null, "trafficTime_end", request)) %>"/><br/>
trafficTime_start: <input type="text" name="trafficTime_start" value="<%= esc(val(null, "trafficTime_start", request)) %>"/><br/>
trafficer: <input type="text" name="trafficer" value="<%= esc(val(null, "trafficer", request)) %>"/><br/>
<input type="submit" value="postfind"/>
</form>
<p><a href="<%= url %>?act=main">main</a> <a href="<%= url %>?act=list">list</a></p>
</body>
</html>
