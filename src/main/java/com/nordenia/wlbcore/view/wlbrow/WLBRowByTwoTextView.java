/*
 * Builds a row with one text on the left and one on the right, inflated from a layout into the
 * row. Every constructor ends in the four-argument one, which inflates the layout, finds the two
 * text views, sets a 30 dp row height and applies the font size read by the inherited
 * getRowFontSize. The static init fills both texts. The other setters change the text, colour,
 * padding or size of one side or both, and each returns the row for chaining.
 */
package com.nordenia.wlbcore.view.wlbrow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.nordenia.wlbcore.R;
import com.nordenia.wlbcore.tools.DimenUtil;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextView;

public class WLBRowByTwoTextView extends WLBRow {

    private Context mContext;
    private View view;
    private WLBTextView leftText;
    private WLBTextView rightText;

    /**
     * Creates the row without attributes and fills both sides, making both text views visible.
     */
    public static WLBRowByTwoTextView init(Context context, String leftText, String rightText) {
        WLBRowByTwoTextView view = new WLBRowByTwoTextView(context);
        view.setLeftText(leftText);
        view.setRightText(rightText);
        return view;
    }

    /**
     * Delegates to init with the same arguments and returns the row without attaching it to a
     * parent.
     */
    public static WLBRowByTwoTextView addWLBRowByText(Context context, String leftText, String rightText) {
        return init(context, leftText, rightText);
    }

    public WLBRowByTwoTextView(Context context) {
        this(context, null);
    }

    public WLBRowByTwoTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WLBRowByTwoTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * All constructors end here; mContext is stored before initView because inflation uses it.
     */
    public WLBRowByTwoTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.mContext = context;
        initView(attrs);
    }

    private void initView(AttributeSet set) {
        // Inflated against this row (not attached) so the layout root's match_parent width
        // applies: the left text starts at the row's start and the right text ends at its end.
        view = LayoutInflater.from(mContext).inflate(R.layout.layout_wlbrowbytwotextview, this, false);
        // Both views must be found before setInitRowFontSize runs, since it calls setTextSize on
        // each.
        leftText = (WLBTextView) view.findViewById(R.id.leftText);
        rightText = (WLBTextView) view.findViewById(R.id.rightText);
        setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(view);
        setRowHeightDP(30);
        setInitRowFontSize(set);
    }

    private void setInitRowFontSize(AttributeSet set) {
        // One size from the row's attributes applies to both sides until a size setter changes one
        // of them.
        int rowFontSize = getRowFontSize(set);
        leftText.setTextSize(rowFontSize);
        rightText.setTextSize(rowFontSize);
    }

    /**
     * Forces the view visible along with the new text, whatever its previous visibility.
     */
    public WLBRowByTwoTextView setLeftText(String leftText) {
        this.leftText.setText(leftText);
        this.leftText.setVisibility(VISIBLE);
        return this;
    }

    public WLBRowByTwoTextView setRightText(String rightText) {
        this.rightText.setText(rightText);
        this.rightText.setVisibility(VISIBLE);
        return this;
    }

    public WLBRowByTwoTextView setLeftTextColor(int color) {
        leftText.setTextColor(color);
        return this;
    }

    public WLBRowByTwoTextView setRightTextColor(int color) {
        rightText.setTextColor(color);
        return this;
    }

    /**
     * setPadding replaces all four sides, so top, right and bottom padding become 0; for example
     * setLeftTextPaddingLeft(16) leaves padding 16, 0, 0, 0 in pixels.
     */
    public WLBRowByTwoTextView setLeftTextPaddingLeft(int paddingLeft) {
        leftText.setPadding(paddingLeft,0,0,0);
        return this;
    }

    /**
     * Likewise zeroes left, top and bottom padding; the value is in pixels, as setPadding takes
     * it.
     */
    public WLBRowByTwoTextView setRightTextPaddingRight(int paddingRight) {
        rightText.setPadding(0,0,paddingRight,0);
        return this;
    }

    public WLBRowByTwoTextView setTextColor(int color) {
        setLeftTextColor(color);
        setRightTextColor(color);
        return this;
    }

    /**
     * sizeId is a dimension resource id; its pixel size goes through DimenUtil.px2sp, and the int
     * result is passed to setTextSize.
     */
    public WLBRowByTwoTextView setLeftTextSize(int sizeId) {
        int size = DimenUtil.px2sp(mContext, getResources().getDimensionPixelSize(sizeId));
        leftText.setTextSize(size);
        return this;
    }

    public WLBRowByTwoTextView setRightTextSize(int sizeId) {
        int size = DimenUtil.px2sp(mContext, getResources().getDimensionPixelSize(sizeId));
        rightText.setTextSize(size);
        return this;
    }

    public WLBRowByTwoTextView setTextSize(int sizeId) {
        int size = DimenUtil.px2sp(mContext, getResources().getDimensionPixelSize(sizeId));
        leftText.setTextSize(size);
        rightText.setTextSize(size);
        return this;
    }
}
