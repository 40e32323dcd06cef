/*
 * Lists departments ranked by reimbursement total for the date range chosen in timeChoose.
 * Inflation binds the views, reads the range, gives the RecyclerView a vertical layout manager and
 * posts a "publicquery" request. On success the parsed list and its largest total go to a new
 * ReimburseRankAdapter. Picking a range stores the new dates and refetches, the button opens the
 * department detail page with the same dates, and refresh() refetches with the stored dates.
 */
package com.nordenia.wlbonline.board.activity;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbcore.tools.listener.onDoubleClickListener;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.board.adapter.ReimburseRankAdapter;
import com.nordenia.wlbonline.board.model.ReimburseBranchRankModel;
import com.nordenia.wlbonline.board.tool.ReimburseRefreshInterface;
import com.nordenia.wlbonline.board.tool.TimeChooseInterface;
import com.nordenia.wlbonline.board.tool.TimeChooseView;
import com.nordenia.wlbonline.report.activity.ReimburseAnalysisInfoActivity;

import java.math.BigDecimal;

import org.json.JSONObject;

@BaiduStatistics("部门报销排行")
public class ReimburseBranchRankView extends LinearLayout {
    private TimeChooseView timeChoose;
    private Button btnAll;
    private RecyclerView recyclerView;
    private ReimburseBranchRankModel model;
    private ReimburseRankAdapter adapter;
    //大部分接口需要的需要各个界面的Key不同
    private String discribel;
    private String returntype;
    /**
     * begindate and enddate are both sent with each request and passed to the detail page, so the
     * list and the detail page show the same range.
     */
    private String begindate;
    private String enddate;
    //刷新的接口
    private ReimburseRefreshInterface refreshInterface;
    private Context context;

    public ReimburseBranchRankView(Context context) {
        super(context);
        this.context=context;
    }

    public ReimburseBranchRankView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
    }

    public ReimburseBranchRankView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
    }

    public ReimburseBranchRankView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context=context;
    }

    @Override
    protected void onFinishInflate() {
        // The order matters: initView binds the views, then initData reads timeChoose and starts
        // the request, and setListener runs last.
        super.onFinishInflate();
        LayoutInflater.from(getContext()).inflate(R.layout.view_reimburse_branch_rank, this);
        initView();
        initData();
        setListener();
    }

    private void initView(){
        timeChoose = findViewById(R.id.timeChoose);
        btnAll = findViewById(R.id.btnAll);
        recyclerView = findViewById(com.zalderex.R.id.recyclerView);
    }

    private void initData(){
        begindate = timeChoose.getBeginDate();
        enddate = timeChoose.getEndDate();
        discribel = "部门报销排行";
        returntype = "jsonarray";
        // The layout manager is set before the request is posted, so the RecyclerView has one
        // before any adapter is attached.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        getDataHttp();
    }

    private void setListener(){
        timeChoose.clickTimeListener(new TimeChooseInterface() {
            @Override
            public void clickTimeListener(String type, String beginTime, String endTime) {
                begindate = beginTime;
                enddate = endTime;
                // The dates are stored before fetching, because getDataHttp sends the fields, not
                // timeChoose's current values.
                getDataHttp();
            }
        });
        btnAll.setOnClickListener(new onDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Casting getContext() needs an Activity context, otherwise this click throws
                // ClassCastException; "department" selects the department detail view.
                ReimburseAnalysisInfoActivity.startActivity((Activity) getContext(),"department",begindate,enddate);
            }
        });
    }

    private void getDataHttp(){
        LiteHttp.with().erpServer()
                .method("publicquery")
                .jsonParam("discribe", discribel)
                .jsonParam("returntype", returntype)
                .jsonParam("begindate", begindate)
                .jsonParam("enddate", enddate)
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int code, String content, String data, JSONObject jsonObject) {
                        // refreshFinish(true) is called in all three outcomes, so a refresh
                        // indicator stops on failure as well as on success.
                        if(refreshInterface!=null){
                            refreshInterface.refreshFinish(true);
                        }
                        model = new Gson().fromJson(data,ReimburseBranchRankModel.class);
                        getDataHttpSuccess();
                    }
                }).failureListener(new LiteHttp.FailureListener() {
            @Override
            public void onFailure(Exception e) {
                if(refreshInterface!=null){
                    refreshInterface.refreshFinish(true);
                }
            }
        }).setCodeLessZeroListener(new LiteHttp.CodeLessZeroListener() {
            @Override
            public void onCodeLessZero(int errorCode, String errorMessage) {
                if(refreshInterface!=null){
                    refreshInterface.refreshFinish(true);
                }
            }
        }).post();
    }

    private void getDataHttpSuccess(){
        // maxValue starts at 0 and only grows, so with totals 500, 1200 and 800 it ends as 1200;
        // an empty list or all-negative totals leave it at 0. It is passed to the adapter with the
        // list.
        BigDecimal maxValue = new BigDecimal(0);
        for (int i = 0; i < model.getList().size(); i++) {
            BigDecimal decimal = new BigDecimal(model.getList().get(i).getTotal());
            if(maxValue.doubleValue()<decimal.doubleValue()){
                maxValue = decimal;
            }
        }

        // A new adapter replaces the old one on every load, so the list is rebuilt from scratch
        // each time.
        adapter = new ReimburseRankAdapter(getContext(),model.getList(),"brandch",maxValue);
        recyclerView.setAdapter(adapter);
    }

    public void setRefreshInterface(ReimburseRefreshInterface refreshInterface) {
        this.refreshInterface = refreshInterface;
    }

    //之后有用户在刷新的时刷新界面
    public void refresh(){
        // Unlike the other two views, refresh only refetches, using the begindate and enddate last
        // stored by initData or the time listener.
        getDataHttp();
    }
}
