<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>盘点单列表</title></head>
<body>
<h3>盘点单列表</h3>
<form action="${pageContext.request.contextPath}/mstock/mStockCheckBill.do" method="post"><input type="hidden" name="act" value="del"/>
<table border="1">
<tr><th></th><th>glideNo</th><th>storageName</th><th>checkTime</th><th>checkManStr</th><th>allPrice</th><th>flowState</th><th></th></tr>
<logic:present name="listdata">
<logic:iterate id="row" name="listdata" indexId="i">
<tr><td><input type="checkbox" name="primarykey" value="${row.billId}"/></td><td>${row.glideNo}</td><td>${row.storageName}</td><td>${row.checkTime}</td><td>${row.checkManStr}</td><td>${row.allPrice}</td><td>${row.flowState}</td><td><a href="${pageContext.request.contextPath}/mstock/mStockCheckBill.do?act=view&primarykey=${row.billId}">查看</a></td></tr>
</logic:iterate>
</logic:present>
</table>
<s:checkPower name="pagepower" act="del"><input type="submit" value="删除"/></s:checkPower> <a href="#" onclick="var f=this.parentNode, ids=''; for (var i = 0; i < f.elements.length; i++) if (f.elements[i].name == 'primarykey' && f.elements[i].checked) ids += (ids == '' ? '' : '-') + f.elements[i].value; location.href='${pageContext.request.contextPath}/excel?export=com.solravex.erp.excel.store.MStockCheckExcel&billIds=' + ids; return false;">导出盘点单</a></form>
<logic:present name="pageBean">第${pageBean.pageNum}/${pageBean.pageCount}页 共${pageBean.rowsCount}条 <a href="${pageContext.request.contextPath}/mstock/mStockCheckBill.do?act=list&pageNum=${pageBean.pageNum-1}">上一页</a> <a href="${pageContext.request.contextPath}/mstock/mStockCheckBill.do?act=list&pageNum=${pageBean.pageNum+1}">下一页</a></logic:present>
<a href="${pageContext.request.contextPath}/mstock/mStockCheckBill.do?act=add">新增</a> <a href="${pageContext.request.contextPath}/mstock/mStockCheckBill.do?act=find">查询</a>
</body>
</html>
