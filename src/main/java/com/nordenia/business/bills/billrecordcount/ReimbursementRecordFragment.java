/*
 * Shows a paged list of reimbursement bills under a header with their total amount. The list can
 * be filtered by date range, department, project, expense item, approval status and, for managers
 * only, the reimburser. onCreateView builds a QueryParam with the default filters and a LiteHttp
 * request carrying the same values, then gives that request to the nested list adapter and starts
 * it. The load-more listener parses each JSON response into an ExpenseRecordReimbursementModel and
 * either replaces or appends rows. Both refresh overloads rewrite parameters on that shared
 * request and reload, so they only act after onCreateView has run. Each row opens its bill on tap
 * and offers deletion on long press.
 */
package com.nordenia.business.bills.billrecordcount;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.nordenia.business.bills.BillFactory;
import com.nordenia.business.bills.billrecordcount.model.ExpenseRecordReimbursementModel;
import com.nordenia.wlbbusinesscommon.message.QueryItem;
import com.nordenia.wlbbusinesscommon.message.QueryParam;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.BaseFragment;
import com.telvolia.core.network.AppConfig;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.DataBoardTimeUtil;
import com.telvolia.core.utils.SharePreferenceUtil;
import com.telvolia.core.view.dialog.NormalDialog;
import com.telvolia.core.view.leptonview.LeptonLoadMoreAdapter;
import com.telvolia.core.view.leptonview.LeptonViewHolder;

import org.json.JSONException;
import org.json.JSONObject;

public class ReimbursementRecordFragment extends BaseFragment {
    /**
     * Set in onCreateView and used by the row handlers; the delete path casts it to
     * ActivitySupportParent, so it needs a host activity of that type.
     */
    private Context mContext;
    /**
     * Current filter state, replaced as a whole by refresh(QueryParam); its etype stays null for
     * users who are not managers.
     */
    public QueryParam mQueryParam;
    /**
     * The same request object is handed to mAdapter, and the refresh methods change its parameters
     * in place before asking the adapter to reload.
     */
    private LiteHttp mLiteHttp;
    private RecyclerView rv_reimbursement_record_detail;
    private TextView text_reimbursement_total;
    private ReimbursementRecordListAdapter mAdapter;

