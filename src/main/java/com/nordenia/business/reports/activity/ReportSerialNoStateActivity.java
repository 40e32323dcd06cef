/*
 * Lists the serial numbers in stock or out of stock on a date, as pages of a load-more list. One
 * LiteHttp request is built in initView with the starting date and stocktype, and the adapter
 * keeps and reuses it. Picking a date or a stock type writes the new values onto that same request
 * and refreshes the adapter. convert parses the detail array of each page. bindDataToView appends
 * the parsed rows for a load-more and replaces the rows otherwise.
 */
package com.nordenia.business.reports.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nordenia.business.businesscommon.HttpsMethodName;
import com.nordenia.business.reports.adapter.SerialNoStateAdapter;
import com.nordenia.business.reports.model.SerialnoStateModel;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.view.leptonview.LeptonLoadMoreAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 串号状态表: the serial numbers in stock (or out of stock) on a chosen date, with their warehouse,
 * goods and their last stock-in and stock-out (getserialnostate).
 */
public class ReportSerialNoStateActivity extends ActivitySupportParent {

    private TextView txtDate;
    private RadioGroup radioStockType;
    private SerialNoStateAdapter adapter;
    private LiteHttp mLiteHttp;
    /**
     * Always held as yyyy-MM-dd, the same form shown in txtDate and sent as the date parameter.
     */
    private String date;
    private String stocktype = "0";// 0 在库 1 出库

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_serialno_state);
        String title = getIntent().getStringExtra("title");
        getActionBar().setTitle(title == null || title.length() == 0 ? "串号状态表" : title);
        getActionBar().setDisplayHomeAsUpEnabled(true);
        // Today is the starting date. It must be set before initView, which shows it and puts it
        // on the request.
        date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        initView();
    }

    private void initView() {
        txtDate = (TextView) findViewById(R.id.serial_no_trace_date);
        txtDate.setText(date);
        findViewById(R.id.serial_no_state_ll_select_date).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new TimePickerBuilder(ReportSerialNoStateActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date selected, View view) {
                        // The picked date is reduced to its day, so any time of day is dropped.
                        date = new SimpleDateFormat("yyyy-MM-dd").format(selected);
                        txtDate.setText(date);
                        refresh();
                    }
                }).build().show();
            }
        });
        radioStockType = (RadioGroup) findViewById(R.id.radio_stock_type);
        // The check is set before the listener is attached, so the starting selection does not
        // trigger an extra refresh.
        radioStockType.check(R.id.radio_btn_instock);
        radioStockType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked button other than outstock sends "0".
                stocktype = checkedId == R.id.radio_btn_outstock ? "1" : "0";
                refresh();
            }
        });

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.report_serialno_state_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The request is built once with the starting values. The adapter keeps this object, which
        // is why refresh changes its parameters instead of building a new one.
        mLiteHttp = LiteHttp.with(this).erpServer().method(HttpsMethodName.GET_SERIALNO_STATE)
                .jsonParam("date", date)
                .jsonParam("stocktype", stocktype);
        adapter = new SerialNoStateAdapter(mContext, mLiteHttp);
        adapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<ArrayList<SerialnoStateModel>>() {
            @Override
            public void bindDataToView(boolean loadMore, int code, String desc, ArrayList<SerialnoStateModel> data, JSONObject obj) {
                // A load-more page is added after the rows already shown. A first load or refresh
                // replaces them.
                if (loadMore) {
                    adapter.loadMoreDatasSuccess(data);
                } else {
                    adapter.setDatas(data);
                }
            }

            @Override
            public ArrayList<SerialnoStateModel> convert(String dataStr) {
                try {
                    return new Gson().fromJson(new JSONObject(dataStr).getJSONArray("detail").toString(),
                            new TypeToken<ArrayList<SerialnoStateModel>>() {
                            }.getType());
                } catch (JSONException e) {
                    e.printStackTrace();
                    return new ArrayList<>();
                }
            }
        });
        recyclerView.setAdapter(adapter);
        // Starts the first load with the starting date and the in-stock type.
        adapter.start();
    }

    private void refresh() {
        // The parameters are updated before the refresh, so the reload asks for the newly picked
        // date and stock type.
        mLiteHttp.jsonParam("date", date).jsonParam("stocktype", stocktype);
        adapter.refresh();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button finishes the screen, and the default handling still runs.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
