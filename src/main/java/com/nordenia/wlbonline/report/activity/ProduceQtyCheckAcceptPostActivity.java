/*
 * Shows a report whose rows carry a number, a name, a property and six quantity columns, built on
 * ReportParentActivity. detailInit sets the request parameters and the row layout. holderDeal
 * stores a row's nine text views in fields, and viewHolderBind fills them from one DetailBean, so
 * each bind writes to the row last passed to holderDeal. onDestroy resets the layout id and drops
 * the view references.
 */
package com.nordenia.wlbonline.report.activity;

import android.view.View;
import android.widget.TextView;

import com.nordenia.wlbbusinesscommon.report.activity.ReportParentActivity;
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.report.model.ProduceQtyCheckAcceptPost_Item;

@BaiduStatistics(value = "生产在制情况")
public class ProduceQtyCheckAcceptPostActivity extends ReportParentActivity<ProduceQtyCheckAcceptPost_Item, ProduceQtyCheckAcceptPost_Item.DetailBean> {
    private TextView mtextPosition;
    private TextView mtxtfullname;
    private TextView mtextProp;
    private TextView mtxt_iniqty;
    private TextView mtxt_initoqty;
    private TextView mtxt_finishedQty;
    private TextView mtxt_ToQty10;
    private TextView mtxt_stopqty;
    private TextView mtxt_finalQty;


    @Override
    protected void detailInit() {
        // The parent's detailInit is not called. discribe takes the menu name, results are
        // requested as an object plus an array, and partypeid is removed.
        jsonParam.put("discribe", menuModel.getMenuname());
        jsonParam.put("returntype", "jsonobjectandjsonarray");
        jsonParam.remove("partypeid");

        resource = R.layout.activity_produce_qty_check_accept_post;
    }
    @Override
    protected void holderDeal(View mRowView) {
        // The three identity views use textX ids and the six quantity views use txt_ ids, so field
        // names and layout ids do not always match (mtxtfullname is textFullName).
        mtextPosition = (TextView) mRowView.findViewById(R.id.textPosition);
        mtxtfullname = (TextView) mRowView.findViewById(R.id.textFullName);
        mtextProp = (TextView) mRowView.findViewById(R.id.textProp);

        mtxt_iniqty = (TextView) mRowView.findViewById(R.id.txt_iniqty);
        mtxt_initoqty = (TextView) mRowView.findViewById(R.id.txt_initoqty);
        mtxt_finishedQty = (TextView) mRowView.findViewById(R.id.txt_finishedQty);
        mtxt_ToQty10 = (TextView) mRowView.findViewById(R.id.txt_ToQty10);
        mtxt_stopqty = (TextView) mRowView.findViewById(R.id.txt_stopqty);
        mtxt_finalQty = (TextView) mRowView.findViewById(R.id.txt_finalQty);
    }

    @Override
    protected void viewHolderBind(Object data, int position) {
        // The cast assumes this screen's DetailBean; another type throws ClassCastException.
        ProduceQtyCheckAcceptPost_Item.DetailBean bean = (ProduceQtyCheckAcceptPost_Item.DetailBean) data;
        mtextPosition.setText(bean.getRownum());
        mtxtfullname.setText(bean.getFullname());
        mtextProp.setText(bean.getProp());
        mtxt_iniqty.setText(bean.getIniqty());
        mtxt_initoqty.setText(bean.getInitoqty());
        mtxt_finishedQty.setText(bean.getFinishedqty());
        mtxt_ToQty10.setText(bean.getToqty10());
        mtxt_stopqty.setText(bean.getStopqty());
        mtxt_finalQty.setText(bean.getFinalqty());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Reset after super.onDestroy, so the parent's teardown still sees the layout id and the
        // views.
        resource = 0;

        mtextPosition = null;
        mtxtfullname=null;
        mtextProp=null;
        mtxt_iniqty=null;
        mtxt_initoqty=null;
        mtxt_finishedQty=null;
        mtxt_ToQty10=null;
        mtxt_stopqty=null;
        mtxt_finalQty=null;
    }
}
