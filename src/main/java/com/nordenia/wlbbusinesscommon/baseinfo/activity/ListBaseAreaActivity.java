/*
 * Area picker built on the shared base-info list. It sets the area title and search hint, and
 * points the list request at the public query with an area description, a combined
 * object-and-array return type, the current search text and parent id "00000". Row display,
 * paging, the returned selection and the broadcast all come from the parent.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.nordenia.wlbbusinesscommon.HttpsMethodName;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.telvolia.core.network.LiteHttp;

/**
 * 地区列表
 */
@BaiduStatistics("地区列表")
public class ListBaseAreaActivity extends ListBaseParentActivity {

    /**
     * Request code 0 is fixed, and the parent's getPageParam reads both extras back.
     */
    public static void startActivityForResult(Activity activity, String title, String selectType) {
        Intent intent = new Intent(activity, ListBaseAreaActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("broadcast_action_select_type", selectType);
        activity.startActivityForResult(intent, 0);
    }

    @Override
    protected void setListBaseInfoTitle() {
        setTitle(getString(R.string.baseinfo_title_areatype));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        searchPlaceHolder = getString(R.string.baseinfo_searchhint_branareafromv300);
        super.initView(savedInstanceState);
    }

    @Override
    protected LiteHttp createLiteHttp() {
        LiteHttp liteHttp = super.createLiteHttp();
        liteHttp.method(HttpsMethodName.PUBLICQUERY)
                .jsonParam("discribe", "获取地区基础资料信息")
                .jsonParam("returntype", "jsonobjectandjsonarray")
                .jsonParam("searchstr", searchStr)
                .jsonParam("parid", "00000");
        return liteHttp;
    }
}
