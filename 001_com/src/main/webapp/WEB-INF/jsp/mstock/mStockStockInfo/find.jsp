<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>库存信息查询</title></head>
<body>
<h3>库存信息查询</h3>
<form action="${pageContext.request.contextPath}/mstock/mStockStockInfo.do" method="get" onsubmit="for (var i = 0; i < this.elements.length; i++) if (this.elements[i].value == '') this.elements[i].disabled = true;"><input type="hidden" name="act" value="postfind"/>
仓库 <select name="storageId"><logic:present name="storageList"><logic:iterate id="o" name="storageList"><option value="${o.value}">${o.label}</option></logic:iterate></logic:present></select><br/>
materielName <input type="text" name="materielName"/><br/>
glideNo <input type="text" name="glideNo"/><br/>
<input type="submit" value="查询"/></form>
</body>
</html>
