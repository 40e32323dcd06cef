/*
 * Carries one product's descriptive and stock fields between product-selection screens, on top of
 * the price, quantity, discount and tax fields and recalculation methods it inherits from
 * Model_WithPrice. Nearly every value, quantities and yes/no flags included, is held as a String
 * exactly as received, so any arithmetic needs parsing by the caller. The parent is also
 * Serializable, so one serialized instance carries the item's price state together with its
 * descriptive fields. Fields are plain getter/setter pairs with no checks, except that the
 * serial-number relation getter substitutes a default.
 */
package com.nordenia.wlbbusinesscommon.baseinfo;

import com.telvolia.core.utils.StringUtils;

import java.io.Serializable;

/**
 * 选择商品时用到的商品model ---------------------------------
 * 筛选出和选择商品界面通用的商品参数，供界面间传递参数
 * -----------------------------------------------------
 */
public class Model_SelectPtype extends Model_WithPrice implements Serializable
{
    private String fullname;//商品名
    private String parid;//父商品typeid
    private String typeid;
    private String usercode;//商品编号
    /**
     * A count kept as a String; nothing converts or validates it here, so a null or non-numeric
     * value reaches whoever reads it.
     */
    private String sonnum;//下级分类数量
    private String standard;//规格
    private String type;//型号
    private String pcomment;//备注
    private String imgurl;//商品图片地址
    /**
     * The four stock figures (qty, qtyother, qtyauxiliary, marketableqty) are independent strings;
     * nothing here keeps them consistent with each other or with the inherited inputqty.
     */
    private String qty;//商品库存
    private String qtyother;//其他库存
    private String qtyauxiliary;//辅助库存
    private String marketableqty;//可用库存
    private String unit;//基本计量单位unitid
    private String unitname;//基本计量单位关联自定义类别
    private String barcode;//条码
    /**
     * These flags are strings rather than booleans, and the class does not define which values
     * mean yes, so compare them the same way as the code that fills them.
     */
    private String istaxprice;//是否含税价
    private String hasProps;//是否有属性
    private String hasblockno;
    private String hasserialno;//是否有序列号
    private String expiredate;//过期时间
    public String getTypeid() {
        return typeid;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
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

    public String getParid() {
        return parid;
    }

    public void setParid(String parid) {
        this.parid = parid;
    }

    public String getSonnum() {
        return sonnum;
    }

    public void setSonnum(String sonnum) {
        this.sonnum = sonnum;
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

    public String getPcomment() {
        return pcomment;
    }

    public void setPcomment(String pcomment) {
        this.pcomment = pcomment;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getQtyother() {
        return qtyother;
    }

    public void setQtyother(String qtyother) {
        this.qtyother = qtyother;
    }

    public String getQtyauxiliary() {
        return qtyauxiliary;
    }

    public void setQtyauxiliary(String qtyauxiliary) {
        this.qtyauxiliary = qtyauxiliary;
    }

    public String getMarketableqty() {
        return marketableqty;
    }

    public void setMarketableqty(String marketableqty) {
        this.marketableqty = marketableqty;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUnitname() {
        return unitname;
    }

    public void setUnitname(String unitname) {
        this.unitname = unitname;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getIstaxprice() {
        return istaxprice;
    }

    public void setIstaxprice(String istaxprice) {
        this.istaxprice = istaxprice;
    }

    public String getHasProps() {
        return hasProps;
    }

    public void setHasProps(String hasProps) {
        this.hasProps = hasProps;
    }

    public String getHasblockno() {
        return hasblockno;
    }

    public void setHasblockno(String hasblockno) {
        this.hasblockno = hasblockno;
    }

    public String getHasserialno() {
        return hasserialno;
    }

    public void setHasserialno(String hasserialno) {
        this.hasserialno = hasserialno;
    }

    public String getExpiredate() {
        return expiredate;
    }

    public void setExpiredate(String expiredate) {
        this.expiredate = expiredate;
    }

    /**
     * Unlike every other field, this one is read through a getter that never returns null or
     * empty: either case yields "0", while the setter stores whatever it receives.
     */
    private String snrelationdlyorder;
    public String getSnrelationdlyorder() {
        return StringUtils.isNullOrEmpty(snrelationdlyorder)?"0":snrelationdlyorder;
    }

    public void setSnrelationdlyorder(String snrelationdlyorder) {
        this.snrelationdlyorder = snrelationdlyorder;
    }

    /**
     * An int, so an instance whose setGift was never called reads 0, whereas the String fields
     * read null.
     */
    private  int gift;

    public int getGift() {
        return gift;
    }

    public void setGift(int gift) {
        this.gift = gift;
    }

}
