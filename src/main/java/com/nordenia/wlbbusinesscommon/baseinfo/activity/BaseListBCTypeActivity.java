/*
 * Shows a paged list of commodity types and returns the one the user taps. It fills the hooks of
 * BaseListParentActivity: initListAdapter builds the adapter, createLiteHttp names the server
 * method and its parameters, bindLoadMoreListener parses each page into the adapter, and
 * doSomethingonItemClick hands back the chosen item. The caller's select type travels in the
 * "broadcast_action_select_type" extra and goes out again with the selection broadcast.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BTypeInfoListModel;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseBCtypeModel;
import com.nordenia.wlbbusinesscommon.controls.BaseInfoSelectorView;
import com.telvolia.core.constants.ConstResult;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.view.leptonview.LeptonLoadMoreAdapter;
import com.telvolia.core.view.leptonview.LeptonViewHolder;

import org.json.JSONObject;

/**
 * 商品类型选择
 */
public class BaseListBCTypeActivity extends BaseListParentActivity {
    /**
     * 返回的类型ID
     */
    public final static String TYPEID = "typeid";
    /**
     * 返回单据的结果集
     */
    public final static String RESULT = "result";

    /**
     * Sent as the searchstr parameter of each request built here.
     */
    private String searchstr = "";

    /**
     * Starts the picker for a result under TO_SELECT_BCTYPE, with selectType carried in the
     * "broadcast_action_select_type" extra.
     */
    public static void GetTCToReturn(Activity activity, String selectType) {
        Intent intent = new Intent(activity, BaseListBCTypeActivity.class);
        intent.putExtra("broadcast_action_select_type", selectType);
        activity.startActivityForResult(intent, ConstResult.TO_SELECT_BCTYPE);
    }

    /**
     * Starts the picker without waiting for a result, though a tap still sends the choice by
     * broadcast.
     */
    public static void GetTCToNext(Activity activity, String selectType) {
        Intent intent = new Intent(activity, BaseListBCTypeActivity.class);
        intent.putExtra("broadcast_action_select_type", selectType);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title and the parent's searchPlaceHolder field are both assigned before
        // super.onCreate runs.
        getActionBar().setTitle(R.string.baseinfo_title_bctype);
        searchPlaceHolder = getString(R.string.baseinfo_searchhint_bctypenew);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initListAdapter() {
        mAdapter = new OutToTypeInfoListAdapter(mLiteHttp);
        // The adapter's page size is set to 20.
        mAdapter.setPageSize(20);
    }

    @Override
    protected LiteHttp createLiteHttp() {
        // Extends the parent's request with the method name and two JSON parameters: the search
        // text and a fixed parid.
        LiteHttp liteHttp = super.createLiteHttp();
        liteHttp.method("getbasebctypeinfo")
                .jsonParam("searchstr", searchstr).jsonParam("parid", "00000");
        return liteHttp;
    }

    @Override
    protected void bindLoadMoreListener() {
        mAdapter
                .setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<BaseBCtypeModel>() {

                    @Override
                    public BaseBCtypeModel convert(String jsonString) {
                        return new Gson().fromJson(jsonString, BaseBCtypeModel.class);
                    }

                    @Override
                    public void bindDataToView(boolean isLoadMore, int isLastPage, String jsonString, BaseBCtypeModel model, JSONObject outReserve) {
                        // A first load replaces the adapter's rows, and a later page is appended.
                        if (isLoadMore) {
                            mAdapter.loadMoreDatasSuccess(model.getDetail());
                        } else {
                            mAdapter.setDatas(model.getDetail());
                        }
                    }
                });

    }

    @Override
    protected void doSomethingonItemClick(Object model) {
        // The clicked item must be a BaseBCtypeModel.DetailBean, or this cast throws
        // ClassCastException.
        BaseBCtypeModel.DetailBean detailModel = (BaseBCtypeModel.DetailBean) model;
        final Intent data = new Intent();
        data.putExtra(TYPEID, detailModel.getTypeid());
        // The result carries both the type id alone and the whole item; after setResult the item
        // and mSelectType are broadcast, and then the screen closes.
        data.putExtra(RESULT, detailModel);
        setResult(Activity.RESULT_OK, data);
        BaseInfoSelectorView.sendBroadcast(BaseListBCTypeActivity.this, detailModel,mSelectType);
        finish();
    }

    private class OutToTypeInfoListAdapter extends
            LeptonLoadMoreAdapter<BTypeInfoListModel.DetailModel> {
        public OutToTypeInfoListAdapter(LiteHttp liteHttp) {
            super(liteHttp);
        }

        @Override
        protected LeptonViewHolder viewHolder(LayoutInflater layoutInflater,
                                              ViewGroup parent, int viewType) {
            final View view = layoutInflater.inflate(R.layout.adapter_base_list_btype,
                    parent, false);
            return new ViewHolder(view);
        }

        /**
         * Shows each item's full name and user code.
         */
        public class ViewHolder extends LeptonViewHolder<BaseBCtypeModel.DetailBean> {


            private TextView text_number;
            private TextView text_name;

            public ViewHolder(View itemView) {
                super(itemView);
                text_name = (TextView) itemView.findViewById(R.id.text_name);
                text_number = (TextView) itemView.findViewById(R.id.text_number);
            }

            @Override
            protected void bindDataToViewHolder(BaseBCtypeModel.DetailBean detailModel, int position) {
                text_name.setText(detailModel.getFullname());
                text_number.setText(detailModel.getUsercode());

            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The same page name goes to onPageStart and onPageEnd, so the statistics service pairs
        // the two calls.
        StatService.onPageStart(this, "BaseListOutToPtypeActivityp");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "BaseListOutToPtypeActivityp");
    }

}
