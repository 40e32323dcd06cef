/*
 * Models the detail of a picking document as a serializable wrapper around a list of goods rows.
 * Each row carries product, warehouse, batch, custom-field, quantity and unit data, plus two
 * lists: child rows of the same type and SN entries. Nearly every getter hides unset data. Text
 * fields read as "" when null, order and quantities as "0", and flags as "false". Flags that are
 * set are returned in lower case, so callers can compare them with "true" directly. Setters store
 * values unchanged; all defaulting happens on read, so a bean filled partly from a response still
 * yields usable values.
 */
package com.nordenia.wlbonline.stockdelivery.model;

import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbonline.bill.model.BillPositionAllotSNModel;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 拣货单详情实体
 */
public class PickingGoodsDetailModel implements Serializable {
    /**
     * Stays null until setDetail is called; the getter below hides that.
     */
    private ArrayList<DetailBean> detail;

    /**
     * When nothing was set, this returns a new empty list that is not stored, so items added to it
     * are lost. Code that fills the list must build its own and pass it to setDetail.
     */
    public ArrayList<DetailBean> getDetail() {
        if (detail == null)
            return new ArrayList<>();
        return detail;
    }

    /**
     * Keeps the caller's list reference. Passing null puts getDetail back to returning throwaway
     * empty lists.
     */
    public void setDetail(ArrayList<DetailBean> detail) {
        this.detail = detail;
    }

    /**
     * One goods row. Its own detail list holds further DetailBean rows, so rows can nest.
     * Quantities are mostly held as text, and any parsing is left to the caller; only the per-unit
     * entry counts, stock quantity and unit ratios are doubles.
     */
    public static class DetailBean implements Serializable {
        /**
         * 序号
         */
        private String dlyorder;
        /**
         * 商品Uid
         */
        private String ptypeid;
        /**
         * 商品名称
         */
        private String pfullname;
        /**
         * 商品编号
         */
        private String pusercode;
        /**
         * 商品规格
         */
        private String standard;
        /**
         * 商品型号
         */
        private String type;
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
         * 商品属性组合
         */
        private String gptypeid;
        /**
         * 商品属性全名
         */
        private String gpfullname;
        /**
         * 多属性类型商品的属性全名
         */
        private String gpfullnames;
        /**
         * 数量
         */
        private String qty;
        /**
         * 基本单位
         */
        private String unitname;
        /**
         * 保质期
         */
        private String shelflife;
        /**
         * 批号
         */
        private String blockno;
        /**
         * 生产日期
         */
        private String prodate;
        /**
         * 单位关系
         */
        private String unitrelation;
        /**
         * 自定义项1(组)
         */
        private String userdefined01;
        /**
         * 自定义项1(组)名称
         */
        private String userdefined01name;
        /**
         * 自定义项2(段)
         */
        private String userdefined02;
        /**
         * 自定义项2(段)名称
         */
        private String userdefined02name;
        /**
         * 自定义项3(款号)
         */
        private String userdefined03;
        /**
         * 自定义项4(颜色)
         */
        private String userdefined04;
        /**
         * 是否有选中状态
         */
        private String hasconfirm;
        /**
         * 辅助数量+辅助单位
         */
        private String assqty;
        /**
         * 单位标志
         */
        private int unit = 1;

        /**
         * 启用批号管理
         */
        private String bblockno;
        /**
         * 启用序列号
         */
        private String bmanserialnum;
        /**
         * 是否显示自定义项1
         */
        private String bcustom1;
        /**
         * 是否显示自定义项2
         */
        private String bcustom2;
        /**
         * 是否显示自定义项3
         */
        private String bcustom3;
        /**
         * 是否显示自定义项4
         */
        private String bcustom4;

        /**
         * 重量
         */
        private String weight;

        /**
         * 是否启用多仓库多货位
         */
        private String bposition;

        /**
         * 是否应该展开
         */
        private String isexpand;

        /**
         * 该商品被拣货的类型
         */
        private ArrayList<DetailBean> detail = new ArrayList<>();

