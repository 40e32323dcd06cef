/*
 * Shows a paged reimbursement detail list for one date range, grouped by department, staff or cost
 * item, with a total above the list. The mode is kept in the mutable type field. The three tabs
 * change it, setBottomLine restyles the tabs and header to match, and getDataHttp puts the
 * matching query params on the one LiteHttp request and refreshes the adapter. A date chosen in
 * the picker rewrites the date params on that same request. The adapter's convert step reads type
 * again to copy the right full name into each row, so type must stay one of the three known
 * strings.
 */
package com.nordenia.business.Reimbursement.kanban.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.nordenia.business.Reimbursement.kanban.adapter.ReimburseAnalysisInfoAdapter;
import com.nordenia.business.Reimbursement.kanban.model.ReimburseAnalysisInfoModel;
import com.nordenia.business.statement.DateChoseActivity;
import com.nordenia.business.statement.model.DateChoseModel;
import com.nordenia.wlbbusinesscommon.BaseModelActivity;
import com.nordenia.wlbbusinesscommon.HttpsMethodName;
import com.jaeger.library.StatusBarUtil;
import com.telvolia.core.ComFunc;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.view.leptonview.LeptonLoadMoreAdapter;
import com.telvolia.core.view.listener.onDoubleClickListener;
import com.zalderex.R;

import org.json.JSONObject;

/**
 * 报销分析详情界面（部门   员工   费用项目）
 */
public class ReimburseAnalysisInfoActivity extends BaseModelActivity {
    private TextView textDepartment;
    private TextView textStaff;
    private TextView textCost;
    private TextView textTime;
    private TextView textName;
    private TextView textTitleTime;
    private LinearLayout linearTime;

    private TextView toolbar_text_title;//标题控件
    private TextView toolbar_right_text_view;//标题控件右侧按钮
    private LinearLayout linear_back;

    /**
     * Current grouping: "department", "staff" or "cost". It must be non-null, since a switch on a
     * null String throws NullPointerException in setBottomLine and getDataHttp. Any other value
     * falls through every case and changes nothing.
     */
    private String type;//传递过来的类型
    /**
     * The discribe and returntype values for the query, filled in by getDataHttp from type.
     */
    private String discribel;
    private String returntype;
    /**
     * The current range, sent as begindate and enddate and shown joined by "-" in textTime.
     */
    private String beginData;
    private String endData;

    /**
     * The request builder handed to the adapter; later jsonParam calls in this class are made on
     * this same object.
     */
    private LiteHttp mLiteHttp;
    private RecyclerView recyclerView;
    private ReimburseAnalysisInfoAdapter analysisInfoAdapter;

    private TextView textTotal;

    /**
     * The extra keys type, begindata and enddata must match the ones getPageParam reads back.
     */
    public static void startActivity(Activity activity,String type ,String beginTime ,String endTime){
        Intent intent =new Intent(activity,ReimburseAnalysisInfoActivity.class);
        intent.putExtra("type",type);
        intent.putExtra("begindata",beginTime);
        intent.putExtra("enddata",endTime);
        activity.startActivity(intent);

    }

