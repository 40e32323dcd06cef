/*
 * EditText that shows a clear icon at its right edge whenever it holds text, and empties itself
 * when that icon is tapped. The constructor picks the icon and hides it: either the right drawable
 * given in attributes or a platform close icon. A TextWatcher then shows or hides the icon on each
 * change. onTouchEvent uses the right compound padding to decide whether a release landed on the
 * icon.
 */
package com.nordenia.wlbcore.view.wlbedittext;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * 带清除按钮的输入框：有内容时右侧显示清除图标，点击图标清空内容
 */
public class CleanEditText extends AppCompatEditText {

    /**
     * The clear icon is kept here while it is removed from the compound drawables, so it can be
     * put back.
     */
    private Drawable mClearDrawable;

    public CleanEditText(Context context) {
        this(context, null);
    }

    public CleanEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public CleanEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The right drawable must be read before setClearIconVisible(false) removes it; otherwise
        // an icon set in XML would be lost.
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            mClearDrawable = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        }
        if (mClearDrawable != null) {
            // setCompoundDrawables, unlike the WithIntrinsicBounds variant, draws with the
            // drawable's existing bounds. They must be set here, or the icon would have zero size.
            mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
        }
        setClearIconVisible(false);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, including setText, so the icon follows the content: empty
                // text hides it and any character shows it.
                setClearIconVisible(s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        // The left, top and bottom drawables are passed back unchanged; only the right slot
        // changes.
        setCompoundDrawables(drawables[0], drawables[1], visible ? mClearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Hit-testing happens only on release, and only while the icon is showing.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // The icon lies between the plain right padding and the total right padding, which
            // also covers the icon and its drawable padding. Width 400, total right padding 60 and
            // padding 10 make x from 340 to 390 a hit.
            boolean touchIcon = event.getX() > (getWidth() - getTotalPaddingRight())
                    && event.getX() < (getWidth() - getPaddingRight());
            if (touchIcon) {
                // Returning true consumes the release, so the base class does not also treat it as
                // a tap in the text.
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
