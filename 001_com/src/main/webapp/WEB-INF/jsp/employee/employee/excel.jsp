<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>员工档案</title></head>
<body>
<h3>员工档案</h3>
<form action="${pageContext.request.contextPath}/excel" method="get" onsubmit="for (var i = 0; i < this.elements.length; i++) if (this.elements[i].value == '') this.elements[i].disabled = true;">
<input type="hidden" name="export" value="com.solravex.erp.excel.EmployeeBaseInfoExcel"/>
<table>
<tr><td>入职时间从</td><td><input type="text" name="joinTime_start"/> 到 <input type="text" name="joinTime_end"/></td></tr>
<tr><td>部门</td><td><select name="deptId"><logic:present name="finddata"><logic:iterate id="o" name="finddata" property="deptList"><option value="${o.value}">${o.label}</option></logic:iterate></logic:present></select></td></tr>
<tr><td>性别</td><td><select name="sex"><logic:present name="finddata"><logic:iterate id="o" name="finddata" property="sex_datadict"><option value="${o.value}">${o.label}</option></logic:iterate></logic:present></select></td></tr>
<tr><td>职称</td><td><select name="techTitle"><logic:present name="finddata"><logic:iterate id="o" name="finddata" property="techTitle_datadict"><option value="${o.value}">${o.label}</option></logic:iterate></logic:present></select></td></tr>
</table>
<input type="submit" value="导出Excel"/>
</form>
</body>
</html>
