/*
 * Shows how one product's stock is spread across warehouses. A caller passes the product's detail
 * bean and a warehouse id through the intent, and getPageParam reads them back. initData fills a
 * header from the bean and app settings, then builds one LiteHttp request carrying ptypeid and
 * ktypeid and starts the load-more adapter with it. personalMethod registers the listener that
 * turns each JSON response into rows; because it uses the adapter and img_view, it needs initView
 * and initData to have run first.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.detailactivity.inventory;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.BaseModelActivity;
import com.nordenia.wlbbusinesscommon.HttpsMethodName;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.GetPtypeImageTool;
import com.nordenia.wlbbusinesscommon.baseinfo.detailactivity.inventory.model.SearchStockModel;
import com.nordenia.wlbbusinesscommon.baseinfo.detailactivity.inventory.model.StockDistributionModel;
import com.nordenia.wlbbusinesscommon.login.RecheckMenuJur;
import com.telvolia.core.ComFunc;
import com.telvolia.core.constants.ConstValue;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.view.SlantedTextView;
import com.telvolia.core.view.leptonview.LeptonLoadMoreAdapter;
import com.telvolia.core.view.leptonview.LeptonViewHolder;
import com.telvolia.core.view.listener.onDoubleClickListener;

import org.json.JSONObject;

/**
 * 库存分布
 */
public class StockDistributionActivity extends BaseModelActivity {


    /**
     * The bean travels as a Serializable extra, because getPageParam reads it back with
     * getSerializableExtra; both values use the DATA1 and DATA2 keys.
     */
    public static void startActivity(Activity activity, SearchStockModel.DetailBean model, String ktypeid){
        Intent intent = new Intent(activity,StockDistributionActivity.class);
        intent.putExtra(DATA1,model);
        intent.putExtra(DATA2,ktypeid);
        activity.startActivity(intent);
    }

    /**
     * Shared keys between startActivity and getPageParam; renaming one without the other makes the
     * extras come back missing.
     */
    public final static String  DATA1 = "model";
    public final static String  DATA2 = "ktypeid";

    private RecyclerView recyclerView;
    private StockDistributionAdapter adapter;
    /**
     * The product being shown; both the header and every row's layout choice read its flags.
     */
    private SearchStockModel.DetailBean model;
    private RelativeLayout raletive_img_head;
    private SlantedTextView text_indete;
    private ImageView img_view;
    private TextView text_user_code,text_barcode,text_type,text_name;

    /**
     * Taken from the bean and the intent, and sent as the request's only two JSON parameters.
     */
    private String ptypeid;
    private String ktypeid;
    private LiteHttp mLiteHttp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so any view lookup done during the base class's
        // creation finds these views.
        this.setContentView(R.layout.activity_stock_distribution);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getPageParam() {
        // With no intent, an empty bean is used; with an intent but no DATA1 extra,
        // getSerializableExtra gives null and model stays null.
        if (this.getIntent() != null) {
            model = (SearchStockModel.DetailBean) this.getIntent().getSerializableExtra(DATA1);
        } else {
            model = new SearchStockModel.DetailBean();
        }
        ktypeid = getIntent().getStringExtra(DATA2);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        raletive_img_head = (RelativeLayout) findViewById(R.id.raletive_img_head);
        text_indete =  findViewById(R.id.text_indete);
        img_view = findViewById(R.id.img_view);
        text_user_code = findViewById(R.id.text_user_code);
        text_barcode = findViewById(R.id.text_barcode);
        text_type = findViewById(R.id.text_type);
        text_name = findViewById(R.id.text_name);

    }

