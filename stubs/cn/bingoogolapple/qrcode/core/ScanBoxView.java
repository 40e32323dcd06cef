/*
 * Stand-in for BGAQRCode's ScanBoxView: the scanning frame drawn over the camera picture, a
 * square outline of the set width in the middle of the view.
 */
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

public class ScanBoxView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mRectWidth;

    public ScanBoxView(Context context) {
        super(context);
        mRectWidth = (int) (200 * context.getResources().getDisplayMetrics().density);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.WHITE);
        mPaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    public void setRectWidth(int rectWidth) {
        mRectWidth = rectWidth;
        invalidate();
    }

    public int getRectWidth() {
        return mRectWidth;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int left = (getWidth() - mRectWidth) / 2;
        int top = (getHeight() - mRectWidth) / 2;
        canvas.drawRect(left, top, left + mRectWidth, top + mRectWidth, mPaint);
    }
}
