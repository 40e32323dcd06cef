/*
 * TextView that centres its text and right-hand compound drawable as one group. onDraw measures
 * the text plus the icon and shifts the canvas left before the normal draw.
 */
package com.nordenia.wlbcore.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 右侧图标与文字一起居中显示的 TextView
 */
public class RightDrawableCenterTextView extends AppCompatTextView {

    public RightDrawableCenterTextView(Context context) {
        super(context);
    }

    public RightDrawableCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RightDrawableCenterTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Index 2 of getCompoundDrawables is the right drawable; with none set, the text draws
        // unshifted.
        Drawable right = getCompoundDrawables()[2];
        if (right != null) {
            float textWidth = getPaint().measureText(getText().toString());
            float bodyWidth = textWidth + getCompoundDrawablePadding() + right.getIntrinsicWidth();
            // 文字与图标整体居中：向左移动 (可用宽度 - 整体宽度) / 2
            float offset = (getWidth() - getPaddingLeft() - getPaddingRight() - bodyWidth) / 2;
            // Example: an inner width of 300, text 100, drawable padding 8 and icon 24 give
            // bodyWidth 132 and an offset of (300 - 132) / 2 = 84, so the canvas moves 84 px left.
            canvas.translate(-offset, 0);
        }
        super.onDraw(canvas);
    }
}
