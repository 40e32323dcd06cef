/*
 * Shows a read-only outstorage bill by building the header, detail list and footer views itself
 * rather than returning a display model. onCreate sets the title, web method and voucher type
 * before the parent runs. afterHttpData parses the header, details and serials, and the view
 * builders and print then read that header. A line click opens OutStorageBillDetailEdit with a
 * freshly created config, and this view sets up no annex list or whole-bill edit.
 */
package com.nordenia.business.bills.billview.billviewstock;

import android.os.Bundle;

import com.baidu.mobstat.StatService;
import com.nordenia.business.bills.billactivity.storage.OutStorageBillDetailEdit;
import com.nordenia.wlbbusinesscommon.bills.BillViewParentActivity;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BaseListBillConfigModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BillSNModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_OutStorageBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_OutStorageBill;
import com.nordenia.wlbbusinesscommon.bills.billviewstock.BillItemAdapter;
import com.telvolia.core.ComFunc;
import com.telvolia.core.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 出仓单调阅
 */

@SuppressWarnings("ALL")
public class BillViewOutStorageActivity extends BillViewParentActivity {

    private NdxModel_OutStorageBill outStorageBill;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the parent already has the title, web method and voucher
        // type when its onCreate runs.
        setTitle(getString(R.string.title_out_storage_bill));
        super.webMethod = "viewoutstoragebill";
        setVchtype("outstoragebill");
        super.onCreate(savedInstanceState);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void afterHttpData(JSONObject result) {
        try {
            // Requires the "billtitle", "billdetail" and "billsn" keys in the reply. A missing key
            // throws JSONException, which is only printed, so initDetailSn and setCanmodify do not
            // run.
            outStorageBill = ComFunc.parseJsonWithGson(result.getString("billtitle"), NdxModel_OutStorageBill.class);
            // Stamps the activity's vchcode onto the parsed header before it is shared as
            // billNdxModel.
            outStorageBill.vchcode = vchcode;
            billNdxModel = outStorageBill;
            billDetails = ComFunc.parseJsonArrayWithGson(result.getJSONArray("billdetail"), DetailModel_OutStorageBill.class);
            billsSns = ComFunc.parseJsonArrayWithGson(result.getJSONArray("billsn"), BillSNModel.class);
            initDetailSn();
            setCanmodify("outstoragebill");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void createHeaderView() {
        // Reads outStorageBill, so it relies on afterHttpData having run. Efullname and summary
        // are read through billNdxModel, which holds the same object. The department and staff
        // rows are shown subject to the "dtypeid" and "etypeid" config keys.
        createCommonHeaderView(outStorageBill.kfullname);
        createHeaderBillInfo(getString(R.string.billBCFullName), outStorageBill.bcfullname);
        createHeaderBillInfoHasConfig("dtypeid", getString(R.string.billDFullName), outStorageBill.dfullname);
        createHeaderBillInfoHasConfig("etypeid", getString(R.string.billEFullName), billNdxModel.efullname);
        createHeaderBillInfo(getString(R.string.billSummary), billNdxModel.summary);
        createUserDefineInfo();
    }

    @Override
    protected void createDetailView() {
        super.createDetailView();
        // The line adapter hides prices but still receives the hasPriceLimit flag.
        BillItemAdapter billItemAdapter = new BillItemAdapter(this, billDetails, billConfigModel);
        billItemAdapter.setShowPrice(false);
        billItemAdapter.setHasPriceLimit(hasPriceLimit);
        createListViewDetail(billItemAdapter);
    }

    @Override
    protected void createFooterView() {
        // The footer shows only the bill quantity, passing an empty string as the last argument.
        createFooterBillInfo(getString(R.string.billQty), outStorageBill.billqty, "");
    }

    @Override
    protected void print() {
        toPrint("outstoragebill", outStorageBill);
    }

    @Override
    protected void OnItemClick(int position) {
        super.OnItemClick(position);
        // Replaces any config left by earlier clicks with a new one. Only the warehouse display,
        // bill name and hidden product management then differ from the model's defaults.
        baseListBillConfig = new BaseListBillConfigModel();
        baseListBillConfig.setShowKtype(true);
        baseListBillConfig.billName = "outstoragebill";
        baseListBillConfig.setHideProductManage(true);
        // The clicked line is cast to DetailModel_OutStorageBill, so position must be a valid
        // index into billDetails.
        toBillDetailItem(OutStorageBillDetailEdit.class, (DetailModel_OutStorageBill) billDetails.get(position));
    }

    @Override
    public void onResume() {
        super.onResume();
        // onPause uses the same page label, which keeps StatService page timing paired.
        StatService.onPageStart(this, "BillViewOutStorageActivityp 调阅单据出库单");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "BillViewOutStorageActivityp 调阅单据出库单");
    }

}
