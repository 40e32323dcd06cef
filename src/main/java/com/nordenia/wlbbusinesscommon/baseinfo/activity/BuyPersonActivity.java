/*
 * Lists requesters as a picker built on the parent list activity, using method "getbaseetypeinfo".
 * Each response is parsed with Gson into BaseListETypeResonseModel; its detail list replaces the
 * rows on a first load or refresh and is appended on load-more. The menu's category item opens the
 * "etype" category picker.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.BaseInfoCommon;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseListETypeResonseModel;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.view.leptonview.LeptonLoadMoreAdapter;

import org.json.JSONObject;

/**
 * Description: 请购人
 */
public class BuyPersonActivity extends BaseListParentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title is set straight on the action bar from a fixed string, not from an intent
        // extra.
        getActionBar().setTitle("请购人选择");
        // The parent uses this as the search box hint.
        searchPlaceHolder = getString(R.string.baseinfo_searchhint_etype);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected LiteHttp createLiteHttp() {
        LiteHttp liteHttp = super.createLiteHttp();
        liteHttp.method("getbaseetypeinfo");
        return liteHttp;
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = new MenuInflater(this);
        inflater.inflate(R.menu.menu_baseinfo, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        if (i == R.id.menu_baseinfo_class) {
            BaseInfoCommon.SelectTypeAndBack(this,"etype", "false");
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void bindLoadMoreListener() {
        // Overrides the parent's listener so rows are parsed as the requester response model.
        mAdapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<BaseListETypeResonseModel>() {
            @Override
            public BaseListETypeResonseModel convert(String response) {
                return new Gson().fromJson(response, BaseListETypeResonseModel.class);
            }

            @Override
            public void bindDataToView(boolean isLoadMore, int pageCount, String body, BaseListETypeResonseModel bindModel, JSONObject customParams) {
                // isLoadMore tells a next-page append apart from a full reload; the reload
                // replaces the current rows.
                if (isLoadMore)
                    mAdapter.loadMoreDatasSuccess(bindModel.getDetail());
                else
                    mAdapter.setDatas(bindModel.getDetail());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page name must match the one in onPause so the statistics pair up.
        StatService.onPageStart(this, "BuyPersonActivityp  请购人选择");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "BuyPersonActivityp  请购人选择");
    }
}
