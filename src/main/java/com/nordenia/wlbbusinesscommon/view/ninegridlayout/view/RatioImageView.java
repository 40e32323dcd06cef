/*
 * An image view whose height follows its width by a ratio, taken from the ratio XML attribute or
 * from setRatio. With ratio 0 it measures like a plain image view.
 */
package com.nordenia.wlbbusinesscommon.view.ninegridlayout.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import com.nordenia.wlbbusinesscommon.R;

/**
 * @Description 可按宽高比设置高度的ImageView
 */
public class RatioImageView extends AppCompatImageView {

    /**
     * Width divided by height. A value of 0 means no ratio is applied.
     */
    private float mRatio;

    public RatioImageView(Context context) {
        super(context);
        mRatio = 0.0f;
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRatio = 0.0f;

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RatioImageView);
        mRatio = typedArray.getFloat(R.styleable.RatioImageView_ratio, 0.0f);
        typedArray.recycle();
    }

    public RatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRatio = 0.0f;

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RatioImageView, defStyleAttr, 0);
        mRatio = typedArray.getFloat(R.styleable.RatioImageView_ratio, 0.0f);
        typedArray.recycle();
    }


    /**
     * Takes effect on the next measure pass. This method does not request a layout itself.
     */
    public void setRatio(float ratio) {
        this.mRatio = ratio;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);

        if (mRatio != 0.0f) {
            // Example: width 300 and ratio 1.5 give height 200, which is forced with EXACTLY while
            // the width spec passes through unchanged. The int cast truncates fractions.
            int height = (int) (width / mRatio);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

}
