/*
 * Shows a paged list of loan bills for a date window, with a header showing the loan total and the
 * amount not yet offset. onCreateView builds a QueryParam that defaults to the last seven days
 * with "all" filters for department, project and status (and borrower, for managers only). It
 * copies those values into one LiteHttp request for the "publicquery" method and hands that
 * request to LoanRecordListAdapter, which loads its pages through it. The two refresh overloads
 * set parameters on that same request and reload the adapter, so they only act once onCreateView
 * has run. Tapping a row opens the bill, and a long press offers deletion followed by a reload.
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
import com.nordenia.business.bills.billrecordcount.model.ExpenseRecordLoanModel;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.message.QueryItem;
import com.nordenia.wlbbusinesscommon.message.QueryParam;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.BaseFragment;
import com.telvolia.core.network.AppConfig;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.DataBoardTimeUtil;
import com.telvolia.core.utils.DecimalUtils;
import com.telvolia.core.utils.SharePreferenceUtil;
import com.telvolia.core.view.dialog.NormalDialog;
import com.telvolia.core.view.leptonview.LeptonLoadMoreAdapter;
import com.telvolia.core.view.leptonview.LeptonViewHolder;

import org.json.JSONException;

public class LoanRecordFragment extends BaseFragment {
    /*--------------------------------------参数----------------------------------------*/
    private Context mContext;//上下文

    /**
     * Single request builder: the adapter receives this same instance, and both refresh methods
     * set their parameters on it before reloading.
     */
    private LiteHttp mLiteHttp;//请求

    private RecyclerView rv_loan_record_detail;
    private TextView text_loan_total,text_loan_unusedtotal;//借款，未冲抵

    private LoanRecordListAdapter mAdapter;//借款单记录列表Adapter

    /**
     * Current filter state, replaced wholesale by refresh(QueryParam); etype is only filled in for
     * managers, so code reading it must allow a null etype.
     */
    public QueryParam mQueryParam;
    /*--------------------------------------构造----------------------------------------*/
    public LoanRecordFragment() {

    }

    /*---------------------------------------周期-------------------------------------*/
    @Override
    public void onResume() {
        super.onResume();
        // Page statistics start here and end in onPause under the same page name, so the two
        // strings must stay identical for a visit to pair up.
        StatService.onPageStart(getContext(), "LoanRecordFragmentp");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(getContext(), "LoanRecordFragmentp");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mContext = getContext();
        View view = inflater.inflate(R.layout.fragment_loan_record, container, false);

        text_loan_total = view.findViewById(R.id.text_loan_total);
        text_loan_unusedtotal = view.findViewById(R.id.text_loan_unusedtotal);

        rv_loan_record_detail = view.findViewById(R.id.rv_loan_record_detail);
        rv_loan_record_detail.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));

        if(!AppSetting.getAppSetting().getDefaultAgent().equals("")){
            AppSetting.getAppSetting().getDefaultAgent();
        }

        // The manager flag from the app params decides below whether a borrower filter item exists
        // at all.
        String ismanger = AppConfig.getAppParams().getValue("ISMANAGER");

        mQueryParam = new QueryParam();
        mQueryParam.vchtype = "loanbill";
        mQueryParam.billname = "loanbill";
        // Six days before today plus today itself gives the seven-day window named by the label;
        // run on day 10 of a month, it spans day 4 to day 10.
        mQueryParam.begindate = new QueryItem("", DataBoardTimeUtil.getHowManyDayBefore(6), "近7天");
        mQueryParam.enddate = new QueryItem("", DataBoardTimeUtil.getTimeNow(), "近7天");
        if (AppConfig.stringToBool(ismanger)) {
            mQueryParam.etype = new QueryItem("借款人",getString(com.telvolia.core.R.string.inventory_all), "");
        }
        mQueryParam.dtype = new QueryItem("关联部门",getString(com.telvolia.core.R.string.inventory_all), "");
        mQueryParam.mtype = new QueryItem("关联项目",getString(com.telvolia.core.R.string.inventory_all), "");
        // Status starts at the "all" label but sends id "0" as billstatus, unlike the department
        // and project items, which send an empty id.
        mQueryParam.status = new QueryItem("审核状态",getString(com.telvolia.core.R.string.inventory_all), "0");

        mLiteHttp = LiteHttp.with(this,true).erpServer()
                .method("publicquery")
                .jsonParam("discribe","借款单记录")
                .jsonParam("returntype","jsonobjectandjsonarray")
                .jsonParam("begindate",mQueryParam.begindate.value)
                .jsonParam("enddate",mQueryParam.enddate.value)
                .jsonParam("etypeid","")
                .jsonParam("dtypeid",mQueryParam.dtype.id)
                .jsonParam("mtypeid",mQueryParam.mtype.id)
                .jsonParam("billstatus",mQueryParam.status.id)
                .jsonParam("searchstr","");

        // The adapter loads its pages through mLiteHttp, so every parameter has to be set on the
        // request before this point.
        mAdapter = new LoanRecordListAdapter(mLiteHttp);
        rv_loan_record_detail.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_loan_record_detail.setAdapter(mAdapter);
        mAdapter.start();
        mAdapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<ExpenseRecordLoanModel>() {
            @Override
            public ExpenseRecordLoanModel convert(String json) {
                // Each response is parsed into ExpenseRecordLoanModel with a new Gson instance.
                return new Gson().fromJson(json, ExpenseRecordLoanModel.class);
            }

            @Override
            public void bindDataToView(boolean isLoadMore, int code, String message, ExpenseRecordLoanModel data, org.json.JSONObject object) {
                // A load-more page only appends rows, while the first load or a refresh also
                // rewrites the header totals and replaces the list; for example, totalsum "500"
                // shows as "¥ 500" above "借款".
                if (isLoadMore) {
                    mAdapter.loadMoreDatasSuccess(data.getDetail());
                } else {
                    text_loan_total.setText("¥ " + data.getTotalsum() + "\n借款");
                    text_loan_unusedtotal.setText("¥ " + data.getUnusedtotalsum() + "\n未冲抵");
                    mAdapter.setDatas(data.getDetail());
                }
            }
        });


        return view;
    }

    /*----------------------------------------Public方法-----------------------------------*/
    public void refresh(String query) {
        // This guard drops calls made before onCreateView has created the adapter and the request;
        // such a call is not queued for later.
        if (mAdapter != null) {
            // Only the search text is set here, so the date and filter parameters already on the
            // request are left as they were.
            mLiteHttp.jsonParam("searchstr", query);
            mAdapter.refresh();
        }
    }

    /**
     * Applies a full filter set: it stores the set, copies each date and id onto the shared
     * request, and reloads. begindate, enddate, dtype, mtype and status must be non-null, while
     * etype may be null.
     */
    public void refresh(QueryParam param) {
        if (mAdapter != null) {
            mQueryParam = param;
            // etype is null for non-managers, and in that case the borrower id already on the
            // request is left unchanged.
            if (param.etype != null) {
                mLiteHttp.jsonParam("etypeid", param.etype.id);
            }
            mLiteHttp.jsonParam("begindate", param.begindate.value);
            mLiteHttp.jsonParam("enddate", param.enddate.value);
            mLiteHttp.jsonParam("dtypeid", param.dtype.id);
            mLiteHttp.jsonParam("mtypeid", param.mtype.id);
            mLiteHttp.jsonParam("billstatus", param.status.id);
            mAdapter.refresh();
        }
    }
    /*---------------------------------------内部类---------------------------------*/
    public class LoanRecordListAdapter extends LeptonLoadMoreAdapter<ExpenseRecordLoanModel.DetailModel> {

        /**
         * Rows of loan bill detail are loaded page by page through the request passed in here.
         */
        public LoanRecordListAdapter(LiteHttp liteHttp) {
            super(liteHttp);
        }

        @Override
        protected LeptonViewHolder viewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int i) {
            View view = layoutInflater.inflate(R.layout.adapter_loan_record_list, viewGroup, false);
            return new ViewHolder(view);
        }

        /**
         * 设置单据状态图标
         *
         * @param img
         */
        public void setImgStatus(final ImageView img, String billstatus) {
            // Maps the server's status text to an icon, with "被驳回" and "未审核" sharing one icon. Any
            // other text leaves the ImageView's current image in place, and a null status throws,
            // because switching on a null String does.
            switch (billstatus) {
                case "审核不通过":
                    img.setImageResource(com.nordenia.wlbgmpad.R.drawable.icon_unaudited);
                    break;
                case "已审核":
                    img.setImageResource(com.nordenia.wlbgmpad.R.drawable.icon_reviewed);
                    break;
                case "已过账":
                    img.setImageResource(com.nordenia.wlbgmpad.R.drawable.icon_checked);
                    break;
                case "已完成":
                    img.setImageResource(com.nordenia.wlbgmpad.R.drawable.icon_finish);
                    break;
                case "待审核":
                    img.setImageResource(com.nordenia.wlbgmpad.R.drawable.icon_unreview1);
                    break;
                case "盘点中":
                    img.setImageResource(com.nordenia.wlbgmpad.R.drawable.iocn_pandianz);
                    break;
                case "未完成":
                    img.setImageResource(com.nordenia.wlbgmpad.R.drawable.icon_unfinish);
                    break;
                case "未审核":
                    img.setImageResource(com.nordenia.wlbgmpad.R.drawable.icon_unreview);
                    break;
                case "被驳回":
                    img.setImageResource(com.nordenia.wlbgmpad.R.drawable.icon_unreview);
                    break;
                case "草稿":
                    img.setImageResource(com.nordenia.wlbgmpad.R.drawable.icon_draf);
                    break;
                case "红冲":
                    img.setImageResource(com.nordenia.wlbgmpad.R.drawable.red_state);
                    break;
            }
        }

        public class ViewHolder extends LeptonViewHolder<ExpenseRecordLoanModel.DetailModel> {

            private LinearLayout lly_loan_record;
            private TextView text_loanreason,text_total,text_date_and_billnumber,text_unusedtotal;
            private ImageView img_unused,img_billstatus;
            private TextView btn_repayment;

            public ViewHolder(View itemView) {
                super(itemView);
                lly_loan_record = itemView.findViewById(R.id.lly_loan_record);
                text_loanreason = itemView.findViewById(R.id.text_loanreason);
                text_total = itemView.findViewById(com.nordenia.wlbgmpad.R.id.text_total);
                text_date_and_billnumber = itemView.findViewById(R.id.text_date_and_billnumber);
                text_unusedtotal = itemView.findViewById(R.id.text_unusedtotal);
                img_unused = itemView.findViewById(R.id.img_unused);
                img_billstatus = itemView.findViewById(R.id.img_billstatus);
                btn_repayment = itemView.findViewById(R.id.btn_repayment);
            }

            @Override
            protected void bindDataToViewHolder(final ExpenseRecordLoanModel.DetailModel detailModel, int i) {
                // The offset indicator shows only for a remaining amount above zero: "120.5" shows
                // it and "0" hides it. Both branches set visibility because holders are reused
                // across rows.
                if(DecimalUtils.stringToDouble(detailModel.getUnusedtotal())>0){
                    img_unused.setVisibility(View.VISIBLE);
                    text_unusedtotal.setVisibility(View.VISIBLE);
                }else {
                    img_unused.setVisibility(View.GONE);
                    text_unusedtotal.setVisibility(View.GONE);
                }
                text_loanreason.setText(detailModel.getLoanreason());
                text_total.setText("借：¥ "+detailModel.getTotal());
                text_date_and_billnumber.setText(detailModel.getDate()+"  "+detailModel.getBillnumber());
                text_unusedtotal.setText("¥ "+detailModel.getUnusedtotal());
                setImgStatus(img_billstatus, detailModel.getBillstatus());
                lly_loan_record.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // This flag is saved before the remote bill view opens for this row's
                        // vchcode.
                        new SharePreferenceUtil(mContext).save("notbillviewcomback", "true");
                        BillFactory.viewRemoteBill(getActivity(), "loanbill", detailModel.getVchcode());

                    }
                });
                lly_loan_record.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        // A long press first asks for confirmation; the deletion request is only
                        // sent from the dialog's confirm button.
                        NormalDialog.initContinueDialog(mContext, "提示","是否确定删除？", new NormalDialog.DialogButtonOnClick() {
                            @Override
                            public void onButtonClick(NormalDialog normalDialog, View view) {
                                // mContext is cast to ActivitySupportParent here and in both
                                // listeners, so the fragment must be hosted by such an activity or
                                // the cast fails.
                                LiteHttp.with((ActivitySupportParent) mContext)
                                        .erpServer()
                                        .method("deleteloanbill")
                                        .jsonParam("vchcode", detailModel.getVchcode())
                                        .successListener(new LiteHttp.SuccessListener() {
                                            @Override
                                            public void onSuccess(int requestCode, String message, String responseText, org.json.JSONObject jsonObject) throws JSONException {
                                                ((ActivitySupportParent) mContext).showToast(message);
                                                // The server message is shown in every case, but
                                                // only request code 0 reloads the list so that the
                                                // deleted bill drops out.
                                                if(requestCode==0) {
                                                    mAdapter.refresh();
                                                }
                                            }
                                        })
                                        .failureListener(new LiteHttp.FailureListener() {
                                            @Override
                                            public void onFailure(Exception e) {
                                                ((ActivitySupportParent) mContext).showToast(e.getMessage());
                                            }
                                        }).post();
                            }
                        }).show();
                        // Returning true consumes the long press, so it does not also count as a
                        // tap that would open the bill.
                        return true;
                    }
                });
            }
        }
    }
}
