/*
 * Lists records from the getbasegptypeinfo query, narrowed to the ktypeid that the launcher
 * passes, on top of the ListBaseParentActivity list screen. createLiteHttp adds the method and the
 * filter to the parent's request. initListAdapter gives mLiteHttp to a ListItemBaseGPTypeAdapter.
 * The load-more listener parses each JSON page with Gson into BaseInfoGPTypeResponse, then
 * replaces the list with its detail rows or appends them.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.adapter.ListItemBaseGPTypeAdapter;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseInfoGPTypeResponse;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonLoadMoreAdapter;

import org.json.JSONObject;

/**
 * 描    述：货位列表
 */
@BaiduStatistics("货位")
public class ListBaseGPtypeActivity extends ListBaseParentActivity {

    /**
     * 根据货位总仓过滤选择货位
     *
     * @param ktypeid 货位总仓id
     */
    public static void GetTCToReturn(Activity activity, String title, String ktypeid, int typeCode) {
        // typeCode doubles as the request code, so the caller's onActivityResult recognises this
        // result by the same value it passed in.
        Intent intent = new Intent(activity, ListBaseGPtypeActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("ktypeid", ktypeid);
        activity.startActivityForResult(intent, typeCode);
    }

    /**
     * Carries the same extras as GetTCToReturn but starts the screen without expecting a result.
     */
    public static void GetTCToNext(Activity activity, String title, String ktypeid) {
        Intent intent = new Intent(activity, ListBaseGPtypeActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("ktypeid", ktypeid);
        activity.startActivity(intent);
    }

    @Override
    protected void setListBaseInfoTitle() {
        setTitle(getString(R.string.baseinfo_title_gptype));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The hint is assigned before super.initView, so it is already set while the parent's
        // initView runs.
        searchPlaceHolder = getString(R.string.baseinfo_searchhint_gptype);
        super.initView(savedInstanceState);
    }

    @Override
    protected void initListAdapter() {
        mAdapter = new ListItemBaseGPTypeAdapter(mContext, mLiteHttp);
    }

    @Override
    protected LiteHttp createLiteHttp() {
        LiteHttp liteHttp = super.createLiteHttp();
        liteHttp.method("getbasegptypeinfo");
        // Reads the filter from the launch intent; both launchers set it, so whatever value the
        // caller gave is sent as-is.
        liteHttp.jsonParam("ktypeid", getIntent().getStringExtra("ktypeid"));
        return liteHttp;
    }


    @Override
    protected void bindLoadMoreListener() {
        mAdapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<BaseInfoGPTypeResponse>() {

            @Override
            public BaseInfoGPTypeResponse convert(String response, BaseInfoGPTypeResponse entity) {
                return new Gson().fromJson(response, BaseInfoGPTypeResponse.class);
            }

            @Override
            public void bindDataToView(boolean isLoadMore, int page, String json, BaseInfoGPTypeResponse entity, JSONObject jsonObj) {
                // A follow-up page extends the list, while a first load or refresh replaces it
                // with this page's detail rows.
                if (isLoadMore) {
                    mAdapter.loadMoreDatasSuccess(entity.getDetail());
                } else {
                    mAdapter.setDatas(entity.getDetail());
                }
            }
        });

    }
}
