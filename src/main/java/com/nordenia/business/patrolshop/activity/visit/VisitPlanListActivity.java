/*
 * Shows the visit plans for one plan type and one date as a paged list. A count label, a calendar
 * header for the date and a drop-down for the type sit above it. One LiteHttp request, built in
 * initData with today's date and the title's tag as type, is shared with the list adapter. Date
 * and type changes rewrite that request's parameters and then refresh the adapter. The adapter is
 * created on the first onResume and refreshed on every later one. onCreate must run initView
 * before initData, because the request reads txtTitle's tag.
 */
package com.nordenia.business.patrolshop.activity.visit;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.nordenia.business.patrolshop.activity.PatrolShopInfoActivity;
import com.nordenia.business.patrolshop.adapter.VisitPlanListAdapter;
import com.nordenia.business.patrolshop.model.VisitPlanModel;
import com.nordenia.wlbonline.patrolshop.routesetting.activity.VisitPlanAddActivity;
import com.nordenia.wlbbusinesscommon.login.RecheckMenuJur;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.view.CalendarHeaderView;
import com.telvolia.core.view.leptonview.LeptonAdapter;
import com.telvolia.core.view.leptonview.LeptonLoadMoreAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

/**
 * 拜访计划列表
 */

public class VisitPlanListActivity extends ActivitySupportParent {
    private ImageView imgBack;
    private TextView txtTitle,txtAdd,txtPlanCount;
    private RecyclerView recyclerView;
    private CalendarHeaderView calendarView;
    private LiteHttp mLiteHttp;
    private SimpleDateFormat dateFormat;
    /**
     * Holds the date sent to the server in yyyy-MM-dd form. It is also passed to the shop info
     * screen.
     */
    private String selectDate="";

