/*
 * Lets a delivery driver split a payment across the receipt accounts fetched from the server and
 * returns the entered amounts to the caller. The model list is passed in both directions through
 * the DeliveryReceiptDataHolder singleton, while the title and the two totals travel as intent
 * extras. On load the server account list is fetched, and amounts entered earlier are copied onto
 * accounts with the same typeid. Edits update the displayed collected total and mark the page
 * dirty. Confirm stores only the non-zero accounts in the holder and returns the new total; back
 * navigation asks for confirmation when there are unsaved edits.
 */
package com.nordenia.wlbonline.other.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.ComFunc;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.parentclass.BaseModelActivity;
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbcore.view.wlbbutton.WLBButtonParent;
import com.nordenia.wlbcore.view.wlbdialog.NormalDialog;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.other.adapter.DeliveryReceiptAtypeListAdapter;
import com.nordenia.wlbonline.other.model.DeliveryReceiptAtypeModel;
import com.nordenia.wlbonline.other.tool.DeliveryReceiptDataHolder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@BaiduStatistics("我的配送-收款页面")
public class DeliveryReceiptActivity extends BaseModelActivity {
    private static final String INTENT_DELIVERY_RECEIPT_TITLE = "deliveryreceipttitle";
    private static final String INTENT_DELIVERY_RECEIPT_TOTAL = "receipttotal";
    /**
     * Public because the caller reads the collected total back from the result intent under this
     * key.
     */
    public static final String INTENT_DELIVERY_RECEIPTED_TOTAL = "receiptedtotal";

    private WLBTextViewParent txtReceiptTotal, txtReceiptedTotal;
    private String receiptTotal, receiptedTotal;
    private ArrayList<DeliveryReceiptAtypeModel> receiptAtypeModels;
    private DeliveryReceiptAtypeListAdapter mAdapter;
    private RecyclerView recyclerView;
    private LinearLayout bottomView;
    private WLBButtonParent btn_confirm;
    private boolean dataChanged = false;

