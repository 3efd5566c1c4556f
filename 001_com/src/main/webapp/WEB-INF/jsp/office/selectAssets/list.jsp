<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<% String u = request.getContextPath() + "/office/selectAssets.do"; %>
<html>
<head><title>选择固定资产</title></head>
<body>
<h3>选择固定资产</h3>
<p><a href="<%=u%>?act=main">main</a> | <a href="<%=u%>?act=list">list</a></p>
<script type="text/javascript">
function pick(v, n) {
  var o = window.opener ? window.opener.document : null;
  if (o) {
    var vi = o.getElementsByName('<%=request.getParameter("valueInput")==null?"":request.getParameter("valueInput")%>');
    var ni = o.getElementsByName('<%=request.getParameter("nameInput")==null?"":request.getParameter("nameInput")%>');
    if (vi.length) vi[0].value = v;
    if (ni.length) ni[0].value = n;
  }
  window.close();
}
</script>
<table border="1">
<tr><th>farNumber</th><th>name</th><th>norms</th><th>model</th><th>typeName</th><th></th></tr>
<logic:present name="listdata"><logic:iterate id="row" name="listdata">
<tr><td><bean:write name="row" property="farNumber" ignore="true"/></td><td><bean:write name="row" property="name" ignore="true"/></td><td><bean:write name="row" property="norms" ignore="true"/></td><td><bean:write name="row" property="model" ignore="true"/></td><td><bean:write name="row" property="typeName" ignore="true"/></td><td><a href="#" onclick="pick('${row.farId}', '${row.name}'); return false;">choose</a></td></tr>
</logic:iterate></logic:present>
</table>
<%@ include file="/WEB-INF/jsp/common/pager.jsp"%>
</body>
</html>
