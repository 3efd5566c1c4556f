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
<% show(out, request.getAttribute("viewdata"), url, null); %>
<form method="post" action="<%= url %>">
<input type="hidden" name="act" value="del"/>
<input type="hidden" name="formType" value="<%= esc(request.getAttribute("formType")) %>"/>
<input type="hidden" name="billId" value="<%= esc(request.getAttribute("billId")) %>"/>
uploadId: <input type="text" name="uploadId"/><br/>
<s:checkPower name="pagepower" act="del"><input type="submit" value="del"/></s:checkPower>
</form>
<p><a href="<%= url %>?act=main">main</a></p>
</body>
</html>
