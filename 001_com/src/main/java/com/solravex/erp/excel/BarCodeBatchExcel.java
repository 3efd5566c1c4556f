/*
 * Builds a batch of barcode labels in an Excel workbook opened from a template. toExcel reads an
 * inclusive number range from the request, caps it at 1000 codes, and fills two rows per code with
 * the same barcode image at columns 0 and 2, copying the heights of the template's first two rows.
 * getBarCode renders a code to PNG bytes with one shared BarCode object, so calls must run one
 * after another. The filled workbook is returned without write or close being called on it.
 */
package com.solravex.erp.excel;

import com.solravex.erp.util.barCode.BarCode;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.FindDataException;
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
import jxl.write.Label;
import jxl.write.WritableImage;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;
import jxl.write.biff.RowsExceededException;

/**
 * 批量打印条形码
 */
public class BarCodeBatchExcel extends ExcelImpl {

    /**
     * Resolved against the web application root through request.getRealPath, so the template must
     * be deployed under that name.
     */
    private static String MODELFILE="条形码批量模板.xls";              //设置模板文件路径
    
    /**
     * 文件名
     */
    public String getDisplayName()
    {
        return "条形码.xls";
    }
    
    /**
     * excel输出主方法
     * @param request
     * @param os
     * @return
     * @throws IOException
     * @throws RowsExceededException
     * @throws WriteException
     * @throws ServletException
     * @throws FindDataException
     * @throws ClueOnException
     */
    public Object toExcel(HttpServletRequest request, OutputStream os) throws IOException, RowsExceededException, WriteException, ServletException, FindDataException, ClueOnException
    {
        String startNumber=request.getParameter("startNumber");
        String endNumber=request.getParameter("endNumber");
        // A missing or blank bound throws NullPointerException before the template is read;
        // non-numeric bounds fail later in Integer.parseInt.
        if(startNumber==null||startNumber.trim().equals("")||endNumber==null||endNumber.trim().equals(""))
        	throw new NullPointerException();
        String path = request.getRealPath(MODELFILE);
        WritableWorkbook wb = null;
        try {
             // Workbook.createWorkbook copies the template into a new writable workbook bound to
             // os; any failure is rethrown as IOException with the cause attached.
             wb= Workbook.createWorkbook(os, Workbook.getWorkbook(new File(path)));
        } catch (Exception e) {
            //模板文件出错时
             System.out.print("不能获取条形码模板！");
             throw new IOException("不能获取条形码模板！", e);
        }        
        WritableSheet ws = wb.getSheet(0);
        // Heights of the template's first two rows are reused for every pair of rows written
        // below.
        int row1Height=ws.getRowHeight(0);
        int row2Height=ws.getRowHeight(1);
        int start=Integer.parseInt(startNumber);
        int end=Integer.parseInt(endNumber);
        int k=0;
        //最多生成1000个条形码
        String[] codes=new String[Math.min(end-start+1,1000)];
        for(int i=start;i<=end;i++){
        	if(k!=1000){
        		codes[k]=String.valueOf(i);
        		k++;
        	}else{
        		break;
        	}
        	
        }
        String barCode = null;
        BarCode barcode1 = new BarCode();
        // One BarCode instance is reused for every code; getBarCode overwrites its code field on
        // each call.
        barcode1.setSize(1, 1);
        int rows=0;
        int cols=0;
        int fixCols=2;
        for(int i=0;i<codes.length;i++){
        	String tempCode=codes[i];
          	  // Each code takes rows rows and rows+1: a blank label at column 0, then two images
          	  // anchored in the first row at columns 0 and 2, each 0.95 of a cell wide and high.
          	  // For start=5, end=8 the pairs are rows 0-1, 2-3, 4-5 and 6-7.
          	  Label lbl=new Label(0,rows," ");
	              ws.addCell(lbl);
                WritableImage ri = new WritableImage(0, rows,0.95,0.95,this.getBarCode(barcode1,tempCode));
                ws.addImage(ri);
                ri = new WritableImage(2,rows,0.95,0.95,this.getBarCode(barcode1,tempCode));
                ws.addImage(ri);
                ws.setRowView(rows,row1Height,false);
                ws.setRowView(rows+1,row2Height,false);
                rows+=2;
	    }
        // After the loop rows points one past the last pair, so rows-1 is the second row of the
        // final pair, which gets a blank label and the second template height again.
        Label lbl=new Label(0,rows-1," ");
        ws.addCell(lbl);                
        ws.setRowView(rows-1,row2Height,false);
        return wb;
    }

    /**
     * 根据实体信息返回字节数组
     * @param barcode
     * @param code
     * @return
     */
    private byte[] getBarCode(BarCode barcode,String code) {
     try {
         // Painting uses the shared object's state, so code must be set before either paint call.
         barcode.code = code;
         if (barcode.autoSize) {
             // When autoSize is set, the code is first painted into a discarded image (type 13 is
             // TYPE_BYTE_INDEXED) and invalidate() is called; the final image is sized by a second
             // getSize() call.
             BufferedImage bufferedimage = new BufferedImage(barcode.getSize().width, barcode.getSize().height, 13);
             Graphics2D graphics2d = bufferedimage.createGraphics();
             barcode.paint(graphics2d);
             barcode.invalidate();
             graphics2d.dispose();
         }
         // The final image is TYPE_INT_RGB, sized by the barcode's current width and height, and
         // encoded as PNG.
         BufferedImage bufferedimage1 = new BufferedImage(barcode.getSize().width, barcode.getSize().height, 1);
         Graphics2D graphics2d1 = bufferedimage1.createGraphics();
         barcode.paint(graphics2d1);
         byte[] imgbyte=(byte[])null;
         //bufferedimage1  转为 byte   
         ByteArrayOutputStream out = new ByteArrayOutputStream();
         try { 
          ImageIO.write(bufferedimage1, "png", out);    
          imgbyte = out.toByteArray();
          return imgbyte;
         } catch (IOException e) {
          e.printStackTrace();
         } 
     } catch (Exception exception) {
         exception.printStackTrace();
     }
     // Reached when encoding or painting throws; the exception is only printed, so the caller gets
     // null instead of image bytes.
     return null;
    }
}
