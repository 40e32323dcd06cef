/*
 * Shows a searchable, paged list from the getbasegxtypeinfo request, filtered by a
 * BaseListGXTypeProcessModel passed in the launching intent. The two static launchers differ only
 * in whether a result is expected, and both put the title and model extras. onCreate resolves the
 * model and the title before the parent's setup. createLiteHttp then builds the request from the
 * model's fields. bindLoadMoreListener parses each JSON reply with Gson and appends or replaces
 * the adapter's rows. A menu item defers to BaseInfoCommon.SelectTypeAndBack, and StatService is
 * told when the page starts and ends.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.BaseInfoCommon;
import com.nordenia.wlbbusinesscommon.baseinfo.adapter.BaseListGXTypeAdapter;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseInfoGXTypeResponse;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseListGXTypeProcessModel;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.StringUtils;
import com.telvolia.core.view.leptonview.LeptonLoadMoreAdapter;

import org.json.JSONObject;

public class BaseListGXTypeActivity extends  BaseListParentActivity {

    /**
     * Supplies the vchcode, vchtype and gxtypeid request parameters. It is filled from the intent
     * in onCreate and read in createLiteHttp.
     */
    private BaseListGXTypeProcessModel model;
    public static void startActivity(Activity activity,String title,BaseListGXTypeProcessModel model)
    {
        Intent intent = new Intent(activity, BaseListGXTypeActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("model", model);
        activity.startActivity(intent);
    }

    public static void startActivityForResult(Activity activity,String title,BaseListGXTypeProcessModel model,int requestCode)
    {
        Intent intent = new Intent(activity, BaseListGXTypeActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("model", model);
        activity.startActivityForResult(intent, requestCode);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The model is resolved before super.onCreate, so it is set before the parent's setup
        // begins. A missing extra yields a fresh default model instead of null, so createLiteHttp
        // can always call its getters.
        model = (BaseListGXTypeProcessModel) getIntent().getSerializableExtra("model");

        if (model == null) {
            model = new BaseListGXTypeProcessModel();
        }

        String title = getIntent().getStringExtra("title");
        // With no title extra, an empty configured label uses the string resource title. Any other
        // label is inserted in front of the fixed suffix in the format string.
        if(StringUtils.isNullOrEmpty(title))
        {
            //工序提示语
            String gXlabel = AppSetting.getAppSetting().getGXlabel();
            if (gXlabel.equals("")) {
                setTitle(getString(R.string.baseinfo_title_gxtype));
            } else {
                setTitle(String.format("%s选择", gXlabel));
            }
        }
        else
        {
            setTitle(title);
        }
        searchPlaceHolder = getString(R.string.baseinfo_searchhint_gxtype);
        super.onCreate(savedInstanceState);
    }


    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = new MenuInflater(this);
        menuInflater.inflate(R.menu.menu_baseinfo, menu);
        return super.onCreateOptionsMenu(menu);
    }


    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId())
        {
            case R.id.menu_baseinfo_class:
                // The class menu item passes "gxtype" and "false" to BaseInfoCommon. Every item
                // still falls through to the parent's handler afterwards.
                BaseInfoCommon.SelectTypeAndBack(this, "gxtype", "false");
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void initListAdapter() {
     // The adapter receives the context and the parent's mLiteHttp request object.
     mAdapter=   new BaseListGXTypeAdapter(mContext,mLiteHttp);
    }

    @Override
    protected LiteHttp createLiteHttp() {
        LiteHttp liteHttp = super.createLiteHttp();
        // parid is fixed at "00000" and searchstr is always sent empty here. Only vchcode, vchtype
        // and gxtypeid vary, taken from the model.
        liteHttp.method("getbasegxtypeinfo")
                .jsonParam("vchcode",model.getVchcode())
                .jsonParam("vchtype",model.getVchtype())
                .jsonParam("gxtypeid",model.getGxtypeid())
                .jsonParam("parid","00000")
                .jsonParam("searchstr","");
        return liteHttp;
    }

    @Override
    protected void bindLoadMoreListener() {
        mAdapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<BaseInfoGXTypeResponse>() {
            @Override
            public BaseInfoGXTypeResponse convert(String res) {
                Gson gosn = new Gson();
                // Gson turns the raw reply into BaseInfoGXTypeResponse, and bindDataToView reads
                // its detail list.
                BaseInfoGXTypeResponse baseInfoCTypeResponse  = gosn.fromJson(res ,BaseInfoGXTypeResponse.class);
                return  baseInfoCTypeResponse;
            }

            @Override
            public void bindDataToView(boolean isLoadMore, int page, String res, BaseInfoGXTypeResponse response, JSONObject error) {
                // A load-more page is appended to the current rows. A first load or refresh
                // replaces them.
                if(isLoadMore)
                {
                    mAdapter.loadMoreDatasSuccess(response.getDetail());
                }
                else
                {
                    mAdapter.setDatas(response.getDetail());
                }
            }
        });
    }



    @Override
    public void onResume() {
        super.onResume();
        // onPause uses the same page label, so StatService can match the start and end calls.
        StatService.onPageStart(this, "BaseListGXTypeActivityp  工序选择列表");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "BaseListGXTypeActivityp  工序选择列表");
    }
}
