<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-html.tld" prefix="html"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>会计科目</title></head>
<body>
<h3>会计科目</h3>
<%!
void node(javax.servlet.jsp.JspWriter out, com.solravex.util.Tree t, String links) throws java.io.IOException {
    out.print("<li>" + t.getName());
    if (links != null) out.print(" " + ("0".equals(String.valueOf(t.getData())) ? (links.contains("act=add&") ? links.substring(0, links.indexOf("</a>") + 4) : "") : links).replace("@ID@", String.valueOf(t.getData())).replace("@NAME@", String.valueOf(t.getName())));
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
<% String links = "<a href=\"" + request.getContextPath() + "/finance/initSetup/financeSubject.do?act=view&primarykey=@ID@\">查看</a>"; %><s:checkPower name="pagepower" act="add"><% links = "<a href=\"" + request.getContextPath() + "/finance/initSetup/financeSubject.do?act=add&subSort=" + request.getAttribute("subSort") + "&parentSub=@ID@\">新增下级</a> " + links; %></s:checkPower><s:checkPower name="pagepower" act="update"><% links += " <a href=\"" + request.getContextPath() + "/finance/initSetup/financeSubject.do?act=update&primarykey=@ID@\">修改</a>"; %></s:checkPower><s:checkPower name="pagepower" act="del"><% links += " <a href=\"" + request.getContextPath() + "/finance/initSetup/financeSubject.do?act=delSubject&primarykey=@ID@\">删除</a>"; %></s:checkPower>
<% if (request.getAttribute("treedata") != null) node(out, (com.solravex.util.Tree) request.getAttribute("treedata"), links); %>
</ul>
</body>
</html>
