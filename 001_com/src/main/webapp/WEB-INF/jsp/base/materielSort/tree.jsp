<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<% String u = request.getContextPath() + "/base/materielSort.do"; %>
<html>
<head><title>物料分类</title></head>
<body>
<h3>物料分类</h3>
<p><a href="<%=u%>?act=main">main</a> | <a href="<%=u%>?act=list">list</a> <s:checkPower name="pagepower" act="add">| <a href="<%=u%>?act=add">add</a></s:checkPower></p>
<%!
static void node(javax.servlet.jsp.JspWriter out, com.solravex.util.Tree t, String u, String act, String key) throws java.io.IOException {
  String d = String.valueOf(t.getData());
  String n = String.valueOf(t.getName()).replace("&", "&amp;").replace("<", "&lt;");
  out.println("<li><a href=\"" + u + "?act=" + act + "&amp;" + key + "=" + java.net.URLEncoder.encode(d, "GBK") + "\">" + n + "</a>");
  java.util.List s = t.getSonNodes();
  if (s != null && !s.isEmpty()) {
    out.println("<ul>");
    for (int i = 0; i < s.size(); i++) node(out, (com.solravex.util.Tree) s.get(i), u, act, key);
    out.println("</ul>");
  }
  out.println("</li>");
}
%>
<ul>
<% Object t = request.getAttribute("treedata"); if (t instanceof com.solravex.util.Tree) node(out, (com.solravex.util.Tree) t, u, "list", "pKey"); %>
</ul>
</body>
</html>
