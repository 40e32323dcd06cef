/*
 * Extends the base label-print settings with a checkbox for printing the storage position on
 * labels made from inventory. initDataSelf sets the checkbox from
 * ConfigComm.getPrintlabelFieldposition(). setPrintLabelOfShowPosition updates the checkbox and
 * saves the choice as "1" or "0" under "user_printlabelfieldposition".
 */
package com.nordenia.wlbonline.stockdelivery.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.nordenia.wlbbusinesscommon.print.activity.PtypeLabelPrintSet;
import com.nordenia.wlbbusinesscommon.view.WLBSetValueCheckView;
import com.nordenia.wlbcore.other.ConfigComm;
import com.nordenia.wlbmiddleware.R;

public class PtypeLabelPrintSetByInventory extends PtypeLabelPrintSet {
    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, PtypeLabelPrintSetByInventory.class));
    }

    static boolean showPosition;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The position row is bound and made visible here, in this subclass only.
        view_postion = (WLBSetValueCheckView) findViewById(R.id.view_position);
        view_postion.setValue(getString(R.string.set_labelprint_field_position));
        view_postion.setVisibility(View.VISIBLE);
    }

    @Override
    protected void personalMethod() {
        super.personalMethod();
        // Reuses the base class click listener, so toggling the position row goes through the same
        // handler as the other settings rows.
        view_postion.setWLBSetValueCheckViewListener(onClickListener);
    }

    @Override
    protected void setPrintLabelOfShowPosition(boolean showPosition) {
        setSelectedPrintLabelOfShowPosition(showPosition);
        // Writes the new value and then calls apply() so the change is committed.
        appConfigSetValueInstance().setValueWithoutApply("user_printlabelfieldposition", showPosition ? "1" : "0").apply();
    }

    private void setSelectedPrintLabelOfShowPosition(boolean showPosition) {
        view_postion.setChecked(showPosition);
    }

    @Override
    protected void initDataSelf() {
        super.initDataSelf();
        setSelectedPrintLabelOfShowPosition(ConfigComm.getPrintlabelFieldposition());
    }
}
