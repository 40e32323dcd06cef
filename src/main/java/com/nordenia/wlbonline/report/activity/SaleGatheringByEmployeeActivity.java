/*
 * Shows a per-employee performance statistics report. start packs a position value, a date range,
 * a date type and the fixed menu id into the Intent. detailInit sets the server query and row
 * layout, holderDeal finds six text views in each row, and viewHolderBind copies six DetailBean
 * fields into them as given.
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
import com.nordenia.wlbonline.report.model.SaleGatheringByEmployee_Item;

@BaiduStatistics("业绩统计")
public class SaleGatheringByEmployeeActivity extends ReportParentActivity<SaleGatheringByEmployee_Item, SaleGatheringByEmployee_Item.DetailBean> {

    private TextView textPosition;
    private TextView textFullName;
    private TextView textSaleTotal;
    private TextView textEraseTotal;
    private TextView textGatherTotal;
    private TextView textArrearsTotal;

    /**
     * This class reads none of these extras itself. Only the menu id is fixed here, as "00076",
     * and the other values come from the caller.
     */
    public static void start(ActivitySupportParent activity, String type, String beginDate,
                             String endDate, String datetype) {
        Intent intent = new Intent(activity, SaleGatheringByEmployeeActivity.class);
        intent.putExtra("currPositionValue", type);
        intent.putExtra("beginDate", beginDate);
        intent.putExtra("endDate", endDate);
        intent.putExtra("datetype", datetype);
        intent.putExtra("menuid", "00076");
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after super.onCreate so it refers to this activity from then on.
        mContext = this;
        setTitle("业绩统计");
    }


    @Override
    protected void detailInit() {
        jsonParam.put("discribe", "业绩统计");
        jsonParam.put("returntype", "jsonobjectandjsonarray");
        // This layout is used as the row layout, so holderDeal looks up its ids inside each row
        // view.
        resource = R.layout.activity_sale_gathering_by_employee;
    }

    @Override
    protected void holderDeal(View convertView) {
        textPosition = (TextView) convertView.findViewById(R.id.textPosition);
        textFullName = (TextView) convertView.findViewById(R.id.textFullName);
        textSaleTotal = (TextView) convertView.findViewById(R.id.textSaleTotal);
        textEraseTotal = (TextView) convertView.findViewById(R.id.textEraseTotal);
        textGatherTotal = (TextView) convertView.findViewById(R.id.textGatherTotal);
        textArrearsTotal = (TextView) convertView.findViewById(R.id.textArrearsTotal);
    }

    @Override
    protected void viewHolderBind(Object obj, int position) {
        SaleGatheringByEmployee_Item.DetailBean viewItem = (SaleGatheringByEmployee_Item.DetailBean) obj;
        // Values are shown exactly as the bean holds them, with no number formatting. The row
        // number comes from the server's RowNum, not from the list position.
        textPosition.setText(viewItem.RowNum);
        textFullName.setText(viewItem.FullName);
        textSaleTotal.setText(viewItem.SaleTotal);
        textEraseTotal.setText(viewItem.EraseTotal);
        textGatherTotal.setText(viewItem.GatherTotal);
        textArrearsTotal.setText(viewItem.ArrearsTotal);
    }

    @Override
    protected void onDestroy() {
        // Drops the row view references once the activity is destroyed.
        super.onDestroy();
        textPosition = null;
        textFullName = null;
        textSaleTotal = null;
        textEraseTotal = null;
        textGatherTotal = null;
        textArrearsTotal = null;
    }
}
