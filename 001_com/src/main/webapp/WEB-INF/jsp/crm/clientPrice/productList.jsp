<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>客户专属报价</title></head>
<body>
<h3>客户专属报价</h3>
<table border="1"><tr><th>产品</th><th>专属价</th><th>返工价</th><th>代理价</th><th>操作</th></tr>
<logic:present name="listdata"><logic:iterate id="row" name="listdata">
<tr><td><bean:write name="row" property="productName"/></td><td><bean:write name="row" property="clientPrice"/></td><td><bean:write name="row" property="returnPrice"/></td><td><bean:write name="row" property="agentPrice"/></td>
<td><a href="${pageContext.request.contextPath}/crm/clientPrice.do?act=toSetPrice&clientId=${clientId}&productId=${row.productId}">设置报价</a> <a href="${pageContext.request.contextPath}/crm/clientPrice.do?act=usePrice&clientId=${clientId}&productId=${row.productId}">启用到其他客户</a></td></tr>
</logic:iterate></logic:present></table>
</body>
</html>
