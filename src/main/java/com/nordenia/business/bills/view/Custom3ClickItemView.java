/*
 * Free-input row labelled as custom field three, with type 12.
 */
package com.nordenia.business.bills.view;

import android.content.Context;
import android.util.AttributeSet;

public class Custom3ClickItemView extends NormalInputItemView {
    public Custom3ClickItemView(Context context) {
        this(context, null);
    }

    public Custom3ClickItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Custom3ClickItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Type 12 sits in the 10 to 14 run that the five custom rows use.
        setType(12);
        setName("自定义字段3");
    }
}
