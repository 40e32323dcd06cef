/*
 * Shows a paged customer list that either hands a picked customer back through the parent's item
 * handling or, when opened with isselect false, opens that customer's detail screen. The first
 * load waits for location. loadData shows a dialog and starts locating. Only the success or
 * failure callback dismisses the dialog, sets locationFinish and runs the parent's load, so
 * createLiteHttp already has the coordinates when it builds the request. The classification and
 * add menu actions are refused until then. A receiver registered in onCreate and removed in
 * onDestroy listens for AddCTypeKey, puts the new customer's name into the search box and
 * refreshes the list.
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

import com.baidu.location.BDLocation;
import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.BaseInfoCommon;
import com.nordenia.wlbbusinesscommon.baseinfo.adapter.BCtypeInfoListAdapter;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseBCInfoModel;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseListBCTypeResonseModel;
import com.nordenia.wlbbusinesscommon.controls.ViewCommon;
import com.nordenia.wlbbusinesscommon.login.RecheckMenuJur;
import com.telvolia.core.ComFunc;
import com.telvolia.core.network.AppConfig;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.view.dialog.PaoPaoDialog;
import com.telvolia.core.view.leptonview.LeptonLoadMoreAdapter;

import org.json.JSONObject;

public class BaseListCtypeActivity extends BaseListParentActivity {

    /**
     * Action that AddCTypeReceiver listens for. A sender must put a serializable BaseBCInfoModel
     * under the "bcInfoModel" extra.
     */
    public static String AddCTypeKey = "com.nordenia.business.AddCTypeKey";

    /**
     * True keeps the parent's selection click and the getbasectypeinfo method. False opens a
     * detail screen on click and switches the request to getcustomerquery.
     */
    private boolean isselect;
    private PaoPaoDialog dialog;
    /**
     * Longitude and latitude stay empty strings until a location fix arrives, so a failed fix
     * sends empty coordinates.
     */
    private String longitude = "";
    private String latitude = "";
    /**
     * Set to true after location either succeeds or fails. Until then it blocks the classification
     * and add menu items.
     */
    private boolean locationFinish = false;



    /**
     * This launcher does not put "isselect", so onCreate's default of true opens the screen in
     * selection mode. The result returns to fromActivity under requestCode.
     */
    public static void GetTCToReturn(Activity fromActivity, Boolean isShowAll, int requestCode) {

        Intent intent = new Intent(fromActivity, BaseListCtypeActivity.class);
        //是否显示全部客户
        intent.putExtra("isshowall", isShowAll);

        fromActivity.startActivityForResult(intent, requestCode);
    }

    public static void GetTCToNext(Activity lastactivity, boolean isselect, boolean isfromz, String broadcast_action_select_type) {
        Intent intent = new Intent(lastactivity, BaseListCtypeActivity.class);
        intent.putExtra("isselect", isselect);
        intent.putExtra("isfromz", isfromz);
        intent.putExtra("broadcast_action_select_type", broadcast_action_select_type);
        lastactivity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        initReciver();

        searchPlaceHolder = getString(R.string.baseinfo_searchhint_ctype);

        // Defaults to true when the extra is absent, as it is when GetTCToReturn launches the
        // screen.
        isselect = getIntent().getBooleanExtra("isselect", true);
        setTitle(isselect ? R.string.baseinfo_title_ctype : R.string.baseinfo_title_ctype_search);
        super.onCreate(savedInstanceState);
    }

    private AddCTypeReceiver addCTypeReceiver;
    private IntentFilter intentFilter;


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (addCTypeReceiver != null) {
            unregisterReceiver(addCTypeReceiver);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = new MenuInflater(this);
        // The add menu appears only when getDetailJur("011301") is true and the QUERYVERSION app
        // parameter is not "true". Every other case gets the plain menu.
        if (RecheckMenuJur.getDetailJur("011301")) {
            if (AppConfig.getAppParams().getValue("QUERYVERSION").equals("true")) {
                menuInflater.inflate(R.menu.menu_bcbaseinfo, menu);
            } else {
                menuInflater.inflate(R.menu.menu_bcbaseinfoadd, menu);
            }
        } else {
            menuInflater.inflate(R.menu.menu_bcbaseinfo, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    private void initReciver() {
        addCTypeReceiver = new AddCTypeReceiver();
        intentFilter = new IntentFilter();
        intentFilter.addAction(AddCTypeKey);
        registerReceiver(addCTypeReceiver, intentFilter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.menu_baseinfo_class) {//客户分类
            // Both actions wait for the location flow to end, whether it succeeded or failed.
            // Until then the user sees a "locating, please wait" toast.
            if (locationFinish) {
                BaseInfoCommon.SelectTypeAndBack(this, "ctype", "false");
            } else {
                showToast("定位中，请稍后");
            }
        } else if (itemId == R.id.report_parent_menu_add) {//添加客户
            if (locationFinish) {
                // Returning false here skips both the add screen and the super call.
                if (ComFunc.isMobileMoreService()) {
                    return false;
                }
                if (ComFunc.versionFromv300()) {
                    BaseInfoCommon.SelectTypeAndToNext(this, "ctype", "true", "com.nordenia.wlbbusinesscommon.baseinfo.detailactivity.AddCTypeActivity", true);
                } else {
                    BaseInfoCommon.SelectTypeAndToNext(this, "ctype", "true", "com.nordenia.wlbbusinesscommon.baseinfo.detailactivity.AddCTypeActivity", true);
                }
            } else {
                showToast("定位中，请稍后");
            }
        } else if (itemId == R.id.cancel) {
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void doSomethingonItemClick(Object tag) {
        if (isselect) {
            super.doSomethingonItemClick(tag);
        } else {
            BaseInfoCommon.gotoCtypeDetail(this, ((BaseBCInfoModel) tag).getTypeid());
        }
    }

    @Override
    protected void loadData() {
        // Replaces the parent's load. A wait dialog shows, and the first request is held until one
        // of the two location callbacks below calls super.loadData().
        dialog = ViewCommon.initPaoPaoDialog(this);
        dialog.show();
        initLocationAndStart();

    }



    @Override
    protected void onLocationRecivedBase(BDLocation bdLocation, String addrStr) {
        // Coordinates are stored as strings (for example 116.4 becomes "116.4") before the request
        // is built from them.
        longitude = String.valueOf(bdLocation.getLongitude());
        latitude = String.valueOf(bdLocation.getLatitude());
        dialog.dismiss();
        locationFinish = true;
        // Calls the parent's loadData, not this override, so locating does not start again.
        super.loadData();


    }

    /**
     * On failure the coordinates stay empty strings, but the list still loads and the menu actions
     * are unlocked.
     */
    @Override
    protected void onLocationFaildBase() {
        super.onLocationFaildBase();
        dialog.dismiss();
        locationFinish = true;
        super.loadData();
    }

    @Override
    protected void initListAdapter() {
        mAdapter = new BCtypeInfoListAdapter(mContext, mLiteHttp);
    }


    @Override
    protected LiteHttp createLiteHttp() {
        LiteHttp lHttp = super.createLiteHttp();
        if (isselect) {
            lHttp.method("getbasectypeinfo");
        } else {
            lHttp.method("getcustomerquery");
        }
        lHttp.jsonParam("longitude", longitude)
                .jsonParam("searchstr", searchStr)
                .jsonParam("parid", "00000")
                .jsonParam("latitude", latitude);
        return lHttp;
    }

    @Override
    protected void bindLoadMoreListener() {
        // Each page is parsed with Gson. The first page replaces the adapter's rows and each later
        // page is appended to them.
        mAdapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<BaseListBCTypeResonseModel>() {
            @Override
            public BaseListBCTypeResonseModel convert(String s) {
                Gson gson = new Gson();
                return gson.fromJson(s, BaseListBCTypeResonseModel.class);
            }

            @Override
            public void bindDataToView(boolean isLoadMore, int pageIndex, String jsonStr, BaseListBCTypeResonseModel responseModel, JSONObject json) {
                if (isLoadMore) {
                    mAdapter.loadMoreDatasSuccess(responseModel.getDetail());
                } else {
                    mAdapter.setDatas(responseModel.getDetail());
                }
            }

        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts page statistics under this label; onPause ends it.
        StatService.onPageStart(this, "BaseBCtypeInfoActivityp 客户选择/客户查询界面");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "BaseBCtypeInfoActivityp  客户选择/客户查询界面");
    }

    public class AddCTypeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Both the live request's searchstr and the searchStr field are updated, so the
            // current request and any request createLiteHttp builds later filter on the new
            // customer's full name. The refresh then reloads the list from the start.
            BaseBCInfoModel bcInfoModel = (BaseBCInfoModel) intent.getSerializableExtra("bcInfoModel");
            mWLBSearchView.setSearchText(bcInfoModel.getFullname());
            mLiteHttp.jsonParam("searchstr", bcInfoModel.getFullname());
            searchStr = bcInfoModel.getFullname();
            mAdapter.refresh();
        }
    }
}
