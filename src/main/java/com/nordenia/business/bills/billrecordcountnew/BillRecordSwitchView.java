/*
 * Inflates the tab layout into itself and keeps references to its title and check mark. A caller
 * sets the text once with setTitle and moves the selection with setChecked.
 */
package com.nordenia.business.bills.billrecordcountnew;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordenia.wlbmiddleware.R;

/**
 * One tab of a record screen (layout_bill_record_switch): its title and a mark under the tab that
 * is checked.
 */
public class BillRecordSwitchView extends LinearLayout {
    private TextView recordTitle;
    private View viewChecked;

    public BillRecordSwitchView(Context context) {
        this(context, null);
    }

    public BillRecordSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated with attachToRoot true, so the returned view is this layout and the lookups
        // below search the children it just received.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_bill_record_switch, this, true);
        recordTitle = view.findViewById(R.id.record_title);
        viewChecked = view.findViewById(R.id.view_checked);
    }

    public void setTitle(String title) {
        recordTitle.setText(title);
    }

    public void setChecked(boolean checked) {
        // INVISIBLE keeps the mark's space, so the tab's height stays the same as the selection
        // moves. The title's selected state drives any selector set on it.
        viewChecked.setVisibility(checked ? VISIBLE : INVISIBLE);
        recordTitle.setSelected(checked);
    }
}
