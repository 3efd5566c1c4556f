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
<p>已保存。</p>
</body>
</html>
