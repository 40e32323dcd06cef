/*
 * Animates a fixed wavy line being traced, on a transparent surface layered above the window.
 * startDraw spawns a thread running run(). On each pass that thread repaints the surface and
 * appends one more unit of the curve, taken through PathMeasure, to mPath, then starts again from
 * empty once the whole curve is drawn. Clearing mIsDrawing, through endDraw or surfaceDestroyed,
 * ends the loop, which then empties the path and draws once more so the surface is left blank.
 */
package com.nordenia.wlbbusinesscommon.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class MySurfaceView extends SurfaceView implements SurfaceHolder.Callback, Runnable {
    private SurfaceHolder mHolder;
    private Canvas mCanvas;
    private boolean mIsDrawing;
    private Path mPath;
    private Paint mPaint;
    private Thread mThread;

    PathMeasure measure;

    public MySurfaceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public MySurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MySurfaceView(Context context) {
        super(context);
        initView();
    }

    /**
     * x is the distance along the curve; y stays 0 and is used only by the moveTo in draw.
     */
    int x = 0, y = 0;

    private void initView() {
        mPath = new Path();
        mPaint = new Paint();

        mHolder = getHolder();
        mHolder.addCallback(this);

        // 设置画布  背景透明
        mHolder.setFormat(PixelFormat.TRANSPARENT);
        // Keeps the transparent surface above the other views so the line shows on top.
        setZOrderOnTop(true);
        setFocusable(true);
        setFocusableInTouchMode(true);
        this.setKeepScreenOn(true);
        mPaint.setStyle(Paint.Style.STROKE);
        // 设置画笔的宽度为5像素
        mPaint.setStrokeWidth(5);
        //设置渐变
        Shader mShader = new LinearGradient(0, 40, 160, 0,
                new int[]{0xFFFDA028, 0xFFFD2828},
                null, Shader.TileMode.MIRROR);
        // The gradient runs from the curve's start (0,40) to its end (160,0), so the colour shifts
        // along the line.
        mPaint.setShader(mShader);
        //使用Path类描绘一条正弦变形曲线
        Path linePath = new Path();
        // The curve spans x 0 to 160 and rises from y 40 to y 0, inside a 160×40 px box.
        linePath.moveTo(0, 40);
        linePath.quadTo(16, 20, 32, 25);
        linePath.quadTo(48, 28, 64, 15);
        linePath.quadTo(80, 0, 96, 10);
        linePath.quadTo(112, 15, 128, 7);
        linePath.quadTo(152, 0, 160, 0);
        //实例化PathMeasure 类，获取画笔的移动轨迹，方便获取方向等
        measure = new PathMeasure(linePath, false);
    }

    // 开始绘制  
    public void startDraw() {
        mIsDrawing = true;
        // Each call starts a new thread; endDraw only clears the flag and does not wait for the
        // thread.
        mThread = new Thread(this);
        mThread.start();// 启动线程  
    }

    // 停止绘制  
    public void endDraw() {
        mIsDrawing = false;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Stops the loop and waits for the thread, so no further frames are locked.
        mIsDrawing = false;
        if (mThread != null) {
            try {
                // Blocks the UI thread until the loop's final blank draw has finished.
                mThread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @Override
    public void run() {
        while (mIsDrawing) {
            draw();
            // E.g. at x = 10 the segment from distance 10 to 11 is appended; startWithMoveTo =
            // true makes each piece begin with its own move.
            x++;
            // 每次取曲线上的一小段追加到路径中，超出曲线长度后重新开始
            measure.getSegment(x, x + 1, mPath, true);
            // x is the distance along the curve. It grows by 1 per frame and restarts after
            // passing the curve length.
            if (x > measure.getLength()) {
                mPath.reset();
                x = 0;
            }
        }
        // After the loop ends, an empty path is drawn once so the last frame is cleared.
        mPath.reset();
        x = 0;
        draw();
    }

    private void draw() {
        // Adds only a move to (x, 0), which strokes nothing.
        mPath.moveTo(x, y);
        try {
            mCanvas = mHolder.lockCanvas();
            // Wipes the previous frame to transparent, then redraws the whole accumulated path.
            mCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            mCanvas.drawPath(mPath, mPaint);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Unlocks only when lockCanvas returned a canvas; exceptions during drawing are
            // printed and skipped.
            if (mCanvas != null)
                mHolder.unlockCanvasAndPost(mCanvas);
        }
    }
}
