/*
 * Reads the bill number, the bill JSON and the payment flag from the launching intent, then parses
 * the JSON with Gson. It lays the bill out in a RecyclerView through ReceiptBillAdapter in view
 * mode. The header and footer are added only when the bill has a title, so a bill without one
 * shows just its detail rows. The button hands the parsed model to the editor chosen by
 * ComFunc.versionFromv300 and closes this screen, so backing out of the editor does not return
 * here.
 */
package com.nordenia.business.bills.receiptNpaybill_V2_5;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.bills.billmodel.receiptNpaybill_V2_5.BillModel_ReceiptBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.receiptNpaybill_V2_5.ChooseAccountBillDetailModel;
import com.nordenia.wlbbusinesscommon.controls.BaseInfoSelectorView;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.ComFunc;
import com.telvolia.core.controls.BaseMoneyEditView;
import com.telvolia.core.controls.DateSelectorView;
import com.telvolia.core.controls.LabelTextView;

import java.util.ArrayList;

/**
 * Shows a saved receipt or payment bill, read only: bill number, date, party and settlement accounts
 * above its settled bills, the total below; the button opens the bill
 * for modification in the receipt/payment bill screen of the current version.
 */
public class BillViewReceiptBillActivity extends ActivitySupportParent {
    /**
     * Extra keys shared by viewBill and onCreate; the writer and the reader must use the same
     * names.
     */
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
        // Gson returns null for a null or empty string, which is why each use of billModel below
        // checks it first.
        billModel = new Gson().fromJson(getIntent().getStringExtra(JSON), BillModel_ReceiptBill.class);
        setTitle(isPayBill ? "付款单" : "收款单");

        RecyclerView recyclerView = findViewById(R.id.view_receipt_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Details are copied into a new list, so the adapter always gets a non-null list, even for
        // a bill without details.
        ArrayList<ChooseAccountBillDetailModel> details = new ArrayList<>();
        if (billModel != null && billModel.getBilldetail() != null) {
            details.addAll(billModel.getBilldetail());
        }
        ReceiptBillAdapter adapter = new ReceiptBillAdapter(this, details, isPayBill);
        // Switches the shared adapter to view mode before it is attached to the RecyclerView.
        adapter.setViewBill(true);
        if (billModel != null && billModel.getBilltitle() != null) {
            BillModel_ReceiptBill.BilltitleBean title = billModel.getBilltitle();
            View header = getLayoutInflater().inflate(R.layout.layout_receipt_header, recyclerView, false);
            ((LabelTextView) header.findViewById(R.id.receipt_header_billnumber)).setLabel("单据编号").setValue(title.getBillnumber());
            ((DateSelectorView) header.findViewById(R.id.receipt_header_dateView)).setLabel("日期").setName(title.getBilldate()).setEnableClick(false);
            ((BaseInfoSelectorView) header.findViewById(R.id.receipt_header_ctypeView)).setLabel("结算单位").setName(title.getBfullname()).setEnableClick(false);
            // The add buttons belong to the editor's header and are hidden in this read-only
            // screen.
            header.findViewById(R.id.receipt_header_btnAddBill).setVisibility(View.GONE);
            header.findViewById(R.id.receipt_header_btnAddCtype).setVisibility(View.GONE);
            ((ListView) header.findViewById(R.id.receipt_header_list)).setAdapter(new AccountAdapter(this, billModel.getBillsettle()));
            ViewGroup footer = (ViewGroup) getLayoutInflater().inflate(R.layout.layout_receipt_footer, recyclerView, false);
            for (int i = 0; i < footer.getChildCount(); i++) {  // the view shows the total only, not the editor's blank entries
                // Only the child whose id equals the total view stays visible. Children without an
                // id compare as NO_ID and are hidden too.
                footer.getChildAt(i).setVisibility(footer.getChildAt(i).getId() == R.id.receipt_footer_totalView ? View.VISIBLE : View.GONE);
            }
            ((BaseMoneyEditView) footer.findViewById(R.id.receipt_footer_totalView)).setLabel(isPayBill ? "付款金额" : "收款金额")
                    .setEnableClick(false).setIsShowCipherText(false).setValue(ComFunc.TotalZeroToZero(title.getBilltotal()));
            adapter.addHeaderView(header);
            adapter.addFooterView(footer);
        }
        // Attached after the header and footer are added, so the first layout already includes
        // them.
        recyclerView.setAdapter(adapter);

        Button btnCheck = findViewById(R.id.view_receipt_btnCheck);
        btnCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both editors receive the model that was already parsed, not the JSON string.
                if (ComFunc.versionFromv300()) {
                    ReceiptBillActivityfromv300.editBill(BillViewReceiptBillActivity.this, vchcode, billModel, isPayBill);
                } else {
                    ReceiptBillActivity.editBill(BillViewReceiptBillActivity.this, vchcode, billModel, isPayBill);
                }
                // Finishing here lets the editor take this screen's place in the back stack.
                finish();
            }
        });
    }
}
