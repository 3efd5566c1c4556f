<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<html>
<head><title>工作量汇总表</title></head>
<body>
<h3>工作量汇总表</h3>
<p>用户: ${maindata.userName} 开始日期: ${maindata.startTime} 结束日期: ${maindata.endTime}</p>
<table border="1">
<tr><th>单据编号</th><th>单据类型</th><th>编号</th><th>受理日期</th><th>客户</th><th>医生</th><th>患者</th><th>产品</th><th>时间</th><th>工序</th></tr>
<logic:present name="maindata">
<logic:iterate id="r" name="maindata" property="dataList">
<tr><td>${r.formId}</td><td>${r.formType}</td><td>${r.glideNo}</td><td>${r.acceptTime}</td><td>${r.clientName}</td><td>${r.doctorName}</td><td>${r.suffererName}</td><td>${r.productName}</td><td>${r.workTime}</td><td>${r.processName}</td></tr>
</logic:iterate>
</logic:present>
</table>
<a href="javascript:history.back()">返回</a>
</body>
</html>
