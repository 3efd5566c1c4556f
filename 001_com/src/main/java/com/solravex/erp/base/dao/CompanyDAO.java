package com.solravex.erp.base.dao;

import com.solravex.framework.PublicDAO;

/**
 *企业信息数据访问类
 */
public class CompanyDAO extends PublicDAO {
}
