/*
 * Builds a row showing two name–value pairs, one on the left and one on the right, inside a view
 * inflated from a layout and added to the row. Every constructor ends in the four-argument one,
 * which inflates the layout, looks up the four text views, sets a 30 dp row height and applies the
 * font size that the inherited getRowFontSize reads from the attributes. The static init fills
 * both pairs after construction. The other setters change the text, colour, size or typeface of
 * one view, one side, or all names or all values, and each returns the row so calls can be
 * chained.
 */
package com.nordenia.wlbcore.view.wlbrow;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.nordenia.wlbcore.R;
import com.nordenia.wlbcore.tools.DimenUtil;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextView;

public class WLBRowByTwoNameValueTextView extends WLBRow {

    /**
     * Context from the constructor, used for inflating and for the pixel-to-sp conversions in the
     * size setters.
     */
    private Context mContext;
    /**
     * Root of the inflated layout; the four text views below are looked up inside it.
     */
    private View view;
    private WLBTextView leftName;
    private WLBTextView leftValue;
    private WLBTextView rightName;
    private WLBTextView rightValue;

    /**
     * Creates the row with no attributes and fills both pairs; for example init(ctx, "Qty", "3",
     * "Price", "9.90") puts Qty and 3 on the left, Price and 9.90 on the right, and makes all four
     * views visible.
     */
    public static WLBRowByTwoNameValueTextView init(Context context, String leftName, String leftValue, String rightName, String rightValue) {
        WLBRowByTwoNameValueTextView view = new WLBRowByTwoNameValueTextView(context);
        view.setLeftText(leftName, leftValue);
        view.setRightText(rightName, rightValue);
        return view;
    }

    /**
     * Delegates straight to init with the same arguments; the row is returned, not attached to any
     * parent.
     */
    public static WLBRowByTwoNameValueTextView addWLBRowByText(Context context, String leftName, String leftValue, String rightName, String rightValue) {
        return init(context, leftName, leftValue, rightName, rightValue);
    }

    /**
     * A row created in code passes null attributes down the chain, so getRowFontSize receives
     * null.
     */
    public WLBRowByTwoNameValueTextView(Context context) {
        this(context, null);
    }

    public WLBRowByTwoNameValueTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WLBRowByTwoNameValueTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * All constructors end here; mContext must be set before initView, which inflates with it.
     */
    public WLBRowByTwoNameValueTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.mContext = context;
        initView(attrs);
    }

    private void initView(AttributeSet set) {
        // The four lookups must succeed before setInitRowFontSize runs, since it calls setTextSize
        // on each view.
        view = LayoutInflater.from(mContext).inflate(R.layout.layout_wlbrowbytwonamevaluetextview, null);
        leftName = (WLBTextView) view.findViewById(R.id.leftName);
        leftValue = (WLBTextView) view.findViewById(R.id.leftValue);
        rightName = (WLBTextView) view.findViewById(R.id.rightName);
        rightValue = (WLBTextView) view.findViewById(R.id.rightValue);
        setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(view);
        setRowHeightDP(30);
        setInitRowFontSize(set);
    }

    private void setInitRowFontSize(AttributeSet set) {
        // One size, read once from the row's attributes, goes to all four views so names and
        // values start out matching; the size setters below can change them afterwards.
        int rowFontSize = getRowFontSize(set);
        leftName.setTextSize(rowFontSize);
        leftValue.setTextSize(rowFontSize);
        rightName.setTextSize(rowFontSize);
        rightValue.setTextSize(rowFontSize);
    }

    /**
     * Sets both texts of the left pair and forces both views visible, whatever visibility they had
     * before; the right pair is untouched.
     */
    public WLBRowByTwoNameValueTextView setLeftText(String leftName, String leftValue) {
        this.leftName.setText(leftName);
        this.leftName.setVisibility(VISIBLE);
        this.leftValue.setText(leftValue);
        this.leftValue.setVisibility(VISIBLE);
        return this;
    }

    public WLBRowByTwoNameValueTextView setRightText(String rightName, String rightValue) {
        this.rightName.setText(rightName);
        this.rightName.setVisibility(VISIBLE);
        this.rightValue.setText(rightValue);
        this.rightValue.setVisibility(VISIBLE);
        return this;
    }

    /**
     * Colours take a colour value, not a resource id, and go straight to setTextColor.
     */
    public WLBRowByTwoNameValueTextView setLeftNameColor(int color) {
        leftName.setTextColor(color);
        return this;
    }

    public WLBRowByTwoNameValueTextView setLeftValueColor(int color) {
        leftValue.setTextColor(color);
        return this;
    }

    public WLBRowByTwoNameValueTextView setRightNameColor(int color) {
        rightName.setTextColor(color);
        return this;
    }

    public WLBRowByTwoNameValueTextView setRightValueColor(int color) {
        rightValue.setTextColor(color);
        return this;
    }

    /**
     * Colours both names through the single-side setters; the values keep their colours.
     */
    public WLBRowByTwoNameValueTextView setNameColor(int color) {
        setLeftNameColor(color);
        setRightNameColor(color);
        return this;
    }

    public WLBRowByTwoNameValueTextView setValueColor(int color) {
        setLeftValueColor(color);
        setRightValueColor(color);
        return this;
    }

    /**
     * sizeId is a dimension resource id: its pixel size is read, converted with DimenUtil.px2sp to
     * an int, and that int is passed to setTextSize.
     */
    public WLBRowByTwoNameValueTextView setLeftNameSize(int sizeId) {
        int size = DimenUtil.px2sp(mContext, getResources().getDimensionPixelSize(sizeId));
        leftName.setTextSize(size);
        return this;
    }

    public WLBRowByTwoNameValueTextView setRightNameSize(int sizeId) {
        int size = DimenUtil.px2sp(mContext, getResources().getDimensionPixelSize(sizeId));
        rightName.setTextSize(size);
        return this;
    }

    public WLBRowByTwoNameValueTextView setLeftValueSize(int sizeId) {
        int size = DimenUtil.px2sp(mContext, getResources().getDimensionPixelSize(sizeId));
        leftValue.setTextSize(size);
        return this;
    }

    public WLBRowByTwoNameValueTextView setRightValueSize(int sizeId) {
        int size = DimenUtil.px2sp(mContext, getResources().getDimensionPixelSize(sizeId));
        rightValue.setTextSize(size);
        return this;
    }

    /**
     * Converts once and gives the same size to both names; the value views keep their sizes.
     */
    public WLBRowByTwoNameValueTextView setNameSize(int sizeId) {
        int size = DimenUtil.px2sp(mContext, getResources().getDimensionPixelSize(sizeId));
        leftName.setTextSize(size);
        rightName.setTextSize(size);
        return this;
    }

    public WLBRowByTwoNameValueTextView setValueSize(int sizeId) {
        int size = DimenUtil.px2sp(mContext, getResources().getDimensionPixelSize(sizeId));
        leftValue.setTextSize(size);
        rightValue.setTextSize(size);
        return this;
    }

    /**
     * The same conversion is applied to all four views, overriding any per-view size set earlier.
     */
    public WLBRowByTwoNameValueTextView setTextSize(int sizeId) {
        int size = DimenUtil.px2sp(mContext, getResources().getDimensionPixelSize(sizeId));
        leftName.setTextSize(size);
        rightName.setTextSize(size);
        leftValue.setTextSize(size);
        rightValue.setTextSize(size);
        return this;
    }

    /**
     * style is a Typeface style constant such as Typeface.BOLD; defaultFromStyle returns the
     * default font family in that style, so any other family set on the view is replaced.
     */
    public WLBRowByTwoNameValueTextView setLeftNameTypeface(int style) {
        leftName.setTypeface(Typeface.defaultFromStyle(style));
        return this;
    }

    public WLBRowByTwoNameValueTextView setLeftValueTypeface(int style) {
        leftValue.setTypeface(Typeface.defaultFromStyle(style));
        return this;
    }

    public WLBRowByTwoNameValueTextView setRightNameTypeface(int style) {
        rightName.setTypeface(Typeface.defaultFromStyle(style));
        return this;
    }

    public WLBRowByTwoNameValueTextView setRightValueTypeface(int style) {
        rightValue.setTypeface(Typeface.defaultFromStyle(style));
        return this;
    }
}
