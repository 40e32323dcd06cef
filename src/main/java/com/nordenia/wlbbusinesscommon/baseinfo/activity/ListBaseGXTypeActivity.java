/*
 * Lists records from getbasegxtypeinfo, scoped by a BaseListGXTypeProcessModel supplied by the
 * launcher. getPageParam reads the model and the showclass flag from the intent. createLiteHttp
 * copies the model's vchcode, vchtype and gxtypeid into the request, along with a fixed parid and
 * the current search string. The load-more listener turns each JSON page into
 * BaseInfoGXTypeResponse and replaces or extends the list. While showClass is true, the options
 * menu offers a class picker started through BaseInfoCommon for "gxtype".
 */
package com.nordenia.wlbbusinesscommon.baseinfo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.adapter.ListItemBaseGXTypeAdapter;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseInfoGXTypeResponse;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseListGXTypeProcessModel;
import com.nordenia.wlbbusinesscommon.baseinfo.tool.BaseInfoCommon;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonLoadMoreAdapter;

import org.json.JSONObject;

/**
 * 描    述：工序类型列表
 */
@BaiduStatistics("工序列表")
public class ListBaseGXTypeActivity extends ListBaseParentActivity {


    /**
     * Extra key for the process model; its text is "model".
     */
    private static final String INTENT_MODE = "model";
    /**
     * Never null once getPageParam has run, because that method substitutes an empty model, so
     * createLiteHttp can call its getters.
     */
    private BaseListGXTypeProcessModel model;
    /**
     * Extra key for showClass; only the five-argument startActivity writes it.
     */
    private static final String INTENT_SHOWCLASS = "showclass";

    /**
     * Starts true, and getPageParam reads the extra with the same default, so launchers that omit
     * it still show the class menu.
     */
    private boolean showClass = true;

    public static void startActivity(Activity activity, String title, String selectType, BaseListGXTypeProcessModel model) {
        Intent intent = new Intent(activity, ListBaseGXTypeActivity.class);
        intent.putExtra("title", title);
        intent.putExtra(INTENT_MODE, model);
        intent.putExtra("broadcast_action_select_type", selectType);
        activity.startActivity(intent);
    }

    public static void startActivity(Activity activity, String title, String selectType, BaseListGXTypeProcessModel model, boolean showClass) {
        Intent intent = new Intent(activity, ListBaseGXTypeActivity.class);
        intent.putExtra("title", title);
        intent.putExtra(INTENT_MODE, model);
        intent.putExtra("broadcast_action_select_type", selectType);
        intent.putExtra(INTENT_SHOWCLASS, showClass);
        activity.startActivity(intent);
    }

    /**
     * resultTag becomes the request code seen in the caller's onActivityResult; showclass is not
     * passed, so the class menu is shown.
     */
    public static void startActivityForResult(Activity activity, String title, String selectType, BaseListGXTypeProcessModel model, int resultTag) {
        Intent intent = new Intent(activity, ListBaseGXTypeActivity.class);
        intent.putExtra("title", title);
        intent.putExtra(INTENT_MODE, model);
        intent.putExtra("broadcast_action_select_type", selectType);
        activity.startActivityForResult(intent, resultTag);
    }

    @Override
    protected void setListBaseInfoTitle() {
        setTitle(getString(R.string.baseinfo_title_gxtype));
    }

    @Override
    protected void getPageParam() {
        super.getPageParam();
        model = (BaseListGXTypeProcessModel) getIntent().getSerializableExtra(INTENT_MODE);
        // The model is null when the launcher passed none; an empty model is used instead so that
        // createLiteHttp never dereferences null.
        if (model == null) {
            model = new BaseListGXTypeProcessModel();
        }
        showClass = getIntent().getBooleanExtra(INTENT_SHOWCLASS, true);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        searchPlaceHolder = getString(R.string.baseinfo_searchhint_gxtype);
        super.initView(savedInstanceState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu is inflated only while showClass is true; with false there is no class item, so
        // the branch in onOptionsItemSelected cannot fire.
        if (showClass) {
            MenuInflater mi = new MenuInflater(this);
            mi.inflate(R.menu.menu_baseinfo, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_baseinfo_class) {
            // Opens class selection for "gxtype" with the false flag, and the item is then still
            // passed on to super.
            BaseInfoCommon.selectBaseClassForResult(ListBaseGXTypeActivity.this, "gxtype", false);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void initListAdapter() {
        mAdapter = new ListItemBaseGXTypeAdapter(mContext, mLiteHttp);
    }

    @Override
    protected LiteHttp createLiteHttp() {
        LiteHttp liteHttp = super.createLiteHttp();
        liteHttp.method("getbasegxtypeinfo");
        // The model's values are copied when the request is built, so later changes to model do
        // not reach an existing request.
        liteHttp.jsonParam("vchcode", model.getVchcode());
        liteHttp.jsonParam("vchtype", model.getVchtype());
        liteHttp.jsonParam("gxtypeid", model.getGxtypeid());
        // parid is always "00000", and searchStr is sent with the value it holds when
        // createLiteHttp runs.
        liteHttp.jsonParam("parid", "00000");
        liteHttp.jsonParam("searchstr", searchStr);
        return liteHttp;
    }


    @Override
    protected void bindLoadMoreListener() {
        mAdapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<BaseInfoGXTypeResponse>() {

            @Override
            public BaseInfoGXTypeResponse convert(String response, BaseInfoGXTypeResponse entity) {
                return new Gson().fromJson(response, BaseInfoGXTypeResponse.class);
            }

            @Override
            public void bindDataToView(boolean isLoadMore, int page, String json, BaseInfoGXTypeResponse entity, JSONObject jsonObj) {
                // A follow-up page appends its detail rows, while a first load or refresh replaces
                // the list.
                if (isLoadMore) {
                    mAdapter.loadMoreDatasSuccess(entity.getDetail());
                } else {
                    mAdapter.setDatas(entity.getDetail());
                }
            }
        });

    }
}
