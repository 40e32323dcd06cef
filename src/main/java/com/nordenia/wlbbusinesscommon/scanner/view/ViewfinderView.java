/*
 * Draws the scanning overlay on top of the camera preview: a mask around the framing rectangle
 * from CameraManager, green corner marks, a moving horizontal line and dots for candidate points
 * found during decoding. While no result bitmap is set, onDraw reads the frame on each pass and
 * schedules its own redraw of the frame area every 10 ms, which moves the line.
 * addPossibleResultPoint collects points between draws; each draw shows them large, then keeps
 * them one more draw, smaller and half transparent. drawResultBitmap switches to a still image
 * over the frame and stops the animation, and drawViewfinder returns to live mode.
 */
package com.nordenia.wlbbusinesscommon.scanner.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.google.zxing.ResultPoint;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.scanner.camera.CameraManager;
import com.telvolia.core.utils.DimenUtil;

import java.util.Collection;
import java.util.HashSet;

/**
 * This view is overlaid on top of the camera preview. It adds the viewfinder rectangle and partial
 * transparency outside it, as well as the laser scanner animation and result points.
 */
public final class ViewfinderView extends View {

    private static final String TAG = "log";
    private static final long ANIMATION_DELAY = 10L;
    private static final int OPAQUE = 0xFF;
    /**
     * 扫描线移动距离
     **/
    private static final int SPEEN_DISTANCE = 5;
    private final int maskColor;
    private final int resultColor;
    private final int resultPointColor;
    /**
     * Static, so all instances share it, and each new instance overwrites it.
     */
    private static float density;//屏幕密度
    /**
     * 四个绿色边角对应的长度
     **/
    private int ScreenRate;
    /**
     * 四个绿色边角对应的宽度
     **/
    private static final int CORNER_WIDTH = 10;
    /**
     * 扫描框中的中间线的宽度
     **/
    private static final int MIDDLE_LINE_WIDTH = 6;
    /**
     * 扫描框中的中间线的与扫描框左右的间隙
     **/
    private static final int MIDDLE_LINE_PADDING = 5;
    /**
     * 字体大小
     **/
    private static final int TEXT_SIZE = 16;
    /**
     * 字体距离扫描框下面的距离
     **/
    private static final int TEXT_PADDING_TOP = 30;
    /**
     * 画笔对象的引用
     **/
    private Paint paint;
    private Bitmap resultBitmap;
    private Collection<ResultPoint> possibleResultPoints;
    private Collection<ResultPoint> lastPossibleResultPoints;
    /**
     * Read once in the constructor, so padding changed later is not picked up.
     */
    private int paddingBottom;
    //用于判断是否初始化扫描线的高度
    boolean isFirst;
    /**
     * Frame edges shifted up by paddingBottom. The mask, the corners and the line use these
     * shifted values.
     */
    private int frameTop;
    private int frameBottom;
    /**
     * Current y of the scan line; it is kept between draws so that each draw moves it further
     * down.
     */
    private int slideTop;
    private int slideBottom;

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        // Corner arms are 20 dp converted to pixels; at density 3.0 that is 60 px, while
        // CORNER_WIDTH stays a fixed 10 px.
        ScreenRate = (int) (20 * density);
        // Holds the padding in pixels; onDraw subtracts it from the
        // frame's top and bottom.
        paddingBottom = this.getPaddingBottom();
        System.out.println("paddingbottom:" + this.getPaddingBottom() + "  paddingbottom" + paddingBottom);
        paint = new Paint();
        Resources resources = getResources();
        maskColor = resources.getColor(R.color.maskcolor);
        resultColor = resources.getColor(R.color.maskcolor_result);
        resultPointColor = resources.getColor(R.color.color_4F60CB);
        possibleResultPoints = new HashSet<ResultPoint>(5);
    }

    @Override
    public void onDraw(Canvas canvas) {
        Rect frame = CameraManager.get().getFramingRect();
        // With no framing rectangle nothing is drawn and no redraw is posted, so the animation
        // starts only when something else invalidates the view.
        if (frame == null) {
            return;
        }
        Log.d("frame 顶部-----", frame.top + "");
        Log.d("frame 底部-----", frame.bottom + "");
        // Example: frame.top 400 and paddingBottom 100 give frameTop 300.
        frameTop = frame.top - paddingBottom;
        frameBottom = frame.bottom - paddingBottom;
        // Only on the first draw does the line start at the unshifted frame.top; after that it
        // moves on from its stored value.
        if (!isFirst) {
            isFirst = true;
            slideTop = frame.top ;
            slideBottom = frame.bottom;
        }
        //总view的宽和高
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        // Once a result bitmap is set, the mask switches to resultColor.
        paint.setColor(resultBitmap != null ? resultColor : maskColor);

        //上面遮罩
        canvas.drawRect(0, 0, width, frameTop, paint);
        //左面遮罩
        canvas.drawRect(0, frame.top, frame.left, frameBottom + 1, paint);
        //右面遮罩
        canvas.drawRect(frame.right + 1, frameTop, width, frameBottom + 1, paint);
        //下面遮罩
        canvas.drawRect(0, frameBottom + 1, width, height, paint);

        if (resultBitmap != null) {

            // Draw the opaque result bitmap over the scanning rectangle
            paint.setAlpha(OPAQUE);
            canvas.drawBitmap(resultBitmap, frame.left, frameTop, paint);
        } else {

            // Draw the green corners and the laser scanner line to show decoding is active
            paint.setColor(0xFF00FF00);

            canvas.drawRect(frame.left, frameTop, frame.left + ScreenRate,
                    frameTop + CORNER_WIDTH, paint);
            canvas.drawRect(frame.left, frameTop, frame.left + CORNER_WIDTH,
                    frameTop + ScreenRate, paint);
            canvas.drawRect(frame.right - ScreenRate, frameTop, frame.right,
                    frameTop + CORNER_WIDTH, paint);
            canvas.drawRect(frame.right - CORNER_WIDTH, frameTop, frame.right,
                    frameTop + ScreenRate, paint);
            canvas.drawRect(frame.left, frameBottom - CORNER_WIDTH, frame.left
                    + ScreenRate, frameBottom, paint);
            canvas.drawRect(frame.left, frameBottom - ScreenRate,
                    frame.left + CORNER_WIDTH, frameBottom, paint);
            canvas.drawRect(frame.right - ScreenRate, frameBottom
                    - CORNER_WIDTH, frame.right, frameBottom, paint);
            canvas.drawRect(frame.right - CORNER_WIDTH, frameBottom
                    - ScreenRate, frame.right, frameBottom, paint);

            // Moves SPEEN_DISTANCE px per frame, returning to frameTop once it reaches frameBottom.
            slideTop += SPEEN_DISTANCE;
            // With frameTop 300 and frameBottom 800, the line goes from 795 to 800, meets the
            // limit, and jumps back to 300.
            if (slideTop >= frameBottom) {

                slideTop = frameTop;
            }
            //中间滑动
            int linepadding = 5;
            // Draws a band 6 pixels high centred on slideTop, inset 5 pixels from each side of the
            // frame.
            canvas.drawRect(frame.left + linepadding, slideTop - 3, frame.right
                    - linepadding, slideTop + 3, paint);
            System.out.println("frametop:" + frameTop + " slidetop:" + slideTop + " left:" + (frame.left + linepadding)
                    + " top:" + (slideTop - 3) + " right:" + (frame.right - linepadding) + " bottom:" + (slideTop + 3));

            // Both collections are read into locals before the swap, so points added after this
            // draw starts go into the new set and appear on the next draw.
            Collection<ResultPoint> currentPossible = possibleResultPoints;
            Collection<ResultPoint> currentLast = lastPossibleResultPoints;
            if (currentPossible.isEmpty()) {
                // An empty current set clears the faded layer, so points disappear after at most
                // two draws without new ones.
                lastPossibleResultPoints = null;
            } else {
                possibleResultPoints = new HashSet<ResultPoint>(5);
                lastPossibleResultPoints = currentPossible;
                paint.setAlpha(OPAQUE);
                paint.setColor(resultPointColor);
                for (ResultPoint point : currentPossible) {
                    // Fresh points are drawn fully opaque with radius 6, offset from the frame's
                    // left edge and unshifted top.
                    canvas.drawCircle(frame.left + point.getX(), frame.top + paddingBottom + point.getY(), 6.0f, paint);
                }
            }

            // Points from the previous draw are drawn again with radius 3 at half alpha (0xFF / 2
            // = 127).
            if (currentLast != null) {
                paint.setAlpha(OPAQUE / 2);
                paint.setColor(resultPointColor);
                for (ResultPoint point : currentLast) {
                    canvas.drawCircle(frame.left + point.getX(), frame.top + paddingBottom + point.getY(), 3.0f, paint);
                }
            }

            // Request another update at the animation interval, but only repaint the laser line,
            // not the entire viewfinder mask.
            postInvalidateDelayed(ANIMATION_DELAY, frame.left, frameTop, frame.right, frameBottom);
        }
    }

    public void drawViewfinder() {
        // Clearing the bitmap brings back the mask colour, the corners and the line; invalidate
        // starts the self-scheduled redraws again.
        this.resultBitmap = null;
        invalidate();
    }

    /**
     * Draw a bitmap with the result points highlighted instead of the live scanning display.
     *
     * @param barcode An image of the decoded barcode.
     */
    public void drawResultBitmap(Bitmap barcode) {
        // With a bitmap set, onDraw draws the image at the frame's left edge and shifted top, and
        // posts no further redraws.
        resultBitmap = barcode;
        invalidate();
    }

    public void addPossibleResultPoint(ResultPoint point) {
        // The point is stored until the next onDraw swaps the set out and draws it.
        possibleResultPoints.add(point);
    }
}
