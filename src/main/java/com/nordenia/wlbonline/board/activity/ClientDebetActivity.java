/*
 * Screen titled from a string resource whose layout supplies all the content; the BaiduStatistics
 * annotation attaches a page label to the class.
 */
package com.nordenia.wlbonline.board.activity;

import android.os.Bundle;

import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.zalderex.R;

@BaiduStatistics("数据看板-客户往来")
public class ClientDebetActivity extends ActivitySupportParent {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.board_customer_transaction);
        // The layout comes from a different R class than the title string.
        setContentView(com.nordenia.wlbmiddleware.R.layout.activity_client_debet);
    }

}
