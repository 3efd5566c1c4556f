/*
 * Fills the third sheet of a template workbook with one row per sell order and hands back that
 * workbook for writing to the given stream. toExcel opens a transaction on one DAO and passes it
 * to every lookup. getOrderForm picks the orders from request filters; each order's row then gets
 * patient, client, doctor, date and area columns, plus 32 tooth columns. The tooth columns come
 * from createToothPlace, which builds the tooth digits for each quadrant, and searchProduct, which
 * names the products on each tooth. The transaction is committed only after every row is written;
 * if anything throws first, the finally block ends it with false.
 */
package com.solravex.erp.excel;

import com.solravex.erp.base.po.BaseArea;
import com.solravex.erp.base.po.BaseCompany;
import com.solravex.erp.crm.po.CrmClientInfo;
import com.solravex.erp.crm.po.CrmLinkman;
import com.solravex.erp.report.sell.dao.ReportSellDetailDAO;
import com.solravex.erp.sell.dao.SellOrderFormDAO;
import com.solravex.erp.sell.po.SellOrderForm;
import com.solravex.erp.sell.po.SellOrderFormToothList;
import com.solravex.erp.sell.po.SellOtherPlace;
import com.solravex.erp.util.ErpCommon;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.util.Common;
import com.solravex.util.ExcelImpl;
import com.solravex.util.Tools;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import jxl.Workbook;
import jxl.format.Alignment;
import jxl.format.Border;
import jxl.format.BorderLineStyle;
import jxl.format.Colour;
import jxl.format.UnderlineStyle;
import jxl.format.VerticalAlignment;
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;
import jxl.write.biff.RowsExceededException;

/**
 * EXCEL报表之3C网上传送格式
 */
public class Quality3CExcel extends ExcelImpl{

	/** 模板文件名 **/
	private static String MODELFILE="3C网上传格式.xls";


	/**
	 * 取得显示的名称
	 */
	public String getDisplayName() {
		// The name is the current date from Tools followed by "_3c.xls".
		return Tools.getNowDate()+"_3c.xls";
	}


