/*
 * Shows a searchable list of counterpart units and returns the one the user taps. The parent list
 * activity runs the request, adapter and search. This subclass names the server method and its
 * parameters, sets the title and search hint, and uses a page size of twenty. It parses each
 * response with Gson into BaseBCtypeModel. A tap sends back the row's typeid and the row itself as
 * the activity result, and broadcasts the row with the selector type.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.adapter.ListItemBaseBCtypeAdapter;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseBCtypeModel;
import com.nordenia.wlbbusinesscommon.view.WLBRowBySelect;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonLoadMoreAdapter;

import org.json.JSONObject;

/**
 * 往来单位列表界面
 */

@BaiduStatistics("往来单位列表")
public class ListBaseBCTypeActivity extends ListBaseParentActivity {

    private static final String TYPEID = "typeid";
    private static final String RESULT = "result";

    /**
     * The caller's selector type goes under the broadcast_action_select_type extra. The title
     * extra is not read by setListBaseInfoTitle, which always uses the fixed resource.
     */
    public static void startActivity(Activity activity, String title, String selectorType) {
        Intent intent = new Intent(activity, ListBaseBCTypeActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("broadcast_action_select_type", selectorType);
        activity.startActivity(intent);
    }

    @Override
    protected void setListBaseInfoTitle() {
        setTitle(getString(R.string.baseinfo_title_bctype));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Assigned before super.initView, so the hint is already set while the parent builds its
        // views.
        searchPlaceHolder = getString(R.string.baseinfo_searchhint_bctype);
        super.initView(savedInstanceState);
    }

    @Override
    protected void initListAdapter() {
        mAdapter = new ListItemBaseBCtypeAdapter(mLiteHttp);
        mAdapter.setPageSize(20);
    }

    @Override
    protected LiteHttp createLiteHttp() {
        LiteHttp liteHttp2Return = super.createLiteHttp();
        // Extends the parent's request with the current search text and the fixed parid "00000".
        liteHttp2Return.method("getbasebctypeinfo").jsonParam("searchstr", searchStr).jsonParam("parid", "00000");
        return liteHttp2Return;
    }

    @Override
    protected void bindLoadMoreListener() {
        mAdapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<BaseBCtypeModel>() {
            @Override
            public BaseBCtypeModel convert(String json, BaseBCtypeModel originBean) {
                Gson gson = new Gson();
                return gson.fromJson(json, BaseBCtypeModel.class);
            }

            @Override
            public void bindDataToView(boolean isLoadMore, int pageIndex, String json, BaseBCtypeModel data,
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

    @Override
    protected void doSomethingonItemClick(Object itemMessage) {
        // The tapped item is cast to BaseBCtypeModel.DetailBean, the row type fed to the adapter
        // in bindDataToView. The result carries both the id and the whole row, and the same row is
        // broadcast under mSelectorType.
        BaseBCtypeModel.DetailBean detailBean = (BaseBCtypeModel.DetailBean) itemMessage;
        Intent intentData = new Intent();
        intentData.putExtra(TYPEID, detailBean.getTypeid());
        intentData.putExtra(RESULT, detailBean);
        setResult(Activity.RESULT_OK, intentData);
        WLBRowBySelect.sendBroadcast(this,detailBean, mSelectorType);
        finish();
    }
}
