/*
 * A vertical block with a label, a multi-line EditText and a required-input marker. setEnabled is
 * routed through setEnableClick, so enabling or disabling the view also switches the editor's
 * editability, text color and hint. setScrollEnable can add a touch listener that stops the parent
 * from intercepting the gesture, so the editor scrolls its own text inside a scrolling container.
 * addMultiEditView combines init, the required flag and scrolling in one call.
 */
package com.telvolia.core.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvolia.core.R;
import com.telvolia.core.listener.MOnFoucsCusorMoveToEndListener;
import com.telvolia.core.utils.StringUtils;

public class LabelMultiEditView extends LinearLayout {
    private Context mContext;

    public LabelMultiEditView(Context context) {
        this(context, null);
    }

    public static LabelMultiEditView init(Context context) {
        return init(context, "");
    }

    /**
     * The label is passed to setHint only as a switch: an empty label gives no hint, and any other
     * label gives the fill_hint string rather than the label text.
     */
    public static LabelMultiEditView init(Context context, String label) {
        LabelMultiEditView result = new LabelMultiEditView(context);
        result.setLabel(label);
        result.setHint(label);
        return result;
    }

    public LabelMultiEditView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelMultiEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    public TextView txtLabel;
    public EditText edtValue;
    public ImageView imgMustInput;

    private void initView() {
        // Orientation is set before rootView is added so the inflated content is stacked
        // vertically.
        this.setOrientation(VERTICAL);
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.label_multi_edit_view, null);
        txtLabel = (TextView) rootView.findViewById(R.id.label_multi_edit_label);
        edtValue = rootView.findViewById(R.id.label_multi_edit_value);
        edtValue.setOnFocusChangeListener(new MOnFoucsCusorMoveToEndListener());
        imgMustInput = (ImageView) rootView.findViewById(R.id.label__multi_edit_img_must_input);
        this.addView(rootView);
    }

    /**
     * Overridden so that the usual View enable call also reaches the inner EditText.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        setEnableClick(enabled);
    }

    public LabelMultiEditView setLabel(String label) {
        txtLabel.setText(label);
        return this;
    }

    public LabelMultiEditView setEnableClick(boolean enable) {
        edtValue.setEnabled(enable);
        // Enabling always restores the fill_hint string, even if setHint("") cleared it before;
        // disabling clears the hint and uses the lighter text color.
        if (enable) {
            edtValue.setTextColor(getResources().getColor(R.color.color_333333));
            edtValue.setHint(getResources().getString(R.string.fill_hint));
        } else {
            edtValue.setTextColor(getResources().getColor(R.color.color_666666));
            edtValue.setHint("");
        }
        return this;
    }

    public LabelMultiEditView setValueTextColor(int color) {
        edtValue.setTextColor(color);
        return this;
    }

    /**
     * INVISIBLE hides the marker but keeps its space in the layout.
     */
    public LabelMultiEditView setIsMustInput(boolean isMustInput) {
        if (isMustInput) {
            imgMustInput.setVisibility(VISIBLE);
        } else {
            imgMustInput.setVisibility(INVISIBLE);
        }
        return this;
    }

    public LabelMultiEditView setScrollEnable(boolean isEnable) {
        if (isEnable) {
            edtValue.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Every touch event asks the parent not to intercept, and ACTION_UP releases
                    // the request; ACTION_MASK strips the pointer-index bits so the comparison
                    // sees only the action. Returning false leaves the EditText's own touch
                    // handling intact.
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                    return false;
                }
            });
        } else {
            // Removing the listener lets the parent intercept drags again.
            edtValue.setOnTouchListener(null);
        }
        return this;
    }

    public LabelMultiEditView setValue(String value) {
        edtValue.setText(value);
        return this;
    }

    public LabelMultiEditView setHint(String hint) {
        if (StringUtils.isNullOrEmpty(hint)) {
            edtValue.setHint("");
        } else {
            edtValue.setHint(getResources().getString(R.string.fill_hint));
        }
        return this;
    }

    public String getValue() {
        return edtValue.getText().toString();
    }

    /**
     * Order: init sets label and hint, then the required marker, then scroll handling.
     */
    public static LabelMultiEditView addMultiEditView(Context mContext, String name, boolean isMustInput) {
        LabelMultiEditView labelMultiEditView;
        labelMultiEditView = LabelMultiEditView.init(mContext, name);
        labelMultiEditView.setIsMustInput(isMustInput);
        labelMultiEditView.setScrollEnable(true);
        return labelMultiEditView;

    }
}
