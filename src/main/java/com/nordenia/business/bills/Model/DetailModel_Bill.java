/*
 * Holds one bill line item as strings (product identity, units, quantities, serial and batch data,
 * property, free-form and combo fields) in a Serializable object, so a whole line can be passed as
 * one value. The fields are public, so callers may write them directly and skip the setters' null
 * handling. Most setters replace null with "" or with a numeric default: "0" for quantities and
 * flags, "1" for unitrate. Most getters turn a null field into "", while getDlyorder and the combo
 * getters fall back to "0" and getQty reformats the stored number. The purchase, other in/out
 * stock, payment and receipt line models extend this class and add their own columns.
 */
package com.nordenia.business.bills.Model;

import android.text.TextUtils;

import com.nordenia.business.businesscommon.StringUtils;
import com.telvolia.core.ComFunc;

import java.io.Serializable;

/**
 * 明细数据模板
 */
public class DetailModel_Bill implements Serializable {


    /**
     * The fields are public, so code that assigns them directly skips the setters' null handling.
     * The getters below repeat the null check for most fields, which is why a field can read as ""
     * even though its setter would have stored "0".
     */
    public String fullname;
    public String usercode;
    public String standard;
    public String _type;
    public String _typeid;
    public String unit;
    public String barcode;
    public String stockqty;
    public String allqty;

    public String qty;
    public String comment;
    public String imgurl;
    public String snrelationdlyorder;
    public String sn;
    public String sncomment;
    public String gift;
    public String namedisp;
    public String freedom01;
    public String freedom02;
    public String freedom03;
    public String freedom04;
    public String freedom05;
    public String unitrate;
    public String inputunit;
    public String externaldlyorder;
    public String pcomment;
    /**
     * These five are private and their accessors set no default, so getFreedomname01 to 05 return
     * null until set, unlike getFreedom01 to 05, which map null to "".
     */
    private String freedomname01;
    private String freedomname02;
    private String freedomname03;
    private String freedomname04;
    private String freedomname05;

    /**
     * Returns the field as stored. It starts as "" from its initializer, so null comes back only
     * after setProductdate(null); getExpiredate behaves the same way.
     */
    public String getProductdate() {
        return productdate;
    }

    public void setProductdate(String productdate) {
        this.productdate = productdate;
    }

    public String getExpiredate() {
        return expiredate;
    }

    public void setExpiredate(String expiredate) {
        this.expiredate = expiredate;
    }

    public String productdate = "";//生产日期
    public String expiredate = "";//过期日期


    public String propid1;
    public String propid2;
    public String propname1;
    public String propname2;

    public String dlyorder;

    public String unitname;



    /**
     * The userdefined fields have no initializer and their setters store null as given, so the
     * null check exists only in these getters.
     */
    public String getUserdefined01() {
        return userdefined01==null?"":userdefined01;
    }

    public void setUserdefined01(String userdefined01) {
        this.userdefined01 = userdefined01;
    }

    public String getUserdefined02() {
        return userdefined02==null?"":userdefined02;
    }

    public void setUserdefined02(String userdefined02) {
        this.userdefined02 = userdefined02;
    }

    public String getUserdefined03() {
        return userdefined03==null?"":userdefined03;
    }

    public void setUserdefined03(String userdefined03) {
        this.userdefined03 = userdefined03;
    }

    public String getUserdefined04() {
        return userdefined04==null?"":userdefined04;
    }

    public void setUserdefined04(String userdefined04) {
        this.userdefined04 = userdefined04;
    }

    public String getUserdefined05() {
        return userdefined05==null?"":userdefined05;
    }

    public void setUserdefined05(String userdefined05) {
        this.userdefined05 = userdefined05;
    }

    /**
     * The getters and setters for blockno, prodate, hasblockno and hasserialno pass values through
     * untouched. These fields read "" until assigned because of their initializers further down.
     */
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



    public String getExternalvchcode() {
        return externalvchcode==null?"":externalvchcode;
    }

