/*
 * Sets up the editor for one line of a purchase order. Gift editing follows the "buyorderbill"
 * permission. Quantity input is limited to non-negative numbers, and the serial option shows only
 * when both the superclass rule and the sale-order serial setting allow it. Serial scanning opens
 * the PDA or standard scanner with the line's context. The save item also opens the history-price
 * screen, and picking a warehouse copies its stock amounts into the model.
 */
package com.nordenia.business.billsnew.billdetail_300.buy;

import android.content.Intent;
import android.view.MenuItem;

import com.nordenia.business.bills.HistoryPriceActivity;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.baseinfo.StockDetail;
import com.nordenia.wlbbusinesscommon.login.RecheckMenuJur;
import com.nordenia.wlbbusinesscommon.scanner.WlbScanSNActivity;
import com.nordenia.wlbbusinesscommon.scanner.WlbScanSnForPdaActivity;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.constants.ConstResult;

public class PurchaseOrderBillDetailEditfromv300 extends PurchaseTypeDetailEditfromv300 {

    @Override
    protected void getIntentData() {
        super.getIntentData();
        useGift = RecheckMenuJur.getGiftBillModifyJur("buyorderbill");
        // This touches the view holder while intent data is read, so the holder must already exist
        // at this point. It hides serial entry first, and isSnVisible decides later whether
        // serials appear.
        mBillDetailEditHolder.qtyView.showSN(false);
    }

    @Override
    protected void toScanSN() {
        super.toScanSN();
        Class classActivity;
        // The "morepda" setting picks the scanner screen, and the extras carry bill type
        // "buyorderbill".
        if (AppSetting.getAppSetting().getBool("morepda")) {
            classActivity = WlbScanSnForPdaActivity.class;
        } else {
            classActivity = WlbScanSNActivity.class;
        }
        Intent intent = new Intent(PurchaseOrderBillDetailEditfromv300.this, classActivity);
        intent.putExtra("dlyorder", mBillDetailModel.getSnrelationdlyorder()); // 添加与订单的相关性
        intent.putExtra("ptypeid", mBillDetailModel.get_typeid());
        intent.putExtra("ktypeid", ktypeid);
        intent.putExtra("billtype", "buyorderbill");
        intent.putExtra("sns", getSelfSNList(mBillDetailModel));
        startActivityForResult(intent, ConstResult.REQUEST_TO_SELECT_SN);
    }

    @Override
    protected void initData() {
        super.initData();
        // With the %d slots set to 2, "3.25" and ".5" pass while "-3" and "3.256" are rejected.
        numberFormat = "^\\.?[0-9]{0,%d}$|^[0-9]+[\\.]?[0-9]{0,%d}$|\\s";
        // Negative and zero quantities are both turned off for order lines.
        isnegtiveqty = false;
        isZeroQty = false;
    }


    @Override
    protected void setViewEnable(boolean readOnly) {
        super.setViewEnable(readOnly);
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected boolean isSnVisible(boolean enableSN) {
        // Both conditions must hold: the superclass must allow serials and the sale-order serial
        // setting must be on.
        return super.isSnVisible(enableSN) && AppSetting.getAppSetting().getSaleOrderBillUseSnBool();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_bill_detail_save) {
            // The history-price screen uses the "gethistorypricebysaleorderbill" query, and the
            // superclass still handles the item afterwards.
            HistoryPriceActivity.startHistoryPriceActivity(this, mBillDetailModel._typeid,
                    mBillDetailEditHolder.qtyView.getUnitTag(), "gethistorypricebysaleorderbill", mBillDetailModel.fullname,
                    mBillDetailModel.standard, mBillDetailModel._type, imageurl, ctypeid);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onSelectKtypeResult(StockDetail.StockBean stockBean) {
        super.onSelectKtypeResult(stockBean);
        // The chosen warehouse's stock figures replace the model's quantities.
        mBillDetailModel.setAllqty(stockBean.getQty());
        mBillDetailModel.setQtyauxiliary(stockBean.getQtyauxiliary());
        mBillDetailModel.setQtyother(stockBean.getQtyother());
    }

}
