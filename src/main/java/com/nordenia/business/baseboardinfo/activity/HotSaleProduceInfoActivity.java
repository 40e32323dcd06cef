/*
 * Shows a paged list of best-selling goods for a date range. The starters put begindate and
 * enddate into the Intent, and getPageParam reads them back. initData builds a getbestsellinggoods
 * request on the ERP server, wraps it in a HotSaleProduceInfoAdapter and starts it on a
 * RecyclerView with vertical dividers. The listener attached in personalMethod parses each
 * response with Gson and either replaces the rows or appends them. Each row shows a rank, name,
 * quantity and optional spec and property lines.
 */
package com.nordenia.business.baseboardinfo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.nordenia.business.baseboardinfo.model.HotSaleProduceInfoModel;
import com.nordenia.wlbbusinesscommon.BaseModelActivity;
import com.nordenia.wlbgmpad.R;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.view.leptonview.LeptonLoadMoreAdapter;
import com.telvolia.core.view.leptonview.LeptonViewHolder;

import org.json.JSONObject;

/**
 * 热销产品
 */
public class HotSaleProduceInfoActivity extends BaseModelActivity {

    /**
     * Extra keys for the date range, read back in getPageParam.
     */
    public static final String DATA1 = "begindate";
    public static final String DATA2 = "enddate";

    private Intent intent;

    private String begindate,enddate;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;

    private HotSaleProduceInfoAdapter adapter;
    private LiteHttp mLiteHttp;

    public static void startActivity(Activity activity, String begindate, String enddate){
        Intent mintent = new Intent(activity, HotSaleProduceInfoActivity.class);
        mintent.putExtra(DATA1, begindate);
        mintent.putExtra(DATA2,enddate);
        activity.startActivity(mintent);
    }

    public static void startActivityResult(Activity activity, String begindate, String enddate, int requestCode){
        Intent mintent = new Intent(activity, HotSaleProduceInfoActivity.class);
        mintent.putExtra(DATA1,begindate);
        mintent.putExtra(DATA2,enddate);
        activity.startActivityForResult(mintent, requestCode);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate so the RecyclerView looked up in initView exists
        // if the base class runs its setup from onCreate.
        setContentView(R.layout.activity_hot_sale_produce_info);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getPageParam() {
        intent = getIntent();
        // With no Intent, both dates stay null.
        if (intent == null){
            return;
        }
        begindate = intent.getStringExtra(DATA1);
        enddate = intent.getStringExtra(DATA2);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        getActionBar().setTitle(getString(R.string.hot_sale_produce_info_title));
        recyclerView = (RecyclerView) findViewById(R.id.myRecyclerView);
        // The layout manager is only created here. initData attaches it to the RecyclerView
        // together with the adapter.
        layoutManager = new LinearLayoutManager(this);

    }

    @Override
    protected void initData() {
        // The request is built once from the dates read in getPageParam, so that method must run
        // first. The adapter keeps this same LiteHttp for the first response and for load-more
        // responses.
        mLiteHttp = LiteHttp.with(this)
                .method("getbestsellinggoods")
                .erpServer()
                .jsonParam("begindate",begindate)
                .jsonParam("enddate",enddate);
        adapter = new HotSaleProduceInfoAdapter(mLiteHttp);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // start is called only after the layout manager, adapter and divider are attached to the
        // RecyclerView.
        adapter.start();
    }

    @Override
    protected void personalMethod() {
        // setListener calls into the adapter that initData creates, so initData must run before
        // this.
        setListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onPageStart(this, "HotSaleProduceInfoActivityp");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "HotSaleProduceInfoActivityp");
    }

