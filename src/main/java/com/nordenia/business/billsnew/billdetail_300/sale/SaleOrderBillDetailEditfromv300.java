/*
 * Edits one line of a sale order on top of the shared sale detail editor. Quantities are limited
 * to non-negative decimals, and the serial entry on the quantity view is hidden. Serials show only
 * when the base allows them and the sale-order serial setting is on. Unlike the other sale bill
 * editors, no zero-quantity or batch check is added before saving, so save validation is whatever
 * super does.
 */
package com.nordenia.business.billsnew.billdetail_300.sale;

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

public class SaleOrderBillDetailEditfromv300 extends SaleTypeDetailEditfromv300 {


    @Override
    protected void getIntentData() {

        super.getIntentData();

        // The gift-edit permission is read under "saleorderbill". Hiding the serial entry here
        // relies on the edit holder already existing when the base intent parsing returns.
        useGift = RecheckMenuJur.getGiftBillModifyJur("saleorderbill");

        mBillDetailEditHolder.qtyView.showSN(false);
    }

    @Override
    protected void toScanSN() {

        super.toScanSN();

        Class activity = AppSetting.getAppSetting().getBool("morepda") ?
                WlbScanSnForPdaActivity.class : WlbScanSNActivity.class;

        Intent intent=new Intent(this, activity);

        // The scanner receives the line's serial relation order, product, warehouse,
        // "saleorderbill" as bill type, and the serials already on the line.
        intent.putExtra("dlyorder",mBillDetailModel.getSnrelationdlyorder());
        intent.putExtra("ptypeid", mBillDetailModel.get_typeid());

        intent.putExtra("ktypeid", ktypeid);

        intent.putExtra("billtype", "saleorderbill");

        intent.putExtra("sns", getSelfSNList(mBillDetailModel));

        // The scan result comes back through onActivityResult with REQUEST_TO_SELECT_SN.
        startActivityForResult(intent, ConstResult.REQUEST_TO_SELECT_SN);
    }

    @Override
    protected void initData() {

        super.initData();

        // The pattern has no minus sign, so together with isnegtiveqty being false, order
        // quantities stay non-negative.
        numberFormat = "^\\.?[0-9]{0,%d}$|^[0-9]+[\\.]?[0-9]{0,%d}$|\\s";
        isnegtiveqty = false;
    }

    @Override
    protected void initView() {

        super.initView();

        // Manual batch entry follows the app-wide setting once the base views are built.
        setBlockNOCanEdit(AppSetting.getAppSetting().getManualEntryBlocknoBool());
    }

    @Override
    protected boolean isSnVisible(boolean snVisible) {

        // Both conditions must hold. If the base says visible but the sale-order serial setting is
        // off, serials stay hidden.
        return super.isSnVisible(snVisible) && AppSetting.getAppSetting().getSaleOrderBillUseSnBool();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_bill_detail_save) {
            // Opens history prices under "gethistorypricebysaleorderbill" for this product and
            // unit, then passes the item on to super.
            HistoryPriceActivity.startHistoryPriceActivity(SaleOrderBillDetailEditfromv300.this,
                    mBillDetailModel._typeid,
                    mBillDetailEditHolder.qtyView.getUnitTag(),
                    "gethistorypricebysaleorderbill",mBillDetailModel.fullname,
                    mBillDetailModel.standard,
                    mBillDetailModel._type,
                    imageurl,ctypeid);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onSelectKtypeResult(StockDetail.StockBean stockBean) {

        super.onSelectKtypeResult(stockBean);

        // The chosen warehouse's stock, auxiliary and other quantities are stored on the line
        // after super's handling.
        mBillDetailModel.setAllqty(stockBean.getQty());
        mBillDetailModel.setQtyauxiliary(stockBean.getQtyauxiliary());
        mBillDetailModel.setQtyother(stockBean.getQtyother());
    }
}
