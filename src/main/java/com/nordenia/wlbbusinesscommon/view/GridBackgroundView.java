/*
 * Paints a light gray square grid over a white background, behind any child views the FrameLayout
 * holds. init fixes the cell size and stroke width in pixels from the screen density, and every
 * onDraw pass redraws the lines from the view's current width and height.
 */
package com.nordenia.wlbbusinesscommon.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class GridBackgroundView extends FrameLayout {

    private Paint mGridPaint;
    private float mGridSize; // 单个小网格的大小


    public GridBackgroundView(Context context) {
        super(context);
        init(context);
    }

    public GridBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GridBackgroundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    private void init(Context context){
        setWillNotDraw(false); // 注意自定义view需要设置此项，否则画图数据时不会被调用。
        setBackgroundColor(Color.WHITE);
        float density = context.getResources().getDisplayMetrics().density;
        // 20 dp converted to pixels; at density 2 each cell is 40 px.
        mGridSize = 20 * density; // 初始化网格的大小
        mGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mGridPaint.setColor(Color.parseColor("#E8E8E8"));
        mGridPaint.setStrokeWidth(0.5f * density);
        mGridPaint.setStyle(Paint.Style.STROKE);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drawn in onDraw, after the background and before the children are dispatched, so the
        // lines sit above the white fill and under child views.
        drawGrid(canvas);
    }

    /**
     * 画网格线
     * @param canvas
     */
    private void drawGrid(Canvas canvas){

        float width = getWidth();
        float height = getHeight();

        float startX = 0;
        float startY = 0;

        //画垂直方向的多条直线
        while (startX <= width){
            canvas.drawLine(startX, 0, startX, height, mGridPaint);
            startX += mGridSize; //网格大小即为x轴方向多条直线的距离
        }

        //画水平方向的多条直线
        while (startY <= height){
            canvas.drawLine(0, startY, width, startY, mGridPaint);
            startY += mGridSize;//网格大小即为y轴方向多条直线的距离
        }

    }

}
