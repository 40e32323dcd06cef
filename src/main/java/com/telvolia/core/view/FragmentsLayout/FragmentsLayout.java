/*
 * Lays out FragmentItem children on a grid of equal cells, with an optional left and top title
 * band, and draws arrowed right-angle connector lines to each item from every item in its
 * fromNodes list. Dragging scrolls the grid within limits derived from the content size. A pinch
 * changes one scale factor that is applied to the whole canvas. When dragging is enabled, a long
 * press either creates an item in an empty cell or selects existing items, and selecting two in
 * turn links the first into the second's fromNodes. The occupancy table positions is filled during
 * layout and read by both the long-press handler and the routing code, which detours around
 * occupied cells; it is allocated only by setTableSize, so that must run before any child is laid
 * out.
 */
package com.telvolia.core.view.FragmentsLayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.telvolia.core.R;
import com.telvolia.core.utils.DimenUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;



public class FragmentsLayout extends ViewGroup implements ScaleGestureDetector.OnScaleGestureListener {
    /**
     * Long-press countdown for the current touch; a fresh Timer is made on each ACTION_DOWN and
     * cancelled and dropped by resetTimer.
     */
    private Timer mTimer;
    /**
     * Child moved by moveChild; while it is null, move scrolls the whole layout instead.
     */
    private View mTargetView;
    private Paint mLinePaint, mDividerPaint;
    private TextPaint mTextPaint;
    private Paint mRectPaint;
    private Rect topRect, leftRect;
    /**
     * Position of the previous touch event, used to turn each ACTION_MOVE into a per-event scroll
     * delta.
     */
    private int mLastX, mLastY;
    /**
     * Position of ACTION_DOWN; the total distance from it is what gets compared with the touch
     * slop.
     */
    private int mDownX, mDownY;
    /**
     * Largest allowed scroll offsets, clamped at zero so content smaller than the view cannot
     * scroll; scrollTo and scrollBy both enforce them.
     */
    private int mMaxRight, mMaxBottom;
    /**
     * Zoom factor applied to the canvas in dispatchDraw; touch coordinates are divided by it to
     * map back to unscaled cell space.
     */
    private float mScale = 1.0f;
    private ScaleGestureDetector mScaleGestureDetector;
    private int mTouchSlop = 0;
    private int mLongPressTimeout = 0;
    private boolean isLongPress;
    private boolean isScaling = false;
    private int SDK = 0;
    /**
     * Nodes picked by long presses; drawSelected outlines them and doLongPress links the first
     * into the second's fromNodes.
     */
    private FragmentItem firstSelectedNode, secSelectedNode;
    /**
     * Occupancy grid indexed [horizontal cell][vertical cell], where 1 marks a cell holding a
     * child; sized row by col in setTableSize.
     */
    private int[][] positions;

    private boolean enableScale = false, enableDrag = false;
    private boolean DBG = false;
    private Paint debugPaint;
    private PaintFlagsDrawFilter pfd;

    private int row, col;
    /**
     * Full cell size in pixels, i.e. the item size plus offset on both sides, as set by
     * setItemSize.
     */
    private int curItemWidth, curItemHeight;
    /**
     * Margin between a cell's edge and its item; defaults to DimenUtil.dp2px(context, 20f) and can
     * be overridden by the item_offset attribute.
     */
    private int offset;

    /**
     * Selection states: FIRST after one existing item is picked, SEC after a second one, ADD after
     * a new item is created in an empty cell.
     */
    private static final int SELECT_TYPE_NONE = -1;
    private static final int SELECT_TYPE_FIRST = 2;
    private static final int SELECT_TYPE_SEC = 3;
    private static final int SELECT_TYPE_ADD = 1;
    private int selectType = SELECT_TYPE_NONE;
    private List<String> leftItems, topItems;
    private boolean showDividerVertical = true, showDividerHorizontal = true;
    private boolean randomLineColor = false;

    /**
     * Unscaled content size: cells times cell size plus the title band, recomputed in onMeasure.
     */
    private int totalItemWidth = 0;
    private int totalItemHeight = 0;

    /**
     * Header band extents used when drawItemRect pins the bands; setTopRect, setLeftRect and the
     * two explicit setters overwrite them.
     */
    private int topRectHeight = 0;
    private int leftRectWidth = 0;

    public FragmentsLayout(Context context) {
        this(context, null);
    }

    public FragmentsLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FragmentsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // The whole view group, including every overlay drawn in dispatchDraw, renders into a
        // software layer.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        mTouchSlop= ViewConfiguration.get(context).getScaledTouchSlop();
        mLongPressTimeout = ViewConfiguration.getLongPressTimeout();

        mScaleGestureDetector = new ScaleGestureDetector(context, this);
        // Lets children draw outside their own bounds.
        setClipChildren(false);
        SDK = android.os.Build.VERSION.SDK_INT;

        // Draw filter that turns on anti-aliasing and bitmap filtering for every draw on the
        // canvas it is set on; dispatchDraw installs it first.
        pfd=new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        this.offset = DimenUtil.dp2px(context, 20f);

