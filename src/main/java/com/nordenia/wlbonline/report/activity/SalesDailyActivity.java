/*
 * Shows a daily sales report for one date and one salesperson filter, fetched from the ERP server.
 * It renders fixed money rows plus a detail list, and keeps the same figures in a print model for
 * a separate print screen. initData reads the menu model, date format and today's date. initView
 * must run after it, because it uses title, format and timeDate; it picks the salesperson filter,
 * binds the views and fetches. A query-page request fills queryHelper with filter entries. A
 * filter choice (resultForScreen) or a date pick updates dtypeid, etypeid or timeDate and calls
 * doHttp again, and each success runs showView.
 */
package com.nordenia.wlbonline.report.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.print.activity.SalesDailyPrint;
import com.nordenia.wlbbusinesscommon.print.model.SalesDailyModel;
import com.nordenia.wlbbusinesscommon.print.model.SalesDailyModelToPrint;
import com.nordenia.wlbbusinesscommon.view.wlbquery.QueryData;
import com.nordenia.wlbbusinesscommon.view.wlbquery.QueryHelper;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.other.ConfigComm;
import com.nordenia.wlbcore.other.MenuModel;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.parentclass.BaseModelActivity;
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbcore.tools.MapBuilder;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbcore.view.CalendarHeaderView;
import com.nordenia.wlbcore.view.MMListViewForScrollView;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.report.adapter.SalesDailyAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One activity serves several menu entries; the title shown and printed comes from the launching
 * menu model, not from a fixed string.
 */
@BaiduStatistics(value = "销售日报、访销日报、车载日报")
public class SalesDailyActivity extends BaseModelActivity {

    /**
     * 传递进来的Inetnt
     */
    private Intent intent;
    /**
     * 类型 id
     */
    private String dtypeid = "";
    /**
     * Salesperson id sent as "etypeid" in the report request; an empty string is used for the
     * manager-group "all" view, and resultForScreen replaces it with the chosen filter value.
     */
    private String etypeid;

    /**
     * 时间
     */
    private String timeDate;

    /**
     * 业务员名称
     */
    private String name;
    /**
     * 标题
     */
    private String title;
    /**
     * 日期选择
     */
    private CalendarHeaderView calendarView;

    /**
     * Detail list of the report, rebuilt with a new adapter on every successful response.
     */
    private MMListViewForScrollView mListView;
    private MMListViewForScrollView mListViewTwo;

    private LinearLayout linear_sales_all; //所有布局
    private LinearLayout linear_sales; // 业务指标（净销售额）
    private LinearLayout linear_sales_amount; //销售总金额  售货
    private LinearLayout linear_sales_amount_two; //销售总金额  售货
    private LinearLayout linear_return_amount; //销售总金额  退货

    private LinearLayout linear__preferential_amount; // 优惠总金额
    private LinearLayout linear_receivable_amount; //应收总金额
    private LinearLayout linear_all_amount; //收款
    private LinearLayout linear_head;
    private LinearLayout linear_week;


    private TextView text_title; //标题
    private TextView text_sales_daily_date; //日期
    private TextView text_sales_daily_salesman; //业务员
    private TextView text_sales;//销售额（指标）
    private TextView text_sales_daily_sales_amount; //销售总金额  售货
    private TextView text_sales_daily_sales_amount_two; //送货

    private TextView text_sales_daily_return_amount; //销售总金额  退货
    private TextView text_sales_daily_preferential_amount; //优惠总金额
    private TextView text_sales_daily_receivable_amount; //应收总金额
    private TextView text_sales_daily_all_amount; //收款
    private TextView text_sales_daily_print_time; //打印时间
    private EditText edit_sales_daily_remarks; // 备注

    /**
     * Replaced on each showView call rather than updated in place.
     */
    private SalesDailyAdapter adapter;

    // 打印按钮所需model
    private SalesDailyModelToPrint printModel;

    //时间格式化
    private SimpleDateFormat format;

