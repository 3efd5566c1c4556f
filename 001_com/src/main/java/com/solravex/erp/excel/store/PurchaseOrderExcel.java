/*
 * Fills an Excel workbook of purchase application bills from a template file, one sheet per bill.
 * The dash-separated "billIds" request parameter decides how many copies of the template's first
 * sheet are made. Inside a single DAO transaction, getBillData loads each bill into a
 * PurchaseOrderMainBean. toExcel then writes that bean's header fields, one inserted row per
 * detail line, a total row and a footer onto the bill's sheet. The workbook is returned bound to
 * the response stream, but it is neither written nor closed here.
 */
package com.solravex.erp.excel.store;

import com.solravex.erp.base.po.BaseCompany;
import com.solravex.erp.base.po.BaseMateriel;
import com.solravex.erp.stock.actionform.StockApplyBillListActionForm;
import com.solravex.erp.stock.dao.StockApplyBillDAO;
import com.solravex.erp.stock.po.StockApplyBill;
import com.solravex.erp.stock.po.StockApplyBillList;
import com.solravex.erp.util.ErpCommon;
import com.solravex.erp.util.SimpleMoneyFormat;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.util.Common;
import com.solravex.util.ExcelImpl;
import com.solravex.util.StaticConfig;
import com.solravex.util.Tools;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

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
 * 采购单 Excel导出
 * 
 * 
 */
public class PurchaseOrderExcel extends ExcelImpl
{

    /**
     * Template path, relative to the web application. request.getRealPath turns it into a file
     * system path.
     */
    private static String MODELFILE = "仓库导出模板/采购申请单模板.xls";

    public String getDisplayName()
    {
        return "采购申请单.xls";
    }

