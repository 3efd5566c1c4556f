/*
 * Checked exception for a failure to create the DAO visitor; toString returns the given text or a
 * fixed retry prompt.
 */
package com.solravex.exception;

/**
  * <p>项目名称: DAO访问器</p>
  * <p>功能描述: DAO访问器的异常</p>
  */
public class CreatePublicDAOException extends Exception {

    private String errorInfo = "创建dao访问器出现问题，请重新尝试！";

    public CreatePublicDAOException() {
    }

    public CreatePublicDAOException(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    public String toString(){
        return this.errorInfo;
    }

}
