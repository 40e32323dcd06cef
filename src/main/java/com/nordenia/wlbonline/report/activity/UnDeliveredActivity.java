/*
 * Shows a report of order lines with their ordered and unpaid quantities on top of
 * ReportParentActivity. detailInit adjusts the request parameters and picks the layout. holderDeal
 * caches one row's views in fields, and viewHolderBind writes a data item into whichever views
 * were cached last, so holderDeal must run for a row before that row is bound. Tapping a row opens
 * its source bill.
 */
package com.nordenia.wlbonline.report.activity;

import android.view.View;
import android.widget.TextView;

import com.nordenia.wlbbusinesscommon.bill.BillCommon;
import com.nordenia.wlbbusinesscommon.report.activity.ReportParentActivity;
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.report.model.UnDelivered_Item;

@BaiduStatistics("销售未交数量、采购未交数量")
public class UnDeliveredActivity extends ReportParentActivity<UnDelivered_Item, UnDelivered_Item.DetailBean> {
    //region 第一部分 ：属性
    private TextView mtextPosition;
    private TextView mtxtcfullname;
    private TextView mtxtdate;
    private TextView mtxtnumber;
    private TextView mtxttodate;
    private TextView mtxtpfullname;
    private TextView mtxtpusercode;
    private TextView mtxtstandard;
    private TextView mtxtorderqty;
    private TextView mtxtunpaidqty;
    private View mRowView;
    //endregion

    //region 第二部分 ：生命周期方法、非UI方法、界面内部方法
    @Override
    protected void detailInit() {
        // The request is tagged with the menu name under discribe, and the partypeid parameter is
        // removed before loading; resource selects the screen layout.
        jsonParam.put("discribe", this.menuModel.getMenuname());
        jsonParam.put("returntype", "jsonobjectandjsonarray");
        jsonParam.remove("partypeid");
        resource = R.layout.activity_un_delivered;
    }
    //endregion


    //region 第三部分 ：界面初始化
    @Override
    protected void holderDeal(View mRowView) {
        mtextPosition = (TextView) mRowView.findViewById(R.id.textPosition);
        mtxtcfullname = (TextView) mRowView.findViewById(R.id.txtcfullname);
        mtxtdate = (TextView) mRowView.findViewById(R.id.txtdate);
        mtxtnumber = (TextView) mRowView.findViewById(R.id.txtnumber);
        mtxttodate = (TextView) mRowView.findViewById(R.id.txttodate);
        mtxtpfullname = (TextView) mRowView.findViewById(R.id.txtpfullname);
        mtxtpusercode = (TextView) mRowView.findViewById(R.id.txtpusercode);
        mtxtstandard = (TextView) mRowView.findViewById(R.id.txtstandard);
        mtxtorderqty = (TextView) mRowView.findViewById(R.id.txtorderqty);
        mtxtunpaidqty = (TextView) mRowView.findViewById(R.id.txtunpaidqty);
        this.mRowView = mRowView;
    }
    //endregion

    //region 第四部分 ：赋值
    @Override
    protected void viewHolderBind(Object holder, final int position) {
        // The holder argument is the row's data item, not a view holder; anything other than an
        // UnDelivered_Item.DetailBean fails this cast with ClassCastException.
        UnDelivered_Item.DetailBean detailBean = (UnDelivered_Item.DetailBean) holder;
        mtextPosition.setText(detailBean.getRownum());
        mtxtcfullname.setText(detailBean.getCfullname());
        mtxtdate.setText(detailBean.getDate());
        mtxtnumber.setText(detailBean.getNumber());
        mtxttodate.setText(detailBean.getTodate());
        mtxtpfullname.setText(detailBean.getPfullname());
        mtxtpusercode.setText(detailBean.getPusercode());
        mtxtstandard.setText(detailBean.getStandard());
        mtxtorderqty.setText(detailBean.getOrderqty());
        mtxtunpaidqty.setText(detailBean.getUnpaidqty());
    }
    //endregion

    @Override
    protected void onDetailItemClick(View view, int position, UnDelivered_Item.DetailBean model) {
        super.onDetailItemClick(view, position, model);
        // After the parent's handling, the bill is opened from the row's vchtype and vchcode, with
        // false and null passed as viewBill's remaining arguments.
        BillCommon.viewBill(mContext, model.getVchtype(), model.getVchcode(), false, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the layout id and drops the cached row views after the parent's teardown.
        resource = 0;
        mtextPosition = null;
        mtxtcfullname = null;
        mtxtdate = null;
        mtxtnumber = null;
        mtxttodate = null;
        mtxtpfullname = null;
        mtxtpusercode = null;
        mtxtstandard = null;
        mtxtorderqty = null;
        mtxtunpaidqty = null;
    }

}
