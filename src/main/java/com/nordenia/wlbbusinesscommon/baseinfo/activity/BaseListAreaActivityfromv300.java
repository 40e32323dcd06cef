/*
 * Area list screen built on BaseListParentActivity; it supplies only the title, search hint,
 * options menu and the request the parent uses to load areas. createLiteHttp takes the parent's
 * request and points it at PUBLICQUERY with parid "00000", an empty searchstr and the
 * jsonobjectandjsonarray return type. GetTCToReturn opens the screen for a result with an
 * isshowall flag, and GetTCToNext opens it without one.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.baidu.mobstat.StatService;
import com.nordenia.wlbbusinesscommon.HttpsMethodName;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.BaseInfoCommon;
import com.telvolia.core.network.LiteHttp;

public class BaseListAreaActivityfromv300 extends BaseListParentActivity {
    /**
     * Parent id sent with the query; nothing in this class changes it from "00000".
     */
    private String parid = "00000";

    public static void GetTCToReturn(Activity activity, Boolean isshowall, int requestCode) {
        Intent data = new Intent(activity, BaseListAreaActivityfromv300.class);
        data.putExtra("isshowall", isshowall);
        activity.startActivityForResult(data, requestCode);
    }

    public static void GetTCToNext(Activity activity) {
        Intent data = new Intent(activity, BaseListAreaActivityfromv300.class);
        activity.startActivity(data);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getActionBar().setTitle(R.string.baseinfo_title_areatype);
        // searchPlaceHolder is a field of the parent class and is assigned before super.onCreate
        // runs.
        searchPlaceHolder = getString(R.string.baseinfo_searchhint_branareafromv300);
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater mf = new MenuInflater(this);
        mf.inflate(R.menu.menu_bcbaseinfo, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_baseinfo_class) {
            // The class menu item opens the type picker for "areatype" with "false" as its last
            // argument, passing this screen as the calling activity.
            BaseInfoCommon.SelectTypeAndBack(BaseListAreaActivityfromv300.this, "areatype", "false");
        } else if (item.getItemId() == R.id.cancel) {

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected LiteHttp createLiteHttp() {
        LiteHttp liteHttp = super.createLiteHttp();
        liteHttp.method(HttpsMethodName.PUBLICQUERY)
                .jsonParam("discribe", "获取地区基础资料信息")
                .jsonParam("returntype", "jsonobjectandjsonarray")
                .jsonParam("searchstr", "")
                .jsonParam("parid", parid);
        return liteHttp;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Uses the same page name as onPageEnd in onPause, so the two calls bracket the visible
        // time.
        StatService.onPageStart(this, "BaseListAreaActivityfromv300P");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "BaseListAreaActivityfromv300P");
    }
}
