/*
 * Models a list of stock rows for picking goods. Each row is a DetailBean holding one warehouse
 * and batch position of a product, with its production date, custom fields, quantities in base and
 * other units, preformatted multi-unit text and serial-number lists. Nothing here computes: values
 * come in through setters and go out through getters. Getters give "" for null strings, "0" for an
 * unset serial flag and a new empty list for a null list, so a row can be read without null
 * checks; getUnit1 is the one string getter that passes null through.
 */
package com.nordenia.wlbonline.stockdelivery.model;

import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbonline.bill.model.BillPositionAllotSNModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The outer object holds only the row list; the rows carry all the data.
 */
public class PickingGoodsStockDetailModel implements Serializable {
    private List<DetailBean> detail;

    /**
     * A null list yields a new empty ArrayList that is not stored, so rows added to the returned
     * list are lost unless it is passed back through setDetail.
     */
    public List<DetailBean> getDetail() {
        return detail == null ? new ArrayList<>() : detail;
    }

    public void setDetail(List<DetailBean> detail) {
        this.detail = detail;
    }

    /**
     * Represents one stock row. Its four serial-number lists start empty, and its rates are plain
     * doubles rather than the rate strings used by PickingGoodsPtypeNdxModel.
     */
    public static class DetailBean implements Serializable {
        /**
         * ptypeid : 294
         * ktypeid : 1
         * kfullname : 仓库1
         * blockno : 666
         * prodate : 20190401
         * userdefined01 :
         * userdefined01name :
         * userdefined02 :
         * userdefined02name :
         * custom3 :
         * custom4 :
         * qty : 0.0
         * unit1 : 个
         * unit2 : 箱
         * unit3 : 支
         * assqty : 0箱0支0个
         * untilexpiration : 0
         */
        private String ptypeid;
        private String ktypeid;
        private String kfullname;
        private String blockno;
        private String prodate;
        private String userdefined01;
        private String userdefined01name;
        private String userdefined02;
        private String userdefined02name;
        private String custom3;
        private String custom4;
        private String gparid;
        private String gptypeid;
        private String gpparname;
        private String gpfullname;
        private double qty;
        private String unit1;
        private String unit2;
        private String unit3;
        /**
         * No guard against 0 is applied to these rates, unlike unitrate in
         * PickingGoodsPtypeNdxModel, so any caller dividing by them must handle 0 itself.
         */
        private double unitrate1;
        private double unitrate2;
        /**
         * qty is kept as a number, while assqty holds ready-made multi-unit text; nothing in this
         * class derives one from the other, so changing qty leaves assqty as it was.
         */
        private String assqty;
        private String untilexpiration;
        private String manserialnum;    // 是否启用序列号
        /**
         * qty1, qtyfz1 and qtyfz2 are independent stored values; no code here keeps them in step
         * with qty or the rates.
         */
        private double qty1;
        private double qtyfz1;
        private double qtyfz2;
        /**
         * Stored as a double separate from qty; nothing here checks it against qty.
         */
        private double pickedqty;   //已签出数量

        /**
         * The serial lists are created with the bean, so a freshly built row never returns null
         * for them. allConfirmSNList and confirmSNList hold SNConfirmModel.DetailBean entries,
         * while allSNList and choosesnlist hold BillPositionAllotSNModel entries.
         */
        private ArrayList<SNConfirmModel.DetailBean> allConfirmSNList = new ArrayList<>();

        private ArrayList<SNConfirmModel.DetailBean> confirmSNList = new ArrayList<>();

        private ArrayList<BillPositionAllotSNModel> allSNList = new ArrayList<>();

        private ArrayList<BillPositionAllotSNModel> choosesnlist = new ArrayList<>();

        public String getPtypeid() {
            return ptypeid == null ? "" : ptypeid;
        }

