/*
 * Reuses the transfer screen for return requests, relabelling the out-warehouse selector as a
 * vehicle picker. On save, the in-warehouse view fills the ktype fields and the vehicle view fills
 * the car fields. displayNdxDataByView applies the reverse mapping. By default the vehicle is the
 * configured ConfigComm warehouse, and the options menu is suppressed.
 */
package com.nordenia.wlbonline.bill.activity;

import android.view.Menu;
import android.view.ViewGroup;

import com.nordenia.wlbbusinesscommon.bill.model.BillNdxModel;
import com.nordenia.wlbcore.other.ConfigComm;
import com.nordenia.wlbcore.tools.BaiduStatistics;

@BaiduStatistics("回库申请")
public class BillAllotBackGoodsActivity extends BillAllotActivity {
    @Override
    protected void addChildHeaderView(ViewGroup linearLayoutHeader) {
        super.addChildHeaderView(linearLayoutHeader);
        ktypeView.setTitle("提货车辆");
        ktypeView.setSelectorTitle("提货车辆选择");
        inKtypeView.setSelectorType("unlimitedktype");
    }

    @Override
    protected void beforeSaveBill() {
        super.beforeSaveBill();
        // The warehouse fields come from inKtypeView and the car fields from ktypeView,
        // overwriting whatever the parent stored. displayNdxDataByView must mirror this mapping.
        billNdx.kfullname = inKtypeView.getName();
        billNdx.ktypeid = inKtypeView.getValue();

        billNdx.carfullname = ktypeView.getName();
        billNdx.cartypeid = ktypeView.getValue();
    }

    @Override
    protected void displayNdxDataByView(BillNdxModel model) {
        super.displayNdxDataByView(model);
        inKtypeView.setName(model.getKfullname());
        inKtypeView.setValue(model.getKtypeid());
        ktypeView.setName(model.getCarfullname());
        ktypeView.setValue(model.getCartypeid());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false means no options menu is shown for this screen.
        return false;
    }

    @Override
    protected void setDefaultData() {
        super.setDefaultData();
        billNdx.ktypeid = "";
        billNdx.kfullname = "";
        inKtypeView.setName("");
        inKtypeView.setValue("");

        // The vehicle defaults to the configured warehouse id and name, and the scanner is then
        // scoped to that vehicle value.
        billNdx.cartypeid = ConfigComm.kTypeId();
        billNdx.carfullname = ConfigComm.kFullName();
        ktypeView.setName(billNdx.getCarfullname());
        ktypeView.setValue(billNdx.getCartypeid());
        // PDA
        mBluetoothScannerModel.setKtypeid(ktypeView.getValue());
    }
}
