package com.nordenia.business.bills.receiptNpaybill_V2_5;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.bills.billmodel.receiptNpaybill_V2_5.BillModel_ReceiptBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.receiptNpaybill_V2_5.ChooseAccountBillDetailModel;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.ComFunc;

import java.util.ArrayList;

/**
 * Shows a saved receipt or payment bill (its settled bills, read only); the button opens the bill
 * for modification in the receipt/payment bill screen of the current version.
 */
public class BillViewReceiptBillActivity extends ActivitySupportParent {
    private static final String VCHCODE = "vchcode";
    private static final String JSON = "json";
    private static final String ISPAYBILL = "ispaybill";

    private String vchcode;
    private boolean isPayBill;
    private BillModel_ReceiptBill billModel;

    /**
     * @param json      the bill as the view method returned it
     * @param isPayBill true for a payment bill, false for a receipt bill
     */
    public static void viewBill(Context context, String vchcode, String json, boolean isPayBill) {
        Intent intent = new Intent(context, BillViewReceiptBillActivity.class);
        intent.putExtra(VCHCODE, vchcode);
        intent.putExtra(JSON, json);
        intent.putExtra(ISPAYBILL, isPayBill);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_view_receipt_bill);
        vchcode = getIntent().getStringExtra(VCHCODE);
        isPayBill = getIntent().getBooleanExtra(ISPAYBILL, false);
        billModel = new Gson().fromJson(getIntent().getStringExtra(JSON), BillModel_ReceiptBill.class);
        setTitle(isPayBill ? "付款单" : "收款单");

        RecyclerView recyclerView = findViewById(R.id.view_receipt_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ArrayList<ChooseAccountBillDetailModel> details = new ArrayList<>();
        if (billModel != null && billModel.getBilldetail() != null) {
            details.addAll(billModel.getBilldetail());
        }
        ReceiptBillAdapter adapter = new ReceiptBillAdapter(this, details, isPayBill);
        adapter.setViewBill(true);
        recyclerView.setAdapter(adapter);

        Button btnCheck = findViewById(R.id.view_receipt_btnCheck);
        btnCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ComFunc.versionFromv300()) {
                    ReceiptBillActivityfromv300.editBill(BillViewReceiptBillActivity.this, vchcode, billModel, isPayBill);
                } else {
                    ReceiptBillActivity.editBill(BillViewReceiptBillActivity.this, vchcode, billModel, isPayBill);
                }
                finish();
            }
        });
    }
}
