/*
 * A detail-line editor for sales bills, built on SaleTypeDetailEdit. It works like the
 * sales-return editor, with the "salebill" bill type and history-price method. In addition,
 * initView lets the batch field be edited when the app allows manual batch entry. Saving checks
 * quantity and batch number. returnData gives back one row, or one copy per batch entry for
 * batch-managed goods.
 */
package com.nordenia.business.bills.billactivity.sale;

import android.content.Intent;
import android.view.MenuItem;

import com.google.gson.Gson;
import com.nordenia.business.bills.HistoryPriceActivity;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.baseinfo.StockDetail;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseBlockNoInfoWithSN;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_SaleBill;
import com.nordenia.wlbbusinesscommon.login.RecheckMenuJur;
import com.nordenia.wlbbusinesscommon.scanner.WlbScanSNActivity;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.ComFunc;
import com.telvolia.core.constants.ConstResult;
import com.telvolia.core.utils.StringUtils;

public class SaleBillDetailEdit extends SaleTypeDetailEdit {

    @Override
    protected void getIntentData() {
        // useGift is set after the base intent data is read, from the gift-modify permission for
        // "salebill".
        super.getIntentData();
        useGift = RecheckMenuJur.getGiftBillModifyJur("salebill");
    }

    @Override
    protected void toScanSN() {
        // The base step runs first. The scanner then receives the product id, the warehouse id,
        // the bill type and the line's current serial numbers.
        super.toScanSN();
        Intent intent = new Intent(this, WlbScanSNActivity.class);
        intent.putExtra("ptypeid", mBillDetailModel.get_typeid());
        intent.putExtra("ktypeid", ktypeid);
        intent.putExtra("billtype", "salebill");
        intent.putExtra("sns", getSelfSNList(mBillDetailModel));
        // The scan result comes back under REQUEST_TO_SELECT_SN, so whatever handles it must use the
        // same code.
        startActivityForResult(intent, ConstResult.REQUEST_TO_SELECT_SN);
    }

    @Override
    protected void initView() {
        super.initView();
        // This runs after super.initView, so the manual-entry batch setting is applied on top of
        // the base view setup.
        this.setBlockNOCanEdit(AppSetting.getAppSetting().getManualEntryBlocknoBool());
    }

    @Override
    protected void returnData(Intent intent) {
        // Serial numbers are copied onto the line only when at least one was collected; otherwise
        // the model keeps its own list.
        if (snModels.size() > 0)
            setSelfSNList(mBillDetailModel, snModels);
        // The line is split only for batch-managed goods with at least one batch entry. In every
        // other case the edited model itself is returned.
        if (AppSetting.stringToBool(mBillDetailModel.getHasblockno()) && blocknoModels.size() != 0) {
            Gson gson = new Gson();
            for (BaseBlockNoInfoWithSN blockNoInfo : blocknoModels) {
                // Serialising and reading back through Gson makes an independent copy per batch.
                // For example, entries with quantities 5 and 1 give two rows with qty 5 and 1, and
                // all other fields are copied from the edited line.
                DetailModel_SaleBill detail = gson.fromJson(gson.toJson(mBillDetailModel), DetailModel_SaleBill.class);
                if (!detail.getBlockno().equals(blockNoInfo.getBlockno())){// a different batch number resets the line order
                    detail.setDlyorder("0");
                }
                detail.setBlockno(blockNoInfo.getBlockno());
                detail.setProdate(blockNoInfo.getArrivedate());
                detail.setExpiredate(blockNoInfo.getExpiredate());
                detail.setProductdate(blockNoInfo.getProductdate());
                detail.setQty(blockNoInfo.getInputqty());
                detail.setSnrelationdlyorder(blockNoInfo.getSnrelationdlyorder());
                resultModels.add(detail);
            }
        } else
            resultModels.add(mBillDetailModel);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The history-price screen opens with the "gethistorypricebysalebill" method, and the item
        // still falls through to super.
        if (item.getItemId() == R.id.action_bill_detail_save) {
            HistoryPriceActivity.startHistoryPriceActivity(this, mBillDetailModel._typeid,
                    mBillDetailEditHolder.qtyView.getUnitTag(),"gethistorypricebysalebill",
                    mBillDetailModel.fullname,mBillDetailModel.standard,mBillDetailModel._type,imageurl,ctypeid);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected boolean canSave() {
        // A quantity that reads as exactly 0 blocks saving with the message "quantity cannot be
        // 0".
        if (ComFunc.StringToDouble(mBillDetailEditHolder.qtyView.getValue()) == 0) {
            showToast("数量不能为0");
            return false;
        }
        boolean hasBlockno = AppSetting.stringToBool(mBillDetailModel.getHasblockno());
        // An empty batch field blocks saving only when the goods are batch-managed; the message
        // asks for a batch number.
        if (StringUtils.isNullOrEmpty(mBillDetailEditHolder.blockNoView.getValue()) && hasBlockno) {
            showToast("管理批号存货，请录入批号");
            return false;
        }
        // The base checks are reached only when both local checks pass.
        return super.canSave();
    }

    @Override
    protected void onSelectKtypeResult(StockDetail.StockBean stock) {
        // The base warehouse handling runs first. The selected stock's quantity, auxiliary
        // quantity and other quantity are then stored on the line.
        super.onSelectKtypeResult(stock);
        mBillDetailModel.setAllqty(stock.getQty());
        mBillDetailModel.setQtyauxiliary(stock.getQtyauxiliary());
        mBillDetailModel.setQtyother(stock.getQtyother());
    }


}
