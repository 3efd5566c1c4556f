<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>盘点单修改</title></head>
<body>
<h3>盘点单修改</h3>
<form action="${pageContext.request.contextPath}/mstock/mStockCheckBill.do" method="post"><input type="hidden" name="act" value="postupdate"/><input type="hidden" name="primarykey" value="${updatedata.billId}"/><input type="hidden" name="billId" value="${updatedata.billId}"/>
<input type="hidden" name="inputMan" value="${updatedata.inputMan}"/>
<input type="hidden" name="inputTime" value="${updatedata.inputTime}"/>
<input type="hidden" name="glideNo" value="${updatedata.glideNo}"/>
storageId <select name="storageId"><logic:present name="updatedata"><logic:iterate id="o" name="updatedata" property="storage_datadict"><option value="${o.value}" ${o.value == updatedata.storageId ? 'selected' : ''}>${o.label}</option></logic:iterate></logic:present></select><br/>
checkMan <input type="hidden" name="checkMan" value="${updatedata.checkMan}"/><input type="text" name="checkManStr" readonly="readonly" value="${updatedata.checkManStr}"/> <a href="#" onclick="window.open('${pageContext.request.contextPath}/employee/selectEmployee.do?act=list&type=user&nameInput=checkManStr&valueInput=checkMan');return false;">选择</a><br/>
checkTime <input type="text" name="checkTime" value="${updatedata.checkTime}"/><br/>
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
<a href="${pageContext.request.contextPath}/mstock/mStockCheckBill.do?act=detailAdd&storageId=${updatedata.storageId}">添加明细</a>
</body>
</html>
