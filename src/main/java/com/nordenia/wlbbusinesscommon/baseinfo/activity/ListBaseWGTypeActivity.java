/*
 * Opens a list screen of WG types on top of ListBaseParentActivity, either plainly or for a result
 * under a request code chosen by the caller. Both launchers put the same title and
 * broadcast-action extras into the intent. The overrides set the heading, the search hint and the
 * request method, and leave list loading and selection to the parent.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.nordenia.wlbbusinesscommon.R;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.tools.BaiduStatistics;

@BaiduStatistics("工作组列表")
public class ListBaseWGTypeActivity extends ListBaseParentActivity {

    /**
     * The requestCode comes back to the calling activity's onActivityResult when this screen
     * finishes with a result.
     */
    public static void startActivityForResult(Activity context, String title, String broadcast_action_select_type, int requestCode) {
        Intent intent = new Intent(context, ListBaseWGTypeActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("broadcast_action_select_type", broadcast_action_select_type);
        context.startActivityForResult(intent, requestCode);
    }

    public static void startActivity(Activity context, String title, String broadcast_action_select_type) {
        Intent intent = new Intent(context, ListBaseWGTypeActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("broadcast_action_select_type", broadcast_action_select_type);
        context.startActivity(intent);
    }

    @Override
    protected void setListBaseInfoTitle() {
        setTitle(getString(R.string.baseinfo_title_wgtype));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Set before super.initView so the parent finds the hint already in place when its setup
        // runs.
        searchPlaceHolder = getString(R.string.baseinfo_searchhint_wgtype);

        super.initView(savedInstanceState);
    }

    /**
     * 为httpReques设置method
     */
    @Override
    protected LiteHttp createLiteHttp() {
        LiteHttp lite = super.createLiteHttp();
        lite.method("getbasewgtypeinfo");

        return lite;
    }
}
