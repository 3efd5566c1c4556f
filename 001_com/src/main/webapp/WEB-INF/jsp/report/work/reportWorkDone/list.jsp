<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<html>
<head><title>完工统计表</title></head>
<body>
<h3>完工统计表</h3>
<table border="1">
<tr><th>用户</th><th>编号</th><th>各工序数量</th></tr>
<logic:present name="listdata">
<logic:iterate id="r" name="listdata">
<tr><td>${r.userName}</td><td>${r.number}</td><td><logic:iterate id="e" name="r" property="processMap">${e.key}: ${e.value}<br/></logic:iterate></td></tr>
</logic:iterate>
</logic:present>
</table>
<a href="${pageContext.request.contextPath}/report/work/reportWorkDone.do?act=main">返回</a>
</body>
</html>
