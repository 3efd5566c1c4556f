<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>采购收货明细修改</title></head>
<body>
<h3>采购收货明细修改</h3>
<form action="${pageContext.request.contextPath}/stock/stockInceptGoods.do" method="post"><input type="hidden" name="act" value="detailPostUpdate"/><input type="hidden" name="primarykey" value="${updatedata.listId}"/>
listId <input type="text" name="listId" value="${updatedata.listId}"/><br/>
<input type="submit" value="保存"/></form>
</body>
</html>
