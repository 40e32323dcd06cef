/*
 * Searchable, paged list of goods loaded from the ERP method "getbaseptypeinfo", driven by three
 * request parameters: searchstr, classtype and parid. Search text can come from the launch intent,
 * the search box, a hardware PDA scan or the camera scan screen. Picking a brand or class switches
 * classtype and parid. Each path writes new parameters into the one LiteHttp instance the adapter
 * was built with, then calls adapter.refresh. getPageParam must run before initView, which reads
 * the launch string, and initData must run before setListener and any search callback, because
 * those use mLiteHttp and adapter.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.detailactivity.inventory;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.BaseModelActivity;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.BaseInfoCommon;
import com.nordenia.wlbbusinesscommon.baseinfo.GetPtypeImageTool;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseClassInfoModel;
import com.nordenia.wlbbusinesscommon.scanbill.BaseInfoModel;
import com.nordenia.wlbbusinesscommon.controls.WLBSearchView;
import com.nordenia.wlbbusinesscommon.scanner.CommonScanActivity;
import com.telvolia.core.constants.ConstResult;
import com.telvolia.core.controls.EllipsizeTextView;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.tools.PDAManager;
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
 * 商品查询界面
 */
@RuntimePermissions
public class InventoryShoppingActivity extends BaseModelActivity {

    /**
     * Intent extra key, shared by startActivity (which writes it) and getPageParam (which reads
     * it).
     */
    private static String searchString = "searchString";//传参键

    private WLBSearchView mWLBSearchView;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private InventoryShoppingAdapter adapter;
    private LiteHttp mLiteHttp;
    private LinearLayout linear_bottom;
    private TextView text_varieties;//品种数量
    private TextView text_number;//数量
    private TextView text_price;//总金额数量

    /**
     * Null until a search happens. initView copies the launch string here so that the first
     * request built in initData already carries it.
     */
    private String searchstr = null;//搜索内容
    /**
     * classtype and parid start with these values and are only replaced by class or brand picker
     * results in onActivityResult.
     */
    private String classtype = "ptypeclass";
    private String parid = "00000";
    private boolean isFromWarehouse = false;

    protected PDAManager mPDAManager;
    /**
     * Guards against opening the detail screen twice: a row tap clears it, and onResume sets it
     * back when the user returns.
     */
    private boolean isItemClick = true;
    /**
     * Defaults to "" rather than null, so the length check in initView never meets a null.
     */
    private String originalSearchString = "";//1级界面传入的数据

    /**
     * @param activity        原Activity
     * @param searchString    初始搜索内容
     */
    public static void startActivity(Activity activity, String searchString) {
        Intent i = new Intent(activity, InventoryShoppingActivity.class);
        i.putExtra(InventoryShoppingActivity.searchString, searchString);

        activity.startActivity(i);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 初始化view布局
        setContentView(R.layout.activity_inventory_query);

        // Scan results go to afterPDAScan, which needs the search view, mLiteHttp and the adapter.
        // Scanning only starts at startPDA in onResume, after onCreate has set those up.
        mPDAManager = PDAManager.init(this, new PDAManager.OnScanListener() {
            @Override
            public void onResult(String scanResult) {
                afterPDAScan(scanResult);
            }
        });

        //让父类中的初始化方法在子类实例化布局之后再调用，
        super.onCreate(savedInstanceState);
    }

    /**
     * Leaves the searchstr field unchanged and does not scroll to the top. The class and brand
     * handlers re-read the search box, so the scanned text still carries into later filters.
     */
    private void afterPDAScan(String scanResult) {
        mWLBSearchView.setSearchText(scanResult);
        mLiteHttp.jsonParam("searchstr", scanResult);
        adapter.refresh();
    }

