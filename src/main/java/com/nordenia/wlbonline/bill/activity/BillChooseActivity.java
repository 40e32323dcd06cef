/*
 * Unit picker, listing btype or ctype records, used before choosing order or return details.
 * getPageParam derives listMethod from the menu parameter, and the other overrides use it to pick
 * the title, adapter, request, response model and class menu. For getclientlist, the device
 * location is fetched first and the parent's initData is held back until that succeeds or fails,
 * so the request carries coordinates. Tapping a row sends the id, name and balance to a detail
 * screen and closes this one.
 */
package com.nordenia.wlbonline.bill.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.baidu.location.Address;
import com.baidu.location.BDLocation;
import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.ListBaseParentActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.adapter.ListItemBaseBTypeAdapter;
import com.nordenia.wlbbusinesscommon.baseinfo.adapter.ListItemBaseCtypeAdapter;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BTypeInfoListModel;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseBCInfoModel;
import com.nordenia.wlbbusinesscommon.baseinfo.model.ListBaseBCTypeResonseModel;
import com.nordenia.wlbbusinesscommon.baseinfo.tool.BaseInfoCommon;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.other.MenuModel;
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbcore.tools.wlblocation.OnLocateDoneListner;
import com.nordenia.wlbcore.tools.wlblocation.WlbLocationUtil;
import com.nordenia.wlbcore.view.wlbdialog.PaoPaoDialog;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonLoadMoreAdapter;
import com.nordenia.wlbmiddleware.R;

import java.util.Objects;

import org.json.JSONObject;

/**
 * <p>销售/采购选择订单 、退货选销售、退货选采购时的选择单位页面</p>
 */
@BaiduStatistics(value = "销售选订单/退货选销售/采购选订单/退货选采购菜单入口")
public class BillChooseActivity extends ListBaseParentActivity {
    /**
     * The coordinates stay empty until a location callback sets them; on failure they are reset to
     * empty and still sent.
     */
    private String longitudeStr = "";       //经度
    private String latitudeStr = "";        //纬度
    private String pageName;                //页面名称
    private PaoPaoDialog dialog;
    /**
     * Set true by either location callback; the ctype class picker is blocked until then.
     */
    private boolean locationFinish = false;
    private String listMethod;              //菜单参数去掉"order"后的列表方法，如getbtypelist/getclientlist

    @Override
    protected void getPageParam() {
        super.getPageParam();
        // requireNonNull throws if the intent has no extras, and the menuModel extra is cast to
        // MenuModel.
        MenuModel menuModel = (MenuModel) Objects.requireNonNull(getIntent().getExtras()).getSerializable("menuModel");
        pageName = menuModel.getMenuparam();
        // Example: getbtypelistorder gives listMethod getbtypelist, while pageName keeps order and
        // later routes clicks to BillChooseOrderDetailsActivity. A parameter without order is used
        // unchanged.
        listMethod = pageName;
        if (pageName.contains("order")) {
            listMethod = pageName.substring(0, pageName.indexOf("order"));
        }
        // Only getbtypelist gets the btype title; every other value gets the ctype title.
        if (listMethod.equals("getbtypelist")) {
            setTitle(getString(R.string.title_btype_choose));
        } else {
            setTitle(getString(R.string.title_ctype_choose));
        }
    }

    @Override
    protected void initView(Bundle bundle) {
        // Assigned before super.initView so the placeholder is in place during the parent's setup.
        searchPlaceHolder = getString(R.string.query_hint_btype_search);
        super.initView(bundle);
    }

    @Override
    protected void initData() {
        // Only getclientlist waits for location, behind a loading dialog. Both callbacks dismiss
        // the dialog, set locationFinish and then run the parent's initData, so it runs after one
        // location result.
        if (listMethod.equals("getclientlist")) {
            dialog = PaoPaoDialog.init(this);
            dialog.show();
            WlbLocationUtil.initBaidu(mContext, new OnLocateDoneListner() {
                @Override
                public void onLocationRecived(BDLocation location, Address address, String currentCity, double lon, double lat) {
                    longitudeStr = String.valueOf(lon);
                    latitudeStr = String.valueOf(lat);
                    dialog.dismiss();
                    locationFinish = true;
                    BillChooseActivity.super.initData();
                }

                @Override
                public void onLocationFaild(String errorMsg) {
                    longitudeStr = "";
                    latitudeStr = "";
                    dialog.dismiss();
                    locationFinish = true;
                    BillChooseActivity.super.initData();
                }
            });
        } else {
            super.initData();
        }
    }


    /**
     * Left empty, so the parent's list title setup is replaced by nothing.
     */
    @Override
    protected void setListBaseInfoTitle() {

    }

    @Override
    protected void initListAdapter() {
        //根据菜单参数 判断查询的是基本类型还是自定义分类
        if (listMethod.equals("getbtypelist")) {
            // Any listMethod other than getbtypelist uses the ctype adapter.
            mAdapter = new ListItemBaseBTypeAdapter(mLiteHttp);
        } else {
            mAdapter = new ListItemBaseCtypeAdapter(mContext, mLiteHttp);
        }
    }

