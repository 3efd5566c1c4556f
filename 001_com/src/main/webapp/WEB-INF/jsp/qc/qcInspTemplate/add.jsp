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
<form action="<%=u%>" method="post"><input type="hidden" name="act" value="postadd">
<table>
<tr><td>模板名称</td><td><input type="text" name="templateName" value="<bean:write name="adddata" property="templateName" ignore="true"/>"></td></tr>
<tr><td>总分</td><td><input type="text" name="totalPoints" value="<bean:write name="adddata" property="totalPoints" ignore="true"/>"></td></tr>
<tr><td>合格分</td><td><input type="text" name="qualifiedPoint" value="<bean:write name="adddata" property="qualifiedPoint" ignore="true"/>"></td></tr>
<tr><td>排序</td><td><input type="text" name="sortNum" value="<bean:write name="adddata" property="sortNum" ignore="true"/>"></td></tr>
<tr><td>备注</td><td><input type="text" name="remark" value="<bean:write name="adddata" property="remark" ignore="true"/>"></td></tr>
</table>
<table border="1">
<tr><th></th><th>检验项目</th><th>分值</th><th>备注</th></tr>
<tr><td>1</td><td><input type="text" name="item1" value=""></td><td><input type="text" name="score1" value=""></td><td><input type="text" name="remark1" value=""></td></tr>
<tr><td>2</td><td><input type="text" name="item2" value=""></td><td><input type="text" name="score2" value=""></td><td><input type="text" name="remark2" value=""></td></tr>
<tr><td>3</td><td><input type="text" name="item3" value=""></td><td><input type="text" name="score3" value=""></td><td><input type="text" name="remark3" value=""></td></tr>
<tr><td>4</td><td><input type="text" name="item4" value=""></td><td><input type="text" name="score4" value=""></td><td><input type="text" name="remark4" value=""></td></tr>
<tr><td>5</td><td><input type="text" name="item5" value=""></td><td><input type="text" name="score5" value=""></td><td><input type="text" name="remark5" value=""></td></tr>
<tr><td>6</td><td><input type="text" name="item6" value=""></td><td><input type="text" name="score6" value=""></td><td><input type="text" name="remark6" value=""></td></tr>
<tr><td>7</td><td><input type="text" name="item7" value=""></td><td><input type="text" name="score7" value=""></td><td><input type="text" name="remark7" value=""></td></tr>
<tr><td>8</td><td><input type="text" name="item8" value=""></td><td><input type="text" name="score8" value=""></td><td><input type="text" name="remark8" value=""></td></tr>
<tr><td>9</td><td><input type="text" name="item9" value=""></td><td><input type="text" name="score9" value=""></td><td><input type="text" name="remark9" value=""></td></tr>
<tr><td>10</td><td><input type="text" name="item10" value=""></td><td><input type="text" name="score10" value=""></td><td><input type="text" name="remark10" value=""></td></tr>
<tr><td>11</td><td><input type="text" name="item11" value=""></td><td><input type="text" name="score11" value=""></td><td><input type="text" name="remark11" value=""></td></tr>
<tr><td>12</td><td><input type="text" name="item12" value=""></td><td><input type="text" name="score12" value=""></td><td><input type="text" name="remark12" value=""></td></tr>
<tr><td>13</td><td><input type="text" name="item13" value=""></td><td><input type="text" name="score13" value=""></td><td><input type="text" name="remark13" value=""></td></tr>
<tr><td>14</td><td><input type="text" name="item14" value=""></td><td><input type="text" name="score14" value=""></td><td><input type="text" name="remark14" value=""></td></tr>
<tr><td>15</td><td><input type="text" name="item15" value=""></td><td><input type="text" name="score15" value=""></td><td><input type="text" name="remark15" value=""></td></tr>
</table>
<input type="submit" value="保存"></form>
</body>
</html>
