/*
 * Shows a searchable, paged list of records whose request and tap behaviour depend on the
 * launching intent. onCreate reads the isNoAdd, title and isselect extras and registers a
 * broadcast receiver before the parent's setup runs. createLiteHttp then builds the request from
 * isselect, the current search text and parid. bindLoadMoreListener parses each response with Gson
 * and either replaces or appends the adapter rows. A tap goes to the parent's handling, to a class
 * named in the intent, or to a detail page, and a broadcast carrying a new model re-runs the
 * search with its name until onDestroy unregisters the receiver.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.BaseInfoCommon;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BTypeInfoListModel;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BtypeDetailModel;
import com.nordenia.wlbbusinesscommon.login.RecheckMenuJur;
import com.telvolia.core.network.AppConfig;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.DecimalUtils;
import com.telvolia.core.utils.StringUtils;
import com.telvolia.core.view.leptonview.LeptonLoadMoreAdapter;
import com.telvolia.core.view.leptonview.LeptonViewHolder;

import org.json.JSONObject;

/**
 * 客商
 * 接收上一個TypeActivity跳轉Intent
 * 傳遞參數isselect:判斷點擊item是否可選
 */
public class BaseListBTypeActivity extends BaseListParentActivity {
    /**
     * Action the receiver filters on; a broadcast with this action and a BtypeDetailModel under
     * "btypemodel" reloads this list filtered by that model's full name.
     */
    public static String AddBTypeKey = "com.nordenia.business.AddBTypeKey";
    private IntentFilter intentFilter;
    private AddBTypeReceiver addBTypeReceiver;

    private boolean isselect;   //接收intent判斷 當前是否點選列表item
    private boolean isNoAdd;    //接收intent判斷 當前是否顯示添加選單

    /**
     * Sent as the parid parameter on every request built here; nothing in this class changes it,
     * so each request carries "00000".
     */
    private String parid = "00000";
    /**
     * Holds the incoming "title" extra only to pass it on to the page opened from clickItemToPage;
     * this screen's own title comes from string resources, and the value is null when the extra
     * was never put.
     */
    private String title = "";

