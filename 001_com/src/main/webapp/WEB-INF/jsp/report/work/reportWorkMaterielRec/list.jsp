<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<html>
<head><title>物料领用明细表</title></head>
<body>
<h3>物料领用明细表</h3>
<p>开始日期: ${viewdata.startTime} 结束日期: ${viewdata.endTime} userName: ${viewdata.userName} materielName: ${viewdata.materielName}</p>
<table border="1">
<tr><th>编号</th><th>物料</th><th>规格</th><th>型号</th><th>仓库</th><th>日期</th><th>领料人</th><th>数量</th><th>单号</th><th>单价</th><th>工作单位</th></tr>
<logic:present name="viewdata">
<logic:iterate id="r" name="viewdata" property="dataList">
<tr><td>${r.glideNo}</td><td>${r.materielName}</td><td>${r.spec}</td><td>${r.model}</td><td>${r.storageName}</td><td>${r.datetime}</td><td>${r.stockMan}</td><td>${r.count}</td><td>${r.billGlideNo}</td><td>${r.unitPrice}</td><td>${r.workUnit}</td></tr>
</logic:iterate>
</logic:present>
</table>
<a href="${pageContext.request.contextPath}/report/work/reportWorkMaterielRec.do?act=main">返回</a>
</body>
</html>
