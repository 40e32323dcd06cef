/*
 * Shows a searchable, page-by-page product list fetched through the getbaseptypeinfo method on the
 * erpServer connection. One LiteHttp request object holds the query parameters searchstr,
 * classtype and parid. The search button, a barcode scan and the class or brand pickers each
 * overwrite some of those parameters and call adapter.refresh, while the load-more listener turns
 * every JSON reply into an InventoryShoppingModel and either replaces or appends rows. The barcode
 * button goes through InventoryShoppingActivityPermissionsDispatcher, and the scanned code comes
 * back as a new search.
 */
package com.nordenia.business.main.inventory;

import com.nordenia.wlbbusinesscommon.baseinfo.detailactivity.inventory.InventoryShoppingModel;

import android.Manifest;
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
import android.util.Log;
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
import com.nordenia.wlbbusinesscommon.BaseModelActivity;
import com.nordenia.business.set.AppSetting;
import com.nordenia.business.view.EllipsizeTextView;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbmiddleware.scanner.WlbScanActivity;
import com.telvolia.core.constants.ConstResult;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbmiddleware.view.BaseDialog;
import com.nordenia.wlbmiddleware.view.ButtonUtils;
import com.nordenia.wlbmiddleware.view.DefaultDialog;
import com.nordenia.wlbmiddleware.view.LeptonLoadMoreAdapter;
import com.nordenia.wlbmiddleware.view.LeptonViewHolder;

