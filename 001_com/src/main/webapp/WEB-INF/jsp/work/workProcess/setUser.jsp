<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-html.tld" prefix="html"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<% String u = request.getContextPath() + "/work/workProcess.do"; %>
<html>
<head><title>工序-员工</title></head>
<body>
<h3>工序-员工</h3>
<p><a href="<%=u%>?act=main">main</a> | <a href="<%=u%>?act=list">list</a> | <s:checkPower name="pagepower" act="add"><a href="<%=u%>?act=add">add</a></s:checkPower></p>
<ul><logic:present name="userdata"><logic:iterate id="o" name="userdata"><li>${o.label} (${o.value})</li></logic:iterate></logic:present></ul><logic:notPresent name="userdata"><p>无</p></logic:notPresent>
</body>
</html>