	/**
	 * 取得显示内容
	 */
	public Object toExcel(HttpServletRequest request, OutputStream os)
			throws IOException, RowsExceededException,
			WriteException, ServletException, FindDataException,
			ClueOnException {

		// This one DAO is passed to every helper below, so all reads for the export run inside the
		// transaction begun on the next line.
		IPublicDAO dao = createPublicDAO();

		dao.beginTransaction();
		// Set to true only after the commit succeeds, so the finally block can tell a normal
		// finish from an exception and end the transaction with false.
		boolean ended=false;
		try {

		/**定义模板路径**/
		String path=request.getRealPath(MODELFILE);

		WritableWorkbook wb = null;

		try {
			// jxl copies the template into a new writable workbook bound to os, and the template
			// file is not changed; nothing reaches os until write() and close() are called on the
			// returned workbook, which this method does not do.
			wb = Workbook.createWorkbook(os, Workbook.getWorkbook(new File(path)));
		} catch (Exception e) {
			System.out.print("不能获取3C格式模板！");
			// Any failure to read the template, such as a missing file or a bad format, is
			// rethrown as an IOException that keeps the original cause.
			throw new IOException("不能获取3C格式模板！", e);
		}

		/** 取得模板当中第三个工作表 **/
		WritableSheet ws = wb.getSheet(2);


		/** 设置表中 标题字体设置 **/
		WritableFont titleFont = new WritableFont(WritableFont.ARIAL, 22,WritableFont.BOLD, false,
				UnderlineStyle.NO_UNDERLINE,Colour.BLACK);
		WritableCellFormat titleFormat = new WritableCellFormat(titleFont);

		titleFormat.setAlignment(Alignment.CENTRE);
		titleFormat.setVerticalAlignment(VerticalAlignment.TOP);

		/** 设置表中 列字体设置 **/
		WritableFont columnFont = new WritableFont(WritableFont.ARIAL, 11,WritableFont.BOLD, false,
				UnderlineStyle.NO_UNDERLINE,Colour.BLACK);
		WritableCellFormat columnFormat = new WritableCellFormat(columnFont);
		columnFormat.setBorder(Border.ALL, BorderLineStyle.THIN, Colour.BLACK);
		columnFormat.setAlignment(Alignment.CENTRE);
		columnFormat.setVerticalAlignment(VerticalAlignment.CENTRE);

		/** 设置表中 正文字体设置 **/
		WritableFont bodyFont = new WritableFont(WritableFont.ARIAL, 10,WritableFont.NO_BOLD, false,
				UnderlineStyle.NO_UNDERLINE,Colour.BLACK);
		WritableCellFormat bodyFormat = new WritableCellFormat(bodyFont);
		bodyFormat.setVerticalAlignment(VerticalAlignment.CENTRE);

		/** 设置表中 居中字体设置 **/
		WritableFont centerFont = new WritableFont(WritableFont.ARIAL, 10,WritableFont.NO_BOLD, false,
				UnderlineStyle.NO_UNDERLINE,Colour.BLACK);
		WritableCellFormat centerFormat = new WritableCellFormat(centerFont);
		centerFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
		centerFormat.setAlignment(Alignment.CENTRE);

		// Row 0 is left to the template's own header; data starts at row 1 and moves down one row
		// per order.
		int startLine=1;
		Label label=null;

		List list=getOrderForm(request,dao);
		SellOrderFormDAO orderFormDao=new SellOrderFormDAO();
		for(int i=0;i<list.size();i++){
			SellOrderForm orderForm=(SellOrderForm)list.get(i);
			// The client record supplies both the area column and the client name column, so it is
			// loaded once per order.
			CrmClientInfo client=(CrmClientInfo)dao.findByKey(CrmClientInfo.class,orderForm.getClientId(),false);

			//病患流水号
			label=new Label(0,startLine,orderForm.getGlideNo(),centerFormat);
			ws.addCell(label);

			//发货日期
			label=new Label(1,startLine,createDateNumber(Tools.changeDateFormatDay(orderForm.getFactDeliverTime())),centerFormat);
			ws.addCell(label);

			//病患姓名
			label=new Label(2,startLine,orderForm.getSuffererName(),centerFormat);
			ws.addCell(label);

			//区域
			String areaName="";
			// An empty or "0" area skips the lookup and leaves the cell blank; the doctor and
			// company area cells below follow the same rule.
			if(client.getArea()!=null && !client.getArea().equals("") && !client.getArea().equals("0")){
				BaseArea area=(BaseArea)dao.findByKey(BaseArea.class,client.getArea(),false);
				areaName=area.getAreaName();
			}
			label=new Label(5,startLine,areaName,centerFormat);
			ws.addCell(label);

			//客户名称
			label=new Label(7,startLine,client.getFullName(),centerFormat);
			ws.addCell(label);

			//医生名称
			String doctorName="";
			if(orderForm.getDoctorId()!=null && !orderForm.getDoctorId().equals("0") && !orderForm.getDoctorId().equals("")){
				CrmLinkman linkman=(CrmLinkman)dao.findByKey(CrmLinkman.class,orderForm.getDoctorId(),false);
				doctorName=linkman.getLinkmanName();
			}
			label=new Label(8,startLine,doctorName,centerFormat);
			ws.addCell(label);

			//比色结果
			label=new Label(10,startLine,orderForm.getToothColor(),centerFormat);
			ws.addCell(label);

			//发送日期
			label=new Label(11,startLine,createSendTimeFormat(Tools.changeDateFormatDay(orderForm.getFactDeliverTime())),centerFormat);
			ws.addCell(label);

			//年龄
			label=new Label(13,startLine,String.valueOf(orderForm.getAge()),centerFormat);
			ws.addCell(label);

			//性别
			label=new Label(14,startLine,Common.getDictNameByCode("sex",orderForm.getSex(),dao),centerFormat);
			ws.addCell(label);

			//区域
			BaseCompany company=ErpCommon.getCompayInfo(dao);
			String companyArea="";
			if(company.getArea()!=null && !company.getArea().equals("") && !company.getArea().equals("0")){
				BaseArea area=(BaseArea)dao.findByKey(BaseArea.class,company.getArea(),false);
				companyArea=area.getAreaName();
			}
			label=new Label(15,startLine,companyArea,centerFormat);
			ws.addCell(label);

			//获取牙位信息
			String[] toothPlace=createToothPlace(orderForm,dao,orderFormDao);
			String lt=toothPlace[0];
			String lb=toothPlace[1];
			String rt=toothPlace[2];
			String rb=toothPlace[3];

			//牙齿前
			int startCol=16;
			for(int k=8;k>0;k--){
				if(lt.indexOf(String.valueOf(k))!=-1){
					String productName=searchProduct("LT",String.valueOf(k),orderForm,dao);
					label=new Label(startCol,startLine,productName,centerFormat);
					ws.addCell(label);
				}
				startCol=startCol+1;
			}
			for(int k=1;k<=8;k++){
				if(rt.indexOf(String.valueOf(k))!=-1){
					String productName=searchProduct("RT",String.valueOf(k),orderForm,dao);
					label=new Label(startCol,startLine,productName,centerFormat);
					ws.addCell(label);
				}
				startCol=startCol+1;
			}
			for(int k=8;k>0;k--){
				if(lb.indexOf(String.valueOf(k))!=-1){
					String productName=searchProduct("LB",String.valueOf(k),orderForm,dao);
					label=new Label(startCol,startLine,productName,centerFormat);
					ws.addCell(label);
				}
				startCol=startCol+1;
			}
			for(int k=1;k<=8;k++){
				if(rb.indexOf(String.valueOf(k))!=-1){
					String productName=searchProduct("RB",String.valueOf(k),orderForm,dao);
					label=new Label(startCol,startLine,productName,centerFormat);
					ws.addCell(label);
				}
				startCol=startCol+1;
			}

			startLine=startLine+1;
		}

		// Commit only after every row has been added, then mark the transaction ended so the
		// finally block does not end it a second time.
		dao.endTransaction(true);
		ended=true;

		return wb;
		} finally {
			// Reached with ended still false only when an exception was thrown, so the transaction
			// is ended with false.
			if(!ended){
				dao.endTransaction(false);
			}
		}

	}

