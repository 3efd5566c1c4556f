package com.solravex.util;

import com.solravex.exception.ClueOnException;
import com.solravex.exception.FindDataException;
import com.solravex.framework.DAOVisitorImpl;
import com.solravex.framework.IPublicDAO;

import java.io.IOException;
import java.io.OutputStream;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import jxl.write.WriteException;
import jxl.write.biff.RowsExceededException;

/**
 * ExcelImpl
 */
public abstract class ExcelImpl {


    /**
     * Name shown for this export; each subclass supplies its own.
     */
    abstract public String getDisplayName();


    /**
     * 将数据源转换到Excel sheet页面上
     *
     * @param request            request 用于查询业务方案等参数
     * @param out                页面输出流
     * @return 转换结果
     * @throws IOException
     * @throws RowsExceededException
     * @throws WriteException
     * @throws ServletException
     * @throws FindDataException
     * @throws ClueOnException
     */

    abstract public Object toExcel(HttpServletRequest request, OutputStream out) throws IOException, RowsExceededException,
            WriteException, ServletException, FindDataException, ClueOnException;

    /**
     * Each call builds a new DAOVisitorImpl; nothing here caches or shares the instance.
     */
    public IPublicDAO createPublicDAO() {
					return new DAOVisitorImpl();
		}
}
