/*
 * Shows three purchase key figures (a total, the purchase amount and the return amount) for a
 * chosen period, fetched from the ERP server's "getpurchasingkeydata" method. The constructor
 * inflates the layout, defaults to the current month, builds one LiteHttp request and posts it at
 * once. Picking another period in the popup stores its index, and getData then updates
 * mBeginDate/mEndDate and posts the same request again with that range. The success listener
 * either masks the figures on errorcode 999 or parses the body into BuyKeyDataModel. The "show
 * all" link hands the stored dates and title to a detail screen, so those dates must match what
 * was fetched.
 */
package com.nordenia.wlbonline.board.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.ComFunc;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.tools.DataBoardTimeUtil;
import com.nordenia.wlbcore.tools.listener.onDoubleClickListener;
import com.nordenia.wlbcore.view.wlblistpopview.ListPopWindows;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.board.model.BuyKeyDataModel;
import com.nordenia.wlbonline.board.tool.BaseBoardInfo;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONException;

public class BuyKeyDataView extends FrameLayout {
    private TextView mTxtTotal;
    private TextView mTxtBuyCount;
    private TextView mTxtBuyMoney;
    private TextView mTxtReturnMoney;
    private TextView mTxtShowAll;
    private TextView mTxtName;
    private ProgressBar mProgressBar;
    private TextView text_all,txt_datatype_name;
    private LinearLayout ll_datetype;
    /**
     * Range of the figures on screen. The constructor sets it to the current month and getData
     * resets it per choice. The detail screen opened by the "show all" link receives this range.
     */
    private String mBeginDate, mEndDate;
    /**
     * Set only by setMTxtName and forwarded to the detail screen; it is null until that method is
     * called.
     */
    private String title;

    /**
     * Picker labels. Their order must match the cases 0–3 in getData, since the chosen index is
     * used directly as the switch value.
     */
    private ArrayList<String> datatypeList = new ArrayList<String>() {
        {
            add("今日");
            add("本周");
            add("本月");
            add("本年");
        }
    };

    /**
     * Index 2 is the month entry, matching the month dates and the "本月" label the constructor
     * sets.
     */
    private int datatypePosition = 2;


    /**
     * One request builder shared by the initial load, getData and refresh; each later load posts
     * this same object again.
     */
    private LiteHttp mLiteHttp;


    public BuyKeyDataView(Context context) {
        this(context, null);
    }

