/*
 * Shows the picking tasks of a report query over the last 30 days, filtered by a warehouse. The
 * chosen warehouse is saved in ConfigComm and restored on the next visit. The base report activity
 * drives the flow: detailInit sets the request parameters and row layout, holderDeal caches the
 * row views, and viewHolderBind fills them and wires the pick button to open the detail screen for
 * a result. When that screen returns OK, the list is reloaded. If it also returns the "saysuccess"
 * flag, a spoken confirmation plays after a short delay. onDestroy silences the speaker.
 */
package com.nordenia.wlbonline.stockdelivery.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import com.nordenia.wlbbusinesscommon.report.activity.ReportParentActivity;
import com.nordenia.wlbbusinesscommon.view.wlbquery.QueryData;
import com.nordenia.wlbbusinesscommon.view.wlbquery.QueryHelper;
import com.nordenia.wlbcore.constants.ConstResult;
import com.nordenia.wlbcore.other.AppConfig;
import com.nordenia.wlbcore.other.ConfigComm;
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbcore.tools.DataBoardTimeUtil;
import com.nordenia.wlbcore.tools.DateTimeUtils;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbcore.tools.listener.onDoubleClickListener;
import com.nordenia.wlbcore.view.wlbbutton.WLBButtonParent;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.stockdelivery.model.PickingGoodsTaskModel;
import com.zalderex.speech.Speaker;

@BaiduStatistics("PickingGoodsTaskActivity->拣货任务")//拣货任务
public class PickingGoodsTaskActivity extends ReportParentActivity<PickingGoodsTaskModel, PickingGoodsTaskModel.DetailBean> {
    private LinearLayout ll_summary,ll_deliveryroute;
    private WLBTextViewParent txt_billnumber, txt_bfullname, txt_variety, txt_rownum, txt_kfullname,txt_deliveryroute,txt_summary;
    private WLBButtonParent btn_pickinggoods;

    @Override
    protected void setDefaultDate() {
        // Starts 29 days back, so with today included the range covers the 30 days named in the
        // label below.
        transitionBeginDate = DataBoardTimeUtil.getHowManyDayBefore(29);
        transitionEndDate = DataBoardTimeUtil.getTimeNow();
        transitionDatetype = "近30天";
    }

    @Override
    protected void initQueryView() {
        // The stored warehouse is written into the query item before super.initQueryView(), so the
        // values are already set when the base method runs.
        if (queryHelper != null) {
            //加载默认仓库
            QueryData queryData = queryHelper.getBy("仓库");
            String kfullname = ConfigComm.pickinggoodsKfullname();
            String ktypeid = ConfigComm.pickinggoodsKtypeid();
            // An empty stored name leaves the query item untouched. Otherwise the name goes into
            // the Fg values and the id into the Bg values, both as current and default values.
            if (kfullname.length() > 0) {
                queryData.setFgValue(kfullname);
                queryData.setBgValue(ktypeid);
                queryData.setDefFgValue(kfullname);
                queryData.setDefBgValue(ktypeid);
            }
        }
        super.initQueryView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getRString(R.string.title_task_pickinggoods);
        String kfullname = ConfigComm.pickinggoodsKfullname();
        // Warehouse "全部" and an empty name show the plain title. Any other name is appended, e.g.
        // title "T" and warehouse "Main" give "T(Main)".
        if (kfullname.length() > 0 && !kfullname.equals("全部"))
            getActionBar().setTitle(String.format("%s(%s)", title, kfullname));
        else
            getActionBar().setTitle(title);
    }

    @Override
    protected void detailInit() {
        findViewById(R.id.recycleView).setBackgroundColor(getResources().getColor(com.zalderex.R.color.backgroundcolor));
        // Request parameters for the report query; the rows come back as a JSON array and each is
        // drawn with the layout set below.
        jsonParam.put("discribe", "拣货任务");
        jsonParam.put("returntype", "jsonarray");
        resource = R.layout.adapter_task_pickinggoods;
    }

