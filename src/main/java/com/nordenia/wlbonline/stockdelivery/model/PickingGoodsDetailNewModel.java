/*
 * Models a flat form of the picking detail: a serializable wrapper around rows keyed by a task id.
 * Each row holds product, warehouse, batch and custom-field data, plus total, unpicked and picked
 * quantities in both base and auxiliary units. Rows have no child rows or SN lists.
 * Numeric-looking fields default to "0" whenever StringUtils.isNullOrEmpty holds, so an empty
 * string is replaced too. Text and auxiliary fields default to "" only on null. No value is
 * lower-cased.
 */
package com.nordenia.wlbonline.stockdelivery.model;

import com.nordenia.wlbcore.tools.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 拣货单详情实体
 */
public class PickingGoodsDetailNewModel implements Serializable {
    /**
     * Null until setDetail; the getter below hides that.
     */
    private ArrayList<DetailBean> detail;

    /**
     * Returns a new, unstored empty list when unset, so additions to it are lost unless a list is
     * first given to setDetail.
     */
    public ArrayList<DetailBean> getDetail() {
        if (detail == null)
            return new ArrayList<>();
        return detail;
    }

    public void setDetail(ArrayList<DetailBean> detail) {
        this.detail = detail;
    }

    /**
     * A single flat row: nothing here refers back to other rows.
     */
    public static class DetailBean implements Serializable {
        /**
         * 唯一键
         */
        private String taskid;
        /**
         * 商品Uid
         */
        private String ptypeid;
        /**
         * 商品编号
         */
        private String pusercode;
        /**
         * 商品名称
         */
        private String pfullname;
        /**
         * 商品条码
         */
        private String barcode;
        /**
         * 仓库Uid
         */
        private String ktypeid;
        /**
         * 仓库名称
         */
        private String kfullname;
        /**
         * 批次号
         */
        private String blockno;
        /**
         * 生产日期
         */
        private String prodate;
        /**
         * 自定义一
         */
        private String userdefined01;
        /**
         * 自定义一名称
         */
        private String userdefined01name;
        /**
         * 自定义二
         */
        private String userdefined02;
        /**
         * 自定义二名称
         */
        private String userdefined02name;
        /**
         * 自定义三
         */
        private String custom3;
        /**
         * 自定义四
         */
        private String custom4;
        /**
         * 辅助单位换算信息
         */
        private String unitfz;
        /**
         * 多属性商品全名组合
         */
        private String gpfullnames;
        /**
         * 多属性商品的值
         */
        private String multiplegptype;
        /**
         * 数量
         */
        private String qty;
        /**
         * 辅助数量
         */
        private String assqty;
        /**
         * 未拣数量
         */
        private String unpickedqty;
        /**
         * 未拣辅助数量
         */
        private String assunpickedqty;
        /**
         * 拣数
         */
        private String pickedqty;
        /**
         * 拣辅助数
         */
        private String asspickedqty;
        /**
         * 单位
         */
        private String unit1;
        /**
         * 距离效期天数/当前月份是几月
         */
        private String untilexpiration;
        /**
         * 是否启用序列号管理
         */
        private String manserialnum;

        /**
         * Defaults to "0" for null and, through StringUtils.isNullOrEmpty, for empty, so a row
         * without a task id still yields a numeric-looking key.
         */
        public String getTaskid() {
            if (StringUtils.isNullOrEmpty(taskid)) return "0";
            return taskid;
        }

        public void setTaskid(String taskid) {
            this.taskid = taskid;
        }

        public String getPtypeid() {
            if (ptypeid == null)
                return "";
            return ptypeid;
        }

        public void setPtypeid(String ptypeid) {
            this.ptypeid = ptypeid;
        }

        public String getPusercode() {
            if (pusercode == null)
                return "";
            return pusercode;
        }

        public void setPusercode(String pusercode) {
            this.pusercode = pusercode;
        }

        public String getPfullname() {
            if (pfullname == null)
                return "";
            return pfullname;
        }

        public void setPfullname(String pfullname) {
            this.pfullname = pfullname;
        }

        public String getBarcode() {
            if (barcode == null)
                return "";
            return barcode;
        }

        public void setBarcode(String barcode) {
            this.barcode = barcode;
        }

        public String getKtypeid() {
            if (ktypeid == null)
                return "";
            return ktypeid;
        }

        public void setKtypeid(String ktypeid) {
            this.ktypeid = ktypeid;
        }

        public String getKfullname() {
            if (kfullname == null)
                return "";
            return kfullname;
        }

        public void setKfullname(String kfullname) {
            this.kfullname = kfullname;
        }

        public String getBlockno() {
            if (blockno == null)
                return "";
            return blockno;
        }

        public void setBlockno(String blockno) {
            this.blockno = blockno;
        }

        public String getProdate() {
            if (prodate == null)
                return "";
            return prodate;
        }

