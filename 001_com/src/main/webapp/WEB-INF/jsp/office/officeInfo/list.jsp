<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<% String u = request.getContextPath() + "/office/officeInfo.do"; %>
<html>
<head><title>办公用品信息</title></head>
<body>
<h3>办公用品信息</h3>
<p><a href="<%=u%>?act=main">main</a> | <a href="<%=u%>?act=list">list</a> | <s:checkPower name="pagepower" act="add"><a href="<%=u%>?act=add">add</a></s:checkPower></p>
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
<form action="<%=u%>" method="post"><input type="hidden" name="act" value="del">
<table border="1">
<tr><th></th><th>infoNumber</th><th>infoName</th><th>infoNorms</th><th>infoModel</th><th>infoPrice</th><th>infoUnitStr</th><th>infoStockNumber</th><th>typeName</th><th></th></tr>
<logic:present name="listdata"><logic:iterate id="row" name="listdata">
<tr><td><input type="checkbox" name="primarykey" value="<bean:write name="row" property="infoId" ignore="true"/>"></td><td><bean:write name="row" property="infoNumber" ignore="true"/></td><td><bean:write name="row" property="infoName" ignore="true"/></td><td><bean:write name="row" property="infoNorms" ignore="true"/></td><td><bean:write name="row" property="infoModel" ignore="true"/></td><td><bean:write name="row" property="infoPrice" ignore="true"/></td><td><bean:write name="row" property="infoUnitStr" ignore="true"/></td><td><bean:write name="row" property="infoStockNumber" ignore="true"/></td><td><bean:write name="row" property="typeName" ignore="true"/></td><td><a href="<%=u%>?act=view&primarykey=<bean:write name="row" property="infoId" ignore="true"/>">view</a> <s:checkPower name="pagepower" act="update"><a href="<%=u%>?act=update&primarykey=<bean:write name="row" property="infoId" ignore="true"/>">update</a></s:checkPower> <a href="#" onclick="pick('${row.infoId}', '${row.infoName}'); return false;">choose</a></td></tr>
</logic:iterate></logic:present>
</table>
<s:checkPower name="pagepower" act="del"><input type="submit" value="delete"></s:checkPower>
</form>
<%@ include file="/WEB-INF/jsp/common/pager.jsp"%>
</body>
</html>
