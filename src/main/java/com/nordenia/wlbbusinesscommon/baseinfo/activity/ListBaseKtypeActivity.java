/*
 * Lists records from getbasektypeinfo, optionally limited by the useright flag. The menu lets the
 * user pick a class or start adding one. The launchers combine a title, selector type, useright, a
 * MenuModel and a request code in different ways. createLiteHttp sends useright as the text "true"
 * or "false", along with the search string and a fixed parid. A receiver registered in initReciver
 * listens for AddTypeKey; on each broadcast the screen searches for the received name and reloads.
 * onDestroy unregisters that receiver.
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

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.tool.BaseInfoCommon;
import com.nordenia.wlbbusinesscommon.other.tool.RightsCommon;
import com.nordenia.wlbcore.constants.ConstResult;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.other.AppConfig;
import com.nordenia.wlbcore.other.MenuModel;
import com.nordenia.wlbcore.tools.BaiduStatistics;

/**
 * 描    述：仓库列表
 */

@BaiduStatistics("仓库列表")
public class ListBaseKtypeActivity extends ListBaseParentActivity {

    /**
     * The extra travels under the key text "useright".
     */
    private static final String INTENT_USERRIGHT = "useright";

    /**
     * Starts true, and getPageParam keeps true whenever the extra is absent, for example after the
     * launcher that uses request code 4.
     */
    private boolean useRight = true;
    /**
     * AddKTypeKey : 增加仓库后发出的广播，由 AddTypeReceiver 接收并刷新列表
     */

    public static String AddTypeKey = "com.nordenia.business.AddKTypeKey";
    /**
     * Created only in initReciver and stays null until then, which is why onDestroy checks it.
     */
    private AddTypeReceiver addTypeReceiver;
    private IntentFilter intentFilter;

    public static void startActivityForResult(Activity activity, String title, String selectType) {
        Intent intent = new Intent(activity, ListBaseKtypeActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("broadcast_action_select_type", selectType);
        // This overload uses request code 4, while the useright overloads default to TO_SELECT_STOCK. Callers
        // tell the results apart by these codes.
        activity.startActivityForResult(intent, 4);
    }

    public static void startActivity(Activity activity, String title, String selectType, Boolean useright) {
        Intent intent = new Intent(activity, ListBaseKtypeActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("broadcast_action_select_type", selectType);
        // useright is a Boolean object here, and getPageParam reads it back with getBooleanExtra.
        intent.putExtra(INTENT_USERRIGHT, useright);
        activity.startActivity(intent);
    }

    public static void startActivityForResult(Activity activity, String title, Boolean useright) {
        Intent intent = new Intent(activity, ListBaseKtypeActivity.class);
        intent.putExtra("title", title);
        intent.putExtra(INTENT_USERRIGHT, useright);
        activity.startActivityForResult(intent, ConstResult.TO_SELECT_STOCK);
    }

    public static void startActivityForResult(Activity activity, String title, Boolean useright, MenuModel menuModel) {
        // Delegates with the default request code TO_SELECT_STOCK.
        startActivityForResult(activity, title, useright, menuModel, ConstResult.TO_SELECT_STOCK);
    }

    public static void startActivityForResult(Activity activity, String title, Boolean useright, MenuModel menuModel, int requestCode) {
        Intent intent = new Intent(activity, ListBaseKtypeActivity.class);
        intent.putExtra("title", title);
        intent.putExtra(INTENT_USERRIGHT, useright);
        // The MenuModel is carried as an extra; no code in this class reads it.
        intent.putExtra("menuModel", menuModel);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void setListBaseInfoTitle() {
        setTitle(getString(R.string.baseinfo_title_ktype));
    }

    @Override
    protected void getPageParam() {
        super.getPageParam();
        useRight = getIntent().getBooleanExtra(INTENT_USERRIGHT, true);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        searchPlaceHolder = getString(R.string.baseinfo_searchhint_ktype);
        super.initView(savedInstanceState);
    }

    @Override
    protected LiteHttp createLiteHttp() {
        // The server parameter is text, so the flag is turned into "true" or "false" rather than
        // sent as a boolean.
        String userMyWarehouse = useRight ? "true" : "false";
        LiteHttp liteHttp = super.createLiteHttp();
        liteHttp.method("getbasektypeinfo")
                .jsonParam("useright", userMyWarehouse)
                .jsonParam("searchstr", searchStr)
                .jsonParam("parid", "00000");
        return liteHttp;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        MenuInflater mi = new MenuInflater(this);

        // Holders of right 1022 get menu_baseinfo_normal_add unless the queryversion app parameter
        // is "true". Everyone else, and holders whose queryversion is "true", get menu_baseinfo.
        if (RightsCommon.checkLimit("1022")) {
            String isNewVersion = AppConfig.getAppParams().getValue("queryversion");
            if (isNewVersion.equals("true")) {
                mi.inflate(R.menu.menu_baseinfo, menu);
            } else {
                mi.inflate(R.menu.menu_baseinfo_normal_add, menu);
            }
        } else {
            mi.inflate(R.menu.menu_baseinfo, menu);
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.menu_baseinfo_class) {
            BaseInfoCommon.selectBaseClassForResult(ListBaseKtypeActivity.this, "ktype", false);
        } else if (itemId == R.id.report_parent_menu_add) {
            // The add item opens ktype class selection, and the activity named in this string is
            // the screen it continues to.
            BaseInfoCommon.selectBaseClassToNext(ListBaseKtypeActivity.this, "ktype", true, "com.nordenia.wlbbusinesscommon.baseinfo.activity.AddKtypeActivity", true);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void initReciver() {
        addTypeReceiver = new AddTypeReceiver();
        intentFilter = new IntentFilter();
        intentFilter.addAction(AddTypeKey);
        // The receiver stays registered for the activity's lifetime, until onDestroy.
        registerReceiver(addTypeReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Skips unregistering when initReciver never created a receiver.
        if (addTypeReceiver != null) {
            unregisterReceiver(addTypeReceiver);
        }
    }

    public class AddTypeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The received name becomes searchStr, the search box text and the request's searchstr
            // parameter, so the refresh shows rows matching it. mLiteHttp has to be updated
            // directly, because the request copied the old searchStr string when it was built.
            String name = intent.getStringExtra("name");
            searchStr = name;
            mWLBSearchView.setSearchText(name);
            mLiteHttp.jsonParam("searchstr", name);
            mAdapter.refresh();
        }
    }
}
