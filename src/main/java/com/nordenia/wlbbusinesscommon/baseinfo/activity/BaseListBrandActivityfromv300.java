/*
 * Lists brands through the shared PUBLICQUERY request method, with a search hint shown and a menu
 * whose class item opens type selection. Every request built here carries a fixed describe text,
 * returntype "jsonobjectandjsonarray", an empty searchstr and parid "00000". Page visits are
 * reported to StatService from onResume and onPause.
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

public class BaseListBrandActivityfromv300 extends BaseListParentActivity {


    public static void GetTCToReturn(Activity activity, Boolean isshowall, int requestCode) {
        Intent intent = new Intent(activity, BaseListBrandActivityfromv300.class);
        intent.putExtra("isshowall", isshowall);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void GetTCToNext(Activity activity) {
        Intent intent = new Intent(activity, BaseListBrandActivityfromv300.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getActionBar().setTitle(R.string.baseinfo_title_brandtype);
        // Set before super.onCreate, so the hint is already in the field when the parent's
        // onCreate runs.
        searchPlaceHolder = getString(R.string.baseinfo_searchhint_brandtypefromv300);
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Always inflates menu_bcbaseinfo, so this screen offers no add option whatever the
        // permissions.
        MenuInflater menuInflater = new MenuInflater(this);
        menuInflater.inflate(R.menu.menu_bcbaseinfo, menu);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_baseinfo_class) {
            // Hands off to BaseInfoCommon.SelectTypeAndBack for "brandtype" with "false", then
            // lets the parent handle the item too.
            BaseInfoCommon.SelectTypeAndBack(BaseListBrandActivityfromv300.this, "brandtype", "false");
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Sent as parid on every request; nothing here changes it.
     */
    private String parid = "00000";
    @Override
    protected LiteHttp createLiteHttp() {
        // searchstr is always sent empty from here, so text typed into the search box does not
        // reach the parameters set in this method.
        final LiteHttp liteHttp = super.createLiteHttp();
        //准备网络请求参数
        liteHttp.method(HttpsMethodName.PUBLICQUERY)
                .jsonParam("discribe","获取品牌基础资料信息")
                .jsonParam("returntype","jsonobjectandjsonarray")
                .jsonParam("searchstr", "")
                .jsonParam("parid", parid);
        return liteHttp;
    }


    @Override
    public void onResume() {
        super.onResume();
        // The start and end calls use the same page name so that StatService can pair them.
        StatService.onPageStart(this, "BaseListBrandActivityfromv300P");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "BaseListBrandActivityfromv300P");
    }
}
