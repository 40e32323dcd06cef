/*
 * Edits one line of a sale bill on top of the shared sale detail editor. It sets the gift-edit
 * permission for "salebill" and launches serial scanning tagged with that bill type. Manual batch
 * entry follows a global setting, and saving is refused for a zero quantity or a missing batch
 * number on batch-managed goods. Picking a warehouse stores its stock quantities on the line.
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
import com.telvolia.core.ComFunc;
import com.telvolia.core.constants.ConstResult;
import com.telvolia.core.utils.StringUtils;

public class SaleBillDetailEditfromv300 extends SaleTypeDetailEditfromv300 {

    /**
     * Base intent parsing must run first; the gift permission is then looked up under the
     * "salebill" key.
     */
    @Override
    protected void getIntentData() {

        super.getIntentData();


        useGift = RecheckMenuJur.getGiftBillModifyJur("salebill");
    }

    @Override
    protected void toScanSN() {

        super.toScanSN();

        // The PDA scanner is used when "morepda" is on, otherwise the standard one. Either way it
        // receives the line's serial relation order, product, warehouse, bill type and current
        // serials.
        Class activity = AppSetting.getAppSetting().getBool("morepda") ?
                WlbScanSnForPdaActivity.class : WlbScanSNActivity.class;

        Intent intent=new Intent(this, activity);

        intent.putExtra("dlyorder",mBillDetailModel.getSnrelationdlyorder());
        intent.putExtra("ptypeid", mBillDetailModel.get_typeid());

        intent.putExtra("ktypeid", ktypeid);

        intent.putExtra("billtype", "salebill");

        intent.putExtra("sns", getSelfSNList(mBillDetailModel));

        // The scan result returns through onActivityResult with REQUEST_TO_SELECT_SN.
        startActivityForResult(intent, ConstResult.REQUEST_TO_SELECT_SN);
    }

    @Override
    protected void initView() {
        super.initView();

        // Whether the batch number can be typed by hand follows the app-wide manual-entry setting,
        // applied after the base views exist.
        setBlockNOCanEdit(AppSetting.getAppSetting().getManualEntryBlocknoBool());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_bill_detail_save) {
            // Opens the history-price screen for this product and unit under the
            // "gethistorypricebysalebill" query, then still hands the event to super.
            HistoryPriceActivity.startHistoryPriceActivity(SaleBillDetailEditfromv300.this,
                    mBillDetailModel._typeid,
                    mBillDetailEditHolder.qtyView.getUnitTag(),
                    "gethistorypricebysalebill",mBillDetailModel.fullname,
                    mBillDetailModel.standard,
                    mBillDetailModel._type,
                    imageurl,ctypeid);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected boolean canSave() {

        // A quantity parsing to 0 is refused before anything else. For example, "0" is refused
        // while "1" passes on to the batch check.
        if(ComFunc.StringToDouble(mBillDetailEditHolder.qtyView.getValue()) == 0) {
            showToast("数量不能为0");
            return false;
        }

        // The batch number is required only when the line's hasblockno flag converts to true and
        // the batch field is empty.
        boolean needInputBlockno = AppSetting.stringToBool(mBillDetailModel.getHasblockno());

        if(StringUtils.isNullOrEmpty(mBillDetailEditHolder.blockNoView.getValue())
                && needInputBlockno){
            showToast("管理批号存货，请录入批号");

            return false;
        }
        return super.canSave();
    }

    @Override
    protected void onSelectKtypeResult(StockDetail.StockBean stockBean) {

        super.onSelectKtypeResult(stockBean);

        // After super's handling, the selected warehouse's stock quantity, auxiliary quantity and
        // other quantity are copied onto the model.
        mBillDetailModel.setAllqty(stockBean.getQty());
        mBillDetailModel.setQtyauxiliary(stockBean.getQtyauxiliary());
        mBillDetailModel.setQtyother(stockBean.getQtyother());
    }
}
