<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<html>
<head><title>内返汇总表</title></head>
<body>
<h3>内返汇总表</h3>
<p>起始月: ${viewdata.startMonth}</p>
<table border="1">
<tr><th>年月</th><th>序号</th><th>员工编号</th><th>员工</th><th>部门</th><th>数量</th><logic:iterate id="h" name="viewdata" property="productSubjectList"><th>${h}</th></logic:iterate></tr>
<logic:present name="viewdata">
<logic:iterate id="r" name="viewdata" property="dataList">
<tr><td>${r.yearMonth}</td><td>${r.rowNo}</td><td>${r.employeeId}</td><td>${r.employeeName}</td><td>${r.deptName}</td><td>${r.amount}</td><logic:iterate id="d" name="r" property="dynList"><td>${d}</td></logic:iterate></tr>
</logic:iterate>
</logic:present>
</table>
<a href="${pageContext.request.contextPath}/report/returnWork/reportInteriorReturnTotal.do?act=main">返回</a>
</body>
</html>
