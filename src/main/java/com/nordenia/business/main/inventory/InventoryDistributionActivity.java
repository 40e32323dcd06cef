/*
 * Shows one product's stock spread across warehouses: a header with picture, name, spec and
 * quantities above a paged list of stock rows. getPageParam reads the product, the warehouse id
 * and jur from the intent; initView finds the views and shows a loading dialog; initData builds
 * the getptypedistribution request and starts the adapter with it; personalMethod registers the
 * listener that parses each reply with Gson and fills header and list. personalMethod uses the
 * adapter made in initData, so initData has to run first, and the header click reads imgModel,
 * which each reply sets.
 */
package com.nordenia.business.main.inventory;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.baseinfo.GetPtypeImageTool;
import com.nordenia.wlbbusinesscommon.BaseModelActivity;
import com.nordenia.business.set.AppSetting;
import com.nordenia.business.view.EllipsizeTextView;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbmiddleware.common.WlbMiddlewareApplication;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbmiddleware.util.SharePreferenceUtil;
import com.nordenia.wlbmiddleware.view.BaseDialog;
import com.nordenia.wlbmiddleware.view.DefaultDialog;
import com.nordenia.wlbmiddleware.view.LeptonLoadMoreAdapter;
import com.nordenia.wlbmiddleware.view.LeptonViewHolder;

import org.json.JSONObject;

/**
 * 库存分布
 */

public class InventoryDistributionActivity extends BaseModelActivity {
    /**
     * Product passed in under "data"; only its ptypeid is read here.
     */
    private InventoryQueryModel.DetailModel model;
    private RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    private ImageView img_head;
    private TextView text_name, text_number, text_number_all, text_number_two, text_price_formula;
    private InventoryDistributionAdapter adapter;
    private String ktypeid;
    private String ptypeid;
    private String jur;
    private LinearLayout linear_bottom;
    private EllipsizeTextView text_can_sales, text_identifier;//可销
    private BaseDialog dialog;
    private SharePreferenceUtil spUtil;
    private Intent intent;
    private LiteHttp mLiteHttp;
    /**
     * Latest parsed reply; the header image click reads its ptypeid.
     */
    private InventoryDisModel imgModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate so the views already exist if the base class
        // looks them up during its own onCreate.
        setContentView(R.layout.activity_inventory_distribution_tel);
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void getPageParam() {
        intent = getIntent();
        model = (InventoryQueryModel.DetailModel) intent.getSerializableExtra("data");
        jur = intent.getStringExtra("jur");
        // Without a product the method returns early, leaving ptypeid and ktypeid null; jur is
        // read before this check either way.
        if (model == null) {
            return;
        }
        ptypeid = model.getPtypeid();
        ktypeid = intent.getStringExtra("ktypeid");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        getActionBar().setTitle(R.string.inventory_distribution);
        spUtil = new SharePreferenceUtil(mContext, "saveFileName_wlb");
        // The loading dialog is shown before any request and dismissed in bindDataToView when a
        // reply arrives.
        dialog = new DefaultDialog();
        dialog.show(getSupportFragmentManager());
        img_head = (ImageView) findViewById(R.id.img_head);
        text_name = (TextView) findViewById(R.id.text_name);
        text_number = (TextView) findViewById(R.id.text_number);
        // text_number stays hidden, and so does text_number_all, even though bindDataToView later
        // gives it text.
        text_number.setVisibility(View.GONE);
        text_number_all = (TextView) findViewById(R.id.text_number_all);
        text_number_all.setVisibility(View.GONE);
        text_number_two = (TextView) findViewById(R.id.text_number_two);
        text_price_formula = (TextView) findViewById(R.id.text_price_formula);
        layoutManager = new LinearLayoutManager(this);

        linear_bottom = (LinearLayout) findViewById(R.id.linear_bottom);
        // The bottom bar is always shown, while text_identifier inside it stays hidden and
        // text_can_sales is toggled per reply.
        linear_bottom.setVisibility(View.VISIBLE);
        text_can_sales = (EllipsizeTextView) findViewById(R.id.text_can_sales);
        text_identifier = (EllipsizeTextView) findViewById(R.id.text_identifier);
        text_identifier.setVisibility(View.GONE);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
    }