    public void setExternalvchcode(String externalvchcode) {
        this.externalvchcode = externalvchcode;
    }

    public String getInputunit() {
        return inputunit==null?"":inputunit;
    }

    public void setInputunit(String inputunit) {
        this.inputunit = inputunit;
    }

    /**
     * Maps null to "" both on write and on read, so this field never reads as null, whichever path
     * set it.
     */
    public void setExternaldlyorder(String externaldlyorder) {
        this.externaldlyorder = externaldlyorder==null?"":externaldlyorder;
    }
    public String getExternaldlyorder() {
        return externaldlyorder==null?"":externaldlyorder;
    }

    /**
     * Stores "0" for null, but getAllqty maps a null field to "". That case arises only if allqty
     * was never set through this setter.
     */
    public void setAllqty(String allqty) {
        this.allqty = allqty==null?"0":allqty;
    }

    public String getUnitrate() {
        return unitrate;
    }

    /**
     * Null becomes "1", not "0" as in the quantity setters. getUnitrate returns the field raw, so
     * it is still null if this setter never ran.
     */
    public void setUnitrate(String unitrate) {
        this.unitrate = unitrate==null?"1":unitrate;
    }

    public String getPropname1() {
        return propname1==null?"":propname1;
    }

    public void setPropname1(String propname1) {
        this.propname1 = propname1==null?"":propname1;
    }

    public String getPropname2() {
        return propname2==null?"":propname2;
    }

    public void setPropname2(String propname2) {
        this.propname2 = propname2==null?"":propname2;
    }

    /**
     * Returns the field raw, although setPropid1 maps null to "", so it gives null until the
     * setter runs; getPropid2 works the same way.
     */
    public String getPropid1() {
        return propid1;
    }

    public void setPropid1(String propid1) {
        this.propid1 = propid1==null?"":propid1;
    }

    public String getPropid2() {
        return propid2;
    }

    public void setPropid2(String propid2) {
        this.propid2 = propid2==null?"":propid2;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl==null?"":imgurl;
    }

    public void set_typeid(String _typeid) {
        this._typeid = _typeid==null?"":_typeid;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname==null?"":fullname;
    }

    public void setUsercode(String usercode) {
        this.usercode = usercode==null?"":usercode;
    }

    public void setStandard(String standard) {
        this.standard = standard==null?"":standard;
    }

    public void set_type(String _type) {
        this._type = _type==null?"":_type;
    }

    public void setPcomment(String pcomment) {
        this.pcomment = pcomment==null?"":pcomment;
    }

    public void setUnit(String unit) {
        this.unit = unit==null?"":unit;
    }

    public void setUnitname(String unitname) {
        this.unitname = unitname==null?"":unitname;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode==null?"":barcode;
    }

    public void setStockqty(String stockqty) {
        this.stockqty = stockqty==null?"0":stockqty;
    }

    /**
     * Null is stored as "0"; any other text is kept as is and parsed only later, by getQty.
     */
    public void setQty(String qty) {
        this.qty = qty==null?"0":qty;
    }

    public void setComment(String comment) {
        this.comment = comment==null?"":comment;
    }

    /**
     * Stores "0" for null, and the getter also maps an empty string to "0".
     */
    public void setSnrelationdlyorder(String snrelationdlyorder) {
        this.snrelationdlyorder = snrelationdlyorder==null?"0":snrelationdlyorder;
    }

    public void setSn(String sn) {
        this.sn = sn==null?"":sn;
    }

    public void setSncomment(String sncomment) {
        this.sncomment = sncomment==null?"":sncomment;
    }

    /**
     * Null is stored as "0", which isGift reads as not a gift.
     */
    public void setGift(String gift) {
        this.gift = gift==null?"0":gift;
    }
    public String userdefined01;
    public String userdefined02;
    public String userdefined03;
    public String userdefined04;
    public String userdefined05;
    /**
     * These five start as "" rather than null, so on a fresh object their getters return "". Apart
     * from getExternalvchcode, those getters return the field raw.
     */
    public String blockno = "";
    public String prodate = "";
    public String hasblockno = "";
    public String hasserialno = "";
    public String externalvchcode = "";


