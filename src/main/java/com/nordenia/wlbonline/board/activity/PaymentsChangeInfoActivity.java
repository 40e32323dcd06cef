/*
 * Shows the fund income and expense details for one period, passed as an intent extra and sent as
 * the parameter of a "getdepositdetail" request. Each response is parsed with Gson into a summary
 * that fills a red-styled header, plus a detail list that the inner load-more adapter shows row by
 * row. The client, adapter, header views and month are shared fields. getPageParam and initView
 * must run before initData, and initData before setListener, which attaches the response listener.
 */
package com.nordenia.wlbonline.board.activity;

import android.annotation.SuppressLint;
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
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.parentclass.BaseModelActivity;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonLoadMoreAdapter;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonViewHolder;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.board.model.PaymentsChangeInfoModel;

import org.json.JSONObject;

/**
 * Explain: 资金收支变化界面的Act
 */
public class PaymentsChangeInfoActivity extends BaseModelActivity {
    /**
     * "month" doubles as the intent extra key and, in initData, the request's JSON parameter name,
     * so a change affects both.
     */
    public static final String DATA1 = "month";//收支界面传过来的日期
    /**
     * Null when the activity has no intent or no such extra; it is still passed to jsonParam then.
     */
    private String month;
    private Intent intent;
    private LiteHttp mLiteHttp;

    private LinearLayoutManager layoutManager;
    private RecyclerView recyclerView;
    private RelativeLayout relativeLayout;
    private TextView text_price, text_time, text_get_price, text_push_price, text_from;

    private PaymentsChangeInfoAdapter adapter;//资金收支变化的adapter

    public PaymentsChangeInfoActivity() {
    }
    /**************
     * start acitvity的静态方法
     * @param activity
     * @param data1  交易时间数据值，有可能是月，年
     **************/
    public static void startActivity(Activity activity, String data1) {
        // Both starters use DATA1, so getPageParam reads the period the same way whichever one
        // launched the screen.
        Intent intent = new Intent(activity, PaymentsChangeInfoActivity.class);
        intent.putExtra(DATA1, data1);
        activity.startActivity(intent);
    }

