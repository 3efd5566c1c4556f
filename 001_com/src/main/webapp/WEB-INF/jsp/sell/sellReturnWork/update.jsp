<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-html.tld" prefix="html"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ include file="/WEB-INF/jsp/sell/common.jspf"%>
<% String url = request.getContextPath() + "/sell/sellReturnWork.do"; %>
<html>
<head><title>返工单</title></head>
<body>
<h3>返工单</h3>
<logic:present name="showMessage"><p><bean:write name="showMessage"/></p></logic:present>
<form method="post" action="<%= url %>" onsubmit="if (this.barCode.value != '' &amp;&amp; this.barCode.value != this.barCode.defaultValue) { var x = new XMLHttpRequest(); x.open('GET', '<%= url %>?act=checkNumber&amp;barCode=' + this.barCode.value.replace(/[%&amp;#+]/g, encodeURIComponent), false); x.send(null); if (x.responseText == '1') { alert('条形码已被使用'); return false; } }">
<input type="hidden" name="act" value="postupdate"/>
<input type="hidden" name="primarykey" value="<%= esc(request.getParameter("primarykey")) %>"/>
<% fields(out, request.getAttribute("actionForm"), request.getAttribute("updatedata")); %>
<input type="submit" value="postupdate"/>
</form>
<p><a href="<%= url %>?act=main">main</a> <a href="<%= url %>?act=list">list</a></p>
</body>
</html>
