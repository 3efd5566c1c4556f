/*
 * Base class with a factory method that returns a new DAOVisitorImpl, typed as IPublicDAO, on each
 * call.
 */
package com.solravex.framework;

public class PublicDAO {
    public PublicDAO() {
    }

    /**
     * 创建IPublicDAO
     * @return 返回创建的IPublicDAO
     */
    protected IPublicDAO CreateBaseDAO() {
        return new DAOVisitorImpl();
    }
}
