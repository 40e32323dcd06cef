/*
 * A LinearLayout base for form rows that pins the row to a fixed pixel height unless the parent
 * fixes the height itself, and reads a per-row font size from the WLBRow styleable. Subclasses
 * inflate their own content during construction, then call getRowFontSize with the same
 * AttributeSet to size their text in sp. setRowHeightDP updates the height used by onMeasure and
 * replaces the row's layout params.
 */
package com.nordenia.wlbcore.view.wlbrow;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import com.nordenia.wlbcore.R;
import com.nordenia.wlbcore.tools.DimenUtil;

public class WLBRow extends LinearLayout {
    /**
     * Height used by onMeasure whenever the parent does not impose an exact height; starts at the
     * normal_height resource and only setRowHeightDP changes it.
     */
    protected int rowHeightPX = getResources().getDimensionPixelSize(R.dimen.normal_height);
    private int rowFontSize = getResources().getDimensionPixelSize(R.dimen.fontsize_nomal);

    public WLBRow(Context context) {
        super(context);
    }

    public WLBRow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WLBRow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public WLBRow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An EXACTLY spec from the parent is kept as is; AT_MOST and UNSPECIFIED specs are
        // replaced by rowHeightPX, so wrap_content never lets the children choose the height.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(rowHeightPX, MeasureSpec.EXACTLY));
        }
    }

    public void setRowHeightDP(int dpHeight) {
        // Zero or negative values are ignored and the previous height stays.
        if (dpHeight > 0) {
            rowHeightPX = DimenUtil.dp2px(getContext(), dpHeight);
            // Replaces any existing layout params with new ones, so margins or weights set earlier
            // are dropped.
            setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, rowHeightPX));
        }
    }

    /**
     * 取出字体大小
     *
     * @param attrs 属性
     * @return 当前字体大小
     */
    protected int getRowFontSize(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.WLBRow);
        // With no row_font_size attribute, the default is the fontsize_nomal resource converted to
        // sp and back to px, so it lands close to that resource size.
        rowFontSize = typedArray.getDimensionPixelSize(R.styleable.WLBRow_row_font_size, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, DimenUtil.px2sp(getContext(), rowFontSize), getResources().getDisplayMetrics()));
        typedArray.recycle();
        // Converted back to sp because callers pass the result to setTextSize(float), which takes
        // sp; the field keeps the sp value.
        return rowFontSize = DimenUtil.px2sp(getContext(), rowFontSize);
    }

    /**
     * 设置视图是否显示
     *
     * @param isVisible 是否显示
     */
    public void setVisible(boolean isVisible) {
        setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }
}
