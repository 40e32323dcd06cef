/*
 * Text view whose last line may be ellipsized; in that case it becomes clickable and opens a
 * one-button dialog with the full text, minus an optional label prefix. Each text, visibility or
 * layout change schedules a recheck of clickability 100 ms later, once the Layout reflects the
 * change. A caller's own click listener pins the view clickable instead. Touch-downs over the left
 * or right compound drawable go to separate listeners and are consumed before normal click
 * handling.
 */
package com.nordenia.wlbcore.view.wlbtextview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.view.wlbdialog.NormalDialog;

public class WLBTextViewParent extends AppCompatTextView implements View.OnClickListener {
    private Context mContext;
    private DrawableLeftListener mLeftListener;
    private DrawableRightListener mRightListener;
    /**
     * Indexes into getCompoundDrawables(), which returns left, top, right and bottom drawables in
     * that order.
     */
    final int DRAWABLE_LEFT = 0;
    final int DRAWABLE_TOP = 1;
    final int DRAWABLE_RIGHT = 2;
    final int DRAWABLE_BOTTOM = 3;
    /**
     * True once a caller installs its own click listener; the delayed check then keeps the view
     * clickable instead of tying it to ellipsis.
     */
    private boolean userSetOnClickListener = false;
    /**
     * Prefix of the shown text that onClick strips before putting the text in the dialog.
     */
    private String labelStr = "";

    public WLBTextViewParent(Context context) {
        this(context, null);
    }

    public WLBTextViewParent(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WLBTextViewParent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // Registering itself goes through the override below, which sets the flag to true, so it
        // is cleared right after. The check that call posted runs 100 ms later and already sees
        // false.
        this.setOnClickListener(this);
        userSetOnClickListener = false;
    }

    public void setVisible(boolean visible) {
        setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public String getLabelStr() {
        // A null stored through setLabelStr is reported as an empty string.
        return labelStr == null ? "" : labelStr;
    }

    public void setLabelStr(String labelStr) {
        this.labelStr = labelStr;
    }

    private void setClickable() {
        // Delayed 100 ms on a Handler for the calling thread's looper so the check runs after the
        // pending layout pass; every call posts a new runnable.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //若用户设置setOnClickListener，则不能改变setClickable
                if (userSetOnClickListener) {
                    setClickable(true);
                    return;
                }

                // With no lines there is nothing ellipsized, so clicks are switched off.
                if (getLineCount() == 0) {
                    setClickable(false);
                    return;
                }

                //获取字符串中因为TextView不够长而被自动化掉的部分字符数
                int lastLineEllipsisCount = getLayout().getEllipsisCount(getLineCount() - 1);
                // Only the last line is checked: with two lines shown, the count comes from line
                // index 1. For example, 37 hidden characters makes the view clickable, and 0 makes
                // it not clickable.
                if (lastLineEllipsisCount > 0)//被折叠
                {
                    setClickable(true);
                } else//没有折叠
                {
                    setClickable(false);
                }
            }
        }, 100);

    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        setClickable();
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        userSetOnClickListener = true;
        super.setOnClickListener(l);
        setClickable();
    }

    /**
     * 恢复默认的弹框功能
     */
    public void resetOnClickListener() {
        // Same order as the constructor: the override sets the flag, then it is cleared so
        // ellipsis decides clickability again.
        setOnClickListener(this);
        userSetOnClickListener = false;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // A width change can add or remove an ellipsis, so every layout pass rechecks.
        setClickable();


    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);

        setClickable();

    }


    @Override
    public void onClick(View v) {
        //点击文字显示文字
        int lastLineEllipsisCount = getLayout().getEllipsisCount(getLineCount() - 1);
        // The dialog opens only when the last line is ellipsized. With text "Note: a long remark"
        // and labelStr "Note: ", the substring drops the first 6 characters and the dialog shows
        // "a long remark".
        if (lastLineEllipsisCount > 0) {
            String str = getText().toString();
            if (!StringUtils.isNullOrEmpty(labelStr)) {
                str = str.substring(labelStr.length());
            }
            NormalDialog.initOneBtnDiaog(mContext, "", str).show();

        }
    }


    /**
     * Callbacks for a press on the left or right compound drawable; a null listener turns that
     * side's hit test off.
     */
    public interface DrawableLeftListener {
        public void onDrawableLeftClick(View view);
    }

    public interface DrawableRightListener {
        public void onDrawableRightClick(View view);
    }

    public void setDrawableLeftListener(DrawableLeftListener listener) {
        this.mLeftListener = listener;
    }

    public void setDrawableRightListener(DrawableRightListener listener) {
        this.mRightListener = listener;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is tested, and returning true consumes the event so the click path does
        // not also fire. The right drawable is checked first. With width 300 and a 40 px wide
        // right drawable, a down at x ≥ 260 hits it. A left hit needs x no larger than the left
        // drawable's width.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {

            if (mRightListener != null) {
                Drawable rightButton = getCompoundDrawables()[DRAWABLE_RIGHT];
                if (rightButton != null && event.getX() >= (getWidth() - rightButton.getBounds().width())) {
                    mRightListener.onDrawableRightClick(this);
                    return true;
                }
            }

            if (mLeftListener != null) {

                Drawable leftButton = getCompoundDrawables()[DRAWABLE_LEFT];
                if (leftButton != null && event.getX() <= leftButton.getBounds().width()) {
                    mLeftListener.onDrawableLeftClick(this);
                    return true;
                }
            }

        }
        return super.onTouchEvent(event);
    }
}
