/*
 * Holds one product's full detail as public string fields, along with a list of picture name
 * entries. It covers identity, descriptive text, units, linked ids with their names, flags,
 * shelf-life settings, a retail price, a minimum sale price, fifteen numbered trade prices and a
 * comment. Every field is public and also has a getter and a setter. Code can therefore read or
 * write a field directly, and a value written that way is exactly what the getter returns. Nothing
 * converts, validates or derives any value.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 商品详情
 */
public class PTypeDetailModel implements Serializable {

    /**
     * typeid, usercode and fullname are independent strings. Nothing here checks that they are
     * unique or consistent with one another.
     */
    public String typeid;
    public String usercode;
    public String fullname;
    /**
     * standard, type, area and barcode are free text. A barcode is kept as a string, so leading
     * zeros are preserved.
     */
    public String standard;
    public String type;
    public String area;
    public String barcode;
    /**
     * unit and unitother are two plain strings. Nothing here splits unitother into separate
     * entries or relates it to unit.
     */
    public String unit;
    public String unitother;
    /**
     * Each linked item is stored as an id field next to a name field. Setting the id never updates
     * the name, so both must be changed together.
     */
    public String cpartypeid;
    public String cpartype;
    public String brandtypeid;
    public String brandtype;
    /**
     * The default b and k entries follow the same pattern: defaultbtypeid goes with
     * defaultbfullname and defaultktypeid goes with defaultkfullname, with no syncing between
     * them.
     */
    public String defaultbtypeid;
    public String defaultbfullname;
    public String defaultktypeid;
    public String defaultkfullname;
    /**
     * These has-flags are strings rather than booleans, so any check on them compares text.
     */
    public String hasblockno;
    public String haserialno;
    public String hasprodate;
    /**
     * shelflife, shelflifemode and warndays stay unparsed. No date arithmetic is done here, so
     * expiry or warning dates have to be worked out by the caller.
     */
    public String shelflife;
    public String shelflifemode;
    public String warndays;
    /**
     * istaxprice, needbaseunit, pushptype and takeout are textual flags like the has-fields, with
     * no fixed set of accepted values in this class.
     */
    public String istaxprice;
    public String needbaseunit;
    public String pushptype;
    public String takeout;
    /**
     * The two prices are not compared. A minsaleprice of "50" above a retailprice of "40" is
     * stored as given.
     */
    public String retailprice;
    public String minsaleprice;
    /**
     * The fifteen trade prices are separate fields rather than an array. Code that picks a price
     * by level must map each number to its accessor by hand, for example level 3 to
     * getTradeprice3. Adding a sixteenth level means adding a field, its accessors and every such
     * mapping.
     */
    public String tradeprice1;
    public String tradeprice2;
    public String tradeprice3;
    public String tradeprice4;
    public String tradeprice5;
    public String tradeprice6;
    public String tradeprice7;
    public String tradeprice8;
    public String tradeprice9;
    public String tradeprice10;
    public String tradeprice11;
    public String tradeprice12;
    public String tradeprice13;
    public String tradeprice14;
    public String tradeprice15;
    public String comment;
    /**
     * A public list reference that starts null and is never copied. Both a direct field write and
     * setPicnamesarray replace it outright.
     */
    public ArrayList<PictureNameModel> picnamesarray;

    /**
     * Every getter in this class returns its field unchanged, so a null field reads back as null
     * rather than as an empty string.
     */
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

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUnitother() {
        return unitother;
    }

    public void setUnitother(String unitother) {
        this.unitother = unitother;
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

    public String getBrandtypeid() {
        return brandtypeid;
    }

    public void setBrandtypeid(String brandtypeid) {
        this.brandtypeid = brandtypeid;
    }

    public String getBrandtype() {
        return brandtype;
    }

    public void setBrandtype(String brandtype) {
        this.brandtype = brandtype;
    }

    public String getDefaultbtypeid() {
        return defaultbtypeid;
    }

    public void setDefaultbtypeid(String defaultbtypeid) {
        this.defaultbtypeid = defaultbtypeid;
    }

    public String getDefaultbfullname() {
        return defaultbfullname;
    }

    public void setDefaultbfullname(String defaultbfullname) {
        this.defaultbfullname = defaultbfullname;
    }

    public String getDefaultktypeid() {
        return defaultktypeid;
    }

    public void setDefaultktypeid(String defaultktypeid) {
        this.defaultktypeid = defaultktypeid;
    }

    public String getDefaultkfullname() {
        return defaultkfullname;
    }

    public void setDefaultkfullname(String defaultkfullname) {
        this.defaultkfullname = defaultkfullname;
    }

    public String getHasblockno() {
        return hasblockno;
    }

    public void setHasblockno(String hasblockno) {
        this.hasblockno = hasblockno;
    }

    public String getHaserialno() {
        return haserialno;
    }

    public void setHaserialno(String haserialno) {
        this.haserialno = haserialno;
    }

    public String getHasprodate() {
        return hasprodate;
    }

    public void setHasprodate(String hasprodate) {
        this.hasprodate = hasprodate;
    }

    public String getShelflife() {
        return shelflife;
    }

    public void setShelflife(String shelflife) {
        this.shelflife = shelflife;
    }

    public String getShelflifemode() {
        return shelflifemode;
    }

    public void setShelflifemode(String shelflifemode) {
        this.shelflifemode = shelflifemode;
    }

    public String getWarndays() {
        return warndays;
    }

    public void setWarndays(String warndays) {
        this.warndays = warndays;
    }

    public String getIstaxprice() {
        return istaxprice;
    }

    public void setIstaxprice(String istaxprice) {
        this.istaxprice = istaxprice;
    }

    public String getNeedbaseunit() {
        return needbaseunit;
    }

    public void setNeedbaseunit(String needbaseunit) {
        this.needbaseunit = needbaseunit;
    }

    public String getPushptype() {
        return pushptype;
    }

    public void setPushptype(String pushptype) {
        this.pushptype = pushptype;
    }

    public String getTakeout() {
        return takeout;
    }

    public void setTakeout(String takeout) {
        this.takeout = takeout;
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

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * Returns the stored list itself, or null if none was set. A caller that iterates over it
     * should check for null first, and any change made through the returned list alters this
     * object.
     */
    public ArrayList<PictureNameModel> getPicnamesarray() {
        return picnamesarray;
    }

    public void setPicnamesarray(ArrayList<PictureNameModel> picnamesarray) {
        this.picnamesarray = picnamesarray;
    }

}
