/*
 * Shows a searchable, sortable list of goods (ptype) fetched with the publicquery method, and lets
 * the user pick one. Search input arrives from the launching intent, the search box, a PDA
 * scanner, a barcode-scan callback or an add-goods broadcast. The scan and broadcast paths
 * overwrite searchstr and ptypeid and refresh the list with both as request parameters. detailInit
 * builds the first request, beforeRefreshData resets ptypeid for ordinary refreshes, and
 * holderDeal caches row views that viewHolderBind then fills. Tapping a row either returns its
 * typeid to the caller (when hasResult is "true") or opens its buy-price detail, and the chosen
 * sort order is saved to user config.
 */
package com.nordenia.wlbonline.report.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.nordenia.wlbbusinesscommon.scanbill.BaseInfoModel;
import com.nordenia.wlbbusinesscommon.baseinfo.tool.BaseInfoCommon;
import com.nordenia.wlbbusinesscommon.other.tool.ImageTool;
import com.nordenia.wlbbusinesscommon.report.activity.ReportParentActivity;
import com.nordenia.wlbbusinesscommon.scan.model.PtypeScanModel;
import com.nordenia.wlbbusinesscommon.scan.tool.WlbScanTool;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.other.AppConfig;
import com.nordenia.wlbcore.other.ConfigComm;
import com.nordenia.wlbcore.pda.PDAManager;
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbcore.tools.listener.onDoubleClickListener;
import com.nordenia.wlbcore.view.wlbslantedtextview.WLBSlantedTextView;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextView;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewDark;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.report.model.SearchGoodsActivity_Item;

import java.util.HashMap;

/**
 * 商品查询界面
 */

@BaiduStatistics("进价查询")
public class SearchGoodsActivity extends ReportParentActivity<SearchGoodsActivity_Item, SearchGoodsActivity_Item.DetailBean> {

    /**
     * Current search text, sent under queryNameBySearchView; empty until set from the intent, a
     * scan or the add broadcast.
     */
    private String searchstr = "";
    /**
     * Goods id from the last scan; it narrows the query only until beforeRefreshData resets it to
     * empty.
     */
    private String ptypeid = "";
    private PDAManager mPDAManager;

    WLBTextView text_user_code, text_barcode, text_type;
    private WLBTextView goods_kind;
    WLBTextView text_price;
    ImageView img_view;

    /**
     * Raw "hasResult" extra, which may be null; only the exact string "true" makes a row tap
     * return a result instead of opening the detail page.
     */
    private String hasResult;
    private static final String INTENT_SEARCHSTR = "searchstr";
    private static final String QUERY_PARAM_PTYPEID = "ptypeid";

    private IntentFilter intentFilter;
    private static final String INTENT_NAME = "name";
    private AddTypeReceiver addTypeReceiver;
    /**
     * True only between onResume and onPause; afterPDAScan drops scanner results while it is
     * false.
     */
    private boolean canUseBluetoothScan = true;

    /**
     * Passes the search text under the same key that getPageParam reads, so the list opens already
     * filtered.
     */
    public static void startActivity(Activity mActivity, String searchstr) {
        Intent intent = new Intent(mActivity, SearchGoodsActivity.class);
        intent.putExtra(INTENT_SEARCHSTR, searchstr);
        mActivity.startActivity(intent);
    }

