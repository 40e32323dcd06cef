/*
 * Lists employees for selection by requesting getbaseetypeinfo with the search text and a fixed
 * parid. Each page is parsed into BaseListETypeResonseModel by this class's own load-more
 * listener. The add item appears only when RecheckMenuJur.getERPJur("0715") is true and
 * QUERYVERSION is not "true", and it leads through the type picker to AddEtypeActivity. onCreate
 * registers a receiver for AddTypeKey before the parent sets up, and onDestroy unregisters it.
 * Each broadcast puts its name into the search box and the request, then refreshes the list.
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
import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.BaseInfoCommon;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseListETypeResonseModel;
import com.nordenia.wlbbusinesscommon.login.RecheckMenuJur;
import com.telvolia.core.network.AppConfig;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.StringUtils;
import com.telvolia.core.view.leptonview.LeptonLoadMoreAdapter;

import org.json.JSONObject;

public class BaseListETypeActivity extends BaseListParentActivity {

    private IntentFilter intentFilter;
    private AddTypeReceiver addTypeReceiver;

    /**
     * This is assigned only here, so every request sends parid "00000".
     */
    private String parid = "00000";
    private String title = "";
    /**
     * The value differs from BaseListDTypeActivity.AddTypeKey, so department and employee
     * broadcasts reach only their own list. Senders put the employee name under "name".
     */
    public static String AddTypeKey = "com.nordenia.business.AddETypeKey";

    /**
     * Unlike the department list, which always uses request code 4, this launcher lets the caller
     * choose the request code.
     */
    public static void GetTCToReturn(Activity activity, String title, String selectType, int requestCode) {
        Intent intent = new Intent(activity, BaseListETypeActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("broadcast_action_select_type", selectType);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void GetTCToNext(Activity activity, String title, String broadcast_action_select_type) {
        Intent intent = new Intent(activity, BaseListETypeActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("broadcast_action_select_type", broadcast_action_select_type);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The receiver is registered before super.onCreate and stays registered until onDestroy.
        initReciver();

        title = getIntent().getStringExtra("title");
        // A missing or empty title falls back to the default employee title.
        if (StringUtils.isNullOrEmpty(title))
            setTitle(getString(R.string.baseinfo_title_etype));
        else
            setTitle(title);

        searchPlaceHolder = getString(R.string.baseinfo_searchhint_etype);

        super.onCreate(savedInstanceState);
    }


    @Override
    protected LiteHttp createLiteHttp() {
        LiteHttp lHttp = super.createLiteHttp();
        // searchStr is read at build time, so the receiver's update to that field carries over to
        // any request rebuilt later.
        lHttp.method("getbaseetypeinfo")
                .jsonParam("searchstr", searchStr)
                .jsonParam("parid", parid);
        return lHttp;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = new MenuInflater(this);
        // The add menu appears only with the "0715" right and when QUERYVERSION is not "true".
        // Every other case shows the plain menu.
        if (RecheckMenuJur.getERPJur("0715")){
            if (AppConfig.getAppParams().getValue("QUERYVERSION").equals("true")){
                menuInflater.inflate(R.menu.menu_bcbaseinfo, menu);
            }else {
                menuInflater.inflate(R.menu.menu_bcbaseinfoadd, menu);
            }
        }else {
            menuInflater.inflate(R.menu.menu_bcbaseinfo,menu);
        }
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.menu_baseinfo_class) {//经办人分类
            BaseInfoCommon.SelectTypeAndBack(this,"etype","false");
        } else if (itemId == R.id.report_parent_menu_add) {//添加经办人
            // The target is named by a class-name string, so renaming AddEtypeActivity is not
            // caught at compile time.
            BaseInfoCommon.SelectTypeAndToNext(this,"etype","true","com.nordenia.wlbbusinesscommon.baseinfo.activity.AddEtypeActivity",true);
        } else if (itemId == R.id.cancel) {
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void bindLoadMoreListener() {
        // Gson turns each page's JSON into the response model. A first load replaces the rows and
        // a load-more appends them: for example, a first page of 20 rows followed by a second page
        // of 20 leaves 40 rows.
        mAdapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<BaseListETypeResonseModel>() {
            @Override
            public BaseListETypeResonseModel convert(String s) {
                Gson gson = new Gson();
                return gson.fromJson(s, BaseListETypeResonseModel.class);
            }

            @Override
            public void bindDataToView(boolean isLoadMore, int pageIndex, String jsonStr, BaseListETypeResonseModel responseModel, JSONObject json) {
                if (isLoadMore) {
                    mAdapter.loadMoreDatasSuccess(responseModel.getDetail());
                } else {
                    mAdapter.setDatas(responseModel.getDetail());
                }
            }

        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts page statistics; onPause ends them under the same label.
        StatService.onPageStart(this, "BaseEmployeeInfoActivityp 经办人选择界面");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "BaseEmployeeInfoActivityp 经办人选择界面");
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
        if (addTypeReceiver != null) {
            // Unregistering pairs with the registration in onCreate. Without it, the receiver
            // would outlive the activity.
            unregisterReceiver(addTypeReceiver);
        }
    }


    public class AddTypeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The search box, the searchStr field and the live request's searchstr are kept in
            // step. The refresh then reloads the list filtered on the broadcast employee name.
            String name = intent.getStringExtra("name");
            mWLBSearchView.setSearchText(name);
            searchStr = name;
            mLiteHttp.jsonParam("searchstr", name);
            mAdapter.refresh();
        }
    }
}
