<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<% String u = request.getContextPath() + "/qc/qcInspTemplate.do"; %>
<html>
<head><title>质检模板</title></head>
<body>
<h3>质检模板</h3>
<p><a href="<%=u%>?act=main">主页</a> | <a href="<%=u%>?act=list">列表</a> | <s:checkPower name="pagepower" act="add"><a href="<%=u%>?act=add">新增</a></s:checkPower></p>
<logic:present name="viewdata">
<table border="1">
<tr><td>模板名称</td><td><bean:write name="viewdata" property="templateName" ignore="true"/></td></tr>
<tr><td>总分</td><td><bean:write name="viewdata" property="totalPoints" ignore="true"/></td></tr>
<tr><td>合格分</td><td><bean:write name="viewdata" property="qualifiedPoint" ignore="true"/></td></tr>
<tr><td>排序</td><td><bean:write name="viewdata" property="sortNum" ignore="true"/></td></tr>
<tr><td>备注</td><td><bean:write name="viewdata" property="remark" ignore="true"/></td></tr>
</table>
<table border="1">
<tr><th>排序</th><th>检验项目</th><th>分值</th><th>备注</th></tr>
<logic:notEmpty name="viewdata" property="itemMap.itemName1"><tr><td>${viewdata.itemMap.sortNum1}</td><td>${viewdata.itemMap.itemName1}</td><td>${viewdata.itemMap.score1}</td><td>${viewdata.itemMap.remark1}</td></tr></logic:notEmpty>
<logic:notEmpty name="viewdata" property="itemMap.itemName2"><tr><td>${viewdata.itemMap.sortNum2}</td><td>${viewdata.itemMap.itemName2}</td><td>${viewdata.itemMap.score2}</td><td>${viewdata.itemMap.remark2}</td></tr></logic:notEmpty>
<logic:notEmpty name="viewdata" property="itemMap.itemName3"><tr><td>${viewdata.itemMap.sortNum3}</td><td>${viewdata.itemMap.itemName3}</td><td>${viewdata.itemMap.score3}</td><td>${viewdata.itemMap.remark3}</td></tr></logic:notEmpty>
<logic:notEmpty name="viewdata" property="itemMap.itemName4"><tr><td>${viewdata.itemMap.sortNum4}</td><td>${viewdata.itemMap.itemName4}</td><td>${viewdata.itemMap.score4}</td><td>${viewdata.itemMap.remark4}</td></tr></logic:notEmpty>
<logic:notEmpty name="viewdata" property="itemMap.itemName5"><tr><td>${viewdata.itemMap.sortNum5}</td><td>${viewdata.itemMap.itemName5}</td><td>${viewdata.itemMap.score5}</td><td>${viewdata.itemMap.remark5}</td></tr></logic:notEmpty>
<logic:notEmpty name="viewdata" property="itemMap.itemName6"><tr><td>${viewdata.itemMap.sortNum6}</td><td>${viewdata.itemMap.itemName6}</td><td>${viewdata.itemMap.score6}</td><td>${viewdata.itemMap.remark6}</td></tr></logic:notEmpty>
<logic:notEmpty name="viewdata" property="itemMap.itemName7"><tr><td>${viewdata.itemMap.sortNum7}</td><td>${viewdata.itemMap.itemName7}</td><td>${viewdata.itemMap.score7}</td><td>${viewdata.itemMap.remark7}</td></tr></logic:notEmpty>
<logic:notEmpty name="viewdata" property="itemMap.itemName8"><tr><td>${viewdata.itemMap.sortNum8}</td><td>${viewdata.itemMap.itemName8}</td><td>${viewdata.itemMap.score8}</td><td>${viewdata.itemMap.remark8}</td></tr></logic:notEmpty>
<logic:notEmpty name="viewdata" property="itemMap.itemName9"><tr><td>${viewdata.itemMap.sortNum9}</td><td>${viewdata.itemMap.itemName9}</td><td>${viewdata.itemMap.score9}</td><td>${viewdata.itemMap.remark9}</td></tr></logic:notEmpty>
<logic:notEmpty name="viewdata" property="itemMap.itemName10"><tr><td>${viewdata.itemMap.sortNum10}</td><td>${viewdata.itemMap.itemName10}</td><td>${viewdata.itemMap.score10}</td><td>${viewdata.itemMap.remark10}</td></tr></logic:notEmpty>
<logic:notEmpty name="viewdata" property="itemMap.itemName11"><tr><td>${viewdata.itemMap.sortNum11}</td><td>${viewdata.itemMap.itemName11}</td><td>${viewdata.itemMap.score11}</td><td>${viewdata.itemMap.remark11}</td></tr></logic:notEmpty>
<logic:notEmpty name="viewdata" property="itemMap.itemName12"><tr><td>${viewdata.itemMap.sortNum12}</td><td>${viewdata.itemMap.itemName12}</td><td>${viewdata.itemMap.score12}</td><td>${viewdata.itemMap.remark12}</td></tr></logic:notEmpty>
<logic:notEmpty name="viewdata" property="itemMap.itemName13"><tr><td>${viewdata.itemMap.sortNum13}</td><td>${viewdata.itemMap.itemName13}</td><td>${viewdata.itemMap.score13}</td><td>${viewdata.itemMap.remark13}</td></tr></logic:notEmpty>
<logic:notEmpty name="viewdata" property="itemMap.itemName14"><tr><td>${viewdata.itemMap.sortNum14}</td><td>${viewdata.itemMap.itemName14}</td><td>${viewdata.itemMap.score14}</td><td>${viewdata.itemMap.remark14}</td></tr></logic:notEmpty>
<logic:notEmpty name="viewdata" property="itemMap.itemName15"><tr><td>${viewdata.itemMap.sortNum15}</td><td>${viewdata.itemMap.itemName15}</td><td>${viewdata.itemMap.score15}</td><td>${viewdata.itemMap.remark15}</td></tr></logic:notEmpty>
</table>
<p><s:checkPower name="pagepower" act="update"><a href="<%=u%>?act=update&primarykey=<bean:write name="viewdata" property="templateId" ignore="true"/>">修改</a></s:checkPower></p>
</logic:present>
</body>
</html>