    @Override
    protected void initData() {
        // The header, including the lot/SN badge inside it, is built only when the hide-image
        // setting is off; otherwise the whole block is GONE.
        getActionBar().setTitle("库存分布");
        if(!AppSetting.getAppSetting().getHidePtypeImageBool()){
            // 头部商品描述
            raletive_img_head.setVisibility(View.VISIBLE);
            // With no URL the view is disabled, so Android delivers no click to it and the
            // image-list listener set in personalMethod does not fire.
            if(TextUtils.isEmpty(model.getImgurl())){
                img_view.setEnabled(false);
                Glide.with(this).load(R.drawable.image_placeholder_noimage).placeholder(R.drawable.image_placeholder_loading).into(img_view);
            }else{
                img_view.setEnabled(true);
                // Both Glide caches are skipped, so the image is fetched again on every visit
                // instead of reusing a stale copy.
                Glide.with(this).load(model.getImgurl()).skipMemoryCache(true)//跳过内存缓存
                        .diskCacheStrategy(DiskCacheStrategy.NONE)//禁用磁盘缓存
                        .placeholder(R.drawable.image_placeholder_loading)
                        .error(R.drawable.image_placeholder_error).into(img_view);
            }

            //显示商品的属性
            if(model.getHasblockno().equals("true") && model.getHasserialno().equals("true")){
                text_indete.setVisibility(View.VISIBLE);
                text_indete.setText("批/SN");
            }else if(model.getHasblockno().equals("true") && !model.getHasserialno().equals("true")){
                text_indete.setVisibility(View.VISIBLE);
                text_indete.setText("批");
            }else if(!model.getHasblockno().equals("true") && model.getHasserialno().equals("true")){
                text_indete.setVisibility(View.VISIBLE);
                text_indete.setText("SN");
            }else{
                text_indete.setVisibility(View.GONE);
            }
        }else{
            //不显示图片
            raletive_img_head.setVisibility(View.GONE);
        }

        // Code, barcode and spec texts are always filled; the settings only toggle visibility.
        text_name.setText(model.getPfullname());
        //商品编号
        if (AppSetting.getAppSetting().get("pusercode").equals("0")) {
            text_user_code.setVisibility(View.GONE);
        } else {
            text_user_code.setVisibility(View.VISIBLE);
        }
        text_user_code.setText(ComFunc.MultipleInOne("商品编号: ", model.getPusercode()));
        //商品条码
        if(AppSetting.getAppSetting().getBarCodeBool()){
            text_barcode.setVisibility(View.VISIBLE);
        }else{
            text_barcode.setVisibility(View.GONE);
        }
        text_barcode.setText(ComFunc.MultipleInOne("商品条码: ", model.getBarcode()));
        //规格型号
        if(AppSetting.getAppSetting().get("standard").equals("1") && AppSetting.getAppSetting().get("type").equals("1")){
            text_type.setVisibility(View.VISIBLE);
        }else{
            text_type.setVisibility(View.GONE);
        }
        // Standard and type are first joined by ComFunc.MultipleInOne, and that result is joined
        // again after the label.
        text_type.setText(ComFunc.MultipleInOne("规格型号: ",ComFunc.MultipleInOne(model.getStandard(),model.getType())));


        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        // The server method GETPTYPEDISTRIBUTIONFROMV27 is queried for this product in the
        // warehouse passed in DATA2.
        ptypeid = model.getPtypeid();
        mLiteHttp = LiteHttp.with(this).erpServer()
                .method(HttpsMethodName.GETPTYPEDISTRIBUTIONFROMV27)
                .jsonParam("ptypeid",ptypeid)
                .jsonParam("ktypeid",ktypeid);


        // The adapter owns the request; start() issues the first load, and the results come back
        // through the listener registered in personalMethod.
        adapter = new StockDistributionAdapter(mLiteHttp);
        recyclerView.setAdapter(adapter);
        adapter.start();
    }

    @Override
    protected void personalMethod() {
        // convert parses the raw response text with Gson. bindDataToView replaces the list on the
        // first page and appends on later pages, so page 1 never duplicates rows.
        adapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<StockDistributionModel>() {

            @Override
            public StockDistributionModel convert(String data) {
                return new Gson().fromJson(data,StockDistributionModel.class);
            }

            @Override
            public void bindDataToView(boolean isLoadMore, int pageIndex, String status, StockDistributionModel model, JSONObject json) {
                if (isLoadMore) {
                    adapter.loadMoreDatasSuccess(model.getDetail());
                } else {
                    adapter.setDatas(model.getDetail());
                }
            }
        });


