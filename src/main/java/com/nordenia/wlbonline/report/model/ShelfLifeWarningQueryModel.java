/*
 * Holds the rows of a shelf-life warning report and turns each row into a labelled list for
 * display. The outer model only wraps the detail list; each DetailBean stores one batch row as
 * strings, and getAlldata pairs those fields with a field key and a Chinese label in a fixed
 * order, producing Item objects. Nothing here parses or converts values, so dates and day counts
 * stay in whatever text form they were set with.
 */
package com.nordenia.wlbonline.report.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 保质期管理
 */
public class ShelfLifeWarningQueryModel {

    /**
     * detail : [{"blockno":"181","todate":"2016-07-12","beforedays":"0","overdays":"4343","prodate":"2016-01-02","rownum":"1"}]
     */

    private List<DetailBean> detail;

    /**
     * Never returns null. When no list has been set, it hands back a fresh empty ArrayList on
     * every call, so rows added to that result are not kept; call setDetail to store a list.
     */
    public List<DetailBean> getDetail() {
        return detail == null ? new ArrayList<DetailBean>() : detail;
    }

    public void setDetail(List<DetailBean> detail) {
        this.detail = detail;
    }

    /**
     * One batch row. Field names match the keys of the sample detail record, and every value,
     * including day counts, is kept as a String.
     */
    public static class DetailBean implements Serializable {
        /**
         * usercode : 1071
         * fullname : 可口可乐箱装330ml
         * standard : 半箱
         * type : 瓶
         * qtyunit : 箱
         * custom1 : 颜色
         * custom1 : 颜色
         * custom1 : 颜色
         * blockno : 181
         * todate : 2016-07-12
         * beforedays : 0
         * overdays : 4339
         * prodate : 2016-01-02
         * warndate : 2016-07-02
         * rownum : 1
         */
        private String rownum;
        private String usercode;
        private String fullname;
        private String standard;
        private String type;
        private String qtyunit;
        private String custom1;
        private String custom2;
        private String custom3;
        private String blockno;
        private String todate;
        private String beforedays;
        private String overdays;
        private String prodate;

        private String warndate;
        private String warndays;

        /**
         * Builds a new list of 15 Items, one per display column, reading the fields at call time.
         * The three arrays are parallel: entry i of keys, testkeys and values forms one Item, so a
         * column is added, removed or moved by editing all three at the same index. The loop is
         * bounded by keys.length, so a shorter testkeys or values array throws
         * ArrayIndexOutOfBoundsException, and extra trailing entries are ignored. For example,
         * index 8 yields Item("blockno", "批号", blockno). rownum is not included, and null fields
         * pass through as null values.
         */
        public ArrayList<Item> getAlldata() {
            String[] keys = new String[]{"usercode", "fullname", "standard", "type", "qtyunit", "custom1", "custom2", "custom3", "blockno", "prodate", "todate", "beforedays","warndate", "overdays","warndays"};
            String[] testkeys = new String[]{"商品编号", "商品名称", "规格", "型号", "数量", "自定义项1", "自定义项2","自定义项3", "批号", "生产日期", "到期日期", "提前预警天数","预警日期","预警超期天数","剩余到期天数"};
            // The field values are captured here, so later setter calls do not change Items that
            // have already been built.
            String[] values = new String[]{usercode, fullname, standard, type, qtyunit, custom1, custom2,custom3, blockno, prodate, todate, beforedays, warndate, overdays,warndays};
            ArrayList<Item> items = new ArrayList<>();
            for (int i = 0; i < keys.length; i++) {
                items.add(new Item(keys[i], testkeys[i], values[i]));
            }
            return items;
        }

        public String getRownum() {
            return rownum;
        }

        public void setRownum(String rownum) {
            this.rownum = rownum;
        }

        public String getUsercode() {
            return usercode;
        }

        public void setUsercode(String usercode) {
            this.usercode = usercode;
        }

        public String getFullname() {
            return fullname;
        }

        public void setFullname(String fullname) {
            this.fullname = fullname;
        }

        public String getStandard() {
            return standard;
        }

        public void setStandard(String standard) {
            this.standard = standard;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getQtyunit() {
            return qtyunit;
        }

        public void setQtyunit(String qtyunit) {
            this.qtyunit = qtyunit;
        }

        public String getCustom1() {
            return custom1;
        }

        public void setCustom1(String custom1) {
            this.custom1 = custom1;
        }

        public String getCustom2() {
            return custom2;
        }

        public void setCustom2(String custom2) {
            this.custom2 = custom2;
        }

        public String getCustom3() {
            return custom3;
        }

        public void setCustom3(String custom3) {
            this.custom3 = custom3;
        }

        public String getBlockno() {
            return blockno;
        }

        public void setBlockno(String blockno) {
            this.blockno = blockno;
        }

        public String getProdate() {
            return prodate;
        }

        public void setProdate(String prodate) {
            this.prodate = prodate;
        }

        public String getTodate() {
            return todate;
        }

        public void setTodate(String todate) {
            this.todate = todate;
        }

        public String getBeforedays() {
            return beforedays;
        }

        public void setBeforedays(String beforedays) {
            this.beforedays = beforedays;
        }

        public String getWarndate() {
            return warndate;
        }

        public void setWarndate(String warndate) {
            this.warndate = warndate;
        }

        public String getOverdays() {
            return overdays;
        }

        public void setOverdays(String overdays) {
            this.overdays = overdays;
        }

        public String getWarndays() {
            return warndays;
        }

        public void setWarndays(String warndays) {
            this.warndays = warndays;
        }
    }

    /**
     * One display entry: name is the field key, text is the label shown beside it, and value is
     * the field's text. The constructor is package-private, so code outside this package cannot
     * create Items directly and gets them from getAlldata.
     */
    public static class Item {
        private String name;
        private String text;
        private String value;

        Item(String name, String text, String value) {
            setName(name);
            setText(text);
            setValue(value);
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
