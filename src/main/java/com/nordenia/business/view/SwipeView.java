/*
 * Implements a two-child swipe container: child 0 is the back view and child 1 the front view
 * drawn over it, and dragging the front view along the configured axis reveals the back one.
 * onInterceptTouchEvent claims a gesture once it passes the touch slop, and onTouchEvent then
 * moves the front view through horizontalDrag or verticalDrag. On release, onTouchEvent fires the
 * swipe-out callback and hands off to horizontalScroll or verticalScroll, which animate the front
 * view's X or Y to an open or closed resting position. In push mode the back view moves with the
 * front one. While elastic stretching is enabled, the back view is re-laid out wider or taller
 * when the front view is pulled past its open position. Rest positions, the open flag and the
 * animation flag are shared fields updated at layout, release and animation end.
 */
package com.nordenia.business.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import com.nordenia.wlbmiddleware.R;

/**
 * @description:评论的侧滑View控件，实现类似删除，确认回执等功能
 */

public class SwipeView extends ViewGroup {


    /**
     * Direction values as read from the direction attribute; LEFT and RIGHT select the horizontal
     * code paths, UP and DOWN the vertical ones.
     */
    public static final int TOWARDS_LEFT = 1;
    public static final int TOWARDS_RIGHT = 2;
    public static final int TOWARDS_UP = 3;
    public static final int TOWARDS_DOWN = 4;

    /**
     * In cover mode the back view is laid out inside the parent under the front view; in push mode
     * it starts outside the parent's bounds and is moved along with the front view.
     */
    public static final int MODE_COVER = 101;
    public static final int MODE_PUSH = 102;

    /**
     * Both child references are assigned in onMeasure, so layout and touch handling rely on at
     * least one measure pass having run.
     */
    private View mChildTopView;
    private View mChildBottomView;
    /**
     * Finger position at ACTION_DOWN in this view's coordinates; drag deltas are measured from it.
     */
    private float mDownX = 0;
    private float mDownY = 0;
    //按住mChildTop时的座标
    private float mChildTopDownX = 0;
    /**
     * The front view's X/Y at ACTION_DOWN; on release the scroll methods subtract these from the
     * current X/Y to get the distance dragged.
     */
    private float mChildTopDownY = 0;
    //松开mChildTop时的坐标
    private float mChildTopUpX = 0;
    /**
     * These are the base that each drag offsets from, and they are set in onLayout, on release and
     * when an animation ends.
     */
    private float mChildTopUpY = 0;
    //滚动的距离
    private float mScrolledDis = 0;

    /**
     * Default values, kept when the styled attributes do not set them.
     */
    private int mMode = MODE_COVER;
    private int mDirection = TOWARDS_LEFT;

    /**
     * Only changes when a snap animation ends, taking the open/closed outcome that
     * horizontalScroll or verticalScroll chose.
     */
    private boolean isOpened = false;
    /**
     * True between animation start and end; onTouchEvent drops events while it is set.
     */
    private boolean isScrolling = false;

    /**
     * Set by the elastic methods when they stretch the back view; it flips the open/closed choice
     * for short drags and stops push-mode animations from moving the back view.
     */
    private boolean isElasticDrag = false;//设置弹性拉伸
    /**
     * Cleared in onLayout when the back view covers more than half the parent along the scroll
     * axis.
     */
    private boolean enableElasticDrag = true;

    /**
     * Set while the stretched back view's leading edge is past a quarter of the parent's width or
     * height; consumed on ACTION_UP.
     */
    private boolean handleSwipeOut = false;//标识是否处理了Out

    public SwipeView(Context context) {
        this(context, null);
    }

