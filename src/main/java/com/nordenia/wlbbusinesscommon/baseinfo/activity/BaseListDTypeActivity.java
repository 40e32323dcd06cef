/*
 * Lists departments for selection, loading them with getbasedtypeinfo, the current search text and
 * a fixed parid. When RecheckMenuJur.getERPJur("0714") is true and QUERYVERSION is not "true", the
 * menu offers an add action. That action goes through the type picker to AddDtypeActivity. A
 * receiver registered in onCreate and unregistered in onDestroy listens for AddTypeKey. On each
 * broadcast it searches for the broadcast name and reloads the list.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.baidu.mobstat.StatService;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.BaseInfoCommon;
import com.nordenia.wlbbusinesscommon.login.RecheckMenuJur;
import com.telvolia.core.network.AppConfig;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.StringUtils;

public class BaseListDTypeActivity extends BaseListParentActivity {

    private IntentFilter intentFilter;
    private AddTypeReceiver addTypeReceiver;
    /**
     * This is assigned only here, so every request sends parid "00000".
     */
    private String parid = "00000";
    private String title = "";

    /**
     * Action for AddTypeReceiver. Senders put the department name under the "name" extra.
     */
    public static String AddTypeKey = "com.nordenia.business.AddDTypeKey";

    /**
     * The request code is always 4.
     */
    public static void GetTCToReturn(Activity activity,String selectType) {
        Intent intent = new Intent(activity, BaseListDTypeActivity.class);
        intent.putExtra("broadcast_action_select_type", selectType);
        activity.startActivityForResult(intent, 4);
    }

    /**
     * Starts the screen without waiting for a result. The title and the selection broadcast action
     * travel as extras.
     */
    public static void GetTCToNext(Activity activity, String title, String broadcast_action_select_type) {
        Intent intent = new Intent(activity, BaseListDTypeActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("broadcast_action_select_type", broadcast_action_select_type);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The receiver is registered before the parent's setup, and it stays registered until
        // onDestroy.
        initReciver();

        title = getIntent().getStringExtra("title");
        // A missing or empty title falls back to the default department title.
        if (StringUtils.isNullOrEmpty(title))
            setTitle(getString(R.string.baseinfo_title_dtype));
        else
            setTitle(title);

        searchPlaceHolder = getString(R.string.baseinfo_searchhint_dtype);

        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = new MenuInflater(this);
        // The add menu appears only with the "0714" right and when QUERYVERSION is not "true".
        // Every other case shows the plain menu.
        if (RecheckMenuJur.getERPJur("0714")){
            if (AppConfig.getAppParams().getValue("QUERYVERSION").equals("true")){
                menuInflater.inflate(R.menu.menu_bcbaseinfo, menu);
            }else {
                menuInflater.inflate(R.menu.menu_bcbaseinfo_normal_add, menu);
            }
        }else {
            menuInflater.inflate(R.menu.menu_bcbaseinfo,menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.menu_baseinfo_class) {//部门分类
            BaseInfoCommon.SelectTypeAndBack(this, "dtype", "false");
        } else if (itemId == R.id.report_parent_menu_add) {//添加部门
            // The target is named by a class-name string, so renaming AddDtypeActivity is not
            // caught at compile time. The final true is passed through to the type picker.
            BaseInfoCommon.SelectTypeAndToNext(this,"dtype","true","com.nordenia.wlbbusinesscommon.baseinfo.activity.AddDtypeActivity",true);
        } else if (itemId == R.id.cancel) {
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    protected LiteHttp createLiteHttp() {
        LiteHttp lHttp = super.createLiteHttp();
        // searchStr is read each time this runs, so a rebuilt request picks up the latest search
        // text.
        lHttp.method("getbasedtypeinfo")
                .jsonParam("searchstr", searchStr)
                .jsonParam("parid", parid);
        return lHttp;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts page statistics; onPause ends them under the same label.
        StatService.onPageStart(this, "BaseDepartmentInfoActivityp 部门选择列表");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "BaseDepartmentInfoActivityp 部门选择列表");
    }


    private void initReciver() {
        addTypeReceiver = new AddTypeReceiver();
        intentFilter = new IntentFilter();
        intentFilter.addAction(AddTypeKey);
        registerReceiver(addTypeReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the registration in onCreate. Without it, the receiver would
        // outlive the activity.
        if (addTypeReceiver != null) {
            unregisterReceiver(addTypeReceiver);
        }
    }


    public class AddTypeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The search box, the searchStr field and the live request's searchstr are kept in
            // step. The refresh then lists departments matching the broadcast name.
            String name = intent.getStringExtra("name");
            mWLBSearchView.setSearchText(name);
            searchStr = name;
            mLiteHttp.jsonParam("searchstr", name);
            mAdapter.refresh();
        }
    }
}
