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
<logic:present name="updatedata">
<form action="<%=u%>" method="post"><input type="hidden" name="act" value="postupdate">
<input type="hidden" name="templateId" value="<bean:write name="updatedata" property="templateId" ignore="true"/>">
<input type="hidden" name="primarykey" value="<bean:write name="updatedata" property="templateId" ignore="true"/>">
<table>
<tr><td>模板名称</td><td><input type="text" name="templateName" value="<bean:write name="updatedata" property="templateName" ignore="true"/>"></td></tr>
<tr><td>总分</td><td><input type="text" name="totalPoints" value="<bean:write name="updatedata" property="totalPoints" ignore="true"/>"></td></tr>
<tr><td>合格分</td><td><input type="text" name="qualifiedPoint" value="<bean:write name="updatedata" property="qualifiedPoint" ignore="true"/>"></td></tr>
<tr><td>排序</td><td><input type="text" name="sortNum" value="<bean:write name="updatedata" property="sortNum" ignore="true"/>"></td></tr>
<tr><td>备注</td><td><input type="text" name="remark" value="<bean:write name="updatedata" property="remark" ignore="true"/>"></td></tr>
</table>
<table border="1">
<tr><th></th><th>检验项目</th><th>分值</th><th>备注</th></tr>
<tr><td>1</td><td><input type="text" name="item1" value="${updatedata.itemMap.itemName1}"></td><td><input type="text" name="score1" value="${updatedata.itemMap.score1}"></td><td><input type="text" name="remark1" value="${updatedata.itemMap.remark1}"></td></tr>
<tr><td>2</td><td><input type="text" name="item2" value="${updatedata.itemMap.itemName2}"></td><td><input type="text" name="score2" value="${updatedata.itemMap.score2}"></td><td><input type="text" name="remark2" value="${updatedata.itemMap.remark2}"></td></tr>
<tr><td>3</td><td><input type="text" name="item3" value="${updatedata.itemMap.itemName3}"></td><td><input type="text" name="score3" value="${updatedata.itemMap.score3}"></td><td><input type="text" name="remark3" value="${updatedata.itemMap.remark3}"></td></tr>
<tr><td>4</td><td><input type="text" name="item4" value="${updatedata.itemMap.itemName4}"></td><td><input type="text" name="score4" value="${updatedata.itemMap.score4}"></td><td><input type="text" name="remark4" value="${updatedata.itemMap.remark4}"></td></tr>
<tr><td>5</td><td><input type="text" name="item5" value="${updatedata.itemMap.itemName5}"></td><td><input type="text" name="score5" value="${updatedata.itemMap.score5}"></td><td><input type="text" name="remark5" value="${updatedata.itemMap.remark5}"></td></tr>
<tr><td>6</td><td><input type="text" name="item6" value="${updatedata.itemMap.itemName6}"></td><td><input type="text" name="score6" value="${updatedata.itemMap.score6}"></td><td><input type="text" name="remark6" value="${updatedata.itemMap.remark6}"></td></tr>
<tr><td>7</td><td><input type="text" name="item7" value="${updatedata.itemMap.itemName7}"></td><td><input type="text" name="score7" value="${updatedata.itemMap.score7}"></td><td><input type="text" name="remark7" value="${updatedata.itemMap.remark7}"></td></tr>
<tr><td>8</td><td><input type="text" name="item8" value="${updatedata.itemMap.itemName8}"></td><td><input type="text" name="score8" value="${updatedata.itemMap.score8}"></td><td><input type="text" name="remark8" value="${updatedata.itemMap.remark8}"></td></tr>
<tr><td>9</td><td><input type="text" name="item9" value="${updatedata.itemMap.itemName9}"></td><td><input type="text" name="score9" value="${updatedata.itemMap.score9}"></td><td><input type="text" name="remark9" value="${updatedata.itemMap.remark9}"></td></tr>
<tr><td>10</td><td><input type="text" name="item10" value="${updatedata.itemMap.itemName10}"></td><td><input type="text" name="score10" value="${updatedata.itemMap.score10}"></td><td><input type="text" name="remark10" value="${updatedata.itemMap.remark10}"></td></tr>
<tr><td>11</td><td><input type="text" name="item11" value="${updatedata.itemMap.itemName11}"></td><td><input type="text" name="score11" value="${updatedata.itemMap.score11}"></td><td><input type="text" name="remark11" value="${updatedata.itemMap.remark11}"></td></tr>
<tr><td>12</td><td><input type="text" name="item12" value="${updatedata.itemMap.itemName12}"></td><td><input type="text" name="score12" value="${updatedata.itemMap.score12}"></td><td><input type="text" name="remark12" value="${updatedata.itemMap.remark12}"></td></tr>
<tr><td>13</td><td><input type="text" name="item13" value="${updatedata.itemMap.itemName13}"></td><td><input type="text" name="score13" value="${updatedata.itemMap.score13}"></td><td><input type="text" name="remark13" value="${updatedata.itemMap.remark13}"></td></tr>
<tr><td>14</td><td><input type="text" name="item14" value="${updatedata.itemMap.itemName14}"></td><td><input type="text" name="score14" value="${updatedata.itemMap.score14}"></td><td><input type="text" name="remark14" value="${updatedata.itemMap.remark14}"></td></tr>
<tr><td>15</td><td><input type="text" name="item15" value="${updatedata.itemMap.itemName15}"></td><td><input type="text" name="score15" value="${updatedata.itemMap.score15}"></td><td><input type="text" name="remark15" value="${updatedata.itemMap.remark15}"></td></tr>
</table>
<input type="submit" value="保存"></form>
</logic:present>
</body>
</html>
