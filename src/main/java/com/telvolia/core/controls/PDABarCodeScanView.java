/*
 * Builds a one-row scan input from an inflated layout: a label, a required-mark icon, an editable
 * code field, a search icon and a bottom divider. The constructors inflate the layout and then
 * attach two listeners, so every instance is wired before any setter runs. A tap on the search
 * icon and the release of the Enter key in the field both read the field's current text and pass
 * it to one optional OnPDABarCodeScanViewListener. With no listener set, Enter still hides the
 * keyboard and the search tap does nothing. Setters return the view itself so calls can be chained
 * after init.
 */
package com.telvolia.core.controls;

import android.app.Activity;
import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvolia.core.ComFunc;
import com.telvolia.core.R;
import com.telvolia.core.listener.MOnFoucsCusorMoveToEndListener;

/**
 * 扫描View，带搜索按钮和必填标志
 */

public class PDABarCodeScanView extends LinearLayout {

    /**
     * 组件Label
     */
    private TextView txtLabel;
    /**
     * 编辑值
     */
    public EditText editValue;

    /**
     * The single receiver for search taps and Enter results. It stays null until
     * setOnPDABarCodeScanViewListener is called, and both events check it before calling.
     */
    private OnPDABarCodeScanViewListener mOnPDABarCodeScanViewListener;
    /**
     * 简单搜索按钮点击事件
     */
    private ImageView imgSearch;
    /**
     * 是否必填
     */
    private ImageView imgMustInput;
    /**
     * Line under the row, shown or hidden by setDivideVisible.
     */
    private View bottomDivider;

    /**
     * Kept for inflating the layout and, on Enter, for the cast to Activity that hides the
     * keyboard.
     */
    private Context mContext;

    /**
     * Replaces any listener set earlier; passing null turns both callbacks off.
     */
    public void setOnPDABarCodeScanViewListener(OnPDABarCodeScanViewListener onPDABarCodeScanViewListener) {
        mOnPDABarCodeScanViewListener = onPDABarCodeScanViewListener;
    }

    /**
     * 快速初始化
     *
     * @param context
     * @return
     */
    public static PDABarCodeScanView init(Context context) {
        // Same as the labelled form, with an empty label.
        return init(context, "");
    }

    /**
     * 快速初始化
     *
     * @param context
     * @param label
     * @return
     */
    public static PDABarCodeScanView init(Context context, String label) {
        // The label is set right after construction, which is possible because the constructor has
        // already looked up txtLabel.
        PDABarCodeScanView pdaBarCodeScanView = new PDABarCodeScanView(context);
        pdaBarCodeScanView.setLabel(label);
        return pdaBarCodeScanView;
    }

    //*******下三个是构造
    public PDABarCodeScanView(Context context) {
        this(context, null);
    }