    private int dayOfWeek;
    private int dayofMonth;
    private ScrollView scrollView;

    /**
     * initParam runs before initData so queryHelper exists before any menu tap or query-page
     * response can reach it.
     */
    @Override
    protected void ContentView() {
        setContentView(R.layout.activity_sales_daily);
        initParam();
        initData();
    }



    /**
     * Creates queryHelper only once; its callback sends every confirmed filter choice to
     * resultForScreen, and returns null because the callback type needs a return value.
     */
    protected void initParam() {
        if (queryHelper == null) {
            queryHelper = new QueryHelper(helper -> {
                resultForScreen(helper);
                return null;
            });
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_sales_daily_persion: {
                // Opens the filter screen; the chosen values come back through the callback set in
                // initParam.
                queryHelper.start((Activity) mContext);
            }
            break;
            case R.id.menu_sales_daily_print: {
                // Remarks are read at tap time, so edits made after the last fetch are still
                // printed; empty text is stored as "".
                if (!TextUtils.isEmpty(edit_sales_daily_remarks.getText())) {
                    printModel.setRemarks(edit_sales_daily_remarks.getText().toString());
                } else {
                    printModel.setRemarks("");
                }
                // Both print time and report time are set to the selected report date, not the
                // current clock time.
                printModel.setPrintTime(String.valueOf(timeDate));
                printModel.setTime(String.valueOf(timeDate));
                printModel.setName(name);

                // printModel holds the totals from the latest successful showView, so the print
                // screen shows the same figures as the report on screen.
                Intent intent = new Intent(this, SalesDailyPrint.class);
                intent.putExtra("printmodel", printModel);
                startActivity(intent);
            }
            break;
            default:break;
        }
        // Every item, handled or not, is also passed to the parent class.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_sales_daily, menu);
        // Returning true makes the inflated report menu visible.
        return true;
    }

    /**
     * 初始化头部布局
     */

