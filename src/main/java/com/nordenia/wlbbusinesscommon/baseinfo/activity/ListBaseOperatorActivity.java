/*
 * Operator picker built on ListBaseParentActivity: it names the "getoperatorlist" request,
 * supplies ListItemBaseOperatorAdapter and parses each response's "detail" array into
 * BaseOperatorModel items. A refresh replaces the adapter's data, while load-more appends to it.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.adapter.ListItemBaseOperatorAdapter;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseOperatorModel;
import com.nordenia.wlbcore.constants.ConstResult;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.ComFunc;
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonLoadMoreAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Function : 操作员列表
 */
@BaiduStatistics("操作员列表")
public class ListBaseOperatorActivity extends ListBaseParentActivity {

    @Override
    protected void setListBaseInfoTitle() {
        setTitle(getString(R.string.baseinfo_title_operator));
    }

    /**
     * Uses TO_SELECT_OPERATOR, so the caller's onActivityResult must check for that code.
     */
    public static void startActivityForResult(Activity context, String Title, String SelectType) {
        Intent intent = new Intent(context, ListBaseOperatorActivity.class);
        intent.putExtra("title", Title);
        intent.putExtra("broadcast_action_select_type", SelectType);
        context.startActivityForResult(intent, ConstResult.TO_SELECT_OPERATOR);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Assigned before super.initView so the parent's search view gets the operator hint.
        searchPlaceHolder = getString(R.string.baseinfo_searchhint_operator);
        super.initView(savedInstanceState);
    }


    @Override
    protected void initListAdapter() {
        // Both the context and the shared request go to the adapter.
        mAdapter = new ListItemBaseOperatorAdapter(mContext,mLiteHttp);
    }

    @Override
    protected LiteHttp createLiteHttp() {
        LiteHttp mLiteHttp = super.createLiteHttp();
        // The method name is what switches the parent's request to operator data.
        mLiteHttp.method("getoperatorlist");
        return mLiteHttp;
    }

    @Override
    protected void bindLoadMoreListener() {
        mAdapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<List<BaseOperatorModel>>() {
            @Override
            public List<BaseOperatorModel> convert(String response, List<BaseOperatorModel> modelList) {
                // On a JSON error the message is toasted and an empty list is returned, so
                // bindDataToView never gets null from here.
                try {
                    JSONObject jSondata = new JSONObject(response);
                    modelList = ComFunc.parseJsonArrayWithGson(jSondata.getJSONArray("detail"), BaseOperatorModel.class);
                } catch (JSONException e) {
                    WLBToast.showToast(ListBaseOperatorActivity.this, e.getMessage());
                    modelList = new ArrayList<>();
                }
                return modelList;
            }

            @Override
            public void bindDataToView(boolean isLoadMore, int haveLoad, String response, List<BaseOperatorModel> modelList, JSONObject originDatas) {

                // isLoadMore decides whether the page is appended or replaces what is shown.
                if (isLoadMore) {
                    //加载更多
                    mAdapter.loadMoreDatasSuccess(modelList);
                } else {
                    //刷新
                    mAdapter.setDatas(modelList);
                }
            }


        });
    }

}
