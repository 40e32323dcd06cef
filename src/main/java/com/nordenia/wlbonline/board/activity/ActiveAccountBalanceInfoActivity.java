/*
 * Shows a subsidiary ledger for one accounting subject over a period range as a paged report built
 * on ReportParentActivity. startActivity checks a permission and posts a first "subsidiaryledger"
 * request. Unless the server answers with code 2, it opens this screen with the query values and
 * the response JSON as extras. Inside, getPageParam builds the query conditions from those extras,
 * detailInit sets the request method and row layout, and setSum fills a top bar with opening and
 * closing balances. Rows are grouped by date: the adapter's data-change listener marks in map
 * which positions start a new date, and viewHolderBind reads those marks to show either a date
 * header or a divider.
 */
package com.nordenia.wlbonline.board.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.other.tool.RightsCommon;
import com.nordenia.wlbbusinesscommon.report.activity.ReportParentActivity;
import com.nordenia.wlbbusinesscommon.view.wlbquery.QueryData;
import com.nordenia.wlbbusinesscommon.view.wlbrowbytopsum.WLBRowByTopSum;
import com.nordenia.wlbcore.constants.ConstValue;
import com.telvolia.core.network.LiteHttp;
import androidx.fragment.app.FragmentActivity;
import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.board.model.ActiveAccountBalanceInfoModel;
import com.nordenia.wlbaifinance.voucher.activity.VoucherLookActivity;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;

public class ActiveAccountBalanceInfoActivity extends ReportParentActivity<ActiveAccountBalanceInfoModel, ActiveAccountBalanceInfoModel.DetailModel> {

    //   listview的分区标识 key:当前listview的位置，value: true代表需要显示title；false代表不需要
    private HashMap<Integer, Boolean> map = new HashMap<>();
    //    判断顶部合计条件是否需要改变的默认比较值
    private String defaultAFullName = "";

    @Override
    protected void setDefaultTitle() {
        setTitle("明细账");
    }

    @Override
    protected void getPageParam() {
        clearQueryType();
        initQueryData();
        initQueryViewByServer();
        initQueryViewParamByServer();
        initDetail();
    }

    @Override
    protected void initAdapter() {
        // Recomputes the flags over the whole list on each change. Dates A, A, B give position 0
        // true, 1 false and 2 true. Equal dates merge only when they are adjacent, so A, B, A
        // yields three headers.
        mAdapter.setOnDataChangeListener(dataList -> {
            String _date = "";
            for (int i = 0; i < dataList.size(); i++) {
                ActiveAccountBalanceInfoModel.DetailModel item = dataList.get(i);
                //第一条数据默认显示
                if (0 == i) {
                    _date = item.getDate();
                    map.put(i, true);
                    continue;
                }

                if (_date.equals(item.getDate())) {
                    map.put(i, false);
                } else {
                    //区分日期和他上一个不一样 即需要重新显示title
                    _date = item.getDate();
                    map.put(i, true);
                }
            }
        });
    }

    private void initQueryData() {
        queryNameByPeriodRangeViewBegin = "beginperiod";
        queryNameByPeriodRangeViewEnd = "endperiod";
        // The server-side period range setup is requested only on the first pass; after that
        // initPeriodRangeView stays true.
        if (!initPeriodRangeView) {
            needInitPeriodRangeViewByServer = true;
            needInitPeriodRangeViewParamByServer = true;
            initPeriodRangeView = true;
        }
        dealQueryViewInitParam();

        // Both conditions take their initial values from the launch extras that startActivity puts
        // on the intent.
        queryHelper.addData(new QueryData("false", "包括未记账凭证", "", getIntent().getStringExtra("hasunbookkeptvoucher")));
        queryNameByQueryView.add("hasunbookkeptvoucher");

        queryHelper.addData(new QueryData("atypeall", "会计科目", getIntent().getStringExtra("afullname"), getIntent().getStringExtra("atypeid")));
        queryNameByQueryView.add("atypeid");

    }

    @Override
    protected void detailInit() {
        // Uses the same method name as startActivity's first request, so paging fetches the same
        // ledger.
        jsonParam.put("method", "subsidiaryledger");
        resource = R.layout.adapter_active_account_balance_info;
    }

    private View view_interval;
    private View divider_line;
    private TextView text_date;
    private TextView text_amount;
    private TextView text_summary;
    private ImageView img_direction;

    /**
     * Views are kept in activity fields, not per row, so viewHolderBind writes into whichever row
     * view holderDeal last looked up.
     */
    @Override
    protected void holderDeal(View view) {
        view_interval = view.findViewById(R.id.view_interval);
        divider_line = view.findViewById(R.id.divider_line);
        text_date = view.findViewById(R.id.text_date);
        text_amount = view.findViewById(R.id.text_amount);
        text_summary = view.findViewById(R.id.text_summary);
        img_direction = view.findViewById(R.id.img_direction);
    }

