/*
 * Read-only screen for a work process handover bill. startActivity passes the data and voucher
 * code as extras. afterHttpData parses only the bill title into the header model. The header lists
 * product and process fields, and the detail and footer areas stay empty. Print and the
 * bill-config helper both identify the bill by the same "workprocesshandoverbill" key.
 */
package com.nordenia.business.bills.billview.billviewstock;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.baidu.mobstat.StatService;
import com.nordenia.wlbbusinesscommon.bills.BillUtils;
import com.nordenia.wlbbusinesscommon.bills.BillViewParentActivity;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BaseListBillConfigModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_WorkProcessHandoverBill;
import com.telvolia.core.ComFunc;
import com.telvolia.core.R;
import com.telvolia.core.utils.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 工序交接查看
 */

public class BillViewWorkProcessHandoverActivity extends BillViewParentActivity {
    private NdxModel_WorkProcessHandoverBill workProcessHandoverBill;

    /**
     * Helper for callers that puts the "data" and "vchcode" extras on the intent and starts this
     * screen from the given activity.
     */
    public static void startActivity(Activity activity, String data,
                                     String vchcode) {
        Intent intent = new Intent(activity, BillViewWorkProcessHandoverActivity.class);
        intent.putExtra("data", data);
        intent.putExtra("vchcode", vchcode);
        activity.startActivity(intent);
    }

    protected void onCreate(Bundle savedInstanceState) {
        // Unlike the storage allot screen, the title is set after webMethod, and both are still
        // assigned before super.onCreate.
        webMethod = "viewworkprocesshandoverbill";
        setTitle(getString(R.string.title_work_process_handover_bill));
        setVchtype("workprocesshandoverbill");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterHttpData(JSONObject bill) {
        try {
            // Only "billtitle" is read, because this bill has no detail rows or serial numbers to
            // parse.
            workProcessHandoverBill = ComFunc.parseJsonWithGson(bill.getString("billtitle"), NdxModel_WorkProcessHandoverBill.class);
            workProcessHandoverBill.vchcode = vchcode;
            billNdxModel = workProcessHandoverBill;
            // setCanmodify comes after billNdxModel is assigned, so it runs with the parsed header
            // in place.
            setCanmodify("workprocesshandoverbill");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void createHeaderView() {
        // The parent header is built first, and the product and process rows below are added after
        // it.
        super.createHeaderView();

        String pFullName = workProcessHandoverBill.pfullname;
        // The product code, standard and type are combined into one extra line. For example,
        // pfullname "Bolt" with assist text "M6" becomes "Bolt\nM6", and an empty assist text
        // leaves the name unchanged.
        String assistStr = BillUtils.calcPtypeAssistInfo(this,
                workProcessHandoverBill.pusercode,
                workProcessHandoverBill.pstandard,
                workProcessHandoverBill.ptype);

        if (!StringUtils.isNullOrEmpty(assistStr)) {
            pFullName += "\n" + assistStr;
        }

        createCommonHeaderView(pFullName);

        // The rows appear in this call order: plan and dispatch numbers, then processes, then
        // quantities, then the people involved and the summary.
        createHeaderBillInfo(getString(R.string.taskNumber), workProcessHandoverBill.tasknumber);
        createHeaderBillInfo(getString(R.string.workPlannNumber), workProcessHandoverBill.workplannumber);
        createHeaderBillInfo(getString(R.string.workPlanBack), workProcessHandoverBill.workplanback);
        createHeaderBillInfo(getString(R.string.dispatcherWorkNumber), workProcessHandoverBill.dispatcherworknumber);
        createHeaderBillInfo(getString(R.string.turnoutGxFullname), workProcessHandoverBill.turnoutgxfullname);
        createHeaderBillInfo(getString(R.string.workingProcess), workProcessHandoverBill.workingprocess);
        createHeaderBillInfo(getString(R.string.gxFullname), workProcessHandoverBill.gxfullname);
        createHeaderBillInfo(getString(R.string.workingQty), workProcessHandoverBill.workingqty);
        createHeaderBillInfo(getString(R.string.receiptAllQty), workProcessHandoverBill.receiptallqty);
        createHeaderBillInfo(getString(R.string.scrapAllQty), workProcessHandoverBill.scrapallqty);
        createHeaderBillInfo(getString(R.string.turnoutAllQty), workProcessHandoverBill.turnoutallqty);
        createHeaderBillInfo(getString(R.string.turnoverQty), workProcessHandoverBill.turnoverqty);
        createHeaderBillInfo(getString(R.string.turnoutOtherQty), workProcessHandoverBill.turnoutotherqty);
        createHeaderBillInfo(getString(R.string.scrapQty), workProcessHandoverBill.scrapqty);
        createHeaderBillInfo(getString(R.string.turnEFullname), workProcessHandoverBill.turnefullname);
        createHeaderBillInfo(getString(R.string.receiptEFullname), workProcessHandoverBill.receiptefullname);
        createHeaderBillInfo(getString(R.string.billSummary), workProcessHandoverBill.summary);

        createUserDefineInfo();
    }

    @Override
    protected void createDetailView() {
        // The parent detail setup still runs, and the detail container is hidden afterwards.
        super.createDetailView();
        //工序交接单没有明细
        llDetail.setVisibility(View.GONE);
    }

    /**
     * The empty body means the parent's move to a bill detail does nothing on this screen.
     */
    @Override
    protected void gotoBillDetail() {
    }

    @Override
    protected void createFooterView() {
        //工序交接单没有尾部
    }

    @Override
    protected void print() {
        toPrint("workprocesshandoverbill", workProcessHandoverBill);
    }

    /**
     * Each call replaces baseListBillConfig with a new config that has only billName set.
     */
    protected BaseListBillConfigModel getBaseListBillConfigModel() {
        baseListBillConfig = new BaseListBillConfigModel();
        baseListBillConfig.billName = "workprocesshandoverbill";
        return baseListBillConfig;
    }

    @Override
    public void onResume() {
        super.onResume();
        // This label must match the one passed to onPageEnd so the analytics service pairs the two
        // calls.
        StatService.onPageStart(this, "BillViewWorkProcessHandoverActivity 工序交接查看");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "BillViewWorkProcessHandoverActivity 工序交接查看");
    }
}
