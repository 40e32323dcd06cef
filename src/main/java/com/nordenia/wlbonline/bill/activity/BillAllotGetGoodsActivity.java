/*
 * Pickup request screen built on the transfer screen with the roles reversed. It rebuilds the
 * header without calling the inherited header builder: bill date, the in-warehouse view relabelled
 * as the vehicle, the out warehouse, the PDA scan row and the product selector. On save, ktypeView
 * fills the ktype fields and inKtypeView fills the car fields, and displayNdxDataByView reverses
 * this. The vehicle defaults to the configured ConfigComm warehouse.
 */
package com.nordenia.wlbonline.bill.activity;

import android.view.Menu;
import android.view.ViewGroup;

import com.nordenia.wlbbusinesscommon.bill.model.BillNdxModel;
import com.nordenia.wlbcore.other.ConfigComm;

/**
 * 提货申请
 */

public class BillAllotGetGoodsActivity extends BillAllotActivity {
    @Override
    protected void addChildHeaderView(ViewGroup linearLayoutHeader) {
        // super.addChildHeaderView is not called, so only the views added here appear, in this
        // order.
        addBillDateView(linearLayoutHeader);
        addInKtypeView(linearLayoutHeader);
        inKtypeView.setTitle("提货车辆");
        inKtypeView.setSelectorTitle("提货车辆选择");
        inKtypeView.setSelectorType("unlimitedktype");
        boolean supportPDA = isSupportPDA();
        addOutKtypeView(linearLayoutHeader);
        // The divider under the out-warehouse view is shown only when the device has no PDA
        // support.
        ktypeView.setDivideVisible(!supportPDA);
        addPDAScanView(linearLayoutHeader, supportPDA);
        addSelectPtypeView(linearLayoutHeader);
    }

    @Override
    protected void beforeSaveBill() {
        super.beforeSaveBill();
        // Overwrites the parent's values: the out warehouse goes to the ktype fields and the
        // vehicle picker goes to the car fields.
        billNdx.kfullname = ktypeView.getName();
        billNdx.ktypeid = ktypeView.getValue();

        billNdx.carfullname = inKtypeView.getName();
        billNdx.cartypeid = inKtypeView.getValue();
    }

    @Override
    protected void displayNdxDataByView(BillNdxModel model) {
        super.displayNdxDataByView(model);
        inKtypeView.setName(model.getCarfullname());
        inKtypeView.setValue(model.getCartypeid());
        ktypeView.setName(model.getKfullname());
        ktypeView.setValue(model.getKtypeid());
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
        ktypeView.setName("");
        ktypeView.setValue("");

        // The vehicle defaults to the configured warehouse id and name. Unlike in the parent, the
        // scanner model is given the vehicle's value rather than the out warehouse's.
        billNdx.cartypeid = ConfigComm.kTypeId();
        billNdx.carfullname = ConfigComm.kFullName();
        inKtypeView.setName(billNdx.getCarfullname());
        inKtypeView.setValue(billNdx.getCartypeid());
        // PDA
        mBluetoothScannerModel.setKtypeid(inKtypeView.getValue());
    }
}
