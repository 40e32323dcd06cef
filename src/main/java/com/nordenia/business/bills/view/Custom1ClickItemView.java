/*
 * Free-input row labelled as custom field one, with type 10.
 */
package com.nordenia.business.bills.view;

import android.content.Context;
import android.util.AttributeSet;

public class Custom1ClickItemView extends NormalInputItemView {
    public Custom1ClickItemView(Context context) {
        this(context, null);
    }

    public Custom1ClickItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Custom1ClickItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Type 10 tells this row apart from the other custom rows, which use 11 to 14.
        setType(10);
        setName("自定义字段1");
    }
}
