<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<% String u = request.getContextPath() + "/office/selectOfficeType.do"; %>
<html>
<head><title>选择办公用品类别</title></head>
<body>
<h3>选择办公用品类别</h3>
<p><a href="<%=u%>?act=main">main</a></p>
<script type="text/javascript">
function pick(v, n) {
  var o = window.opener ? window.opener.document : null;
  if (o) {
    var vi = o.getElementsByName('<%=request.getParameter("valueInput")==null?"":request.getParameter("valueInput")%>');
    var ni = o.getElementsByName('<%=request.getParameter("nameInput")==null?"":request.getParameter("nameInput")%>');
    if (vi.length) vi[0].value = v;
    if (ni.length) ni[0].value = n;
  }
  window.close();
}
</script>
<%!
static void node(javax.servlet.jsp.JspWriter out, com.solravex.util.Tree t) throws java.io.IOException {
  String d = String.valueOf(t.getData()).replace("\\", "\\\\").replace("'", "\\'").replace("\"", "&quot;");
  String n = String.valueOf(t.getName()).replace("&", "&amp;").replace("<", "&lt;");
  String nj = String.valueOf(t.getName()).replace("\\", "\\\\").replace("'", "\\'").replace("\"", "&quot;").replace("<", "&lt;");
  out.println("<li><a href=\"#\" onclick=\"pick('" + d + "', '" + nj + "'); return false;\">" + n + "</a>");
  java.util.List s = t.getSonNodes();
  if (s != null && !s.isEmpty()) {
    out.println("<ul>");
    for (int i = 0; i < s.size(); i++) node(out, (com.solravex.util.Tree) s.get(i));
    out.println("</ul>");
  }
  out.println("</li>");
}
%>
<ul>
<% Object t = request.getAttribute("treedata"); if (t instanceof com.solravex.util.Tree) node(out, (com.solravex.util.Tree) t); %>
</ul>
</body>
</html>
