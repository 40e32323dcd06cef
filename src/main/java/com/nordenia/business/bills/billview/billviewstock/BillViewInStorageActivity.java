/*
 * Shows a read-only warehouse in-storage bill. onCreate names the server method and the bill type.
 * afterHttpData turns the returned JSON into the header model, the detail rows and the
 * serial-number rows, all held in inherited fields. The create*View overrides then build the
 * header, the detail list and the footer from those fields. Tapping a detail row opens
 * InStorageBillDetailEdit with a fresh list config, and page start and end are reported to
 * StatService on resume and pause.
 */
package com.nordenia.business.bills.billview.billviewstock;

import android.os.Bundle;

import com.baidu.mobstat.StatService;
import com.nordenia.business.bills.billactivity.storage.InStorageBillDetailEdit;
import com.nordenia.wlbbusinesscommon.bills.BillViewParentActivity;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BaseListBillConfigModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BillSNModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_InStorageBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_InStorageBill;
import com.nordenia.wlbbusinesscommon.bills.billviewstock.BillItemAdapter;
import com.telvolia.core.ComFunc;
import com.telvolia.core.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 说明：仓库入库单
 */

public class BillViewInStorageActivity extends BillViewParentActivity {
    private NdxModel_InStorageBill inStorageBill;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Title, server method and bill type are all set before super.onCreate, so they are
        // already assigned when the parent's onCreate runs.
        setTitle(getString(R.string.title_in_storage_bill));
        webMethod = "viewinstoragebill";
        setVchtype("instoragebill");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterHttpData(JSONObject jsonObject) {
        try {
            String bill = jsonObject.getString("billtitle");
            // The header model is also published as billNdxModel, which createHeaderView reads for
            // the handler name and summary. Its vchcode comes from the activity, not from the
            // JSON.
            inStorageBill = ComFunc.parseJsonWithGson(bill, NdxModel_InStorageBill.class);
            inStorageBill.vchcode = vchcode;
            billNdxModel = inStorageBill;
            JSONArray ptypeDetails = jsonObject.getJSONArray("billdetail");
            billDetails = ComFunc.parseJsonArrayWithGson(ptypeDetails, DetailModel_InStorageBill.class);
            JSONArray billsnArray = jsonObject.getJSONArray("billsn");
            billsSns = ComFunc.parseJsonArrayWithGson(billsnArray, BillSNModel.class);
            initDetailSn();
            setCanmodify("instoragebill");
        } catch (JSONException e) {
            // A missing key stops parsing at that step and is only logged. Fields assigned before
            // it keep their new values, and later ones keep whatever they held before.
            e.printStackTrace();
        }
    }

    @Override
    protected void createHeaderView() {
        createCommonHeaderView(inStorageBill.kfullname);
        //业务类型
        createHeaderBillInfo(getString(R.string.billBCFullName), inStorageBill
                .bcfullname);
        createHeaderBillInfoHasConfig("dtypeid", getString(R.string.billDFullName), inStorageBill
                .dfullname);
        createHeaderBillInfoHasConfig("etypeid", getString(R.string.billEFullName),
                billNdxModel.efullname);
        createHeaderBillInfo(getString(R.string.billSummary),
                billNdxModel.summary);
        createUserDefineInfo();
    }

    @Override
    protected void createDetailView() {
        super.createDetailView();
        BillItemAdapter billItemAdapter = new BillItemAdapter(this, billDetails, billConfigModel);
        // Prices are hidden for in-storage rows, but hasPriceLimit is still handed to the adapter.
        billItemAdapter.setShowPrice(false);
        billItemAdapter.setHasPriceLimit(hasPriceLimit);
        createListViewDetail(billItemAdapter);
    }

    @Override
    protected void createFooterView() {
        createFooterBillInfo(getString(R.string.billQty), inStorageBill.billqty, "");
    }

    @Override
    protected void print() {
        toPrint("instoragebill", inStorageBill);
    }

    @Override
    protected void OnItemClick(int position) {
        super.OnItemClick(position);
        // A new config is built on each tap, after the parent's OnItemClick, so settings from an
        // earlier tap do not carry over into the edit screen.
        baseListBillConfig = new BaseListBillConfigModel();
        baseListBillConfig.billName = "instoragebill";
        baseListBillConfig.setShowKtype(true);
        baseListBillConfig.setHideProductManage(true);
        toBillDetailItem(InStorageBillDetailEdit.class, (DetailModel_InStorageBill) billDetails.get(position));
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onPageStart(this, "BillViewInStorageActivityp 调阅仓库入库单");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "BillViewInStorageActivityp 调阅仓库入库单");
    }
}
