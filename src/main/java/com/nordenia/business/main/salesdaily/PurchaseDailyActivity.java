/*
 * Shows a daily purchase, sales and stock report. A single LiteHttp request for the
 * "getinvoicingdaliy" method carries four JSON params: searchstr, date, sort and ktypeid. This
 * request is built in initData and shared with a paging adapter. Each filter change (warehouse
 * pick, search result, date picker, sort dropdown) rewrites one param on that same request and
 * calls adapter.refresh. The listener set in personalMethod turns each response into a
 * PurchaseDailyBean, fills the three summary totals, and either replaces or appends the detail
 * rows. initView must run before initData, and initData before personalMethod, because each uses
 * fields the one before it sets.
 */
package com.nordenia.business.main.salesdaily;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.BaseModelActivity;
import com.nordenia.business.statement.view.DropDownList;
import com.nordenia.wlbbusinesscommon.baseinfo.BaseInfoCommon;
import com.nordenia.wlbbusinesscommon.scanbill.BaseInfoModel;
import com.nordenia.wlbbusinesscommon.view.GlobalSearchActivity2;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.constants.ConstResult;
import com.telvolia.core.controls.EllipsizeTextView;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.DateTimeUtils;
import com.telvolia.core.view.leptonview.LeptonLoadMoreAdapter;
import com.telvolia.core.view.leptonview.LeptonViewHolder;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONObject;

/**
 * 进销存日报表
 */
public class PurchaseDailyActivity extends BaseModelActivity {

    public RecyclerView recyclerView;
    private Button btn_time;
    private Button btn_sales;
    private TextView text_jin;
    private TextView text_sale;
    private TextView text_save;
    private TextView text_time;
    /**
     * Id from the stock picker's BaseInfoModel.getTypeid; it starts as "" in initView and is sent
     * as ktypeid.
     */
    private String ktypeid;
    /**
     * Stays null until a search result returns, so the first request sends a null searchstr.
     */
    private String searchstr;
    /**
     * Index of the chosen entry in list, as a string "0", "1" or "2"; it starts at "0".
     */
    private String sort;
    public LinearLayoutManager layoutManager;
    /**
     * Dropdown labels; their order fixes which sort index each one sends.
     */
    private ArrayList<String>list;
    /**
     * Date sent with the request and shown in text_time. initView sets it to today and the date
     * picker replaces it.
     */
    private  String date;
    private PurchaseDailyAdapter adapter;
    /**
     * Shared with the adapter, so changing a param here and calling refresh reloads with the new
     * filter.
     */
    public LiteHttp mLiteHttp;
    private DropDownList popupWindow;

