/*
 * A home-board card that shows purchasing key figures for a chosen period: a total, a purchase
 * amount and a return amount. The constructor inflates the layout, binds the views and builds one
 * LiteHttp request for "getpurchasingkeydata" over the current month, posting it at once. The day,
 * week, month and year tabs restyle themselves, reset mBeginDate and mEndDate, and post that same
 * request object again with new date params. The success listener either masks the amounts or
 * parses the result into BuyKeyData. The stored range and title are later handed to the purchase
 * detail screen by the show-all link.
 */
package com.nordenia.business.board.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nordenia.business.baseboardinfo.BaseBoardInfo;
import com.nordenia.business.board.model.BuyKeyData;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.ComFunc;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.DataBoardTimeUtil;
import com.telvolia.core.utils.DateTimeUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 图形：首页-采购关键指标数据。
 */

public class BuyKeyDataView extends FrameLayout implements View.OnClickListener {

    private TextView mTxtThisDay;//这一天
    private TextView mTxtThisWeek;//这一周
    private TextView mTxtThisMonth;//这一月
    private TextView  mTxtThisYear;//这一年

    /**
     * Receives the formatted total from each successful response.
     */
    private TextView mTxtTotal;
    /**
     * Its text comes only from setTextName; response data never writes it.
     */
    private TextView mTxtBuyCount;//购货单数量
    private TextView mTxtBuyMoney;//采购金额
    private TextView mTxtReturnCount;//退货单数量
    private TextView mTxtReturnMoney;//退货金额
    private TextView mTxtShowAll;//查看全部
    private ProgressBar mProgressBar;
    private TextView mTxtName;
    /**
     * Set only by setMTxtName and passed on by the show-all click, so it stays null until a caller
     * sets the name.
     */
    private String title;
    private TextView text_time;
    //查询网络
    private LiteHttp mLiteHttp;
    /**
     * Range of the tab last chosen, in the format DataBoardTimeUtil returns; it starts as the
     * current month and is read only by the show-all click.
     */
    private String mBeginDate,mEndDate;

    private TextView    text_all;

    /**
     * Chains through the two-argument constructor to the three-argument one with defStyleAttr 0.
     */
    public BuyKeyDataView(Context context){
        this(context,null);
    }

    /**
     * Inflates the card, wires the tabs and fires the first month request, so building the view
     * already starts network traffic.
     */
    public BuyKeyDataView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With attachToRoot true, inflate returns this view itself, so each later lookup searches
        // the inflated children under it.
        View rl = LayoutInflater.from(context).inflate(R.layout.buy_key_data,this,true);
        mTxtThisDay = (TextView) rl.findViewById(R.id.txt_this_day);
        mTxtThisWeek = (TextView) rl.findViewById(R.id.txt_this_week);
        mTxtThisMonth = (TextView) rl.findViewById(R.id.txt_this_month);
        mTxtThisYear = (TextView) rl.findViewById(R.id.txt_this_year);

        mTxtTotal = (TextView) rl.findViewById(R.id.txt_buy_total_count);
        mTxtBuyCount = (TextView) rl.findViewById(R.id.txt_buy_count);
        mTxtBuyMoney = (TextView) rl.findViewById(R.id.txt_buy_money);
        mTxtReturnCount = (TextView) rl.findViewById(R.id.txt_sale_return_count);
        mTxtReturnMoney = (TextView) rl.findViewById(R.id.txt_sale_return_money);
        mTxtShowAll = (TextView) rl.findViewById(R.id.txt_show_all);
        text_all = (TextView)rl.findViewById(R.id.text_all);
        mProgressBar = (ProgressBar)rl.findViewById(R.id.progress_bar);
        mTxtName=(TextView)rl.findViewById(com.nordenia.wlbgmpad.R.id.txt_name);
        text_time=(TextView)rl.findViewById(com.zalderex.R.id.text_time);
        // The cut-off label is filled once here from the current date and time; tab clicks and
        // refresh do not update it.
        text_time.setText(ComFunc.MultipleInOne(ComFunc.MultipleInOne("(",ComFunc.MultipleInOne("截止时间:", DateTimeUtils.getNowDateString())),")"));

