<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>员工档案</title></head>
<body>
<h3>员工档案</h3>
<p><a href="${pageContext.request.contextPath}/employee/employee.do?act=toExcel">导出Excel</a></p>
<p><a href="${pageContext.request.contextPath}/employee/employee.do?act=list">列表</a> <s:checkPower name="pagepower" act="add"><a href="${pageContext.request.contextPath}/employee/employee.do?act=add">新增</a></s:checkPower> <a href="${pageContext.request.contextPath}/employee/employee.do?act=find">查询</a></p>
<form action="${pageContext.request.contextPath}/swfUpload?moduleDir=employeeImport" method="post" enctype="multipart/form-data" onsubmit="this.action = '${pageContext.request.contextPath}/swfUpload?moduleDir=employeeImport&isClear=' + (this.isClear.checked ? '1' : '0');">
导入Excel：<input type="file" name="Filedata"/> <input type="checkbox" name="isClear" value="1"/>清空原有数据 <input type="submit" value="导入"/>
</form>
</body>
</html>
