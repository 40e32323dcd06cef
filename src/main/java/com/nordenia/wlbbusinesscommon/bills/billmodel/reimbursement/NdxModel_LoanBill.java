/*
 * Extends the shared bill header model with the fields of a loan bill: title, a counterpart id and
 * full name, repayment date, total, payee bank details, and a reference to an earlier request bill
 * with its code, date, number and reason. All fields are public strings and the class is
 * serializable. Most getters replace null with a default, "0" for the total and the request bill
 * code and "" otherwise, so views can show values without null checks. The setters store values as
 * given.
 */
package com.nordenia.wlbbusinesscommon.bills.billmodel.reimbursement;

import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_Bill;

import java.io.Serializable;

public class NdxModel_LoanBill extends NdxModel_Bill implements Serializable {
    public String title;
    public String mtypeid;
    public String mfullname;
    public String repaymentdate;
    public String total;
    public String openingbank;
    public String openingowner;
    public String bankcardno;
    public String branchbank;
    public String questbillvchcode;
    public String questbilldate;
    public String questbillnumber;
    public String questreason;
    public String showmtype;

    /**
     * Unlike every other getter in this class, this returns the stored value as is, so an unset
     * showmtype reads as null, not as a default.
     */
    public String getShowmtype() {
        return showmtype;
    }

    public void setShowmtype(String showmtype) {
        this.showmtype = showmtype;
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
        }else{
            return mtypeid;
        }
    }

    public void setMtypeid(String mtypeid) {
        this.mtypeid = mtypeid;
    }

    public String getMfullname() {
        if (mfullname==null){
            return "";
        }else{
            return mfullname;
        }
    }

    public void setMfullname(String mfullname) {
        this.mfullname = mfullname;
    }

    public String getRepaymentdate() {
        if (repaymentdate==null){
            return "";
        }else{
            return repaymentdate;
        }
    }

    public void setRepaymentdate(String repaymentdate) {
        this.repaymentdate = repaymentdate;
    }

    /**
     * A missing total reads as "0" so amount formatting and parsing get a number; a bill whose
     * total was never set returns "0".
     */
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

    public String getOpeningbank() {
        if (openingbank==null){
            return  "";
        }else{
            return openingbank;
        }

    }

    public void setOpeningbank(String openingbank) {
        this.openingbank = openingbank;
    }

    public String getOpeningowner() {
        if (openingowner==null){
            return "";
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
        }else{
            return bankcardno;
        }
    }

    public void setBankcardno(String bankcardno) {
        this.bankcardno = bankcardno;
    }

    public String getBranchbank() {
        if (branchbank==null){
            return  "";
        }else{
            return branchbank;
        }


    }

    public void setBranchbank(String branchbank) {
        this.branchbank = branchbank;
    }

    /**
     * The request bill code defaults to "0" rather than empty, matching the total; callers testing
     * this value see "0", not "", when the field was never set.
     */
    public String getQuestbillvchcode() {
        if (questbillvchcode==null){
            return "0";
        }else{
            return questbillvchcode;
        }

    }

    public void setQuestbillvchcode(String questbillvchcode) {
        this.questbillvchcode = questbillvchcode;
    }

    /**
     * Unlike the code above, the request bill date falls back to "", so of the three request bill
     * getters only getQuestbillvchcode yields "0".
     */
    public String getQuestbilldate() {
        if (questbilldate==null){
            return "";
        }else{
            return questbilldate;
        }
    }

    public void setQuestbilldate(String questbilldate) {
        this.questbilldate = questbilldate;
    }

    public String getQuestbillnumber() {
        if (questbillnumber==null){
            return "";
        }else{
            return questbillnumber;
        }

    }

    public void setQuestbillnumber(String questbillnumber) {
        this.questbillnumber = questbillnumber;
    }

    public String getQuestreason() {
        if (questreason==null){
            return "";
        }else{
            return questreason;
        }
    }

    public void setQuestreason(String questreason) {
        this.questreason = questreason;
    }
}
