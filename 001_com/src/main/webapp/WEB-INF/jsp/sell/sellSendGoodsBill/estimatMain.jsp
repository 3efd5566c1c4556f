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
<% show(out, request.getAttribute("maindata"), url, null); %>
<form method="post" action="<%= url %>">
<input type="hidden" name="act" value="postEstimatSearch"/>
<input type="hidden" name="primarykey" value="<%= esc(request.getParameter("primarykey")) %>"/>
estimatTime: <input type="text" name="estimatTime" value="<%= esc(val(request.getAttribute("maindata"), "estimatTime", request)) %>"/><br/>
<input type="submit" value="postEstimatSearch"/>
</form>
<form method="post" action="<%= url %>">
<input type="hidden" name="act" value="moveTime"/>
estimatTime: <input type="text" name="estimatTime" value="<%= esc(val(request.getAttribute("maindata"), "estimatTime", request)) %>"/>
<input type="submit" name="type" value="pre"/> <input type="submit" name="type" value="next"/>
</form>
<p><a href="<%= url %>?act=main">main</a> <a href="<%= url %>?act=list">list</a></p>
</body>
</html>
