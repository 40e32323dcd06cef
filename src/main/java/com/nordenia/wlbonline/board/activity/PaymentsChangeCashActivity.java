/*
 * Shows the cash income and expense details for one period. The period string arrives as an intent
 * extra and is sent as the parameter of a "getcashdetail" request. Each response fills a summary
 * header and a list of entries. The LiteHttp client built in initData is handed to the inner
 * load-more adapter. The listener attached in setListener parses each response with Gson, writes
 * the header views directly and passes the detail list back to the adapter. getPageParam and
 * initView must run before initData, and initData before setListener, because they share month,
 * the views and adapter.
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

/*************
 * Explain: 出纳界面中现金收支变化的Act
 *************/
public class PaymentsChangeCashActivity extends BaseModelActivity {
    /**
     * The value "month" is both the intent extra key and, in initData, the JSON parameter name of
     * the request, so changing it changes both.
     */
    public static final String DATA1 = "month";//现金收支界面传过来的日期
    /**
     * Period from the caller; it stays null when there is no intent or no such extra, and is then
     * sent to the request as is.
     */
    private String month;
    private Intent intent;
    private LiteHttp mLiteHttp;

    private LinearLayoutManager layoutManager;
    private RecyclerView recyclerView;
    private RelativeLayout relativeLayout;
    /**
     * Header views, filled only from convert on each response.
     */
    private TextView text_price, text_time, text_get_price, text_push_price, text_from;

    private PaymentsChangeCashAdapter adapter;//出纳收支变化的adapter

    public PaymentsChangeCashActivity() {
    }
    /**************
     * start acitvity的静态方法
     * @param activity
     * @param data1  交易时间数据值，有可能是月，年
     **************/
    public static void startActivity(Activity activity, String data1) {
        // Both starters store the period under the same key, so getPageParam reads it the same way
        // either way.
        Intent intent = new Intent(activity, PaymentsChangeCashActivity.class);
        intent.putExtra(DATA1, data1);
        activity.startActivity(intent);
    }

    /**
     * startActivityForResult
     *
     * @param activity 启动本界面的activity
     * @param data
     * @param requestCode 请求值
     */
    public static void startActivityResult(Activity activity, String data, int requestCode) {
        // Only the launch call differs from startActivity: the caller gets its onActivityResult
        // callback with this requestCode.
        Intent intent = new Intent(activity, PaymentsChangeCashActivity.class);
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
        getActionBar().setTitle(getString(com.zalderex.R.string.payments_change_info_title));
        relativeLayout = findViewById(R.id.relativeLayout);
        // The header stays hidden until convert runs on a response and makes it visible, so an
        // empty or failed load leaves only the list area.
        relativeLayout.setVisibility(View.GONE);
        text_price = findViewById(R.id.text_price);
        text_time = findViewById(com.zalderex.R.id.text_time);
        text_get_price = findViewById(R.id.text_get_price);
        text_push_price = findViewById(R.id.text_push_price);
        recyclerView = findViewById(com.zalderex.R.id.recyclerView);
        text_from = findViewById(R.id.text_from);
        // Created here but attached to the RecyclerView only in initData.
        layoutManager = new LinearLayoutManager(this);
    }

    @Override
    protected void initData() {
        // Reads month, so getPageParam must have run first; the method name picks the cash detail
        // endpoint on the ERP server.
        mLiteHttp = LiteHttp.with(this).method("getcashdetail").erpServer().jsonParam(DATA1, month);
        // The adapter owns the client from here on; start is called only after the list has its
        // layout manager and adapter.
        adapter = new PaymentsChangeCashAdapter(mLiteHttp);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.start();
    }

    @Override
    protected void personalMethod() {
        // setListener dereferences adapter, so this must run after initData has created it.
        setListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The same label is passed to onPageEnd, so start and end pair up as one page visit.
        StatService.onPageStart(this, "PaymentsChangeCashActivityp");
    }


    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "PaymentsChangeCashActivityp");
    }


    private void setListener(){

        adapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<PaymentsChangeInfoModel>() {
            @SuppressLint("SetTextI18n")
            @Override
            public PaymentsChangeInfoModel convert(String s, PaymentsChangeInfoModel infoModel) {
                // The infoModel argument is ignored; a new model is parsed from the raw text s
                // each time, so the header always shows the latest response.
                PaymentsChangeInfoModel model = new Gson().fromJson(s, PaymentsChangeInfoModel.class);
                relativeLayout.setVisibility(View.VISIBLE);
                //设置的数据
                text_price.setText(model.getTotal());
                text_time.setText(model.getMonth());
                text_from.setText(model.getName());
                // Amounts are joined with the currency unit string resource, e.g. a gathertotal of
                // 1200.00 shows as 1200.00 followed by that unit.
                text_get_price.setText(model.getGathertotal()+getString(R.string.yuan));//收入总额
                text_push_price.setText(model.getPaymenttotal()+getString(R.string.yuan));//支出总额
                return model;
            }

            @Override
            public void bindDataToView(boolean isLoadMore, int pageIndex, String s, PaymentsChangeInfoModel model, JSONObject jsonObject) {
                // Logs the whole response object at error level for every page.
                Log.e("msg","出纳收支变化getcashdetail："+jsonObject);
                // A load-more response is passed to loadMoreDatasSuccess; any other goes to
                // setDatas. pageIndex is not used.
                if (isLoadMore) {
                    adapter.loadMoreDatasSuccess(model.getDetail());

                } else {
                    adapter.setDatas(model.getDetail());
                }
            }
        });
    }


    /**
     * 出纳拉取现金收支变化的数据的adapter类
     */
    public class PaymentsChangeCashAdapter extends LeptonLoadMoreAdapter<PaymentsChangeInfoModel.Payandreceiptlist>{

        /**
         * Requests go through the client passed in, the one built in initData with the period
         * parameter.
         */
        public PaymentsChangeCashAdapter(LiteHttp client) {
            super(client);
        }

        @Override
        protected LeptonViewHolder viewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int i) {
            // attachToRoot is false because the RecyclerView adds the row view itself.
            View view = layoutInflater.inflate(R.layout.adapter_payment_change_info, viewGroup, false);
            return new ViewHolder(view);
        }
       public class ViewHolder extends LeptonViewHolder<PaymentsChangeInfoModel.Payandreceiptlist>{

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
                // The list uses a literal 元 as the unit, while the header amounts use the string
                // resource.
                text_price.setText(payandreceiptlist.getTotal()+"元");
                text_time.setText(payandreceiptlist.getDate());

                //根据记录的收支，设置不同的图片
                switch (payandreceiptlist.getDirection()){
                    // 收 shows the income icon and 支 the expense icon; any other value leaves the
                    // image view unchanged.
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