	/**
	 * Builds the product text for one tooth: the first matching tooth-list row gives one name,
	 * then the first extra-place record whose column for this quadrant contains the digit gives a
	 * second. The two are joined with a comma, and null is returned when neither query finds a
	 * row.
	 */
	private String searchProduct(String place,String k,SellOrderForm orderForm,IPublicDAO dao) throws FindDataException {

		String productName=null;

		String query="select po.productId from SellOrderFormToothList as po " +
				"where po.orderFormId='"+orderForm.getBillId()+"' and po.location='"+place+"' and po.number='"+k+"'";
		List list=dao.find(query,false);
		if(list.size()>0){
			String temp=list.get(0).toString();
			productName=ErpCommon.getProductNameByProductId(dao,temp);
		}

		// The SellOtherPlace properties are named lt, lb, rt and rb, so "LT" must become "lt"
		// before it is used as a property name in the query.
		place=place.toLowerCase();
		query="select po.webPlace from SellOtherPlace as po " +
				"where po.formType='0' and po.formId='"+orderForm.getBillId()+"' and po."+place+" like '%"+k+"%'";
		list=dao.find(query,false);
		if(list.size()>0){
			String temp=list.get(0).toString();
			String productId=null;
			// webPlace codes 2-6 choose which product field of the order holds the id: framework,
			// peg, then other1 to other3.
			if(temp.equals("2")){
				productId=orderForm.getFrameworkId();
			}else if(temp.equals("3")){
				productId=orderForm.getPegId();
			}else if(temp.equals("4")){
				productId=orderForm.getOther1Id();
			}else if(temp.equals("5")){
				productId=orderForm.getOther2Id();
			}else if(temp.equals("6")){
				productId=orderForm.getOther3Id();
			}

			if(productName!=null){
				productName=productName+","+ErpCommon.getProductNameByProductId(dao,productId);
			}else{
				productName=ErpCommon.getProductNameByProductId(dao,productId);
			}

		}

		return productName;
	}

