/*
 * Lists btype base-info records with search, loading pages through the getbasebtypeinfo request
 * and parsing each page with Gson into BTypeInfoListModel. The options menu shows an add entry
 * only when isNoAdd is false, RightsCommon.checkDetailLimit passes and the queryversion app
 * parameter is not "true". Tapping a row either opens the class named in the "classname" extra
 * with that row's data, or falls back to the parent's handling. AddBTypeReceiver is registered in
 * initReciver and unregistered in onDestroy; it listens for AddBTypeKey broadcasts and re-runs the
 * search with the new record's full name.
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

import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.adapter.ListItemBaseBTypeAdapter;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BTypeInfoListModel;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BtypeDetailModel;
import com.nordenia.wlbbusinesscommon.baseinfo.tool.BaseInfoCommon;
import com.nordenia.wlbbusinesscommon.other.tool.RightsCommon;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.other.AppConfig;
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonLoadMoreAdapter;

import org.json.JSONObject;

@BaiduStatistics("供应商列表")

public class ListBaseBtypeActivity extends ListBaseParentActivity {
    /**
     * Stays null until initReciver runs; onDestroy checks it before unregistering.
     */
    private AddBTypeReceiver addBTypeReceiver;
    private IntentFilter intentFilter;
    /**
     * Broadcast action matched by the receiver's filter. A sender must use this string and attach
     * a BtypeDetailModel under "btypemodel".
     */
    public static String AddBTypeKey = "com.nordenia.business." + "AddBTypeKey";
    private boolean isNoAdd;
    private static final String INTENT_ISNOADD = "isNoAdd";

    public static void startActivity(Activity activity, String title, String actionSelectType) {
        Intent intent = new Intent(activity, ListBaseBtypeActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("broadcast_action_select_type", actionSelectType);
        activity.startActivity(intent);
    }

    public static void startActivityForResult(Activity activity, String title, int requestCode) {
        Intent intent = new Intent(activity, ListBaseBtypeActivity.class);
        intent.putExtra("title", title);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void setListBaseInfoTitle() {
        setTitle(getString(R.string.baseinfo_title_btype));
    }

    @Override
    protected void getPageParam() {
        super.getPageParam();
        // Defaults to false when the extra is absent; neither launcher in this class puts it.
        isNoAdd = getIntent().getBooleanExtra(INTENT_ISNOADD, false);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        searchPlaceHolder = getString(R.string.baseinfo_searchhint_btype);
        super.initView(savedInstanceState);
    }

    @Override
    protected void initListAdapter() {
        mAdapter = new ListItemBaseBTypeAdapter(mLiteHttp);
    }

    @Override
    protected LiteHttp createLiteHttp() {
        LiteHttp mLiteHttpResoult = super.createLiteHttp();
        mLiteHttpResoult.method("getbasebtypeinfo").jsonParam("searchstr", searchStr).jsonParam("parid", "00000");
        return mLiteHttpResoult;
    }

    @Override
    protected void bindLoadMoreListener() {

        mAdapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<BTypeInfoListModel>() {
            @Override
            public BTypeInfoListModel convert(String responseString, BTypeInfoListModel baseListModel) {
                BTypeInfoListModel model = new Gson().fromJson(responseString, BTypeInfoListModel.class);
                return model;
            }

            @Override
            public void bindDataToView(boolean isDownPullRefresh, int pageNumb, String responseString, BTypeInfoListModel entityModel, JSONObject responseJson) {
                if (isDownPullRefresh) {
                    mAdapter.loadMoreDatasSuccess(entityModel.getDetail());
                } else {
                    mAdapter.setDatas(entityModel.getDetail());
                }
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = new MenuInflater(this);
        if (isNoAdd) {
            inflater.inflate(R.menu.menu_baseinfo, menu);
        } else {
            // Trace: with isNoAdd false, the rights check passing and queryversion "false", the
            // add menu is inflated. A queryversion of "true" or a failed check gives the plain
            // menu instead.
            if (RightsCommon.checkDetailLimit("1021", 3)) {
                String queryVersion = AppConfig.getAppParams().getValue("queryversion");
                if (queryVersion.equals("true")) {
                    inflater.inflate(R.menu.menu_baseinfo, menu);
                } else {
                    inflater.inflate(R.menu.menu_baseinfo_add, menu);
                }
            } else {
                inflater.inflate(R.menu.menu_baseinfo, menu);
            }
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // 分类
        if (item.getItemId() == R.id.menu_baseinfo_class) {
            BaseInfoCommon.selectBaseClassForResult(this, "btype", false);
        } else if (item.getItemId() == R.id.report_parent_menu_add) {
            // The target is named as a string and handed to selectBaseClassToNext together with
            // the "btype" kind.
            String className = "com.nordenia.wlbbusinesscommon.baseinfo.activity.AddBTypeActivity";
            BaseInfoCommon.selectBaseClassToNext(this, "btype", true, className, true);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void doSomethingonItemClick(Object item) {
        // A row goes to clickItemToPage only when the caller set user_define_click to true; a
        // missing extra counts as false.
        boolean user_define_click = getIntent().getBooleanExtra("user_define_click", false);
        if (user_define_click) {
            // 跳转到指定界面
            clickItemToPage(item);
        } else {
            super.doSomethingonItemClick(item);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The guard keeps unregisterReceiver from being called with null when initReciver never
        // ran.
        if (addBTypeReceiver != null) {
            unregisterReceiver(addBTypeReceiver);
        }
    }

    private void clickItemToPage(Object item) {
        // The cast assumes the adapter hands back BTypeInfoListModel.DetailModel rows.
        BTypeInfoListModel.DetailModel model = (BTypeInfoListModel.DetailModel) item;
        try {

            String className = getIntent().getStringExtra("classname");
            // With no classname extra the tap does nothing, and the list stays open.
            if (StringUtils.isNullOrEmpty(className)) {
                return;
            }
            Class cls = Class.forName(className);
            Intent intent = new Intent(this, cls);
            // A target whose class name contains ChooseOrderBillWithBtypefromv300 gets the id and
            // name under bctypeid and bcfullname. Any other target gets btypeid plus the whole row
            // under "result".
            if (className.contains("ChooseOrderBillWithBtypefromv300")) {
                intent.putExtra("bctypeid", model.getTypeid());
                intent.putExtra("bcfullname", model.getFullname());
            } else {
                intent.putExtra("btypeid", model.getTypeid());
                intent.putExtra("result", model);
            }

            //计算余额=应收款总额-预收款总额
            double total = DecimalUtils.stringToDouble(model.getAraptotal()) - DecimalUtils.stringToDouble(model.getPrearaptotal());
            intent.putExtra("total", total);
            intent.putExtra("title", title);
            startActivity(intent);
            // The list finishes right after starting the target, so pressing back in the target
            // does not return here.
            this.finish();
        } catch (ClassNotFoundException e) {
            // An unknown class name is only logged: nothing is started and the list is not
            // finished.
            e.printStackTrace();
        }

    }

    @Override
    protected void initReciver() {
        addBTypeReceiver = new AddBTypeReceiver();
        intentFilter = new IntentFilter();
        // Only broadcasts with the AddBTypeKey action reach the receiver.
        intentFilter.addAction(AddBTypeKey);
        registerReceiver(addBTypeReceiver, intentFilter);
    }

    public class AddBTypeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Object extra = intent.getSerializableExtra("btypemodel");
            // The instanceof test also rejects a missing extra, so a broadcast without a
            // BtypeDetailModel is ignored.
            if (!(extra instanceof BtypeDetailModel)) {
                return;
            }
            BtypeDetailModel detailModel = (BtypeDetailModel) extra;
            mWLBSearchView.setSearchText(detailModel.getFullname());
            // The name is set both on the live mLiteHttp request and in searchStr. That way the
            // refresh below and any request createLiteHttp builds later both search for it.
            mLiteHttp.jsonParam("searchstr", detailModel.getFullname());
            searchStr = detailModel.getFullname();
            // The refresh comes last, after the search text and the request parameter are in
            // place.
            mAdapter.refresh();
        }
    }
}
