/*
 * Shows a paged stock list from the ERP server, with totals in a footer. Every query goes through
 * one shared LiteHttp request: filter changes overwrite one of its JSON parameters and then call
 * adapter.refresh(). onCreate reads "pageparam"; initView uses it to pick the title, the
 * permission id, the warehouse id and whether the footer may show. initData then builds the
 * request and the adapter from those fields, so it must run after initView. The search box, PDA
 * and camera scans, class, brand and warehouse picks, and the zero-stock toggle each change one
 * parameter and reload. Tapping a row opens InventoryDistributionActivity with the current
 * filters.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.detailactivity.inventory;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.BaseInfoCommon;
import com.nordenia.wlbbusinesscommon.baseinfo.GetPtypeImageTool;
import com.nordenia.wlbbusinesscommon.scanbill.BaseInfoModel;
import com.nordenia.wlbbusinesscommon.controls.WLBSearchView;
import com.nordenia.wlbbusinesscommon.login.RecheckMenuJur;
import com.nordenia.wlbbusinesscommon.scanner.CommonScanActivity;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.constants.ConstResult;
import com.telvolia.core.constants.ConstValue;
import com.telvolia.core.constants.RecheckConstant;
import com.telvolia.core.controls.EllipsizeTextView;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.tools.PDAManager;
import com.telvolia.core.utils.SharePreferenceUtil;
import com.telvolia.core.view.dialog.NormalDialog;
import com.telvolia.core.view.leptonview.LeptonLoadMoreAdapter;
import com.telvolia.core.view.leptonview.LeptonViewHolder;

import org.json.JSONObject;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * The PermissionsDispatcher processor generates InventoryQueryActivityPermissionsDispatcher from
 * this annotation and the annotated methods at the end of the class.
 */
@RuntimePermissions
public class InventoryQueryActivity extends ActivitySupportParent {

    private LinearLayout linear_bottom;
    LinearLayoutManager layoutManager;
    private LiteHttp mLiteHttp;
    private RecyclerView recyclerView;
    private WLBSearchView mWLBSearchView;
    private InventoryListAdapter adapter;
    /**
     * Sent as "searchstr". It starts as null and is later replaced by search text, scan results or
     * the search view's current text.
     */
    private String searchstr = null;
    /**
     * Together with parid, this is the class filter. A class pick sets it to "ptypeclass" and a
     * brand pick sets it to "brandclass"; parid then carries the chosen id.
     */
    private String classtype = "ptypeclass";
    private String parid = "00000";
    /**
     * The server method name. initView sets it before initData reads it, and every mode uses
     * "getcargoodsstocklist".
     */
    public String HttpName;
    private TextView text_varieties;
    private TextView text_number;
    private TextView text_price;
    private TextView text_can_sales;
    private Intent intent;
    /**
     * Picks the screen mode: "1", "2", "4" or "5", read in initView and again when a warehouse is
     * chosen.
     */
    private String pageparam;
    private int ScreenWith;
    private SharePreferenceUtil util;
    /**
     * Mirrors the stored preference, kept as the string "true" or "false", and is sent as
     * "hasemptystock".
     */
    private boolean hasemptystock;
    /**
     * Warehouse filter sent as "ktypeid". It is "" at first and in modes 4 and 5, and is replaced
     * by a warehouse pick.
     */
    private String ktypeid = "";
    /**
     * Permission id given to RecheckMenuJur.getDetailJur. When that check fails, money values show
     * ConstValue.PASWORDDISP instead of amounts.
     */
    private String Jur;
    private boolean isInfo = false;//区分是库存详情还是分仓详情
    /**
     * The footer is shown only when this is true and the latest response returned code 0.
     */
    private boolean showBottom = false;//区分是库存详情还是分仓详情
    private String title = "";//仓库名字
    SharePreferenceUtil spUtil;

