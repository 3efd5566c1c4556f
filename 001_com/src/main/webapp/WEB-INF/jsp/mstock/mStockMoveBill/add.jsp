<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>移库单新增</title></head>
<body>
<h3>移库单新增</h3>
<form action="${pageContext.request.contextPath}/mstock/mStockMoveBill.do" method="post"><input type="hidden" name="act" value="postadd"/>
<input type="hidden" name="inputMan" value="${adddata.inputMan}"/>
<input type="hidden" name="inputTime" value="${adddata.inputTime}"/>
<input type="hidden" name="glideNo" value="${adddata.glideNo}"/>
outStorageId <select name="outStorageId"><logic:present name="adddata"><logic:iterate id="o" name="adddata" property="storage_datadict"><option value="${o.value}" ${o.value == adddata.outStorageId ? 'selected' : ''}>${o.label}</option></logic:iterate></logic:present></select><br/>
inStorageId <select name="inStorageId"><logic:present name="adddata"><logic:iterate id="o" name="adddata" property="storage_datadict"><option value="${o.value}" ${o.value == adddata.inStorageId ? 'selected' : ''}>${o.label}</option></logic:iterate></logic:present></select><br/>
transactor <input type="text" name="transactor" value="${adddata.transactor}"/><br/>
applyMan <input type="text" name="applyMan" value="${adddata.applyMan}"/><br/>
reason <select name="reason"><logic:present name="adddata"><logic:iterate id="o" name="adddata" property="reason_datadict"><option value="${o.value}" ${o.value == adddata.reason ? 'selected' : ''}>${o.label}</option></logic:iterate></logic:present></select><br/>
trafficType <select name="trafficType"><logic:present name="adddata"><logic:iterate id="o" name="adddata" property="trafficType_datadict"><option value="${o.value}" ${o.value == adddata.trafficType ? 'selected' : ''}>${o.label}</option></logic:iterate></logic:present></select><br/>
moveTime <input type="text" name="moveTime" value="${adddata.moveTime}"/><br/>
<input type="submit" value="保存"/></form>
<h4>明细</h4>
<table border="1">
<tr><th>materielId</th><th>amount</th><th>materielName</th><th>unit</th><th></th></tr>
<logic:present name="mStock_moveBill_formList" scope="session">
<logic:iterate id="row" name="mStock_moveBill_formList" scope="session" indexId="i">
<tr><td>${row.materielId}</td><td>${row.amount}</td><td>${row.materielName}</td><td>${row.unit}</td><td><a href="${pageContext.request.contextPath}/mstock/mStockMoveBill.do?act=detailView&primarykey=${i}">查看</a> <a href="${pageContext.request.contextPath}/mstock/mStockMoveBill.do?act=detailUpdate&primarykey=${i}">修改</a> <a href="${pageContext.request.contextPath}/mstock/mStockMoveBill.do?act=detailDel&primarykey=${i}">删除</a></td></tr>
</logic:iterate>
</logic:present>
</table>
<a href="${pageContext.request.contextPath}/mstock/mStockMoveBill.do?act=detailAdd&storageId=${adddata.outStorageId}">添加明细</a>
</body>
</html>
