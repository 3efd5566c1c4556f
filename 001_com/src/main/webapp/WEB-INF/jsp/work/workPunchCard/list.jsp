<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-html.tld" prefix="html"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<% String u = request.getContextPath() + "/work/workPunchCard.do"; %>
<html>
<head><title>打卡</title></head>
<body>
<h3>打卡</h3>
<form action="<%=u%>" method="post"><input type="hidden" name="act" value="punchCard">
<table><tr><td>卡号</td><td><input type="text" name="number"></td></tr><tr><td>条形码</td><td><input type="text" name="barCode"></td></tr></table>
<s:checkPower name="pagepower" act="add"><input type="submit" value="打卡"></s:checkPower></form>
<p>回答: 0|姓名|工序 = 成功, 1 = 卡号无效, 2 = 条形码无效, 3 = 路线不符, 5 = 上道工序未打卡</p>
<% String c = request.getContextPath() + "/work/clientPunchCard.do"; %>
<form action="<%=c%>" method="post"><input type="hidden" name="act" value="postScan">条形码 <input type="text" name="barCode"> 流水号 <input type="text" name="glideNo"> 病人 <input type="text" name="suffererName"> <input type="submit" value="查单据"></form>
<form action="<%=c%>" method="post"><input type="hidden" name="act" value="postInfo">反馈 <input type="text" name="subject"> <input type="submit" value="查询"></form>
</body>
</html>
