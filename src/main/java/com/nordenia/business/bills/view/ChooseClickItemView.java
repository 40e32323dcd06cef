/*
 * Adds a shared layout of name, content and must-input marker to the click-item base. Subclasses
 * set the name label and write the picked value into mTxtContent. refreshContent and
 * refreshMustInput write to these views, which are inflated in the constructor.
 */
package com.nordenia.business.bills.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordenia.wlbmiddleware.R;

public abstract class ChooseClickItemView<T> extends ClickItemView<T> {
    protected TextView mTxtName;
    protected TextView mTxtContent;
    protected ImageView mImgMustInput;

    public ChooseClickItemView(Context context) {
        this(context, null);
    }

    public ChooseClickItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChooseClickItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated with this as root and attached, so the returned view is this frame and the
        // lookups search its new children.
        View view = LayoutInflater.from(context).inflate(R.layout.item_view_choose, this, true);
        mTxtContent = view.findViewById(R.id.txt_content);
        // The name id comes from a different R class than the other two ids in the same layout.
        mTxtName = view.findViewById(com.nordenia.wlbgmpad.R.id.txt_name);
        mImgMustInput = view.findViewById(R.id.img_must_input);
    }

    @Override
    public void refreshContent(String content) {
        mTxtContent.setText(content);
    }

    @Override
    public void refreshMustInput(boolean isMustInput) {
        if (isMustInput) {
            mImgMustInput.setVisibility(VISIBLE);
        } else {
            // INVISIBLE, not GONE, so the marker keeps its space and the row layout does not shift
            // when it is toggled.
            mImgMustInput.setVisibility(INVISIBLE);
        }
    }
}
