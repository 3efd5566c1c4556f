<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-html.tld" prefix="html"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ include file="/WEB-INF/jsp/sell/common.jspf"%>
<% String url = request.getContextPath() + "/sell/sellClientDebt.do"; %>
<html>
<head><title>客户欠款</title></head>
<body>
<h3>客户欠款</h3>
<logic:present name="showMessage"><p><bean:write name="showMessage"/></p></logic:present>
<% show(out, request.getAttribute("adddata"), url, null); %>
<form method="post" action="<%= url %>">
<input type="hidden" name="act" value="postPayReturn"/>
<input type="hidden" name="primarykey" value="<%= esc(request.getParameter("primarykey")) %>"/>
monthInfoId: <input type="text" name="monthInfoId" value="<%= esc(val(request.getAttribute("adddata"), "monthInfoId", request)) %>"/><br/>
payMan: <input type="text" name="payMan" value="<%= esc(val(request.getAttribute("adddata"), "payMan", request)) %>"/><br/>
payMoney: <input type="text" name="payMoney" value="<%= esc(val(request.getAttribute("adddata"), "payMoney", request)) %>"/><br/>
payTime: <input type="text" name="payTime" value="<%= esc(val(request.getAttribute("adddata"), "payTime", request)) %>"/><br/>
<% fields(out, request.getAttribute("actionForm"), request.getAttribute("adddata")); %>
<input type="submit" value="postPayReturn"/>
</form>
<p><a href="<%= url %>?act=main">main</a> <a href="<%= url %>?act=list">list</a></p>
</body>
</html>
