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
<% show(out, request.getAttribute("listdata"), url, "sendId"); %>
<% pick(out, url, request.getAttribute("listdata"), "sendId", "glideNo", "-", "sendTime: <input type=\"text\" name=\"sendTime\" value=\"\"/><br/>", new String[] {"listEnterSend"}); %>
<% exportPick(out, request.getContextPath(), request.getAttribute("listdata"), "sendId", "glideNo", "billIds", "type: <select name=\"type\"><option value=\"coalescent\">coalescent</option><option value=\"batch\">batch</option></select><input type=\"hidden\" name=\"inputMan\" value=\"" + esc(((com.solravex.system.actionform.UserSessionForm) session.getAttribute("userSessionForm")).getUserId()) + "\"/><br/>", new String[] {"SendGoodsBillExcel", "CustomSendGoodsBillExcel", "LabelExcel", "OutListExcel", "CheckOutExcel"}); %>
<p><a href="<%= url %>?act=main">main</a> <a href="<%= url %>?act=list">list</a></p>
</body>
</html>
