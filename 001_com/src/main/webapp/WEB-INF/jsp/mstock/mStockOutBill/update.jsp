<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>材料出库单修改</title></head>
<body>
<h3>材料出库单修改</h3>
<form action="${pageContext.request.contextPath}/mstock/mStockOutBill.do" method="post"><input type="hidden" name="act" value="postupdate"/><input type="hidden" name="primarykey" value="${updatedata.billId}"/><input type="hidden" name="billId" value="${updatedata.billId}"/>
<input type="hidden" name="inputMan" value="${updatedata.inputMan}"/>
<input type="hidden" name="inputTime" value="${updatedata.inputTime}"/>
<input type="hidden" name="glideNo" value="${updatedata.glideNo}"/>
drawMan <input type="text" name="drawMan" value="${updatedata.drawMan}"/><br/>
deptId <select name="deptId"><logic:present name="updatedata"><logic:iterate id="o" name="updatedata" property="deptList"><option value="${o.value}" ${o.value == updatedata.deptId ? 'selected' : ''}>${o.label}</option></logic:iterate></logic:present></select><br/>
purpose <input type="text" name="purpose" value="${updatedata.purpose}"/><br/>
storageId <select name="storageId"><logic:present name="updatedata"><logic:iterate id="o" name="updatedata" property="storage_datadict"><option value="${o.value}" ${o.value == updatedata.storageId ? 'selected' : ''}>${o.label}</option></logic:iterate></logic:present></select><br/>
transactor <input type="text" name="transactor" value="${updatedata.transactor}"/><br/>
outTime <input type="text" name="outTime" value="${updatedata.outTime}"/><br/>
<input type="submit" value="保存"/></form>
<h4>明细</h4>
<table border="1">
<tr><th>materielId</th><th>amount</th><th>materielName</th><th>glideNo</th><th>model</th><th>spec</th><th>units</th><th></th></tr>
<logic:present name="mStock_outBill_formList" scope="session">
<logic:iterate id="row" name="mStock_outBill_formList" scope="session" indexId="i">
<tr><td>${row.materielId}</td><td>${row.amount}</td><td>${row.materielName}</td><td>${row.glideNo}</td><td>${row.model}</td><td>${row.spec}</td><td>${row.units}</td><td><a href="${pageContext.request.contextPath}/mstock/mStockOutBill.do?act=detailView&primarykey=${i}">查看</a> <a href="${pageContext.request.contextPath}/mstock/mStockOutBill.do?act=detailUpdate&primarykey=${i}">修改</a> <a href="${pageContext.request.contextPath}/mstock/mStockOutBill.do?act=detailDel&primarykey=${i}">删除</a></td></tr>
</logic:iterate>
</logic:present>
</table>
<a href="${pageContext.request.contextPath}/mstock/mStockOutBill.do?act=detailAdd&storageId=${updatedata.storageId}">添加明细</a>
</body>
</html>
