/*
 * Account-type list screen built on BaseListParentActivity and reused for four kinds of list,
 * chosen by the int "type" extra. GetTCToReturn and GetTCToNext both pass a title and the type.
 * onCreate shows the title, falling back to a string resource when it is null or empty.
 * createLiteHttp maps the type to the server method to call, and bindLoadMoreListener parses each
 * response with Gson and feeds its detail rows to the parent's adapter.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseListAtypeResonseModel;
import com.telvolia.core.constants.ConstResult;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.StringUtils;
import com.telvolia.core.view.leptonview.LeptonLoadMoreAdapter;

import org.json.JSONObject;

public class BaseListAtypeActivity extends BaseListParentActivity {

    /**
     * Values of the "type" extra; createLiteHttp matches each one to its own server method.
     */
    public static final int RECIVERATYPE = 1;//代收代支类别
    public static final int PAYATYPE = 2;//预收预付款类别
    public static final int EXPANSETYPE = 3;//费用类别
    public static final int EXPANSEPAYACCOUNT = 4;//费用账目类别

    public static void GetTCToReturn(Activity activity, String title, int type) {
        Intent intent = new Intent(activity, BaseListAtypeActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        // The request code is always TO_SELECT_ATYPE, so callers must check for it in onActivityResult.
        activity.startActivityForResult(intent, ConstResult.TO_SELECT_ATYPE);
    }

    /**
     * Sends the same extras as GetTCToReturn but starts the screen without waiting for a result.
     */
    public static void GetTCToNext(Activity activity, String title, int type) {
        Intent intent = new Intent(activity, BaseListAtypeActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        String title = getIntent().getStringExtra("title");
        if (StringUtils.isNullOrEmpty(title)) {
            setTitle(getString(R.string.base_info_title_atype));
        } else {
            setTitle(title);
        }
        // searchPlaceHolder is a parent-class field and is set before super.onCreate runs.
        searchPlaceHolder = getString(R.string.base_info_hint_atype);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onPageStart(this, "BaseAtypeInfoActivityp");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "BaseAtypeInfoActivityp");
    }

    @Override
    protected LiteHttp createLiteHttp() {
        LiteHttp liteHttp = super.createLiteHttp();
        // A missing extra defaults to RECIVERATYPE, so getbaseatypeinfo is called; a value outside
        // 1 to 4 leaves the method as it came from the parent's createLiteHttp.
        int type = getIntent().getIntExtra("type", RECIVERATYPE);
        if (type == PAYATYPE) {
            liteHttp.method("getbaseatypeapinfo");
        } else if (type == EXPANSETYPE) {
            liteHttp.method("getbaseexpensesinfo");
        } else if (type == RECIVERATYPE) {
            liteHttp.method("getbaseatypeinfo");
        } else if (type == EXPANSEPAYACCOUNT) {
            liteHttp.method("getbaseexpensesapinfo");
        }
        return liteHttp;
    }

    @Override
    protected void bindLoadMoreListener() {
        mAdapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<BaseListAtypeResonseModel>() {
            @Override
            public BaseListAtypeResonseModel convert(String response) {
                // A new Gson instance parses each response into BaseListAtypeResonseModel.
                return new Gson().fromJson(response, BaseListAtypeResonseModel.class);
            }

            @Override
            public void bindDataToView(boolean isAll, int recordCount, String searchstr, BaseListAtypeResonseModel baseInfoModel, JSONObject result) {
                // When isAll is true the detail rows go to loadMoreDatasSuccess; otherwise
                // setDatas gets them with no record count.
                if (isAll) {
                    mAdapter.loadMoreDatasSuccess(baseInfoModel.getDetail());
                } else {
                    mAdapter.setDatas(baseInfoModel.getDetail());
                }
            }
        });
    }
}
