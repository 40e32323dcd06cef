/*
 * Paints a corner ribbon. onDraw first fills a path chosen by mMode with mPaint, then draws mText
 * rotated 45 degrees about a center from calculateXY. Band modes fill a strip mSlantedLength wide
 * along a diagonal, and triangle modes fill the half of the view on the chosen corner's side.
 * Every setter stores its value and calls postInvalidate, so the setters can also be called off
 * the UI thread.
 */
package com.telvolia.core.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * 角标：在控件的一角画一条斜带（或三角形）并在其中斜着写字。
 * mode：0 左上、1 右上、2 左下、3 右下（斜带）；4 左上、5 右上、6 左下、7 右下（三角形）
 */
public class SlantedTextView extends View {

    public static final int MODE_LEFT = 0;
    public static final int MODE_RIGHT = 1;
    public static final int MODE_LEFT_BOTTOM = 2;
    public static final int MODE_RIGHT_BOTTOM = 3;
    public static final int MODE_LEFT_TRIANGLE = 4;
    public static final int MODE_RIGHT_TRIANGLE = 5;
    public static final int MODE_LEFT_BOTTOM_TRIANGLE = 6;
    public static final int MODE_RIGHT_BOTTOM_TRIANGLE = 7;

    private static final int ROTATE_ANGLE = 45;

    /**
     * The fill is transparent until setSlantedBackgroundColor, so by default only the text shows.
     */
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private float mSlantedLength;
    private String mText = "";
    private int mMode = MODE_LEFT;

    public SlantedTextView(Context context) {
        this(context, null);
    }

