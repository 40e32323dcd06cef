/*
 * Carries one patrol shop plan as a serializable bean: plan name, brand, begin, end and finish
 * dates, counts, distance, cycle settings, a comment, the survey items and the shops to visit.
 * Every field of the outer class is public and also has a getter and setter that read or write it
 * unchanged. ItemModel and DetailModel are inner classes, not static nested ones. Each instance
 * therefore keeps a reference to an enclosing PatrolShopInfoModel, must be created through one,
 * and serializes it along with itself.
 */
package com.nordenia.business.patrolshop.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializable lets a whole plan, with both lists and their entries, travel as one object. The
 * ArrayList fields keep that possible because ArrayList is serializable.
 */
public class PatrolShopInfoModel implements Serializable{
    /**
     * Counts, dates and distance are all held as text, and nothing here parses or checks them.
     */
    public String planname;         //拜访名称
    public String headid;           //品牌id
    public String headname;         //品牌名字
    public String begindate;        //开始时间
    public String enddate;          //结束时间
    public String finishdate;       //完成时间
    public String planqty;          //计划数量
    public String finishqty;        //拜访数量
    public String unfinishqty;      //未拜访数量
    public String distance;         //里程
    public String cycle;            //循环方式
    public String cycleenddate;     //循环结束日期
    public String comment;          //描述
    /**
     * The lists are stored by reference, and the setters replace the list object rather than
     * copying it. Both stay null until set.
     */
    public ArrayList<ItemModel> itemnamelist;       //调查项目
    public ArrayList<DetailModel> ctypelist;        //门店列表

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

    public ArrayList<ItemModel> getItemnamelist() {
        return itemnamelist;
    }

    public void setItemnamelist(ArrayList<ItemModel> itemnamelist) {
        this.itemnamelist = itemnamelist;
    }

    public ArrayList<DetailModel> getCtypelist() {
        return ctypelist;
    }

    public void setCtypelist(ArrayList<DetailModel> ctypelist) {
        this.ctypelist = ctypelist;
    }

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

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * 调查项目信息
     */
    public class ItemModel implements Serializable{
        /**
         * Only the item's display name is kept.
         */
        public String itemname;        //调查项目名称

        public String getItemname() {
            return itemname;
        }

        public void setItemname(String itemname) {
            this.itemname = itemname;
        }
    }

    /**
     * 门店列表
     */
    public class DetailModel implements Serializable{
        /**
         * The shop fields are public except visitid and distance, which are reached only through
         * their accessors.
         */
        public String ctypeid;
        public String cfullname;       //门店名称
        public String arrivedate;      //到达时间
        public String leavedate;       //离开时间
        public String address;         //地址
        private String visitid;
        private String distance;

        /**
         * Unlike the other getters, this one turns a null distance into an empty string, so
         * callers can show or concatenate it without a null check. setDistance still stores null
         * as given.
         */
        public String getDistance() {
            return distance == null ? "" : distance;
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
}