    @Override
    protected void resultForScreen(QueryHelper helper) {
        super.resultForScreen(helper);
        if (queryHelper == null) return;
        // Reads the warehouse by index 1, while initQueryView looks it up by name, so the
        // warehouse must stay the second query item.
        QueryData queryData = queryHelper.getAt(1);
        String title = getRString(R.string.title_task_pickinggoods);
        String kfullname = queryData.getFgValue();
        String ktypeid = queryData.getBgValue();
        if (kfullname.length() > 0 && !kfullname.equals("全部"))
            getActionBar().setTitle(String.format("%s(%s)", title, kfullname));
        else
            getActionBar().setTitle(title);
        // Saving the choice lets onCreate and initQueryView restore the same warehouse and title
        // next time.
        ConfigComm.setPickinggoodsKfullname(this, kfullname);
        ConfigComm.setPickinggoodsKtypeid(this, ktypeid);
    }

    @Override
    protected void holderDeal(View inflate) {
        // Row views are held in activity fields rather than a per-row holder, so viewHolderBind
        // writes into whichever row holderDeal stored last.
        txt_rownum = (WLBTextViewParent) inflate.findViewById(R.id.txt_rownum);
        txt_billnumber = (WLBTextViewParent) inflate.findViewById(R.id.txt_billnumber);
        txt_bfullname = (WLBTextViewParent) inflate.findViewById(R.id.txt_bfullname);
        txt_kfullname = (WLBTextViewParent) inflate.findViewById(R.id.txt_kfullname);
        txt_variety = (WLBTextViewParent) inflate.findViewById(R.id.txt_variety);
        ll_deliveryroute =  inflate.findViewById(R.id.ll_deliveryroute);
        txt_deliveryroute = (WLBTextViewParent) inflate.findViewById(R.id.txt_deliveryroute);
        ll_summary = inflate.findViewById(R.id.ll_summary);
        txt_summary = (WLBTextViewParent) inflate.findViewById(R.id.txt_summary);
        btn_pickinggoods = (WLBButtonParent) inflate.findViewById(R.id.btn_pickinggoods);
    }

    @Override
    protected void viewHolderBind(Object item, int position) {
        final PickingGoodsTaskModel.DetailBean bean = (PickingGoodsTaskModel.DetailBean) item;
        // Row numbers are one-based: position 0 shows "1".
        txt_rownum.setText(String.format("%d", position + 1));
        txt_billnumber.setText(bean.getNumber());
        txt_bfullname.setText(bean.getBfullname());
        ((View) txt_bfullname.getParent()).setVisibility(StringUtils.isNullOrEmpty(bean.getBfullname()) ? View.GONE : View.VISIBLE);
        txt_kfullname.setText(bean.getKfullname());
        txt_variety.setText(bean.getVariety());
        ll_deliveryroute.setVisibility(StringUtils.isNullOrEmpty(bean.getDeliveryroute())?View.GONE:View.VISIBLE);
        txt_deliveryroute.setText(bean.getDeliveryroute());
        ll_summary.setVisibility(StringUtils.isNullOrEmpty(bean.getSummary())?View.GONE:View.VISIBLE);
        txt_summary.setText(bean.getSummary());
        //去拣货
        btn_pickinggoods.setOnClickListener(new onDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The query-only edition blocks picking with a toast.
                if (AppConfig.getAppParams().getValue("queryversion").equals("true")) {
                    WLBToast.showToast(mContext, "查询版无法使用此功能");
                    return;
                }
                //单据日期不能晚于当前日期
                long day = DateTimeUtils.getTimeDistance(DateTimeUtils.stringToDate(bean.getDate()), DateTimeUtils.stringToDate(DateTimeUtils.getNowDateString()));
                if (day < 0){
                    WLBToast.showToast(mContext, String.format("拣货日期不能早于单据日期“%s”。", bean.getDate()));
                    return;
                }
                // The request code is matched in onActivityResult to reload the list after
                // picking.
                PickingGoodsDetailActivity.startForResult(PickingGoodsTaskActivity.this, bean, ConstResult.TO_PICKINGGOODS_DETAIL);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result or missing intent skips both the voice prompt and the refresh.
        if (resultCode != RESULT_OK || data == null) return;
        switch (requestCode) {
            case ConstResult.TO_PICKINGGOODS_DETAIL: {
                    if (data.getBooleanExtra("saysuccess",false)){
                        //稍等片刻后  在语音播放
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Speaker.get(mContext).say("拣货登记成功。");
                            }
                        },500);
                    }
                // Reloads after any OK result from the detail screen, whether or not a success is
                // spoken.
                refreshData();
            }
            break;
        }
    }

    @Override
    protected void onDestroy() {
        // Stops any speech still playing before the activity is torn down.
        if (mContext != null) Speaker.get(mContext).shutUp();
        super.onDestroy();
    }
}
