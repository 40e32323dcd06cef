/*
 * Lists records from getbaseinotypeinfo, filtered by the parent's search string. The only launcher
 * passes a title and a selector type and starts the screen without expecting a result.
 * createLiteHttp adds the method and search text to the parent's request, and the adapter is built
 * around mLiteHttp. Each JSON page is parsed with Gson into BaseInToPtypeModel, whose detail rows
 * replace or extend the list.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.adapter.ListItemBaseInToTypeAdapter;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseInToPtypeModel;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonLoadMoreAdapter;

import org.json.JSONObject;

/**
 * 描    述：入库类型列表
 */
@BaiduStatistics("入库类型列表")
public class ListBaseInToTypeActivity extends ListBaseParentActivity {


    /**
     * Starts the screen without a result; the selector type is written under the literal
     * "broadcast_action_select_type" key.
     */
    public static void startActivity(Activity activity, String title, String selectType) {
        Intent intent = new Intent(activity, ListBaseInToTypeActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("broadcast_action_select_type", selectType);
        activity.startActivity(intent);
    }

    @Override
    protected void setListBaseInfoTitle() {
        setTitle(getString(R.string.baseinfo_title_intotype));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The hint is set before super.initView runs, so it is already in place during the
        // parent's setup.
        searchPlaceHolder = getString(R.string.baseinfo_searchhint_intotype);
        super.initView(savedInstanceState);
    }

    @Override
    protected void initListAdapter() {
        // Unlike the GP and GX type adapters, this adapter is built from the request alone, with
        // no context.
        mAdapter = new ListItemBaseInToTypeAdapter(mLiteHttp);
    }

    @Override
    protected LiteHttp createLiteHttp() {
        LiteHttp liteHttp = super.createLiteHttp();
        // searchStr is sent with the value it holds when the request is built.
        liteHttp.method("getbaseinotypeinfo")
                .jsonParam("searchstr", searchStr);
        return liteHttp;
    }


    @Override
    protected void bindLoadMoreListener() {
        mAdapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<BaseInToPtypeModel>() {

            @Override
            public BaseInToPtypeModel convert(String response, BaseInToPtypeModel entity) {
                return new Gson().fromJson(response, BaseInToPtypeModel.class);
            }

            @Override
            public void bindDataToView(boolean isLoadMore, int page, String json, BaseInToPtypeModel entity, JSONObject jsonObj) {
                // A follow-up page appends its detail rows; a first load or refresh replaces the
                // list.
                if (isLoadMore) {
                    mAdapter.loadMoreDatasSuccess(entity.getDetail());
                } else {
                    mAdapter.setDatas(entity.getDetail());
                }
            }
        });

    }
}
