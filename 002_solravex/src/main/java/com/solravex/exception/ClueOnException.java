/*
 * Checked exception carrying a prompt about an illegal operation and a flag for whether the window
 * should close; the prompt comes back from toString and the flag from getCloseWin.
 */
package com.solravex.exception;

/**
 * <p>功能描述: 提示非法操作的异常，可指定是否关闭窗口</p>
 */

public class ClueOnException extends Exception {

    private String clueOnInfo = "出现非法操作！";
    /**
     * The flag is kept as the text "true" or "false", not a boolean; only the two-argument
     * constructor called with true changes it from "false".
     */
    private String closeWin = "false";

    public ClueOnException(){
    }

    public ClueOnException(String clueOnInfo) {
        this.clueOnInfo = clueOnInfo;
    }

    public ClueOnException(String clueOnInfo,boolean closeWin) {
        this.clueOnInfo = clueOnInfo;
        if(closeWin){
            this.closeWin = "true";
        }
    }

    public String toString(){
        return this.clueOnInfo;
    }

    public String getCloseWin(){
        return this.closeWin;
    }

}