	/**
	 * Tooth-list numbers are prepended for LT and LB and appended for RT and RB, and then each
	 * quadrant is merged with the extra-place records for codes 2-6.
	 */
	private String[] createToothPlace(SellOrderForm orderForm,IPublicDAO dao,SellOrderFormDAO orderFormDao) throws FindDataException {
		String lt="";
		String lb="";
		String rt="";
		String rb="";
		List toothList=orderFormDao.getToothList(orderForm.getBillId(),dao);
		for(int i=0;i<toothList.size();i++){
			SellOrderFormToothList tooth=(SellOrderFormToothList)toothList.get(i);
			String location=tooth.getLocation();
			String number=tooth.getNumber();
			if(location.equals("LT")){
				lt=number+lt;
			}else if(location.equals("LB")){
				lb=number+lb;
			}else if(location.equals("RT")){
				rt=rt+number;
			}else if(location.equals("RB")){
				rb=rb+number;
			}
		}

		SellOtherPlace otherPlace2=ErpCommon.getOtherPlace("0",orderForm.getBillId(),"2",dao);
		// A missing extra-place record is replaced by an empty one so its getters can be called;
		// mergeToothPlace treats any null quadrant as empty.
		if(otherPlace2==null){
			otherPlace2=new SellOtherPlace();
		}
		SellOtherPlace otherPlace3=ErpCommon.getOtherPlace("0",orderForm.getBillId(),"3",dao);
		if(otherPlace3==null){
			otherPlace3=new SellOtherPlace();
		}
		SellOtherPlace otherPlace4=ErpCommon.getOtherPlace("0",orderForm.getBillId(),"4",dao);
		if(otherPlace4==null){
			otherPlace4=new SellOtherPlace();
		}
		SellOtherPlace otherPlace5=ErpCommon.getOtherPlace("0",orderForm.getBillId(),"5",dao);
		if(otherPlace5==null){
			otherPlace5=new SellOtherPlace();
		}
		SellOtherPlace otherPlace6=ErpCommon.getOtherPlace("0",orderForm.getBillId(),"6",dao);
		if(otherPlace6==null){
			otherPlace6=new SellOtherPlace();
		}

		// Left quadrants are sorted with leftFlag true, giving descending digits (e.g. "13"
		// becomes "31"); right quadrants use false and come out ascending.
		lt=mergeToothPlace(lt,otherPlace2.getLt(),otherPlace3.getLt(),otherPlace4.getLt(),otherPlace5.getLt(),otherPlace6.getLt(),true);
		lb=mergeToothPlace(lb,otherPlace2.getLb(),otherPlace3.getLb(),otherPlace4.getLb(),otherPlace5.getLb(),otherPlace6.getLb(),true);
		rt=mergeToothPlace(rt,otherPlace2.getRt(),otherPlace3.getRt(),otherPlace4.getRt(),otherPlace5.getRt(),otherPlace6.getRt(),false);
		rb=mergeToothPlace(rb,otherPlace2.getRb(),otherPlace3.getRb(),otherPlace4.getRb(),otherPlace5.getRb(),otherPlace6.getRb(),false);

		// The two-character marker is dropped only when the string holds more than the marker
		// itself; a string that is only the marker is kept unchanged.
		if(rt.indexOf("上颌")!=-1 && rt.length()>2){
			rt=rt.replaceAll("上颌","");
		}
		if(rb.indexOf("下颌")!=-1 && rb.length()>2){
			rb=rb.replaceAll("下颌","");
		}

		return new String[]{lt,lb,rt,rb};
	}

	/**
	 * Month and day are padded to two digits and the parts are joined with "/"; the input must
	 * have three dash-separated parts with numeric month and day, or a parse or index exception
	 * propagates to toExcel.
	 */
	private String createSendTimeFormat(String date) {
		String[] temp=date.split("-");
		if(Integer.parseInt(temp[1])<10 && temp[1].length()==1){
			temp[1]="0"+temp[1];
		}
		if(Integer.parseInt(temp[2])<10 && temp[2].length()==1){
			temp[2]="0"+temp[2];
		}
		return temp[0]+"/"+temp[1]+"/"+temp[2];
	}

