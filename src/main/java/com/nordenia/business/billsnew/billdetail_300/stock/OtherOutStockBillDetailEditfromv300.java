/*
 * Edits one line of an "other out-stock" bill on top of the shared other-stock editor. It sets
 * outstocktype so validation messages say "cost" instead of "unit price". When the "specifycost"
 * app setting is on, it relabels the price field as cost and can lock both the cost and the total.
 * Serial scanning and the warehouse quantity copy work the same way as in the in-stock editor.
 */
package com.nordenia.business.billsnew.billdetail_300.stock;

import android.content.Intent;

import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.baseinfo.StockDetail;
import com.nordenia.wlbbusinesscommon.scanner.WlbScanSNActivity;
import com.nordenia.wlbbusinesscommon.scanner.WlbScanSnForPdaActivity;
import com.telvolia.core.constants.ConstResult;

/**
 * 其它出库单据明细编辑
 */
public class OtherOutStockBillDetailEditfromv300 extends OtherStockTypeDetailEditfromv300 {
    /**
     * Read from the "specifycost" app setting in getIntentData; when true, initView relabels the
     * price field and may lock it.
     */
    boolean showCost = false;

    @Override
    protected void toScanSN() {
        super.toScanSN();
        Class<?> cls;
        if (AppSetting.getAppSetting().getBool("morepda")) {
            cls = WlbScanSnForPdaActivity.class;
        } else {
            cls = WlbScanSNActivity.class;
        }
        Intent it = new Intent(this, cls);
        it.putExtra("dlyorder", mBillDetailModel.getSnrelationdlyorder());
        it.putExtra("ptypeid", mBillDetailModel.get_typeid());
        it.putExtra("ktypeid", ktypeid);
        it.putExtra("billtype", "buybill");
        it.putExtra("sns", getSelfSNList(mBillDetailModel));

        startActivityForResult(it, ConstResult.REQUEST_TO_SELECT_SN);
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        showCost = AppSetting.getAppSetting().getBool("specifycost");
        // Makes canSave's negative-price and out-of-range toasts say "cost" instead of "unit
        // price".
        outstocktype = true;
    }

    @Override
    protected void initView() {
        super.initView();
        if (showCost) {
            mBillDetailEditHolder.priceView.setLabel("成本");
            // The extra defaults to true, so the cost and total stay editable unless the caller
            // explicitly passes false.
            if (!getIntent().getBooleanExtra("specifycost", true)) {//不允许指定成本时，成本和金额不可编辑
                mBillDetailEditHolder.priceView.setEnableClick(false);
                mBillDetailEditHolder.editTotal.setEnabled(false);
            }
        }
    }

    @Override
    protected void onSelectKtypeResult(StockDetail.StockBean data) {
        super.onSelectKtypeResult(data);
        // Copies the selected warehouse's stock quantities (total, auxiliary, other) into the line
        // after the parent's handling.
        mBillDetailModel.setAllqty(data.getQty());
        mBillDetailModel.setQtyauxiliary(data.getQtyauxiliary());
        mBillDetailModel.setQtyother(data.getQtyother());
    }
}
