<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<html>
<head><title>工作量汇总表</title></head>
<body>
<h3>工作量汇总表</h3>
<p>开始日期: ${viewdata.startTime} 结束日期: ${viewdata.endTime} deptName: ${viewdata.deptName}</p>
<table border="1">
<tr><th>用户编号</th><th>用户</th><th>工号</th><th>部门</th><th>工序编号</th><th>工序</th><th>份数</th><th>固定数量</th><th>活动数量</th><logic:iterate id="h" name="viewdata" property="productSubjectList"><th>${h}</th></logic:iterate><th></th></tr>
<logic:present name="viewdata">
<logic:iterate id="r" name="viewdata" property="dataList">
<tr><td>${r.userId}</td><td>${r.userName}</td><td>${r.userNumber}</td><td>${r.deptName}</td><td>${r.processId}</td><td>${r.processName}</td><td>${r.copies}</td><td>${r.fixedAmount}</td><td>${r.activeAmount}</td><logic:iterate id="d" name="r" property="dynList"><td><logic:iterate id="e" name="d">${e.value} </logic:iterate></td></logic:iterate><td><a href="${pageContext.request.contextPath}/report/work/reportWorkAmountTotal.do?act=workList&amp;startTime=${viewdata.startTime}&amp;endTime=${viewdata.endTime}&amp;userId=${r.userId}&amp;processId=${r.processId}&amp;isReturn=${param.isReturn}">明细</a></td></tr>
</logic:iterate>
</logic:present>
</table>
<a href="${pageContext.request.contextPath}/report/work/reportWorkAmountTotal.do?act=main">返回</a>
</body>
</html>
