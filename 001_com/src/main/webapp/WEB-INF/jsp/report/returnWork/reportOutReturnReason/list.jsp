<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<html>
<head><title>外返原因表</title></head>
<body>
<h3>外返原因表</h3>
<p>起始月: ${viewdata.startMonth} 终止月: ${viewdata.endMonth}</p>
<table border="1">
<tr><th>原因</th><th>数量</th><th>固定数量</th><th>活动数量</th><th>原因代码</th></tr>
<logic:present name="viewdata">
<logic:iterate id="r" name="viewdata" property="dataList">
<tr><td>${r.acceptTime}</td><td>${r.amount}</td><td>${r.fixedAmount}</td><td>${r.activeAmount}</td><td>${r.reasonType}</td></tr>
</logic:iterate>
</logic:present>
</table>
<a href="${pageContext.request.contextPath}/report/returnWork/reportOutReturnReason.do?act=main">返回</a>
</body>
</html>
