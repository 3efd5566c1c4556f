<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<html>
<head><title>桩钉明细表</title></head>
<body>
<h3>桩钉明细表</h3>
<table border="1">
<tr><th>编号</th><th>产品</th><th>数量</th></tr>
<logic:present name="listdata">
<logic:iterate id="r" name="listdata">
<tr><td>${r.glideNo}</td><td>${r.productName}</td><td>${r.amount}</td></tr>
</logic:iterate>
</logic:present>
</table>
<a href="${pageContext.request.contextPath}/report/client/reportPegDetail.do?act=main">返回</a>
</body>
</html>
