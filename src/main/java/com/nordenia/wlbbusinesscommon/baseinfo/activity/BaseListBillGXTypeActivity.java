/*
 * Lists records tied to one bill. The four extras put by the launch helpers (title, vchtype,
 * vchcode and gxtypeid) supply the screen title and the parameters of the
 * getbasegxtypeinfofrombill request. Each response is parsed with Gson into
 * BaseInfoGXTypeResponse, and its detail rows replace the adapter contents or are appended when
 * more rows are loading. Page start and end are reported to Baidu StatService from onResume and
 * onPause.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.adapter.BaseListGXTypeAdapter;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseInfoGXTypeResponse;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.StringUtils;
import com.telvolia.core.view.leptonview.LeptonLoadMoreAdapter;

import org.json.JSONObject;

public class BaseListBillGXTypeActivity extends BaseListParentActivity {

    /**
     * Puts the same four extras as GetTCToNext, but waits for a result under requestCode.
     */
    public static void GetTCToReturn(Activity activity, String title, String vchtype, String vchcode, String gxtypeid, int requestCode) {
        Intent intent = new Intent(activity, BaseListBillGXTypeActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("vchtype", vchtype);
        intent.putExtra("vchcode", vchcode);
        intent.putExtra("gxtypeid", gxtypeid);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Puts the same extras as GetTCToReturn but starts the screen without waiting for a result.
     */
    public static void GetTCToNext(Activity activity, String title, String vchtype, String vchcode, String gxtypeid) {
        Intent intent = new Intent(activity, BaseListBillGXTypeActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("vchtype", vchtype);
        intent.putExtra("vchcode", vchcode);
        intent.putExtra("gxtypeid", gxtypeid);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        String title = getIntent().getStringExtra("title");
        // A null or empty title extra falls back to the baseinfo_title_gxtype string.
        if (StringUtils.isNullOrEmpty(title)) {
            setTitle(getString(R.string.baseinfo_title_gxtype));
        } else {
            setTitle(title);
        }
        // Set before super.onCreate, so the hint is already in the field when the parent's
        // onCreate runs.
        searchPlaceHolder = getString(R.string.baseinfo_searchhint_gxtype);

        super.onCreate(savedInstanceState);
    }


    @Override
    protected void initListAdapter() {
        mAdapter = new BaseListGXTypeAdapter(mContext, mLiteHttp);
    }


    @Override
    protected LiteHttp createLiteHttp() {
        // All three extras are read each time the request is built; one that was never put comes
        // back as null and is passed to jsonParam as is.
        final LiteHttp liteHttp = super.createLiteHttp();
        //准备网络请求参数
        liteHttp.method("getbasegxtypeinfofrombill")
                .jsonParam("vchtype", getIntent().getStringExtra("vchtype"))
                .jsonParam("gxtypeid", getIntent().getStringExtra("gxtypeid"))
                .jsonParam("vchcode", getIntent().getStringExtra("vchcode"));
        return liteHttp;
    }

    @Override
    protected void bindLoadMoreListener() {
        // Rows from a response replace the list when isLoadMore is false and are appended when it
        // is true.
        mAdapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<BaseInfoGXTypeResponse>() {
            @Override
            public BaseInfoGXTypeResponse convert(String s) {
                return new Gson().fromJson(s, BaseInfoGXTypeResponse.class);
            }

            @Override
            public void bindDataToView(boolean isLoadMore, int pageIndex, String responseContent, BaseInfoGXTypeResponse bTypeInfoDetailModel, JSONObject jsonObject) {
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
        // onResume and onPause use the same page name so that StatService can pair the start with
        // its end; when renaming, keep the two strings identical.
        StatService.onPageStart(this, "BaseListBillGXTypeActivityp");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "BaseListBillGXTypeActivityp");
    }
}
