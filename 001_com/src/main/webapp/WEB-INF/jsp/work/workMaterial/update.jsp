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
<% com.solravex.erp.work.actionform.WorkMaterialActionForm f = (com.solravex.erp.work.actionform.WorkMaterialActionForm) request.getAttribute("updatedata");
   if (f != null) { %>
<form action="<%=u%>" method="post"><input type="hidden" name="act" value="postupdate">
<input type="hidden" name="primarykey" value="<%=f.getProductId()%>"><input type="hidden" name="productId" value="<%=f.getProductId()%>">
<p>产品: <bean:write name="updatedata" property="productName" ignore="true"/></p>
<table border="1"><tr><th>工序</th><th>材料1</th><th>材料2</th><th>材料3</th></tr>
<% for (java.util.Iterator it = f.getReviewList().iterator(); it.hasNext();) {
     java.util.Map m = (java.util.Map) it.next();
     String pid = (String) m.get("processId"); %>
<tr><td><input type="hidden" name="allProcess" value="<%=pid%>"><%=org.apache.commons.lang.StringEscapeUtils.escapeHtml(String.valueOf(m.get("processName")))%></td>
<%   for (int n = 1; n <= 3; n++) { %><td><select name="<%=pid%>_<%=n%>">
<%     for (java.util.Iterator o = f.getAllReviewList().iterator(); o.hasNext();) {
         org.apache.struts.util.LabelValueBean b = (org.apache.struts.util.LabelValueBean) o.next(); %><option value="<%=b.getValue()%>"<%=b.getValue().equals(m.get("reviewId" + n)) ? " selected" : ""%>><%=org.apache.commons.lang.StringEscapeUtils.escapeHtml(String.valueOf(b.getLabel()))%></option>
<%     } %></select></td>
<%   } %></tr>
<% } %>
</table>
<input type="submit" value="保存"></form>
<% } %>
</body>
</html>
