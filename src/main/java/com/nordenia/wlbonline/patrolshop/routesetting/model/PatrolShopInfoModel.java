/*
 * Holds one route's details as plain data: period dates, planned, finished and unfinished counts,
 * the person in charge, and two lists, one of ItemModel entries and one of DetailModel entries.
 * Every value is kept as a String with no parsing or checks, so callers convert counts and dates
 * themselves. The top-level fields are public, and their getters and setters read and write them
 * directly with no null defaults. The nested classes are inner, not static, so each of their
 * instances is tied to an enclosing PatrolShopInfoModel.
 */
package com.nordenia.wlbonline.patrolshop.routesetting.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * @function: 线路详细内容的模型
 */
public class PatrolShopInfoModel implements Serializable{
    /*
    planqty	线路本期店点总数
    finishqty	本期完成数量汇总
    unfinishqty	本期未完成数量
    headid	负责人的编号
    headname	负责人
    planname	线路名称
    begindate	开始日期
    enddate	结束日期
    finishdate	完成日期
    distance*/
    public String planname;
    public String begindate;
    public String enddate;
    public String finishdate;
    /**
     * The three quantity fields are set independently and nothing here keeps them in step, e.g.
     * setting planqty "10" and finishqty "4" leaves unfinishqty at whatever it held before.
     */
    public String planqty;
    public String finishqty;
    public String unfinishqty;
    public String headname;
    public String headid;
    public String distance;
    public String cycle;
    public String cycleenddate;

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }


    public String getHeadid() {
        return headid;
    }

    public void setHeadid(String headid) {
        this.headid = headid;
    }

    /**
     * Inner (non-static) class: making one needs an enclosing instance, as in info.new
     * ItemModel(), and serializing it also writes that enclosing PatrolShopInfoModel, which is why
     * the outer class being Serializable matters.
     */
    public class ItemModel implements Serializable{
        public String itemname;

        public String getItemname() {
            return itemname;
        }

        public void setItemname(String itemname) {
            this.itemname = itemname;
        }
    }

    /**
     * Per-entry detail record for ctypelist; like ItemModel it is an inner class bound to an
     * enclosing instance. visitid and distance are private and reached only through their
     * accessors, while the other fields are public.
     */
    public class DetailModel implements Serializable{

        public String cfullname;
        public String ctypeid;
        public String arrivedate;
        public String leavedate;
        public String address;
        private String visitid;
        private String distance;

        public String getDistance() {
            // Only this getter turns null into ""; the other DetailModel getters can return null.
            return distance == null ? "" : distance ;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getVisitid() {
            return visitid;
        }

        public void setVisitid(String visitid) {
            this.visitid = visitid;
        }


        public String getCfullname() {
            return cfullname;
        }

        public void setCfullname(String cfullname) {
            this.cfullname = cfullname;
        }

        public String getCtypeid() {
            return ctypeid;
        }

        public void setCtypeid(String ctypeid) {
            this.ctypeid = ctypeid;
        }

        public String getArrivedate() {
            return arrivedate;
        }

        public void setArrivedate(String arrivedate) {
            this.arrivedate = arrivedate;
        }

        public String getLeavedate() {
            return leavedate;
        }

        public void setLeavedate(String leavedate) {
            this.leavedate = leavedate;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }

    /**
     * Null until set, and getItemnamelist returns it as-is, so callers must check for null before
     * iterating.
     */
    public ArrayList<ItemModel> itemnamelist;                      // 商品


    /**
     * Also null by default; setCtypelist stores the caller's list reference itself, so later
     * changes to that list show through here.
     */
    public ArrayList<DetailModel> ctypelist;                       // 明细


    public String getPlanname() {
        return planname;
    }

    public void setPlanname(String planname) {
        this.planname = planname;
    }

    public String getBegindate() {
        return begindate;
    }

    public void setBegindate(String begindate) {
        this.begindate = begindate;
    }

    public String getEnddate() {
        return enddate;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    public String getFinishdate() {
        return finishdate;
    }

    public void setFinishdate(String finishdate) {
        this.finishdate = finishdate;
    }

    public String getPlanqty() {
        return planqty;
    }

    public void setPlanqty(String planqty) {
        this.planqty = planqty;
    }

    public String getFinishqty() {
        return finishqty;
    }

    public void setFinishqty(String finishqty) {
        this.finishqty = finishqty;
    }

    public String getUnfinishqty() {
        return unfinishqty;
    }

    public void setUnfinishqty(String unfinishqty) {
        this.unfinishqty = unfinishqty;
    }

    public String getHeadname() {
        return headname;
    }

    public void setHeadname(String headname) {
        this.headname = headname;
    }

    // 商品
    public ArrayList<ItemModel> getItemnamelist() {
        return itemnamelist;
    }

    public void setItemnamelist(ArrayList<ItemModel> itemnamelist) {
        this.itemnamelist = itemnamelist;
    }

    // 明细
    public ArrayList<DetailModel> getCtypelist() {
        return ctypelist;
    }

    public void setCtypelist(ArrayList<DetailModel> ctypelist) {
        this.ctypelist = ctypelist;
    }

    public String getCycle() {
        return cycle;
    }

    public void setCycle(String cycle) {
        this.cycle = cycle;
    }

    public String getCycleenddate() {
        return cycleenddate;
    }

    public void setCycleenddate(String cycleenddate) {
        this.cycleenddate = cycleenddate;
    }

    /**
     * Declared after the other members but part of the same data; it has no default and may be
     * null.
     */
    public String comment;

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
