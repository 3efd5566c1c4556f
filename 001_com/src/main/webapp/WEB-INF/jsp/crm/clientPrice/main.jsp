<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>客户专属报价</title></head>
<body>
<h3>客户专属报价</h3>
<p><a href="${pageContext.request.contextPath}/crm/clientPrice.do?act=tree">客户地区树</a> <a href="${pageContext.request.contextPath}/crm/clientPrice.do?act=clientTree">有专属报价的客户</a></p>
<p><a href="${pageContext.request.contextPath}/crm/clientPrice.do?act=list">列表</a> <a href="${pageContext.request.contextPath}/crm/clientPrice.do?act=find">查询</a></p>
</body>
</html>
