<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<html>
<head><title>开支汇总表</title></head>
<body>
<h3>开支汇总表</h3>
<p>开始日期: ${viewdata.startTime} 结束日期: ${viewdata.endTime}</p>
<table border="1">
<tr><th>年月</th><th>开支项目合计</th><th>每月费用合计</th><th>开支项目</th></tr>
<logic:present name="viewdata">
<logic:iterate id="r" name="viewdata" property="dataList">
<tr><td>${r.yearMonth}</td><td>${r.dictAmount}</td><td>${r.subTotal}</td><td><logic:iterate id="e" name="r" property="dictMap">${e.key}: ${e.value}<br/></logic:iterate></td></tr>
</logic:iterate>
</logic:present>
</table>
<a href="${pageContext.request.contextPath}/report/business/reportExpenseTotal.do?act=main">返回</a>
</body>
</html>
