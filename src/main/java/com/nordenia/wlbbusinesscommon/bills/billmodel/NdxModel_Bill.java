/*
 * Base bill model for the bill types in this package. It holds identification (code, number, guid,
 * external and source codes), staff and department, date, summary, five user-defined value/name
 * pairs and modification state. Fields are public and also have accessors. Most getters never
 * return null: they map null to "", or, for vchcode, debttotal and timestamp, map null or empty to
 * "0". getCanmodify turns the stored string into a boolean, and getUnablemodifycause is the one
 * String getter that returns its field as stored.
 */
package com.nordenia.wlbbusinesscommon.bills.billmodel;

import com.telvolia.core.utils.StringUtils;

import java.io.Serializable;

/**
 * 单据类(主)
 *
 *
 */
public class NdxModel_Bill implements Serializable {
    /**
     * 外部单号
     */
    public   String   externalvchcode="";
    /**
     * 外部单据类型
     */
    public   String   externalvchtype="";
    /**
     * 操作方式
     */
    public String  operation;
    /**
     * 单据内码
     */
    public String vchcode;
    /**
     * 是否为只读单据
     */
    public boolean isReadOnly;
    /**
     * 单据号
     */
    public String billnumber;
    /**
     * 业务员内码
     */
    public String etypeid;
    /**
     * 业务员名称
     */
    public String efullname;
    /**
     * 部门(或现欠客商)内码
     */
    public String dtypeid;
    /**
     * 部门(或现欠客商)名称
     */
    public String dfullname;
    /**
     * 摘要
     */
    public String summary;
    /**
     * 制单人
     */
    public String maker;
    /**
     * 源头单据号。
     */
    public String   sourcevchcode="";
    /**
     * 源头单据类型
     */
    public String   sourcevchtype="";
    /**
     * 单据日期
     */
    public String billdate;

    /**
     * guid唯一标识
     */
    public String guid;
    /**
     * A plain field with no default: set_type stores values unchanged and get_type returns "" for
     * null.
     */
    public String _type;

    /**
     * 自定义1-5
     */

    public  String   userdefined01 ;
    public  String   userdefined02 ;
    public  String   userdefined03 ;
    public  String   userdefined04 ;
    public  String   userdefined05 ;
    /**
     * 自定义1-5名称
     */
    public  String   userdefinedname01 ;
    public  String   userdefinedname02 ;
    public  String   userdefinedname03 ;
    public  String   userdefinedname04 ;
    public  String   userdefinedname05 ;

    /**
     * canmodify是否能修改："true"、"yes"或"1"为能修改，其他（含空）为不能修改
     */
    public String canmodify;
    /**
     * debttotal 应收、应付款余额
     */
    public String debttotal;
    /**
     * 返回随增随改添加的产品的外部单号,与手机传递的externalvchcode 对应
     */
    public String _typevalue;
    /**
     * 时间戳
     */
    public String timestamp;
    /**
     * 不能修改的原因
     */
    public String unablemodifycause = "";
    public void set_type(String _type) {
        this._type = _type;
    }
    /**
     * Though externalvchcode starts as "", the getter still guards null, because the setter stores
     * whatever it is given, null included.
     */
    public String getExternalvchcode() {
        return externalvchcode==null?"":externalvchcode;
    }
    public String getExternalvchtype() {
        return externalvchtype==null?"":externalvchtype;
    }
    public String getOperation() {
        return operation==null?"":operation;
    }
    /**
     * A null or empty vchcode reads as "0" rather than "", so callers always get a non-empty code;
     * e.g. "" gives "0" and "1024" is returned as is.
     */
    public String getVchcode() { return StringUtils.isNullOrEmpty(vchcode)?"0":vchcode;}
    /**
     * The boolean field and this getter share the name isReadOnly; setReadOnly is the matching
     * setter, and the field defaults to false.
     */
    public boolean isReadOnly() {
        return isReadOnly;
    }
    public String getBillnumber() {
        return billnumber==null?"":billnumber;
    }
    public String getEtypeid() {
        return etypeid ==null?"":etypeid;
    }
    public String getEfullname() {
        return efullname ==null?"":efullname;
    }
    public String getDtypeid() {
        return dtypeid ==null?"":dtypeid;
    }
    public void setDtypeid(String dtypeid) {
        this.dtypeid = dtypeid;
    }
    public String getDfullname() {
        return dfullname==null?"":dfullname;
    }
    public String getSummary() {
        return summary==null?"":summary;
    }
    public void setDfullname(String dfullname) {
        this.dfullname = dfullname;
    }
    public String getMaker() {
        return maker==null?"":maker;
    }
    /**
     * sourcevchcode and sourcevchtype start as "", and their getters still map a later null to "".
     */
    public String getSourcevchcode() {
        return sourcevchcode==null?"":sourcevchcode;
    }
    public void setSourcevchcode(String sourcevchcode) {
        this.sourcevchcode = sourcevchcode;
    }
    public String getSourcevchtype() {
        return sourcevchtype==null?"":sourcevchtype;
    }
    public void setSourcevchtype(String sourcevchtype) {
        this.sourcevchtype = sourcevchtype;
    }
    /**
     * billdate is kept as text with no parsing or format check in this class, so the getter
     * returns whatever was stored, or "" for null.
     */
    public String getBilldate() {
        return billdate==null?"":billdate;
    }
    /**
     * guid has no default and is not generated here; it reads as "" until a caller sets it.
     */
    public String getGuid() {
        return guid==null?"":guid;
    }
    public String get_type() {
        return _type==null?"":_type;
    }


