<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-html.tld" prefix="html"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ include file="/WEB-INF/jsp/sell/common.jspf"%>
<% String url = request.getContextPath() + "/sell/photoViewer.do"; %>
<html>
<head><title>照片查看</title></head>
<body>
<h3>照片查看</h3>
<logic:present name="showMessage"><p><bean:write name="showMessage"/></p></logic:present>
<% show(out, request.getAttribute("formType"), url, null); %>
<% show(out, request.getAttribute("billId"), url, null); %>
<p><a href="<%= url %>?act=view&amp;formType=<%= esc(request.getAttribute("formType")) %>&amp;billId=<%= esc(request.getAttribute("billId")) %>">view</a> <s:checkPower name="pagepower" act="add"><a href="<%= url %>?act=toReceive&amp;formType=<%= esc(request.getAttribute("formType")) %>&amp;billId=<%= esc(request.getAttribute("billId")) %>">add</a></s:checkPower></p>
<form method="post" enctype="multipart/form-data" action="<%= request.getContextPath() %>/swfOrderPhotoUpload">
<input type="file" name="Filedata"/> <s:checkPower name="pagepower" act="add"><input type="submit" value="upload"/></s:checkPower>
</form>
<p><a href="<%= url %>?act=main">main</a></p>
</body>
</html>
