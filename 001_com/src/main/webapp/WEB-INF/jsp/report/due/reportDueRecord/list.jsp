<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<html>
<head><title>应付记录表</title></head>
<body>
<h3>应付记录表</h3>
<p>年月: ${viewdata.yearMonth} 开始日期: ${viewdata.startTime} 结束日期: ${viewdata.endTime} providerName: ${viewdata.providerName}</p>
<table border="1">
<tr><th>编号</th><th>单据类型</th><th>供应商</th><th>应付</th><th>已付</th><th>实付</th><th>未付</th><th>付款状态</th><th>负责人</th><th>单据日期</th></tr>
<logic:present name="viewdata">
<logic:iterate id="r" name="viewdata" property="recordList">
<tr><td>${r.glideNo}</td><td>${r.billTypeStr}</td><td>${r.providerName}</td><td>${r.allPay}</td><td>${r.payedMoney}</td><td>${r.realPayedMoney}</td><td>${r.notPayedMoney}</td><td>${r.payStateStr}</td><td>${r.responsiblerName}</td><td>${r.billTime}</td></tr>
</logic:iterate>
</logic:present>
</table>
<a href="${pageContext.request.contextPath}/report/due/reportDueRecord.do?act=main">返回</a>
</body>
</html>