    @Override
    protected void getPageParam() {
        originalSearchString = getIntent().getStringExtra(searchString);
        // A missing extra becomes "", so no initial search text is set.
        originalSearchString = originalSearchString == null ? "" : originalSearchString;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        //ActionBar
        getActionBar().setTitle(R.string.inventory_shopping);

        mWLBSearchView = (WLBSearchView) findViewById(R.id.wlbSearchView);
        mWLBSearchView.setHintText(getResources().getString(R.string.inventory_search_condition_four));
        mWLBSearchView.setOnSearchListener(new WLBSearchView.OnSearchListener() {
            @Override
            public void onSeachResult(String msg) {

                // The new text replaces the searchstr parameter on the shared request before
                // refresh. Scrolling to position 0 makes the new results start at the top.
                searchstr = msg;
                mLiteHttp.jsonParam("searchstr", searchstr);
                adapter.refresh();
                recyclerView.scrollToPosition(0);
            }
        });

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        layoutManager = new LinearLayoutManager(this);

        linear_bottom = (LinearLayout) findViewById(R.id.linear_bottom);
        text_varieties = (TextView) findViewById(R.id.text_varieties);
        text_number = (TextView) findViewById(R.id.text_number);
        text_price = (TextView) findViewById(R.id.text_price);

        // The totals bar is shown only when isFromWarehouse is true; it starts false and nothing
        // here changes it.
        if (isFromWarehouse) {
            linear_bottom.setVisibility(View.VISIBLE);
        } else {
            linear_bottom.setVisibility(View.GONE);
        }
        // Only a non-empty launch string fills the box. searchstr is read back from the view so
        // the field matches what the box shows.
        if (originalSearchString.length() > 0) {
            mWLBSearchView.setSearchText(originalSearchString);
            searchstr = mWLBSearchView.getSearchText();
        }
    }

    @Override
    protected void initData() {
        // This instance is handed to the adapter. Every later search calls jsonParam on it and
        // then refreshes, instead of building a new request.
        mLiteHttp = LiteHttp.with(this)
                .erpServer()
                .method("getbaseptypeinfo")
                .jsonParam("searchstr", searchstr)
                .jsonParam("classtype", classtype)
                .jsonParam("parid", parid);

        adapter = new InventoryShoppingAdapter(mLiteHttp);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Called only after the layout manager and adapter are attached to the RecyclerView.
        adapter.start();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_inventory_query, menu);

        // Warehouse and zero-inventory items are hidden here, so this screen offers only the brand
        // and classification pickers.
        MenuItem warehouse = menu.findItem(R.id.menu_inventory_warehouse);
        warehouse.setVisible(false);

