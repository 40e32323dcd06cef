/*
 * Shows the warehouse picker list, built on the parent list activity and loaded through the
 * LiteHttp request returned by createLiteHttp, using method "getbasektypeinfo" with useright,
 * searchstr and parid. Callers open it for a result with GetTCToReturn (request code 4) or as a
 * plain screen with GetTCToNext, which passes a title and a useright flag. A receiver is
 * registered in onCreate and unregistered in onDestroy. Each AddTypeKey broadcast puts its name
 * into the search box and the request, then reloads the list. Which menu is inflated depends on
 * the 0714 permission and the QUERYVERSION app parameter.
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

import androidx.core.content.ContextCompat;

import com.baidu.mobstat.StatService;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.BaseInfoCommon;
import com.nordenia.wlbbusinesscommon.login.RecheckMenuJur;
import com.telvolia.core.network.AppConfig;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.StringUtils;

/**
 * Description: 选择仓库
 */
public class BaseListStockActivity extends BaseListParentActivity {

    /**
     * Root parent id sent as parid on every request; no code in this class changes it.
     */
    private String parid = "00000";
    /**
     * Replaced in onCreate by the title extra, which may be null; a null or empty value falls back
     * to the default warehouse title.
     */
    private String title = "";
    /**
     * Sent to the server as the string "true" or "false", not as a boolean.
     */
    private String useRight = "true";
    //动态注册广播
    private AddTypeReceiver addTypeReceiver;
    private IntentFilter intentFilter;

    /**
     * Opens the list for a result with the fixed request code 4, so the caller's onActivityResult
     * must check for 4. This class never reads the select-type extra itself.
     */
    public static void GetTCToReturn(Activity activity, String selectType) {
        Intent intent = new Intent(activity, BaseListStockActivity.class);
        intent.putExtra("broadcast_action_select_type", selectType);
        activity.startActivityForResult(intent, 4);

    }

    /**
     * Opens the list without expecting a result. The title and useright extras set here are read
     * in onCreate.
     */
    public static void GetTCToNext(Activity activity, String title, String useRight) {
        Intent intent = new Intent(activity, BaseListStockActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("useright", useRight);
        activity.startActivity(intent);
    }

    /**
     * 定义广播类型
     */
    public static String AddTypeKey = "com.nordenia.business.AddKTypeKey";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registered before any parent setup runs, so a broadcast sent from the moment the screen
        // is created can already reach the receiver.
        initReciver();
        title = getIntent().getStringExtra("title");
        if (StringUtils.isNullOrEmpty(title)){
            setTitle(getString(R.string.baseinfo_title_ktype));
        }else{
            setTitle(title);
        }
        // The parent uses this as the hint text of the search box.
        searchPlaceHolder = getString(R.string.baseinfo_searchhint_ktype);
        // GetTCToReturn puts no useright extra, so the default is kept in that case. All
        // fields are assigned before super.onCreate so they are already set during the parent's
        // setup.
        if (getIntent().hasExtra("useright")) {
            useRight = getIntent().getStringExtra("useright");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected LiteHttp createLiteHttp() {
        LiteHttp liteHttp = super.createLiteHttp();
        // searchStr is read only once, when the request is built. Later searches change the param
        // on mLiteHttp directly, as the receiver does.
        liteHttp.method("getbasektypeinfo").jsonParam("useright",useRight).jsonParam("searchstr", searchStr)
                .jsonParam("parid", parid);
        return liteHttp;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = new MenuInflater(this);
        // With permission 0714 and QUERYVERSION set to anything other than "true", the menu with
        // the add button is shown. In every other case only the plain menu is shown.
        if (RecheckMenuJur.getERPJur("0714")) {//查询新增权限
            if (AppConfig.getAppParams().getValue("QUERYVERSION").equals("true")) {
                inflater.inflate(R.menu.menu_bcbaseinfo, menu);//菜单
            } else {//普通版加号
                inflater.inflate(R.menu.menu_bcbaseinfo_normal_add, menu);
            }
        } else {
            inflater.inflate(R.menu.menu_bcbaseinfo, menu);//菜单
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        if (i == R.id.menu_baseinfo_class) {
            // Opens the ktype category picker; the "false" flag goes to SelectTypeAndBack as
            // given.
            BaseInfoCommon.SelectTypeAndBack(this, "ktype", "false");
        } else if (i == R.id.report_parent_menu_add) {
            // The target add screen is named by a class-name string, so renaming AddStockActivity
            // breaks this call without a compile error.
            BaseInfoCommon.SelectTypeAndToNext(this, "ktype", "true", "com.nordenia.wlbbusinesscommon.baseinfo.activity.AddStockActivity", true);
        } else if (i == R.id.cancel) {

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page name must match the one passed to onPageEnd, or the statistics will not pair
        // the start and end of the visit.
        StatService.onPageStart(this, "BaseStockInfoActivityp");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "BaseStockInfoActivityp");
    }


    /**
     * 继承BroadcastReceiver 创建的广播接受者
     */
    public class AddTypeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The broadcast's name becomes the new search text. It is written to the field, the
            // visible search view and the existing request, because createLiteHttp is not run
            // again. refresh then reloads with it. A missing extra gives null.
            String name = intent.getStringExtra("name");
            searchStr = name;
            mWLBSearchView.setSearchText(name);
            mLiteHttp.jsonParam("searchstr", name);
            mAdapter.refresh();
        }
    }

    /**
     * 动态注册广播
     */
    private void initReciver() {
        addTypeReceiver = new AddTypeReceiver();
        intentFilter = new IntentFilter();
        intentFilter.addAction(AddTypeKey);
        // RECEIVER_NOT_EXPORTED limits this receiver to broadcasts from this app.
        registerReceiver(addTypeReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);//注册广播
    }

    /**
     * Activity销毁的时候，取消注册的广播接受者
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (addTypeReceiver!=null){//防止没有注册广播接收者，就反注册，出现异常
            unregisterReceiver(addTypeReceiver);
        }

    }
}
