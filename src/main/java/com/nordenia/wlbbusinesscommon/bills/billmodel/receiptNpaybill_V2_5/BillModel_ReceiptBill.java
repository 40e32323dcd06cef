/*
 * Carries a receipt bill as a header bean, a list of settlement accounts, a list of attachments
 * and a list of detail rows. The outer class and both nested classes implement Serializable.
 * BilltitleBean holds the header, and its Gson annotations let either of two JSON keys fill
 * btypeid and bfullname. Most header getters swap null or empty for "" (timestamp for "0"), but
 * several return the stored value unchanged, so callers must still null-check those. The outer
 * list getters hand back the lists themselves, so a caller's edits change this bill.
 */
package com.nordenia.wlbbusinesscommon.bills.billmodel.receiptNpaybill_V2_5;

import com.google.gson.annotations.SerializedName;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseAtypeInfo;
import com.telvolia.core.utils.StringUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Lists start null until set, and no list getter substitutes an empty list, so iterate only after
 * a null check.
 */
public class BillModel_ReceiptBill implements java.io.Serializable {

    private BilltitleBean billtitle;
    private List<BaseAtypeInfo> billsettle;
    /**
     * Fully qualified because the nested BillAnnexModel declared below has the same simple name
     * and would otherwise be the type this field refers to.
     */
    private List<com.nordenia.wlbbusinesscommon.billview.model.BillAnnexModel> annex; //附件
    /**
     * Element getters apply their own defaults; for example, dlyorder reads as "0" when empty.
     */
    private List<ChooseAccountBillDetailModel> billdetail;


    /**
     * A plain url/type pair with no defaults, so both getters may return null.
     */
    public static class BillAnnexModel implements Serializable {

        private String url; //附件url地址
        private String type; //附件格式

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * Null until set; a bill deserialized without a billtitle key leaves this null.
     */
    public BilltitleBean getBilltitle() {
        return billtitle;
    }

    public void setBilltitle(BilltitleBean billtitle) {
        this.billtitle = billtitle;
    }

    public List<BaseAtypeInfo> getBillsettle() {
        return billsettle;
    }

    public void setBillsettle(List<BaseAtypeInfo> billsettle) {
        this.billsettle = billsettle;
    }

    /**
     * Returns and accepts the billview BillAnnexModel type, not the nested class, so code building
     * attachments must use that one.
     */
    public List<com.nordenia.wlbbusinesscommon.billview.model.BillAnnexModel> getAnnex() {
        return annex;
    }

    public void setAnnex(List<com.nordenia.wlbbusinesscommon.billview.model.BillAnnexModel> annex) {
        this.annex = annex;
    }

    public List<ChooseAccountBillDetailModel> getBilldetail() {
        return billdetail;
    }

    public void setBilldetail(List<ChooseAccountBillDetailModel> billdetail) {
        this.billdetail = billdetail;
    }


    /**
     * Header of the receipt; all amounts, dates and ids are strings, so any numeric handling is
     * left to callers.
     */
    public static class BilltitleBean implements Serializable {

        private String billnumber;
        private String timestamp;
        private String title;
        private String settletotal;
        private String billtotal;
        private String notsettletoar;
        /**
         * Gson reads either "btypeid" or "ctypeid" into this field and writes it back as
         * "btypeid"; if both keys appear, the one read last wins.
         */
        @SerializedName(value = "btypeid", alternate = "ctypeid")
        private String btypeid;
        /**
         * Same rule as btypeid: "cfullname" is accepted on input, but output uses "bfullname".
         */
        @SerializedName(value = "bfullname", alternate = "cfullname")
        private String bfullname;
        private String debttotal;
        private String etypeid;
        private String efullname;
        private String summary;
        private String maker;
        private String billdate;
        private String _type;
        private String _typevalue;
        private String userdefined01;
        private String userdefined02;
        private String userdefined03;
        private String userdefined04;
        private String userdefined05;
        private String userdefinedname01;
        private String userdefinedname02;
        private String userdefinedname03;
        private String userdefinedname04;
        private String userdefinedname05;
        private String canmodify;
        private String unablemodifycause;
        private String externalvchtype;
        private String dtypeid;
        private String dfullname;
        private String wtypetotal;

        /**
         * No default here: a missing bill number stays null, unlike the title and summary getters.
         */
        public String getBillnumber() {
            return billnumber;
        }

        public void setBillnumber(String billnumber) {
            this.billnumber = billnumber;
        }


