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
<% show(out, request.getAttribute("configuration"), url, null); %>
<form method="post" action="<%= url %>">
<input type="hidden" name="act" value="postConfiguration"/>
<input type="hidden" name="primarykey" value="<%= esc(request.getParameter("primarykey")) %>"/>
url: <input type="text" name="url" value="<%= esc(val(request.getAttribute("configuration"), "url", request)) %>"/><br/>
glideNo: <input type="text" name="glideNo" value="<%= esc(val(request.getAttribute("configuration"), "glideNo", request)) %>"/><br/>
barCode: <input type="text" name="barCode" value="<%= esc(val(request.getAttribute("configuration"), "barCode", request)) %>"/><br/>
acceptTime: <input type="text" name="acceptTime" value="<%= esc(val(request.getAttribute("configuration"), "acceptTime", request)) %>"/><br/>
factDeliverTime: <input type="text" name="factDeliverTime" value="<%= esc(val(request.getAttribute("configuration"), "factDeliverTime", request)) %>"/><br/>
operationerName: <input type="text" name="operationerName" value="<%= esc(val(request.getAttribute("configuration"), "operationerName", request)) %>"/><br/>
operationerTel: <input type="text" name="operationerTel" value="<%= esc(val(request.getAttribute("configuration"), "operationerTel", request)) %>"/><br/>
clientName: <input type="text" name="clientName" value="<%= esc(val(request.getAttribute("configuration"), "clientName", request)) %>"/><br/>
doctorName: <input type="text" name="doctorName" value="<%= esc(val(request.getAttribute("configuration"), "doctorName", request)) %>"/><br/>
doctorTel: <input type="text" name="doctorTel" value="<%= esc(val(request.getAttribute("configuration"), "doctorTel", request)) %>"/><br/>
suffererName: <input type="text" name="suffererName" value="<%= esc(val(request.getAttribute("configuration"), "suffererName", request)) %>"/><br/>
sex: <input type="text" name="sex" value="<%= esc(val(request.getAttribute("configuration"), "sex", request)) %>"/><br/>
age: <input type="text" name="age" value="<%= esc(val(request.getAttribute("configuration"), "age", request)) %>"/><br/>
productName: <input type="text" name="productName" value="<%= esc(val(request.getAttribute("configuration"), "productName", request)) %>"/><br/>
allColor: <input type="text" name="allColor" value="<%= esc(val(request.getAttribute("configuration"), "allColor", request)) %>"/><br/>
toothLocation: <input type="text" name="toothLocation" value="<%= esc(val(request.getAttribute("configuration"), "toothLocation", request)) %>"/><br/>
area: <input type="text" name="area" value="<%= esc(val(request.getAttribute("configuration"), "area", request)) %>"/><br/>
car: <input type="text" name="car" value="<%= esc(val(request.getAttribute("configuration"), "car", request)) %>"/><br/>
<input type="submit" value="postConfiguration"/>
</form>
<p><a href="<%= url %>?act=main">main</a> <a href="<%= url %>?act=list">list</a></p>
</body>
</html>
