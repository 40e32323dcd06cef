/*
 * Holds a product's batch list and its record count, with each batch held in the nested
 * BlockModel: warehouse, batch number, dates, stock, entered quantity, unit quantity and serial
 * numbers. Most getters replace null with an empty string, an empty list or "0", so callers need
 * not null-check. Only the nested class implements Serializable.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.model;

import com.nordenia.wlbbusinesscommon.bill.model.BillSNModel;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 商品批次、序列号
 */
public class PtypeBlockModel {
    /**
     * 数量
     */
    private String recordcount;
    /**
     * 批次列表
     */
    private ArrayList<BlockModel> detail;

    /**
     * When detail is null a new list is returned but not stored, so items added to it are lost;
     * use setDetail to attach a list.
     */
    public ArrayList<BlockModel> getDetail() {
        return detail == null ? new ArrayList<>() : detail;
    }

    public void setDetail(ArrayList<BlockModel> detail) {
        this.detail = detail;
    }

    public String getRecordcount() {
        // A missing count comes back as an empty string, not "0".
        return recordcount == null ? "" : recordcount;
    }

    public void setRecordcount(String recordcount) {
        this.recordcount = recordcount;
    }

    /**
     * One batch row; isShow marks whether the row is selected, and snModels holds that batch's
     * serial numbers.
     */
    public static class BlockModel implements Serializable {
        /**
         * 是否选定
         */
        private boolean isShow;
        /**
         * 仓库ID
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
         * 到期日
         */
        private String expiredate;
        /**
         * 批次的可用库存
         */
        private String qty;
        /**
         * 批次到货日
         */
        private String arrivedate;
        /**
         * 输入的数量
         */
        private String inputQty;
        /**
         * 批次明细对应的序列号集合
         */
        private ArrayList<BillSNModel> snModels;
        /**
         * snrelationdlyorder=0 单据录入时相对应 =1 已出货时相对应
         */
        private String snrelationdlyorder;

        /**
         * Unit quantity and unit name are plain strings that default to empty; no conversion
         * against qty happens here.
         */
        public String getQtybyunit() {
            return qtybyunit == null ? "" : qtybyunit;
        }

        public void setQtybyunit(String qtybyunit) {
            this.qtybyunit = qtybyunit;
        }

        public String getQtybyunitname() {
            return qtybyunitname == null ? "" : qtybyunitname;
        }

        public void setQtybyunitname(String qtybyunitname) {
            this.qtybyunitname = qtybyunitname;
        }

        /**
         * 单位数量
         */
        private String qtybyunit;

        /**
         * 单位名称
         */
        private String qtybyunitname;

        /**
         * As with getDetail, a null list yields a fresh list that is not kept, so serial numbers
         * must be stored through setSnModels.
         */
        public ArrayList<BillSNModel> getSnModels() {
            return snModels == null ? new ArrayList<>() : snModels;
        }

        public void setSnModels(ArrayList<BillSNModel> snModels) {
            this.snModels = snModels;
        }

        /**
         * 有效天数
         */
        private String shelflife;
        /**
         * 自定义字段4
         */
        private String custom4;
        /**
         * 是否存在 自定义字段4
         */
        private String hascustom4;

        /**
         * Null falls back to "0", which the field note describes as serials matched at bill entry
         * rather than at shipment.
         */
        public String getSnrelationdlyorder() {
            return snrelationdlyorder == null ? "0" : snrelationdlyorder;
        }

        public void setSnrelationdlyorder(String snrelationdlyorder) {
            this.snrelationdlyorder = snrelationdlyorder;
        }


        public boolean isShow() {
            return isShow;
        }

        public void setShow(boolean show) {
            isShow = show;
        }

        /**
         * The entered quantity defaults to "0" rather than an empty string, so numeric parsing of
         * an unset value yields zero.
         */
        public String getInputQty() {
            return inputQty == null ? "0" : inputQty;
        }

        public void setInputQty(String inputQty) {
            this.inputQty = inputQty;
        }

        public String getBlockno() {
            return blockno == null ? "" : blockno;
        }

        public void setBlockno(String blockno) {
            this.blockno = blockno;
        }

        public String getArrivedate() {
            return arrivedate == null ? "" : arrivedate;
        }

        public void setArrivedate(String arrivedate) {
            this.arrivedate = arrivedate;
        }

        public String getKtypeid() {
            return ktypeid == null ? "" : ktypeid;
        }

        public void setKtypeid(String ktypeid) {
            this.ktypeid = ktypeid;
        }

        public String getKfullname() {
            return kfullname == null ? "" : kfullname;
        }

        public void setKfullname(String kfullname) {
            this.kfullname = kfullname;
        }

        public String getExpiredate() {
            return expiredate == null ? "" : expiredate;
        }

        public void setExpiredate(String expiredate) {
            this.expiredate = expiredate;
        }

        /**
         * Available stock stays a string and defaults to empty; callers parse it themselves.
         */
        public String getQty() {
            return qty == null ? "" : qty;
        }

        public void setQty(String qty) {
            this.qty = qty;
        }

        public String getCustom4() {
            return custom4 == null ? "" : custom4;
        }

        public void setCustom4(String custom4) {
            this.custom4 = custom4;
        }

        /**
         * The accessor names use HasCustom4, but the field they read and write is hascustom4.
         */
        public String getHasCustom4() {
            return hascustom4 == null ? "" : hascustom4;
        }

        public void setHasCustom4(String hasCustom4) {
            this.hascustom4 = hasCustom4;
        }

        public String getShelflife() {
            return shelflife == null ? "" : shelflife;
        }

        public void setShelfLife(String shelflife) {
            this.shelflife = shelflife;
        }

    }
}
