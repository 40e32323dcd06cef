package com.nordenia.wlbaifinance.voucher.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.nordenia.wlbaifinance.R;
import com.nordenia.wlbaifinance.voucher.adapter.VoucherLookAdapter;
import com.nordenia.wlbaifinance.voucher.model.VoucherInfoResponseModel;
import com.nordenia.wlbaifinance.voucher.model.VoucherLookModel;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.HttpsMethodName;
import com.nordenia.wlbbusinesscommon.fa.model.VoucherDetailModel;
import com.nordenia.wlbbusinesscommon.fa.model.VoucherNdxModel;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.DecimalUtils;
import com.telvolia.core.utils.ToastUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 凭证查看：按单据号读取凭证（viewvoucher），以表格显示表头、分录和合计
 */
public class VoucherLookActivity extends ActivitySupportParent {

    private RecyclerView recyclerView;
    private String vchcode = "";
    private ArrayList<VoucherDetailModel> detailList = new ArrayList<>();

    public static void startActivity(Activity activity, String vchcode) {
        Intent intent = new Intent(activity, VoucherLookActivity.class);
        intent.putExtra("vchcode", vchcode);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_voucher_view_center);
        getActionBar().setTitle("查看凭证");
        vchcode = getIntent().getStringExtra("vchcode");
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        loadData();
    }

    private void loadData() {
        LiteHttp.with(this).erpServer()
                .method(HttpsMethodName.VIEWVOUCHER)
                .jsonParam("vchcode", vchcode)
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int code, String msg, String result, JSONObject resHeader) throws JSONException {
                        VoucherInfoResponseModel responseModel = new Gson().fromJson(result, VoucherInfoResponseModel.class);
                        showVoucher(responseModel.getBilltitle(), responseModel.getBilldetail());
                    }
                }).setCodeLessZeroListener(new LiteHttp.CodeLessZeroListener() {
            @Override
            public void onCodeLessZero(int code, String msg) {
                ToastUtils.getInstance().show(VoucherLookActivity.this, msg);
            }
        }).post();
    }

    private void showVoucher(VoucherNdxModel ndxModel, ArrayList<VoucherDetailModel> details) {
        detailList.clear();
        if (details != null) {
            detailList.addAll(details);
        }
        getActionBar().setTitle(ndxModel.getVouchertypename() + ndxModel.getVoucherno() + "  " + ndxModel.getDate());

        // Header row: the column titles.
        VoucherDetailModel headModel = new VoucherDetailModel();
        headModel.setComment("摘要");
        headModel.setAusercode("");
        headModel.setAfullname("会计科目");
        headModel.setName("辅助核算");
        headModel.setForeignsymbol("币种");
        headModel.setForeignrate("汇率");
        headModel.setQtyunit("单位");
        headModel.setQty("数量");
        headModel.setPrice("单价");
        headModel.setTotal("原币金额");
        headModel.setForeigntotal("原币金额");
        headModel.setDebittotal("借方金额");
        headModel.setLendtotal("贷方金额");

        // Bottom row: the debit and credit sums of the entries.
        double debitSum = 0;
        double lendSum = 0;
        for (VoucherDetailModel model : detailList) {
            debitSum += DecimalUtils.stringToDouble(model.getDebittotal());
            lendSum += DecimalUtils.stringToDouble(model.getLendtotal());
        }
        VoucherDetailModel bottomModel = new VoucherDetailModel();
        bottomModel.setComment("合计");
        bottomModel.setAusercode("");
        bottomModel.setAfullname("");
        bottomModel.setDebittotal(String.valueOf(debitSum));
        bottomModel.setLendtotal(String.valueOf(lendSum));

        int width = (int) (getResources().getDisplayMetrics().density * 90);
        VoucherLookModel headSetModel = new VoucherLookModel(width, Gravity.CENTER, "", R.color.color_333333, R.color.color_DDDDDD);
        VoucherLookModel contentSetModel = new VoucherLookModel(width, Gravity.CENTER_VERTICAL | Gravity.START, "", R.color.color_333333, android.R.color.white);
        VoucherLookModel bottomSetModel = new VoucherLookModel(width, Gravity.CENTER, "", R.color.color_333333, R.color.color_DDDDDD);

        VoucherLookAdapter adapter = new VoucherLookAdapter(this, detailList);
        adapter.setHeadAndBottomModel(headModel, bottomModel);
        adapter.setProperty(headSetModel, contentSetModel, bottomSetModel);
        // Hundreds digit: auxiliary column; tens: unit, quantity and price; units: foreign currency.
        int state = (AppSetting.stringToBool(ndxModel.getShowauxiliarycolumns()) ? 100 : 0)
                + (AppSetting.stringToBool(ndxModel.getShowqtycolumns()) ? 10 : 0)
                + (AppSetting.stringToBool(ndxModel.getShowforeigncolumns()) ? 1 : 0);
        adapter.setState(state);
        recyclerView.setAdapter(adapter);
    }
}
