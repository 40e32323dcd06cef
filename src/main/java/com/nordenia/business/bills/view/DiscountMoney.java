/*
 * Money-count row labelled as the discount amount, with type 19.
 */
package com.nordenia.business.bills.view;

import android.content.Context;
import android.util.AttributeSet;

public class DiscountMoney extends MoneyCountClickItemView{

    public DiscountMoney(Context context) {
        this(context, null);
    }

    public DiscountMoney(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DiscountMoney(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setName("优惠金额");
        // Type 19 marks this row among the money-count rows. The payment amount uses type 3.
        setType(19);
    }
}
