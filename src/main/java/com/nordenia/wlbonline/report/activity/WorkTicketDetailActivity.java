/*
 * Shows the work-ticket detail report. start launches the activity with its four arguments plus a
 * fixed menu id as intent extras, and detailInit sets the request description, return type and
 * layout resource. holderDeal looks up a row's text views into fields, and viewHolderBind writes
 * one DetailBean's values into them. Every row shares these fields, so each bind writes into
 * whichever view holderDeal received last. holderDeal must run before viewHolderBind, or the
 * setText calls hit null.
 */
package com.nordenia.wlbonline.report.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.nordenia.wlbbusinesscommon.report.activity.ReportParentActivity;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.report.model.WorkTicketDetail;

@BaiduStatistics("工票明细表")
public class WorkTicketDetailActivity extends ReportParentActivity<WorkTicketDetail, WorkTicketDetail.DetailBean> {

    private TextView textPosition;
    private TextView textSCGPNumber;
    private TextView textGXFullName;
    private TextView textGZFullName;
    private TextView textOFullName;
    private TextView textQty;
    private TextView textQty1;
    private TextView textQty2;
    private TextView textQty3;
    private TextView textQty4;
    private TextView textJSQty;
    private TextView textUnitPrice;
    private TextView textTotal;
    private TextView textOtherFeeTotal;
    private TextView textPeopleTotal;


    /**
     * All four arguments are stored as string extras under their own parameter names, so any
     * reader must use these exact keys. menuid is always the fixed value 00098.
     */
    public static void start(ActivitySupportParent activity, String currPositionValue, String beginDate, String endDate, String datetype) {
        Intent intent = new Intent(activity, WorkTicketDetailActivity.class);
        intent.putExtra("currPositionValue", currPositionValue);
        intent.putExtra("beginDate", beginDate);
        intent.putExtra("endDate", endDate);
        intent.putExtra("datetype", datetype);
        intent.putExtra("menuid", "00098");
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
    }

    @Override
    protected void detailInit() {
        // The same label as the statistics annotation goes into the request as discribe.
        // returntype carries the fixed value jsonobjectandjsonarray.
        jsonParam.put("discribe", "工票明细表");
        jsonParam.put("returntype", "jsonobjectandjsonarray");
        resource = R.layout.activity_work_ticket_detail;
    }

    @Override
    protected void holderDeal(View view) {
        textPosition = (TextView) view.findViewById(R.id.textPosition);
        textSCGPNumber = (TextView) view.findViewById(R.id.textSCGPNumber);
        textGXFullName = (TextView) view.findViewById(R.id.textGXFullName);
        textGZFullName = (TextView) view.findViewById(R.id.textGZFullName);
        textOFullName = (TextView) view.findViewById(R.id.textOFullName);
        textQty = (TextView) view.findViewById(R.id.textQty);
        textQty1 = (TextView) view.findViewById(R.id.textQty1);
        textQty2 = (TextView) view.findViewById(R.id.textQty2);
        textQty3 = (TextView) view.findViewById(R.id.textQty3);
        textQty4 = (TextView) view.findViewById(R.id.textQty4);
        textJSQty = (TextView) view.findViewById(R.id.textJSQty);
        textUnitPrice = (TextView) view.findViewById(R.id.textUnitPrice);
        textTotal = (TextView) view.findViewById(R.id.textTotal);
        textOtherFeeTotal = (TextView) view.findViewById(R.id.textOtherFeeTotal);
        textPeopleTotal = (TextView) view.findViewById(R.id.textPeopleTotal);
    }

    @Override
    protected <BeanT> void viewHolderBind(BeanT item, int position) {
        // The unchecked cast throws ClassCastException if the item is anything other than
        // WorkTicketDetail.DetailBean.
        WorkTicketDetail.DetailBean bean = (WorkTicketDetail.DetailBean) item;

        // Values are set as the raw strings from the bean, with no number formatting.
        textPosition.setText(bean.RowNum);
        // Number and date share one view, separated by two spaces. For SCGPnumber GP01 and Date
        // D1, the text is "GP01  D1".
        textSCGPNumber.setText(String.format("%s  %s", bean.SCGPnumber, bean.Date));
        textGXFullName.setText(bean.GXFullName);
        textGZFullName.setText(bean.GZFullName);
        textOFullName.setText(bean.OFullName);
        textQty.setText(bean.Qty);
        textQty1.setText(bean.Qty1);
        textQty2.setText(bean.Qty2);
        textQty3.setText(bean.Qty3);
        textQty4.setText(bean.Qty4);
        textJSQty.setText(bean.JSQty);
        textUnitPrice.setText(bean.UnitPrice);
        textTotal.setText(bean.Total);
        textOtherFeeTotal.setText(bean.OtherFeeTotal);
        textPeopleTotal.setText(bean.PeopleTotal);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulling the fields releases the row views after the parent's teardown. A bind after this
        // point would throw NullPointerException.
        textPosition = null;
        textSCGPNumber = null;
        textGXFullName = null;
        textGZFullName = null;
        textOFullName = null;
        textQty = null;
        textQty1 = null;
        textQty2 = null;
        textQty3 = null;
        textQty4 = null;
        textJSQty = null;
        textUnitPrice = null;
        textTotal = null;
        textOtherFeeTotal = null;
        textPeopleTotal = null;
    }
}
