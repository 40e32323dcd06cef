/*
 * Shows the details of one patrol visit plan: a summary header, a ring chart of visited versus
 * unvisited stores, and the list of stores to visit. getPageParam reads the plan id, state and
 * date from the intent. initView binds the views and sets up the chart, and initData builds one
 * LiteHttp request for "patrolshopvisitdetail" that the list adapter reuses for every load. Each
 * response goes through the adapter's load-more listener, which parses the JSON, fills the header
 * and chart, and passes the store list to the adapter. Static location strings and a static sort
 * flag decide which coordinates go into the request. A MessageEvent posted on EventBus sends a
 * plan-finished request that carries its text as the summary.
 */
package com.nordenia.wlbonline.patrolshop.routesetting.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.Address;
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
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.other.AppConfig;
import com.nordenia.wlbcore.parentclass.BaseModelActivity;
import com.nordenia.wlbcore.tools.DimenUtil;
import com.nordenia.wlbcore.tools.WLBLog;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbcore.tools.listener.onDoubleClickListener;
import com.nordenia.wlbcore.tools.wlblocation.OnLocateDoneListner;
import com.nordenia.wlbcore.tools.wlblocation.WlbLocationUtil;
import com.nordenia.wlbcore.view.wlbdialog.BaseDialog;
import com.nordenia.wlbcore.view.wlbdialog.NevigateDialog;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonLoadMoreAdapter;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonViewHolder;
import com.nordenia.wlbonline.patrolshop.routesetting.model.PatrolShopInfoModel;
import com.nordenia.wlbonline.patrolshop.routesetting.model.TemporaryVisitModel;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zalderex.R;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class PatrolShopInfoActivity extends BaseModelActivity {

    /**
     * Intent extra keys. startActivity and startActivityResult write the same literal strings, so
     * these values must stay equal to them.
     */
    public static final String DATA1 = "planid";
    public static final String DATA2 = "state";
    public static final String DATA3 = "date";
    /**
     * These hold the same text as the JSON parameter names sent in the detail request.
     */
    public static final String latitude = "latitude";
    public static final String longitude = "longitude";
    public static final String isneeddistancesort="isneeddistancesort";
    /**
     * Owner id of the plan, taken from the latest detail response. An item click compares it with
     * operatorID.
     */
    private String headid;
    private LinearLayout linear_cycle;
    private LinearLayout linear_cycle_time;
    private TextView text_cycle;
    private TextView text_end_time;
    /**
     * Static, so it outlives this activity and is shared by every instance. The location callback
     * writes it, and the detail request reads it only while distance sorting is on. It stays empty
     * until the first location fix.
     */
    public static String longitudeValue = "";
    public static String latitudeValue = "";
    public static String addressValue = "";
    /**
     * Set during parsing when the raw response text contains "distance". It decides whether the
     * distance-sort checkbox row is shown.
     */
    public static boolean showDistance;
    private String planid;
    private String state;
    private String date;
    private String operatorID;
    private ImageView img_down;
    private BaseDialog dialog;

    /**
     * Starts the screen without a result callback. The three extras are read back in getPageParam
     * through DATA1 to DATA3.
     */
    public static void startActivity(Activity activity, String planid, String state, String date) {
        Intent intent = new Intent(activity, PatrolShopInfoActivity.class);
        intent.putExtra("planid", planid);
        intent.putExtra("state", state);
        intent.putExtra("date", date);
        activity.startActivity(intent);
    }

    /**
     * Same extras as startActivity, but the caller gets onActivityResult with requestCode when
     * this screen closes.
     */
    public static void startActivityResult(Activity activity, String planid, String state, String date, int requestCode) {
        Intent intent = new Intent(activity, PatrolShopInfoActivity.class);
        intent.putExtra("planid", planid);
        intent.putExtra("state", state);
        intent.putExtra("date", date);
        activity.startActivityForResult(intent, requestCode);
    }

    private LiteHttp mLiteHttp;
    private RecyclerView recyclerView;
    private PatrolShopInfoAdapter adapter;
    private TextView text_name;
    private TextView text_time;
    private TextView text_finish_time;
    private TextView text_plan_number;
    private TextView text_finish_number;
    private TextView text_unFinish_number;
    private TextView text_visit_project;
    private TextView text_staff;
    private TextView text_remark;
    private LinearLayout linear_one;
    private LinearLayout linear_two;
    private LinearLayoutManager layoutManager;
    /**
     * True while the expandable detail section linear_one is collapsed. initView sets the arrow
     * icon from it, and the linear_two click toggles it.
     */
    private boolean isHide = true;
    private View view;
    private View view2;
    /**
     * Static distance-sort flag. initData and personalMethod reset it to false, and the checkbox
     * toggles it. initDataSelf and refreshLiteHttp read it to choose the request parameters.
     */
    public static boolean bisneeddistancesort=false;
    private TextView tx_isneeddistancesort;
    private CheckBox cb_isneeddistancesort;
    private LinearLayout ll_isneeddistancesort;
    private PieChart pieChart;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The permission result arrives asynchronously. Location setup and the first refresh below
        // run without waiting for it, and a denial shows a toast and closes the screen.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (!aBoolean) {
                    WLBToast.showToast(PatrolShopInfoActivity.this, getString(R.string.location_forbidden));
                    PatrolShopInfoActivity.this.finish();
                }
            }
        });
        initLocationAndStart();
        // Relies on the base class having already run initData during super.onCreate. Otherwise
        // adapter would still be null here.
        adapter.refresh();
    }

    @Override
    protected void ContentView() {
        setContentView(com.nordenia.wlbmiddleware.R.layout.activity_patrol_shop_info);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull String name, @NonNull Context context, @NonNull AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);
    }

    @Override
    public void onResume() {
        super.onResume();
        //百度统计
        StatService.onPageStart(this, "计划详情PatrolShopinfoacitvityp");
        // Sends the current sort flag and coordinates again and reloads the list each time the
        // screen comes to the foreground. Progress changed on another screen shows up on return.
        refreshLiteHttp();
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "计划详情PatrolShopinfoacitvityp");
    }

    /**
     * 初始化定位
     */
    private void initLocationAndStart() {
        // Skips location setup when the activity is already finishing.
        if (isFinishing()) {
            return;
        }
        WlbLocationUtil.initBaidu(mContext, new OnLocateDoneListner() {
            @Override
            public void onLocationRecived(BDLocation location,
                                          Address address, String strAddress,
                                          double distKM, double distance) {
                //存储对应的信息
                longitudeValue = String.valueOf(location.getLongitude());
                // The doubles are kept as strings, for example 31.2 becomes "31.2". The request
                // builder only picks them up on the next refreshLiteHttp, so a new fix does not
                // reload the list by itself.
                latitudeValue = String.valueOf(location.getLatitude());
                addressValue = strAddress;
            }

            @Override
            public void onLocationFaild(String error) {
                // A failure is only logged. The coordinates keep their previous values, which are
                // empty on a first run, so distance sorting then sends empty strings.
                WLBLog.d("====计划拜访","获取地址失败");
            }
        });
    }
    @Override
    protected void initView(Bundle savedInstanceState) {
        getActionBar().setTitle("计划详情");

        //eventbus注册
        EventBus.getDefault().register(this);
        // Id of the logged-in operator. An item click compares it with headid to decide whether
        // the visit screen may open.
        operatorID=AppConfig.getAppParams().getValue("operatorid");
        cb_isneeddistancesort=(CheckBox)findViewById(com.nordenia.wlbmiddleware.R.id.cb_isneeddistancesort);
        tx_isneeddistancesort=(TextView)findViewById(com.nordenia.wlbmiddleware.R.id.tx_isneeddistancesort);
        ll_isneeddistancesort=(LinearLayout)findViewById(com.nordenia.wlbmiddleware.R.id.ll_isneeddistancesort);
        pieChart = findViewById(com.nordenia.wlbmiddleware.R.id.pie_chart);
        linear_one = findViewById(com.nordenia.wlbmiddleware.R.id.linear_one);
        linear_two = findViewById(com.nordenia.wlbmiddleware.R.id.linear_two);
        text_visit_project = findViewById(com.nordenia.wlbmiddleware.R.id.text_visit_project);
        text_staff = findViewById(com.nordenia.wlbmiddleware.R.id.text_staff);
        text_cycle = findViewById(com.nordenia.wlbmiddleware.R.id.text_cycle);
        text_remark = findViewById(com.nordenia.wlbmiddleware.R.id.text_remark);
        recyclerView = findViewById(R.id.recyclerView);
        text_name = findViewById(R.id.text_name);
        text_time = findViewById(R.id.text_time);
        text_finish_time = findViewById(com.nordenia.wlbmiddleware.R.id.text_finish_time);
        text_plan_number = findViewById(com.nordenia.wlbmiddleware.R.id.text_plan_number);
        text_finish_number = findViewById(com.nordenia.wlbmiddleware.R.id.text_finish_number);
        text_unFinish_number = findViewById(com.nordenia.wlbmiddleware.R.id.text_unFinish_number);
        text_end_time = findViewById(com.nordenia.wlbmiddleware.R.id.text_end_time);
        linear_cycle = findViewById(com.nordenia.wlbmiddleware.R.id.linear_cycle);
        linear_cycle_time = findViewById(com.nordenia.wlbmiddleware.R.id.linear_cycle_time);
        img_down = findViewById(com.nordenia.wlbmiddleware.R.id.img_down);
        view = findViewById(com.nordenia.wlbmiddleware.R.id.view);
        view2 = findViewById(com.nordenia.wlbmiddleware.R.id.view2);

        // Applies the starting collapsed state, so the section and the arrow icon agree before the
        // first click.
        if (isHide) {
            linear_one.setVisibility(View.GONE);
            img_down.setBackgroundResource(com.nordenia.wlbmiddleware.R.drawable.icon_arrow_down);
        } else {
            linear_one.setVisibility(View.VISIBLE);
            img_down.setBackgroundResource(com.nordenia.wlbmiddleware.R.drawable.icon_arrow_up);
        }

        // Configures the chart once and draws the placeholder 0/0 state until the first response
        // arrives.
        setMPChat();
    }

    /**
     * Builds the shared request builder once. planid and date are fixed for the screen's life. The
     * coordinates are sent only when sorting is on, otherwise as empty strings: with the flag true
     * and latitudeValue "31.2", latitude is "31.2"; with it false, latitude is "".
     */
    protected void initDataSelf() {
        mLiteHttp = LiteHttp.with(this)
                .erpServer()
                .method("patrolshopvisitdetail")
                .jsonParam("planid", planid)
                .jsonParam("date", date)
                .jsonParam("isneeddistancesort",String.valueOf(bisneeddistancesort))
                .jsonParam("latitude", bisneeddistancesort?latitudeValue:"")
                .jsonParam("longitude",bisneeddistancesort?longitudeValue:"");
    }

    /**
     * Calls jsonParam again on the existing builder with the current sort flag and coordinates,
     * then reloads through the adapter. It needs initData to have run first, because both
     * mLiteHttp and adapter are dereferenced here.
     */
    protected void refreshLiteHttp(){
        mLiteHttp.jsonParam("isneeddistancesort",String.valueOf(bisneeddistancesort));
        mLiteHttp.jsonParam("latitude", bisneeddistancesort?latitudeValue:"");
        mLiteHttp.jsonParam("longitude",bisneeddistancesort?longitudeValue:"");
        adapter.refresh();
    }
    @Override
    protected void initData() {
        // Clears the static flag, which could still be true from an earlier instance, before the
        // request is built from it.
        bisneeddistancesort=false;
        initDataSelf();
        // The adapter keeps the builder and issues every load with it, so later jsonParam calls on
        // mLiteHttp affect its requests.
        adapter=new PatrolShopInfoAdapter(mLiteHttp);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.start();
    }

    @Override
    protected void getPageParam() {
        // Without an intent all three values fall back to empty strings, so the request is still
        // built but sends empty plan id and date.
        if(getIntent() != null){
            planid=getIntent().getStringExtra(DATA1);
            state=getIntent().getStringExtra(DATA2);
            date=getIntent().getStringExtra(DATA3);
        }else {
            planid="";
            state="";
            date="";
        }
    }

    @Override
    protected void personalMethod() {
        // Tapping the header row expands or collapses the detail section and swaps the arrow icon.
        // Expanding also forces the project and remark texts visible.
        linear_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isHide) {
                    isHide = false;
                    linear_one.setVisibility(View.VISIBLE);
                    text_visit_project.setVisibility(View.VISIBLE);
                    text_remark.setVisibility(View.VISIBLE);
                    img_down.setBackgroundResource(com.nordenia.wlbmiddleware.R.drawable.icon_arrow_up);
                } else {
                    isHide = true;
                    linear_one.setVisibility(View.GONE);
                    img_down.setBackgroundResource(com.nordenia.wlbmiddleware.R.drawable.icon_arrow_down);
                }
            }
        });

        //按距离排序
        cb_isneeddistancesort.setChecked(false);
        // The checkbox is reset before its listener is attached below, so this setChecked(false)
        // does not trigger a reload.
        bisneeddistancesort=false;
        tx_isneeddistancesort.setText("按距离排序");
        cb_isneeddistancesort.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Both branches set the same label; only the flag differs. Every toggle then
                // reloads the list with the new sort parameters.
                if(b){
                    tx_isneeddistancesort.setText("按距离排序");
                    bisneeddistancesort=true;

                }else
                {
                    tx_isneeddistancesort.setText("按距离排序");
                    bisneeddistancesort=false;
                }
                refreshLiteHttp();
            }
        });

        adapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<PatrolShopInfoModel>() {
            @Override
            public PatrolShopInfoModel convert(String data, PatrolShopInfoModel initializeData) {
                // A plain substring test on the raw JSON text. It is true if "distance" appears
                // anywhere, as a key or inside any value.
                if (data.contains("distance"))
                    showDistance=true;
                else
                    showDistance=false;
                return new Gson().fromJson(data, PatrolShopInfoModel.class);
            }

            @Override
            public void bindDataToView(boolean isRefresh, int page, String data, PatrolShopInfoModel fromJson, JSONObject jsonObject) {
                // 设置饼状图数据
                setData(Integer.valueOf(fromJson.getUnfinishqty()), Integer.valueOf(fromJson.getFinishqty()));
                // Kept for the owner check in each row's click handler, so rows follow the owner
                // from the latest load.
                headid=fromJson.getHeadid();
                //是否显示距离排序
                if (!showDistance) {
                    // Without distance data the checkbox is hidden and disabled, so distance
                    // sorting cannot be switched on.
                    cb_isneeddistancesort.setVisibility(View.GONE);
                    cb_isneeddistancesort.setEnabled(false);
                    ll_isneeddistancesort.setVisibility(View.GONE);
                    }
                else
                    {
                        cb_isneeddistancesort.setVisibility(View.VISIBLE);
                        cb_isneeddistancesort.setEnabled(true);
                        ll_isneeddistancesort.setVisibility(View.VISIBLE);
                    }

                text_name.setText(fromJson.getPlanname());
                // substring(5) drops the first five characters, so "yyyy-MM-dd" becomes "MM-dd".
                // Shorter strings make substring throw.
                String dateString = fromJson.getBegindate().substring(5) + "~" + fromJson.getEnddate().substring(5);
                text_time.setText("计划:" + dateString);
                String text_plan_string = fromJson.getPlanqty() + "家";
                text_plan_number.setText(text_plan_string);
                String text_finish_string = fromJson.getFinishqty() + "家";
                text_finish_number.setText(text_finish_string);
                String text_unFinish_string = fromJson.getUnfinishqty() + "家";
                text_unFinish_number.setText(text_unFinish_string);

                // An empty finish date means the plan is not finished, so the finish line is
                // hidden.
                if (fromJson.getFinishdate().equals("")) {
                    text_finish_time.setVisibility(View.GONE);
                } else {
                    text_finish_time.setVisibility(View.VISIBLE);
                    String finish_time = "完成:" + fromJson.getFinishdate();
                    text_finish_time.setText(finish_time);
                }

                String item_name = "";
                // Joins the item names with "、" and no trailing separator: ["A","B","C"] gives
                // "A、B、C", and an empty list gives "".
                for (int i = 0; i < fromJson.getItemnamelist().size(); i++) {
                    if (i == fromJson.getItemnamelist().size() - 1) {
                        item_name = item_name + fromJson.getItemnamelist().get(i).getItemname();
                    } else {
                        item_name = item_name + fromJson.getItemnamelist().get(i).getItemname() + "、";
                    }
                }
                text_visit_project.setText(item_name);
                text_staff.setText(fromJson.getHeadname());
                // A cycle of "" or "0" hides both cycle rows and their dividers. Otherwise the
                // cycle is shown as "N天" together with the cycle end date.
                if (fromJson.getCycle().equals("") || fromJson.getCycle().equals("0")) {
                    linear_cycle.setVisibility(View.GONE);
                    linear_cycle_time.setVisibility(View.GONE);
                    view.setVisibility(View.GONE);
                    view2.setVisibility(View.GONE);
                } else {
                    linear_cycle.setVisibility(View.VISIBLE);
                    linear_cycle_time.setVisibility(View.VISIBLE);
                    view.setVisibility(View.VISIBLE);
                    view2.setVisibility(View.VISIBLE);
                    text_cycle.setText(fromJson.getCycle() + "天");
                    text_end_time.setText(fromJson.getCycleenddate());
                }
                text_remark.setText(fromJson.getComment());
                // The whole store list comes in one response, so it is set in full and paging is
                // switched off right after.
                adapter.setDatas(fromJson.getCtypelist());
                adapter.noMoreDate();
            }
        });

    }

    /**
     * List adapter for the plan's store rows. Its requests come from the shared builder passed in
     * the constructor.
     */
    public class PatrolShopInfoAdapter extends LeptonLoadMoreAdapter<PatrolShopInfoModel.DetailModel> {
        public PatrolShopInfoAdapter(LiteHttp liteHttp) {
            super(liteHttp);
        }

        @Override
        protected LeptonViewHolder viewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            View view = inflater.inflate(com.nordenia.wlbmiddleware.R.layout.adapter_patrol_shop_info, parent, false);
            return new ViewHolder(view);
        }
        /**
         * Holds one store row: name, arrive and leave times, address, distance and a navigation
         * button.
         */
        public class ViewHolder extends LeptonViewHolder<PatrolShopInfoModel.DetailModel>{
            private TextView text_name;
            private TextView text_arrive;
            private TextView text_leave;
            private TextView text_address;
            private Button btn_distance;
            private TextView text_distance;
            public ViewHolder(View itemView) {
                super(itemView);
                text_name = itemView.findViewById(R.id.text_name);
                text_arrive = itemView.findViewById(com.nordenia.wlbmiddleware.R.id.text_arrive);
                text_leave = itemView.findViewById(com.nordenia.wlbmiddleware.R.id.text_leave);
                text_address = itemView.findViewById(com.nordenia.wlbmiddleware.R.id.text_address);
                btn_distance=itemView.findViewById(com.nordenia.wlbmiddleware.R.id.btn_distance);
                text_distance = itemView.findViewById(com.nordenia.wlbmiddleware.R.id.text_distance);
            }

            @Override
            protected void bindDataToViewHolder(final PatrolShopInfoModel.DetailModel data, int position) {
                text_name.setText(data.getCfullname());
                // An empty arrive date hides both times. The leave time is checked again below, so
                // a non-empty leave date still shows it.
                if (data.getArrivedate().equals("")){
                    text_arrive.setVisibility(View.GONE);
                    text_leave.setVisibility(View.GONE);
                }else {
                    // Drops the first five characters of the timestamp, the same trim as the plan
                    // dates in the header.
                    String arrive_text = "到 " + data.getArrivedate().substring(5);
                    text_arrive.setText(arrive_text);
                    text_arrive.setVisibility(View.VISIBLE);
                }
                if (data.getLeavedate().equals("")){
                    text_leave.setVisibility(View.GONE);
                    text_leave.setVisibility(View.GONE);
                }else {
                    String leave_text = "离 " + data.getLeavedate().substring(5);
                    text_leave.setText(leave_text);
                    text_leave.setVisibility(View.VISIBLE);
                }

                //显示地址导航按钮
                if (data.getAddress().equals("")){
                    // Without an address, geocoding has nothing to resolve, so the navigation
                    // button is hidden and placeholder text is shown.
                    btn_distance.setVisibility(View.GONE);
                    text_address.setText("该客户暂无地址信息");
                }else {
                    btn_distance.setVisibility(View.VISIBLE);
                    text_address.setText(data.getAddress());
                }
                // Set on every bind so recycled rows never keep an older row's distance.
                text_distance.setText(data.getDistance());
                //地址导航
                btn_distance.setOnClickListener(new onDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        // A new geocoder is created per click and destroyed inside its callback
                        // after either outcome.
                        final GeoCoder mCoder = GeoCoder.newInstance();
                        mCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
                            @Override
                            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
                                // On success the resolved coordinates go to the navigation chooser
                                // as strings, with the store address as its label.
                                if (geoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {
                                    toNavigate(geoCodeResult.getLocation().latitude+"",geoCodeResult.getLocation().longitude+"",data.address);
                                } else {
                                    WLBToast.showToast(PatrolShopInfoActivity.this.mContext, "定位失败");
                                }
                                mCoder.destroy();
                            }

                            @Override
                            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {

                            }
                        });
                        //将地址转换成定位
                        GeoCodeOption option = new GeoCodeOption();
                        // Geocodes the raw address field with an empty city.
                        option.address(data.address);
                        option.city("");
                        mCoder.geocode(option);
                    }
                });
                //点击item跳转
                itemView.setOnClickListener(new onDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        // Only the plan's owner, where operatorID equals headid from the latest
                        // response, may open the visit screen. It passes the plan-visit mode,
                        // date, plan id, visit id, customer id, name and address. Anyone else gets
                        // a toast.
                        if(operatorID.equals(headid)){
                        TemporaryVisitActivity.startActivity(PatrolShopInfoActivity.this, TemporaryVisitModel.TemporaryVisitControllerType.PlanVisitType, date, planid, data.getVisitid(), data.getCtypeid(), data.getCfullname(), data.getAddress());
                    }else
                        WLBToast.showToast(PatrolShopInfoActivity.this.mContext,"当前操作员与负责人不匹配，无法查看");
                }
                });
            }
        }
    }

    /**************************
     *  饼状图
     * ***************************/
    private void setData(int Pa_number2, int Pa_number1) {
        //设置中间文字
        SpannableStringBuilder centerText = new SpannableStringBuilder();
        // Arguments are unfinished count first, then finished count. The centre shows the finished
        // share with integer division: 3 finished and 5 unfinished gives 300/8 = 37, shown as
        // "37%". With both counts zero it shows "100%".
        String center_str;
        if (Pa_number1 == 0 && Pa_number2 == 0) {
            center_str = "100%";
        } else {
            center_str = Pa_number1 * 100 / (Pa_number1 + Pa_number2) + "%";
        }
        SpannableString s = new SpannableString(center_str);
        s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black)), 0, center_str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(new AbsoluteSizeSpan(DimenUtil.sp2px(mContext, 12)), 0, center_str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        centerText.append(s);
        pieChart.setCenterText(centerText);

        ArrayList<PieEntry> values = new ArrayList<>();
        // Each slice is rounded down separately, so the two can sum to less than 100: 3 and 5 give
        // 37 and 62. With 0/0 the visited slice fills the ring.
        if (Pa_number1 == 0 && Pa_number2 == 0) {
            values.add(new PieEntry(100, "已拜访"));
            values.add(new PieEntry(0, "未拜访"));
        } else {
            values.add(new PieEntry(Pa_number1 * 100 / (Pa_number1 + Pa_number2), "已拜访"));
            values.add(new PieEntry(Pa_number2 * 100 / (Pa_number1 + Pa_number2), "未拜访"));
        }
        PieDataSet pieDataSet = new PieDataSet(values, null);
        //设置颜色
        List<Integer> colorData = new ArrayList<>();
        // The colours follow the entry order, so the first colour marks the visited slice and the
        // second the unvisited one.
        colorData.add(getResources().getColor(R.color.color_FF3F1E));
        colorData.add(getResources().getColor(R.color.color_4F60CB));
        pieDataSet.setColors(colorData);


        PieData pieData = new PieData(pieDataSet);
        // Slice values are not drawn; only the centre text shows the percentage.
        pieData.setDrawValues(false);
        pieChart.setData(pieData);
        pieChart.invalidate();

    }

    /**
     * Sets up a non-rotating ring chart with no description, labels, legend or tap highlight, then
     * draws the empty state.
     */
    private void setMPChat() {
        //设置饼状图环形中心空白半径大小
        pieChart.setHoleRadius(75);
        //设置饼状图是否可以旋转
        pieChart.setRotationEnabled(false);
        // 设置饼状图description
        pieChart.getDescription().setEnabled(false);
        //设置饼状图不显示数值的标签
        pieChart.setDrawEntryLabels(false);
        //设置饼状图图例
        pieChart.getLegend().setEnabled(false);
        //设置饼状图点击是否凸起
        pieChart.setHighlightPerTapEnabled(false);
        setData(0, 0);
    }

    //跳转至三方导航界面
    private void toNavigate(String latitude, String longitude, String address) {
        // Opens a dialog offering external navigation to the given coordinates.
        NevigateDialog dialog = NevigateDialog.instance(this, latitude, longitude, address);
        dialog.show(getSupportFragmentManager());
    }

    /**
     * Inner event type whose message is sent as the finish summary. It is non-static, so a posted
     * instance keeps a reference to its activity.
     */
    public class MessageEvent {
        private String message;
        public MessageEvent(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
    /**
     * Delivered on the main thread while this activity is registered. The message becomes the
     * summary of the finish request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent) {
        String message = messageEvent.getMessage();
        initDataFinish(message);
    }
    /******************************
     * 拜访完成
     * **************************/
    public void initDataFinish(String summary) {
        // Posts planid, date and summary to "patrolshopvisitfilish". Only a non-zero code or a
        // failure gives a toast; success is silent and does not reload the list.
        LiteHttp.with(this)
                .erpServer()
                .method("patrolshopvisitfilish")
                .jsonParam("planid", planid)
                .jsonParam("date", date)
                .jsonParam("summary", summary)
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int code, String message, String data, JSONObject jsonObject) {
                    if (code != 0) {
                        WLBToast.showToast(mContext, message);
                    }
                }
                }).failureListener(new LiteHttp.FailureListener() {
            @Override
            public void onFailure(Exception e) {
                WLBToast.showToast(mContext, e.getMessage());
            }
        })
                .post();
    }
    @Override
    protected void onStop() {
        super.onStop();
        // Registration happens only in initView. The isRegistered guard lets both onStop and
        // onDestroy call this without unregistering twice.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs again in case onStop did not unregister first. The guard makes it a no-op when
        // already unregistered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


}
