<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>客户专属报价</title></head>
<body>
<h3>客户专属报价</h3>
<p>客户：${clientName}（${primarykey}）</p>
<p><a href="${pageContext.request.contextPath}/crm/clientPrice.do?act=productList&clientId=${primarykey}">产品报价</a>
 <a href="${pageContext.request.contextPath}/crm/clientPrice.do?act=toImport&clientId=${primarykey}">导入报价</a>
 <a href="${pageContext.request.contextPath}/crm/clientPrice.do?act=toExport&clientId=${primarykey}">复制报价给其他客户</a>
 <a href="${pageContext.request.contextPath}/excel?export=com.solravex.erp.excel.ClientQuotationExcel&clientId=${primarykey}">导出报价单</a></p>
</body>
</html>
