/*
 * Lists rows fetched for one vchcode and vchtype, and on a row tap requests that row's handover
 * bill and opens ProcessHandoverSingleActivity with it. The hooks depend on each other in order.
 * getPageParam supplies the two codes, initData builds the list request from them and creates the
 * adapter, and personalMethod installs the listener on that adapter. The listener turns each JSON
 * response into ProcessHandoverSingleModel and feeds its detail rows to the adapter. Returning
 * from the next screen with request code 100 reloads the list.
 */
package com.nordenia.wlbgmpad.report.pH;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.BaseModelActivity;
import com.nordenia.wlbbusinesscommon.HttpsMethodName;
import com.nordenia.wlbgmpad.R;
import com.nordenia.wlbcore.other.ActivityManager;
import com.telvolia.core.controls.EllipsizeTextView;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.view.leptonview.LeptonLoadMoreAdapter;
import com.telvolia.core.view.leptonview.LeptonViewHolder;
import com.telvolia.core.view.listener.onDoubleClickListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述:移交定单选择页面
 */
public class ProcessHandoverSingleChooseActivity extends BaseModelActivity {

    private RecyclerView recycleView;
    private ProcessHandoverSingleAdapter adapter;
    private LiteHttp mLiteHttp;
    //移交定单单据号
    private String vchcode = "";
    //移交定单单据类型
    private String vchtype = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate runs; otherwise findViewById in initView would
        // find no recycleView and return null if initView runs from there.
        setContentView(R.layout.activity_choose_process_single);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getPageParam() {
        // getStringExtra returns null when an extra is missing, so in that case the empty-string
        // defaults above are replaced by null.
        vchcode = getIntent().getStringExtra("vchcode");
        vchtype = getIntent().getStringExtra("vchtype");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        recycleView = findViewById(R.id.recycleView);
    }

    @Override
    protected void initData() {
        getActionBar().setTitle("工序选择");
        // Registers this screen with the shared ActivityManager. The row-tap success handler later
        // calls exit() on that same manager before it opens the next screen.
        ActivityManager.getInstance().addActivity(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycleView.setLayoutManager(layoutManager);
        // The request is built once, with vchcode and vchtype as JSON parameters, and handed to
        // the adapter. start() below and refresh() in onActivityResult then run it.
        mLiteHttp = LiteHttp.with(this)
                .erpServer()
                .doNotUseDefaultDialog()
                .method(HttpsMethodName.GETGXBYDISPATCHERWORK)
                .jsonParam("vchcode", vchcode)
                .jsonParam("vchtype", vchtype);
        adapter = new ProcessHandoverSingleAdapter(mLiteHttp);
        recycleView.setAdapter(adapter);
        adapter.start();
    }

    @Override
    protected void personalMethod() {
        // convert parses the whole response string into one page model, and bindDataToView decides
        // whether that page replaces the list or extends it.
        adapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<ProcessHandoverSingleModel>() {
            @Override
            public ProcessHandoverSingleModel convert(String resultString) {
                return new Gson().fromJson(resultString, ProcessHandoverSingleModel.class);
            }

            @Override
            public void bindDataToView(boolean isLoadMore, int totalPages, String totalCount, ProcessHandoverSingleModel model, JSONObject response) {
                // A load-more appends the page's rows and a first load or refresh replaces them. A
                // response without a detail key passes null to the adapter.
                if (isLoadMore)
                    adapter.loadMoreDatasSuccess(model.getDetail());
                else
                    adapter.setDatas(model.getDetail());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 matches the request code passed to startActivityForResult below. The result code is
        // not checked, so any return from that screen refreshes the list.
        if (requestCode == 100) {
            //从移交页面返回后刷新列表
            adapter.refresh();
        }
    }

    private class ProcessHandoverSingleAdapter extends LeptonLoadMoreAdapter<ProcessHandoverSingleModel.DetailBean> {

        public ProcessHandoverSingleAdapter(LiteHttp mLiteHttp) {
            super(mLiteHttp);
        }

        @Override
        protected LeptonViewHolder viewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int viewType) {
            View inflate = layoutInflater.inflate(R.layout.layout_choose_process_single, viewGroup, false);
            return new ViewHolder(inflate);
        }

        private class ViewHolder extends LeptonViewHolder<ProcessHandoverSingleModel.DetailBean> {
            private EllipsizeTextView text_number;
            private EllipsizeTextView text_name;
            private EllipsizeTextView text_machining_number;
            private EllipsizeTextView text_transfer_number;

            public ViewHolder(View itemView) {
                super(itemView);
                text_number = itemView.findViewById(R.id.text_number);
                text_name = itemView.findViewById(R.id.text_name);
                text_machining_number = itemView.findViewById(R.id.text_machining_number);
                text_transfer_number = itemView.findViewById(R.id.text_transfer_number);
            }

            @Override
            protected void bindDataToViewHolder(ProcessHandoverSingleModel.DetailBean model, int i) {
                // The list position is zero-based, so the first row (i = 0) is shown as 1.
                text_number.setText(String.valueOf(i + 1));
                text_name.setText(model.getGxfullname());
                text_machining_number.setText(model.getShouldprocessqty());
                text_transfer_number.setText(model.getCanmoveqty());
                //把单据号和单据类型写入明细，点击时作为请求参数传递
                model.setVchcode(vchcode);
                model.setVchtype(vchtype);
                // A new listener is set on each bind, so a recycled holder's click always uses the
                // row it currently shows.
                itemView.setOnClickListener(new onDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        // The request sends the row's gxtypeid together with the screen's codes.
                        // Unlike the list request, it does not call doNotUseDefaultDialog.
                        LiteHttp.with(ProcessHandoverSingleChooseActivity.this)
                                .erpServer()
                                .method(HttpsMethodName.GETONEHANDOVER)
                                .jsonParam("gxtypeid", model.getGxtypeid())
                                .jsonParam("vchcode", model.getVchcode())
                                .jsonParam("vchtype", model.getVchtype())
                                .successListener(new LiteHttp.SuccessListener() {
                                    @Override
                                    public void onSuccess(int statusCode, String resultString, String resultId, JSONObject response) throws JSONException {
                                        // exit() runs on the manager this screen joined in
                                        // initData, before the next screen is started.
                                        ActivityManager.getInstance().exit();
                                        // The bill is read from resultId, not from resultString.
                                        ProcessHandoverSingleBillModel processhandoverSingleBillModel = new Gson().fromJson(resultId, ProcessHandoverSingleBillModel.class);
                                        //跳转页面
                                        Intent intent = new Intent(ProcessHandoverSingleChooseActivity.this, ProcessHandoverSingleActivity.class);
                                        intent.putExtra("model", processhandoverSingleBillModel);
                                        // The row getter turns a missing islastgx into "0", so
                                        // this extra is never null.
                                        intent.putExtra("islastgx", model.getIslastgx());
                                        intent.putExtra("gxtypeid", model.getGxtypeid());
                                        intent.putExtra("vchcode", model.getVchcode());
                                        intent.putExtra("vchtype", model.getVchtype());
                                        startActivityForResult(intent, 100);
                                    }
                                }).failureListener(new LiteHttp.FailureListener() {
                            @Override
                            public void onFailure(Exception e) {
                                // The error message is shown to the user and no screen is opened.
                                showToast(e.getMessage());
                            }
                        }).post();
                    }
                });
            }
        }
    }
}
