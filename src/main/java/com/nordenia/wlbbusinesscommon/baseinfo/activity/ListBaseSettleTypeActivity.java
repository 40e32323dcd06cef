/*
 * Opens and configures a list screen of settlement types built on ListBaseParentActivity. The
 * static launcher passes a title and a selection broadcast action as intent extras, and the
 * overrides supply the heading, the search hint and the server method name.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.nordenia.wlbbusinesscommon.R;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.tools.BaiduStatistics;

/**
 * 结算方式列表
 */
@BaiduStatistics("结算方式列表")
public class ListBaseSettleTypeActivity extends ListBaseParentActivity {

    public static void startActivity(Activity context, String title, String broadcast_action_select_type) {
        Intent intent = new Intent(context, ListBaseSettleTypeActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("broadcast_action_select_type", broadcast_action_select_type);
        context.startActivity(intent);
    }

    @Override
    protected void setListBaseInfoTitle() {
        setTitle(getString(R.string.baseinfo_title_settletype));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Assigned before super.initView, so the value is already in place when the parent's view
        // setup runs inside that call.
        searchPlaceHolder = getString(R.string.baseinfo_searchhint_settletype);
        super.initView(savedInstanceState);
    }

    /**
     * 为httpReques设置method
     */
    @Override
    protected LiteHttp createLiteHttp() {
        LiteHttp lite = super.createLiteHttp();
        // Keeps the request built by the parent and only names the server method it calls.
        lite.method("getbasesettletypeinfo");
        return lite;
    }
}