	/**
	 * Null parts are treated as empty, the parts are joined, duplicate characters are removed, and
	 * the digits are sorted, descending when leftFlag is true and ascending otherwise.
	 */
	public String mergeToothPlace(String base,String other1,String other2,String other3,String other4,String other5,boolean leftFlag){
		if(base==null){
			base="";
		}
		if(other1==null){
			other1="";
		}
		if(other2==null){
			other2="";
		}
		if(other3==null){
			other3="";
		}
		if(other4==null){
			other4="";
		}
		if(other5==null){
			other5="";
		}

		String value=base+other1+other2+other3+other4+other5;

		char[] ary=value.toCharArray();
		if(ary!=null && ary.length>0){
			// Each pair (i,k) is visited in both orders and swapped when out of order. Trace with
			// leftFlag true: for "13" the pair i=1,k=0 sees 3>1 and swaps, giving "31". For "33",
			// i=0,k=1 marks the first '3' as '0', and "3" is what is left. A non-digit throws in
			// parseInt; the exception is caught and the character is not moved.
			for(int i=0;i<ary.length;i++){
				for(int k=0;k<ary.length;k++){
					if(i!=k){
						if(ary[i]==ary[k]){
							ary[i]='0'; //如果有重复则替换为0，0将在最后被删掉
						}
					}
					if(leftFlag){
						try{
							if(Integer.parseInt(String.valueOf(ary[i]))>Integer.parseInt(String.valueOf(ary[k]))){
								char temp=ary[i];
								ary[i]=ary[k];
								ary[k]=temp;
							}
						}catch(Exception ex){

						}
					}else{
						try{
							if(Integer.parseInt(String.valueOf(ary[i]))<Integer.parseInt(String.valueOf(ary[k]))){
								char temp=ary[i];
								ary[i]=ary[k];
								ary[k]=temp;
							}
						}catch(Exception ex){

						}
					}
				}
			}

			String t="";
			for(int i=0;i<ary.length;i++){
				t=t+ary[i];
			}
			// Any real '0' digit is also removed here, together with the duplicate markers.
			t=t.replaceAll("0","");

			return t;

		}else{
			return "";
		}
	}

	/**
	 * Same padding as createSendTimeFormat, with no separator, so the value sorts as a plain
	 * eight-digit string.
	 */
	private String createDateNumber(String date) {
		String[] temp=date.split("-");
		if(Integer.parseInt(temp[1])<10 && temp[1].length()==1){
			temp[1]="0"+temp[1];
		}
		if(Integer.parseInt(temp[2])<10 && temp[2].length()==1){
			temp[2]="0"+temp[2];
		}
		return temp[0]+temp[1]+temp[2];
	}

	private String[] getProductPlaceByOrderForm(SellOrderForm orderForm,String productId,IPublicDAO dao,boolean isShowLose) throws FindDataException {

		if(orderForm.getFrameworkId()!=null && orderForm.getFrameworkId().equals(productId)){
			SellOtherPlace otherPlace=ErpCommon.getOtherPlace("0",orderForm.getBillId(),"2",dao);
			return new String[]{otherPlace.getLt(),otherPlace.getRt(),otherPlace.getLb(),otherPlace.getRb()};
		}else if(orderForm.getPegId()!=null && orderForm.getPegId().equals(productId)){
			SellOtherPlace otherPlace=ErpCommon.getOtherPlace("0",orderForm.getBillId(),"3",dao);
			return new String[]{otherPlace.getLt(),otherPlace.getRt(),otherPlace.getLb(),otherPlace.getRb()};
		}else if(orderForm.getOther1Id()!=null && orderForm.getOther1Id().equals(productId)){
			SellOtherPlace otherPlace=ErpCommon.getOtherPlace("0",orderForm.getBillId(),"4",dao);
			return new String[]{otherPlace.getLt(),otherPlace.getRt(),otherPlace.getLb(),otherPlace.getRb()};
		}else if(orderForm.getOther2Id()!=null && orderForm.getOther2Id().equals(productId)){
			SellOtherPlace otherPlace=ErpCommon.getOtherPlace("0",orderForm.getBillId(),"5",dao);
			return new String[]{otherPlace.getLt(),otherPlace.getRt(),otherPlace.getLb(),otherPlace.getRb()};
		}else if(orderForm.getOther3Id()!=null && orderForm.getOther3Id().equals(productId)){
			SellOtherPlace otherPlace=ErpCommon.getOtherPlace("0",orderForm.getBillId(),"6",dao);
			return new String[]{otherPlace.getLt(),otherPlace.getRt(),otherPlace.getLb(),otherPlace.getRb()};
		}else{
			String[] temp=new ReportSellDetailDAO().getOrderFormPlaceByProductId(orderForm.getBillId(),productId,true,dao,isShowLose);
			return new String[]{temp[0],temp[2],temp[1],temp[3]};
		}

	}

