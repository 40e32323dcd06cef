/*
 * Shows a month-by-month account statement for one trading partner, with opening, period and
 * closing amounts in the header and a paged list of detail rows, each opening its remote bill when
 * tapped. The launch intent supplies the partner ID, its name and a receive-or-pay type, and
 * ReceiveCheckViewModel turns that type into the title, the request method and the ID parameter
 * key. initView fixes the current month and computes beginDate and endDate before initData builds
 * the LiteHttp request from them, so that order matters. The previous and next month buttons carry
 * their target month as text, write new dates onto the same request and refresh the adapter.
 */
package com.nordenia.business.main.customer;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.nordenia.business.bills.BillFactory;
import com.nordenia.wlbbusinesscommon.BaseModelActivity;
import com.jaeger.library.StatusBarUtil;
import com.telvolia.core.controls.EllipsizeTextView;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.tools.ShareUtil;
import com.telvolia.core.utils.ToastUtils;
import com.telvolia.core.utils.ViewToImgUtil;
import com.telvolia.core.view.leptonview.LeptonAdapter;
import com.telvolia.core.view.leptonview.LeptonLoadMoreAdapter;
import com.telvolia.core.view.leptonview.LeptonViewHolder;
import com.telvolia.core.view.listener.onDoubleClickListener;
import com.zalderex.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Overrides BaseModelActivity's hooks getPageParam, initView, initData and personalMethod. The
 * inner adapter and its rows read this activity's map and date fields directly.
 */
public class ReceiveCheckActivity extends BaseModelActivity {

    /**
     * Intent extra keys: DATA1 holds the partner ID, DATA2 its display name and DATA3 the
     * ReceiveCheckViewModelType. initView reads the name back with the literal "customer", which
     * equals DATA2.
     */
    public static final String DATA1 = "btypeid";
    public static final String DATA2 = "customer";
    public static final String DATA3 = "type";

    /**
     * Starts the screen with all three extras, so the type decides whether the receivable or the
     * payable statement is requested.
     */
    public static void startActivity(Activity activity, String btypeid, String customer, ReceiveCheckViewModel.ReceiveCheckViewModelType typeid) {
        Intent intent = new Intent(activity, ReceiveCheckActivity.class);
        intent.putExtra(DATA1, btypeid);
        intent.putExtra(DATA2, customer);
        intent.putExtra(DATA3, typeid);
        activity.startActivity(intent);
    }

    /**
     * Starts the screen for a result with only the partner ID and name, and puts no DATA3 type
     * extra, unlike startActivity.
     */
    public static void startActivityResult(Activity activity, String btypeid, String customer, int requestCode) {
        Intent intent = new Intent(activity, ReceiveCheckActivity.class);
        intent.putExtra(DATA1, btypeid);
        intent.putExtra(DATA2, customer);
        activity.startActivityForResult(intent, requestCode);
    }

    private LinearLayout linear_back;
    /**
     * Root of the header layout, which is drawn to a bitmap when the share icon is tapped.
     */
    private LinearLayout mLinearLayout;
    private TextView toolbar_text_title, toolbar_right_text_view;
    private EllipsizeTextView tv_customer;
    private Button btn_monthpre, btn_monthnext, btn_monthcurrent;
    private RecyclerView recyclerView;

    private TextView tv_beginbalance, tv_endbalance, tv_addtotal, tv_reducetotal;
    private ReceiveCheckAdapter adapter;
    private ImageView mImgShare;
    private LinearLayoutManager layoutManager;
    private LiteHttp mLiteHttp;
    private ReceiveCheckViewModel viewModel;
    private Intent intent;
    /**
     * Maps each row position to whether that row begins a new date group. onDataChange rebuilds it
     * and each ViewHolder reads it to show or hide the date header.
     */
    private HashMap<Integer,Boolean> map;
    //往来单位ID、名称
    private String btypeid, customer;
    //开始日期，结束日期
    private String beginDate, endDate, centerDateStr = "";//yyyy.MM
    //当前年份
    private static int currentCenterYear;
    //显示中心点的前后范围50
    private static final int maxgap = 50;