        MenuItem zeroInventory = menu.findItem(R.id.menu_zero_inventory);
        zeroInventory.setVisible(false);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Picker results come back through onActivityResult. The item is still passed to super so
        // the base class can handle items not matched here.
        if (item.getItemId() == R.id.menu_inventory_brand) {
            BaseInfoCommon.baseBrandInfo(this);
        } else if (item.getItemId() == R.id.menu_inventory_classification) {
            BaseInfoCommon.BaseClassInfo(this, "ptype", false, true);
        } else if (item.getItemId() == R.id.menu_inventory_warehouse) {
            BaseInfoCommon.baseKtypeInfo(this);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The result must be passed to the dispatcher, or the camera flow never continues after
        // the system permission dialog closes.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // NOTE: delegate the permission handling to generated method
        InventoryShoppingActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @OnShowRationale({"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"})
    void showRationaleForCamera(final PermissionRequest request) {
        // Continue calls request.proceed, which raises the system prompt again. Cancel calls
        // request.cancel, which ends in showDeniedForCamera. The dialog is dismissed either way.
        NormalDialog.initContinueAndCancelDialog(this, null, "请求相机跟写入内存权限",
                new NormalDialog.DialogButtonOnClick() {
                    @Override
                    public void onButtonClick(NormalDialog dialog, View button) {
                        request.proceed();
                        dialog.dismiss();
                    }
                },
                new NormalDialog.DialogButtonOnClick() {
                    @Override
                    public void onButtonClick(NormalDialog dialog, View button) {
                        request.cancel();
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * 需要做的事
     */
    @NeedsPermission({"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"})
    void toCamera() {
        // The scan screen opens without its bottom goods view. Its barcode comes back in
        // onActivityResult under ConstResult.TO_SCAN.
        Intent intentCamera = new Intent(this, CommonScanActivity.class);
        intentCamera.putExtra("showBottomPtypeView", false);
        startActivityForResult(intentCamera, ConstResult.TO_SCAN);
    }

    /**
     * 权限被拒做的事
     */
    @OnPermissionDenied({"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"})
    void showDeniedForCamera() {
        showToast("未获取到权限");
    }

    /**
     * 一直拒绝做的事
     */
    @OnNeverAskAgain({"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"})
    void showNeverAskForCamera() {
        showToast("未获取到权限，请到设置中开启权限");
    }

    /**
     * Goes through the dispatcher rather than calling toCamera, so permissions are checked before
     * the scan screen opens.
     */
    public void jumpToDefineCamera() {
        InventoryShoppingActivityPermissionsDispatcher.toCameraWithPermissionCheck(this);
    }

    public void setListener() {
        // convert parses the raw response into InventoryShoppingModel with Gson. bindDataToView
        // appends its detail rows when loading more, and replaces the list otherwise.
        adapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<InventoryShoppingModel>() {
            @Override
            public InventoryShoppingModel convert(String result) {
                Log.e("msg", "商品查询" + result);
                Gson gson = new Gson();
                InventoryShoppingModel shoppingModel = gson.fromJson(result, InventoryShoppingModel.class);
                return shoppingModel;
            }

            @Override
            public void bindDataToView(boolean isLoadMore, int totalCount, final String msg, InventoryShoppingModel data, JSONObject json) {
                Log.e("msg", "商品查询" + json);
                if (isLoadMore)
                    adapter.loadMoreDatasSuccess(data.getDetail());
                else
                    adapter.setDatas(data.getDetail());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-enables row taps after returning from a detail screen that an earlier tap opened.
        isItemClick = true;
        // The PDA listens only while the screen is resumed. It is stopped in onPause and released
        // in onDestroy before super.
        mPDAManager.startPDA();
        StatService.onPageStart(this, "InventoryShoppingActivityp");
    }

    @Override
    public void onPause() {
        super.onPause();
        mPDAManager.stopPDA();
        StatService.onPageEnd(this, "InventoryShoppingActivityp");
    }

    @Override
    protected void onDestroy() {
        mPDAManager.destroyPDA();
        super.onDestroy();
    }

    @Override
    protected void personalMethod() {
        // Attaches the response listener. It depends on the adapter, so it must run after
        // initData.
        setListener();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returns early when there is no Intent, such as a cancelled screen that sent no data, so
        // nothing below reads a null.
        if (data == null) {
            return;
        }
        if (resultCode == RESULT_OK) {
            // Both scan request codes carry the code in the "barcode" extra. Only the search text
            // changes; classtype and parid keep their last values.
            if (requestCode == CommonScanActivity.REQUEST_BARCODE || requestCode == ConstResult.TO_SCAN) {
                searchstr = data.getStringExtra("barcode");
                mWLBSearchView.setSearchText(searchstr);
                mLiteHttp.jsonParam("searchstr", searchstr);
                adapter.refresh();
            } else if (requestCode == ConstResult.TO_SELECT_BASECLASS) {
                // The class filter keeps the current search box text, so search and class are
                // combined. The picked class's typeid becomes parid.
                classtype = "ptypeclass";
                searchstr = mWLBSearchView.getSearchText();
                parid = ((BaseClassInfoModel) data.getSerializableExtra("info")).getTypeid();
                mLiteHttp.jsonParam("searchstr", searchstr)
                        .jsonParam("parid", parid)
                        .jsonParam("classtype", classtype);
                adapter.refresh();
            } else if (requestCode == ConstResult.TO_BASE_BRAND_TYPE) {
                classtype = "brandclass";
                BaseInfoModel brandInfoModel = (BaseInfoModel) data.getSerializableExtra("result");
                // With no brand in the result, no parameters are sent and the list is not
                // refreshed.
                if (brandInfoModel == null) {
                    return;
                }
                searchstr = mWLBSearchView.getSearchText();
                parid = brandInfoModel.getTypeid();
                mLiteHttp.jsonParam("searchstr", searchstr)
                        .jsonParam("parid", parid)
                        .jsonParam("classtype", classtype);
                adapter.refresh();
            }
        }
    }

    /**
     * Rows are ShoppingModel items. Loading and paging use the LiteHttp passed to the constructor.
     */
    public class InventoryShoppingAdapter extends LeptonLoadMoreAdapter<InventoryShoppingModel.ShoppingModel> {

        public InventoryShoppingAdapter(LiteHttp httpInfo) {
            super(httpInfo);
        }

        @Override
        protected LeptonViewHolder viewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.adapter_inventory, parent, false);
            return new ViewHolder(view);
        }

        public class ViewHolder extends LeptonViewHolder<InventoryShoppingModel.ShoppingModel> {
            private EllipsizeTextView text_name;
            private TextView text_price_formula;
            private TextView text_number;
            private EllipsizeTextView text_identifier;
            private ImageView img_head;
            private LinearLayout linear_bottom;
            private View itemView;
            private LinearLayout rootView;

            public ViewHolder(View itemView) {
                super(itemView);
                this.itemView = itemView;
                text_name = (EllipsizeTextView) itemView.findViewById(R.id.text_name);
                text_price_formula = (TextView) itemView.findViewById(R.id.text_price_formula);
                text_identifier = (EllipsizeTextView) itemView.findViewById(R.id.text_identifier);
                text_number = (TextView) itemView.findViewById(R.id.text_number);
                img_head = (ImageView) itemView.findViewById(R.id.img_head);
                rootView = (LinearLayout) itemView.findViewById(R.id.rootView);
                linear_bottom = (LinearLayout) itemView.findViewById(R.id.linear_bottom);
            }

            @Override
            protected void bindDataToViewHolder(final InventoryShoppingModel.ShoppingModel model, int position) {
                text_name.setText(model.getFullname());
                // The per-row bottom bar is always hidden on this screen.
                linear_bottom.setVisibility(View.GONE);

                // Four cases, from standard and type: both empty hides the line; for example
                // standard "500ml" with empty type shows "500ml"; both set shows "500ml  X1" with
                // two spaces between.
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
                text_identifier.setText(model.getUsercode());
                // The app setting can hide images entirely. When they show, an empty URL loads the
                // no-image drawable instead of a network image.
                if (!AppSetting.getAppSetting().getHidePtypeImageBool()) {
                    img_head.setVisibility(View.VISIBLE);

                    if (TextUtils.isEmpty(model.getImgurl())) {// 无图
                        Glide.with(itemView.getContext()).load(R.drawable.image_placeholder_noimage).placeholder(R.drawable.image_placeholder_loading).into(img_head);
                    } else {
                        Glide.with(itemView.getContext()).load(model.getImgurl()).placeholder(R.drawable.image_placeholder_loading).error(R.drawable.image_placeholder_error).into(img_head);
                    }
                } else {
                    img_head.setVisibility(View.GONE);
                }

                // The image is tappable only when it has a URL. The tap opens the image list for
                // the item's typeid.
                if (TextUtils.isEmpty(model.getImgurl())) {
                    img_head.setEnabled(false);
                } else {
                    img_head.setEnabled(true);
                }
                img_head.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        GetPtypeImageTool.getPtypeImageList(InventoryShoppingActivity.this, model.getTypeid());
                    }
                });
                // Only the first tap opens the detail screen. Later taps do nothing until onResume
                // sets isItemClick back.
                rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isItemClick) {
                            isItemClick = false;
                            BaseInfoCommon.gotoPtypeDetail(InventoryShoppingActivity.this, model.getTypeid());
                        }
                    }
                });
            }
        }
    }
}
