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
<form action="<%=u%>" method="get"><input type="hidden" name="act" value="submitSend">
<table><tr><td>接收人编号(以-分隔；员工加#employee，通讯录加#addressBook)</td><td><input type="text" name="clients" size="60"></td></tr>
<tr><td>内容</td><td><textarea name="content" rows="4" cols="40"></textarea></td></tr></table><s:checkPower name="pagepower" act="add"><input type="submit" value="发送"></s:checkPower></form>
<form action="<%=u%>" method="post"><input type="hidden" name="act" value="postFinds">客户编号 <input type="text" name="clientId"> 联系人编号 <input type="text" name="doctorId"> 地区编号 <input type="text" name="areaId"> <input type="submit" value="查客户联系人"></form>
</body>
</html>
