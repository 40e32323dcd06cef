/*
 * Business-type picker built on ListBaseParentActivity that loads "getbaseotypeinfolist" filtered
 * by the voucher type passed in the "vchtype" extra. Responses are parsed with Gson into
 * BaseOTypeModelResponse, and their detail list is shown or appended. A tapped item is returned
 * both as an activity result and as a broadcast before the screen closes.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.adapter.ListItemBaseOtypeAdapter;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseOTypeModelResponse;
import com.nordenia.wlbbusinesscommon.view.WLBRowBySelect;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonLoadMoreAdapter;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * Function : 业务类型列表
 */
@BaiduStatistics("业务类型")
public class ListBaseOtypeActivity extends ListBaseParentActivity {

    /**
     * Extra key under which the chosen item's typeid is returned.
     */
    public static final String TYPEID = "typeid";

    /**
     * Returns the choice through onActivityResult with the caller's own request code.
     */
    public static void GetTCToReturn(Activity context, String Title, String VchType, int code) {
        Intent intent = new Intent(context, ListBaseOtypeActivity.class);
        intent.putExtra("title", Title);
        intent.putExtra("vchtype", VchType);
        context.startActivityForResult(intent, code);
    }

    /**
     * No request code is used, so the choice reaches the caller only through the broadcast sent on
     * item click.
     */
    public static void GetTCToNext(Activity context, String Title, String VchType) {
        Intent intent = new Intent(context, ListBaseOtypeActivity.class);
        intent.putExtra("title", Title);
        intent.putExtra("vchtype", VchType);
        context.startActivity(intent);
    }

    @Override
    protected void setListBaseInfoTitle() {
        setTitle(getString(R.string.baseinfo_title_otype));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        searchPlaceHolder = getString(R.string.baseinfo_searchhint_otype);
        super.initView(savedInstanceState);
    }


    @Override
    protected void initListAdapter() {
        mAdapter = new ListItemBaseOtypeAdapter(mContext,mLiteHttp);
    }

    @Override
    protected LiteHttp createLiteHttp() {
        LiteHttp mLiteHttp = super.createLiteHttp();
        // vchtype is null when the screen is started without that extra, and searchStr is read at
        // the moment the request is created.
        mLiteHttp.method("getbaseotypeinfolist")
                .jsonParam("vchtype", getIntent().getStringExtra("vchtype"))
                .jsonParam("searchstr", searchStr);
        return mLiteHttp;
    }

    @Override
    protected void bindLoadMoreListener() {
        mAdapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<BaseOTypeModelResponse>() {
            @Override
            public BaseOTypeModelResponse convert(String response, BaseOTypeModelResponse modelList) {
                // The whole response is parsed with Gson and the passed-in value is ignored;
                // bindDataToView reads only getDetail().
                return new Gson().fromJson(response, BaseOTypeModelResponse.class);
            }

            @Override
            public void bindDataToView(boolean isLoadMore, int haveLoad, String response, BaseOTypeModelResponse modelList, JSONObject originDatas) {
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

    @Override
    protected void doSomethingonItemClick(Object datas) {
        // Every item given here must be a BaseOTypeModel, or the cast throws.
        BaseOTypeModelResponse.BaseOTypeModel model = (BaseOTypeModelResponse.BaseOTypeModel)datas;
        Intent mIntent = new Intent();
        mIntent.putExtra(TYPEID, model.getTypeid());
        mIntent.putExtra("result", model);
        // Both the typeid and the full model are put into the result, so callers can read either
        // one.
        setResult(RESULT_OK, mIntent);
        //发送广播
        WLBRowBySelect.sendBroadcast(ListBaseOtypeActivity.this, (Serializable) datas, mSelectorType);
        finish();
    }
}
