/*
 * Shows a searchable, paged list of accounting subjects on top of ListBaseParentActivity, adding
 * only the screen title, the search hint, the server method to call and how each response page is
 * parsed. The selector type picks which of four server methods the shared request uses. The
 * load-more listener turns each JSON page into a BaseListAtypeResonseModel whose detail list
 * either replaces or extends the adapter's rows. Callers open it through the two static helpers,
 * which pass a title and a broadcast action string as extras.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseListAtypeResonseModel;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonLoadMoreAdapter;

import org.json.JSONObject;

@BaiduStatistics("会计科目列表")
public class ListBaseAtypeActivity extends ListBaseParentActivity {

    /**
     * Both launch helpers store the same two extras under "title" and
     * "broadcast_action_select_type"; this one also passes a request code so the caller gets the
     * outcome in onActivityResult.
     */
    public static void startActivityForResult(Activity activity, String title, String broadcast_ation, int code) {
        Intent intent = new Intent(activity, ListBaseAtypeActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("broadcast_action_select_type", broadcast_ation);
        activity.startActivityForResult(intent, code);
    }

    public static void startActivity(Activity activity, String title, String broadcast_ation) {
        Intent intent = new Intent(activity, ListBaseAtypeActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("broadcast_action_select_type", broadcast_ation);
        activity.startActivity(intent);
    }

    @Override
    protected void setListBaseInfoTitle() {
        setTitle(getString(R.string.baseinfo_title_atype));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Assigned before calling super.initView so the hint is already set when the parent's view
        // setup runs.
        searchPlaceHolder = getString(R.string.baseinfo_searchhint_atype);
        super.initView(savedInstanceState);
    }

    @Override
    protected LiteHttp createLiteHttp() {
        LiteHttp liteHttp = super.createLiteHttp();
        // A selector type matching none of the four values leaves the request with whatever method
        // the parent already set.
        if (mSelectorType.equals("payatype")) {//支出科目(附件收款单)
            liteHttp.method("getbaseatypeapinfo");
        } else if (mSelectorType.equals("expanseatype")) {//支出科目(支出单)
            liteHttp.method("getbaseexpensesinfo");
        } else if (mSelectorType.equals("atype")) {//会计科目
            liteHttp.method("getbaseatypeinfo");
        } else if (mSelectorType.equals("expanseaccountatype")) {//会计科目(用于支出单"可抵扣进项税"的选择)
            liteHttp.method("getbaseexpensesapinfo");
        }
        return liteHttp;

    }


    @Override
    protected void bindLoadMoreListener() {
        mAdapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<BaseListAtypeResonseModel>() {
            @Override
            public BaseListAtypeResonseModel convert(String jsonStr, BaseListAtypeResonseModel item) {
                return new Gson().fromJson(jsonStr, BaseListAtypeResonseModel.class);
            }

            @Override
            public void bindDataToView(boolean isLoadMore, int position, String jsonStr, BaseListAtypeResonseModel item, JSONObject jsonObject) {
                // A load-more page is appended after the existing rows, while the first load or a
                // refresh replaces them.
                if (isLoadMore) {
                    mAdapter.loadMoreDatasSuccess(item.getDetail());
                } else {
                    mAdapter.setDatas(item.getDetail());
                }
            }
        });
    }
}