    /**
     * Returns the WritableWorkbook created over os. Cell content only reaches os when write and
     * close are called on it, and this method calls neither.
     */
    public Object toExcel(HttpServletRequest request, OutputStream os) throws IOException, RowsExceededException, WriteException, ServletException,
            FindDataException, ClueOnException
    {
        @SuppressWarnings("unused")
        Map appConfig = StaticConfig.applicationConfig;

        String path = request.getRealPath(MODELFILE);

        WritableWorkbook wb = null;

        try
        {
            // Copies every sheet of the template into a new writable workbook whose output goes to
            // os. A missing or unreadable template, or any other failure here, is rethrown as a
            // ServletException.
            wb = Workbook.createWorkbook(os, Workbook.getWorkbook(new File(path)));
        }
        catch (Exception e)
        {
            System.out.print("不能获取采购单模板！");
            throw new ServletException("不能获取采购单模板！", e);
        }

        WritableFont bodyFont = new WritableFont(WritableFont.createFont("宋体"), 10, WritableFont.NO_BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
        // Despite its name, font12 is the same 10-point font as bodyFont, so leftFormat and
        // left10Format render alike.
        WritableFont font12 = new WritableFont(WritableFont.createFont("宋体"), 10, WritableFont.NO_BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
        
        @SuppressWarnings("unused")
        WritableFont font9 = new WritableFont(WritableFont.ARIAL, 8, WritableFont.NO_BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
        // 标题格式
        WritableFont titleFont = new WritableFont(WritableFont.ARIAL, 18, WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);

        WritableCellFormat titleFormat = new WritableCellFormat(titleFont);
        titleFormat.setAlignment(Alignment.CENTRE);
        titleFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
        
        WritableCellFormat leftFormat = new WritableCellFormat(font12);
        leftFormat.setAlignment(Alignment.LEFT);
        leftFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
        
        WritableCellFormat left10Format = new WritableCellFormat(bodyFont);
        left10Format.setAlignment(Alignment.LEFT);
        left10Format.setVerticalAlignment(VerticalAlignment.CENTRE);
        
        // The only bordered left-aligned format in use. It draws a thin box around the total row.
        WritableCellFormat highMoneyFormat = new WritableCellFormat(bodyFont);
        highMoneyFormat.setAlignment(Alignment.LEFT);
        highMoneyFormat.setVerticalAlignment(VerticalAlignment.CENTRE);        
        highMoneyFormat.setBorder(Border.ALL, BorderLineStyle.THIN, Colour.BLACK);
        
        WritableCellFormat lowMoneyFormat = new WritableCellFormat(bodyFont);
        lowMoneyFormat.setAlignment(Alignment.LEFT);
        lowMoneyFormat.setVerticalAlignment(VerticalAlignment.CENTRE);        
        lowMoneyFormat.setBorder(Border.BOTTOM, BorderLineStyle.THIN, Colour.BLACK);
        lowMoneyFormat.setBorder(Border.RIGHT, BorderLineStyle.THIN, Colour.BLACK);
        
        
        // Used for every detail cell. It has a full thin border and wraps long names or specs
        // inside the column width.
        WritableCellFormat centerFormat = new WritableCellFormat(bodyFont);
        centerFormat.setAlignment(Alignment.CENTRE);
        centerFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
        centerFormat.setBorder(Border.ALL, BorderLineStyle.THIN, Colour.BLACK);
        centerFormat.setWrap(true);
        

        Label lbl = null;
        
        // The parameter must be present, because it is split without a null check.
        String billIds = request.getParameter("billIds");
        
        @SuppressWarnings("unused")
        String type=request.getParameter("type");
 
        // For example, "A1-B2-C3" gives three bill ids and therefore three sheets.
        String temp[]=billIds.split("-");
        
        List<String> pages=new ArrayList<String>();

        WritableSheet ws = wb.getSheet(0);
        
        // one sheet per bill, copied from the template's first sheet
        for(int i=0;i<temp.length;i++)
        {            
            pages.add(temp[i]);
            // The first bill reuses the template sheet itself. Each later bill gets a copy of
            // sheet 0, made before anything is written to it, at index i and named i+1. Three ids
            // produce sheets 0, 1 and 2, with the copies named "2" and "3".
            if (i>0)
            {
                wb.copySheet(0, String.valueOf(i+1), i);
            }
        }
        
        // All lookups for all bills share one transaction. done becomes true only after every
        // sheet is filled, so endTransaction receives false whenever an exception escapes the
        // loop.
        IPublicDAO dao=this.createPublicDAO();
        dao.beginTransaction();
        boolean done = false;
        try
        {
        
        String billId;
        for (int m=0;m<pages.size();m++)
        {
            ws=wb.getSheet(m);
            // Renames the original template sheet to "1", so the sheets read 1..n in bill order.
            ws.setName(String.valueOf(m+1));
            
            billId=pages.get(m);
            
            PurchaseOrderMainBean mainBean = this.getBillData(billId,dao,request);
            
            // Header values go into fixed cells of the template: the company name in row 0 and the
            // bill fields in rows 2 and 3.
            lbl = new Label(0, 0, mainBean.getCompanyName(), titleFormat);
            ws.addCell(lbl);
            
            lbl = new Label(0, 2, "申请单号："+mainBean.getGlideNo(), leftFormat);
            ws.addCell(lbl);
            
            lbl = new Label(2, 2, "申请人："+mainBean.getStockMan(), leftFormat);
            ws.addCell(lbl);
            
            lbl = new Label(5, 2, "申请日期："+mainBean.getOrderTime(), leftFormat);
            ws.addCell(lbl);
            
            lbl = new Label(0, 3, "供应商："+mainBean.getProviderName(), leftFormat);
            ws.addCell(lbl);
            
            lbl = new Label(2, 3, "用途描述："+mainBean.getBillName(), leftFormat);
            ws.addCell(lbl);
            
            // Detail lines start at row 6. Each insertRow pushes the template rows at and below
            // startLine down by one, so the template content under the detail area moves along
            // with the data.
            int startLine=6;
            
            List<?> orderList=mainBean.getOrderList();
            
            StockApplyBillListActionForm orderBean;
            
            for (int k=0;k<orderList.size();k++)
            {
                orderBean=(StockApplyBillListActionForm)orderList.get(k);
                
                ws.insertRow(startLine);
                
                // The first column holds a 1-based line number, not a database value.
                lbl = new Label(0, startLine, String.valueOf(k+1), centerFormat);
                ws.addCell(lbl);                             
                
                lbl = new Label(1, startLine, orderBean.getMaterielName(), centerFormat);
                ws.addCell(lbl);                
                
                lbl = new Label(2, startLine, orderBean.getModel(), centerFormat);
                ws.addCell(lbl);
            
                lbl = new Label(3, startLine, orderBean.getSpec(), centerFormat);
                ws.addCell(lbl);            
            
                lbl = new Label(4, startLine, orderBean.getUnit(), centerFormat);
                ws.addCell(lbl);            
            
                lbl = new Label(5, startLine, orderBean.getAmount(), centerFormat);
                ws.addCell(lbl);            
            
                lbl = new Label(6, startLine, orderBean.getUnitPrice(), centerFormat);
                ws.addCell(lbl);            
            
                lbl = new Label(7, startLine, orderBean.getSubtotal(), centerFormat);
                ws.addCell(lbl);            
            
                startLine++;
            }
            
            // The total goes on the row right after the last detail line. With three lines in rows
            // 6–8, the total lands on row 9, the maker on row 11 and the making date on row 12.
            lbl = new Label(0, startLine, "  合计人民币(大写)："+mainBean.getAmountWords()+"           合计(小写)：￥"+mainBean.getAmountLows(), highMoneyFormat);
            ws.addCell(lbl);
            
            startLine+=2;
            
            lbl = new Label(1, startLine, "制单人："+mainBean.getInputMan(), left10Format);
            ws.addCell(lbl);
            
            startLine+=1;
            
            lbl = new Label(1, startLine, "制单日期："+mainBean.getInputTime(), left10Format);
            ws.addCell(lbl);            
        }
        
        done = true;
        }
        finally
        {
            dao.endTransaction(done);
        }
        
        return wb;
    }
    
    /**
     * Builds the display bean for one bill. A null or empty id returns a bean whose fields are all
     * null, without touching the database. Otherwise it resolves the company, the bill, the user
     * and provider names and, for each detail line, the materiel data, all through the given DAO.
     */
    public PurchaseOrderMainBean getBillData(String billId,IPublicDAO dao,HttpServletRequest request) throws FindDataException
    {
        PurchaseOrderMainBean mainBean=new PurchaseOrderMainBean();
        if (billId==null || "".equals(billId))
            return mainBean;
        
        BaseCompany company=ErpCommon.getCompayInfo(dao);
        mainBean.setCompanyName(company.getFullName());
        
        StockApplyBill bill=(StockApplyBill)dao.findByKey(StockApplyBill.class,billId,false);
        // allPay must not be null. Its toString gives the figure shown after ￥, and
        // SimpleMoneyFormat turns the same value into the written-out amount.
        mainBean.setAmountLows(bill.getAllPay().toString());
        
        mainBean.setAmountWords(SimpleMoneyFormat.getInstance().format(bill.getAllPay().doubleValue()));
        
        mainBean.setGlideNo(bill.getGlideNo());
        
        mainBean.setInputMan(Common.getUserNameByUserId(bill.getInputMan(), dao));
        
        mainBean.setOrderTime(Tools.changeDateFormatDay(bill.getOrderTime()));
        
        mainBean.setProviderName(ErpCommon.getProviderFullNameByProviderId(dao, bill.getProviderId()));
                
        mainBean.setStockMan(Common.getUserNameByUserId(bill.getStockMan(), dao));
        
        mainBean.setInputTime(Tools.changeDateFormatDay(bill.getInputTime()));
        
        mainBean.setBillName(bill.getBillName());
        
        StockApplyBillDAO detailDAO=new StockApplyBillDAO();
        List detailList=detailDAO.getFormListByBillId(billId, dao);
        
        List orderList=new ArrayList();
        StockApplyBillList detail;
        StockApplyBillListActionForm form;
        BaseMateriel materiel;
        
        for (int i=0;i<detailList.size();i++)
        {
            detail=(StockApplyBillList)detailList.get(i);
            
            form=new StockApplyBillListActionForm();
            
            // Each detail line needs a materiel lookup to get its model and spec. The name and the
            // unit come from ErpCommon helpers called with the same materiel id.
            materiel=(BaseMateriel)dao.findByKey(BaseMateriel.class,detail.getMaterielId(),false);
            
            form.setMaterielName(ErpCommon.getMaterielNameByMaterileId(dao, detail.getMaterielId()));
            form.setModel(materiel.getModel());
            form.setSpec(materiel.getSpec());
            
            // A null subtotal or unit price leaves that form field at its initial value instead of
            // failing.
            if (detail.getSubtotal()!=null)
                form.setSubtotal(detail.getSubtotal().toString());
            if (detail.getUnitPrice()!=null)
                form.setUnitPrice(detail.getUnitPrice().toString());
            
            form.setAmount(String.valueOf(detail.getAmount()));
            
            form.setUnit(ErpCommon.getMaterielUnit(detail.getMaterielId(), dao));
            
            orderList.add(form);
        }
        
        // The list keeps the same order as the detail list, which fixes the row order and the line
        // numbers on the sheet.
        mainBean.setOrderList(orderList);
        
        return mainBean;
    }

}
