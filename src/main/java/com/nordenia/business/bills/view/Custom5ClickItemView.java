/*
 * Free-input row labelled as custom field five, with type 14.
 */
package com.nordenia.business.bills.view;

import android.content.Context;
import android.util.AttributeSet;

public class Custom5ClickItemView extends NormalInputItemView {
    public Custom5ClickItemView(Context context) {
        this(context, null);
    }

    public Custom5ClickItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Custom5ClickItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Type 14 is the last in the 10 to 14 run that the five custom rows use.
        setType(14);
        setName("自定义字段5");
    }
}
