/*
 * Models the line items of a second review detail page. There is one DetailBean per product line,
 * with name, codes, warehouse, quantity, batch, dates, unit ratio, four user-defined values and
 * seven enable flags. Every getter swaps null for a default. The seven flag getters return "false"
 * or a lowercased copy, so the flags can be checked with equals("true"). Setters store values as
 * given, so defaults and case changes exist only on read.
 */
package com.nordenia.wlbonline.stockdelivery.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 二次复核 具体明细页面
 */
public class ReCheckDetailModel implements Serializable {
    private List<DetailBean> detail;

    /**
     * Hands back a new empty ArrayList while detail is null, and items added to it are discarded.
     * Callers that build a list should pass it through setDetail.
     */
    public List<DetailBean> getDetail() {
        return detail == null ? new ArrayList<>() : detail;
    }

    public void setDetail(List<DetailBean> detail) {
        this.detail = detail;
    }

    /**
     * All fields are kept as strings, including quantities, ratios and yes/no values. Defaults
     * differ by field: order and quantity read as "0", hasconfirm and the flags read as "false",
     * and every other field reads as "".
     */
    public static class DetailBean implements Serializable {
        /**
         * 排序号order
         */
        private String dlyorder;

        /**
         * ptypeid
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
         * 基本规格
         */
        private String standard;
        /**
         * 商品属性 0/普通 = 0;1/序列号 = 1;2/成套件 = 2;4/保质期 = 4;5/序列号+保质期 = 5
         */
        private String type;

        /**
         * 条码
         */
        private String barcode;
        /**
         * 拣货仓库id
         */
        private String ktypeid;
        /**
         * 拣货仓库名称
         */
        private String kfullname;

        /**
         * 营销规格, 适用于拣货序列号商品..
         */
        private String gptypeid;
        /**
         * 营销规格名称
         */
        private String gpfullname;
        /**
         * 拣货数量,实际的商品数量..
         */
        private String qty;
        /**
         * 拣货主单位名称
         */
        private String unitname;
        /**
         * 批号, 如果商品在保质期范围内, 此处为生产批号.  如果是序列号商品,  此处为序列号
         */
        private String blockno;
        /**
         * 生产日期: 如果商品在保质期范围内, 此处为生产日期
         */
        private String prodate;

        /**
         * 营销单位比值:  营销单位与主单位的比值
         */
        private String unitrelation;

        /**
         * Four user-defined values that this class passes through unchanged, except that null
         * becomes "".
         */
        private String userdefined01;

        private String userdefined02;

        private String userdefined03;

        private String userdefined04;
        /**
         * 已经操作的箱数
         */
        private String assqty;
        /**
         * 是否操作   true/已操作 false/未操作 -针对拣货进行判断 Boolean类型
         */
        private String hasconfirm;
        //------------------以下判断该字段是否启用------------------------

        /**
         * 是否启用批次管理  如果启用  那么必须录入批号
         * pc  跟箱规对应的批号
         */
        private String bblockno;
        /**
         * 是否启用条码/箱码录入  false代表个体录入   只录入  箱码录入
         * pc  //整件  只要按箱录入   订单箱数与拣货箱数一致   gd 件条码好像必须录
         * pt  //条码
         */
        private String bmanserialnum;
        /**
         * 是否启用保质期    是:表示该商品需要维护商品的保质期,录销售单的时候需要录入商品的生产日期
         * pc  //跟商品对应的保质期
         */
        private String bcustom1;
        /**
         * 是否启用货位     如果启用  那么这单是否允许输入货位？
         */
        private String bcustom2;
        /**
         * 是否启用标签打印   true 该资料需要打印标签   如果启用,需要提示拆零件数
         */
        private String bcustom3;
        /**
         * 是否通过成套件编码处理    是:表示需要在成套件组装管理中维护该商品的组装拆卸记录    是
         */
        private String bcustom4;

        /**
         * An enable flag with no comment of its own. It is read through getBposition, which
         * follows the same null-to-"false" and lowercase rule as the other flags.
         */
        private String bposition;

        /**
         * 保质期
         */
        private String shelflife;

        /**
         * A null order reads as "0", but an empty string comes back as is, because only null is
         * tested here. ReCheckDetailNewModel, by contrast, also treats empty text as missing.
         */
        public String getDlyorder() {
            return dlyorder == null ? "0" : dlyorder;
        }

        public void setDlyorder(String dlyorder) {
            this.dlyorder = dlyorder;
        }


        public String getPtypeid() {
            return ptypeid == null ? "" : ptypeid;
        }

        public void setPtypeid(String ptypeid) {
            this.ptypeid = ptypeid;
        }

        public String getPfullname() {
            return pfullname == null ? "" : pfullname;
        }