        // The listener reads the activity's model field explicitly and asks GetPtypeImageTool for
        // that product's images.
        img_view.setOnClickListener(new onDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                GetPtypeImageTool.getPtypeImageList(StockDistributionActivity.this,StockDistributionActivity.this.model.getPtypeid());
            }
        });


    }

    /**
     * Rows come from StockDistributionModel.DetailBean; paging and the request are handled by
     * LeptonLoadMoreAdapter.
     */
    public class StockDistributionAdapter extends LeptonLoadMoreAdapter<StockDistributionModel.DetailBean> {


        public StockDistributionAdapter(LiteHttp mLiteHttp) {
            super(mLiteHttp);
        }

        @Override
        protected LeptonViewHolder viewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches the row itself.
            View view  = inflater.inflate(R.layout.adapter_stock_distribution,parent,false);
            return new ViewHolder(view);
        }


        /**
         * Holds the five text views of one row. Because rows are recycled, each branch of
         * bindDataToViewHolder sets the visibility of all four value views, so no stale state is
         * left behind.
         */
        public class ViewHolder extends LeptonViewHolder<StockDistributionModel.DetailBean>{

            private View itemView;
            private TextView text_name,text_blockno,text_prodate,text_qty,text_qtyother;

            public ViewHolder(View itemView) {
                super(itemView);
                this.itemView = itemView;
                text_name =  itemView.findViewById(R.id.text_name);
                text_blockno =  itemView.findViewById(R.id.text_blockno);
                text_prodate =  itemView.findViewById(R.id.text_prodate);
                text_qty =  itemView.findViewById(R.id.text_qty);
                text_qtyother =  itemView.findViewById(R.id.text_qtyother);
            }

            @Override
            protected void bindDataToViewHolder(StockDistributionModel.DetailBean model, int position) {
                text_name.setText(ComFunc.MultipleInOne("仓库: ",model.getKfullname()));
                // In this layout text_qty is GONE and text_qtyother is INVISIBLE, while the
                // quantity and auxiliary quantity move into text_blockno and text_prodate.
                if(StockDistributionActivity.this.model.getHasblockno().equals("false")){
                    text_qty.setVisibility(View.GONE);
                    text_qtyother.setVisibility(View.INVISIBLE);
                    text_blockno.setVisibility(View.VISIBLE);
                    // A "qtyauxiliary" setting of "0" hides the auxiliary-unit slot; INVISIBLE
                    // keeps its space so the row height stays the same.
                    if(AppSetting.getAppSetting().get("qtyauxiliary").equals("0")){
                        text_prodate.setVisibility(View.INVISIBLE);
                    }else{
                        text_prodate.setVisibility(View.VISIBLE);
                    }

                    // Without the ERP right checked by RecheckMenuJur.getERPJur("0505"), both
                    // quantities show ConstValue.PASWORDDISP instead of the real values.
                    if (RecheckMenuJur.getERPJur("0505")) {
                        text_blockno.setText(ComFunc.MultipleInOne("数量: ",model.getQty()));
                        text_prodate.setText(ComFunc.MultipleInOne("副单位: ",model.getQtyother()));
                    } else {
                        text_blockno.setText(ComFunc.MultipleInOne("数量: ",ConstValue.PASWORDDISP));
                        text_prodate.setText(ComFunc.MultipleInOne("副单位: ",ConstValue.PASWORDDISP));
                    }
                }else{
                    // The batch and date labels are set first; the branch below may overwrite them
                    // with quantities when both settings are off.
                    text_blockno.setText(ComFunc.MultipleInOne("批号: ",model.getBlockno()));
                    text_prodate.setText(ComFunc.MultipleInOne("到期日期: ",model.getProdate()));
                    // With both the batch and the date settings off, the row falls back to the
                    // same layout as a non-batch product.
                    if (!AppSetting.getAppSetting().getBlockNoBool() && !AppSetting.getAppSetting().getProDateBool()) {
                        text_qty.setVisibility(View.GONE);
                        text_qtyother.setVisibility(View.INVISIBLE);
                        text_blockno.setVisibility(View.VISIBLE);
                        if(AppSetting.getAppSetting().get("qtyauxiliary").equals("0")){
                            text_prodate.setVisibility(View.INVISIBLE);
                        }else{
                            text_prodate.setVisibility(View.VISIBLE);
                        }
                        if (RecheckMenuJur.getERPJur("0505")) {
                            text_blockno.setText(ComFunc.MultipleInOne("数量: ",model.getQty()));
                            text_prodate.setText(ComFunc.MultipleInOne("副单位: ",model.getQtyother()));
                        } else {
                            text_blockno.setText(ComFunc.MultipleInOne("数量: ",ConstValue.PASWORDDISP));
                            text_prodate.setText(ComFunc.MultipleInOne("副单位: ",ConstValue.PASWORDDISP));
                        }
                    } else {
                        // Otherwise the batch and the date each follow their own setting, and the
                        // quantities move to their own views.
                        if(AppSetting.getAppSetting().getBlockNoBool()){
                            text_blockno.setVisibility(View.VISIBLE);
                        }else{
                            text_blockno.setVisibility(View.GONE);
                        }

                        if(AppSetting.getAppSetting().getProDateBool()){
                            text_prodate.setVisibility(View.VISIBLE);
                        }else{
                            text_prodate.setVisibility(View.GONE);
                        }

                        // text_qty is always visible here, and text_qtyother follows the same
                        // "qtyauxiliary" rule as the other branches.
                        text_qty.setVisibility(View.VISIBLE);
                        if(AppSetting.getAppSetting().get("qtyauxiliary").equals("0")){
                            text_qtyother.setVisibility(View.INVISIBLE);
                        }else{
                            text_qtyother.setVisibility(View.VISIBLE);
                        }
                        // The same right gates the real values as in the other branches; without
                        // it, both quantity views show ConstValue.PASWORDDISP.
                        if (RecheckMenuJur.getERPJur("0505")) {
                            text_qty.setText(ComFunc.MultipleInOne("数量: ",model.getQty()));
                            text_qtyother.setText(ComFunc.MultipleInOne("副单位: ",model.getQtyother()));
                        } else {
                            text_qty.setText(ComFunc.MultipleInOne("数量: ",ConstValue.PASWORDDISP));
                            text_qtyother.setText(ComFunc.MultipleInOne("副单位: ",ConstValue.PASWORDDISP));
                        }
                    }
                }
            }
        }
    }
}
