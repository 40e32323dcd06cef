/*
 * Serializable holder for a result code and its message.
 */
package com.nordenia.wlbcore.model;

import java.io.Serializable;

/**
 * 服务器返回的处理结果：result 为结果码（小于 0 为失败），msg 为说明
 */
public class ResultModel implements Serializable {
    private int result;
    private String msg;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getMsg() {
        // A null message reads as an empty string, so it can be shown or compared without a null
        // check.
        return msg == null ? "" : msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
