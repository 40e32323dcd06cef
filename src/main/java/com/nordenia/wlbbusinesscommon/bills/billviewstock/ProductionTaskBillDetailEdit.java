/*
 * Edits one product row of a production task bill. The row model arrives as a serializable intent
 * extra and is shown in the shared detail edit screen with price, amount, gift, auxiliary
 * quantity, batch and date controls hidden. On save, the edited values are written back into the
 * same model, which is then appended to resultModels. The isselfmade flag is read once in
 * getIntentData. It decides whether the workshop picker or the processing unit picker is shown and
 * which pair of fields saveData writes. initView, initData and saveData all depend on
 * getIntentData having set mBillDetailModel and isSelfMade first.
 */
package com.nordenia.wlbbusinesscommon.bills.billviewstock;

import android.content.Intent;
import android.view.View;

import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_ProductionTaskBill;
import com.telvolia.core.ComFunc;

/**
 * 生产任务单商品明细：数量单位、生产车间（自制）或加工单位（委外）、工艺路线、工序、计划开工和完工日期、备注。
 * 不显示价格、金额、批号和日期。
 */
public class ProductionTaskBillDetailEdit extends BillDetailEdit {
    /**
     * The row being edited. It is changed in place by saveData and handed back by returnData, so
     * no copy is made.
     */
    private DetailModel_ProductionTaskBill mBillDetailModel;
    //自制（true）或委外
    private boolean isSelfMade = true;

    @Override
    protected void getIntentData() {
        // The row is cast from the extra before the base call, so it is already set when the rest
        // of this method reads imgurl and passes it to setPtypeInfo.
        mBillDetailModel = (DetailModel_ProductionTaskBill) getIntent().getSerializableExtra("billdetail_rowdata");
        super.getIntentData();
        // A missing extra counts as self-made, so the workshop picker is shown by default.
        isSelfMade = getIntent().getBooleanExtra("isselfmade", true);
        imageurl = mBillDetailModel.imgurl;
        setPtypeInfo(mBillDetailModel);
    }

    @Override
    protected void initView() {
        super.initView();
        hideFZQty();
        hideBlockNoAndProDate();
        mBillDetailEditHolder.priceView.setVisibility(View.GONE);
        mBillDetailEditHolder.llytTotal.setVisibility(View.GONE);
        mBillDetailEditHolder.rlGift.setVisibility(View.GONE);
        mBillDetailEditHolder.giftDiv.setVisibility(View.GONE);
        // Only one of the two pickers becomes visible; saveData uses the same flag to decide which
        // one's values it keeps.
        if (isSelfMade) {
            mBillDetailEditHolder.wstypeView.setVisibility(View.VISIBLE);
            mBillDetailEditHolder.wstypeView.setLabel("生产车间");
            mBillDetailEditHolder.wstypeView.setSelectType("wstype");
        } else {
            mBillDetailEditHolder.ctypeView.setVisibility(View.VISIBLE);
            mBillDetailEditHolder.ctypeView.setLabel("加工单位");
            mBillDetailEditHolder.ctypeView.setSelectType("ctype");
        }
        mBillDetailEditHolder.gxplanView.setVisibility(View.VISIBLE);
        mBillDetailEditHolder.gxplanView.setLabel("工艺路线");
        // The process route and the process are display only: clicks are disabled and saveData
        // never writes them back.
        mBillDetailEditHolder.gxplanView.setEnableClick(false);
        mBillDetailEditHolder.gxtypeView.setVisibility(View.VISIBLE);
        mBillDetailEditHolder.gxtypeView.setLabel("工序");
        mBillDetailEditHolder.gxtypeView.setEnableClick(false);
        mBillDetailEditHolder.planBeginDateView.setVisibility(View.VISIBLE);
        mBillDetailEditHolder.planBeginDateView.setLabel("计划开工日期");
        mBillDetailEditHolder.planEndDateView.setVisibility(View.VISIBLE);
        mBillDetailEditHolder.planEndDateView.setLabel("计划完工日期");
    }

    @Override
    protected void initData() {
        mBillDetailEditHolder.qtyView.setValue(mBillDetailModel.getQty());
        mBillDetailEditHolder.qtyView.setUnit(mBillDetailModel.getUnitname(), mBillDetailModel.getUnit());
        // Both the workshop and the processing unit fields are loaded whatever the mode; only the
        // visible picker's values are saved later.
        mBillDetailEditHolder.wstypeView.setName(mBillDetailModel.getWsfullname());
        mBillDetailEditHolder.wstypeView.setValue(mBillDetailModel.getWstypeid());
        mBillDetailEditHolder.ctypeView.setName(mBillDetailModel.getCfullname());
        mBillDetailEditHolder.ctypeView.setValue(mBillDetailModel.getCtypeid());
        mBillDetailEditHolder.gxplanView.setValue(mBillDetailModel.getGxplannumber());
        mBillDetailEditHolder.gxtypeView.setName(mBillDetailModel.getGxtypename());
        mBillDetailEditHolder.gxtypeView.setValue(mBillDetailModel.getGxtypevalue());
        // Plan dates use the same string as both the displayed name and the stored value.
        mBillDetailEditHolder.planBeginDateView.setName(mBillDetailModel.getPlanbegindate());
        mBillDetailEditHolder.planBeginDateView.setValue(mBillDetailModel.getPlanbegindate());
        mBillDetailEditHolder.planEndDateView.setName(mBillDetailModel.getPlanenddate());
        mBillDetailEditHolder.planEndDateView.setValue(mBillDetailModel.getPlanenddate());
        mBillDetailEditHolder.editComment.setValue(mBillDetailModel.getComment());
    }

    @Override
    protected boolean canSave() {
        // Only a quantity that parses to exactly zero is rejected, for example "0" or "0.00"; a
        // negative value such as "-1" passes this check.
        if (ComFunc.StringToDouble(mBillDetailEditHolder.qtyView.getValue()) == 0) {
            showToast("数量不能为0");
            return false;
        }
        return true;
    }

    @Override
    protected void saveData() {
        mBillDetailModel.setQty(mBillDetailEditHolder.qtyView.getValue());
        // The unit id comes from the quantity view's unit tag, and the display name is stored
        // alongside it.
        mBillDetailModel.setUnit(mBillDetailEditHolder.qtyView.getUnitTag());
        mBillDetailModel.setUnitname(mBillDetailEditHolder.qtyView.getUnitName());
        if (isSelfMade) {
            mBillDetailModel.setWstypeid(mBillDetailEditHolder.wstypeView.getValue());
            mBillDetailModel.setWsfullname(mBillDetailEditHolder.wstypeView.getName());
        } else {
            // In outsourced mode the workshop fields keep whatever the row arrived with.
            mBillDetailModel.ctypeid = mBillDetailEditHolder.ctypeView.getValue();
            mBillDetailModel.cfullname = mBillDetailEditHolder.ctypeView.getName();
        }
        mBillDetailModel.planbegindate = mBillDetailEditHolder.planBeginDateView.getValue();
        mBillDetailModel.planenddate = mBillDetailEditHolder.planEndDateView.getValue();
        mBillDetailModel.setComment(mBillDetailEditHolder.editComment.getValue());
    }

    @Override
    protected void returnData(Intent intent) {
        // Adds the edited row to resultModels for the caller.
        resultModels.add(mBillDetailModel);
    }
}
