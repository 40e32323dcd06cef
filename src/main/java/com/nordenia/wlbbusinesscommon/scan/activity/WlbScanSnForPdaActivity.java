/*
 * Adapts the scanner package's PDA serial-number screen to callers that use
 * bill.model.BillSNModel. Both directions go through a Gson JSON round trip, which copies fields
 * by name between the two model classes.
 */
package com.nordenia.wlbbusinesscommon.scan.activity;

import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nordenia.wlbbusinesscommon.bill.model.BillSNModel;
import com.nordenia.wlbbusinesscommon.scan.tool.WlbScanTool;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * PDA 扫描序列号（bill.model 的序列号）：同 {@link com.nordenia.wlbbusinesscommon.scanner.WlbScanSnForPdaActivity}，
 * "sns" 进出时换成对方的 BillSNModel（字段相同）。
 */
public class WlbScanSnForPdaActivity extends com.nordenia.wlbbusinesscommon.scanner.WlbScanSnForPdaActivity {

    private static Serializable convert(Object sns, Type type) {
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(sns), type);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before super.onCreate, which reads "sns" and casts it to a list of the
        // bills.billmodel type.
        getIntent().putExtra("sns", convert(getIntent().getSerializableExtra("sns"),
                new TypeToken<ArrayList<com.nordenia.wlbbusinesscommon.bills.billmodel.BillSNModel>>() {}.getType()));
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String compareMethodFormBilltype(String billtype) {
        // Uses the scan.tool WlbScanTool mapping instead of the scanner.tool one the parent uses.
        return WlbScanTool.compareMethodFormBilltype(billtype);
    }

    @Override
    protected Serializable resultSNs(ArrayList<com.nordenia.wlbbusinesscommon.bills.billmodel.BillSNModel> models) {
        // Converts the saved list back, so callers receive bill.model models under "sns".
        return convert(models, new TypeToken<ArrayList<BillSNModel>>() {}.getType());
    }
}
