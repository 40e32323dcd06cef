/*
 * A LinearLayout that shows an expense overview for the date range chosen in its TimeChooseView.
 * Three text views show the expense and repayment totals, the unused total and the loan total.
 * After inflation it reads the dates, posts a "publicquery" request and listens for date changes.
 * A success, a failure and a code below zero each call refreshFinish(true) on the registered
 * ReimburseRefreshInterface so a host can track completion. A success then parses detail into
 * ReimburseAnalysisAllLookModel and writes the three texts.
 */
package com.nordenia.wlbonline.board.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.ComFunc;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.board.model.ReimburseAnalysisAllLookModel;
import com.nordenia.wlbonline.board.tool.ReimburseRefreshInterface;
import com.nordenia.wlbonline.board.tool.TimeChooseInterface;
import com.nordenia.wlbonline.board.tool.TimeChooseView;

import org.json.JSONObject;

@BaiduStatistics("费用总览")
public class ReimburseAnalysisAllLookView extends LinearLayout {

    private TextView textBorrow;
    private TextView textOffer;
    private TextView textAll;
    private LiteHttp liteHttp;
    private ReimburseRefreshInterface refreshInterface;

    private ReimburseAnalysisAllLookModel model;

    private String begindate;
    private String enddate;
    /**
     * Both values are sent as request parameters, discribel under the key "discribe".
     */
    private String discribel;
    private String returntype;

    private TimeChooseView timeChoose;

    /**
     * Cast to ActivitySupportParent for each request, so the view must sit in such an activity or
     * the cast throws ClassCastException.
     */
    private Context context;

    public ReimburseAnalysisAllLookView(Context context) {
        super(context);
        this.context=context;
    }
    public ReimburseAnalysisAllLookView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
    }

    public ReimburseAnalysisAllLookView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
    }
    public ReimburseAnalysisAllLookView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context=context;
    }

    /**
     * The child views exist only after the layout is inflated, so initView must follow the
     * inflate. initData sends the first request straight away, and if no refreshInterface is
     * registered yet, its completion is skipped by the null checks.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        LayoutInflater.from(getContext()).inflate(R.layout.view_reimburse_analysis_all_look,this);
        initView();
        initData();
        setListener();
    }

    private void initView(){
        textBorrow=(TextView) findViewById(R.id.textBorrow);
        textOffer=(TextView) findViewById(R.id.textOffer);
        textAll=(TextView) findViewById(R.id.textAll);
        timeChoose=(TimeChooseView) findViewById(R.id.timeChoose);

    }
    private void initData(){
        begindate=timeChoose.getBeginDate();
        enddate=timeChoose.getEndDate();
        discribel="费用报销总览";
        returntype="jsonobject";
        getDataHttp();
    }

    public void setRefreshInterface(ReimburseRefreshInterface refreshInterface) {
        this.refreshInterface = refreshInterface;
    }

    private void getDataHttp(){
        LiteHttp.with((ActivitySupportParent) context)
                .erpServer()
                .method("publicquery")
                .jsonParam("discribe", discribel)
                .jsonParam("returntype", returntype)
                .jsonParam("begindate", timeChoose.getBeginDate())
                .jsonParam("enddate", timeChoose.getEndDate())
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int code, String msg, String detail, JSONObject map) {
                        // refreshFinish is called before parsing, so the host counts this view as
                        // done even if parsing or display then fails.
                        if (refreshInterface != null) {
                            refreshInterface.refreshFinish(true);
                        }
                        model = new Gson().fromJson(detail, ReimburseAnalysisAllLookModel.class);
                        getDataHttpSuccess();
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        if (refreshInterface != null) {
                            refreshInterface.refreshFinish(true);
                        }
                    }
                })
                .setCodeLessZeroListener(new LiteHttp.CodeLessZeroListener() {
                    @Override
                    public void onCodeLessZero(int code, String msg) {
                        // Shows the server message for a code below zero. The three texts keep
                        // their previous values.
                        WLBToast.showToast(getContext(), msg);
                        if (refreshInterface != null) {
                            refreshInterface.refreshFinish(true);
                        }
                    }
                })
                .post();
    }

    private void getDataHttpSuccess(){
        // One line combines two totals, for example "报销: X  还款: Y", each formatted with
        // ComFunc.FinanceTotalFormatZeroNoDouble.
        textAll.setText("报销: "+ ComFunc.FinanceTotalFormatZeroNoDouble(model.getExpensetotal())+"  还款: "+ComFunc.FinanceTotalFormatZeroNoDouble(model.getReturntotal()));
        textOffer.setText(ComFunc.FinanceTotalFormatZeroNoDouble(model.getUnusedtotal()));
        textBorrow.setText(ComFunc.FinanceTotalFormatZeroNoDouble(model.getLoantotal()));
    }

    private void setListener(){
        // Choosing new dates sends the request again right away. The request reads the range from
        // timeChoose.
        timeChoose.clickTimeListener(new TimeChooseInterface() {
            @Override
            public void clickTimeListener(String type, String beginDate, String endDate) {
                begindate=beginDate;
                enddate=endDate;
                getDataHttp();
            }
        });
    }

    /**
     * Called by the host on a pull. It re-queries with the dates timeChoose currently holds.
     */
    public void refresh(){
        getDataHttp();
    }
}
