/*
 * Compound view that, once inflated from XML, loads a per-person reimbursement ranking for the
 * date range picked in its TimeChooseView and shows it in a RecyclerView. onFinishInflate wires up
 * the child views, seeds the date range and sends the first publicquery request. Later requests
 * come from a time change or from refresh(). Each successful response replaces model and builds a
 * new ReimburseRankAdapter scaled to the largest total. Whatever the outcome, the optional refresh
 * interface is told that loading finished.
 */
package com.nordenia.wlbonline.board.activity;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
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

@BaiduStatistics("个人报销排行")
public class ReimbursePersonRankView extends LinearLayout {

    /**
     * Kept from whichever constructor ran; the other methods call getContext() instead.
     */
    private Context context;
    //刷新接口
    private ReimburseRefreshInterface refreshInterface;
    //viewItem控件
    private TimeChooseView timeChoose;
    private Button btnAll;
    private RecyclerView recyclerView;

    //数据请求参数
    private String discribel;
    /**
     * Request parameters read by getDataHttp on every call. begindate and enddate start from the
     * time chooser and are overwritten each time the user picks a new range.
     */
    private String returntype;
    private String begindate;
    private String enddate;
    /**
     * The last parsed response, replaced on every successful request.
     */
    private ReimburseBranchRankModel model;
    private ReimburseRankAdapter adapter;

    public ReimbursePersonRankView(Context context) {
        super(context);
        this.context = context;
    }


    public ReimbursePersonRankView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public ReimbursePersonRankView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public ReimbursePersonRankView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Inflates the layout with this view as root, so the child views exist only after this
        // line. initView must run before initData, because initData reads the dates from
        // timeChoose and sets the layout manager on recyclerView; setListener also needs both
        // views.
        LayoutInflater.from(this.getContext()).inflate(R.layout.view_reimburse_person_rank, this);
        initView();
        initData();
        setListener();
    }

    private void initView() {
        timeChoose = findViewById(R.id.timeChoose);
        btnAll = findViewById(R.id.btnAll);
        recyclerView = findViewById(com.zalderex.R.id.recyclerView);
    }

    private void initData() {
        // Seeds the range from the chooser's current selection, so the first request matches what
        // the chooser shows.
        begindate = timeChoose.getBeginDate();
        enddate = timeChoose.getEndDate();
        discribel = "个人热销排行";
        returntype = "jsonarray";
        // The layout manager is attached before the first request, so the adapter can be set as
        // soon as a response arrives.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        getDataHttp();
    }

    private void setListener() {
        timeChoose.clickTimeListener(new TimeChooseInterface() {
            @Override
            public void clickTimeListener(String chooseTime, String begin, String end) {
                begindate = begin;
                enddate = end;
                getDataHttp();
            }
        });
        btnAll.setOnClickListener(new onDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Opens the detailed analysis for the "staff" dimension with the current range.
                // The cast requires the view's context to be an Activity.
                ReimburseAnalysisInfoActivity.startActivity((Activity) getContext(), "staff", begindate, enddate);
            }
        });
    }

    private void getDataHttp() {
        // Posts a publicquery to the ERP server with the four parameters as JSON. There are three
        // outcomes: success, an exception, or a negative result code.
        LiteHttp.with()
                .erpServer()
                .method("publicquery")
                .jsonParam("discribe", discribel)
                .jsonParam("returntype", returntype)
                .jsonParam("begindate", begindate)
                .jsonParam("enddate", enddate)
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int code, String msg, String json, JSONObject datas) {
                        // refreshFinish(true) is sent on all three paths, failures included, so an
                        // outer refresh indicator always stops.
                        if (refreshInterface != null) {
                            refreshInterface.refreshFinish(true);
                        }
                        // Parses the whole raw json body, not the datas object.
                        model = new Gson().fromJson(json, ReimburseBranchRankModel.class);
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
                        if (refreshInterface != null) {
                            refreshInterface.refreshFinish(true);
                        }
                    }
                })
                .post();

    }

    private void getDataHttpSuccess() {
        // Finds the largest total to scale the bars. It starts at zero, so an empty list or
        // all-negative totals leave 0. For totals "12.5", "30" and "7", maxData ends as 30. Each
        // total must be a numeric string that BigDecimal can parse, and comparison goes through
        // doubleValue.
        BigDecimal maxData = new BigDecimal(0);
        for (int i = 0; i < model.getList().size(); i++) {
            BigDecimal data = new BigDecimal(model.getList().get(i).getTotal());
            if (maxData.doubleValue() < data.doubleValue()) {
                maxData = data;
            }
        }
        // A fresh adapter is built for each response and replaces the previous one; "person"
        // selects the adapter's per-person mode.
        adapter = new ReimburseRankAdapter(getContext(), model.getList(), "person", maxData);
        recyclerView.setAdapter(adapter);

    }

    /**
     * 获取屏幕的宽度
     */
    private int getScreenWidth() {
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    /**
     * May stay null; every callback checks for null before using it.
     */
    public void setRefreshInterface(ReimburseRefreshInterface refreshInterface) {
        this.refreshInterface = refreshInterface;
    }

    /**
     * Reloads with the current range through the same path as a time change.
     */
    public void refresh() {
        getDataHttp();
    }
}
