/*
 * Outbound-type picker built on ListBaseParentActivity: it loads "getbaseoutotypeinfo" with the
 * current search text, parses each response with Gson into BaseOutToPtypeModel, and shows or
 * appends its detail list.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.adapter.ListItemBaseOutToTypeAdapter;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseOutToPtypeModel;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonLoadMoreAdapter;

import org.json.JSONObject;

/**
 * Function : 出库类型列表
 */
@BaiduStatistics("出库类型列表")
public class ListBaseOutToTypeActivity extends ListBaseParentActivity {
    @Override
    protected void setListBaseInfoTitle() {
        setTitle(getString(R.string.baseinfo_title_outtotype));
    }

    /**
     * No request code is used, so the caller receives nothing through onActivityResult.
     */
    public static void startActivity(Activity context, String Title, String SelectType) {
        Intent intent = new Intent(context, ListBaseOutToTypeActivity.class);
        intent.putExtra("title", Title);
        intent.putExtra("broadcast_action_select_type", SelectType);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Set before super.initView so the parent uses this hint.
        searchPlaceHolder = getString(R.string.baseinfo_searchhint_outtotype);
        super.initView(savedInstanceState);
    }

    @Override
    protected void initListAdapter() {
        // Unlike the other list screens, this adapter is built from the shared request alone,
        // without a context.
        mAdapter = new ListItemBaseOutToTypeAdapter(mLiteHttp);
    }

    @Override
    protected LiteHttp createLiteHttp() {
        LiteHttp mLiteHttp = super.createLiteHttp();
        // searchStr is read once, when the request is created.
        mLiteHttp.method("getbaseoutotypeinfo")
                .jsonParam("searchstr", searchStr);
        return mLiteHttp;
    }

    @Override
    protected void bindLoadMoreListener() {
        mAdapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<BaseOutToPtypeModel>() {
            @Override
            public BaseOutToPtypeModel convert(String response, BaseOutToPtypeModel modelList) {
                // The passed-in value is ignored and the full response is parsed; a response that
                // fails to parse makes Gson throw here.
                return new Gson().fromJson(response, BaseOutToPtypeModel.class);
            }

            @Override
            public void bindDataToView(boolean isLoadMore, int haveLoad, String response, BaseOutToPtypeModel modelList, JSONObject originDatas) {
                // A refresh replaces the data with getDetail(), while load-more appends it.
                if (isLoadMore) {
                    // 加载更多
                    mAdapter.loadMoreDatasSuccess(modelList.getDetail());
                } else {
                    // 刷新
                    mAdapter.setDatas(modelList.getDetail());
                }
            }
        });
    }

}
