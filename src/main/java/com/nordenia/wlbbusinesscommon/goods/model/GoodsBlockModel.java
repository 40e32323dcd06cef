/*
 * Model with a detail list of BlockModel rows and a record count string. getDetail returns a fresh
 * empty list when none is set, and recordcount reads as "" when null. BlockModel rows hold string
 * fields plus an isShow flag, an inputQty string and a BillSNModel list, and their getters replace
 * null with defaults that differ by field.
 */
package com.nordenia.wlbbusinesscommon.goods.model;

import com.nordenia.wlbbusinesscommon.bills.billmodel.BillSNModel;

import java.io.Serializable;
import java.util.ArrayList;

public class GoodsBlockModel {

    private ArrayList<BlockModel> detail;
    private String recordcount;

    /**
     * A null detail yields a new empty list that is not stored, so rows added to it are lost; use
     * setDetail to keep a list.
     */
    public ArrayList<BlockModel> getDetail() {
        if(detail==null){
            return new ArrayList<>();
        }
        return detail;
    }

    public void setDetail(ArrayList<BlockModel> detail) {
        this.detail = detail;
    }

    public String getRecordcount() {
        return recordcount==null?"":recordcount;
    }

    public void setRecordcount(String recordcount) {
        this.recordcount = recordcount;
    }

    /**
     * Static nested and Serializable, so a row can be serialized on its own without an enclosing
     * GoodsBlockModel.
     */
    public static class BlockModel implements Serializable {
        private String blockno;
        private String arrivedate;
        private String ktypeid;
        private String kfullname;
        private String expiredate;
        private String qty;
        private String qtybyunit;//数量(基本单位)
        private String qtybyunitname;//数量(基本单位名)
        private String snrelationdlyorder;//序列号关联单据
        private boolean isShow;
        private String inputQty;

        public String getQtybyunit() {
            return qtybyunit==null?"":qtybyunit;
        }

        public void setQtybyunit(String qtybyunit) {
            this.qtybyunit = qtybyunit;
        }

        public String getQtybyunitname() {
            return qtybyunitname==null?"":qtybyunitname;
        }

        public void setQtybyunitname(String qtybyunitname) {
            this.qtybyunitname = qtybyunitname;
        }

        /**
         * As with getDetail, a null snModels gives a new, unstored empty list, so keep models by
         * passing a list to setSnModels.
         */
        public ArrayList<BillSNModel> getSnModels() {
            return snModels==null?new ArrayList<>():snModels;
        }

        public void setSnModels(ArrayList<BillSNModel> snModels) {
            this.snModels = snModels;
        }

        private ArrayList<BillSNModel> snModels;

        /**
         * Defaults to "0" rather than "" when unset.
         */
        public String getSnrelationdlyorder() {
            return snrelationdlyorder==null?"0":snrelationdlyorder;
        }

        public void setSnrelationdlyorder(String snrelationdlyorder) {
            this.snrelationdlyorder = snrelationdlyorder;
        }

        /**
         * Defaults to false until setShow is called.
         */
        public boolean isShow() {
            return isShow;
        }

        public void setShow(boolean show) {
            isShow = show;
        }

        /**
         * Defaults to "0", so an unset value still parses as zero, unlike qty whose default ""
         * cannot be parsed as a number.
         */
        public String getInputQty() {
            return inputQty==null?"0":inputQty;
        }

        public void setInputQty(String inputQty) {
            this.inputQty = inputQty;
        }

        public String getBlockno() {
            return blockno==null?"":blockno;
        }

        public void setBlockno(String blockno) {
            this.blockno = blockno;
        }

        public String getArrivedate() {
            return arrivedate==null?"":arrivedate;
        }

        public void setArrivedate(String arrivedate) {
            this.arrivedate = arrivedate;
        }

        public String getKtypeid() {
            return ktypeid==null?"":ktypeid;
        }

        public void setKtypeid(String ktypeid) {
            this.ktypeid = ktypeid;
        }

        public String getKfullname() {
            return kfullname==null?"":kfullname;
        }

        public void setKfullname(String kfullname) {
            this.kfullname = kfullname;
        }

        public String getExpiredate() {
            return expiredate==null?"":expiredate;
        }

        public void setExpiredate(String expiredate) {
            this.expiredate = expiredate;
        }

        public String getQty() {
            return qty==null?"":qty;
        }

        public void setQty(String qty) {
            this.qty = qty;
        }
    }
}
