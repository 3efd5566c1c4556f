package com.solravex.erp.report.business.delegate;

import com.solravex.framework.PublicDelegate;

/**
 * <p>
 * 类描述：业务报表代理核心类
 * <br> 
 */
public class ReportBusinessBaseDelegate extends PublicDelegate {
    
    /**
     * <p>
     * 方法描述：构造函数
     * @throws Exception
     */
    public ReportBusinessBaseDelegate() throws Exception {
        // The parent constructor runs first. setDAO below is empty, so this class assigns no
        // DAOLocal of its own.
        super();
    }

    /**
     * <p>
     * 方法描述：代理封装遍历,必须实现此方法
     * @throws Exception
     */
    protected void setDAO() throws Exception {}

//end class
}
