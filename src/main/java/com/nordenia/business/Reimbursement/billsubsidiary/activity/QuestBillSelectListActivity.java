package com.nordenia.business.Reimbursement.billsubsidiary.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.nordenia.business.Reimbursement.billsubsidiary.model.QuestBillSelectModel;
import com.nordenia.wlbbusinesscommon.BaseModelActivity;
import com.nordenia.wlbbusinesscommon.message.QueryItem;
import com.nordenia.wlbbusinesscommon.message.QueryParam;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.ComFunc;
import com.telvolia.core.constants.ConstResult;
import com.telvolia.core.controls.EllipsizeTextView;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.tools.DataBoardTimeUtil;
import com.telvolia.core.view.leptonview.LeptonAdapter;
import com.telvolia.core.view.leptonview.LeptonLoadMoreAdapter;
import com.telvolia.core.view.leptonview.LeptonViewHolder;

import org.json.JSONObject;

public class QuestBillSelectListActivity extends BaseModelActivity {

    public QuestBillSelectListAdapter adapter;
    public RecyclerView my_recyclerView;
    public LiteHttp mLiteHttp;
    public LinearLayoutManager layoutManager;
    public QueryParam queryParam;
    public static void startQuestBillSelectListActivity(ActivitySupportParent activity){
        activity.startActivityForResult(new Intent(activity,QuestBillSelectListActivity.class), ConstResult.TO_SELECT_QUEST_BILL);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_quest_bill_select_list);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getPageParam() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        getActionBar().setTitle("选择申请单");
        layoutManager = new LinearLayoutManager(this);
        my_recyclerView = (RecyclerView) this
                .findViewById(R.id.my_quest_recyclerView);
        my_recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        queryParam = new QueryParam();
        // Six days before through today gives a 7-day range counting today, matching the "近7天"
        // label on both ends.
        queryParam.begindate = new QueryItem("", DataBoardTimeUtil.getHowManyDayBefore(6), "近7天");
        queryParam.enddate = new QueryItem("", DataBoardTimeUtil.getTimeNow(), "近7天");
    }

    @Override
    protected void initData() {
        // There is no searchstr parameter here; this list has no search box and loads the server's
        // default query.
        mLiteHttp = LiteHttp.with(this).erpServer()
                .method("publicquery")
                .jsonParam("discribe", "选择申请单")
                .jsonParam("returntype", "jsonobjectandjsonarray");
        adapter = new QuestBillSelectListAdapter(mLiteHttp);
        my_recyclerView.setLayoutManager(layoutManager);
        my_recyclerView.setAdapter(adapter);
        adapter.start();
    }

    @Override
    protected void personalMethod() {
        adapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<QuestBillSelectModel>() {
            @Override
            public QuestBillSelectModel convert(String response) {
                QuestBillSelectModel questBillSelectModel = new Gson().fromJson(response, QuestBillSelectModel.class);
                return questBillSelectModel;
            }

            @Override
            public void bindDataToView(boolean isLoadMore, int pageCount, String message, QuestBillSelectModel model, JSONObject jsonObject) {
                // Next pages are appended; the first page or a refresh replaces the rows.
                if(isLoadMore){
                    adapter.loadMoreDatasSuccess(model.getDetail());
                    return;
                }
                adapter.setDatas(model.getDetail());
            }


        });
        adapter.setOnItemClickListener(new LeptonAdapter.OnItemClickListener<QuestBillSelectModel.DetailMoel>() {
            @Override
            public void onItemClick(View view, int position, QuestBillSelectModel.DetailMoel data) {
                // A single tap returns that request bill under "result" on the launching intent and
                // closes the screen; there is no multi-select.
                getIntent().putExtra("result",data);
                setResult(Activity.RESULT_OK,getIntent());
                finish();
            }
        });
    }


    public class QuestBillSelectListAdapter extends LeptonLoadMoreAdapter<QuestBillSelectModel.DetailMoel>{

        public QuestBillSelectListAdapter(LiteHttp liteHttp) {
            super(liteHttp);
        }

        @Override
        protected LeptonViewHolder viewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.adapter_quest_bill_select, parent, false);
            return new ViewHolder(view);
        }

        public class ViewHolder extends LeptonViewHolder<QuestBillSelectModel.DetailMoel> {
            private EllipsizeTextView text_questreason;
            private EllipsizeTextView text_questbilldate;
            private EllipsizeTextView text_questbillnumber;

            public ViewHolder(View itemView) {
                super(itemView);
                text_questreason = (EllipsizeTextView) itemView.findViewById(R.id.text_questreason);
                text_questbilldate = (EllipsizeTextView) itemView.findViewById(R.id.text_questbilldate);
                text_questbillnumber = (EllipsizeTextView) itemView.findViewById(R.id.text_questbillnumber);
            }


            @Override
            protected void bindDataToViewHolder(QuestBillSelectModel.DetailMoel detailMoel, int position) {
                text_questreason.setText(detailMoel.getQuestreason());
                text_questbilldate.setText(detailMoel.getDate());
                text_questbillnumber.setText(detailMoel.getBillnumber());
            }
        }
    }
}
