/*
 * Fills an Excel barcode template with the barcode of one bill. toExcel reads the bill id and form
 * type from the request and copies the template workbook onto the output stream. It loads the
 * sales order (form type "0") or the sales return (form type "1") in a short DAO session to get
 * the barcode text, then places two PNG renderings from getBarCode on the first sheet. The
 * workbook is returned without being written or closed here.
 */
package com.solravex.erp.excel;

import com.solravex.erp.sell.po.SellOrderForm;
import com.solravex.erp.sell.po.SellReturnWorkForm;
import com.solravex.erp.util.barCode.BarCode;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.util.ExcelImpl;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.ImageIO;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import jxl.Workbook;
import jxl.write.WritableImage;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;
import jxl.write.biff.RowsExceededException;

public class BarCodeExcel extends ExcelImpl {
	private static String MODELFILE = "条形码模板.xls";

	public String getDisplayName() {
		return "条形码.xls";
	}

	public java.lang.Object toExcel(HttpServletRequest request,
			OutputStream os) throws IOException, RowsExceededException,
			WriteException, ServletException, FindDataException,
			ClueOnException {

		String billId = request.getParameter("billId");
		String formType = request.getParameter("formType");
		// A missing or blank billId ends the request with a NullPointerException before the
		// template or the database is touched.
		if (billId == null || billId.trim().equals("")) {
			throw new NullPointerException();
		}
		// getRealPath resolves the template name against the web application root; any failure
		// reading it is rethrown as an IOException carrying the cause.
		String path = request.getRealPath(MODELFILE);
		WritableWorkbook wb = null;
		try {
			wb = Workbook.createWorkbook(os, Workbook.getWorkbook(new File(path)));
		} catch (Exception e) {
			System.out.print("不能获取条形码模板！");
			throw new IOException("不能获取条形码模板！", e);
		}		
		WritableSheet ws  = wb.getSheet(0);
		String barCode = null;
		IPublicDAO dao = createPublicDAO();
		dao.createSession();
		try {
		// formType must be present because equals is called on it; for any value other than "0" or
		// "1" no lookup runs and barCode stays null.
		if(formType.equals("0")){
			SellOrderForm po = (SellOrderForm)dao.findByKey(SellOrderForm.class, billId,false);
			barCode = po.getBarCode();
		}else if(formType.equals("1")){
			SellReturnWorkForm po = (SellReturnWorkForm)dao.findByKey(SellReturnWorkForm.class, billId,false);
			barCode = po.getReturnBarCode();
		}		
		} finally {
		// Closing in finally releases the session even when the lookup throws.
		dao.closeSession();
		}
		BarCode barcode = new BarCode();
		barcode.setSize(1, 1);
		// The same barcode is drawn twice, at column 0 and column 2 of row 0, each 0.95 of a cell
		// wide and high; getBarCode returns null when rendering fails.
		WritableImage ri = new WritableImage(0, 0, 0.95, 0.95, getBarCode(barcode, barCode));
		ws.addImage(ri);
		ri = new WritableImage(2, 0, 0.95, 0.95, getBarCode(barcode, barCode));
		ws.addImage(ri);
		
		return wb;
	}
	
	/**
	* <p>功能：产生条形码的图片字节</p>
	* <p>方法名称：getBarCode</p>
	* @param barcode
	* @param code
	* @return  
	*/
	private byte[] getBarCode(BarCode barcode,String code) {    
	    try {
	        barcode.code=code;
	        // With autoSize on, the barcode is painted once onto a scratch indexed image and
	        // invalidated before its size is read again for the final RGB image.
	        if (barcode.autoSize) { //是否自动设置大小
	            BufferedImage bufferedimage = new BufferedImage(barcode.getSize().width, barcode.getSize().height, BufferedImage.TYPE_BYTE_INDEXED);
	            Graphics2D graphics2d = bufferedimage.createGraphics();//获得图形环境
	            barcode.paint(graphics2d);
	            barcode.invalidate();
	            graphics2d.dispose();
	        }
	        BufferedImage bufferedimage1 = new BufferedImage(barcode.getSize().width, barcode.getSize().height, BufferedImage.TYPE_INT_RGB);
	        Graphics2D graphics2d1 = bufferedimage1.createGraphics();
	        barcode.paint(graphics2d1);
	        byte[] imgbyte = null;
	        ByteArrayOutputStream out = new ByteArrayOutputStream();
	        try {
	   				ImageIO.write(bufferedimage1, "png", out);
	   				imgbyte = out.toByteArray();
	   				return imgbyte;
	   		    } catch (IOException e) {
	   				   e.printStackTrace();
	   			  }
	    }catch(Exception ee){
	    	ee.printStackTrace();
	    }
	    // Reached only when encoding or painting threw; the exception is printed and swallowed
	    // instead of propagated.
	    return null;
	}
}
