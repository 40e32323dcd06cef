/*
 * A swipe-to-reveal container that holds exactly two children: child 0 is the bottom view being
 * revealed and child 1 is the top view the user drags. onInterceptTouchEvent takes over a gesture
 * once it moves past touch slop along the swipe axis. onTouchEvent then moves the top view on each
 * move (horizontalDrag or verticalDrag) and, on release, horizontalScroll or verticalScroll picks
 * a resting spot and animates the top view there through animateScroll. The animation listeners
 * keep isScrolling, the resting coordinates and isOpened in step, and SwipeViewSubject is asked on
 * every touch-down whether the gesture should go ahead. onLayout uses the child references that
 * onMeasure stores, so it must run after a measure pass.
 */
package com.nordenia.wlbcore.view.swipeview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import com.nordenia.wlbcore.R;

/**
 * Acts as a SwipeViewObserver, so the shared SwipeViewSubject registry can call its overridden
 * isOpened, notifyClose and close(boolean).
 */
public class SwipeView extends ViewGroup implements SwipeViewObserver {
    /**
     * The two modes and four directions are compared with the raw ints read from the open_mode and
     * open_direction attributes in initDefault. MODE_COVER keeps the bottom view still under the
     * top view, while MODE_PUSH moves it along beside the top view.
     */
    public static final int MODE_COVER = 101;
    public static final int MODE_PUSH = 102;
    public static final int TOWARDS_LEFT = 1;
    public static final int TOWARDS_RIGHT = 2;
    public static final int TOWARDS_UP = 3;
    public static final int TOWARDS_DOWN = 4;
    /**
     * Raw touch position at ACTION_DOWN, which each drag offset is measured from.
     */
    private float mDownX = 0.0f;
    private float mDownY = 0.0f;
    /**
     * Top view position at ACTION_DOWN. On release it is compared with the new position to find
     * the net swipe distance.
     */
    private float mChildTopDownX = 0.0f;
    private float mChildTopDownY = 0.0f;
    /**
     * Resting position of the top view, which is the base each drag offset is applied to.
     * onLayout, the release handlers, the end of an animation and a non-smooth close refresh it,
     * so a drag that starts from the opened state moves on from where the view rests.
     */
    private float mChildTopUpX = 0.0f;
    private float mChildTopUpY = 0.0f;
    /**
     * Net movement of the top view between touch-down and release, in pixels. Its sign says which
     * way the finger went.
     */
    private float mScrolledDis = 0.0f;
    private View mChildBottomView;
    private View mChildTopView;

    private int mMode = MODE_COVER;
    private int mDirection = TOWARDS_LEFT;

    /**
     * Set true by a finished open animation or by a swipe-out with a listener. Closing animations
     * and close(false) clear it.
     */
    private boolean isOpened = false;
    /**
     * True from the start to the end of a settle animation. While it is true both touch methods
     * refuse to drag.
     */
    private boolean isScrolling = false;
    /**
     * Set when an elastic drag stretched the bottom view, and cleared on each intercepted
     * touch-down. It flips the open/closed decision in the release handlers and stops push-mode
     * animation frames from moving the bottom view sideways.
     */
    private boolean isElasticDrag = false;
    /**
     * onLayout clears this when the bottom view takes more than half the container along the swipe
     * axis. In that case neither dragging past the open position nor the swipe-out check happens.
     */
    private boolean enableElasticDrag = true;
    /**
     * Set while the stretched bottom view reaches past three quarters of the container. It is read
     * and cleared on the next ACTION_UP.
     */
    private boolean handleSwipeOut = false;
    private boolean enableSwipe = true;
    private boolean autoRegister = true;

    private OnSwipeListener onSwipeListener;

    public SwipeView(Context context) {
        this(context, null);
    }

