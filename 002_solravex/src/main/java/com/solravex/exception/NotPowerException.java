/*
 * Checked exception for missing access rights; toString returns the given text or a fixed default
 * asking the user to contact an administrator.
 */
package com.solravex.exception;

/**
 * <p>项目名称: 权限不足</p>
 * <p>功能描述: 权限不足时的异常</p>
 */

public class NotPowerException extends Exception {

    private String errorInfo = "无访问权限，请联系管理员！";

    public NotPowerException() {}

    public NotPowerException(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    public String toString() {
        return this.errorInfo;
    }

}
