/*
 * Abstract base for business classes that holds the DAO and leaves the audit hooks empty, so
 * subclasses only write the data operations.
 */
package com.solravex.framework;

import com.solravex.util.TransBean;

/**
 * <p>功能描述: 业务逻辑级别父类，并不是一定要用到，方便实现IPublicBusi的所有接口
 *              这样，一般就是dao访问器对象的管理，和其它的业务逻辑编写在其它具体子类中即可</p>
 */

public abstract class BusiImpl implements IPublicBusi {

    protected IPublicDAO pubicDAO;

    public void setDAOVisitor(IPublicDAO daoVisitor) {
        this.pubicDAO = daoVisitor;
    }

    public IPublicDAO createPublicDAO() {
        // Each call builds a new DAOVisitorImpl and does not store it in pubicDAO; setDAOVisitor
        // is the only shown way to set that field.
        return new DAOVisitorImpl();
    }

    public void doAudit(TransBean transBean){
    }

    public void doUnAudit(TransBean transBean){
    }

}
