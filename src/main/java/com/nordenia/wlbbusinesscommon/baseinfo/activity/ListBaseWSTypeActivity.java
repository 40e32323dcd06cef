/*
 * Opens a list screen of WS types on top of ListBaseParentActivity and adds an options menu whose
 * class entry opens a base-class picker for the "wstype" kind. The launchers start it plainly or
 * for a result. The overrides set the heading, the search hint and the request method, while list
 * loading and selection stay with the parent.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.tool.BaseInfoCommon;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.tools.BaiduStatistics;

/**
 * 车间信息
 */
@BaiduStatistics("车间列表")
public class ListBaseWSTypeActivity extends ListBaseParentActivity {

    public static void startActivityForResult(Activity context, String title, String broadcast_action_select_type, int reqCode) {
        Intent intent = new Intent(context, ListBaseWSTypeActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("broadcast_action_select_type", broadcast_action_select_type);
        context.startActivityForResult(intent, reqCode);
    }

    public static void startActivity(Activity context, String title, String broadcast_action_select_type) {
        Intent intent = new Intent(context, ListBaseWSTypeActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("broadcast_action_select_type", broadcast_action_select_type);
        context.startActivity(intent);
    }

    @Override
    protected void setListBaseInfoTitle() {
        setTitle(getString(R.string.baseinfo_title_wstype));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Must be set before super.initView, since the parent's setup happens inside that call.
        searchPlaceHolder = getString(R.string.baseinfo_searchhint_wstype);

        super.initView(savedInstanceState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        MenuInflater menuInflater = new MenuInflater(this);
        // Adds the menu_baseinfo items before the parent gets its turn at the menu.
        menuInflater.inflate(R.menu.menu_baseinfo, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_baseinfo_class) {

            // Passes the "wstype" kind and false to the picker. After that the event still goes on
            // to super, as it does for every other item.
            BaseInfoCommon.selectBaseClassForResult(this, "wstype", false);
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * 为httpReques设置method
     */
    @Override
    protected LiteHttp createLiteHttp() {
        LiteHttp lite = super.createLiteHttp();
        lite.method("getbasewstypeinfo");
        return lite;
    }
}