    public void setNamedisp(String namedisp) {
        this.namedisp = namedisp==null?"":namedisp;
    }

    public void setFreedom01(String freedom01) {
        this.freedom01 = freedom01==null?"":freedom01;
    }

    public void setFreedom02(String freedom02) {
        this.freedom02 = freedom02==null?"":freedom02;
    }

    public void setFreedom03(String freedom03) {
        this.freedom03 = freedom03==null?"":freedom03;
    }

    public void setFreedom04(String freedom04) {
        this.freedom04 = freedom04==null?"":freedom04;
    }

    public void setFreedom05(String freedom05) {
        this.freedom05 = freedom05==null?"":freedom05;
    }

    public String get_typeid() {
        return _typeid==null?"":_typeid;
    }

    public String getFullname() {
        return fullname==null?"":fullname;
    }

    public String getUsercode() {
        return usercode==null?"":usercode;
    }

    public String getStandard() {
        return standard==null?"":standard;
    }

    public String get_type() {
        return _type==null?"":_type;
    }

    public String getPcomment() {
        return pcomment==null?"":pcomment;
    }

    public String getUnit() {
        return unit==null?"":unit;
    }

    public String getUnitname() {
        return unitname==null?"":unitname;
    }

    public String getBarcode() {
        return barcode==null?"":barcode;
    }

    /**
     * Returns "" for a null field, whereas setStockqty(null) would have stored "0", so callers
     * that parse the result must handle both values.
     */
    public String getStockqty() {
        return stockqty==null?"":stockqty;
    }

    public String getAllqty() {
        return allqty==null?"":allqty;
    }

    /**
     * Null or empty yields "0". Any other text goes through Double.valueOf, which throws
     * NumberFormatException on non-numeric input such as "abc", and the parsed double is then
     * formatted by ComFunc.RemoveZero. For example, setQty(null) stores "0", and a later getQty
     * parses that value back before formatting it.
     */
    public String getQty() {
        return TextUtils.isEmpty(qty) ? "0" : ComFunc.RemoveZero(Double.valueOf(qty));
    }

    public String getComment() {
        return comment==null?"":comment;
    }

    /**
     * getImgUrl maps null to "", whereas getImgurl further down returns the same field raw, so
     * pick the one whose null behaviour the caller expects.
     */
    public String getImgUrl() {
        return imgurl==null?"":imgurl;
    }

    public String getSnrelationdlyorder() {
        return snrelationdlyorder==null||snrelationdlyorder.equals("")?"0":snrelationdlyorder;
    }

    public String getSn() {
        return sn==null?"":sn;
    }

    public String getSncomment() {
        return sncomment==null?"":sncomment;
    }

    public String getGift() {
        return gift==null?"":gift;
    }

    /**
     * True only for the exact string "1"; null, "0", "" or any other text, including "true",
     * counts as not a gift.
     */
    public boolean isGift() {
        if (gift == null) {
            return false;
        }
        return gift.equals("1");
    }

    public String getNamedisp() {
        return namedisp==null?"":namedisp;
    }

    public String getFreedom01() {
        return freedom01==null?"":freedom01;
    }

    public String getFreedom02() {
        return freedom02==null?"":freedom02;
    }

    public String getFreedom03() {
        return freedom03==null?"":freedom03;
    }

    public String getFreedom04() {
        return freedom04==null?"":freedom04;
    }

    public String getFreedom05() {
        return freedom05==null?"":freedom05;
    }



    public String getImgurl() {
        return imgurl;
    }

    public String getFreedomname01() {
        return freedomname01;
    }

    public void setFreedomname01(String freedomname01) {
        this.freedomname01 = freedomname01;
    }

    public String getFreedomname02() {
        return freedomname02;
    }

    public void setFreedomname02(String freedomname02) {
        this.freedomname02 = freedomname02;
    }

    public String getFreedomname03() {
        return freedomname03;
    }

