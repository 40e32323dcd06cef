/*
 * Holds the display data for one bill view: totals, dates, names, captions and custom fields as
 * strings, plus lists of goods lines, account lines, attachments, reimbursement and expense-apply
 * detail rows, and a string map. Every setter stores its argument and returns this, so a caller
 * can fill the model in one chained expression. Caption getters such as the warehouse, requester,
 * reviewer and fee captions substitute a fixed Chinese default when the stored value is null or
 * empty, and write that default back into the field. The getters for atypes and attachmentlist
 * return a fresh empty list when unset, the two vchcode getters return "0" for null, and
 * getPtypeHideHead returns "false" for null; all other getters return the field as stored, null
 * included.
 */
package com.nordenia.wlbbusinesscommon.billview;

import android.text.TextUtils;

import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseAtypeInfo;
import com.nordenia.wlbbusinesscommon.bills.billmodel.reimbursement.DetailModel_ExpenseApplyBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.reimbursement.DetailModel_ReimbursementBill;
import com.nordenia.wlbbusinesscommon.billview.model.BillAnnexModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Apart from mMap, which starts as an empty HashMap, every field starts null and stays so until
 * its setter runs; a read through a defaulting getter also changes state, because it stores the
 * default it returns.
 */
public class BillViewShowModel implements Serializable{
    /**
     * Kept and returned verbatim; nothing in this class reads it or checks its value.
     */
    private String _type;
    //审核人
    private String efullname;
    //部门名称
    private String dfullname;
    //货品实物总金额
    private String realtotal;
    /**
     * Caption for realtotal; its getter has no fallback, so an unset caption reads as null.
     */
    private String realtotallabel;
    //货币费用总额
    private String wtypetotal;
    //总数量
    private String billqty;
    //单据合计
    private String billtotal;
    /**
     * * 币额合计
     */
    private String settletotal;
    /**
     * Caption for settletotal; like realtotallabel it has no default and reads as null until set.
     */
    private String settletotallabel;
    /**
     * 交易日期
     */
    private String billdate;
    /**
     * 交易日期
     */
    private String checkbilldate;
    /**
     * 结算日期
     */
    private String deadlinedate;
    /**
     * 到货日期
     */
    private String arrivedate;
    /**
     * 业务员
     */
    private String cfullname;
    /**
     * 仓库标题
     */
    private String kfullnamelabel;
    /**
     * 领用仓库
     */
    private String billInKFullName;
    /**
     * Caption for billInKFullName; no default is supplied, unlike kfullnamelabel.
     */
    private String billInKFullNamelabel;
    /**
     * 归还仓库
     */
    private String billOutKFullName;
    /**
     * Caption for billOutKFullName; returned as stored, null included.
     */
    private String billOutKFullNamelabel;

    /**
     * 单据编号
     */
    private String billnumber;
    /**
     * 收款账户
     */
    private String bfullname;
    /**
     * 部门名称
     */
    private String dfullnamelable;
    /**
     * 部门名称
     */
    private String reqdfullname;
    /**
     * 业务类型
     */
    private String billtype;

    /**
     * 供应商
     */
    private String ofullname;
    /**
     * 供应商标题
     */
    private String ofullnamelabel;
    /**
     * 车辆
     */
    private String carfullname;
    /**
     * 车辆标题
     */
    private String carfullnamelabel;

    /**
     * 备注
     */
    private String summary;
    /**
     * 自定义字段
     */
    private String userdefined01, userdefined02, userdefined03, userdefined04, userdefined05;

    //自定义名称
    private String userdefinedname01, userdefinedname02, userdefinedname03, userdefinedname04, userdefinedname05;
    /**
     * Kept as text and never parsed here, so any formatting of the amount is up to whoever calls
     * setDebettotal.
     */
    private String debettotal;


    //仓库
    private String kfullname;
    //发货仓库
    private String receiptkfullname;
    /**
     * Caption for receiptkfullname; getReceiptkfullnamelabel fills in a default when this is null
     * or empty.
     */
    private String receiptkfullnamelabel;
    /**
     * Goods lines. setPtypes stores a copy of the caller's list, but getPtypes hands out the
     * stored list itself, so changes made through the getter do reach the model.
     */
    private ArrayList<BillViewPtypeInfoShowModel> ptypes;
    /**
     * Second goods list. Unlike ptypes, its setter keeps the caller's reference, so later edits to
     * that list show through.
     */
    private ArrayList<BillViewPtypeInfoShowModel> ptypesOut;
    /**
     * May remain null; getAtypes hides that by returning an empty list, but that empty list is not
     * stored.
     */
    private ArrayList<BaseAtypeInfo> atypes;