    /**
     * Tints the status bar with the same color used as the background when the header is drawn for
     * sharing.
     */
    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.color_27337D), 0);
    }

    /**
     * The no-title feature must be requested before setContentView. The layout and root view are
     * set up before super.onCreate runs, so the views already exist by then.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(com.nordenia.wlbmiddleware.R.layout.activity_receivecheck);
        mLinearLayout = findViewById(com.nordenia.wlbmiddleware.R.id.linear_root);
        super.onCreate(savedInstanceState);
    }

    /**
     * Reads the three extras into fields and builds the view model from the serialized type. With
     * a null intent it returns early and leaves btypeid, customer and viewModel null.
     */
    @Override
    protected void getPageParam() {
        intent = getIntent();
        //获取日期数据结构
        map = new HashMap<>();
        if (intent == null) return;
        btypeid = intent.getStringExtra(DATA1);
        customer = intent.getStringExtra(DATA2);
        viewModel = new ReceiveCheckViewModel(this, (ReceiveCheckViewModel.ReceiveCheckViewModelType) intent.getSerializableExtra(DATA3));
    }

    /**
     * Binds the header, month buttons, balance fields and list, and wires the share icon. It then
     * centres the month buttons on the current month, which sets beginDate and endDate before
     * initData uses them.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        map = new HashMap<>();
        toolbar_text_title = findViewById(com.nordenia.wlbmiddleware.R.id.toolbar_text_title);
        mImgShare = findViewById(com.nordenia.wlbmiddleware.R.id.img_share);
        toolbar_right_text_view = findViewById(com.nordenia.wlbmiddleware.R.id.toolbar_right_text_view);
        mImgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posting defers the capture to a later turn of the UI thread's message queue
                // instead of running it inside the click.
                mImgShare.post(new Runnable() {
                    @Override
                    public void run() {
                        int headLabelHeightColor = getResources().getColor(R.color.color_27337D);
                        Bitmap bigBitamp = ViewToImgUtil.simpleViewToBitmap(mLinearLayout, headLabelHeightColor);
                        // With more than one list item, the rendered list is joined to the header
                        // image by bindBitmaps. Otherwise the header image is shared alone.
                        if (adapter.getItemCount()>1){
                            Bitmap smallBigBitmap = ViewToImgUtil.recyclerViewToBitmap(recyclerView, true);
                            Bitmap bindBitmap = ViewToImgUtil.bindBitmaps(bigBitamp, smallBigBitmap);
                            ShareUtil.wxSharePic(bindBitmap, ReceiveCheckActivity.this);
                        }else{
                            Bitmap bindBitmap = ViewToImgUtil.bindBitmaps(bigBitamp);
                            ShareUtil.wxSharePic(bindBitmap, ReceiveCheckActivity.this);
                        }
                    }
                });
            }
        });
        mImgShare.setVisibility(View.VISIBLE);
        toolbar_right_text_view.setVisibility(View.GONE);
        linear_back = findViewById(R.id.linear_back);
        toolbar_text_title.setText(viewModel.getTitleString());
        tv_customer = findViewById(com.nordenia.wlbmiddleware.R.id.tv_customer);
        // Uses the literal "customer" key, which has the same value as DATA2.
        tv_customer.setText(getIntent().getStringExtra("customer"));

        //月份相关
        btn_monthcurrent = findViewById(com.nordenia.wlbmiddleware.R.id.btn_monthcurrent);
        btn_monthpre = findViewById(com.nordenia.wlbmiddleware.R.id.btn_monthpre);
        btn_monthnext = findViewById(com.nordenia.wlbmiddleware.R.id.btn_monthnext);

        //期初余额、本期发生、期末余额
        tv_beginbalance = findViewById(com.nordenia.wlbmiddleware.R.id.tv_beginbalance);
        tv_addtotal = findViewById(com.nordenia.wlbmiddleware.R.id.tv_addtotal);
        tv_endbalance = findViewById(com.nordenia.wlbmiddleware.R.id.tv_endbalance);

        //对账明细列表
        recyclerView = findViewById(R.id.recyclerView);
        layoutManager = new LinearLayoutManager(this);

        // currentCenterYear is static, so every instance shares it. It anchors the range of maxgap
        // years around the current year that leftDateFormDateStr and rightDateFormDateStr check.
        currentCenterYear = currentYear();
        int tempMonth = currentMonth();
        int tempYear = currentCenterYear;
        // The month is zero-padded, so year Y and month 3 give "Y.03", the yyyy.MM form that every
        // date helper parses.
        centerDateStr = dateStrFromYearAndMonth(tempYear, tempMonth);

        //初始化为当前月份
        changeDateStr(centerDateStr);
    }

    /**
     * Builds the request once. The method and the parameter key come from the view model, the
     * key's value is always btypeid, and the dates come from changeDateStr in initView. The month
     * buttons reuse this same LiteHttp object.
     */
    @Override
    protected void initData() {
        //默认第一页数据，初始化适配器
        mLiteHttp = LiteHttp.with(this)
                .method(viewModel.getApiMethod())
                .erpServer()
                .jsonParam(viewModel.getUploadTypeId(), btypeid)
                .jsonParam("begindate", beginDate)
                .jsonParam("enddate", endDate);
        adapter = new ReceiveCheckAdapter(mLiteHttp);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Starts loading the first page through the adapter.
        adapter.start();
    }

    /**
     * Wires month navigation, response parsing, row grouping and the back button.
     */
    @Override
    protected void personalMethod() {
        btn_monthpre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The previous button's text is the month before the centre. Passing it to
                // changeDateStr makes that month the new centre and recomputes beginDate and
                // endDate, which are then written back to the request before the list is
                // refreshed.
                changeDateStr(btn_monthpre.getText().toString());
                mLiteHttp.jsonParam("begindate", beginDate)
                        .jsonParam("enddate", endDate);
                Log.e("msg", "时间：" + beginDate + endDate);
                adapter.refresh();
            }
        });
        btn_monthnext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Works like the previous-month handler, but moves the centre one month forward.
                changeDateStr(btn_monthnext.getText().toString());
                mLiteHttp.jsonParam("begindate", beginDate)
                        .jsonParam("enddate", endDate);
                Log.e("msg", "时间：" + beginDate + endDate);
                adapter.refresh();
            }
        });


        adapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<ReceiveCheckModel>() {

            @Override
            public ReceiveCheckModel convert(String toJson) {
                Gson gson = new Gson();
                ReceiveCheckModel tempModel = gson.fromJson(toJson, ReceiveCheckModel.class);
                tv_beginbalance.setText("¥ " + tempModel.getBeginbalance());
                tv_endbalance.setText("¥ " + tempModel.getEndbalance());
                tv_addtotal.setText("¥ " + tempModel.getCurrentgeneration());
                return tempModel;
            }

            @Override
            public void bindDataToView(boolean isLoadMore, int page, String response, ReceiveCheckModel receiveCheckModel, JSONObject totalData) {
                Log.e("msg", "应收对账单" + totalData);
                // A load-more page appends its detail rows, while a first load or refresh replaces
                // the list.
                if (isLoadMore) {
                    adapter.loadMoreDatasSuccess(receiveCheckModel.getDetail());
                } else {
                    adapter.setDatas(receiveCheckModel.getDetail());
                }
            }
        });
        adapter.setOnDataChangeListener(new LeptonAdapter.OnDataChangeListener<ReceiveCheckModel.DetailModel>() {
            @Override
            public void onDataChange(List<ReceiveCheckModel.DetailModel > datas) {
                String tempDate = "";

                for(int i=0;i<datas.size();i++){
                    if(i==0){
                        tempDate = datas.get(i).getDate();
                        map.put(i,true);
                    }else{
                        // Only adjacent rows are compared, so each date shows a single header only
                        // when the rows arrive sorted by date.
                        if(tempDate.equals(datas.get(i).getDate())){
                            map.put(i,false);
                        }else{
                            tempDate = datas.get(i).getDate();
                            map.put(i,true);
                        }
                    }
                }
            }
        });
        linear_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with onPageStart in onResume, so StatService records the time spent on this page.
        StatService.onPageEnd(this, "ReceiveCheckActivityp 应收对账单界面");
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onPageStart(this, "ReceiveCheckActivityp 应收对账单界面");
    }

    //<editor-fold desc="日期相关">

    //传入的输入开始日期返回上一个月
    private String leftDateFormDateStr(String originDate) {
        String year, month;
        int tempYear, tempMonth;
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM");

        try {
            Date dateFromat = format.parse(originDate);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(dateFromat);
            // Calendar.MONTH is zero-based, hence the +1.
            tempMonth = calendar.get(Calendar.MONTH) + 1;
            tempYear = calendar.get(Calendar.YEAR);
            if (tempMonth == 1 && tempYear >= (currentCenterYear - maxgap)) {
                tempMonth = 12;
                tempYear = tempYear - 1;
                year = tempYear + "";
                month = tempMonth + "";
            } else {
                tempMonth = tempMonth - 1;
                year = tempYear + "";
                if (tempMonth < 10) {
                    month = "0" + tempMonth;
                } else {
                    month = tempMonth + "";
                }
            }
            return year + "." + month;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    //传入的输入开始日期返回下一个月
    private String rightDateFormDateStr(String originDate) {
        String year, month;
        int tempYear, tempMonth;
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM");

        try {
            Date dateFromat = format.parse(originDate);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(dateFromat);
            tempMonth = calendar.get(Calendar.MONTH) + 1;
            tempYear = calendar.get(Calendar.YEAR);
            if (tempMonth == 12 && tempYear <= (currentCenterYear + maxgap)) {
                tempMonth = 1;
                tempYear = tempYear + 1;
                year = tempYear + "";
                month = "0" + tempMonth;
            } else {
                tempMonth = tempMonth + 1;
                year = tempYear + "";
                if (tempMonth < 10) {
                    month = "0" + tempMonth;
                } else {
                    month = tempMonth + "";
                }

            }
            return year + "." + month;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    //计算网络接口需要的开始和结束日期
    private void beginAndenddateFromDateStr(String originDateStr) {
        Calendar now = Calendar.getInstance();
        int beginYear, beginMonth, beginDay, endYear, endMonth, endDay;
        String beginmonth, beginday, endmonth, endday;
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM");
        try {
            Date dateFromat = format.parse(originDateStr);
            now.setTime(dateFromat);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        beginYear = now.get(Calendar.YEAR);
        beginMonth = now.get(Calendar.MONTH) + 1;
        endYear = beginYear;
        endMonth = beginMonth;
        // getActualMaximum accounts for month length and leap years, so "Y.02" in a leap year
        // gives Y-02-01 to Y-02-29.
        endDay = now.getActualMaximum(Calendar.DAY_OF_MONTH);
        beginDay = now.getActualMinimum(Calendar.DAY_OF_MONTH);

        // Begin and end fall in the same month, so one check pads both.
        if (beginMonth < 10) {
            beginmonth = "0" + beginMonth;
            endmonth = "0" + endMonth;
        } else {
            beginmonth = "" + beginMonth;
            endmonth = "" + endMonth;
        }

        if (beginDay < 10) {
            beginday = "0" + beginDay;
        } else {
            beginday = "" + beginDay;
        }
        if (endDay < 10) {
            endday = "0" + endDay;
        } else {
            endday = "" + endDay;
        }
        beginDate = beginYear + "-" + beginmonth + "-" + beginday;
        endDate = endYear + "-" + endmonth + "-" + endday;
    }

    //日期改变后更新
    private void changeDateStr(String date) {
        btn_monthcurrent.setText(date);
        btn_monthpre.setText(leftDateFormDateStr(date));
        btn_monthnext.setText(rightDateFormDateStr(date));
        beginAndenddateFromDateStr(date);
    }

    //获取当前月份
    private int currentMonth() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        return calendar.get(Calendar.MONTH) + 1;
    }

    //获取当前年份
    private int currentYear() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        return calendar.get(Calendar.YEAR);
    }

    //根据传入的年月返回日期
    private String dateStrFromYearAndMonth(int year, int month) {
        if (month < 10) {
            return year + ".0" + month;
        }
        return year + "." + month;
    }
    //</editor-fold>

    public class ReceiveCheckAdapter extends LeptonLoadMoreAdapter<ReceiveCheckModel.DetailModel> {

        /**
         * The adapter pages through the given request. Being an inner class, its rows can read the
         * activity's map.
         */
        public ReceiveCheckAdapter(LiteHttp liteHttp) {
            super(liteHttp);
        }

        @Override
        protected LeptonViewHolder viewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            View view;
            ViewHolder holder;
            view = inflater.inflate(com.nordenia.wlbmiddleware.R.layout.layout_receivecheck_child, parent, false);
            holder = new ViewHolder(view);
            return holder;
        }

        /**
         * A row with an optional date header and divider, the voucher name and number, and two
         * amounts.
         */
        public class ViewHolder extends LeptonViewHolder<ReceiveCheckModel.DetailModel> {
            private TextView tv_name,text_time, tv_number, tv_atotal, tv_dtotal;
            private View view_interval;
            private LinearLayout linear_time;

            public ViewHolder(View itemView) {
                super(itemView);
                tv_name = itemView.findViewById(R.id.tv_name);
                tv_number = itemView.findViewById(R.id.tv_number);
                tv_atotal = itemView.findViewById(com.nordenia.wlbmiddleware.R.id.tv_atotal);
                tv_dtotal = itemView.findViewById(com.nordenia.wlbmiddleware.R.id.tv_dtotal);
                text_time = itemView.findViewById(R.id.text_time);
                view_interval = itemView.findViewById(com.nordenia.wlbmiddleware.R.id.view_interval);
                linear_time = itemView.findViewById(com.nordenia.wlbgmpad.R.id.linear_time);
            }

            @Override
            protected void bindDataToViewHolder(final ReceiveCheckModel.DetailModel detailModel, int position) {
                //显示对账明细
                if(map.get(position)){
                    linear_time.setVisibility(View.VISIBLE);
                    view_interval.setVisibility(View.VISIBLE);
                }else{
                    linear_time.setVisibility(View.GONE);
                    view_interval.setVisibility(View.GONE);
                }

                if(position == 0){
                    view_interval.setVisibility(View.GONE);
                }
                text_time.setText(detailModel.getDate());
                tv_name.setText(detailModel.getVchname());
                tv_number.setText(detailModel.getNumber());
                tv_atotal.setText("¥ " + detailModel.getAtotal());
                tv_dtotal.setText("¥ " + detailModel.getDtotal());
                // A tap maps the voucher name to a bill type key and opens that remote bill by
                // vchcode through BillFactory. Names without a mapping, including any unlisted
                // name, only show a toast.
                itemView.setOnClickListener(new onDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View view) {
                        String vchname;
                        switch (detailModel.getVchname()) {
                            case "销售订单":
                                vchname = "saleorderbill";
                                BillFactory.viewRemoteBill(ReceiveCheckActivity.this, vchname, detailModel.getVchcode());
                                break;
                            case "销售单":
                                vchname = "salebill";
                                BillFactory.viewRemoteBill(ReceiveCheckActivity.this, vchname, detailModel.getVchcode());
                                break;
                            case "委托结算单":
                                ToastUtils.getInstance().show(ReceiveCheckActivity.this, "不能调阅");
                                break;
                            case "销售退货单":
                                vchname = "salebackbill";
                                BillFactory.viewRemoteBill(ReceiveCheckActivity.this, vchname, detailModel.getVchcode());
                                break;
                            case "往来核销单":
                                ToastUtils.getInstance().show(ReceiveCheckActivity.this, "不能调阅");
                                break;
                            // Two voucher names share one bill type here, and also in the next
                            // case.
                            case "进货入库":
                            case "采购单":
                                vchname = "buybill";
                                BillFactory.viewRemoteBill(ReceiveCheckActivity.this, vchname, detailModel.getVchcode());
                                break;
                            case "进货退货单":
                            case "采购退货单":
                                vchname = "buybackbill";
                                BillFactory.viewRemoteBill(ReceiveCheckActivity.this, vchname, detailModel.getVchcode());
                                break;
                            case "收款单":
                                vchname = "receiptbill";
                                BillFactory.viewRemoteBill(ReceiveCheckActivity.this, vchname, detailModel.getVchcode());
                                break;
                            case "付款单":
                                vchname = "paymentbill";
                                BillFactory.viewRemoteBill(ReceiveCheckActivity.this, vchname, detailModel.getVchcode());
                                break;
                            case "估价入库单":
                                ToastUtils.getInstance().show(ReceiveCheckActivity.this, "不能调阅");
                                break;
                            case "销售换货单":
                                vchname = "barterbill";
                                BillFactory.viewRemoteBill(ReceiveCheckActivity.this, vchname, detailModel.getVchcode());
                                break;
                            case "费用单":
                                vchname = "expensebill";
                                BillFactory.viewRemoteBill(ReceiveCheckActivity.this, vchname, detailModel.getVchcode());
                                break;
                            default:
                                ToastUtils.getInstance().show(ReceiveCheckActivity.this, "不能调阅");
                                break;
                        }
                    }
                });
            }
        }
    }
}
