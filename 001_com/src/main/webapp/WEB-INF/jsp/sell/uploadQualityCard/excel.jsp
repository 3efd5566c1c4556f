<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-html.tld" prefix="html"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ include file="/WEB-INF/jsp/sell/common.jspf"%>
<% String url = request.getContextPath() + "/sell/uploadQualityCard.do"; %>
<html>
<head><title>质保卡上传</title></head>
<body>
<h3>质保卡上传</h3>
<logic:present name="showMessage"><p><bean:write name="showMessage"/></p></logic:present>
<% show(out, request.getAttribute("type"), url, null); %>
<form method="get" action="<%= request.getContextPath() %>/excel" onsubmit="var f = this; for (var i = 0; i < f.elements.length; i++) if (f.elements[i].value == '') f.elements[i].disabled = true; setTimeout(function () { for (var i = 0; i < f.elements.length; i++) f.elements[i].disabled = false; }, 0);">
<input type="hidden" name="userId" value="${sessionScope.userSessionForm.userId}"/>
acceptTime_start: <input type="text" name="acceptTime_start" value=""/><br/>
acceptTime_end: <input type="text" name="acceptTime_end" value=""/><br/>
sendTime_start: <input type="text" name="sendTime_start" value=""/><br/>
sendTime_end: <input type="text" name="sendTime_end" value=""/><br/>
operationer: <input type="text" name="operationer" value=""/><br/>
clientId: <input type="text" name="clientId" value=""/><br/>
doctorName: <input type="text" name="doctorName" value=""/><br/>
<button type="submit" name="export" value="com.solravex.erp.excel.QualityCardExcel">QualityCardExcel</button>
<button type="submit" name="export" value="com.solravex.erp.excel.Quality3CExcel">Quality3CExcel</button>
</form>
<p><a href="<%= url %>?act=main">main</a> <a href="<%= url %>?act=list">list</a></p>
</body>
</html>
