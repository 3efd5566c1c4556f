<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-html.tld" prefix="html"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<% String u = request.getContextPath() + "/work/workTask.do"; %>
<html>
<head><title>生产任务-检验报告</title></head>
<body>
<h3>生产任务-检验报告</h3>
<p><a href="<%=u%>?act=main">main</a> | <a href="<%=u%>?act=list">list</a> | <a href="<%=u%>?act=list&pKey=0">未完成</a> | <a href="<%=u%>?act=list&pKey=1">已完成</a> | <a href="<%=u%>?act=find">find</a></p>
<p><bean:write name="viewdata" property="companyName" ignore="true"/> 检验报告 流水号 <bean:write name="viewdata" property="glideNo" ignore="true"/> 条码 <bean:write name="viewdata" property="barCode" ignore="true"/></p>
<logic:present name="viewdata"><logic:iterate id="q" name="viewdata" property="processList"><h4>${q.qcName} 总分 ${q.qcScore} 得分 ${q.resultScore} 结果 ${q.qcResult} ${q.qcMan} ${q.qcTime}</h4><p>${q.qcRemark}</p>
<table border="1"><tr><th>项目</th><th>分值</th><th>结果</th><th>得分</th><th>备注</th></tr><logic:iterate id="i" name="q" property="itemList"><tr><td>${i.itemName}</td><td>${i.score}</td><td>${i.qcResult}</td><td>${i.resultScore}</td><td>${i.remark}</td></tr></logic:iterate></table>
</logic:iterate></logic:present>
</body>
</html>
