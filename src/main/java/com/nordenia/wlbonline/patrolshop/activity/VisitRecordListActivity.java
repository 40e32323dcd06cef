/*
 * Lists visit records, one row per visit, with the operator, visit type, arrival time, store and
 * address, plus optional timing and distance lines. detailInit names the server method and row
 * layout, holderDeal caches a row's views in fields, and viewHolderBind fills them from one
 * DetailBean. Each task of a visit becomes a text button in a three-column grid, and onButtonClick
 * maps the task's item id to the bill viewer, the photo detail screen or the visit summary screen.
 */
package com.nordenia.wlbonline.patrolshop.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordenia.wlbbusinesscommon.bill.BillCommon;
import com.nordenia.wlbbusinesscommon.report.activity.ReportParentActivity;
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbcore.tools.DimenUtil;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextView;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewDark;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.patrolshop.model.VisitRecordListModel;
import com.nordenia.wlbonline.patrolshop.routesetting.activity.PhotoManageDetailActivity;
import com.nordenia.wlbonline.patrolshop.routesetting.activity.VisitStoreSummaryDetailActivity;

import java.util.ArrayList;

/**
 * 拜访记录列表
 */
@BaiduStatistics("拜访记录")
public class VisitRecordListActivity extends ReportParentActivity<VisitRecordListModel, VisitRecordListModel.DetailBean> {

    private WLBTextViewDark tv_operatorname;/*员工名称*/
    private TextView tv_visittype;/*应签到||应签退*/
    private TextView tv_date;/*到店时间||离店时间*/
    private WLBTextView tv_cfullname;/*门店名称*/
    private GridLayout btnContainer;/*按键容器*/
    private WLBTextView tv_address;/*拜访地址*/
    private WLBTextView tv_datescope;/*签到准点*/
    private WLBTextView tv_arrivedistance;/*签到偏离*/
    private WLBTextView tv_leavedistance;/*签退偏离*/
    private LinearLayout lly_task;//执行任务

