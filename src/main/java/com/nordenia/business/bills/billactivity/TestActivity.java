/*
 * Runs only BillBaseActivity's onCreate and adds no behaviour of its own.
 */
package com.nordenia.business.bills.billactivity;

import android.os.Bundle;

public class TestActivity extends BillBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