    @Override
    protected void viewHolderBind(Object object, int position) {
        ActiveAccountBalanceInfoModel.DetailModel model = (ActiveAccountBalanceInfoModel.DetailModel) object;
        // The first row of a date group shows the date and a spacer; the other rows show only a
        // divider line.
        if (map.get(position)) {
            text_date.setVisibility(View.VISIBLE);
            view_interval.setVisibility(View.VISIBLE);
            divider_line.setVisibility(View.GONE);
        } else {
            text_date.setVisibility(View.GONE);
            view_interval.setVisibility(View.GONE);
            divider_line.setVisibility(View.VISIBLE);
        }

        // "借" (debit) and "贷" (credit) pick the icon; any other direction leaves the image as it
        // was.
        if (model.getDirection().equals("借")) {
            img_direction.setImageResource(R.drawable.icon_jie);
        } else if (model.getDirection().equals("贷")) {
            img_direction.setImageResource(R.drawable.icon_dai);
        }

        text_date.setText(model.getDate());
        // The amount gets the yuan sign and a space in front and is formatted by
        // DecimalUtils.FinanceTotalFormat.
        text_amount.setText("￥ " + DecimalUtils.FinanceTotalFormat(model.getTotal()));
        text_summary.setText(model.getVoucherno() + "  " + model.getSummary());
    }

    @Override
    protected void onDetailItemClick(View parent, int position, ActiveAccountBalanceInfoModel.DetailModel item) {
        // Opens the voucher behind the tapped entry by its vchcode.
        VoucherLookActivity.startActivity((ActiveAccountBalanceInfoActivity) mContext, item.getVchcode());
    }

    @Override
    protected void setSum(String json, ActiveAccountBalanceInfoModel baseModel) {
        // The summary arrives as a JSON array whose first element is the balance model. If parsing
        // fails, the baseModel passed in is used unchanged.
        try {
            JSONArray ary = new JSONArray(json);
            baseModel = new Gson().fromJson(ary.getString(0), ActiveAccountBalanceInfoModel.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The default account name is taken from the response while it has not been assigned yet.
        QueryData afullnameData = queryHelper.getBy("会计科目");
        afullnameData.setFgValue(baseModel.getAfullname());
        if (StringUtils.isNullOrEmpty(defaultAFullName)) {
            defaultAFullName = baseModel.getAfullname();
            afullnameData.setDefFgValue(defaultAFullName);
        }

        topSumList.clear();
        // Labels carry the balance direction, for example "期初余额 (借)". Clearing first leaves only
        // these two entries.
        topSumList.put("期初余额 (" + baseModel.getBeginbalancedirection() + ")", baseModel.getBeginbalancetotal());
        topSumList.put("期末余额 (" + baseModel.getEndbalancedirection() + ")", baseModel.getEndbalancetotal());
        // The container is built only while topHasChild is false. topSum is then looked up once by
        // R.id.top_sum and reused on later refreshes.
        if (!topHasChild) {
            LinearLayout linearLayout = new LinearLayout(mContext);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            WLBRowByTopSum bill = new WLBRowByTopSum(mContext);
            bill.setId(R.id.top_sum);
            ViewGroup.LayoutParams paramsTopSum = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            bill.setLayoutParams(paramsTopSum);
            linearLayout.addView(bill);

            rootView.addView(linearLayout);
        }
        if (topSum == null) {
            topSum = findViewById(R.id.top_sum);
        }
        topSum.initList(topSumList);
    }

    public static void startActivity(final Activity activity, final String atypeid, final String afullname, final String beginPeriod, final String endPeriod, String hasunbookkeptvoucher) {
        // Permission "1222" gates the whole request; without it only a toast is shown and nothing
        // is sent.
        if (RightsCommon.checkLimit("1222")) {
            final LiteHttp liteHttp = LiteHttp.with((FragmentActivity) activity)
                    .erpServer()
                    .method("subsidiaryledger")
                    .jsonParam("atypeid",atypeid)
                    .jsonParam("beginperiod",beginPeriod)
                    .jsonParam("endperiod",endPeriod)
                    .jsonParam("hasunbookkeptvoucher",hasunbookkeptvoucher)
                    .jsonParam("pagesize", ConstValue.PAGESIZE)
                    .jsonParam("pageindex", "0");
            liteHttp.successListener((code, msg, otherMsg, detail) -> {
                // Code 2 shows the server message as a toast instead of opening the screen.
                if (code == 2) {
                    WLBToast.showToast(activity, msg);
                } else {
                    Intent intent = new Intent(activity, ActiveAccountBalanceInfoActivity.class);
                    intent.putExtra("atypeid", atypeid);
                    intent.putExtra("afullname", afullname);
                    intent.putExtra("beginPeriod", beginPeriod);
                    intent.putExtra("endPeriod", endPeriod);
                    intent.putExtra("hasunbookkeptvoucher", hasunbookkeptvoucher);
                    // The first page's response goes with the intent as a JSON string under
                    // "initJsonObject".
                    intent.putExtra("initJsonObject", detail.toString());
                    activity.startActivity(intent);
                }
            }).post();
        } else {
            WLBToast.showToast(activity, "你没有查看明细分类账的权限。");
        }
    }
}
