/*
 * Product list screen: it loads products from getbaseptypeinfo, shows a barcode-scan button in the
 * search view, and offers menu entries for class and brand. A tapped product goes back to the
 * caller through the parent's result-and-broadcast path. If the USER_DEFINE_CLICK extra is true,
 * the tap instead opens the purchase-price detail for that product and this screen stays open.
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
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.BaseInfoCommon;
import com.nordenia.wlbbusinesscommon.baseinfo.adapter.BaseListPtypeAdapter;
import com.nordenia.business.bills.BuyPriceDetailActivity;
import com.nordenia.wlbbusinesscommon.scanbill.BaseInfoModel;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseListPTypeResonseModel;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.StringUtils;
import com.telvolia.core.view.leptonview.LeptonLoadMoreAdapter;

import org.json.JSONObject;

/**
 * 商品信息列表
 *
 */
public class BaseListPTypeActivity extends BaseListParentActivity {


    /**
     * Started without a request code, so the caller gets no activity result; onCreate reads the
     * "title" extra set here.
     */
    public static void startActivity(Activity activity, String title) {
        Intent intent = new Intent(activity, BaseListPTypeActivity.class);
        intent.putExtra("classtype", "ptypeclass");
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        String title = getIntent().getStringExtra("title");

        // A missing or empty title falls back to the default product-list title.
        if (StringUtils.isNullOrEmpty(title)) {
            setTitle(getString(R.string.baseinfo_title_ptype));
        } else {
            setTitle(title);
        }
        searchPlaceHolder = getString(R.string.baseinfo_searchhint_ptype);
        // showScan and the hint must be set before super.onCreate, because the parent's initViews
        // reads showScan to show the scan button.
        showScan = true;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected LiteHttp createLiteHttp() {
        LiteHttp liteHttp = super.createLiteHttp();

        // Only the method is set here; "searchstr" is added to the same request when the first
        // search runs.
        liteHttp.method("getbaseptypeinfo");

        return liteHttp;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflates the menu that holds the class and brand entries handled in
        // onOptionsItemSelected.
        MenuInflater inflater = new MenuInflater(BaseListPTypeActivity.this);
        inflater.inflate(R.menu.menu_baseptype, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int itemId = item.getItemId();
        if (itemId == R.id.menu_basebillptypeinfo_class) {
            // super is still called after either branch, so the parent's home-button handling also
            // runs for every item.
            BaseInfoCommon.SelectTypeAndBack(this, "ptype", "false");
        } else if (itemId == R.id.menu_baseinfo_brand) {
            BaseInfoCommon.baseBrandInfo(this);
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void bindLoadMoreListener() {
        // Same append-or-replace paging as the parent, but each response is parsed as
        // BaseListPTypeResonseModel.
        mAdapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<BaseListPTypeResonseModel>() {
            @Override
            public BaseListPTypeResonseModel convert(String resultJson) {
                return new Gson().fromJson(resultJson, BaseListPTypeResonseModel.class);
            }

            @Override
            public void bindDataToView(boolean isLoadMore, int responseCode, String msg,
                                       BaseListPTypeResonseModel response, JSONObject originalJson) {
                if (isLoadMore) {
                    mAdapter.loadMoreDatasSuccess(response.getDetail());
                } else {
                    mAdapter.setDatas(response.getDetail());
                }
            }
        });

    }

    @Override
    protected void doSomethingonItemClick(Object data) {
        // Defaults to false, so unless the starter sets the extra, a tap returns the item as the
        // parent does.
        boolean user_define_click=getIntent().getBooleanExtra(USER_DEFINE_CLICK,false);
        if(user_define_click){
            // The item is cast to BaseInfoModel by its type id; no result is set and the screen is
            // not finished.
            BuyPriceDetailActivity.startBuyPriceDetailActivityWithPtypeId(this, ((BaseInfoModel) data).getTypeid());
        }else{
            super.doSomethingonItemClick(data);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onPageStart(this, "BasePtypeInfoActivityp 商品选择界面");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "BasePtypeInfoActivityp 商品选择界面");
    }

    @Override
    protected void initListAdapter() {
        // Built after createLiteHttp, so it receives the request that already has the product
        // method set.
        mAdapter = new BaseListPtypeAdapter(mContext,mLiteHttp);
    }
}
