/*
 * Holds a comment class name and id together with a list of ACommentModel entries. The two string
 * getters turn null into "", but getDetail returns the stored list reference, which stays null
 * until setDetail is called.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.model;

import com.nordenia.wlbcore.view.accountcourseview.ACommentModel;

import java.util.ArrayList;

public class VoucherCommentResonseModel {
    private String commentclass;
    private String commentclassid;
    private ArrayList<ACommentModel> detail;

    public String getCommentclass() {
        return commentclass == null ? "" : commentclass;
    }

    public void setCommentclass(String commentclass) {
        this.commentclass = commentclass;
    }

    public String getCommentclassid() {
        return commentclassid == null ? "" : commentclassid;
    }

    public void setCommentclassid(String commentclassid) {
        this.commentclassid = commentclassid;
    }

    /**
     * Returns the caller's list itself rather than a copy, so changes made through the result
     * alter this object's detail.
     */
    public ArrayList<ACommentModel> getDetail() {
        return detail;
    }

    public void setDetail(ArrayList<ACommentModel> detail) {
        this.detail = detail;
    }
}
