/*
 * Holds one detail row of a bill as a serializable bean: item, warehouse, unit, batch, production
 * and audit text fields plus price, discount and tax amounts, all stored as strings. Most getters
 * substitute "" or "0" for a missing value, and a few write that default back into the field.
 * getBaseQty converts qty from the unit chosen by unit into the base unit unit1, and getFZ1Qty,
 * getFZ2Qty and getFZQty derive the auxiliary-unit quantities from that base quantity. Every
 * calculateBy* method and setPriceCalcMode go through initCalc first, which loads the current
 * amount strings into a shared transient BillCalc as doubles. After a calculation reports success,
 * setSelfCalcValue formats the results back into the string fields and sets hasCalculated.
 */
package com.nordenia.wlbbusinesscommon.bill.model;

import android.content.Context;

import com.telvolia.core.ComFunc;
import com.nordenia.wlbcore.other.ConfigComm;
import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbcore.tools.StringUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Nearly every field is public, so callers can assign it directly and bypass the setters. The null
 * substitutions in getters and setters therefore only apply when the accessors are used, and
 * callers must not assume a field is non-null. Every field except the transient calculator is
 * serialized with the row.
 */
public class BillDetailModel implements Serializable {
    /**
     * Scratch calculator shared by all calculateBy* methods and setPriceCalcMode. It is created on
     * first use by initCalc. Being transient, it is null again after deserialization, which is why
     * every path to it starts with initCalc.
     */
    private transient BillCalc calc;

    public String dtypeid;
    public String dfullname;

    /**
     * Like most getters here, this returns "" for a null field but leaves the field itself null,
     * so reading has no side effect.
     */
    public String getDtypeid() {
        return dtypeid == null ? "" : dtypeid;
    }

    public void setDtypeid(String dtypeid) {
        this.dtypeid = dtypeid;
    }

    public String getDfullname() {
        return dfullname == null ? "" : dfullname;
    }

    public void setDfullname(String dfullname) {
        this.dfullname = dfullname;
    }

    //发货单号
    public String invoiceno;

    public String getInvoiceno() {
        return invoiceno == null ? "" : invoiceno;
    }

    public void setInvoiceno(String invoiceno) {
        this.invoiceno = invoiceno;
    }

    public String hasreceiptstockpos;
    public String hasstockpos;

    /**
     * These flag strings are returned exactly as stored, possibly null. No default is applied
     * here, unlike the hasprops and userover getters further down.
     */
    public String getHasreceiptstockpos() {
        return hasreceiptstockpos;
    }

    public void setHasreceiptstockpos(String hasreceiptstockpos) {
        this.hasreceiptstockpos = hasreceiptstockpos;
    }

    public String getHasstockpos() {
        return hasstockpos;
    }

    public void setHasstockpos(String hasstockpos) {
        this.hasstockpos = hasstockpos;
    }

    //付款方式值
    public String accepttypevalue;
    //付款方式名称
    public String accepttypename;

    public String getAccepttypevalue() {
        return accepttypevalue;
    }

    public void setAccepttypevalue(String accepttypevalue) {
        this.accepttypevalue = accepttypevalue;
    }

    public String getAccepttypename() {
        return accepttypename;
    }

    public void setAccepttypename(String accepttypename) {
        this.accepttypename = accepttypename;
    }

    public String etypeid;
    public String efullname;

    public String getEtypeid() {
        return etypeid;
    }

    public void setEtypeid(String etypeid) {
        this.etypeid = etypeid;
    }

    public String getEfullname() {
        return efullname;
    }

    public void setEfullname(String efullname) {
        this.efullname = efullname;
    }

    //责任部门类型
    public String receiptgptypeid;
    //责任部门名称
    public String receiptgpfullname;

    public String getReceiptgptypeid() {
        return receiptgptypeid;
    }

    public void setReceiptgptypeid(String receiptgptypeid) {
        this.receiptgptypeid = receiptgptypeid;
    }

    public String getReceiptgpfullname() {
        return receiptgpfullname;
    }

    public void setReceiptgpfullname(String receiptgpfullname) {
        this.receiptgpfullname = receiptgpfullname;
    }

    //工作中心类型
    public String gptypeid;
    //工作中心名称
    public String gpfullname;

    public String getGptypeid() {
        return gptypeid;
    }

    public void setGptypeid(String gptypeid) {
        this.gptypeid = gptypeid;
    }

    public String getGpfullname() {
        return gpfullname;
    }

    public void setGpfullname(String gpfullname) {
        this.gpfullname = gpfullname;
    }

    //出库仓库
    public String ktypeid;
    public String kfullname;

    //工时
    public String workinghours;

    public String getKtypeid() {
        // Unlike the pure getters, this one writes "" back into the field when it is null or
        // empty. After a single call the object itself holds "", and that is the value that gets
        // serialized.
        if (StringUtils.isNullOrEmpty(ktypeid))
            ktypeid = "";
        return ktypeid;
    }

    public String getWorkinghours() {
        return workinghours;
    }

    public void setWorkinghours(String workinghours) {
        this.workinghours = workinghours;
    }

    public void setKtypeid(String ktypeid) {
        this.ktypeid = ktypeid;
    }

    public void setKfullname(String kfullname) {
        this.kfullname = kfullname;
    }

    public String getKfullname() {
        // Writes the default back in the same way as getKtypeid, so reading the warehouse name
        // also mutates a null field to "".
        if (kfullname == null)
            kfullname = "";
        return kfullname;
    }

    /**
     * The field starts as "", so an untouched row reads as empty text even through the public
     * field. The getter still guards against a null assigned later.
     */
    public String productdate = "";

    public String getProductdate() {
        return productdate == null ? "" : productdate;
    }

    public void setProductdate(String productdate) {
        this.productdate = productdate;
    }

    public String shelflife = "";
    public String getShelfLife()
    {
        return shelflife;
    }

    public void setShelfLife(String value)
    {
        shelflife = value;
    }

    public String expiredate = "";

    public String getExpiredate() {
        return expiredate;
    }

