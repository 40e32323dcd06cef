/*
 * Shows one month's cash receipts and payments. The month from the launch intent is sent as the
 * "month" parameter of a getdepositdetail request, and a load-more adapter lists the detail rows
 * from each response. getPageParam reads the month, initView looks up the views, initData builds
 * the request and starts the adapter, and personalMethod attaches the listener. initData must
 * therefore run before personalMethod, because setListener uses the adapter. Each response is
 * parsed in convert, which also fills the summary header, and bindDataToView passes the detail
 * list to the adapter.
 */
package com.nordenia.business.baseboardinfo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.nordenia.wlbonline.board.model.PaymentsChangeInfoModel;
import com.nordenia.wlbbusinesscommon.BaseModelActivity;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.view.leptonview.LeptonLoadMoreAdapter;
import com.telvolia.core.view.leptonview.LeptonViewHolder;

import org.json.JSONObject;

/**
 * function:资金收支变化界面
 */
public class PaymentsChangeInfoActivity extends BaseModelActivity {
    /**
     * Intent extra key for the month string; initData also uses it as the request parameter name,
     * so changing it changes both.
     */
    public static final String  DATA1 = "month";

    /**
     * Both launchers put the month under DATA1; startActivityResult differs only in passing the
     * caller's request code to startActivityForResult.
     */
    public static void startActivity(Activity activity, String month) {
        Intent intent = new Intent(activity, PaymentsChangeInfoActivity.class);
        intent.putExtra(DATA1,month);
        activity.startActivity(intent);
    }

    public static void startActivityResult(Activity activity, String month, int requestCode) {
        Intent intent = new Intent(activity, PaymentsChangeInfoActivity.class);
        intent.putExtra(DATA1,month);
        activity.startActivityForResult(intent, requestCode);
    }

    private PaymentsChangeInfoAdapter adapter;
    private String month;
    private Intent intent;
    private TextView text_price;
    private TextView text_time;
    private TextView text_get_price;
    private TextView text_push_price;
    private TextView text_from;
    private LinearLayoutManager layoutManager;
    private RecyclerView recyclerView;
    private LiteHttp mLiteHttp;
    private RelativeLayout relativeLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before calling the base onCreate, so it is already in place for the
        // findViewById calls in initView.
        setContentView(R.layout.activity_payments_change_info);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getPageParam() {
        // With no intent the method returns early and month stays null; that null is then sent as
        // the request parameter.
        intent = getIntent();
        if (intent == null) {
            return;
        }
        month = intent.getStringExtra(DATA1);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        getActionBar().setTitle(getString(R.string.payments_change_info_title));
        relativeLayout = (RelativeLayout)findViewById(R.id.relativeLayout);
        // The summary block stays hidden until convert fills it from a parsed response, so no
        // empty header shows while the first page loads.
        relativeLayout.setVisibility(View.GONE);
        relativeLayout.setBackgroundResource(R.drawable.corner_background_red);
        text_price = (TextView)findViewById(R.id.text_price);
        text_time = (TextView)findViewById(R.id.text_time);
        text_get_price = (TextView)findViewById(R.id.text_get_price);
        text_push_price = (TextView)findViewById(R.id.text_push_price);
        text_from = (TextView)findViewById(R.id.text_from);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        layoutManager = new LinearLayoutManager(this);
    }

    @Override
    protected void initData() {
        // The adapter is built around this one request, and start is called only after the layout
        // manager and adapter are attached to the list.
        mLiteHttp = LiteHttp.with(this)
                .method("getdepositdetail")
                .erpServer()
                .jsonParam(DATA1, month);
        adapter = new PaymentsChangeInfoAdapter(mLiteHttp);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.start();
    }

    @Override
    protected void personalMethod() {
        // Has to run after initData, since setListener dereferences adapter.
        setListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page-statistics start and end calls use the same label string, so keep the two
        // labels identical.
        StatService.onPageStart(this, "PaymentsChangeInfoActivityp  资金收支变化界面");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "PaymentsChangeInfoActivityp  资金收支变化界面");
    }

    private void setListener() {
        adapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<PaymentsChangeInfoModel>() {
            @Override
            public PaymentsChangeInfoModel convert(String responseBody) {
                // Besides parsing, each call rewrites the header. Total, month and name are shown
                // as given, and the two totals get the 元 suffix, so a gathertotal of 1200 shows
                // "1200元".
                PaymentsChangeInfoModel model = new Gson().fromJson(responseBody, PaymentsChangeInfoModel.class);
                relativeLayout.setVisibility(View.VISIBLE);
                text_price.setText(model.getTotal());
                text_time.setText(model.getMonth());
                text_from.setText(model.getName());
                text_get_price.setText(model.getGathertotal() + "元");
                text_push_price.setText(model.getPaymenttotal() + "元");
                return model;
            }

            @Override
            public void bindDataToView(boolean isLoadMore, int responseCount, String responseBody, PaymentsChangeInfoModel responseModel, JSONObject responseHeader) {
                Log.e("msg","出纳收支变化getdepositdetail："+responseHeader);
                // A load-more response goes to loadMoreDatasSuccess; a first or refreshed load
                // goes to setDatas instead.
                if (isLoadMore) {
                    adapter.loadMoreDatasSuccess(responseModel.getDetail());
                }else {
                    adapter.setDatas(responseModel.getDetail());
                }
            }
        });

    }

    /**
     * Load-more adapter over the response's detail rows; it is constructed with the activity's
     * LiteHttp request.
     */
    public class PaymentsChangeInfoAdapter extends LeptonLoadMoreAdapter<PaymentsChangeInfoModel.Payandreceiptlist> {
        public PaymentsChangeInfoAdapter(LiteHttp liteHttp){
            super(liteHttp);
        }
        @Override
        protected LeptonViewHolder viewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.adapter_payment_change_info,parent,false);
            return new ViewHolder(view);
        }

        public class ViewHolder extends LeptonViewHolder<PaymentsChangeInfoModel.Payandreceiptlist>{
            private ImageView img_pay_state;
            private TextView text_name;
            private TextView text_price;
            private TextView text_time;

            public ViewHolder(View itemView) {
                super(itemView);
                img_pay_state = (ImageView) itemView.findViewById(R.id.img_pay_state);
                text_name = (TextView)itemView.findViewById(R.id.text_name);
                text_price = (TextView)itemView.findViewById(R.id.text_price);
                text_time = (TextView)itemView.findViewById(R.id.text_time);
            }

            @Override
            protected void bindDataToViewHolder(PaymentsChangeInfoModel.Payandreceiptlist data, int position) {
                text_name.setText(data.getSummary());
                text_price.setText(data.getTotal() + "元");
                text_time.setText(data.getDate());
                // Direction picks the row icon: 支 gives the pay drawable and 收 the receive
                // drawable. Any other value leaves the ImageView as it was, which for a recycled
                // holder can be an earlier row's icon.
                switch (data.getDirection()) {
                    case "支":
                        img_pay_state.setImageResource(R.drawable.payments_change_pay);
                        break;
                    case "收":
                        img_pay_state.setImageResource(R.drawable.payments_change_get);
                        break;
                    default:
                        break;
                }

            }
        }
    }
}