    /**
     * Each user-defined value and name getter maps null to "", so all ten fields read as strings
     * even when never set.
     */
    public String getUserdefined01() {
        return userdefined01==null?"":userdefined01;
    }
    public String getUserdefined02() {
        return userdefined02==null?"":userdefined02;
    }
    public String getUserdefined03() {
        return userdefined03==null?"":userdefined03;
    }
    public String getUserdefined04() {
        return userdefined04==null?"":userdefined04;
    }
    public String getUserdefined05() {
        return userdefined05==null?"":userdefined05;
    }
    public String getUserdefinedname01() {
        return userdefinedname01==null?"":userdefinedname01;
    }
    public String getUserdefinedname02() {
        return userdefinedname02==null?"":userdefinedname02;
    }
    public String getUserdefinedname03() {
        return userdefinedname03==null?"":userdefinedname03;
    }
    public String getUserdefinedname04() {
        return userdefinedname04==null?"":userdefinedname04;
    }
    public String getUserdefinedname05() {
        return userdefinedname05==null?"":userdefinedname05;
    }
    /**
     * Case is ignored for "true" and "yes", but otherwise the match is exact: "YES", "True" and
     * "1" give true, while null, "", "0" and " yes" with a leading space give false.
     */
    public boolean getCanmodify() {
        if(canmodify==null){
            return false;
        }else {
            return canmodify.toLowerCase().equals("true") || canmodify.toLowerCase().equals("yes") || canmodify.equals("1");
        }
    }
    /**
     * An unset balance reads as "0", so it can be shown or parsed without a null check; any
     * non-empty string, e.g. "-12.5", is returned unchanged.
     */
    public String getDebttotal() {
        return StringUtils.isNullOrEmpty(debttotal)?"0":debttotal;
    }
    public void setDebttotal(String debttotal) {
        this.debttotal = debttotal;
    }

    public String get_typevalue() {
        return _typevalue==null?"":_typevalue;
    }
    public void set_typevalue(String _typevalue) {
        this._typevalue = _typevalue;
    }
    /**
     * Setters for the fields read above store values unchanged, null included; all null handling
     * is done in the getters.
     */
    public void setExternalvchcode(String externalvchcode) {
        this.externalvchcode = externalvchcode;
    }
    public void setExternalvchtype(String externalvchtype) {
        this.externalvchtype = externalvchtype;
    }
    public void setOperation(String operation) {
        this.operation = operation;
    }
    public void setVchcode(String vchcode) {
        this.vchcode = vchcode;
    }
    public void setReadOnly(boolean isReadOnly) {
        this.isReadOnly = isReadOnly;
    }
    public void setBillnumber(String billnumber) {
        this.billnumber = billnumber;
    }
    public void setEtypeid(String etypeid) {
        this.etypeid = etypeid;
    }
    public void setEfullname(String efullname) {
        this.efullname = efullname;
    }
    public void setSummary(String summary) {
        this.summary = summary;
    }
    public void setMaker(String maker) {
        this.maker = maker;
    }
    public void setBilldate(String billdate) {
        this.billdate = billdate;
    }
    public void setGuid(String guid) {
        this.guid = guid;
    }
    public void setUserdefined01(String userdefined01) {
        this.userdefined01 = userdefined01;
    }
    public void setUserdefined02(String userdefined02) {
        this.userdefined02 = userdefined02;
    }
    public void setUserdefined03(String userdefined03) {
        this.userdefined03 = userdefined03;
    }
    public void setUserdefined04(String userdefined04) {
        this.userdefined04 = userdefined04;
    }
    public void setUserdefined05(String userdefined05) {
        this.userdefined05 = userdefined05;
    }
    public void setUserdefinedname01(String userdefinedname01) {
        this.userdefinedname01 = userdefinedname01;
    }
    public void setUserdefinedname02(String userdefinedname02) {
        this.userdefinedname02 = userdefinedname02;
    }
    public void setUserdefinedname03(String userdefinedname03) {
        this.userdefinedname03 = userdefinedname03;
    }
    public void setUserdefinedname04(String userdefinedname04) {
        this.userdefinedname04 = userdefinedname04;
    }
    public void setUserdefinedname05(String userdefinedname05) {
        this.userdefinedname05 = userdefinedname05;
    }
    /**
     * Stores the raw string; only getCanmodify interprets it, so any text may be kept here.
     */
    public void setCanmodify(String canmodify) {
        this.canmodify = canmodify;
    }

    /**
     * A null or empty timestamp reads as "0", the same rule as getVchcode and getDebttotal.
     */
    public String getTimestamp() {
        return StringUtils.isNullOrEmpty(timestamp)?"0":timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
    /**
     * Returns the field as stored: it starts as "", but setUnablemodifycause can store null, which
     * is then returned.
     */
    public String getUnablemodifycause() {
        return unablemodifycause;
    }
    public void setUnablemodifycause(String unablemodifycause) {
        this.unablemodifycause = unablemodifycause;
    }
}