        /**
         * 基本单位被拣货数量
         */
        private String pickedqty;
        /**
         * 辅助单位被拣货数量
         */
        private String pickedassqty;
        /**
         * 基本单位被拣货数量
         */
        private String baseqty;

        /**
         * 现存量
         */
        private double stockqty = 0;

        /**
         * 数量输入的框数
         */
        private double qtyunit1 = 0;

        /**
         * Entry count for the second unit, starting at 0 like qtyunit1. Nothing in this class
         * combines it with unitrate1, so conversion between units is up to callers.
         */
        private double qtyunit2 = 0;

        /**
         * Entry count for the third unit, starting at 0. It pairs with unit3 and unitrate2, and
         * this class derives no total from it.
         */
        private double qtyunit3 = 0;

        /**
         * 单位1单位名称
         */
        private String unit1 = "";

        /**
         * 单位2单位名称
         */
        private String unit2 = "";

        /**
         * 单位3单位名称
         */
        private String unit3 = "";

        /**
         * 单位1和单位2的比率
         */
        private double unitrate1 = 1;

        /**
         * 单位2和单位3的比率
         */
        private double unitrate2 = 1;

        /**
         * 这个商品被拣货的时候使用这个数据保存被拣货的商品
         */
        private String uniquecode = "";

        /**
         * sn码列表
         */
        private ArrayList<BillPositionAllotSNModel> snlist = new ArrayList<>();

        /**
         * A null order reads as "0", not "", so the order always looks like a number. An explicit
         * "" is returned unchanged.
         */
        public String getDlyorder() {
            if (dlyorder == null)
                return "0";
            return dlyorder;
        }

        public void setDlyorder(String dlyorder) {
            this.dlyorder = dlyorder;
        }

        /**
         * Null becomes "", so callers cannot tell an unset id from one that was set to empty.
         */
        public String getPtypeid() {
            if (ptypeid == null)
                return "";
            return ptypeid;
        }

        public void setPtypeid(String ptypeid) {
            this.ptypeid = ptypeid;
        }

        public String getPfullname() {
            if (pfullname == null)
                return "";
            return pfullname;
        }

        public void setPfullname(String pfullname) {
            this.pfullname = pfullname;
        }

        public String getPusercode() {
            if (pusercode == null)
                return "";
            return pusercode;
        }

        public void setPusercode(String pusercode) {
            this.pusercode = pusercode;
        }

        public String getStandard() {
            if (standard == null)
                return "";
            return standard;
        }

        public void setStandard(String standard) {
            this.standard = standard;
        }

        public String getType() {
            if (type == null)
                return "";
            return type;
        }

