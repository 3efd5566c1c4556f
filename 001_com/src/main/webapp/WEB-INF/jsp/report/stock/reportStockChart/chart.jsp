<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<html>
<head><title>库存图表</title></head>
<body>
<h3>库存图表</h3>
<img src="${pageContext.request.contextPath}/servlet/DisplayChart?filename=${fileName}" width="800" height="450" border="0"/><br/>
<a href="javascript:history.back()">返回</a>
</body>
</html>
