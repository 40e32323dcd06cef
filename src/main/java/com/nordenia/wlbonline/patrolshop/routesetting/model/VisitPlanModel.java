/*
 * Plain record for one route in the current-period list; every field is public and held as a
 * String, counts and dates included, with no conversion here.
 */
package com.nordenia.wlbonline.patrolshop.routesetting.model;

import java.io.Serializable;

/**
 * @function: 本期线路列表的模型
 */
public class VisitPlanModel implements Serializable{
    public String planqty;
    public String headid;
    public String planid;
    public String headname;
    public String finishqty;
    public String begindate;
    public String enddate;
    public String planname;
    public String unfinishqty;
    // 如果state 为 0 的话就是未开始的，如果为1的话就是进行中
    public String state;

    public String usecycle;

    public String cycle;

}
