<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-html.tld" prefix="html"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<html>
<head><title>选择科目</title></head>
<body>
<h3>选择科目</h3>
<script type="text/javascript">
function pick(id,name){var w=window.top.opener||window.parent;var n=w.document.getElementsByName('${param.nameInput}')[0];var v=w.document.getElementsByName('${param.valueInput}')[0];if(n){n.value=name;}if(v){v.value=id;}if(window.top.opener){window.top.close();}}
</script>
<%!
void node(javax.servlet.jsp.JspWriter out, com.solravex.util.Tree t, String links) throws java.io.IOException {
    out.print("<li>" + t.getName());
    if (links != null) out.print(" " + links.replace("@ID@", String.valueOf(t.getData())).replace("@NAME@", String.valueOf(t.getName())));
    java.util.List<?> sons = t.getSonNodes();
    if (sons != null && !sons.isEmpty()) {
        out.print("<ul>");
        for (Object o : sons) node(out, (com.solravex.util.Tree) o, links);
        out.print("</ul>");
    }
    out.println("</li>");
}
%>
<ul>
<% if (request.getAttribute("treedata") != null) node(out, (com.solravex.util.Tree) request.getAttribute("treedata"), "<a href=\"#\" onclick=\"pick('@ID@','@NAME@');return false;\">选择</a>"); %>
</ul>
</body>
</html>
