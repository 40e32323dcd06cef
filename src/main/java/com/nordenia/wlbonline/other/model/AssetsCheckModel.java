/*
 * Carries the result of an asset check: an int error code, a message, and taskvchcode and dlyorder
 * strings that fall back to "0". The message falls back to "".
 */
package com.nordenia.wlbonline.other.model;

import java.io.Serializable;

public class AssetsCheckModel implements Serializable{
    /**
     * As an int field, errorcode reads as 0 when it is never set.
     */
    private int errorcode;
    private String errormsg;
    private String taskvchcode;
    private String dlyorder;

    public int getErrorcode() {
        return errorcode;
    }

    public void setErrorcode(int errorcode) {
        this.errorcode = errorcode;
    }

    public String getErrormsg() {
        return errormsg == null ? "" : errormsg;
    }

    public void setErrormsg(String errormsg) {
        this.errormsg = errormsg;
    }

    public String getTaskvchcode() {
        return taskvchcode == null ? "0" : taskvchcode;
    }

    public void setTaskvchcode(String taskvchcode) {
        this.taskvchcode = taskvchcode;
    }

    public String getDlyorder() {
        return dlyorder == null ? "0" : dlyorder;
    }

    public void setDlyorder(String dlyorder) {
        this.dlyorder = dlyorder;
    }
}
