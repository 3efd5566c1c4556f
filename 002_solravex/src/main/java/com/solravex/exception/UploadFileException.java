/*
 * Checked exception for a failed upload; toString returns the given text or a fixed retry prompt,
 * and getMessage is not set.
 */
package com.solravex.exception;

/**
 * <p>功能描述: 上传文件失败</p>
 */

public class UploadFileException extends Exception {

    private String errorInfo = "上传出现问题，请重新尝试！";

    public UploadFileException() {
    }

    public UploadFileException(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    public String toString(){
        return this.errorInfo;
    }

}