import org.json.JSONObject;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class InventoryShoppingActivity extends BaseModelActivity {
    private EditText baseinfo_edittext_search;
    private ImageButton baseinfo_btn_barcode;
    private Button baseinfo_button_search, btnDelete;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private InventoryShoppingAdapter adapter;
    private LinearLayout linear_bottom;
    private TextView text_varieties, text_number, text_price;
    //服务器连接
    private LiteHttp mLiteHttp;
    /**
     * Current search text sent as searchstr; it starts null and is later replaced by the field's
     * text or by a scanned barcode.
     */
    private String searchstr = null;
    /**
     * Filter kind sent alongside parid: "ptypeclass" for a class pick, switched to "brandclass"
     * after a brand pick and back again on the next class pick.
     */
    private String classtype = "ptypeclass";
    private String parid = "00000";
    /**
     * Read only in initView, where false hides the bottom summary bar.
     */
    private boolean isFromWarehouse = false;
    private BaseDialog dialog;
    /**
     * Gate that lets a row tap open the detail screen once; a tap clears it and onResume sets it
     * back.
     */
    private boolean isItemClick = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate so that it is already in place if the base class
        // looks up views during its own onCreate.
        setContentView(R.layout.activity_inventory_query);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getPageParam() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        //标题
        getActionBar().setTitle(R.string.inventory_shopping);
        // Shown before any data is requested; it stays up until bindDataToView runs for a reply.
        dialog = new DefaultDialog();
        dialog.show(getSupportFragmentManager());
        //查询中间布局
        baseinfo_edittext_search = (EditText) this.findViewById(R.id.baseinfo_edittext_search);
        baseinfo_edittext_search.setHint(R.string.inventory_search_condition_four);
        baseinfo_btn_barcode = (ImageButton) this.findViewById(R.id.baseinfo_btn_barcode);
        baseinfo_button_search = (Button) this.findViewById(R.id.baseinfo_button_search);
        btnDelete = (Button) this.findViewById(R.id.baseinfo_button_delete);
        recyclerView = (RecyclerView) this.findViewById(R.id.recyclerView);
        layoutManager = new LinearLayoutManager(this);
        linear_bottom = (LinearLayout) this.findViewById(R.id.linear_bottom);
        text_varieties = (TextView) this.findViewById(R.id.text_varieties);
        text_number = (TextView) this.findViewById(R.id.text_number);
        text_price = (TextView) this.findViewById(R.id.text_price);
        if (isFromWarehouse) {
            linear_bottom.setVisibility(View.VISIBLE);
        } else {
            linear_bottom.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        // This one request object is kept in mLiteHttp and also handed to the adapter, so later
        // jsonParam calls on the field change what refresh and following pages send. Assigning a
        // new LiteHttp to the field afterwards would detach it from the adapter.
        mLiteHttp = LiteHttp.with(this).erpServer().method("getbaseptypeinfo")
                .jsonParam("searchstr", searchstr)
                .jsonParam("classtype", classtype)
                .jsonParam("parid", parid);
        adapter = new InventoryShoppingAdapter(mLiteHttp);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.start();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_inventory_query, menu);
        // Hides the warehouse and zero-inventory entries of menu_inventory_query on this screen.
        MenuItem i_menu_inventory_warehouse = menu.findItem(R.id.menu_inventory_warehouse);
        i_menu_inventory_warehouse.setVisible(false);
        MenuItem menuItem = menu.findItem(R.id.menu_zero_inventory);
        menuItem.setVisible(false);
        return true;
    }

    /**
     * 菜单选择事件处理
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.menu_inventory_classification:
                BaseInfoCommon.BaseClassInfo(this, "ptype", false, true);
                break;
            case R.id.menu_inventory_brand:
                BaseInfoCommon.baseBrandInfo(this);
                break;
            case R.id.menu_inventory_warehouse:
                BaseInfoCommon.baseKtypeInfo(this);
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The activity must forward the reply here; without this call a grant would never reach
        // toCamera and a denial would show no message.
        InventoryShoppingActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @OnShowRationale({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showRationaleForCamera(final PermissionRequest request) {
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

    /**
     * Reached only after both permissions are granted. TO_SCAN must match the case in
     * onActivityResult that reads the "barcode" extra.
     */
    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void toCamera(){
        Intent intent = new Intent(this, WlbScanActivity.class);
        intent.putExtra("showBottomPtypeView", false);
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

    /**
     * Entry point for the barcode button; calling toCamera directly would skip the permission
     * check and the rationale, denied and never-ask paths.
     */
    public void jumpToDefineCamera(){
        InventoryShoppingActivityPermissionsDispatcher.toCameraWithPermissionCheck(InventoryShoppingActivity.this);
    }

    /**
     * Wires the list listener and the search bar. It reads adapter, mLiteHttp and the views, so it
     * must run after initView and initData have set them.
     */
    public void setListener() {
        adapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<InventoryShoppingModel>() {
            @Override
            public InventoryShoppingModel convert(String t) {
                Log.e("msg", "商品查询" + t);
                // The whole reply text is mapped onto InventoryShoppingModel; a body that is not
                // valid JSON for that type makes Gson throw JsonSyntaxException instead of
                // returning.
                InventoryShoppingModel shoppingModel = new Gson().fromJson(t, InventoryShoppingModel.class);
                return shoppingModel;
            }

            @Override
            public void bindDataToView(boolean loadMore, int code, String msg, InventoryShoppingModel model, JSONObject jObject) {
                Log.e("msg", "商品查询" + jObject);

                // Dismissed on every bind, whether for the first load, a refresh or a later page.
                dialog.dismiss();
                // A loadMore of true appends the new page after the rows already shown; false
                // replaces the whole list with this reply's rows.
                if (loadMore) {
                    adapter.loadMoreDatasSuccess(model.getDetail());
                } else {
                    adapter.setDatas(model.getDetail());
                }
            }
        });
        //按钮监听
        baseinfo_button_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ButtonUtils.isFastDoubleClick(R.id.baseinfo_button_search)) {
                    // String.valueOf on the field's Editable gives its text, so an empty box sends
                    // an empty searchstr rather than null; classtype and parid keep their last
                    // values.
                    searchstr = String.valueOf(baseinfo_edittext_search.getText());
                    mLiteHttp.jsonParam("searchstr", searchstr);
                    adapter.refresh();
                    recyclerView.scrollToPosition(0);
                }

            }
        });
        baseinfo_btn_barcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jumpToDefineCamera();
            }
        });
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text does not start a new search; the list keeps the last results
                // until search is pressed again.
                baseinfo_edittext_search.setText("");
                btnDelete.setVisibility(View.GONE);
            }
        });
        baseinfo_edittext_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The delete button is visible only while the box holds text, including text that
                // a scan put there.
                if (editable.toString().equals("")) {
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
        // Re-opens the row-tap gate, so returning from the detail screen allows the next tap.
        isItemClick = true;
        StatService.onPageStart(this, "InventoryShoppingActivityp");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "InventoryShoppingActivityp");
    }

    @Override
    protected void personalMethod() {
        setListener();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null Intent returns at once for every request code, so a result without extras changes
        // nothing; only RESULT_OK replies are used.
        if (data == null) return;
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case ConstResult.TO_SELECT_BASECLASS:
                    /**
                     * 商品分类
                     */
                    classtype = "ptypeclass";
                    // The box's current text is sent again with the new class, so search and class
                    // filter combine. For example, text "bolt" with a class whose typeid is "A1"
                    // sends searchstr "bolt", parid "A1" and classtype "ptypeclass".
                    searchstr = String.valueOf(baseinfo_edittext_search.getText());
                    parid = data.getStringExtra("typeid");
                    mLiteHttp.jsonParam("searchstr", searchstr).jsonParam("parid", parid).jsonParam("classtype", classtype);
                    adapter.refresh();
                    break;
                case ConstResult.TO_SCAN:
                    // The barcode replaces the search text while classtype and parid keep their
                    // last values, so a scan searches inside the current class or brand filter;
                    // setText also fires the watcher, which shows the delete button.
                    searchstr = data.getStringExtra("barcode");
                    baseinfo_edittext_search.setText(searchstr);
                    mLiteHttp.jsonParam("searchstr", searchstr);
                    adapter.refresh();
                    break;
                case ConstResult.TO_BASE_BRAND_TYPE:
                    // The field switches to "brandclass" here, but mLiteHttp only receives it in
                    // the jsonParam call below, which a null result skips.
                    classtype = "brandclass";
                    BaseInfoModel model = (BaseInfoModel) data.getSerializableExtra("result");
                    if (model == null) return;
                    searchstr = String.valueOf(baseinfo_edittext_search.getText());
                    // The brand's typeid becomes parid, so the list narrows to that brand while
                    // keeping the typed search text.
                    parid = model.getTypeid();
                    mLiteHttp.jsonParam("searchstr", searchstr).jsonParam("parid", parid).jsonParam("classtype", classtype);
                    adapter.refresh();

                    break;
            }
        }
    }

    public class InventoryShoppingAdapter extends LeptonLoadMoreAdapter<InventoryShoppingModel.ShoppingModel> {

        public InventoryShoppingAdapter(LiteHttp liteHttp) {
            super(liteHttp);
        }

        @Override
        protected LeptonViewHolder viewHolder(LayoutInflater inflater, ViewGroup viewGroup, int i) {
            View view = inflater.inflate(R.layout.adapter_inventory, viewGroup, false);
            ViewHolder holder = new ViewHolder(view);
            return holder;
        }

        /**
         * The text_number and linear_bottom fields here are the row's own views; inside this class
         * they hide the activity fields of the same names.
         */
        public class ViewHolder extends LeptonViewHolder<InventoryShoppingModel.ShoppingModel> {
            private View itemView;
            private ImageView img_head;
            private EllipsizeTextView text_name, text_identifier;
            private TextView text_price_formula, text_number;
            private LinearLayout rootView;
            private LinearLayout linear_bottom;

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
            protected void bindDataToViewHolder(final InventoryShoppingModel.ShoppingModel model, int pos) {
                text_name.setText(model.getFullname());
                linear_bottom.setVisibility(View.GONE);
                // getStandard and getType are compared with equals, so both must be non-null. For
                // example, standard "500g" with type "box" shows "500g  box" with two spaces; if
                // only one is non-empty, just that one is shown; if both are empty, the line is
                // hidden.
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

                // When getHidePtypeImageBool is true, the image view is hidden and nothing is
                // loaded into it.
                if (AppSetting.getAppSetting().getHidePtypeImageBool()) {
                    img_head.setVisibility(View.GONE);
                } else {
                    img_head.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(model.getImgurl())) {
                        // An empty or null URL loads the bundled no-image drawable instead of
                        // going to the network.
                        Glide.with(itemView.getContext()).load(R.drawable.image_placeholder_noimage).placeholder(R.drawable.image_placeholder_loading).into(img_head);
                    } else {
                        //正常情况下
                        Glide.with(itemView.getContext())
                                .load(model.getImgurl())
                                .asBitmap()
                                .placeholder(R.drawable.image_placeholder_loading)
                                .error(R.drawable.image_placeholder_error)
                                .into(img_head);
                    }
                }

                // Clicks are enabled only for rows that have an image URL; the listener below is
                // set on every row, but a disabled view does not deliver the click.
                if(model.getImgurl().equals("")){
                    img_head.setEnabled(false);
                }else{
                    img_head.setEnabled(true);
                }
                img_head.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getPtypeImageList(model.getTypeid());
                    }
                });

                rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The gate is cleared before navigating, so a second quick tap on any row
                        // does nothing until onResume runs again.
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
