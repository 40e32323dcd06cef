/*
 * Lists work groups through the parent list activity, fetched with method "getbasewgtypeinfo". The
 * list can be opened for a result with a request code chosen by the caller, or as a plain screen.
 * The title comes from an extra, with a default title when the extra is empty.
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
 * Description: 选择工作组
 */
public class BaseListWGTypeActivity extends BaseListParentActivity {

    /**
     * The caller picks the request code, so its onActivityResult must check for that same code.
     */
    public static void GetTCToReturn(Activity activity, String title,int requestCode) {
        Intent intent = new Intent(activity, BaseListWGTypeActivity.class);
        intent.putExtra("title", title);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void GetTCToNext(Activity activity, String title) {
        Intent intent = new Intent(activity, BaseListWGTypeActivity.class);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        String title = getIntent().getStringExtra("title");
        // A null or empty title extra falls back to the default work group title.
        if (StringUtils.isNullOrEmpty(title)){
            setTitle(getString(R.string.baseinfo_title_wgtype));
        }else{
            setTitle(title);
        }
        searchPlaceHolder = getString(R.string.baseinfo_searchhint_wgtype);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected LiteHttp createLiteHttp() {
        LiteHttp liteHttp = super.createLiteHttp();
        // Only the method is set here; every other request setting comes from the parent.
        liteHttp.method("getbasewgtypeinfo");
        return liteHttp;
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onPageStart(this,"BaseListWSTypeActivityp 工作组选择界面");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this,"BaseListWSTypeActivityp 工作组选择界面");
    }
}
