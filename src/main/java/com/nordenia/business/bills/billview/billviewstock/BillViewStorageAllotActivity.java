/*
 * Read-only screen for a storage allot bill. onCreate names the request and bill type before the
 * parent setup runs. afterHttpData turns the response into a header model, detail rows and serial
 * numbers, and stores them in parent fields. The header, detail and footer builders then read
 * those fields, so they rely on afterHttpData having stored the header model first. A tap on a
 * detail row opens that row in the storage allot detail editor.
 */
package com.nordenia.business.bills.billview.billviewstock;

import android.os.Bundle;

import com.baidu.mobstat.StatService;
import com.nordenia.business.bills.billactivity.storage.StorageAllotBillDetailEdit;
import com.nordenia.wlbbusinesscommon.bills.BillViewParentActivity;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BaseListBillConfigModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BillSNModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_StorageAllotBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_StorageAllotBill;
import com.nordenia.wlbbusinesscommon.bills.billviewstock.BillItemAdapter;
import com.telvolia.core.ComFunc;
import com.telvolia.core.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 仓库调拨单查看
 */

public class BillViewStorageAllotActivity extends BillViewParentActivity{
    private NdxModel_StorageAllotBill storageAllotBill;
    /**
     * The web method name and bill type are assigned before super.onCreate so they are already set
     * when the parent's creation code runs.
     */
    protected void onCreate(Bundle savedInstanceState) {
        setTitle(getString(R.string.title_storage_allot_bill));
        webMethod = "viewstorageallotbill";
        setVchtype("storageallotbill");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterHttpData(JSONObject bill) {
        try {
            // The "billtitle" value is a JSON string that is parsed into the header model, while
            // "billdetail" and "billsn" are read as arrays.
            storageAllotBill = ComFunc.parseJsonWithGson(
                    bill.getString("billtitle"),NdxModel_StorageAllotBill.class);
            storageAllotBill.vchcode = vchcode;
            // storageAllotBill and billNdxModel hold the same object, so the header code can read
            // a field through either reference.
            billNdxModel = storageAllotBill;
            billDetails = ComFunc.parseJsonArrayWithGson(bill
                    .getJSONArray("billdetail"),DetailModel_StorageAllotBill.class);
            billsSns = ComFunc.parseJsonArrayWithGson(
                    bill.getJSONArray("billsn"), BillSNModel.class);
            // Runs only after both billDetails and billsSns are assigned, since it ties serial
            // numbers to detail rows.
            initDetailSn();
            //根据规则确定单据是否可以修改
            setCanmodify("storageallotbill");
        } catch (JSONException e) {
            // If a key is missing, the fields assigned before it keep their new values and the
            // remaining ones are left unchanged.
            e.printStackTrace();
        }
    }

    protected void createHeaderView() {

        // The source warehouse fills the common header, and the receiving warehouse is shown on
        // the next row.
        createCommonHeaderView(storageAllotBill.kfullname);

        createHeaderBillInfo(getString(R.string.billBackKFullName),
                storageAllotBill.receiptkfullname);

        // The HasConfig variant also takes a config key ("dtypeid", "etypeid") alongside the label
        // and value.
        createHeaderBillInfoHasConfig("dtypeid", getString(R.string.billDFullName), storageAllotBill.dfullname);


        createHeaderBillInfoHasConfig("etypeid", getString(R.string.billEFullName), billNdxModel.efullname); // 业务员

        createHeaderBillInfo(getString(R.string.billSummary),
                billNdxModel.summary);

        createUserDefineInfo();
    }

    @Override
    protected void createDetailView() {
        super.createDetailView();
        BillItemAdapter billItemAdapter = new BillItemAdapter(this,
                billDetails, billConfigModel);

        // Detail rows of this bill type show quantities without prices, while the price-limit flag
        // is still passed on.
        billItemAdapter.setShowPrice(false);
        billItemAdapter.setHasPriceLimit(hasPriceLimit);
        createListViewDetail(billItemAdapter);
    }

    @Override
    protected void createFooterView() {
        createFooterBillInfo(getString(R.string.billQty),
                storageAllotBill.billqty, "");
    }

    @Override
    protected void print() {
        toPrint("storageallotbill",storageAllotBill);
    }

    @Override
    protected void OnItemClick(int position) {
        super.OnItemClick(position);

        // A new config is built on each tap, so settings from an earlier tap never carry over to
        // the editor.
        baseListBillConfig = new BaseListBillConfigModel();
        baseListBillConfig.billName = "storageallotbill";
        baseListBillConfig.setHideProductManage(true);

        // The cast requires billDetails to hold the DetailModel_StorageAllotBill objects parsed in
        // afterHttpData.
        toBillDetailItem(StorageAllotBillDetailEdit.class, (DetailModel_StorageAllotBill)billDetails.get(position));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The start and end calls use the same label so the analytics service can pair them into
        // one page visit.
        StatService.onPageStart(this, "BillViewStorageAllotActivityp 调阅仓库调拨单");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this,"BillViewStorageAllotActivityp 调阅仓库调拨单");
    }
}