    /**
     * receiptTotal and receiptedTotal are amount strings shown on the page; receiptAtypeModels
     * holds the amounts already entered per account and is not put into the intent.
     */
    public static void startActivityForResult(Activity mContext, String title, String receiptTotal,
                                              String receiptedTotal,
                                              ArrayList<DeliveryReceiptAtypeModel> receiptAtypeModels,
                                              int requestCode) {
        Intent intent = new Intent(mContext, DeliveryReceiptActivity.class);
        intent.putExtra(INTENT_DELIVERY_RECEIPT_TITLE, title);
        intent.putExtra(INTENT_DELIVERY_RECEIPT_TOTAL, receiptTotal);
        intent.putExtra(INTENT_DELIVERY_RECEIPTED_TOTAL, receiptedTotal);
        // The list must be in the holder before the activity starts, because getPageParam reads it
        // from there.
        DeliveryReceiptDataHolder.getInstance().setReceiptAtypeModels(receiptAtypeModels);
        mContext.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void setDefaultTitle() {
        super.setDefaultTitle();
        setTitle(getIntent().getStringExtra(INTENT_DELIVERY_RECEIPT_TITLE));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            showBackNotice();
            // Returning false without calling super leaves showBackNotice to decide whether the
            // page closes.
            return false;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void ContentView() {
        setContentView(R.layout.activity_delivery_receipt);
    }

    @Override
    protected void getPageParam() {
        receiptTotal = getIntent().getStringExtra(INTENT_DELIVERY_RECEIPT_TOTAL);
        receiptedTotal = getIntent().getStringExtra(INTENT_DELIVERY_RECEIPTED_TOTAL);
        receiptAtypeModels = DeliveryReceiptDataHolder.getInstance().getReceiptAtypeModels();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        txtReceiptTotal = findViewById(R.id.txtReceiptTotal);
        txtReceiptedTotal = findViewById(R.id.txtReceiptedTotal);
        recyclerView = findViewById(com.zalderex.R.id.recyclerView);
        bottomView = findViewById(R.id.bottomView);
        btn_confirm = findViewById(R.id.btn_confirm);
    }

    @Override
    protected void initData() {
        txtReceiptTotal.setText("￥" + DecimalUtils.FinanceTotalFormat(DecimalUtils.totalToZeroWithStr(receiptTotal)));
        txtReceiptedTotal.setText("￥" + DecimalUtils.FinanceTotalFormat(DecimalUtils.totalToZeroWithStr(receiptedTotal)));
        mAdapter = new DeliveryReceiptAtypeListAdapter(mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter);
        // Fetches the account list. Until the response arrives the adapter has no rows, and
        // confirming at that point returns an empty list.
        LiteHttp.with(this)
                .erpServer()
                .method("publicquery")
                .jsonParam("discribe", "获取配送收款科目列表")
                .jsonParam("returntype", "jsonarray")
                .jsonParam("imgsource", "4")
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int code, String message, String json, JSONObject jsonObject) throws JSONException {
                        // The accounts are read from json.detail of the response.
                        JSONArray jsonArray = jsonObject.getJSONObject("json").getJSONArray("detail");
                        ArrayList<DeliveryReceiptAtypeModel> atypeModels =
                                ComFunc.parseJsonArrayWithGson(jsonArray, DeliveryReceiptAtypeModel.class);
                        // Copies each amount entered earlier onto the fetched account with the
                        // same typeid; break keeps only the first match. Example: an earlier entry
                        // {typeid "3", total "50"} puts 50 on the fetched account "3". An earlier
                        // entry with no match in the fetched list is dropped.
                        for (DeliveryReceiptAtypeModel receiptAtypeModel : receiptAtypeModels) {
                            for (DeliveryReceiptAtypeModel atypeModel : atypeModels) {
                                if (!atypeModel.getTypeid().equals(receiptAtypeModel.getTypeid())) {
                                    continue;
                                }
                                atypeModel.setTotal(receiptAtypeModel.getTotal());
                                break;
                            }
                        }
                        // With no accounts the confirm bar is hidden, so the page can only be left
                        // by going back.
                        bottomView.setVisibility(atypeModels.size() > 0 ? View.VISIBLE : View.GONE);
                        mAdapter.setAtypeList(atypeModels);
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        WLBToast.showToast(mContext, e.getMessage());
                    }
                })
                .post();
    }

    @Override
    protected void personalMethod() {
        mAdapter.setDeliveryReceiptAtypeListAdapterListener(new DeliveryReceiptAtypeListAdapter.DeliveryReceiptAtypeListAdapterListener() {
            @Override
            public void refreshTotal(EditText mEditText, int position, DeliveryReceiptAtypeModel model) {
                // Any edit marks the page dirty, even one that sets the amount back to its old
                // value, so leaving then asks for confirmation.
                dataChanged = true;
                txtReceiptedTotal.setText("￥" + DecimalUtils.FinanceTotalFormat(DecimalUtils.totalToZeroWithDouble(getReceiptedTotal())));
            }
        });
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only accounts with a non-zero amount are returned, and their sum becomes the new
                // total. Example: amounts "50", "0" and "20" return two models and a total of 70.
                ArrayList<DeliveryReceiptAtypeModel> resultList = new ArrayList<>();
                double receiptedTotal = 0;
                for (DeliveryReceiptAtypeModel model : mAdapter.getAtypeList()) {
                    if (DecimalUtils.stringToDoubleTotal(model.getTotal()) == 0){
                        continue;
                    }
                    receiptedTotal += DecimalUtils.stringToDoubleTotal(model.getTotal());
                    resultList.add(model);
                }
                // Replaces the list in the holder, which is where the caller reads the entered
                // amounts.
                DeliveryReceiptDataHolder.getInstance().setReceiptAtypeModels(resultList);
                // The launching intent is reused as the result, so the title and receipt total
                // extras go back too, with the collected total overwritten.
                getIntent().putExtra(INTENT_DELIVERY_RECEIPTED_TOTAL, DecimalUtils.totalToZeroWithDouble(receiptedTotal));
                setResult(RESULT_OK, getIntent());
                finish();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //虚拟按键返回键监听
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            showBackNotice();
            // The back key is consumed here, so closing goes through showBackNotice.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 获取收款总金额
     */
    private double getReceiptedTotal() {
        // Sums every row, zero rows included; it only drives the displayed total, while confirm
        // builds its own sum.
        double reciptedTotal = 0;
        for (DeliveryReceiptAtypeModel model : mAdapter.getAtypeList()) {
            reciptedTotal += DecimalUtils.stringToDoubleTotal(model.getTotal());
        }
        return reciptedTotal;
    }

    private void showBackNotice() {
        // Nothing was edited, so the page closes without a result, and the caller sees the
        // cancelled result and keeps its earlier data.
        if (!dataChanged) {
            finish();
            ComFunc.hideKeyboard((ActivitySupportParent) mContext);
            return;
        }
        // Confirming the dialog also finishes without a result, so the edits are discarded;
        // cancelling only dismisses the dialog.
        NormalDialog.initTwoBtnDiaog(this, "提示", "数据未提交，确定离开？", new NormalDialog.DialogButtonOnClick() {
            @Override
            public void onButtonClick(NormalDialog dialog, View view) {
                finish();
            }
        }, (dialog, view) -> dialog.dismiss()).show();
    }

}
