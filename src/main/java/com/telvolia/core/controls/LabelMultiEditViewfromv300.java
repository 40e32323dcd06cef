/*
 * A vertical block with a label, a multi-line EditText, a required-input marker and a character
 * counter capped at 256 in its display. Enabling or disabling the view is routed through
 * setEnableClick, which switches editability, text color and hint. Nothing in this class calls
 * updateFontCount, so the counter changes only when outside code calls it, for example after each
 * edit. setScrollEnable lets the editor keep drag gestures from a scrolling parent, and
 * addMultiEditView applies init, the required flag and scrolling together.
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
import com.telvolia.core.utils.ToastUtils;

public class LabelMultiEditViewfromv300 extends LinearLayout {
    private Context mContext;

    public LabelMultiEditViewfromv300(Context context) {
        this(context, null);
    }

    public static LabelMultiEditViewfromv300 init(Context context) {
        return init(context, "");
    }

    /**
     * The label decides only whether a hint is shown: empty gives none, and any other label gives
     * the fill_hint string.
     */
    public static LabelMultiEditViewfromv300 init(Context context, String label) {
        LabelMultiEditViewfromv300 result = new LabelMultiEditViewfromv300(context);
        result.setLabel(label);
        result.setHint(label);
        return result;
    }

    public LabelMultiEditViewfromv300(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelMultiEditViewfromv300(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    public TextView txtLabel;
    public EditText edtValue;
    public ImageView imgMustInput;
    public TextView txtFontCount;

    private void initView() {
        this.setOrientation(VERTICAL);
        // Inflated with a null parent, so the XML root's layout params are dropped and default
        // LinearLayout params apply.
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.label_multi_edit_view_fromv300, null);
        txtLabel = (TextView) rootView.findViewById(R.id.label_multi_edit_label);
        edtValue = rootView.findViewById(R.id.label_multi_edit_value);
        txtFontCount = (TextView) rootView.findViewById(R.id.textFontCount);
        edtValue.setOnFocusChangeListener(new MOnFoucsCusorMoveToEndListener());
        imgMustInput = (ImageView) rootView.findViewById(R.id.label_multi_edit_img_must_input);
        this.addView(rootView);
    }

    /**
     * Routing through setEnableClick keeps the inner EditText in step with this view's enabled
     * state.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        setEnableClick(enabled);
    }

    public LabelMultiEditViewfromv300 setLabel(String label) {
        txtLabel.setText(label);
        return this;
    }

    /**
     * The counter text is the current length over 256, e.g. 120 characters shows "120/256". At 256
     * or more the toast is shown on every call; the method only reports and does not trim the
     * text.
     */
    public LabelMultiEditViewfromv300 updateFontCount() {

        int length = edtValue.getText().length();
        txtFontCount.setText(String.format("%d/256", length));
        if (length >= 256) {
            ToastUtils.getInstance().show(getContext(), "超出系统允许最大值256个字符");
        }
        return this;
    }

    public LabelMultiEditViewfromv300 setEnableClick(boolean enable) {
        edtValue.setEnabled(enable);
        // Enabling always restores the fill_hint string, even after setHint("") cleared it;
        // disabling clears the hint and uses the lighter color.
        if (enable) {
            edtValue.setTextColor(getResources().getColor(R.color.color_333333));
            edtValue.setHint(getResources().getString(R.string.fill_hint));
        } else {
            edtValue.setTextColor(getResources().getColor(R.color.color_666666));
            edtValue.setHint("");
        }
        return this;
    }

    public LabelMultiEditViewfromv300 setValueTextColor(int color) {
        edtValue.setTextColor(color);
        return this;
    }

    public LabelMultiEditViewfromv300 setIsMustInput(boolean isMustInput) {
        if (isMustInput) {
            imgMustInput.setVisibility(VISIBLE);
        } else {
            // GONE removes the marker and the space it took up.
            imgMustInput.setVisibility(GONE);
        }
        return this;
    }

    public LabelMultiEditViewfromv300 setScrollEnable(boolean isEnable) {
        if (isEnable) {
            edtValue.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Each event asks the parent not to intercept, and ACTION_UP releases the
                    // request; returning false leaves normal EditText handling in place.
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                    return false;
                }
            });
        } else {
            // Without the listener the parent may take over vertical drags again.
            edtValue.setOnTouchListener(null);
        }
        return this;
    }

    public LabelMultiEditViewfromv300 setValue(String value) {
        edtValue.setText(value);
        return this;
    }

    public LabelMultiEditViewfromv300 setHint(String hint) {
        // Null or empty input clears the hint; any other value shows fill_hint rather than the
        // given text.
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

    public static LabelMultiEditViewfromv300 addMultiEditView(Context mContext, String name, boolean isMustInput) {
        LabelMultiEditViewfromv300 labelMultiEditView;
        // Order: init sets label and hint, then the required marker, then scrolling.
        labelMultiEditView = LabelMultiEditViewfromv300.init(mContext, name);
        labelMultiEditView.setIsMustInput(isMustInput);
        labelMultiEditView.setScrollEnable(true);
        return labelMultiEditView;
    }
}
