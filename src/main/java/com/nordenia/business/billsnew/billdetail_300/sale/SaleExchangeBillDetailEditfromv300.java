/*
 * Edits one line of an exchange (barter) bill on top of the shared sale detail editor. Quantities
 * are limited to non-negative decimals. Price selection fetches the product's price list for the
 * line's unit and shows a picker using the line's tax and discount. Serial scanning, the
 * history-price menu item and the save checks all use the "barterbill" key. Batch-number editing
 * is controlled by a flag the caller puts in the intent.
 */
package com.nordenia.business.billsnew.billdetail_300.sale;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;

import com.nordenia.business.bills.HistoryPriceActivity;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.baseinfo.BaseInfoCommFunc;
import com.nordenia.wlbbusinesscommon.baseinfo.BaseInfoCommon;
import com.nordenia.wlbbusinesscommon.baseinfo.StockDetail;
import com.nordenia.wlbbusinesscommon.login.RecheckMenuJur;
import com.nordenia.wlbbusinesscommon.scanner.WlbScanSNActivity;
import com.nordenia.wlbbusinesscommon.scanner.WlbScanSnForPdaActivity;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.ComFunc;
import com.telvolia.core.constants.ConstResult;
import com.telvolia.core.utils.StringUtils;

import org.json.JSONArray;

public class SaleExchangeBillDetailEditfromv300 extends SaleTypeDetailEditfromv300 {

    @Override
    protected void initData() {

        super.initData();

        // The pattern accepts only digits with an optional decimal point, with no minus sign. If
        // both %d were filled with 2, "12.34" and ".5" would match, while "-1" and "1.234" would
        // not.
        numberFormat = "^\\.?[0-9]{0,%d}$|^[0-9]+[\\.]?[0-9]{0,%d}$|\\s";
        // Negative quantities are turned off here to match the pattern above.
        isnegtiveqty = false;
    }

    @Override
    protected void getIntentData() {

        super.getIntentData();

        useGift = RecheckMenuJur.getGiftBillModifyJur("barterbill");
    }

    @Override
    protected void selectPriceClick() {
        // The price list for this product and unit is loaded first. Only in the callback does the
        // picker open, with the line's tax and discount parsed to doubles. The cast requires
        // mContext to be an Activity.
        BaseInfoCommFunc.getBasePtypePrice(mContext, mBillDetailModel.get_typeid(), String.valueOf(mBillDetailModel.getUnit()), new BaseInfoCommFunc.OnReturnValueListener() {
            @Override
            public void getReturnValue(JSONArray array) {
                BaseInfoCommon.SelectPtypePrice((Activity) mContext, ComFunc.StringToDouble(mBillDetailModel.getTax()),
                        ComFunc.StringToDouble(mBillDetailModel.getDiscount()), array);
            }
        });
    }

    @Override
    protected void toScanSN() {

        super.toScanSN();

        // The PDA scanner is picked when "morepda" is true. The bill type sent is "barterbill", so
        // the scanner treats serials under that bill.
        Class activity = AppSetting.getAppSetting().getBool("morepda") ?
                WlbScanSnForPdaActivity.class : WlbScanSNActivity.class;

        Intent intent=new Intent(this, activity);

        intent.putExtra("dlyorder",mBillDetailModel.getSnrelationdlyorder());
        intent.putExtra("ptypeid", mBillDetailModel.get_typeid());

        intent.putExtra("ktypeid", ktypeid);

        intent.putExtra("billtype", "barterbill");

        intent.putExtra("sns", getSelfSNList(mBillDetailModel));

        // The result returns through onActivityResult with REQUEST_TO_SELECT_SN.
        startActivityForResult(intent, ConstResult.REQUEST_TO_SELECT_SN);
    }

    @Override
    protected void initView() {
        super.initView();

        // The caller controls batch-number editing through the "billdetail_inputblockno" extra.
        // When the extra is absent, editing stays allowed.
        setBlockNOCanEdit(getIntent().getBooleanExtra("billdetail_inputblockno", true));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_bill_detail_save) {
            // Shows the history-price screen using the "gethistorypricebybarterbill" query, then
            // lets super handle the same item.
            HistoryPriceActivity.startHistoryPriceActivity(SaleExchangeBillDetailEditfromv300.this,
                    mBillDetailModel._typeid,
                    mBillDetailEditHolder.qtyView.getUnitTag(),
                    "gethistorypricebybarterbill",mBillDetailModel.fullname,
                    mBillDetailModel.standard,
                    mBillDetailModel._type,
                    imageurl,ctypeid);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected boolean canSave() {

        // Order matters here: a zero quantity is refused first, then a missing batch number on a
        // batch-managed product. Only when both pass does super's validation run.
        if(ComFunc.StringToDouble(mBillDetailEditHolder.qtyView.getValue()) == 0) {
            showToast("数量不能为0");
            return false;
        }

        boolean needInputBlockno = AppSetting.stringToBool(mBillDetailModel.getHasblockno());

        if(StringUtils.isNullOrEmpty(mBillDetailEditHolder.blockNoView.getValue()) && needInputBlockno){
            showToast("管理批号存货，请录入批号");

            return false;
        }
        return super.canSave();
    }

    @Override
    protected void onSelectKtypeResult(StockDetail.StockBean stockBean) {

        super.onSelectKtypeResult(stockBean);

        // These run after the base warehouse handling and store the chosen warehouse's three stock
        // quantities on the line.
        mBillDetailModel.setAllqty(stockBean.getQty());
        mBillDetailModel.setQtyauxiliary(stockBean.getQtyauxiliary());
        mBillDetailModel.setQtyother(stockBean.getQtyother());
    }
}
