/*
 * Shows the detail screen of one patrol plan: a header summary, a visited/unvisited pie chart and
 * a list of stores, all filled from one "patrolshopvisitdetail" request. PatrolShopInfoAdapter
 * runs that request. The plan id, state and date arrive as intent extras from the two static
 * starters. The request also carries a distance-sort flag and coordinates, which sit in static
 * fields kept current by the location callback. The listener's convert parses each response and
 * decides whether the sort checkbox appears, then bindDataToView fills the header, chart and list.
 * mLiteHttp must exist before the adapter is built, and the adapter must exist before
 * personalMethod or onResume use it.
 */
package com.nordenia.business.patrolshop.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mobstat.StatService;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.BaseModelActivity;
import com.nordenia.business.patrolshop.model.PatrolShopInfoModel;
import com.nordenia.business.patrolshop.temporaryVisit.TemporaryVisitActivity;
import com.nordenia.business.patrolshop.temporaryVisit.model.TemporaryVisitModel;
import com.nordenia.wlbbusinesscommon.baseinfo.detailactivity.NevigateDialog;
import com.nordenia.wlbmiddleware.view.MessageEvent;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.WlbCoreApplication;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.telvolia.core.controls.EllipsizeTextView;
import com.telvolia.core.network.AppConfig;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.DimenUtil;
import com.telvolia.core.utils.ToastUtils;
import com.telvolia.core.view.dialog.BaseDialog;
import com.telvolia.core.view.leptonview.LeptonLoadMoreAdapter;
import com.telvolia.core.view.leptonview.LeptonViewHolder;
import com.telvolia.core.view.listener.onDoubleClickListener;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Store rows open either a navigation dialog, after geocoding their address, or
 * TemporaryVisitActivity. A MessageEvent received over EventBus posts a finish request for the
 * plan with the event's message as its summary.
 */
public class PatrolShopInfoActivity extends BaseModelActivity {

    /**
     * Intent extra keys shared by both starters and getPageParam; renaming one side alone leaves
     * the matching field null.
     */
    public static final String DATA1 = "planid";
    public static final String DATA2 = "state";
    public static final String DATA3 = "date";

    private String planid; // 计划ID
    private String state;
    private String date;

    private LiteHttp mLiteHttp;
    private PatrolShopInfoAdapter adapter;
    private LinearLayoutManager layoutManager;
    private BaseDialog dialog;
    /**
     * Read once in initView from the app parameters; a row opens a visit only when this equals
     * headid.
     */
    private String operatorID;
    /**
     * Starts true, so the detail section is collapsed with a down arrow until linear_two is
     * tapped.
     */
    private boolean isHide = true;

    private PieChart pieChart;
    private LinearLayout linear_one, linear_two;
    private EllipsizeTextView text_visit_project, text_staff, text_cycle, text_remark;
    private RecyclerView recyclerView;
    private EllipsizeTextView text_name, text_time, text_finish_time, text_plan_number, text_finish_number, text_unFinish_number, text_end_time;
    private LinearLayout linear_cycle, linear_cycle_time;
    private ImageView img_down;
    private View view, view2;
    /**
     * These three strings are used as JSON parameter names in the detail request, not as values.
     */
    public static final String isneeddistancesort = "isneeddistancesort";
    public static final String latitude = "latitude";
    public static final String longitude = "longitude";
    /**
     * Static, so the last location fix is shared by every instance of this screen and survives it;
     * filled only by onLocationRecivedBase.
     */
    public static String longitudeValue = "";
    public static String latitudeValue = "";
    /**
     * Static sort flag read each time the request parameters are built; initData and
     * personalMethod reset it to false so a value left by an earlier instance is never sent.
     */
    public static boolean bisneeddistancesort = false;
    private CheckBox cb_isneeddistancesort;
    private TextView tx_isneeddistancesort;
    private LinearLayout ll_isneeddistancesort;
    /**
     * Written with each location fix alongside the coordinates; nothing in this screen sends it.
     */
    public static String addressValue = "";
    /**
     * Set by convert from the raw response text and read right after in bindDataToView to show or
     * hide the sort controls.
     */
    public static boolean showDistance = false;
    /**
     * Plan owner id taken from the latest response; it stays null until the first response is
     * bound, so row taps before that show the mismatch toast.
     */
    private String headid;
    /**
     * Launches the screen without expecting a result; the extras are read back in getPageParam.
     */
    public static void startActivity(Activity activity, String planid, String state, String date) {
        Intent intent = new Intent(activity, PatrolShopInfoActivity.class);
        intent.putExtra(DATA1, planid);
        intent.putExtra(DATA2, state);
        intent.putExtra(DATA3, date);
        activity.startActivity(intent);
    }

