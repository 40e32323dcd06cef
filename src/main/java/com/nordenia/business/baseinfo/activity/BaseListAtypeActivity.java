/*
 * Account picker built on BaseListParentActivity. The "type" extra chooses which server method the
 * list request calls, and each page is parsed into BaseListAtypeResonseModel, whose detail list
 * either replaces or extends the adapter's rows. The title and search hint are set before the
 * parent's onCreate is called.
 */
package com.nordenia.business.baseinfo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.nordenia.business.baseinfo.model.BaseListAtypeResonseModel;
import com.nordenia.business.businesscommon.StringUtils;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.constants.ConstResult;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbmiddleware.view.LeptonLoadMoreAdapter;

import org.json.JSONObject;

/*
  收付款 费用支出 账户
 */
public class BaseListAtypeActivity extends BaseListParentActivity {

    /**
     * RECIVERATYPE, PAYATYPE, EXPANSETYPE and EXPANSEPAYACCOUNT are the values of the "type"
     * extra; createLiteHttp maps each one to a server method.
     */
    public final static int RECIVERATYPE = 1;

    public final static int PAYATYPE = 2;

    public final static int EXPANSETYPE = 3;

    public final static int EXPANSEPAYACCOUNT = 4;

    /**
     * The caller gets TO_SELECT_ATYPE in onActivityResult.
     */
    public static void startActivity(Activity preActivity, String title,int type) {
        Intent intent = new Intent(preActivity, BaseListAtypeActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("type",type);
        preActivity.startActivityForResult(intent,ConstResult.TO_SELECT_ATYPE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        String title = getIntent().getStringExtra("title");
        // A null or empty title falls back to the default account title.
        if(StringUtils.isNullOrEmpty(title))
        {
            setTitle(getString(R.string.base_info_title_atype));
        }
        else
        {
            setTitle(title);
        }
        searchPlaceHolder = getString(R.string.base_info_hint_atype);

        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Analytics page timing uses the same page name here and in onPause so that start and end
        // pair up.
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
        // A missing extra defaults to RECIVERATYPE, which loads "getbaseatypeinfo". Any other
        // value, such as 5, matches no branch, so the method stays whatever super.createLiteHttp
        // set.
        int type = getIntent().getIntExtra("type",RECIVERATYPE);
        if(type == PAYATYPE)
        {
            liteHttp.method("getbaseatypeapinfo");
        }
        else if(type == EXPANSETYPE)
        {
            liteHttp.method("getbaseexpensesinfo");
        }
        else if(type == RECIVERATYPE)
        {
            liteHttp.method("getbaseatypeinfo");
        }
        else if(type == EXPANSEPAYACCOUNT)
        {
            liteHttp.method("getbaseexpensesapinfo");
        }
        return liteHttp;
    }

    @Override
    protected void bindLoadMoreListener() {
        mAdapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<BaseListAtypeResonseModel>() {
            @Override
            public BaseListAtypeResonseModel convert(String json) {
                BaseListAtypeResonseModel detail = new Gson().fromJson(json, BaseListAtypeResonseModel.class);
                return detail;
            }

            @Override
            public void bindDataToView(boolean loadMore, int errorCode, String errorMessage, BaseListAtypeResonseModel data, JSONObject originalJson) {
                // Later pages are appended to the rows; the first page replaces them.
                if (loadMore) {
                    mAdapter.loadMoreDatasSuccess(data.getDetail());
                } else {
                    mAdapter.setDatas(data.getDetail());
                }
            }
        });
    }
}