    public void setExpiredate(String expiredate) {
        this.expiredate = expiredate;
    }

    public String userdefined01;
    public String userdefined02;
    public String userdefined03;
    public String userdefined04;
    public String userdefined05;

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

    public String getUserdefined05() {
        return userdefined05 == null ? "" : userdefined05;
    }

    public void setUserdefined05(String userdefined05) {
        this.userdefined05 = userdefined05;
    }

    public String blockno = "";
    public String getBlockno()
    {
        // Several batch-related getters such as this one guard against null, while their has* flag
        // counterparts below return the raw field.
        return blockno == null ? "" : blockno;
    }

    public void setBlockno(String value)
    {
        blockno = value;
    }

    public String prodate = "";
    public String getProdate()
    {
        return prodate == null ? "" : prodate;
    }

    public void setProdate(String value)
    {
        prodate = value;
    }

    public String custom4 = "";

    public String getCustom4() {
        return custom4;
    }

    public void setCustom4(String custom4) {
        this.custom4 = custom4;
    }

    public String hascustom4 = "";
    public String getHasCustom4() {
        return hascustom4;
    }

    public void setHasCustom4(String hascustom4) {
        this.hascustom4 = hascustom4;
    }

    public String hasblockno = "";
    public String getHasblockno()
    {
        return hasblockno;
    }
    public void setHasblockno(String value)
    {
        hasblockno = value;
    }

    public String hasserialno = "";
    public String getHasserialno()
    {
        return hasserialno;
    }
    public void setHasserialno(String value)
    {
        hasserialno = value;
    }

    public String externalvchcode = "";
    public String getExternalvchcode()
    {
        return externalvchcode == null ? "" : externalvchcode;
    }

    public void setExternalvchcode(String value)
    {
        externalvchcode = value;
    }

    private String externalvchtype;

    public String getExternalvchtype() {
        return externalvchtype;
    }

    public void setExternalvchtype(String value) {
        externalvchtype = value;
    }

    public String inputunit;

    public String getInputunit() {
        return inputunit == null ? "" : inputunit;
    }

    public void setInputunit(String value) {
        inputunit = value;
    }

    //转换关系 存储用的。
    public String unit = "1";

    /**
     * The stored value selects which unit qty is entered in. getBaseQty reads "1" as unit1, "2" as
     * unit2 and "3" as unit3, and any other value leaves the rate at 1. The default "1" therefore
     * means qty is already in the base unit.
     */
    public String getUnit() {
        return unit;
    }

    public void setUnit(String value) {
        unit = value;
    }

    public String unitname = "";

    public String getUnitname() {
        return unitname;
    }

    public void setUnitname(String value) {
        unitname = value;
    }

    public String unit1 = "";

    public String getUnit1() {
        return unit1;
    }

    public void setUnit1(String value) {
        unit1 = value;
    }

    public String unit2 = "";

    public String getUnit2() {
        return unit2;
    }

    public void setUnit2(String value) {
        unit2 = value;
    }

    //转换关系比例
    public String unitrate1 = "1";

    /**
     * getBaseQty uses this as the number of unit1 base units in one unit2, and getFZ1Qty divides
     * by it to go back. For example, unitrate1 "12" turns a qty of 2 in unit2 into 24 base units.
     */
    public String getUnitrate1() {
        return unitrate1;
    }

    public void setUnitrate1(String value) {
        unitrate1 = value;
    }

    public String unit3 = "";

    public String getUnit3() {
        return unit3;
    }

    public void setUnit3(String value) {
        unit3 = value;
    }

    /***
     *  unit2 到 uni3 之间的数量  可以理解为 1辅 - 3辅
     */
    public String unitrate2 = "1";

    /**
     * getBaseQty and getFZ2Qty use this as the count of unit1 base units in one unit3. A unit-3
     * qty is multiplied by it directly, and the base quantity is divided by it; there is no step
     * through unit2.
     */
    public String getUnitrate2() {
        return unitrate2;
    }

    public void setUnitrate2(String value) {
        unitrate2 = value;
    }

    public void setExternaldlyorder(String value) {
        // The setter already turns null into "", so values set through here are never null. The
        // getter repeats the check only for values assigned straight to the public field.
        externaldlyorder = value == null ? "" : value;
    }

    public String externaldlyorder;

    public String getExternaldlyorder() {
        return externaldlyorder == null ? "" : externaldlyorder;
    }

    public void setAllqty(String value) {
        // Quantity setters such as this one store "0" rather than "" for null, so the field keeps
        // numeric-looking text; text setters store "" instead.
        allqty = value == null ? "0" : value;
    }

    public String allqty;

    public void setImgurl(String value) {
        imgurl = value == null ? "" : value;
    }

    public String imgurl;

    public String _typeid;
    public String fullname;
    public String usercode;
    public String standard;
    public String _type;
    public String pcomment;
    public String barcode;
    public String stockqty;
    public String qty;
    public String comment;
    public String snrelationdlyorder;
    public String sn;
    public String sncomment;
    public String gift;
    public String namedisp;

    /**
     * This group of setters normalizes null by field kind. Identifier and text fields become "",
     * while stockqty, qty, snrelationdlyorder and gift become "0".
     */
    public void set_typeid(String value) {
        _typeid = value == null ? "" : value;
    }

    public void setFullname(String value) {
        fullname = value == null ? "" : value;
    }

    public void setUsercode(String value) {
        usercode = value == null ? "" : value;
    }

    public void setStandard(String value) {
        standard = value == null ? "" : value;
    }

    public void set_type(String value) {
        _type = value == null ? "" : value;
    }

    public void setPcomment(String value) {
        pcomment = value == null ? "" : value;
    }

    public void setBarcode(String value) {
        barcode = value == null ? "" : value;
    }

    public void setStockqty(String value) {
        stockqty = value == null ? "0" : value;
    }

    public void setQty(String value) {
        qty = value == null ? "0" : value;
    }

    public void setQtyother(String value) {
        // qtyother and qtyauxiliary are stored exactly as given, null included. Only their getters
        // substitute "".
        qtyother = value;
    }