        public void setType(String type) {
            this.type = type;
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

        public String getGptypeid() {
            if (gptypeid == null)
                return "";
            return gptypeid;
        }

        public void setGptypeid(String gptypeid) {
            this.gptypeid = gptypeid;
        }

        public String getGpfullname() {
            if (gpfullname == null)
                return "";
            return gpfullname;
        }

        public void setGpfullname(String gpfullname) {
            this.gpfullname = gpfullname;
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
         * Only null becomes "0". An empty string passes through, unlike getWeight, which also
         * replaces empty values.
         */
        public String getQty() {
            if (qty == null)
                return "0";
            return qty;
        }

        public void setQty(String qty) {
            this.qty = qty;
        }

        public String getUnitname() {
            if (unitname == null)
                return "";
            return unitname;
        }

        public void setUnitname(String unitname) {
            this.unitname = unitname;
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

        public String getUnitrelation() {
            if (unitrelation == null)
                return "";
            return unitrelation;
        }

        public void setUnitrelation(String unitrelation) {
            this.unitrelation = unitrelation;
        }

        public String getUserdefined01() {
            if (userdefined01 == null)
                return "";
            return userdefined01;
        }

        public void setUserdefined01(String userdefined01) {
            this.userdefined01 = userdefined01;
        }

        public String getUserdefined02() {
            if (userdefined02 == null)
                return "";
            return userdefined02;
        }

        public void setUserdefined02(String userdefined02) {
            this.userdefined02 = userdefined02;
        }

        public String getUserdefined03() {
            if (userdefined03 == null)
                return "";
            return userdefined03;
        }

        public void setUserdefined03(String userdefined03) {
            this.userdefined03 = userdefined03;
        }

        public String getUserdefined04() {
            if (userdefined04 == null)
                return "";
            return userdefined04;
        }

        public void setUserdefined04(String userdefined04) {
            this.userdefined04 = userdefined04;
        }

        public String getUserdefined01name() {
            if (userdefined01name == null)
                return "";
            return userdefined01name;
        }

        public void setUserdefined01name(String userdefined01name) {
            this.userdefined01name = userdefined01name;
        }

        public String getUserdefined02name() {
            if (userdefined02name == null)
                return "";
            return userdefined02name;
        }

        public void setUserdefined02name(String userdefined02name) {
            this.userdefined02name = userdefined02name;
        }

        /**
         * Defaults to "" rather than "0": the field combines the quantity with its unit name, so
         * it is display text rather than a number.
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
         * Null reads as "false", but a set value is not lower-cased as the b-prefixed flags are.
         * For example, "True" comes back as "True".
         */
        public String getHasconfirm() {
            if (hasconfirm == null)
                return "false";
            return hasconfirm;
        }

        public void setHasconfirm(String hasconfirm) {
            this.hasconfirm = hasconfirm;
        }

        /**
         * Null reads as "false". Any set value is lower-cased, for example "TRUE" becomes "true",
         * so a check against "true" works however the source capitalised it.
         */
        public String getBblockno() {
            if (bblockno == null)
                return "false";
            return bblockno.toLowerCase();
        }

        public void setBblockno(String bblockno) {
            this.bblockno = bblockno;
        }

        /**
         * Same rule as getBblockno: null gives "false", otherwise the value in lower case.
         */
        public String getBmanserialnum() {
            if (bmanserialnum == null)
                return "false";
            return bmanserialnum.toLowerCase();
        }

        public void setBmanserialnum(String bmanserialnum) {
            this.bmanserialnum = bmanserialnum;
        }

        /**
         * Null gives "false", otherwise lower case. The other three custom-field flags use the
         * same rule.
         */
        public String getBcustom1() {
            if (bcustom1 == null)
                return "false";
            return bcustom1.toLowerCase();
        }

        public void setBcustom1(String bcustom1) {
            this.bcustom1 = bcustom1;
        }

        public String getBcustom2() {
            if (bcustom2 == null)
                return "false";
            return bcustom2.toLowerCase();
        }

        public void setBcustom2(String bcustom2) {
            this.bcustom2 = bcustom2;
        }

        public String getBcustom3() {
            if (bcustom3 == null)
                return "false";
            return bcustom3.toLowerCase();
        }

        public void setBcustom3(String bcustom3) {
            this.bcustom3 = bcustom3;
        }

        public String getBcustom4() {
            if (bcustom4 == null)
                return "false";
            return bcustom4.toLowerCase();
        }

        public void setBcustom4(String bcustom4) {
            this.bcustom4 = bcustom4;
        }

        /**
         * Unlike most getters here, this one defaults whenever StringUtils.isNullOrEmpty holds,
         * not only on null. A weight of "" therefore reads as "0", while "1.5" comes back as is.
         */
        public String getWeight() {
            if (StringUtils.isNullOrEmpty(weight)) return "0";
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        /**
         * Null gives "false", otherwise lower case, as with the other flags.
         */
        public String getBposition() {
            if (bposition == null)
                return "false";
            return bposition.toLowerCase();
        }

        public void setBposition(String bposition) {
            this.bposition = bposition;
        }

        public String getShelflife() {
            if (shelflife == null)
                return "";
            return shelflife;
        }

        public void setShelflife(String shelflife) {
            this.shelflife = shelflife;
        }

        /**
         * The unit entry counts are primitives, so they need no null default and read as their
         * initial 0 until set.
         */
        public double getQtyunit1() {
            return qtyunit1;
        }

        public void setQtyunit1(double qtyunit1) {
            this.qtyunit1 = qtyunit1;
        }

        public double getQtyunit2() {
            return qtyunit2;
        }

        public void setQtyunit2(double qtyunit2) {
            this.qtyunit2 = qtyunit2;
        }

        public double getQtyunit3() {
            return qtyunit3;
        }

        public void setQtyunit3(double qtyunit3) {
            this.qtyunit3 = qtyunit3;
        }


        /**
         * Unguarded: the field starts as "", but after setUnit1(null) this returns null, unlike
         * the guarded text getters above. The same holds for unit2 and unit3.
         */
        public String getUnit1() {
            return unit1;
        }

        public void setUnit1(String unit1) {
            this.unit1 = unit1;
        }

        public String getUnit2() {
            return unit2;
        }

        public void setUnit2(String unit2) {
            this.unit2 = unit2;
        }

        public String getUnit3() {
            return unit3;
        }

        public void setUnit3(String unit3) {
            this.unit3 = unit3;
        }

        /**
         * Returns the live list, so entries added here stay on the bean. The list starts empty,
         * but setSnList(null) makes this return null.
         */
        public ArrayList<BillPositionAllotSNModel> getSnList() {
            return snlist;
        }

        public void setSnList(ArrayList<BillPositionAllotSNModel> snlist) {
            this.snlist = snlist;
        }

        /**
         * Starts at 1, a neutral ratio, so a row whose ratio was never set does not scale
         * quantities.
         */
        public double getUnitrate1() {
            return unitrate1;
        }

        public void setUnitrate1(double unitrate1) {
            this.unitrate1 = unitrate1;
        }

        /**
         * Ratio between units two and three, also starting at 1.
         */
        public double getUnitrate2() {
            return unitrate2;
        }

        public void setUnitrate2(double unitrate2) {
            this.unitrate2 = unitrate2;
        }

        /**
         * Guarded even though the field starts as "", because setUniquecode(null) could otherwise
         * leak a null.
         */
        public String getUniquecode() {
            if (uniquecode == null)
                return "";
            return uniquecode;
        }

        public void setUniquecode(String uniquecode) {
            this.uniquecode = uniquecode;
        }

        /**
         * Unlike the outer getDetail, this returns the field itself: it starts as an empty list,
         * and child rows can be added in place. After setDetail(null) it returns null.
         */
        public ArrayList<DetailBean> getDetail() {
            return detail;
        }

        public void setDetail(ArrayList<DetailBean> detail) {
            this.detail = detail;
        }

        /**
         * Null reads as "0", matching getQty; empty strings pass through.
         */
        public String getPickedQty() {
            if (pickedqty == null) return "0";
            return pickedqty;
        }

        public void setPickedQty(String pickedqty) {
            this.pickedqty = pickedqty;
        }

        /**
         * Null reads as "", the same default as the auxiliary quantity text.
         */
        public String getPickedAssQty() {
            if (pickedassqty == null) return "";
            return pickedassqty;
        }

        public void setPickedAssQty(String pickedassqty) {
            this.pickedassqty = pickedassqty;
        }

        /**
         * Starts at 1 and is never null-checked; the class places no limit on its range.
         */
        public int getUnit() {
            return unit;
        }

        public void setUnit(int unit) {
            this.unit = unit;
        }

        /**
         * Starts at 0 and is held as a double, unlike the text quantities.
         */
        public double getStockqty() {
            return stockqty;
        }

        public void setStockqty(double stockqty) {
            this.stockqty = stockqty;
        }

        public void setIsExpand(String isexpand) {
            this.isexpand = isexpand;
        }

        /**
         * Null gives "false", otherwise lower case, so callers can test for "true".
         */
        public String getIsExpand() {
            if (isexpand == null)
                return "false";
            return isexpand.toLowerCase();
        }

        /**
         * Null reads as "0", like the other base-unit quantity getters.
         */
        public String getBaseQty() {
            if (baseqty == null) return "0";
            return baseqty;
        }

        public void setBaseQty(String baseqty) {
            this.baseqty = baseqty;
        }
    }
}
