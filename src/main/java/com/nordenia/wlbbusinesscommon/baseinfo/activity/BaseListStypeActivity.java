/*
 * Lists suppliers in one of two modes, chosen by the isselect extra. In select mode it calls
 * "getbasectypeinfo", and a tap uses the parent's selection handling. In query mode it calls
 * "getcustomerquery", and a tap opens the supplier's detail page. Every loadData call shows a
 * waiting dialog, which bindDataToView dismisses once a page arrives. Responses are parsed with
 * Gson into BaseListBCTypeResonseModel, and their detail list either replaces the adapter's data
 * or is appended to it. An AddSTypeKey broadcast appends the newly added supplier and scrolls to
 * it.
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
import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.BaseInfoCommon;
import com.nordenia.wlbbusinesscommon.baseinfo.adapter.BCtypeInfoListAdapter;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseBCInfoModel;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseListBCTypeResonseModel;
import com.nordenia.wlbbusinesscommon.controls.ViewCommon;
import com.nordenia.wlbbusinesscommon.login.RecheckMenuJur;
import com.telvolia.core.network.AppConfig;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.view.dialog.PaoPaoDialog;
import com.telvolia.core.view.leptonview.LeptonLoadMoreAdapter;

import org.json.JSONObject;

/**
 * Description: 选择供应商
 */

public class BaseListStypeActivity extends BaseListParentActivity{
    @Override
    protected void bindLoadMoreListener() {
        // convert parses the whole response body; bindDataToView then appends on load-more or
        // replaces the list on a first load or refresh.
        mAdapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<BaseListBCTypeResonseModel>() {
            @Override
            public BaseListBCTypeResonseModel convert(String response) {
                return new Gson().fromJson(response, BaseListBCTypeResonseModel.class);
            }

            @Override
            public void bindDataToView(boolean isLoadMore, int pageCount, String body, BaseListBCTypeResonseModel bindModel, JSONObject customParams) {
                // The dialog is null if no loadData call has created one yet.
                if (dialog != null)
                    dialog.dismissAllowingStateLoss();
                if (isLoadMore)
                    mAdapter.loadMoreDatasSuccess(bindModel.getDetail());
                else
                    mAdapter.setDatas(bindModel.getDetail());
            }
        });
    }

    /**
     * Defaults to true when the extra is absent, so select mode is the default.
     */
    private boolean isselect;
    /**
     * Holds the dialog from the latest loadData so that the load callback can close it.
     */
    private PaoPaoDialog dialog;

    //动态注册广播
    private AddSTypeReceiver addSTypeReceiver;
    private IntentFilter intentFilter;

    /**
     * isfromz is put on the intent but is not read anywhere in this class.
     */
    public static void startActivity(Activity context, boolean isselect,boolean isfromz) {
        Intent intent = new Intent(context, BaseListStypeActivity.class);
        intent.putExtra("isselect", isselect);
        intent.putExtra("isfromz",isfromz);
        context.startActivity(intent);
    }

    @Override
    protected void loadData() {
        // A new dialog is created on every call, and the field is overwritten before the parent
        // starts the load.
        dialog = ViewCommon.initPaoPaoDialog(this);
        dialog.show();
        super.loadData();
    }

    /**
     * 定义广播类型
     */
    public static String AddSTypeKey = "com.nordenia.business.AddSTypeKey";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        initReciver();
        searchPlaceHolder = getString(R.string.baseinfo_searchhint_stype);
        // Read before super.onCreate, so it is already set during the parent's setup.
        isselect = getIntent().getBooleanExtra("isselect", true);
        // Select mode uses the selection title; query mode uses the search title.
        setTitle(isselect?R.string.baseinfo_title_btype:R.string.baseinfo_title_btype_search);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (addSTypeReceiver!=null){//防止没有注册广播接收者，就反注册，出现异常
            unregisterReceiver(addSTypeReceiver);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = new MenuInflater(this);
        // Permission 011301 together with QUERYVERSION not being "true" shows the menu with the
        // add item; every other case shows the plain menu.
        if (RecheckMenuJur.getDetailJur("011301")) {
            //写死权限
            //查询新增权限
            if (AppConfig.getAppParams().getValue("QUERYVERSION").equals("true")) {
                inflater.inflate(R.menu.menu_bcbaseinfo, menu);//菜单
            } else {
                inflater.inflate(R.menu.menu_bcbaseinfoadd, menu);
            }
        } else {
            inflater.inflate(R.menu.menu_bcbaseinfo, menu);//菜单
        }
        return super.onCreateOptionsMenu(menu);
    }
    private void initReciver() {
        addSTypeReceiver = new AddSTypeReceiver();
        intentFilter = new IntentFilter();
        intentFilter.addAction(AddSTypeKey);
        registerReceiver(addSTypeReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);//注册广播
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        if (i == R.id.menu_baseinfo_class) {
            // Opens the btype category picker, passing "true".
            BaseInfoCommon.SelectTypeAndBack(this,"btype","true");
        } else if(i== R.id.report_parent_menu_add){
            // The target add screen is named by a class-name string, so renaming it is not caught
            // at compile time.
            BaseInfoCommon.SelectTypeAndToNext(this, "btype", "true",
                            "com.nordenia.wlbbusinesscommon.baseinfo.detailactivity.AddCTypeActivity",true);
        }else if(i==R.id.cancel){

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void doSomethingonItemClick(Object o) {
        // In query mode the item is cast to BaseBCInfoModel, so the adapter's items must be of
        // that type.
        if(isselect) {
            super.doSomethingonItemClick(o);
        }else{
            //跳转到详情页面
            BaseBCInfoModel model = (BaseBCInfoModel) o;
            BaseInfoCommon.gotoCtypeDetail(this, model.getTypeid());
        }
    }


    @Override
    protected void initListAdapter() {
        // Replaces the parent's adapter with one that binds supplier rows to the same mLiteHttp.
        mAdapter=new BCtypeInfoListAdapter(mContext,mLiteHttp);
    }

    @Override
    protected LiteHttp createLiteHttp() {
        LiteHttp http=super.createLiteHttp();
        //选择模式获取供应商列表，否则使用供应商查询接口
        if(isselect){
            http.method("getbasectypeinfo");
        }else{
            http.method("getcustomerquery");
        }
        // Both values are fixed when the request is built: an empty search and root parent
        // "00000".
        http.jsonParam("searchstr", "").jsonParam("parid", "00000");
        return http;
    }

    /**
     * 继承BroadcastReceiver 创建的广播接受者
     */
    public class AddSTypeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            //新增的数据追加到列表末尾并滚动到该位置
            mAdapter.addDate(intent.getSerializableExtra( "bcInfoModel"));
            // Scrolls to the last index; with 5 items after the append this is position 4.
            mRecyclerView.scrollToPosition(mAdapter.getDatas().size()-1);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Adds nothing to the parent's result handling.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page name must match the one in onPause so the statistics pair up.
        StatService.onPageStart(BaseListStypeActivity.this, "BaseListStypeActivityp 供应商选择/供应商查询界面");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(BaseListStypeActivity.this, "BaseListStypeActivityp 供应商选择/供应商查询界面");
    }

}
