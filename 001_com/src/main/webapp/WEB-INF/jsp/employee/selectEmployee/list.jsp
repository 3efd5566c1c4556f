<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>选择员工</title></head>
<body>
<h3>选择员工</h3>
<script type="text/javascript">
function pick(v, n) { if (window.opener) { var d = window.opener.document; if (d.getElementsByName('${param.valueInput}')[0]) d.getElementsByName('${param.valueInput}')[0].value = v; if (d.getElementsByName('${param.nameInput}')[0]) d.getElementsByName('${param.nameInput}')[0].value = n; window.close(); } }
</script>
<p><a href="${pageContext.request.contextPath}/employee/selectEmployee.do?act=list&nameInput=${param.nameInput}&valueInput=${param.valueInput}&type=${param.type}&filtOperationer=${param.filtOperationer}">列表</a> <a href="${pageContext.request.contextPath}/employee/selectEmployee.do?act=find&nameInput=${param.nameInput}&valueInput=${param.valueInput}&type=${param.type}&filtOperationer=${param.filtOperationer}">查询</a></p>
<table border="1">
<tr><th>员工号</th><th>员工</th><th>性别</th><th>部门</th><th>操作</th></tr>
<logic:present name="listdata"><logic:iterate id="row" name="listdata">
<tr><td><bean:write name="row" property="number"/></td><td><bean:write name="row" property="employeeName"/></td><td><bean:write name="row" property="sexStr"/></td><td><bean:write name="row" property="deptName"/></td><td><a href="#" onclick="pick('${empty row.userId ? row.employeeId : row.userId}','${row.employeeName}');return false;">选择</a></td></tr>
</logic:iterate></logic:present>
</table>
<p><a href="${pageContext.request.contextPath}/employee/selectEmployee.do?act=list&pageNum=${param.pageNum > 1 ? param.pageNum - 1 : 1}&nameInput=${param.nameInput}&valueInput=${param.valueInput}&type=${param.type}&filtOperationer=${param.filtOperationer}">上一页</a> <a href="${pageContext.request.contextPath}/employee/selectEmployee.do?act=list&pageNum=${empty param.pageNum ? 2 : param.pageNum + 1}&nameInput=${param.nameInput}&valueInput=${param.valueInput}&type=${param.type}&filtOperationer=${param.filtOperationer}">下一页</a></p>
</body>
</html>
