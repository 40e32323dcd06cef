/*
 * Shows a card of key sales figures (overall total, sale amount, return amount) for a chosen date
 * range, fetched from the ERP server with the "getsalekeydata" method. The constructor inflates
 * the layout, wires the show-all link and the date popup, and posts one LiteHttp request that
 * getData and refresh() later post again. Each date choice updates mBeginDate and mEndDate, which
 * both the request and the show-all link use. A successful response is parsed with Gson and
 * written to the text views by setSaleKeyData.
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
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbcore.tools.DataBoardTimeUtil;
import com.nordenia.wlbcore.tools.listener.onDoubleClickListener;
import com.nordenia.wlbcore.view.wlblistpopview.ListPopWindows;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.board.model.SaleKeyDataModel;
import com.nordenia.wlbonline.board.tool.BaseBoardInfo;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

@BaiduStatistics("看板销售关键数据")
public class SaleKeyDataView extends FrameLayout {
    private LiteHttp mLiteHttp;
    private WLBTextViewParent mTxtSaleTotalMoney;//销售总额
    private WLBTextViewParent mTxtSaleCount;    //销售单号
    private WLBTextViewParent mTxtSaleMoney;    //销售金额
    private WLBTextViewParent mTxtReturnCount;  //退货单号
    private WLBTextViewParent mTxtReturnMoney;  //退货金额

    private ProgressBar mProgressBar;           //加载进度
    private WLBTextViewParent mTxtShowAll;      //显示全部
    /**
     * Kept in step with the dates posted to the server, so the show-all screen opens for the same
     * range the card shows.
     */
    private String mBeginDate;                  //开始日期
    private String mEndDate;                    //结束时间

    private LinearLayout ll_datetype;
    private TextView txt_datatype_name;
    //日期popwindow
    private ArrayList<String> datatypeList = new ArrayList<String>() {{
        add("今日");
        add("本周");
        add("本月");
        add("本年");
    }}; //日期popwindow对象
    /**
     * 2 selects "本月", matching the first request's month range and the label set in the
     * constructor.
     */
    private int datatypePosition = 2;

    /**
     * Both shorter constructors delegate to the three-argument one, so every path inflates the
     * layout and sends the first request.
     */
    public SaleKeyDataView(final Context context) {
        this(context, null);
    }

    public SaleKeyDataView(final Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SaleKeyDataView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        View view = LayoutInflater.from(context).inflate(R.layout.sale_key_data, this, true);
        mTxtSaleTotalMoney = view.findViewById(R.id.txt_sale_total_money);
        mTxtSaleCount = view.findViewById(R.id.txt_sale_count);
        mTxtSaleMoney = view.findViewById(R.id.txt_sale_money);
        mTxtReturnCount = view.findViewById(R.id.txt_sale_return_count);
        mTxtReturnMoney = view.findViewById(R.id.txt_sale_return_money);
        mProgressBar = view.findViewById(R.id.progress_bar);
        mTxtShowAll = view.findViewById(R.id.txt_show_all);
        ll_datetype = view.findViewById(R.id.ll_datetype);
        txt_datatype_name = view.findViewById(R.id.txt_datatype_name);

        // Opens the active-customers screen for the current range; the context must be an
        // Activity, and nothing happens if either date is null.
        mTxtShowAll.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBeginDate == null || mEndDate == null) {
                    return;
                }

                BaseBoardInfo.GoToActiveCustomersInfo((Activity) context, mBeginDate, mEndDate);
            }
        });

        mBeginDate = DataBoardTimeUtil.getTimeMonthBegin();
        mEndDate = DataBoardTimeUtil.getTimeMonthEnd();
        txt_datatype_name.setText("本月");
        // The date popup is as wide as the screen and preselected at datatypePosition; a pick
        // updates the label and calls getData.
        ll_datetype.setOnClickListener(new onDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                Point outSize = new Point();
                WindowManager wm = (WindowManager) SaleKeyDataView.this.getContext().getSystemService(Context.WINDOW_SERVICE);
                wm.getDefaultDisplay().getSize(outSize);
                final ListPopWindows listPopWindows = new ListPopWindows(context, datatypeList, true);
                listPopWindows.setPosition(datatypePosition);
                listPopWindows.setWidth(outSize.x);
                listPopWindows.showPopupWindow(v);
                listPopWindows.setOnPopItemClick(new ListPopWindows.OnPopItemClickListener() {
                    @Override
                    public void OnPopItemClick(int position) {
                        datatypePosition = position;
                        txt_datatype_name.setText(datatypeList.get(position));
                        getData();
                    }
                });
                listPopWindows.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {

                    }
                });
            }
        });
        // The context must be an ActivitySupportParent or the cast throws; the first request
        // covers this month and is posted right away.
        mLiteHttp = LiteHttp.with((ActivitySupportParent) context)
                .erpServer()//使用ERP服务器
                .method("getsalekeydata")
                .doNotUseDefaultDialog()//不显示Dialog
                .jsonParam("begindate", DataBoardTimeUtil.getTimeMonthBegin())
                .jsonParam("enddate", DataBoardTimeUtil.getTimeMonthEnd())
                .beforeConnectListenr(new LiteHttp.BeforeConnectListener() {
                    @Override
                    public void boforeConnect(Map params) {
                        mProgressBar.setVisibility(VISIBLE);
                    }
                })
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int code, String str, String json, JSONObject jo) {
                        // Parsing and filling the views happen before the progress bar is hidden.
                        SaleKeyDataModel model = new Gson().fromJson(json, SaleKeyDataModel.class);
                        setSaleKeyData(model);

                        mProgressBar.setVisibility(INVISIBLE);
                    }


                }).failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // On failure only the progress bar is hidden; figures from the last
                        // successful response stay on screen.
                        mProgressBar.setVisibility(INVISIBLE);
                    }
                }).post();
    }

    private void getData() {
        // For example, position 1 sets both stored dates to this week's bounds and posts the
        // request again with the same bounds; positions outside 0 to 3 leave the dates and the
        // request as they were.
        switch (datatypePosition) {
            case 0:
                mBeginDate = DataBoardTimeUtil.getTimeNow();
                mEndDate = DataBoardTimeUtil.getTimeNow();
                mLiteHttp.jsonParam("begindate", DataBoardTimeUtil.getTimeNow()).jsonParam("enddate", DataBoardTimeUtil.getTimeNow()).post();
                break;
            case 1:
                mBeginDate = DataBoardTimeUtil.getTimeWeekBegin();
                mEndDate = DataBoardTimeUtil.getTimeWeekEnd();
                mLiteHttp.jsonParam("begindate", DataBoardTimeUtil.getTimeWeekBegin()).jsonParam("enddate", DataBoardTimeUtil.getTimeWeekEnd()).post();
                break;
            case 2:
                mBeginDate = DataBoardTimeUtil.getTimeMonthBegin();
                mEndDate = DataBoardTimeUtil.getTimeMonthEnd();
                mLiteHttp.jsonParam("begindate", DataBoardTimeUtil.getTimeMonthBegin()).jsonParam("enddate", DataBoardTimeUtil.getTimeMonthEnd()).post();
                break;
            case 3:
                mBeginDate = DataBoardTimeUtil.getTimeYearBegin();
                mEndDate = DataBoardTimeUtil.getTimeYearEnd();
                mLiteHttp.jsonParam("begindate", DataBoardTimeUtil.getTimeYearBegin()).jsonParam("enddate", DataBoardTimeUtil.getTimeYearEnd()).post();
                break;
            default:
                break;
        }
    }

    /**
     * Money values go through FinanceTotalFormatZeroNoDouble; the two count views get the fixed
     * labels "销售" and "退货" in both branches, so salenumber and backnumber only decide which branch
     * runs.
     */
    private void setSaleKeyData(SaleKeyDataModel model) {
        mTxtSaleTotalMoney.setText(ComFunc.FinanceTotalFormatZeroNoDouble(model.getTotal()));

        if (model.getSalenumber() == null) {
            mTxtSaleCount.setText("销售");
        } else {
            mTxtSaleCount.setText("销售");
        }

        mTxtSaleMoney.setText(ComFunc.FinanceTotalFormatZeroNoDouble(model.getSaletotal()));

        if (model.getBacknumber() == null) {
            mTxtReturnCount.setText("退货");
        } else {
            mTxtReturnCount.setText("退货");
        }

        mTxtReturnMoney.setText(ComFunc.FinanceTotalFormatZeroNoDouble(model.getBacktotal()));
    }

    /**
     * Posts the shared request again with the dates and method it currently holds.
     */
    public void refresh() {
        if (mLiteHttp != null) {
            mLiteHttp.post();
        }
    }
}
