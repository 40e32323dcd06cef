/*
 * Shows a searchable customer list whose server query carries the device's current longitude and
 * latitude. initData shows a waiting dialog and starts a Baidu location lookup. Only when the
 * lookup succeeds or fails does it call the parent's initData. Until then, locationFinish stays
 * false, and the class-browse and add menu items only show a wait message. A non-exported receiver
 * listens for the customer-saved action. It puts the saved customer's full name into the search
 * box and request, then refreshes the adapter, so the new record is shown.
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

import com.baidu.location.Address;
import com.baidu.location.BDLocation;
import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.adapter.ListItemBaseCtypeAdapter;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseBCInfoModel;
import com.nordenia.wlbbusinesscommon.baseinfo.model.ListBaseBCTypeResonseModel;
import com.nordenia.wlbbusinesscommon.baseinfo.tool.BaseInfoCommon;
import com.nordenia.wlbbusinesscommon.other.tool.RightsCommon;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.other.AppConfig;
import com.telvolia.core.ComFunc;
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbcore.tools.wlblocation.OnLocateDoneListner;
import com.nordenia.wlbcore.tools.wlblocation.WlbLocationUtil;
import com.nordenia.wlbcore.view.wlbdialog.PaoPaoDialog;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonLoadMoreAdapter;

import org.json.JSONObject;

/**
 * Description  客户列表
 */
@BaiduStatistics("基本信息列表-客户")
public class ListBaseCtypeActivity extends ListBaseParentActivity {

    /**
     * Text form of the located longitude; an empty string after a failed lookup, and it is sent to
     * the server as-is.
     */
    private String longitudeStr = "";//经度
    private String latitudeStr = "";//纬度
    /**
     * Set to true by both the success and the failure callback, so it means "lookup finished", not
     * "lookup succeeded"; the two menu actions check it.
     */
    private boolean locationFinish = false;//是否定位完成
    /**
     * Created in initReciver and unregistered in onDestroy only when non-null.
     */
    private AddCTypeReceiver addCTypeReceiver;
    private IntentFilter intentFilter;
    private PaoPaoDialog dialog;

