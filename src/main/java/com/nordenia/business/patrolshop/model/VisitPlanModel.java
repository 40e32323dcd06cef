package com.nordenia.business.patrolshop.model;

import java.io.Serializable;

public class VisitPlanModel  implements Serializable{

    public String planid;          //拜访计划编号
    public String planname;        //拜访计划名称
    public String headid;          //品牌编号
    public String headname;        //品牌名称
    public String begindate;       //开始时间
    public String enddate;         //结束时间
    public String planqty;         //计划数量
    /**
     * finishqty and unfinishqty must parse as floats. The plan list uses them as progress bar
     * weights.
     */
    public String finishqty;       //拜访数量
    public String unfinishqty;     //未拜访数量
    public String state;           //是否完成
    public String cycle;           //循环方式
    public String usecycle;        //是否使用循环(0:否,1:是)
}
