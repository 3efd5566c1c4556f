/*
 * Checked exception for a failed update; toString returns the given text or a fixed retry prompt,
 * and getMessage is not set.
 */
package com.solravex.exception;

/**
 * <p>项目名称: 更新数据出现问题</p>
 * <p>功能描述: 更新数据出现问题的异常</p>
 */

public class UpdateDataException extends Exception {

    private String errorInfo = "更新数据出现问题，请重新尝试！";

    public UpdateDataException() {
    }

    public UpdateDataException(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    public String toString(){
        return this.errorInfo;
    }


}
