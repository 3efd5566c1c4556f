/*
 * Checked exception for a failed duplicate-record check whose text comes back from toString, with
 * a fixed default when no text is given.
 */
package com.solravex.exception;

/**
 * <p>项目名称: 检查相同的记录</p>
 * <p>功能描述: 当检查相同记录时出现问题时的异常</p>
 */

public class CheckExistException extends Exception {

    private String errorInfo = "检查相同记录出现问题!";

    public CheckExistException() {}

    public CheckExistException(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    public String toString() {
        return this.errorInfo;
    }

}
