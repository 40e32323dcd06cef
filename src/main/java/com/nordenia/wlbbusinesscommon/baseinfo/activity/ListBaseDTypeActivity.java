/*
 * Shows a searchable list of departments. The add menu entry appears only for users who pass
 * rights check "1017" when the "queryversion" parameter is not "true". After a department is
 * saved, a broadcast on AddTypeKey carries its name. The receiver puts that name into the search
 * box, the search field and the live request, then refreshes, so the list shows the new entry. The
 * receiver is registered in initReciver and released in onDestroy.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.tool.BaseInfoCommon;
import com.nordenia.wlbbusinesscommon.other.tool.RightsCommon;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.other.AppConfig;
import com.nordenia.wlbcore.tools.BaiduStatistics;

@BaiduStatistics("部门列表")
public class ListBaseDTypeActivity extends ListBaseParentActivity {
    //新增广播
    public static String AddTypeKey = "com.nordenia.business.AddDTypeKey";
    /**
     * Null until initReciver runs, which is why onDestroy checks it before unregistering.
     */
    private AddTypeReceiver addTypeReceiver;
    private IntentFilter intentFilter;

    /**
     * @param title    标题
     */
    public static void startActivity(Activity activity, String title, String selectType) {
        // Stores the title and the select type under "title" and "broadcast_action_select_type".
        Intent intent = new Intent(activity, ListBaseDTypeActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("broadcast_action_select_type", selectType);

        activity.startActivity(intent);
    }

    /**
     * This result variant sends no select type, only the title.
     */
    public static void startActivityForResult(Activity activity, String title, int requestCode) {
        Intent intent = new Intent(activity, ListBaseDTypeActivity.class);
        intent.putExtra("title", title);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void setListBaseInfoTitle() {
        setTitle(getString(R.string.baseinfo_title_dtype));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        searchPlaceHolder = getString(R.string.baseinfo_searchhint_dtype);
        super.initView(savedInstanceState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = new MenuInflater(this);
        // Without this right, or with "queryversion" equal to "true", only the plain menu without
        // the add entry is inflated.
        if (RightsCommon.checkLimit("1017")) {
            if (AppConfig.getAppParams().getValue("queryversion").equals("true")) {
                inflater.inflate(R.menu.menu_baseinfo, menu);
            } else {
                inflater.inflate(R.menu.menu_baseinfo_normal_add, menu);
            }
        } else {
            inflater.inflate(R.menu.menu_baseinfo, menu);
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.menu_baseinfo_class) {
            // The "dtype" key selects department classes in the shared class picker. The final
            // false is passed unchanged to BaseInfoCommon.
            BaseInfoCommon.selectBaseClassForResult(ListBaseDTypeActivity.this, "dtype", false);
        } else if (itemId == R.id.report_parent_menu_add) {
            // The add screen is named by its fully qualified class name as a string, so renaming
            // or moving AddDTypeActivity needs this string changed too.
            BaseInfoCommon.selectBaseClassToNext(ListBaseDTypeActivity.this, "dtype", true,
                    "com.nordenia.wlbbusinesscommon.baseinfo.activity.AddDTypeActivity", true);
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    protected LiteHttp createLiteHttp() {
        LiteHttp wlbLiteHttps = super.createLiteHttp();
        // The search text is copied into the request when it is built; later changes to searchStr
        // alone do not reach an existing request.
        wlbLiteHttps.method("getbasedtypeinfo")
                .jsonParam("searchstr", searchStr)
                .jsonParam("parid", "00000");

        return wlbLiteHttps;
    }
    /**
     * 释放广播
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering a receiver that was never registered would throw, so the null check
        // matters.
        if (addTypeReceiver != null) {
            unregisterReceiver(addTypeReceiver);
        }
    }

    @Override
    protected void initReciver() {
        addTypeReceiver = new AddTypeReceiver();
        intentFilter = new IntentFilter();
        intentFilter.addAction(AddTypeKey);
        // From API 33, the export flag is required, and not exported limits delivery to this app's
        // own broadcasts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(addTypeReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(addTypeReceiver, intentFilter);
        }
    }

    /**
     * 广播接收者，新增后默认查询
     */
    public class AddTypeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent data) {
            // The "name" extra is null when the sender leaves it out, and that null is then
            // written to the view, the field and the request.
            String code = data.getStringExtra("name");
            mWLBSearchView.setSearchText(code);
            searchStr = code;
            // The live request is edited as well as searchStr, because refresh reuses mLiteHttp
            // instead of rebuilding it.
            mLiteHttp.jsonParam("searchstr", code);
            mAdapter.refresh();
        }
    }
}
