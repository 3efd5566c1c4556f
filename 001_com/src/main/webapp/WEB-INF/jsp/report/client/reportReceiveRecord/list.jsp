<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<html>
<head><title>收款记录表</title></head>
<body>
<h3>收款记录表</h3>
<p>期间: ${viewdata.startTime}</p>
<table border="1">
<tr><th>收款人</th><th>收款日期</th><th>收款金额</th><th>客户</th><th>年月</th><th>未收</th><th>实收</th><th>操作人</th></tr>
<logic:present name="viewdata">
<logic:iterate id="r" name="viewdata" property="dataList">
<tr><td>${r.receiveManStr}</td><td>${r.receiveTime}</td><td>${r.receiveMoney}</td><td>${r.clientName}</td><td>${r.yearMonth}</td><td>${r.noReceivedMoney}</td><td>${r.realReceivedMoney}</td><td>${r.operatorName}</td></tr>
</logic:iterate>
</logic:present>
</table>
<a href="${pageContext.request.contextPath}/report/client/reportReceiveRecord.do?act=main">返回</a>
</body>
</html>
