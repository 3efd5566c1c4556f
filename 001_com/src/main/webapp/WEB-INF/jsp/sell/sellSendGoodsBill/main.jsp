<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-html.tld" prefix="html"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ include file="/WEB-INF/jsp/sell/common.jspf"%>
<% String url = request.getContextPath() + "/sell/sellSendGoodsBill.do"; %>
<html>
<head><title>发货单</title></head>
<body>
<h3>发货单</h3>
<logic:present name="showMessage"><p><bean:write name="showMessage"/></p></logic:present>
<% show(out, request.getAttribute("printByChecked"), url, null); %>
<form method="get" action="<%= url %>" onsubmit="for (var i = 0; i < this.elements.length; i++) if (this.elements[i].value == '') this.elements[i].disabled = true;">
<input type="hidden" name="act" value="postfind"/>
acceptTime_end: <input type="text" name="acceptTime_end" value="<%= esc(val(null, "acceptTime_end", request)) %>"/><br/>
acceptTime_start: <input type="text" name="acceptTime_start" value="<%= esc(val(null, "acceptTime_start", request)) %>"/><br/>
area: <input type="text" name="area" value="<%= esc(val(null, "area", request)) %>"/><br/>
barCode: <input type="text" name="barCode" value="<%= esc(val(null, "barCode", request)) %>"/><br/>
billGlideNo: <input type="text" name="billGlideNo" value="<%= esc(val(null, "billGlideNo", request)) %>"/><br/>
billNumber: <input type="text" name="billNumber" value="<%= esc(val(null, "billNumber", request)) %>"/><br/>
clientId: <input type="text" name="clientId" value="<%= esc(val(null, "clientId", request)) %>"/><br/>
formType: <input type="text" name="formType" value="<%= esc(val(null, "formType", request)) %>"/><br/>
glideNo: <input type="text" name="glideNo" value="<%= esc(val(null, "glideNo", request)) %>"/><br/>
isPaging: <input type="text" name="isPaging" value="<%= esc(val(null, "isPaging", request)) %>"/><br/>
mainSearch: <input type="text" name="mainSearch" value="<%= esc(val(null, "mainSearch", request)) %>"/><br/>
operationer: <input type="text" name="operationer" value="<%= esc(val(null, "operationer", request)) %>"/><br/>
sendTime_end: <input type="text" name="sendTime_end" value="<%= esc(val(null, "sendTime_end", request)) %>"/><br/>
sendTime_start: <input type="text" name="sendTime_start" value="<%= esc(val(null, "sendTime_start", request)) %>"/><br/>
suffererName: <input type="text" name="suffererName" value="<%= esc(val(null, "suffererName", request)) %>"/><br/>
<input type="submit" value="postfind"/>
</form>
<p><a href="<%= url %>?act=toEstimatSearch">toEstimatSearch</a> <a href="<%= url %>?act=toScanGoodsBill">toScanGoodsBill</a> <a href="<%= url %>?act=warnMain">warnMain</a></p>
<p><s:checkPower name="pagepower" act="add"><a href="<%= url %>?act=add">add</a></s:checkPower> <a href="<%= url %>?act=find">find</a></p>
<p><a href="<%= url %>?act=main">main</a> <a href="<%= url %>?act=list">list</a></p>
</body>
</html>
