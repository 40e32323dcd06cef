/*
 * Shows a scrolling list of per-property stock rows for one ktypeid and ptypeid pair, fetched from
 * the ERP server's getptypepropsstock method. Callers open it through either static launcher,
 * which passes both ids as intent extras. getPageParam reads the ids back, initData builds the
 * request and the adapter, and personalMethod attaches the listener that parses responses. Because
 * these steps share fields, the ids must be read before initData builds the request, and the
 * adapter must exist before personalMethod registers its listener.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.BaseModelActivity;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.business.main.model.InventoryMultiAttributeModel;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.view.leptonview.LeptonLoadMoreAdapter;
import com.telvolia.core.view.leptonview.LeptonViewHolder;

import org.json.JSONObject;

public class InventoryMultiAttributeActivity extends BaseModelActivity {

    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private InventoryMultiAttributeAdapter adapter;

    /**
     * Extra keys shared by the launchers and getPageParam; their values match the JSON parameter
     * names sent to the server.
     */
    public final static String DATA1 = "ktypeid";
    public final static String DATA2 = "ptypeid";
    private String ktypeid;
    private String ptypeid;
    private LiteHttp mLiteHttp;

    public static void startActivity(Activity activity, String ktypeid, String ptypeid) {
        Intent intent = new Intent(activity, InventoryMultiAttributeActivity.class);
        intent.putExtra(DATA1, ktypeid);
        intent.putExtra(DATA2, ptypeid);
        activity.startActivity(intent);
    }

    /**
     * Same as startActivity, but the caller gets a result back under requestCode.
     */
    public static void startActivityResult(Activity activity, String ktypeid, String ptypeid, int requestCode) {
        Intent intent = new Intent(activity, InventoryMultiAttributeActivity.class);
        intent.putExtra(DATA1, ktypeid);
        intent.putExtra(DATA2, ptypeid);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so the view tree already exists when the base
        // class's creation logic runs.
        setContentView(R.layout.activity_inventory_multi_attribute);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        getActionBar().setTitle("SKU库存");
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
    }

    @Override
    protected void initData() {

        // The request carries both ids as JSON parameters; if getPageParam has not run before
        // this, both are null here.
        mLiteHttp = LiteHttp.with(this)
                .method("getptypepropsstock")
                .erpServer()
                .jsonParam("ktypeid", ktypeid)
                .jsonParam("ptypeid", ptypeid);
        adapter = new InventoryMultiAttributeAdapter(mLiteHttp);

        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // Starts the first load, whose response reaches bindDataToView with loadMore false.
        adapter.start();
    }

    @Override
    protected void getPageParam() {
        ktypeid = getIntent().getStringExtra(DATA1);
        ptypeid = getIntent().getStringExtra(DATA2);
    }

    @Override
    protected void personalMethod() {

        adapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<InventoryMultiAttributeModel>() {
            @Override
            public InventoryMultiAttributeModel convert(String s) {
                // Each response body is mapped onto InventoryMultiAttributeModel with a fresh Gson
                // instance.
                return new Gson().fromJson(s, InventoryMultiAttributeModel.class);
            }

            @Override
            public void bindDataToView(boolean loadMore, int code, String message, InventoryMultiAttributeModel data, JSONObject originalData) {
                // A load-more response appends its detail rows to the list, while a first or
                // refreshed load replaces the whole list; the code, message and raw JSON are not
                // consulted.
                if (loadMore) {
                    adapter.loadMoreDatasSuccess(data.getDetail());
                } else {
                    adapter.setDatas(data.getDetail());
                }
            }
        });
    }

    public class InventoryMultiAttributeAdapter extends LeptonLoadMoreAdapter<InventoryMultiAttributeModel.DetailModel> {

        public InventoryMultiAttributeAdapter(LiteHttp liteHttp) {
            super(liteHttp);
        }

        @Override
        protected LeptonViewHolder viewHolder(LayoutInflater layoutInflater, ViewGroup parent, int viewType) {
            // Rows reuse the inventory distribution item layout rather than a layout of their own.
            View view = layoutInflater.inflate(R.layout.adapter_inventory_distribution, parent, false);
            return new ViewHolder(view);
        }

        public class ViewHolder extends LeptonViewHolder<InventoryMultiAttributeModel.DetailModel> {

            private TextView text_warehouse;
            private TextView text_number;
            private LinearLayout rootView;

            public ViewHolder(View itemView) {
                super(itemView);
                text_warehouse = (TextView) itemView.findViewById(R.id.text_warehouse);
                text_number = (TextView) itemView.findViewById(R.id.text_number);
                rootView = (LinearLayout) itemView.findViewById(R.id.rootView);
            }

            @Override
            protected void bindDataToViewHolder(InventoryMultiAttributeModel.DetailModel model, int position) {
                // The warehouse label holds the property name and the number label its stock
                // quantity, so each row is one property of the product in that stock location.
                text_warehouse.setText(model.getPropname());
                text_number.setText(model.getPropqty());

            }
        }
    }
}
