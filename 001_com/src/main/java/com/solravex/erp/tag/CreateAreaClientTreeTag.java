/*
 * Turns a Tree stored in a request attribute into inline JavaScript that builds a client-side tree
 * and writes it into the page. doStartTag prints the root, calls bulidNode for each child, and
 * bulidNode recurses depth-first, so every parent variable is declared before any child is added
 * to it. Nothing is printed unless a userSessionForm is in the session and the named attribute
 * holds a Tree.
 */
package com.solravex.erp.tag;

import com.solravex.util.Tree;

import java.io.IOException;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

import org.apache.commons.lang.StringEscapeUtils;

public class CreateAreaClientTreeTag extends TagSupport{
	
	//request属性名称
	private String attribute;

	public String getAttribute() {
		return attribute;
	}

	public void setAttribute(String attribute) {
		this.attribute = attribute;
	}

	@Override
	public int doStartTag() throws JspException {

		//如果用户没有登录就不输出 
		if(pageContext.getSession().getAttribute("userSessionForm") == null) return super.EVAL_BODY_INCLUDE;
		HttpServletRequest request = (HttpServletRequest) pageContext.getRequest();
		Tree tree = null;
		if(request.getAttribute(attribute) != null){
			if(request.getAttribute(attribute) instanceof Tree){
				tree = (Tree) request.getAttribute(attribute);
			}else{
				return super.EVAL_BODY_INCLUDE;
			}
		}else{
			return super.EVAL_BODY_INCLUDE;
		}
		JspWriter writer = pageContext.getOut();
		try {
			StringBuilder sb = new StringBuilder();
			// Only the name is escaped for a JavaScript string literal. For a root named All with
			// data 0 and other area this prints: var tree = new
			// WebFXTree('All',"action('0','area');",'0','area');
			sb.append("var tree = new WebFXTree('").append(StringEscapeUtils.escapeJavaScript(tree.getName())).append("',\"action('").append(tree.getData()).append("','").append(tree.getOther()).append("');\",'").append(tree.getData()).append("','").append(tree.getOther()).append("');");
			writer.println(sb.toString());
		} catch (IOException e) {
			throw new JspException(e);
		}
		List<Tree> sontree = tree.getSonNodes();
		if(sontree != null && !sontree.isEmpty()){//处理子节点
			for(int i=0;i<sontree.size();i++){
				// Top-level children are attached to the variable named tree declared just above.
				bulidNode(writer,sontree.get(i),"tree");
			}
		}
		try {
			// Printed last so the whole structure is assembled before it is written out.
			writer.println("document.write(tree);");
		} catch (IOException e) {
			throw new JspException(e);
		}
		return super.SKIP_BODY;
	}
	
	/**
	 * Declares a variable named from a prefix and the node's data, then adds it to parentName. A
	 * node with other area and data 12 becomes node_area_12, and its children are added to that
	 * name; two nodes with the same prefix and data reuse one variable name.
	 */
	private void bulidNode(JspWriter writer,Tree tree,String parentName){
		try {
			// Any other value than area, not only a client marker, takes the node_client_ branch.
			if(tree.getOther().equals("area")){//区域
				StringBuilder sb = new StringBuilder();
				sb.append("var node_area_").append(tree.getData()).append(" = new WebFXTreeItem('").append(StringEscapeUtils.escapeJavaScript(tree.getName())).append("',\"action('").append(tree.getData()).append("','").append(tree.getOther()).append("');\",'").append(tree.getData()).append("','").append(tree.getOther()).append("');");//构造节点
				writer.println(sb.toString());
				writer.println(new StringBuilder(parentName).append(".add(node_area_").append(tree.getData()).append(");").toString());//构造父节点
			}else{
				StringBuilder sb = new StringBuilder();
				sb.append("var node_client_").append(tree.getData()).append(" = new WebFXTreeItem('").append(StringEscapeUtils.escapeJavaScript(tree.getName())).append("',\"action('").append(tree.getData()).append("','").append(tree.getOther()).append("');\",'").append(tree.getData()).append("','").append(tree.getOther()).append("');");//构造节点
				writer.println(sb.toString());
				writer.println(new StringBuilder(parentName).append(".add(node_client_").append(tree.getData()).append(");").toString());//构造父节点
			}
		} catch (IOException e) {
			// Wrapped unchecked because this method declares no JspException; it still ends the
			// whole doStartTag call.
			throw new RuntimeException(e);
		}
		List<Tree> sontree = tree.getSonNodes();
		// The child's parent name is rebuilt from this node's prefix and data, matching the
		// variable declared above.
		if(sontree != null && !sontree.isEmpty()){//处理子节点
			for(int i=0;i<sontree.size();i++){
				if(tree.getOther().equals("area")){
					bulidNode(writer,sontree.get(i),new StringBuilder("node_area_").append(tree.getData()).toString());
				}else{
					bulidNode(writer,sontree.get(i),new StringBuilder("node_client_").append(tree.getData()).toString());
				}
			}
		}
	}
}
