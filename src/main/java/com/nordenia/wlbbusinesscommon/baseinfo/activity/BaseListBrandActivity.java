/*
 * Lists brands fetched by the getbasebrandinfo request, which carries no parameters, with the
 * search bar hidden. On a fresh load it puts a synthetic entry with typeid "00000" in front of the
 * rows unless the launching intent set isshowall to false. Load-more pages are appended unchanged,
 * and page visits are reported to StatService.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.scanbill.BaseInfoModel;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseListResonseModel;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.view.leptonview.LeptonLoadMoreAdapter;

import java.util.List;

import org.json.JSONObject;

public class BaseListBrandActivity extends BaseListParentActivity {
    public static void GetTCToReturn(Activity activity, Boolean isshowall, int requestCode) {
        Intent intent = new Intent(activity, BaseListBrandActivity.class);
        intent.putExtra("isshowall", isshowall);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void GetTCToNext(Activity activity) {
        Intent intent = new Intent(activity, BaseListBrandActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title goes on the action bar directly, and search is turned off before the parent's
        // onCreate runs.
        getActionBar().setTitle(R.string.baseinfo_title_brandtype);
        showSearch = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected LiteHttp createLiteHttp() {
        final LiteHttp liteHttp = super.createLiteHttp();
        //准备网络请求参数
        liteHttp.method("getbasebrandinfo");
        return liteHttp;
    }

    @Override
    protected void bindLoadMoreListener() {
        mAdapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<BaseListResonseModel>() {
            @Override
            public BaseListResonseModel convert(String s) {
                return new Gson().fromJson(s, BaseListResonseModel.class);
            }

            @Override
            public void bindDataToView(boolean isLoadMore, int pageIndex, String responseContent, BaseListResonseModel bTypeInfoDetailModel, JSONObject jsonObject) {
                if (isLoadMore) {
                    // Load-more pages are appended without the extra entry, so it appears once, at
                    // index 0.
                    mAdapter.loadMoreDatasSuccess(bTypeInfoDetailModel.getDetail());
                } else {
                    List<BaseInfoModel> list = bTypeInfoDetailModel.getDetail();
                    // Defaults to true: GetTCToNext puts no extra, so the entry is shown on that
                    // path, while GetTCToReturn with false leaves it out. For example, a response
                    // of 3 brands with the default gives 4 rows, and the first has typeid "00000".
                    boolean isshowall = getIntent().getBooleanExtra("isshowall", true);
                    if (isshowall) {
                        BaseInfoModel baseInfoModel = new BaseInfoModel();
                        baseInfoModel.setTypeid("00000");
                        baseInfoModel.setFullname("全部品牌");
                        // Inserted at index 0 of the list returned by getDetail(), which is the
                        // list passed to setDatas.
                        list.add(0, baseInfoModel);
                    }
                    mAdapter.setDatas(bTypeInfoDetailModel.getDetail());
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The start and end calls share one page name so that StatService can pair them.
        StatService.onPageStart(this, "BaseBrandTypeInfoActivityP");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "BaseBrandTypeInfoActivityP");
    }


}
