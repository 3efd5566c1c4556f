<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-html.tld" prefix="html"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<% String u = request.getContextPath() + "/sms/smsAddressBookType.do"; %>
<html>
<head><title>通讯录类别</title></head>
<body>
<h3>通讯录类别</h3>
<p><a href="<%=u%>?act=main">主页</a> | <a href="<%=u%>?act=list">列表</a> | <s:checkPower name="pagepower" act="add"><a href="<%=u%>?act=add&parentId=0">新增</a></s:checkPower> | <a href="<%=u%>?act=tree">树</a> | <a href="<%=u%>?act=find">查询</a></p>
<% pageContext.setAttribute("treeLink", request.getContextPath() + "/sms/smsAddressBook.do?act=list&pKey="); %>
<%!
    private void node(javax.servlet.jsp.JspWriter out, com.solravex.util.Tree t, String link) throws java.io.IOException {
        out.print("<li><a href=\"" + link + t.getData() + "\">" + org.apache.commons.lang.StringEscapeUtils.escapeHtml(String.valueOf(t.getName())) + "</a>");
        java.util.List sons = t.getSonNodes();
        if (sons != null && !sons.isEmpty()) {
            out.print("<ul>");
            for (int i = 0; i < sons.size(); i++) node(out, (com.solravex.util.Tree) sons.get(i), link);
            out.print("</ul>");
        }
        out.println("</li>");
    }
%>
<ul>
<% Object tree = request.getAttribute("treedata");
   if (tree instanceof com.solravex.util.Tree) node(out, (com.solravex.util.Tree) tree, (String) pageContext.getAttribute("treeLink")); %>
</ul>
</body>
</html>
