/*
 * Shows the key sales data screen: it sets the title and inflates activity_sale_key_data, with no
 * logic beyond the layout.
 */
package com.nordenia.wlbonline.board.activity;

import android.os.Bundle;

import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbmiddleware.R;

public class SaleKeyDataActivity extends ActivitySupportParent {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle("销售关键数据");
        setContentView(R.layout.activity_sale_key_data);
    }
}
