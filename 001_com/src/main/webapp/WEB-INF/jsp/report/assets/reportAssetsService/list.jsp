<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<html>
<head><title>资产维修表</title></head>
<body>
<h3>资产维修表</h3>
<p>开始日期: ${viewdata.startTime} 结束日期: ${viewdata.endTime}</p>
<table border="1">
<tr><th>固定资产编号</th><th>名称</th><th>规格</th><th>型号</th><th>查找人</th><th>故障发生日期</th><th>故障原因</th><th>内部送修人</th><th>送修日期</th><th>送修单位</th><th>修理费用</th><th>完成日期</th><th>serviceId</th></tr>
<logic:present name="viewdata">
<logic:iterate id="r" name="viewdata" property="dataList">
<tr><td>${r.farNumber}</td><td>${r.name}</td><td>${r.norms}</td><td>${r.model}</td><td>${r.serFindPerson}</td><td>${r.serTime}</td><td>${r.serCause}</td><td>${r.serInSendPerson}</td><td>${r.serInSendTime}</td><td>${r.serUnit}</td><td>${r.serCost}</td><td>${r.serFinishTime}</td><td>${r.serviceId}</td></tr>
</logic:iterate>
</logic:present>
</table>
<a href="${pageContext.request.contextPath}/report/assets/reportAssetsService.do?act=main">返回</a>
</body>
</html>