        public void setPtypeid(String ptypeid) {
            this.ptypeid = ptypeid;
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

        public String getBlockno() {
            return blockno == null ? "" : blockno;
        }

        public void setBlockno(String blockno) {
            this.blockno = blockno;
        }

        public String getProdate() {
            return prodate == null ? "" : prodate;
        }

        public void setProdate(String prodate) {
            this.prodate = prodate;
        }

        public String getUserdefined01() {
            return userdefined01 == null ? "" : userdefined01;
        }

        public void setUserdefined01(String userdefined01) {
            this.userdefined01 = userdefined01;
        }

        public String getUserdefined02() {
            return userdefined02 == null ? "" : userdefined02;
        }

        public void setUserdefined02(String userdefined02) {
            this.userdefined02 = userdefined02;
        }

        public String getUserdefined01name() {
            return userdefined01name == null ? "" : userdefined01name;
        }

        public void setUserdefined01name(String userdefined01name) {
            this.userdefined01name = userdefined01name;
        }

        public String getUserdefined02name() {
            return userdefined02name == null ? "" : userdefined02name;
        }

        public void setUserdefined02name(String userdefined02name) {
            this.userdefined02name = userdefined02name;
        }

        public String getCustom3() {
            return custom3 == null ? "" : custom3;
        }

        public void setCustom3(String custom3) {
            this.custom3 = custom3;
        }

        public String getCustom4() {
            return custom4 == null ? "" : custom4;
        }

        public void setCustom4(String custom4) {
            this.custom4 = custom4;
        }

        public String getGparid() {
            return gparid == null ? "" : gparid;
        }

        public void setGparid(String gparid) {
            this.gparid = gparid;
        }

        public String getGptypeid() {
            return gptypeid == null ? "" : gptypeid;
        }

        public void setGptypeid(String gptypeid) {
            this.gptypeid = gptypeid;
        }

        public String getGpparname() {
            return gpparname == null ? "" : gpparname;
        }

        public void setGpparname(String gpparname) {
            this.gpparname = gpparname;
        }

        public String getGpfullname() {
            return gpfullname == null ? "" : gpfullname;
        }

        public void setGpfullname(String gpfullname) {
            this.gpfullname = gpfullname;
        }

        public double getQty() {
            return qty;
        }

        public void setQty(double qty) {
            this.qty = qty;
        }

        /**
         * Unlike the other string getters, this returns the stored value unchanged, so it can be
         * null.
         */
        public String getUnit1() {
            return unit1;
        }

        /**
         * Returns the raw rate, which is 0 unless a value has been set.
         */
        public double getUnitrate1() {
            return unitrate1;
        }

        public void setUnitrate1(double unitrate1) {
            this.unitrate1 = unitrate1;
        }

        public double getUnitrate2() {
            return unitrate2;
        }

        public void setUnitrate2(double unitrate2) {
            this.unitrate2 = unitrate2;
        }

        public void setUnit1(String unit1) {
            this.unit1 = unit1;
        }

        public String getUnit2() {
            return unit2 == null ? "" : unit2;
        }

        public void setUnit2(String unit2) {
            this.unit2 = unit2;
        }

        public String getUnit3() {
            return unit3 == null ? "" : unit3;
        }

        public void setUnit3(String unit3) {
            this.unit3 = unit3;
        }

        public String getAssqty() {
            return assqty == null ? "" : assqty;
        }

        public void setAssqty(String assqty) {
            this.assqty = assqty;
        }

        /**
         * The value is kept as text and returned as stored, or "" when null; it is never parsed
         * here.
         */
        public String getUntilexpiration() {
            return untilexpiration == null ? "" : untilexpiration;
        }

        public void setUntilexpiration(String untilexpiration) {
            this.untilexpiration = untilexpiration;
        }

        public double getPickedqty() {
            return pickedqty;
        }

        public void setPickedqty(double pickedqty) {
            this.pickedqty = pickedqty;
        }

        public double getQty1() {
            return qty1;
        }

        public void setQty1(double qty1) {
            this.qty1 = qty1;
        }

        public double getQtyfz1() {
            return qtyfz1;
        }

        public void setQtyfz1(double qtyfz1) {
            this.qtyfz1 = qtyfz1;
        }

        public double getQtyfz2() {
            return qtyfz2;
        }

        public void setQtyfz2(double qtyfz2) {
            this.qtyfz2 = qtyfz2;
        }

        /**
         * A null or empty flag reads as "0"; any other text is returned as stored.
         */
        public String getManserialnum() {
            return StringUtils.isNullOrEmpty(manserialnum) ? "0" : manserialnum;
        }

        public void setManserialnum(String manserialnum) {
            this.manserialnum = manserialnum;
        }

        /**
         * When the field has been set to null, each call returns a different new empty list that
         * is not kept, so adding serials to it has no lasting effect; set a list first to collect
         * entries.
         */
        public ArrayList<BillPositionAllotSNModel> getAllSNList() {
            return allSNList == null ? new ArrayList<>() : allSNList;
        }

        public void setAllSNList(ArrayList<BillPositionAllotSNModel> allSNList) {
            this.allSNList = allSNList;
        }

        public ArrayList<BillPositionAllotSNModel> getChoosesnlist() {
            return choosesnlist == null ? new ArrayList<>() : choosesnlist;
        }

        /**
         * Stores the given list itself, so later changes made by the caller show through
         * getChoosesnlist.
         */
        public void setChoosesnlist(ArrayList<BillPositionAllotSNModel> choosesnlist) {
            this.choosesnlist = choosesnlist;
        }

        public ArrayList<SNConfirmModel.DetailBean> getAllConfirmSNList() {
            return allConfirmSNList == null ? new ArrayList<>() : allConfirmSNList;
        }

        public void setAllConfirmSNList(ArrayList<SNConfirmModel.DetailBean> allConfirmSNList) {
            this.allConfirmSNList = allConfirmSNList;
        }

        /**
         * Uses the same null handling as getAllConfirmSNList: a stored list is returned as is and
         * can be modified in place.
         */
        public ArrayList<SNConfirmModel.DetailBean> getConfirmSNList() {
            return confirmSNList == null ? new ArrayList<>() : confirmSNList;
        }

        public void setConfirmSNList(ArrayList<SNConfirmModel.DetailBean> confirmSNList) {
            this.confirmSNList = confirmSNList;
        }
    }
}