    public PDABarCodeScanView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors end here. initView must run before initViewEvent, because the listeners are
     * attached to the child views that initView looks up.
     */
    public PDABarCodeScanView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        initView();
        initViewEvent();
    }

    /**
     * 初始化组件
     */
    private void initView() {
        // Inflated without a parent, so the root's layout attributes in the XML are dropped; it is
        // added full width, so the code field takes the row's width left beside the label.
        View view = LayoutInflater.from(mContext).inflate(R.layout.pda_barcode_scan_view, null);
        imgMustInput = view.findViewById(R.id.pda_barcode_scan_img_must_input);
        txtLabel = view.findViewById(R.id.pda_barcode_scan_label);
        editValue = view.findViewById(R.id.pda_barcode_scan_text_edit_value);
        imgSearch = view.findViewById(R.id.pda_barcode_scan_img_search);
        bottomDivider = view.findViewById(R.id.pda_barcode_scan_divide);

        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private void initViewEvent() {
        // 点击事件绑定
        imgSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnPDABarCodeScanViewListener != null) {
                    // Passes the tapped icon, the field and the field's text at the moment of the
                    // tap, so the receiver can write a result back into the field.
                    mOnPDABarCodeScanViewListener.onSearchClick(v, editValue, editValue.getText().toString());
                }
            }
        });

        // 键盘回车事件
        editValue.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the release of Enter is handled. The press returns false below, so the
                // field's own key handling still gets it, and the result is sent once per key
                // press.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    // The keyboard is hidden before the listener runs. This cast requires the view
                    // to have been created with an Activity context, otherwise it throws
                    // ClassCastException.
                    ComFunc.hideKeyboard((Activity) mContext);
                    if (mOnPDABarCodeScanViewListener != null) {
                        mOnPDABarCodeScanViewListener.onPDAReceiveResult(editValue, editValue.getText().toString());
                    }
                    // The release is consumed even when no listener is set.
                    return true;
                }
                return false;
            }
        });
    }

    public PDABarCodeScanView setLabel(String labelName) {
        txtLabel.setText(labelName);
        return this;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        // Passes the enabled state on to the search icon and the code field, which the base
        // setEnabled does not do for children.
        setEnableClick(enabled);
    }

    public PDABarCodeScanView setEnableClick(boolean enableClick) {
        imgSearch.setEnabled(enableClick);
        editValue.setEnabled(enableClick);

        // The fill hint shows only while input is allowed, so a disabled empty field shows
        // nothing.
        if (enableClick) {
            editValue.setHint(getResources().getString(R.string.fill_hint));
        } else {
            editValue.setHint("");
        }
        return this;
    }

    public PDABarCodeScanView setIsShowSearch(boolean show) {
        // GONE removes the icon's space from the row.
        imgSearch.setVisibility(show ? VISIBLE : GONE);
        return this;
    }

    public PDABarCodeScanView setCursorToEndOnFoucusd(boolean cursorToEnd) {
        // Only true installs the focus listener, and it replaces any other focus listener on the
        // field. False leaves a listener already set in place.
        if (cursorToEnd) {
            editValue.setOnFocusChangeListener(new MOnFoucsCusorMoveToEndListener());
        }
        return this;
    }

    public PDABarCodeScanView setIsMustInput(boolean isMustInput) {
        // INVISIBLE keeps the mark's space, so the label stays in the same place whether or not
        // the field is required. setIsMustInputWithGone frees that space instead.
        if (isMustInput) {
            imgMustInput.setVisibility(View.VISIBLE);
        } else {
            imgMustInput.setVisibility(View.INVISIBLE);
        }
        return this;
    }

    public PDABarCodeScanView setIsMustInputWithGone(boolean isMustInput) {
        if (isMustInput) {
            imgMustInput.setVisibility(View.VISIBLE);
        } else {
            imgMustInput.setVisibility(View.GONE);
        }
        return this;
    }

    public PDABarCodeScanView setDivideVisible(boolean visible) {
        // INVISIBLE hides the line but keeps its space, so the row height does not change.
        bottomDivider.setVisibility(visible ? VISIBLE : INVISIBLE);
        return this;
    }

    public PDABarCodeScanView setValue(String value) {
        // The cursor position is left to the EditText; the two-argument form moves it to the end.
        editValue.setText(value);
        return this;
    }

    public PDABarCodeScanView setValue(final String value, boolean cursorToEndEnable) {
        editValue.setText(value);
        if (cursorToEndEnable) {
            // Posted so the selection runs after the UI thread finishes its current work.
            // The end of the text as shown, e.g. "A123" puts the cursor at 4.
            editValue.post(new Runnable() {
                @Override
                public void run() {
                    editValue.setSelection(editValue.getText().length());
                }
            });
        }
        return this;
    }

    public String getValue() {
        return editValue.getText().toString();
    }

    public PDABarCodeScanView setEditTextMaxLength(int maxLength) {
        // Replaces every filter already on the field with this one length limit. For example, with
        // 13 the field accepts no 14th character.
        editValue.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        return this;
    }

    /**
     * 初始化添加PDA扫描View
     *
     * @param context
     * @param labelName
     * @param isMustInput
     * @return
     */
    public static PDABarCodeScanView addPDABarCodeScanView(Context context, String labelName, boolean isMustInput) {
        // Built through init, so the label is set first. Passing false hides the mark with
        // INVISIBLE, which keeps its space.
        PDABarCodeScanView pdaBarCodeScanView = init(context, labelName);
        pdaBarCodeScanView.setIsMustInput(isMustInput);
        return pdaBarCodeScanView;
    }

    /**
     * onSearchClick comes from the search icon, and onPDAReceiveResult from the release of Enter
     * in the code field.
     */
    public interface OnPDABarCodeScanViewListener {
        void onSearchClick(View v, EditText sender, String value);

        void onPDAReceiveResult(EditText pdaTextView, String result);
    }

}
