<%@ page pageEncoding="UTF-8"%>
<%-- Paging of a list: include it statically in a list page (reads pageBean, which CutPage sets). --%>
<logic:present name="pageBean">
第${pageBean.pageNum}/${pageBean.pageCount}页，共${pageBean.rowsCount}条
<logic:equal name="pageBean" property="previous" value="true"><a href="?act=return&amp;pKey=${param.pKey}&amp;pageNum=${pageBean.pageNum - 1}">上一页</a></logic:equal>
<logic:equal name="pageBean" property="next" value="true"><a href="?act=return&amp;pKey=${param.pKey}&amp;pageNum=${pageBean.pageNum + 1}">下一页</a></logic:equal>
</logic:present>