    @Override
    protected void setStatusBar() {
        //改变statusbar颜色,修改标题栏部分的背景颜色
        StatusBarUtil.setColor(this, getResources().getColor(R.color.color_27337D),0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(com.nordenia.wlbmiddleware.R.layout.activity_reimburse_analysisi_info);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getPageParam() {
        // type is used as given; a caller that leaves it out leaves it null.
        type=getIntent().getStringExtra("type");
        beginData=getIntent().getStringExtra("begindata");
        endData=getIntent().getStringExtra("enddata");

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        toolbar_text_title= (TextView) findViewById(com.nordenia.wlbmiddleware.R.id.toolbar_text_title);
        toolbar_right_text_view= (TextView) findViewById(com.nordenia.wlbmiddleware.R.id.toolbar_right_text_view);
        linear_back= (LinearLayout) findViewById(R.id.linear_back);
        textDepartment= (TextView) findViewById(com.nordenia.wlbmiddleware.R.id.textDepartment);
        textStaff= (TextView) findViewById(com.nordenia.wlbmiddleware.R.id.textStaff);
        textCost= (TextView) findViewById(com.nordenia.wlbmiddleware.R.id.textCost);
        textName= (TextView) findViewById(com.nordenia.wlbgmpad.R.id.textName);
        textTitleTime= (TextView) findViewById(com.nordenia.wlbmiddleware.R.id.textTitleTime);
        textTotal= (TextView) findViewById(com.nordenia.wlbmiddleware.R.id.textTotal);
        textTime= (TextView) findViewById(R.id.textTime);
        recyclerView= (RecyclerView) findViewById(R.id.recyclerView);
        linearTime= (LinearLayout) findViewById(com.nordenia.wlbmiddleware.R.id.linearTime);
    }

    @Override
    protected void initData() {
        // The order matters. Tabs are styled first and the request is built with the dates.
        // getDataHttp then adds discribe and returntype while the adapter is still null, so it
        // sets params without refreshing. Only then is the adapter created on the finished request
        // and started.
        setBottomLine();
        mLiteHttp = LiteHttp.with(this)
                .erpServer()
                .useDefaultDialog()
                .method(HttpsMethodName.PUBLICQUERY)
                .jsonParam("begindate", beginData)
                .jsonParam("enddate", endData);
        getDataHttp();
        toolbar_right_text_view.setVisibility(View.GONE);
        toolbar_text_title.setText("费用报销详情");
        textTime.setText(ComFunc.MultipleInOne(beginData,endData,"-"));
        analysisInfoAdapter=new ReimburseAnalysisInfoAdapter(mLiteHttp);
        LinearLayoutManager manager=new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(analysisInfoAdapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        analysisInfoAdapter.start();

    }

    @Override
    protected void personalMethod() {
        // Each tab sets type, restyles the tabs and reloads. The selected tab is disabled by
        // setBottomLine, so tapping it again does nothing.
        textCost.setOnClickListener(new onDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                type="cost";
                setBottomLine();
                getDataHttp();
            }
        });
        textDepartment.setOnClickListener(new onDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                type="department";
                setBottomLine();
                getDataHttp();
            }
        });
        textStaff.setOnClickListener(new onDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                type="staff";
                setBottomLine();
                getDataHttp();
            }
        });
        linearTime.setOnClickListener(new onDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Opens the date picker with an empty name and the current range; the picked range
                // comes back to onActivityResult under DATE_CHOSE_RESULT.
                DateChoseActivity.fromActivityWithResult(ReimburseAnalysisInfoActivity.this,"",beginData,endData);

            }
        });
        analysisInfoAdapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<ReimburseAnalysisInfoModel>() {
            @Override
            public ReimburseAnalysisInfoModel convert(String json) {
                // type is read when each page is converted, not when it was requested, so rows
                // take their names from the tab selected at that moment.
                ReimburseAnalysisInfoModel  infoModel=new Gson().fromJson(json,ReimburseAnalysisInfoModel.class);
                // Rows carry department, staff and cost-item names in separate fields. The one
                // matching type is copied into name so the adapter shows a single field. Example:
                // with type "staff", a row's efullname becomes its name.
                for (int i=0;i<infoModel.getDetail().size();i++){
                    ReimburseAnalysisInfoModel.DetailBean bean=infoModel.getDetail().get(i);
                    switch (type){
                        case "department":
                            bean.setName(bean.getDfullname());
                            break;
                        case "cost":
                            bean.setName(bean.getOfullname());
                            break;
                        case "staff":
                            bean.setName(bean.getEfullname());
                            break;
                    }

                }
                return infoModel;
            }

            @Override
            public void bindDataToView(boolean isLoadMore, int currentPage, String jsonString, ReimburseAnalysisInfoModel object, JSONObject jsonObject) {

                // The total is rewritten from totalsum on every page, load-more pages included.
                textTotal.setText(ComFunc.FinanceTotalFormatZeroNoDouble(object.getTotalsum()));
                // A load-more page is appended; a first load or refresh replaces the whole list.
                if (isLoadMore) {
                       analysisInfoAdapter.loadMoreDatasSuccess(object.getDetail());
                } else {
                    analysisInfoAdapter.setDatas(object.getDetail());
                }


            }
        });
        linear_back.setOnClickListener(new onDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });

    }

    /**
     * All three types send returntype jsonobjectandjsonarray, so only discribe differs between
     * them. The adapter refresh is skipped while the adapter is null, which is the case during
     * initData.
     */
    public void getDataHttp(){
        switch (type){
            case "department":
                discribel="部门报销详情";
                returntype="jsonobjectandjsonarray";
                break;
            case "staff":
                discribel="职员报销详情";
                returntype="jsonobjectandjsonarray";
                break;
            case "cost":
                discribel="费用项目详情";
                returntype="jsonobjectandjsonarray";
                break;
        }
        mLiteHttp.jsonParam("discribe", discribel)
                .jsonParam("returntype",returntype);
        if (analysisInfoAdapter!=null){
            analysisInfoAdapter.refresh();
        }
    }

    /**
     * The selected tab is disabled and given the white-line background, while the other two are
     * enabled with the blue line. The list's name-column header is set to match the grouping.
     */
    public void setBottomLine(){
        switch (type){
            case "department":
                textDepartment.setEnabled(false);
                textStaff.setEnabled(true);
                textCost.setEnabled(true);
                textDepartment.setBackgroundResource(com.nordenia.wlbmiddleware.R.drawable.background_white_line);
                textStaff.setBackgroundResource(com.nordenia.wlbmiddleware.R.drawable.background_blue_line);
                textCost.setBackgroundResource(com.nordenia.wlbmiddleware.R.drawable.background_blue_line);
                textName.setText("部门");
                break;
            case "staff":
                textStaff.setEnabled(false);
                textDepartment.setEnabled(true);
                textCost.setEnabled(true);
                textStaff.setBackgroundResource(com.nordenia.wlbmiddleware.R.drawable.background_white_line);
                textDepartment.setBackgroundResource(com.nordenia.wlbmiddleware.R.drawable.background_blue_line);
                textCost.setBackgroundResource(com.nordenia.wlbmiddleware.R.drawable.background_blue_line);
                textName.setText("职员");
                break;
            case "cost":
                textCost.setEnabled(false);
                textStaff.setEnabled(true);
                textDepartment.setEnabled(true);
                textCost.setBackgroundResource(com.nordenia.wlbmiddleware.R.drawable.background_white_line);
                textStaff.setBackgroundResource(com.nordenia.wlbmiddleware.R.drawable.background_blue_line);
                textDepartment.setBackgroundResource(com.nordenia.wlbmiddleware.R.drawable.background_blue_line);
                textName.setText("费用项目");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results without data are ignored. Only DATE_CHOSE_RESULT is handled, and resultCode is
        // not checked.
        if (data == null) {
            return;
        } else if (requestCode == DateChoseActivity.DATE_CHOSE_RESULT) {
            // The picker's model supplies the new range and a display name for it, which goes into
            // textTitleTime.
            DateChoseModel model=(DateChoseModel)data.getSerializableExtra("model");
            beginData=model.getBeginDate();
            endData=model.getEndDate();
            textTitleTime.setText(model.getName());
            textTime.setText(ComFunc.MultipleInOne(beginData,endData,"-"));
            // The new dates are put on the shared request before getDataHttp reloads the list, so
            // the next load uses them.
            mLiteHttp.jsonParam("begindate", beginData)
                    .jsonParam("enddate", endData);
            getDataHttp();
            if (analysisInfoAdapter!=null){
                analysisInfoAdapter.refresh();
            }
        }

    }
}
