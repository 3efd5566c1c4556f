<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-html.tld" prefix="html"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<% String u = request.getContextPath() + "/work/workBom.do"; %>
<html>
<head><title>物料清单</title></head>
<body>
<h3>物料清单</h3>
<p>已保存。</p><p><a href="<%=u%>?act=list&pKey=${param.productId}">list</a> | <s:checkPower name="pagepower" act="add"><a href="<%=u%>?act=add&productId=${param.productId}">add</a></s:checkPower></p>
</body>
</html>