    private void initHeadView() {
        calendarView = (CalendarHeaderView) findViewById(R.id.calendarHeaderView);

        calendarView.setOnDateChoosedListnener(new CalendarHeaderView.OnDateChoosedListnener() {
            @Override
            public void onDateChoosed(String date) {
                try {
                    // Parsing and re-formatting with the same "yyyy-MM-dd" pattern normalizes the
                    // picked string before it is shown and sent; on a ParseException only the
                    // stack trace is logged, and the old date and data stay.
                    timeDate = format.format(format.parse(date));
                    text_sales_daily_date.setText(String.valueOf(timeDate));

                    doHttp();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * 初始化body
     */
    private void initBodyView() {
        // The title view id comes from another module's resources, not from this module's R.
        text_title = (TextView) findViewById(com.zalderex.R.id.text_title);
        text_title.setText(title);
        text_sales_daily_date = (TextView) findViewById(R.id.text_sales_daily_date);
        text_sales_daily_date.setText(String.valueOf(timeDate));

        text_sales_daily_salesman = (TextView) findViewById(R.id.text_sales_daily_salesman);
        text_sales_daily_salesman.setText(name);

        text_sales = (TextView) findViewById(R.id.text_sales);
        text_sales_daily_sales_amount = (TextView) findViewById(R.id.text_sales_daily_sales_amount);
        text_sales_daily_sales_amount_two = (TextView) findViewById(R.id.text_sales_daily_sales_amount_two);
        // Only the first sales-amount text is shown; the second stays hidden here and in showView.
        text_sales_daily_sales_amount_two.setVisibility(View.GONE);
        text_sales_daily_sales_amount.setVisibility(View.VISIBLE);
        text_sales_daily_return_amount = (TextView) findViewById(R.id.text_sales_daily_return_amount);
        text_sales_daily_return_amount.setVisibility(View.VISIBLE);
        text_sales_daily_preferential_amount = (TextView) findViewById(R.id.text_sales_daily_preferential_amount);
        text_sales_daily_receivable_amount = (TextView) findViewById(R.id.text_sales_daily_receivable_amount);
        text_sales_daily_all_amount = (TextView) findViewById(R.id.text_sales_daily_all_amount);
        text_sales_daily_print_time = (TextView) findViewById(R.id.text_sales_daily_print_time);
        text_sales_daily_print_time.setText(String.valueOf(timeDate));

        edit_sales_daily_remarks = (EditText) findViewById(R.id.edit_sales_daily_remarks);

        mListView = (MMListViewForScrollView) findViewById(R.id.mListView);
        // The list sits inside a ScrollView and is disabled, so the outer view handles scrolling
        // and taps do nothing.
        mListView.setEnabled(false);

        scrollView = (ScrollView) findViewById(niuedu.com.R.id.scrollView);
        // Starts the page at the top after the views are bound.
        scrollView.scrollTo(0, 0);

    }

    /**
     * 初始化需要隐藏的布局
     */
    private void initHideView() {
        linear_sales_all = (LinearLayout) findViewById(R.id.linear_sales_all);
        linear_sales = (LinearLayout) findViewById(R.id.linear_sales);
        linear_sales_amount = (LinearLayout) findViewById(R.id.linear_sales_amount);
        linear_sales_amount_two = (LinearLayout) findViewById(R.id.linear_sales_amount_two);
        linear_return_amount = (LinearLayout) findViewById(R.id.linear_return_amount);
        linear__preferential_amount = (LinearLayout) findViewById(R.id.linear__preferential_amount);
        linear_receivable_amount = (LinearLayout) findViewById(R.id.linear_receivable_amount);
        linear_all_amount = (LinearLayout) findViewById(R.id.linear_all_amount);

    }

    @Override
    public void initData() {
        MenuModel mmenuModel;

        // The launching intent must carry a serializable MenuModel under "menuModel";
        // requireNonNull throws if the intent has no extras at all.
        mmenuModel = (MenuModel) Objects.requireNonNull(this.getIntent().getExtras()).getSerializable("menuModel");
        intent = this.getIntent();
        if (intent == null) {
            return;
        }
        title = mmenuModel.getMenuname();

        // The same formatter serves the initial date, the date-picker parse and the request date,
        // so all three share one format.
        format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        timeDate = format.format(new Date());

        // Created once per activity; showView overwrites its fields on each response, and
        // print-time fields are set only when printing.
        printModel = new SalesDailyModelToPrint();
        printModel.setTitle(title);
    }

    @Override
    protected void getPageParam() {
        // The menu id is sent as "modulename" so the server returns the query-page settings for
        // this menu entry.
        MenuModel mmenuModel = (MenuModel) Objects.requireNonNull(this.getIntent().getExtras()).getSerializable("menuModel");
        Map<String, String> para = new HashMap<>();
        para.put("modulename", mmenuModel.getMenuid());
        initPageParam(para);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Manager-group users start with every salesperson ("全部", empty id); others are limited to
        // their own operator id and name.
        if (ConfigComm.isManagerGroup()) {
            name = "全部";
            etypeid = "";
        } else {
            name = ConfigComm.getCurrentOperatorEfullname();
            etypeid = ConfigComm.getCurrentOperatorId();
        }

        getActionBar().setTitle(title);
        initHeadView();
        initBodyView();
        initHideView();
        // First fetch uses today's date and the salesperson chosen above, with dtypeid still
        // empty.
        doHttp();
    }



    @Override
    protected void personalMethod() {

    }
    // 查询 过滤
    protected QueryHelper queryHelper;
    protected Map<String, String> jsonParam = new HashMap<>();
    /**
     * Set when the first filter entry of a response is seen; it is reset to false on each
     * query-page response.
     */
    private boolean initQueryView = false;

    protected void initPageParam(Map<String, String> param) {
        // Posts a "publicquery" request with the page parameters; the success body goes to
        // getQueryDataByServer.
        LiteHttp.with((ActivitySupportParent) mContext)
                .method("publicquery")
                .jsonParam("discribe", "获取单个查询页面参数")
                .jsonParams(param)
                .jsonParam("returntype", "jsonarray")
                .erpServer()
                .successListener((code, msg, extra, json) -> {
                            // Reset so the next "wlbquery" entry in this response calls initParam,
                            // which does nothing if queryHelper already exists.
                            initQueryView = false;
                            getQueryDataByServer(json);
                        }
                )
                .post();
    }



    private void getQueryDataByServer(JSONObject jsonObject) {

        try {
            // Expects json.detail to be an array; a missing key throws JSONException, which is
            // only logged, and entries added before the error remain in queryHelper.
            JSONArray array = jsonObject.getJSONObject("json").getJSONArray("detail");
            for (int i = 0; i < array.length(); i++) {

                JSONObject obj = array.getJSONObject(i);

                // Only entries whose control is "wlbquery" become filter rows; others are skipped.
                if (obj.getString("controll").equals("wlbquery")) {
                    if (!initQueryView) {
                        initParam();
                        initQueryView = true;
                    }

                    // The salesperson entry is seeded with the current name and etypeid, not
                    // server values, so the filter screen starts at the selection in use.
                    if (obj.getString("init").equals("etype")) {
                        queryHelper.addData(new QueryData(obj.getString("init"), obj.getString("displayname"), name, etypeid));
                    } else {
                        // Other entries take their display value and id from the server's "value"
                        // and "backvalue".
                        queryHelper.addData(new QueryData(obj.getString("init"), obj.getString("displayname"), obj.getString("value"), obj.getString("backvalue")));
                    }

                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * 网络访问
     */
    public void doHttp() {
        // Request body carries date, dtypeid and etypeid; e.g. a non-manager on first load sends
        // today's date, an empty dtypeid and their own operator id.
        String json = new MapBuilder().put("date", timeDate).put("dtypeid", dtypeid).put("etypeid", etypeid).toJson();
        LiteHttp
                .with(this)
                .method("getsaledailyreport")
                .erpServer()
                .requestParams("json", json)
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int code, String msg, String extra, JSONObject json) {

                        Log.e("msg", "销售日报" + json + "数据");
                        try {

                            // Code 0 means success and the nested "json" object is rendered; any
                            // other code shows the server's "msg" as a toast.
                            if (code == 0) {
                                json = json.getJSONObject("json");
                                showView(json);
                            } else {
                                WLBToast.showToast(mContext, json.getString("msg"));
                            }
                        } catch (JSONException e) {
                            // A JSON error here, including a failed getString inside showView,
                            // shows a generic error toast and leaves the rows as they were.
                            WLBToast.showToast(mContext, R.string.receive_package_error);
                        }


                    }
                }).post();
    }


    /**
     * Reads from the field queryHelper, not from the parameter. With two or more entries, index 0
     * gives dtypeid and index 1 the salesperson; with one entry, index 0 is the salesperson. For
     * example, entries [type, salesperson] set start to 1. The background value is the id sent to
     * the server; the foreground value is the name shown and printed.
     */
    protected void resultForScreen(QueryHelper query) {
        int start = 0;
        if (queryHelper.getDatas().size() >= 2) {
            dtypeid = Objects.requireNonNull(queryHelper.getAt(0)).getBgValue();
            start = 1;
        }
        etypeid = Objects.requireNonNull(queryHelper.getAt(start)).getBgValue();
        name = Objects.requireNonNull(queryHelper.getAt(start)).getFgValue();
        text_sales_daily_salesman.setText(Objects.requireNonNull(queryHelper.getAt(start)).getFgValue());
        doHttp();

    }

    /**
     * 显示页面
     *
     * @param json 网络请求拿到的数据
     * @throws JSONException
     */
    public void showView(JSONObject json) throws JSONException {
        // Scrolls back to the top so a new date or filter result is read from its start.
        scrollView.smoothScrollTo(0, 0);
        linear_sales_all.setVisibility(View.VISIBLE);
        // 业务指标---销售净额

        if (json.has("netsales")) {
            // For every total, a present key shows "¥ " plus the raw server string, and an absent
            // key shows "¥ 0.00". The row is visible in both branches, so only the value changes.
            // The print model gets the same string without the currency sign.
            linear_sales.setVisibility(View.VISIBLE);
            text_sales.setText("¥ " + json.getString("netsales"));
            printModel.setNetsales(json.getString("netsales"));
        } else {
            linear_sales.setVisibility(View.VISIBLE);
            text_sales.setText("¥ 0.00");
            printModel.setNetsales("0.00");

        }
        //销售总金额
        if (json.has("saletotal")) {
            // The second sales-amount row is hidden in both branches, keeping a single sales total
            // on screen.
            linear_sales_amount.setVisibility(View.VISIBLE);
            linear_sales_amount_two.setVisibility(View.GONE);
            text_sales_daily_sales_amount.setText("¥ " + json.getString("saletotal"));
            printModel.setSaletotal(json.getString("saletotal"));
        } else {
            linear_sales_amount.setVisibility(View.VISIBLE);
            linear_sales_amount_two.setVisibility(View.GONE);
            text_sales_daily_sales_amount.setText("¥ 0.00");
            printModel.setSaletotal("0.00");
        }
        // 销售总金额 退货
        if (json.has("backtotal")) {
            linear_return_amount.setVisibility(View.VISIBLE);
            text_sales_daily_return_amount.setText("¥ " + json.getString("backtotal"));
            printModel.setBacktotal(json.getString("backtotal"));
        } else {
            linear_return_amount.setVisibility(View.VISIBLE);
            text_sales_daily_return_amount.setText("¥ 0.00");
            printModel.setBacktotal("0.00");
        }

        //优惠总金额
        if (json.has("preferentialtotal")) {
            linear__preferential_amount.setVisibility(View.VISIBLE);
            text_sales_daily_preferential_amount.setText("¥ " + json.getString("preferentialtotal"));
            printModel.setPreferentialtotal(json.getString("preferentialtotal"));
        } else {
            text_sales_daily_preferential_amount.setText("¥ 0.00");
            printModel.setPreferentialtotal("0.00");
            linear__preferential_amount.setVisibility(View.VISIBLE);

        }
        //应收总金额
        if (json.has("artotal")) {
            linear_receivable_amount.setVisibility(View.VISIBLE);
            text_sales_daily_receivable_amount.setText("¥ " + json.getString("artotal"));
            printModel.setArtotal(json.getString("artotal"));
        } else {
            linear_receivable_amount.setVisibility(View.VISIBLE);
            text_sales_daily_receivable_amount.setText("¥ 0.00");
            printModel.setArtotal("0.00");
        }

        //收款
        if (json.has("gatheringtotal")) {
            linear_all_amount.setVisibility(View.VISIBLE);
            text_sales_daily_all_amount.setText("¥ " + json.getString("gatheringtotal"));
            printModel.setGatheringtotal(json.getString("gatheringtotal"));
        } else {
            linear_all_amount.setVisibility(View.VISIBLE);
            text_sales_daily_all_amount.setText("¥ 0.00");
            printModel.setGatheringtotal("0.00");

        }


        if (json.has("detailarray")) {
            // The whole response object is parsed with Gson into SalesDailyModel to get the typed
            // detail rows; the same list goes to the adapter and the print model.
            SalesDailyModel model = new Gson().fromJson(json.toString(), SalesDailyModel.class);
            adapter = new SalesDailyAdapter(this, model.getDetailarray());
            printModel.setDetailarray(model.getDetailarray());
            mListView.setAdapter(adapter);
        } else {
            // With no detail key, the adapter gets null while the print model gets an empty list,
            // so the print screen never receives a null list.
            adapter = new SalesDailyAdapter(this, null);
            mListView.setAdapter(adapter);

            printModel.setDetailarray(new ArrayList<>());
        }

    }
}
