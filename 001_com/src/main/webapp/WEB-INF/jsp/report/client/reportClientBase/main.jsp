<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<html>
<head><title>客户报表</title></head>
<body>
<h3>客户报表</h3>
<ul>
<li><a href="${pageContext.request.contextPath}/report/client/reportClientDebt.do?act=main">客户欠款表</a></li>
<li><a href="${pageContext.request.contextPath}/report/client/reportClientTotal.do?act=main">客户订单汇总表</a></li>
<li><a href="${pageContext.request.contextPath}/report/client/reportFrameworkDetail.do?act=main">支架明细表</a></li>
<li><a href="${pageContext.request.contextPath}/report/client/reportPegDetail.do?act=main">桩钉明细表</a></li>
<li><a href="${pageContext.request.contextPath}/report/client/reportReceiveRecord.do?act=main">收款记录表</a></li>
<li><a href="${pageContext.request.contextPath}/report/client/reportToothDetail.do?act=main">客户牙数明细表</a></li>
</ul>
</body>
</html>
