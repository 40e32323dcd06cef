/*
 * Shows a bill's serial-number records by passing the list sent under the "sns" extra to an
 * SNDisplayView, after giving the view the fragment manager.
 */
package com.nordenia.business.bills;

import android.os.Bundle;

import com.nordenia.wlbbusinesscommon.bills.billmodel.BillSNModel;
import com.nordenia.wlbbusinesscommon.scanner.view.SNDisplayView;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.ActivitySupportParent;

import java.util.ArrayList;

public class SNDisplayActivity extends ActivitySupportParent {


    private SNDisplayView sndisplyView;
    private ArrayList<BillSNModel> models;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sndisplay);
        sndisplyView = (SNDisplayView) findViewById(com.nordenia.wlbgmpad.R.id.sndisplyView);
        sndisplyView.setFragmentManager(getSupportFragmentManager());
        // Unchecked cast of the serialized list; if no "sns" extra was sent, null is passed to the
        // view.
        models = (ArrayList<BillSNModel>) getIntent().getSerializableExtra("sns");
        sndisplyView.setBillSNModels(models);
    }
}
