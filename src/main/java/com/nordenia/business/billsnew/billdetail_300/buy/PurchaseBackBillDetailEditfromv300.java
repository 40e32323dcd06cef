/*
 * Sets up the editor for one line of a purchase-return bill. Gift editing follows the user's
 * permission for "buybackbill". toScanSN opens the PDA or standard serial scanner based on the
 * "morepda" setting and passes the order link, product, warehouse, bill type and serials already
 * chosen for this line. The result comes back under REQUEST_TO_SELECT_SN. canSave refuses a zero
 * quantity or a missing batch number on batch-managed goods before the superclass checks run.
 * Picking a warehouse copies its stock amounts into the model.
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
import com.telvolia.core.ComFunc;
import com.telvolia.core.constants.ConstResult;
import com.telvolia.core.utils.StringUtils;

public class PurchaseBackBillDetailEditfromv300 extends PurchaseTypeDetailEditfromv300 {
    @Override
    protected void getIntentData() {
        super.getIntentData();
        useGift = RecheckMenuJur.getGiftBillModifyJur("buybackbill");
    }

    @Override
    protected void toScanSN() {
        super.toScanSN();
        Class classActivity;
        // The "morepda" flag chooses the scanner screen, and both screens get the same extras.
        if (AppSetting.getAppSetting().getBool("morepda")) {
            classActivity = WlbScanSnForPdaActivity.class;
        } else {
            classActivity = WlbScanSNActivity.class;
        }
        Intent intent = new Intent(PurchaseBackBillDetailEditfromv300.this, classActivity);
        intent.putExtra("dlyorder", mBillDetailModel.getSnrelationdlyorder()); // 添加与订单的相关性
        intent.putExtra("ptypeid", mBillDetailModel.get_typeid());
        intent.putExtra("ktypeid", ktypeid);
        intent.putExtra("billtype", "buybackbill");
        // The line's current serials are sent so the scanner starts from what is already picked.
        intent.putExtra("sns", getSelfSNList(mBillDetailModel));
        startActivityForResult(intent, ConstResult.REQUEST_TO_SELECT_SN);
    }

    @Override
    protected void initView() {
        super.initView();
        // Whether the batch number can be typed by hand or only picked comes from the app setting.
        setBlockNOCanEdit(AppSetting.getAppSetting().getManualEntryBlocknoBool());      //是否允许手输批号数据
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_bill_detail_save) {
            // The save item also opens the history-price screen before the superclass handles it,
            // using the "gethistorypricebysalebackbill" query.
            HistoryPriceActivity.startHistoryPriceActivity(this, mBillDetailModel._typeid,
                    mBillDetailEditHolder.qtyView.getUnitTag(), "gethistorypricebysalebackbill", mBillDetailModel.fullname,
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

        // The model's hasblockno string is turned into a flag. For batch-managed goods an empty or
        // null batch blocks saving, and other goods skip this check.
        boolean isBlockNo = AppSetting.stringToBool(mBillDetailModel.getHasblockno());
        if (StringUtils.isNullOrEmpty(mBillDetailEditHolder.blockNoView.getValue()) && isBlockNo) {
            showToast("管理批号存货，请录入批号");
            return false;
        }
        // The superclass rules still run after these two checks pass.
        return super.canSave();
    }

    @Override
    protected void onSelectKtypeResult(StockDetail.StockBean stockBean) {
        super.onSelectKtypeResult(stockBean);
        // The chosen warehouse's stock quantities replace the model's figures.
        mBillDetailModel.setAllqty(stockBean.getQty());
        mBillDetailModel.setQtyauxiliary(stockBean.getQtyauxiliary());
        mBillDetailModel.setQtyother(stockBean.getQtyother());
    }
}
