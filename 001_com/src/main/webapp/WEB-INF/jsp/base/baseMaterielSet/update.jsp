<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<% String u = request.getContextPath() + "/base/baseMaterielSet.do"; %>
<html>
<head><title>物料期初</title></head>
<body>
<h3>物料期初</h3>
<script type="text/javascript">
function collect(f) {
  var ids = f.elements['ids'];
  if (!ids) return true;
  if (!ids.length) ids = [ids];
  for (var i = 0; i < ids.length; i++) {
    var id = ids[i].value;
    var h = document.createElement('input');
    h.type = 'hidden'; h.name = 'materielSelect';
    h.value = id + '#' + f.elements['amount_' + id].value + '#' + f.elements['price_' + id].value;
    f.appendChild(h);
  }
  return true;
}
</script>
<form action="<%=u%>" method="post" onsubmit="return collect(this);"><input type="hidden" name="act" value="postupdate">
<table border="1">
<tr><th>glideNo</th><th>materielName</th><th>spec</th><th>model</th><th>unit</th><th>amount</th><th>price</th><th>total</th></tr>
<logic:present name="updatedata"><logic:iterate id="row" name="updatedata" property="listform">
<tr><td><bean:write name="row" property="glideNo" ignore="true"/></td><td><bean:write name="row" property="materielName" ignore="true"/></td>
<td><bean:write name="row" property="spec" ignore="true"/></td><td><bean:write name="row" property="model" ignore="true"/></td>
<td><bean:write name="row" property="unit" ignore="true"/></td><td><input type="text" name="amount_<bean:write name="row" property="materielId"/>" value="<bean:write name="row" property="amount" ignore="true"/>"></td>
<td><input type="text" name="price_<bean:write name="row" property="materielId"/>" value="<bean:write name="row" property="price" ignore="true"/>"></td>
<td><bean:write name="row" property="total" ignore="true"/><input type="hidden" name="ids" value="<bean:write name="row" property="materielId"/>"></td></tr>
</logic:iterate></logic:present>
</table>
<input type="submit" value="save"></form>
<p><a href="<%=u%>?act=main">main</a></p>
</body>
</html>
