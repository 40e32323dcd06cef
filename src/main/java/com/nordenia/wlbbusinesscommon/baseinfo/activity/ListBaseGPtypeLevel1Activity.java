/*
 * Shows the same kind of rows as ListBaseGPtypeActivity, with the same title resource and adapter,
 * but loads them through a publicquery request with a fixed description. It sends no ktypeid
 * filter or search string. It can only be started without a result, passing a title and a selector
 * type. Each JSON page is parsed with Gson into BaseInfoGPTypeResponse and replaces or extends the
 * adapter data.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.activity;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.adapter.ListItemBaseGPTypeAdapter;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseInfoGPTypeResponse;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonLoadMoreAdapter;

import org.json.JSONObject;

public class ListBaseGPtypeLevel1Activity extends ListBaseParentActivity {


    /**
     * Writes the selector type under the literal key "broadcast_action_select_type", the same text
     * ListBaseExpenseItemActivity keeps as a constant.
     */
    public static void startActivity(Activity activity, String title, String selectType) {
        Intent intent = new Intent(activity, ListBaseGPtypeLevel1Activity.class);
        intent.putExtra("title", title);
        intent.putExtra("broadcast_action_select_type", selectType);
        activity.startActivity(intent);
    }

    @Override
    protected void setListBaseInfoTitle() {
        setTitle(getString(R.string.baseinfo_title_gptype));
    }

    @Override
    protected void initListAdapter() {
        mAdapter = new ListItemBaseGPTypeAdapter(mContext, mLiteHttp);
    }

    @Override
    protected LiteHttp createLiteHttp() {
        LiteHttp liteHttp = super.createLiteHttp();
        // The method and description choose the server query, and returntype asks for a JSON
        // array; unlike the sibling screens, no searchstr parameter is added.
        liteHttp.method("publicquery");
        liteHttp.jsonParam("discribe", "货位仅一级列表");
        liteHttp.jsonParam("returntype", "jsonarray");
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
                // A follow-up page appends its detail rows; otherwise the rows replace what the
                // adapter holds.
                if (isLoadMore) {
                    mAdapter.loadMoreDatasSuccess(entity.getDetail());
                } else {
                    mAdapter.setDatas(entity.getDetail());
                }
            }
        });

    }


}
