/*
 * Shows a searchable list of delivery routes. It queries the server through the generic
 * "publicquery" method with a fixed description string. The launchers pass caller-supplied JSON
 * under Intent.EXTRA_INTENT, not a title.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.nordenia.wlbbusinesscommon.R;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.tools.BaiduStatistics;

@BaiduStatistics("配送线路列表--ListBaseDisLineActivity")
public class ListBaseDisLineActivity extends ListBaseParentActivity {


    /**
     * @param customJson 拓展json数据
     */
    public static void startActivityForResult(Activity activity, String customJson, String selectType, int requestCode) {
        Intent intent = new Intent(activity, ListBaseDisLineActivity.class);
        // The extension JSON is stored under the standard Intent.EXTRA_INTENT key, not under
        // "title" as the other lists do.
        intent.putExtra(Intent.EXTRA_INTENT, customJson);
        intent.putExtra("broadcast_action_select_type", selectType);
        activity.startActivityForResult(intent, requestCode);
    }
    public static void startActivity(Activity activity, String customJson, String selectType) {
        Intent intent = new Intent(activity, ListBaseDisLineActivity.class);
        intent.putExtra(Intent.EXTRA_INTENT, customJson);
        intent.putExtra("broadcast_action_select_type", selectType);
        activity.startActivity(intent);
    }
    @Override
    protected void setListBaseInfoTitle() {
        setTitle(getString(R.string.baseinfo_title_disline));
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        searchPlaceHolder = getString(R.string.baseinfo_searchhint_disline);
        super.initView(savedInstanceState);
    }


    @Override
    protected LiteHttp createLiteHttp() {
        LiteHttp wlbLiteHttps = super.createLiteHttp();

        // The route query has no method of its own; the description text and "returntype" tell the
        // server which data to return and how.
        wlbLiteHttps.method("publicquery")
                .jsonParam("discribe", "获取配送线路基础资料信息")
                .jsonParam("returntype", "jsonobjectandjsonarray")
                .jsonParam("searchstr", searchStr);


        return wlbLiteHttps;

    }


}
