/*
 * Opens the product sales analysis screen: it sets the title and inflates
 * activity_product_sale_analyze, with no other logic of its own.
 */
package com.nordenia.business.board.activity;

import android.os.Bundle;

import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.ActivitySupportParent;

/**
 * 商品销售分析
 */
public class ProductSaleAnalyzeActivity extends ActivitySupportParent {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("商品销售分析");
        setContentView(R.layout.activity_product_sale_analyze);
    }
}
