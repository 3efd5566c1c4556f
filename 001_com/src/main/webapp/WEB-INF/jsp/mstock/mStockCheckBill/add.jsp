<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>盘点单新增</title></head>
<body>
<h3>盘点单新增</h3>
<form action="${pageContext.request.contextPath}/mstock/mStockCheckBill.do" method="post"><input type="hidden" name="act" value="postadd"/>
<input type="hidden" name="inputMan" value="${adddata.inputMan}"/>
<input type="hidden" name="inputTime" value="${adddata.inputTime}"/>
<input type="hidden" name="glideNo" value="${adddata.glideNo}"/>
storageId <select name="storageId"><logic:present name="adddata"><logic:iterate id="o" name="adddata" property="storage_datadict"><option value="${o.value}" ${o.value == adddata.storageId ? 'selected' : ''}>${o.label}</option></logic:iterate></logic:present></select><br/>
checkMan <input type="text" name="checkMan" value="${adddata.checkMan}"/><br/>
checkTime <input type="text" name="checkTime" value="${adddata.checkTime}"/><br/>
<input type="submit" value="保存"/></form>
<h4>明细</h4>
<table border="1">
<tr><th>materielId</th><th>materielName</th><th>units</th><th>checkAmount</th><th>checkUnitPrice</th><th>resultAmount</th><th>resultPrice</th><th>storageAmount</th><th></th></tr>
<logic:present name="mStock_checkBill_formList" scope="session">
<logic:iterate id="row" name="mStock_checkBill_formList" scope="session" indexId="i">
<tr><td>${row.materielId}</td><td>${row.materielName}</td><td>${row.units}</td><td>${row.checkAmount}</td><td>${row.checkUnitPrice}</td><td>${row.resultAmount}</td><td>${row.resultPrice}</td><td>${row.storageAmount}</td><td><a href="${pageContext.request.contextPath}/mstock/mStockCheckBill.do?act=detailView&primarykey=${i}">查看</a> <a href="${pageContext.request.contextPath}/mstock/mStockCheckBill.do?act=detailUpdate&primarykey=${i}">修改</a> <a href="${pageContext.request.contextPath}/mstock/mStockCheckBill.do?act=detailDel&primarykey=${i}">删除</a></td></tr>
</logic:iterate>
</logic:present>
</table>
<a href="${pageContext.request.contextPath}/mstock/mStockCheckBill.do?act=detailAdd&storageId=${adddata.storageId}">添加明细</a>
</body>
</html>