    public SlantedTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlantedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.TRANSPARENT);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                context.getResources().getDisplayMetrics()));
        mSlantedLength = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20,
                context.getResources().getDisplayMetrics());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawBackground(canvas);
        drawText(canvas);
    }

    private void drawBackground(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        Path path = new Path();
        switch (mMode) {
            case MODE_LEFT:
                // For a 100×100 view with length 20, the band's corners are (100,0), (0,100),
                // (0,80) and (80,0), with the inner edge toward the top-left.
                path.moveTo(w, 0);
                path.lineTo(0, h);
                path.lineTo(0, h - mSlantedLength);
                path.lineTo(w - mSlantedLength, 0);
                break;
            case MODE_RIGHT:
                // Without moveTo the path starts at the origin: (0,0), (w,h), (w,h-len), (len,0)
                // form a band on the top-right side of the main diagonal.
                path.lineTo(w, h);
                path.lineTo(w, h - mSlantedLength);
                path.lineTo(mSlantedLength, 0);
                break;
            case MODE_LEFT_BOTTOM:
                // From the origin: a band on the bottom-left side of the main diagonal.
                path.lineTo(w, h);
                path.lineTo(w - mSlantedLength, h);
                path.lineTo(0, mSlantedLength);
                break;
            case MODE_RIGHT_BOTTOM:
                // A band on the bottom-right side of the diagonal that runs from (0,h) to (w,0).
                path.moveTo(0, h);
                path.lineTo(mSlantedLength, h);
                path.lineTo(w, mSlantedLength);
                path.lineTo(w, 0);
                break;
            case MODE_LEFT_TRIANGLE:
                // Triangles also start at the origin, and close() adds the edge back to it: (0,0),
                // (0,h), (w,0) cover the top-left half.
                path.lineTo(0, h);
                path.lineTo(w, 0);
                break;
            case MODE_RIGHT_TRIANGLE:
                path.lineTo(w, 0);
                path.lineTo(w, h);
                break;
            case MODE_LEFT_BOTTOM_TRIANGLE:
                path.lineTo(w, h);
                path.lineTo(0, h);
                break;
            case MODE_RIGHT_BOTTOM_TRIANGLE:
                path.moveTo(0, h);
                path.lineTo(w, h);
                path.lineTo(w, 0);
                break;
            default:
                break;
        }
        path.close();
        canvas.drawPath(path, mPaint);
    }

    private void drawText(Canvas canvas) {
        // The cast applies before the division, so a length of 25.0 gives a half of 12.
        int w = canvas.getWidth() - (int) mSlantedLength / 2;
        int h = canvas.getHeight() - (int) mSlantedLength / 2;
        float[] xy = calculateXY(canvas, w, h);
        float toX = xy[0];
        float toY = xy[1];
        float centerX = xy[2];
        float centerY = xy[3];
        float angle = xy[4];
        canvas.save();
        // Rotating about the rectangle's center and drawing at that center keeps the text centered
        // at any angle.
        canvas.rotate(angle, centerX, centerY);
        canvas.drawText(mText, toX, toY, mTextPaint);
        canvas.restore();
    }

    private float[] calculateXY(Canvas canvas, int w, int h) {
        float[] xy = new float[5];
        Rect rect;
        Rect textBounds = new Rect();
        mTextPaint.getTextBounds(mText, 0, mText.length(), textBounds);
        int offset = (int) (mSlantedLength / 2);
        switch (mMode) {
            case MODE_LEFT_TRIANGLE:
            case MODE_LEFT:
                // For 100×100 with length 20: offset 10, w and h 90. Top-left modes use
                // (0,0,90,90), right-top (10,0,100,90), left-bottom (0,10,90,100), and
                // right-bottom (10,10,100,100).
                rect = new Rect(0, 0, w, h);
                xy[4] = -ROTATE_ANGLE;
                break;
            case MODE_RIGHT_TRIANGLE:
            case MODE_RIGHT:
                rect = new Rect(offset, 0, w + offset, h);
                xy[4] = ROTATE_ANGLE;
                break;
            case MODE_LEFT_BOTTOM_TRIANGLE:
            case MODE_LEFT_BOTTOM:
                rect = new Rect(0, offset, w, h + offset);
                xy[4] = ROTATE_ANGLE;
                break;
            default:
                rect = new Rect(offset, offset, w + offset, h + offset);
                xy[4] = -ROTATE_ANGLE;
                break;
        }
        xy[2] = rect.exactCenterX();
        xy[3] = rect.exactCenterY();
        xy[0] = xy[2];
        // exactCenterY of the text bounds is negative for text above the baseline, so subtracting
        // it puts the glyphs' middle on the center.
        xy[1] = xy[3] - textBounds.exactCenterY();
        if (mMode >= MODE_LEFT_TRIANGLE) {
            // 三角形时文字放在斜边与直角之间
            float shift = (float) (getWidth() / 4.0);
            xy[1] += (mMode == MODE_LEFT_BOTTOM_TRIANGLE || mMode == MODE_RIGHT_BOTTOM_TRIANGLE) ? shift : -shift;
        }
        return xy;
    }

    public SlantedTextView setText(String text) {
        // null becomes "", so getTextBounds and drawText always get a string.
        mText = text == null ? "" : text;
        postInvalidate();
        return this;
    }

    /** 文字大小，px */
    public SlantedTextView setTextSize(int size) {
        mTextPaint.setTextSize(size);
        postInvalidate();
        return this;
    }

    public SlantedTextView setTextColor(int color) {
        mTextPaint.setColor(color);
        postInvalidate();
        return this;
    }

    /** 斜带宽度，px */
    public SlantedTextView setSlantedLength(int length) {
        mSlantedLength = length;
        postInvalidate();
        return this;
    }

    public SlantedTextView setSlantedBackgroundColor(int color) {
        mPaint.setColor(color);
        postInvalidate();
        return this;
    }

    public SlantedTextView setMode(int mode) {
        // Only values 0 to 7 are accepted, so drawBackground's default case is never reached.
        if (mode < MODE_LEFT || mode > MODE_RIGHT_BOTTOM_TRIANGLE) {
            throw new IllegalArgumentException(mode + " is illegal argument ,please use right value");
        }
        mMode = mode;
        postInvalidate();
        return this;
    }
}