    public static void GetTCToReturn(Activity activity, Boolean isshowall, int requestCode) {
        Intent intent = new Intent(activity, BaseListBTypeActivity.class);
        intent.putExtra("isshowall", isshowall);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void GetTCToNext(Activity activity, String broadcast_action_select_type) {
        Intent intent = new Intent(activity, BaseListBTypeActivity.class);
        intent.putExtra("broadcast_action_select_type", broadcast_action_select_type);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Registered before super.onCreate, so the receiver is already listening while the
        // parent's setup runs; it stays registered until onDestroy.
        initReciver();

        isNoAdd = getIntent().getBooleanExtra("isNoAdd", false);

        title = getIntent().getStringExtra("title");

        // Defaults to true when the extra is absent: rows are then selectable, the
        // getbasebtypeinfo request is used and the select title is shown; false switches to
        // getsupplierquery, the search title and the detail page on tap.
        isselect = getIntent().getBooleanExtra("isselect", true);
        setTitle(getString(isselect ? R.string.baseinfo_title_btype : R.string.baseinfo_title_btype_search));
        // Assigned before super.onCreate, so the field already holds this value when the parent's
        // onCreate runs.
        searchPlaceHolder = "\u540d\u79f0|\u624b\u673a";

        super.onCreate(savedInstanceState);
    }


    /**
     * menu_bcbaseinfoadd is inflated only when isNoAdd is false, the "041401" permission check
     * passes and the app parameter QUERYVERSION is not "true"; every other combination gets
     * menu_bcbaseinfo.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = new MenuInflater(this);
        if (isNoAdd) {
            menuInflater.inflate(R.menu.menu_bcbaseinfo, menu);
        } else {
            if (RecheckMenuJur.getDetailJur("041401")) {
                if (AppConfig.getAppParams().getValue("QUERYVERSION").equals("true")) {
                    menuInflater.inflate(R.menu.menu_bcbaseinfo, menu);
                } else {
                    menuInflater.inflate(R.menu.menu_bcbaseinfoadd, menu);
                }
            } else {
                menuInflater.inflate(R.menu.menu_bcbaseinfo, menu);
            }
        }
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Forwards the tapped row to the activity class named by the "classname" extra and closes this
     * screen. A null or empty extra returns without navigating or finishing. A target whose name
     * contains "ChooseOrderBillWithBtypefromv300" gets the id and full name as bctypeid and
     * bcfullname; any other target gets btypeid plus the whole row as "result". If the class
     * cannot be loaded, the stack trace is printed and the screen stays open.
     */
    protected void clickItemToPage(Object item) {
        BTypeInfoListModel.DetailModel detailModel = (BTypeInfoListModel.DetailModel) item;
        try {
            String cn = getIntent().getStringExtra("classname");
            if (StringUtils.isNullOrEmpty(cn)) {
                return;
            }
            Class cls = Class.forName(cn);
            Intent intent = new Intent(this, cls);
            if (cn.contains("ChooseOrderBillWithBtypefromv300")) {
                intent.putExtra("bctypeid", detailModel.getTypeid());
                intent.putExtra("bcfullname", detailModel.getFullname());
            } else {
                intent.putExtra("btypeid", detailModel.getTypeid());
                intent.putExtra("result", detailModel);
            }

            // The value sent as "total" is araptotal minus prearaptotal, each parsed by
            // DecimalUtils; for example "1200.50" and "200" give 1000.5.
            double total = DecimalUtils.stringToDouble(detailModel.getAraptotal()) - DecimalUtils.stringToDouble(detailModel.getPrearaptotal()); //用 來獲取往來單位的應收款
            intent.putExtra("total", total);

            intent.putExtra("title", title);
            startActivity(intent);
            // Finishing after startActivity takes this list off the back stack, so Back from the
            // target page does not return here.
            finish();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * In select mode a tap goes to clickItemToPage only when the "user_define_click" extra is
     * true, and to the parent's handling otherwise; outside select mode it opens the detail page
     * for the row's typeid through BaseInfoCommon.
     */
    @Override
    protected void doSomethingonItemClick(Object item) {

        if (isselect) {
            boolean userDefineClick = getIntent().getBooleanExtra("user_define_click", false);
            if (userDefineClick) {
                clickItemToPage(item);
            } else {
                super.doSomethingonItemClick(item);
            }
        } else {
            BTypeInfoListModel.DetailModel detailModel = (BTypeInfoListModel.DetailModel) item;
            BaseInfoCommon.gotoBtypeDetail(BaseListBTypeActivity.this, detailModel.getTypeid());
        }
    }

    /**
     * The class item hands off to BaseInfoCommon.SelectTypeAndBack for "btype", and the add item
     * goes through SelectTypeAndToNext with AddStypeActivity named as the next page; both then
     * fall through to the parent, whose return value is used.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.menu_baseinfo_class) {
            BaseInfoCommon.SelectTypeAndBack(BaseListBTypeActivity.this, "btype", "false");
        } else if (itemId == R.id.report_parent_menu_add) {
            BaseInfoCommon.SelectTypeAndToNext(BaseListBTypeActivity.this, "btype", "true", "com.nordenia.wlbbusinesscommon.baseinfo.activity.AddStypeActivity", true);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void initListAdapter() {
        mAdapter = new BTypeInfoListAdapter(mLiteHttp);
    }


    /**
     * searchstr takes the value searchStr holds at the moment the request is built; the receiver
     * below therefore sets the parameter on mLiteHttp directly as well as updating searchStr.
     */
    @Override
    protected LiteHttp createLiteHttp() {
        final LiteHttp liteHttp = super.createLiteHttp();
        //准备网络请求参数
        liteHttp.method(isselect ? "getbasebtypeinfo" : "getsupplierquery")
                .jsonParam("searchstr", searchStr)
                .jsonParam("parid", parid);

        return liteHttp;
    }

    @Override
    protected void bindLoadMoreListener() {
        // convert turns each raw response into a BTypeInfoListModel with Gson; bindDataToView
        // replaces the rows when isLoadMore is false and appends them when it is true.
        mAdapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<BTypeInfoListModel>() {
            @Override
            public BTypeInfoListModel convert(String s) {
                return new Gson().fromJson(s, BTypeInfoListModel.class);
            }

            @Override
            public void bindDataToView(boolean isLoadMore, int pageIndex, String responseContent, BTypeInfoListModel bTypeInfoDetailModel, JSONObject jsonObject) { //绑定数据到View
                if (isLoadMore) {
                    mAdapter.loadMoreDatasSuccess(bTypeInfoDetailModel.getDetail());
                } else {
                    mAdapter.setDatas(bTypeInfoDetailModel.getDetail());
                }
            }
        });
    }

    /**
     * Each row inflates adapter_base_list_btype and shows the model's full name and user code; the
     * LiteHttp passed in is handed to the load-more base class.
     */
    private class BTypeInfoListAdapter extends LeptonLoadMoreAdapter<BTypeInfoListModel.DetailModel> {

        public BTypeInfoListAdapter(LiteHttp liteHttp) {
            super(liteHttp);
        }

        @Override
        protected LeptonViewHolder viewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            View contactView = inflater.inflate(R.layout.adapter_base_list_btype, parent, false);

            return new ViewHolder(contactView);
        }

        public class ViewHolder extends LeptonViewHolder<BTypeInfoListModel.DetailModel> {
            private TextView text_name;
            private TextView text_number;

            public ViewHolder(View itemView) {
                super(itemView);

                text_name = (TextView) itemView.findViewById(R.id.text_name);
                text_number = (TextView) itemView.findViewById(R.id.text_number);

            }

            @Override
            protected void bindDataToViewHolder(BTypeInfoListModel.DetailModel model, int postion) {
                text_name.setText(model.getFullname());
                text_number.setText(model.getUsercode());
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters the receiver added in onCreate, so broadcasts stop reaching this activity
        // once it is destroyed.
        super.onDestroy();
        if (addBTypeReceiver != null) {
            unregisterReceiver(addBTypeReceiver);
        }
    }

    private void initReciver() {
        addBTypeReceiver = new AddBTypeReceiver();
        intentFilter = new IntentFilter();
        intentFilter.addAction(AddBTypeKey);
        registerReceiver(addBTypeReceiver, intentFilter);
    }

    public class AddBTypeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts whose "btypemodel" extra is missing or not a BtypeDetailModel are
            // ignored. Otherwise the model's full name goes into the search box, the request's
            // searchstr and searchStr, and the adapter refresh reloads the list filtered by that
            // name.
            Object extra = intent.getSerializableExtra("btypemodel");
            if (!(extra instanceof BtypeDetailModel)) {
                return;
            }
            BtypeDetailModel btypeDetailModel = (BtypeDetailModel) extra;
            mWLBSearchView.setSearchText(btypeDetailModel.getFullname());
            mLiteHttp.jsonParam("searchstr", btypeDetailModel.getFullname());
            searchStr = btypeDetailModel.getFullname();
            mAdapter.refresh();
        }
    }

}
