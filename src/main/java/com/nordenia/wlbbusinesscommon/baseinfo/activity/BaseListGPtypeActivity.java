/*
 * Shows a searchable, paged list fetched with the getbasegptypeinfo request, filtered by the
 * ktypeid carried in the launching intent, on top of BaseListParentActivity. Callers open it
 * through either static launcher, and both put the same title and ktypeid extras. onCreate picks
 * the title and search hint before the parent sets up, and initListAdapter and createLiteHttp
 * supply the adapter and request. bindLoadMoreListener parses each JSON response with Gson and
 * feeds its detail list to the adapter. A menu item hands off to BaseInfoCommon.SelectTypeAndBack,
 * and page start and end are reported to StatService.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.BaseInfoCommon;
import com.nordenia.wlbbusinesscommon.baseinfo.adapter.BaseListGPtypeAdapter;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseInfoGPTypeResponse;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.StringUtils;
import com.telvolia.core.view.leptonview.LeptonLoadMoreAdapter;

import org.json.JSONObject;

public class BaseListGPtypeActivity extends BaseListParentActivity {


    /**
     * Starts the list for a result under the caller's requestCode. The extras match GetTCToNext,
     * so the same data is shown either way.
     */
    public static void GetTCToReturn(Activity activity, String title, String ktypeid, int requestCode)
    {
        Intent intent = new Intent(activity, BaseListGPtypeActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("ktypeid", ktypeid);
        activity.startActivityForResult(intent, requestCode);
    }
    public static void GetTCToNext(Activity activity, String title, String ktypeid)
    {
        Intent intent = new Intent(activity, BaseListGPtypeActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("ktypeid", ktypeid);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A null or empty title extra falls back to the title from the string resources.
        String title = getIntent().getStringExtra("title");
        if(StringUtils.isNullOrEmpty(title))
        {
            setTitle(getString(R.string.baseinfo_title_gptype));
        }
        else
        {
            setTitle(title);
        }
        // The title and searchPlaceHolder are assigned before super.onCreate, so both are already
        // set while the parent's onCreate runs.
        searchPlaceHolder = getString(R.string.baseinfo_searchhint_gptype);
        super.onCreate(savedInstanceState);
    }


    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates menu_baseinfo into the given menu, then returns whatever the parent's
        // onCreateOptionsMenu decides.
        MenuInflater menuInflater = new MenuInflater(this);
        menuInflater.inflate(R.menu.menu_baseinfo, menu);
        return super.onCreateOptionsMenu(menu);
    }


    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId())
        {
            // The class menu item hands selection to BaseInfoCommon with "gptype" and "false".
            // After the switch, every item, this one included, still goes on to the parent's
            // handler.
            case R.id.menu_baseinfo_class:
                BaseInfoCommon.SelectTypeAndBack(this, "gptype", "false");
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void initListAdapter()
    {
        // The adapter is given the mLiteHttp request object held by the parent, so its paging goes
        // through that request.
        mAdapter = new BaseListGPtypeAdapter(mContext, mLiteHttp);
    }
    @Override
    protected LiteHttp createLiteHttp() {
        LiteHttp liteHttp = super.createLiteHttp();
        // ktypeid is read again from the intent each time a request is built. If the extra is
        // missing, getStringExtra yields null and that null is what jsonParam receives.
        liteHttp.method("getbasegptypeinfo").jsonParam("ktypeid",getIntent().getStringExtra("ktypeid"));
        return liteHttp;
    }

    @Override
    protected void bindLoadMoreListener() {
        mAdapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<BaseInfoGPTypeResponse>() {
            @Override
            public BaseInfoGPTypeResponse convert(String res) {
                 Gson gosn = new Gson();
                // Gson maps the raw response text onto BaseInfoGPTypeResponse, whose detail list
                // is what bindDataToView hands to the adapter.
                BaseInfoGPTypeResponse baseInfoCTypeResponse  = gosn.fromJson(res ,BaseInfoGPTypeResponse.class);
return  baseInfoCTypeResponse;
            }

            @Override
            public void bindDataToView(boolean isLoadMore, int page, String res, BaseInfoGPTypeResponse response, JSONObject error) {
                // A load-more page is appended to the rows already shown, while a first load or
                // refresh replaces them all.
                if(isLoadMore)
                {
                    mAdapter.loadMoreDatasSuccess(response.getDetail());
                }
                else
                {
                    mAdapter.setDatas(response.getDetail());
                }
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // The same page name is passed to onPageEnd in onPause, so StatService can pair the start
        // and end of a visit.
        StatService.onPageStart(this, "BaseListGPtypeActivityp");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "BaseListGPtypeActivityp");
    }

}