    /**
     * Same extras as startActivity, but the caller gets onActivityResult with the given request
     * code when this screen closes.
     */
    public static void startActivityResult(Activity activity, String planid, String state, String date, int RequestCode) {
        Intent intent = new Intent(activity, PatrolShopInfoActivity.class);
        intent.putExtra(DATA1, planid);
        intent.putExtra(DATA2, state);
        intent.putExtra(DATA3, date);
        activity.startActivityForResult(intent, RequestCode);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_patrol_shop_info);
        super.onCreate(savedInstanceState);
        // Asks for fine location at creation; if it is denied the screen shows a toast and closes,
        // and if it is granted nothing more happens here.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(
                Manifest.permission.ACCESS_FINE_LOCATION
        ).subscribe(new Consumer<Boolean>() {

            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (!aBoolean) {
                    ToastUtils.getInstance().show(PatrolShopInfoActivity.this, getString(com.nordenia.wlbgmpad.R.string.location_forbidden));
                    finish();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Location is started again on each resume so that onLocationRecivedBase keeps the static
        // coordinates fresh for distance sorting.
        initLocationAndStart();
        // Reloads the detail request each time the screen returns, so visits recorded on other
        // screens show up in the counts and the list.
        adapter.refresh();
        // Uses the same page label as onPageEnd so the two statistics calls pair up.
        StatService.onPageStart(this, "计划详情PatrolShopinfoacitvityp");
    }

    @Override
    public void onPause() {
        super.onPause();
        initLocationAndStart();
        StatService.onPageEnd(this, "计划详情PatrolShopinfoacitvityp");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        getActionBar().setTitle("计划详情");
        // Registering here means onStart only registers again when onStop removed the
        // subscription; EventBus throws if the same subscriber registers twice, which the
        // isRegistered checks avoid.
        EventBus.getDefault().register(this);
        operatorID = AppConfig.getAppParams().getValue("OPERATORID");
        cb_isneeddistancesort = (CheckBox) findViewById(R.id.cb_isneeddistancesort);
        tx_isneeddistancesort = (TextView) findViewById(R.id.tx_isneeddistancesort);
        ll_isneeddistancesort = (LinearLayout) findViewById(R.id.ll_isneeddistancesort);
        pieChart = findViewById(R.id.pie_chart);
        linear_one = findViewById(com.nordenia.wlbgmpad.R.id.linear_one);
        linear_two = findViewById(com.nordenia.wlbgmpad.R.id.linear_two);
        text_visit_project = findViewById(R.id.text_visit_project);
        text_staff = findViewById(R.id.text_staff);
        text_cycle = findViewById(R.id.text_cycle);
        text_remark = findViewById(R.id.text_remark);
        recyclerView = findViewById(com.zalderex.R.id.recyclerView);
        text_name = findViewById(com.nordenia.wlbgmpadp.R.id.text_name);
        text_time = findViewById(com.zalderex.R.id.text_time);
        text_finish_time = findViewById(R.id.text_finish_time);
        text_plan_number = findViewById(R.id.text_plan_number);
        text_finish_number = findViewById(R.id.text_finish_number);
        text_unFinish_number = findViewById(R.id.text_unFinish_number);
        text_end_time = findViewById(R.id.text_end_time);
        linear_cycle = findViewById(R.id.linear_cycle);
        linear_cycle_time = findViewById(R.id.linear_cycle_time);
        img_down = findViewById(R.id.img_down);
        view = findViewById(com.nordenia.wlbgmpad.R.id.view);
        view2 = findViewById(R.id.view2);

        // Applies the starting collapsed or expanded state before any tap, using the same views
        // and icons as the linear_two click handler.
        if (isHide) {
            linear_one.setVisibility(View.GONE);
            img_down.setBackgroundResource(com.telvolia.core.R.drawable.icon_arrow_down);
        } else {
            linear_one.setVisibility(View.VISIBLE);
            img_down.setBackgroundResource(com.telvolia.core.R.drawable.icon_arrow_up);
        }
        // Sets up the chart style and draws a placeholder before any data arrives.
        setMPChat();
    }

    /**
     * Builds the single request object the adapter runs; the sort flag is sent as the string
     * "true" or "false".
     */
    protected void initDataSelf() {
        mLiteHttp = LiteHttp.with(this).erpServer()
                .method("patrolshopvisitdetail")
                .jsonParam("planid", planid)
                .jsonParam("date", date).jsonParam(isneeddistancesort, String.valueOf(bisneeddistancesort));
        // Coordinates are sent only when distance sorting is on; otherwise both go as empty
        // strings even if a fix exists.
        mLiteHttp.jsonParam(latitude, bisneeddistancesort ? latitudeValue : "");
        mLiteHttp.jsonParam(longitude, bisneeddistancesort ? longitudeValue : "");
    }

    /**
     * Writes the current sort flag and coordinates onto the same request object the adapter
     * already holds, then reloads, so the checkbox change takes effect without building a new
     * adapter.
     */
    protected void refreshLiteHttp() {
        mLiteHttp.jsonParam(isneeddistancesort, String.valueOf(bisneeddistancesort));
        mLiteHttp.jsonParam(latitude, bisneeddistancesort ? latitudeValue : "");
        mLiteHttp.jsonParam(longitude, bisneeddistancesort ? longitudeValue : "");
        adapter.refresh();
    }

    @Override
    protected void onLocationRecivedBase(BDLocation location, String address) {
        super.onLocationRecivedBase(location, address);
        // Coordinates are kept as strings because they go straight into JSON parameters.
        longitudeValue = String.valueOf(location.getLongitude());
        latitudeValue = String.valueOf(location.getLatitude());
        addressValue = address;
    }

    @Override
    protected void initData() {
        // Reset before initDataSelf so the first request of this instance is unsorted regardless
        // of the static value left by an earlier instance.
        bisneeddistancesort = false;
        initDataSelf();
        // The adapter is built from mLiteHttp, so initDataSelf must run first; adapter.start
        // triggers the first load.
        adapter = new PatrolShopInfoAdapter(mLiteHttp);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.start();
    }

    @Override
    protected void getPageParam() {
        // A missing extra still yields null through getStringExtra; empty strings are used only
        // when there is no intent at all.
        if (getIntent() != null) {
            planid = getIntent().getStringExtra(DATA1);
            state = getIntent().getStringExtra(DATA2);
            date = getIntent().getStringExtra(DATA3);
        } else {
            planid = "";
            state = "";
            date = "";
        }
    }

    @Override
    protected void personalMethod() {
        // Toggles the detail section: expanding shows linear_one plus the project and remark texts
        // and an up arrow, collapsing hides only linear_one and shows a down arrow.
        linear_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isHide) {
                    isHide = false;
                    linear_one.setVisibility(View.VISIBLE);
                    text_visit_project.setVisibility(View.VISIBLE);
                    text_remark.setVisibility(View.VISIBLE);
                    img_down.setBackgroundResource(com.telvolia.core.R.drawable.icon_arrow_up);
                } else {
                    isHide = true;
                    linear_one.setVisibility(View.GONE);
                    img_down.setBackgroundResource(com.telvolia.core.R.drawable.icon_arrow_down);
                }
            }
        });
        // The checkbox is cleared before its listener is attached, so this call does not fire
        // onCheckedChanged or a reload.
        cb_isneeddistancesort.setChecked(false);
        bisneeddistancesort = false;
        tx_isneeddistancesort.setText("按距离排序");
        // Both branches set the same label; only the flag differs, and refreshLiteHttp then
        // resends the request with or without coordinates.
        cb_isneeddistancesort.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean ischaecked) {
                if (ischaecked) {
                    tx_isneeddistancesort.setText("按距离排序");
                    bisneeddistancesort = true;
                } else {
                    tx_isneeddistancesort.setText("按距离排序");
                    bisneeddistancesort = false;
                }
                refreshLiteHttp();
            }
        });
        // Each load returns one PatrolShopInfoModel holding both the plan header and its store
        // list in ctypelist.
        adapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<PatrolShopInfoModel>() {

            @Override
            public PatrolShopInfoModel convert(String json) {
                // Checks the raw JSON text, so the word "distance" anywhere in the response, as a
                // key or inside a value, turns the sort controls on.
                if (json.contains("distance")) {
                    showDistance = true;
                } else {
                    showDistance = false;
                }
                return new Gson().fromJson(json, PatrolShopInfoModel.class);
            }

            @Override
            public void bindDataToView(boolean success, int errorCode, String errorMessage, PatrolShopInfoModel patrolShopInfoModel, JSONObject jsonObject) {
                // Counts arrive as strings and must parse as integers here; for example unfinished
                // "2" and finished "6" give a 75% chart.
                setData(Integer.valueOf(patrolShopInfoModel.getUnfinishqty()), Integer.valueOf(patrolShopInfoModel.getFinishqty()));
                headid = patrolShopInfoModel.getHeadid();
                // The sort checkbox and its row appear only when the latest response contained
                // distance data.
                if(showDistance){
                    cb_isneeddistancesort.setVisibility(View.VISIBLE);
                    cb_isneeddistancesort.setEnabled(true);
                    ll_isneeddistancesort.setVisibility(View.VISIBLE);
                }else{
                    cb_isneeddistancesort.setVisibility(View.GONE);
                    // When hidden, the checkbox is also disabled. A later response with distance
                    // enables it again.
                    cb_isneeddistancesort.setEnabled(false);
                    ll_isneeddistancesort.setVisibility(View.GONE);
                }
                text_name.setText(patrolShopInfoModel.getPlanname());
                // Drops the first five characters of the begin and end dates and joins them with
                // "~"; both strings must be at least five characters long or substring throws.
                String time = patrolShopInfoModel.getBegindate().substring(5) + "~" + patrolShopInfoModel.getEnddate().substring(5);
                text_time.setText("计划:" + time);
                String planNumber = patrolShopInfoModel.getPlanqty() + "家";
                text_plan_number.setText(planNumber);
                String finishNumber = patrolShopInfoModel.getFinishqty() + "家";
                text_finish_number.setText(finishNumber);
                String unFinishNumber = patrolShopInfoModel.getUnfinishqty() + "家";
                text_unFinish_number.setText(unFinishNumber);
                // The finish-time line is shown only for a non-empty finish date.
                if (!patrolShopInfoModel.getFinishdate().equals("")) {
                    text_finish_time.setVisibility(View.VISIBLE);
                    String finishTime = "完成:" + patrolShopInfoModel.getFinishdate();
                    text_finish_time.setText(finishTime);
                } else {
                    text_finish_time.setVisibility(View.GONE);
                }
                // Joins item names with "、" and no trailing separator, so names A, B and C give
                // "A、B、C"; an empty list gives empty text.
                String projectText = "";
                for (int index = 0; index < patrolShopInfoModel.getItemnamelist().size(); index++) {
                    if (index == patrolShopInfoModel.getItemnamelist().size() - 1) {
                        projectText = projectText + patrolShopInfoModel.getItemnamelist().get(index).getItemname();
                    } else {
                        projectText = projectText + patrolShopInfoModel.getItemnamelist().get(index).getItemname() + "、";
                    }
                }
                text_visit_project.setText(projectText);
                text_staff.setText(patrolShopInfoModel.getHeadname());
                // A cycle of "" or "0" means no cycle, which hides both cycle rows and the two
                // divider views.
                if (patrolShopInfoModel.getCycle().equals("") || patrolShopInfoModel.getCycle().equals("0")) {
                    linear_cycle.setVisibility(View.GONE);
                    linear_cycle_time.setVisibility(View.GONE);
                    view.setVisibility(View.GONE);
                    view2.setVisibility(View.GONE);
                } else {
                    linear_cycle.setVisibility(View.VISIBLE);
                    linear_cycle_time.setVisibility(View.VISIBLE);
                    view.setVisibility(View.VISIBLE);
                    view2.setVisibility(View.VISIBLE);
                    String cycle = patrolShopInfoModel.getCycle() + "天";
                    text_cycle.setText(cycle);
                    text_end_time.setText(patrolShopInfoModel.getCycleenddate());
                }
                text_remark.setText(patrolShopInfoModel.getComment());
                // The store list comes entirely from this one response; noMoreDate is called right
                // after handing it to the adapter.
                adapter.setDatas(patrolShopInfoModel.getCtypelist());
                adapter.noMoreDate();
            }
        });
    }

    /**
     * Runs from initView; the closing setData(0, 0) shows the placeholder state until the first
     * response replaces it.
     */
    private void setMPChat() {
        // 设置半径
        pieChart.setHoleRadius(75);
        // false时无法旋转
        pieChart.setRotationEnabled(false);
        // 隐藏描述
        pieChart.getDescription().setEnabled(false);
        // 不显示饼状图上的文字描述
        pieChart.setDrawEntryLabels(false);
        // 隐藏图例
        pieChart.getLegend().setEnabled(false);
        pieChart.setHighlightPerTapEnabled(false);

        setData(0, 0);
    }

    /**
     * 饼状图
     */
    private void setData(int unfinish, int finish) {

        // Builds the centre label as spanned text so its colour and pixel size can be set
        // independently of the chart's defaults.
        SpannableStringBuilder spannableString = new SpannableStringBuilder();

        String str;
        // Both counts zero is handled apart from the rest, which avoids dividing by zero and shows
        // the plan as fully done.
        if (unfinish == 0 && finish == 0) {
            str = "100%";
        } else {
            // Integer division truncates: finished 1 and unfinished 2 give 100 / 3 = 33, shown as
            // "33%".
            str = (finish * 100) / (finish + unfinish) + "%";
        }

        SpannableString msp = new SpannableString(str);
        msp.setSpan(new ForegroundColorSpan(getResources().getColor(com.telvolia.core.R.color.black)), 0, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //绝对大小（像素）
        msp.setSpan(new AbsoluteSizeSpan(DimenUtil.sp2px(WlbCoreApplication.getContext(), 12)), 0, str.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.append(msp);
        // 中间文字内容
        pieChart.setCenterText(spannableString);
        ArrayList<PieEntry> yValue = new ArrayList<>();
        // With no counts the chart draws a full visited slice of 100 and an empty unvisited slice.
        if (unfinish == 0 && finish == 0) {
            yValue.add(new PieEntry(100, "已拜访"));
            yValue.add(new PieEntry(0, "未拜访"));
        } else {
            // Each slice is truncated separately, so finished 1 and unfinished 2 give slices of 33
            // and 66, totalling 99.
            yValue.add(new PieEntry((finish * 100) / (finish + unfinish), "已拜访"));
            yValue.add(new PieEntry((unfinish * 100) / (finish + unfinish), "未拜访"));
        }
        PieDataSet pieDataSet = new PieDataSet(yValue, null);
        // Colours are matched to entries by order: the first colour goes to the visited slice and
        // the second to the unvisited slice.
        ArrayList<Integer> colors = new ArrayList<>();
        // 自定义颜色
        colors.add(getResources().getColor(com.zalderex.R.color.color_FF3F1E));
        colors.add(getResources().getColor(com.zalderex.R.color.color_4F60CB));
        pieDataSet.setColors(colors);
        PieData pieData = new PieData(pieDataSet);
        // 是否显示值
        pieData.setDrawValues(false);
        // 设置数据集
        pieChart.setData(pieData);
        // 刷新显示
        pieChart.invalidate();
    }


    /**
     * Opens the navigation dialog for a coordinate pair passed as strings, with the store address
     * shown alongside.
     */
    private void toNavigate(String lat, String lon, String address) {
        NevigateDialog nevigateDialog = NevigateDialog.instance(PatrolShopInfoActivity.this, lat, lon, address);
        nevigateDialog.show(getSupportFragmentManager());
    }

    /**
     * Inner class, so its rows can reach the activity's operatorID, headid, planid and date and
     * call toNavigate.
     */
    public class PatrolShopInfoAdapter extends LeptonLoadMoreAdapter<PatrolShopInfoModel.DetailModel> {

        public PatrolShopInfoAdapter(LiteHttp mLiteHttp) {
            super(mLiteHttp);
        }

        /**
         * Every row uses the same layout; viewType is not used.
         */
        @Override
        protected LeptonViewHolder viewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.adapter_patrol_shop_info, parent, false);
            return new ViewHolder(view);
        }

        /**
         * Binds one store of ctypelist to a row, showing its name, visit times, address and
         * distance.
         */
        public class ViewHolder extends LeptonViewHolder<PatrolShopInfoModel.DetailModel> {

            private TextView text_name;
            private TextView text_arrive;
            private TextView text_leave;
            private TextView text_address;
            private Button btn_distance;
            private TextView text_distance;
            public ViewHolder(View itemView) {
                super(itemView);
                text_name = itemView.findViewById(com.nordenia.wlbgmpadp.R.id.text_name);
                text_arrive = itemView.findViewById(R.id.text_arrive);
                text_leave = itemView.findViewById(R.id.text_leave);
                text_address = itemView.findViewById(R.id.text_address);
                btn_distance = itemView.findViewById(R.id.btn_distance);
                text_distance = itemView.findViewById(R.id.text_distance);
            }

            @Override
            protected void bindDataToViewHolder(PatrolShopInfoModel.DetailModel patrolShopInfoModel, int position) {
                text_name.setText(patrolShopInfoModel.getCfullname());
                // An empty arrival date hides both the arrival and the leave lines; the leave
                // check below can show the leave line again if a leave date exists.
                if (patrolShopInfoModel.getArrivedate().equals("")) {
                    text_arrive.setVisibility(View.GONE);
                    text_leave.setVisibility(View.GONE);
                } else {
                    // Arrival and leave times drop their first five characters, so these strings
                    // must be at least five characters long.
                    String time = "到 " + patrolShopInfoModel.getArrivedate().substring(5);
                    text_arrive.setText(time);
                    text_arrive.setVisibility(View.VISIBLE);
                }
                if (patrolShopInfoModel.getLeavedate().equals("")) {
                    text_leave.setVisibility(View.GONE);
                    text_leave.setVisibility(View.GONE);
                } else {
                    String time = "离 " + patrolShopInfoModel.getLeavedate().substring(5);
                    text_leave.setText(time);
                    text_leave.setVisibility(View.VISIBLE);
                }
                // A store without an address shows placeholder text and no navigation button, so
                // geocoding is never started with an empty address.
                if (patrolShopInfoModel.getAddress().equals("")) {
                    btn_distance.setVisibility(View.GONE);
                    text_address.setText("该客户暂无地址信息");
                } else {
                    btn_distance.setVisibility(View.VISIBLE);
                    text_address.setText(patrolShopInfoModel.getAddress());
                }

                // The distance is shown as the server sends it, even when sorting is off.
                text_distance.setText(patrolShopInfoModel.getDistance());

                // Each tap creates a fresh geocoder, resolves the store address to a point and
                // hands its latitude and longitude to toNavigate.
                btn_distance.setOnClickListener(new onDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        // 获取地理编码对象
                        final GeoCoder search = GeoCoder.newInstance();
                        search.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
                            @Override
                            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
                                // Any error code other than NO_ERROR ends with a failure toast and
                                // no dialog.
                                if (geoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {
                                    toNavigate(geoCodeResult.getLocation().latitude + "",geoCodeResult.getLocation().longitude + "",patrolShopInfoModel.address);
                                } else {
                                    ToastUtils.getInstance().show(PatrolShopInfoActivity.this.mContext, "定位失败");
                                }
                                // The geocoder is destroyed after either outcome, so each one
                                // serves exactly one lookup.
                                search.destroy();
                            }

                            @Override
                            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {

                            }
                        });
                        // 使用详细地址进行查找
                        GeoCodeOption geoCodeOption = new GeoCodeOption();
                        // The lookup uses the address alone; the city is passed as an empty
                        // string.
                        geoCodeOption.address(patrolShopInfoModel.address);
                        // 设置城市
                        geoCodeOption.city("");
                        // 发起地理编码
                        search.geocode(geoCodeOption);
                    }
                });
                // Tapping a row opens the plan visit screen for that store, but only for the
                // operator who owns the plan.
                itemView.setOnClickListener(new onDoubleClickListener() {

                    @Override
                    protected void onNoDoubleClick(View v) {
                        // headid comes from the latest bound response, so ownership is checked
                        // against the plan as last loaded.
                        if (operatorID.equals(headid)) {
                            TemporaryVisitActivity.fromActivity(PatrolShopInfoActivity.this,
                                    TemporaryVisitModel.TemporaryVisitControllerType.PlanVisitType,
                                    date, planid,
                                    patrolShopInfoModel.getVisitid(),
                                    patrolShopInfoModel.getCtypeid(), patrolShopInfoModel.getCfullname(), patrolShopInfoModel.getAddress());
                        } else {
                            // A mismatch, or a tap before any response has set headid, only shows
                            // this toast.
                            showToast("当前操作员与负责人不匹配，无法查看");
                        }
                    }
                });
            }
        }
    }

    /**
     * Delivered on the main thread, so initDataFinish can show toasts directly; events arrive only
     * while the screen is registered, between onStart and onStop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent event) {
        initDataFinish(event.getMessage());
    }

    /**
     * Posts the plan finish request with planid, date and the given summary; a non-zero error code
     * or a network exception shows a toast, and success is silent.
     */
    public void initDataFinish(String summary) {
        LiteHttp.with(this).erpServer()
                .method("patrolshopvisitfilish")
                .jsonParam("planid", planid)
                .jsonParam("date", date)
                .jsonParam("summary", summary)
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int errorCode, String errorMessage, String object, JSONObject jsonObject) {
                        // Only failures produce feedback; a zero error code leaves the screen
                        // unchanged and does not reload the list.
                        if (errorCode != 0) {
                            showToast(errorMessage);
                        }
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        showToast(e.getMessage());
                    }
                })
                .post();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registration happens in initView; a screen coming back after onStop registers again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // While this screen is stopped it receives no MessageEvents; onStart registers again.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Checked again here because onStop has usually already unregistered, and unregistering
        // twice is not needed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
