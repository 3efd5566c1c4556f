<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-html.tld" prefix="html"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ include file="/WEB-INF/jsp/sell/common.jspf"%>
<% String url = request.getContextPath() + "/sell/sellStoreRoom.do"; %>
<html>
<head><title>库房订单</title></head>
<body>
<h3>库房订单</h3>
<logic:present name="showMessage"><p><bean:write name="showMessage"/></p></logic:present>
<% show(out, request.getAttribute("finddata"), url, null); %>
<form method="get" action="<%= url %>" onsubmit="for (var i = 0; i < this.elements.length; i++) if (this.elements[i].value == '') this.elements[i].disabled = true;">
<input type="hidden" name="act" value="postfind"/>
acceptTime_end: <input type="text" name="acceptTime_end" value="<%= esc(val(null, "acceptTime_end", request)) %>"/><br/>
acceptTime_start: <input type="text" name="acceptTime_start" value="<%= esc(val(null, "acceptTime_start", request)) %>"/><br/>
barCode: <input type="text" name="barCode" value="<%= esc(val(null, "barCode", request)) %>"/><br/>
boxNumber: <input type="text" name="boxNumber" value="<%= esc(val(null, "boxNumber", request)) %>"/><br/>
clientId: <input type="text" name="clientId" value="<%= esc(val(null, "clientId", request)) %>"/><br/>
doctorName: <input type="text" name="doctorName" value="<%= esc(val(null, "doctorName", request)) %>"/><br/>
flowState: <input type="text" name="flowState" value="<%= esc(val(null, "flowState", request)) %>"/><br/>
glideNo: <input type="text" name="glideNo" value="<%= esc(val(null, "glideNo", request)) %>"/><br/>
operationer: <input type="text" name="operationer" value="<%= esc(val(null, "operationer", request)) %>"/><br/>
productName: <input type="text" name="productName" value="<%= esc(val(null, "productName", request)) %>"/><br/>
requestDeliverTime_end: <input type="text" name="requestDeliverTime_end" value="<%= esc(val(null, "requestDeliverTime_end", request)) %>"/><br/>
requestDeliverTime_start: <input type="text" name="requestDeliverTime_start" value="<%= esc(val(null, "requestDeliverTime_start", request)) %>"/><br/>
sendTime_end: <input type="text" name="sendTime_end" value="<%= esc(val(null, "sendTime_end", request)) %>"/><br/>
sendTime_start: <input type="text" name="sendTime_start" value="<%= esc(val(null, "sendTime_start", request)) %>"/><br/>
suffererName: <input type="text" name="suffererName" value="<%= esc(val(null, "suffererName", request)) %>"/><br/>
<input type="submit" value="postfind"/>
</form>
<p><a href="<%= url %>?act=main">main</a> <a href="<%= url %>?act=list">list</a></p>
</body>
</html>