    public void setFreedomname03(String freedomname03) {
        this.freedomname03 = freedomname03;
    }

    public String getFreedomname04() {
        return freedomname04;
    }

    public void setFreedomname04(String freedomname04) {
        this.freedomname04 = freedomname04;
    }

    public String getFreedomname05() {
        return freedomname05;
    }

    public void setFreedomname05(String freedomname05) {
        this.freedomname05 = freedomname05;
    }


    /**
     * Returns "0" whenever StringUtils.isNullOrEmpty accepts the value; the setter stores the
     * value as given.
     */
    public String getDlyorder() {
        return StringUtils.isNullOrEmpty(dlyorder) ? "0" : dlyorder;
    }

    public void setDlyorder(String dlyorder) {
        this.dlyorder = dlyorder;
    }


    /**
     * The three wlbcustom fields follow the same pattern: the setter keeps null and the getter
     * turns it into "".
     */
    public String wlbcustom01;

    public String getWlbcustom01() {
        return wlbcustom01 == null ? "" : wlbcustom01;
    }

    public void setWlbcustom01(String wlbcustom01) {
        this.wlbcustom01 = wlbcustom01;
    }

    public String wlbcustom02;

    public String getWlbcustom02() {
        return wlbcustom02 == null ? "" : wlbcustom02;
    }

    public void setWlbcustom02(String wlbcustom02) {
        this.wlbcustom02 = wlbcustom02;
    }

    public String wlbcustom03;

    public String getWlbcustom03() {
        return wlbcustom03 == null ? "" : wlbcustom03;
    }

    public void setWlbcustom03(String wlbcustom03) {
        this.wlbcustom03 = wlbcustom03;
    }

    // 订货套组号
    public String dlycomboid = "";

    /**
     * The field starts as "" but reads as "0" through this getter, as do getComboid and
     * getPtypesuiteqty, so a fresh line reads "0" from all three.
     */
    public String getDlycomboid() {
        return StringUtils.isNullOrEmpty(dlycomboid)?"0":dlycomboid;
    }

    public void setDlycomboid(String dlycomboid) {
        this.dlycomboid = dlycomboid;
    }

    // 该套码成员商品的套码关系标识
    public String comboid = "";

    public String getComboid() {
        return StringUtils.isNullOrEmpty(comboid)?"0":comboid;
    }

    public void setComboid(String comboid) {
        this.comboid = comboid;
    }

    // 商品实际套成数
    public String ptypesuiteqty = "";

    public String getPtypesuiteqty() {
        return StringUtils.isNullOrEmpty(ptypesuiteqty)?"0":ptypesuiteqty;
    }

    public void setPtypesuiteqty(String ptypesuiteqty) {
        this.ptypesuiteqty = ptypesuiteqty;
    }

    // 商品实际套成备注
    public String ptypesuitecomment = "";

    /**
     * Unlike the neighbouring combo getters, this one sets no default and returns the field raw,
     * which is "" on a fresh object.
     */
    public String getPtypesuitecomment() {
        return ptypesuitecomment;
    }

    public void setPtypesuitecomment(String ptypesuitecomment) {
        this.ptypesuitecomment = ptypesuitecomment;
    }

    public String comboname = "";

    /**
     * The comboname, combocode and combobarcode getters map null to "", and their setters store
     * values unchanged.
     */
    public String getComboname() {
        return comboname==null ? "" : comboname;
    }

    public void setComboname(String comboname) {
        this.comboname = comboname;
    }

    public String combocode = "";

    public String getCombocode() {
        return combocode==null ? "" : combocode;
    }

    public void setCombocode(String combocode) {
        this.combocode = combocode;
    }
    public String combobarcode = "";
    public String getCombobarcode() {
        return combobarcode==null ? "" : combobarcode;
    }

    public void setCombobarcode(String combobarcode) {
        this.combobarcode = combobarcode;
    }


    /**
     * Starts false, and no method of this class touches it; only direct field access changes it.
     */
    public boolean isComboModified = false;

}
