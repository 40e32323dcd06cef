/*
 * Shows a searchable, grouped list of voucher comments fetched from the ERP server and hands the
 * one the user taps back to the caller. onCreate sets the layout, hint and title, then initViews
 * binds the search view to AccountCourseView and calls loadData. loadData posts the
 * "getvouchercomment" request and fills mDatas from the reply. initData pushes mDatas into
 * AccountCourseView and installs its listeners. A row click returns the chosen ACommentModel both
 * as an activity result and as a broadcast, then closes the screen.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.model.VoucherCommentResonseModel;
import com.nordenia.wlbbusinesscommon.view.WLBRowByEditSelector;
import com.nordenia.wlbbusinesscommon.view.wlbsearchview.WLBSearchView;
import com.nordenia.wlbcore.constants.ConstResult;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.ComFunc;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.view.accountcourseview.ACommentModel;
import com.nordenia.wlbcore.view.accountcourseview.AccountCourseView;

import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class VoucherCommentActivity extends ActivitySupportParent {
    AccountCourseView accountCourseView;
    protected String searchPlaceHolder;
    protected boolean showScan = false;
    protected boolean showSearch = true;
    private WLBSearchView wlbSearchView;
    private TextView tv_title;
    protected LiteHttp mLiteHttp;
    /**
     * Groups keyed by comment class name and id joined with "&", so class "Sales" with id "12"
     * becomes "Sales&12", each mapping to that class's detail list. Insertion order is kept, so
     * groups appear in reply order, and a repeated key replaces the earlier list while keeping its
     * first position.
     */
    private LinkedHashMap<String, List<ACommentModel>> mDatas = new LinkedHashMap<>();

    /**
     * Callers must use TO_VOUCHER_COMMONT in onActivityResult to pick up the "result" extra set when
     * a row is clicked.
     */
    public static void GetTCToReturn(Activity context) {
        Intent intent = new Intent(context, VoucherCommentActivity.class);
        context.startActivityForResult(intent, ConstResult.TO_VOUCHER_COMMONT);
    }

    public static void GetTCToNext(Activity context, String vchcode) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vouchercommornt_wlb);
        // Set before initViews, which copies it into the search view's hint.
        searchPlaceHolder = "请输入摘要名称|编码";
        setTitle("摘要选择");
        initViews();
    }

    protected void initViews() {
        accountCourseView = findViewById(R.id.ac_view);
        wlbSearchView = findViewById(R.id.wlbSearchView);
        tv_title = findViewById(R.id.tv_title);
        wlbSearchView.setShowScanBarcode(showScan);
        wlbSearchView.setShowWlbSearchView(showSearch);
        wlbSearchView.setHintText(searchPlaceHolder);

        initsearchview();
        loadData();
    }

    protected void initsearchview() {
        wlbSearchView.setSearchEnabled(true);
        wlbSearchView.setOnChangeListener(new WLBSearchView.OnChangeListener() {
            @Override
            public void onChangeListener(String datas) {
                accountCourseView.search(datas);
            }
        });
        wlbSearchView.setOnSearchCancelListener(new WLBSearchView.OnSearchCancelListener() {
            @Override
            public void onCancel() {
                accountCourseView.cancel();
            }
        });
    }

    private void loadData() {
        LiteHttp.with(this)
                .erpServer()
                .method("getvouchercomment")
                .jsonParam("searchstr", "")
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int code, String message, String data, JSONObject jsonObject) throws JSONException {
                        Gson gson = new Gson();
                        // The data field must hold a JSON array, or getAsJsonArray throws inside
                        // the callback and no groups are added.
                        JsonArray array = new JsonParser().parse(data).getAsJsonArray();
                        for (JsonElement element : array) {
                            VoucherCommentResonseModel object = gson.fromJson(element, VoucherCommentResonseModel.class);
                            mDatas.put(object.getCommentclass() + "&" + object.getCommentclassid(), object.getDetail());
                        }
                        initData();
                    }
                }).failureListener(new LiteHttp.FailureListener() {
            @Override
            public void onFailure(Exception e) {

            }
        }).setCodeLessZeroListener(new LiteHttp.CodeLessZeroListener() {
            @Override
            public void onCodeLessZero(int code, String message) {
                // A negative result code only shows the server message as a toast; mDatas is left
                // as it was.
                Toast.makeText(VoucherCommentActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        }).post();
        // Also runs right after the request is queued, so the view and its listeners exist even if
        // the request fails or returns a negative code. A successful reply runs initData again
        // with the filled map.
        initData();
    }

    private void initData() {
        accountCourseView.setmDatas(mDatas, this);
        accountCourseView.setOnViewClickListener(new AccountCourseView.OnViewClickListener() {
            @Override
            public void onViewClick(View v, int position) {
                // The position is resolved against getmContentList(), the list AccountCourseView
                // reports, not against mDatas.
                ACommentModel model = (ACommentModel) accountCourseView.getmContentList().get(position);
                getIntent().putExtra("result", model);
                // The launch intent itself carries the "result" extra back to the caller that used
                // GetTCToReturn.
                setResult(Activity.RESULT_OK, getIntent());
                // The same model is also broadcast under the "commentvoucher" tag, so
                // WLBRowByEditSelector receivers get it apart from the activity result.
                WLBRowByEditSelector.sendBroadcast(VoucherCommentActivity.this, model, "commentvoucher");
                finish();
                // finish() only schedules closing, so this call still runs against the live
                // activity.
                ComFunc.hideKeyboard(VoucherCommentActivity.this);
            }
        });
        accountCourseView.setSearchListener(new AccountCourseView.OnSearchListener() {
            @Override
            public void onSearch(boolean isEmpty) {
            }
        });
        accountCourseView.setCancelListener(new AccountCourseView.OnCancelListener() {
            @Override
            public void onCancel(boolean isContain) {
                ComFunc.hideKeyboard(VoucherCommentActivity.this);
            }
        });
    }
}
