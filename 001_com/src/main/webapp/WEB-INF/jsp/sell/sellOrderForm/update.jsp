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
<form method="post" action="<%= url %>" onsubmit="for(var i=0;i<this.elements.length;i++){var e=this.elements[i];if((e.name=='tooths'||e.name=='returnTooths')&&e.value=='')e.disabled=true;}return true;">
<input type="hidden" name="act" value="postupdate"/>
<input type="hidden" name="primarykey" value="<%= esc(request.getParameter("primarykey")) %>"/>
<% fields(out, request.getAttribute("actionForm"), request.getAttribute("updatedata")); %>
<% toothFields(out, request.getAttribute("updatedata")); %>
<input type="submit" value="postupdate"/>
</form>
<p><a href="<%= url %>?act=main">main</a> <a href="<%= url %>?act=list">list</a></p>
</body>
</html>
