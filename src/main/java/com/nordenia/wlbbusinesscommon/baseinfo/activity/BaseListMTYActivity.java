/*
 * Lists records from the getbasemtypeinfo request in the searchable list set up by
 * BaseListParentActivity. Here it supplies only the title, the search hint, the request method and
 * page tracking. initListAdapter and bindLoadMoreListener are not overridden, so the adapter and
 * response handling are whatever the parent defines. GetTCToNext starts it with an optional title
 * extra.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.baidu.mobstat.StatService;
import com.nordenia.wlbbusinesscommon.R;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.StringUtils;

public class BaseListMTYActivity extends BaseListParentActivity {

    public static void GetTCToReturn(Activity activity, String title, String ctypeid)
    {
    }
    public static void GetTCToNext(Activity activity, String title)
    {
        Intent intent = new Intent(activity, BaseListMTYActivity.class);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        String title = getIntent().getStringExtra("title");
        // A null or empty title extra falls back to the title from the string resources.
        if(StringUtils.isNullOrEmpty(title))
        {
            setTitle(getString(R.string.mty_title));
        }
        else
        {
            setTitle(title);
        }
        // searchPlaceHolder is set before super.onCreate, so it is already assigned while the
        // parent's onCreate runs.
        searchPlaceHolder = getString(R.string.baseinfo_searchhint_mtytype);
        super.onCreate(savedInstanceState);
    }


    @Override
    protected LiteHttp createLiteHttp() {
        LiteHttp liteHttp = super.createLiteHttp();
        // Only the method name is added, so no filter parameters go with the request.
        liteHttp.method("getbasemtypeinfo");
        return liteHttp;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page name matches the one in onPause, so StatService can pair the two calls.
        StatService.onPageStart(this, "BaseListMTYActivity");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "BaseListMTYActivity");
    }
}