    /**
     * @param title    标题
     */
    public static void startActivity(Activity activity, String title, String selectType) {
        // Puts the title and the select-type string into the extras "title" and
        // "broadcast_action_select_type".
        Intent intent = new Intent(activity, ListBaseCtypeActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("broadcast_action_select_type", selectType);

        activity.startActivity(intent);
    }

    /**
     * Unlike startActivity, this sends only the "isshowall" flag; no title or select type is added
     * to the intent.
     */
    public static void startActivityForResult(Activity activity, Boolean isshowall, int requestCode) {
        Intent intent = new Intent(activity, ListBaseCtypeActivity.class);
        intent.putExtra("isshowall", isshowall);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void setListBaseInfoTitle() {
        setTitle(getString(R.string.baseinfo_title_ctype));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Assigned before super.initView so the hint is already set when the parent's initView
        // runs.
        searchPlaceHolder = getString(R.string.baseinfo_searchhint_ctype);
        super.initView(savedInstanceState);
    }

    @Override
    protected void initData() {
        // The dialog stays up until one of the two locate callbacks dismisses it.
        dialog = PaoPaoDialog.init(this);
        dialog.show();
        // super.initData is held back and run from inside the callbacks, so whatever the parent
        // loads runs only after the coordinate fields hold their final values.
        WlbLocationUtil.initBaidu(mContext, new OnLocateDoneListner() {
            @Override
            public void onLocationRecived(BDLocation bdLocation, Address locatedAddress, String addr_des, double longitude, double latitude) {
                //百度地图获取经纬度
                longitudeStr = String.valueOf(longitude);
                latitudeStr = String.valueOf(latitude);
                dialog.dismiss();
                locationFinish = true;
                // The qualified super call is needed because a plain super here would refer to the
                // anonymous listener, not the activity.
                ListBaseCtypeActivity.super.initData();
            }

            @Override
            public void onLocationFaild(String error) {
                // On failure, both coordinates are cleared and loading still goes ahead, so the
                // list is queried without a position instead of never appearing.
                longitudeStr = "";
                latitudeStr = "";
                dialog.dismiss();
                locationFinish = true;
                ListBaseCtypeActivity.super.initData();
            }
        });
    }

    @Override
    protected void initListAdapter() {
        // The adapter receives mLiteHttp, the same request object that the receiver below edits
        // before it calls refresh.
        mAdapter = new ListItemBaseCtypeAdapter(mContext, mLiteHttp);
    }

    @Override
    protected LiteHttp createLiteHttp() {
        LiteHttp wlbLiteHttps = super.createLiteHttp();

        // jsonParam copies the field values at build time, so a request built after a fix with
        // longitude 116.4 sends "116.4", while one built before the lookup ends sends "".
        wlbLiteHttps.method("getbasectypeinfo")
                .jsonParam("longitude", longitudeStr)
                .jsonParam("searchstr", searchStr)
                .jsonParam("parid", "00000")
                .jsonParam("latitude", latitudeStr);


        return wlbLiteHttps;

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = new MenuInflater(this);
        // The add menu appears only when the rights check passes and the "queryversion" app
        // parameter is not "true"; in every other case the plain menu is used.
        if (RightsCommon.checkDetailLimit("1020", 3)) {
            if (AppConfig.getAppParams().getValue("queryversion").equals("true")) {
                inflater.inflate(R.menu.menu_baseinfo, menu);
            } else {
                inflater.inflate(R.menu.menu_baseinfo_add, menu);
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
            // Opening class selection is refused with a toast while the location lookup is still
            // running.
            if (locationFinish) {
                BaseInfoCommon.selectBaseClassForResult(ListBaseCtypeActivity.this, "ctype", false);
            } else {
                WLBToast.showToast(mContext, "定位中，请稍后");
            }
        } else if (itemId == R.id.report_parent_menu_add) {
            if (locationFinish) {
                // When ComFunc.isMobileMoreService() is true, the add tap is consumed without
                // opening the add screen and without reaching super.onOptionsItemSelected.
                if (ComFunc.isMobileMoreService()) {
                    return false;
                }
                BaseInfoCommon.selectBaseClassToNext(ListBaseCtypeActivity.this, "ctype", true,
                        "com.nordenia.wlbbusinesscommon.baseinfo.activity.AddCTypeActivity", true);
            } else {
                WLBToast.showToast(mContext, "定位中，请稍后");
            }
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void bindLoadMoreListener() {
        // Each response page is parsed whole with Gson. A load-more page appends its detail list,
        // and a first or refreshed page replaces the adapter's data.
        mAdapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<ListBaseBCTypeResonseModel>() {

            @Override
            public ListBaseBCTypeResonseModel convert(String response, ListBaseBCTypeResonseModel listBaseBCTypeResonseModel) {
                return new Gson().fromJson(response, ListBaseBCTypeResonseModel.class);
            }

            @Override
            public void bindDataToView(boolean isLoadMore, int result, String msg,
                                       ListBaseBCTypeResonseModel data, JSONObject originData) {
                if (isLoadMore) {
                    mAdapter.loadMoreDatasSuccess(data.getDetail());
                } else {
                    mAdapter.setDatas(data.getDetail());
                }
            }
        });
    }

    /**
     * 释放广播
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the case where initReciver never ran, because unregistering a
        // receiver that was never registered throws.
        if (addCTypeReceiver != null) {
            unregisterReceiver(addCTypeReceiver);
        }
    }

    @Override
    protected void initReciver() {
        addCTypeReceiver = new AddCTypeReceiver();
        intentFilter = new IntentFilter();
        intentFilter.addAction("com.nordenia.business.AddCTypeKey");
        // From API 33, a dynamically registered receiver must declare whether it is exported.
        // RECEIVER_NOT_EXPORTED keeps out broadcasts from other apps.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(addCTypeReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(addCTypeReceiver, intentFilter);
        }
    }

    /**
     * 广播接收者，客户保存后默认查询
     */
    private class AddCTypeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent data) {
            Object extra = data.getSerializableExtra("bcInfoModel");
            // instanceof is false for null, so a missing or wrongly typed "bcInfoModel" extra is
            // ignored.
            if (!(extra instanceof BaseBCInfoModel)) {
                return;
            }
            BaseBCInfoModel bcInfoModel = (BaseBCInfoModel) extra;
            mWLBSearchView.setSearchText(bcInfoModel.getFullname());
            // The existing request is edited directly, and searchStr is also updated, so a request
            // rebuilt later through createLiteHttp keeps the same search text.
            mLiteHttp.jsonParam("searchstr",bcInfoModel.getFullname());
            searchStr = bcInfoModel.getFullname();
            mAdapter.refresh();
        }
    }

}