    /**
     * startActivityForResult
     *
     * @param activity          启动本界面的activity
     * @param data
     * @param requestCode 请求值
     */
    public static void startActivityResult(Activity activity, String data, int requestCode) {
        // Differs from startActivity only in the launch: the caller receives onActivityResult with
        // this requestCode.
        Intent intent = new Intent(activity, PaymentsChangeInfoActivity.class);
        intent.putExtra(DATA1, data);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void ContentView() {
        setContentView(R.layout.activity_payments_change_info);
    }

    /**
     * 获取上个类传过来的数据的接口
     */
    @Override
    protected void getPageParam() {
        intent = getIntent();
        if (intent == null) {
            return;
        }
        month = intent.getStringExtra(DATA1);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        //设置title
        getActionBar().setTitle(getString(com.zalderex.R.string.cashier_change));//收支变化
        relativeLayout = findViewById(R.id.relativeLayout);
        // Hidden until convert handles a response; with no response only the list area shows.
        relativeLayout.setVisibility(View.GONE);
        // Gives the shared layout a red rounded background in this screen.
        relativeLayout.setBackgroundResource(R.drawable.corner_background_red);//设置颜色和样式
        text_price = findViewById(R.id.text_price);
        text_time = findViewById(com.zalderex.R.id.text_time);
        text_get_price = findViewById(R.id.text_get_price);
        text_push_price = findViewById(R.id.text_push_price);
        text_from = findViewById(R.id.text_from);
        recyclerView = findViewById(com.zalderex.R.id.recyclerView);
        // Attached to the RecyclerView later, in initData.
        layoutManager = new LinearLayoutManager(this);
    }

    @Override
    protected void initData() {
        // Depends on month from getPageParam; the method name selects the deposit detail endpoint.
        mLiteHttp = LiteHttp.with(this).method("getdepositdetail").erpServer().jsonParam(DATA1, month);
        adapter = new PaymentsChangeInfoAdapter(mLiteHttp);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // Called only after the layout manager and adapter are set on the list.
        adapter.start();
    }

    @Override
    protected void personalMethod() {
        // setListener uses adapter, so initData must already have created it.
        setListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The identical label goes to onPageEnd so the visit is recorded as one page.
        StatService.onPageStart(this, "PaymentsChangeInfoActivityp  资金收支变化界面");
    }


    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "PaymentsChangeInfoActivityp  资金收支变化界面");
    }


    private void setListener(){

        adapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<PaymentsChangeInfoModel>() {
            @SuppressLint("SetTextI18n")
            @Override
            public PaymentsChangeInfoModel convert(String s, PaymentsChangeInfoModel infoModel) {
                // The infoModel argument goes unused; a fresh model is parsed from the raw
                // response text each time.
                PaymentsChangeInfoModel model = new Gson().fromJson(s, PaymentsChangeInfoModel.class);
                relativeLayout.setVisibility(View.VISIBLE);
                //设置的数据
                text_price.setText(model.getTotal());
                text_time.setText(model.getMonth());
                text_from.setText(model.getName());
                // Here the unit is the literal 元, e.g. a gathertotal of 300 shows as 300元.
                text_get_price.setText(model.getGathertotal()+"元");// 收款总额
                text_push_price.setText(model.getPaymenttotal()+"元");//付款金额
                return model;
            }

            @Override
            public void bindDataToView(boolean isLoadMore, int pageIndex, String s, PaymentsChangeInfoModel model, JSONObject jsonObject) {
                // Logs every response object at error level.
                Log.e("msg","出纳收支变化getdepositdetail："+jsonObject);
                // A load-more response goes to loadMoreDatasSuccess; any other goes to setDatas.
                // pageIndex is ignored.
                if (isLoadMore) {
                    adapter.loadMoreDatasSuccess(model.getDetail());

                } else {
                    adapter.setDatas(model.getDetail());
                }
            }
        });
    }

    /**
     * 拉取资金收支变化的数据的adapter类
     */
    public class PaymentsChangeInfoAdapter extends LeptonLoadMoreAdapter<PaymentsChangeInfoModel.Payandreceiptlist>{

        /**
         * Keeps the client built in initData, which carries the period parameter.
         */
        public PaymentsChangeInfoAdapter(LiteHttp client) {
            super(client);
        }

        @Override
        protected LeptonViewHolder viewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int i) {
            // Not attached to the parent here, since the RecyclerView adds each row itself.
            View view = layoutInflater.inflate(R.layout.adapter_payment_change_info, viewGroup, false);
            return new ViewHolder(view);
        }
       public class ViewHolder extends LeptonViewHolder<PaymentsChangeInfoModel.Payandreceiptlist> {

            private ImageView img_pay_state;//收支状态
            private TextView text_name, text_price, text_time;//收支的name;价格；时间

            public ViewHolder(View itemView) {
                super(itemView);
                img_pay_state = itemView.findViewById(R.id.img_pay_state);
                text_name = itemView.findViewById(com.zalderex.R.id.text_name);
                text_price = itemView.findViewById(R.id.text_price);
                text_time = itemView.findViewById(com.zalderex.R.id.text_time);
            }

            @Override
            protected void bindDataToViewHolder(PaymentsChangeInfoModel.Payandreceiptlist payandreceiptlist, int i) {
                //设置数据
                text_name.setText(payandreceiptlist.getSummary());
                // Total is joined with 元, e.g. 50.5 shows as 50.5元.
                text_price.setText(payandreceiptlist.getTotal()+"元");
                text_time.setText(payandreceiptlist.getDate());

                //根据记录的收支，设置不同的图片
                switch (payandreceiptlist.getDirection()){
                    // 收 selects the income icon and 支 the expense icon; other values leave the
                    // image view as it was.
                    case "收":
                        img_pay_state.setImageResource(R.mipmap.payments_change_get);
                        break;
                    case "支":
                        img_pay_state.setImageResource(R.mipmap.payments_change_pay);
                        break;
                }
            }
        }
    }
}
