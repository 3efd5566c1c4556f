<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-html.tld" prefix="html"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<% String u = request.getContextPath() + "/sms/smsSend.do"; %>
<html>
<head><title>发送短信</title></head>
<body>
<h3>发送短信</h3>
<p><a href="<%=u%>?act=main">主页</a> | <a href="<%=u%>?act=getClients">客户联系人</a> | <a href="<%=u%>?act=getEmployees">员工</a> | <a href="<%=u%>?act=employeeFind">查员工</a> | <a href="<%=u%>?act=getAddressBook">通讯录</a></p>
<script type="text/javascript">function join(f){var v=[];for(var i=0;i<f.elements.length;i++){var e=f.elements[i];if(e.name=="c"&&e.checked)v.push(e.value);}f.clients.value=v.join("-");return true;}</script>
<form action="<%=request.getContextPath()%>/sms/smsSend.do" method="get" onsubmit="return join(this)"><input type="hidden" name="act" value="submitSend"><input type="hidden" name="clients">
<table border="1"><tr><th></th><th>员工</th><th>性别</th><th>职称</th><th>部门</th><th>手机号</th></tr>
<logic:present name="listdata"><logic:iterate id="row" name="listdata"><tr><td><input type="checkbox" name="c" value="<bean:write name="row" property="employeeId" ignore="true"/>#employee"></td><td><bean:write name="row" property="employeeName" ignore="true"/></td><td><bean:write name="row" property="sexStr" ignore="true"/></td><td><bean:write name="row" property="techTitleStr" ignore="true"/></td><td><bean:write name="row" property="deptName" ignore="true"/></td><td><bean:write name="row" property="mobilePhone" ignore="true"/></td></tr></logic:iterate></logic:present></table>
<p>内容 <textarea name="content" rows="3" cols="40"></textarea></p><s:checkPower name="pagepower" act="add"><input type="submit" value="发送"></s:checkPower></form>

</body>
</html>
