<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>库存同步</title></head>
<body>
<h3>库存同步</h3>
<logic:present name="startSyn"><p>同步完成</p></logic:present>
<a href="${pageContext.request.contextPath}/mstock/mStockStockInfo.do?act=warnMain">返回</a>
</body>
</html>