    public SwipeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //获取配置的属性值
        initDefault(context, attrs, defStyleAttr);
    }


    /**
     * Walks only the attributes actually present, so anything absent keeps the field defaults.
     */
    private void initDefault(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray array;
        array = context.obtainStyledAttributes(attrs, R.styleable.SwipeView, defStyleAttr, 0);
        for (int i = 0; i < array.getIndexCount(); i++) {
            int attr = array.getIndex(i);
            switch (attr) {
                // Index 0 of the SwipeView styleable is read as the direction and index 1 as the
                // mode; any other index is ignored.
                case 0: //方向属性
                    mDirection = array.getInt(attr, TOWARDS_LEFT);
                    break;
                case 1: //模式属性
                    mMode = array.getInt(attr, MODE_COVER);
                    break;
            }
        }
        // The TypedArray must be recycled once the values are copied, and it must not be used
        // afterwards.
        array.recycle();
    }

    @Override
    public int getFocusable() {
        return super.getFocusable();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Log.e("SpwipeView", "onMeasure");
        // Child order matters: index 1 is treated as the front view and index 0 as the back view,
        // so exactly two children are required.
        if (getChildCount() != 2) {
            throw new IllegalStateException(getClass().getName() + " can only have two subviews.");
        }
        int measureWidth, measureHeight;
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);

        // The front view is measured first with the parent's own specs, and its outer size
        // (measured size plus margins) becomes the container's wrap size.
        mChildTopView = getChildAt(1);
        measureChild(mChildTopView, widthMeasureSpec, heightMeasureSpec);

        // The cast relies on generateLayoutParams producing MarginLayoutParams for inflated
        // children.
        MarginLayoutParams lp2 = (MarginLayoutParams) mChildTopView.getLayoutParams();
        measureWidth = mChildTopView.getMeasuredWidth() + lp2.leftMargin + lp2.rightMargin;
        measureHeight = mChildTopView.getMeasuredHeight() + lp2.topMargin + lp2.bottomMargin;

        mChildBottomView = getChildAt(0);
        //bottom view 为match_parent时，尺寸与top view对齐
        MarginLayoutParams lp1 = (MarginLayoutParams) mChildBottomView.getLayoutParams();
        int childBottomWidthSpec = widthMeasureSpec;
        int childBottomHeightSpec = heightMeasureSpec;

        // A MATCH_PARENT back view is forced to match the front view across the scroll axis.
        // Example: the front view is 80 high with top and bottom margins of 10, so measureHeight
        // is 100; with back margins of 5 each, the back view gets an exact height of 90.
        if (isHorizontalScroll()) {
            if (lp1.height == LayoutParams.MATCH_PARENT) {
                childBottomHeightSpec = MeasureSpec.makeMeasureSpec(measureHeight - lp1.topMargin - lp1.bottomMargin, MeasureSpec.EXACTLY);
            }

        } else {
            if (lp1.width == LayoutParams.MATCH_PARENT) {
                childBottomWidthSpec = MeasureSpec.makeMeasureSpec(measureWidth - lp1.rightMargin - lp1.leftMargin, MeasureSpec.EXACTLY);
            }
        }

        measureChild(mChildBottomView, childBottomWidthSpec, childBottomHeightSpec);

        // The spec variables are reused to hold plain pixel sizes: the exact size if the parent
        // fixed it, otherwise the front view's outer size.
        widthMeasureSpec = widthMode == MeasureSpec.EXACTLY ? sizeWidth : measureWidth;
        heightMeasureSpec = heightMode == MeasureSpec.EXACTLY ? sizeHeight : measureHeight;
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        Log.e("SpwipeView", "onLayout");
        //初始摆放top view
        ViewGroup.MarginLayoutParams lpt = (ViewGroup.MarginLayoutParams) mChildTopView.getLayoutParams();
        // The front view is placed at its margins, ignoring l and t, which are already this view's
        // own frame.
        mChildTopView.layout(lpt.leftMargin, lpt.topMargin, lpt.leftMargin + mChildTopView.getMeasuredWidth(), lpt.topMargin + mChildTopView.getMeasuredHeight());
        // Records the front view's resting position, which is the base for the next drag.
        mChildTopUpX = mChildTopView.getX();
        mChildTopUpY = mChildTopView.getY();

        //初始摆放bottom view
        ViewGroup.MarginLayoutParams lpb = (ViewGroup.MarginLayoutParams) mChildBottomView.getLayoutParams();
        // Example for cover/left with zero margins, a parent width of 400 and a back width of 120:
        // the back view spans 280 to 400, right-aligned under the front view.
        if (mMode == MODE_COVER) {
            if (mDirection == TOWARDS_LEFT) {
                mChildBottomView.layout(getMeasuredWidth() - lpb.leftMargin - mChildBottomView.getMeasuredWidth() - lpb.rightMargin, lpb.topMargin, getMeasuredWidth() - lpb.rightMargin, lpb.topMargin + mChildBottomView.getMeasuredHeight());//隐藏
            } else if (mDirection == TOWARDS_UP) {
                mChildBottomView.layout(lpb.leftMargin, getMeasuredHeight() - lpb.bottomMargin - mChildBottomView.getMeasuredHeight() - lpb.topMargin, lpb.leftMargin + mChildBottomView.getMeasuredWidth(), getMeasuredHeight() - lpb.bottomMargin);//隐藏
            } else {
                mChildBottomView.layout(lpb.leftMargin, lpb.topMargin, lpb.leftMargin + mChildBottomView.getMeasuredWidth(), lpb.topMargin + mChildBottomView.getMeasuredHeight());//显示
            }
        } else {
            // Push mode parks the back view just outside the edge it will slide in from. For LEFT,
            // it starts at the parent's right edge; for RIGHT, it ends at x 0; for UP, it sits
            // below the bottom edge; and for DOWN, it sits above the top edge.
            if (mDirection == TOWARDS_LEFT) {
                mChildBottomView.layout(getMeasuredWidth(), lpb.topMargin, getMeasuredWidth() + mChildBottomView.getMeasuredWidth(), lpb.topMargin + mChildBottomView.getMeasuredHeight());//隐藏
            } else if (mDirection == TOWARDS_RIGHT) {
                mChildBottomView.layout(-mChildBottomView.getMeasuredWidth(), lpb.topMargin, 0, lpb.topMargin + mChildBottomView.getMeasuredHeight());//隐藏
            } else if (mDirection == TOWARDS_UP) {
                mChildBottomView.layout(lpb.leftMargin, getMeasuredHeight(), lpb.leftMargin + mChildBottomView.getMeasuredWidth(), getMeasuredHeight() + mChildBottomView.getMeasuredHeight());//隐藏
            } else {
                mChildBottomView.layout(lpb.leftMargin, -mChildBottomView.getMeasuredHeight(), lpb.leftMargin + mChildBottomView.getMeasuredWidth(), 0);//隐藏
            }
        }
        // A back view longer than half the parent along the scroll axis disables stretching. With
        // a width of 400, a back width of 201 disables it and 200 keeps it; the division is
        // integer division.
        if (isHorizontalScroll()) {
            if (mChildBottomView.getMeasuredWidth() > getMeasuredWidth() / 2) {
                enableElasticDrag = false;
            }
        } else {
            if (mChildBottomView.getMeasuredHeight() > getMeasuredHeight() / 2) {
                enableElasticDrag = false;
            }
        }

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        super.onInterceptTouchEvent(ev);
        boolean isIntercept = false;
        // The intercept check never fires on ACTION_DOWN, so children can still receive taps; a
        // gesture is taken over only after it moves at least the touch slop along the scroll axis.
        float mTouchSlop = ViewConfiguration.getTouchSlop();
        switch (ev.getAction()) {
            // The same down values are recorded here and in onTouchEvent, because which method
            // sees ACTION_DOWN depends on whether a child consumed it. isElasticDrag is reset only
            // here.
            case MotionEvent.ACTION_DOWN:
                isIntercept = false;
                isElasticDrag = false;
                mDownX = ev.getX();
                mDownY = ev.getY();
                mChildTopDownX = mChildTopView.getX();
                mChildTopDownY = mChildTopView.getY();
                break;
            // Cross-axis movement never triggers interception, so a horizontal swipe view leaves
            // vertical gestures to its children and ancestors.
            case MotionEvent.ACTION_MOVE:
                if (isHorizontalScroll()) {
                    float dx = mDownX - ev.getX();
                    if (Math.abs(dx) >= mTouchSlop) {
                        isIntercept = true;
                    }
                } else {
                    float dy = mDownY - ev.getY();
                    if (Math.abs(dy) >= mTouchSlop) {
                        isIntercept = true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                isIntercept = false;
                break;
        }
        return isIntercept;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        // Returning false while a snap animation runs ignores the whole event, including a
        // release, so a gesture started mid-animation does not move the front view.
        if (isScrolling) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                Log.e("SpwipeView", "action down");
                mDownX = event.getX();
                mDownY = event.getY();
                mChildTopDownX = mChildTopView.getX();
                mChildTopDownY = mChildTopView.getY();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                if (isHorizontalScroll()) {
                    horizontalDrag(event);
                } else {
                    verticalDrag(event);
                }

                break;
            }
            // The swipe-out callback is fired before the snap animation starts, using the flag
            // left by the last elastic stretch during the drag.
            case MotionEvent.ACTION_UP: {
                Log.e("SpwipeView", "action up");
                handleSwipeOutEvent();
                if (isHorizontalScroll()) {
                    horizontalScroll();
                } else {
                    verticalScroll();
                }
                break;
            }
        }
        Log.e("SpwipeView", "action done");
        // Returning true keeps this view as the gesture target so it receives the following move
        // and up events.
        return true;
    }

    /**
     * The back view's left edge when it is right-aligned with margins, matching the cover/left
     * layout; the elastic and snap code compare against it.
     */
    private int getBottomViewLeft() {
        ViewGroup.MarginLayoutParams lpb = (ViewGroup.MarginLayoutParams) mChildBottomView.getLayoutParams();
        return getMeasuredWidth() - lpb.rightMargin - mChildBottomView.getMeasuredWidth() - lpb.leftMargin;
    }

    /**
     * The back view's outer right edge when it sits at the left edge, used as the stretch
     * threshold for rightward opening.
     */
    private int getBottomViewRight() {
        ViewGroup.MarginLayoutParams lpb = (ViewGroup.MarginLayoutParams) mChildBottomView.getLayoutParams();
        return lpb.leftMargin + mChildBottomView.getMeasuredWidth() + lpb.rightMargin;
    }

    /**
     * Vertical counterpart of getBottomViewLeft: the top edge when the back view is
     * bottom-aligned, as in the cover/up layout.
     */
    private int getBottomViewTop() {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mChildBottomView.getLayoutParams();
        return getMeasuredHeight() - lp.bottomMargin - mChildBottomView.getMeasuredHeight() - lp.topMargin;
    }

    /**
     * Outer bottom edge of a top-aligned back view, used as the threshold for downward opening.
     */
    private int getBottomViewBottom() {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mChildBottomView.getLayoutParams();
        return lp.topMargin + mChildBottomView.getMeasuredHeight() + lp.bottomMargin;
    }

    /**
     * 实现水平拉动的方法
     *
     * @param ev
     */
    private void horizontalDrag(MotionEvent ev) {
        // dx is positive when the finger moves left.
        float dx = mDownX - ev.getX();
        float touchSlop = ViewConfiguration.getTouchSlop();
        // Drags toward the closed side are ignored while closed, and drags further open are
        // ignored while open when stretching is disabled.
        if (mDirection == TOWARDS_LEFT) {
            if (dx < 0 && !isOpened) {
                return;
            } else if (!enableElasticDrag && dx > 0 && isOpened) {
                //当Bottom View宽度大于Parent的一半时，无法拉动
                return;
            }
        } else if (mDirection == TOWARDS_RIGHT) {
            if (dx > 0 && !isOpened) {
                return;
            } else if (!enableElasticDrag && dx < 0 && isOpened) {
                //当Bottom View宽度大于Parent的一半时，无法拉动
                return;
            }
        }
        // Below the slop nothing moves. Past it, ancestors are told not to intercept, so a
        // scrolling parent cannot take the rest of the gesture.
        if (Math.abs(dx) >= touchSlop) {
            requestDisallowInterceptTouchEvent(true);
            float moveX;
            if (dx > 0) {
                // The slop is subtracted so the view does not jump by the slop when movement
                // starts. Example: with a slop of 8 and dx of 20, moveX is 12 and the front view's
                // x becomes its rest x minus 12.
                moveX = dx - touchSlop;
            } else {
                moveX = dx + touchSlop;
            }
            //松开top的手指时x座标，即top的x座标
            float mTopUpX = mChildTopUpX;
            // Positions come from the rest x rather than the current x, so each move event sets an
            // absolute offset and does not accumulate error.
            float viewX = mTopUpX - moveX;

            mChildTopView.setX(viewX);
            if (mMode == MODE_PUSH) {
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mChildTopView.getLayoutParams();
                if (mDirection == TOWARDS_LEFT) {
                    // The back view is placed right after the front view's right edge plus its
                    // right margin, so the two slide together.
                    mChildBottomView.setX(mChildTopView.getWidth() + viewX + lp.rightMargin);
                } else {
                    //防止拉动BottomView越界，右边和top对齐
                    if (viewX - lp.leftMargin - mChildBottomView.getMeasuredWidth() <= 0) {
                        // The back view is moved only while its left edge would be at or left of
                        // 0, so it never moves right of x 0.
                        mChildBottomView.setX(viewX - mChildBottomView.getMeasuredWidth() - lp.leftMargin);
                    }
                }
            }
            // After the front view is positioned, the back view may be stretched if the front view
            // passed its fully open point.
            elasticHorizontalDrag(viewX);
            invalidate();
        }
    }

    /**
     * 实现水平方向拉动弹性的方法
     *
     * @param viewX
     */
    private void elasticHorizontalDrag(float viewX) {
        // Instead of translating the back view, this method re-lays out one edge so the view
        // grows, and it returns early without changing handleSwipeOut when the position is outside
        // the stretch range.
        if (!enableElasticDrag) {
            return;
        }
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mChildTopView.getLayoutParams();
        int l = mChildBottomView.getLeft();
        int r = mChildBottomView.getRight();
        int w = mChildBottomView.getMeasuredWidth();
        int tw = mChildTopView.getMeasuredWidth();

        // Cover/left stretches only once the front view's right edge passes the back view's
        // resting left. Example: with a width of 400, a front width of 400, a back width of 120
        // and zero margins, the resting left is 280; at viewX -150 the edge is at 250, so the back
        // view is laid out from 250 to 400.
        if (mMode == MODE_COVER) {
            if (mDirection == TOWARDS_LEFT) {
                l = getBottomViewLeft();
                float tempLeft = tw + viewX + lp.rightMargin;
                //处理拉动时到达最左边，布局继续拖动的问题
                if (tempLeft > l) return;
                l = (int) tempLeft;
                isElasticDrag = true;
            } else {
                r = getBottomViewRight();
                float tempRight = viewX - lp.leftMargin;
                if (tempRight < r) return;
                r = (int) tempRight;
                isElasticDrag = true;
            }
        } else {
            // In push mode the leading edge follows the front view only while the back view's far
            // edge would stay inside the parent's width, or at or above 0 for RIGHT.
            if (mDirection == TOWARDS_LEFT) {
                //处理拉动时到达最左边，布局继续拖动的问题
                float tempRight = tw + viewX + lp.rightMargin + w;
                if (tempRight > getMeasuredWidth()) return;
                l = (int) viewX + tw + lp.rightMargin;
                isElasticDrag = true;
            } else {
                float tempLeft = viewX - lp.leftMargin - w;
                if (tempLeft < 0) return;
                r = (int) viewX - w - lp.leftMargin;
                isElasticDrag = true;
            }
        }
        // layout() changes the back view's real bounds, so the stretch persists until another
        // layout pass or a later call resizes it.
        mChildBottomView.layout(l, mChildBottomView.getTop(), r, mChildBottomView.getBottom());
        // Swipe-out arms when the stretched edge passes a quarter of the width. Example: with a
        // width of 400, a left edge at 100 or less arms it for LEFT, and a right edge at 300 or
        // more arms it for the other directions.
        if (mDirection == TOWARDS_LEFT) {
            if (l <= getMeasuredWidth() / 4) {
                handleSwipeOut = true;
            } else {
                handleSwipeOut = false;
            }
        } else {
            if (r >= getMeasuredWidth() * 3 / 4) {
                handleSwipeOut = true;
            } else {
                handleSwipeOut = false;
            }
        }
    }

    /**
     * Fires the listener at most once per arming and clears the flag even when no listener is set.
     */
    private void handleSwipeOutEvent() {
        if (handleSwipeOut) {
            if (onSwipeListener != null) {
                onSwipeListener.onSwipedOut();
            }
            handleSwipeOut = false;
        }
    }

    /**
     * 实现垂直拉动效果
     *
     * @param event
     */
    private void verticalDrag(MotionEvent event) {
        // dy is positive when the finger moves up. The DOWN direction ignores upward drags while
        // closed, and the other directions ignore downward drags while closed.
        float dy = mDownY - event.getY();
        float touchSlop = ViewConfiguration.getTouchSlop();
        if (mDirection == TOWARDS_DOWN) {
            if (dy > 0 && !isOpened) {
                return;
            } else if (!enableElasticDrag && dy < 0 && isOpened) {
                //当Bottom View高度大于Parent的一半时，无法拉动
                return;
            }
        } else {
            if (dy < 0 && !isOpened) {
                return;
            } else if (!enableElasticDrag && dy > 0 && isOpened) {
                //当Bottom View高度大于Parent的一半时，无法拉动
                return;
            }
        }
        if (Math.abs(dy) >= touchSlop) {
            Log.e("SpwipeView", "verticalDrag top view");
            requestDisallowInterceptTouchEvent(true);
            float moveDy;
            if (dy > 0) {
                moveDy = dy - touchSlop;
            } else {
                moveDy = dy + touchSlop;
            }
            // Gives the front view y = rest y − moveDy. Example: rest y 0, slop 8, dy 30: moveDy
            // is 22 and the front view moves to y -22.
            float viewY = moveDy - mChildTopUpY;
            mChildTopView.setY(-viewY);
            if (mMode == MODE_PUSH) {
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mChildTopView.getLayoutParams();
                // For DOWN, the back view sits above the front view and is moved only while its
                // top would be at or above 0. For the other directions, it follows directly below
                // the front view.
                if (mDirection == TOWARDS_DOWN) {
                    //防止拉动BottomView越界，bottom和top对齐
                    if (-viewY - lp.topMargin - mChildBottomView.getMeasuredHeight() <= 0) {
                        mChildBottomView.setY(-viewY - lp.topMargin - mChildBottomView.getMeasuredHeight());
                    }
                } else {
                    mChildBottomView.setY(-viewY + mChildTopView.getMeasuredHeight() + lp.bottomMargin);
                }
            }
            // The front view's new y is passed on, which is the same value the snap animation
            // later feeds in.
            elasticVerticalDrag(-viewY);
            invalidate();
        }
    }

    /**
     * Mirror of elasticHorizontalDrag on the vertical axis: it stretches the back view's top or
     * bottom edge instead of moving it, and it returns early without touching handleSwipeOut
     * outside the stretch range.
     */
    private void elasticVerticalDrag(float viewY) {
        if (!enableElasticDrag) {
            return;
        }
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mChildTopView.getLayoutParams();
        int t = mChildBottomView.getTop();
        int b = mChildBottomView.getBottom();
        int h = mChildBottomView.getMeasuredHeight();
        int th = mChildTopView.getMeasuredHeight();
        // Cover/up stretches once the front view's bottom edge rises above the back view's resting
        // top; the other directions stretch once the front view's top passes the back view's outer
        // bottom.
        if (mMode == MODE_COVER) {
            if (mDirection == TOWARDS_UP) {
                t = getBottomViewTop();
                float tempTop = th + viewY + lp.bottomMargin;
                //处理拉动时到达最顶端，布局继续拖动的问题
                if (tempTop > t) return;
                t = (int) tempTop;
                isElasticDrag = true;
            } else {
                b = getBottomViewBottom();
                float tempBottom = viewY - lp.topMargin;
                if (tempBottom < b) return;
                b = (int) tempBottom;
                isElasticDrag = true;
            }
        } else {
            if (mDirection == TOWARDS_UP) {
                //处理拉动时到达最顶端，布局继续拖动的问题
                float tempTop = th + viewY + lp.bottomMargin + h;
                if (tempTop > getMeasuredHeight()) return;
                t = (int) viewY + th + lp.bottomMargin;
                isElasticDrag = true;
            } else {
                float tempBottom = viewY - lp.topMargin - h;
                if (tempBottom < 0) return;
                b = (int) viewY - lp.topMargin - h;
                isElasticDrag = true;

            }
        }
        Log.e("SpwipeView", "verticalDrag bottom view");

        mChildBottomView.layout(mChildBottomView.getLeft(), t, mChildBottomView.getRight(), b);
        // Swipe-out arms for UP when the top edge is at or above a quarter of the height, and
        // otherwise when the bottom edge reaches three quarters.
        if (mDirection == TOWARDS_UP) {
            if (t <= getMeasuredHeight() / 4) {
                handleSwipeOut = true;
            } else {
                handleSwipeOut = false;
            }
        } else {
            if (b >= getMeasuredHeight() * 3 / 4) {
                handleSwipeOut = true;
            } else {
                handleSwipeOut = false;
            }
        }
    }


    /**
     * 实现水平方向滚动效果
     */
    private void horizontalScroll() {
        // The release position becomes the new rest x, and the distance is measured against the
        // front view's x at ACTION_DOWN; a zero distance starts no animation.
        mChildTopUpX = mChildTopView.getX();
        mScrolledDis = mChildTopUpX - mChildTopDownX;
        if (mScrolledDis == 0) return;

        // A short drag of up to half the back view's width returns the front view to where it was
        // at ACTION_DOWN. isopen records the state being returned to, for example a short leftward
        // drag while closed gives a distance below 0 and isopen false. After an elastic stretch,
        // the sign test is inverted.
        if (Math.abs(mScrolledDis) <= mChildBottomView.getMeasuredWidth() / 2) {
            boolean isopen;
            if (mDirection == TOWARDS_LEFT) {
                isopen = isElasticDrag ? mScrolledDis < 0 : mScrolledDis > 0;
            } else {
                isopen = isElasticDrag ? mScrolledDis > 0 : mScrolledDis < 0;
            }
            animateXScroll(mChildTopUpX, mChildTopUpX - mScrolledDis, isopen);
        } else {

            MarginLayoutParams lp = (MarginLayoutParams) mChildTopView.getLayoutParams();

            if (mDirection == TOWARDS_LEFT) {
                if (mScrolledDis < 0) {
                    float transFloat;
                    if (mMode == MODE_COVER) {
                        // Cover mode puts the front view's right edge at the back view's resting
                        // left. Example: with a width of 400, a front width of 400, a back width
                        // of 120 and zero margins, that is x -120.
                        transFloat = getBottomViewLeft() - mChildTopView.getMeasuredWidth() - lp.rightMargin;
                    } else {
                        // Push mode uses the front view's layout right edge, which setX does not
                        // change, so the target offset is computed from its untranslated frame.
                        transFloat = getBottomViewLeft() - mChildTopView.getRight();
                    }

                    animateXScroll(mChildTopUpX, transFloat, true);
                } else {
                    // Closing animates X back to the layout left, which removes any translation.
                    animateXScroll(mChildTopUpX, mChildTopView.getLeft(), false);
                }
            } else {
                if (mScrolledDis > 0) {
                    // Opening rightward shifts the front view right by the back view's width plus
                    // the front view's left margin.
                    animateXScroll(mChildTopUpX, mChildBottomView.getMeasuredWidth() + lp.leftMargin, true);
                } else {
                    animateXScroll(mChildTopUpX, mChildTopView.getLeft(), false);
                }
            }
        }
    }

    /**
     * Vertical counterpart of horizontalScroll. Short drags return to the ACTION_DOWN position,
     * and long drags snap open or closed depending on the sign of the distance and the direction.
     */
    private void verticalScroll() {
        mChildTopUpY = mChildTopView.getY();
        mScrolledDis = mChildTopUpY - mChildTopDownY;
        if (mScrolledDis == 0) return;
        if (Math.abs(mScrolledDis) <= mChildBottomView.getMeasuredHeight() / 2) {
            boolean isopen;
            if (mDirection == TOWARDS_DOWN) {
                isopen = isElasticDrag ? mScrolledDis > 0 : mScrolledDis < 0;
            } else {
                isopen = isElasticDrag ? mScrolledDis < 0 : mScrolledDis > 0;
            }
            animateYScroll(mChildTopUpY, mChildTopUpY - mScrolledDis, isopen);
        } else {
            MarginLayoutParams lp = (MarginLayoutParams) mChildTopView.getLayoutParams();
            if (mDirection == TOWARDS_DOWN) {
                if (mScrolledDis > 0) {
                    animateYScroll(mChildTopUpY, mChildBottomView.getMeasuredHeight() + lp.topMargin, true);
                } else {
                    animateYScroll(mChildTopUpY, mChildTopView.getTop(), false);
                }
            } else {
                if (mScrolledDis < 0) {
                    float transFloat;
                    if (mMode == MODE_COVER) {
                        transFloat = getBottomViewTop() - mChildTopView.getMeasuredHeight() - lp.bottomMargin;
                    } else {
                        // In push mode opening upward moves the front view up by the back view's
                        // height, offset by the front view's top margin.
                        transFloat = -mChildBottomView.getMeasuredHeight() + lp.topMargin;
                    }
                    animateYScroll(mChildTopUpY, transFloat, true);
                } else {
                    animateYScroll(mChildTopUpY, mChildTopView.getTop(), false);
                }
            }
        }
    }

    /**
     * Tracks animation lifetime. It blocks touches while running and, at the end, stores the new
     * rest position and commits the open/closed result.
     */
    private class AnimatorAdapter extends AnimatorListenerAdapter {
        private boolean isOpenCheck;

        AnimatorAdapter(boolean isOpen) {
            this.isOpenCheck = isOpen;
        }

        @Override
        public void onAnimationStart(Animator animation) {
            isScrolling = true;
        }

        /**
         * Updating the rest X/Y here makes the next drag start from the settled position rather
         * than the release position.
         */
        @Override
        public void onAnimationEnd(Animator animation) {
            isScrolling = false;
            mChildTopUpX = mChildTopView.getX();
            mChildTopUpY = mChildTopView.getY();
            isOpened = isOpenCheck;
        }
    }

    /**
     * 实现TOP水平方向的滚动动画
     *
     * @param from
     * @param to
     * @param isOpen
     */
    private void animateXScroll(float from, float to, boolean isOpen) {
        animateScroll("X", from, to, isOpen);
    }

    /**
     * 实现TOP垂直方向的滚动动画
     *
     * @param from
     * @param to
     * @param isOpen
     */
    private void animateYScroll(float from, float to, boolean isOpen) {
        animateScroll("Y", from, to, isOpen);
    }

    /**
     * ObjectAnimator drives View's X or Y property through its setX/setY setters, moving the front
     * view by translation only. Each snap lasts 300 ms with deceleration.
     */
    private void animateScroll(String X, float from, float to, boolean isOpen) {
        ObjectAnimator ob = ObjectAnimator.ofFloat(mChildTopView, X, from, to);
        ob.setDuration(300);
        ob.setInterpolator(new DecelerateInterpolator());
        ob.addListener(new AnimatorAdapter(isOpen));
        ob.addUpdateListener(new AnimatorUpdate(isOpen));
        ob.start();
    }

    /**
     * Runs on every animation frame to keep the back view consistent with the animated front view.
     */
    private class AnimatorUpdate implements ValueAnimator.AnimatorUpdateListener {
        private boolean isOpen;

        public AnimatorUpdate(boolean isOpen) {
            this.isOpen = isOpen;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {

            // In push mode the back view follows the front view with the same offsets used while
            // dragging; this is skipped after a stretch, because that back view was resized
            // through layout.
            if (mMode == MODE_PUSH) {
                MarginLayoutParams lpt = (MarginLayoutParams) mChildTopView.getLayoutParams();
                LayoutParams lpb = mChildBottomView.getLayoutParams();
                if (mDirection == TOWARDS_LEFT) {
                    if (!isElasticDrag) {
                        mChildBottomView.setX((Float) animation.getAnimatedValue() + mChildTopView.getWidth() + lpt.rightMargin);
                    }
                } else if (mDirection == TOWARDS_RIGHT) {
                    if (!isElasticDrag) {
                        mChildBottomView.setX((Float) animation.getAnimatedValue() - mChildBottomView.getMeasuredWidth() - lpt.leftMargin);
                    }
                } else if (mDirection == TOWARDS_DOWN) {
                    if (!isElasticDrag) {
                        mChildBottomView.setY((Float) animation.getAnimatedValue() - mChildBottomView.getMeasuredHeight() - lpt.topMargin);
                    }
                } else {
                    if (!isElasticDrag) {
                        mChildBottomView.setY((Float) animation.getAnimatedValue() + mChildTopView.getMeasuredHeight() + lpt.bottomMargin);
                    }
                }
            }
            // Re-running the elastic step each frame shrinks a stretched back view as the front
            // view returns. It does nothing when stretching is disabled or the value is outside
            // the stretch range.
            if (isHorizontalScroll()) {
                elasticHorizontalDrag((Float) animation.getAnimatedValue());
            } else {
                elasticVerticalDrag((Float) animation.getAnimatedValue());
            }
        }
    }

    /**
     * Inflated children get MarginLayoutParams, which the casts in measure, layout and drag code
     * depend on.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    private boolean isHorizontalScroll() {
        return mDirection == TOWARDS_LEFT || mDirection == TOWARDS_RIGHT;
    }

    /**
     * Reflects the outcome of the last completed snap animation, not a drag in progress.
     */
    public boolean isOpened() {
        return isOpened;
    }

    public void setOnSwipeListener(OnSwipeListener onSwipeListener) {
        this.onSwipeListener = onSwipeListener;
    }

    /**
     * Only one listener is held; setting a new one replaces the previous one, and null disables
     * the callback.
     */
    private OnSwipeListener onSwipeListener;

    /**
     * onSwipedOut is called on finger release when the last elastic stretch moved past the
     * quarter-size threshold.
     */
    public interface OnSwipeListener {
        void onSwipedOut();
    }
}
