<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<html>
<head><title>办公用品出入库表</title></head>
<body>
<h3>办公用品出入库表</h3>
<p>开始日期: ${viewdata.startTime} 结束日期: ${viewdata.endTime}</p>
<table border="1">
<tr><th>商品编号</th><th>商品</th><th>编号</th><th>单价</th><th>应付</th><th>日期</th><th>部门</th><th>员工</th><th>总价</th><th>规格</th><th>型号</th><th>类型</th></tr>
<logic:present name="viewdata">
<logic:iterate id="r" name="viewdata" property="dataList">
<tr><td>${r.infoId}</td><td>${r.infoName}</td><td>${r.number}</td><td>${r.infoPrice}</td><td>${r.allPay}</td><td>${r.time}</td><td>${r.deptName}</td><td>${r.employeeName}</td><td>${r.totalPrice}</td><td>${r.norms}</td><td>${r.model}</td><td>${r.type}</td></tr>
</logic:iterate>
</logic:present>
</table>
<a href="${pageContext.request.contextPath}/report/office/reportOffice.do?act=main">返回</a>
</body>
</html>
