<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<html>
<head><title>经营统计表</title></head>
<body>
<h3>经营统计表</h3>
<p>开始日期: ${viewdata.startTime} 结束日期: ${viewdata.endTime}</p>
<table border="1">
<tr><th>年月</th><th>营业额合计</th><th>应收账款合计</th><th>实际已收合计</th><th>未收登记信息合计</th><th>退货金额合计</th><th>退货已退金额合计</th><th>进货合计</th><th>费用总计</th><th>工资总计</th><th>已发工资总计</th></tr>
<logic:present name="viewdata">
<logic:iterate id="r" name="viewdata" property="dataList">
<tr><td>${r.yearMonth}</td><td>${r.businessMoney}</td><td>${r.receivedMoney}</td><td>${r.realReceivedMoney}</td><td>${r.noReceivedMoney}</td><td>${r.returnMoney}</td><td>${r.payedReturnMoney}</td><td>${r.stockMoney}</td><td>${r.expenseMoney}</td><td>${r.salaryMoney}</td><td>${r.payedSalaryMoney}</td></tr>
</logic:iterate>
</logic:present>
</table>
<a href="${pageContext.request.contextPath}/report/business/reportBusinessStat.do?act=main">返回</a>
</body>
</html>
