/*
 * Free-input row labelled as custom field four, with type 13.
 */
package com.nordenia.business.bills.view;

import android.content.Context;
import android.util.AttributeSet;

public class Custom4ClickItemView extends NormalInputItemView {
    public Custom4ClickItemView(Context context) {
        this(context, null);
    }

    public Custom4ClickItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Custom4ClickItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Type 13 sits in the 10 to 14 run that the five custom rows use.
        setType(13);
        setName("自定义字段4");
    }
}
