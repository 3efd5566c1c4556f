<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-html.tld" prefix="html"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<% String u = request.getContextPath() + "/work/workMaterial.do"; %>
<html>
<head><title>工序材料</title></head>
<body>
<h3>工序材料</h3>
<p><a href="<%=u%>?act=main">main</a></p>
<p>已保存。</p>
</body>
</html>