    @Override
    protected LiteHttp createLiteHttp() {
        LiteHttp liteHttp = super.createLiteHttp();
        //根据菜单参数 判断查询的是基本类型还是自定义分类
        if (listMethod.equals("getbtypelist")) {
            // btype requests send the search string with parid 00000. ctype requests also send
            // longitude, latitude and onlylocation 0, which is why client loading waits for
            // location.
            liteHttp.method("getbasebtypeinfo").jsonParam("searchstr", searchStr).jsonParam("parid", "00000");
        } else {
            liteHttp.method("getbasectypeinfo");
            liteHttp.jsonParam("longitude", longitudeStr).jsonParam("latitude", latitudeStr).jsonParam("searchstr", searchStr).jsonParam("parid", "00000").jsonParam("onlylocation", "0");
        }
        return liteHttp;
    }

    @Override
    protected void bindLoadMoreListener() {//根据菜单参数 判断查询的是基本类型还是自定义分类
        if (listMethod.equals("getbtypelist")) {//基本类型
            // Each branch parses the response with the model matching its adapter. A load-more
            // result is appended with data.getDetail(); otherwise that detail list replaces the
            // current data.
            mAdapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<BTypeInfoListModel>() {
                @Override
                public BTypeInfoListModel convert(String json, BTypeInfoListModel type) {
                    Gson gson = new Gson();
                    return gson.fromJson(json, BTypeInfoListModel.class);
                }

                @Override
                public void bindDataToView(boolean isLoadMore, int currentNumber, String json, BTypeInfoListModel data, JSONObject jo) {
                    if (isLoadMore) {
                        mAdapter.loadMoreDatasSuccess(data.getDetail());
                    } else {
                        mAdapter.setDatas(data.getDetail());
                    }
                }
            });
        } else {//自定义分类
            mAdapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<ListBaseBCTypeResonseModel>() {
                @Override
                public ListBaseBCTypeResonseModel convert(String json, ListBaseBCTypeResonseModel type) {
                    Gson gson = new Gson();
                    return gson.fromJson(json, ListBaseBCTypeResonseModel.class);
                }

                @Override
                public void bindDataToView(boolean isLoadMore, int currentNumber, String json, ListBaseBCTypeResonseModel data, JSONObject jo) {
                    if (isLoadMore) {
                        mAdapter.loadMoreDatasSuccess(data.getDetail());
                    } else {
                        mAdapter.setDatas(data.getDetail());
                    }
                }
            });
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = new MenuInflater(this);
        inflater.inflate(R.menu.menu_baseinfo, menu);
        // The menu_baseinfo items are added before the parent handles the menu.
        return super.onCreateOptionsMenu(menu);
    }

    //分类选择
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_baseinfo_class) {
            //区分是 基本类型查询 还是 自定义分类查询
            if (listMethod.equals("getbtypelist")) {
                BaseInfoCommon.selectBaseClassForResult(this, "btype", false);
            } else {
                if (locationFinish) {
                    BaseInfoCommon.selectBaseClassForResult(this, "ctype", false);
                } else {
                    WLBToast.showToast(mContext, "定位中，请稍后");
                }
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void doSomethingonItemClick(Object tag) {
        Double total = 0.0;
        String typeid = "";
        String fullname = "";
        boolean isClient;
        Intent intent = new Intent();
        // A page name containing order opens BillChooseOrderDetailsActivity; any other name opens
        // BillBackChooseOrderDetailsActivity.
        if (pageName.contains("order")) {
            intent.setClass(this, BillChooseOrderDetailsActivity.class);
        } else {
            intent.setClass(this, BillBackChooseOrderDetailsActivity.class);
        }
        //不同的数据源处理
        if (listMethod.equals("getbtypelist")) {
            BTypeInfoListModel.DetailModel detailModel = (BTypeInfoListModel.DetailModel) tag;
            typeid = detailModel.getTypeid();
            fullname = detailModel.getFullname();
            total = DecimalUtils.stringToDouble(detailModel.getAraptotal()) - DecimalUtils.stringToDouble(detailModel.getPrearaptotal());
            isClient = false;
        } else {
            BaseBCInfoModel baseBCInfoModels = (BaseBCInfoModel) tag;
            typeid = baseBCInfoModels.getTypeid();
            fullname = baseBCInfoModels.getFullname();
            total = DecimalUtils.stringToDouble(baseBCInfoModels.getAraptotal()) - DecimalUtils.stringToDouble(baseBCInfoModels.getPrearaptotal());
            isClient = true;
            // Only the client branch passes the coordinates on to the detail screen.
            intent.putExtra("longitude", longitudeStr);
            intent.putExtra("latitude", latitudeStr);
        }
        intent.putExtra("isClient", isClient);
        intent.putExtra("typeid", typeid);
        intent.putExtra("fullname", fullname);
        intent.putExtra("total", total);
        startActivity(intent);
        // Finishing after the start takes this picker off the back stack, so going back from the
        // detail screen skips it.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
