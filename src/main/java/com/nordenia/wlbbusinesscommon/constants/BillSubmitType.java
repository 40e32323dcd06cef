package com.nordenia.wlbbusinesscommon.constants;

/**
 * 单据提交方式的常量
 **/
public interface BillSubmitType {
    /**
     * 草稿
     */
    String draft = "draft";
    /**
     * 审核
     */
    String audit = "audit";
    /**
     * 修改
     */
    String modify = "modify";
    /**
     * 普通（提交）
     */
    String nomal = "nomal";

}
