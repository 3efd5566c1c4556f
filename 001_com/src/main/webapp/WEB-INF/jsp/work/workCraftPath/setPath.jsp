<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-html.tld" prefix="html"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<% String u = request.getContextPath() + "/work/workCraftPath.do"; %>
<html>
<head><title>工艺路线</title></head>
<body>
<h3>工艺路线</h3>
<p><a href="<%=u%>?act=main">main</a> | <a href="<%=u%>?act=list">list</a> | <s:checkPower name="pagepower" act="add"><a href="<%=u%>?act=add">add</a></s:checkPower></p>
<logic:present name="saveSuccess"><p>已保存。</p></logic:present>
<form action="<%=u%>" method="post"><input type="hidden" name="act" value="savePath"><input type="hidden" name="craftId" value="<bean:write name="craftId" ignore="true"/>">
<table><tr><td>名称</td><td><input type="text" name="craftName" value="<bean:write name="craftName" ignore="true"/>"></td></tr>
<tr><td>已选工序(按顺序)</td><td><logic:present name="selectedPath"><logic:iterate id="o" name="selectedPath">${o.label} </logic:iterate></logic:present></td></tr>
<tr><td>工序</td><td><select name="selectedPath" multiple size="8"><logic:present name="allPath"><logic:iterate id="o" name="allPath"><option value="${o.value}">${o.label}</option></logic:iterate></logic:present></select></td></tr></table>
<input type="submit" value="保存"></form>
<form action="<%=u%>" method="post" onsubmit="var x=new XMLHttpRequest(); x.open('POST','<%=u%>',false); x.setRequestHeader('Content-Type','application/x-www-form-urlencoded'); x.send('act=setEnd&amp;pathId='+encodeURIComponent(this.pathId.value)); alert(x.responseText=='1' ? '已设为末道' : '未设置'); return false;">末道工序 <select name="pathId"><logic:present name="selectedPath"><logic:iterate id="o" name="selectedPath"><option value="${o.value}">${o.label}</option></logic:iterate></logic:present></select> <input type="submit" value="设为末道"></form>
</body>
</html>
