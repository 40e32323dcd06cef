package com.nordenia.wlbbusinesscommon.bill.model;

import java.io.Serializable;

/**
 * 单据头部动态字段
 */
public class BillAuditDynamicFieldModel implements Serializable {
    /**
     * Label/value pair for the detail header. Fields stay null when absent.
     */
    public String showname; //显示名称
    public String showvalue;    //显示数据
    /**
     * This is a code, not a colour value; the view has to map it to a real colour.
     */
    public String valuecolor;   //字符串 0：标准色（黑色）1：灰|2：金额金  3：红  4：黄  5：蓝
}
