/*
 * Lists visit-summary report rows, one per head record, on top of the shared report activity.
 * detailInit supplies the request description, a JSON-array return type and the row layout.
 * holderDeal stores a row's views in fields, and viewHolderBind then fills those fields from one
 * DetailBean, so binding relies on holderDeal having been called for that row. Tapping the
 * planned-completion text expands a detail strip and fetches the plan figures for that head over
 * the begin and end dates held by the base activity.
 */
package com.nordenia.wlbonline.patrolshop.activity;

import android.view.View;
import android.widget.TextView;

import com.nordenia.wlbbusinesscommon.report.activity.ReportParentActivity;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.patrolshop.model.SummaryForVisitModel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 拜访汇总
 */
public class SummaryForVisitActivity extends ReportParentActivity<SummaryForVisitModel, SummaryForVisitModel.DetailBean> {
    /**
     * Row views captured by holderDeal and written by viewHolderBind; they always refer to the row
     * that holderDeal received last.
     */
    View rowView;
    TextView tvName;
    TextView tvCompleteNum;
    TextView tvPlanComplete;
    TextView tvTemporaryComplete;

    @Override
    protected void detailInit() {
        jsonParam.put("discribe", "拜访汇总");
        jsonParam.put("returntype", "jsonarray");
        resource = R.layout.item_visitsummary;
    }

    @Override
    protected void holderDeal(View rowView) {
        tvName = (TextView) rowView.findViewById(R.id.tvName);
        tvCompleteNum = (TextView) rowView.findViewById(R.id.tvCompleteNum);
        tvPlanComplete = (TextView) rowView.findViewById(R.id.tvPlanComplete);
        tvTemporaryComplete = (TextView) rowView.findViewById(R.id.tvTemporaryComplete);
        this.rowView = rowView;
    }

    @Override
    protected void viewHolderBind(Object itemInfo, int position) {
        // The cast assumes every item handed in is a DetailBean.
        SummaryForVisitModel.DetailBean detailBean = (SummaryForVisitModel.DetailBean) itemInfo;
        tvName.setText(detailBean.getHeadname());
        tvCompleteNum.setText("完成总数:" + detailBean.getAllqty());
        tvPlanComplete.setText("计划完成:" + detailBean.getPlanqty());
        tvTemporaryComplete.setText("临时完成:" + detailBean.getTempqty());
        View llDetail = rowView.findViewById(R.id.ll_detail);
        TextView tvPlan = (TextView) rowView.findViewById(R.id.tvPlan);
        TextView tvPercentage = (TextView) rowView.findViewById(R.id.tvPercentage);
        TextView tvUnComplete = (TextView) rowView.findViewById(R.id.tvUnComplete);
        TextView tvComplete = (TextView) rowView.findViewById(R.id.tvComplete);

        // The bean's tag holds the expanded state ("1" open, empty or null closed), so a bound row
        // shows the detail strip only when its own item was left expanded.
        llDetail.setVisibility(StringUtils.isNullOrEmpty(detailBean.getTag()) ? View.GONE : View.VISIBLE);


        // Toggle: an expanded row collapses with no request, while a collapsed row is marked,
        // shown and reloaded, so every expansion posts a fresh request.
        tvPlanComplete.setOnClickListener(clickView -> {
            if ("1".equals(detailBean.getTag())) {//收起
                detailBean.setTag("");
                llDetail.setVisibility(View.GONE);
            } else {//打开
                detailBean.setTag("1");
                llDetail.setVisibility(View.VISIBLE);
                // Asks for one head's plan figures over the activity's current begin and end dates
                // through the erpServer route.
                LiteHttp.with(SummaryForVisitActivity.this).method("patrolshopvisitsummaryplan")
                        .erpServer()
                        .jsonParam("headid", detailBean.getHeadid())
                        .jsonParam("begindate", beginDate)
                        .jsonParam("enddate", endDate)
                        .successListener((type, msg, data, response) -> {
                            // Type 0 counts as success and the figures are read from the
                            // response's json object; any other type shows the returned message as
                            // a toast.
                            if (type == 0) {
                                try {

                                    JSONObject jsonObject = response.getJSONObject("json");
                                    tvPlan.setText("计划:" + jsonObject.getString("planqty"));
                                    tvPercentage.setText("完成率:" + jsonObject.getString("planrate"));
                                    tvUnComplete.setText("未完:" + jsonObject.getString("unfinishqty"));
                                    tvComplete.setText("完成:" + jsonObject.getString("finishqty"));
                                } catch (JSONException e) {
                                    // A missing key only logs the stack trace; texts set from
                                    // earlier keys stay, and the rest keep whatever they showed
                                    // before.
                                    e.printStackTrace();
                                }
                            } else {
                                WLBToast.showToast(mContext, msg);

                            }
                        })
                        .post();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the layout id and the captured row views after the base teardown has run.
        resource = 0;
        tvName = null;
        tvCompleteNum = null;
        tvPlanComplete = null;
        tvTemporaryComplete = null;
    }
}