    private void setListener() {
        adapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<HotSaleProduceInfoModel>() {
            @Override
            public HotSaleProduceInfoModel convert(String response) {
                // Each raw response string is parsed into one HotSaleProduceInfoModel, whose
                // detail list holds the rows.
                return new Gson().fromJson(response,HotSaleProduceInfoModel.class);
            }

            @Override
            public void bindDataToView(boolean isLoadMore, int pos, String tag, HotSaleProduceInfoModel data, JSONObject json) {
                Log.e("msg","热销产品"+json);
                // A load-more response adds its rows after the ones shown, while any other
                // response replaces the whole list.
                if (isLoadMore){
                    adapter.loadMoreDatasSuccess(data.getDetail());
                }else {
                    adapter.setDatas(data.getDetail());
                }
            }
        });
    }
    /**
     * Inner adapter over DetailModel rows. Paging and request handling come from
     * LeptonLoadMoreAdapter, and this class only supplies the row holder.
     */
    public class HotSaleProduceInfoAdapter extends LeptonLoadMoreAdapter<HotSaleProduceInfoModel.DetailModel> {

        public HotSaleProduceInfoAdapter(LiteHttp liteHttp) {
            super(liteHttp);
        }
        @Override
        protected LeptonViewHolder viewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            // attachToRoot is false so the RecyclerView can attach the row view itself while the
            // parent still supplies the layout params.
            View view = inflater.inflate(R.layout.adapter_hot_sale_produce_info,parent,false);
            return new ViewHolder(view);
        }


        public class ViewHolder extends LeptonViewHolder<HotSaleProduceInfoModel.DetailModel> {
            private TextView text_number;
            private TextView text_name;
            private TextView text_type;
            private TextView text_other;
            private TextView text_number_all;
            public ViewHolder(View itemView) {
                super(itemView);
                text_number = (TextView) itemView.findViewById(R.id.text_number);
                text_name = (TextView) itemView.findViewById(R.id.text_name);
                text_type = (TextView) itemView.findViewById(R.id.text_type);
                text_other = (TextView)itemView.findViewById(R.id.text_other);
                text_number_all = (TextView)itemView.findViewById(R.id.text_number_all);
            }

            @Override
            protected void bindDataToViewHolder(HotSaleProduceInfoModel.DetailModel data, int pos) {
                // The rank is the zero-based position plus one, so the first row shows 1 and the
                // tenth shows 10.
                text_number.setText(String.valueOf(pos+1));
                text_name.setText(data.getPfullname());
                text_number_all.setText(data.getQty());
                // The four branches cover every empty and non-empty mix of standard and type. Both
                // empty hides the line, one non-empty shows just that one, and both non-empty
                // joins them with a space: standard "500g" and type "A" give "500g A". Each branch
                // sets visibility, so a recycled holder that was hidden shows again.
                if (data.getStandard().equals("") && data.getType().equals("")){
                    text_type.setVisibility(View.GONE);
                }else if (!data.getStandard().equals("") && data.getType().equals("")){
                    text_type.setVisibility(View.VISIBLE);
                    text_type.setText(data.getStandard());
                }else if (data.getStandard().equals("") && !data.getType().equals("")){
                    text_type.setVisibility(View.VISIBLE);
                    text_type.setText(data.getType());
                }else if (!data.getStandard().equals("") && !data.getType().equals("")){
                    text_type.setVisibility(View.VISIBLE);
                    text_type.setText(data.getStandard()+" "+data.getType());
                }
                // Property names follow the same rule as standard and type: the line is hidden
                // when both are empty, and otherwise shows the non-empty ones joined by a single
                // space.
                if (data.getPropname1().equals("") && data.getPropname2().equals("")){
                    text_other.setVisibility(View.GONE);
                }else if (!data.getPropname1().equals("") && data.getPropname2().equals("")){
                    text_other.setVisibility(View.VISIBLE);
                    text_other.setText(data.getPropname1());
                }else if (data.getPropname1().equals("") && !data.getPropname2().equals("")){
                    text_other.setVisibility(View.VISIBLE);
                    text_other.setText(data.getPropname2());
                }else if (!data.getPropname1().equals("") &&!data.getPropname2().equals("")){
                    text_other.setVisibility(View.VISIBLE);
                    text_other.setText(data.getPropname1()+" "+data.getPropname2());
                }
            }
        }
    }
}
