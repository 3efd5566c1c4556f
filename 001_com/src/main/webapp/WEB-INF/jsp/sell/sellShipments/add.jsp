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
<form method="post" action="<%= url %>">
<input type="hidden" name="act" value="postadd"/>
<% fields(out, request.getAttribute("actionForm"), request.getAttribute("adddata")); %>
<div id="bills"></div>
<input type="submit" value="postadd"/>
</form>
<p>barCode: <input type="text" id="scanBarCode"/> glideNo: <input type="text" id="scanGlideNo"/>
<input type="button" value="postScan" onclick="var x = new XMLHttpRequest(); x.open('GET', '<%= request.getContextPath() %>/sell/sellSendGoodsBill.do?act=postScan&amp;barCode=' + document.getElementById('scanBarCode').value.replace(/[%&amp;#+]/g, encodeURIComponent) + '&amp;glideNo=' + document.getElementById('scanGlideNo').value.replace(/[%&amp;#+]/g, encodeURIComponent), false); x.send(null); var d = x.responseXML; var v = function (n) { return d.getElementsByTagName(n)[0].getAttribute('value'); }; if (v('returnTxt') != 'success') { alert('没有该发货单'); return; } var b = document.createElement('label'); b.innerHTML = '<input type=&quot;checkbox&quot; name=&quot;selectedBarCodes&quot; checked=&quot;checked&quot; value=&quot;' + v('sendId') + '&quot;/> ' + v('glideNo') + ' ' + v('clientName') + '<br/>'; document.getElementById('bills').appendChild(b);"/></p>
<p><a href="<%= url %>?act=main">main</a> <a href="<%= url %>?act=list">list</a></p>
</body>
</html>
