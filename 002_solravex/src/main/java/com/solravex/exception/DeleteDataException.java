/*
 * Checked exception for a failed delete; toString returns the given text or a fixed retry prompt,
 * and getMessage is not set.
 */
package com.solravex.exception;

/**
  * <p>项目名称: 删除数据出现问题</p>
  * <p>功能描述: 删除数据出现问题的异常</p>
  */
public class DeleteDataException extends Exception {

    private String errorInfo = "删除数据出现问题，请重新尝试！";

    public DeleteDataException() {
    }

    public DeleteDataException(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    public String toString(){
        return this.errorInfo;
    }

}
