/*
 * Shows how one product's stock is spread across warehouses. Launch extras supply a serialized
 * DetailModel, which provides ptypeid, and the ktypeid and hasemptystock strings. initData sends
 * these three as JSON parameters of "getptypedistribution" through a load-more adapter that owns
 * the request and its paging. Each response is turned into InventoryDisModel by Gson in convert,
 * then bindDataToView fills the header and replaces or appends the warehouse rows. personalMethod
 * uses the adapter built in initData and the views found in initView, so it can only run after
 * both.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.detailactivity.inventory;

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
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.BaseModelActivity;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.GetPtypeImageTool;
import com.telvolia.core.constants.ConstValue;
import com.telvolia.core.controls.EllipsizeTextView;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.SharePreferenceUtil;
import com.telvolia.core.view.dialog.BaseDialog;
import com.telvolia.core.view.dialog.PaoPaoDialog;
import com.telvolia.core.view.leptonview.LeptonLoadMoreAdapter;
import com.telvolia.core.view.leptonview.LeptonViewHolder;

import org.json.JSONObject;

public class InventoryDistributionActivity extends BaseModelActivity {

    /**
     * ptypeid comes from the DetailModel extra, ktypeid and hasemptystock from string extras, and
     * jur from the "jur" extra; the first three become request parameters.
     */
    private String ptypeid, ktypeid, jur, hasemptystock;
    private RecyclerView recyclerView;
    private ImageView img_head;
    private TextView text_name, text_number, text_number_all, text_number_two, text_price_formula;
    private EllipsizeTextView text_identifier, text_can_sales;
    private Intent intent;
    LinearLayoutManager layoutManager;
    private LinearLayout linear_bottom;
    private InventoryDistributionAdapter adapter;
    private SharePreferenceUtil spUtil;
    /**
     * Latest response; the header image click reads its ptypeid, so that click relies on a
     * response having been bound first.
     */
    private InventoryDisModel imgModel;
    private LiteHttp mLiteHttp;
    private InventoryQueryModel.DetailModel model;
    /**
     * Loading indicator shown in initView and dismissed when a response is bound.
     */
    private BaseDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate so views already exist if the base class runs
        // initView during its own onCreate.
        setContentView(R.layout.activity_inventory_distribution);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getPageParam() {
        intent = getIntent();
        model = (InventoryQueryModel.DetailModel) intent.getSerializableExtra("data");
        jur = intent.getStringExtra("jur");


        // Without a "data" extra, ptypeid, ktypeid and hasemptystock all stay null and are sent as
        // such in the request.
        if (model == null) {
            return;
        }

        ptypeid = model.getPtypeid();
        ktypeid = intent.getStringExtra("ktypeid");
        hasemptystock = intent.getStringExtra("hasemptystock");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        getActionBar().setTitle(R.string.inventory_distribution);

        spUtil = new SharePreferenceUtil(mContext);


        dialog = new PaoPaoDialog();
        dialog.show(getSupportFragmentManager());


        img_head = (ImageView) findViewById(R.id.img_head);
        text_name = (TextView) findViewById(R.id.text_name);
        text_number = (TextView) findViewById(R.id.text_number);
        // text_number and text_number_all start hidden; nothing shown here makes them visible
        // again, even though text_number_all later receives text.
        text_number.setVisibility(View.GONE);
        text_number_all = (TextView) findViewById(R.id.text_number_all);
        text_number_all.setVisibility(View.GONE);
        text_number_two = (TextView) findViewById(R.id.text_number_two);
        text_price_formula = (TextView) findViewById(R.id.text_price_formula);


        layoutManager = new LinearLayoutManager(this);

        linear_bottom = (LinearLayout) findViewById(R.id.linear_bottom);
        // The bottom bar holds the saleable-quantity label; its identifier label stays hidden.
        linear_bottom.setVisibility(View.VISIBLE);
        text_can_sales = (EllipsizeTextView) findViewById(R.id.text_can_sales);
        text_identifier = (EllipsizeTextView) findViewById(R.id.text_identifier);
        text_identifier.setVisibility(View.GONE);


        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);


    }

    @Override
    protected void initData() {

        // The three values read in getPageParam are sent as JSON parameters of this server method;
        // the adapter reuses this request for every page.
        mLiteHttp = LiteHttp.with(this).method("getptypedistribution").erpServer()
                .jsonParam("hasemptystock", hasemptystock)
                .jsonParam("ptypeid", ptypeid)
                .jsonParam("ktypeid", ktypeid);

        // start() triggers the first page load, whose result arrives through the listener attached
        // in personalMethod.
        adapter = new InventoryDistributionAdapter(mLiteHttp);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.start();

    }

    @Override
    public void onResume() {
        super.onResume();
        // The same page label is used in onPageStart and onPageEnd so the statistics service can
        // pair the two calls into one visit.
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
                // Opens the image list for the product of the most recent response.
                GetPtypeImageTool.getPtypeImageList(InventoryDistributionActivity.this, imgModel.getPtypeid());
            }
        });

        adapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<InventoryDisModel>() {
            @Override
            public InventoryDisModel convert(String s) {
                Log.e("msg", "库存分布" + s);
                // Gson maps the raw response text onto InventoryDisModel by field name; keys with
                // no matching field are ignored.
                return new Gson().fromJson(s, InventoryDisModel.class);
            }

            @Override
            public void bindDataToView(boolean addDatasToListBool, int status, String msg, InventoryDisModel inventoryDisModel, JSONObject json) {
                Log.e("msg", "库存分布" + json);
                // Each bound response dismisses the loading dialog, whether it is a first page or
                // a later one.
                dialog.dismiss();

                imgModel = inventoryDisModel;

                // The global hide-image setting decides visibility; when images are shown, picurl
                // picks between the placeholder resource and the remote picture.
                if (!AppSetting.getAppSetting().getHidePtypeImageBool()) {
                    img_head.setVisibility(View.VISIBLE);

                    // TextUtils.isEmpty treats null and "" alike, so either case loads the bundled
                    // no-image drawable instead of a URL.
                    if (TextUtils.isEmpty(inventoryDisModel.getPicurl())) {
                        Glide.with(InventoryDistributionActivity.this)
                                .load(R.drawable.image_placeholder_noimage)
                                .placeholder(R.drawable.image_placeholder_loading)
                                .error(R.drawable.image_placeholder_error)
                                .into(img_head);
                    } else {
                        Glide.with(InventoryDistributionActivity.this)
                                .load(inventoryDisModel.getPicurl())
                                .placeholder(R.drawable.image_placeholder_loading)
                                .error(R.drawable.image_placeholder_error)
                                .into(img_head);
                    }
                } else {
                    img_head.setVisibility(View.GONE);
                }

                // The image is clickable only when the product has a picture URL, so an image-less
                // product never opens the image list.
                if (inventoryDisModel.getPicurl().equals("")) {
                    img_head.setEnabled(false);
                } else {
                    img_head.setEnabled(true);
                }

                // Four cases on standard and type: both empty hides the line; otherwise the
                // non-empty one is shown, or both are joined by a space, e.g. "500ml" and "Box"
                // give "500ml Box".
                if (inventoryDisModel.getStandard().equals("") && inventoryDisModel.getType().equals("")) {
                    text_price_formula.setVisibility(View.GONE);
                } else if (!inventoryDisModel.getStandard().equals("") && inventoryDisModel.getType().equals("")) {
                    text_price_formula.setVisibility(View.VISIBLE);
                    text_price_formula.setText(inventoryDisModel.getStandard());
                } else if (inventoryDisModel.getStandard().equals("") && !inventoryDisModel.getType().equals("")) {
                    text_price_formula.setVisibility(View.VISIBLE);
                    text_price_formula.setText(inventoryDisModel.getType());
                } else {
                    text_price_formula.setVisibility(View.VISIBLE);
                    text_price_formula.setText(inventoryDisModel.getStandard() + " " + inventoryDisModel.getType());
                }
                // Fills the hidden total-cost view with the masked text constant rather than
                // costtotal.
                text_number_all.setText("¥" + ConstValue.PASWORDDISP);

                // Example: with the setting on and marketableqty "12", the label reads "可销：12";
                // with the setting off or an empty value the label is hidden.
                if (AppSetting.getAppSetting().getBool("marketableqty") && !inventoryDisModel.getMarketableqty().equals("")) {
                    text_can_sales.setText("可销：" + inventoryDisModel.getMarketableqty());
                    text_can_sales.setVisibility(View.VISIBLE);
                }else{
                    text_can_sales.setVisibility(View.GONE);
                }

                if (!inventoryDisModel.getQty().equals("")) {
                    text_number_two.setText(inventoryDisModel.getQty());
                } else {
                    text_number_two.setText("");
                }

                text_name.setText(inventoryDisModel.getPfullname());

                // The adapter sets the flag for load-more pages, so later pages append rows while
                // a first load replaces the list.
                if (addDatasToListBool) {
                    adapter.loadMoreDatasSuccess(inventoryDisModel.getStockarray());

                } else {
                    adapter.setDatas(inventoryDisModel.getStockarray());
                }
            }
        });

    }


    /**
     * Binds StockModel rows; the LeptonLoadMoreAdapter base drives paging through the LiteHttp
     * request passed to its constructor.
     */
    public class InventoryDistributionAdapter extends LeptonLoadMoreAdapter<InventoryDisModel.StockModel> {
        InventoryDistributionAdapter(LiteHttp liteHttp) {
            super(liteHttp);
        }

        @Override
        protected LeptonViewHolder viewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches item views itself.
            View itemView = inflater.inflate(R.layout.adapter_inventory_distribution, parent, false);
            return new ViewHolder(itemView);
        }

        public class ViewHolder extends LeptonViewHolder<InventoryDisModel.StockModel> {
            private TextView text_warehouse, text_number;
            private View itemView;
            private LinearLayout rootView;

            public ViewHolder(View v) {
                super(v);
                this.itemView = v;
                text_warehouse = (TextView) itemView.findViewById(R.id.text_warehouse);
                text_number = (TextView) itemView.findViewById(R.id.text_number);
                rootView = (LinearLayout) itemView.findViewById(R.id.rootView);
            }

            @Override
            protected void bindDataToViewHolder(final InventoryDisModel.StockModel stockModel, int position) {
                // Labels start with kfullname, blockno and prodate, followed by any property names
                // and then productdate, e.g. propname1 "Red" and propname2 "L" give "… Red_L …".
                if (stockModel.getProductdate() != null) {
                    if (stockModel.getPropname1().equals("") && stockModel.getPropname2().equals("")) {

                        text_warehouse.setText(stockModel.getKfullname() + " " + stockModel.getBlockno() + " " + stockModel.getProdate() + stockModel.getProductdate());
                    } else if (!stockModel.getPropname1().equals("") && stockModel.getPropname2().equals("")) {

                        text_warehouse.setText(stockModel.getKfullname() + " " + stockModel.getBlockno() + " " + stockModel.getProdate() + " " + stockModel.getPropname1() + " " + stockModel.getProductdate());

                    } else if (stockModel.getPropname1().equals("") && !stockModel.getPropname2().equals("")) {

                        text_warehouse.setText(stockModel.getKfullname() + " " + stockModel.getBlockno() + " " + stockModel.getProdate() + " " + stockModel.getPropname2() + " " + stockModel.getProductdate());

                    } else {

                        text_warehouse.setText(stockModel.getKfullname() + " " + stockModel.getBlockno() + " " + stockModel.getProdate() + " " + stockModel.getPropname1() + "_" + stockModel.getPropname2() + " " + stockModel.getProductdate());

                    }
                } else {
                    // Same four property-name cases as above, but without productdate at the end.
                    if (stockModel.getPropname1().equals("") && stockModel.getPropname2().equals("")) {
                        text_warehouse.setText(stockModel.getKfullname() + " " + stockModel.getBlockno() + " " + stockModel.getProdate());

                    } else if (!stockModel.getPropname1().equals("") && stockModel.getPropname2().equals("")) {

                        text_warehouse.setText(stockModel.getKfullname() + " " + stockModel.getBlockno() + " " + stockModel.getProdate() + " " + stockModel.getPropname1());
                    } else if (stockModel.getPropname1().equals("") && !stockModel.getPropname2().equals("")) {

                        text_warehouse.setText(stockModel.getKfullname() + " " + stockModel.getBlockno() + " " + stockModel.getProdate() + " " + stockModel.getPropname2());
                    } else {
                        text_warehouse.setText(stockModel.getKfullname() + " " + stockModel.getBlockno() + " " + stockModel.getProdate() + " " + stockModel.getPropname1() + "_" + stockModel.getPropname2());
                    }
                }

                String Num;
                // Example: qty "20" with marketableqty "15" and the setting on gives "20( 可销:15)";
                // otherwise only "20" is shown.
                if (AppSetting.getAppSetting().getBool("marketableqty") && !stockModel.getMarketableqty().equals("")) {
                    Num = stockModel.getQty() + "( 可销:" + stockModel.getMarketableqty() + ")";
                } else {
                    Num = stockModel.getQty();
                }
                text_number.setText(Num);


            }
        }
    }
}
