<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<html>
<head><title>外返明细表</title></head>
<body>
<h3>外返明细表</h3>
<p>开始日期: ${viewdata.startTime} 结束日期: ${viewdata.endTime} 地区: ${viewdata.area} 客户: ${viewdata.clientName}</p>
<table border="1">
<tr><th>单据编号</th><th>编号</th><th>客户</th><th>受理日期</th><th>产品</th><th>数量</th><th>返工类型</th><th>原因</th></tr>
<logic:present name="viewdata">
<logic:iterate id="r" name="viewdata" property="dataList">
<tr><td>${r.returnId}</td><td>${r.glideNo}</td><td>${r.clientName}</td><td>${r.acceptTime}</td><td>${r.productName}</td><td>${r.amount}</td><td>${r.returnType}</td><td>${r.reason}</td></tr>
</logic:iterate>
</logic:present>
</table>
<a href="${pageContext.request.contextPath}/report/returnWork/reportOutReturnDetail.do?act=main">返回</a>
</body>
</html>
