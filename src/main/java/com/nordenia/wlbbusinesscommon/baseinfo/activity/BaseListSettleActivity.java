/*
 * Settlement-method list screen that reuses the parent's list, search and tap handling with the
 * method getbasesettletypeinfo, its own title and its own search hint.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.baidu.mobstat.StatService;
import com.nordenia.wlbbusinesscommon.R;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.StringUtils;

/**
 * 结算方式页
 *
 */
public class BaseListSettleActivity extends BaseListParentActivity {

    /**
     * Started with startActivity, so no activity result reaches the caller. The selection-tag
     * extra is not set, so broadcasts carry an empty tag.
     */
    public static void GetTCToNext(Activity activity, String title) {
        Intent intent = new Intent(activity, BaseListSettleActivity.class);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }

    public static void GetTCToReturn(Activity activity, String name, String code) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        String title = getIntent().getStringExtra("title");
        // An empty title falls back to the default settlement title.
        if (StringUtils.isNullOrEmpty(title)) {//没有传值
            setTitle(getString(R.string.settle_title));
        } else {
            setTitle(title);
        }
        // The hint must be set before super.onCreate, which copies it into the search view.
        searchPlaceHolder = getString(R.string.baseinfo_searchhint_settletype);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected LiteHttp createLiteHttp() {
        LiteHttp liteHttp = super.createLiteHttp();

        // Only the method is added; the search text is attached when a search runs.
        liteHttp.method("getbasesettletypeinfo");

        return liteHttp;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page statistics start here and end in onPause under the same name.
        StatService.onPageStart(this, "BaseListSettleActivityp  结算方式选择");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "BaseListSettleActivityp  结算方式选择");
    }

}
