/*
 * Sets up the editor for one line of an ask-purchase bill on top of the shared purchase detail
 * editor. getIntentData switches off gifts, discount, tax, batch, date and serial options and
 * allows price edits. initView and setSelectedData hide the batch and date rows and show the
 * demand-date row. initData loads the demand date and limits quantity to non-negative input, and
 * saveData writes the warehouse and demand date back. canSave accepts any nonzero quantity.
 * Picking a warehouse copies its stock amounts into the model.
 */
package com.nordenia.business.billsnew.billdetail_300.buy;

import android.view.MenuItem;
import android.view.View;

import com.nordenia.business.bills.HistoryPriceActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.StockDetail;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_AskPurchaseBill;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.ComFunc;

public class AskPurchaseBillDetailEditfromv300 extends PurchaseTypeDetailEditfromv300 {

    @Override
    protected void getIntentData() {
        super.getIntentData();
        // Gifts are turned off outright here, with no permission lookup.
        useGift = false;
        billConfigModel.discount = false;
        billConfigModel.hastax = false;
        billConfigModel.blockno = false;
        billConfigModel.expiredate = false;
        billConfigModel.productdate = false;
        billConfigModel.arrivedate = false;
        billConfigModel.pdispsn = false;
        modifyPrice = true;
    }

    @Override
    protected void setSelectedData(Object ptypedetail) {
        // The caller must pass a DetailModel_AskPurchaseBill, or the cast throws
        // ClassCastException.
        mBillDetailModel = (DetailModel_AskPurchaseBill) ptypedetail;
        setPtypeInfo(mBillDetailModel);

        hideBlockNoAndProDate();
        // The price view is set to unselected with its text hidden each time a line is loaded.
        mBillDetailEditHolder.priceView.setIsSelected(false);
        mBillDetailEditHolder.priceView.showTextValue(false);
    }

    @Override
    protected void initView() {
        super.initView();
        mBillDetailEditHolder.llytDemandDate.setVisibility(View.VISIBLE);
        // The divider copies the row's visibility so the two always appear or vanish together.
        mBillDetailEditHolder.divDemandDate.setVisibility(mBillDetailEditHolder.llytDemandDate.getVisibility());
        mBillDetailEditHolder.qtyView.showSN(false);
        hideBlockNoAndProDate();

    }

    @Override
    protected void initData() {
        super.initData();
        // Once both %d slots are filled with a digit count such as 2, "12.34" and ".5" match but
        // "-1" and "1.234" do not. Whitespace also matches, and a minus sign is never allowed.
        numberFormat = "^\\.?[0-9]{0,%d}$|^[0-9]+[\\.]?[0-9]{0,%d}$|\\s";
        // This relies on mBillDetailModel already being set when initData runs.
        mBillDetailEditHolder.tvDemandDate.setText(mBillDetailModel.getDemanddate());
        isnegtiveqty = false;
        isZeroQty = false;
    }

    @Override
    protected void saveData() {
        super.saveData();
        // The warehouse is written back only when the bill shows a warehouse picker, so otherwise
        // the model keeps its old warehouse.
        if (billParam.showKtype) {
            mBillDetailModel.setKtypeid(mBillDetailEditHolder.detailKtypeView.getValue());
            mBillDetailModel.setKfullname(mBillDetailEditHolder.detailKtypeView.getName());
        }
        // The demand date is stored as the text shown in the view, with no parsing.
        mBillDetailModel.demanddate = mBillDetailEditHolder.tvDemandDate.getText().toString();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_bill_detail_save) {
            // The save item also opens the history-price screen before the superclass handles the
            // item, using the "gethistorypricebysalebackbill" query name.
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
        return true;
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

    @Override
    protected boolean isSnVisible(boolean enableSN) {
        // Always false, so the serial option stays hidden whatever enableSN is.
        return false;//此单据不使用序列号
    }
}