    /**
     * Clears Glide's memory cache here and its disk cache on a separate thread, because Glide
     * requires disk clearing off the main thread. The add-goods receiver is registered before
     * super.onCreate, and the PDA scanner is set up after it, with its results routed to
     * afterPDAScan.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //清除Glide内存与磁盘缓存
        Glide.get(this).clearMemory();
        new Thread(new Runnable() {
            @Override
            public void run() {
                Glide.get(SearchGoodsActivity.this).clearDiskCache();
            }
        }).start();
        initReciver();
        super.onCreate(savedInstanceState);

        getActionBar().setTitle("商品选择");
        mPDAManager = PDAManager.init(this, new PDAManager.OnScanListener() {

            @Override
            public void onResult(String barcode) {
                SearchGoodsActivity.this.afterPDAScan(barcode);
            }
        });
    }

    @Override
    protected void ContentView() {
        super.ContentView();
        // Installs the goods-query top and bottom layouts after the parent's content setup.
        initTop(R.layout.layout_report_top_query_ptype_info);
        initBottom(R.layout.layout_report_bottom_query_ptype_info);
    }

    @Override
    protected void getPageParam() {
        super.getPageParam();
        // searchstr stays empty when the extra is absent; hasResult is read unconditionally and
        // may be null.
        if (getIntent().hasExtra("searchstr")) {
            searchstr = getIntent().getStringExtra("searchstr");
        }
        hasResult = getIntent().getStringExtra("hasResult");

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_goods, menu);
        // The menu resource holds both items; only the add item is shown here.
        menu.findItem(R.id.menu_goods_set).setVisible(false);
        menu.findItem(R.id.menu_goods_add).setVisible(true);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_goods_add) {
            // In the query-only edition (app param queryversion equals "true") adding goods is
            // refused with a toast and false is returned; otherwise base-class selection for
            // "ptype" opens and continues into the add-goods screen.
            String version = AppConfig.getAppParams().getValue("queryversion");
            if (version.equals("true")) {
                WLBToast.showToast(mContext, "查询版无法使用此功能");
                return false;
            }
            BaseInfoCommon.selectBaseClassToNext(this, "ptype", true, "com.nordenia.wlbbusinesscommon.baseinfo.activity.AddPTypeActivity", true);

        } else if (id == R.id.menu_goods_set) {
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void setSelfInitOrder() {
        // Entries are added in position order, which getCurrSorOrderValue and updateSetSort rely
        // on: 0 pairs with nameDown, 1 with nameUp, 2 with userCodeDown and 3 with userCodeUp. The
        // two code orders exist only when user codes are shown.
        listOrder.clear();

        if (ConfigComm.showPUserCode()) {
            listOrder.add(getString(R.string.goods_name_down));
            listOrder.add(getString(R.string.goods_name_up));
            listOrder.add(getString(R.string.goods_userCode_down));
            listOrder.add(getString(R.string.goods_userCode_up));
        } else {
            listOrder.add(getString(R.string.goods_name_down));
            listOrder.add(getString(R.string.goods_name_up));
        }


        // Must run after listOrder is filled, because it indexes into that list.
        currPositionValue = getCurrSorOrderValue(); //返回当前配置中选中的排序
        queryNameByOrderView = "order";
    }


    @Override
    protected boolean initWLBRowByBottomSum(SearchGoodsActivity_Item item) {
        goods_kind = findViewById(R.id.goods_kind);
        // The bottom summary shows the item's brand total after the variety label.
        goods_kind.setText(StringUtils.MultipleInOne("品种: ", item.getBrandtotal()));
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-enables scan handling and restarts the PDA while the page is visible; onPause
        // reverses both, and page statistics are paired the same way.
        canUseBluetoothScan = true;
        if (mPDAManager != null)
            mPDAManager.startPDA();
        StatService.onPageStart(this, "SearchGoodsActivity");
    }

    @Override
    public void onPause() {
        super.onPause();
        canUseBluetoothScan = false;
        if (mPDAManager != null)
            mPDAManager.stopPDA();
        StatService.onPageEnd(this, "SearchGoodsActivity");
    }

    @Override
    protected void onDestroy() {
        try {
            // Stops scan handling, releases the PDA and unregisters the receiver registered in
            // onCreate; any exception is printed instead of propagating.
            canUseBluetoothScan = false;
            if (mPDAManager != null)
                mPDAManager.destroyPDA();
            if (addTypeReceiver != null) {
                unregisterReceiver(addTypeReceiver);
            }
            super.onDestroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void queryOrderCallBack(int position) {
        // Stores the chosen position as a config name and uploads user settings before the parent
        // applies the order.
        updateSetSort(position);
        super.queryOrderCallBack(position);
    }

    @Override
    protected void beforeRefreshData() {
        super.beforeRefreshData();
        // Each ordinary refresh resets ptypeid to empty and writes it into the list request, so a
        // previously scanned id no longer narrows the results; the current search box text is sent
        // as well.
        ptypeid = "";
        if (recycleViewHelper != null) {
            LiteHttp liteHttp = recycleViewHelper.getRecycleViewLiteHttp();
            liteHttp.jsonParam(QUERY_PARAM_PTYPEID, ptypeid);

            //带上查询框内容
            if (searchView != null) {
                liteHttp.jsonParam(queryNameBySearchView, searchView.getSearchText());
            }
        }
    }

    /**
     * 扫描回调
     *
     * @param barcode
     */
    private void afterPDAScan(String barcode) {
        // Scanner results that arrive while the page is paused or destroyed are dropped.
        if (!canUseBluetoothScan)
            return;

        // The scan is parsed into a barcode and a ptypeid; an empty parsed barcode clears the
        // search box, otherwise the barcode is shown there. Both values then replace searchstr and
        // ptypeid, and the list refreshes at once with them.
        PtypeScanModel model = WlbScanTool.getScanQrCodePtypeModel(barcode);

        if (StringUtils.isNullOrEmpty(model.getsBarcode())) {
            searchView.clearSearchText();
        } else {
            searchView.setSearchText(model.getsBarcode());
        }
        searchstr = model.getsBarcode();
        ptypeid = model.getScanPtypeId();
        final HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put(queryNameBySearchView, searchstr);
        paramMap.put(QUERY_PARAM_PTYPEID, ptypeid);
        refreshDataByParam(paramMap);
    }

