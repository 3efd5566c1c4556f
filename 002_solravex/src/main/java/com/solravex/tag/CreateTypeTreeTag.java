/*
 * Writes the same WebFXTree script as the plain tree tag, but also passes each node's other value
 * as a second action argument and a fourth constructor argument. It also emits a node's other
 * nodes as leaves. bulidNode declares a node, then its other nodes as otherNode_<data> added to
 * that node, then recurses into son nodes, so leaves come before sub-branches. A tree from
 * buildUserTree fits this shape: departments carry "dept", and their employees arrive as other
 * nodes tagged "user".
 */
package com.solravex.tag;

import com.solravex.util.Tree;

import java.io.IOException;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

public class CreateTypeTreeTag extends TagSupport {

	private String attribute;
	
	public String getAttribute() {
		return attribute;
	}
	
	public void setAttribute(String attribute) {
		this.attribute = attribute;
	}

	@SuppressWarnings("rawtypes")
	public int doStartTag() throws JspException {
		if(pageContext.getSession().getAttribute("userSessionForm")==null) {
			return EVAL_BODY_INCLUDE;
		}
		HttpServletRequest request = (HttpServletRequest)pageContext.getRequest();
		Tree tree = null;
		if(request.getAttribute(attribute)!=null&&(request.getAttribute(attribute) instanceof Tree)) {
			tree = (Tree)request.getAttribute(attribute);
		} else {
			return EVAL_BODY_INCLUDE;
		}
		JspWriter out = pageContext.getOut();
		String str = null;
		
		try {
			str = "var tree = new WebFXTree('"+escapeText(tree.getName())+"',\"action('"+tree.getData()+"','"+tree.getOther()+"');\",'"+tree.getData()+"','"+tree.getOther()+"');";
			out.println(str);
		} catch (IOException e) {
			
		}
		// Only the root's son nodes are walked; the root's own other nodes are never written. The
		// department root from buildUserTree has none, since employees are attached only below it.
		List sonNodes = tree.getSonNodes();
		if(sonNodes!=null&&!sonNodes.isEmpty()) {
			for(int i=0;i<sonNodes.size();i++) {
				Tree sonTree = (Tree)sonNodes.get(i);
				bulidNode(out, sonTree, "tree");
			}
		}
	
		try {
			out.println("document.write(tree);");
		} catch (IOException e) {
			
		}

		return SKIP_BODY;
	}
	/**
	 * 建树形菜单
	 * @param out
	 * @param tree
	 * @param jsNodeName
	 */
	private void bulidNode(JspWriter out,Tree tree,String jsNodeName) {
		try {
			String str = "var node_"+tree.getData()+" = new WebFXTreeItem('"+escapeText(tree.getName())+"',\"action('"+tree.getData()+"','"+tree.getOther()+"');\",'"+tree.getData()+"','"+tree.getOther()+"');";
			out.println(str);
			str = jsNodeName+".add(node_"+tree.getData()+");";
			out.println(str);
		} catch (IOException e) {
			
		}
		// Other nodes are added to this node's node_<data> variable, so the declaration above must
		// come first. Their ids share one otherNode_ namespace and must also be unique.
		List otherNodes = tree.getOtherNodes();
		if(otherNodes!=null&&!otherNodes.isEmpty()) {
			for(int i=0;i<otherNodes.size();i++) {
				try {
					String str = "var otherNode_"+((Tree)otherNodes.get(i)).getData()+" = new WebFXTreeItem('"+escapeText(((Tree)otherNodes.get(i)).getName())+"',\"action('"+((Tree)otherNodes.get(i)).getData()+"','"+((Tree)otherNodes.get(i)).getOther()+"');\",'"+((Tree)otherNodes.get(i)).getData()+"','"+((Tree)otherNodes.get(i)).getOther()+"');";
					out.println(str);
					str = "node_"+tree.getData()+".add(otherNode_"+((Tree)otherNodes.get(i)).getData()+");";
					out.println(str);
				} catch (IOException e) {
					
				}
			}
		}
		List sonNodes = tree.getSonNodes();
		if(sonNodes==null||sonNodes.isEmpty()) {
			return;
		}
		for(int i=0;i<sonNodes.size();i++) {
			Tree sonTree = (Tree)sonNodes.get(i);
			bulidNode(out, sonTree, "node_"+tree.getData());
		}
	}

	/**
	 * Same escaping as the plain tree tag: HTML entities for & < > " and ', JavaScript escapes for
	 * backslash and line breaks; null becomes "null".
	 */
	private static String escapeText(String text) {
		String s = String.valueOf(text);
		StringBuilder sb = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
			case '&': sb.append("&amp;"); break;
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '"': sb.append("&quot;"); break;
			case '\'': sb.append("&#39;"); break;
			case '\\': sb.append("\\\\"); break;
			case '\n': sb.append("\\n"); break;
			case '\r': sb.append("\\r"); break;
			case '\u2028': sb.append("\\u2028"); break;
			case '\u2029': sb.append("\\u2029"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}
}
