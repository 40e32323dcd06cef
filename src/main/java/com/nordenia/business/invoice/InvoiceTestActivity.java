package com.nordenia.business.invoice;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.wlbbusinesscommon.BaseModelActivity;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.utils.InvoiceListUntil;

public class InvoiceTestActivity extends BaseModelActivity {

    private RecyclerView rv_content;

    @Override
    protected void getPageParam() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, and the invoice fetch runs only after the base
        // setup is done.
        setContentView(R.layout.activity_invoice_list);
        super.onCreate(savedInstanceState);

        InvoiceListUntil.getWxInvoice();

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The id comes from the com.zalderex R class, not this module's R, so it must exist in
        // that layout.
        rv_content = findViewById(com.zalderex.R.id.rv_content);


    }

    @Override
    protected void initData() {

    }

    @Override
    protected void personalMethod() {

    }
}
