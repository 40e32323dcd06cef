/*
 * Edits one detail line of a barter bill on top of the generic sale detail editor, adjusting
 * quantity rules, the price picker, serial-number scanning and batch handling for the "barterbill"
 * type. The base editor drives the hooks: initData, getIntentData and initView configure it, and
 * canSave checks the line before returnData builds the result rows. When a managed batch has batch
 * selections, one independent copy of the line is made per selected batch.
 */
package com.nordenia.business.bills.billactivity.sale;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;

import com.google.gson.Gson;
import com.nordenia.business.bills.HistoryPriceActivity;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.baseinfo.BaseInfoCommFunc;
import com.nordenia.wlbbusinesscommon.baseinfo.BaseInfoCommon;
import com.nordenia.wlbbusinesscommon.baseinfo.StockDetail;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseBlockNoInfoWithSN;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_SaleBill;
import com.nordenia.wlbbusinesscommon.login.RecheckMenuJur;
import com.nordenia.wlbbusinesscommon.scanner.WlbScanSNActivity;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.ComFunc;
import com.telvolia.core.constants.ConstResult;
import com.telvolia.core.utils.StringUtils;

import org.json.JSONArray;

public class SaleExchangeBillDetailEdit extends SaleTypeDetailEdit {

    @Override
    protected void initData() {
        super.initData();
        // Quantity input pattern with two %d slots for the digit count; formatted with 2, it
        // accepts "12.34", ".5", "12." and a single whitespace character but rejects "12.345".
        // Negative quantities are switched off.
        numberFormat = "^\\.?[0-9]{0,%d}$|^[0-9]+[\\.]?[0-9]{0,%d}$|\\s";
        isnegtiveqty = false;
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        // Whether gift lines may be edited comes from the barterbill gift permission, read after
        // the base class has loaded the intent data.
        useGift = RecheckMenuJur.getGiftBillModifyJur("barterbill");
    }

    @Override
    protected void selectPriceClick() {
        // Fetches the price list for this product and its current unit, then opens the price
        // picker with the line's current tax and discount so picked prices can be applied with
        // them.
        BaseInfoCommFunc.getBasePtypePrice(mContext, mBillDetailModel.get_typeid(), String.valueOf(mBillDetailModel.getUnit()),
                new BaseInfoCommFunc.OnReturnValueListener() {
                    @Override
                    public void getReturnValue(JSONArray data) {
                        BaseInfoCommon.SelectPtypePrice((Activity) mContext
                                , ComFunc.StringToDouble(mBillDetailModel.getTax())
                                , ComFunc.StringToDouble(mBillDetailModel.getDiscount()), data);
                    }
                });
    }

    @Override
    protected void toScanSN() {
        // Opens the serial scanner for this product, warehouse and barterbill type with the line's
        // current serials; the result comes back under REQUEST_TO_SELECT_SN.
        super.toScanSN();
        Intent intent = new Intent(SaleExchangeBillDetailEdit.this, WlbScanSNActivity.class);
        intent.putExtra("ptypeid", mBillDetailModel.get_typeid());
        intent.putExtra("ktypeid", ktypeid);
        intent.putExtra("billtype", "barterbill");
        intent.putExtra("sns", this.getSelfSNList(mBillDetailModel));
        startActivityForResult(intent, ConstResult.REQUEST_TO_SELECT_SN);
    }

    @Override
    protected void initView() {
        super.initView();
        // Batch-number editing follows the billdetail_inputblockno extra and is allowed when the
        // extra is absent.
        setBlockNOCanEdit(getIntent().getBooleanExtra("billdetail_inputblockno", true));
    }

    @Override
    protected void returnData(Intent intent) {
        // Scanned serials are written to the line only when at least one was returned, so an empty
        // scan keeps the existing list.
        if (snModels.size() > 0) {
            setSelfSNList(mBillDetailModel, snModels);
        }
        // For batch-managed products with batch choices, each batch gets a deep copy made through
        // a Gson round trip. For example, a line on batch A split into A (qty 3) and B (qty 2)
        // yields two rows: A keeps its order and B gets order "0" as a new line.
        if (AppSetting.stringToBool(mBillDetailModel.getHasblockno()) && blocknoModels.size() != 0) {
            Gson gson = new Gson();
            for (BaseBlockNoInfoWithSN blockNoInfoWithSN : blocknoModels) {
                DetailModel_SaleBill tmp = gson.fromJson(gson.toJson(mBillDetailModel), DetailModel_SaleBill.class);
                if (!tmp.getBlockno().equals(blockNoInfoWithSN.getBlockno())) {
                    tmp.setDlyorder("0");
                }
                tmp.setBlockno(blockNoInfoWithSN.getBlockno());
                tmp.setProdate(blockNoInfoWithSN.getArrivedate());
                tmp.setExpiredate(blockNoInfoWithSN.getExpiredate());
                tmp.setProductdate(blockNoInfoWithSN.getProductdate());
                tmp.setQty(blockNoInfoWithSN.getInputqty());
                tmp.setSnrelationdlyorder(blockNoInfoWithSN.getSnrelationdlyorder());
                resultModels.add(tmp);
            }
        } else {
            // Without batch selections the edited model itself is the single result.
            resultModels.add(mBillDetailModel);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The save item also opens the barter-bill price history for this product, unit and
        // customer before the base class handles the item.
        if (item.getItemId() == R.id.action_bill_detail_save) {
            HistoryPriceActivity.startHistoryPriceActivity(this, mBillDetailModel._typeid,
                    mBillDetailEditHolder.qtyView.getUnitTag(), "gethistorypricebybarterbill",
                    mBillDetailModel.fullname, mBillDetailModel.standard, mBillDetailModel._type, imageurl,ctypeid);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected boolean canSave() {
        // A quantity that converts to 0 blocks saving with "quantity cannot be 0".
        if (ComFunc.StringToDouble(mBillDetailEditHolder.qtyView.getValue()) == 0) {
            showToast("数量不能为0");
            return false;
        }
        boolean hasblockno = AppSetting.stringToBool(mBillDetailModel.getHasblockno());
        boolean blocknoEmpty = StringUtils.isNullOrEmpty(mBillDetailEditHolder.blockNoView.getValue());
        // A batch-managed product needs a batch number before saving; the base class's checks run
        // only after both of these pass.
        if (blocknoEmpty && hasblockno) {
            showToast("管理批号存货，请录入批号");
            return false;
        }
        return super.canSave();
    }

    @Override
    protected void onSelectKtypeResult(StockDetail.StockBean stockBean) {
        // After the base handling of the chosen warehouse, the line takes that stock entry's
        // quantity and its auxiliary and other-unit quantities.
        super.onSelectKtypeResult(stockBean);
        mBillDetailModel.setAllqty(stockBean.getQty());
        mBillDetailModel.setQtyauxiliary(stockBean.getQtyauxiliary());
        mBillDetailModel.setQtyother(stockBean.getQtyother());
    }
}
