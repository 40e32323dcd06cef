/*
 * Holds the newer list of picking and review tasks. Each DetailBean describes one task's number,
 * warehouse, wave group, picker, urgency, state and timing, all as strings. Getters supply
 * defaults on read and leave stored values untouched. getPrintnumber derives the number to print
 * from two fields, and getDetail never returns null.
 */
package com.nordenia.wlbonline.stockdelivery.model;

import com.nordenia.wlbcore.tools.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PickingGoodsTaskNewModel implements Serializable {
    private List<DetailBean> detail;

    /**
     * Returns a new empty list each time detail is null, so changes made to that list are lost
     * until setDetail stores a real one.
     */
    public List<DetailBean> getDetail() {
        return detail == null ? new ArrayList<>() : detail;
    }

    public void setDetail(List<DetailBean> detail) {
        this.detail = detail;
    }

    public static class DetailBean implements Serializable {

        /**
         * 任务类型  0拣货   1 复核
         */
        private String vchtype;
        /**
         * 下游系统单据唯一标识
         */
        private String taskid;
        /**
         * 单据日期
         */
        private String date;
        /**
         * 单据编号
         */
        private String number;
        /**
         * 仓库
         */
        private String kfullname;
        /**
         * 急单        0正常，1急单 0代表否1代表是(转int比较好)
         */
        private String hurryup;
        /**
         * 波次组
         */
        private String bcfullname;
        private String gpfullname;
        /**
         * 拣货人
         */
        private String picker;
        /**
         * 配送线路
         */
        private String dislinename;
        /**
         * SKU品种数
         */
        private String variety;
        /**
         * 摘要 。   摘要 两个摘要，后台商品标识 PC 批内交叉功能记录
         */
        private String summary;
        /**
         * 拣货状态  0/初始：未拣货, 1/进行中：拣货中, 2/完成：已拣货, 3/等待  1/拣货和2/拣货 显示拣货人
         */
        private String pickstate;
        /**
         * 订单数量
         */
        private String billcount;
        /**
         * 开始时间  拣货时间记录
         */
        private String begintime;
        /**
         * 结束时间
         */
        private String endtime;
        /**
         * 打印单号   如果存在，则打印这个，否则打印单据编号
         */
        private String printnumber;

        /**
         * A missing task type and a missing task id both read as "0". A task with no type
         * therefore reads the same as a picking task, code 0, to any code that compares with "0".
         */
        public String getVchtype() {
            return vchtype == null ? "0" : vchtype;
        }

        public void setVchtype(String vchtype) {
            this.vchtype = vchtype;
        }

        public String getTaskid() {
            return taskid == null ? "0" : taskid;
        }

        public void setTaskid(String taskid) {
            this.taskid = taskid;
        }

        public String getDate() {
            return date == null ? "" : date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getNumber() {
            return number == null ? "" : number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getKfullname() {
            return kfullname == null ? "" : kfullname;
        }

        public void setKfullname(String kfullname) {
            this.kfullname = kfullname;
        }

        /**
         * Empty text as well as null falls back to "0", the normal, non-urgent value. The field is
         * a String, so compare it as text or parse it first.
         */
        public String getHurryup() {
            return StringUtils.isNullOrEmpty(hurryup) ? "0" : hurryup;
        }

        public void setHurryup(String hurryup) {
            this.hurryup = hurryup;
        }

        public String getBcfullname() {
            return bcfullname == null ? "" : bcfullname;
        }

        public void setBcfullname(String bcfullname) {
            this.bcfullname = bcfullname;
        }

        public String getPicker() {
            return picker == null ? "" : picker;
        }

        public void setPicker(String picker) {
            this.picker = picker;
        }

        public String getDislinename() {
            return dislinename == null ? "" : dislinename;
        }

        public void setDislinename(String dislinename) {
            this.dislinename = dislinename;
        }

        public String getGpfullname() {
            return gpfullname == null ? "" : gpfullname;
        }

        public void setGpfullname(String gpfullname) {
            this.gpfullname = gpfullname;
        }

        /**
         * Unlike the older task model, a missing variety reads as "" rather than "0". Parsing the
         * result as a number needs a guard for empty text.
         */
        public String getVariety() {
            return StringUtils.isNullOrEmpty(variety) ? "" : variety;
        }

        public void setVariety(String variety) {
            this.variety = variety;
        }

        public String getSummary() {
            return summary == null ? "" : summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        /**
         * Returns the raw state code, or "" when null. There is no default of "0", so an absent
         * state stays distinct from the initial, not-picked state.
         */
        public String getPickstate() {
            return pickstate == null ? "" : pickstate;
        }

        public void setPickstate(String pickstate) {
            this.pickstate = pickstate;
        }

        /**
         * A null or empty order count reads as "0".
         */
        public String getBillcount() {
            return StringUtils.isNullOrEmpty(billcount) ? "0" : billcount;
        }

        public void setBillcount(String billcount) {
            this.billcount = billcount;
        }

        public String getBegintime() {
            return begintime == null ? "" : begintime;
        }

        public void setBegintime(String begintime) {
            this.begintime = begintime;
        }

        public String getEndtime() {
            return endtime == null ? "" : endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        /**
         * Falls back to getNumber when the print number is missing, so the result is "" only if
         * both are absent. For example, printnumber "" with number "A1" gives "A1", and
         * printnumber "P9" gives "P9" whatever number holds.
         */
        public String getPrintnumber() {
            return StringUtils.isNullOrEmpty(printnumber) ? getNumber() : printnumber;
        }

        public void setPrintnumber(String printnumber) {
            this.printnumber = printnumber;
        }
    }
}
