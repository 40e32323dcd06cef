package com.nordenia.wlbonline.other.activity;

/**
 * 资产盘点模块通用intent名称
 */
public class AssetPandianIntentName {
    //返回参数,任务单编号
    public static final String INTENT_TASKVCHCODE = "taskvchcode";
    //返回参数,任务明细dlyorder
    public static final String INTENT_TASKDLYORDER = "dlyorder";
    //具体到任务明细,该明细所处的盘点状态
    public static final String INTENT_PANDIANCODE = "pandiancode";
    //是否已完成盘点
    public static final String INTENT_PANDIANCOMPLETED = "pandiancompleted";
}
