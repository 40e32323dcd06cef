/*
 * Shows a read-only material return bill. onCreate sets the server method, the bill type and the
 * price-limit flag. afterHttpData parses the header, the return rows and the serial-number rows
 * into inherited fields. The create*View overrides then build the header, a single titled list and
 * a footer with quantity and total. Its own initDetailSn attaches serial numbers to each return
 * row, tapping a row opens MaterialReturnBillDetailEdit, and gotoBillDetail is overridden with an
 * empty body.
 */
package com.nordenia.business.bills.billview.billviewstock;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.baidu.mobstat.StatService;
import com.nordenia.business.bills.BillFactory;
import com.nordenia.business.bills.adapter.BillViewItemMaterialReturnAdapter;
import com.nordenia.business.bills.billactivity.production.MaterialReturnBillDetailEdit;
import com.nordenia.wlbbusinesscommon.bills.BillViewParentActivity;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BaseListBillConfigModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BillSNModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_MaterialReturnBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_MaterialReturnBill;
import com.nordenia.wlbbusinesscommon.login.RecheckMenuJur;
import com.telvolia.core.ComFunc;
import com.telvolia.core.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 说明：退料单
 */

public class BillViewMaterialReturnActivity extends BillViewParentActivity {

    private NdxModel_MaterialReturnBill materialReturnBill;

