/*
 * Extends XListView with a swipe-left gesture that pops up a delete button beside the touched row
 * and reports that row's position to a listener. dispatchTouchEvent records the down point and the
 * row under it. It flags a slide once leftward travel exceeds the touch slop while vertical travel
 * stays inside it. onTouchEvent then consumes the gesture while that flag is set, placing the
 * popup on each move. Both methods first end any refresh or load-more, using the current HH:mm
 * time as the label, and the mPullLoading and mPullRefreshing flags block row selection and
 * sliding.
 */
package com.telvolia.core.view.xlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Button;
import android.widget.PopupWindow;

import com.telvolia.core.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class HasDeleteXListView extends XListView {

    /**
     * View-local pixel coordinates of the ACTION_DOWN and of the latest ACTION_MOVE. Their
     * difference decides whether the gesture counts as a slide.
     */
    private int xDown;
    private int yDown;
    private int xMove;
    private int yMove;
    private int mPopupWindowHeight;
    private int mPopupWindowWidth;
    private LayoutInflater mInflater;
    private PopupWindow mPopupWindow;
    private Button mDelBtn;
    private View mCurrentView;
    /**
     * Adapter position under the down point, as returned by pointToPosition. This is the value
     * later passed to clickHappend.
     */
    private int mCurrentViewPos;

    /**
     * Platform distance in pixels that movement must exceed before it counts as a drag.
     */
    private int touchSlop;

    private boolean isSliding;

    private DelButtonClickListener mListener;

    public HasDeleteXListView(Context context, AttributeSet attrs) {
        super(context, attrs);

        mInflater = LayoutInflater.from(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The button is inflated once and reused inside a single PopupWindow for every row.
        View view = mInflater.inflate(R.layout.xlistview_delete_btn, null);
        mDelBtn = (Button) view.findViewById(R.id.id_item_btn);
        mPopupWindow = new PopupWindow(view, LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);

        // 获取自身的长宽高
        mPopupWindow.getContentView().measure(
                View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // The size is measured once with unbounded specs so the popup can be centred on a row
        // before it has ever been shown.
        mPopupWindowHeight = mPopupWindow.getContentView().getMeasuredHeight();
        mPopupWindowWidth = mPopupWindow.getContentView().getMeasuredWidth();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        int action = ev.getAction();
        int x = (int) ev.getX();
        int y = (int) ev.getY();

        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.CHINA);
                Date dat = new Date(System.currentTimeMillis());
                String mTime = sdf.format(dat);
                //设置刷新时间
                stopRefresh(mTime);
                stopLoadMore();
                xDown = x;
                yDown = y;
                // A down while the button is showing only dismisses it. Returning false from
                // dispatch on ACTION_DOWN rejects the rest of this gesture, so the tap neither
                // selects a row nor reaches the list.
                if (mPopupWindow.isShowing()) {
                    dismissPopWindow();
                    return false;
                }
                // 获得当前手指按下时的item的位置
                mCurrentViewPos = pointToPosition(xDown, yDown);
                if (mPullLoading || mPullRefreshing) {
                    mCurrentView = null;
                    break;
                }
                // 获得当前手指按下时的item
                mCurrentView = getChildAt(mCurrentViewPos - getFirstVisiblePosition());

                break;
            }
            case MotionEvent.ACTION_MOVE: {
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.CHINA);
                Date dat = new Date(System.currentTimeMillis());
                String mTime = sdf.format(dat);
                //设置刷新时间
                stopRefresh(mTime);
                stopLoadMore();
                xMove = x;
                yMove = y;
                int dx = xMove - xDown;
                int dy = yMove - yDown;
                // 判断是否是从右到左的滑动
                if (xMove < xDown && Math.abs(dx) > touchSlop
                        && Math.abs(dy) < touchSlop) {

                    if (mPullLoading || mPullRefreshing) {
                        isSliding = false;
                        break;
                    }
                    // Once set, this stays true until ACTION_UP or ACTION_CANCEL in onTouchEvent, so
                    // later drift does not cancel it.
                    isSliding = true;

                }
                break;
            }
        }
        // Every event still goes through XListView's normal dispatch, which is how it reaches
        // onTouchEvent.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // While sliding, every event is consumed here by returning true, so the superclass never
        // sees it for scrolling or pull gestures.
        if (isSliding) {
            switch (action) {
                case MotionEvent.ACTION_MOVE: {
                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.CHINA);
                    Date dat = new Date(System.currentTimeMillis());
                    String mTime = sdf.format(dat);
                    //设置刷新时间
                    stopRefresh(mTime);
                    stopLoadMore();
                    // The popup is dismissed and shown again on each move, so it follows the row's
                    // current screen location.
                    dismissPopWindow();
                    int[] location = new int[2];
                    // 获取当前View的坐标
                    if (mCurrentView == null) break;
                    mCurrentView.getLocationOnScreen(location);
                    if (mPopupWindow == null) break;
                    mPopupWindow.setAnimationStyle(R.style.popwindow_delete_btn_anim_style);
                    mPopupWindow.update();

                    // The popup's left edge is placed at the row's right edge, with its vertical
                    // centre aligned to the row's. Example: a row at y=400 of height 120 with a
                    // 60-pixel popup gives y = 400 + 60 - 30 = 430.
                    mPopupWindow.showAtLocation(
                            mCurrentView,
                            Gravity.LEFT | Gravity.TOP,
                            location[0] + mCurrentView.getWidth(), location[1]
                                    + mCurrentView.getHeight() / 2
                                    - mPopupWindowHeight / 2
                    );

                    // The click reports mCurrentViewPos as it stands when tapped. The popup is
                    // dismissed only when a listener is set.
                    mDelBtn.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            if (mListener != null) {
                                mListener.clickHappend(mCurrentViewPos);
                                mPopupWindow.dismiss();
                            }
                        }
                    });
                    break;
                }
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Ending the gesture clears the flag but leaves the popup showing, so the
                    // button can be tapped.
                    isSliding = false;
                    break;
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Does nothing when the popup is not showing.
     */
    public void dismissPopWindow() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    public void setDelButtonClickListener(DelButtonClickListener listener) {
        mListener = listener;
    }

    public interface DelButtonClickListener {
        void clickHappend(int position);
    }

}