        public void setProdate(String prodate) {
            this.prodate = prodate;
        }

        public String getUserdefined01() {
            if (userdefined01 == null)
                return "";
            return userdefined01;
        }

        public void setUserdefined01(String userdefined01) {
            this.userdefined01 = userdefined01;
        }

        public String getUserdefined01name() {
            if (userdefined01name == null)
                return "";
            return userdefined01name;
        }

        public void setUserdefined01name(String userdefined01name) {
            this.userdefined01name = userdefined01name;
        }

        public String getUserdefined02() {
            if (userdefined02 == null)
                return "";
            return userdefined02;
        }

        public void setUserdefined02(String userdefined02) {
            this.userdefined02 = userdefined02;
        }

        public String getUserdefined02name() {
            if (userdefined02name == null)
                return "";
            return userdefined02name;
        }

        public void setUserdefined02name(String userdefined02name) {
            this.userdefined02name = userdefined02name;
        }

        public String getCustom3() {
            if (custom3 == null)
                return "";
            return custom3;
        }

        public void setCustom3(String custom3) {
            this.custom3 = custom3;
        }

        public String getCustom4() {
            if (custom4 == null)
                return "";
            return custom4;
        }

        public void setCustom4(String custom4) {
            this.custom4 = custom4;
        }

        public String getUnitfz() {
            if (unitfz == null)
                return "";
            return unitfz;
        }

        public void setUnitfz(String unitfz) {
            this.unitfz = unitfz;
        }

        public String getGpfullnames() {
            if (gpfullnames == null)
                return "";
            return gpfullnames;
        }

        public void setGpfullnames(String gpfullnames) {
            this.gpfullnames = gpfullnames;
        }

        /**
         * Defaults to "false" when StringUtils.isNullOrEmpty holds. Set values come back
         * unchanged, so case is not normalised.
         */
        public String getMultiplegptype() {
            if (StringUtils.isNullOrEmpty(multiplegptype)) return "false";
            return multiplegptype;
        }

        public void setMultiplegptype(String multiplegptype) {
            this.multiplegptype = multiplegptype;
        }

        /**
         * Both null and empty give "0". For example, an unset qty reads as "0", never "".
         */
        public String getQty() {
            if (StringUtils.isNullOrEmpty(qty)) return "0";
            return qty;
        }

        public void setQty(String qty) {
            this.qty = qty;
        }

        /**
         * Only null becomes "". An empty string passes through, unlike the base-unit quantities.
         */
        public String getAssqty() {
            if (assqty == null)
                return "";
            return assqty;
        }

        public void setAssqty(String assqty) {
            this.assqty = assqty;
        }

        /**
         * "0" for null or empty, like getQty.
         */
        public String getUnpickedqty() {
            if (StringUtils.isNullOrEmpty(unpickedqty)) return "0";
            return unpickedqty;
        }

        public void setUnpickedqty(String unpickedqty) {
            this.unpickedqty = unpickedqty;
        }

        /**
         * Auxiliary counterpart of unpickedqty; only null is replaced with "".
         */
        public String getAssunpickedqty() {
            if (assunpickedqty == null)
                return "";
            return assunpickedqty;
        }

        public void setAssunpickedqty(String assunpickedqty) {
            this.assunpickedqty = assunpickedqty;
        }

        /**
         * "0" for null or empty; the base-unit pick count always looks numeric.
         */
        public String getPickedqty() {
            if (StringUtils.isNullOrEmpty(pickedqty)) return "0";
            return pickedqty;
        }

        public void setPickedqty(String pickedqty) {
            this.pickedqty = pickedqty;
        }

        /**
         * Only null becomes "", matching the other auxiliary quantity getters.
         */
        public String getAsspickedqty() {
            if (asspickedqty == null)
                return "";
            return asspickedqty;
        }

        public void setAsspickedqty(String asspickedqty) {
            this.asspickedqty = asspickedqty;
        }

        /**
         * Guarded here, unlike unit1 in PickingGoodsDetailModel, so this never returns null.
         */
        public String getUnit1() {
            if (unit1 == null)
                return "";
            return unit1;
        }

        public void setUnit1(String unit1) {
            this.unit1 = unit1;
        }

        /**
         * Returned as stored, with only null replaced by ""; the value's meaning depends on the
         * source.
         */
        public String getUntilexpiration() {
            if (untilexpiration == null)
                return "";
            return untilexpiration;
        }

        public void setUntilexpiration(String untilexpiration) {
            this.untilexpiration = untilexpiration;
        }

        /**
         * Defaults to "0", not "false" as getMultiplegptype does, so checks on this flag must
         * expect a numeric-style default.
         */
        public String getManserialnum() {
            if (StringUtils.isNullOrEmpty(manserialnum)) return "0";
            return manserialnum;
        }

        public void setManserialnum(String manserialnum) {
            this.manserialnum = manserialnum;
        }
    }
}
