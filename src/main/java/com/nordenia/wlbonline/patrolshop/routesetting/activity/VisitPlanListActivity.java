/*
 * Shows a paged list of visit plans, filtered by a plan type and a date. onCreate finds the views,
 * builds one shared LiteHttp request whose "type" comes from the title's tag and whose "date" is
 * today, then wires the click and calendar listeners. onResume creates the list adapter on first
 * entry, hands it that request, and only refreshes it on later entries. The calendar and the
 * pop-up type menu both write a new "date" or "type" parameter onto the shared request and then
 * ask the adapter to refresh. Tapping a row opens the shop info screen for that plan and the
 * selected date.
 */
package com.nordenia.wlbonline.patrolshop.routesetting.activity;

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
import com.nordenia.wlbbusinesscommon.other.tool.RightsCommon;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.view.CalendarHeaderView;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonAdapter;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonLoadMoreAdapter;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.patrolshop.routesetting.adapter.VisitPlanListAdapter;
import com.nordenia.wlbonline.patrolshop.routesetting.model.VisitPlanListResponseModel;
import com.nordenia.wlbonline.patrolshop.routesetting.model.VisitPlanModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

public class VisitPlanListActivity extends ActivitySupportParent {

    private ImageView imgBack;
    private TextView txtTitle;
    private TextView txtAdd;
    private TextView txtPlanCount;
    private CalendarHeaderView calendarView;
    private RecyclerView recyclerView;

    /**
     * Selected day in yyyy-MM-dd form. It starts as today in initData, changes when a calendar day
     * is chosen, and is passed on when a row is tapped.
     */
    private String selectDate = "";
    /**
     * Built once in initData and handed to the adapter. The filters change its parameters in place
     * instead of building a new request.
     */
    private LiteHttp mLiteHttp;

    private SimpleDateFormat dateFormat;
    private PopupWindow popupWindow;

    private VisitPlanListAdapter mAdapter;

