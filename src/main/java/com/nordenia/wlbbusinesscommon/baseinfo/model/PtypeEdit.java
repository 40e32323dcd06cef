/*
 * Carries one ptype edit record as plain mutable fields. Every value except the Choosed list is a
 * String, including prices, day counts and yes/no-looking fields, so parsing and validation are
 * left to whoever reads it. Setters store what they are given without checks, and most getters
 * hand it back unchanged, null included. Only four getters substitute defaults: getArea turns null
 * into an empty string, while getShelflife, getShelflifemode and getWarndays return "0" whenever
 * StringUtils.isNullOrEmpty accepts the stored value. There is no shared state and no required
 * call order, so any setter can be called at any time.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.model;

import com.nordenia.wlbbusinesscommon.bill.model.Choosed;
import com.nordenia.wlbcore.tools.StringUtils;

import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument one is the only way to build an
 * instance. Every field starts null and is filled through setters.
 */
public class PtypeEdit {

    /**
     * None of these fields is trimmed, parsed or checked here. A value such as "abc" in a price
     * field passes through untouched.
     */
    private String unit;
    private String type;
    private String usercode;
    private String name;
    /**
     * shelflife, shelflifemode and warndays are the only fields whose getters can return "0" in
     * place of what is stored. The field itself keeps the raw value, null or empty included.
     */
    private String shelflife;
    private String shelflifemode;
    private String warndays;
    private String defaultktypeid;
    private String defaultbtypeid;
    private String standard;
    private String barcode;
    private String brandtypeid;
    private String comment;
    private String picnames;
    private String typeid;
    private String cpartypeid;
    private String cpartype;
    private String fullname;
    private String unitother;
    /**
     * istaxprice is a String like the rest. This class gives it no meaning and does not tie it to
     * any of the price fields below.
     */
    private String istaxprice;
    private String minsaleprice;
    private String retailprice;
    /**
     * There are fifteen numbered trade price slots, tradeprice1 to tradeprice15, each with its own
     * getter and setter of identical shape. There is no indexed access, so code that walks the
     * levels must call each accessor by name.
     */
    private String tradeprice1;
    private String tradeprice2;
    private String tradeprice3;
    private String tradeprice4;
    private String tradeprice5;
    private String tradeprice6;
    private String tradeprice7;
    private String tradeprice8;
    private String tradeprice9;
    private String tradeprice10;
    private String tradeprice11;
    private String tradeprice12;
    private String tradeprice13;
    private String tradeprice14;
    private String tradeprice15;
    /**
     * hasblockno, hasprodate, takeout and haserialno are Strings, not booleans, so callers must
     * compare the text themselves. Unset ones read back as null.
     */
    private String hasblockno;
    private String hasprodate;
    private String takeout;
    private String haserialno;
    private String modifyprop;
    private String area;

    /**
     * Holds the list reference exactly as passed to setChoosedarray. It is null until set, and
     * unlike PtypeSelectCustomSaveData.getList, no empty list is created on read.
     */
    private List<Choosed> choosedarray;

    public String getDefaultktypeid() {
        return defaultktypeid;
    }

    public void setDefaultktypeid(String defaultktypeid) {
        this.defaultktypeid = defaultktypeid;
    }

    public String getDefaultbtypeid() {
        return defaultbtypeid;
    }

    public void setDefaultbtypeid(String defaultbtypeid) {
        this.defaultbtypeid = defaultbtypeid;
    }

    public String getUnitother() {
        return unitother;
    }

    public void setUnitother(String unitother) {
        this.unitother = unitother;
    }


    public String getIstaxprice() {
        return istaxprice;
    }

    public void setIstaxprice(String istaxprice) {
        this.istaxprice = istaxprice;
    }

    public String getRetailprice() {
        return retailprice;
    }

    public void setRetailprice(String retailprice) {
        this.retailprice = retailprice;
    }

    public String getMinsaleprice() {
        return minsaleprice;
    }

    public void setMinsaleprice(String minsaleprice) {
        this.minsaleprice = minsaleprice;
    }

    public String getTradeprice1() {
        return tradeprice1;
    }

    public void setTradeprice1(String tradeprice1) {
        this.tradeprice1 = tradeprice1;
    }

    public String getTradeprice2() {
        return tradeprice2;
    }

    public void setTradeprice2(String tradeprice2) {
        this.tradeprice2 = tradeprice2;
    }

    public String getTradeprice3() {
        return tradeprice3;
    }

    public void setTradeprice3(String tradeprice3) {
        this.tradeprice3 = tradeprice3;
    }

    public String getTradeprice4() {
        return tradeprice4;
    }

    public void setTradeprice4(String tradeprice4) {
        this.tradeprice4 = tradeprice4;
    }

    public String getTradeprice5() {
        return tradeprice5;
    }

    public void setTradeprice5(String tradeprice5) {
        this.tradeprice5 = tradeprice5;
    }

    public String getTradeprice6() {
        return tradeprice6;
    }