    public void setQtyauxiliary(String value) {
        qtyauxiliary = value;
    }

    public void setComment(String value) {
        comment = value == null ? "" : value;
    }

    public void setSnrelationdlyorder(String value) {
        snrelationdlyorder = value == null ? "0" : value;
    }

    public void setSn(String value) {
        sn = value == null ? "" : value;
    }

    public void setSncomment(String value) {
        sncomment = value == null ? "" : value;
    }

    public void setGift(String value) {
        gift = value == null ? "0" : value;
    }

    public void setNamedisp(String value) {
        namedisp = value == null ? "" : value;
    }

    public String getUnitrate() {
        return unitrate;
    }

    public void setUnitrate(String value) {
        // A null conversion rate is stored as "1", the neutral multiplier.
        unitrate = value == null ? "1" : value;
    }

    public void setFreedom01(String value) {
        freedom01 = value == null ? "" : value;
    }

    public void setFreedom02(String value) {
        freedom02 = value == null ? "" : value;
    }

    public void setFreedom03(String value) {
        freedom03 = value == null ? "" : value;
    }

    public void setFreedom04(String value) {
        freedom04 = value == null ? "" : value;
    }

    public void setFreedom05(String value) {
        freedom05 = value == null ? "" : value;
    }

    public String get_typeid() {
        return _typeid == null ? "" : _typeid;
    }

    public String getFullname() {
        return fullname == null ? "" : fullname;
    }

    public String getUsercode() {
        return usercode == null ? "" : usercode;
    }

    public String getStandard() {
        return standard == null ? "" : standard;
    }

    public String get_type() {
        return _type == null ? "" : _type;
    }

    public String getPcomment() {
        return pcomment == null ? "" : pcomment;
    }

    public String getBarcode() {
        return barcode == null ? "" : barcode;
    }

    public String getStockqty() {
        // This returns "" for null even though setStockqty stores "0" for null. A null here can
        // only come from direct field assignment or the field's initial state.
        return stockqty == null ? "" : stockqty;
    }

    public String getAllqty() {
        return allqty == null ? "" : allqty;
    }

    public String getQty() {
        // Unlike the neighbouring getters, qty goes through DecimalUtils.qtyToZeroWithStr instead
        // of a plain null check, so the displayed form comes from that helper. getBaseQty and
        // initCalc read the raw qty field, not this getter.
        return DecimalUtils.qtyToZeroWithStr(qty);
    }

    public String getQtyother() {
        return qtyother == null ? "" : qtyother;
    }

    public String getQtyauxiliary() {
        return qtyauxiliary == null ? "" : qtyauxiliary;
    }

    public String getComment() {
        return comment == null ? "" : comment;
    }

    public String getImgUrl() {
        return imgurl == null ? "" : imgurl;
    }

    public String getSnrelationdlyorder() {
        // Treats both null and "" as "0", so a row with no linked order reads as id zero.
        return snrelationdlyorder == null || snrelationdlyorder.equals("") ? "0" : snrelationdlyorder;
    }

    public String getSn() {
        return sn == null ? "" : sn;
    }

    public String getSncomment() {
        return sncomment == null ? "" : sncomment;
    }

    public String getGift() {
        // Null or empty reads as "0". isGift below is stricter: it returns true only for exactly
        // "1", so values such as "true" or " 1" count as not a gift.
        return StringUtils.isNullOrEmpty(gift) ? "0" : gift;
    }

    public boolean isGift() {
        if (gift == null)
            return false;
        return gift.equals("1");
    }

    public String getNamedisp() {
        return namedisp == null ? "" : namedisp;
    }

    public String getFreedom01() {
        return freedom01 == null ? "" : freedom01;
    }

    public String getFreedom02() {
        return freedom02 == null ? "" : freedom02;
    }

    public String getFreedom03() {
        return freedom03 == null ? "" : freedom03;
    }

    public String getFreedom04() {
        return freedom04 == null ? "" : freedom04;
    }

    public String getFreedom05() {
        return freedom05 == null ? "" : freedom05;
    }

    public String getImgurl() {
        // Returns the raw field, possibly null, whereas getImgUrl above returns "" for null.
        return imgurl;
    }

    private String freedomname01;

    public String getFreedomname01() {
        return freedomname01;
    }

    public void setFreedomname01(String value) {
        freedomname01 = value;
    }

    private String freedomname02;

    public String getFreedomname02() {
        return freedomname02;
    }

    public void setFreedomname02(String value) {
        freedomname02 = value;
    }

    private String freedomname03;

    public String getFreedomname03() {
        return freedomname03;
    }

    public void setFreedomname03(String value) {
        freedomname03 = value;
    }

    private String freedomname04;

    public String getFreedomname04() {
        return freedomname04;
    }

    public void setFreedomname04(String value) {
        freedomname04 = value;
    }

    private String freedomname05;

    public String getFreedomname05() {
        return freedomname05;
    }

    public void setFreedomname05(String value) {
        freedomname05 = value;
    }

    //关联订货单 （订货单和isseil只能其一）
    public String dlyorder = "";

    public String getDlyorder() {
        // Like getKtypeid, this writes "0" back into the field when it is null or empty. Merely
        // reading the value therefore changes the stored order link from "" to "0".
        if (StringUtils.isNullOrEmpty(dlyorder))
            dlyorder = "0";
        return dlyorder;
    }

    public void setDlyorder(String value) {
        dlyorder = value;
    }

    //自定义字段
    public String wlbcustom01;

    public String getWlbcustom01() {
        return wlbcustom01 == null ? "" : wlbcustom01;
    }

    public void setWlbcustom01(String value) {
        wlbcustom01 = value;
    }

    public String wlbcustom02;

    public String getWlbcustom02() {
        return wlbcustom02 == null ? "" : wlbcustom02;
    }

    public void setWlbcustom02(String value) {
        wlbcustom02 = value;
    }

    public String wlbcustom03;

    public String getWlbcustom03() {
        return wlbcustom03 == null ? "" : wlbcustom03;
    }

    public void setWlbcustom03(String value) {
        wlbcustom03 = value;
    }

