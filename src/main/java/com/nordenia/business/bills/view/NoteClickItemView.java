/*
 * Free-input row labelled as the note, with type 9.
 */
package com.nordenia.business.bills.view;

import android.content.Context;
import android.util.AttributeSet;

public class NoteClickItemView extends NormalInputItemView {
    public NoteClickItemView(Context context) {
        this(context, null);
    }

    public NoteClickItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NoteClickItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setName("备注");
        // Type 9 keeps the note apart from the custom fields, which use 10 to 14.
        setType(9);
    }
}
