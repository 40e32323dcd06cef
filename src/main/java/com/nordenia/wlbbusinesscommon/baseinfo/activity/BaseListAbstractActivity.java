/*
 * Shows a list of batch records for one ptypeid and ktypeid pair, both passed in as intent extras
 * by startActivity. The parent's request is narrowed to the getbaseblockno method with those two
 * ids. Each response page is parsed with Gson into BaseListBlockNoResonseModel, and its detail
 * list either replaces or extends the rows in a BaseBlockNoAdapter. Search is switched off, and
 * the home button hands a result back before closing.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.adapter.BaseBlockNoAdapter;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseListBlockNoResonseModel;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.StringUtils;
import com.telvolia.core.view.leptonview.LeptonLoadMoreAdapter;

import org.json.JSONObject;

/**
 * 批号列表
 */
public class BaseListAbstractActivity extends BaseListParentActivity {

    /**
     * Stores the title and both ids under the same keys that onCreate and createLiteHttp read back
     * later.
     */
    public static void startActivity(Activity preActivity , String title, String ptypeid, String ktypeid ) {


        Intent intent = new Intent(preActivity, BaseListAbstractActivity.class);
        intent.putExtra("ptypeid", ptypeid);
        intent.putExtra("ktypeid", ktypeid);
        intent.putExtra("title", title);
        preActivity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        String title = getIntent().getStringExtra("title");
        // A null or empty title extra falls back to the abstract_title string resource.
        if(StringUtils.isNullOrEmpty(title))
            setTitle(getString(R.string.abstract_title));
        else
            setTitle(title);
        // Both the title and showSearch are set before super.onCreate, so they are already in
        // place while the parent sets up.
        showSearch = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected LiteHttp createLiteHttp() {

        LiteHttp liteHttp = super.createLiteHttp();
        liteHttp.method("getbaseblockno");
        // Both ids are read from the launching intent each time a request is built, so every page
        // asks for the same pair.
        liteHttp.jsonParam("ptypeid",  getIntent().getStringExtra("ptypeid"));
        liteHttp.jsonParam("ktypeid", getIntent().getStringExtra("ktypeid"));
        return liteHttp;
    }

    @Override
    protected void initListAdapter() {
        mAdapter = new BaseBlockNoAdapter(mLiteHttp);
    }


    @Override
    protected void bindLoadMoreListener() {
        mAdapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<BaseListBlockNoResonseModel>() {

            @Override
            public BaseListBlockNoResonseModel convert(String fullData) {
                BaseListBlockNoResonseModel detail = new Gson().fromJson(fullData, BaseListBlockNoResonseModel.class);
                return detail;
            }

            @Override
            public void bindDataToView(boolean moreData, int page, String nextUrl, BaseListBlockNoResonseModel data, JSONObject fullJSONObject) {
                // moreData marks a follow-up page, whose rows are appended; otherwise the page
                // replaces whatever rows the adapter held.
                if (moreData) {
                    mAdapter.loadMoreDatasSuccess(data.getDetail());
                } else {
                    mAdapter.setDatas(data.getDetail());
                }
            }
        });
    }



    @Override
    public void onResume(){
        super.onResume();
        // Start and end use the same page name so the two calls pair up in the statistics.
        StatService.onPageStart(this, "BaseBlockNoActivityp");
    }
    @Override
    public void onPause(){
        super.onPause();
        StatService.onPageEnd(this, "BaseBlockNoActivityp");
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home item returns a result: a fixed string stored under result on the launching
        // intent, sent back with RESULT_OK before finishing. Every item, home included, still
        // reaches the parent handler.
        if(item.getItemId()==android.R.id.home) {
            getIntent().putExtra("result", "测试数据");

            setResult(RESULT_OK,getIntent());
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

}