    /**
     * initView must run before initData, because initData reads the title view's tag and needs the
     * pop-up built.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActionBar().hide();

        setContentView(R.layout.activity_visit_plan_list);

        initView();
        initData();
        initViewEvent();
    }

    /**
     * The first call builds and starts the adapter. Any later resume, such as returning from the
     * add or detail screen, only refreshes the existing list. This relies on onCreate having
     * already built mLiteHttp.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mAdapter != null){
            mAdapter.refresh();
            return;
        }
        mAdapter = new VisitPlanListAdapter(this, mLiteHttp);
        recyclerView.setAdapter(mAdapter);

        mAdapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<VisitPlanListResponseModel>() {
            @Override
            public VisitPlanListResponseModel convert(String response, VisitPlanListResponseModel visitPlanListResponseModel) {
                // The passed-in model parameter is ignored, and each response is parsed fresh with
                // Gson.
                return new Gson().fromJson(response, VisitPlanListResponseModel.class);
            }

            @Override
            public void bindDataToView(boolean isLoadMore, int total_page, String response, VisitPlanListResponseModel parseResult, JSONObject fullJSONObject) {
                // Shows the title text followed by the server's total in brackets. For example,
                // title text T and planallqty 7 give "T(7)".
                txtPlanCount.setText(txtTitle.getText() + "(" + parseResult.planallqty + ")");
                // A load-more page is appended to the list. Any other response replaces the list
                // contents.
                if (isLoadMore) {
                    mAdapter.loadMoreDatasSuccess(parseResult.detail);
                } else {
                    mAdapter.setDatas(parseResult.detail);
                }
            }
        });

        mAdapter.setOnItemClickListener(new LeptonAdapter.OnItemClickListener<VisitPlanModel>() {
            @Override
            public void onItemClick(View view, int position, VisitPlanModel model) {
                PatrolShopInfoActivity.startActivity(VisitPlanListActivity.this, model.planid, "", selectDate);
            }
        });
        // Called only after both listeners are registered.
        mAdapter.start();
    }

    protected void initView() {
        imgBack = (ImageView) findViewById(R.id.toolbar_left_img_view);
        txtTitle = (TextView) findViewById(R.id.plan_visit_title);
        txtAdd = (TextView) findViewById(R.id.plan_visit_add);
        calendarView = (CalendarHeaderView) findViewById(R.id.calendarHeaderView);
        recyclerView = (RecyclerView) findViewById(R.id.visit_plan_list);
        txtPlanCount = (TextView) findViewById(R.id.plan_visit_plan_count);
        initPopWindow();
    }

    private void initData() {
        // The same pattern is used to format today and to normalise calendar strings, so every
        // date sent has one format.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        selectDate = dateFormat.format(new Date());

// The "type" parameter is read from the title's tag, so the layout must give plan_visit_title a
// tag or toString throws here.
mLiteHttp = LiteHttp.with(this)
                .erpServer()
                .method("patrolshopvisitplanlist").jsonParam("type", txtTitle.getTag().toString())
                .jsonParam("date", selectDate);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
    }

    private void initViewEvent() {
        imgBack.setOnClickListener(onClickListener);
        txtAdd.setOnClickListener(onClickListener);
        txtTitle.setOnClickListener(onClickListener);

        calendarView.setOnDateChoosedListnener(new CalendarHeaderView.OnDateChoosedListnener() {
            @Override
            public void onDateChoosed(String date) {
                try {
                    // Parses and reformats the chosen date so it is sent as yyyy-MM-dd. If parsing
                    // fails, the stack trace is printed and the previous date and list stay as
                    // they were.
                    selectDate = dateFormat.format(dateFormat.parse(date));
                    mLiteHttp.jsonParam("date", selectDate);
                    mAdapter.refresh();
                    // Jumps back to the top because the refreshed list replaces the old rows.
                    recyclerView.scrollToPosition(0);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void initPopWindow() {
        View popWindowView = LayoutInflater.from(this).inflate(R.layout.popwindow_visit_plan, null);

        TextView txtManage = (TextView) popWindowView.findViewById(R.id.plan_visit_manage);
        TextView txtHead = (TextView) popWindowView.findViewById(R.id.plan_visit_head);
        TextView txtCreate = (TextView) popWindowView.findViewById(R.id.plan_visit_create);

        // The manage entry is shown only when the rights check for "9400" passes.
        txtManage.setVisibility(RightsCommon.checkLimit("9400") ? View.VISIBLE : View.GONE);

        // The pop-up fills the screen and takes focus. Its root view dismisses it on click (see
        // below), so a tap anywhere off the three entries closes it.
        popupWindow = new PopupWindow(popWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        txtManage.setOnClickListener(popWindowOnclick);
        txtHead.setOnClickListener(popWindowOnclick);
        txtCreate.setOnClickListener(popWindowOnclick);
        popWindowView.setOnClickListener(dismissOnClick);
    }

    /**
     * Tells the clicked view apart by id: back finishes, add opens the add-plan screen, and the
     * title toggles the type pop-up below itself.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getId() == imgBack.getId()) {
                finish();
            } else if (view.getId() == txtAdd.getId()) {
                VisitPlanAddActivity.startActivity(VisitPlanListActivity.this, 35);
            } else if (view.getId() == txtTitle.getId()) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                } else {
                    popupWindow.showAsDropDown(view);
                }
            }
        }
    };

    /**
     * Copies the chosen entry's text and tag onto the title. The tag then becomes the new "type"
     * filter, so every pop-up entry needs a tag in its layout.
     */
    private View.OnClickListener popWindowOnclick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            TextView textView = (TextView) view;
            txtTitle.setText(textView.getText());
            txtTitle.setTag(textView.getTag());
            mLiteHttp.jsonParam("type", txtTitle.getTag().toString());

            mAdapter.refresh();
            popupWindow.dismiss();
        }
    };

    private View.OnClickListener dismissOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            popupWindow.dismiss();
        }
    };

}
