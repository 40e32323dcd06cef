/*
 * Shows a paged list of request bills that is filtered by date range, department, status,
 * applicant (for managers) and search text, and lets the user open or delete each entry.
 * onCreateView builds the default filter, puts it into one LiteHttp "publicquery" request and
 * hands that request to the adapter, which sends it. Both refresh overloads change parameters on
 * that same request object and reload, so parameters stay in place until they are overwritten.
 * Each row opens the remote bill on tap. A long press confirms and then deletes the bill,
 * reloading the list when the delete succeeds.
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
import com.nordenia.business.bills.billrecordcount.model.ExpenseRecordApplicationModel;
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

/**
 * @func：申请单记录
 */
public class QuestRecordFragment extends BaseFragment {
    /**
     * Set in onCreateView; the click handlers use it and cast it to ActivitySupportParent.
     */
    private  Context mContext;
    private  RecyclerView rv_quest_record_detail;
    /**
     * The one request object shared by the initial load, both refresh overloads and paging. Any
     * parameter set through refresh stays on it for later loads.
     */
    private  LiteHttp mLiteHttp;
    private ApplicationRecordListAdapter mAdapter;
    /**
     * Replaced wholesale by refresh(QueryParam); the instance built in onCreateView only holds the
     * defaults.
     */
    public  QueryParam mQueryParam;

    @Override
    public void onResume() {
        super.onResume();
        // Page-tracking start, paired with onPageEnd in onPause under the same page name.
        StatService.onPageStart(getContext(),"QuestRecordFragmentp");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(getContext(),"QuestRecordFragmentp");
    }

    /**
     * Stores queryParam in the arguments under "queryParam", but onCreateView builds a fresh
     * QueryParam and does not read this argument.
     */
    public  static QuestRecordFragment instance(QueryParam queryParam) {
        QuestRecordFragment fragment = new QuestRecordFragment();
        Bundle args = new Bundle();
        args.putSerializable("queryParam", queryParam);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getContext();
        View view = inflater.inflate(R.layout.fragment_quest_record, container,false);
        rv_quest_record_detail = (RecyclerView) view.findViewById(R.id.rv_quest_record_detail);
        rv_quest_record_detail.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        //是否为店长
        String manger = AppConfig.getAppParams().getValue("ISMANAGER");
        mQueryParam = new QueryParam();
        //单据名称
        mQueryParam.vchtype = "questbill";
        mQueryParam.billname = "questbill";
        //默认时间
        mQueryParam.begindate = new QueryItem("", DataBoardTimeUtil.getHowManyDayBefore(6), "近7天");
        mQueryParam.enddate = new QueryItem("", DataBoardTimeUtil.getTimeNow(), "近7天");
        //申请人（店长可选）
        if (AppConfig.stringToBool(manger)){
            mQueryParam.etype = new QueryItem("申请人", getString(com.telvolia.core.R.string.inventory_all), "");
        }
        //部门
        mQueryParam.dtype = new QueryItem("关联部门", getString(com.telvolia.core.R.string.inventory_all), "");
        // Status id "0" goes with the "all" label, so by default no status is filtered out.
        mQueryParam.status = new QueryItem("审核状态", getString(com.telvolia.core.R.string.inventory_all), "0");
        //http请求
        mLiteHttp = LiteHttp.with(this,true)
                .erpServer()
                .method("publicquery")
                .jsonParam("discribe", "申请单记录")
                .jsonParam("returntype", "jsonobjectandjsonarray")
                .jsonParam("begindate", mQueryParam.begindate.value)
                .jsonParam("enddate", mQueryParam.enddate.value)
                .jsonParam("etypeid", "")
                .jsonParam("dtypeid",mQueryParam.dtype.id)
                .jsonParam("billstatus",mQueryParam.status.id)
                .jsonParam("searchstr","");
        mAdapter = new ApplicationRecordListAdapter(mLiteHttp);
        rv_quest_record_detail.setLayoutManager(new LinearLayoutManager(mContext));
        rv_quest_record_detail.setAdapter(mAdapter);
        mAdapter.start();
        mAdapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<ExpenseRecordApplicationModel>() {
            @Override
            public ExpenseRecordApplicationModel convert(String jsonModel) {
                // Each response is parsed into ExpenseRecordApplicationModel, whose detail list
                // supplies the rows.
                return new Gson().fromJson(jsonModel,ExpenseRecordApplicationModel.class);
            }

            @Override
            public void bindDataToView(boolean isLoadMore, int pageIndex, String description, ExpenseRecordApplicationModel t, JSONObject jsonObject) {
                // A page-load result is appended to the rows already shown. A first load or
                // refresh replaces the whole list with the new detail rows.
                if (isLoadMore){
                    mAdapter.loadMoreDatasSuccess(t.getDetail());
                }else {
                    mAdapter.setDatas(t.getDetail());
                }
            }
        });