    public SwipeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDefault(context, attrs, defStyleAttr);
    }

    /**
     * Only reads attributes actually given (getIndexCount), so the field defaults hold for any
     * attribute left out. The array is recycled before registering with SwipeViewSubject under
     * this view's context.
     */
    private void initDefault(Context context, AttributeSet attrs, int defStyleAttrs) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.SwipeView, defStyleAttrs, 0);
        for (int i = 0; i < attributes.getIndexCount(); i++) {
            int index = attributes.getIndex(i);
            if (index == R.styleable.SwipeView_open_direction) {
                mDirection = attributes.getInt(index, TOWARDS_LEFT);
            } else if (index == R.styleable.SwipeView_open_mode) {
                mMode = attributes.getInt(index, MODE_COVER);
            } else if (index == R.styleable.SwipeView_auto_register) {
                autoRegister = attributes.getBoolean(index, true);
            }
        }
        attributes.recycle();
        if (autoRegister) {
            SwipeViewSubject.get().addObserver(context, this);
        }
    }

    /**
     * A non-smooth close runs here, so a view that was open when it detached comes back closed.
     * close returns at once if the view was not opened.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        close();
    }

    /**
     * Measures the top view first with the parent's specs, then uses its size plus margins to size
     * the bottom view and itself. It throws unless there are exactly two children, and the casts
     * rely on children carrying MarginLayoutParams, which generateLayoutParams supplies for
     * inflated children.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getChildCount() != 2) {
            throw new IllegalArgumentException(getClass().getName() + " can only have two subviews.");
        }
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        mChildTopView = getChildAt(1);
        measureChild(mChildTopView, widthMeasureSpec, heightMeasureSpec);
        MarginLayoutParams marginLayoutParams = (MarginLayoutParams) mChildTopView.getLayoutParams();
        int width = mChildTopView.getMeasuredWidth() + marginLayoutParams.leftMargin + marginLayoutParams.rightMargin;
        int height = mChildTopView.getMeasuredHeight() + marginLayoutParams.topMargin + marginLayoutParams.bottomMargin;
        mChildBottomView = getChildAt(0);
        MarginLayoutParams bottomViewMarginLayoutParams = (MarginLayoutParams) mChildBottomView.getLayoutParams();

        // A MATCH_PARENT bottom view is forced to the top view's full cross-axis size minus its
        // own margins. For example, a 300px-high top view with 8px top and bottom margins gives
        // 316, and a bottom view with no margins is measured at exactly 316.
        if (isHorizontalScroll()) {
            if (bottomViewMarginLayoutParams.height == MarginLayoutParams.MATCH_PARENT) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(height - bottomViewMarginLayoutParams.topMargin - bottomViewMarginLayoutParams.bottomMargin, MeasureSpec.EXACTLY);
            }
        } else {
            if (bottomViewMarginLayoutParams.width == MarginLayoutParams.MATCH_PARENT) {
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(width - bottomViewMarginLayoutParams.leftMargin - bottomViewMarginLayoutParams.rightMargin, MeasureSpec.EXACTLY);
            }
        }
        measureChild(mChildBottomView, widthMeasureSpec, heightMeasureSpec);

        // An EXACTLY spec wins; otherwise the container wraps the top view plus its margins.
        setMeasuredDimension(widthMode == MeasureSpec.EXACTLY ? widthSize : width,
                heightMode == MeasureSpec.EXACTLY ? heightSize : height);
    }

    /**
     * Places the top view at its margins and resets its resting position. The bottom view goes in
     * one of two places depending on mode: in cover mode it sits under the top view against the
     * edge it is revealed from, and in push mode it sits just outside the container on the side it
     * slides in from.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        MarginLayoutParams marginLayoutParams = (MarginLayoutParams) mChildTopView.getLayoutParams();
        mChildTopView.layout(marginLayoutParams.leftMargin,
                marginLayoutParams.topMargin,
                marginLayoutParams.leftMargin + mChildTopView.getMeasuredWidth(),
                marginLayoutParams.topMargin + mChildTopView.getMeasuredHeight());
        mChildTopUpX = mChildTopView.getX();
        mChildTopUpY = mChildTopView.getY();

        MarginLayoutParams btmMLP = (MarginLayoutParams) mChildBottomView.getLayoutParams();
        if (mMode == MODE_COVER) {
            // Cover/left puts the bottom view flush with the right edge. For example, a 400px
            // container and a 120px bottom view with no margins gives a layout from 280 to 400.
            // Directions right and down both use the top-left placement in the last branch.
            if (mDirection == TOWARDS_LEFT) {
                mChildBottomView.layout(getMeasuredWidth() - btmMLP.leftMargin - mChildBottomView.getMeasuredWidth() - btmMLP.rightMargin,
                        btmMLP.topMargin,
                        getMeasuredWidth() - btmMLP.rightMargin,
                        btmMLP.topMargin + mChildBottomView.getMeasuredHeight());
            } else if (mDirection == TOWARDS_UP) {
                mChildBottomView.layout(btmMLP.leftMargin,
                        getMeasuredHeight() - btmMLP.bottomMargin - mChildBottomView.getMeasuredHeight() - btmMLP.topMargin,
                        btmMLP.leftMargin + mChildBottomView.getMeasuredWidth(),
                        getMeasuredHeight() - btmMLP.bottomMargin);
            } else {
                mChildBottomView.layout(btmMLP.leftMargin,
                        btmMLP.topMargin,
                        btmMLP.leftMargin + mChildBottomView.getMeasuredWidth(),
                        btmMLP.topMargin + mChildBottomView.getMeasuredHeight());
            }
        } else {
            // In push mode, left starts past the right edge, right starts before x 0, up starts
            // below the bottom edge and down starts above the top edge.
            if (mDirection == TOWARDS_LEFT) {
                mChildBottomView.layout(getMeasuredWidth(),
                        btmMLP.topMargin,
                        getMeasuredWidth() + mChildBottomView.getMeasuredWidth(),
                        btmMLP.topMargin + mChildBottomView.getMeasuredHeight());
            } else if (mDirection == TOWARDS_RIGHT) {
                mChildBottomView.layout(-mChildBottomView.getMeasuredWidth(),
                        btmMLP.topMargin,
                        0,
                        btmMLP.topMargin + mChildBottomView.getMeasuredHeight());
            } else if (mDirection == TOWARDS_UP) {
                mChildBottomView.layout(btmMLP.leftMargin,
                        getMeasuredHeight(),
                        btmMLP.leftMargin + mChildBottomView.getMeasuredWidth(),
                        getMeasuredHeight() + mChildBottomView.getMeasuredHeight());
            } else {
                mChildBottomView.layout(btmMLP.leftMargin,
                        -mChildBottomView.getMeasuredHeight(),
                        btmMLP.leftMargin + mChildBottomView.getMeasuredWidth(),
                        0);
            }
        }

        // Turns off elastic stretching when the bottom view is more than half the container along
        // the swipe axis. For example, a 250px bottom view in a 400px container exceeds 200.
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

    /**
     * Returns true during a settle animation, so children get no touches while the top view is
     * moving.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        super.onInterceptTouchEvent(ev);
        if (!enableSwipe) {
            return false;
        }
        if (isScrolling) {
            return true;
        }
        float touchSlop = ViewConfiguration.getTouchSlop();
        switch (ev.getAction()) {
            // If the registry's notifyClose returns true, this down is not used for a swipe.
            // Parents are asked not to intercept, and the event passes to the children.
            case MotionEvent.ACTION_DOWN:
                boolean notifyClose = notifyClose(this);
                if (notifyClose) {
                    requestDisallowInterceptTouchEvent(true);
                    return false;
                }
                isElasticDrag = false;
                mDownX = ev.getX();
                mDownY = ev.getY();
                mChildTopDownX = mChildTopView.getX();
                mChildTopDownY = mChildTopView.getY();
                break;
            // Takes the gesture once the finger has moved touch slop or more along the swipe axis
            // only. For example, with a slop of 8, a 10px sideways move on a horizontal view is
            // intercepted, while a 30px vertical move is not.
            case MotionEvent.ACTION_MOVE:
                if (isHorizontalScroll()) {
                    if (Math.abs(mDownX - ev.getX()) >= touchSlop) {
                        return true;
                    }
                } else {
                    if (Math.abs(mDownY - ev.getY()) >= touchSlop) {
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                break;
        }
        return false;
    }

    /**
     * Returns false while animating, when swipe is off, or when notifyClose refuses the down. Any
     * other event is consumed, so the rest of the gesture arrives here.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        if (isScrolling || !enableSwipe) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                boolean notifyClose = notifyClose(this);
                if (notifyClose) {
                    return false;
                }
                // The down position is recorded here too, because when no child consumes the down,
                // this method is where the gesture starts.
                mDownX = event.getX();
                mDownY = event.getY();
                mChildTopDownX = mChildTopView.getX();
                mChildTopDownY = mChildTopView.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (isHorizontalScroll()) {
                    horizontalDrag(event);
                } else {
                    verticalDrag(event);
                }
                break;
            // The swipe-out flag is handled before the settle step. That step's animation sets
            // isOpened again when it ends.
            case MotionEvent.ACTION_UP:
                handleSwipeOutEvent();
                if (isHorizontalScroll()) {
                    horizontalScroll();
                } else {
                    verticalScroll();
                }
                break;
        }
        return true;
    }

    /**
     * The x where the bottom view starts in the cover/left layout, using the same formula as
     * onLayout. For example, 400 - 10 - 120 - 10 = 260 for a 120px view with 10px side margins.
     */
    private int getBottomViewLeft() {
        MarginLayoutParams marginLayoutParams = (MarginLayoutParams) mChildBottomView.getLayoutParams();
        return getMeasuredWidth() - marginLayoutParams.rightMargin - mChildBottomView.getMeasuredWidth() - marginLayoutParams.leftMargin;
    }

    /**
     * The bottom view's right edge plus its right margin when it is laid out from the left. This
     * is the smallest left-edge value the top view must pass before a rightward elastic stretch
     * starts.
     */
    private int getBottomViewRight() {
        MarginLayoutParams marginLayoutParams = (MarginLayoutParams) mChildBottomView.getLayoutParams();
        return marginLayoutParams.leftMargin + mChildBottomView.getMeasuredWidth() + marginLayoutParams.rightMargin;
    }

    /**
     * The y where the bottom view starts in the cover/up layout, the vertical twin of
     * getBottomViewLeft.
     */
    private int getBottomViewTop() {
        MarginLayoutParams marginLayoutParams = (MarginLayoutParams) mChildBottomView.getLayoutParams();
        return getMeasuredHeight() - marginLayoutParams.bottomMargin - mChildBottomView.getMeasuredHeight() - marginLayoutParams.topMargin;
    }

    /**
     * The vertical twin of getBottomViewRight: the lowest top-view position that starts a downward
     * elastic stretch.
     */
    private int getBottomViewBottom() {
        MarginLayoutParams marginLayoutParams = (MarginLayoutParams) mChildBottomView.getLayoutParams();
        return marginLayoutParams.topMargin + mChildBottomView.getMeasuredHeight() + marginLayoutParams.bottomMargin;
    }

    /**
     * offsetX is positive when the finger moved left. When closed, a move away from the open
     * direction is ignored. When opened with elastic stretching off, a move further in the open
     * direction is ignored.
     */
    private void horizontalDrag(MotionEvent event) {
        float offsetX = mDownX - event.getX();
        float touchSlop = ViewConfiguration.getTouchSlop();
        if (mDirection == TOWARDS_LEFT) {
            if (offsetX < 0 && !isOpened) {
                return;
            }
            if (!enableElasticDrag && offsetX > 0 && isOpened) {
                return;
            }
        } else {
            if (offsetX > 0 && !isOpened) {
                return;
            }
            if (!enableElasticDrag && offsetX < 0 && isOpened) {
                return;
            }
        }
        // Subtracting the slop makes the top view start moving from zero instead of jumping by the
        // slop. For example, with a rest position of 0, a slop of 8 and a 50px move to the left,
        // the top view goes to x -42.
        if (Math.abs(offsetX) >= touchSlop) {
            requestDisallowInterceptTouchEvent(true);
            offsetX = offsetX > 0 ? offsetX - touchSlop : offsetX + touchSlop;

            float curXTranslation = mChildTopUpX - offsetX;
            mChildTopView.setX(curXTranslation);
            // In push mode the bottom view is kept against the top view's trailing edge. For
            // direction right it moves only while its x stays at or below 0, so it never slides
            // past the container's left edge.
            if (mMode == MODE_PUSH) {
                MarginLayoutParams marginLayoutParams = (MarginLayoutParams) mChildTopView.getLayoutParams();
                if (mDirection == TOWARDS_LEFT) {
                    mChildBottomView.setX(curXTranslation + mChildTopView.getWidth() + marginLayoutParams.rightMargin);
                } else {
                    if (curXTranslation - marginLayoutParams.leftMargin - mChildBottomView.getMeasuredWidth() <= 0) {
                        mChildBottomView.setX(curXTranslation - mChildBottomView.getMeasuredWidth() - marginLayoutParams.leftMargin);
                    }
                }
            }
            elasticHorizontalDrag(curXTranslation);
            invalidate();
        }
    }

    /**
     * Stretches the bottom view to fill the gap once the top view has moved past the bottom view's
     * normal width. The view is laid out again with a new left edge (for left) or right edge (for
     * right). It returns without changes while no gap exists.
     */
    private void elasticHorizontalDrag(float curXTranslation) {
        if (!enableElasticDrag) {
            return;
        }
        MarginLayoutParams marginLayoutParams = (MarginLayoutParams) mChildTopView.getLayoutParams();
        int l = mChildBottomView.getLeft();
        int r = mChildBottomView.getRight();
        int btnWidth = mChildBottomView.getMeasuredWidth();
        int topWidth = mChildTopView.getMeasuredWidth();
        if (mMode == MODE_COVER) {
            // For example, with a 400px container and a 120px bottom view at 280: at curX -150 the
            // top view's right edge is 250, which is below 280, so the bottom view is stretched to
            // span 250..400.
            if (mDirection == TOWARDS_LEFT) {
                int maxValue = getBottomViewLeft();
                if (curXTranslation + topWidth + marginLayoutParams.rightMargin > maxValue) {
                    return;
                }
                l = (int) (curXTranslation + topWidth + marginLayoutParams.rightMargin);
                isElasticDrag = true;
            } else {
                int minValue = getBottomViewRight();
                if (curXTranslation - marginLayoutParams.leftMargin < minValue) {
                    return;
                }
                r = (int) (curXTranslation - marginLayoutParams.leftMargin);
                isElasticDrag = true;
            }
        } else {
            if (mDirection == TOWARDS_LEFT) {
                if (curXTranslation + topWidth + marginLayoutParams.rightMargin + btnWidth > getMeasuredWidth()) {
                    return;
                }
                l = (int) curXTranslation + topWidth + marginLayoutParams.rightMargin;
                isElasticDrag = true;
            } else {
                if (curXTranslation - marginLayoutParams.leftMargin - btnWidth < 0) {
                    return;
                }
                r = (int) curXTranslation - btnWidth - marginLayoutParams.leftMargin;
                isElasticDrag = true;
            }
        }
        mChildBottomView.layout(l, mChildBottomView.getTop(), r, mChildBottomView.getBottom());

        // Marks a swipe-out when the stretched edge crosses a quarter of the width. In a 400px
        // container that means l <= 100 for left or r >= 300 for right. Update frames also call
        // this method, so an animation can set the flag as well.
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
     * Calls the listener and marks the view opened only when a listener is set. The flag is
     * cleared either way, so one stretch fires at most one callback.
     */
    private void handleSwipeOutEvent() {
        if (handleSwipeOut) {
            if (onSwipeListener != null) {
                isOpened = true;
                onSwipeListener.onSwipedOut();
            }
            handleSwipeOut = false;
        }
    }

    /**
     * offsetY is positive when the finger moved up. The early returns mirror horizontalDrag with
     * the signs swapped for up and down.
     */
    private void verticalDrag(MotionEvent event) {
        float offsetY = mDownY - event.getY();
        float touchSlop = ViewConfiguration.getTouchSlop();

        if (mDirection == TOWARDS_DOWN) {
            if (offsetY > 0 && !isOpened) {
                return;
            }
            if (!enableElasticDrag && offsetY < 0 && isOpened) {
                return;
            }
        } else {
            if (offsetY < 0 && !isOpened) {
                return;
            }
            if (!enableElasticDrag && offsetY > 0 && isOpened) {
                return;
            }
        }

        if (Math.abs(offsetY) >= touchSlop) {
            requestDisallowInterceptTouchEvent(true);
            // curYTranslation is the negated new y, so the top view ends at mChildTopUpY minus the
            // offset beyond the slop. For example, a rest of 0 and a 30px upward move with slop 8
            // gives y -22.
            offsetY = offsetY > 0 ? offsetY - touchSlop : offsetY + touchSlop;
            float curYTranslation = offsetY - mChildTopUpY;
            mChildTopView.setY(-curYTranslation);
            if (mMode == MODE_PUSH) {
                MarginLayoutParams marginLayoutParams = (MarginLayoutParams) mChildTopView.getLayoutParams();
                // For push/down, the bottom view rides above the top view only while its y stays
                // at or below 0. For push/up, it always follows the top view's bottom edge.
                if (mDirection == TOWARDS_DOWN) {
                    if (-curYTranslation - marginLayoutParams.topMargin - mChildBottomView.getMeasuredHeight() <= 0) {
                        mChildBottomView.setY(-curYTranslation - marginLayoutParams.topMargin - mChildBottomView.getMeasuredHeight());
                    }
                } else if (mDirection == TOWARDS_UP) {
                    mChildBottomView.setY(-curYTranslation + mChildTopView.getMeasuredHeight() + marginLayoutParams.bottomMargin);
                }
            }
            elasticVerticalDrag(-curYTranslation);
            invalidate();
        }
    }

    /**
     * The vertical twin of elasticHorizontalDrag. It moves the bottom view's top edge (up) or
     * bottom edge (down) to the top view's edge once a gap opens, then applies the one-quarter or
     * three-quarters swipe-out test to height.
     */
    private void elasticVerticalDrag(float curYTranslation) {
        if (!enableElasticDrag) {
            return;
        }
        MarginLayoutParams marginLayoutParams = (MarginLayoutParams) mChildTopView.getLayoutParams();
        int t = mChildBottomView.getTop();
        int b = mChildBottomView.getBottom();
        int btnHeight = mChildBottomView.getMeasuredHeight();
        int topHeight = mChildTopView.getMeasuredHeight();
        if (mMode == MODE_COVER) {
            if (mDirection == TOWARDS_UP) {
                int maxValue = getBottomViewTop();
                if (curYTranslation + topHeight + marginLayoutParams.bottomMargin > maxValue) {
                    return;
                }
                t = (int) (curYTranslation + topHeight + marginLayoutParams.bottomMargin);
                isElasticDrag = true;
            } else {
                int minValue = getBottomViewBottom();
                if (curYTranslation - marginLayoutParams.topMargin < minValue) {
                    return;
                }
                b = (int) (curYTranslation - marginLayoutParams.topMargin);
                isElasticDrag = true;
            }
        } else {
            if (mDirection == TOWARDS_UP) {
                if (curYTranslation + topHeight + marginLayoutParams.bottomMargin + btnHeight > getMeasuredHeight()) {
                    return;
                }
                t = (int) curYTranslation + topHeight + marginLayoutParams.bottomMargin;
                isElasticDrag = true;
            } else {
                if (curYTranslation - marginLayoutParams.topMargin - btnHeight < 0) {
                    return;
                }
                b = (int) curYTranslation - marginLayoutParams.topMargin - btnHeight;
                isElasticDrag = true;
            }
        }
        mChildBottomView.layout(mChildBottomView.getLeft(), t, mChildBottomView.getRight(), b);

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
     * The finger position is not used here: the top view's current x becomes the new rest, and its
     * movement since touch-down decides the outcome. A zero distance, as after a tap or ignored
     * moves, starts no animation.
     */
    private void horizontalScroll() {
        mChildTopUpX = mChildTopView.getX();
        mScrolledDis = mChildTopUpX - mChildTopDownX;
        if (mScrolledDis == 0) {
            return;
        }
        // A move of up to half the bottom width snaps back to the position at touch-down (upX -
        // distance = downX). isOpen then restores the state the gesture began in. For example,
        // with a 120px bottom view, a 40px drag left from closed has a positive threshold of 60,
        // gives isOpen false and returns to closed.
        if (Math.abs(mScrolledDis) <= mChildBottomView.getMeasuredWidth() / 2) {
            boolean isOpen;
            // An elastic drag starts from the opened state and pulls further in the open
            // direction, so its sign test is inverted. For left, a negative distance then means
            // the view goes back to open.
            if (mDirection == TOWARDS_LEFT) {
                isOpen = isElasticDrag ? mScrolledDis < 0 : mScrolledDis > 0;
            } else {
                isOpen = isElasticDrag ? mScrolledDis > 0 : mScrolledDis < 0;
            }
            animateXScroll(mChildTopUpX, mChildTopUpX - mScrolledDis, isOpen);
        } else {
            MarginLayoutParams marginLayoutParams = (MarginLayoutParams) mChildTopView.getLayoutParams();
            // A longer move settles fully: toward the open direction it goes to the open position,
            // otherwise it goes to the top view's layout left. For example, cover/left with a
            // 400px top view and the bottom view at 280 opens to x -120.
            if (mDirection == TOWARDS_LEFT) {
                if (mScrolledDis < 0) {
                    float curTranslation;
                    if (mMode == MODE_COVER) {
                        curTranslation = getBottomViewLeft() - mChildTopView.getMeasuredWidth() - marginLayoutParams.rightMargin;
                    } else {
                        curTranslation = getBottomViewLeft() - mChildTopView.getRight();
                    }
                    animateXScroll(mChildTopUpX, curTranslation, true);
                } else {
                    animateXScroll(mChildTopUpX, mChildTopView.getLeft(), false);
                }
            } else {
                if (mScrolledDis > 0) {
                    animateXScroll(mChildTopUpX, mChildBottomView.getMeasuredWidth() + marginLayoutParams.leftMargin, true);
                } else {
                    animateXScroll(mChildTopUpX, mChildTopView.getLeft(), false);
                }
            }
        }
    }

    /**
     * The vertical twin of horizontalScroll, using y, the bottom view's height and the directions
     * down and up.
     */
    private void verticalScroll() {
        mChildTopUpY = mChildTopView.getY();
        mScrolledDis = mChildTopUpY - mChildTopDownY;
        if (mScrolledDis == 0) {
            return;
        }
        if (Math.abs(mScrolledDis) <= mChildBottomView.getMeasuredHeight() / 2) {
            boolean isOpen;
            if (mDirection == TOWARDS_DOWN) {
                isOpen = isElasticDrag ? mScrolledDis > 0 : mScrolledDis < 0;
            } else {
                isOpen = isElasticDrag ? mScrolledDis < 0 : mScrolledDis > 0;
            }
            animateYScroll(mChildTopUpY, mChildTopUpY - mScrolledDis, isOpen);
        } else {
            MarginLayoutParams marginLayoutParams = (MarginLayoutParams) mChildTopView.getLayoutParams();
            if (mDirection == TOWARDS_DOWN) {
                // Down opens to the bottom view's height plus the top margin. Up opens so the top
                // view's bottom edge meets the bottom view (cover) or is shifted up by the bottom
                // view's height (push).
                if (mScrolledDis > 0) {
                    animateYScroll(mChildTopUpY, mChildBottomView.getMeasuredHeight() + marginLayoutParams.topMargin, true);
                } else {
                    animateYScroll(mChildTopUpY, mChildTopView.getTop(), false);
                }
            } else {
                if (mScrolledDis < 0) {
                    float curTranslation;
                    if (mMode == MODE_COVER) {
                        curTranslation = getBottomViewTop() - mChildTopView.getMeasuredHeight() - marginLayoutParams.bottomMargin;
                    } else {
                        curTranslation = -mChildBottomView.getMeasuredHeight() + marginLayoutParams.topMargin;
                    }
                    animateYScroll(mChildTopUpY, curTranslation, true);
                } else {
                    animateYScroll(mChildTopUpY, mChildTopView.getTop(), false);
                }
            }
        }
    }

    private void animateXScroll(float propertyValuesHolder1, float propertyValuesHolder2, boolean isOpen) {
        animateScroll("X", propertyValuesHolder1, propertyValuesHolder2, isOpen);
    }

    private void animateYScroll(float propertyValuesHolder1, float propertyValuesHolder2, boolean isOpen) {
        animateScroll("Y", propertyValuesHolder1, propertyValuesHolder2, isOpen);
    }

    /**
     * Animates the top view's X or Y property from start to end over 300 ms with deceleration. The
     * listener sets the open state when it ends, and the update listener keeps the bottom view in
     * step each frame.
     */
    private void animateScroll(String property, float propertyValuesHolder1, float propertyValuesHolder2, boolean isOpen) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mChildTopView, property, propertyValuesHolder1, propertyValuesHolder2);
        objectAnimator.setDuration(300);
        objectAnimator.setInterpolator(new DecelerateInterpolator());
        objectAnimator.addListener(new AnimatorAdapter(isOpen));
        objectAnimator.addUpdateListener(new AnimatorUpdate(isOpen));
        objectAnimator.start();
    }

    /**
     * Inflated children get MarginLayoutParams, which the margin casts throughout the class depend
     * on.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    private boolean isHorizontalScroll() {
        return mDirection == TOWARDS_LEFT || mDirection == TOWARDS_RIGHT;
    }

    @Override
    public boolean isOpened() {
        return isOpened;
    }

    /**
     * Passes the question to the shared registry under this view's context. A true result makes
     * either touch method skip the down.
     */
    @Override
    public boolean notifyClose(SwipeView v) {
        return SwipeViewSubject.get().notifyClose(getContext(), v);
    }

    public boolean notifyAllClose() {
        return SwipeViewSubject.get().notifyAllClose(getContext(), true);
    }

    /**
     * Does nothing unless opened. A smooth close animates to 0 and clears isOpened when the
     * animation ends. Otherwise the top view jumps to 0 at once, and the rest coordinates are
     * refreshed so the next drag starts there.
     */
    @Override
    public void close(boolean isSmooth) {
        if (!isOpened) {
            return;
        }
        if (isSmooth) {
            if (isHorizontalScroll()) {
                animateXScroll(mChildTopView.getX(), 0, false);
            } else {
                animateYScroll(mChildTopView.getY(), 0, false);
            }
        } else {
            if (isHorizontalScroll()) {
                mChildTopView.setX(0);
            } else {
                mChildTopView.setY(0);
            }
            mChildTopUpX = mChildTopView.getX();
            mChildTopUpY = mChildTopView.getY();
            isOpened = false;
        }
    }

    /**
     * Non-smooth close, also used when the view detaches.
     */
    public void close() {
        close(false);
    }

    public void setOnSwipeListener(OnSwipeListener onSwipeListener) {
        this.onSwipeListener = onSwipeListener;
    }

    public boolean isEnableSwipe() {
        return enableSwipe;
    }

    /**
     * When false, both touch methods return false, so no drag starts.
     */
    public void setEnableSwipe(boolean enableSwipe) {
        this.enableSwipe = enableSwipe;
    }

    public void setVisible(boolean visible) {
        setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Called on release after an elastic drag carried the bottom view's moving edge past the
     * swipe-out point (a quarter or three quarters of the container). The view is marked opened
     * first.
     */
    public interface OnSwipeListener {
        void onSwipedOut();
    }

    /**
     * The isOpenCheck value is fixed when the animation is built and becomes isOpened at the end.
     * The end also stores the final position as the new rest for the next drag.
     */
    private class AnimatorAdapter extends AnimatorListenerAdapter {
        private boolean isOpenCheck;

        AnimatorAdapter(boolean isOpenCheck) {
            this.isOpenCheck = isOpenCheck;
        }

        @Override
        public void onAnimationStart(Animator animation) {
            isScrolling = true;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            isScrolling = false;
            mChildTopUpX = mChildTopView.getX();
            mChildTopUpY = mChildTopView.getY();
            isOpened = isOpenCheck;
        }
    }

    private class AnimatorUpdate implements ValueAnimator.AnimatorUpdateListener {
        private boolean isOpen;

        public AnimatorUpdate(boolean isOpen) {
            this.isOpen = isOpen;
        }

        /**
         * In push mode each frame places the bottom view beside the top view's animated position,
         * unless an elastic drag happened. The elastic stretch is then reapplied with the same
         * value, so a stretched bottom view follows the top view back.
         */
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            if (mMode == MODE_PUSH) {
                MarginLayoutParams marginLayoutParams = (MarginLayoutParams) mChildTopView.getLayoutParams();
                MarginLayoutParams bottomMarginLayoutParams = (MarginLayoutParams) mChildBottomView.getLayoutParams();
                if (mDirection == TOWARDS_LEFT) {
                    if (!isElasticDrag) {
                        mChildBottomView.setX((Float) animation.getAnimatedValue() + mChildTopView.getWidth() + marginLayoutParams.rightMargin);
                    }
                } else if (mDirection == TOWARDS_RIGHT) {
                    if (!isElasticDrag) {
                        mChildBottomView.setX((Float) animation.getAnimatedValue() - mChildBottomView.getMeasuredWidth() - marginLayoutParams.leftMargin);
                    }
                } else if (mDirection == TOWARDS_DOWN) {
                    if (!isElasticDrag) {
                        mChildBottomView.setY((Float) animation.getAnimatedValue() - mChildBottomView.getMeasuredHeight() - marginLayoutParams.topMargin);
                    }
                } else {
                    if (!isElasticDrag) {
                        mChildBottomView.setY((Float) animation.getAnimatedValue() + mChildTopView.getMeasuredHeight() + marginLayoutParams.bottomMargin);
                    }
                }
            }
            if (isHorizontalScroll()) {
                elasticHorizontalDrag((Float) animation.getAnimatedValue());
            } else {
                elasticVerticalDrag((Float) animation.getAnimatedValue());
            }
        }
    }
}
