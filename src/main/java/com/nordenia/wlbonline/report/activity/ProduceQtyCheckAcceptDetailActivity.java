/*
 * Shows a report whose rows carry a bill number, name, property, type, quantity and several price
 * columns, built on ReportParentActivity. detailInit sets the request parameters and the row
 * layout. holderDeal looks up a row's thirteen text views into fields, and viewHolderBind copies
 * one DetailBean into those fields. Because the views live in fields rather than in a per-row
 * holder, each bind writes to whichever row holderDeal handled last, so the two calls must be
 * paired for the same row. onDestroy clears the layout id and the view references.
 */
package com.nordenia.wlbonline.report.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.nordenia.wlbbusinesscommon.report.activity.ReportParentActivity;
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.report.model.ProduceQtyCheckAcceptDetail_Item;

@BaiduStatistics(value = "完工验收明细")
public class ProduceQtyCheckAcceptDetailActivity extends ReportParentActivity<ProduceQtyCheckAcceptDetail_Item, ProduceQtyCheckAcceptDetail_Item.DetailBean> {
    private TextView mtxtPosition,mtxtBillNumber,mtxtfullname,mtxtProp,mtxtDetailType,mtxtQty,mtxtPrice,mtxtTotalPrice,mtxtPeoplePrice,mtxtAssistantPrice,mtxtProducePrice,mtxtOtherPrice,mtxtTOTAL;
    private View mRowView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned only after the parent's onCreate has returned.
        mContext=this;
    }

    @Override
    protected void detailInit() {
        // Unlike the bill lists, this does not call the parent's detailInit. The menu name becomes
        // the discribe value, results are requested as an object plus an array, and partypeid is
        // removed from the request.
        jsonParam.put("discribe", menuModel.getMenuname());
        jsonParam.put("returntype", "jsonobjectandjsonarray");
        jsonParam.remove("partypeid");
        resource = R.layout.activity_produce_qty_check_accept_detail;
    }
    @Override
    protected void holderDeal(View mRowView) {
        mtxtPosition = (TextView) mRowView.findViewById(R.id.txtPosition);
        mtxtBillNumber = (TextView) mRowView.findViewById(R.id.txtBillNumber);
        mtxtfullname = (TextView) mRowView.findViewById(R.id.txtfullname);
        mtxtProp = (TextView) mRowView.findViewById(R.id.txtProp);

        mtxtDetailType = (TextView) mRowView.findViewById(R.id.txtDetailType);
        mtxtQty = (TextView) mRowView.findViewById(R.id.txtQty);
        mtxtPrice = (TextView) mRowView.findViewById(R.id.txtPrice);
        mtxtTotalPrice = (TextView) mRowView.findViewById(R.id.txtTotalPrice);
        mtxtPeoplePrice = (TextView) mRowView.findViewById(R.id.txtPeoplePrice);
        mtxtAssistantPrice = (TextView) mRowView.findViewById(R.id.txtAssistantPrice);
        mtxtProducePrice = (TextView) mRowView.findViewById(R.id.txtProducePrice);
        mtxtOtherPrice = (TextView) mRowView.findViewById(R.id.txtOtherPrice);
        mtxtTOTAL = (TextView) mRowView.findViewById(R.id.txtTOTAL);
        this.mRowView=mRowView;
    }

    @Override
    protected void viewHolderBind(Object data, int position) {
        // Another data type here throws ClassCastException.
        ProduceQtyCheckAcceptDetail_Item.DetailBean bean = (ProduceQtyCheckAcceptDetail_Item.DetailBean) data;

        mtxtPosition.setText(bean.getRownum());
        mtxtBillNumber.setText(bean.getBillnumber());
        mtxtfullname.setText(bean.getFullname());
        mtxtProp.setText(bean.getProp());
        mtxtDetailType.setText(bean.getDetailtype());
        mtxtQty.setText(bean.getQty());
        mtxtPrice.setText(bean.getPrice());
        mtxtTotalPrice.setText(bean.getTotalprice());
        mtxtPeoplePrice.setText(bean.getPeopleprice());
        mtxtAssistantPrice.setText(bean.getAssistantprice());
        mtxtProducePrice.setText(bean.getProduceprice());
        mtxtOtherPrice.setText(bean.getOtherprice());
        mtxtTOTAL.setText(bean.getTotal());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Reset after super.onDestroy, so the parent's teardown still sees the layout id and the
        // views.
        resource = 0;
        mtxtPosition = null;
        mtxtBillNumber = null;
        mtxtfullname=null;
        mtxtProp=null;
        mtxtDetailType=null;
        mtxtQty=null;
        mtxtPrice=null;
        mtxtTotalPrice=null;
        mtxtPeoplePrice=null;
        mtxtAssistantPrice=null;
        mtxtProducePrice=null;
        mtxtOtherPrice=null;
        mtxtTOTAL=null;

    }
}
