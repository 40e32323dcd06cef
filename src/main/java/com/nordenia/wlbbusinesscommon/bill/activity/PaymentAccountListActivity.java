/*
 * Shows the receipt accounts fetched from the ERP server and lets the user pick one to hand back
 * to the caller, open the add screen from the menu, or delete one after a confirmation dialog.
 * initData builds one LiteHttp query and gives it to the load-more adapter. The listener's convert
 * parses each response into models, and bindDataToView puts them into the adapter. onResume
 * empties the old data and calls refresh, so the list reloads each time the screen comes back, for
 * example after the add screen closes. A delete sends its own request and then refreshes the same
 * adapter.
 */
package com.nordenia.wlbbusinesscommon.bill.activity;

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
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.bill.model.PaymentAccountListModel;
import com.nordenia.wlbbusinesscommon.bill.tool.PaymentAccountModel;
import com.nordenia.wlbbusinesscommon.bill.tool.PaymentAccountView;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.parentclass.BaseModelActivity;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbcore.view.wlbdialog.NormalDialog;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonLoadMoreAdapter;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class PaymentAccountListActivity  extends BaseModelActivity {
    private RecyclerView mRecyclerView;
    /**
     * Holds the most recently parsed list; convert replaces this reference rather than appending
     * to it.
     */
    private List<PaymentAccountModel> mList;
    private PaymentAccountListAdapter mAdapter;
    /**
     * The query request that is built once in initData and handed to the adapter, which uses it to
     * load data.
     */
    private LiteHttp mLiteHttp;

    /**
     * The caller gets the chosen account in onActivityResult under requestCode, in the "model"
     * extra.
     */
    public static final void startActivity(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, PaymentAccountListActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void personalMethod() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getPageParam() {

    }

    @Override
    protected void ContentView() {
        setContentView(R.layout.activity_paymentaccount_list);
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
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.menu_add) {
            // No request code is used here, so nothing comes back from the add screen. The new
            // account appears because onResume reloads the list.
            AddPaymentAccountActivity.startActivity(this);
        }

        // The superclass result is returned even when the add item was handled.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void initData() {
        getActionBar().setTitle("收款信息");
        mList = new ArrayList<>();
         // Only the query is configured here. Nothing is sent until the adapter refreshes, which
         // first happens in onResume.
         mLiteHttp = LiteHttp.with(this)
                .erpServer()
                 .jsonParam("discribe", "收款信息列表")
                 .jsonParam("returntype", "jsonarray")
                 .method("publicquery");
        mAdapter = new PaymentAccountListAdapter(mLiteHttp);
        mAdapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<List<PaymentAccountModel>>() {
            @Override
            public List<PaymentAccountModel> convert(String result, List<PaymentAccountModel> datas) {
                // The whole response is parsed with Gson, and its detail list becomes the page
                // that the adapter receives.
                PaymentAccountListModel paymentAccountListModel = new Gson().fromJson(result,PaymentAccountListModel.class);
                mList = paymentAccountListModel.getDetail();
                return mList;
            }

            @Override
            public void bindDataToView(boolean isRefresh, int totalCount, String result, List<PaymentAccountModel> models, JSONObject errContent) {
                // setDatas is given the freshly converted list, so the adapter shows only the
                // latest response.
                mAdapter.setDatas(models);
                mAdapter.setState(0);

            }
        });
        mAdapter.noMoreDataAndDontShowFooter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onResume(){
        super.onResume();
        // Both lists are emptied before the reload so old rows are not shown with the new ones.
        // getDatas can be null before the first load, which is why it is checked.
        mList.clear();
        if (mAdapter.getDatas()!=null){
            mAdapter.getDatas().clear();
        }
        mAdapter.refresh();
    }

     /**
      * The adapter is an inner class so that its view holders can call the activity's setResult,
      * finish and httpDeleteNotice.
      */
     public class PaymentAccountListAdapter extends LeptonLoadMoreAdapter<PaymentAccountModel> {

        public PaymentAccountListAdapter(LiteHttp liteHttp) {
            super(liteHttp);
        }

        @Override
        protected LeptonViewHolder viewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.item_paymentacconut_list_wlb, parent, false);
            return new PaymentAccountViewHolder(view);
        }

        public  class PaymentAccountViewHolder extends LeptonViewHolder<PaymentAccountModel> {
            private PaymentAccountView paymentAccountView;

            public PaymentAccountViewHolder(View itemView) {
                super(itemView);
                paymentAccountView = itemView.findViewById(R.id.paymentview);
            }

            @Override
            protected void bindDataToViewHolder(final PaymentAccountModel paymentAccountModel, int position) {
                // Each bind sets the model and replaces both click listeners. A recycled row
                // therefore always acts on the account it currently shows.
                paymentAccountView.setModel(paymentAccountModel);
                // Tapping a row returns its model under the "model" extra with RESULT_OK and
                // closes the list. This is the result that startActivity's caller receives.
                paymentAccountView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent();
                        intent.putExtra("model", paymentAccountModel);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                });
                // The delete icon only opens a dialog. The request is sent only from the confirm
                // button, and the other button's listener is null.
                paymentAccountView.getImg_payment_delete().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        NormalDialog.initTwoBtnDiaog(mContext, "", "确定删除该项内容？", new NormalDialog.DialogButtonOnClick() {
                            @Override
                            public void onButtonClick(NormalDialog dialog, View v) {
                                // The dialog is closed before the request starts, and no loading
                                // dialog of its own is shown because httpDeleteNotice turns the
                                // default one off.
                                dialog.dismiss();
                                httpDeleteNotice(paymentAccountModel.getReceiptaccountid());
                            }

                        }, null).show();
                    }
                });
            }
        }
    };

    /**
     * Posts a delete for one account id. The list is reloaded and scrolled to the top after
     * success, and also after a failure, so what is shown matches the server either way.
     */
    private void httpDeleteNotice(String receiptaccountid){
        LiteHttp.with(this) //一般传入activity即可
                .erpServer()
                .doNotUseDefaultDialog()
                .method("deletereceiptaccountinfo")
                .jsonParam("receiptaccountid",receiptaccountid)
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int responseCode, String result, String msg, JSONObject response) {
                        // Only response code 0 triggers the reload. Any other code leaves the list
                        // unchanged and shows no message.
                        if(responseCode == 0) {
                            mAdapter.refresh();
                            mRecyclerView.smoothScrollToPosition(0);
                        }
                    }
                }).failureListener(new LiteHttp.FailureListener() {
            @Override
            public void onFailure(Exception e) {
                mAdapter.refresh();
                mRecyclerView.smoothScrollToPosition(0);
                // On failure the exception message is shown in a toast after the reload has been
                // started.
                WLBToast.showToast(PaymentAccountListActivity.this, e.getMessage());
            }
        }).post();
    }


}
