<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<% String ni = request.getParameter("nameInput")==null?"":request.getParameter("nameInput");
   String vi = request.getParameter("valueInput")==null?"":request.getParameter("valueInput");
   String keep = "&nameInput=" + java.net.URLEncoder.encode(ni, "GBK") + "&valueInput=" + java.net.URLEncoder.encode(vi, "GBK"); %>
<%  String u = request.getContextPath() + "/base/selectMateriel.do"; %>
<html>
<head><title>选择物料</title></head>
<body>
<h3>选择物料</h3>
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
<form action="<%=u%>" method="post"><input type="hidden" name="act" value="del">
<table border="1">
<tr><th></th><th>materielName</th><th>glideNo</th><th>spec</th><th>model</th><th>unitStr</th><th></th></tr>
<logic:present name="listdata"><logic:iterate id="row" name="listdata">
<tr><td><input type="checkbox" name="primarykey" value="<bean:write name="row" property="materielId" ignore="true"/>"></td><td><bean:write name="row" property="materielName" ignore="true"/></td><td><bean:write name="row" property="glideNo" ignore="true"/></td><td><bean:write name="row" property="spec" ignore="true"/></td><td><bean:write name="row" property="model" ignore="true"/></td><td><bean:write name="row" property="unitStr" ignore="true"/></td><td><a href="#" onclick="pick('<bean:write name="row" property="materielId" ignore="true"/>', '<bean:write name="row" property="materielName" ignore="true"/>'); return false;">choose</a></td></tr>
</logic:iterate></logic:present>
</table>
</form>
<logic:present name="pageBean">
<p>${pageBean.pageNum} / ${pageBean.pageCount}
<logic:equal name="pageBean" property="previous" value="true"><a href="<%=u%>?act=list<%=keep%>&pageNum=${pageBean.pageNum - 1}">&lt;</a></logic:equal>
<logic:equal name="pageBean" property="next" value="true"><a href="<%=u%>?act=list<%=keep%>&pageNum=${pageBean.pageNum + 1}">&gt;</a></logic:equal></p>
</logic:present>
</body>
</html>