    public BuyKeyDataView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The context is cast to Activity when "show all" is clicked and to ActivitySupportParent when
     * the request is built, so it must be both or a ClassCastException follows.
     */
    public BuyKeyDataView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.buy_key_data, this, true);
        mTxtTotal = (TextView) view.findViewById(R.id.txt_buy_total_count);
        mTxtBuyCount = (TextView) view.findViewById(R.id.txt_buy_count);
        mTxtBuyMoney = (TextView) view.findViewById(R.id.txt_buy_money);
        mTxtReturnMoney = (TextView) view.findViewById(R.id.txt_sale_return_money);
        mTxtShowAll = (TextView) view.findViewById(R.id.txt_show_all);
        text_all = (TextView)  view.findViewById(R.id.text_all);
        ll_datetype = (LinearLayout)  view.findViewById(R.id.ll_datetype);
        txt_datatype_name = (TextView)  view.findViewById(R.id.txt_datatype_name);

        mProgressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        mTxtName = (TextView) view.findViewById(R.id.txt_name);
        mTxtShowAll.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dates are read at click time, so they reflect the last range getData stored.
                BaseBoardInfo.GoToBoardPurchaseInfo((Activity) getContext(), mBeginDate, mEndDate, title);
            }
        });

        mBeginDate = DataBoardTimeUtil.getTimeMonthBegin();
        mEndDate = DataBoardTimeUtil.getTimeMonthEnd();
        txt_datatype_name.setText("本月");

        //日期选择
        ll_datetype.setOnClickListener(new onDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                Point point = new Point();
//获取屏幕的宽度和高度
                ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getSize(point);
                // A new popup is built on each click, opened at the stored index and as wide as
                // the screen.
                final ListPopWindows popWindow = new ListPopWindows(context, datatypeList, true);
                popWindow.setPosition(datatypePosition);

                popWindow.setWidth(point.x);
                popWindow.showPopupWindow(view);
                popWindow.setOnPopItemClick(new ListPopWindows.OnPopItemClickListener() {
                    @Override
                    public void OnPopItemClick(int position) {
                        // The index is stored before getData runs because getData switches on it.
                        datatypePosition = position;
                        txt_datatype_name.setText(datatypeList.get(position));
                        getData();

                    }
                });

                popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                    }
                });
            }
        });

        // The request is posted at the end of the constructor, so data loads as soon as the view
        // is created; the month parameters here match the default index 2.
        mLiteHttp = LiteHttp.with((ActivitySupportParent) context)
                .doNotUseDefaultDialog()
                .erpServer()
                .method("getpurchasingkeydata")
                .beforeConnectListenr(new LiteHttp.BeforeConnectListener() {
                    @Override
                    public void boforeConnect(Map map) {
                        // The progress bar is shown before every connect and hidden again in both
                        // the success and the failure listener.
                        mProgressBar.setVisibility(VISIBLE);
                    }
                })
                .jsonParam("begindate", DataBoardTimeUtil.getTimeMonthBegin())
                .jsonParam("enddate", DataBoardTimeUtil.getTimeMonthEnd())
                .successListener((statusCode, url, response, json) -> {
                    try {
                        // getInt can throw JSONException, which is caught below. On code 999 the
                        // three figures show "***" and the body is not parsed.
                        if (json.has("errorcode") && json.getInt("errorcode") == 999) {
                            mTxtTotal.setText("***");
                            mTxtBuyMoney.setText("***");
                            mTxtReturnMoney.setText("***");
                            mProgressBar.setVisibility(INVISIBLE);
                        } else {
                            setBuyKeyData(new Gson().fromJson(response, BuyKeyDataModel.class));
                            mProgressBar.setVisibility(INVISIBLE);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        mProgressBar.setVisibility(INVISIBLE);
                    }
                })
                .post();
    }

    /**
     * Each value is formatted by ComFunc. mTxtBuyCount is not touched here; only setTextName sets
     * it.
     */
    private void setBuyKeyData(BuyKeyDataModel buyKeyData) {
        mTxtTotal.setText(ComFunc.FinanceTotalFormatZeroNoDouble(buyKeyData.getTotal()));
        mTxtBuyMoney.setText(ComFunc.FinanceTotalFormatZeroNoDouble(buyKeyData.getPurchasetotal()));
        mTxtReturnMoney.setText(ComFunc.FinanceTotalFormatZeroNoDouble(buyKeyData.getBacktotal()));
    }

    public void setMTxtName(String title) {
        this.title = title;
        mTxtName.setText(title);
    }


    public void setTextAll(String title) {
        // Appends a full-width colon, so "合计" becomes "合计：".
        text_all.setText(String.format("%s：", title));
    }
    /*
    设置标题
     */
    public void setTextName(String title) {
        mTxtBuyCount.setText(title);
    }


    /**
     * Each case stores the range for the detail screen and sends the same range to the server. An
     * index outside 0–3 changes nothing and posts nothing.
     */
    private void getData() {
        switch (datatypePosition) {
            case 0:
                /*今天*/
                mBeginDate = DataBoardTimeUtil.getTimeNow();
                mEndDate = DataBoardTimeUtil.getTimeNow();
                mLiteHttp.jsonParam("begindate", DataBoardTimeUtil.getTimeNow())
                        .jsonParam("enddate", DataBoardTimeUtil.getTimeNow())
                        .post();
                break;
            case 1:
                /*本周*/
                mBeginDate = DataBoardTimeUtil.getTimeWeekBegin();
                mEndDate = DataBoardTimeUtil.getTimeWeekEnd();
                mLiteHttp.jsonParam("begindate", DataBoardTimeUtil.getTimeWeekBegin())
                        .jsonParam("enddate", DataBoardTimeUtil.getTimeWeekEnd())
                        .post();
                break;
            case 2:
                /*本月*/
                mBeginDate = DataBoardTimeUtil.getTimeMonthBegin();
                mEndDate = DataBoardTimeUtil.getTimeMonthEnd();
                mLiteHttp.jsonParam("begindate", DataBoardTimeUtil.getTimeMonthBegin())
                        .jsonParam("enddate", DataBoardTimeUtil.getTimeMonthEnd())
                        .post();
                break;

            case 3:

                /*本年*/
                mBeginDate = DataBoardTimeUtil.getTimeYearBegin();
                mEndDate = DataBoardTimeUtil.getTimeYearEnd();
                mLiteHttp.jsonParam("begindate", DataBoardTimeUtil.getTimeYearBegin())
                        .jsonParam("enddate", DataBoardTimeUtil.getTimeYearEnd())
                        .post();
                break;
        }
    }

    /**
     * Posts the shared builder again without touching the dates, so it reloads the period last
     * chosen.
     */
    public void refresh() {
        if (mLiteHttp != null) {
            mLiteHttp.post();
        }
    }
}
