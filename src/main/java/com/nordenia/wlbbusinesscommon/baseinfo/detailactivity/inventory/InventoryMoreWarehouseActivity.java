/*
 * Shows a paged list of per-warehouse stock rows fetched from the "getdisplaypartstocklist" server
 * method, which is sent with no parameters. The screen reads no launch extras, so both static
 * launchers only differ in whether a request code is passed. initData builds the request and a
 * load-more adapter that owns it, and start() fetches the first page. personalMethod attaches the
 * listener: convert parses each response with Gson into InventoryMoreWarehouseModel, and
 * bindDataToView replaces or appends its detail rows. Each row shows kfullname, pfullname, qty,
 * warndown and draftqty as plain text.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.detailactivity.inventory;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.BaseModelActivity;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.detailactivity.inventory.model.InventoryMoreWarehouseModel;
import com.telvolia.core.controls.EllipsizeTextView;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.view.leptonview.LeptonLoadMoreAdapter;
import com.telvolia.core.view.leptonview.LeptonViewHolder;

import org.json.JSONObject;

public class InventoryMoreWarehouseActivity extends BaseModelActivity {

    private LinearLayoutManager layoutManager;
    private RecyclerView recyclerView;
    private InventoryMoreWarehouseAdapter adapter;
    private LiteHttp mLiteHttp;

    public static void startActivity(Activity context) {
        Intent intent = new Intent(context, InventoryMoreWarehouseActivity.class);
        context.startActivity(intent);
    }

    /**
     * requestCode is passed straight to startActivityForResult so the caller can match the
     * returned result.
     */
    public static void startActivityResult(Activity context, int requestCode) {
        Intent intent = new Intent(context, InventoryMoreWarehouseActivity.class);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This screen reuses the activity_inventory_multi_attribute layout and looks up only its
        // recyclerView.
        setContentView(R.layout.activity_inventory_multi_attribute);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        getActionBar().setTitle("库存分仓报警" );


        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

    }

    @Override
    protected void initData() {

        // The request carries no parameters, so every launch lists the same server-side data.
        mLiteHttp = LiteHttp.with(this).method("getdisplaypartstocklist").erpServer();
        adapter = new InventoryMoreWarehouseAdapter(mLiteHttp);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // start() loads the first page; later pages come from the adapter's own load-more
        // handling.
        adapter.start();
    }

    /**
     * Left empty because the screen depends on no intent extras.
     */
    @Override
    protected void getPageParam() {

    }

    @Override
    protected void personalMethod() {
        // Relies on the adapter built in initData, so it must run after initData.
        adapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<InventoryMoreWarehouseModel>() {
            @Override
            public InventoryMoreWarehouseModel convert(String s) {
                // Gson maps response keys onto InventoryMoreWarehouseModel by field name.
                return new Gson().fromJson(s, InventoryMoreWarehouseModel.class);
            }

            @Override
            public void bindDataToView(boolean addDatasToListBool, int status, String msg, InventoryMoreWarehouseModel inventoryMoreWarehouseModel, JSONObject json) {

                // The flag is set for load-more pages: those rows are appended, while a first load
                // replaces the list.
                if (addDatasToListBool) {
                    adapter.loadMoreDatasSuccess(inventoryMoreWarehouseModel.getDetail());

                } else {
                    adapter.setDatas(inventoryMoreWarehouseModel.getDetail());
                }
            }
        });
    }


    public class InventoryMoreWarehouseAdapter extends LeptonLoadMoreAdapter<InventoryMoreWarehouseModel.DetailModel> {

        public InventoryMoreWarehouseAdapter(LiteHttp liteHttp) {
            super(liteHttp);
        }

        @Override
        protected LeptonViewHolder viewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches item views itself.
            View itemView = inflater.inflate(R.layout.adapter_inventory_more_warehouse, parent, false);
            return new ViewHolder(itemView);
        }

        public class ViewHolder extends LeptonViewHolder<InventoryMoreWarehouseModel.DetailModel> {


            private EllipsizeTextView text_warehouse, text_stock_name;
            private TextView text_warehouse_number, text_less, text_number;

            public ViewHolder(View itemView) {
                super(itemView);
                text_warehouse = (EllipsizeTextView) itemView.findViewById(R.id.text_warehouse);
                text_stock_name = (EllipsizeTextView) itemView.findViewById(R.id.text_stock_name);
                text_warehouse_number = (TextView) itemView.findViewById(R.id.text_warehouse_number);
                text_less = (TextView) itemView.findViewById(R.id.text_less);
                text_number = (TextView) itemView.findViewById(R.id.text_number);
            }

            @Override
            protected void bindDataToViewHolder(final InventoryMoreWarehouseModel.DetailModel detailModel, int position) {
                // Each text view gets one string straight from the row, with no formatting or
                // empty-value handling.
                text_warehouse.setText(detailModel.getKfullname());
                text_stock_name.setText(detailModel.getPfullname());
                text_warehouse_number.setText(detailModel.getQty());
                text_less.setText(detailModel.getWarndown());
                text_number.setText(detailModel.getDraftqty());

            }
        }
    }
}