    /**
     * Same null handling as atypes: the field can be null while getAttachmentlist never returns
     * null.
     */
    private ArrayList<BillAnnexModel> attachmentlist;
    //审核人
    private String checkefullname;

    //请购人
    private String reqefullname;
    /**
     * Requester caption; getReqefullnamelabel replaces null or empty with a default and stores it.
     */
    private String reqefullnamelabel;

    public String getRealtotallabel() {
        return realtotallabel;
    }

    public BillViewShowModel setRealtotallabel(String realtotallabel) {
        this.realtotallabel = realtotallabel;
        return this;
    }

    public String getSettletotallabel() {
        return settletotallabel;
    }

    public BillViewShowModel setSettletotallabel(String settletotallabel) {
        this.settletotallabel = settletotallabel;
        return this;
    }

    public String getBillOutKFullNamelabel() {
        return billOutKFullNamelabel;
    }

    public BillViewShowModel setBillOutKFullNamelabel(String billOutKFullNamelabel) {
        this.billOutKFullNamelabel = billOutKFullNamelabel;
        return this;
    }

    public String getCarfullnamelabel() {
        return carfullnamelabel;
    }

    public BillViewShowModel setCarfullnamelabel(String carfullnamelabel) {
        this.carfullnamelabel = carfullnamelabel;
        return this;
    }

    public String getOfullnamelabel() {
        return ofullnamelabel;
    }

