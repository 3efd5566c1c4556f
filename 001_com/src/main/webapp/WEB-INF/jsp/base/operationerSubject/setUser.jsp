<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<% String u = request.getContextPath() + "/base/operationerSubject.do"; %>
<html>
<head><title>业务员主体</title></head>
<body>
<h3>业务员主体</h3>
<logic:present name="saveSuccess"><p>saved</p></logic:present>
<p>parent: <%=request.getAttribute("parentName")==null?"":request.getAttribute("parentName")%></p>
<form action="<%=u%>" method="post"><input type="hidden" name="act" value="saveUser">
<input type="hidden" name="parentId" value="<%=request.getAttribute("parentId")==null?"":request.getAttribute("parentId")%>">
<input type="hidden" name="parentType" value="<%=request.getAttribute("parentType")==null?"":request.getAttribute("parentType")%>">
<logic:present name="userdata"><logic:iterate id="o" name="userdata">
<input type="checkbox" name="users" value="<bean:write name="o" property="value"/>"> <bean:write name="o" property="label"/><br>
</logic:iterate></logic:present>
<input type="submit" value="save"></form>
<p><a href="<%=u%>?act=tree">tree</a></p>
</body>
</html>
