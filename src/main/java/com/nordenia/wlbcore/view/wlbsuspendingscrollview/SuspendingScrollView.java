/*
 * Vertical LinearLayout that scrolls itself until its first child has moved out of view, then
 * holds there and leaves further scrolling to an inner view that the hosting Context supplies
 * through Scrollable. onMeasure adds the header height to the available height and records it as
 * the stop point, and onLayout turns that into the scroll range. dispatchTouchEvent drags the
 * layout and starts a Scroller fling on release while still passing every event to the children.
 * computeScroll then advances the fling frame by frame and, once stuck on an upward fling, hands
 * the remaining velocity to the inner view; scrollTo and scrollBy keep every offset inside the
 * range.
 */
package com.nordenia.wlbcore.view.wlbsuspendingscrollview;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Scroller;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 滑动时，第一个子view(头部)滚出后，其余内容悬浮在顶部，并与内部可滚动的view联动。
 *
 * 要求：Context 需要实现 Scrollable 接口，提供内部可滚动的view。
 */
public class SuspendingScrollView extends LinearLayout {

    /**
     * The Context passed in must implement this. getScrollableView may return null, which the
     * checks below treat as being at both top and bottom.
     */
    public interface Scrollable
    {
        View getScrollableView();
    }


    private Scrollable mScrollable;

    private Scroller mScroller;                                     //惯性滚动
    private VelocityTracker mVelocityTracker;            //记录滑动速度

    private float mLastX;
    private float mLastY;

    private float mDownX;
    private float mDownY;

    /**
     * Only UP or DOWN is ever assigned, at release, from the sign of the fling velocity;
     * computeScroll picks its branch from it.
     */
    private int mDirection;
    private final int UP = 1;
    private final int DOWN = 2;
    private final int STOP = 0;

    /**
     * Scroller position already applied, so the downward branch of computeScroll moves only by the
     * step since the previous frame.
     */
    private int mLastScrollerY;

    /**
     * minY stays 0, maxY is recomputed by setMaxY on each layout, and mCurY holds the last clamped
     * offset from scrollTo.
     */
    private int minY = 0;
    private int mCurY;
    private int maxY = 0;
    private int mMaxVelocity;
    private int mTouchSlop;
    private int mTapTimeout;
    /**
     * Recomputed on every move from the distance to the down point, so it can change during one
     * drag; its value at release decides whether to fling.
     */
    private boolean verticalScrollFlag = false;

    private int sysVersion;

    //悬浮位置：头部高度；为0时一开始就悬浮；为-1时按内容高度计算最大滚动距离。
    private int mSuspendingY = -1;

    private long firstTouchTM = 0L;

    public SuspendingScrollView(Context context) {
        this(context, null);
    }

