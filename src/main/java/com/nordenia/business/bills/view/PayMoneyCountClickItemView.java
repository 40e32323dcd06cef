/*
 * Money-count row labelled as the payment amount, with type 3.
 */
package com.nordenia.business.bills.view;

import android.content.Context;
import android.util.AttributeSet;

public class PayMoneyCountClickItemView extends MoneyCountClickItemView {

    public PayMoneyCountClickItemView(Context context) {
        this(context, null);
    }

    public PayMoneyCountClickItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PayMoneyCountClickItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setName("付款金额");
        // Type 3 tells the payment amount apart from the discount amount, which uses type 19.
        setType(3);
    }
}
