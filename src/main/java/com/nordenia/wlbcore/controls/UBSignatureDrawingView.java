/*
 * Records finger strokes into a single Path, draws it in onDraw and copies it onto a white bitmap
 * on request. onTouchEvent extends the path and sets the signed flag, clear empties both, and
 * getTouched and getBitMap read them. All strokes stay in the same path until clear is called.
 */
package com.nordenia.wlbcore.controls;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 手写签名板：手指划过处画黑线，getBitMap 取得白底的签名图片
 */
public class UBSignatureDrawingView extends View {

    /**
     * Black round-capped 6 px stroke; the same paint draws on screen and in getBitMap, so the
     * image matches what was shown.
     */
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    /**
     * Previous touch point, used as the control point of the next curve.
     */
    private float mLastX;
    private float mLastY;
    /** 是否已经签过字 */
    private boolean mTouched = false;

    public UBSignatureDrawingView(Context context) {
        this(context, null);
    }

    public UBSignatureDrawingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UBSignatureDrawingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setColor(Color.BLACK);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(6f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(mPath, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            // Returning true for DOWN is what lets the view receive the following MOVE and UP
            // events.
            case MotionEvent.ACTION_DOWN:
                mPath.moveTo(x, y);
                mLastX = x;
                mLastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                // Curves through the previous point to the midpoint for smooth lines; e.g. last
                // (10,10) and now (20,30) end the segment at (15,20).
                mPath.quadTo(mLastX, mLastY, (x + mLastX) / 2, (y + mLastY) / 2);
                mLastX = x;
                mLastY = y;
                mTouched = true;
                break;
            case MotionEvent.ACTION_UP:
                // Ends the stroke at the lift point; a tap of DOWN then UP also counts as signed.
                mPath.lineTo(x, y);
                mTouched = true;
                break;
            default:
                // Other actions, such as CANCEL, are not consumed and trigger no redraw.
                return false;
        }
        invalidate();
        return true;
    }

    /** 清除签名 */
    public void clear() {
        mPath.reset();
        mTouched = false;
        invalidate();
    }

    /** 是否已经签过字 */
    public boolean getTouched() {
        return mTouched;
    }

    /** 白底的签名图片 */
    public Bitmap getBitMap() {
        // At least 1 px, since createBitmap throws on zero sizes, as before the view is laid out.
        int width = Math.max(getWidth(), 1);
        int height = Math.max(getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawPath(mPath, mPaint);
        return bitmap;
    }
}
