/*
 * Extends the shared bill header model with a reimbursement bill's header. It holds the title,
 * counterpart and payee bank details, the earlier loan bill it refers to with that loan's reason
 * and total, the bill's own total, an unused amount, a return total and a display flag. Values are
 * public serializable strings. Getters map null to a default: "0" for the amounts and the loan
 * bill code, "false" for the display flag, and "" for text. getReturntotal is the one exception
 * and returns the raw field. Setters store values unchanged.
 */
package com.nordenia.wlbbusinesscommon.bills.billmodel.reimbursement;

import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_Bill;

import java.io.Serializable;

public class NdxModel_ReimbursementBill extends NdxModel_Bill implements Serializable {
    /**
     * 单据标题
     */
    public String title;
    /**
     * 客户ID
     */
    public String mtypeid;
    /**
     * 客户全称
     */
    public String mfullname;
    /**
     * 收款银行名称
     */
    public String openingbank;
    /**
     * 收款人
     */
    public String openingowner;
    /**
     * 银行卡号
     */
    public String bankcardno;
    /**
     * 分行名称
     */
    public String branchbank;
    /**
     * 原借款单号
     */
    public String loanbillvchcode;
    /**
     * 原借款单的单据日期
     */
    public String loanbilldate;
    /**
     * 原借款单的单据编号
     */
    public String loanbillnumber;
    /**
     * 借款理由
     */
    public String loanreason;
    /**
     * 对应借款单的借款总额
     */
    public String total;

    /**
     * No default is applied to this amount anywhere in the class, so unlike the other totals it
     * can be read back as null.
     */
    public String returntotal;
    /**
     * 单据总额
     */
    public String billtotal;
    /**
     * 未使用的金额
     */
    public String unusedtotal;

    /**
     * Kept as a string whose getter yields the text "false" when unset, not a boolean.
     */
    public String showmtype;

    public String getShowmtype() {
        if (showmtype==null){
            return "false";
        }else{
            return  showmtype;
        }
    }

    public void setShowmtype(String showmtype) {
        this.showmtype = showmtype;
    }

    /**
     * Returns the field directly: a bill whose return total was never set gives null here, while
     * getTotal and getBilltotal give "0".
     */
    public String getReturntotal() {
        return returntotal;
    }

    public void setReturntotal(String returntotal) {
        this.returntotal = returntotal;
    }

    public String getTitle() {
        if (title==null){
            return "";
        }else{
            return title;
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMtypeid() {
        if (mtypeid==null){
            return "";
        }else {
            return mtypeid;
        }
    }

    public void setMtypeid(String mtypeid) {
        this.mtypeid = mtypeid;
    }

    public String getMfullname() {
        if (mfullname==null){
            return "";
        }else {
            return mfullname;
        }
    }

    public void setMfullname(String mfullname) {
        this.mfullname = mfullname;
    }

    /**
     * The bill's own total, distinct from total, which holds the linked loan's total; both default
     * to "0" when null.
     */
    public String getBilltotal() {
        if (billtotal==null){
            return "0";
        }else{
            return billtotal;
        }
    }

    public void setBilltotal(String billtotal) {
        this.billtotal = billtotal;
    }

    public String getOpeningbank() {
        if (openingbank==null){
            return  "";
        }else {
            return openingbank;
        }
    }

    public void setOpeningbank(String openingbank) {
        this.openingbank = openingbank;
    }

    public String getOpeningowner() {
        if (openingowner==null){
            return  "";
        }else{
            return openingowner;
        }
    }

    public void setOpeningowner(String openingowner) {
        this.openingowner = openingowner;
    }

    public String getBankcardno() {

        if (bankcardno==null){
            return "";
        }else {
            return bankcardno;
        }
    }

    public void setBankcardno(String bankcardno) {
        this.bankcardno = bankcardno;
    }

    public String getBranchbank() {
        if (branchbank==null){
            return  "";
        }else {
            return branchbank;
        }
    }

    public void setBranchbank(String branchbank) {
        this.branchbank = branchbank;
    }

    /**
     * The loan bill code falls back to "0" rather than "", unlike the loan bill date and number
     * below.
     */
    public String getLoanbillvchcode() {
        if (loanbillvchcode==null){
            return "0";
        }else {
            return loanbillvchcode;
        }
    }

    public void setLoanbillvchcode(String loanbillvchcode) {
        this.loanbillvchcode = loanbillvchcode;
    }

    public String getLoanbilldate() {
        if (loanbilldate==null){
            return "";
        }else{
            return loanbilldate;
        }
    }

    public void setLoanbilldate(String loanbilldate) {
        this.loanbilldate = loanbilldate;
    }

    public String getLoanbillnumber() {
        if (loanbillnumber==null){
            return "";
        }else{
            return loanbillnumber;
        }

    }

    public void setLoanbillnumber(String loanbillnumber) {
        this.loanbillnumber = loanbillnumber;
    }

    public String getLoanreason() {
        if (loanreason==null){
            return "";
        }else{
            return loanreason;
        }
    }

    public void setLoanreason(String loanreason) {
        this.loanreason = loanreason;
    }

    public String getTotal() {
        if (total==null){
            return "0";
        }else{
            return total;
        }
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * Defaults to "0" like the other amounts, so an unset unused amount formats as zero.
     */
    public String getUnusedtotal() {
        if (unusedtotal==null){
            return "0";
        }else {
            return unusedtotal;
        }

    }

    public void setUnusedtotal(String unusedtotal) {
        this.unusedtotal = unusedtotal;
    }
}
