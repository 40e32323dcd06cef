/*
 * Shows the purchase key-data board, reusing one BuyKeyDataView for purchase or stock-in wording
 * depending on the optional "title" extra.
 */
package com.nordenia.business.board.activity;

import android.os.Bundle;

import com.nordenia.business.board.view.BuyKeyDataView;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.ActivitySupportParent;

/**
 * 采购关键数据
 */
public class BuyKeyDataActivity extends ActivitySupportParent {
    private BuyKeyDataView buyKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.board_activity_buy_key_data);

        buyKey = (BuyKeyDataView) this.findViewById(R.id.buyKey);

        String title = getIntent().getStringExtra("title");

        // Any non-empty title other than "采购关键数据" switches the view to stock-in labels under that
        // title. Null, empty or the default title fall back to the purchase labels.
        if (title != null && !title.equals("") && !title.equals("采购关键数据")) {
            setTitle(title);
            buyKey.setMTxtName(title);

            buyKey.setTextAll("进货总额");
            buyKey.setTextName("进货");
        } else {
            setTitle("采购关键数据");
            buyKey.setMTxtName("采购关键数据");

            buyKey.setTextAll("采购总额");
            buyKey.setTextName("采购");
        }


    }



}