    @Override
    public void onResume() {
        super.onResume();
        // onPageStart here and onPageEnd in onPause use the same page name so the analytics
        // library can pair the two calls.
        StatService.onPageStart(getContext(), "ReimbursementRecordFragmentp");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(getContext(), "ReimbursementRecordFragmentp");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getContext();
        View view = inflater.inflate(R.layout.fragment_reimbursement_record, container, false);
        text_reimbursement_total = view.findViewById(R.id.text_reimbursement_total);
        rv_reimbursement_record_detail = view.findViewById(R.id.rv_reimbursement_record_detail);
        rv_reimbursement_record_detail.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        // The ISMANAGER app parameter, converted with AppConfig.stringToBool below, decides
        // whether the reimburser filter exists.
        String ismanager = AppConfig.getAppParams().getValue("ISMANAGER");
        mQueryParam = new QueryParam();
        mQueryParam.vchtype = "reimbursementbill";
        mQueryParam.billname = mQueryParam.vchtype;
        // The begin date is six days before now and the end date is now, both labelled as the last
        // seven days.
        mQueryParam.begindate = new QueryItem("", DataBoardTimeUtil.getHowManyDayBefore(6), "近7天");
        mQueryParam.enddate = new QueryItem("", DataBoardTimeUtil.getTimeNow(), "近7天");
        // Only managers get an etype item; otherwise it stays null and refresh(QueryParam) never
        // touches etypeid.
        if (AppConfig.stringToBool(ismanager)) {
            mQueryParam.etype = new QueryItem("报销人", getString(com.telvolia.core.R.string.inventory_all), "");
        }
        mQueryParam.dtype = new QueryItem("关联部门", getString(com.telvolia.core.R.string.inventory_all), "");
        mQueryParam.mtype = new QueryItem("关联项目", getString(com.telvolia.core.R.string.inventory_all), "");
        mQueryParam.otype = new QueryItem("费用项目", getString(com.telvolia.core.R.string.inventory_all), "");
        // Status id "0" goes with the "all" label as the default approval filter.
        mQueryParam.status = new QueryItem("审核状态", getString(com.telvolia.core.R.string.inventory_all), "0");
        // The first request mirrors mQueryParam's defaults, while etypeid and searchstr start
        // empty and change only through the refresh overloads.
        mLiteHttp = LiteHttp.with(this, true).erpServer().method("publicquery")
                .jsonParam("discribe", "报销单记录")
                .jsonParam("returntype", "jsonobjectandjsonarray")
                .jsonParam("begindate", mQueryParam.begindate.value)
                .jsonParam("enddate", mQueryParam.enddate.value)
                .jsonParam("etypeid", "")
                .jsonParam("dtypeid", mQueryParam.dtype.id)
                .jsonParam("mtypeid", mQueryParam.mtype.id)
                .jsonParam("otypeid", mQueryParam.otype.id)
                .jsonParam("billstatus", mQueryParam.status.id)
                .jsonParam("searchstr", "");
        mAdapter = new ReimbursementRecordListAdapter(mLiteHttp);
        rv_reimbursement_record_detail.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_reimbursement_record_detail.setAdapter(mAdapter);
        mAdapter.start();
        mAdapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<ExpenseRecordReimbursementModel>() {
            @Override
            public ExpenseRecordReimbursementModel convert(String response) {
                // Gson maps the whole response body onto the model, whose getDetail() rows and
                // getTotalsum() header value are used below.
                return new Gson().fromJson(response, ExpenseRecordReimbursementModel.class);
            }

            @Override
            public void bindDataToView(boolean isLoadMore, int totalpage, String pageinformation, ExpenseRecordReimbursementModel listModel, JSONObject errorInfo)  {
                // A load-more page is appended to the rows. A first load or a refresh replaces the
                // rows and rewrites the header, so a totalsum of 350 shows "¥ 350" with the total
                // label on the next line.
                if (isLoadMore) {
                    mAdapter.loadMoreDatasSuccess(listModel.getDetail());
                } else {
                    text_reimbursement_total.setText("¥ " + listModel.getTotalsum()+"\n报销总额");
                    mAdapter.setDatas(listModel.getDetail());
                }
            }
        });
        return view;
    }

    /**
     * 按搜索内容刷新列表
     */
    public void refresh(String searchStr) {
        // Before onCreateView both mAdapter and mLiteHttp are null, so the call is ignored. Only
        // searchstr changes, and the other filters keep their last values.
        if (mAdapter != null) {
            mLiteHttp.jsonParam("searchstr", searchStr);
            mAdapter.refresh();
        }
    }

    /**
     * 更新本地的mQueryParam并刷新列表
     */
    public void refresh(QueryParam mParam) {
        if (mAdapter != null) {
            // If the new etype is null, the previous etypeid stays on the request. Every other
            // item in mParam must be non-null because its fields are read directly.
            mQueryParam = mParam;
            if(mParam.etype != null){
                mLiteHttp.jsonParam("etypeid", mParam.etype.id);
            }
            mLiteHttp.jsonParam("begindate", mParam.begindate.value);
            mLiteHttp.jsonParam("enddate", mParam.enddate.value);
            mLiteHttp.jsonParam("dtypeid", mParam.dtype.id);
            mLiteHttp.jsonParam("mtypeid", mParam.mtype.id);
            mLiteHttp.jsonParam("otypeid", mParam.otype.id);
            mLiteHttp.jsonParam("billstatus", mParam.status.id);
            mAdapter.refresh();
        }
    }

    /**
     * Pages through the fragment's request via LeptonLoadMoreAdapter and inflates one
     * adapter_reimbursement_record_list row per holder.
     */
    public class ReimbursementRecordListAdapter extends LeptonLoadMoreAdapter<ExpenseRecordReimbursementModel.DetailModel> {
        public ReimbursementRecordListAdapter(LiteHttp mLiteHttp) {
            super(mLiteHttp);
        }

        @Override
        protected LeptonViewHolder viewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int viewType) {
            View view = layoutInflater.inflate(R.layout.adapter_reimbursement_record_list, viewGroup, false);
            return new ViewHolder(view);
        }

        public class ViewHolder extends LeptonViewHolder<ExpenseRecordReimbursementModel.DetailModel> {
            private LinearLayout lly_reimburse_record;
            private TextView text_expensereason;
            private ImageView img_billstatus;
            private TextView text_ofullname;
            private TextView text_total;
            private TextView text_date_and_billnumber;

            public ViewHolder(View itemView) {
                super(itemView);
                lly_reimburse_record = itemView.findViewById(R.id.lly_reimburse_record);
                text_expensereason = itemView.findViewById(R.id.text_expensereason);
                img_billstatus = itemView.findViewById(R.id.img_billstatus);
                text_ofullname = itemView.findViewById(R.id.text_ofullname);
                text_total = itemView.findViewById(com.nordenia.wlbgmpad.R.id.text_total);
                text_date_and_billnumber = itemView.findViewById(R.id.text_date_and_billnumber);
            }

            @Override
            protected void bindDataToViewHolder(ExpenseRecordReimbursementModel.DetailModel detailModel, int position) {
                // Both listeners are set again on every bind, so the detailModel they capture
                // always matches the row this recycled holder currently shows.
                text_expensereason.setText(detailModel.getExpensereason());
                setImgStatus(img_billstatus, detailModel.getBillstatus());
                text_ofullname.setText(detailModel.getOfullname());
                text_total.setText("¥ "+ detailModel.getTotal());
                // Date and bill number share one text view, separated by two spaces.
                text_date_and_billnumber.setText(detailModel.getDate() + "  " + detailModel.getBillnumber());
                lly_reimburse_record.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The notbillviewcomback flag is saved before the remote bill viewer opens
                        // for this row's vchcode.
                        new SharePreferenceUtil(mContext).save("notbillviewcomback", "true");
                        BillFactory.viewRemoteBill(getContext(), "reimbursementbill", detailModel.getVchcode());
                    }
                });
                lly_reimburse_record.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // The delete request for the row's vchcode is sent only from the dialog's
                        // confirm callback.
                        NormalDialog.initContinueDialog(mContext, "提示", "是否确定删除？", new NormalDialog.DialogButtonOnClick() {
                            @Override
                            public void onButtonClick(NormalDialog normalDialog, View view) {
                                LiteHttp.with(((ActivitySupportParent)mContext)).erpServer().method("deletereimbursementbill")
                                        .jsonParam("vchcode", detailModel.getVchcode())
                                        .successListener(new LiteHttp.SuccessListener() {
                                            @Override
                                            public void onSuccess(int responseCode, String pageInfomation, String data, JSONObject jsonObject) throws JSONException {
                                                ((ActivitySupportParent) mContext).showToast(pageInfomation);
                                                // The server message is shown either way, but the
                                                // list reloads only when responseCode is 0, so a
                                                // rejected delete leaves the rows as they are.
                                                if (responseCode == 0) {
                                                    mAdapter.refresh();
                                                }
                                            }
                                        }).failureListener(new LiteHttp.FailureListener() {
                                    @Override
                                    public void onFailure(Exception baseException) {
                                        ((ActivitySupportParent) mContext).showToast(baseException.getMessage());
                                    }
                                }).post();
                            }
                        }).show();
                        // Returning true consumes the long press, so the tap listener does not
                        // also fire.
                        return true;
                    }
                });
            }

        }

    }

    // 按单据状态显示对应图标
    public void setImgStatus(ImageView imgStatus, String status) {
        // Maps status text to an icon. Text that matches no case leaves the image the recycled
        // view already had. 未审核 and 被驳回 share icon_unreview, while 待审核 uses icon_unreview1.
        switch (status) {
            case "待审核":
                imgStatus.setImageResource(com.nordenia.wlbgmpad.R.drawable.icon_unreview1);
                break;
            case "已审核":
                imgStatus.setImageResource(com.nordenia.wlbgmpad.R.drawable.icon_reviewed);
                break;
            case "已过账":
                imgStatus.setImageResource(com.nordenia.wlbgmpad.R.drawable.icon_checked);
                break;
            case "草稿":
                imgStatus.setImageResource(com.nordenia.wlbgmpad.R.drawable.icon_draf);
                break;
            case "红冲":
                imgStatus.setImageResource(com.nordenia.wlbgmpad.R.drawable.red_state);
                break;
            case "盘点中":
                imgStatus.setImageResource(com.nordenia.wlbgmpad.R.drawable.iocn_pandianz);
                break;
            case "已完成":
                imgStatus.setImageResource(com.nordenia.wlbgmpad.R.drawable.icon_finish);
                break;
            case "未完成":
                imgStatus.setImageResource(com.nordenia.wlbgmpad.R.drawable.icon_unfinish);
                break;
            case "未审核":
                imgStatus.setImageResource(com.nordenia.wlbgmpad.R.drawable.icon_unreview);
                break;
            case "审核不通过":
                imgStatus.setImageResource(com.nordenia.wlbgmpad.R.drawable.icon_unaudited);
                break;
            case "被驳回":
                imgStatus.setImageResource(com.nordenia.wlbgmpad.R.drawable.icon_unreview);
                break;
        }
    }
}