    private PopupWindow popupWindow;
    private VisitPlanListAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visit_plan_list);
        initView();
        initData();
        initViewEvent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The adapter is created on the first resume. Every later resume only refreshes it, so
        // returning to this screen reloads the plans with the current type and date.
        if(mAdapter!=null){
            mAdapter.refresh();
        }else{
            mAdapter=new VisitPlanListAdapter(this,mLiteHttp);
            recyclerView.setAdapter(mAdapter);
            mAdapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<VisitPlanListResponseModel>() {
                @Override
                public VisitPlanListResponseModel convert(String response) {
                    // Gson fills planallqty and detail of VisitPlanListResponseModel from JSON
                    // fields with the same names.
                    Gson gson=new Gson();
                    VisitPlanListResponseModel responseModel =  gson.fromJson(response, VisitPlanListResponseModel.class);
                    return responseModel;
                }

                @Override
                public void bindDataToView(boolean isLoadMore, int code, String message, VisitPlanListResponseModel responseModel, JSONObject jsonObject) {
                    // The count label shows the current type title with the server's total.
                    // Example: title Mine and planallqty 12 give Mine(12).
                    txtPlanCount.setText(txtTitle.getText()+"("+responseModel.planallqty+")");
                    // Load-more appends a page; a first load or a refresh replaces the rows.
                    if(isLoadMore){
                        mAdapter.loadMoreDatasSuccess(responseModel.detail);
                    }else{
                        mAdapter.setDatas(responseModel.detail);
                    }
                }
            });

            mAdapter.setOnItemClickListener(new LeptonAdapter.OnItemClickListener<VisitPlanModel>() {
                @Override
                public void onItemClick(View view, int position, VisitPlanModel data) {
                    // Opens shop info for the tapped plan on the currently selected date, with an
                    // empty string as the third argument.
                    PatrolShopInfoActivity.startActivity(VisitPlanListActivity.this,data.planid,"",selectDate);
                }
            });
            // The first load uses mLiteHttp with the type and date it holds at this point.
            mAdapter.start();
        }

    }

    protected void initView(){
        imgBack = (ImageView) findViewById(R.id.toolbar_left_img_view);
        txtTitle = (TextView) findViewById(R.id.plan_visit_title);
        txtAdd = (TextView) findViewById(R.id.plan_visit_add);
        calendarView = (CalendarHeaderView) findViewById(R.id.calendarHeaderView);
        recyclerView = (RecyclerView) findViewById(R.id.visit_plan_list);
        txtPlanCount=(TextView) findViewById(R.id.plan_visit_plan_count);
        // The popup is built here, so it exists before initViewEvent wires the title to toggle it.
        initPopWindow();
    }

    private void initData(){
        // A single default-locale formatter both formats today's date and normalises dates picked
        // in the calendar.
        dateFormat=new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        selectDate=dateFormat.format(new Date());
        // type comes from txtTitle's tag, so the layout must set that tag or toString throws. date
        // starts as today.
        mLiteHttp=LiteHttp.with(this).erpServer().method("patrolshopvisitplanlist").jsonParam("type",txtTitle.getTag().toString()).jsonParam("date",selectDate);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
    }

    private View.OnClickListener onClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(v.getId()==imgBack.getId()){
                finish();
            }
            else if(v.getId()==txtAdd.getId()){
                // Opens the add screen for a result; the refresh in onResume reloads the list when
                // the user comes back.
                VisitPlanAddActivity.startActivity(VisitPlanListActivity.this,35);
            }
            else if(v.getId()==txtTitle.getId()) {
                // Tapping the title toggles the type drop-down below it.
                if (!popupWindow.isShowing()) popupWindow.showAsDropDown(v);
                else popupWindow.dismiss();
            }
        }
    };

    private void initViewEvent(){
        imgBack.setOnClickListener(onClickListener);
        txtAdd.setOnClickListener(onClickListener);
        txtTitle.setOnClickListener(onClickListener);
        calendarView.setOnDateChoosedListnener(new CalendarHeaderView.OnDateChoosedListnener() {
            @Override
            public void onDateChoosed(String dateStr) {
                try {
                    // Parsing and reformatting the picked string makes the request always get the
                    // yyyy-MM-dd pattern. An unparsable string leaves the date and the list
                    // unchanged.
                    selectDate=dateFormat.format(dateFormat.parse(dateStr));
                    // The shared request's date is overwritten before the refresh, so the reload
                    // uses it. Scrolling to the top then shows the first row for the new date.
                    mLiteHttp.jsonParam("date",selectDate);
                    mAdapter.refresh();
                    recyclerView.scrollToPosition(0);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    private void initPopWindow(){
        View popView= LayoutInflater.from(this).inflate(R.layout.popwindow_visit_plan,null);
        TextView txtManage=popView.findViewById(R.id.plan_visit_manage);
        TextView txtHead=popView.findViewById(R.id.plan_visit_head);
        TextView txtCreate=popView.findViewById(R.id.plan_visit_create);
        // The manage option is shown only when RecheckMenuJur.getERPJur grants "0707"; otherwise
        // it takes no space.
        txtManage.setVisibility(RecheckMenuJur.getERPJur("0707")?View.VISIBLE:View.GONE);
        // The popup is full-screen and focusable, so it takes all touches while open. With a
        // background drawable set, outside touches also dismiss it.
        popupWindow=new PopupWindow(popView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT,true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        txtManage.setOnClickListener(popWindowOnclick);
        txtHead.setOnClickListener(popWindowOnclick);
        txtCreate.setOnClickListener(popWindowOnclick);
        // Tapping the popup's backdrop, outside the three options, closes it.
        popView.setOnClickListener(dismissOnClick);
    }

    private View.OnClickListener popWindowOnclick=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Each option's tag is copied onto the title along with its text, so the title is both
            // the label and the source of the type parameter.
            TextView txtView=(TextView)v;
            txtTitle.setText(txtView.getText());
            txtTitle.setTag(txtView.getTag());
            // Only the type changes on the shared request before the refresh; the date filter
            // stays as it was.
            mLiteHttp.jsonParam("type",txtTitle.getTag().toString());
            mAdapter.refresh();
            popupWindow.dismiss();
        }
    };

    private View.OnClickListener dismissOnClick=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            popupWindow.dismiss();
        }
    };
}
