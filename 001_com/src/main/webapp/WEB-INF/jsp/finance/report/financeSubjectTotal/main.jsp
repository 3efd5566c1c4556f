<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-html.tld" prefix="html"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<html>
<head><title>科目汇总表</title></head>
<body>
<h3>科目汇总表</h3>
<script type="text/javascript">
function changeInterval(v){var x=new XMLHttpRequest();x.open("GET","${pageContext.request.contextPath}/finance/report/financeSubjectTotal.do?act=changeInterval&interval="+encodeURIComponent(v),true);x.onreadystatechange=function(){if(x.readyState==4&&x.status==200&&x.responseText){var t=x.responseText.split(":");var s=document.getElementsByName("startTime"),e=document.getElementsByName("endTime");for(var k=0;k<s.length;k++){s[k].value=t[0];e[k].value=t[1];}}};x.send(null);}
</script>
<form action="${pageContext.request.contextPath}/finance/report/financeSubjectTotal.do" method="post" target="listFrame">
<input type="hidden" name="act" value="list"/>
期间 <select name="interval" onchange="changeInterval(this.value)"><logic:present name="maindata" property="intervalList"><logic:iterate id="i" name="maindata" property="intervalList"><option value="${i.value}"${i.value == maindata.interval ? ' selected="selected"' : ''}>${i.label}</option></logic:iterate></logic:present></select>
从 <input type="text" name="startTime" value="${maindata.startTime}"/> 到 <input type="text" name="endTime" value="${maindata.endTime}"/>
<input type="submit" value="查询"/>
</form>
<form action="${pageContext.request.contextPath}/pdf" method="get" target="_blank">
<input type="hidden" name="export" value="com.solravex.erp.pdf.finance.SubjectTotalPdf"/>
期间 <select name="interval" onchange="changeInterval(this.value)"><logic:present name="maindata" property="intervalList"><logic:iterate id="i" name="maindata" property="intervalList"><option value="${i.value}"${i.value == maindata.interval ? ' selected="selected"' : ''}>${i.label}</option></logic:iterate></logic:present></select>
从 <input type="text" name="startTime" value="${maindata.startTime}"/> 到 <input type="text" name="endTime" value="${maindata.endTime}"/>
<input type="submit" value="打印PDF"/>
</form>
<iframe name="listFrame" width="100%" height="400"></iframe>
</body>
</html>
