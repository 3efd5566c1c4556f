/*
 * Declares a DAO that adds nothing to what it inherits from PublicDAO.
 */
package com.solravex.erp.base.dao;

import com.solravex.framework.PublicDAO;

public class BaseSetupDAO extends PublicDAO{
}
