/*
 * Shows recheck tasks from a recent date range as a report list and lets the user open one for
 * rechecking. The parent report screen supplies the list. holderDeal stores the current row's
 * views in fields, and viewHolderBind fills those fields, so binding relies on holderDeal having
 * run for the same row view. The recheck button checks the app mode and the picking time before it
 * opens the detail screen for a result. When that screen returns OK, the list is reloaded, and a
 * success phrase is spoken if the result asks for it.
 */
package com.nordenia.wlbonline.stockdelivery.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import com.nordenia.wlbbusinesscommon.report.activity.ReportParentActivity;
import com.nordenia.wlbcore.constants.ConstResult;
import com.nordenia.wlbcore.other.AppConfig;
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbcore.tools.DataBoardTimeUtil;
import com.nordenia.wlbcore.tools.DateTimeUtils;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbcore.tools.listener.onDoubleClickListener;
import com.nordenia.wlbcore.view.wlbbutton.WLBButtonParent;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.stockdelivery.model.ReCheckTaskModel;
import com.zalderex.speech.Speaker;

import java.util.Date;

/**
 * 用途:复核任务
 */
@BaiduStatistics("RecheckTaskActivity->复核任务")
public class RecheckTaskActivity extends ReportParentActivity<ReCheckTaskModel, ReCheckTaskModel.DetailBean> {

    //单据编号
    private WLBTextViewParent txt_billnumber;
    //客户名称
    private WLBTextViewParent txt_bfullname;
    //仓库名称
    private WLBTextViewParent txt_kfullname;
    //品种
    private WLBTextViewParent txt_variety;
    //摘要
    private LinearLayout ll_summary;
    private WLBTextViewParent txt_summary;
    //复核
    private WLBButtonParent btn_recheck;
    //配送路线
    private LinearLayout ll_deliveryroute;
    private WLBTextViewParent txt_deliveryroute;
    //行号
    private WLBTextViewParent txt_rownum;


    //默认最近30天数据
    @Override
    protected void setDefaultDate() {
        // Counting from 29 days back through today spans 30 days with both ends included, which
        // matches the label set below.
        this.transitionBeginDate = DataBoardTimeUtil.getHowManyDayBefore(29);
        this.transitionEndDate = DataBoardTimeUtil.getTimeNow();
        this.transitionDatetype = "近30天";
    }

    @Override
    protected void detailInit() {
        // Sets the screen title, the list background and the request parameters that mark this
        // report and ask for a JSON array back.
        setTitle(R.string.title_task_recheck);
        findViewById(R.id.recycleView).setBackgroundColor(getResources().getColor(com.zalderex.R.color.backgroundcolor));
        jsonParam.put("discribe", "复核任务");
        jsonParam.put("returntype", "jsonarray");
        // Row layout that holderDeal looks up its views in.
        resource = R.layout.adapter_task_recheck;
    }

    @Override
    protected void holderDeal(View viewInflated) {

        // Each call overwrites the shared view fields, so they always point at the row most
        // recently inflated.
        txt_rownum = (WLBTextViewParent) viewInflated.findViewById(R.id.txt_rownum);
        txt_billnumber = (WLBTextViewParent) viewInflated.findViewById(R.id.txt_billnumber);
        txt_bfullname = (WLBTextViewParent) viewInflated.findViewById(R.id.txt_bfullname);
        txt_kfullname = (WLBTextViewParent) viewInflated.findViewById(R.id.txt_kfullname);
        txt_variety = (WLBTextViewParent) viewInflated.findViewById(R.id.txt_variety);
        ll_deliveryroute = (LinearLayout) viewInflated.findViewById(R.id.ll_deliveryroute);
        txt_deliveryroute = (WLBTextViewParent) viewInflated.findViewById(R.id.txt_deliveryroute);
        ll_summary = (LinearLayout) viewInflated.findViewById(R.id.ll_summary);
        txt_summary = (WLBTextViewParent) viewInflated.findViewById(R.id.txt_summary);
        btn_recheck = (WLBButtonParent) viewInflated.findViewById(R.id.btn_recheck);

    }

    @Override
    protected void viewHolderBind(Object holderObjs, final int position) {

        final ReCheckTaskModel.DetailBean detailBean = (ReCheckTaskModel.DetailBean) holderObjs;
        // Positions start at zero, so the first row shows "1".
        txt_rownum.setText(String.format("%d", position + 1));

        txt_billnumber.setText(detailBean.getNumber());
        txt_bfullname.setText(detailBean.getBfullname());
        // An empty customer name hides only its text view, while an empty route or summary hides
        // the whole surrounding layout.
        txt_bfullname.setVisibility(StringUtils.isNullOrEmpty(detailBean.getBfullname()) ? View.GONE : View.VISIBLE);

        txt_kfullname.setText(detailBean.getKfullname());
        txt_variety.setText(detailBean.getVariety());

        ll_deliveryroute.setVisibility(StringUtils.isNullOrEmpty(detailBean.getDeliveryroute()) ? View.GONE : View.VISIBLE);
        txt_deliveryroute.setText(detailBean.getDeliveryroute());
        ll_summary.setVisibility(StringUtils.isNullOrEmpty(detailBean.getSummary()) ? View.GONE : View.VISIBLE);
        txt_summary.setText(detailBean.getSummary());

        // A new listener is made on every bind so that it captures this row's bean, not a bean
        // from a recycled row.
        btn_recheck.setOnClickListener( new onDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View mView) {
                // 查询版不支持复核
                if (AppConfig.getAppParams().getValue("queryversion").equals("true")) {
                    WLBToast.showToast(mContext,"查询版无法使用此功能");
                    return;
                }

                // A missing picking time is taken to mean the server interface is out of date, so
                // the recheck stops here.
                if (StringUtils.isNullOrEmpty(detailBean.getPickingtime())) {
                    WLBToast.showToast(mContext,"接口未更新，请先更新接口。");
                    return;
                }
                Date pickingDate = DateTimeUtils.stringToDate(detailBean.getPickingtime());
                // The current time is formatted and parsed again, so both dates go through the
                // same string conversion before they are compared.
                Date nowDate = DateTimeUtils.stringToDate(DateTimeUtils.getNowDateString());
                long timeDistance = DateTimeUtils.getTimeDistance(pickingDate, nowDate);
                // A negative distance is treated as the picking time lying after now, and the
                // recheck is refused.
                if (timeDistance < 0) {
                    WLBToast.showToast(mContext,String.format("复核日期不能早于单据拣货日期“%s”。", detailBean.getPickingtime()));
                    return;
                }

                // This request code is the one onActivityResult matches to handle the returned
                // result.
                RecheckDetailActivity.startForResult(RecheckTaskActivity.this, detailBean, ConstResult.TO_RECHECK_DETAIL);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results, or results with no data, are ignored, and the list is not refreshed.
        if (Activity.RESULT_OK == resultCode && data != null) {
            if (requestCode == ConstResult.TO_RECHECK_DETAIL) {

                // The flag defaults to false when the detail screen does not set it.
                boolean saysuccess = data.getBooleanExtra("saysuccess", false);

                if (saysuccess) {
                    // Speaking waits 500 ms after the result arrives.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Speaker.get(mContext).say("复核登记成功。");
                        }
                    }, 500);
                }

                // The list reloads after every OK result from the detail screen, whether or not
                // the success phrase is spoken.
                refreshData();
            }
        }

    }

    @Override
    protected void onDestroy() {
        // Stops any speech in progress while the context is still present, before the parent tears
        // down the screen.
        if (mContext != null) {
            Speaker.get(mContext).shutUp();
        }

        super.onDestroy();
    }
}
