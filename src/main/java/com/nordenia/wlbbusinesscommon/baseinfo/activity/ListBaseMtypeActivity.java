/*
 * Shows a searchable list of base mtype records, loaded by the "getbasemtypeinfo" request on top
 * of ListBaseParentActivity. The options menu and its clicks are handled here only when
 * ConfigComm.hasMtype() is true. Otherwise both fall straight through to the parent. The add entry
 * appears only with right "1030", outside query mode, and at ERP version 21.5 or higher. A
 * receiver registered in initReciver listens for AddTypeKey; when a record is added, it writes the
 * new name into the search box and the shared request and refreshes the list, and onDestroy
 * unregisters it.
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
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.other.AppConfig;
import com.nordenia.wlbcore.other.ConfigComm;
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbcore.tools.DecimalUtils;

/**
 * Function : 项目列表
 */
@BaiduStatistics("项目列表")
public class ListBaseMtypeActivity extends ListBaseParentActivity{
    private AddTypeReceiver addTypeReceiver;//添加项目成功后用于更新搜索
    private IntentFilter intentFilter;
    /**
     * Action the receiver listens for; a broadcast with this action must carry a "name" extra,
     * which becomes the new search text.
     */
    public static String AddTypeKey = "com.nordenia.business.AddMTypeKey";

    @Override
    protected void setListBaseInfoTitle() {
        setTitle(getString(R.string.baseinfo_title_mtype));
    }

    /**
     * No request code is used, so the caller receives nothing through onActivityResult; title and
     * selection type travel as the "title" and "broadcast_action_select_type" extras.
     */
    public static void startActivity(Activity context, String Title, String SelectType) {
        Intent intent = new Intent(context, ListBaseMtypeActivity.class);
        intent.putExtra("title", Title);
        intent.putExtra("broadcast_action_select_type", SelectType);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Set before calling super so the hint is already in place when the parent builds its
        // views.
        searchPlaceHolder = getString(R.string.baseinfo_searchhint_mtype);
        super.initView(savedInstanceState);
    }

    @Override
    protected LiteHttp createLiteHttp() {
        LiteHttp mLiteHttp = super.createLiteHttp();
        // The method name is the only thing that makes the parent's shared request load mtype
        // records.
        mLiteHttp.method("getbasemtypeinfo");
        return mLiteHttp;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (!ConfigComm.hasMtype()) {
            return super.onCreateOptionsMenu(menu);
        }
        MenuInflater inflater = new MenuInflater(this);
        //判断新增权限
        if (RightsCommon.checkLimit("1030")) {
            // Example: "21.5" gives 21.5, which passes the check and shows the normal add menu;
            // "21.4" fails it and falls back to the plain menu.
            double version = DecimalUtils.stringToDouble(ConfigComm.erpVersion());
            // The query-mode flag is compared as the exact string "true"; any other value counts
            // as non-query.
            if (!AppConfig.getAppParams().getValue("queryversion").equals("true") && !(version < 21.5)) {
                //非查询版且版本不低于21.5
                inflater.inflate(R.menu.menu_baseinfo_normal_add, menu);
            } else {
                //查询版或低于21.5版本
                inflater.inflate(R.menu.menu_baseinfo, menu);
            }
        } else {
            //无新增权限
            inflater.inflate(R.menu.menu_baseinfo, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (!ConfigComm.hasMtype()) {
            return super.onOptionsItemSelected(item);
        }

        // Class name of the add screen, handed on so it is opened after a class has been chosen.
        String model = "com.nordenia.wlbbusinesscommon.baseinfo.activity.AddMTypeActivity";
        int itemId = item.getItemId();
        // The class entry only picks a class and passes false where the add path passes true.
        if (itemId == R.id.menu_baseinfo_class) {
            BaseInfoCommon.selectBaseClassForResult(this, "mtype",false);
        } else if (itemId == R.id.report_parent_menu_add) {
            BaseInfoCommon.selectBaseClassToNext(this, "mtype", true, model,true);
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void initReciver() {
        addTypeReceiver = new AddTypeReceiver();
        intentFilter = new IntentFilter();
        intentFilter.addAction(AddTypeKey);
        // Registered once per activity; onDestroy skips unregistering when this never ran and the
        // field is still null.
        registerReceiver(addTypeReceiver, intentFilter);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (addTypeReceiver != null) {
            unregisterReceiver(addTypeReceiver);
        }
    }

    public class AddTypeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String name = intent.getStringExtra("name");
            // searchStr is updated together with the view and the request so all three agree on
            // later loads.
            searchStr = name;
            mWLBSearchView.setSearchText(name);
            // The parameter goes onto the same request object the adapter pages with, so the
            // refresh below filters by the new name.
            mLiteHttp.jsonParam("searchstr", name);
            //重新加载数据
            mAdapter.refresh();
        }
    }

}
