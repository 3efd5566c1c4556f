<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>客户信息</title></head>
<body>
<h3>客户信息</h3>
<p><a href="${pageContext.request.contextPath}/crm/clientInfo.do?act=tree">客户地区树</a> <a href="${pageContext.request.contextPath}/crm/clientInfo.do?act=toMove">移交客户</a> <a href="${pageContext.request.contextPath}/crm/clientInfo.do?act=toExcel">导出Excel</a></p>
<p><a href="${pageContext.request.contextPath}/crm/clientInfo.do?act=list">列表</a> <s:checkPower name="pagepower" act="add"><a href="${pageContext.request.contextPath}/crm/clientInfo.do?act=add">新增</a></s:checkPower> <a href="${pageContext.request.contextPath}/crm/clientInfo.do?act=find">查询</a></p>
<form action="${pageContext.request.contextPath}/swfUpload?moduleDir=clientImport" method="post" enctype="multipart/form-data" onsubmit="this.action = '${pageContext.request.contextPath}/swfUpload?moduleDir=clientImport&isClear=' + (this.isClear.checked ? '1' : '0');">
导入Excel：<input type="file" name="Filedata"/> <input type="checkbox" name="isClear" value="1"/>清空原有数据 <input type="submit" value="导入"/>
</form>
</body>
</html>
