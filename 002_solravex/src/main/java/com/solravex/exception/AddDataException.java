/*
 * Checked exception for a failed insert whose text comes back from toString, not getMessage, and
 * defaults to a fixed retry prompt.
 */
package com.solravex.exception;

/**
 * <p>项目名称: 新增数据出现问题</p>
 * <p>功能描述: 新增数据出现问题的异常</p>
 */

public class AddDataException extends Exception {

    private String errorInfo = "新增数据出现问题，请重新尝试！";

    public AddDataException() {
    }

    public AddDataException(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    public String toString(){
        return this.errorInfo;
    }

}
