/*
 * Sets up the editor for one line of a purchase bill. getIntentData reads whether the bill was
 * created from a valuation stock-in bill, whether it is a draft, and the gift permission for
 * "buybill". When the bill came from a valuation stock-in bill, dealWithReadOnly hides serial
 * entry and locks the warehouse, batch, date and the four free fields. Serial scanning opens the
 * PDA or standard scanner with the line's context. canSave refuses a zero quantity or a missing
 * batch for batch-managed goods, then defers to the superclass.
 */
package com.nordenia.business.billsnew.billdetail_300.buy;

import android.content.Intent;
import android.view.MenuItem;

import com.nordenia.business.bills.HistoryPriceActivity;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.baseinfo.StockDetail;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_PurchaseBill;
import com.nordenia.wlbbusinesscommon.login.RecheckMenuJur;
import com.nordenia.wlbbusinesscommon.scanner.WlbScanSNActivity;
import com.nordenia.wlbbusinesscommon.scanner.WlbScanSnForPdaActivity;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.ComFunc;
import com.telvolia.core.constants.ConstResult;
import com.telvolia.core.utils.StringUtils;

public class PurchaseBillDetailEditfromv300 extends PurchaseTypeDetailEditfromv300 {
    /**
     * This comes from the "fromvaluationinstoragebill" intent extra and defaults to false when the
     * extra is absent.
     */
    private boolean fromvaluationinstoragebill = false; //是否是从估价入库单新建的采购单，如果是，不能扫序列号和不能修改仓库、批号、日期及自由项
    /**
     * This is true only when a "billdetail_ndxmodel" extra is present and its _type equals "草稿". A
     * missing extra gives false.
     */
    private boolean isDraft = false;    //是否是草稿单

    @Override
    protected void getIntentData() {
        super.getIntentData();
        fromvaluationinstoragebill = getIntent().getBooleanExtra("fromvaluationinstoragebill", false);
        NdxModel_PurchaseBill billDetail = (NdxModel_PurchaseBill) getIntent().getSerializableExtra("billdetail_ndxmodel");
        isDraft = billDetail != null ? billDetail.get_type().equals("草稿") : false;
        useGift = RecheckMenuJur.getGiftBillModifyJur("buybill");
    }

    @Override
    protected void toScanSN() {
        super.toScanSN();
        Class classActivity;
        // The "morepda" setting chooses the scanner screen, and both get the same extras with bill
        // type "buybill".
        if (AppSetting.getAppSetting().getBool("morepda")) {
            classActivity = WlbScanSnForPdaActivity.class;
        } else {
            classActivity = WlbScanSNActivity.class;
        }
        Intent intent = new Intent(PurchaseBillDetailEditfromv300.this, classActivity);
        intent.putExtra("dlyorder", mBillDetailModel.getSnrelationdlyorder()); // 添加与订单的相关性
        intent.putExtra("ptypeid", mBillDetailModel.get_typeid());
        intent.putExtra("ktypeid", ktypeid);
        intent.putExtra("billtype", "buybill");
        // The serials already on this line are passed so the scanner can show them as chosen.
        intent.putExtra("sns", getSelfSNList(mBillDetailModel));
        startActivityForResult(intent, ConstResult.REQUEST_TO_SELECT_SN);
    }

    @Override
    protected void dealWithReadOnly() {
        super.dealWithReadOnly();
        // The locks are added after the superclass's read-only handling, so they apply even on an
        // otherwise editable line.
        if (fromvaluationinstoragebill) {
            // Serial entry is hidden, and clicks on the warehouse, batch and production-date
            // pickers are disabled.
            mBillDetailEditHolder.qtyView.showSN(false);
            mBillDetailEditHolder.detailKtypeView.setEnableClick(false);
            mBillDetailEditHolder.blockNoView.setEnableClick(false);
            mBillDetailEditHolder.proDateView.setEnableClick(false);
            mBillDetailEditHolder.edtFreedom1.setEnabled(false);
            mBillDetailEditHolder.edtFreedom2.setEnabled(false);
            mBillDetailEditHolder.edtFreedom3.setEnabled(false);
            mBillDetailEditHolder.edtFreedom4.setEnabled(false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_bill_detail_save) {
            // The save item also opens the history-price screen, with the
            // "gethistorypricebysalebill" query, before the superclass handles the item.
            HistoryPriceActivity.startHistoryPriceActivity(this, mBillDetailModel._typeid,
                    mBillDetailEditHolder.qtyView.getUnitTag(), "gethistorypricebysalebill", mBillDetailModel.fullname,
                    mBillDetailModel.standard, mBillDetailModel._type, imageurl, ctypeid);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected boolean canSave() {
        String oqty_value = mBillDetailEditHolder.qtyView.getValue();
        //数量不能为0
        if (ComFunc.StringToDouble(oqty_value) == 0) {
            showToast("数量不能为0");
            return false;
        }

        //管理批号并且批号为空
        boolean isBlockNo = AppSetting.stringToBool(mBillDetailModel.getHasblockno());
        // This applies only when the model marks the goods as batch-managed.
        if (StringUtils.isNullOrEmpty(mBillDetailEditHolder.blockNoView.getValue()) && isBlockNo) {
            showToast("管理批号存货，请录入批号");
            return false;
        }
        // The superclass validation runs only after both local checks pass.
        return super.canSave();
    }

    @Override
    protected void onSelectKtypeResult(StockDetail.StockBean stockBean) {
        super.onSelectKtypeResult(stockBean);
        // The chosen warehouse's main, auxiliary and other quantities replace the model's stock
        // figures.
        mBillDetailModel.setAllqty(stockBean.getQty());
        mBillDetailModel.setQtyauxiliary(stockBean.getQtyauxiliary());
        mBillDetailModel.setQtyother(stockBean.getQtyother());
    }

}