	/**
	 * Each filter is used whenever its parameter is present, even when it is empty; the first
	 * filter opens with " where " and later ones with " and ".
	 */
	private List<?> getOrderForm(HttpServletRequest request,IPublicDAO dao) throws UnsupportedEncodingException,FindDataException {

		String sendTime_start=request.getParameter("sendTime_start");	//发货时间 - 开始
		String sendTime_end=request.getParameter("sendTime_end");		//发货时间 - 结束
		String operationer=request.getParameter("operationer");			//下单人
		String clientId=request.getParameter("clientId"); 				//客户
		String doctorName=request.getParameter("doctorName"); 			//医生
		request.getParameter("userId");

		StringBuffer findBuf=new StringBuffer();
		findBuf.append("select po from SellOrderForm as po ");

		String sub=" where ";

		if(sendTime_start!=null){
			findBuf.append(sub).append(" po.factDeliverTime >= '").append(escapeQuote(sendTime_start)).append("' ");
			if(sub.equals(" where ")) sub=" and ";
		}
		if(sendTime_end!=null){
			// The end bound gets " 23:59:59" appended so that orders delivered at any time on the
			// end day are included.
			findBuf.append(sub).append(" po.factDeliverTime <= '").append(escapeQuote(sendTime_end)+" 23:59:59").append("' ");
			if(sub.equals(" where ")) sub=" and ";
		}
		if(operationer!=null){
			findBuf.append(sub).append(" po.operationer = '").append(escapeQuote(operationer)).append("' ");
			if(sub.equals(" where ")) sub=" and ";
		}
		if(clientId!=null){
			findBuf.append(sub).append(" po.clientId = '").append(escapeQuote(clientId)).append("' ");
			if(sub.equals(" where ")) sub=" and ";
		}
		if(doctorName!=null){
			// The parameter arrived decoded as ISO8859_1; its raw bytes are decoded again as GBK
			// to recover the Chinese name before the LIKE match.
			doctorName=new String(doctorName.getBytes("ISO8859_1"),"GBK");
			findBuf.append(sub).append(" po.doctorId in (select linkman.linkmanId from CrmLinkman as linkman where linkman.linkmanName like '%").append(escapeQuote(doctorName)).append("%' )");
			sub=" and ";
		}
		// The state filter is always added, using " where " when no request filter was applied and
		// " and " otherwise.
		if(sub.equals(" where ")){
			findBuf.append(" where po.state='0' ");
		}else{
			findBuf.append(" and po.state='0' ");
		}
		// Only orders with flowState '3' or '4' are exported, newest acceptTime first.
		findBuf.append(" and po.flowState in ").append("('3','4')");
		findBuf.append(" order by po.acceptTime desc");
		return dao.find(findBuf.toString(),false);
	}

	/** 转义查询字符串中的单引号 **/
	private String escapeQuote(String value){
		// Doubling each single quote keeps the value inside its quoted literal, e.g. a'b becomes
		// a''b.
		return value.replace("'","''");
	}

}
