/*
 * Serves as the shared header model that other bill models extend, holding identifiers, id/name
 * pairs, dates, five userdefined values with their labels, and edit state in public fields.
 * Getters normalise what they return: most text getters map null to "", while getVchcode,
 * getTimestamp and getDebttotal map null or empty to "0". getCanmodify turns a flag string into a
 * boolean. Setters store values as given, so normalisation happens only on reads, and reading the
 * public fields directly sees raw nulls.
 */
package com.nordenia.business.bills.Model;

import com.nordenia.business.businesscommon.StringUtils;

import java.io.Serializable;

public class NdxModel_Bill implements Serializable {
    /**
     * isReadOnly is exposed both as this public field and through isReadOnly() and setReadOnly,
     * and it defaults to false.
     */
    public boolean               isReadOnly;
    /**
     * Read through getVchcode, an unset or empty vchcode becomes "0" rather than "".
     */
    public String                vchcode;
    public String                billnumber;
    public String                etypeid;
    public String                efullname;
    public String                dtypeid;
    public String                dfullname;
    public String                summary;
    public String                maker;
    public String                billdate;
    public String                guid;
    public String                _type;
    public String                _typevalue;
    /**
     * Like vchcode, timestamp reads as "0" through getTimestamp when it is null or empty.
     */
    public String                timestamp;

    public String                userdefined01;
    public String                userdefined02;
    public String                userdefined03;
    public String                userdefined04;
    public String                userdefined05;

    public String operation;//操作类型
    /**
     * Starts as "", but the setter accepts null, which is why getExternalvchcode still guards
     * against null.
     */
    public String externalvchcode = "";//事务编号
    public String externalvchtype = "";//单据类型码

    /**
     * Starts as "", yet getUnablemodifycause returns the field unguarded, so it yields null after
     * setUnablemodifycause(null).
     */
    public String                unablemodifycause = "";//不能修改的说明
    public String userdefinedname01;
    public String userdefinedname02;
    public String userdefinedname03;
    public String userdefinedname04;
    public String userdefinedname05;
    /**
     * Held as text and interpreted only by getCanmodify.
     */
    public String                canmodify;//是否能修改
    /**
     * Stored as text; getDebttotal substitutes "0" for null or empty.
     */
    public String                debttotal;//欠款

    public void set_type(String _type) {
        this._type = _type;
    }

    public String getExternalvchcode() {
        return externalvchcode == null ? "" : externalvchcode;
    }

    public String getExternalvchtype() {
        return externalvchtype == null ? "" : externalvchtype;
    }

    public String getOperation() {
        return operation == null ? "" : operation;
    }

    /**
     * Uses StringUtils.isNullOrEmpty, so both null and "" give "0"; most getters here instead give
     * "" for null and pass "" through.
     */
    public String getVchcode() {
        return StringUtils.isNullOrEmpty(vchcode) ? "0":vchcode;
    }

    /**
     * Same value as the public isReadOnly field; the field and the method share a name, which Java
     * allows.
     */
    public boolean isReadOnly() {
        return isReadOnly;
    }

    public String getBillnumber() {
        return billnumber == null ? "" : billnumber;
    }

    public String getEtypeid() {
        return etypeid == null ? "" : etypeid;
    }

    public String getEfullname() {
        return efullname == null ? "" : efullname;
    }

    public String getDtypeid() {
        return dtypeid == null ? "" : dtypeid;
    }

    public void setDtypeid(String dtypeid) {
        this.dtypeid = dtypeid;
    }

    public String getDfullname() {
        return dfullname == null ? "" : dfullname;
    }

    public String getSummary() {
        return summary == null ? "" : summary;
    }

    public void setDfullname(String dfullname) {
        this.dfullname = dfullname;
    }

    public String getMaker() {
        return maker == null ? "" : maker;
    }

    public String getBilldate() {
        return billdate == null ? "" : billdate;
    }

    public String getGuid() {
        return guid == null ? "" : guid;
    }

    /**
     * Maps null to "", while set_type stores any value given.
     */
    public String get_type() {
        return _type == null ? "" : _type;
    }

    public String getUserdefined01() {
        return userdefined01 == null ? "" : userdefined01;
    }

    public String getUserdefined02() {
        return userdefined02 == null ? "" : userdefined02;
    }

    public String getUserdefined03() {
        return userdefined03 == null ? "" : userdefined03;
    }

    public String getUserdefined04() {
        return userdefined04 == null ? "" : userdefined04;
    }

    public String getUserdefined05() {
        return userdefined05 == null ? "" : userdefined05;
    }

    public String getUserdefinedname01() {
        return userdefinedname01 == null ? "" : userdefinedname01;
    }

    public String getUserdefinedname02() {
        return userdefinedname02 == null ? "" : userdefinedname02;
    }

    public String getUserdefinedname03() {
        return userdefinedname03 == null ? "" : userdefinedname03;
    }

    public String getUserdefinedname04() {
        return userdefinedname04 == null ? "" : userdefinedname04;
    }

    public String getUserdefinedname05() {
        return userdefinedname05 == null ? "" : userdefinedname05;
    }

    /**
     * Null gives false. Otherwise the text is lowercased before comparing, so "TRUE" and "Yes"
     * give true, while "1" is matched exactly; anything else, such as "0", "no" or "", gives
     * false.
     */
    public boolean getCanmodify() {
        if(canmodify == null){
            return false;
        }
        return canmodify.toLowerCase().equals("true") || canmodify.toLowerCase().equals("yes") || canmodify.equals("1");
    }

    /**
     * Returns "0" when debttotal is null or empty, so callers parsing it never get null;
     * non-numeric text still passes through.
     */
    public String getDebttotal() {
        return StringUtils.isNullOrEmpty(debttotal) ? "0":debttotal;
    }

    public void setDebttotal(String debttotal) {
        this.debttotal = debttotal;
    }

    /**
     * Maps null to "" like the other text getters; set_typevalue stores its argument unchanged.
     */
    public String get_typevalue() {
        return this._typevalue == null ? "" : this._typevalue;
    }

    public void set_typevalue(String _typevalue) {
        this._typevalue = _typevalue;
    }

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

    public void setReadOnly(boolean readOnly) {
        isReadOnly = readOnly;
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
     * Takes the raw string, not a boolean; getCanmodify decides what counts as true, so storing
     * "Y" would read back as false.
     */
    public void setCanmodify(String canmodify) {
        this.canmodify = canmodify;
    }

    /**
     * Null or empty gives "0"; otherwise the stored timestamp string is returned as is, with no
     * parsing.
     */
    public String getTimestamp() {
        return StringUtils.isNullOrEmpty(timestamp) ? "0":timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * No null guard, unlike most getters in this class.
     */
    public String getUnablemodifycause() {
        return unablemodifycause;
    }

    public void setUnablemodifycause(String unablemodifycause) {
        this.unablemodifycause = unablemodifycause;
    }
}
