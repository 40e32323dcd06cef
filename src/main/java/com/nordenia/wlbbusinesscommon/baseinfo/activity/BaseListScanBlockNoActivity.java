/*
 * Batch-number picker: the caller passes a BlockNoParams, and the list loads from
 * getscanbaseblockno with every field of it as a request parameter. The search view is hidden, so
 * the list is filtered only by those parameters. A tapped batch goes back through the parent's
 * result-and-broadcast path.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.adapter.BaseBlockNoAdapter;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseListBlockNoResonseModel;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.StringUtils;
import com.telvolia.core.view.leptonview.LeptonLoadMoreAdapter;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 批号选择列表
 *
 */
public class BaseListScanBlockNoActivity extends BaseListParentActivity {

    /**
     * The caller's onActivityResult gets the chosen batch under "result" with this requestCode.
     * info must not be null, since createLiteHttp reads its fields without a check.
     */
    public static void startActivityForResult(Activity activity, String title, BlockNoParams info, int requestCode) {
        Intent intent = new Intent(activity, BaseListScanBlockNoActivity.class);
        intent.putExtra("params", info);
        intent.putExtra("title", title);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        String title = getIntent().getStringExtra("title");
        if (StringUtils.isNullOrEmpty(title)) {
            setTitle(getString(R.string.block_no_string));
        } else {
            setTitle(title);
        }
        // showSearch must be false before super.onCreate, because initViews reads it to hide the
        // search view.
        showSearch = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected LiteHttp createLiteHttp() {
        // createLiteHttp runs inside super.onCreate through loadData, so the "params" extra is
        // read during creation.
        BlockNoParams info = (BlockNoParams) getIntent().getSerializableExtra("params");
        LiteHttp liteHttp = super.createLiteHttp();

        // All thirteen BlockNoParams fields are passed straight through under these JSON keys.
        liteHttp.method("getscanbaseblockno")
                .jsonParam("ptypeid", info.ptypeId)
                .jsonParam("ktypeid", info.ktypeId)
                .jsonParam("bwtypeid", info.bwtypeId)
                .jsonParam("custom1", info.custom1)
                .jsonParam("custom2", info.custom2)
                .jsonParam("custom3", info.custom3)
                .jsonParam("custom4", info.custom4)
                .jsonParam("gptypeid", info.gptypeid)
                .jsonParam("prodate", info.prodate)
                .jsonParam("sourcevchtype", info.sourcevchtype)
                .jsonParam("sourcevchcode", info.sourcevchcode)
                .jsonParam("vchtype", info.vchtype)
                .jsonParam("vchcode", info.vchcode);


        return liteHttp;
    }

    @Override
    protected void initListAdapter() {
        // BaseBlockNoAdapter receives the request that already holds the batch parameters.
        mAdapter = new BaseBlockNoAdapter(mLiteHttp);
    }

    @Override
    protected void bindLoadMoreListener() {
        // Batch responses are parsed as BaseListBlockNoResonseModel; load-more pages append and
        // the first load replaces.
        mAdapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<BaseListBlockNoResonseModel>() {
            @Override
            public BaseListBlockNoResonseModel convert(String resultJson) {
                return new Gson().fromJson(resultJson, BaseListBlockNoResonseModel.class);
            }

            @Override
            public void bindDataToView(boolean isLoadMore, int responseCode, String msg,
                                       BaseListBlockNoResonseModel response, JSONObject originalJson) {
                if (isLoadMore) {
                    mAdapter.loadMoreDatasSuccess(response.getDetail());
                } else {
                    mAdapter.setDatas(response.getDetail());
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page statistics start here and end in onPause under the same name.
        StatService.onPageStart(this, "BaseListScanBlockNoActivityp  老的批号选择界面");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "BaseListScanBlockNoActivityp  老的批号选择界面");
    }


    /**
     * Serializable so it can travel as the "params" intent extra; any field the caller leaves
     * unset stays null.
     */
    public static class BlockNoParams implements Serializable {
        public String ptypeId;
        public String ktypeId;
        public String bwtypeId;
        public String custom1;
        public String custom2;
        public String custom3;
        public String custom4;
        public String gptypeid;
        public String prodate;
        public String sourcevchtype;
        public String sourcevchcode;
        public String vchtype;
        public String vchcode;
    }

}