    public void setTradeprice6(String tradeprice6) {
        this.tradeprice6 = tradeprice6;
    }

    public String getTradeprice7() {
        return tradeprice7;
    }

    public void setTradeprice7(String tradeprice7) {
        this.tradeprice7 = tradeprice7;
    }

    public String getTradeprice8() {
        return tradeprice8;
    }

    public void setTradeprice8(String tradeprice8) {
        this.tradeprice8 = tradeprice8;
    }

    public String getTradeprice9() {
        return tradeprice9;
    }

    public void setTradeprice9(String tradeprice9) {
        this.tradeprice9 = tradeprice9;
    }

    public String getTradeprice10() {
        return tradeprice10;
    }

    public void setTradeprice10(String tradeprice10) {
        this.tradeprice10 = tradeprice10;
    }

    public String getTradeprice11() {
        return tradeprice11;
    }

    public void setTradeprice11(String tradeprice11) {
        this.tradeprice11 = tradeprice11;
    }

    public String getTradeprice12() {
        return tradeprice12;
    }

    public void setTradeprice12(String tradeprice12) {
        this.tradeprice12 = tradeprice12;
    }

    public String getTradeprice13() {
        return tradeprice13;
    }

    public void setTradeprice13(String tradeprice13) {
        this.tradeprice13 = tradeprice13;
    }

    public String getTradeprice14() {
        return tradeprice14;
    }

    public void setTradeprice14(String tradeprice14) {
        this.tradeprice14 = tradeprice14;
    }

    public String getTradeprice15() {
        return tradeprice15;
    }

    public void setTradeprice15(String tradeprice15) {
        this.tradeprice15 = tradeprice15;
    }

    public String getHasblockno() {
        return hasblockno;
    }

    public void setHasblockno(String hasblockno) {
        this.hasblockno = hasblockno;
    }

    public String getHasprodate() {
        return hasprodate;
    }

    public void setHasprodate(String hasprodate) {
        this.hasprodate = hasprodate;
    }

    public String getTakeout() {
        return takeout;
    }

    public void setTakeout(String takeout) {
        this.takeout = takeout;
    }

    public String getHaserialno() {
        return haserialno;
    }

    public void setHaserialno(String haserialno) {
        this.haserialno = haserialno;
    }

    public String getModifyprop() {
        return modifyprop;
    }

    public void setModifyprop(String modifyprop) {
        this.modifyprop = modifyprop;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getTypeid() {
        return typeid;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }

    public String getCpartypeid() {
        return cpartypeid;
    }

    public void setCpartypeid(String cpartypeid) {
        this.cpartypeid = cpartypeid;
    }

    public String getCpartype() {
        return cpartype;
    }

    public void setCpartype(String cpartype) {
        this.cpartype = cpartype;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public String getUsercode() {
        return usercode;
    }

    public void setUsercode(String usercode) {
        this.usercode = usercode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getBrandtypeid() {
        return brandtypeid;
    }

    public void setBrandtypeid(String brandtypeid) {
        this.brandtypeid = brandtypeid;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getPicnames() {
        return picnames;
    }

    public void setPicnames(String picnames) {
        this.picnames = picnames;
    }

    /**
     * Returns the stored reference itself, so adding to or removing from the result changes this
     * object's list. Callers must also handle null.
     */
    public List<Choosed> getChoosedarray() {
        return choosedarray;
    }

    /**
     * Keeps the caller's list rather than a copy, so later changes the caller makes to that list
     * show up here too.
     */
    public void setChoosedarray(List<Choosed> choosedarray) {
        this.choosedarray = choosedarray;
    }

    /**
     * Only null is replaced by "". Unlike the shelf-life getters below, an empty string is
     * returned as is and "0" is never substituted: null gives "", "" gives "", and "N1" gives
     * "N1".
     */
    public String getArea() {
        return area == null ? "" : area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    /**
     * The default lives in the getter, not the field. After setShelflife("") the field stays ""
     * but this returns "0"; after setShelflife("30") it returns "30".
     */
    public String getShelflife() {
        return StringUtils.isNullOrEmpty(shelflife)? "0" : shelflife;
    }

    public void setShelflife(String shelflife) {
        this.shelflife = shelflife;
    }

    /**
     * Follows the same rule as getShelflife: a value that StringUtils.isNullOrEmpty accepts reads
     * back as "0", and anything else is returned unchanged.
     */
    public String getShelflifemode() {
        return StringUtils.isNullOrEmpty(shelflifemode)? "0" : shelflifemode;
    }

    public void setShelflifemode(String shelflifemode) {
        this.shelflifemode = shelflifemode;
    }

    /**
     * Uses the same substitution as getShelflife, so an unset or blank warndays that
     * StringUtils.isNullOrEmpty accepts reads as "0" and can be parsed as a number without a
     * separate check.
     */
    public String getWarndays() {
        return StringUtils.isNullOrEmpty(warndays)? "0" : warndays;
    }

    public void setWarndays(String warndays) {
        this.warndays = warndays;
    }

}