    //关联订货组合单
    public String dlycomboid = "";

    public String getDlycomboid() {
        // Unlike getDlyorder, this returns "0" without changing the stored field. The same applies
        // to comboid and ptypesuiteqty.
        return StringUtils.isNullOrEmpty(dlycomboid) ? "0" : dlycomboid;
    }

    public void setDlycomboid(String value) {
        dlycomboid = value;
    }

    //关联销售组合单
    public String comboid = "";

    public String getComboid() {
        return StringUtils.isNullOrEmpty(comboid) ? "0" : comboid;
    }

    public void setComboid(String value) {
        comboid = value;
    }

    //组合数量
    public String ptypesuiteqty = "";

    public String getPtypesuiteqty() {
        return StringUtils.isNullOrEmpty(ptypesuiteqty) ? "0" : ptypesuiteqty;
    }

    public void setPtypesuiteqty(String value) {
        ptypesuiteqty = value;
    }

    public String ptypesuitecomment = "";

    public String getPtypesuitecomment() {
        return ptypesuitecomment;
    }

    public void setPtypesuitecomment(String value) {
        ptypesuitecomment = value;
    }

    // 组合品的信息
    public String comboname = "";

    public String getComboname() {
        return comboname == null ? "" : comboname;
    }

    public void setComboname(String value) {
        comboname = value;
    }

    public String combocode = "";

    public String getCombocode() {
        return combocode == null ? "" : combocode;
    }

    public void setCombocode(String value) {
        combocode = value;
    }

    public String combobarcode = "";

    public String getCombobarcode() {
        return combobarcode == null ? "" : combobarcode;
    }

    public void setCombobarcode(String value) {
        combobarcode = value;
    }

    public boolean isComboModified = false;
    //是否启用属性 （true or false）
    public String hasprops = "";

    public String getHasprops() {
        // Lower-cases the stored text so "True" and "TRUE" both read as "true". Null or empty
        // reads as "false".
        return StringUtils.isNullOrEmpty(hasprops) ? "false" : hasprops.toLowerCase();
    }

    public void setHasprops(String value) {
        hasprops = value;
    }

    // 源单类型
    public String sourcevchtype = "";

    public String getSourcevchtype() {
        return sourcevchtype;
    }

    public void setSourcevchtype(String value) {
        sourcevchtype = value;
    }

    public String sourcevchcode = "";

    public String getSourcevchcode() {
        return sourcevchcode;
    }

    public void setSourcevchcode(String value) {
        sourcevchcode = value;
    }

    public String sourcedlyorder = "";

    public String getSourcedlyorder() {
        return sourcedlyorder;
    }

    public void setSourcedlyorder(String value) {
        sourcedlyorder = value;
    }

    //属性ID
    public String propid1;
    public String propid2;

    public String getPropname1() {
        return propname1 == null ? "" : propname1;
    }

    public void setPropname1(String value) {
        propname1 = value == null ? "" : value;
    }

    public String getPropname2() {
        return propname2 == null ? "" : propname2;
    }

    public void setPropname2(String value) {
        propname2 = value == null ? "" : value;
    }

    public String getPropid1() {
        return propid1 == null ? "" : propid1;
    }

    public void setPropid1(String value) {
        propid1 = value == null ? "" : value;
    }

    public String getPropid2() {
        return propid2 == null ? "" : propid2;
    }

    public void setPropid2(String value) {
        propid2 = value == null ? "" : value;
    }

    public String demanddate = "";
    public String getDemanddate() {
        return demanddate == null ? "" : demanddate;
    }

    //属性名称
    public String propname1;
    public String propname2;

    //从选单进入
    public boolean fromchoosebill;

    //标准行号
    public int rowindex;

    private String timestamp;

    public int getRowindex() {
        return rowindex;
    }

