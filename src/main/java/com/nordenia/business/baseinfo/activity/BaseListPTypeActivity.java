/*
 * Shows the top-level product list with search, scanning and page-by-page loading, plus menu
 * entries that open product classes and brands. The parent list activity calls the overridden
 * hooks. onCreate sets the title, the hint and the scan flag, and createLiteHttp names the
 * getbaseptypeinfo request. initListAdapter builds a BaseListPtypeAdapter, and
 * bindLoadMoreListener maps the detail list of each response to rows. A tap opens the product's
 * buy-price detail when the launching intent sets user_define_click; otherwise, the parent's
 * handling applies.
 */
package com.nordenia.business.baseinfo.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.nordenia.business.baseinfo.BaseInfoCommon;
import com.nordenia.business.baseinfo.adapter.BaseListPtypeAdapter;
import com.nordenia.wlbbusinesscommon.scanbill.BaseInfoModel;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseListPTypeResonseModel;
import com.nordenia.business.bills.BuyPriceDetailActivity;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbmiddleware.view.LeptonLoadMoreAdapter;

import org.json.JSONObject;

/**
 * 商品资料的一级页面 ～ 商品资料
 */
public class BaseListPTypeActivity extends BaseListParentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //初始化数据
        getActionBar().setTitle(R.string.baseinfo_title_ptype);
        // The hint and showScan are set before super.onCreate, so both are in place while the
        // parent's creation runs.
        searchPlaceHolder = getString(R.string.baseinfo_searchhint_ptype);
        showScan = true;

        super.onCreate(savedInstanceState);
    }

    @Override
    protected LiteHttp createLiteHttp() {
        LiteHttp liteHttp = super.createLiteHttp();
        // Only the method name is set here; no search parameter is added in this class.
        liteHttp.method("getbaseptypeinfo");
        return liteHttp;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = new MenuInflater(this);
        inflater.inflate(R.menu.menu_baseptype, menu);
        // The value returned by super.onCreateOptionsMenu decides whether the inflated menu is
        // shown.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The class entry opens the class list for "ptype" with false as its flag. In every case,
        // the item is still passed to super, and super's result is returned.
        if (id == R.id.menu_basebillptypeinfo_class) {
            BaseInfoCommon.BaseClassInfo(this, "ptype", false);
        } else if (id == R.id.menu_baseinfo_brand) {
            BaseInfoCommon.baseBrandInfo(this);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void bindLoadMoreListener() {
        mAdapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<BaseListPTypeResonseModel>() {
            @Override
            public BaseListPTypeResonseModel convert(String response) {
                // Gson maps the whole body onto the response model, and its detail list holds the
                // rows.
                BaseListPTypeResonseModel detail = new Gson().fromJson(response, BaseListPTypeResonseModel.class);
                return detail;
            }

            @Override
            public void bindDataToView(boolean loadMore, int count, String message, BaseListPTypeResonseModel dataObject, JSONObject response) {
                // With loadMore true, the page is appended to the current rows; with false, it
                // replaces them.
                if (loadMore) {
                    mAdapter.loadMoreDatasSuccess(dataObject.getDetail());
                } else {
                    mAdapter.setDatas(dataObject.getDetail());
                }
            }
        });
    }

    @Override
    protected void doSomethingonItemClick(Object itemData) {
        // The extra defaults to false, so callers that don't set it get the parent's click
        // handling. When it is true, the row is cast to BaseInfoModel and its typeid opens the
        // buy-price detail screen.
        boolean isUodateHttp = getIntent().getBooleanExtra("user_define_click", false);
        if (isUodateHttp) {
            BaseInfoModel model = (BaseInfoModel) itemData;
            BuyPriceDetailActivity.startBuyPriceDetailActivityWithPtypeId(this, model.getTypeid());
        } else {
            super.doSomethingonItemClick(itemData);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The same page name is passed to onPageEnd in onPause, so the two calls form one visit.
        StatService.onPageStart(this, "BasePtypeInfoActivityp");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "BasePtypeInfoActivityp");
    }

    @Override
    protected void initListAdapter() {
        // This adapter takes mContext as well as mLiteHttp, unlike the type lists' adapters, which
        // take only mLiteHttp.
        mAdapter = new BaseListPtypeAdapter(mContext, mLiteHttp);
    }

}
