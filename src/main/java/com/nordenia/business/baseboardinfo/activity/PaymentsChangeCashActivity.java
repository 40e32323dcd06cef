/*
 * Shows the cash received and paid out for one month. The month travels in the Intent under DATA1,
 * and initData sends it as the month param of a getcashdetail request on the ERP server, handing
 * that request to a PaymentsChangeCashAdapter. For each response, the listener's convert parses
 * it, fills and reveals the summary header, and bindDataToView then replaces or extends the row
 * list. Each row shows a summary, amount and date, with an icon chosen by its direction.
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

public class PaymentsChangeCashActivity extends BaseModelActivity {
    /**
     * Extra key for the month, read back in getPageParam.
     */
    public static final String DATA1 = "month";

    private Intent intent;

    private String month;

    private RelativeLayout relativeLayout; //主界面隐藏完 显示出来
    private TextView text_price; //金额
    private TextView text_time;  //时间
    private TextView text_get_price; //收到
    private TextView text_push_price;//支出
    private TextView text_from;      //来自于

    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;

    private PaymentsChangeCashAdapter adapter;
    private LiteHttp mLiteHttp;

    public static void startActivity(Activity activity, String month) {
        Intent mintent = new Intent(activity, PaymentsChangeCashActivity.class);
        mintent.putExtra(DATA1, month);
        activity.startActivity(mintent);
    }

    public static void startActivityResult(Activity activity, String month, int requestCode) {
        Intent mintent = new Intent(activity, PaymentsChangeCashActivity.class);
        mintent.putExtra(DATA1, month);
        activity.startActivityForResult(mintent, requestCode);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_payments_change_info);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getPageParam() {
        intent = getIntent();
        if (intent == null) {
            return;
        }
        // The month string is sent to the server unchanged as the month param.
        month = intent.getStringExtra(DATA1);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        getActionBar().setTitle(getString(R.string.payments_change_info_title));
        relativeLayout = (RelativeLayout) findViewById(R.id.relativeLayout);
        // The summary block stays hidden until convert fills it from the first parsed response.
        relativeLayout.setVisibility(View.GONE);

        text_price = (TextView) findViewById(R.id.text_price);
        text_time = (TextView) findViewById(R.id.text_time);
        text_get_price = (TextView) findViewById(R.id.text_get_price);
        text_push_price = (TextView) findViewById(R.id.text_push_price);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        text_from = (TextView) findViewById(R.id.text_from);
        layoutManager = new LinearLayoutManager(this);
    }

    @Override
    protected void initData() {
        // The request is built from the month read in getPageParam, so that method must run first.
        // The adapter reuses this LiteHttp for all of its responses.
        mLiteHttp = LiteHttp.with(this)
                .method("getcashdetail")
                .erpServer()
                .jsonParam("month", month);
        adapter = new PaymentsChangeCashAdapter(mLiteHttp);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // start is called only after the layout manager and adapter are attached.
        adapter.start();

    }

    @Override
    protected void personalMethod() {
        // The listener is attached to the adapter created in initData, so initData must run first.
        setListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onPageStart(this, "PaymentsChangeCashActivityp");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "PaymentsChangeCashActivityp");
    }

    private void setListener() {
        adapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<PaymentsChangeInfoModel>() {
            // convert does two jobs: it parses the response, and it updates the header views
            // before handing the model on to bindDataToView.
            @Override
            public PaymentsChangeInfoModel convert(String response) {
                PaymentsChangeInfoModel data = new Gson().fromJson(response, PaymentsChangeInfoModel.class);
                // The header is refreshed on every parsed response, including load-more ones, so
                // it always shows the totals from the latest response.
                relativeLayout.setVisibility(View.VISIBLE);
                text_price.setText(data.getTotal());
                text_time.setText(data.getMonth());
                text_from.setText(data.getName());
                // The received and paid amounts get the yuan string resource appended, while the
                // total above is shown exactly as sent.
                text_get_price.setText(data.getGathertotal() + getString(R.string.yuan));
                text_push_price.setText(data.getPaymenttotal() + getString(R.string.yuan));
                return data;
            }

            @Override
            public void bindDataToView(boolean isLoadMore, int pos, String tag, PaymentsChangeInfoModel data, JSONObject json) {
                Log.e("msg", "出纳收支变化getcashdetail：" + json);
                // Load-more rows are appended, and any other response replaces the whole list.
                if (isLoadMore) {
                    adapter.loadMoreDatasSuccess(data.getDetail());
                } else {
                    adapter.setDatas(data.getDetail());
                }
            }
        });
    }


    /**
     * Inner adapter over Payandreceiptlist entries. Paging comes from LeptonLoadMoreAdapter, and
     * this class only supplies the row holder.
     */
    public class PaymentsChangeCashAdapter extends LeptonLoadMoreAdapter<PaymentsChangeInfoModel.Payandreceiptlist> {

        public PaymentsChangeCashAdapter(LiteHttp liteHttp) {
            super(liteHttp);
        }

        @Override
        protected LeptonViewHolder viewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.adapter_payment_change_info, parent, false);
            return new ViewHolder(view);
        }


        public class ViewHolder extends LeptonViewHolder<PaymentsChangeInfoModel.Payandreceiptlist> {
            private ImageView img_pay_state;
            private TextView text_name;
            private TextView text_price;
            private TextView text_time;

            public ViewHolder(View itemView) {
                super(itemView);
                img_pay_state = (ImageView) itemView.findViewById(R.id.img_pay_state);
                text_name = (TextView) itemView.findViewById(R.id.text_name);
                text_price = (TextView) itemView.findViewById(R.id.text_price);
                text_time = (TextView) itemView.findViewById(R.id.text_time);
            }

            @Override
            protected void bindDataToViewHolder(PaymentsChangeInfoModel.Payandreceiptlist data, int pos) {
                text_name.setText(data.getSummary());
                // The row amount carries a literal 元 suffix.
                text_price.setText(data.getTotal() + "元");
                text_time.setText(data.getDate());
                // 收 marks money received and 支 marks money paid out, and each gets its own icon.
                // Any other direction leaves the image as it was.
                switch (data.getDirection()) {
                    case "收":
                        img_pay_state.setImageResource(R.drawable.payments_change_get);
                        break;
                    case "支":
                        img_pay_state.setImageResource(R.drawable.payments_change_pay);
                        break;
                }
            }
        }
    }

}
