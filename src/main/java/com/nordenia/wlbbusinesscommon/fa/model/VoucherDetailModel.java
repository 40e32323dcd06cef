/*
 * Carries one voucher detail line as public string fields: account fields, auxiliary accounting
 * items with their on/off flags, foreign currency, and quantity and amount values. Every getter
 * swaps a null field for a default, so callers never get null: numeric fields read as "0", flags
 * as "false", text as "", hasfold as true, and list as a fresh empty list. getName is the only
 * derived value; when no name was set it builds a display label from the auxiliary names and the
 * source voucher fields. Code that reads the public fields directly gets null instead of these
 * defaults.
 */
package com.nordenia.wlbbusinesscommon.fa.model;

import com.nordenia.wlbcore.tools.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class VoucherDetailModel implements Serializable {
    /**
     * 未设置时拼接为：辅助核算项/辅助核算项/辅助核算项/辅助核算项 与 凭证字_凭证号_单据日期
     */
    public String name;
    public String dlyorder;
    public String atypeid;
    public String ausercode;
    public String afullname;
    public String afullallname;
    public String direction;

    /**
     * While name is null, the label is built on every call and never stored. Later changes to the
     * source fields therefore show up at once, and setName(null) brings the built label back. The
     * local variable name shadows the field; only this.name is tested. Each part comes from a
     * getter, so StringUtils.MultipleInOne always receives non-null strings, at worst empty ones.
     */
    public String getName() {
        if (this.name == null) {
            // Voucher part: sfullname and stypenumber are combined with "_" as separator, then
            // stypedate is added with "_" again, keeping the order word, number, date.
            String name = StringUtils.MultipleInOne(getSfullname(), getStypenumber(), "_");
            String name1 = StringUtils.MultipleInOne(name, getStypedate(), "_");
            // The auxiliary part is built left to right: cash flow item, then department, then
            // employee, then the mfullname item, with "/" passed as separator at each step.
            String name2 = StringUtils.MultipleInOne(getBcfullname(), getDfullname(), "/");
            String name3 = StringUtils.MultipleInOne(name2, getEfullname(), "/");
            String name4 = StringUtils.MultipleInOne(name3, getMfullname(), "/");
            // The two-argument overload combines the auxiliary chain and the voucher part using
            // the helper's own default separator, with the auxiliary part first.
            return  StringUtils.MultipleInOne(name4, name1);
        }
        return this.name;
    }
    public void setName(String name) {
        this.name = name;
    }

    public VoucherDetailModel() {

    }

    /**
     * Sets only direction and the fold flag; every other field stays null and reads through its
     * getter default. Passing null for hasfold still makes getHasfold return true.
     */
    public VoucherDetailModel(String direction,Boolean hasfold) {
        this.direction = direction;
        this.hasfold = hasfold;
    }

    /**
     * A missing order reads as "0" rather than "", unlike the text fields, so it still looks
     * numeric.
     */
    public String getDlyorder() {
        return this.dlyorder == null ? "0" : this.dlyorder;
    }

    public void setDlyorder(String dlyorder) {
        this.dlyorder = dlyorder;
    }

    public String getAtypeid() {
        return this.atypeid == null ? "" : this.atypeid;
    }

    public void setAtypeid(String atypeid) {
        this.atypeid = atypeid;
    }

    public String getAusercode() {
        return this.ausercode == null ? "" : this.ausercode;
    }

    public void setAusercode(String ausercode) {
        this.ausercode = ausercode;
    }

    public String getAfullname() {
        return this.afullname == null ? "" : this.afullname;
    }

    public void setAfullname(String afullname) {
        this.afullname = afullname;
    }

    public String getAfullallname() {
        return this.afullallname == null ? "" : this.afullallname;
    }

    public void setAfullallname(String afullallname) {
        this.afullallname = afullallname;
    }

    public String getDirection() {
        return this.direction == null ? "" : this.direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }


    /**
     * 是否启用部门进行核算
     */
    public String bcheckdtype;

    /**
     * The check flags are strings, not booleans. An unset flag reads as "false", so a caller
     * comparing against "true" treats unset as disabled.
     */
    public String getBcheckdtype() {
        return this.bcheckdtype == null ? "false" : this.bcheckdtype;
    }

    public void setBcheckdtype(String bcheckdtype) {
        this.bcheckdtype = bcheckdtype;
    }

    public String bcheckqty;

    /**
     * The quantity flag defaults to "false" like the other check flags. qtyunit below is a
     * separate field from unit and defaults to "".
     */
    public String getBcheckqty() {
        return this.bcheckqty == null ? "false" : this.bcheckqty;
    }

    public void setBcheckqty(String bcheckqty) {
        this.bcheckqty = bcheckqty;
    }


    public String qtyunit;

    public String getQtyunit() {
        return this.qtyunit == null ? "" : this.qtyunit;
    }

    public void setQtyunit(String qtyunit) {
        this.qtyunit = qtyunit;
    }


    /**
     * 是否启用员工进行核算
     */
    public String bchecketype;

    public String getBchecketype() {
        return this.bchecketype == null ? "false" : this.bchecketype;
    }

    public void setBchecketype(String bchecketype) {
        this.bchecketype = bchecketype;
    }


    /**
     * 是否启用项目任务进行核算
     */
    public String bcheckmtype;

    public String getBcheckmtype() {
        return this.bcheckmtype == null ? "false" : this.bcheckmtype;
    }

    public void setBcheckmtype(String bcheckmtype) {
        this.bcheckmtype = bcheckmtype;
    }


    /**
     * 是否启用往来客户进行核算
     */
    public String bcheckctype;

    public String getBcheckctype() {
        return this.bcheckctype == null ? "false" : this.bcheckctype;
    }

    public void setBcheckctype(String bcheckctype) {
        this.bcheckctype = bcheckctype;
    }

    /**
     * 是否启用外币核算
     */
    public String bforeign;

    /**
     * The foreign flag reads "false" when unset. The foreign id, name and symbol fall back to "",
     * while foreigntotal and foreignrate fall back to "0".
     */
    public String getBforeign() {
        return this.bforeign == null ? "false" : this.bforeign;
    }

    public void setBforeign(String bforeign) {
        this.bforeign = bforeign;
    }

    /**
     * 外币类别标识
     */
    public String foreignid;

    public String getForeignid() {
        return this.foreignid == null ? "" : this.foreignid;
    }

    public void setForeignid(String foreignid) {
        this.foreignid = foreignid;
    }

    /**
     * 外币类别名称
     */
    public String foreignname;

    public String getForeignname() {
        return this.foreignname == null ? "" : this.foreignname;
    }

    public void setForeignname(String foreignname) {
        this.foreignname = foreignname;
    }

    /**
     * 外币代码显示
     */
    public String foreignsymbol;

    public String getForeignsymbol() {
        return this.foreignsymbol == null ? "" : this.foreignsymbol;
    }

    public void setForeignsymbol(String foreignsymbol) {
        this.foreignsymbol = foreignsymbol;
    }

    /**
     * 是否启用仓库进行核算
     */
    public String bcheckbtype;

    public String getBcheckbtype() {
        return this.bcheckbtype == null ? "false" : this.bcheckbtype;
    }

    public void setBcheckbtype(String bcheckbtype) {
        this.bcheckbtype = bcheckbtype;
    }

    /**
     * 是否启用现金流量项进行核算
     */
    public String bcheckcash;

    public String getBcheckcash() {
        return this.bcheckcash == null ? "false" : this.bcheckcash;
    }

    public void setBcheckcash(String bcheckcash) {
        this.bcheckcash = bcheckcash;
    }

    /**
     * 是否启用存货进行核算
     */
    public String bcheckstype;

    public String getBcheckstype() {
        return this.bcheckstype == null ? "false" : this.bcheckstype;
    }

    public void setBcheckstype(String bcheckstype) {
        this.bcheckstype = bcheckstype;
    }

    /**
     * 现金流量项标识
     */
    public String bctypeid;

    public String getBctypeid() {
        return this.bctypeid == null ? "" : this.bctypeid;
    }

    public void setBctypeid(String bctypeid) {
        this.bctypeid = bctypeid;
    }

    /**
     * 现金流量项名称
     */
    public String bcfullname;

    /**
     * bcfullname is the first segment of the auxiliary chain that getName builds.
     */
    public String getBcfullname() {
        return this.bcfullname == null ? "" : this.bcfullname;
    }

    public void setBcfullname(String bcfullname) {
        this.bcfullname = bcfullname;
    }


    /**
     * 员工类别
     */
    public String etypeid;

    public String getEtypeid() {
        return this.etypeid == null ? "" : this.etypeid;
    }

    public void setEtypeid(String etypeid) {
        this.etypeid = etypeid;
    }

    /**
     * 员工类别名称
     */
    public String efullname;

    /**
     * efullname is the third segment of getName's auxiliary chain.
     */
    public String getEfullname() {
        return this.efullname == null ? "" : this.efullname;
    }

    public void setEfullname(String efullname) {
        this.efullname = efullname;
    }

    /**
     * 部门类别
     */
    public String dtypeid;

    public String getDtypeid() {
        return this.dtypeid == null ? "" : this.dtypeid;
    }

    public void setDtypeid(String dtypeid) {
        this.dtypeid = dtypeid;
    }

    /**
     * 部门类别名称
     */
    public String dfullname;

    /**
     * dfullname is the second segment of getName's auxiliary chain.
     */
    public String getDfullname() {
        return this.dfullname == null ? "" : this.dfullname;
    }

    public void setDfullname(String dfullname) {
        this.dfullname = dfullname;
    }

    public String mtypeid;

    public String getMtypeid() {
        return this.mtypeid == null ? "" : this.mtypeid;
    }

    public void setMtypeid(String mtypeid) {
        this.mtypeid = mtypeid;
    }

    public String mfullname;

    /**
     * mfullname is the fourth and last segment of getName's auxiliary chain, after efullname.
     */
    public String getMfullname() {
        return this.mfullname == null ? "" : this.mfullname;
    }

    public void setMfullname(String mfullname) {
        this.mfullname = mfullname;
    }


    public String foreigntotal;

    /**
     * Foreign amount and rate default to "0" rather than empty, so a missing value still reads as
     * a number.
     */
    public String getForeigntotal() {
        return this.foreigntotal == null ? "0" : this.foreigntotal;
    }

    public void setForeigntotal(String foreigntotal) {
        this.foreigntotal = foreigntotal;

    }

    public String foreignrate;

    public String getForeignrate() {
        return this.foreignrate == null ? "0" : this.foreignrate;
    }

    public void setForeignrate(String foreignrate) {
        this.foreignrate = foreignrate;

    }

    public String stypeid;

    public String getStypeid() {
        return this.stypeid == null ? "" : this.stypeid;
    }

    public void setStypeid(String stypeid) {
        this.stypeid = stypeid;

    }

    public String sfullname;

    /**
     * sfullname opens the voucher part of the built name. Together with stypenumber and stypedate
     * it forms the word_number_date tail described on the name field.
     */
    public String getSfullname() {
        return this.sfullname == null ? "" : this.sfullname;
    }

    public void setSfullname(String sfullname) {
        this.sfullname = sfullname;

    }

    public String stypenumber;

    public String getStypenumber() {
        return this.stypenumber == null ? "" : this.stypenumber;
    }

    public void setStypenumber(String stypenumber) {
        this.stypenumber = stypenumber;

    }

    public String stypedate;

    public String getStypedate() {
        return this.stypedate == null ? "" : this.stypedate;
    }

    public void setStypedate(String stypedate) {
        this.stypedate = stypedate;

    }

    public String qty;

    /**
     * qty, price and total each fall back to "0" on their own; nothing here checks that total
     * matches qty times price.
     */
    public String getQty() {
        return this.qty == null ? "0" : this.qty;
    }

    public void setQty(String qty) {
        this.qty = qty;

    }

    public String unit;

    public String getUnit() {
        return this.unit == null ? "" : this.unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String price;

    public String getPrice() {
        return this.price == null ? "0" : this.price;
    }

    public void setPrice(String price) {
        this.price = price;

    }

    public String total;

    public String getTotal() {
        return this.total == null ? "0" : this.total;
    }

    public void setTotal(String total) {
        this.total = total;

    }

    public String debittotal;

    /**
     * debittotal and lendtotal default to "0" independently of each other, and the class places no
     * rule between the two sides.
     */
    public String getDebittotal() {
        return this.debittotal == null ? "0" : this.debittotal;
    }

    public void setDebittotal(String debittotal) {
        this.debittotal = debittotal;
    }

    public String lendtotal;

    public String getLendtotal() {
        return this.lendtotal == null ? "0" : this.lendtotal;
    }

    public void setLendtotal(String lendtotal) {
        this.lendtotal = lendtotal;
    }

    public String comment;

    public String getComment() {
        return this.comment == null ? "" : this.comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }


    /**
     * 所有列是否可编辑日常凭证和单天凭证标识
     */
    public String readonly;

    /**
     * readonly is a string flag like the check flags; an unset value reads as "false".
     */
    public String getReadonly() {
        return this.readonly == null ? "false" : this.readonly;
    }

    public void setReadonly(String readonly) {
        this.readonly = readonly;
    }

    public String usedtype;

    /**
     * usedtype defaults to "0", not "", unlike the id fields.
     */
    public String getUsedtype() {
        return this.usedtype == null ? "0" : this.usedtype;
    }

    public void setUsedtype(String usedtype) {
        this.usedtype = usedtype;
    }


    /**
     * app独有属性
     * 编辑时是否显示折叠按钮
     */
    public Boolean hasfold;

    /**
     * Unlike the string flags, hasfold is a Boolean whose missing value means true, so an unset
     * fold flag reads as enabled.
     */
    public Boolean getHasfold() {
        return this.hasfold == null ? true : this.hasfold;
    }

    public void setHasfold(Boolean hasfold) {
        this.hasfold = hasfold;
    }

    /**
     * app独有属性
     */
    public ArrayList<VoucherViewModel> list;

    /**
     * When list is null, a new empty list is returned but not stored, so items added to it are
     * lost. Call setList first if additions must be kept.
     */
    public ArrayList<VoucherViewModel> getList() {
        return this.list == null ? new ArrayList<VoucherViewModel>() : this.list;
    }

    public void setList(ArrayList<VoucherViewModel> list) {
        this.list = list;
    }
}
