/*
 * Shows a paged, searchable stock list from the ERP server, opened in one of four modes chosen by
 * the "pageparam" extra. onCreate must call initView, initData and setListener in that order:
 * initView reads the saved zero-stock preference and sets the title, warehouse id, permission key
 * and request method name, and initData builds one LiteHttp request from those fields. The adapter
 * pages through that request, and the convert callback fills the totals footer. Searching,
 * scanning, the zero-stock toggle and the brand, class and warehouse pickers each set parameters
 * on the same request and then call adapter.refresh().
 */
package com.nordenia.business.main.inventory;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.nordenia.business.baseinfo.BaseInfoCommon;
import com.nordenia.wlbbusinesscommon.scanbill.BaseInfoModel;
import com.nordenia.business.main.login.RecheckMenuJur;
import com.nordenia.business.set.AppSetting;
import com.nordenia.business.view.EllipsizeTextView;
import com.nordenia.wlbmiddleware.ActivitySupportParent;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbmiddleware.common.RecheckConstant;
import com.nordenia.wlbmiddleware.common.WlbMiddlewareApplication;
import com.nordenia.wlbmiddleware.scanner.WlbScanActivity;
import com.telvolia.core.constants.ConstResult;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbmiddleware.util.SharePreferenceUtil;
import com.nordenia.wlbmiddleware.view.ButtonUtils;
import com.nordenia.wlbmiddleware.view.LeptonLoadMoreAdapter;
import com.nordenia.wlbmiddleware.view.LeptonViewHolder;

import org.json.JSONObject;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * 库存查询
 */
@RuntimePermissions
public class InventoryQueryActivity extends ActivitySupportParent {

    /**
     * Never read or written after this line.
     */
    private boolean turnBack = false;

    private EditText baseinfo_edittext_search;
    private ImageButton baseinfo_btn_barcode;
    private Button baseinfo_button_search;
    private Button btnDelete;
    private RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    private Intent intent;
    private String pageparam;
    /**
     * Permission key passed to RecheckMenuJur.getDetailJur; it decides whether money amounts are
     * shown or masked, both in the footer and in each row.
     */
    private String Jur;

    private SharePreferenceUtil util_setstyle;
    SharePreferenceUtil spUtil;
    /**
     * Current search text; it stays null until a search, scan or picker result copies the box's
     * text into it.
     */
    private String searchstr = null;

    private String classtype = "ptypeclass";//ptypeclass和brandclass
    /**
     * Parent id sent with classtype; it keeps this default until a brand or class is picked.
     */
    private String parid = "00000";

    /**
     * Warehouse filter for the request; initView sets it per mode, and a warehouse pick replaces
     * it.
     */
    private String ktypeid = "";
    /**
     * Request method name; initView sets it before initData reads it, and every mode uses the same
     * value.
     */
    public String HttpName;
    private boolean isInfo = false;
    private boolean hasemptystock;//是否显示零库存 false不显示0库存 true显示0库存
    /**
     * Gates the totals footer when a page loads with code 0; every mode in initView sets it to
     * true.
     */
    private boolean showBottom = false;

    private InventoryListAdapter adapter;
    /**
     * The single request object shared by the adapter and every handler that changes query
     * parameters.
     */
    private LiteHttp mLiteHttp;