    public SuspendingScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuspendingScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    /**
     * Throws IllegalStateException unless the Context implements Scrollable. Slop and maximum
     * fling velocity come from ViewConfiguration and are scaled to the display density.
     */
    private void init(Context cxt, AttributeSet attrs, int defStyle) {
        if (!(cxt instanceof Scrollable))
            throw new IllegalStateException("Context must implement Scrollable interface.");

        mScrollable = (Scrollable) cxt;

        mScroller = new Scroller(cxt);
        ViewConfiguration configuration = ViewConfiguration.get(cxt);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMaxVelocity = configuration.getScaledMaximumFlingVelocity();
        sysVersion = Build.VERSION.SDK_INT;
        mTapTimeout = ViewConfiguration.getTapTimeout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With fewer than two children mSuspendingY keeps its earlier value, -1 at first, and
        // setMaxY then uses the content height instead.
        if (getChildCount() > 1) {
            View child0 = getChildAt(0);//头部的高度作为悬浮位置，并加到总高度上。

            if (isScrollableAtFirst()) {
                // The first child is itself the inner scrollable view, so there is no header
                // offset to scroll through before sticking.
                mSuspendingY = 0;
            }else{
                // Measured at the width it is laid out in, with UNSPECIFIED height, so the header
                // reports its full natural height, wrapped text included.
                measureChildWithMargins(child0, widthMeasureSpec, 0, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0);
                mSuspendingY = child0.getMeasuredHeight();
                // Growing by the header height lets the children below still fill the original
                // viewport once the header is scrolled off, e.g. a 200 px header and 1000 px
                // available gives an EXACTLY spec of 1200 px.
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(mSuspendingY + MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.EXACTLY);
            }
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // maxY depends on where the children ended up, so it is recomputed after they are placed.
        setMaxY();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        float x = ev.getX();
        float y = ev.getY();
        // Distances are from the down point, not from the last move, so slop is judged over the
        // whole gesture.
        float deltaX = Math.abs(x - mDownX);//当前位置与按下位置的跨度
        float deltaY = Math.abs(y - mDownY);
        // Every event, the down included, is added; the tracker is created on first use after each
        // recycle.
        obtainVelocityTracker(ev);
        switch (ev.getAction())
        {
            case MotionEvent.ACTION_DOWN:
            {
                // A new touch stops a running fling so the finger takes over at the current
                // offset.
                if (!mScroller.isFinished()) {
                    mScroller.abortAnimation();//让滚动器停止
                }
                mDownX = x;
                mDownY = y;
                mLastX = x;
                mLastY = y;
                break;
            }
            case MotionEvent.ACTION_MOVE:
            {
                // Positive when the finger moves up, which increases the scroll offset.
                float dy = mLastY - y;
                mLastY = y;

                if (deltaX > mTouchSlop && deltaX > deltaY) {
                    verticalScrollFlag = false;
                }else if (deltaY > mTouchSlop && deltaY > deltaX) {
                    verticalScrollFlag = true;
                }else{
                    verticalScrollFlag = false;
                }

                // The layout moves unless it is stuck at the header height while the inner view is
                // scrolled away from its top; then only the inner view, which also receives this
                // event below, scrolls. Dragging down when stuck moves the layout again once the
                // inner view is back at its top.
                if (verticalScrollFlag && !(isSticky() && !isScrollableAtTop())) {
                    // Adding 0.5 before the cast rounds positive steps to nearest and negative
                    // ones toward zero: 2.6 gives 3, -2.6 gives -2.
                    scrollBy(0, (int) (dy + 0.5));
                    invalidate();
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            {
                if (verticalScrollFlag)
                {
                    // Pixels per second, capped at the system maximum fling velocity.
                    mVelocityTracker.computeCurrentVelocity(1000, mMaxVelocity);
                    float vy = mVelocityTracker.getYVelocity();

                    mDirection = vy < 0 ? UP : DOWN;
                    // The velocity is negated because the Scroller works in scroll-offset space;
                    // the Y bounds are left open because scrollTo clamps each applied position.
                    mScroller.fling(0, getScrollY(), 0, -(int) vy, 0, 0, 0-Integer.MAX_VALUE, Integer.MAX_VALUE);
                    // Start point for the per-frame steps used by the downward branch of
                    // computeScroll.
                    mLastScrollerY = getScrollY();
                    invalidate();
                }
                recycleVelocityTracker();
                break;
            }
            case MotionEvent.ACTION_CANCEL:
            {
                recycleVelocityTracker();
                break;
            }
        }
        // Children always receive the event as well, and returning true keeps this view in the
        // rest of the gesture even when no child takes the down.
        super.dispatchTouchEvent(ev);
        return true;//事件同时分发给子view，自身始终消费
    }

    private void obtainVelocityTracker(MotionEvent event)
    {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
    }

    private void recycleVelocityTracker()
    {
        if (mVelocityTracker != null)
        {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    /**
     * With mSuspendingY set the range ends at the header height; otherwise it is the last child's
     * bottom minus this view's height, e.g. bottom 1800 in a 1200 px view gives 600, and it is
     * negative when content is shorter than the view.
     */
    private void setMaxY()
    {
        int height = getHeight();
        if (getChildCount() == 0)
        {
            maxY = 0;
            return;
        }
        View child = getChildAt(getChildCount() - 1);
        float bottom = child.getY() + child.getMeasuredHeight();
        if (mSuspendingY != -1) {
            maxY = mSuspendingY;
        }else{
            maxY = (int) bottom - height;
        }
    }

    @Override
    public void computeScroll()
    {
        if (mScroller.computeScrollOffset())
        {
            int y = mScroller.getCurrY();
            if (mDirection == UP)//向上滑动：已悬浮时，把剩余的滚动交给内部可滚动的view。
            {
                // Once stuck while the inner view still has content below, the rest of the fling
                // is handed over using this Scroller's remaining distance, remaining time and
                // current velocity, and this fling is stopped so the two do not scroll together.
                if (isSticky() && !isScrollableAtBottom())
                {
                    int remain = mScroller.getFinalY() - y;
                    int duration = calcDuration(mScroller.getDuration(),mScroller.timePassed());
                    int vy = getScrollerVelocity(remain, duration);
                    smoothScrollBy(vy, remain, duration);
                    mScroller.abortAnimation();//自身停止滚动
                    return;
                }
                // Before the stuck point the layout follows the absolute Scroller position, with
                // scrollTo clamping it to maxY.
                scrollTo(0, y);
                invalidate();
            }
            else
            {
                // A downward fling moves the layout only while the inner view is at its top, and
                // only by the step since the last frame.
                if (isScrollableAtTop())
                {
                    int dy = y - mLastScrollerY;
                    scrollTo(0, getScrollY() + dy);
                    if (mCurY <= minY)//向下滚动，子view到顶后滚动上一级层级。
                    {
                        mScroller.abortAnimation();
                        return;
                    }
                }
                // Keeps computeScroll running each frame even while the inner view is not at its
                // top, so the layout can take up the fling once it gets there.
                invalidate();
            }
            // Skipped on the early returns above, which end the fling anyway.
            mLastScrollerY = y;
        }
    }

    @Override
    public void scrollTo(int x, int y)
    {
        // minY is checked first, so if maxY is below minY any offset at or below 0 becomes 0.
        if (y <= minY) {
            y = minY;
        } else if (y >= maxY) {
            y = maxY;
        }
        // isSticky compares against this value. View.scrollBy routes through scrollTo, so drags
        // via scrollBy keep mCurY current too.
        mCurY = y;
        super.scrollTo(x, y);
    }

    @Override
    public void scrollBy(int dx, int dy)
    {
        int oldY = getScrollY();
        int tmp = dy + oldY;
        // Turns the requested delta into one that lands inside the range, e.g. at offset 150 with
        // maxY 200 a delta of 80 becomes 50.
        if (tmp <= minY) {
            tmp = minY;
        } else if (tmp >= maxY) {
            tmp = maxY;
        }
        dy = tmp - oldY;

        super.scrollBy(dx, dy);
    }

    //当前滚动速度
    private int getScrollerVelocity(int dy, int duration)
    {
        if (mScroller == null) {
            return 0;
        }
        // On API 14 and later the Scroller's own current velocity is used and dy is ignored; older
        // versions average remaining distance over remaining time.
        if (sysVersion >= 14) {
            return (int) mScroller.getCurrVelocity();
        }
        return dy / duration;
    }

    public void smoothScrollBy(int velocityY, int remain, int duration)
    {
        // A null view or a type other than the four handled here ignores the hand-over.
        View scrollableView = mScrollable.getScrollableView();

        if (scrollableView == null) return;
        if (scrollableView instanceof AbsListView)
        {
            AbsListView v = ((AbsListView) scrollableView);
            // AbsListView.fling exists from API 21, so older lists instead scroll the remaining
            // distance over the remaining time.
            if (sysVersion >= 21) {
                v.fling(velocityY);
            } else {
                v.smoothScrollBy(remain, duration);
            }
        }
        else if (scrollableView instanceof ScrollView)
        {
            ((ScrollView) scrollableView).fling(velocityY);
        }
        else if (scrollableView instanceof RecyclerView)
        {
            ((RecyclerView) scrollableView).fling(0, velocityY);
        }
        else if (scrollableView instanceof WebView)
        {
            ((WebView) scrollableView).flingScroll(0, velocityY);
        }
    }

    //是否置底
    private boolean isScrollableAtBottom()
    {
        // The cast requires the inner view to be a ViewGroup. It counts as at bottom when missing,
        // childless, or when its last child's bottom fits within its measured height.
        ViewGroup scrollableView = (ViewGroup) mScrollable.getScrollableView();

        if (scrollableView == null) return true;

        boolean result = true;
        if (scrollableView.getChildCount() == 0) return true;
        View child = scrollableView.getChildAt(scrollableView.getChildCount() - 1);
        if (!(child.getBottom() <= scrollableView.getMeasuredHeight()))
        {
            result = false;
        }
        return result;
    }

    //是否处于悬浮位置
    private boolean isSticky()
    {
        // With mSuspendingY at 0 the layout counts as stuck from the start.
        return mCurY == mSuspendingY;
    }

    //滚动的是不是第一个子view(没有第二个子view，或没有可滚动的view时也返回true)。
    private boolean isScrollableAtFirst()
    {
        // Runs during onMeasure, so the host must already return its scrollable view at measure
        // time.
        if (getChildCount() <= 1) return true;
        View scrollableView = mScrollable.getScrollableView();
        if (scrollableView == null) return true;
        return scrollableView == getChildAt(0);
    }

    //是否滚到顶部
    public boolean isScrollableAtTop()
    {
        // Throws IllegalStateException for any view type outside the four handled branches.
        View scrollableView = mScrollable.getScrollableView();
        if (scrollableView == null) return true;

        if (scrollableView instanceof AdapterView) {
            return isAdapterViewTop((AdapterView) scrollableView);
        } else if (scrollableView instanceof ScrollView) {
            return isScrollViewTop((ScrollView) scrollableView);
        } else if (scrollableView instanceof RecyclerView) {
            return isRecyclerViewTop((RecyclerView) scrollableView);
        } else if (scrollableView instanceof WebView) {
            return isWebViewTop((WebView) scrollableView);
        } else {
            throw new IllegalStateException("scrollableView must be a instance of AdapterView|ScrollView|RecyclerView");
        }
    }

    private boolean isRecyclerViewTop(RecyclerView recyclerView)
    {
        if (recyclerView != null)
        {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            // Any other layout manager reports not at top, so a stuck layout is then never dragged
            // back down.
            if (layoutManager instanceof LinearLayoutManager)
            {
                int firstPos = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                View firstVisibleChild = recyclerView.getChildAt(0);
                // An empty list counts as top; otherwise item 0 must be first and its top flush
                // with the list's top edge, so a partly scrolled first item does not count.
                if (firstVisibleChild == null || (firstPos == 0 && firstVisibleChild.getTop() == 0))
                {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean isAdapterViewTop(AdapterView adapterView)
    {
        if (adapterView != null)
        {
            int firstPos = adapterView.getFirstVisiblePosition();
            View firstVisibleChild = adapterView.getChildAt(0);
            // Same rule as for RecyclerView: empty, or item 0 first and flush with the top.
            if (firstVisibleChild == null || (firstPos == 0 && firstVisibleChild.getTop() == 0))
            {
                return true;
            }
        }
        return false;
    }

    private boolean isScrollViewTop(ScrollView scrollView)
    {
        if (scrollView != null)
        {
            // An offset of 0 or less counts as top; a null view does not.
            return scrollView.getScrollY() <= 0;
        }
        return false;
    }

    private boolean isWebViewTop(WebView webView)
    {
        if (webView != null)
        {
            return webView.getScrollY() <= 0;
        }
        return false;
    }

    private int calcDuration(int allDuration, int timePassed)
    {
        // Remaining fling time in ms, e.g. a 2500 ms fling that is 900 ms in leaves 1600.
        return allDuration - timePassed;
    }

}
