/*
 * Edits one line of an "other in-stock" bill. It reuses the shared other-stock detail editor and
 * adds two things: launching a serial-number scanner, and copying the picked warehouse's stock
 * quantities into the line. The scanner launched is the PDA screen when the "morepda" setting is
 * on, and the standard scanner otherwise. The scan result comes back under REQUEST_TO_SELECT_SN,
 * which the parent's onActivityResult handles.
 */
package com.nordenia.business.billsnew.billdetail_300.stock;

import android.content.Intent;

import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.baseinfo.StockDetail;
import com.nordenia.wlbbusinesscommon.scanner.WlbScanSNActivity;
import com.nordenia.wlbbusinesscommon.scanner.WlbScanSnForPdaActivity;
import com.telvolia.core.constants.ConstResult;

/**
 * 其它入库单据明细编辑
 */
public class OtherInStockBillDetailEditfromv300 extends OtherStockTypeDetailEditfromv300 {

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
        // Passes the serials already on this line, so the scanner starts from the current
        // selection rather than an empty list.
        it.putExtra("sns", getSelfSNList(mBillDetailModel));

        startActivityForResult(it, ConstResult.REQUEST_TO_SELECT_SN);
    }

    @Override
    protected void onSelectKtypeResult(StockDetail.StockBean data) {
        super.onSelectKtypeResult(data);
        // After the parent has applied the chosen warehouse, copies that warehouse's total,
        // auxiliary and other stock quantities into the line model.
        mBillDetailModel.setAllqty(data.getQty());
        mBillDetailModel.setQtyauxiliary(data.getQtyauxiliary());
        mBillDetailModel.setQtyother(data.getQtyother());
    }
}
