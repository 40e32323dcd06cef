/*
 * Shows a list of block-number records that the user can pick from, loaded page by page from the
 * server, and returns the choice to the caller under TO_SELECT_BLOCKNO. Callers start it through
 * one of the static launchers, which fill intent extras. createLiteHttp reads those extras back
 * and chooses the getscanbaseblockno request when a BlockNoParams extra exists, or getbaseblockno
 * otherwise. The adapter is built around the resulting mLiteHttp. The load-more listener parses
 * each response with Gson into BaseListBlockNoResonseModel and hands its detail list to the
 * adapter.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.adapter.ListItemBaseBlockNoAdapter;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseListBlockNoResonseModel;
import com.nordenia.wlbcore.constants.ConstResult;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonLoadMoreAdapter;

import java.io.Serializable;

import org.json.JSONObject;

public class ListBaseBlockNoActivity extends ListBaseParentActivity {

    /**
     * Extra keys. createLiteHttp reads the string extras back by matching literals such as
     * "ptypeid" and "billdate", so changing a value here without changing those literals makes the
     * request get null from getStringExtra.
     */
    private static final String INTENT_PTYPEID = "ptypeid", INTENT_KTYPEID = "ktypeid", INTENT_BILLDATE = "billdate",
            INTENT_PARAMS = "params", INTENT_CUSTOM1 = "custom1", INTENT_CUSTOM2 = "custom2";

    /**
     * Opens the picker in getscanbaseblockno mode: the presence of the params extra is what makes
     * createLiteHttp take that branch. The result always comes back under TO_SELECT_BLOCKNO.
     */
    public static void startActivityForResult(Activity activity, String title, BlockNoParams blockNoParams, int requestCode) {
        Intent intent = new Intent(activity, ListBaseBlockNoActivity.class);
        // BlockNoParams goes in as a Serializable extra, and createLiteHttp casts it back to the
        // same type.
        intent.putExtra(INTENT_PARAMS, blockNoParams);
        intent.putExtra("title", title);
        activity.startActivityForResult(intent, ConstResult.TO_SELECT_BLOCKNO);
    }

    /**
     * The four-argument String overloads below select the getbaseblockno request, and all of them
     * report back under TO_SELECT_BLOCKNO.
     */
    public static void startActivityForResult(Activity activity, String title, String ptypeId, String ktypeId) {
        Intent intent = new Intent(activity, ListBaseBlockNoActivity.class);
        intent.putExtra(INTENT_PTYPEID, ptypeId);
        intent.putExtra(INTENT_KTYPEID, ktypeId);
        intent.putExtra("title", title);
        activity.startActivityForResult(intent, ConstResult.TO_SELECT_BLOCKNO);
    }

    public static void startActivityForResult(Activity activity, String title, String ptypeId, String ktypeId, String BillDate) {
        Intent intent = new Intent(activity, ListBaseBlockNoActivity.class);
        intent.putExtra(INTENT_PTYPEID, ptypeId);
        intent.putExtra(INTENT_KTYPEID, ktypeId);
        // The bill date is stored under "billdate", and createLiteHttp sends it as the prodate
        // request field.
        intent.putExtra(INTENT_BILLDATE, BillDate);
        intent.putExtra("title", title);
        activity.startActivityForResult(intent, ConstResult.TO_SELECT_BLOCKNO);
    }

    public static void startActivityForResult(Activity activity, String title, String ptypeId, String ktypeId, String custom1, String custom2) {
        Intent intent = new Intent(activity, ListBaseBlockNoActivity.class);
        intent.putExtra(INTENT_PTYPEID, ptypeId);
        intent.putExtra(INTENT_KTYPEID, ktypeId);
        intent.putExtra("title", title);
        // custom1 and custom2 pass straight through to the getbaseblockno request fields of the
        // same names.
        intent.putExtra(INTENT_CUSTOM1, custom1);
        intent.putExtra(INTENT_CUSTOM2, custom2);
        activity.startActivityForResult(intent, ConstResult.TO_SELECT_BLOCKNO);
    }

    public static void startActivityForResult(Activity activity, String title, String ptypeId, String ktypeId, String custom1, String custom2, String BillDate) {
        Intent intent = new Intent(activity, ListBaseBlockNoActivity.class);
        intent.putExtra(INTENT_PTYPEID, ptypeId);
        intent.putExtra(INTENT_KTYPEID, ktypeId);
        intent.putExtra(INTENT_BILLDATE, BillDate);
        intent.putExtra("title", title);
        intent.putExtra(INTENT_CUSTOM1, custom1);
        intent.putExtra(INTENT_CUSTOM2, custom2);
        activity.startActivityForResult(intent, ConstResult.TO_SELECT_BLOCKNO);
    }

    @Override
    protected void setListBaseInfoTitle() {
        setTitle(getString(R.string.blockno_select_title));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Set ahead of the super call, so the parent's initView already sees the search flag
        // turned off.
        showSearch = false;
        super.initView(savedInstanceState);
    }

    @Override
    protected LiteHttp createLiteHttp() {
        LiteHttp mLiteHttpResoult = super.createLiteHttp();
        // The branch depends only on whether the params extra exists; string extras are not read
        // in this branch.
        if (getIntent().hasExtra(INTENT_PARAMS)) {
            BlockNoParams params = (BlockNoParams) getIntent().getSerializableExtra(INTENT_PARAMS);
            // Each of the thirteen BlockNoParams fields maps onto one JSON key; ptypeId, ktypeId
            // and bwtypeId are sent under lowercase keys.
            mLiteHttpResoult.method("getscanbaseblockno")
                    .jsonParam("ptypeid", params.ptypeId)
                    .jsonParam("ktypeid", params.ktypeId)
                    .jsonParam("bwtypeid", params.bwtypeId)
                    .jsonParam("custom1", params.custom1)
                    .jsonParam("custom2", params.custom2)
                    .jsonParam("custom3", params.custom3)
                    .jsonParam("custom4", params.custom4)
                    .jsonParam("gptypeid", params.gptypeid)
                    .jsonParam("prodate", params.prodate)
                    .jsonParam("sourcevchtype", params.sourcevchtype)
                    .jsonParam("sourcevchcode", params.sourcevchcode)
                    .jsonParam("vchtype", params.vchtype)
                    .jsonParam("vchcode", params.vchcode);
        } else {
            // Extras that the chosen launcher did not put come back as null from getStringExtra.
            // For example, the four-argument String launcher leaves prodate, custom1 and custom2
            // null.
            mLiteHttpResoult.method("getbaseblockno")
                    .jsonParam("ptypeid", getIntent().getStringExtra("ptypeid"))
                    .jsonParam("ktypeid", getIntent().getStringExtra("ktypeid"))
                    .jsonParam("prodate", getIntent().getStringExtra("billdate"))
                    .jsonParam("custom1", getIntent().getStringExtra("custom1"))
                    .jsonParam("custom2", getIntent().getStringExtra("custom2"));
        }
        return mLiteHttpResoult;
    }

    @Override
    protected void initListAdapter() {
        // The adapter is given mLiteHttp, so the block-number request configured in createLiteHttp
        // reaches it through that field.
        mAdapter = new ListItemBaseBlockNoAdapter(mLiteHttp);
    }

    @Override
    protected void bindLoadMoreListener() {
        mAdapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<BaseListBlockNoResonseModel>() {
            @Override
            public BaseListBlockNoResonseModel convert(String responseString, BaseListBlockNoResonseModel baseListModel) {
                // The whole response string is parsed with a new Gson instance, and the
                // baseListModel argument is not used.
                BaseListBlockNoResonseModel model = new Gson().fromJson(responseString, BaseListBlockNoResonseModel.class);
                return model;
            }

            @Override
            public void bindDataToView(boolean isDownPullRefresh, int pageNumb, String responseString, BaseListBlockNoResonseModel entityModel, JSONObject responseJson) {
                // When the flag is true the detail list goes to loadMoreDatasSuccess, otherwise to
                // setDatas. Both paths call getDetail on the model returned by convert, so they
                // rely on the parse having produced a non-null model.
                if (isDownPullRefresh) {
                    mAdapter.loadMoreDatasSuccess(entityModel.getDetail());
                } else {
                    mAdapter.setDatas(entityModel.getDetail());
                }
            }
        });
    }

    /**
     * Serializable so it can travel as an intent extra from startActivityForResult to
     * createLiteHttp; any field left unset is still passed to jsonParam as null.
     */
    public static class BlockNoParams implements Serializable {
        // getscanbaseblockno 接口的请求参数
        public String bwtypeId;
        public String ktypeId;
        public String custom1;
        public String custom2;
        public String custom3;
        public String custom4;
        public String gptypeid;
        public String prodate;
        public String ptypeId;
        public String sourcevchtype;
        public String sourcevchcode;
        public String vchtype;
        public String vchcode;
    }
}