    /**
     * Opens the list with a plain intent carrying no extras.
     */
    public static void startActivity(Activity activity){
        Intent intent = new Intent(activity,VisitRecordListActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected Class getClassByItem() {
        return VisitRecordListModel.class;
    }

    @Override
    protected void detailInit() {
        // Sets the server method name for the list request and the layout resource used for each
        // row.
        jsonParam.put("method", "patrolshopvisitrecord");
        resource = R.layout.adapter_list_item_visitrecord;
    }

    @Override
    protected void holderDeal(View rowView) {
        // Caches the row's views in fields; viewHolderBind writes only to the row cached last.
        tv_operatorname = (WLBTextViewDark) rowView.findViewById(R.id.tv_operatorname);
        tv_visittype = (TextView) rowView.findViewById(R.id.tv_visittype);
        tv_date = (TextView) rowView.findViewById(R.id.tv_date);
        tv_cfullname = (WLBTextView) rowView.findViewById(R.id.tv_cfullname);
        tv_address = (WLBTextView) rowView.findViewById(R.id.tv_address);
        tv_datescope = (WLBTextView) rowView.findViewById(R.id.tv_datescope);
        tv_arrivedistance = (WLBTextView) rowView.findViewById(R.id.tv_arrivedistance);
        tv_leavedistance = (WLBTextView) rowView.findViewById(R.id.tv_leavedistance);
        lly_task = (LinearLayout) rowView.findViewById(R.id.lly_task);
        btnContainer = (GridLayout) rowView.findViewById(R.id.btn_container);
    }

    @Override
    protected void viewHolderBind(Object itemInfo, int position) {
        VisitRecordListModel.DetailBean data = (VisitRecordListModel.DetailBean) itemInfo;
        tv_operatorname.setText(data.getOperatorname());
        tv_visittype.setText(data.getVisittype());
        tv_date.setText(data.getArrivedate());
        tv_cfullname.setText(data.getCfullname());
        tv_address.setText(data.getAddress());
        // The three optional lines are hidden when their text is empty so the row closes up; each
        // getter must return non-null, since length() is called on it directly.
        if(data.getDatescope().length()!= 0){
            tv_datescope.setText(data.getDatescope());
            tv_datescope.setVisibility(View.VISIBLE);
        }else{
            tv_datescope.setVisibility(View.GONE);
        }
        if(data.getArrivedistance().length() !=0){
            tv_arrivedistance.setText(data.getArrivedistance());
            tv_arrivedistance.setVisibility(View.VISIBLE);
        }else{
            tv_arrivedistance.setVisibility(View.GONE);
        }
        if(data.getLeavedistance().length()!= 0){
            tv_leavedistance.setText(data.getLeavedistance());
            tv_leavedistance.setVisibility(View.VISIBLE);
        }else{
            tv_leavedistance.setVisibility(View.GONE);
        }

        // Buttons are built fresh on every bind, so any left from a previous bind of this row are
        // cleared first.
        btnContainer.removeAllViews();
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) lly_task.getLayoutParams();
        //如果没有任务，则整个内容都隐藏
        if (data.getTaskarray().size() == 0) {//如果没有任务，则不需要动态创建按钮
            lly_task.setVisibility(View.GONE);
        } else {
            ArrayList<VisitRecordListModel.DetailBean.Task> array = new ArrayList<VisitRecordListModel.DetailBean.Task>(data.getTaskarray());
            if (array.size() == 0) {
                lly_task.setVisibility(View.GONE);
            } else {
                // Buttons are added before the area is made visible.
                createButton(data, btnContainer, array);
                lly_task.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        resource = 0;
        tv_operatorname = null;
        tv_visittype = null;
        tv_date = null;
        tv_cfullname = null;
        btnContainer = null;
        tv_address = null;
        tv_datescope = null;
        tv_arrivedistance = null;
        tv_leavedistance = null;
        lly_task = null;
    }

    /**
     * 添加按钮的方法.
     *
     * @param detailBean 整条单据对象
     * @param params    外部容器
     * @param array     任务的数组
     */
    private void createButton(final VisitRecordListModel.DetailBean detailBean, GridLayout params, ArrayList<VisitRecordListModel.DetailBean.Task> array
    ) {
        // Lays the tasks out three per row: index i goes to row i/3 and column i%3, each with
        // weight 1 so the cells share space; with five tasks, index 4 lands in row 1, column 1.
        for (int i = 0; i < array.size(); i++) {
            final VisitRecordListModel.DetailBean.Task detail = array.get(i);
            // Each task becomes a single-line text button in a fixed colour, whose click is bound
            // to this bean and this task.
            TextView btn = new TextView(mContext);
            btn.setText(detail.getItemname());
            btn.setTextColor(mContext.getResources().getColor(com.zalderex.R.color.color_4F60CB));
            btn.setMaxLines(1);
            btn.setOnClickListener(v -> {
                onButtonClick(detailBean, detail);
            });

            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(0, 0);
            params2.gravity = Gravity.CENTER;
            btn.setLayoutParams(params2);

            //创建网格约束对象
            GridLayout.LayoutParams rlp = new GridLayout.LayoutParams();

            //设置容器位置

            rlp.rowSpec = GridLayout.spec(i / 3, 1f);//行
            rlp.columnSpec = GridLayout.spec(i % 3, 1f);//列
            // Adds 10 dp left and 5 dp top spacing, converted to pixels for the screen density.
            rlp.setMargins(DimenUtil.dp2px(mContext, 10), DimenUtil.dp2px(mContext, 5), 0, 0);
            //将对象添加进容器
            params.addView(btn, rlp);
        }
    }

    private void onButtonClick(VisitRecordListModel.DetailBean billModel, VisitRecordListModel.DetailBean.Task clickTask){

        String id = clickTask.getTaskid();
        // itemid must be a decimal integer string; Integer.valueOf throws NumberFormatException
        // for anything else, null included.
        int itemId = Integer.valueOf(clickTask.getItemid());
        // 按任务类型打开对应的单据或详情
        switch (itemId) {
            case 1:
                BillCommon.viewBill(mContext, "151", id, false, null);
                break;
            case 2:
                BillCommon.viewBill(mContext, "11", id, false, null);
                break;
            case 3:
                BillCommon.viewBill(mContext, "45", id, false, null);
                break;
            case 4://以物换物查看
                BillCommon.viewBill(mContext, "salebarter", id, false, null);
                break;
            case 5:
                BillCommon.viewBill(mContext, "4", id, false, null);
                break;
            case 6://照片查看
                // mContext is cast to Activity, so these branches need the base context to be an
                // Activity.
                PhotoManageDetailActivity.start((Activity) mContext,id);
                break;
            case 7: //本次小结
                // The summary screen also takes the visit id from the parent record, along with
                // the task id and the fixed value 2.
                VisitStoreSummaryDetailActivity.fromActivity((Activity) mContext, billModel.getVisitid(), id, 2);
                break;
            default:
                break;
        }
    }
}
