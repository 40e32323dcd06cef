package com.nordenia.wlbonline.report.model;

/**
 * 销售日报统计
 */

public class SalesDaily_Item {

    /**
     * No fields are declared, so any detail object read into this class keeps no data.
     */
    public static class DetailBean {
        //detail结构  待定义
    }
}
