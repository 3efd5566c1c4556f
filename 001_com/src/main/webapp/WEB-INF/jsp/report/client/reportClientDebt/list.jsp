<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<html>
<head><title>客户欠款表</title></head>
<body>
<h3>客户欠款表</h3>
<p>开始日期: ${viewdata.startTime} 结束日期: ${viewdata.endTime} userName: ${viewdata.userName}</p>
<table border="1">
<tr><th>客户</th><th>年</th><th>月</th><th>应收</th><th>已收</th><th>实收</th><th>未收</th><th>状态</th><th>当前明细记录id</th><th>操作人</th></tr>
<logic:present name="viewdata">
<logic:iterate id="r" name="viewdata" property="dataList">
<tr><td>${r.clientName}</td><td>${r.receiveYear}</td><td>${r.receiveMonth}</td><td>${r.allMoney}</td><td>${r.receivedMoney}</td><td>${r.realReceivedMoney}</td><td>${r.noReceivedMoney}</td><td>${r.receiveStateStr}</td><td>${r.monthInfoId}</td><td>${r.operationer}</td></tr>
</logic:iterate>
</logic:present>
</table>
<a href="${pageContext.request.contextPath}/report/client/reportClientDebt.do?act=main">返回</a>
</body>
</html>