        mTxtShowAll.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context must be an Activity or this cast throws; the dates sent are whatever
                // the last tab click stored, or the month range set below.
                BaseBoardInfo.GoToBoardPurchaseInfo((Activity)getContext(),mBeginDate,mEndDate,title);
            }
        });
        // Starts as the month range so the show-all link matches the first request posted below.
        mBeginDate = DataBoardTimeUtil.getTimeMonthBegin();
        mEndDate = DataBoardTimeUtil.getTimeMonthEnd();
        // The context must be an ActivitySupportParent or construction fails with a
        // ClassCastException. The built request is kept in mLiteHttp and reused by onClick and
        // refresh, which set begindate and enddate again on this same object before posting.
        mLiteHttp = LiteHttp.with((ActivitySupportParent)context)
                .doNotUseDefaultDialog()
                .erpServer()
                .method("getpurchasingkeydata")
                .beforeConnectListenr(new LiteHttp.BeforeConnectListener() {
                    @Override
                    public void boforeConnect(Map params) {
                        // Runs before each post, including tab clicks and refresh, so the spinner
                        // shows for every reload.
                        mProgressBar.setVisibility(VISIBLE);
                    }
                })
                .jsonParam("begindate",DataBoardTimeUtil.getTimeMonthBegin())
                .jsonParam("enddate", DataBoardTimeUtil.getTimeMonthEnd())
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int statusCode, String message, String result, JSONObject json) {
                        try {
                            // When errorcode is 999, the three amounts are replaced by "***" and
                            // the Gson parse is skipped entirely.
                            if(json.has("errorcode") && json.getInt("errorcode")==999){
                                mTxtTotal.setText("***");
                                mTxtBuyMoney.setText("***");
                                mTxtReturnMoney.setText("***");
                                mProgressBar.setVisibility(INVISIBLE);
                            }else{
                                // Any other reply has its raw result string parsed as a whole into
                                // BuyKeyData.
                                BuyKeyData buyKeyData = new Gson().fromJson(result,BuyKeyData.class);
                                setBuyKeyData(buyKeyData);
                                mProgressBar.setVisibility(INVISIBLE);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // A failed request only hides the spinner, so the labels keep the figures
                        // from the previous success.
                        mProgressBar.setVisibility(INVISIBLE);
                    }
                })
                .post();
        mTxtThisDay.setOnClickListener(this);
        mTxtThisWeek.setOnClickListener(this);
        mTxtThisMonth.setOnClickListener(this);
        mTxtThisYear.setOnClickListener(this);
    }

    /**
     * Formats the three amounts with the same helper; neither count label is touched here.
     */
    private void setBuyKeyData(BuyKeyData buyKeyData){
        mTxtTotal.setText(ComFunc.FinanceTotalFormatZeroNoDouble(buyKeyData.getTotal()));
        mTxtBuyMoney.setText(ComFunc.FinanceTotalFormatZeroNoDouble(buyKeyData.getPurchasetotal()));
        mTxtReturnMoney.setText(ComFunc.FinanceTotalFormatZeroNoDouble(buyKeyData.getBacktotal()));
    }

    //设置标题
    public void setMTxtName(String name){
        title=name;
        mTxtName.setText(name);
    }

    public void setTextAll(String all){
        text_all.setText(all);
    }

    /**
     * Despite its name, writes into the purchase-count label.
     */
    public void setTextName(String name){
        mTxtBuyCount.setText(name);
    }

    public BuyKeyDataView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public void onClick(View view) {
        // Each case follows the same pattern. The chosen tab gets white text and the blue
        // background, and the other three get color_666666 text and the white background. The case
        // then stores the new range and posts the shared request with it. For example, tapping the
        // week tab sets begin to getTimeWeekBegin and end to getTimeWeekEnd, then posts those
        // values.
        switch (view.getId()){
            case R.id.txt_this_day:
                mTxtThisDay.setTextColor(getResources().getColor(com.zalderex.R.color.white));
                mTxtThisWeek.setTextColor(getResources().getColor(com.zalderex.R.color.color_666666));
                mTxtThisMonth.setTextColor(getResources().getColor(com.zalderex.R.color.color_666666));
                mTxtThisYear.setTextColor(getResources().getColor(com.zalderex.R.color.color_666666));
                // Day mode uses the same moment for both ends of the range.
                mBeginDate = DataBoardTimeUtil.getTimeNow();
                mEndDate = DataBoardTimeUtil.getTimeNow();
                mTxtThisDay.setBackgroundResource(R.drawable.home_board_time_backround_blue);
                mTxtThisWeek.setBackgroundResource(R.drawable.home_board_time_backround_white);
                mTxtThisMonth.setBackgroundResource(R.drawable.home_board_time_backround_white);
                mTxtThisYear.setBackgroundResource(R.drawable.home_board_time_backround_white);
                // The params come from fresh calls to the time helper rather than from the fields
                // just set, so this pairing must stay in step with the field assignments above.
                mLiteHttp.jsonParam("begindate",DataBoardTimeUtil.getTimeNow())
                        .jsonParam("enddate", DataBoardTimeUtil.getTimeNow()).post();
                break;
            case R.id.txt_this_week:
                mTxtThisDay.setTextColor(getResources().getColor(com.zalderex.R.color.color_666666));
                mTxtThisWeek.setTextColor(getResources().getColor(com.zalderex.R.color.white));
                mTxtThisMonth.setTextColor(getResources().getColor(com.zalderex.R.color.color_666666));
                mTxtThisYear.setTextColor(getResources().getColor(com.zalderex.R.color.color_666666));
                mBeginDate = DataBoardTimeUtil.getTimeWeekBegin();
                mEndDate =  DataBoardTimeUtil.getTimeWeekEnd();
                mTxtThisWeek.setBackgroundResource(R.drawable.home_board_time_backround_blue);
                mTxtThisDay.setBackgroundResource(R.drawable.home_board_time_backround_white);
                mTxtThisMonth.setBackgroundResource(R.drawable.home_board_time_backround_white);
                mTxtThisYear.setBackgroundResource(R.drawable.home_board_time_backround_white);
                mLiteHttp.jsonParam("begindate", DataBoardTimeUtil.getTimeWeekBegin())
                        .jsonParam("enddate", DataBoardTimeUtil.getTimeWeekEnd()).post();
                break;
            case R.id.txt_this_month:
                mTxtThisDay.setTextColor(getResources().getColor(com.zalderex.R.color.color_666666));
                mTxtThisWeek.setTextColor(getResources().getColor(com.zalderex.R.color.color_666666));
                mTxtThisMonth.setTextColor(getResources().getColor(com.zalderex.R.color.white));
                mTxtThisYear.setTextColor(getResources().getColor(com.zalderex.R.color.color_666666));
                mBeginDate = DataBoardTimeUtil.getTimeMonthBegin();
                mEndDate = DataBoardTimeUtil.getTimeMonthEnd();
                mTxtThisMonth.setBackgroundResource(R.drawable.home_board_time_backround_blue);
                mTxtThisDay.setBackgroundResource(R.drawable.home_board_time_backround_white);
                mTxtThisWeek.setBackgroundResource(R.drawable.home_board_time_backround_white);
                mTxtThisYear.setBackgroundResource(R.drawable.home_board_time_backround_white);
                mLiteHttp.jsonParam("begindate", DataBoardTimeUtil.getTimeMonthBegin())
                        .jsonParam("enddate", DataBoardTimeUtil.getTimeMonthEnd()).post();
                break;
            case R.id.txt_this_year:
                mTxtThisDay.setTextColor(getResources().getColor(com.zalderex.R.color.color_666666));
                mTxtThisWeek.setTextColor(getResources().getColor(com.zalderex.R.color.color_666666));
                mTxtThisMonth.setTextColor(getResources().getColor(com.zalderex.R.color.color_666666));
                mTxtThisYear.setTextColor(getResources().getColor(com.zalderex.R.color.white));
                mBeginDate = DataBoardTimeUtil.getTimeYearBegin();
                mEndDate = DataBoardTimeUtil.getTimeYearEnd();
                mTxtThisYear.setBackgroundResource(R.drawable.home_board_time_backround_blue);
                mTxtThisDay.setBackgroundResource(R.drawable.home_board_time_backround_white);
                mTxtThisWeek.setBackgroundResource(R.drawable.home_board_time_backround_white);
                mTxtThisMonth.setBackgroundResource(R.drawable.home_board_time_backround_white);
                mLiteHttp.jsonParam("begindate", DataBoardTimeUtil.getTimeYearBegin())
                        .jsonParam("enddate", DataBoardTimeUtil.getTimeYearEnd()).post();
                break;
        }
    }
    //刷新网络请求
    public void refresh(){
        if(mLiteHttp!=null){
            mLiteHttp.post();
        }
    }
}
