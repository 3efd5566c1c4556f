<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<html>
<head><title>物料领用表</title></head>
<body>
<h3>物料领用表</h3>
<p>月份: ${viewdata.startMonth}</p>
<table border="1">
<tr><th>物料</th><th>期初数量</th><th>期初金额</th><th>入库数量</th><th>入库金额</th><th>出库数量</th><th>出库金额</th><th>结存数量</th><th>结存金额</th><th>年月</th><th>单位</th><logic:iterate id="h" name="viewdata" property="deptSubjectList"><th>${h}</th></logic:iterate></tr>
<logic:present name="viewdata">
<logic:iterate id="r" name="viewdata" property="dataList">
<tr><td>${r.materielName}</td><td>${r.beginAmount}</td><td>${r.beginPrice}</td><td>${r.inAmount}</td><td>${r.inPrice}</td><td>${r.outAmount}</td><td>${r.outPrice}</td><td>${r.stockAmount}</td><td>${r.stockPrice}</td><td>${r.yearMonth}</td><td>${r.unit}</td><logic:iterate id="d" name="r" property="dynList"><td>${d}</td></logic:iterate></tr>
</logic:iterate>
</logic:present>
</table>
<a href="${pageContext.request.contextPath}/report/stock/reportUseMateriel.do?act=main">返回</a>
</body>
</html>
