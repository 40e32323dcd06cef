/*
 * Opens the brand sales analysis screen: it sets the title and inflates
 * activity_brand_sale_analyze, with no other logic of its own.
 */
package com.nordenia.business.board.activity;

import android.os.Bundle;

import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.ActivitySupportParent;

/**
 * 品牌销售分析
 */
public class BrandSaleAnalyzeActivity extends ActivitySupportParent {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("品牌销售分析");
        setContentView(R.layout.activity_brand_sale_analyze);
    }
}
