/*
 * Lists workshops through the parent list activity, fetched with method "getbasewstypeinfo". It
 * opens for a result or as a plain screen. The title comes from the title extra, then from the
 * configured workshop label, then from a default string. The menu offers a category picker for
 * "wstype".
 */
package com.nordenia.wlbbusinesscommon.baseinfo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.baidu.mobstat.StatService;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.BaseInfoCommon;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.StringUtils;

/**
 * Description: 选择车间
 */
public class BaseListWSTypeActivity extends BaseListParentActivity{

    /**
     * The request code comes from the caller, who must check for it in onActivityResult.
     */
    public static void GetTCToReturn(Activity activity, String title,int requestCode) {
        Intent intent = new Intent(activity, BaseListWSTypeActivity.class);
        intent.putExtra("title", title);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void GetTCToNext(Activity activity, String title) {
        Intent intent = new Intent(activity, BaseListWSTypeActivity.class);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        String title = getIntent().getStringExtra("title");
        if (StringUtils.isNullOrEmpty(title)){
            // Used only when no title extra is given. An empty label gives the default title, and
            // a label "X" gives the title "X选择".
            String wslable = AppSetting.getAppSetting().getWslable();
            if (wslable.equals("")) {
                setTitle(getString(R.string.baseinfo_title_wstype));
            } else {
                setTitle(wslable + "选择");
            }
        }else{
            setTitle(title);
        }
        searchPlaceHolder = getString(R.string.baseinfo_searchhint_wstype);
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = new MenuInflater(this);
        // Every user gets the same menu; this screen has no permission check.
        inflater.inflate(R.menu.menu_baseinfo, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        if(i == R.id.menu_baseinfo_class){
            // Opens the wstype category picker, passing "false".
            BaseInfoCommon.SelectTypeAndBack(this,"wstype","false");
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected LiteHttp createLiteHttp() {
        LiteHttp liteHttp = super.createLiteHttp();
        liteHttp.method("getbasewstypeinfo");
        return liteHttp;
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onPageStart(this,"BaseListWSTypeActivityp 车间选择界面");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this,"BaseListWSTypeActivityp 车间选择界面");
    }

}
