/*
 * Lists the saved receipt accounts and lets the user return one to the caller, delete one, or open
 * the add screen. initData builds a single "publicquery" request and passes it to a load-more
 * adapter. The adapter's listener turns the raw JSON into PaymentAccountModel items and puts them
 * on screen. onResume empties the current data and refreshes, so the list is reloaded each time
 * the screen comes back to the front, for example after returning from the add screen. A tap
 * returns the item as the "model" extra. A confirmed long press posts a delete and then refreshes.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.BaseModelActivity;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.model.PaymentAccountListModel;
import com.nordenia.wlbbusinesscommon.baseinfo.model.PaymentAccountModel;
import com.nordenia.wlbbusinesscommon.baseinfo.view.PaymentAccountView;
import com.telvolia.core.controls.CommonViewAndDialog;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.view.dialog.NormalDialog;
import com.telvolia.core.view.leptonview.LeptonLoadMoreAdapter;
import com.telvolia.core.view.leptonview.LeptonViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 收款信息列表
 */
public class PaymentAccountListActivity extends BaseModelActivity {
    private RecyclerView mRecyclerView;
    private LiteHttp mLiteHttp;
    private PaymentAccountListAdapter mAdapter;
    /**
     * Reassigned to each converted page in convert, and cleared in onResume. It is created in
     * initData, so onResume relies on initData having run first.
     */
    private List<PaymentAccountModel> mList;

    /**
     * The caller matches requestCode in onActivityResult and reads the chosen account from the
     * "model" extra.
     */
    public static final void startActivity(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, PaymentAccountListActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_paymentaccount_list);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getPageParam() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mRecyclerView = findViewById(R.id.recycler);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_paymentaccount_add, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_add) {
            // The add screen is started without a result; the new entry shows up because onResume
            // refreshes the list.
            AddPaymentAccountActivity.startActivity(this);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void initData() {
        getActionBar().setTitle("收款信息");
        mList = new ArrayList<>();

        // The request is built once with the query name and a JSON-array return type, and the
        // adapter is constructed with it to load its data.
        mLiteHttp = LiteHttp.with(this)
                .erpServer()
                .jsonParam("discribe", "收款信息列表")
                .jsonParam("returntype", "jsonarray")
                .method("publicquery");
        mAdapter = new PaymentAccountListAdapter(mLiteHttp);

        mAdapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<List<PaymentAccountModel>>() {
            @Override
            public List<PaymentAccountModel> convert(String rawJsonData) {
                // Parses the whole response into the list model and keeps its detail list as the
                // items for this load.
                PaymentAccountListModel paymentAccountListModel = new Gson().fromJson(rawJsonData, PaymentAccountListModel.class);
                mList = paymentAccountListModel.getDetail();
                return mList;
            }

            @Override
            public void bindDataToView(boolean isTop, int totalPageSize, String rawJsonData, List<PaymentAccountModel> beanResults, JSONObject object) {
                // Replaces the adapter's data with the converted items instead of appending them.
                mAdapter.setDatas(beanResults);
                mAdapter.setState(0);
            }
        });

        // The footer is switched off, so the list behaves as one page with no further loading.
        mAdapter.noMoreDataAndDontShowFooter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void personalMethod() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        mList.clear();
        // The adapter's data is checked for null before clearing, so both the activity's list and
        // the adapter's data are emptied before the reload.
        if (null != mAdapter.getDatas()) {
            mAdapter.getDatas().clear();
        }
        mAdapter.refresh();
    }

    public class PaymentAccountListAdapter extends LeptonLoadMoreAdapter<PaymentAccountModel> {
        public PaymentAccountListAdapter(LiteHttp liteHttp) {
            super(liteHttp);
        }

        @Override
        protected LeptonViewHolder viewHolder(LayoutInflater layoutInflater, ViewGroup parent, int viewType) {
            View view = layoutInflater.inflate(R.layout.item_paymentacconut_list, parent, false);
            return new PaymentAccountViewHolder(view);
        }

        public class PaymentAccountViewHolder extends LeptonViewHolder<PaymentAccountModel> {
            private PaymentAccountView paymentAccountView;

            public PaymentAccountViewHolder(View itemView) {
                super(itemView);
                paymentAccountView = itemView.findViewById(R.id.paymentview);
            }

            @Override
            protected void bindDataToViewHolder(final PaymentAccountModel paymentAccountModel, int arg1) {
                // 绑定数据
                paymentAccountView.setModel(paymentAccountModel);

                paymentAccountView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        // The chosen account goes back under "model" with RESULT_OK, and the
                        // screen closes.
                        intent.putExtra("model", paymentAccountModel);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });

                paymentAccountView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // The delete runs only from the dialog's confirm callback, which first
                        // dismisses the dialog.
                        CommonViewAndDialog.initContinueDialog(PaymentAccountListActivity.this.mContext, "", "确定删除该项内容？", new NormalDialog.DialogButtonOnClick() {
                            @Override
                            public void onButtonClick(NormalDialog dialog, View view) {
                                dialog.dismiss();
                                httpDeleteNotice(paymentAccountModel.getReceiptaccountid());
                            }
                        }).show();
                        // Returning true consumes the long press.
                        return true;
                    }
                });


            }
        }
    }

    /**
     * 删除收款方式
     *
     * @param receiptAccountId
     */
    private void httpDeleteNotice(String receiptAccountId) {
        // Deletes one receipt account by id without the default loading dialog. Only a response
        // code of 0 refreshes the list and scrolls to the top. Other codes change nothing here,
        // and a network failure shows the exception message as a toast.
        LiteHttp.with(this)
                .erpServer()
                .doNotUseDefaultDialog()
                .method("deletereceiptaccountinfo")
                .jsonParam("receiptaccountid", receiptAccountId)
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int code, String msg, String json, JSONObject jo) {
                        if (0 == code) {
                            // 刷新界面
                            mAdapter.refresh();
                            mRecyclerView.smoothScrollToPosition(0);
                        }
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        showToast(e.getMessage());
                    }
                }).post();
    }
}
