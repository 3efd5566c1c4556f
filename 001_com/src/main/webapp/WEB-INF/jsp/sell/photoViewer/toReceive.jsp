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
<form method="post" action="<%= url %>">
<input type="hidden" name="act" value="postadd"/>
<input type="hidden" name="primarykey" value="<%= esc(request.getParameter("primarykey")) %>"/>
formType: <input type="text" name="formType" value="<%= esc(val(request.getAttribute("formType"), "formType", request)) %>"/><br/>
billId: <input type="text" name="billId" value="<%= esc(val(request.getAttribute("formType"), "billId", request)) %>"/><br/>
filePath: <input type="text" name="filePath" value="<%= esc(val(request.getAttribute("formType"), "filePath", request)) %>"/><br/>
<input type="submit" value="postadd"/>
</form>
<p><a href="<%= url %>?act=main">main</a></p>
</body>
</html>
