<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<html>
<head><title>资产信息表</title></head>
<body>
<h3>资产信息表</h3>
<p>开始日期: ${viewdata.startTime} 结束日期: ${viewdata.endTime}</p>
<table border="1">
<tr><th>资产ID</th><th>资产编号</th><th>名称</th><th>规格</th><th>型号</th><th>购买日期</th><th>类别</th><th>价格</th><th>项目</th><th>年限</th><th>部门</th><th>经手人</th><th>员工</th><th>位置</th><th>日期</th></tr>
<logic:present name="viewdata">
<logic:iterate id="r" name="viewdata" property="dataList">
<tr><td>${r.farId}</td><td>${r.farNumber}</td><td>${r.name}</td><td>${r.norms}</td><td>${r.model}</td><td>${r.buytime}</td><td>${r.typeName}</td><td>${r.price}</td><td>${r.dataItem}</td><td>${r.years}</td><td>${r.deptName}</td><td>${r.dealer}</td><td>${r.employeeName}</td><td>${r.location}</td><td>${r.datetime}</td></tr>
</logic:iterate>
</logic:present>
</table>
<a href="${pageContext.request.contextPath}/report/assets/reportAssetsInfo.do?act=main">返回</a>
</body>
</html>
