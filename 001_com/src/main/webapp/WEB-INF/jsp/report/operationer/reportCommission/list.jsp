<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<html>
<head><title>提成报表</title></head>
<body>
<h3>提成报表</h3>
<p>开始日期: ${viewdata.startTime} 结束日期: ${viewdata.endTime} operationerName: ${viewdata.operationerName}</p>
<table border="1">
<tr><th>编号</th><th>客户</th><th>数量</th><th>金额</th><th>实收金额</th><th>牙数</th><th>差额</th><th>提成</th><th>提成比例</th><th>固定数量</th><th>活动数量</th><logic:iterate id="h" name="viewdata" property="productSubjectList"><th>${h}</th></logic:iterate></tr>
<logic:present name="viewdata">
<logic:iterate id="r" name="viewdata" property="dataList">
<tr><td>${r.glideNo}</td><td>${r.clientName}</td><td>${r.amount}</td><td>${r.subTotal}</td><td>${r.subFactTotal}</td><td>${r.toothCount}</td><td>${r.returnPrice}</td><td>${r.commission}</td><td>${r.commProrate}</td><td>${r.fixedAmount}</td><td>${r.activeAmount}</td><logic:iterate id="d" name="r" property="dynList"><td>${d}</td></logic:iterate></tr>
</logic:iterate>
</logic:present>
</table>
<a href="${pageContext.request.contextPath}/report/operationer/reportCommission.do?act=main">返回</a>
</body>
</html>
