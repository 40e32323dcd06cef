/*
 * Free-input row labelled as custom field two, with type 11.
 */
package com.nordenia.business.bills.view;

import android.content.Context;
import android.util.AttributeSet;

public class Custom2ClickItemView extends NormalInputItemView {
    public Custom2ClickItemView(Context context) {
        this(context, null);
    }

    public Custom2ClickItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Custom2ClickItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Type 11 follows field one's 10, in the 10 to 14 run of the custom rows.
        setType(11);
        setName("自定义字段2");
    }
}
