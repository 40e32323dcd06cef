package com.nordenia.wlbbusinesscommon.bill.model;

/**
 * 单据分享Model
 */

public class BillWebShareModel {
    // 文件路径
    public String fileurl = "";
    // weburl 扫码
    public String weburl = "";
    // 标题
    public String title = "";
    // 摘要
    public String content = "";
}
