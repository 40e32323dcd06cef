/*
 * Screen that sets the hot-product title and inflates its layout, with no further logic of its
 * own.
 */
package com.nordenia.wlbonline.board.activity;

import android.os.Bundle;

import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.zalderex.R;

public class HotProductActivity extends ActivitySupportParent {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(R.string.hot_product);
		setContentView(com.nordenia.wlbmiddleware.R.layout.activity_hot_product);
	}
	
}
