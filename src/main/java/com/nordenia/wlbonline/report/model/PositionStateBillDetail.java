/*
 * Holds two summary strings, allqty and allvolume, alongside a list of flat DetailBean rows. Each
 * row carries product fields, four custom slots with labels, batch and date fields, and quantity
 * units. Nothing is summed here: the totals are set separately from the rows, so keeping them
 * consistent is up to whoever fills the object. Getters on both levels map null to the empty
 * string, except the four custom name getters, which fall back to a fixed label numbered for their
 * slot.
 */
package com.nordenia.wlbonline.report.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PositionStateBillDetail implements Serializable {


    /**
     * Public and without a setter, so it is filled by direct assignment. getDetail copes with it
     * being left null.
     */
    public List<DetailBean> detail;
    private String allqty;
    /**
     * Set only through setAllvolume and not derived from the rows' volume fields, so the two can
     * disagree if one is changed alone.
     */
    private String allvolume;

    public String getAllqty() {
        return allqty == null ? "" : allqty;
    }

    public void setAllqty(String allqty) {
        this.allqty = allqty;
    }

    public String getAllvolume() {
        return allvolume == null ? "" : allvolume;
    }

    public void setAllvolume(String allvolume) {
        this.allvolume = allvolume;
    }

    public List<DetailBean> getDetail() {
        // On null, this returns a new, unstored empty list on every call, so adding rows to the
        // result does not fill the holder.
        return detail == null ? new ArrayList<>() : detail;
    }

    /**
     * Each row repeats product fields such as pfullname, barcode and unit that the by-ptype holder
     * keeps once at header level, so every row here stands on its own.
     */
    public static class DetailBean implements Serializable {
        private String rownum;
        private String pfullname;
        private String usercode;
        private String barcode;
        private String standard;
        private String type;
        private String area;
        private String volume;
        private String unitfz;
        private String custom1;
        private String custom1name;
        private String custom2;
        private String custom2name;
        private String custom3;
        private String custom3name;
        private String custom4;
        private String custom4name;
        private String blockno;
        private String producedate;
        private String prodate;
        /**
         * qtyunit and unit are independent strings, and nothing here combines them.
         */
        private String qtyunit;
        private String unit;


        public String getRownum() {
            // Null becomes the empty string, so a row number set to "" and one never set look the
            // same to readers.
            return rownum == null ?"":rownum;
        }

        public void setRownum(String rownum) {
            this.rownum = rownum;
        }

        public String getPfullname() {
            return pfullname == null ? "" : pfullname;
        }

        public void setPfullname(String pfullname) {
            this.pfullname = pfullname;
        }

        public String getUsercode() {
            return usercode == null ? "" : usercode;
        }

        public void setUsercode(String usercode) {
            this.usercode = usercode;
        }

        public String getBarcode() {
            return barcode == null ? "" : barcode;
        }

        public void setBarcode(String barcode) {
            this.barcode = barcode;
        }

        public String getStandard() {
            return standard == null ? "" : standard;
        }

        public void setStandard(String standard) {
            this.standard = standard;
        }

        public String getType() {
            return type == null ? "" : type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getArea() {
            return area == null ? "" : area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getVolume() {
            return volume == null ? "" : volume;
        }

        public void setVolume(String volume) {
            this.volume = volume;
        }

        public String getUnitfz() {
            return unitfz == null ? "" : unitfz;
        }

        public void setUnitfz(String unitfz) {
            this.unitfz = unitfz;
        }

        public String getCustom1() {
            return custom1 == null ? "" : custom1;
        }

        public void setCustom1(String custom1) {
            this.custom1 = custom1;
        }

        public String getCustom2() {
            return custom2 == null ? "" : custom2;
        }

        public void setCustom2(String custom2) {
            this.custom2 = custom2;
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

        public String getBlockno() {
            return blockno == null ? "" : blockno;
        }

        public void setBlockno(String blockno) {
            this.blockno = blockno;
        }

        public String getProducedate() {
            return producedate == null ? "" : producedate;
        }

        public void setProducedate(String producedate) {
            this.producedate = producedate;
        }

        public String getProdate() {
            return prodate == null ? "" : prodate;
        }

        public void setProdate(String prodate) {
            this.prodate = prodate;
        }

        public String getQtyunit() {
            return qtyunit == null ? "" : qtyunit;
        }

        public void setQtyunit(String qtyunit) {
            this.qtyunit = qtyunit;
        }

        public String getUnit() {
            return unit == null ? "" : unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getCustom1name() {
            // The fallback applies only to null: after setCustom1name(null) this returns the slot
            // 1 default label, while an empty string passed in comes back unchanged. Slots 2 to 4
            // follow the same pattern.
            return custom1name == null ? "自定义项1" : custom1name;
        }

        public void setCustom1name(String custom1name) {
            this.custom1name = custom1name;
        }

        public String getCustom2name() {
            return custom2name == null ? "自定义项2" : custom2name;
        }

        public void setCustom2name(String custom2name) {
            this.custom2name = custom2name;
        }

        public String getCustom3name() {
            return custom3name == null ? "自定义项3" : custom3name;
        }

        public void setCustom3name(String custom3name) {
            this.custom3name = custom3name;
        }

        public String getCustom4name() {
            return custom4name == null ? "自定义项4" : custom4name;
        }

        public void setCustom4name(String custom4name) {
            this.custom4name = custom4name;
        }
    }
}