    private LinearLayout linear_bottom;
    private TextView text_varieties;
    private TextView text_number;
    private TextView text_price;
    private TextView text_can_sales;
    /**
     * Warehouse full name from the last warehouse pick, appended to the action bar title.
     */
    private String title = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inventory_query_tel);

        // A missing extras bundle or "pageparam" key leaves pageparam null, and the switch in
        // initView would then throw.
        intent = getIntent();
        if (intent != null) {
            pageparam = intent.getExtras().getString("pageparam");
        }

        // initView must run first: it fills HttpName, ktypeid, hasemptystock, recyclerView and
        // layoutManager, and initData reads all of them.
        initView();
        initData();
        // Listeners are attached last because their handlers use mLiteHttp and adapter, which
        // initData creates.
        setListener();
    }

    public void initData() {
        // Captures the starting query. Later changes are made by setting parameters on this same
        // object and refreshing, never by building a new one.
        mLiteHttp = LiteHttp.with(this).erpServer().method(HttpName)
                .jsonParam("searchstr", searchstr)
                .jsonParam("classtype", classtype)
                .jsonParam("parid", parid)
                .jsonParam("hasemptystock", String.valueOf(hasemptystock))
                .jsonParam("ktypeid", ktypeid);

        adapter = new InventoryListAdapter(mLiteHttp);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Starts the first page load. The load-more listener is attached only after this call, so
        // it must be in place before the response is handled.
        adapter.start();


        adapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<InventoryQueryModel>() {
            @Override
            public InventoryQueryModel convert(String result) {
                // Parses the whole response into the page model and fills the footer totals before
                // returning the model; bindDataToView then receives it as data.
                InventoryQueryModel model = new Gson().fromJson(result,
                        InventoryQueryModel.class);
                text_varieties.setText(model.getBrandtotal());
                text_number.setText(model.getQtytotal());

                //是否需要取可销的权限
                if (AppSetting.getAppSetting().getBool("marketableqty")){
                    // A marketable quantity shows only when the app setting allows it and the
                    // value is non-empty, for example "可销:30". Otherwise the view is hidden.
                    if (!model.getMarketableqty().equals("")){
                        String str_can_sales = "可销:" + model.getMarketableqty();
                        text_can_sales.setText(str_can_sales);
                        text_can_sales.setVisibility(View.VISIBLE);
                    }else {
                        text_can_sales.setVisibility(View.GONE);
                    }
                }else {
                    text_can_sales.setVisibility(View.GONE);
                }

                // Without the detail permission, the amount is replaced by "¥" plus
                // WlbMiddlewareApplication.PASWORDDISP, the same masking the rows use.
                if (RecheckMenuJur.getDetailJur(Jur)){
                    text_price.setText("¥" + String.valueOf(model.getTotal()));
                }else {
                    text_price.setText("¥" + WlbMiddlewareApplication.PASWORDDISP);
                }

                return model;
            }

            @Override
            public void bindDataToView(boolean isLoadMore, int code, String desc, InventoryQueryModel data, JSONObject allResultJO) {

                // Any non-zero code hides the footer. With code 0, showBottom decides.
                if (code == 0) {
                    if (showBottom) {
                        linear_bottom.setVisibility(View.VISIBLE);
                    } else {
                        linear_bottom.setVisibility(View.GONE);
                    }
                } else {
                    linear_bottom.setVisibility(View.GONE);
                }

                // Load-more pages are appended to the current rows. A first page or a refresh
                // replaces all of them.
                if (isLoadMore) {
                    adapter.loadMoreDatasSuccess(data.getDetail());
                } else {
                    adapter.setDatas(data.getDetail());
                }
            }
        });
    }

    public void initView() {
        util_setstyle = new SharePreferenceUtil(mContext, "saveFileName_wlb");
        // The stored state is a string, and only exactly "true" turns on zero-stock rows; a stored
        // "false" or any other value gives false. onOptionsItemSelected writes it back with
        // String.valueOf.
        if (!util_setstyle.getStockState().equals("true")) {
            hasemptystock = false;
        } else {
            hasemptystock = true;
        }
        // Opens the same preference file name as util_setstyle.
        spUtil = new SharePreferenceUtil(mContext, "saveFileName_wlb");
        baseinfo_edittext_search = (EditText) findViewById(R.id.baseinfo_edittext_search);
        baseinfo_btn_barcode = (ImageButton) findViewById(R.id.baseinfo_btn_barcode);
        baseinfo_button_search = (Button) findViewById(R.id.baseinfo_button_search);
        btnDelete = (Button) findViewById(R.id.baseinfo_button_delete);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        layoutManager = new LinearLayoutManager(this);

        linear_bottom = (LinearLayout) findViewById(R.id.linear_bottom);
        linear_bottom.setVisibility(View.GONE);
        text_varieties = (TextView) findViewById(R.id.text_varieties);
        text_number = (TextView) findViewById(R.id.text_number);
        text_price = (TextView) findViewById(R.id.text_price);
        text_can_sales = (TextView) findViewById(R.id.text_can_sales);

        HttpName = "getcargoodsstocklist";
        // Modes "1", "2", "4" and "5" set the title, permission key and warehouse. Any other value
        // leaves Jur null and ktypeid empty.
        switch (pageparam) {
            case "1"://车载库存
                getActionBar().setTitle(R.string.inventory_query_car);
                showBottom = true;
                // Car stock is limited to the warehouse set in the app settings.
                ktypeid = AppSetting.getAppSetting().getKtypeID();
                Jur = RecheckConstant.WarehouseStockSearchMoneyDetailID;
                baseinfo_edittext_search.setHint(R.string.inventory_search_condition_five);
                break;
            case "2"://库存分仓查询
                Intent intentItem = getIntent();
                // Mode "2" needs a BaseInfoModel under the "result" extra; its full name goes into
                // the title, and its type id becomes the warehouse filter.
                BaseInfoModel baseInfo = (BaseInfoModel) intentItem.getSerializableExtra("result");
                getActionBar().setTitle("库存分仓查询-" + baseInfo.getFullname());
                recyclerView.setEnabled(false);
                Jur = RecheckConstant.WarehouseStockSearchTwoMoneyDetailID;
                baseinfo_edittext_search.setHint(R.string.inventory_search_condition_five);
                ktypeid = baseInfo.getTypeid();
                isInfo = false;
                showBottom = true;
                break;
            case "4"://库存查询
                getActionBar().setTitle(R.string.inventory_query);
                showBottom = true;
                // Modes "4" and "5" start with no warehouse filter until one is picked from the
                // menu.
                ktypeid = "";
                Jur = RecheckConstant.WarehouseStockSearchMoneyDetailID;
                baseinfo_edittext_search.setHint(R.string.inventory_search_condition_five);
                break;
            case "5"://商品库存
                getActionBar().setTitle(R.string.inventory_query_title_two);
                showBottom = true;
                ktypeid = "";
                Jur = RecheckConstant.VisitSellStockSearchMoneyDetailID;
                baseinfo_edittext_search.setHint(R.string.inventory_search_condition_five);
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_inventory_query, menu);
        menu.findItem(R.id.menu_inventory_warehouse).setVisible(true);
        MenuItem item = menu.findItem(R.id.menu_zero_inventory);
        item.setVisible(true);
        // The icon must match the persisted zero-stock state, using the same "true" test as
        // initView.
        if (!util_setstyle.getStockState().equals("true")) {
            item.setIcon(R.drawable.icon_show_un_stock);
        } else {
            item.setIcon(R.drawable.icon_show_0_stock);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_inventory_brand://品牌
                // The brand, class and warehouse pickers return through onActivityResult, which
                // applies the choice to the request.
                BaseInfoCommon.baseBrandInfo(this);
                break;
            case R.id.menu_inventory_classification://分类
                BaseInfoCommon.BaseClassInfo(this, "ptype", false, true);
                break;
            case R.id.menu_inventory_warehouse://仓库
                BaseInfoCommon.baseKtypeInfo(this);
                break;
            case R.id.menu_zero_inventory://0库存
                // Flips the flag, updates the icon, saves it as "true" or "false" and reloads. For
                // example, off becomes on, "true" is stored, and the next request sends
                // hasemptystock "true".
                hasemptystock = !hasemptystock;
                if (hasemptystock) {
                    item.setIcon(R.drawable.icon_show_0_stock);

                } else {
                    item.setIcon(R.drawable.icon_show_un_stock);
                }
                util_setstyle.setStockState(String.valueOf(hasemptystock));
                mLiteHttp.jsonParam("hasemptystock", String.valueOf(hasemptystock));
                adapter.refresh();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    public void setListener() {
        baseinfo_button_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores a repeated tap that ButtonUtils treats as too fast.
                if (ButtonUtils.isFastDoubleClick(R.id.baseinfo_button_search)) {
                    return;
                }
                searchstr = String.valueOf(baseinfo_edittext_search.getText());
                // Scrolls to the top before the reload, so the view does not stay deep in a list
                // that refresh is about to replace.
                recyclerView.scrollToPosition(0);
                mLiteHttp.jsonParam("searchstr", searchstr);
                adapter.refresh();
            }
        });

        baseinfo_btn_barcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpToDefineCamera();
            }
        });

        // Clearing the text also triggers afterTextChanged, which hides the button anyway; hiding
        // it here keeps both paths the same.
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseinfo_edittext_search.setText("");
                btnDelete.setVisibility(View.GONE);
            }
        });

        baseinfo_edittext_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String info = s.toString();
                // The clear button is shown only while the search box has text.
                if (info.equals("")) {
                    btnDelete.setVisibility(View.GONE);
                } else {
                    btnDelete.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and end are reported under the same name, so each onResume is paired with the
        // next onPause.
        StatService.onPageStart(this, "InventoryQueryActivityp"); //统计页面
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "InventoryQueryActivityp");
    }

    public void jumpToDefineCamera() {
        // Goes through the generated PermissionsDispatcher helper. toCamera runs only once the
        // camera and storage permissions are granted; otherwise a request or the rationale comes
        // first.
        InventoryQueryActivityPermissionsDispatcher.toCameraWithPermissionCheck(this);
    }

    @Override
    @SuppressLint("NeedOnRequestPermissionsResult")
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the system result to the generated dispatcher, which calls toCamera,
        // showDeniedForCamera or showNeverAskForCamera.
        InventoryQueryActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @SuppressLint("NoCorrespondingNeedsPermission")
    @OnShowRationale({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showRationaleForCamera(final PermissionRequest request) {
        // Shown when the system asks for a rationale: confirming continues the permission request,
        // and cancelling ends it with no further prompt.
        new AlertDialog.Builder(this)
                .setMessage("无权限无法使用该功能")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.proceed();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.cancel();
                    }
                })
                .show();
    }

    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void toCamera() {
        Intent intent = new Intent(this, WlbScanActivity.class);
        // Asks the scanner to hide its bottom goods view. The barcode comes back through
        // onActivityResult.
        intent.putExtra("showBottomPtypeView", false);
        // TO_SCAN must match the barcode case in onActivityResult.
        startActivityForResult(intent, ConstResult.TO_SCAN);
    }

    @OnPermissionDenied({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showDeniedForCamera() {
        showToast("未获取到权限");
    }

    @OnNeverAskAgain({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showNeverAskForCamera() {
        showToast("未获取到权限，请到设置中开启权限");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result with no data Intent is ignored whatever its code, so a cancelled picker changes
        // nothing.
        if (data == null) {
            return;
        }
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case ConstResult.TO_SELECT_STOCK://仓库
                    // Warehouse pick: replaces the warehouse filter, shows the warehouse name in
                    // the title, and reloads using the text currently in the search box.
                    BaseInfoModel infoModel = (BaseInfoModel) data.getSerializableExtra("result");
                    ktypeid = infoModel.getTypeid();
                    title = infoModel.getFullname();
                    // Maps the mode to a title prefix: "1" gives 1, "2" gives 3, "4" gives 0 and
                    // "5" gives 2. For example, mode "5" and warehouse "A" give "商品库存-A". An
                    // unknown mode keeps -1 and leaves the title unchanged, but the reload still
                    // happens.
                    int flag = -1;
                    switch (pageparam) {
                        case "1":
                            flag = 1;
                            break;
                        case "2":
                            flag = 3;
                            break;
                        case "4":
                            flag = 0;
                            break;
                        case "5":
                            flag = 2;
                            break;
                    }

                    switch (flag) {
                        case 0:
                            getActionBar().setTitle("库存查询-" + title);
                            break;
                        case 2:
                            getActionBar().setTitle("商品库存-" + title);
                            break;
                        case 1:
                            getActionBar().setTitle("车载库存-" + title);
                            break;
                        case 3:
                            getActionBar().setTitle("库存分仓查询-" + title);
                            break;
                    }

                    // Uses the box's current text, not the last searched text, so unsubmitted
                    // typing is applied too.
                    searchstr = String.valueOf(baseinfo_edittext_search.getText());
                    mLiteHttp.jsonParam("ktypeid", ktypeid)
                            .jsonParam("searchstr", searchstr);
                    adapter.refresh();
                    break;

                case ConstResult.TO_SELECT_BASECLASS://分类
                    searchstr = String.valueOf(baseinfo_edittext_search.getText());
                    // A class pick always switches the request back to product classes, even after
                    // a brand pick, with the "typeid" extra as the parent.
                    classtype = "ptypeclass";
                    parid = data.getStringExtra("typeid");

                    mLiteHttp.jsonParam("classtype", classtype)
                            .jsonParam("searchstr", searchstr)
                            .jsonParam("parid", parid);
                    adapter.refresh();
                    break;
                case ConstResult.TO_SCAN://条码
                    String barcode = data.getStringExtra("barcode");
                    // The scanned code is written both to the query and to the search box, so
                    // later picker results read it back from the box.
                    searchstr = barcode;
                    baseinfo_edittext_search.setText(barcode);
                    mLiteHttp.jsonParam("searchstr", searchstr);
                    adapter.refresh();
                    break;
                case ConstResult.TO_BASE_BRAND_TYPE://品牌
                    // Brand pick: switches to brand classes with the brand's type id as the
                    // parent. A missing result stops here with no reload.
                    classtype = "brandclass";
                    BaseInfoModel infoModel1 = (BaseInfoModel) data.getSerializableExtra("result");
                    if (infoModel1 == null) {
                        return;
                    }
                    parid = infoModel1.getTypeid();

                    mLiteHttp.jsonParam("classtype", classtype)
                            .jsonParam("parid", parid);
                    adapter.refresh();
                    break;
            }
        }
    }

    /**
     * Rows load page by page through the LiteHttp request given to the constructor. The activity's
     * load-more listener sets or appends the rows it shows.
     */
    public class InventoryListAdapter extends LeptonLoadMoreAdapter<InventoryQueryModel.DetailModel> {

        public InventoryListAdapter(LiteHttp liteHttp) {
            super(liteHttp);
        }

        @Override
        protected LeptonViewHolder viewHolder(LayoutInflater layoutInflater, ViewGroup parent, int viewType) {
            // Inflated with attachToRoot false, so the RecyclerView adds each row itself.
            View view = layoutInflater.inflate(R.layout.adapter_inventory_business, parent, false);
            return new ViewHolder(view);
        }

        public class ViewHolder extends LeptonViewHolder<InventoryQueryModel.DetailModel> {

            private View itemView;
            private EllipsizeTextView text_name;
            private TextView text_price_formula;
            private TextView text_number;
            private TextView text_number_two;
            private TextView text_assistqty;
            private EllipsizeTextView text_identifier;
            private TextView text_number_all;
            private EllipsizeTextView text_can_sales;
            private ImageView img_head;
            private LinearLayout rootView;
            private LinearLayout linear_bottom_t;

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
                // Assigns linear_bottom_t again from the same view id.
                linear_bottom_t = (LinearLayout) itemView.findViewById(R.id.linear_bottom);
                text_assistqty = (TextView) itemView.findViewById(R.id.text_assistqty);
            }

            @Override
            protected void bindDataToViewHolder(final InventoryQueryModel.DetailModel model, int position) {
                text_name.setText(model.getPfullname());
                // Each row's bottom section is shown on every bind, so a recycled row never keeps
                // a hidden state.
                linear_bottom_t.setVisibility(View.VISIBLE);

                // Same permission rule as the footer: with permission, empty cost values show
                // blank text; without it, both fields show the masked value.
                if (RecheckMenuJur.getDetailJur(Jur)) {
                    if (!model.getCosttotal().equals("")) {
                        text_number_all.setText("¥" + model.getCosttotal());
                    } else {
                        text_number_all.setText("");
                    }
                    if (!model.getCostprice().equals("")) {
                        text_number.setText("¥" + model.getCostprice());
                    } else {
                        text_number.setText("");
                    }
                } else {
                    text_number.setText("¥" + WlbMiddlewareApplication.PASWORDDISP);
                    text_number_all.setText("¥" + WlbMiddlewareApplication.PASWORDDISP);
                }

                //是否需要取可销的权限
                if (AppSetting.getAppSetting().getBool("marketableqty")) {
                    if (!model.getMarketableqty().equals("")) {
                        String str_can_sales = "可销:" + model.getMarketableqty();
                        text_can_sales.setText(str_can_sales);
                        text_can_sales.setVisibility(View.VISIBLE);
                    } else {
                        text_can_sales.setVisibility(View.GONE);
                    }
                } else {
                    text_can_sales.setVisibility(View.GONE);
                }

                // Quantity is shown with an " x" prefix; for example, "12" becomes " x12".
                if (!model.getQty().equals("")) {
                    text_number_two.setText(" x" + model.getQty());
                } else {
                    text_number_two.setText("");
                }

                // The auxiliary quantity is hidden when it is null or empty, since
                // TextUtils.isEmpty covers both.
                if(TextUtils.isEmpty(model.getFzqty())){
                    text_assistqty.setVisibility( View.GONE );
                }else{
                    text_assistqty.setVisibility( View.VISIBLE );
                    text_assistqty.setText(model.getFzqty());
                }

                // Combines spec and type: both empty hides the line; only one shows that one
                // alone; both join with two spaces, for example "500ml" and "box" give "500ml
                // box".
                if (model.getStandard().equals("") && model.getType().equals("")) {
                    text_price_formula.setVisibility(View.GONE);

                } else {
                    if (!model.getStandard().equals("") && model.getType().equals("")) {
                        text_price_formula.setVisibility(View.VISIBLE);
                        text_price_formula.setText(model.getStandard());
                    } else if (model.getStandard().equals("") && !model.getType().equals("")) {
                        text_price_formula.setVisibility(View.VISIBLE);
                        text_price_formula.setText(model.getType());
                    } else {
                        text_price_formula.setVisibility(View.VISIBLE);
                        text_price_formula.setText(model.getStandard() + "  " + model.getType());
                    }
                }
                text_identifier.setText(model.getPusercode());

                // A non-empty URL loads as a bitmap with loading and error placeholders. An empty
                // one shows the no-image drawable. The app setting can hide the image entirely.
                if (!AppSetting.getAppSetting().getHidePtypeImageBool()) {
                    img_head.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(model.getImgurl())) {
                        Glide.with(itemView.getContext())
                                .load(R.drawable.image_placeholder_noimage)
                                .placeholder(R.drawable.image_placeholder_loading)
                                .into(img_head);
                    } else {
                        Glide.with(itemView.getContext())
                                .asBitmap()
                                .load(model.getImgurl())
                                .placeholder(R.drawable.image_placeholder_loading)
                                .error(R.drawable.image_placeholder_error)
                                .into(img_head);
                    }
                } else {
                    img_head.setVisibility(View.GONE);
                }

                // The image reacts to taps only when the row has an image URL, even though a
                // listener is attached either way.
                if (model.getImgurl().equals("")) {
                    img_head.setEnabled(false);
                } else {
                    img_head.setEnabled(true);
                }

                img_head.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getPtypeImageList(model.getPtypeid());
                    }
                });

                // A row tap opens the distribution screen with the row model, the permission key,
                // the current warehouse filter and the row position, so that screen uses the same
                // filter and masking.
                rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(InventoryQueryActivity.this, InventoryDistributionActivity.class);
                        intent.putExtra("data", model);
                        intent.putExtra("jur", Jur);
                        intent.putExtra("ktypeid", ktypeid);
                        intent.putExtra("position", getPosition());
                        startActivity(intent);
                    }
                });
            }
        }
    }
}
