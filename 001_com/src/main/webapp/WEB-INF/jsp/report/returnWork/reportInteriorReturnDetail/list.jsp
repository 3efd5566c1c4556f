<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<html>
<head><title>内返明细表</title></head>
<body>
<h3>内返明细表</h3>
<p>开始日期: ${viewdata.startTime} 结束日期: ${viewdata.endTime}</p>
<table border="1">
<tr><th>序号</th><th>返工日期</th><th>员工</th><th>部门</th><th>编号</th><th>产品</th><th>数量</th><th>返工原因</th><th>任务编号</th></tr>
<logic:present name="viewdata">
<logic:iterate id="r" name="viewdata" property="dataList">
<tr><td>${r.rowNo}</td><td>${r.returnTime}</td><td>${r.employeeName}</td><td>${r.deptName}</td><td>${r.glideNo}</td><td>${r.productName}</td><td>${r.amount}</td><td>${r.returnReason}</td><td>${r.taskId}</td></tr>
</logic:iterate>
</logic:present>
</table>
<a href="${pageContext.request.contextPath}/report/returnWork/reportInteriorReturnDetail.do?act=main">返回</a>
</body>
</html>
