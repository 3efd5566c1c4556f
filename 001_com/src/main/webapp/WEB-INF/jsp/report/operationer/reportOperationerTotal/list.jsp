<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<html>
<head><title>业务员汇总表</title></head>
<body>
<h3>业务员汇总表</h3>
<p>开始日期: ${viewdata.startTime} 结束日期: ${viewdata.endTime}</p>
<table border="1">
<tr><th>编号</th><th>员工</th><th>数量</th><th>金额</th><th>实收金额</th><th>提成</th><th>固定数量</th><th>活动数量</th><th>业务员编号</th><logic:iterate id="h" name="viewdata" property="productSubjectList"><th>${h}</th></logic:iterate></tr>
<logic:present name="viewdata">
<logic:iterate id="r" name="viewdata" property="dataList">
<tr><td>${r.number}</td><td>${r.employeeName}</td><td>${r.amount}</td><td>${r.subTotal}</td><td>${r.subFactTotal}</td><td>${r.commission}</td><td>${r.fixedAmount}</td><td>${r.activeAmount}</td><td>${r.operationerId}</td><logic:iterate id="d" name="r" property="dynList"><td>${d}</td></logic:iterate></tr>
</logic:iterate>
</logic:present>
</table>
<a href="${pageContext.request.contextPath}/report/operationer/reportOperationerTotal.do?act=main">返回</a>
</body>
</html>
