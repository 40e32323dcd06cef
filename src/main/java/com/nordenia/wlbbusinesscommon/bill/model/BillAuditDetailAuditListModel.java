package com.nordenia.wlbbusinesscommon.bill.model;

import java.io.Serializable;

/**
 * 单据详情审核进度
 */
public class BillAuditDetailAuditListModel implements Serializable {
    /**
     * One step of review progress. All fields are raw strings and stay null when absent.
     */
    public String date; //日期
    public String comment;  //审核内容
    public String efullname;    //员工全称
    public String picnames; //员工头像
    public String state;    //审核状态 0：提交。1：通过。2：驳回。3：拒绝
}