    /**
     * Puts the bill type under "data" and the bill code under "vchcode" before starting this
     * screen.
     */
    public static void startActivity(Activity activity, String vchType, String vchCode) {
        Intent intent = new Intent(activity, BillViewMaterialReturnActivity.class);
        intent.putExtra("data", vchType);
        intent.putExtra("vchcode", vchCode);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        webMethod = "viewmaterialreturnbill";
        // Read before super.onCreate and later passed to the list adapter through
        // setHasPriceLimit.
        hasPriceLimit = RecheckMenuJur.getMoneyBillModifyJur("materialreturnbill");
        setTitle(getString(R.string.title_material_return_bill));
        setVchtype("materialreturnbill");
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void afterHttpData(JSONObject jsonObject) {
        try {
            String bill = jsonObject.getString("billtitle");
            materialReturnBill = ComFunc.parseJsonWithGson(bill, NdxModel_MaterialReturnBill.class);
            materialReturnBill.vchcode = vchcode;
            billNdxModel = materialReturnBill;
            JSONArray ptypeDetails = jsonObject.getJSONArray("billdetail");
            billDetails = ComFunc.parseJsonArrayWithGson(ptypeDetails, DetailModel_MaterialReturnBill.class);
            JSONArray billsnArray = jsonObject.getJSONArray("billsn");
            billsSns = ComFunc.parseJsonArrayWithGson(billsnArray, BillSNModel.class);

            // initDetailSn needs both billDetails and billsSns, so it runs only after both arrays
            // are parsed.
            initDetailSn();
            setCanmodify("materialreturnbill");
        } catch (JSONException e) {
            // On a missing key the failure is only logged. Fields assigned before the failing step
            // keep their new values.
            e.printStackTrace();
        }
    }

    /**
     * For each return row, looks up its serial numbers in billsSns by snrelationdlyorder through
     * BillFactory.getSN and stores them on the row. An empty billDetails leaves nothing to do.
     */
    @Override
    protected void initDetailSn() {
        for (int i = 0; i < this.billDetails.size(); i++) {
            DetailModel_MaterialReturnBill detailModel = (DetailModel_MaterialReturnBill) billDetails.get(i);
            detailModel.sn = BillFactory.getSN(billsSns, detailModel.snrelationdlyorder);
        }
    }

    @Override
    protected void createHeaderView() {
        // The parent header is built first, then the common header with kfullname, then the
        // labelled bill fields in the order written.
        super.createHeaderView();
        createCommonHeaderView(materialReturnBill.kfullname);
        //供货单位
        createHeaderBillInfo(getString(R.string.wsFullName), materialReturnBill.wsfullname);
        //生产班组
        createHeaderBillInfo(getString(R.string.pFullname), materialReturnBill.pfullname);
        //生产班组编号
        createHeaderBillInfo(getString(R.string.pUserCode), materialReturnBill.pusercode);
        //生产部门
        createHeaderBillInfo(getString(R.string.OFullname), materialReturnBill.ofullname);
        //任务单号
        createHeaderBillInfo(getString(R.string.taskNumber), materialReturnBill.tasknumber);
        createHeaderBillInfo(getString(R.string.returnEfullname),
                billNdxModel.efullname);
        createHeaderBillInfo(getString(R.string.billSummary),
                billNdxModel.summary);
        createUserDefineInfo();
    }

    @Override
    protected void createDetailView() {
        super.createDetailView();
        llDetail.setVisibility(View.VISIBLE);
        TextView txtDetailCount = new TextView(this);
        LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        ll.weight = 1;
        txtDetailCount.setLayoutParams(ll);
        txtDetailCount.setPadding(6, 6, 6, 6);
        txtDetailCount.setBackgroundColor(getResources().getColor(R.color.backgroundcolor));
        // The single title label carries the number of return rows; for example, 3 rows show 3 in
        // the brackets.
        txtDetailCount.setText("退料清单(" + billDetails.size() + ")");
        mLinearDetailTitle.addView(txtDetailCount);
        BillViewItemMaterialReturnAdapter billViewItemMaterialReturnAdapter = new BillViewItemMaterialReturnAdapter(this, billDetails, billConfigModel);
        // Return rows show prices, and the hasPriceLimit value read in onCreate is passed along.
        billViewItemMaterialReturnAdapter.setShowPrice(true);
        billViewItemMaterialReturnAdapter.setHasPriceLimit(hasPriceLimit);
        listView = new ListView(this);
        listView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The divider colour comes from com.zalderex.R, because this file's R import is
        // com.telvolia.core.R.
        listView.setDivider(new ColorDrawable(ContextCompat.getColor(this, com.zalderex.R.color.color_DDDDDD)));
        listView.setDividerHeight(1);
        // With scrolling, focus and the scrollbar turned off and height set to wrap content, the
        // list does not scroll on its own or take focus.
        listView.setScrollContainer(false);
        listView.setFocusable(false);
        listView.setVerticalScrollBarEnabled(false);
        llDeliveryDetail.addView(listView);
        listView.setAdapter(billViewItemMaterialReturnAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                OnItemClick(position);
            }
        });
    }

    @Override
    protected void createFooterView() {
        // The footer shows the total returned quantity and the bill total with a ¥ sign.
        createFooterBillInfo(getString(R.string.returnSumQty), materialReturnBill.billqty, "");
        createFooterBillInfo(getString(R.string.billTotal), materialReturnBill.getBilltotal(), "¥");
    }

    @Override
    protected void print() {
        toPrint("materialreturnbill", materialReturnBill);
    }

    @Override
    protected void OnItemClick(int position) {
        // The config is recreated before super.OnItemClick on every tap, so earlier settings do
        // not carry over. billName, setShowKtype and setHideProductManage are then set for the
        // edit screen.
        baseListBillConfig = new BaseListBillConfigModel();
        super.OnItemClick(position);
        baseListBillConfig.setShowKtype(true);
        baseListBillConfig.setHideProductManage(true);
        baseListBillConfig.billName = "materialreturnbill";
        toBillDetailItem(MaterialReturnBillDetailEdit.class, (DetailModel_MaterialReturnBill) this.billDetails.get(position));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page timing is reported under one fixed label and ended in onPause.
        StatService.onPageStart(this, "BillViewMaterialReturnActivityp 退料单调阅单据");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "BillViewMaterialReturnActivityp 退料单调阅单据");
    }

    /**
     * The empty body means calling gotoBillDetail on this screen does nothing, whatever the
     * parent's version does.
     */
    @Override
    protected void gotoBillDetail() {
    }
}
