<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<% String u = request.getContextPath() + "/office/officeExport.do"; %>
<html>
<head><title>办公用品领用</title></head>
<body>
<h3>办公用品领用</h3>
<p><a href="<%=u%>?act=main">main</a> | <a href="<%=u%>?act=list">list</a> | <s:checkPower name="pagepower" act="add"><a href="<%=u%>?act=add">add</a></s:checkPower></p>
<form action="<%=u%>" method="post" onsubmit="return collect(this)"><input type="hidden" name="act" value="postadd">
<table>
<tr><td>exportTime</td><td><input type="text" name="exportTime" value="<bean:write name="adddata" property="exportTime" ignore="true"/>"></td></tr>
<tr><td>deptId</td><td><select name="deptId"><option value=""></option><logic:present name="adddata"><logic:iterate id="o" name="adddata" property="deptList"><option value="${o.value}"${o.value == adddata.deptId ? ' selected' : ''}>${o.label}</option></logic:iterate></logic:present></select></td></tr>
<tr><td>employeeId</td><td><input type="text" name="employeeId" value="<bean:write name="adddata" property="employeeId" ignore="true"/>"></td></tr>
<tr><td>remark</td><td><input type="text" name="remark" value="<bean:write name="adddata" property="remark" ignore="true"/>"></td></tr>
</table>
<iframe name="details" src="<%=u%>?act=detailList" width="100%" height="240"></iframe>
<input type="submit" value="save"></form>
<script type="text/javascript">
function collect(f) {
  var d = window.frames['details'].document.getElementsByName('detailList');
  for (var i = 0; i < d.length; i++) {
    var h = document.createElement('input'); h.type = 'hidden'; h.name = 'detailList'; h.value = d[i].value; f.appendChild(h);
  }
  return true;
}
</script>
</body>
</html>