    /**
     * Started in onResume, stopped in onPause and destroyed in onDestroy, so hardware scans arrive
     * only while the screen is in front.
     */
    protected PDAManager mPDAManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inventory_query);
        intent = getIntent();
        //获取跳转页面的参数
        if (intent != null) {
            pageparam = intent.getExtras().getString("pageparam");
        }
        // initView must come first because it sets HttpName, hasemptystock and ktypeid, which
        // initData copies into the request.
        initView();
        initData();
        setListener();

        // Barcodes from the hardware scanner go to afterPDAScan, which runs them as a search.
        mPDAManager = PDAManager.init(this, new PDAManager.OnScanListener() {
            @Override
            public void onResult(String barcode) {
                afterPDAScan(barcode);
            }
        });
    }

    /**
     * A null barcode becomes "", so the search box and the "searchstr" parameter are both cleared
     * before the reload.
     */
    private void afterPDAScan(String barcode) {
        if (barcode == null) {
            barcode = "";
        }
        mWLBSearchView.setSearchText(barcode);
        mLiteHttp.jsonParam("searchstr", barcode);
        adapter.refresh();
    }

    /**
     * Builds the one request object that the adapter pages with. Later code changes a filter by
     * calling jsonParam with the same key, so only the parameter values change between loads.
     */
    public void initData() {
        mLiteHttp = LiteHttp.with(this)
                .erpServer()
                .method(HttpName)
                .jsonParam("searchstr", searchstr)
                .jsonParam("classtype", classtype)
                .jsonParam("parid", parid)
                .jsonParam("hasemptystock", String.valueOf(hasemptystock))
                .jsonParam("ktypeid", ktypeid);
        // The adapter receives mLiteHttp itself, so any parameter set on it later applies to the
        // next refresh.
        adapter = new InventoryListAdapter(mLiteHttp);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.start();

        adapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<InventoryQueryModel>() {

            @Override
            public InventoryQueryModel convert(String s) {
                // Besides parsing, convert updates the footer on every response, so the footer
                // always shows the totals of the latest page loaded. With the "marketableqty"
                // setting on and a value of "120", the footer shows "可销:120"; an empty value hides
                // it.
                InventoryQueryModel mInventoryQueryModel = new Gson().fromJson(s, InventoryQueryModel.class);
                text_varieties.setText(mInventoryQueryModel.getBrandtotal());
                text_number.setText(mInventoryQueryModel.getQtytotal());
                if (AppSetting.getAppSetting().getBool("marketableqty") && !mInventoryQueryModel.getMarketableqty().equals("")) {
                    text_can_sales.setText("可销:" + mInventoryQueryModel.getMarketableqty());
                    text_can_sales.setVisibility(View.VISIBLE);
                } else {
                    text_can_sales.setVisibility(View.GONE);
                }
                // The total amount shows only if the permission check for Jur passes; otherwise it
                // reads "¥" followed by the masked constant.
                if (RecheckMenuJur.getDetailJur(Jur)) {
                    text_price.setText("¥" + mInventoryQueryModel.getTotal());
                } else {
                    text_price.setText("¥" + ConstValue.PASWORDDISP);
                }
                return mInventoryQueryModel;
            }

            @Override
            public void bindDataToView(boolean loadMore, int code, String msg, InventoryQueryModel data, JSONObject results) {
                // The footer appears only on code 0 and only in modes that set showBottom; an
                // error code hides it.
                if (code == 0) {
                    if (showBottom) {
                        linear_bottom.setVisibility(View.VISIBLE);
                    } else {
                        linear_bottom.setVisibility(View.GONE);
                    }
                } else {
                    linear_bottom.setVisibility(View.GONE);
                }
                // A load-more response appends its detail rows; any other response replaces the
                // whole list.
                if (loadMore) {
                    adapter.loadMoreDatasSuccess(data.getDetail());
                } else {
                    adapter.setDatas(data.getDetail());
                }
            }
        });
    }


    /**
     * Reads the screen setup and the zero-stock preference, finds the views, and applies the
     * settings for the current pageparam.
     */
    public void initView() {
        //获取屏幕宽度
        WindowManager wm = this.getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        ScreenWith = outMetrics.widthPixels;

        util = new SharePreferenceUtil(mContext);
        // Only the exact string "true" turns on zero-stock rows; any other stored value leaves
        // them off.
        if (util.getStockState().equals("true")) {
            hasemptystock = true;
        } else {
            hasemptystock = false;
        }

        spUtil = new SharePreferenceUtil(mContext);

        mWLBSearchView = (WLBSearchView) findViewById(R.id.wlbSearchView);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        layoutManager = new LinearLayoutManager(this);
        //底部的总量详情
        linear_bottom = (LinearLayout) findViewById(R.id.linear_bottom);
        // The footer stays hidden until bindDataToView sees a successful response.
        linear_bottom.setVisibility(View.GONE);
        text_varieties = (TextView) findViewById(R.id.text_varieties);
        text_number = (TextView) findViewById(R.id.text_number);
        text_price = (TextView) findViewById(R.id.text_price);
        text_can_sales = (TextView) findViewById(R.id.text_can_sales);

        HttpName = "getcargoodsstocklist";
        // A pageparam outside the four cases keeps the defaults: Jur null, ktypeid "" and the
        // footer hidden.
        switch (pageparam) {
            case "1"://车载库存
                getActionBar().setTitle(R.string.inventory_query_car);
                Jur = RecheckConstant.WarehouseStockSearchMoneyDetailID;
                mWLBSearchView.setHintText(getResources().getString(R.string.inventory_search_condition_five));
                // Car stock is limited to the warehouse id held in the app settings.
                ktypeid = AppSetting.getAppSetting().getKtypeID();
                showBottom = true;
                break;
            case "2"://库存明细
                // Detail mode takes a BaseInfoModel under "result" and uses its typeid as the
                // warehouse filter and its fullname in the title.
                BaseInfoModel mBaseInfoModel = (BaseInfoModel) getIntent().getSerializableExtra("result");
                getActionBar().setTitle("库存分仓查询-" + mBaseInfoModel.getFullname());
                recyclerView.setEnabled(false);
                Jur = RecheckConstant.WarehouseStockSearchTwoMoneyDetailID;
                mWLBSearchView.setHintText(getResources().getString(R.string.inventory_search_condition_five));
                ktypeid = mBaseInfoModel.getTypeid();
                showBottom = true;
                isInfo = false;
                break;
            case "4"://库存
                getActionBar().setTitle(R.string.inventory_query);
                showBottom = true;
                ktypeid = "";
                Jur = RecheckConstant.WarehouseStockSearchMoneyDetailID;
                mWLBSearchView.setHintText(getResources().getString(R.string.inventory_search_condition_five));
                break;
            case "5"://商品库存
                getActionBar().setTitle(R.string.inventory_query_title_two);
                Jur = RecheckConstant.VisitSellStockSearchMoneyDetailID;
                mWLBSearchView.setHintText(getResources().getString(R.string.inventory_search_condition_five));
                ktypeid = "";
                showBottom = true;
                break;
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_inventory_query, menu);
        // The warehouse item is forced visible whatever the menu resource says.
        menu.findItem(R.id.menu_inventory_warehouse).setVisible(true);

        MenuItem actionSettings = menu.findItem(R.id.menu_zero_inventory);
        actionSettings.setVisible(true);
        // The icon follows the stored preference, which initView also used to set hasemptystock,
        // so the icon and the request start out matching.
        if (!util.getStockState().equals("true")) {
            actionSettings.setIcon(R.drawable.icon_show_un_stock_dark);
        } else {
            actionSettings.setIcon(R.drawable.icon_show_0_stock_dark);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // The brand, class and warehouse items only call BaseInfoCommon helpers; onActivityResult
        // applies the brand, class and warehouse selections.
        if (item.getItemId() == R.id.menu_inventory_brand) {
            BaseInfoCommon.baseBrandInfo(InventoryQueryActivity.this);
        } else if (item.getItemId() == R.id.menu_inventory_classification) {
            BaseInfoCommon.BaseClassInfo(InventoryQueryActivity.this, "ptype", false, true);
        } else if (item.getItemId() == R.id.menu_inventory_warehouse) {
            BaseInfoCommon.baseKtypeInfo(InventoryQueryActivity.this);
        } else if (item.getItemId() == R.id.menu_zero_inventory) {//切换是否显示零库存
            // Flips the flag, updates the icon, saves the new state, then resends the request with
            // the new "hasemptystock" value.
            hasemptystock = !hasemptystock;
            if (hasemptystock) {
                item.setIcon(R.drawable.icon_show_0_stock_dark);
            } else {
                item.setIcon(R.drawable.icon_show_un_stock_dark);
            }

            util.setStockState(String.valueOf(hasemptystock));
            mLiteHttp.jsonParam("hasemptystock", String.valueOf(hasemptystock));
            adapter.refresh();
        }
        // The super call runs for every item, including the ones handled above.
        return super.onOptionsItemSelected(item);
    }


    //设置监听事件
    public void setListener() {
        // Each search becomes the new "searchstr". String.valueOf turns a null result into the
        // text "null".
        mWLBSearchView.setOnSearchListener(new WLBSearchView.OnSearchListener() {
            @Override
            public void onSeachResult(String result) {
                //搜索为获取数据
                searchstr = String.valueOf(result);
                //搜索时滚动到顶部
                recyclerView.scrollToPosition(0);
                // Scrolling back to row 0 first makes the reloaded list start at its first row.
                mLiteHttp.jsonParam("searchstr", searchstr);
                adapter.refresh();
            }
        });
    }

    /**
     * 顶部库存和库存分仓适配器
     */
    public class InventoryListAdapter extends LeptonLoadMoreAdapter<InventoryQueryModel.DetailModel> {
        /**
         * @param lb 需要传入LiteHttp对象
         */
        public InventoryListAdapter(LiteHttp lb) {
            super(lb);
        }

        @Override
        protected LeptonViewHolder viewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches item views itself.
            View view = inflater.inflate(R.layout.adapter_inventory, parent, false);
            return new ViewHolder(view);
        }

        public class ViewHolder extends LeptonViewHolder<InventoryQueryModel.DetailModel> {
            private EllipsizeTextView text_name;
            private TextView text_price_formula;
            private TextView text_number;
            private TextView text_number_two;
            private EllipsizeTextView text_identifier;
            private TextView text_number_all;
            private EllipsizeTextView text_can_sales;
            private ImageView img_head;
            private LinearLayout rootView;
            private LinearLayout linear_bottom_t;
            private View itemView;
            private TextView text_assistqty;//辅助属性

            /**
             * Looks up every child view once per holder, so binding only sets values.
             */
            public ViewHolder(View itemView) {
                super(itemView);
                this.itemView = itemView;
                text_name = (EllipsizeTextView) itemView.findViewById(R.id.text_name);
                text_price_formula = (TextView) itemView.findViewById(R.id.text_price_formula);
                text_number = (TextView) itemView.findViewById(R.id.text_number);
                text_number_two = (TextView) itemView.findViewById(R.id.text_number_two);
                text_identifier = (EllipsizeTextView) itemView.findViewById(R.id.text_identifier);
                text_number_all = (TextView) itemView.findViewById(R.id.text_number_all);
                text_can_sales = (EllipsizeTextView) itemView.findViewById(R.id.text_can_sales);
                img_head = (ImageView) itemView.findViewById(R.id.img_head);
                rootView = (LinearLayout) itemView.findViewById(R.id.rootView);
                linear_bottom_t = (LinearLayout) itemView.findViewById(R.id.linear_bottom);
                linear_bottom_t = (LinearLayout) itemView.findViewById(R.id.linear_bottom);
                text_assistqty = (TextView) itemView.findViewById(R.id.text_assistqty);
            }

            @Override
            protected void bindDataToViewHolder(final InventoryQueryModel.DetailModel model, int position) {
                text_name.setText(model.getPfullname());

                linear_bottom_t.setVisibility(View.VISIBLE);
                if (RecheckMenuJur.getDetailJur(Jur)) {
                    // For example, a costtotal of "35.5" shows as "¥35.5".
                    if (!model.getCosttotal().equals("")) {
                        text_number_all.setText("¥" + model.getCosttotal());
                    } else {
                        text_number_all.setText("");
                    }
                    if (!model.getCostprice().equals("")) {
                        text_number.setText("¥" + model.getCostprice());//库存成本
                    } else {
                        text_number.setText("");//库存成本
                    }
                } else {
                    text_number.setText("¥" + ConstValue.PASWORDDISP);//库存成本
                    text_number_all.setText("¥" + ConstValue.PASWORDDISP);

                }

                //可销需求是显示
                if (AppSetting.getAppSetting().getBool("marketableqty") && !model.getMarketableqty().equals("")) {
                    String tempStr = "可销:" + model.getMarketableqty();
                    text_can_sales.setText(tempStr);
                    text_can_sales.setVisibility(View.VISIBLE);
                } else {
                    text_can_sales.setVisibility(View.GONE);
                }

                // For example, a qty of "12" shows as " x12".
                if (!model.getQty().equals("")) {
                    text_number_two.setText(" x" + model.getQty());//库存
                } else {
                    text_number_two.setText("");//库存
                }

                //辅助属性处理   辅助属性
                if (TextUtils.isEmpty(model.getFzqty())) {
                    text_assistqty.setVisibility(View.GONE);
                } else {
                    text_assistqty.setVisibility(View.VISIBLE);
                    text_assistqty.setText(model.getFzqty());
                }

                // Standard and type are combined four ways. Both empty hides the line; one alone
                // shows that value; both show "500ml  box" for "500ml" and "box", joined by two
                // spaces.
                if (model.getStandard().equals("") && model.getType().equals("")) {
                    text_price_formula.setVisibility(View.GONE);
                } else if (!model.getStandard().equals("") && model.getType().equals("")) {
                    text_price_formula.setVisibility(View.VISIBLE);
                    text_price_formula.setText(model.getStandard());
                } else if (model.getStandard().equals("") && !model.getType().equals("")) {
                    text_price_formula.setVisibility(View.VISIBLE);
                    text_price_formula.setText(model.getType());
                } else {
                    text_price_formula.setVisibility(View.VISIBLE);
                    text_price_formula.setText(model.getStandard() + "  " + model.getType());
                }
                text_identifier.setText(model.getPusercode());


                // The image column can be turned off in the app settings. With no url, Glide loads
                // the no-image drawable; otherwise it loads the url, with loading and error
                // drawables.
                if (!AppSetting.getAppSetting().getHidePtypeImageBool()) {
                    img_head.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(model.getImgurl())) {
                        Glide.with(itemView.getContext()).load(R.drawable.image_placeholder_noimage).
                                placeholder(R.drawable.image_placeholder_loading).
                                into(img_head);
                    } else {
                        Glide.with(itemView.getContext()).
                                load(model.getImgurl()).
                                placeholder(R.drawable.image_placeholder_loading).
                                error(R.drawable.image_placeholder_error).
                                into(img_head);
                    }
                } else {
                    img_head.setVisibility(View.GONE);
                }

                // A disabled view does not run its click listener, so the image opens the picture
                // list only when an image url exists.
                if (model.getImgurl().equals("")) {
                    img_head.setEnabled(false);
                } else {
                    img_head.setEnabled(true);
                }

                // Listeners are set again on every bind so that they use this row's model and not
                // one from a recycled holder.
                img_head.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GetPtypeImageTool.getPtypeImageList(InventoryQueryActivity.this, model.getPtypeid());
                    }
                });


                // Passes the row, the permission id, the current warehouse and the zero-stock flag
                // (as a string) to the distribution screen.
                rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //跳转到分仓页面
                        Intent intent = new Intent(InventoryQueryActivity.this, InventoryDistributionActivity.class);
                        intent.putExtra("data", model);
                        intent.putExtra("jur", Jur);
                        intent.putExtra("ktypeid", ktypeid);
                        intent.putExtra("hasemptystock", String.valueOf(hasemptystock));
                        intent.putExtra("position", getPosition());
                        startActivity(intent);
                    }
                });
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Without data, nothing is handled, whatever the result code.
        if (data == null) {
            return;
        }
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Takes the current search text along and resets classtype to "ptypeclass", so a
                // class pick replaces any brand filter.
                case ConstResult.TO_SELECT_BASECLASS://大分类
                    searchstr = mWLBSearchView.getSearchText();
                    classtype = "ptypeclass";
                    parid = data.getStringExtra("typeid");//获取分类id
                    mLiteHttp.jsonParam("classtype", classtype)
                            .jsonParam("searchstr", searchstr)
                            .jsonParam("parid", parid);
                    adapter.refresh();
                    break;
                case ConstResult.TO_BASE_BRAND_TYPE://品牌
                    classtype = "brandclass";
                    BaseInfoModel result = (BaseInfoModel) data.getSerializableExtra("result");
                    // Without a selected brand, the method returns before the request is changed
                    // or reloaded.
                    if (result == null) {
                        return;
                    }
                    parid = result.getTypeid();//获取分类id
                    mLiteHttp.jsonParam("classtype", classtype)
                            .jsonParam("parid", parid);
                    adapter.refresh();
                    break;
                // Sets the warehouse filter, puts the warehouse name into the mode's title, and
                // resends the current search text with it.
                case ConstResult.TO_SELECT_STOCK://仓库
                    BaseInfoModel mBaseInfoModel = (BaseInfoModel) data.getSerializableExtra("result");
                    ktypeid = mBaseInfoModel.getTypeid();
                    title = mBaseInfoModel.getFullname();
                    switch (pageparam) {
                        case "1"://车载库存
                            getActionBar().setTitle("车载库存-" + title);
                            break;
                        case "2"://库存明细
                            getActionBar().setTitle("库存分仓查询-" + title);
                            break;
                        case "4"://库存
                            getActionBar().setTitle("库存查询-" + title);
                            break;
                        case "5"://商品库存
                            getActionBar().setTitle("商品库存-" + title);
                            break;
                    }
                    searchstr = mWLBSearchView.getSearchText();
                    mLiteHttp.jsonParam("ktypeid", ktypeid)
                            .jsonParam("searchstr", searchstr);
                    adapter.refresh();
                    break;
                // Camera results come back under TO_SCAN (see toCamera) and are handled the same
                // way as REQUEST_BARCODE: the barcode becomes the search text.
                case ConstResult.TO_SCAN:
                case CommonScanActivity.REQUEST_BARCODE://扫描
                    searchstr = data.getStringExtra("barcode");
                    mWLBSearchView.setSearchText(searchstr);
                    mLiteHttp.jsonParam("searchstr", searchstr);
                    adapter.refresh();
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Shuts down the scanner before the activity is torn down.
        mPDAManager.destroyPDA();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        mPDAManager.startPDA();
        // StatService page start and end use the same page name, so each visit is timed as one
        // page.
        StatService.onPageStart(this, "InventoryQueryActivityp");
    }

    @Override
    public void onPause() {
        super.onPause();
        mPDAManager.stopPDA();
        StatService.onPageEnd(this, "InventoryQueryActivityp");
    }

    @Override
    public void finish() {
        // Closes the soft keyboard before the screen goes away.
        closeKeyboard();
        super.finish();
    }

    @SuppressLint("NeedOnRequestPermissionsResult")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the results to the generated dispatcher, which calls toCamera or one of the
        // denial handlers below.
        InventoryQueryActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     *
     * 涉及到的权限
     *
     **/
    @SuppressLint("NoCorrespondingNeedsPermission")
    @OnShowRationale({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showRationaleForCamera(final PermissionRequest request) {
        // Continue lets the permission request go ahead; cancel stops it. Either button then
        // closes the dialog.
        NormalDialog.initContinueAndCancelDialog(this, null, "请求相机跟写入内存权限", new NormalDialog.DialogButtonOnClick() {
            @Override
            public void onButtonClick(NormalDialog dialog, View v) {
                request.proceed();
                dialog.dismiss();
            }
        }, new NormalDialog.DialogButtonOnClick() {
            @Override
            public void onButtonClick(NormalDialog dialog, View v) {
                request.cancel();
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * When it is called through the generated dispatcher, this runs only after both camera and
     * storage permissions are granted.
     */
    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void toCamera() {
        // Opens the scanner with the bottom product panel hidden. Its result comes back under
        // TO_SCAN.
        Intent mIntent = new Intent(this, CommonScanActivity.class);
        mIntent.putExtra("showBottomPtypeView", false);
        startActivityForResult(mIntent, ConstResult.TO_SCAN);
    }

    /**
     * Called when the user refuses the request this time.
     */
    @OnPermissionDenied({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showDeniedForCamera() {
        showToast("未获取到权限");
    }

    /**
     * Called when the user has chosen never to be asked again, so the message points them to the
     * system settings.
     */
    @OnNeverAskAgain({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showNeverAskForCamera() {
        showToast("未获取到权限，请到设置中开启权限");
    }
}