        public String getTitle() {
            // Returns "" when StringUtils.isNullOrEmpty is true and otherwise the stored value
            // untouched; the other defaulted getters of this bean follow the same pattern.
            return StringUtils.isNullOrEmpty(title)?"":title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSettletotal() {
            return StringUtils.isNullOrEmpty(settletotal)?"":settletotal;
        }

        public void setSettletotal(String settletotal) {
            this.settletotal = settletotal;
        }

        public String getNotsettletoar() {
            // Defaulted like settletotal; both stay strings, so comparing or summing them needs
            // parsing by the caller.
            return StringUtils.isNullOrEmpty(notsettletoar)?"":notsettletoar;
        }

        public void setNotsettletoar(String notsettletoar) {
            this.notsettletoar = notsettletoar;
        }

        public String getBtypeid() {
            return StringUtils.isNullOrEmpty(btypeid)?"":btypeid;
        }

        public void setBtypeid(String btypeid) {
            this.btypeid = btypeid;
        }

        public String getBfullname() {
            return StringUtils.isNullOrEmpty(bfullname)?"":bfullname;
        }

        public void setBfullname(String bfullname) {
            this.bfullname = bfullname;
        }

        public String getDtypeid() {
            // Both checks test the same value, so the result is "" when that value is empty and
            // dtypeid otherwise.
            return StringUtils.isNullOrEmpty(dtypeid)?"":(StringUtils.isNullOrEmpty(dtypeid)?"":dtypeid);
        }

        public void setDtypeid(String dtypeid) {
            this.dtypeid = dtypeid;
        }

        public String getDfullname() {
            return StringUtils.isNullOrEmpty(dfullname)?"":dfullname;
        }

        public void setDfullname(String dfullname) {
            this.dfullname = dfullname;
        }


        public String getEtypeid() {
            return StringUtils.isNullOrEmpty(etypeid)?"":etypeid;
        }

        public void setEtypeid(String etypeid) {
            this.etypeid = etypeid;
        }

        public String getEfullname() {
            return StringUtils.isNullOrEmpty(efullname)?"":efullname;
        }

        public void setEfullname(String efullname) {
            this.efullname = efullname;
        }

        public String getSummary() {
            return StringUtils.isNullOrEmpty(summary)?"":summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getMaker() {
            return StringUtils.isNullOrEmpty(maker)?"":maker;
        }

        public void setMaker(String maker) {
            this.maker = maker;
        }

        public String getBilldate() {
            return StringUtils.isNullOrEmpty(billdate)?"":billdate;
        }

        public void setBilldate(String billdate) {
            this.billdate = billdate;
        }

        public String get_type() {
            return StringUtils.isNullOrEmpty(_type)?"":_type;
        }

        public void set_type(String _type) {
            this._type = _type;
        }

        public String get_typevalue() {
            return StringUtils.isNullOrEmpty(_typevalue)?"":_typevalue;
        }

        public void set_typevalue(String _typevalue) {
            this._typevalue = _typevalue;
        }

        public String getUserdefined01() {
            return StringUtils.isNullOrEmpty(userdefined01)?"":userdefined01;
        }

        public void setUserdefined01(String userdefined01) {
            this.userdefined01 = userdefined01;
        }

        public String getUserdefined02() {
            return StringUtils.isNullOrEmpty(userdefined02)?"":userdefined02;
        }

        public void setUserdefined02(String userdefined02) {
            this.userdefined02 = userdefined02;
        }

        public String getUserdefined03() {
            return StringUtils.isNullOrEmpty(userdefined03)?"":userdefined03;
        }

        public void setUserdefined03(String userdefined03) {
            this.userdefined03 = userdefined03;
        }

        public String getUserdefined04() {
            return StringUtils.isNullOrEmpty(userdefined04)?"":userdefined04;
        }

        public void setUserdefined04(String userdefined04) {
            this.userdefined04 = userdefined04;
        }

        public String getUserdefined05() {
            return StringUtils.isNullOrEmpty(userdefined05)?"":userdefined05;
        }

        public void setUserdefined05(String userdefined05) {
            this.userdefined05 = userdefined05;
        }

        /**
         * The five userdefinedname getters return raw values that may be null, whereas the
         * matching userdefined values default to "".
         */
        public String getUserdefinedname01() {
            return userdefinedname01;
        }

        public void setUserdefinedname01(String userdefinedname01) {
            this.userdefinedname01 = userdefinedname01;
        }

        public String getUserdefinedname02() {
            return userdefinedname02;
        }

        public void setUserdefinedname02(String userdefinedname02) {
            this.userdefinedname02 = userdefinedname02;
        }

        public String getUserdefinedname03() {
            return userdefinedname03;
        }

        public void setUserdefinedname03(String userdefinedname03) {
            this.userdefinedname03 = userdefinedname03;
        }

        public String getUserdefinedname04() {
            return userdefinedname04;
        }

        public void setUserdefinedname04(String userdefinedname04) {
            this.userdefinedname04 = userdefinedname04;
        }

        public String getUserdefinedname05() {
            return userdefinedname05;
        }

        public void setUserdefinedname05(String userdefinedname05) {
            this.userdefinedname05 = userdefinedname05;
        }

        /**
         * billtotal, canmodify, debttotal, unablemodifycause and wtypetotal are likewise returned
         * without defaults.
         */
        public String getBilltotal() {
            return billtotal;
        }

        public void setBilltotal(String billtotal) {
            this.billtotal = billtotal;
        }

        /**
         * Kept as a string, so any check on it is a string comparison chosen by the caller, not a
         * boolean test.
         */
        public String getCanmodify() {
            return canmodify;
        }

        public void setCanmodify(String canmodify) {
            this.canmodify = canmodify;
        }

        public String getDebttotal() {
            return debttotal;
        }

        public void setDebttotal(String debttotal) {
            this.debttotal = debttotal;
        }

        public String getUnablemodifycause() {
            return unablemodifycause;
        }

        public void setUnablemodifycause(String unablemodifycause) {
            this.unablemodifycause = unablemodifycause;
        }

        public String getTimestamp() {
            // The only header getter that defaults to "0" rather than "", so an absent timestamp
            // still reads as a number-like value.
            return StringUtils.isNullOrEmpty(timestamp)?"0":timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public String getExternalvchtype() {
            // Header-level external type; detail rows carry their own externalvchtype, which is
            // returned without a default.
            return StringUtils.isNullOrEmpty(externalvchtype)?"":externalvchtype;
        }

        public void setExternalvchtype(String externalvchtype) {
            this.externalvchtype = externalvchtype;
        }

        public String getWtypetotal() {
            return wtypetotal;
        }

        public void setWtypetotal(String wtypetotal) {
            this.wtypetotal = wtypetotal;
        }
    }

}
