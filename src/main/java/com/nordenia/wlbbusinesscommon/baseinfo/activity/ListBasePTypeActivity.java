/*
 * Product list built on the shared base-info list. It swaps in a product adapter and a product
 * response model, and keeps the parent's search, click-to-return and broadcast behaviour. The
 * request goes to the product info method with the current search text and parent id "00000".
 */
package com.nordenia.wlbbusinesscommon.baseinfo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.HttpsMethodName;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.adapter.ListItemBasePtypeAdapter;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseListPTypeResonseModel;
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonLoadMoreAdapter;
import com.telvolia.core.network.LiteHttp;

import org.json.JSONObject;

/**
 * 商品列表
 */
@BaiduStatistics("商品列表")
public class ListBasePTypeActivity extends ListBaseParentActivity {

    /**
     * This screen is opened with startActivity rather than for a result, so a pick made here
     * reaches other code only through the broadcast the parent sends under selectType.
     */
    public static void startActivity(Activity activity, String title, String selectType) {
        Intent intent = new Intent(activity, ListBasePTypeActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("broadcast_action_select_type", selectType);
        activity.startActivity(intent);
    }

    @Override
    protected void setListBaseInfoTitle() {
        setTitle(getString(R.string.baseinfo_title_ptype));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Set before super.initView, which copies searchPlaceHolder into the search box hint.
        searchPlaceHolder = getString(R.string.baseinfo_searchhint_ptype);
        super.initView(savedInstanceState);
    }

    @Override
    protected void initListAdapter() {
        // Runs after the parent has created mLiteHttp, so the adapter is given the configured
        // request.
        mAdapter = new ListItemBasePtypeAdapter(this, mLiteHttp);
    }

    @Override
    protected LiteHttp createLiteHttp() {
        LiteHttp liteHttp = super.createLiteHttp();
        liteHttp.method(HttpsMethodName.GET_BASEPTYPE_INFO)
                .jsonParam("searchstr", searchStr)
                .jsonParam("parid", "00000");
        return liteHttp;
    }

    @Override
    protected void bindLoadMoreListener() {
        mAdapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<BaseListPTypeResonseModel>() {
            @Override
            public BaseListPTypeResonseModel convert(String response, BaseListPTypeResonseModel entity) {
                return new Gson().fromJson(response, BaseListPTypeResonseModel.class);
            }

            @Override
            public void bindDataToView(boolean isLoadMore, int page, String json, BaseListPTypeResonseModel entity, JSONObject jsonObj) {
                // A load-more page is appended to the rows already shown; any other page, such as
                // one after a new search, replaces them.
                if (isLoadMore) {
                    mAdapter.loadMoreDatasSuccess(entity.getDetail());
                } else {
                    mAdapter.setDatas(entity.getDetail());
                }
            }
        });
    }
}
