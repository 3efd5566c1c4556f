<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-html.tld" prefix="html"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ include file="/WEB-INF/jsp/sell/common.jspf"%>
<% String url = request.getContextPath() + "/sell/sellOrderForm.do"; %>
<html>
<head><title>订单</title></head>
<body>
<h3>订单</h3>
<logic:present name="showMessage"><p><bean:write name="showMessage"/></p></logic:present>
<form method="post" action="<%= url %>" onsubmit="var q = ''; if (this.glideNo.value != '') q += '&amp;glideNo=' + this.glideNo.value.replace(/[%&amp;#+]/g, encodeURIComponent); if (this.barCode.value != '') q += '&amp;barCode=' + this.barCode.value.replace(/[%&amp;#+]/g, encodeURIComponent); if (q != '') { var x = new XMLHttpRequest(); x.open('GET', '<%= url %>?act=checkNumber&amp;curBillId=' + this.primarykey.value + q, false); x.send(null); if (x.responseText == '1') { alert('流水号或条形码已被使用'); return false; } } for(var i=0;i<this.elements.length;i++){var e=this.elements[i];if((e.name=='tooths'||e.name=='returnTooths')&&e.value=='')e.disabled=true;}return true;">
<input type="hidden" name="act" value="postupdate"/>
<input type="hidden" name="primarykey" value="<%= esc(request.getParameter("primarykey")) %>"/>
<% fields(out, request.getAttribute("actionForm"), request.getAttribute("updatedata")); %>
<% toothFields(out, request.getAttribute("updatedata")); %>
<input type="submit" value="postupdate"/>
</form>
<p><a href="<%= url %>?act=main">main</a> <a href="<%= url %>?act=list">list</a></p>
</body>
</html>