    public BillViewShowModel setOfullnamelabel(String ofullnamelabel) {
        this.ofullnamelabel = ofullnamelabel;
        return this;
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so either case gets the default. Example:
     * after setKfullnamelabel(""), this returns the warehouse default and the field now holds it,
     * so the change persists into any later copy or serialization of the object.
     */
    public String getKfullnamelabel() {
        if (TextUtils.isEmpty(kfullnamelabel)) {
            kfullnamelabel = "仓库";
        }
        return kfullnamelabel;
    }

    /**
     * Accepts null or empty without complaint; the default only appears on the next call to
     * getKfullnamelabel.
     */
    public BillViewShowModel setKfullnamelabel(String kfullnamelabel) {
        this.kfullnamelabel = kfullnamelabel;
        return this;
    }

    public String getBillInKFullNamelabel() {
        return billInKFullNamelabel;
    }

    public BillViewShowModel setBillInKFullNamelabel(String billInKFullNamelabel) {
        this.billInKFullNamelabel = billInKFullNamelabel;
        return this;
    }

    public String getUserdefinedname01() {
        return userdefinedname01;
    }

    public BillViewShowModel setUserdefinedname01(String userdefinedname01) {
        this.userdefinedname01 = userdefinedname01;
        return this;
    }

    public String getUserdefinedname02() {
        return userdefinedname02;
    }

    public BillViewShowModel setUserdefinedname02(String userdefinedname02) {
        this.userdefinedname02 = userdefinedname02;
        return this;
    }

    public String getUserdefinedname03() {
        return userdefinedname03;
    }

    public BillViewShowModel setUserdefinedname03(String userdefinedname03) {
        this.userdefinedname03 = userdefinedname03;
        return this;
    }

    public String getUserdefinedname04() {
        return userdefinedname04;
    }

    public BillViewShowModel setUserdefinedname04(String userdefinedname04) {
        this.userdefinedname04 = userdefinedname04;
        return this;
    }

    public String getUserdefinedname05() {
        return userdefinedname05;
    }

    public BillViewShowModel setUserdefinedname05(String userdefinedname05) {
        this.userdefinedname05 = userdefinedname05;
        return this;
    }

    /**
     * Same fallback as the warehouse caption: a null or empty value is replaced by the
     * shipping-warehouse default and written back before returning.
     */
    public String getReceiptkfullnamelabel() {
        if (TextUtils.isEmpty(receiptkfullnamelabel)) {
            receiptkfullnamelabel = "发货仓库";
        }
        return receiptkfullnamelabel;
    }

    public BillViewShowModel setReceiptkfullnamelabel(String receiptkfullnamelabel) {
        this.receiptkfullnamelabel = receiptkfullnamelabel;
        return this;
    }

    public String getCheckefullname() {
        return checkefullname;
    }

    public BillViewShowModel setCheckefullname(String checkefullname) {
        this.checkefullname = checkefullname;
        return this;
    }

    public String getReqefullname() {
        return reqefullname;
    }

    public BillViewShowModel setReqefullname(String reqefullname) {
        this.reqefullname = reqefullname;
        return this;
    }

    /**
     * 分理处
     */
    private String branchbank;

    /**
     * 开户银行
     */
    private String openingbank;
    /**
     * 收款账号所有人
     */
    private String openingowner;
    /**
     * 银行卡号
     */
    private String bankcardno;

    /**
     * 货品隐藏标题
     */
    private String ptypeHideHead;

    /**
     * Date of the linked request bill; stored and returned as given, with no fallback.
     */
    private String questbilldate;
    /**
     * Number of the linked request bill; paired with questbilldate and questbillvchcode.
     */
    private String questbillnumber;

    //关联借款的单据
    private String loanbillnumber;
    private String loanreason;
    private String loanbilldate;
    /**
     * Raw value may be null; getLoanbillvchcode reports that as "0".
     */
    private String loanbillvchcode;

    /**
     * Raw value may be null; getQuestbillvchcode reports that as "0".
     */
    private String questbillvchcode;

    //报销
    private ArrayList<DetailModel_ReimbursementBill> reimburselist;

    /**
     * Returns returntotal as stored; the field is declared below this method, which Java allows.
     */
    public String getReturntotal() {
        return returntotal;
    }

    public BillViewShowModel setReturntotal(String returntotal) {
        this.returntotal = returntotal;
        return this;
    }

    private String returntotal;

    /**
     * Falls back to the linked-request caption when questLabel is null or empty, and stores that
     * caption.
     */
    public String getQuestLabel() {
        if (TextUtils.isEmpty(questLabel)) {
            questLabel = "关联申请";
        }
        return questLabel;
    }

    public BillViewShowModel setQuestLabel(String questLabel) {
        this.questLabel = questLabel;
        return this;
    }

    /**
     * Same pattern for the linked-loan caption: null or empty is replaced and written back.
     */
    public String getLoanLabel() {
        if (TextUtils.isEmpty(loanLabel)) {
            loanLabel = "关联借款";
        }
        return loanLabel;
    }

    public BillViewShowModel setLoanLabel(String loanLabel) {
        this.loanLabel = loanLabel;
        return this;
    }

    /**
     * Caption for the linked request; getQuestLabel supplies a default when it is unset.
     */
    private String  questLabel;

    /**
     * Caption for the linked loan; getLoanLabel supplies a default when it is unset.
     */
    private String loanLabel;

    /**
     * Fee caption with the same null-or-empty fallback; after the first read the field is never
     * empty.
     */
    public String getFeeLabel() {
        if (TextUtils.isEmpty(feeLabel)) {
            feeLabel = "费用项目";
        }
        return feeLabel;
    }

    public BillViewShowModel setFeeLabel(String feeLabel) {
        this.feeLabel = feeLabel;
        return this;
    }

    /**
     * Read through getFeeLabel, which fills in the default, so the field can change as a side
     * effect of a get.
     */
    private String feeLabel;

    /**
     * Receiving-account caption; an unset or empty value becomes the default and is kept.
     */
    public String getReceiptaccountLabel() {
        if(TextUtils.isEmpty(receiptaccountLabel)){
            receiptaccountLabel="收款信息";
        }
        return receiptaccountLabel;
    }

    public BillViewShowModel setReceiptaccountLabel(String receiptaccountLabel) {
        this.receiptaccountLabel = receiptaccountLabel;
        return this;
    }

    /**
     * Caption for the receiving bank account block that groups openingbank, openingowner,
     * bankcardno and branchbank.
     */
    private String receiptaccountLabel;

    public String getOpeningbank() {
        return openingbank;
    }

    public BillViewShowModel setOpeningbank(String openingbank) {
        this.openingbank = openingbank;
        return this;
    }

    public String getOpeningowner() {
        return openingowner;
    }

    public BillViewShowModel setOpeningowner(String openingowner) {
        this.openingowner = openingowner;
        return this;
    }

    public String getBankcardno() {
        return bankcardno;
    }

    public BillViewShowModel setBankcardno(String bankcardno) {
        this.bankcardno = bankcardno;
        return this;
    }

    public String getBranchbank() {
        return branchbank;
    }

    public BillViewShowModel setBranchbank(String branchbank) {
        this.branchbank = branchbank;
        return this;
    }

    public String getQuestbillnumber() {
        return questbillnumber;
    }

    public BillViewShowModel setQuestbillnumber(String questbillnumber) {
        this.questbillnumber = questbillnumber;
        return this;
    }

    /**
     * Only null maps to the string "false"; unlike the caption getters this does not use isEmpty,
     * so an empty string is returned unchanged. Example: setPtypeHideHead("") then get gives "",
     * not "false". The value is text, so callers must compare strings rather than read a boolean.
     */
    public String getPtypeHideHead() {
        if (ptypeHideHead == null) {
            return "false";
        }
        return ptypeHideHead;
    }

    /**
     * Stores whatever text is given; getPtypeHideHead only substitutes for null.
     */
    public BillViewShowModel setPtypeHideHead(String ptypeHideHead) {
        this.ptypeHideHead = ptypeHideHead;
        return this;
    }

    public String getQuestbilldate() {
        return questbilldate;
    }

    public BillViewShowModel setQuestbilldate(String questbilldate) {
        this.questbilldate = questbilldate;
        return this;
    }

    public String getLoanbillnumber() {
        return loanbillnumber;
    }

    public BillViewShowModel setLoanbillnumber(String loanbillnumber) {
        this.loanbillnumber = loanbillnumber;
        return this;
    }

    public String getLoanreason() {
        return loanreason;
    }

    public BillViewShowModel setLoanreason(String loanreason) {
        this.loanreason = loanreason;
        return this;
    }

    public String getLoanbilldate() {
        return loanbilldate;
    }

    public BillViewShowModel setLoanbilldate(String loanbilldate) {
        this.loanbilldate = loanbilldate;
        return this;
    }

    /**
     * Keeps the caller's list reference; no copy is made, unlike setPtypes.
     */
    public BillViewShowModel setReimburselist(ArrayList<DetailModel_ReimbursementBill> reimburselist) {
        this.reimburselist = reimburselist;
        return this;
    }

    /**
     * Expense-apply detail rows; its getter returns null when unset, with no empty-list fallback.
     */
    private ArrayList<DetailModel_ExpenseApplyBill> audiolist;
    //审核人标题
    private String audioLabel;

    /**
     * May return null, so callers must check before iterating.
     */
    public ArrayList<DetailModel_ExpenseApplyBill> getAudiolist() {
        return audiolist;
    }

    public BillViewShowModel setAudiolist(ArrayList<DetailModel_ExpenseApplyBill> audiolist) {
        this.audiolist = audiolist;
        return this;
    }

    /**
     * Returns questreason as stored; no fallback is applied.
     */
    public String getQuestreason() {
        return questreason;
    }

    public BillViewShowModel setQuestreason(String questreason) {
        this.questreason = questreason;
        return this;
    }

    //请假
    private String questreason;

    /**
     * Identifier paired with mfullname; both are plain stored strings.
     */
    private String mtypeid;

    public String getMfullname() {
        return mfullname;
    }

    public BillViewShowModel setMfullname(String mfullname) {
        this.mfullname = mfullname;
        return this;
    }

    public String getMtypeid() {
        return mtypeid;
    }

    public BillViewShowModel setMtypeid(String mtypeid) {
        this.mtypeid = mtypeid;
        return this;
    }

    private String mfullname;

    /**
     * Initialised eagerly, so getmMap returns a usable map until setmMap is called with null.
     */
    private Map<String, String> mMap = new HashMap<>();


    private String total;

    public String getTotal() {
        return total;
    }

    public BillViewShowModel setTotal(String total) {
        this.total = total;
        return this;
    }

    /**
     * Returns the stored map itself under the raw Map type, so values come back as Object and must
     * be cast by callers; writes through it change this model.
     */
    public Map getmMap() {
        return mMap;
    }

    /**
     * Replaces the map with the given reference as is; passing null makes getmMap return null
     * afterwards.
     */
    public BillViewShowModel setmMap(Map mMap) {
        this.mMap = mMap;
        return this;
    }

    /**
     * Requester caption: null or empty becomes the default and is saved to the field.
     */
    public String getReqefullnamelabel() {
        if (TextUtils.isEmpty(reqefullnamelabel)) {
            reqefullnamelabel = "请购人";
        }
        return reqefullnamelabel;
    }

    /**
     * Reviewer caption, same fallback and write-back as the other caption getters.
     */
    public String getAudioLabel() {
        if (TextUtils.isEmpty(audioLabel)) {
            audioLabel = "审核人";
        }
        return audioLabel;
    }

    public BillViewShowModel setAudioLabel(String audioLabel) {
        this.audioLabel = audioLabel;
        return this;
    }

    /**
     * Takes any value; a null or empty one is replaced by the default on the next
     * getReqefullnamelabel call.
     */
    public BillViewShowModel setReqefullnamelabel(String reqefullnamelabel) {
        this.reqefullnamelabel = reqefullnamelabel;
        return this;
    }

    public String getBillInKFullName() {
        return billInKFullName;
    }

    public BillViewShowModel setBillInKFullName(String billInKFullName) {
        this.billInKFullName = billInKFullName;
        return this;
    }

    public String getBillOutKFullName() {
        return billOutKFullName;
    }

    public BillViewShowModel setBillOutKFullName(String billOutKFullName) {
        this.billOutKFullName = billOutKFullName;
        return this;
    }

    public String getSettletotal() {
        return settletotal;
    }

    public BillViewShowModel setSettletotal(String settletotal) {
        this.settletotal = settletotal;
        return this;
    }

    public String getCheckbilldate() {
        return checkbilldate;
    }

    public BillViewShowModel setCheckbilldate(String checkbilldate) {
        this.checkbilldate = checkbilldate;
        return this;
    }

    public String getDeadlinedate() {
        return deadlinedate;
    }

    public BillViewShowModel setDeadlinedate(String deadlinedate) {
        this.deadlinedate = deadlinedate;
        return this;
    }

    public String getBfullname() {
        return bfullname;
    }

    public BillViewShowModel setBfullname(String bfullname) {
        this.bfullname = bfullname;
        return this;
    }


    public String getUserdefined01() {
        return userdefined01;
    }

    public BillViewShowModel setUserdefined01(String userdefined01) {
        this.userdefined01 = userdefined01;
        return this;
    }

    public String getUserdefined02() {
        return userdefined02;
    }

    public BillViewShowModel setUserdefined02(String userdefined02) {
        this.userdefined02 = userdefined02;
        return this;
    }

    public String getUserdefined03() {
        return userdefined03;
    }

    public BillViewShowModel setUserdefined03(String userdefined03) {
        this.userdefined03 = userdefined03;
        return this;
    }

    public String getUserdefined04() {
        return userdefined04;
    }

    public BillViewShowModel setUserdefined04(String userdefined04) {
        this.userdefined04 = userdefined04;
        return this;
    }

    public String getUserdefined05() {
        return userdefined05;
    }

    public BillViewShowModel setUserdefined05(String userdefined05) {
        this.userdefined05 = userdefined05;
        return this;
    }

    public ArrayList<BillViewPtypeInfoShowModel> getPtypesOut() {
        return ptypesOut;
    }

    public BillViewShowModel setPtypesOut(ArrayList<BillViewPtypeInfoShowModel> ptypesOut) {
        this.ptypesOut = ptypesOut;
        return this;
    }


    public String getReceiptkfullname() {
        return receiptkfullname;
    }

    public BillViewShowModel setReceiptkfullname(String receiptkfullname) {
        this.receiptkfullname = receiptkfullname;
        return this;
    }


    public ArrayList<BillViewPtypeInfoShowModel> getPtypes() {
        return ptypes;
    }

    /**
     * Copies into a new ArrayList, and null stays null. Example: pass a list of three lines, then
     * the caller clears its own list; getPtypes still returns three lines.
     */
    public BillViewShowModel setPtypes(List<BillViewPtypeInfoShowModel> ptypes) {
        this.ptypes = ptypes == null ? null : new ArrayList<>(ptypes);
        return this;
    }

    public String getBillnumber() {
        return billnumber;
    }

    public BillViewShowModel setBillnumber(String billnumber) {
        this.billnumber = billnumber;
        return this;
    }


    public String getBilldate() {
        return billdate;
    }

    public BillViewShowModel setBilldate(String billdate) {
        this.billdate = billdate;
        return this;
    }

    public String getDebettotal() {
        return debettotal;
    }

    public BillViewShowModel setDebettotal(String debettotal) {
        this.debettotal = debettotal;
        return this;
    }

    public String getCfullname() {
        return cfullname;
    }

    public BillViewShowModel setCfullname(String cfullname) {
        this.cfullname = cfullname;
        return this;
    }

    public String getKfullname() {
        return kfullname;
    }

    public BillViewShowModel setKfullname(String kfullname) {
        this.kfullname = kfullname;
        return this;
    }


    public String get_type() {
        return _type;
    }

    public BillViewShowModel set_type(String _type) {
        this._type = _type;
        return this;
    }


    public String getBilltotal() {
        return billtotal;
    }

    public BillViewShowModel setBilltotal(String billtotal) {
        this.billtotal = billtotal;
        return this;
    }

    public String getBillqty() {
        return billqty;
    }

    public BillViewShowModel setBillqty(String billqty) {
        this.billqty = billqty;
        return this;
    }

    public String getWtypetotal() {
        return wtypetotal;
    }

    public BillViewShowModel setWtypetotal(String wtypetotal) {
        this.wtypetotal = wtypetotal;
        return this;
    }

    public String getRealtotal() {
        return realtotal;
    }

    public BillViewShowModel setRealtotal(String realtotal) {
        this.realtotal = realtotal;
        return this;
    }


    public String getDfullname() {
        return dfullname;
    }

    public BillViewShowModel setDfullname(String dfullname) {
        this.dfullname = dfullname;
        return this;
    }

    public String getEfullname() {
        return efullname;
    }

    public BillViewShowModel setEfullname(String efullname) {
        this.efullname = efullname;
        return this;
    }


    public String getSummary() {
        return summary;
    }

    public BillViewShowModel setSummary(String summary) {
        this.summary = summary;
        return this;
    }

    /**
     * When atypes is null a new empty list is returned on each call without being stored, so
     * adding to it leaves the model unchanged; setAtypes is the only way to put lines in.
     */
    public ArrayList<BaseAtypeInfo> getAtypes() {
        return atypes == null ? new ArrayList<>() : atypes;
    }

    public BillViewShowModel setAtypes(ArrayList<BaseAtypeInfo> atypes) {
        this.atypes = atypes;
        return this;
    }

    /**
     * Same as getAtypes: an unset list yields a throwaway empty list, never null.
     */
    public ArrayList<BillAnnexModel> getAttachmentlist() {
        return attachmentlist == null ? new ArrayList<>() : attachmentlist;
    }

    /**
     * Keeps the caller's reference, so the list may be null again after this call; the getter
     * covers that case.
     */
    public BillViewShowModel setAttachmentlist(ArrayList<BillAnnexModel> attachmentlist) {
        this.attachmentlist = attachmentlist;
        return this;
    }

    public String getDfullnamelable() {
        return dfullnamelable;
    }

    public BillViewShowModel setDfullnamelable(String dfullnamelable) {
        this.dfullnamelable = dfullnamelable;
        return this;
    }

    public String getArrivedate() {
        return arrivedate;
    }

    public BillViewShowModel setArrivedate(String arrivedate) {
        this.arrivedate = arrivedate;
        return this;
    }

    public String getReqdfullname() {
        return reqdfullname;
    }

    public BillViewShowModel setReqdfullname(String reqdfullname) {
        this.reqdfullname = reqdfullname;
        return this;
    }

    public String getBilltype() {
        return billtype;
    }

    public BillViewShowModel setBilltype(String billtype) {
        this.billtype = billtype;
        return this;
    }

    public String getOfullname() {
        return ofullname;
    }

    public BillViewShowModel setOfullname(String ofullname) {
        this.ofullname = ofullname;
        return this;
    }

    public String getCarfullname() {
        return carfullname;
    }

    public BillViewShowModel setCarfullname(String carfullname) {
        this.carfullname = carfullname;
        return this;
    }

    /**
     * Only null becomes "0"; an empty string is returned as "", so callers treating the value as a
     * number must handle that separately.
     */
    public String getLoanbillvchcode() {
        return loanbillvchcode == null?"0":loanbillvchcode;
    }

    public BillViewShowModel setLoanbillvchcode(String loanbillvchcode) {
        this.loanbillvchcode = loanbillvchcode;
        return this;
    }

    /**
     * Same null-to-"0" rule as getLoanbillvchcode; any other value, empty included, is returned
     * unchanged.
     */
    public String getQuestbillvchcode() {
        return questbillvchcode == null?"0":questbillvchcode;
    }

    public BillViewShowModel setQuestbillvchcode(String questbillvchcode) {
        this.questbillvchcode = questbillvchcode;
        return this;
    }

    /**
     * Returns the stored list or null; there is no empty-list fallback here.
     */
    public ArrayList<DetailModel_ReimbursementBill> getReimburselist() {
        return reimburselist;
    }

    public String getUnusedtotal() {
        return unusedtotal;
    }

    public BillViewShowModel setUnusedtotal(String unusedtotal) {
        this.unusedtotal = unusedtotal;
        return this;
    }

    /**
     * Plain stored total read by getUnusedtotal; declared after its accessors, which has no effect
     * on behaviour.
     */
    private String unusedtotal;
}