        initPaint();
        initTextParams();

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FragmentsLayout, defStyleAttr, 0);
        // getIndexCount covers only attributes actually present, so every field not set in XML
        // keeps its initializer, and offset keeps its dp default.
        for (int i = 0; i < a.getIndexCount(); i++) {
            int attr = a.getIndex(i);
            if (attr == R.styleable.FragmentsLayout_table_row) {
                row = a.getInt(attr, 0);
            } else if (attr == R.styleable.FragmentsLayout_table_col) {
                col = a.getInt(attr, 0);
            } else if (attr == R.styleable.FragmentsLayout_item_width) {
                curItemWidth = a.getDimensionPixelSize(attr, 0);
            } else if (attr == R.styleable.FragmentsLayout_item_height) {
                curItemHeight = a.getDimensionPixelSize(attr, 0);
            } else if (attr == R.styleable.FragmentsLayout_item_offset) {
                offset = a.getDimensionPixelOffset(attr, offset);
            } else if (attr == R.styleable.FragmentsLayout_divider_horizontal) {
                showDividerHorizontal = a.getBoolean(attr, true);
            } else if (attr == R.styleable.FragmentsLayout_divider_vertical) {
                showDividerVertical = a.getBoolean(attr, true);
            } else if (attr == R.styleable.FragmentsLayout_draggable) {
                enableDrag = a.getBoolean(attr, false);
            } else if (attr == R.styleable.FragmentsLayout_scalable) {
                enableScale = a.getBoolean(attr, false);
            }
        }
        a.recycle();


        // setTableSize takes col first. positions is allocated whenever either count is non-zero,
        // so with only one set the table has a zero-length side.
        if (row != 0 || col != 0) setTableSize(col, row);
        // Called only after the whole attribute loop, so the cell size already includes the final
        // offset: for an item of 100 by 80 and an offset of 20 the cell is 140 by 120.
        if (curItemWidth != 0 && curItemHeight != 0) setItemSize(curItemWidth, curItemHeight);
    }

    private void initPaint() {
        mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(3);
        mLinePaint.setColor(Color.BLACK);


        mDividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mDividerPaint.setColor(0xffdddddd);
        mDividerPaint.setStyle(Paint.Style.FILL);
        // Dash pattern of 10 px on, 10 px off for the dashed grid dividers.
        mDividerPaint.setPathEffect(new DashPathEffect(new float[]{10, 10}, 0));
        mDividerPaint.setStrokeWidth(2);

        mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setColor(Color.BLACK);
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setTextSize(30);

        mRectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mRectPaint.setColor(Color.WHITE);
        mRectPaint.setStyle(Paint.Style.FILL);

        debugPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        debugPaint.setColor(Color.RED);
        debugPaint.setTextSize(15);
        debugPaint.setStyle(Paint.Style.FILL);

    }

    /**
     * Starts with empty title lists and zero-size header rects, so measuring, layout and drawing
     * add nothing for titles until setLeftItems or setTopItems is called.
     */
    private void initTextParams() {
        leftItems = new ArrayList<>(0);
        topItems = new ArrayList<>(0);
        leftRect = new Rect();
        topRect = new Rect();
 }


    /**
     * Keeps the title band fill equal to the view background, so the pinned bands hide the lines
     * scrolled beneath them.
     */
    @Override
    public void setBackgroundColor(int color) {
        super.setBackgroundColor(color);
        this.mRectPaint.setColor(color);
    }
    /**
     * Changes only the band fill; setBackgroundColor also changes it, so call this afterwards to
     * keep a different band colour.
     */
    public void setTitlesBackgroundColor(int color) {
        this.mRectPaint.setColor(color);
    }
    public void setTitlesTextColor(int color) {
        mTextPaint.setColor(color);
    }
    public void setTitlesTextSize(int size) {
        mTextPaint.setTextSize(size);
    }

    /**
     * Measures children with the parent's specs unchanged. The view itself takes the spec size
     * except under UNSPECIFIED, where it takes its content size: 3 cells of 140 plus a 140 left
     * band give 560. The scroll limits are then derived from the chosen size.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        measureChildren(widthMeasureSpec, heightMeasureSpec);

        // Horizontal cells are counted by row and vertical cells by col, the same pairing onLayout
        // and doLongPress use.
        totalItemWidth = curItemWidth * row + leftRect.width();
        totalItemHeight = curItemHeight * col + topRect.height();

         if (widthMode == MeasureSpec.UNSPECIFIED) {
            width = totalItemWidth;
        }
        if (heightMode == MeasureSpec.UNSPECIFIED) {
            height = totalItemHeight;
        }

        setMaxDis(width, height);
        setMeasuredDimension(width, height);
    }

    /**
     * Scroll limit is content size minus view size, floored at zero: 560 of content in a 400-wide
     * view allows 160 px of horizontal scroll.
     */
    private void setMaxDis(int width, int height) {
        int maxW = totalItemWidth - width;
        int maxH = totalItemHeight - height;
        mMaxRight = (maxW <= 0) ? 0 : maxW;
        mMaxBottom = (maxH <= 0) ? 0 : maxH;
    }

    /**
     * Places each child in its cell: left is cell index times cell width, plus the left band
     * width, plus offset. With child.row 2, a cell of 140, a band of 140 and an offset of 20, left
     * is 440. Every child must be a FragmentItem because of the cast.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        FragmentItem child;
        int parentLeft = 0;
        int parentTop = 0;
        int mLeft, mTop;
        for (int i = 0; i < getChildCount(); i++) {
            child = (FragmentItem) getChildAt(i);

            mLeft = parentLeft + curItemWidth * child.row + leftRect.width() + offset;
            mTop = parentTop + curItemHeight * child.col + topRect.height() + offset;
            child.layout(mLeft, mTop, mLeft + child.getMeasuredWidth(), mTop + child.getMeasuredHeight());

            // Marks the cell as occupied; exist reads this mark for long-press hit testing and
            // route planning, and cells are only ever marked here, never cleared.
            positions[child.row][child.col] = 1;
        }
    }

    /**
     * Returns true on every path after the scale check, so this view keeps receiving the rest of
     * each gesture.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any multi-touch event with scaling on is sent only to the scale detector and cancels a
        // pending long press; isScaling then blocks scrolling until the gesture ends.
        if (event.getPointerCount() > 1 && enableScale) {
            isScaling = true;
            reset();
            return mScaleGestureDetector.onTouchEvent(event);
        }

        int x = (int) event.getX();
        int y = (int) event.getY();

        // Distance is measured from the down point, not the last event, so the slop test passes on
        // every move after the finger first travels far enough.
        int moveX = Math.abs(x - mDownX);
        int moveY = Math.abs(y - mDownY);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Only ACTION_UP or ACTION_CANCEL clears isScaling, so after a pinch the remaining
                // finger neither scrolls nor starts a long press until the gesture ends.
                if (!isScaling) {
                    mDownX = x;
                    mDownY = y;
                    this.mLastX = x;
                    this.mLastY = y;
                    if (enableDrag) {
                        // The long press is timed on a Timer thread and then posted, so doLongPress
                        // runs on the UI thread. Moving past the touch slop, or lifting the finger,
                        // cancels it first.
                        final MotionEvent downEvent = MotionEvent.obtain(event);
                        mTimer = new Timer();
                        mTimer.schedule(new TimerTask() {
                            public void run() {
                                post(new Runnable() {
                                    @Override
                                    public void run() {
                                        isLongPress = true;
                                        doLongPress(downEvent);
                                        downEvent.recycle();
                                    }
                                });
                            }
                        }, mLongPressTimeout);
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Per-event delta, computed as old minus new, so dragging the finger left scrolls
                // the content toward higher scroll offsets.
                int curMoveX = mLastX - x;
                int curMoveY = mLastY - y;
                this.mLastX = x;
                this.mLastY = y;

                if (!isScaling) {
                    // Once past the slop, the long-press timer is cancelled on every move, so a
                    // drag can never also become a long press.
                    if (moveX >= mTouchSlop || moveY >= mTouchSlop) {
                        resetTimer();
                        move(curMoveX, curMoveY);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // On lift after a long press, an ADD clears the new item's highlight and a SEC
                // clears both picks. A FIRST pick stays selected so the next long press can link
                // to it.
                if (isLongPress) {
                    if (selectType == SELECT_TYPE_ADD) {
                        firstSelectedNode=null;
                        invalidate();
                    } else if (selectType == SELECT_TYPE_SEC) {
                        firstSelectedNode = null;
                        secSelectedNode=null;
                        invalidate();
                    }
                }
                reset();
                isScaling = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                reset();
                isScaling = false;
                break;
            default:
                break;
        }

        // The base class still sees the event, so normal View click handling keeps working.
        super.onTouchEvent(event);
        return true;
    }

    private void resetTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * Ends any pending long press and drops the drag target; called on up, cancel and when a pinch
     * starts.
     */
    private void reset() {
        resetTimer();
        isLongPress = false;
        mTargetView = null;
    }

    /**
     * One 50 ms pulse. From API 26 a VibrationEffect at amplitude 50 of 255 is used, the older
     * call sets only the duration, and nothing happens on devices without a vibrator.
     */
    private void vibrate() {
        Vibrator vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator.hasVibrator()) {
            if (SDK >= 26) {
                vibrator.vibrate(VibrationEffect.createOneShot(50, 50));
            } else {
                vibrator.vibrate(50);
            }
        }
    }

    /**
     * Scrolls the layout unless a child is set as the drag target, then redraws so the lines and
     * title bands follow.
     */
    private void move(int moveX, int moveY) {
        if (mTargetView == null) {
            moveSelf(moveX,moveY);
        } else {
            moveChild(moveX, moveY);
        }
        invalidate();
    }

    private void moveSelf(int moveX, int moveY) {
        scrollBy(moveX, moveY);
    }

    /**
     * Shifts the target child by the same delta used for scrolling; the child moves only after a
     * long press has fired.
     */
    private void moveChild(int moveX, int moveY) {
        if (isLongPress) {
            int mLeft = mTargetView.getLeft();
            int mTop = mTargetView.getTop();
            mTargetView.layout(mLeft - moveX, mTop - moveY,
                    mTargetView.getRight() - moveX,
                    mTargetView.getBottom() - moveY);
        }
    }

    /**
     * Picks the last visible FragmentItem whose scaled, scroll-adjusted bounds contain the touch,
     * then vibrates if one was found.
     */
    private void findTargetView(MotionEvent event) {
        int[] address=new int[2];
        this.getLocationOnScreen(address);
        log(" x = " + address[0] + ", y = " + address[1]);

        int x = (int) (event.getX() - address[0]);
        int y = (int) (event.getY() - address[1]);
        log("x = " + x + ", y = " + y + ", scale = " + mScale);

        int curScrollX = getScrollX();
        int curScrollY = getScrollY();
        log("scroll x = " + curScrollX + ", scroll y = " + curScrollY);

        int left, top, right, bottom;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof FragmentItem) {
                if (child.getVisibility() != View.VISIBLE) {
                    continue;
                }

                // Child bounds are in unscaled layout space, so they are multiplied by mScale and
                // then shifted by the scroll to compare them with touch coordinates.
                left = (int) (child.getLeft() * mScale) - curScrollX;
                top = (int) (child.getTop() * mScale) - curScrollY;
                right = (int) (child.getRight() * mScale) - curScrollX;
                bottom = (int) (child.getBottom() * mScale) - curScrollY;
                Rect rect = new Rect(left, top, right, bottom);

                if (rect.contains(x, y)) {
                    mTargetView = child;
                    log( "find View" );
                }
            }
        }
        if (mTargetView != null) {
            vibrate();
        }
    }

    /**
     * Empty on purpose: all drawing happens in dispatchDraw, where the scale applies to the
     * children and to every overlay.
     */
    @Override
    protected void onDraw(Canvas canvas) {

    }

    /**
     * Scales the canvas, draws the children, then paints the overlays in order: connector lines,
     * selection outlines, debug labels, title bands and title text. Each later layer covers the
     * earlier ones, so the bands hide lines and items that scroll under them while the titles stay
     * on top.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.setDrawFilter(pfd);
        canvas.scale(mScale, mScale);

        super.dispatchDraw(canvas);

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof FragmentItem) {
                if (child.getVisibility() != View.VISIBLE) {
                    continue;
                }
                FragmentItem item = (FragmentItem) child;
                if (randomLineColor) {
                    // With random colours on, each item's incoming lines use that item's
                    // lineColor; the shared paint keeps the last colour set.
                    mLinePaint.setColor(item.lineColor);
                }
                drawLine(canvas, item);
            }
        }
        drawSelected(canvas);
        drawDebug(canvas);
        drawItemRect(canvas);
        drawText(canvas);
    }

    /**
     * Labels every cell with its index pair at its top-left, shifted past a band only when that
     * band has titles.
     */
    private void drawDebug(Canvas canvas) {
        if (!DBG) return;

        int offsetX = leftItems.size() > 0 ? leftRect.width() : 0;
        int offsetY = topItems.size() > 0 ? topRect.height() : 0;

        for (int i = 0; i < row; i++) {
            for (int j = 0; j < col; j++) {
                String debugStr = "(" + j + "," + i + ")";
                canvas.drawText(debugStr, 0 + offsetX + curItemWidth * i, 20 + offsetY + curItemHeight * j, debugPaint);
            }
        }
    }

    /**
     * Pins the bands to the visible edge. The parent draws this view shifted by minus the scroll
     * offset and then scaled, so a point drawn at scroll divided by mScale lands on screen
     * position 0: with scrollX 300 and scale 1.5 the left band starts at x 200.
     */
    private void drawItemRect(Canvas canvas) {
        if (leftItems.size() != 0) {
            leftRect.left = 0 + (int) (getScrollX() / mScale);
            leftRect.right = leftRectWidth + (int) (getScrollX() / mScale);
            canvas.drawRect(leftRect, mRectPaint);
        }
        if (topItems.size() != 0) {
            topRect.top = 0 + (int) (getScrollY() / mScale);
            topRect.bottom = topRectHeight + (int) (getScrollY() / mScale);
            canvas.drawRect(topRect, mRectPaint);
        }
    }

    /**
     * Draws one dashed horizontal rule under each vertical cell or left title, whichever count is
     * larger, spanning all cells plus the band, with its start pinned like the left band.
     */
    private void drawDivider(Canvas canvas) {
        if (!showDividerHorizontal) return;

        int areaCount = Math.max(col, leftItems.size());
        int lineWidth = curItemWidth * row + leftRect.width();
        for (int i = 0; i < areaCount; i++) {
            int startX = 0 + (int) (getScrollX() / mScale);
            int offsetY = curItemHeight * (i + 1);
            canvas.drawLine(startX, offsetY, startX + lineWidth, offsetY, mDividerPaint);
        }
    }

    /**
     * Left titles go one per vertical cell and top titles one per horizontal cell, in list order.
     */
    private void drawText(Canvas canvas) {
        for (int i = 0; i < leftItems.size(); i++) {
            String text = leftItems.get(i);
            drawLeftTexts(canvas, text, i);
        }

        for (int i = 0; i < topItems.size(); i++) {
            String text = topItems.get(i);
            drawTopTexts(canvas, text, i);
        }
    }

    /**
     * Returns a rect at the origin sized to the text's advance width and the paint's full line
     * height, ascent plus descent.
     */
    private Rect tRect(String text) {
        Rect rect = new Rect();
        rect.bottom = (int) (mTextPaint.descent() - mTextPaint.ascent());
        rect.right = (int) mTextPaint.measureText(text);
        return rect;
    }

    /**
     * Fits each title into its cell of the left band with 20 px of padding. The capacity per line
     * is measured with one sample character: a 140-wide band and a 30-px glyph give (140-20)/30 =
     * 4 characters per line. Text that fits on one line is centred horizontally, with its baseline
     * at the cell's middle. Longer text is wrapped to at most as many lines as fit vertically, and
     * the block is centred around the cell's middle.
     */
    private void drawLeftTexts(Canvas canvas, String text, int index) {
        int _width = leftRect.width();
        int _height = curItemHeight;

        Rect _textRect = tRect("正");
        int xPerRow = (_width - 20) / _textRect.width();
        int yPerRow = (_height - 20) / _textRect.height();

        // Number of lines the text needs at that capacity: 10 characters at 4 per line need
        // ceil(2.5) = 3 lines.
        int totalRowCount = (int) Math.ceil((double) text.length() / (double) xPerRow);
        if (totalRowCount == 1) {
            canvas.drawText(text,
                    (_width - tRect(text).width()) / 2 + (int) (getScrollX() / mScale),
                    leftRect.top + index * _height + _height / 2,
                    mTextPaint);
        } else {
            List<String> split = split(text, Math.min(yPerRow,totalRowCount), xPerRow);

            int lineHeight = _textRect.height();
            int startY = leftRect.top + index * _height + (_height - (split.size() - 1) * lineHeight) / 2;

            for (int i = 0; i < split.size(); i++) {
                String str = split.get(i);
                canvas.drawText(str,
                        (_width - tRect(str).width()) / 2 + (int) (getScrollX() / mScale),
                        startY, mTextPaint);
                // Lines are spaced by the glyph height plus 3 px, while the centring above assumed
                // the glyph height alone.
                startY += lineHeight + 3;
            }
        }
    }

    /**
     * Same fitting as drawLeftTexts, within one cell width of the top band. The horizontal
     * position follows the band's left edge and index, and the vertical position is pinned by
     * scrollY divided by mScale.
     */
    private void drawTopTexts(Canvas canvas, String text, int index) {
        int _width = curItemWidth;
        int _height = topRect.height();

        Rect _textRect = tRect("正");
        int xPerRow = (_width - 20) / _textRect.width();
        int yPerRow = (_height - 20) / _textRect.height();

        int totalRowCount = (int) Math.ceil((double) text.length() / (double) xPerRow);
        if (totalRowCount == 1) {
            canvas.drawText(text,
                    topRect.left + index * _width + (_width - tRect(text).width()) / 2,
                    (_height + _textRect.height() / 2) / 2 + (int) (getScrollY() / mScale),
                    mTextPaint);
        } else {
            List<String> split = split(text, Math.min(yPerRow, totalRowCount), xPerRow);

            int lineHeight = _textRect.height();
            int startY = (_height - (split.size() - 1) * lineHeight) / 2 + (int) (getScrollY() / mScale);

            for (int i = 0; i < split.size(); i++) {
                String str = split.get(i);
                canvas.drawText(str,
                        topRect.left + index * _width + (_width - tRect(str).width()) / 2,
                        startY, mTextPaint);
                startY += lineHeight + 3;
            }
        }
    }

    /**
     * Cuts text into chunks of maxWidthWord characters, producing at most lengthPerRow chunks. If
     * text is left over after the last chunk, its final character becomes an ellipsis:
     * "abcdefghij" with 4 per line and 2 lines gives "abcd" and "efg...".
     */
    private List<String> split(String text, int lengthPerRow, int maxWidthWord) {
        List<String> result = new ArrayList<>(lengthPerRow);
        for (int i = 0; i < lengthPerRow; i++) {
            int l = text.length();
            if (l <= maxWidthWord) {
                result.add(text);
                break;
            } else {
                String t = text.substring(0, maxWidthWord);
                if (i == lengthPerRow - 1 && l > maxWidthWord) {
                    t = t.substring(0, t.length() - 1) + "...";
                }
                result.add(t);
                text = text.substring(maxWidthWord);
            }
        }
        return result;
    }

    /**
     * Draws one polyline per predecessor, routed by path, and skips empty routes. The arrow head
     * is built from the last two points, so it points along the final segment into the target
     * item.
     */
    private void drawLine(Canvas canvas, FragmentItem to) {
        for (FragmentItem from : to.fromNodes) {
            List<Point> path = path(from, to, false);
            if (path.size()==0) continue;
            Path mPath = new Path();
            mPath.moveTo(path.get(0).x, path.get(0).y);

            int size = path.size();
            for (int i = 1; i < size; i++) {
                Point point = path.get(i);
                mPath.lineTo(point.x, point.y);
            }
            Point _2Point = path.get(size - 2);
            Point _1Point = path.get(size - 1);
            canvas.drawPath(mPath, mLinePaint);
            drawTriangle(canvas,_2Point.x, _2Point.y, _1Point.x, _1Point.y);
        }
    }

    /**
     * Arrow head: the last segment's direction is rotated by plus and minus atan(0.5), about 26.6
     * degrees, and scaled to sqrt(320), about 17.9 px. Each scaled vector is then subtracted from
     * the tip to get the two barb ends, and the head is drawn as an open V through the tip.
     */
    private void drawTriangle(Canvas canvas, int x1, int y1, int x2, int y2) {
        double u = Math.atan(0.5);
        double h = Math.sqrt(16 * 20);

        double[] v1 = rotateVec(x2 - x1, y2 - y1, u, true, h);
        double[] v2 = rotateVec(x2 - x1, y2 - y1, -u, true, h);

        double startX1 = (x2 - v1[0]);
        double startY1 = (y2 - v1[1]);

        double startX2 = (x2 - v2[0]);
        double startY2 = (y2 - v2[1]);

        Path mPath = new Path();

        mPath.moveTo((int) startX1, (int) startY1);
        mPath.lineTo(x2,y2);
        mPath.lineTo((int) startX2, (int) startY2);

        canvas.drawPath(mPath, mLinePaint);
    }


    /**
     * Applies the standard 2D rotation matrix to (px, py) by ang radians. With isChLen set, it
     * normalises the result and multiplies it by newLen, so (10, 0) rotated by 0 with newLen 5
     * gives (5, 0).
     */
    public double[] rotateVec(int px, int py, double ang, boolean isChLen, double newLen) {
        double[] mathstr = new double[2];
        double vx = px * Math.cos(ang) - py * Math.sin(ang);
        double vy = px * Math.sin(ang) + py * Math.cos(ang);
        // the result is only filled in when the length is changed
        if (isChLen) {
            double d = Math.sqrt(vx * vx + vy * vy);
            vx = vx / d * newLen;
            vy = vy / d * newLen;
            mathstr[0] = vx;
            mathstr[1] = vy;
        }
        return mathstr;
    }


    /**
     * Compounds the pinch factor into mScale. The return value tells the detector whether the
     * factor was used: once the scale drops below 0.2 it returns false, and the detector keeps
     * measuring from its last accepted span.
     */
    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        mScale *= detector.getScaleFactor();
        invalidate();
        return !(mScale < 0.2);
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        return true;
    }

    /**
     * Scroll limits are recomputed from the scaled content only when the pinch ends: 560 of
     * content at scale 1.5 is 840, so a 400-wide view may scroll 440.
     */
    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        float w = totalItemWidth * mScale;
        float h = totalItemHeight * mScale;
        int maxW = (int) w - getWidth();
        int maxH = (int) h - getHeight();
        mMaxRight = (maxW <= 0) ? 0 : maxW;
        mMaxBottom = (maxH <= 0) ? 0 : maxH;
    }

    private int randomColor(){
        return randomColor(255);
    }

    /**
     * nextInt(255) yields 0 to 254, so no channel reaches full intensity.
     */
    private int randomColor(int alpha){
        Random random = new Random();
        return Color.argb(alpha, random.nextInt(255), random.nextInt(255), random.nextInt(255));
    }

    /**
     * Clamps an absolute scroll position to the range 0 to the scroll limit on each axis before
     * applying it.
     */
    @Override
    public void scrollTo(int x, int y) {
        if (x <= 0) {
            x = 0;
        } else {
            x = (x >= mMaxRight) ? mMaxRight : x;
        }
        if (y <= 0) {
            y = 0;
        } else {
            y = (y >= mMaxBottom) ? mMaxBottom : y;
        }
        super.scrollTo(x, y);
    }

    /**
     * Converts the relative request to a clamped absolute target and passes on only the
     * difference. From scrollX 50, a request of -80 targets 0 and scrolls by -50; with a limit of
     * 100 at scrollX 90, a request of +30 stops at 100 and scrolls by 10.
     */
    @Override
    public void scrollBy(int x, int y) {
        int scrollX = getScrollX();
        int scrollY = getScrollY();
        if (x + scrollX <= 0) {
            x = 0;
        } else {
            x = (x + scrollX >= mMaxRight) ? mMaxRight : x + scrollX;
        }
        int offsetX = x - scrollX;

        if (y + scrollY <= 0) {
            y = 0;
        } else {
            y = (y + scrollY >= mMaxBottom) ? mMaxBottom : y + scrollY;
        }
        int offsetY = y - scrollY;

        super.scrollBy(offsetX, offsetY);
    }

    /**
     * Logs at error level with tag "---", but only while debug mode is on.
     */
    private void log(String msg) {
        if (DBG) Log.e("---", msg);
    }


    /**
     * Takes the vertical count first and allocates a fresh, all-empty occupancy grid, discarding
     * earlier marks until the next layout pass.
     */
    public void setTableSize(int _col, int _row) {
        this.row = _row;
        this.col = _col;
        positions = new int[row][col];
    }

    public int getRow() {
        return row;
    }

    public int getCol() {
        return col;
    }

    /**
     * Rebuilds the left band from the current cell size, so call setItemSize first or call this
     * again after it.
     */
    public void setLeftItems(List<String> _leftItems) {
        this.leftItems = _leftItems;
        setLeftRect();
    }

    public void setLeftItems(String[] _leftItems) {
        setLeftItems(Arrays.asList(_leftItems));
    }

    /**
     * The stored cell size includes offset on both sides. Both bands are rebuilt because their
     * sizes are multiples of the cell size.
     */
    public void setItemSize(int _itemW, int _itemH) {
        this.curItemWidth = _itemW + 2 * offset;
        this.curItemHeight = _itemH + 2 * offset;

        setLeftRect();
        setTopRect();
    }

    /**
     * Left band: one cell wide and tall enough for the larger of the title count and col. It
     * starts one cell lower when a top band exists, so the corner cell stays empty.
     */
    private void setLeftRect() {
        if (leftItems.size() > 0) {
            int offsetY =0;
            if (topItems.size() > 0) {
                offsetY += curItemHeight;
            }
            int maxValue = Math.max(leftItems.size(), col);
            leftRect = new Rect(0, offsetY, curItemWidth, curItemHeight * maxValue + offsetY);
            leftRectWidth = curItemWidth;
        } else {
            leftRect = new Rect();
        }
        invalidate();
    }

    public void setTopItems(List<String> _topItems) {
        this.topItems = _topItems;
        setTopRect();
    }

    public void setTopItems(String[] _topItems) {
        setTopItems(Arrays.asList(_topItems));
    }

    /**
     * Top band: one cell tall and wide enough for the larger of the title count and row. It starts
     * one cell to the right when a left band exists.
     */
    private void setTopRect() {
        if (topItems.size() > 0) {
            int offsetX = 0;
            if (leftItems.size() > 0) {
                offsetX += curItemWidth;
            }
            int maxValue = Math.max(topItems.size(), row);
            topRect = new Rect(offsetX, 0, offsetX + curItemWidth  * maxValue, curItemHeight);
            topRectHeight = curItemHeight;
        } else {
            topRect = new Rect();
        }
        invalidate();
    }



    public void setDragEnable(boolean _enableDrag) {
        this.enableDrag = _enableDrag;
    }
    public void setScaleEnable(boolean _enableScale) {
        this.enableScale = _enableScale;
    }

    public void setRandomLineColor(boolean _randomColor) {
        this.randomLineColor = _randomColor;
    }

    public void setDebug(boolean debug) {
        this.DBG = debug;
    }
    /**
     * Sets the band's bottom edge to the given value, keeping its top, and sets the pinned height
     * used by drawItemRect. setTopRect, called by setItemSize and setTopItems, overwrites both, so
     * call this after them.
     */
    public void setTopRectHeight(int topRectHeight) {
        this.topRect.set(this.topRect.left,this.topRect.top,this.topRect.right,topRectHeight);
        this.topRectHeight = topRectHeight;
    }

    /**
     * Sets the band's right edge to the given value, keeping its left, which equals the width only
     * while the left edge is 0. setLeftRect overwrites it, so call this after setItemSize and
     * setLeftItems.
     */
    public void setLeftRectWidth(int leftRectWidth) {
        this.leftRect.set(this.leftRect.left,this.leftRect.top,leftRectWidth,this.leftRect.bottom);
        this.leftRectWidth = leftRectWidth;
    }

    /**
     * Routes a connector between two items in the same line of cells and sends diagonal pairs to
     * pathBreak. If the target lies before the source, the items are swapped and reverse is set;
     * setTriangle then flips the point list so it still runs from the caller's source to its
     * target and the arrow lands on the target.
     */
    private List<Point> path(FragmentItem from, FragmentItem to, boolean reverse) {
        List<Point> points = new ArrayList<>(0);
        // Detour clearance: with an offset of 20, detours run 10 px outside the item anchors,
        // inside the margin around each item.
        int basicOffset = offset - 10;

        if (from.col == to.col) {
            if (to.row > from.row) {
                boolean hasItem = false;

                int cur = from.col;
                // Scans every cell between and including the two items; a cell counts as blocking
                // only if it is occupied and belongs to neither endpoint, as judged by isIn.
                for (int i = from.row; i <= to.row; i++) {
                    if (exist(i, from.col) && !from.isIn(i, cur) && !to.isIn(i, cur)) {
                        hasItem = true;
                        break;
                    }
                }
                // If the row of cells is blocked, the route leaves from.T, steps basicOffset
                // upward, runs across to to.T's x and drops into to.T. Otherwise it is the single
                // segment from.R to to.L.
                if (hasItem) {
                    points.add(new Point(from.T.x, from.T.y));
                    Point point = new Point(from.T.x, from.T.y - basicOffset);
                    points.add(point);
                    points.add(new Point(to.T.x, point.y));
                    points.add(new Point(to.T.x, to.T.y));
                    setTriangle(points,reverse);
                } else {
                    points.add(new Point(from.R.x, from.R.y));
                    points.add(new Point(to.L.x, to.L.y));
                    setTriangle(points,reverse);
                }
            } else {
                return path(to, from, true);
            }
        } else if (from.row == to.row) {
            int commy = from.row;
            if (to.col > from.col) {
                boolean hasItem = false;
                for (int i = from.col; i <= to.col; i++) {
                    if (exist(commy, i) && !from.isIn(commy, i) && !to.isIn(commy, i)) {
                        hasItem = true;
                        break;
                    }
                }
                // If the column of cells is blocked, the route leaves from.L, steps basicOffset to
                // the left, runs down to to.L's y and enters to.L. Otherwise it is the single
                // segment from.B to to.T.
                if (hasItem) {
                    points.add(new Point(from.L.x, from.L.y));
                    points.add(new Point(from.L.x - basicOffset, from.L.y));
                    points.add(new Point(from.L.x - basicOffset, to.L.y));
                    points.add(new Point(to.L.x, to.L.y));
                    setTriangle(points,reverse);
                } else {
                    points.add(new Point(from.B.x, from.B.y));
                    points.add(new Point(to.T.x, to.T.y));
                    setTriangle(points,reverse);
                }
            } else {
                return path(to, from, true);
            }
        } else {
            return pathBreak(from, to, false);
        }
        return points;
    }

    /**
     * Reads the occupancy mark; both indices must lie inside the table, or the array access
     * throws.
     */
    private boolean exist(int m, int y) {
        return positions[m][y] == 1;
    }

    /**
     * Routes between items that differ in both cell indices. Pairs whose target has the smaller
     * horizontal index are swapped and reversed at the end, so the branches below handle only
     * targets to the right, either below or above the source.
     */
    private List<Point> pathBreak(FragmentItem from, FragmentItem to, boolean reverse) {
        int rowDir = from.row > to.row ? -1 : 1;
        int colDir = from.col > to.col ? -1 : 1;

        int startMap_0 = from.row;
        int startMap_1 = from.col;
        int endMap_0 = to.row;
        int endMap_1 = to.col;

        List<Point> points = new ArrayList<>(0);
        int basicOffset = offset - 10;

        if (rowDir == 1) {
            if (colDir == 1) {
                // Diagonal neighbours: bend through the free corner cell if there is one. If both
                // corner cells are occupied, step basicOffset below from.B, cross to to.T's x and
                // enter to.T.
                if (Math.abs(startMap_0 - endMap_0) == 1 && Math.abs(startMap_1 - endMap_1) == 1) {
                    if (!exist(startMap_0, endMap_1)) {
                        points.add(new Point(from.B.x, from.B.y));
                        points.add(new Point(from.B.x, to.L.y));
                        points.add(new Point(to.L.x, to.L.y));
                    } else if (!exist(endMap_0, startMap_1)) {
                        points.add(new Point(from.R.x, from.R.y));
                        points.add(new Point(to.T.x, from.R.y));
                        points.add(new Point(to.T.x, to.T.y));
                    } else {
                        points.add(new Point(from.B.x, from.B.y));
                        points.add(new Point(from.B.x, from.B.y + basicOffset));
                        points.add(new Point(to.T.x, from.B.y + basicOffset));
                        points.add(new Point(to.T.x, to.T.y));
                    }
                    setTriangle(points,reverse);
                    return points;
                }
                // canDrawInTop turns false when a cell in the source's horizontal line is
                // occupied; canDrawInRight turns false when a cell in the target's line is
                // occupied. Each flag selects where the route may bend.
                boolean canDrawInTop = true;
                boolean canDrawInRight = true;
                boolean hasItemBetween = false;

                // walk the columns until one has no other item between the two rows
                int j = startMap_1;
                while (j <= endMap_1) {
                    hasItemBetween = false;
                    for (int i = startMap_0 + 1; i <= endMap_0 - 1; i++) {
                        // This check sits inside the loop over the rows between, so it never runs
                        // when the two items are in adjacent rows, and canDrawInTop then stays
                        // true.
                        if (exist(startMap_0, j) && j != startMap_1) {
                            canDrawInTop = false;
                        }
                        if (exist(i, j) && !from.isIn(i, j) && !to.isIn(i, j)) {
                            hasItemBetween = true;
                            break;
                        }
                    }
                    if (hasItemBetween) {
                        j++;
                        continue;
                    }
                    // From the chosen column onward, any occupied cell in the target's line before
                    // the target itself blocks the right-hand bend.
                    for (int k = j; k <= endMap_1; k++) {
                        if (exist(endMap_0, k) && k != endMap_1) {
                            canDrawInRight = false;
                            break;
                        }
                    }

                    // With both lines blocked, the route drops below the source. It enters to.T
                    // directly when no cell before the target in its line is occupied, and
                    // otherwise goes around to approach to.L from basicOffset to its left.
                    if (!canDrawInTop && !canDrawInRight) {
                        points.add(new Point(from.B.x, from.B.y));
                        Point point = new Point(from.B.x, from.B.y + basicOffset);
                        points.add(point);

                        int missionCol = from.col + 1;
                        for (int k = to.col - 1; k >= from.col + 1; k--) {
                            if (exist(to.row, k)) {
                                missionCol = k + 1;
                                break;
                            }
                        }

                        if (missionCol == from.col + 1) {
                            Point point1 = new Point(to.T.x, point.y);
                            Point point2 = new Point(to.T.x, to.T.y);
                            points.add(point1);
                            points.add(point2);
                        } else {
                            Point point1 = new Point(to.L.x - basicOffset, point.y);
                            Point point2 = new Point(point1.x, to.L.y);
                            Point point3 = new Point(to.L.x, to.L.y);
                            points.add(point1);
                            points.add(point2);
                            points.add(point3);
                        }
                        setTriangle(points,reverse);
                    } else if (canDrawInTop && canDrawInRight) {
                        if (j == startMap_1) {
                            points.add(new Point(from.R.x, from.R.y));
                            points.add(new Point(to.T.x, from.R.y));
                            points.add(new Point(to.T.x, to.T.y));
                        } else if (j == endMap_1) {
                            points.add(new Point(from.B.x, from.B.y));
                            points.add(new Point(from.B.x, to.L.y));
                            points.add(new Point(to.L.x, to.L.y));
                        } else {
                            points.add(new Point(from.B.x, from.B.y));
                            // The horizontal run is lowered by half a cell height for each column
                            // walked: after 2 columns with a 120 px cell and a basicOffset of 10,
                            // it runs 130 px below from.B.
                            Point point = new Point(from.B.x, from.B.y + (j - from.col) * curItemHeight / 2 + basicOffset);
                            points.add(point);
                            points.add(new Point(to.T.x, point.y));
                            points.add(new Point(to.T.x, to.T.y));
                        }
                        setTriangle(points,reverse);
                    } else if (canDrawInTop) {
                        points.add(new Point(from.B.x, from.B.y));
                        Point point = new Point(from.B.x, from.B.y + (j - from.col) * curItemHeight / 2 + basicOffset);
                        points.add(point);
                        Point point1 = new Point(to.L.x - basicOffset, point.y);
                        points.add(point1);
                        points.add(new Point(point1.x, to.L.y));
                        points.add(new Point(to.L.x, to.L.y));
                        setTriangle(points,reverse);
                    } else if (canDrawInRight) {
                        points.add(new Point(from.R.x, from.R.y));
                        Point point = new Point(from.R.x + basicOffset, from.R.y);
                        points.add(point);
                        Point point1 = new Point(point.x, point.y + (j - from.col) * curItemHeight / 2);
                        points.add(point1);
                        points.add(new Point(to.T.x, point1.y));
                        points.add(new Point(to.T.x, to.T.y));
                        setTriangle(points,reverse);
                    }
                    break;
                }

                // Every column had an item between, so the route falls back to running just below
                // the source and entering to.L from the left. This branch uses the full offset
                // rather than basicOffset.
                if (hasItemBetween) {
                    points.add(new Point(from.B.x, from.B.y));
                    Point point = new Point(from.B.x, from.B.y + basicOffset);
                    points.add(point);
                    Point point1 = new Point(to.L.x - offset, point.y);
                    points.add(point1);
                    points.add(new Point(point1.x, to.L.y));
                    points.add(new Point(to.L.x, to.L.y));
                    setTriangle(points,reverse);
                }
                return points;
            }

            // Upward mirror of the diagonal-neighbour case: from.T and to.B take the places of
            // from.B and to.T.
            if (Math.abs(startMap_0 - endMap_0) == 1 && Math.abs(startMap_1 - endMap_1) == 1) {
                if (!exist(startMap_0, endMap_1)) {
                    points.add(new Point(from.T.x, from.T.y));
                    points.add(new Point(from.T.x, to.L.y));
                    points.add(new Point(to.L.x, to.L.y));
                } else if (!exist(endMap_0, startMap_1)) {
                    points.add(new Point(from.R.x, from.R.y));
                    points.add(new Point(to.B.x, from.R.y));
                    points.add(new Point(to.B.x, to.B.y));
                } else {
                    points.add(new Point(from.T.x, from.T.y));
                    points.add(new Point(from.T.x, from.T.y - basicOffset));
                    points.add(new Point(to.B.x, from.T.y - basicOffset));
                    points.add(new Point(to.B.x, to.B.y));
                }

                setTriangle(points,reverse);
                return points;
            }
            boolean canDrawInBottom = true;
            boolean canDrawInRight = true;
            boolean hasItemBetween = false;

            // walk the columns upwards until one has no other item between the two rows
            int j = startMap_1;
            // Walks columns downward from the source's column to the target's, the mirror of the
            // loop above, raising the horizontal run by half a cell height for each column walked.
            while (j >= endMap_1) {
                hasItemBetween = false;
                for (int i = startMap_0 + 1; i <= endMap_0 - 1; i++) {
                    if (exist(startMap_0, j) && j != startMap_1) {
                        canDrawInBottom = false;
                    }
                    if (exist(i, j) && !from.isIn(i, j) && !to.isIn(i, j)) {
                        hasItemBetween = true;
                        break;
                    }
                }
                if (hasItemBetween) {
                    j--;
                    continue;
                }
                for (int k = j; k >= endMap_1; k--) {
                    if (exist(endMap_0, k) && k != endMap_1) {
                        canDrawInRight = false;
                        break;
                    }
                }

                if (!canDrawInBottom && !canDrawInRight) {
                    points.add(new Point(from.T.x, from.T.y));
                    Point point = new Point(from.T.x, from.T.y - basicOffset);
                    points.add(point);
                    Point point1 = new Point(to.L.x - basicOffset, point.y);
                    Point point2 = new Point(point1.x, to.L.y);
                    Point point3 = new Point(to.L.x, to.L.y);
                    points.add(point1);
                    points.add(point2);
                    points.add(point3);
                    setTriangle(points,reverse);
                } else if (canDrawInBottom && canDrawInRight) {
                    if (j == startMap_1) {
                        points.add(new Point(from.R.x, from.R.y));
                        points.add(new Point(to.B.x, from.R.y));
                        points.add(new Point(to.B.x, to.B.y));
                    } else if (j == endMap_1) {
                        points.add(new Point(from.T.x, from.T.y));
                        points.add(new Point(from.T.x, to.L.y));
                        points.add(new Point(to.L.x, to.L.y));
                    } else {
                        points.add(new Point(from.T.x, from.T.y));
                        Point point = new Point(from.T.x, from.T.y - (startMap_1 - j) * curItemHeight / 2 - basicOffset);
                        points.add(point);
                        points.add(new Point(to.B.x, point.y));
                        points.add(new Point(to.B.x, to.B.y));
                    }
                    setTriangle(points,reverse);
                } else if (canDrawInBottom) {
                    points.add(new Point(from.T.x, from.T.y));
                    Point point = new Point(from.T.x, from.T.y - (startMap_1 - j) * curItemHeight / 2 - basicOffset);
                    points.add(point);
                    Point point1 = new Point(to.L.x - basicOffset, point.y);
                    points.add(point1);
                    points.add(new Point(point1.x, to.L.y));
                    points.add(new Point(to.L.x, to.L.y));
                    setTriangle(points,reverse);
                } else if (canDrawInRight) {
                    points.add(new Point(from.R.x, from.R.y));
                    Point point = new Point(from.R.x + basicOffset, from.R.y);
                    points.add(point);
                    Point point1 = new Point(point.x, point.y - (startMap_1 - j) * curItemHeight / 2);
                    points.add(point1);
                    points.add(new Point(to.B.x, point1.y));
                    points.add(new Point(to.B.x, to.B.y));
                    setTriangle(points,reverse);
                }
                break;
            }

            // Fallback when every column was blocked: rise basicOffset above from.T, then approach
            // to.L from basicOffset to its left.
            if (hasItemBetween) {
                points.add(new Point(from.T.x, from.T.y));
                Point point = new Point(from.T.x, from.T.y - basicOffset);
                points.add(point);
                Point point1 = new Point(to.L.x - basicOffset, point.y);
                Point point2 = new Point(point1.x, to.L.y);
                Point point3 = new Point(to.L.x, to.L.y);
                points.add(point1);
                points.add(point2);
                points.add(point3);
                setTriangle(points,reverse);
            }
            return points;
        }
        // Reached only when the target has the smaller horizontal index: route from the other end
        // and reverse, so the points still end at the caller's target.
        return pathBreak(to, from, true);
    }

    /**
     * Only reverses the list when reverse is set; this keeps every route ordered source to target
     * so drawLine's arrow head sits on the target.
     */
    private void setTriangle(List<Point> points, boolean reverse) {
        if (reverse) Collections.reverse(points);
    }


    /**
     * Outlines the selected cells with the line paint, using full cell bounds offset by the band
     * sizes. For ADD and FIRST only the first node is outlined; SEC outlines both.
     */
    private void drawSelected(Canvas canvas) {
        if (selectType == SELECT_TYPE_ADD || selectType == SELECT_TYPE_FIRST) {
            if (firstSelectedNode!=null) {
                int pL = firstSelectedNode.row * curItemWidth + leftRect.width();
                int pT = firstSelectedNode.col * curItemHeight + topRect.height();
                Rect rect = new Rect(
                        pL,
                        pT,
                        pL + curItemWidth,
                        pT + curItemHeight);
                canvas.drawRect(rect, mLinePaint);
            }
        } else if (selectType == SELECT_TYPE_SEC) {
            if (firstSelectedNode!=null ) {
                int pL = firstSelectedNode.row * curItemWidth + leftRect.width();
                int pT = firstSelectedNode.col * curItemHeight + topRect.height();
                Rect rect = new Rect(
                        pL,
                        pT,
                        pL + curItemWidth,
                        pT + curItemHeight);
                canvas.drawRect(rect, mLinePaint);
            }
            if (secSelectedNode!=null ) {
                int pL = secSelectedNode.row * curItemWidth + leftRect.width();
                int pT = secSelectedNode.col * curItemHeight + topRect.height();
                Rect rect = new Rect(
                        pL,
                        pT,
                        pL + curItemWidth,
                        pT + curItemHeight);
                canvas.drawRect(rect, mLinePaint);
            }
        }

    }


    /**
     * Maps the press to a cell in unscaled space: add the scroll, divide by mScale, then subtract
     * the bands. With x 300, no scroll, scale 1 and a 140 px band, x becomes 160, which is cell 1
     * for a 140-wide cell.
     */
    private void doLongPress(MotionEvent event) {
        int[] address=new int[2];
        this.getLocationOnScreen(address);
        log( " x = " + address[0] + ", y = " + address[1] );

        int x = (int) ((event.getX() + getScrollX()) / mScale) - leftRect.width();
        int y = (int) ((event.getY() + getScrollY()) / mScale) - topRect.height();

        int curPointX = x / curItemWidth;
        int curPointY = y / curItemHeight;

        // The x >= 0 and y >= 0 tests are needed because integer division rounds toward zero: a
        // press 50 px inside the band gives x = -50, which divides to cell 0.
        if (x >= 0 && y >= 0 && curPointX < row && curPointY < col) {
            if (exist(curPointX, curPointY)) {
                if (firstSelectedNode == null) {
                    selectType = SELECT_TYPE_FIRST;
                    firstSelectedNode = findItem(curPointX, curPointY);
                } else {
                    selectType = SELECT_TYPE_SEC;
                    secSelectedNode = findItem(curPointX, curPointY);
                    // Linking adds the first pick to the second's fromNodes, so drawLine draws an
                    // arrow from the first into the second. A repeated press on the same item adds
                    // no link.
                    if (secSelectedNode != firstSelectedNode) secSelectedNode.fromNodes.add(firstSelectedNode);
                }
                invalidate();
            } else {
                // Creation is posted, so the view is added after the current event is handled.
                post(new Runnable() {
                    @Override
                    public void run() {
                        FragmentItem fragmentItem=new FragmentItem(getContext());
                        fragmentItem.setBackgroundColor(0xffdddddd);
                        fragmentItem.row=curPointX;
                        fragmentItem.col=curPointY;
                        firstSelectedNode=fragmentItem;
                        selectType = SELECT_TYPE_ADD;

                        // The new item is sized to the cell minus offset on each side, so
                        // onLayout's offset places it with an equal margin all round.
                        ViewGroup.LayoutParams params=new ViewGroup.LayoutParams(
                                curItemWidth -2*offset,
                                curItemHeight -2*offset
                        );
                        FragmentsLayout.this.addView(fragmentItem,params);
                    }
                });
            }

        }
    }

    /**
     * Linear search of the children for the one at the given cell, returning the first match or
     * null when none is there.
     */
    private FragmentItem findItem(int curPointX, int curPointY) {
        FragmentItem fragmentItem;
        for (int i = 0; i < getChildCount(); i++) {
            fragmentItem = (FragmentItem) getChildAt(i);
            if (fragmentItem.row == curPointX && fragmentItem.col == curPointY) {
                return fragmentItem;
            }
        }
        return null;
    }


}
