/*
 * Edits one process row of a production task bill, using the shared detail edit screen. It hides
 * the product quantity, price, amount, gift, auxiliary quantity, batch and date controls. In their
 * place it shows pickers for process, work group and device, plus the quantity due and the
 * quantity already worked. getIntentData takes the row from the intent extra before anything else
 * reads it. initData copies its fields into the views, and saveData copies the editable ones back
 * into the same object, which returnData appends to resultModels.
 */
package com.nordenia.wlbbusinesscommon.bills.billviewstock;

import android.content.Intent;
import android.view.View;

import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_GxBill;

/**
 * 生产任务单工序明细：工序、班组、设备、应作业数量、已作业数量、备注。
 * 不显示商品数量、价格、金额、批号和日期。
 */
public class ProductionTaskBillGXDetailEdit extends BillDetailEdit {
    /**
     * The row being edited; saveData changes it in place before it is returned.
     */
    private DetailModel_GxBill mBillDetailModel;

    @Override
    protected void getIntentData() {
        // Set before the base call so the lines after it can read imgurl and pass the row to
        // setPtypeInfo.
        mBillDetailModel = (DetailModel_GxBill) getIntent().getSerializableExtra("billdetail_rowdata");
        super.getIntentData();
        imageurl = mBillDetailModel.imgurl;
        setPtypeInfo(mBillDetailModel);
    }

    @Override
    protected void initView() {
        super.initView();
        hideFZQty();
        hideBlockNoAndProDate();
        // Process rows carry no product quantity, so the quantity view is removed along with the
        // price and total controls.
        mBillDetailEditHolder.qtyView.setVisibility(View.GONE);
        mBillDetailEditHolder.priceView.setVisibility(View.GONE);
        mBillDetailEditHolder.llytTotal.setVisibility(View.GONE);
        mBillDetailEditHolder.rlGift.setVisibility(View.GONE);
        mBillDetailEditHolder.giftDiv.setVisibility(View.GONE);
        mBillDetailEditHolder.gxtypeView.setVisibility(View.VISIBLE);
        mBillDetailEditHolder.gxtypeView.setLabel("工序");
        mBillDetailEditHolder.gxtypeView.setSelectType("gxtype");
        mBillDetailEditHolder.wgtypeView.setVisibility(View.VISIBLE);
        mBillDetailEditHolder.wgtypeView.setLabel("班组");
        mBillDetailEditHolder.wgtypeView.setSelectType("wgtype");
        mBillDetailEditHolder.deviceView.setVisibility(View.VISIBLE);
        mBillDetailEditHolder.deviceView.setLabel("设备");
        mBillDetailEditHolder.shouldWorkingQtyView.setVisibility(View.VISIBLE);
        mBillDetailEditHolder.shouldWorkingQtyView.setLabel("应作业数量");
        mBillDetailEditHolder.workingQtyView.setVisibility(View.VISIBLE);
        mBillDetailEditHolder.workingQtyView.setLabel("已作业数量");
        // The worked quantity is display only: clicks are disabled and saveData does not write it
        // back.
        mBillDetailEditHolder.workingQtyView.setEnableClick(false);
    }

    @Override
    protected void initData() {
        mBillDetailEditHolder.gxtypeView.setName(mBillDetailModel.getGxfullname());
        mBillDetailEditHolder.gxtypeView.setValue(mBillDetailModel.getGxtypeid());
        mBillDetailEditHolder.wgtypeView.setName(mBillDetailModel.getWgfullname());
        mBillDetailEditHolder.wgtypeView.setValue(mBillDetailModel.getWgtypeid());
        mBillDetailEditHolder.deviceView.setName(mBillDetailModel.getDevicename());
        mBillDetailEditHolder.deviceView.setValue(mBillDetailModel.getDeviceid());
        // Only the quantity due is editable among the two quantities.
        mBillDetailEditHolder.shouldWorkingQtyView.setValue(mBillDetailModel.getShouldworkingqty());
        mBillDetailEditHolder.workingQtyView.setValue(mBillDetailModel.getWorkingqty());
        mBillDetailEditHolder.editComment.setValue(mBillDetailModel.getComment());
    }

    @Override
    protected void saveData() {
        // Each picker stores both an id (value) and a display name; both are copied so the row
        // stays consistent.
        mBillDetailModel.gxtypeid = mBillDetailEditHolder.gxtypeView.getValue();
        mBillDetailModel.gxfullname = mBillDetailEditHolder.gxtypeView.getName();
        mBillDetailModel.wgtypeid = mBillDetailEditHolder.wgtypeView.getValue();
        mBillDetailModel.wgfullname = mBillDetailEditHolder.wgtypeView.getName();
        mBillDetailModel.deviceid = mBillDetailEditHolder.deviceView.getValue();
        mBillDetailModel.devicename = mBillDetailEditHolder.deviceView.getName();
        mBillDetailModel.shouldworkingqty = mBillDetailEditHolder.shouldWorkingQtyView.getValue();
        // The worked quantity is left as received.
        mBillDetailModel.setComment(mBillDetailEditHolder.editComment.getValue());
    }

    @Override
    protected void returnData(Intent intent) {
        // Adds the edited row to resultModels.
        resultModels.add(mBillDetailModel);
    }
}
