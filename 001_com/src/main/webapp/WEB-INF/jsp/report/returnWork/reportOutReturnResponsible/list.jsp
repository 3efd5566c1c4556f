<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<html>
<head><title>外返责任表</title></head>
<body>
<h3>外返责任表</h3>
<p>起始月: ${viewdata.startMonth} 终止月: ${viewdata.endMonth}</p>
<table border="1">
<tr><th>年月</th><th>数量</th><logic:iterate id="h" name="viewdata" property="productSubjectList"><th>${h}</th></logic:iterate></tr>
<logic:present name="viewdata">
<logic:iterate id="r" name="viewdata" property="dataList">
<tr><td>${r.yearMonth}</td><td>${r.amount}</td><logic:iterate id="d" name="r" property="dynList"><td><logic:iterate id="e" name="d">${e.value} </logic:iterate></td></logic:iterate></tr>
</logic:iterate>
</logic:present>
</table>
<a href="${pageContext.request.contextPath}/report/returnWork/reportOutReturnResponsible.do?act=main">返回</a>
</body>
</html>