    @Override
    protected void scanBarcodeCallBack(String barcode) {
        // Null scans are ignored, and nothing happens when there is no search view.
        if (barcode == null) {
            return;
        }
        if (searchView != null) {
            PtypeScanModel model = WlbScanTool.getScanQrCodePtypeModel(barcode);

            if (StringUtils.isNullOrEmpty(model.getsBarcode())) {
                searchView.clearSearchText();
            } else {
                searchView.setSearchText(model.getsBarcode());
            }
            searchstr = model.getsBarcode();
            ptypeid = model.getScanPtypeId();

            // After a 500 ms delay the adapter is emptied; if recycleViewHelper exists, the
            // scanned barcode and ptypeid are written into the list request and the adapter
            // refreshes.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    clearAdapter();
                    if (recycleViewHelper != null) {
                        LiteHttp liteHttp = recycleViewHelper.getRecycleViewLiteHttp();
                        liteHttp.jsonParam(queryNameBySearchView, searchstr).jsonParam(QUERY_PARAM_PTYPEID, ptypeid);
                        mAdapter.refresh();
                    }
                }
            }, 500);

        }
    }

    @Override
    protected void detailInit() {
        // Initial request: the publicquery method with combined object and array results, the
        // starting search text and ptypeid, and image download requested. Rows use the
        // adapter_item_query_ptype_info layout.
        jsonParam.put("method", "publicquery");
        jsonParam.put("discribe", "获取商品查询数据");
        jsonParam.put("returntype", "jsonobjectandjsonarray");
        jsonParam.put(queryNameBySearchView, searchstr);
        jsonParam.put("downloadptypeimage", "true");
        jsonParam.put(QUERY_PARAM_PTYPEID, ptypeid); //扫码后带回选中的ptypeid
        resource = R.layout.adapter_item_query_ptype_info;
    }

    RelativeLayout raletive_img_head;
    WLBSlantedTextView text_indete;
    WLBTextViewDark text_name;

    @Override
    protected void holderDeal(View item) {
        // Row views go into activity fields that viewHolderBind reads, so binding uses the views
        // found by the latest holderDeal call.
        itemView = item;
        raletive_img_head = (RelativeLayout) item.findViewById(com.zalderex.R.id.raletive_img_head);//图片与标记布局
        text_indete = (WLBSlantedTextView) item.findViewById(com.zalderex.R.id.text_indete);//标记
        img_view = (ImageView) item.findViewById(com.zalderex.R.id.img_view);
        text_name = (WLBTextViewDark) item.findViewById(com.zalderex.R.id.text_name);
        text_user_code = (WLBTextView) item.findViewById(com.zalderex.R.id.text_user_code);
        text_barcode = (WLBTextView) item.findViewById(com.zalderex.R.id.text_barcode);
        text_type = (WLBTextView) item.findViewById(com.zalderex.R.id.text_type);
        text_price = (WLBTextView) item.findViewById(R.id.text_price);
    }

    View itemView;

    @Override
    protected void viewHolderBind(Object object, int resIndex) {
        final SearchGoodsActivity_Item.DetailBean model = (SearchGoodsActivity_Item.DetailBean) object;

        boolean pTypeImageIsHide = ConfigComm.hidePTypeImage();
        // With images allowed, an empty imgurl disables the image and shows the no-image
        // placeholder; otherwise the URL loads with the loading and error placeholders.
        if (!pTypeImageIsHide) {
            raletive_img_head.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(model.getImgurl())) {
                img_view.setEnabled(false);
                Glide.with(itemView.getContext()).load(com.zalderex.R.mipmap.image_placeholder_noimage)
                        .placeholder(com.zalderex.R.mipmap.image_placeholder_loading)
                        .into(img_view);
            } else {
                img_view.setEnabled(true);
                Glide.with(itemView.getContext()).load(model.getImgurl())
                        .placeholder(com.zalderex.R.mipmap.image_placeholder_loading)
                        .dontAnimate()
                        .error(com.zalderex.R.mipmap.image_placeholder_error)
                        .into(img_view);
            }
            // The corner tag follows the two flags, each counted only when it equals "true": both
            // give "批/SN", block only gives "批", serial only gives "SN", and neither hides the
            // tag.
            if (model.getHasblockno().equals("true") && model.getHasserialno().equals("true")) {
                text_indete.setVisibility(View.VISIBLE);
                text_indete.setText("批/SN");
            } else if (model.getHasblockno().equals("true") && !model.getHasserialno().equals("true")) {
                text_indete.setVisibility(View.VISIBLE);
                text_indete.setText("批");
            } else if (!model.getHasblockno().equals("true") && model.getHasserialno().equals("true")) {
                text_indete.setVisibility(View.VISIBLE);
                text_indete.setText("SN");
            } else {
                text_indete.setVisibility(View.GONE);
            }
        } else {
            raletive_img_head.setVisibility(View.GONE);
        }

        text_name.setText(model.getFullname());

        //是否显示编号
        boolean showPUserCode = ConfigComm.showPUserCode();
        if (showPUserCode) {
            text_user_code.setVisibility(View.VISIBLE);
        } else {
            text_user_code.setVisibility(View.GONE);
        }
        // The texts below are set whether or not their views are visible.
        text_user_code.setText(StringUtils.MultipleInOne("商品编号: ", model.getUsercode()));

        //是否显示条码
        boolean showBarCode = ConfigComm.showBarcode();
        if (showBarCode) {
            text_barcode.setVisibility(View.VISIBLE);
        } else {
            text_barcode.setVisibility(View.GONE);
        }
        text_barcode.setText(StringUtils.MultipleInOne("商品条码: ", model.getBarcode()));

        //是否显示规格型号
        boolean showStandard = ConfigComm.showStandard();
        boolean showType = ConfigComm.showType();
        // The type line appears only when both standard and type are enabled; it joins standard
        // and type after a single label.
        if (showStandard && showType) {
            text_type.setVisibility(View.VISIBLE);
        } else {
            text_type.setVisibility(View.GONE);
        }
        text_type.setText(StringUtils.MultipleInOne("规格型号：", StringUtils.MultipleInOne(model.getStandard(), model.getType())));

        // The image click handler clears the Glide caches, again doing the disk clear on its own
        // thread, and then requests all images for this row's typeid.
        img_view.setOnClickListener(new onDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                //清除Glide内存与磁盘缓存
                Glide.get(SearchGoodsActivity.this).clearMemory();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.get(SearchGoodsActivity.this).clearDiskCache();
                    }
                }).start();

                //获取当前ptype所有图片
                ImageTool.getPtypeImageList(SearchGoodsActivity.this, model.getTypeid());
            }
        });

        // Price is always hidden in this list.
        text_price.setVisibility(View.GONE);
    }

    @Override
    protected void onDetailItemClick(View view, int position, SearchGoodsActivity_Item.DetailBean item) {
        super.onDetailItemClick(view, position, item);
        //如果是用于查询版的 传递参数，获取返回值
        if (hasResult != null && hasResult.equals("true")) {
            // A BaseInfoModel carrying only the typeid is returned under "result" with RESULT_OK
            // and the page finishes; otherwise the row's typeid opens its buy-price detail.
            Intent intent = new Intent();
            BaseInfoModel baseInfoModel = new BaseInfoModel();
            baseInfoModel.setTypeid(item.getTypeid());
            intent.putExtra("result", baseInfoModel);
            setResult(Activity.RESULT_OK, intent);
            finish();

        } else {
            BuyPriceDetailActivity.startBuyPriceDetailActivityWithPtypeId(this, item.getTypeid());
        }
    }

    @Override
    protected Class getClassByItem() {
        return SearchGoodsActivity_Item.class;
    }

    /**
     * 获得当前选中的排序 value
     *
     * @return 排序名
     */
    private String getCurrSorOrderValue() {
        // Maps the saved config name to a list position: nameUp gives 1, userCodeDown 2,
        // userCodeUp 3, and anything else, including nameDown, gives 0. When codes are hidden
        // listOrder has two entries, so for userCodeUp the position is 3, the check 2 > 3 fails,
        // and entry 0 is returned.
        String currSelectedOrderName = ConfigComm.ptypeListOrder();// 当前排序名字
        int position = 0;

        switch (currSelectedOrderName) {
            case "nameUp":
                position = 1;
                break;
            case "userCodeDown":
                position = 2;
                break;
            case "userCodeUp":
                position = 3;
                break;
        }

        if (listOrder.size() > position) {
            return listOrder.get(position).toString();
        } else {
            return listOrder.get(0).toString();
        }
    }


    // 设置排序方式保存
    private void setSortSaveHttp() {
        // Uploads the config map from getConfigMapBySysAndUser(false) with a null callback.
        AppConfig.uploadUserSet(this, AppConfig.getAppParams().getConfigMapBySysAndUser(false), null);
    }

    // 更新排序配置
    private void updateSetSort(int position) {
        // Inverse of getCurrSorOrderValue: positions 1 to 3 store nameUp, userCodeDown and
        // userCodeUp, and any other position stores nameDown; every case uploads the settings.
        switch (position) {
            case 1:
                ConfigComm.setPTypeListOrder(SearchGoodsActivity.this, "nameUp");
                setSortSaveHttp();
                break;
            case 2:
                ConfigComm.setPTypeListOrder(SearchGoodsActivity.this, "userCodeDown");
                setSortSaveHttp();
                break;
            case 3:
                ConfigComm.setPTypeListOrder(SearchGoodsActivity.this, "userCodeUp");
                setSortSaveHttp();
                break;
            default:
                ConfigComm.setPTypeListOrder(SearchGoodsActivity.this, "nameDown");
                setSortSaveHttp();
                break;
        }

    }

    /**
     * 广播注册器
     */
    private void initReciver() {
        // Registered in onCreate and unregistered in onDestroy; it listens only for the add-ptype
        // action.
        addTypeReceiver = new AddTypeReceiver();
        intentFilter = new IntentFilter();
        intentFilter.addAction("com.nordenia.business.AddPTypeKey");
        registerReceiver(addTypeReceiver, intentFilter);
    }

    /**
     * 广播接收器
     */
    public class AddTypeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The "name" extra becomes the new search text and is shown in the search box; ptypeid
            // is cleared and the list refreshes with both values.
            String name = intent.getStringExtra(INTENT_NAME);
            ptypeid = "";
            searchstr = name;
            searchView.setSearchText(searchstr);
            HashMap<String, String> map = new HashMap<>();
            map.put(queryNameBySearchView, searchstr);
            map.put(QUERY_PARAM_PTYPEID, ptypeid);
            refreshDataByParam(map);
        }
    }

}
