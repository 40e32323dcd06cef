/*
 * Shows an expense application bill in read-only form. afterHttpData parses the reply's
 * "billtitle" header and "auditorlist" entries and then turns off printing and sharing.
 * getShowModel builds a BillViewShowModel from labelled header rows plus the auditor list. The
 * header is held in both applyBillNdxModel and billNdxModel, and gotoBillDetail and getShowModel
 * read it, so both need afterHttpData to have run.
 */
package com.nordenia.business.bills.billview.billviewmoney;

import android.os.Bundle;

import com.baidu.mobstat.StatService;
import com.nordenia.business.bills.BillFactory;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.bills.billmodel.reimbursement.DetailModel_ExpenseApplyBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.reimbursement.NdxModel_ExpenseApplyBill;
import com.nordenia.wlbbusinesscommon.billview.BillViewParentActivity_2;
import com.nordenia.wlbbusinesscommon.billview.BillViewShowModel;
import com.telvolia.core.ComFunc;
import com.telvolia.core.R;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *   调阅申请单
 */
public class BillViewRequestActivity extends BillViewParentActivity_2<NdxModel_ExpenseApplyBill> {

    //单据头model
    private NdxModel_ExpenseApplyBill applyBillNdxModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The web method and bill type are set before super.onCreate so they are already in place
        // while the parent's onCreate runs.
        webMethod = "viewquestbill";
        setTitle(getString(R.string.title_expenseapply));
        setVchtype("questbill");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterHttpData(JSONObject resultObj) {
        try {
            applyBillNdxModel = ComFunc.parseJsonWithGson(resultObj.getString("billtitle"), NdxModel_ExpenseApplyBill.class);
            // Replaces the header's vchcode with the activity's own, so the edit screen gets this
            // bill's code.
            applyBillNdxModel.vchcode = vchcode;
            billNdxModel = applyBillNdxModel;
            // Auditor entries are parsed as DetailModel_ExpenseApplyBill rows. The same list feeds
            // both the view model and the edit screen.
            billsAuditor = ComFunc.parseJsonArrayWithGson(resultObj.getJSONArray("auditorlist"), DetailModel_ExpenseApplyBill.class);
            setmCanPrint(false);
            setmCanShare(false);
            setCanmodify("questbill");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void OnItemClick(int position) {
        super.OnItemClick(position);
    }

    @Override
    protected void gotoBillDetail() {
        // The edit screen receives the typed header and the auditor list, with no attachments.
        BillFactory.expenseApplyBillEdit(this, applyBillNdxModel, billsAuditor);
    }

    //接入百度统计
    @Override
    public void onResume() {
        super.onResume();
        StatService.onPageStart(this, "BillViewRequestActivity 调阅申请单");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "BillViewRequestActivity 调阅申请单");
    }


    @Override
    protected BillViewShowModel getShowModel(int announcement) {
        // Insertion order is kept, so the remark row stays last after the optional department row.
        Map map = new LinkedHashMap();
        map.put("单据日期",billNdxModel.getBilldate());
        map.put("单据编号",billNdxModel.getBillnumber());
        map.put("申请事由",billNdxModel.getQuestreason());

        map.put("申请人",billNdxModel.getEfullname());
        // The department row is added only when the app setting "dtypeid" reads as true through
        // AppSetting.stringToBool.
        if (AppSetting.stringToBool(AppSetting.getAppSetting().get("dtypeid"))) {
            map.put("关联部门", billNdxModel.getDfullname());
        }
        map.put("备注",billNdxModel.getSummary());


        // The announcement argument is not used. The view model carries only the labelled map, the
        // auditor list, the type, the bill type and a "true" setting for hiding the goods header.
        BillViewShowModel billViewShowModel = new BillViewShowModel().setmMap(map).setAudiolist(billsAuditor).set_type(billNdxModel.get_type()).setBilltype("questbill")
                .setPtypeHideHead("true");
        return billViewShowModel;
    }

    // 申请单不支持打印
    @Override
    protected void print() {
    }
}
