/*
 * A single-line text view that becomes clickable only when its text is cut off with an ellipsis; a
 * click then shows the full text in a dialog. Visibility changes, layout passes and text changes
 * each post a check 100 ms later that reads the ellipsis count of the last line and sets clickable
 * to match. Touch handling first tests ACTION_DOWN against the right and then the left compound
 * drawable, so a hit there goes to the drawable listener instead of the click.
 */
package com.telvolia.core.controls;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 自定义省略TextView,可监测末尾是否有省略号(系统设置单行省略,只是text没有触发省略事件)
 * 1.setSingleLine(true);
 * 2.setEllipsize(TextUtils.TruncateAt.END);
 *
 * 可监听左右图标点击事件
 * 1.setDrawableLeftListener
 * 2.setDrawableRightListener
 */
public class EllipsizeTextView extends AppCompatTextView implements View.OnClickListener {
    private Context mContext;
    /**
     * Indexes into the array from getCompoundDrawables(), which is ordered left, top, right,
     * bottom.
     */
    final int DRAWABLE_LEFT = 0;
    final int DRAWABLE_TOP = 1;
    final int DRAWABLE_RIGHT = 2;
    final int DRAWABLE_BOTTOM = 3;

    public EllipsizeTextView(Context context) {
        this(context, null);
    }

    public EllipsizeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EllipsizeTextView(Context context, AttributeSet attrs,
                             int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        setSingleLine(true);
        setMaxLines(1);
        setEllipsize(TextUtils.TruncateAt.END);
        // setOnClickListener also makes the view clickable; the delayed checks below then reset
        // clickable from the real ellipsis state.
        setOnClickListener(this);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // The 100 ms delay gives layout time to run; a line count of 0 means there is no laid-out
        // text, so the view is made unclickable and getLayout() is not touched.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getLineCount() == 0) {
                    setClickable(false);
                    return;
                }
                // A positive ellipsis count on the last line means some characters are hidden
                // behind the ellipsis, which is the only case where a click has something to
                // reveal.
                int offset = getLayout().getEllipsisCount(getLineCount() - 1);
                if (offset > 0) {
                    setClickable(true);
                } else {
                    setClickable(false);
                }
            }
        }, 100);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Each layout pass posts one more check, so a resize that changes the truncation also
        // updates clickability.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getLineCount() == 0) {
                    setClickable(false);
                    return;
                }
                int offset = getLayout().getEllipsisCount(getLineCount() - 1);
                if (offset > 0) {
                    setClickable(true);
                } else {
                    setClickable(false);
                }
            }
        }, 100);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        // Text changes get the same delayed check, because the new text may fit or overflow
        // differently.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getLineCount() == 0) {
                    setClickable(false);
                    return;
                }
                int offset = getLayout().getEllipsisCount(getLineCount() - 1);
                if (offset > 0) {
                    setClickable(true);
                } else {
                    setClickable(false);
                }
            }
        }, 100);
    }

    @Override
    public void onClick(View v) {
        TextView view = (TextView) v;
        // The count is read again at click time, so the dialog appears only if the text is still
        // truncated; it has an empty title and the full text as its body.
        int offset = view.getLayout().getEllipsisCount(view.getLineCount() - 1);
        if (offset > 0) {
            CommonViewAndDialog.initCancelDialog(mContext, "", view.getText().toString()).show();
        }
    }

    private DrawableLeftListener mLeftListener;
    private DrawableRightListener mRightListener;

    public interface DrawableLeftListener {
        void onDrawableLeftClick(View view);
    }

    public interface DrawableRightListener {
        void onDrawableRightClick(View view);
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
        // Right hit test: x >= width - drawable width, e.g. a width of 300 and a 40 px drawable
        // match x >= 260. Returning true consumes the press, so that gesture never reaches the
        // click or the dialog.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:

                if (mRightListener != null) {
                    Drawable drawableRight = getCompoundDrawables()[DRAWABLE_RIGHT];
                    if (drawableRight != null && event.getX() >= (getWidth() - drawableRight.getBounds().width())) {
                        mRightListener.onDrawableRightClick(this);
                        return true;
                    }
                }

                if (mLeftListener != null) {
                    Drawable drawableLeft = getCompoundDrawables()[DRAWABLE_LEFT];
                    // Left hit test: x <= drawable width, checked only when the right drawable did
                    // not match.
                    if (drawableLeft != null && event.getX() <= drawableLeft.getBounds().width()) {
                        mLeftListener.onDrawableLeftClick(this);
                        return true;
                    }
                }
                break;
        }

        // Other actions and presses that miss both drawables fall through to the normal TextView
        // handling, which triggers onClick.
        return super.onTouchEvent(event);
    }
}