        public void setPfullname(String pfullname) {
            this.pfullname = pfullname;
        }

        public String getPusercode() {
            return pusercode == null ? "" : pusercode;
        }

        public void setPusercode(String pusercode) {
            this.pusercode = pusercode;
        }

        public String getStandard() {
            return standard == null ? "" : standard;
        }

        public void setStandard(String standard) {
            this.standard = standard;
        }

        /**
         * Returns the raw product attribute code as text. Null reads as "" rather than "0", so a
         * missing type does not match the plain-product code "0".
         */
        public String getType() {
            return type == null ? "" : type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getBarcode() {
            return barcode == null ? "" : barcode;
        }

        public void setBarcode(String barcode) {
            this.barcode = barcode;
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


        public String getGptypeid() {
            return gptypeid == null ? "" : gptypeid;
        }

        public void setGptypeid(String gptypeid) {
            this.gptypeid = gptypeid;
        }

        public String getGpfullname() {
            return gpfullname == null ? "" : gpfullname;
        }

        public void setGpfullname(String gpfullname) {
            this.gpfullname = gpfullname;
        }

        /**
         * The picked quantity reads as "0" only when null. An empty string is passed through
         * unchanged.
         */
        public String getQty() {
            return qty == null ? "0" : qty;
        }

        public void setQty(String qty) {
            this.qty = qty;
        }

        public String getUnitname() {
            return unitname == null ? "" : unitname;
        }

        public void setUnitname(String unitname) {
            this.unitname = unitname;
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

        /**
         * Reads as "" rather than "0" when null. Any code that divides by this ratio must guard
         * against both empty text and zero after parsing.
         */
        public String getUnitrelation() {
            return unitrelation == null ? "" : unitrelation;
        }

        public void setUnitrelation(String unitrelation) {
            this.unitrelation = unitrelation;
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

        public String getUserdefined03() {
            return userdefined03 == null ? "" : userdefined03;
        }

        public void setUserdefined03(String userdefined03) {
            this.userdefined03 = userdefined03;
        }

        public String getUserdefined04() {
            return userdefined04 == null ? "" : userdefined04;
        }

        public void setUserdefined04(String userdefined04) {
            this.userdefined04 = userdefined04;
        }

        /**
         * Unlike qty, a missing box count reads as "" rather than "0", so parse it only after
         * checking for empty text.
         */
        public String getAssqty() {
            return assqty == null ? "" : assqty;
        }

        public void setAssqty(String assqty) {
            this.assqty = assqty;
        }

        /**
         * Only null becomes "false", and a present value keeps its case. Unlike the enable flags
         * below, "True" here does not equal "true".
         */
        public String getHasconfirm() {
            return hasconfirm == null ? "false" : hasconfirm;
        }

        public void setHasconfirm(String hasconfirm) {
            this.hasconfirm = hasconfirm;
        }

        /**
         * The same getter pattern is shared with the six flags below: null reads as "false" and
         * any present value is lowercased, so "TRUE" becomes "true". An empty string stays empty,
         * because only null is tested.
         */
        public String getBblockno() {
            return bblockno == null ? "false" : bblockno.toLowerCase();
        }

        public void setBblockno(String bblockno) {
            this.bblockno = bblockno;
        }

        public String getBmanserialnum() {
            return bmanserialnum == null ? "false" : bmanserialnum.toLowerCase();
        }

        public void setBmanserialnum(String bmanserialnum) {
            this.bmanserialnum = bmanserialnum;
        }

        public String getBcustom1() {
            return bcustom1 == null ? "false" : bcustom1.toLowerCase();
        }

        public void setBcustom1(String bcustom1) {
            this.bcustom1 = bcustom1;
        }

        public String getBcustom2() {
            return bcustom2 == null ? "false" : bcustom2.toLowerCase();
        }

        public void setBcustom2(String bcustom2) {
            this.bcustom2 = bcustom2;
        }

        public String getBcustom3() {
            return bcustom3 == null ? "false" : bcustom3.toLowerCase();
        }

        public void setBcustom3(String bcustom3) {
            this.bcustom3 = bcustom3;
        }

        public String getBcustom4() {
            return bcustom4 == null ? "false" : bcustom4.toLowerCase();
        }

        public void setBcustom4(String bcustom4) {
            this.bcustom4 = bcustom4;
        }

        public String getBposition() {
            return bposition == null ? "false" : bposition.toLowerCase();
        }

        public void setBposition(String bposition) {
            this.bposition = bposition;
        }

        /**
         * Shelf life text is passed through, with null read as "".
         */
        public String getShelflife() {
            return shelflife == null ? "" : shelflife;
        }

        public void setShelflife(String shelflife) {
            this.shelflife = shelflife;
        }
    }
}
