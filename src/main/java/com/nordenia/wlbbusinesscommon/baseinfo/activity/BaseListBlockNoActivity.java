/*
 * Lists entries returned by the getbaseblockno request for the ptypeid and ktypeid passed in the
 * launching intent, with the search bar turned off. Responses are parsed with Gson into
 * BaseListBlockNoResonseModel, and their detail rows fill a BaseBlockNoAdapter: the list is
 * replaced on a fresh load and extended on load-more. The title comes from the intent or from a
 * string resource, and page visits are reported to StatService.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.adapter.BaseBlockNoAdapter;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseAtypeInfo;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseListBlockNoResonseModel;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.StringUtils;
import com.telvolia.core.view.leptonview.LeptonLoadMoreAdapter;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 批號的選擇
 */
public class BaseListBlockNoActivity extends BaseListParentActivity {

    public static void GetTCToReturn(Activity activity,
                                     String title,
                                     String ptypeid,
                                     String ktypeid,
                                     ArrayList<BaseAtypeInfo> selectedBatList,
                                     int resultCode,
                                     boolean isSecondSelectSingle,
                                     boolean ispromtion) {
    }

    /**
     * ptypeid and ktypeid become the request parameters in createLiteHttp, and title becomes the
     * screen title.
     */
    public static void GetTCToNext(Activity activity, String title, String ptypeid, String ktypeid) {
        Intent intent = new Intent(activity, BaseListBlockNoActivity.class);
        intent.putExtra("ptypeid", ptypeid);
        intent.putExtra("ktypeid", ktypeid);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        String title = getIntent().getStringExtra("title");
        // A null or empty title extra falls back to the block_no_string resource.
        if (StringUtils.isNullOrEmpty(title)) {
            setTitle(getString(R.string.block_no_string));
        } else {
            setTitle(title);
        }
        // Hides the search bar; it is set before super.onCreate, so the flag already reads false
        // while the parent's setup runs.
        showSearch = false;

        super.onCreate(savedInstanceState);
    }


    @Override
    protected LiteHttp createLiteHttp() {
        // Both ids are read from the intent when the request is built, and no searchstr parameter
        // is added because this screen has no search.
        final LiteHttp liteHttp = super.createLiteHttp();
        //准备网络请求参数
        liteHttp.method("getbaseblockno")
                .jsonParam("ptypeid", getIntent().getStringExtra("ptypeid"))
                .jsonParam("ktypeid", getIntent().getStringExtra("ktypeid"));
        return liteHttp;
    }

    @Override
    protected void initListAdapter() {
        mAdapter = new BaseBlockNoAdapter(mLiteHttp);
    }

    @Override
    protected void bindLoadMoreListener() {
        // Gson parses each response; a false isLoadMore replaces the rows and a true one appends
        // them.
        mAdapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<BaseListBlockNoResonseModel>() {
            @Override
            public BaseListBlockNoResonseModel convert(String s) {
                return new Gson().fromJson(s, BaseListBlockNoResonseModel.class);
            }

            @Override
            public void bindDataToView(boolean isLoadMore, int pageIndex, String responseContent, BaseListBlockNoResonseModel bTypeInfoDetailModel, JSONObject jsonObject) {
                if (isLoadMore) {
                    mAdapter.loadMoreDatasSuccess(bTypeInfoDetailModel.getDetail());
                } else {
                    mAdapter.setDatas(bTypeInfoDetailModel.getDetail());
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the page start to StatService; onPause reports the matching end.
        StatService.onPageStart(this, "BaseBlockNoActivityp \u6279\u53f7\u9009\u62e9\u754c\u9762");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "BaseBlockNoActivityp  \u6279\u53f7\u9009\u62e9\u754c\u9762");
    }


}