    public void setRowindex(int rowindex) {
        this.rowindex = rowindex;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getTimestamp() {
        // Writes "" back on null, so after one read the field is no longer null.
        if (timestamp == null)
            timestamp = "";
        return timestamp;
    }

    private boolean isChecked;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    private String billnumber;

    public String getBillnumber() {
        return billnumber;
    }

    public void setBillnumber(String billnumber) {
        this.billnumber = billnumber;
    }

    // 单号
    private String number = "";

    public String getNumber() {
        return number;
    }

    public void setNumber(String value) {
        number = value;
    }


    private String notsettletotal;

    public String getNotsettletotal() {
        // Both settlement totals pass through ComFunc.TotalZeroToZero instead of a null check, so
        // that helper decides how null and zero are shown.
        return ComFunc.TotalZeroToZero(notsettletotal);
    }

    public void setNotsettletotal(String notsettletotal) {
        this.notsettletotal = notsettletotal;
    }

    private String settletotal;

    public String getSettletotal() {
        return ComFunc.TotalZeroToZero(settletotal);
    }

    public void setSettletotal(String settletotal) {
        this.settletotal = settletotal;
    }

    private String vchcode;

    public String getVchcode() {
        return vchcode;
    }

    public void setVchcode(String vchcode) {
        this.vchcode = vchcode;
    }

    private String vchtype;

    public String getVchtype() {
        return vchtype;
    }

    public void setVchtype(String vchtype) {
        this.vchtype = vchtype;
    }

    //属性搜索字段 服务器端提供
    public String freedom01;
    public String freedom02;
    public String freedom03;
    public String freedom04;
    public String freedom05;
    public String unitrate;

    //付款日期
    public String date;

    public String getDate() {
        return date == null ? "" : date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    //自定义数量
    public String qtyother;
    //辅助数量
    public String qtyauxiliary;
    //单据详细链接地址
    public String url;

    public String getUrl() {
        return url == null ? "" : url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    // 单据执行情况返回的详细记录是否超过总记录数
    public String userover;

    public String getUserover() {
        // Null reads as "false", the same boolean-as-string convention that getHasprops uses.
        return userover == null ? "false" : userover;
    }

    public void setUserover(String userover) {
        this.userover = userover;
    }

    // 标准价
    public String price;

    public String getPrice() {
        return StringUtils.isNullOrEmpty(price) ? "0" : price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    // 标准金额
    public String total;

    public String getTotal() {
        return StringUtils.isNullOrEmpty(total) ? "0" : total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    //折扣
    public String discount = "1";

    public String getDiscount() {
        // Null or empty reads as "0" through this getter, although a fresh object holds "1" in the
        // field. initCalc reads the field directly, not this getter.
        return StringUtils.isNullOrEmpty(discount) ? "0" : discount;
    }

    public void setDiscount(String value) {
        discount = value;
    }

    // 折后价
    public String discountprice;

    public String getDiscountprice() {
        return StringUtils.isNullOrEmpty(discountprice) ? "0" : discountprice;
    }

    public void setDiscountprice(String value) {
        discountprice = value;
    }

    // 折后金额
    public String discounttotal;

    public String getDiscounttotal() {
        return StringUtils.isNullOrEmpty(discounttotal) ? "0" : discounttotal;
    }


    public void setDiscounttotal(String value) {
        discounttotal = value;
    }

    // 税率
    public String tax = "0";

    public String getTax() {
        // Like the other amount getters, this maps null or empty to "0" without touching the
        // field.
        return StringUtils.isNullOrEmpty(tax) ? "0" : tax;
    }

    public void setTax(String value) {
        tax = value;
    }

    // 含税价
    public String taxprice;

    public String getTaxprice() {
        return StringUtils.isNullOrEmpty(taxprice) ? "0" : taxprice;
    }

    public void setTaxprice(String value) {
        taxprice = value;
    }

    // 税金
    public String taxtotal;

    public String getTaxtotal() {
        return StringUtils.isNullOrEmpty(taxtotal) ? "0" : taxtotal;
    }

    public void setTaxtotal(String value) {
        taxtotal = value;
    }

    // 含税金额
    public String tax_total;

    public String getTax_total() {
        return StringUtils.isNullOrEmpty(tax_total) ? "0" : tax_total;
    }


    public void setTax_total(String value) {
        tax_total = value;
    }

    public String tasknumber;

    // 工序类型
    public String gxtypeid;
    // 名称
    public String gxfullname;

    //工艺类型ID
    public String wgtypeid;
    //工艺类型名称
    public String wgfullname;

    //出库类型ID
    public String wstypeid;
    //出库类型名字
    public String wsfullname;

    public String getWstypeid() {
        return wstypeid;
    }

    public void setWstypeid(String value) {
        wstypeid = value;
    }

    public String getWsfullname() {
        return wsfullname;
    }

    public void setWsfullname(String value) {
        wsfullname = value;
    }

    //加工码表编号
    public String gxplannumber;

    public String getGxplannumber() {
        return gxplannumber;
    }

    public void setGxplannumber(String value) {
        gxplannumber = value;
    }


    //工艺类型码表值
    public String gxtypevalue;
    //工艺码表对应名称
    public String gxtypename;

    public String getGxtypevalue() {
        return gxtypevalue;
    }

    public void setGxtypevalue(String value) {
        gxtypevalue = value;
    }

    public String getGxtypename() {
        return gxtypename;
    }

    public void setGxtypename(String value) {
        gxtypename = value;
    }

    //开始加工码表ID
    public String ctypeid;
    public String cfullname;

    public String getCfullname() {
        return cfullname;
    }

    public void setCfullname(String value) {
        cfullname = value;
    }

    public String getCtypeid() {
        return ctypeid;
    }

    public void setCtypeid(String value) {
        ctypeid = value;
    }

    public String otypeid;
    public String ofullname;

    public String getOtypeid() {
        return otypeid == null ? "" : otypeid;
    }

    public void setOtypeid(String value) {
        otypeid = value;
    }

    public String getOfullname() {
        return ofullname == null ? "" : ofullname;
    }

    public void setOfullname(String value) {
        ofullname = value;
    }

    public String getUnusedqty() {
        return unusedqty;
    }

    public void setUnusedqty(String value) {
        unusedqty = value;
    }

    //取料数
    public String fetchqty;
    //计划工作开始时间
    public String planbegindate;
    //计划工作结束时间
    public String planenddate;
    //已用数量
    public String usedqty;
    //未用数量
    public String unusedqty;
    //计划工作日期
    public String taskbilldate;
    //交货数量
    public String releaseqty;
    //进度报告 交货数
    public String finishedqty;

    public String getFetchqty() {
        return fetchqty;
    }

    public void setFetchqty(String value) {
        fetchqty = value;
    }

    public String getPlanbegindate() {
        return planbegindate;
    }

    public void setPlanbegindate(String value) {
        planbegindate = value;
    }

    public String getPlanenddate() {
        return planenddate;
    }

    public void setPlanenddate(String value) {
        planenddate = value;
    }

    public String getUsedqty() {
        return usedqty;
    }

    public void setUsedqty(String value) {
        usedqty = value;
    }

    public String getTaskbilldate() {
        return taskbilldate;
    }

    public void setTaskbilldate(String value) {
        taskbilldate = value;
    }

    public String getReleaseqty() {
        return releaseqty;
    }

    public void setReleaseqty(String value) {
        releaseqty = value;
    }

    public String getFinishedqty() {
        return finishedqty;
    }

    public void setFinishedqty(String value) {
        finishedqty = value;
    }

    public String getTasknumber() {
        return tasknumber;
    }

    public void setTasknumber(String value) {
        tasknumber = value;
    }

    public String getGxtypeid() {
        return gxtypeid;
    }

    public void setGxtypeid(String value) {
        gxtypeid = value;
    }

    public String getGxfullname() {
        return gxfullname;
    }

    public void setGxfullname(String value) {
        gxfullname = value;
    }

    public String getWgtypeid() {
        return wgtypeid;
    }

    public void setWgtypeid(String value) {
        wgtypeid = value;
    }

    public String getWgfullname() {
        return wgfullname;
    }

    public void setWgfullname(String value) {
        wgfullname = value;
    }

    //生产报工需要用到
    public String deviceid;
    public String devicename;
    public String shouldworkingqty;
    public String workingqty;
    //派工单号
    public String dispatcherworkno;
    ///设备编码
    public String devicefullname;
    //报工工序
    public String workingprocess;
    public String turnoutqty;
    public String workticketqty;

    public String getDeviceid() {
        return deviceid;
    }

    public void setDeviceid(String value) {
        deviceid = value;
    }

    public String getDevicename() {
        return devicename;
    }

    public void setDevicename(String value) {
        devicename = value;
    }

    public String getShouldworkingqty() {
        return shouldworkingqty;
    }

    public void setShouldworkingqty(String value) {
        shouldworkingqty = value;
    }

    public String getWorkingqty() {
        return workingqty;
    }

    public void setWorkingqty(String value) {
        workingqty = value;
    }

    public String getDispatcherworkno() {
        return dispatcherworkno;
    }

    public void setDispatcherworkno(String value) {
        dispatcherworkno = value;
    }

    public String getDevicefullname() {
        return devicefullname;
    }

    public void setDevicefullname(String value) {
        devicefullname = value;
    }

    public String getWorkingprocess() {
        return workingprocess;
    }

    public void setWorkingprocess(String value) {
        workingprocess = value;
    }

    public String getTurnoutqty() {
        return turnoutqty;
    }

    public void setTurnoutqty(String value) {
        turnoutqty = value;
    }

    public String getWorkticketqty() {
        return workticketqty;
    }

    public void setWorkticketqty(String value) {
        workticketqty = value;
    }

    public String getPositionInName() {
        return positioninname;
    }

    public void setPositionInName(String positioninname) {
        this.positioninname = positioninname;
    }

    public String positioninname;

    public String getPositionOutTypeId() {
        return positionouttypeid;
    }

    public void setPositionOutTypeId(String positionouttypeid) {
        this.positionouttypeid = positionouttypeid;
    }

    public String positionouttypeid;

    public String getPositionInTypeId() {
        return positionintypeid;
    }

    public void setPositionInTypeId(String positionintypeid) {
        this.positionintypeid = positionintypeid;
    }

    public String positionintypeid;

    public String getPositionOutName() {
        return positionoutname;
    }

    public void setPositionOutName(String positionoutname) {
        this.positionoutname = positionoutname;
    }

    public String positionoutname;

    //关联公式 bom单才有
    public String setnumber;

    public String getSetnumber() {
        return setnumber;
    }

    public void setSetnumber(String setnumber) {
        this.setnumber = setnumber;
    }

    //成本中心 M 单 才有
    public String mtypeid;
    public String mfullname;

    public String getMtypeid() {
        return mtypeid == null ? "" : mtypeid;
    }

    public void setMtypeid(String mtypeid) {
        this.mtypeid = mtypeid;
    }

    public String getMfullname() {
        return mfullname == null ? "" : mfullname;
    }

    public void setMfullname(String mfullname) {
        this.mfullname = mfullname;
    }

    public String getBaseQty() {
        // Convenience form that appends the base unit name to the converted quantity.
        return getBaseQty(true);
    }

    /**
     * Converts qty into the base unit unit1 in one of three cases. If only unit1 is set, qty is
     * already base and is formatted as is. If unit1 is set together with unit2 or unit3, qty is
     * multiplied by the rate for the selected unit. If unit1 is empty, the formatted number is
     * returned without a unit name even when needUnit is true.
     */
    public String getBaseQty(boolean needUnit) {
        double dblQty = DecimalUtils.stringToDouble(qty);
        // A zero quantity gives "" rather than "0". getFZ1Qty and getFZ2Qty check for this case
        // and return "" before any BigDecimal arithmetic.
        if (dblQty == 0)
            return "";
        if (!StringUtils.isNullOrEmpty(unit1) && StringUtils.isNullOrEmpty(unit2) && StringUtils.isNullOrEmpty(unit3)) {
            return ComFunc.QtyZeroToEmpty(dblQty) + (needUnit ? unit1 : "");
        } else if (!StringUtils.isNullOrEmpty(unit1) && (!StringUtils.isNullOrEmpty(unit2) || !StringUtils.isNullOrEmpty(unit3))) {
            String rate = "1";
            // On this path unit must not be null. For example, unit "2" with qty "2" and unitrate1
            // "12" picks rate 12, giving a base quantity of 24.
            if (unit.equals("1")) {
                rate = "1";
            } else if (unit.equals("2")) {
                rate = unitrate1;
            } else if (unit.equals("3")) {
                rate = unitrate2;
            }

            // Multiplies exact BigDecimal values built from the original strings rather than
            // doubles. Both qty and the chosen rate must be decimal text that BigDecimal can
            // parse, so an empty rate string throws NumberFormatException.
            BigDecimal result = new BigDecimal(qty).multiply(new BigDecimal(rate));
            // Rounds half-up to the configured quantity digits. With 2 digits, 1.005 becomes 1.01
            // and 1.004 becomes 1.00.
            result = result.setScale(ConfigComm.getQtyDigit(), RoundingMode.HALF_UP);

            return ComFunc.QtyZeroToEmpty(result.doubleValue()) + (needUnit ? unit1 : "");
        } else {
            // Reached when unit1 is empty: no unit name is appended, regardless of needUnit.
            return ComFunc.QtyZeroToEmpty(dblQty);
        }
    }

    /**
     * 获取辅助、辅助1、辅助2的格式化字符串
     *
     * @return String
     */
    public String getFZQty() {
        // Takes the base quantity without a unit suffix so it can be parsed back into a number.
        // Both rates go through unitrate(), so a zero or empty-valued rate reaches calculateFZQty
        // as 1.
        double baseQty = DecimalUtils.stringToDouble(getBaseQty(false));
        return ComFunc.calculateFZQty(baseQty,
                unitrate(unitrate1),
                unitrate(unitrate2),
                unit1,
                unit2,
                unit3);
    }

    /**
     * 获取辅助1 的格式化字符串
     *
     * @return String
     */
    public String getFZ1Qty() {
        // Without unit2 there is no first auxiliary unit to show.
        if (StringUtils.isNullOrEmpty(unit2))
            return "";

        String baseQty = getBaseQty(false);
        // Stops before new BigDecimal, which cannot parse the "" that getBaseQty returns for a
        // zero quantity.
        if (DecimalUtils.stringToDouble(baseQty) == 0)
            return "";

        // Divides with an explicit scale and rounding mode so that results such as 10 / 3 round
        // instead of throwing for a non-terminating expansion. Example: a base of 24 with
        // unitrate1 "12" gives 2 followed by the unit2 name. unitrate1 must be non-zero decimal
        // text here, because the unitrate() substitution is not applied.
        BigDecimal fzBig = new BigDecimal(baseQty).divide(
                new BigDecimal(unitrate1),
                ConfigComm.getQtyDigit(),
                RoundingMode.HALF_UP);
        return ComFunc.QtyZeroToEmpty(fzBig.doubleValue()) + unit2;

    }

    /**
     * 获取辅助2 的格式化字符串
     *
     * @return String
     */
    public String getFZ2Qty() {
        if (StringUtils.isNullOrEmpty(unit3))
            return "";

        String baseQty = getBaseQty(false);
        if (DecimalUtils.stringToDouble(baseQty) == 0)
            return "";

        // Mirrors getFZ1Qty using unitrate2 and unit3. For example, a base of 30 with unitrate2
        // "4" gives 7.5, scaled to the configured digits.
        BigDecimal fz2Big = new BigDecimal(baseQty).divide(
                new BigDecimal(unitrate2),
                ConfigComm.getQtyDigit(),
                RoundingMode.HALF_UP);
        return ComFunc.QtyZeroToEmpty(fz2Big.doubleValue()) + unit3;

    }

    /**
     * 计算单位的转换比率，为 0 时按 1 处理
     *
     * @param unitRate String
     * @return double
     */
    private double unitrate(String unitRate) {
        // Any text that parses to 0 becomes 1; for example, "0" becomes 1. This keeps
        // calculateFZQty from receiving a zero rate, while a value such as "2.5" passes through
        // DecimalUtils.round8 unchanged in meaning.
        double result = DecimalUtils.stringToDouble(unitRate);
        if (result == 0)
            result = 1;
        return DecimalUtils.round8(result);
    }

    /**
     * Set to true only by setSelfCalcValue after a successful calculation. Nothing in this class
     * resets it, so callers clear it through setHascalculated.
     */
    public boolean hasCalculated = false;

    public boolean getHascalculated() {
        return hasCalculated;
    }

    public void setHascalculated(boolean value) {
        hasCalculated = value;
    }


    private String afullname = "";
    private String atypeid = "";
    private String ausercode = "";

    public String getAfullname() {
        return afullname == null ? "" : afullname;
    }

    public void setAfullname(String value) {
        afullname = value;
    }

    public String getAtypeid() {
        return atypeid == null ? "" : atypeid;
    }

    public void setAtypeid(String value) {
        atypeid = value;
    }

    public String getAusercode() {
        return ausercode == null ? "" : ausercode;
    }

    public void setAusercode(String value) {
        ausercode = value;
    }

    public String paperqty = "";
    public String basepaperqty = "";

    public String getPaperqty() {
        // Writes "0" back when the field is null or empty, so reading changes the stored value.
        // getBasepaperqty below returns its default without writing.
        if (StringUtils.isNullOrEmpty(paperqty))
            paperqty = "0";
        return paperqty;
    }

    public void setPaperqty(String value) {
        paperqty = value;
    }

    public String getBasepaperqty() {
        return StringUtils.isNullOrEmpty(basepaperqty) ? "0" : basepaperqty;
    }

    public void setBasepaperqty(String value) {
        basepaperqty = value;
    }

    public String marketableqty;

    public String getMarketableqty() {
        return marketableqty;
    }

    public void setMarketableqty(String value) {
        marketableqty = value;
    }

    public String auditorid;
    public String auditorname;
    public String auditopinion;
    public String audittype;

    public String getAuditorid() {
        return auditorid == null ? "" : auditorid;
    }

    public void setAuditorid(String value) {
        auditorid = value;
    }

    public String getAuditorname() {
        return auditorname == null ? "" : auditorname;
    }

    public void setAuditorname(String value) {
        auditorname = value;
    }

    public String getAuditopinion() {
        return auditopinion == null ? "" : auditopinion;
    }

    public void setAuditopinion(String value) {
        auditopinion = value;
    }

    public String getAudittype() {
        // Null reads as "0", while every other audit field reads as "".
        return audittype == null ? "0" : audittype;
    }

    public void setAudittype(String value) {
        audittype = value;
    }

    /**
     * Every calculateBy* method follows the same steps. initCalc reloads calc from the current
     * field strings, the matching BillCalc method does the arithmetic, and only when it returns
     * true does setSelfCalcValue copy the results back. When it returns false, the string fields
     * keep their previous text. The Context is passed straight through to BillCalc.
     */
    public boolean calculateByPrice(Context act) {
        initCalc();
        boolean result = calc.calculateByPrice(act);
        if (result) {
            setSelfCalcValue();
        }
        return result;
    }

    /**
     * 根据标准价/含税价/折扣价计算 显示消息框用于判断
     */
    public boolean calculateByPrice(Context act, boolean isshowmsg) {
        initCalc();
        // isshowmsg is forwarded to BillCalc unchanged.
        boolean result = calc.calculateByPrice(act, isshowmsg);
        if (result) {
            setSelfCalcValue();
        }
        return result;
    }

    public boolean calculateByinputqty(Context act) {
        initCalc();
        boolean result = calc.calculateByinputqty(act);
        if (result) {
            setSelfCalcValue();
        }
        return result;
    }

    /**
     * 根据数量、基准价、基准金额进行金额计算
     */
    public boolean calculateByinputqty(Context act, boolean isshowmsg) {
        initCalc();
        boolean result = calc.calculateByinputqty(act, isshowmsg);
        if (result) {
            setSelfCalcValue();
        }
        return result;
    }

    /**
     * 根据数量、基准价、基准金额进行金额计算 一定会执行不会判断数量金额之间的关系
     */
    public boolean alwaysCalculateByinputqty(Context act) {
        initCalc();
        // Forwards to BillCalc.alwaysCalculateByinputqty under the same write-back-on-true rule.
        boolean result = calc.alwaysCalculateByinputqty(act);
        if (result) {
            setSelfCalcValue();
        }
        return result;
    }

    public boolean calculateByTotal(Context act) {
        initCalc();
        boolean result = calc.calculateByTotal(act);
        if (result) {
            setSelfCalcValue();
        }
        return result;
    }

    /**
     * 根据折扣率计算
     */
    public boolean calculateByDiscount(Context act) {
        // Defaults isshowmsg to true.
        return calculateByDiscount(act, true);
    }

    public boolean calculateByDiscount(Context act, boolean isshowmsg) {
        initCalc();
        boolean result = calc.calculateByDiscount(act, isshowmsg);
        if (result) {
            setSelfCalcValue();
        }
        return result;
    }

    public boolean calculateByDiscountPrice(Context act) {
        initCalc();
        boolean result = calc.calculateByDiscountPrice(act);
        if (result) {
            setSelfCalcValue();
        }
        return result;
    }

    public boolean calculateByDiscountTotal(Context act) {
        initCalc();
        boolean result = calc.calculateByDiscountTotal(act);
        if (result) {
            setSelfCalcValue();
        }
        return result;
    }

    /**
     * 根据税率计算
     */
    public boolean calculateByTax(Context act) {
        initCalc();
        boolean result = calc.calculateByTax(act);
        if (result) {
            setSelfCalcValue();
        }
        return result;
    }

    public boolean calculateByTax(Context act, boolean isshowmsg) {
        initCalc();
        boolean result = calc.calculateByTax(act, isshowmsg);
        if (result) {
            setSelfCalcValue();
        }
        return result;
    }

    public boolean calculateByTaxPrice(Context act) {
        initCalc();
        // The one-argument form passes true for isshowmsg to the two-argument BillCalc method
        // rather than calling a one-argument overload, unlike calculateByTax.
        boolean result = calc.calculateByTaxPrice(act, true);
        if (result) {
            setSelfCalcValue();
        }
        return result;
    }

    /**
     *
     * @param act 上下文
     * @param isshowmsg 是否提示消息
     * @return 是否计算成功
     */
    public boolean calculateByTaxPrice(Context act, boolean isshowmsg) {
        initCalc();
        boolean result = calc.calculateByTaxPrice(act, isshowmsg);
        if (result) {
            setSelfCalcValue();
        }
        return result;
    }

    public boolean calculateByTaxTotal(Context act) {
        initCalc();
        boolean result = calc.calculateByTaxTotal(act);
        if (result) {
            setSelfCalcValue();
        }
        return result;
    }

    public boolean calculateByTax_Total(Context act) {
        initCalc();
        // This is separate from calculateByTaxTotal. The two call different BillCalc methods,
        // matching in name the separate taxtotal and tax_total fields.
        boolean result = calc.calculateByTax_Total(act);
        if (result) {
            setSelfCalcValue();
        }
        return result;
    }

    /**
     * 设置 金额计算方式
     */
    public void setPriceCalcMode(int type) {
        // initCalc also creates calc, so the mode can be set before any calculation has run.
        // initCalc reuses an existing instance rather than replacing it. A deserialized copy,
        // however, gets a fresh BillCalc on its next initCalc.
        initCalc();
        calc.setPriceCalcMode(type);
    }

    /**
     * Refreshes the calculator on every call, because the public fields may have changed since the
     * last calculation. It copies exactly the ten amount fields; no unit or rate is passed, so the
     * calculator works in whatever unit qty is entered in.
     */
    private void initCalc() {
        if (calc == null)
            calc = new BillCalc();
        // The entered quantity is used, not the base quantity from getBaseQty.
        calc.setInputqty(DecimalUtils.stringToDouble(qty));
        calc.setPrice(DecimalUtils.stringToDouble(price));
        calc.setTotal(DecimalUtils.stringToDouble(total));
        calc.setDiscount(DecimalUtils.stringToDouble(discount));
        calc.setDiscountprice(DecimalUtils.stringToDouble(discountprice));
        calc.setDiscounttotal(DecimalUtils.stringToDouble(discounttotal));
        calc.setTax(DecimalUtils.stringToDouble(tax));
        calc.setTaxprice(DecimalUtils.stringToDouble(taxprice));
        calc.setTaxtotal(DecimalUtils.stringToDouble(taxtotal));
        calc.setTax_total(DecimalUtils.stringToDouble(tax_total));
    }

    private void setSelfCalcValue() {
        if (calc != null) {
            // qty is rebuilt by concatenating a double, so 2 becomes "2.0" and values of ten
            // million or more come out in exponent form, such as "1.0E7".
            qty = calc.getInputqty() + "";
            // Each remaining field is formatted by a DecimalUtils helper chosen by its kind.
            // Prices use the price formatter and total uses the zero-keeping total formatter. The
            // other totals and tax use the empty-variant total formatter, and discount uses
            // DataToEmptyFourPoint.
            price = DecimalUtils.priceToEmptyWithDouble(calc.getPrice());
            total = DecimalUtils.totalToZeroWithDouble(calc.getTotal());
            discount = DecimalUtils.DataToEmptyFourPoint(calc.getDiscount());
            discountprice = DecimalUtils.priceToEmptyWithDouble(calc.getDiscountprice());
            discounttotal = DecimalUtils.totalToEmptyWithDouble(calc.getDiscounttotal());
            tax = DecimalUtils.totalToEmptyWithDouble(calc.getTax());
            taxprice = DecimalUtils.priceToEmptyWithDouble(calc.getTaxprice());
            taxtotal = DecimalUtils.totalToEmptyWithDouble(calc.getTaxtotal());
            tax_total = DecimalUtils.totalToEmptyWithDouble(calc.getTax_total());
            // Marks the row as calculated, so its string amounts now reflect calculator output.
            hasCalculated = true;
        }
    }

}