    @Override
    protected void initData() {
        // The request carries ptypeid and ktypeid from getPageParam; the adapter receives it and
        // start() triggers the load, whose replies arrive through the listener set in
        // personalMethod.
        mLiteHttp = LiteHttp.with(this)
                .method("getptypedistribution")
                .erpServer()
                .jsonParam("ptypeid", ptypeid)
                .jsonParam("ktypeid", ktypeid);
        adapter = new InventoryDistributionAdapter(mLiteHttp);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.start();
    }


    @Override
    public void onResume() {
        super.onResume();
        // onPageStart and onPageEnd use the same page name so the statistics service can pair
        // them.
        StatService.onPageStart(this, "InventoryDistributionActivityp");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "InventoryDistributionActivityp");
    }

    @Override
    protected void personalMethod() {
        img_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GetPtypeImageTool.getPtypeImageList(InventoryDistributionActivity.this, imgModel.getPtypeid());
            }
        });

        adapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<InventoryDisModel>() {

            @Override
            public InventoryDisModel convert(String msg) {
                Log.e("msg", "库存分布" + msg);
                return new Gson().fromJson(msg, InventoryDisModel.class);
            }

            @Override
            public void bindDataToView(boolean loadRefresh, int code, String message, InventoryDisModel model, JSONObject jsonObject) {
                Log.e("msg", "库存分布" + jsonObject);
                dialog.dismiss();
                imgModel = model;

                // Image visibility follows the hide-image setting, while enabling the click below
                // depends only on picurl.
                if (!AppSetting.getAppSetting().getHidePtypeImageBool()) {
                    img_head.setVisibility(View.VISIBLE);
                    // An empty or null URL shows the no-image drawable; otherwise the URL is
                    // loaded as a bitmap, with loading and error placeholders in both cases.
                    if (TextUtils.isEmpty(model.getPicurl())) {
                        Glide.with(InventoryDistributionActivity.this).load(R.drawable.image_placeholder_noimage)
                                .placeholder(R.drawable.image_placeholder_loading)
                                .error(R.drawable.image_placeholder_error)
                                .into(img_head);
                    } else {
                        Glide.with(InventoryDistributionActivity.this)
                                .asBitmap()
                                .load(model.getPicurl())
                                .placeholder(R.drawable.image_placeholder_loading).error(R.drawable.image_placeholder_error)
                                .into(img_head);
                    }

                } else {
                    img_head.setVisibility(View.GONE);
                }

                if (model.getPicurl().equals("")) {
                    img_head.setEnabled(false);
                } else {
                    img_head.setEnabled(true);
                }

                // Spec line from standard and type: "500g" and "Box" give "500g Box", a single
                // non-empty one is shown alone, and two empty strings hide the line.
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
                    text_price_formula.setText(model.getStandard() + " " + model.getType());
                }

                text_number_all.setText("¥" + WlbMiddlewareApplication.PASWORDDISP);
                // With the setting on and marketableqty "12" the text reads "可销：12"; otherwise the
                // view is hidden.
                if (AppSetting.getAppSetting().getBool("marketableqty") && !model.getMarketableqty().equals("")) {
                    text_can_sales.setText("可销" + ("：") + model.getMarketableqty());
                    text_can_sales.setVisibility(View.VISIBLE);
                } else {
                    text_can_sales.setVisibility(View.GONE);
                }

                if (!model.getQty().equals(""))
                    text_number_two.setText(model.getQty());
                else
                    text_number_two.setText("");

                text_name.setText(model.getPfullname());

                // loadRefresh true appends the reply's rows as the next page; false replaces the
                // whole list with them.
                if (loadRefresh) {
                    adapter.loadMoreDatasSuccess(model.getStockarray());
                } else {
                    adapter.setDatas(model.getStockarray());
                }

            }
        });
    }

    /**
     * Paging adapter over StockModel rows; it hands the request from initData to its base class,
     * and each row inflates adapter_inventory_distribution.
     */
    public class InventoryDistributionAdapter extends LeptonLoadMoreAdapter<InventoryDisModel.StockModel> {

        InventoryDistributionAdapter(LiteHttp liteHttp) {
            super(liteHttp);
        }

        @Override
        protected LeptonViewHolder viewHolder(LayoutInflater layoutInflater, ViewGroup parent, int viewType) {
            View view = layoutInflater.inflate(R.layout.adapter_inventory_distribution, parent, false);
            return new ViewHolder(view);
        }

        public class ViewHolder extends LeptonViewHolder<InventoryDisModel.StockModel> {
            private View itemView;
            private TextView text_warehouse, text_number;
            private LinearLayout rootView;

            public ViewHolder(View itemView) {
                super(itemView);
                this.itemView = itemView;
                text_warehouse = (TextView) itemView.findViewById(R.id.text_warehouse);
                text_number = (TextView) itemView.findViewById(R.id.text_number);
                rootView = (LinearLayout) itemView.findViewById(R.id.rootView);
            }

            @Override
            protected void bindDataToViewHolder(InventoryDisModel.StockModel model, int position) {
                // Both branches build the same text, but an absent productdate is left out. Present
                // property names are joined with "_", and an absent one adds nothing. For example,
                // "Main", "B1", "P", "Red", "L", "D" give "Main B1 P Red_L D". With no properties
                // there is no space between prodate and productdate: "Main B1 PD".
                if (model.getProductdate() != null) {
                    if (model.getPropname1().equals("") && (model.getPropname2().equals(""))) {
                        text_warehouse.setText(model.getKfullname() + " " + model.getBlockno() + " " + model.getProdate() + model.getProductdate());
                    } else {
                        if (!model.getPropname1().equals("") && (model.getPropname2().equals(""))) {
                            text_warehouse.setText(model.getKfullname() + " " + model.getBlockno() + " " + model.getProdate() + " " + model.getPropname1() + " " + model.getProductdate());
                        } else {
                            if (model.getPropname1().equals("") && (!model.getPropname2().equals(""))) {
                                text_warehouse.setText(model.getKfullname() + " " + model.getBlockno() + " " + model.getProdate() + " " + model.getPropname2() + " " + model.getProductdate());
                            } else {
                                text_warehouse.setText(model.getKfullname() + " " + model.getBlockno() + " " + model.getProdate() + " " + model.getPropname1() + "_" + model.getPropname2() + " " + model.getProductdate());
                            }
                        }
                    }
                } else {
                    if (model.getPropname1().equals("") && (model.getPropname2().equals(""))) {
                        text_warehouse.setText(model.getKfullname() + " " + model.getBlockno() + " " + model.getProdate());
                    } else {

                        if (!model.getPropname1().equals("") && (model.getPropname2().equals(""))) {
                            text_warehouse.setText(model.getKfullname() + " " + model.getBlockno() + " " + model.getProdate() + " " + model.getPropname1());
                        } else {
                            if (model.getPropname1().equals("") && (!model.getPropname2().equals(""))) {
                                text_warehouse.setText(model.getKfullname() + " " + model.getBlockno() + " " + model.getProdate() + " " + model.getPropname2());
                            } else {
                                text_warehouse.setText(model.getKfullname() + " " + model.getBlockno() + " " + model.getProdate() + " " + model.getPropname1() + "_" + model.getPropname2());

                            }
                        }
                    }
                }

                // Quantity text: with the setting on and marketableqty "8", qty "10" becomes "10(
                // 可销:8)"; otherwise qty is shown alone.
                String s;
                if (AppSetting.getAppSetting().getBool("marketableqty") && !model.getMarketableqty().equals("")) {
                    s = model.getQty() + ("( 可销") + (":") + model.getMarketableqty() + ")";
                } else {
                    s = model.getQty();
                }
                text_number.setText(s);
            }
        }

    }
}
