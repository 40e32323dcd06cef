/*
 * Edits one line of a sale-return bill on top of the shared sale detail editor. Intent setup reads
 * the gift-edit permission for "salebackbill". Serial scanning passes the line's product,
 * warehouse and current serials to a scanner screen. Saving is refused for a zero quantity or a
 * missing batch number before the base rules run, and choosing a warehouse copies its stock
 * figures into the line model.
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

public class SaleBackBillDetailEditfromv300 extends SaleTypeDetailEditfromv300 {

    /**
     * Runs the base intent parsing first, then decides whether gift lines may be edited on this
     * bill type.
     */
    @Override
    protected void getIntentData() {

        super.getIntentData();

        useGift = RecheckMenuJur.getGiftBillModifyJur("salebackbill");
    }

    @Override
    protected void toScanSN() {

        super.toScanSN();

        // The PDA scanner is chosen when the "morepda" setting is true, otherwise the standard
        // scanner.
        Class activity = AppSetting.getAppSetting().getBool("morepda") ?
                WlbScanSnForPdaActivity.class : WlbScanSNActivity.class;

        Intent intent=new Intent(this, activity);

        intent.putExtra("dlyorder",mBillDetailModel.getSnrelationdlyorder());
        intent.putExtra("ptypeid", mBillDetailModel.get_typeid());

        intent.putExtra("ktypeid", ktypeid);

        intent.putExtra("billtype", "salebackbill");

        intent.putExtra("sns", getSelfSNList(mBillDetailModel));

        // The scan result comes back through onActivityResult with REQUEST_TO_SELECT_SN.
        startActivityForResult(intent, ConstResult.REQUEST_TO_SELECT_SN);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_bill_detail_save) {
            // When this item is picked, the history-price screen opens with the product, the
            // quantity view's unit tag and the "gethistorypricebysalebackbill" query name. The
            // event still goes on to super afterwards.
            HistoryPriceActivity.startHistoryPriceActivity(SaleBackBillDetailEditfromv300.this,
                    mBillDetailModel._typeid,
                    mBillDetailEditHolder.qtyView.getUnitTag(),
                    "gethistorypricebysalebackbill",mBillDetailModel.fullname,
                    mBillDetailModel.standard,
                    mBillDetailModel._type,
                    imageurl,ctypeid);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected boolean canSave() {

        // Checks stop at the first failure and show a toast. First, a quantity that parses to 0 is
        // rejected. Then an empty batch number is rejected when the line's hasblockno flag
        // converts to true. Only after both pass do the base rules decide.
        if(ComFunc.StringToDouble(mBillDetailEditHolder.qtyView.getValue()) == 0) {
            showToast("数量不能为0");
            return false;
        }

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

        // Runs after the base handling, so the line ends up holding the chosen warehouse's main,
        // auxiliary and other stock quantities.
        mBillDetailModel.setAllqty(stockBean.getQty());
        mBillDetailModel.setQtyauxiliary(stockBean.getQtyauxiliary());
        mBillDetailModel.setQtyother(stockBean.getQtyother());
    }
}
