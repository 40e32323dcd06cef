/*
 * Custom frame that shows two titled quantities, a source quantity and a quantity, from an
 * inflated layout. Visibility is set by a boolean or a string flag, and setBothQty hides the whole
 * view when both quantities are empty. The text setters never make the view visible again, so a
 * view hidden by setBothQty or setShowSum stays hidden until setShowSum(true) is called.
 */
package com.nordenia.wlbonline.scanner.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;

public class ScanBillTotalView extends FrameLayout {
    private WLBTextViewParent sourceQtyTitle;
    private WLBTextViewParent sourceQty;
    private WLBTextViewParent qtyTitle;
    private WLBTextViewParent qty;
    private boolean showSum;

    public ScanBillTotalView(Context context) {
        this(context, null);
    }

    public ScanBillTotalView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScanBillTotalView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflated with no parent and then added as this frame's only child; the four text views
        // are looked up inside that root.
        LinearLayout root = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.layout_scanner_bill_total, null, false);
        sourceQtyTitle = root.findViewById(R.id.scan_bill_sourceqty_title);
        sourceQty = root.findViewById(R.id.scan_bill_sourceqty_value);
        qtyTitle = root.findViewById(R.id.scan_bill_qty_title);
        qty = root.findViewById(R.id.scan_bill_qty_value);
        addView(root);
    }

    /**
     * The string is converted by StringUtils.stringToBool before choosing between VISIBLE and
     * GONE.
     */
    public void setShowSum(String isShow) {
        setShowSum(StringUtils.stringToBool(isShow));
    }

    public void setShowSum(boolean isShow) {
        setVisibility(isShow ? VISIBLE : GONE);
    }

    public void setBothTitle(String sourceQtyTitle, String qtyTitle) {
        setSourceQtyTitle(sourceQtyTitle);
        setQtyTitle(qtyTitle);
    }

    /**
     * If only one value is empty, both are still written, so the empty one shows blank text and
     * the view keeps its current visibility.
     */
    public void setBothQty(String sourceQty, String qty) {
        if (StringUtils.isNullOrEmpty(sourceQty) && StringUtils.isNullOrEmpty(qty)) {
            setVisibility(GONE);
        } else {
            setSourceQty(sourceQty);
            setQty(qty);
        }
    }

    public void setSourceQtyTitle(String title) {
        sourceQtyTitle.setText(title);
    }

    public void setSourceQty(String qty) {
        sourceQty.setText(qty);
    }

    public void setQtyTitle(String title) {
        qtyTitle.setText(title);
    }

    public void setQty(String qty) {
        this.qty.setText(qty);
    }
}
