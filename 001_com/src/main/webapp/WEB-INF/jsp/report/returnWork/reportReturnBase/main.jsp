<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<html>
<head><title>返工报表</title></head>
<body>
<h3>返工报表</h3>
<ul>
<li><a href="${pageContext.request.contextPath}/report/returnWork/reportInteriorReturnDetail.do?act=main">内返明细表</a></li>
<li><a href="${pageContext.request.contextPath}/report/returnWork/reportInteriorReturnReason.do?act=main">内返原因表</a></li>
<li><a href="${pageContext.request.contextPath}/report/returnWork/reportInteriorReturnTotal.do?act=main">内返汇总表</a></li>
<li><a href="${pageContext.request.contextPath}/report/returnWork/reportOutReturnClientTotal.do?act=main">外返客户汇总表</a></li>
<li><a href="${pageContext.request.contextPath}/report/returnWork/reportOutReturnDetail.do?act=main">外返明细表</a></li>
<li><a href="${pageContext.request.contextPath}/report/returnWork/reportOutReturnReason.do?act=main">外返原因表</a></li>
<li><a href="${pageContext.request.contextPath}/report/returnWork/reportOutReturnResponsible.do?act=main">外返责任表</a></li>
<li><a href="${pageContext.request.contextPath}/report/returnWork/reportOutReturnTotal.do?act=main">外返汇总表</a></li>
</ul>
</body>
</html>
