/*
 * Shows a paged list of loan bills fetched by an ERP "publicquery" request and returns the row the
 * user taps. initView finds the list and builds a date-range QueryParam, initData builds the
 * request and starts the adapter, and personalMethod attaches the Gson parser and the tap handler.
 * Each page's detail rows replace the list on a fresh load and are appended on load-more. Each row
 * shows the loan reason, unused total, date and bill number, and the tapped row goes back under
 * "result" with RESULT_OK.
 */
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
import com.nordenia.business.Reimbursement.billsubsidiary.model.LoanBillSelectModel;
import com.nordenia.wlbbusinesscommon.BaseModelActivity;
import com.nordenia.wlbbusinesscommon.message.QueryItem;
import com.nordenia.wlbbusinesscommon.message.QueryParam;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.ComFunc;
import com.telvolia.core.constants.ConstResult;
import com.telvolia.core.controls.EllipsizeTextView;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.DataBoardTimeUtil;
import com.telvolia.core.view.leptonview.LeptonAdapter;
import com.telvolia.core.view.leptonview.LeptonLoadMoreAdapter;
import com.telvolia.core.view.leptonview.LeptonViewHolder;

import org.json.JSONObject;

public class LoanBillSelectListActivity extends BaseModelActivity {

    public LoanBillSelectListAdapter adapter;
    public RecyclerView my_recyclerView;
    public LiteHttp mLiteHttp;
    public LinearLayoutManager layoutManager;
    public QueryParam queryParam;
    /**
     * Launches for a result with the loan-bill request code; the caller reads the chosen row from
     * the "result" extra.
     */
    public static void startLoanBillSelectListActivity(ActivitySupportParent activity){
        activity.startActivityForResult(new Intent(activity,LoanBillSelectListActivity.class), ConstResult.TO_SELECT_LOAN_BILL);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_loan_bill_select_list);
        super.onCreate(savedInstanceState);
    }

    /**
     * Reads no extras, so the screen opens the same way on every launch.
     */
    @Override
    protected void getPageParam() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        getActionBar().setTitle("选择借款单");
        layoutManager = new LinearLayoutManager(this);
        my_recyclerView = (RecyclerView) this
                .findViewById(R.id.my_loan_recyclerView);
        my_recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // Covers seven days including today. getHowManyDayBefore(6) gives the start and getTimeNow
        // the end, so viewed on day 10 the range runs from day 4 through day 10.
        queryParam = new QueryParam();
        queryParam.begindate = new QueryItem("", DataBoardTimeUtil.getHowManyDayBefore(6), "近7天");
        queryParam.enddate = new QueryItem("", DataBoardTimeUtil.getTimeNow(), "近7天");
    }

    @Override
    protected void initData() {
        // No searchstr parameter is set, and no search view is wired in this class.
        mLiteHttp = LiteHttp.with(this).erpServer()
                .method("publicquery")
                .jsonParam("discribe", "选择借款单")
                .jsonParam("returntype", "jsonobjectandjsonarray");
        // The adapter keeps this request object and uses it to load each page.
        adapter = new LoanBillSelectListAdapter(mLiteHttp);
        my_recyclerView.setLayoutManager(layoutManager);
        my_recyclerView.setAdapter(adapter);
        adapter.start();
    }

    @Override
    protected void personalMethod() {
        adapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<LoanBillSelectModel>() {
            @Override
            public LoanBillSelectModel convert(String response) {
                LoanBillSelectModel loanBillSelectModel = new Gson().fromJson(response, LoanBillSelectModel.class);
                return loanBillSelectModel;
            }

            @Override
            public void bindDataToView(boolean isLoadMore, int pageCount, String message, LoanBillSelectModel model, JSONObject jsonObject) {
                // On load-more the new page is appended, and the early return keeps setDatas from
                // replacing the list.
                if(isLoadMore){
                    adapter.loadMoreDatasSuccess(model.getDetail());
                    return;
                }
                adapter.setDatas(model.getDetail());
            }


        });
        // A tap on any row ends the screen at once, so exactly one loan bill is returned.
        adapter.setOnItemClickListener(new LeptonAdapter.OnItemClickListener<LoanBillSelectModel.DetailMoel>() {
            @Override
            public void onItemClick(View view, int position, LoanBillSelectModel.DetailMoel data) {
                // putExtra accepts the DetailMoel directly, so the type must be Serializable or
                // Parcelable.
                getIntent().putExtra("result",data);
                setResult(Activity.RESULT_OK,getIntent());
                finish();
            }
        });
    }


    public class LoanBillSelectListAdapter extends LeptonLoadMoreAdapter<LoanBillSelectModel.DetailMoel>{

        public LoanBillSelectListAdapter(LiteHttp liteHttp) {
            super(liteHttp);
        }

        @Override
        protected LeptonViewHolder viewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.adapter_loan_bill_select, parent, false);
            return new ViewHolder(view);
        }

        /**
         * Holds the four text views, looked up once per row view and reused on every bind.
         */
        public class ViewHolder extends LeptonViewHolder<LoanBillSelectModel.DetailMoel> {
            private EllipsizeTextView text_loanreason;
            private EllipsizeTextView text_unusedtotal;
            private EllipsizeTextView text_loanbilldate;
            private EllipsizeTextView text_loanbillnumber;

            public ViewHolder(View itemView) {
                super(itemView);
                text_loanreason = (EllipsizeTextView) itemView.findViewById(R.id.text_loanreason);
                text_unusedtotal = (EllipsizeTextView) itemView.findViewById(R.id.text_unusedtotal);
                text_loanbilldate = (EllipsizeTextView) itemView.findViewById(R.id.text_loanbilldate);
                text_loanbillnumber = (EllipsizeTextView) itemView.findViewById(R.id.text_loanbillnumber);
            }


            @Override
            protected void bindDataToViewHolder(LoanBillSelectModel.DetailMoel detailMoelWithUseable, int position) {

                text_loanreason.setText(detailMoelWithUseable.getLoanreason());
                // The unused total is formatted by ComFunc.FinanceTotalFormat and shown after the
                // ¥ sign and a space.
                text_unusedtotal.setText("¥ " + ComFunc.FinanceTotalFormat(detailMoelWithUseable.getUnusedtotal()));
                text_loanbilldate.setText(detailMoelWithUseable.getDate());
                text_loanbillnumber.setText(detailMoelWithUseable.getBillnumber());
            }
        }
    }
}
