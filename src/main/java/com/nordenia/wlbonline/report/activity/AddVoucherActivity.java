/*
 * Lets the user start a voucher either blank or from a saved common template. On create it
 * requests the oftenvoucherlist entries, fills the shared list and builds the flow layout of
 * template chips with initData; success, transport failure and a negative result code all end in
 * initData, so the blank-voucher button is wired even when loading fails. Tapping a chip fetches
 * that template by id with oneoftenvoucher and opens VoucherActivity prefilled with its title and
 * details.
 */
package com.nordenia.wlbonline.report.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.fa.activity.VoucherActivity;
import com.nordenia.wlbcore.autoflowlayout.AutoFlowLayout;
import com.nordenia.wlbcore.autoflowlayout.FlowAdapter;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.report.model.BaseListSumaryResonseModel;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseSummaryInfoModel;
import com.nordenia.wlbonline.report.model.VoucherLookDataModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AddVoucherActivity extends ActivitySupportParent {


    AutoFlowLayout fl_voucher;
    LinearLayout ll_addvoucher;

    /**
     * Backs the flow adapter; it is changed in place, never reassigned, so the adapter built in
     * initData reads the current entries.
     */
    List<BaseSummaryInfoModel> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addvoucher);
        initView();
        loadData();
    }

    private void initView() {
        getActionBar().setTitle("凭证录入");
        ll_addvoucher = findViewById(R.id.ll_addvoucher);
        fl_voucher = findViewById(R.id.fl_voucher);
    }

    private void loadData() {
        LiteHttp.with(this)
                .erpServer()
                .method("oftenvoucherlist")
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int code, String message, String data, JSONObject jsonObject) throws JSONException {
                        BaseListSumaryResonseModel model = new Gson().fromJson(data, BaseListSumaryResonseModel.class);
                        // Replaces the entries rather than appending to them.
                        list.clear();
                        list.addAll(model.getDetail());
                        initData();
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // On failure the list keeps what it had, empty on the first load, and only
                        // the add button does anything.
                        initData();
                    }
                })
                .setCodeLessZeroListener(new LiteHttp.CodeLessZeroListener() {
                    @Override
                    public void onCodeLessZero(int errorCode, String message) {
                        initData();
                    }
                })
                .post();
    }

    private void initData() {
        // initData also runs after a failed template fetch, so old chips are removed before the
        // adapter is set again.
        fl_voucher.clearViews();
        fl_voucher.setAdapter(new FlowAdapter(list) {

            @Override
            public View getView(int position) {
                View view = LayoutInflater.from(AddVoucherActivity.this).inflate(R.layout.item_flow, null);
                TextView tv_flow = view.findViewById(R.id.tv_flow);
                // Each chip shows its entry's summary; position indexes the same list the click
                // handler reads.
                tv_flow.setText(list.get(position).getSummary());
                return view;
            }
        });
        fl_voucher.setOnItemClickListener(new AutoFlowLayout.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // The template request is keyed by the entry's id, not its position.
                loadModelData(list.get(position).getId());
            }
        });
        ll_addvoucher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VoucherActivity.addVoucher(AddVoucherActivity.this);
            }
        });
    }

    private void loadModelData(String id) {
        LiteHttp.with(this)
                .erpServer()
                .method("oneoftenvoucher")
                .jsonParam("id", id)
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int code, String message, String data, JSONObject jsonObject) throws JSONException {
                        VoucherLookDataModel model = new Gson().fromJson(data, VoucherLookDataModel.class);
                        // Only the template's bill title and bill detail are passed on.
                        VoucherActivity.addUsedCommonVoucher(AddVoucherActivity.this, model.getBilltitle(), model.getBilldetail());
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // A failed fetch rebuilds the chips and listeners from the current list
                        // without a message, unlike the negative-code path below, which toasts the
                        // server message first.
                        initData();
                    }
                })
                .setCodeLessZeroListener(new LiteHttp.CodeLessZeroListener() {
                    @Override
                    public void onCodeLessZero(int errorCode, String message) {
                        WLBToast.showToast(AddVoucherActivity.this, message);
                        initData();
                    }
                })
                .post();
    }
}