    @Override
    protected void getPageParam() {

    }
    //点击跳转
    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, PurchaseDailyActivity.class);
        activity.startActivity(intent);
    }
    //点击跳转带返回值
    public static void startActivityResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, PurchaseDailyActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so any view lookups the base class makes during
        // creation can find this layout's views.
        setContentView(R.layout.activity_purchase_daily);
        super.onCreate(savedInstanceState);
    }
    //菜单加载
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = new MenuInflater(this);
        // Inflates the warehouse and search actions; their taps go to onOptionsItemSelected.
        inflater.inflate(R.menu.menu_purchase_daily, menu);
        return super.onCreateOptionsMenu(menu);
    }
    //点击监听
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Both branches start pickers whose results come back through onActivityResult. The string
        // passed to the search screen is its hint text.
        if (itemId == R.id.menu_purchase_daily_warehouse) {
            BaseInfoCommon.baseKtypeInfo(this);
        } else if (itemId == R.id.menu_purchase_daily_search) {
            GlobalSearchActivity2.startActivityForResult(this,"商品名称/规格/型号/条码",false);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        getActionBar().setTitle("进销存日报表");
        // Defaults apply before the request exists, so the first load uses an empty warehouse id
        // and sort "0".
        ktypeid="";
        sort="0";
        list= new ArrayList<>();
        list.add("销售额");
        list.add("进货额");
        list.add("库存额");
        recyclerView = findViewById(com.zalderex.R.id.recyclerView);
        btn_time = (Button) findViewById(R.id.btn_time);
        btn_sales = (Button) findViewById(R.id.btn_sales);
        text_jin = (TextView) findViewById(R.id.text_jin);
        text_sale = (TextView) findViewById(R.id.text_sale);
        text_save = (TextView) findViewById(R.id.text_save);
        text_time = (TextView) findViewById(com.zalderex.R.id.text_time);
        // Sets today's date before initData reads date into the request.
        date= DateTimeUtils.getNowDateString();
        text_time.setText(date);
    }
    //数据请求
    @Override
    protected void initData() {
        // Built once. Later filter handlers call jsonParam on this same object with the same keys,
        // then refresh, rather than creating a new request.
        mLiteHttp = LiteHttp.with(this)
                .method("getinvoicingdaliy")
                .erpServer()
                .jsonParam("searchstr",searchstr)
                .jsonParam("date", date)
                .jsonParam("sort", sort)
                .jsonParam("ktypeid",ktypeid);
        adapter = new PurchaseDailyAdapter(mLiteHttp);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // Starts the first page load; its response reaches the listener set in personalMethod.
        adapter.start();
    }
    //请求返回
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        BaseInfoModel baseInfoModel;
        // A null intent ends handling, including a picker closed without returning a result.
        if(data==null){
            return;
        }
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case ConstResult.TO_SELECT_STOCK:
                    baseInfoModel = (BaseInfoModel) data.getSerializableExtra("result");
                    ktypeid = baseInfoModel.getTypeid();
                    // Puts the new warehouse id on the shared request before refresh, so the
                    // reload uses it.
                    mLiteHttp.jsonParam("ktypeid",ktypeid);
                    adapter.refresh();
                    break;
                case GlobalSearchActivity2.REQUEST_GLOBALSEARCH:
                    searchstr=data.getStringExtra("result");
                    mLiteHttp.jsonParam("searchstr",searchstr);
                    adapter.refresh();
                    // Only a search change scrolls back to the top; a warehouse change keeps the
                    // current scroll position.
                    recyclerView.scrollToPosition(0);
                    break;
            }
        }
    }

    @Override
    protected void personalMethod() {
        adapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<PurchaseDailyBean>() {
            @Override
            public PurchaseDailyBean convert(String data) {
                // Each response body becomes a PurchaseDailyBean with a new Gson instance.
                return new Gson().fromJson(data, PurchaseDailyBean.class);
            }

            @Override
            public void bindDataToView(boolean isLoadMore, int httpCode, String msg, PurchaseDailyBean bean, JSONObject responseJson) {
                // The totals are rewritten on every response, including load-more pages.
                text_jin.setText(bean.getBuyertotal());
                text_sale.setText(bean.getSaletotal());
                text_save.setText(bean.getStocktotal());
                // A load-more response appends its detail rows. Any other response replaces all
                // rows, as after refresh.
                if (isLoadMore) {
                    adapter.loadMoreDatasSuccess(bean.getDetail());
                } else {
                    adapter.setDatas(bean.getDetail());
                }
            }
        });
        //时间选择器监听
        btn_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog always opens on the current date, not on the date already chosen.
                final Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR); // 获取当前年份
                int mMonth = c.get(Calendar.MONTH);// 获取当前月份
                int mDay = c.get(Calendar.DAY_OF_MONTH);// 获取当前月份的日期号码
                DatePickerDialog dlg = new DatePickerDialog(PurchaseDailyActivity.this,
                        AlertDialog.THEME_HOLO_LIGHT, listener, mYear, mMonth, mDay);
                // Hides the calendar view and shows spinners only.
                dlg.getDatePicker().setCalendarViewShown(false);
                dlg.getDatePicker().setSpinnersShown(true);
                dlg.show();
            }
        });
        //下拉框监听
        btn_sales.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new DropDownList, anchored to btn_sales, is built on each click.
                popupWindow=new DropDownList(PurchaseDailyActivity.this,btn_sales,list);
                popupWindow.setListener(new DropDownList.DropDownListListener() {
                    @Override
                    public void onClick(int index) {
                        // The tapped index becomes the sort value. Indexes 0 to 2 also relabel the
                        // button. Any other index leaves the label unchanged but is still sent.
                        sort = String.valueOf(index);
                        switch (sort){
                            case "0":
                                btn_sales.setText("排序：销售额");
                                break;
                            case "1":
                                btn_sales.setText("排序：进货额");
                                break;
                            case "2":
                                btn_sales.setText("排序：库存额");
                                break;
                            default:
                                break;
                        }
                        mLiteHttp.jsonParam("sort",sort);
                        adapter.refresh();
                    }
                });
            }
        });
    }
    //时间选择器回调
    private DatePickerDialog.OnDateSetListener listener=new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            // The month from the picker is 0-based and gets 1 added. No zero padding is added, so
            // a month argument of 2 with day 5 gives "-3-5" after the year.
            date= year+"-"+(month+1)+"-"+dayOfMonth;
            text_time.setText(date);
            mLiteHttp.jsonParam("date",date);
            adapter.refresh();
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Starts page tracking for this screen; onPause ends it.
        StatService.onPageStart(this, "PurchaseDailyActivityp 进销存日报表界面");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "PurchaseDailyActivityp  进销存日报表界面");
    }

    /**
     * Inner class; a ViewHolder is built from adapter_purchase_daily for each row.
     */
    public class PurchaseDailyAdapter
            extends LeptonLoadMoreAdapter<PurchaseDailyBean.DetailModel> {

        public PurchaseDailyAdapter(LiteHttp httpManger) {
            super(httpManger);
        }

        @Override
        protected LeptonViewHolder viewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.adapter_purchase_daily, parent, false);
            return new ViewHolder(view);
        }

        public class ViewHolder extends LeptonViewHolder<PurchaseDailyBean.DetailModel> {

            private EllipsizeTextView text_sales_name;
            private TextView text_sales_number;
            private EllipsizeTextView text_stand;
            private TextView text_jin_number;
            private TextView text_jin_price;
            private TextView text_jin_limit;
            private TextView text_sale_number;
            private TextView text_sale_price;
            private TextView text_sale_limit;
            private TextView text_sale_cost;
            private TextView text_sale_profit;
            private TextView text_tan_limit;
            private TextView text_save_number;
            private TextView text_save_price;
            private TextView text_save_limit;
            private LinearLayout linear_tan;

            public ViewHolder(View itemView) {
                super(itemView);
                text_sales_name = (EllipsizeTextView) itemView.findViewById(R.id.text_sales_name);
                text_sales_number = (TextView) itemView.findViewById(R.id.text_sales_number);
                // This view id comes from a different R class than the other lookups.
                text_stand = (EllipsizeTextView) itemView.findViewById(com.nordenia.wlbgmpadp.R.id.text_stand);
                text_jin_number = (TextView) itemView.findViewById(R.id.text_jin_number);
                text_jin_price = (TextView) itemView.findViewById(R.id.text_jin_price);
                text_jin_limit = (TextView) itemView.findViewById(R.id.text_jin_limit);
                text_sale_number = (TextView) itemView.findViewById(R.id.text_sale_number);
                text_sale_price = (TextView) itemView.findViewById(R.id.text_sale_price);
                text_sale_limit = (TextView) itemView.findViewById(R.id.text_sale_limit);
                text_sale_cost = (TextView) itemView.findViewById(R.id.text_sale_cost);
                text_sale_profit = (TextView) itemView.findViewById(R.id.text_sale_profit);
                text_tan_limit = (TextView) itemView.findViewById(R.id.text_tan_limit);
                text_save_number = (TextView) itemView.findViewById(R.id.text_save_number);
                text_save_price = (TextView) itemView.findViewById(R.id.text_save_price);
                text_save_limit = (TextView) itemView.findViewById(R.id.text_save_limit);
                linear_tan = (LinearLayout) itemView.findViewById(R.id.linear_tan);

            }

            @Override
            protected void bindDataToViewHolder(PurchaseDailyBean.DetailModel sdmp, int commPosition) {
                text_sales_name.setText(sdmp.getPtypename());
                text_sales_number.setText(sdmp.getUsercode());
                // Standard and type are joined with a space. When both are empty the result is "
                // ", which trims to "", so the line is hidden.
                String standard=sdmp.getStandard()+" "+sdmp.get_type();
                if (standard.trim().equals("")){
                    text_stand.setVisibility(View.GONE);
                }else {
                    text_stand.setText(standard);
                    text_stand.setVisibility(View.VISIBLE);
                }
                text_jin_number.setText(sdmp.getBuyerqty());
                text_jin_price.setText(sdmp.getBuyerprice());
                text_jin_limit.setText(sdmp.getBuyertotal());

                text_sale_number.setText(sdmp.getSaleqty());
                text_sale_price.setText(sdmp.getSaleprice());
                text_sale_limit.setText(sdmp.getSaletotal());
                text_sale_cost.setText(sdmp.getSalecost());
                text_sale_profit.setText(sdmp.getSaleprofit());
                // An empty share total hides the share row. The text is still set on the next
                // line, so the view always holds the current value.
                if (sdmp.getSharetotal().equals("")){
                    linear_tan.setVisibility(View.GONE);
                }else {
                    linear_tan.setVisibility(View.VISIBLE);
                }
                text_tan_limit.setText(sdmp.getSharetotal());
                text_save_number.setText(sdmp.getStockqty());
                text_save_price.setText(sdmp.getStockprice());
                text_save_limit.setText(sdmp.getStocktotal());

            }
        }
    }
}
