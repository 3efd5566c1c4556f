<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<html>
<head><title>经营统计表</title></head>
<body>
<h3>经营统计表</h3>
<img src="${pageContext.request.contextPath}/servlet/DisplayChart?filename=${fileName}" width="900" height="550" border="0"/><br/>
<a href="javascript:history.back()">返回</a>
</body>
</html>