        return  view;
    }

    /**
     * Does nothing before onCreateView has built the adapter. The search text stays on the shared
     * request, so later filter refreshes keep it too.
     */
    public void refresh(String s) {
        if (mAdapter != null) {
            mLiteHttp.jsonParam("searchstr", s);
            mAdapter.refresh();
        }
    }

    /**
     * queryParam's begindate, enddate, dtype and status must be non-null, because they are read
     * without a check. Only etype may be absent, and then the previous etypeid stays in place.
     */
    public void refresh(QueryParam queryParam) {
        if (mAdapter != null) {
            mQueryParam = queryParam;
            if (queryParam.etype != null){
                mLiteHttp.jsonParam("etypeid", queryParam.etype.id);
            }
            mLiteHttp.jsonParam("begindate", queryParam.begindate.value);
            mLiteHttp.jsonParam("enddate", queryParam.enddate.value);
            mLiteHttp.jsonParam("dtypeid", queryParam.dtype.id);
            mLiteHttp.jsonParam("billstatus", queryParam.status.id);
            mAdapter.refresh();
        }
    }

    /**
     * Loads pages through the LiteHttp passed in and shows one row per DetailModel, with reason,
     * status icon, date and bill number.
     */
    public class ApplicationRecordListAdapter extends LeptonLoadMoreAdapter<ExpenseRecordApplicationModel.DetailModel> {
        public ApplicationRecordListAdapter(LiteHttp liteHttp) {
            super(liteHttp);
        }

        @Override
        protected LeptonViewHolder viewHolder(LayoutInflater inflater, ViewGroup parent, int itemType) {
            View view = inflater.inflate(R.layout.adapter_application_record_list,parent,false);
            return new ViewHolder(view);
        }

        public class ViewHolder extends LeptonViewHolder<ExpenseRecordApplicationModel.DetailModel> {
            private LinearLayout lly_quest_record;
            private TextView text_questreason;
            private ImageView img_billstatus;
            private TextView text_date_and_billnumber;
            public ViewHolder(View itemView) {
                super(itemView);
                lly_quest_record = (LinearLayout) itemView.findViewById(R.id.lly_quest_record);
                text_questreason = (TextView)  itemView.findViewById(R.id.text_questreason);
                img_billstatus = (ImageView) itemView.findViewById(R.id.img_billstatus);
                text_date_and_billnumber = (TextView) itemView.findViewById(R.id.text_date_and_billnumber);
            }

            @Override
            protected void bindDataToViewHolder(final ExpenseRecordApplicationModel.DetailModel detailModel, final int pos){
                text_questreason.setText(detailModel.getQuestreason());
                setImgStatus(img_billstatus,detailModel.getBillstatus());
                // Joins date and bill number with two spaces, e.g. "2024-01-05  QB001".
                text_date_and_billnumber.setText(detailModel.getDate() + "  " + detailModel.getBillnumber());
                lly_quest_record.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Saves a "true" flag under "notbillviewcomback" in shared preferences
                        // before the bill view opens, so the flag is set by the time that screen
                        // is shown.
                        new SharePreferenceUtil(mContext).save("notbillviewcomback", "true");
                        // The detail is opened by bill type "questbill" and the row's vchcode.
                        BillFactory.viewRemoteBill(getActivity(), "questbill", detailModel.getVchcode());
                    }
                });
                lly_quest_record.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        //长按删除
                        NormalDialog.DialogButtonOnClick dialogButtonOnClick = new NormalDialog.DialogButtonOnClick() {
                            @Override
                            public void onButtonClick(NormalDialog dialog, View button) {
                                // Runs only after the user confirms in the dialog. The request is
                                // tied to the host activity, not to this fragment.
                                LiteHttp.with((ActivitySupportParent) mContext)
                                        .erpServer()
                                        .method("deletequestbill")
                                        .jsonParam("vchcode", detailModel.getVchcode())
                                        .successListener(new LiteHttp.SuccessListener() {
                                            @Override
                                            public void onSuccess(int code, String message, String description, JSONObject obj) throws JSONException {
                                                ((ActivitySupportParent) mContext).showToast(message);
                                                if (code == 0) {
                                                    mAdapter.refresh();
                                                }
                                            }
                                        }).failureListener(new LiteHttp.FailureListener() {
                                            @Override
                                            public void onFailure(Exception e) {
                                                ((ActivitySupportParent) mContext).showToast(e.getMessage());
                                            }
                                        })
                                        .post();
                            }
                        };
                        NormalDialog.initContinueDialog(mContext, "提示", "是否确定删除？", dialogButtonOnClick).show();
                        // Returning true consumes the long press, so the tap listener does not
                        // also open the bill.
                        return true; //只触发长按事件
                    }
                });
            }
        }

        /**
         * Maps a status text to its icon. status must not be null, because a switch on a String
         * dereferences it. Any text not listed leaves the image the view already shows.
         */
        public void setImgStatus(ImageView img, String status) {
            switch (status) {
                case "草稿":
                    img.setImageResource(com.nordenia.wlbgmpad.R.drawable.icon_draf);
                    break;
                case "已完成":
                    img.setImageResource(com.nordenia.wlbgmpad.R.drawable.icon_finish);
                    break;
                case "未完成":
                    img.setImageResource(com.nordenia.wlbgmpad.R.drawable.icon_unfinish);
                    break;
                case "已审核":
                    img.setImageResource(com.nordenia.wlbgmpad.R.drawable.icon_reviewed);
                    break;
                case "未审核":
                // A rejected bill shares the icon of an unreviewed one.
                case "被驳回":
                    img.setImageResource(com.nordenia.wlbgmpad.R.drawable.icon_unreview);
                    break;
                case "审核不通过":
                    img.setImageResource(com.nordenia.wlbgmpad.R.drawable.icon_unaudited);
                    break;
                case "待审核":
                    img.setImageResource(com.nordenia.wlbgmpad.R.drawable.icon_unreview1);
                    break;
                case "已过账":
                    img.setImageResource(com.nordenia.wlbgmpad.R.drawable.icon_checked);
                    break;
                case "盘点中":
                    img.setImageResource(com.nordenia.wlbgmpad.R.drawable.iocn_pandianz);
                    break;
                case "红冲":
                    img.setImageResource(com.nordenia.wlbgmpad.R.drawable.red_state);
                    break;
                default:
                    break;
            }
        }
    }
}
