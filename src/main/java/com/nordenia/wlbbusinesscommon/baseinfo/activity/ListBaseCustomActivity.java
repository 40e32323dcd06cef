/*
 * Lists the custom items of one of four types, chosen by mSelectorType ("custom2", "custom3",
 * "custom4", or anything else, which is treated as the first type). The select type sets the
 * window title and is sent to the server as "basetype". The class menu item also passes it on when
 * choosing a class.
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
 * Description  自定义项
 */
@BaiduStatistics("自定义项1-4")
public class ListBaseCustomActivity extends ListBaseParentActivity {

    /**
     * @param title    标题
     */
    public static void startActivityForResult(Activity activity, String title, String selectType, int requestCode) {
        // Same extras as startActivity; the only difference is that the caller gets a result back
        // with requestCode.
        Intent intent = new Intent(activity, ListBaseCustomActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("broadcast_action_select_type", selectType);

        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * @param title    标题
     */
    public static void startActivity(Activity activity, String title, String selectType) {
        Intent intent = new Intent(activity, ListBaseCustomActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("broadcast_action_select_type", selectType);

        activity.startActivity(intent);
    }

    @Override
    protected void setListBaseInfoTitle() {
        setTitle(getString(R.string.baseinfo_title_custom1));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The hint is set before super.initView so the parent's initView already sees it.
        searchPlaceHolder = getString(R.string.baseinfo_searchhint_custom);
        // Any select type other than "custom2" to "custom4", including "custom1", falls through to
        // the custom1 title.
        if (mSelectorType.equals("custom2")) {
            setTitle(getString(R.string.baseinfo_title_custom2));
        } else if (mSelectorType.equals("custom3")) {
            setTitle(getString(R.string.baseinfo_title_custom3));
        } else if (mSelectorType.equals("custom4")) {
            setTitle(getString(R.string.baseinfo_title_custom4));
        } else {
            setTitle(getString(R.string.baseinfo_title_custom1));
        }

        super.initView(savedInstanceState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = new MenuInflater(this);
        // This list has a single menu, with no add entry and no rights check.
        inflater.inflate(R.menu.menu_baseinfo, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.menu_baseinfo_class) {
            // The current select type is passed as the class type, so browsing classes stays
            // within the same custom item group.
            BaseInfoCommon.selectBaseClassForResult(ListBaseCustomActivity.this, mSelectorType, false);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected LiteHttp createLiteHttp() {
        LiteHttp wlbLiteHttps = super.createLiteHttp();
        // Unlike the other lists here, no search or parent-id parameter is added; the select type
        // is sent as "basetype".
        wlbLiteHttps.method("getbasecustominfo")
                .jsonParam("basetype", mSelectorType);

        return wlbLiteHttps;
    }
}
