/*
 * Supplies the auditor-selection variant of the shared multiple-select list screen by filling in
 * its hooks: the title, the search hint, an empty starting selection, the request and the response
 * handling. The request calls publicquery with a fixed description and an empty search string.
 * Each response is parsed with Gson into AuditorAndReceiverModel, and its detail list fills the
 * adapter.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.activity;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.model.AuditorAndReceiverModel;
import com.nordenia.wlbcore.constants.ConstResult;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonLoadMoreAdapter;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 申请单选择审核人
 *
 */
@BaiduStatistics("申请单选择审核人")
public class ListBaseAuditorSelectActivity extends ListBaseMultipleSelectParentActivity {

    /**
     * Uses TO_SELECT_AUDITOR_LIST. No extras are passed, so the list always starts unfiltered.
     */
    public static void startActivityForResult(Activity activity) {
        Intent intent = new Intent(activity, ListBaseAuditorSelectActivity.class);
        activity.startActivityForResult(intent,ConstResult.TO_SELECT_AUDITOR_LIST);
    }

    @Override
    protected void setDefaultTitle() {
        super.setDefaultTitle();
        setTitle(getString(R.string.auditor_select_title));
    }

    @Override
    protected void setSearchHint() {
        searchHint = getString(R.string.auditor_select_search_hint);
    }

    @Override
    protected void setSelectedAuditor() {
        // Starts with nothing selected, since the launcher hands over no earlier choices.
        selectedDataList = new ArrayList<>();
    }

    @Override
    protected void setmLiteHttp() {
        // Requests both a JSON object and a JSON array in return, with the search text starting
        // empty.
        mLiteHttp = LiteHttp.with(this).erpServer().method("publicquery")
                .jsonParam("discribe", "获取申请审核人")
                .jsonParam("returntype", "jsonobjectandjsonarray")
                .jsonParam("searchstr", "");
    }

    @Override
    protected void bindLoadMoreListener() {
        mAdapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<AuditorAndReceiverModel>() {
            @Override
            public AuditorAndReceiverModel convert(String json, AuditorAndReceiverModel originBean) {
                Gson gson = new Gson();
                return gson.fromJson(json, AuditorAndReceiverModel.class);
            }

            @Override
            public void bindDataToView(boolean isLoadMore, int pageIndex, String json, AuditorAndReceiverModel data,
                                       JSONObject jsonObj) {
                // The first page replaces the adapter's rows and later pages are appended.
                if (isLoadMore) {
                    mAdapter.loadMoreDatasSuccess(data.getDetail());
                } else {
                    mAdapter.setDatas(data.getDetail());
                }
            }
        });
    }
}
