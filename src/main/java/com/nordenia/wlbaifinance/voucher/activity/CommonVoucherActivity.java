/*
 * Shows the saved common voucher templates as tappable tags and turns a chosen template into a new
 * voucher entry. onCreate binds the views in initView, then loadData posts oftenvoucherlist, whose
 * success replaces the shared list. Success, failure and negative codes all end in initData, which
 * rebuilds the flow layout from that list and wires the click handlers. Tapping a tag calls
 * loadModelData with the template id, which posts oneoftenvoucher and hands the returned title and
 * details to AddVoucherActivity. The add row starts a blank voucher instead.
 */
package com.nordenia.wlbaifinance.voucher.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nordenia.wlbaifinance.R;
import com.nordenia.wlbaifinance.voucher.model.VoucherInfoResponseModel;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseListSumaryResonseModel;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseSummaryInfoModel;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.ToastUtils;
import com.nordenia.wlbcore.autoflowlayout.AutoFlowLayout;
import com.nordenia.wlbcore.autoflowlayout.FlowAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/*
* 常用凭证模板
*/
public class CommonVoucherActivity extends ActivitySupportParent {

    AutoFlowLayout fl_voucher;

    LinearLayout ll_addvoucher;

    /**
     * Templates backing the flow layout. Both the adapter and the click handler read this list by
     * position, and its contents are replaced only when a list load succeeds.
     */
    List<BaseSummaryInfoModel> list = new ArrayList<>();

    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, CommonVoucherActivity.class);
        // The screen is started for a result, so the caller receives that result in
        // onActivityResult under this request code.
        int CONMON_VOUCHER = 0x43;
        activity.startActivityForResult(intent, CONMON_VOUCHER);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commonvoucher);
        initView();
        // initView must run first, because every loadData callback goes through initData, which
        // uses the views that initView looks up.
        loadData();
    }

    private void initView() {
        getActionBar().setTitle("凭证录入");
        ll_addvoucher = (LinearLayout) findViewById(R.id.ll_addvoucher);
        fl_voucher = (AutoFlowLayout) findViewById(R.id.fl_voucher);
    }

    private void loadData() {
        LiteHttp.with(this).erpServer()
                .method("oftenvoucherlist")
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int code, String msg, String result, JSONObject resHeader) throws JSONException {

                        BaseListSumaryResonseModel responseModle = new Gson().fromJson(result, BaseListSumaryResonseModel.class);
                        // Clearing before adding replaces the templates rather than appending to
                        // them, so a reload never duplicates tags.
                        list.clear();
                        list.addAll(responseModle.getDetail());
                        initData();

                    }
                }).failureListener(new LiteHttp.FailureListener() {
            @Override
            public void onFailure(Exception exception) {
                // On failure the tags are rebuilt from whatever the list already holds, which is
                // empty on the first load. The add-voucher row still gets its listener this way.
                initData();
            }
        }).setCodeLessZeroListener(new LiteHttp.CodeLessZeroListener() {
            @Override
            public void onCodeLessZero(int code, String msg) {
                initData();
            }
        }).post();
    }

    private void initData() {
        // Old tag views are cleared before the new adapter is set, so repeated calls do not stack
        // duplicate tags.
        fl_voucher.clearViews();
        fl_voucher.setAdapter(new FlowAdapter(list) {

            @Override
            public View getView(int position) {

                View view = LayoutInflater.from(CommonVoucherActivity.this).inflate(R.layout.item_flow, null);
                TextView tv_flow = (TextView) view.findViewById(R.id.tv_flow);
                tv_flow.setText(list.get(position).getSummary());
                return view;

            }
        });

        fl_voucher.setOnItemClickListener(new AutoFlowLayout.OnItemClickListener() {

            @Override
            public void onItemClick(int position, View view) {

                // Positions match list indexes because the adapter was built from this same list.
                loadModelData(list.get(position).getId());

            }
        });

        ll_addvoucher.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                AddVoucherActivity.addVoucher(CommonVoucherActivity.this);

            }
        });

    }

    private void loadModelData(String id) {

        LiteHttp.with(this).erpServer()
                .method("oneoftenvoucher")
                .jsonParam("id", id)
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int code, String msg, String result, JSONObject resHeader) throws JSONException {

                        VoucherInfoResponseModel responseModel = new Gson().fromJson(result, VoucherInfoResponseModel.class);
                        // The template's header and detail lines go to AddVoucherActivity to
                        // prefill a new voucher.
                        AddVoucherActivity.addUsedCommonVoucher(CommonVoucherActivity.this, responseModel.getBilltitle(), responseModel.getBilldetail());

                    }
                }).failureListener(new LiteHttp.FailureListener() {
            @Override
            public void onFailure(Exception exception) {
                initData();
            }
        }).setCodeLessZeroListener(new LiteHttp.CodeLessZeroListener() {
            @Override
            public void onCodeLessZero(int code, String msg) {

                // A negative code shows the server's message, then rebuilds the tags the same way
                // the failure path does.
                ToastUtils.getInstance().show(CommonVoucherActivity.this, msg);
                initData();
            }
        }).post();
    }

}
