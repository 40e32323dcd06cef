/*
 * Shows the expense overview card: three amounts fetched from the ERP server for the date range
 * picked in the embedded TimeChooseView. After inflation it wires its text views, sends the public
 * query "费用报销总览" and fills the texts when the reply arrives. Picking a new range or calling
 * refresh sends the query again. Every outcome, whether success or failure, tells the optional
 * ReimburseRefreshInterface that loading has ended.
 */
package com.nordenia.business.Reimbursement.kanban.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nordenia.business.Reimbursement.kanban.Interface.ReimburseRefreshInterface;
import com.nordenia.business.Reimbursement.kanban.Interface.TimeChooseInterface;
import com.nordenia.business.Reimbursement.kanban.model.ReimburseAnalysisAllLookModel;
import com.nordenia.wlbbusinesscommon.HttpsMethodName;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.ComFunc;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.ToastUtils;

import org.json.JSONObject;

/**
 * 费用分析看板-费用总览
 */

public class ReimburseAnalysisAllLookView extends LinearLayout {

    public ReimburseAnalysisAllLookView(Context context) {
        super(context);
        this.context = context;
    }

    public ReimburseAnalysisAllLookView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public ReimburseAnalysisAllLookView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public ReimburseAnalysisAllLookView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
    }

    private Context context;

    private TextView textBorrow;             //借款
    private TextView textOffer;              //未完结余额
    private TextView textAll;                //报销总额
    private TimeChooseView timeChoose;

    private LiteHttp liteHttp;
    /**
     * Updated from the time picker callback; the request itself reads the dates from timeChoose at
     * the moment it is sent.
     */
    private String begindate;              //开始时间
    private String enddate;                //结束时间
    private String discribel;              //服务端函数名称及参数值串
    private String returntype;             //服务端返回数据类型
    private ReimburseAnalysisAllLookModel model;

    /**
     * Optional; set through setRefreshInterface and told refreshFinish(true) on every outcome of a
     * request.
     */
    private ReimburseRefreshInterface refreshInterface;

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The layout must be inflated into this view before initView, which looks up the children
        // it adds. initData needs timeChoose, so the order of these calls is fixed.
        LayoutInflater.from(getContext()).inflate(R.layout.view_reimburse_analysis_all_look_tel, this);
        initView();
        initData();
        setListener();
    }

    private void initView() {
        textBorrow = (TextView) findViewById(R.id.textBorrow);
        textOffer = (TextView) findViewById(R.id.textOffer);
        textAll = (TextView) findViewById(R.id.textAll);

        timeChoose = (TimeChooseView) findViewById(R.id.timeChoose);
    }

    private void initData() {
        begindate = timeChoose.getBeginDate();
        enddate = timeChoose.getEndDate();
        discribel = "费用报销总览";
        returntype = "jsonobject";
        // The first load starts as soon as the view is inflated, possibly before a refresh
        // interface is set; in that case no finish is reported for it.
        getDataHttp();
    }

    public void setRefreshInterface(ReimburseRefreshInterface refreshInterface) {
        this.refreshInterface = refreshInterface;
    }


    private void getDataHttp() {
        LiteHttp.with().erpServer()
                .method(HttpsMethodName.PUBLICQUERY)
                .jsonParam("discribe", discribel)
                .jsonParam("returntype", returntype)
                .jsonParam("begindate", timeChoose.getBeginDate())
                .jsonParam("enddate", timeChoose.getEndDate())
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int weilaiStatusCode, String msg, String msgcode, JSONObject result) {
                        if(refreshInterface != null) {
                            // The finish is reported before the reply is parsed and shown.
                            refreshInterface.refreshFinish(true);
                        }
                        // The reply body comes in msgcode, which Gson parses into the model; the
                        // JSONObject result is not read.
                        model = new Gson().fromJson(msgcode, ReimburseAnalysisAllLookModel.class);
                        getDataHttpSuccess();
                    }
                }).failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        if(refreshInterface != null) {
                            refreshInterface.refreshFinish(true);
                        }
                    }
                }).setCodeLessZeroListener(new LiteHttp.CodeLessZeroListener() {
                    @Override
                    public void onCodeLessZero(int weilaiStatusCode, String msg) {
                        // Only this path shows the server message to the user; a plain failure
                        // shows nothing and only reports the finish.
                        ToastUtils.getInstance().show(getContext(), msg);
                        if(refreshInterface != null) {
                            refreshInterface.refreshFinish(true);
                        }
                    }
                }).post();
    }

    private void getDataHttpSuccess() {
        // Each amount goes through ComFunc.FinanceTotalFormatZeroNoDouble; the model getters give
        // an empty string for a missing total. Only the expense total gets a text prefix.
        textAll.setText("报销: " + ComFunc.FinanceTotalFormatZeroNoDouble(model.getExpensetotal()));
        textOffer.setText(ComFunc.FinanceTotalFormatZeroNoDouble(model.getUnusedtotal()));
        textBorrow.setText(ComFunc.FinanceTotalFormatZeroNoDouble(model.getLoantotal()));
    }

    private void setListener() {

        timeChoose.clickTimeListener(new TimeChooseInterface() {
            @Override
            public void clickTimeListener(String timeClick, String begindate, String enddate) {
                ReimburseAnalysisAllLookView.this.begindate = begindate;
                ReimburseAnalysisAllLookView.this.enddate = enddate;
                getDataHttp();
            }
        });

    }

    public void refresh() {
        // Refetches for the range currently shown in timeChoose without resetting any other state.
        getDataHttp();
    }
}
