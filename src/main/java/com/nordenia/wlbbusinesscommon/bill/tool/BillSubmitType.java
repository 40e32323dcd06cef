/*
 * Shared string keys for a bill's submit mode: normal save, modify, audit and draft.
 */
package com.nordenia.wlbbusinesscommon.bill.tool;

public class BillSubmitType {

    /**
     * 正常保存
     */
    public static String nomal = "nomal";

    /**
     * 修改
     */
    public static String modify = "modify";

    /**
     * 审核
     */
    public static String audit = "audit";

    /**
     * 草稿箱
     */
    public static String draft = "draft";
}
