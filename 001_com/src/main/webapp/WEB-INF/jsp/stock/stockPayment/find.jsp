<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>采购付款查询</title></head>
<body>
<h3>采购付款查询</h3>
<form action="${pageContext.request.contextPath}/stock/stockPayment.do" method="get" onsubmit="for (var i = 0; i < this.elements.length; i++) if (this.elements[i].value == '') this.elements[i].disabled = true;"><input type="hidden" name="act" value="postfind"/>
applyGlideNo <input type="text" name="applyGlideNo"/><br/>
billName <input type="text" name="billName"/><br/>
providerId <input type="text" name="providerId"/><br/>
<input type="submit" value="查询"/></form>
</body>
</html>
