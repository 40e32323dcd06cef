/*
 * Models one header record of product-level string fields plus a list of DetailBean rows. Each row
 * carries its own fields and four custom slots, and each slot has a value and a display name.
 * Every getter turns a null field into a fallback: plain fields become the empty string, and the
 * four name fields become a fixed default label numbered for their slot, so readers never see
 * null. The row list has no setter and is filled through its public field.
 */
package com.nordenia.wlbonline.report.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Both the header and its nested row type implement Serializable.
 */
public class PositionStateBillByPtypeDetail implements Serializable {


    private String pfullname;
    private String usercode;
    private String barcode;
    private String standard;
    private String type;
    private String area;
    private String volume;
    private String unitfz;
    private String unit;
    private String allqty;


    /**
     * Public and without a setter, so callers assign it directly. A null value is tolerated by
     * getDetail.
     */
    public List<DetailBean> detail;

    public List<DetailBean> getDetail() {
        // When the field is null, this returns a new empty list that is not stored. Rows added to
        // that result are lost, so assign the field first.
        return detail == null ? new ArrayList<>() : detail;
    }

    public String getPfullname() {
        // Header getters map null to the empty string, so an unset value and an explicit empty
        // string read the same, and callers cannot tell them apart.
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

    public String getUnit() {
        return unit == null ? "" : unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getAllqty() {
        return allqty == null ? "" : allqty;
    }

    public void setAllqty(String allqty) {
        this.allqty = allqty;
    }

    /**
     * The custom1 to custom4 values and their custom1name to custom4name labels are separate
     * fields. A value can therefore be set while its label still falls back to the default.
     */
    public static class DetailBean implements Serializable {
        private String rownum;
        private String kfullname;
        private String position;
        private String custom1;
        private String custom1name;
        private String custom2;
        private String custom2name;
        private String custom3;
        private String custom3name;
        private String custom4;
        private String custom4name;
        private String blockno;
        /**
         * producedate and prodate are separate fields with no link between them; each is stored
         * and returned on its own.
         */
        private String producedate;
        private String prodate;
        private String qtyunit;


        public String getRownum() {
            return rownum == null ? "" : rownum;
        }

        public void setRownum(String rownum) {
            this.rownum = rownum;
        }

        public String getKfullname() {
            return kfullname == null ? "" : kfullname;
        }

        public void setKfullname(String kfullname) {
            this.kfullname = kfullname;
        }

        public String getPosition() {
            return position == null ? "" : position;
        }

        public void setPosition(String position) {
            this.position = position;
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

        /**
         * Only null triggers the default label: after setCustom1name(null) this returns the fixed
         * label for slot 1, while setCustom1name("") returns the empty string. Slots 2 to 4 below
         * follow the same rule.
         */
        public String getCustom1name() {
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
