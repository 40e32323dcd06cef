/*
 * A selector row keeps a display name as the text of txtValue and a separate value as that text's
 * tag. Taps on the text or arrow share one click handler, which either goes straight to
 * afterOnClick or first asks for confirmation when a warning message is set. afterOnClick notifies
 * the registered WLBSelectListener and then runs the selectOnClick hook that subclasses can
 * override. A long press on the text can clear name, value and status amount after confirmation
 * and then reports onAfterLongClick, and an optional status line shows a yuan amount that hides
 * itself at zero.
 */
package com.nordenia.wlbcore.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordenia.wlbcore.R;
import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.view.WLBSelectListener;
import com.nordenia.wlbcore.view.wlbdialog.NormalDialog;

public class RootSelectorView extends LinearLayout {
    protected boolean mIsShowStatus = false;

    public ImageView imgArrow;
    public ImageView imgPhoto;
    public TextView txtValue;
    private TextView txtLabel;
    private TextView txtStatusLabel;
    private TextView txtStatusValue;
    private LinearLayout llStatus;

    private ImageView imgMustInput;
    public WLBSelectListener mOnSelectClickListener;
    private String mWarnDialogMsg = "";
    /**
     * True by default: a long press offers to clear the selection; when false the press is
     * consumed with no effect.
     */
    private boolean mIsLongPressCancel = true;
    private View divideView;

    public Context mContext;
    private View view;

    public RootSelectorView(Context context) {
        this(context, null);
    }

    public RootSelectorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Field initializers, including the two listener fields declared further down, run as soon as
     * super returns, so they are already set when initViewEvent registers them.
     */
    public RootSelectorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        initView();
        initViewEvent();
    }

    private void initView() {
        view = LayoutInflater.from(getContext()).inflate(R.layout.base_selector_view, null);
        divideView = view.findViewById(R.id.divide);
        txtLabel = (TextView) view.findViewById(R.id.base_selector_label);
        txtValue = (TextView) view.findViewById(R.id.base_selector_value);
        txtStatusLabel =(TextView) view.findViewById(R.id.base_selector_status_label);
        txtStatusValue =(TextView) view.findViewById(R.id.base_selector_status_value);
        llStatus =(LinearLayout) view.findViewById(R.id.base_selector_ll_status);

        imgPhoto = (ImageView) view.findViewById(R.id.base_selector_img_photo);
        imgArrow = (ImageView) view.findViewById(R.id.base_selector_img_arrow);
        imgMustInput = (ImageView) view.findViewById(R.id.base_selector_img_must_input);
        // Starting the tag at an empty string makes getValue return "" until setValue is called.
        txtValue.setTag("");

        ViewGroup.LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        setLayoutParams(lp);
        this.addView(view);
    }


    private void initViewEvent() {
        txtValue.setOnClickListener(onClickListener);
        txtValue.setOnLongClickListener(onLongClickListener);

        imgArrow.setOnClickListener(onClickListener);
    }

    /**
     * Routes programmatic clicks on the row to the arrow, so they go through the same handler as a
     * tap, warning dialog included.
     */
    public boolean performClick() {
        return imgArrow.performClick();
    }

    /**
     * Runs only after any warning dialog has been confirmed; the listener is told before the
     * overridable hook.
     */
    private void afterOnClick() {
        if (mOnSelectClickListener != null) {
            mOnSelectClickListener.onSelectClick(this);
        }
        selectOnClick();
    }

    /**
     * 客戶端自定義選擇事件
     */
    protected void selectOnClick() {

    }

    public RootSelectorView setLabel(String value) {
        txtLabel.setText(value);
        return this;
    }

    public RootSelectorView setName(String name) {
        txtValue.setText(name);
        return this;
    }

    /**
     * The value lives in the tag, apart from the visible name, so setName and setValue must both
     * be called to keep getName and getValue in step.
     */
    public RootSelectorView setValue(String value) {
        txtValue.setTag(value);
        return this;
    }

    public void setBackgroundColor(int color) {
        view.setBackgroundColor(color);
    }

    /**
     * 設置點擊事件彈出提示對話框
     */
    public RootSelectorView setWarningDialogMsg(String msg) {
        mWarnDialogMsg = msg;
        return this;
    }

    /**
     * 是否顯示Photo
     */
    public RootSelectorView setImgPhotoVisible(boolean isVisible) {
        imgPhoto.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * 設置長按事件是否為取消事件,true為取消事件，false為無效事件
     */
    public RootSelectorView setIsLongPressCancel(boolean isLongPressCancel) {
        mIsLongPressCancel = isLongPressCancel;
        return this;
    }

    private String sTotal = "0";

    /**
     * 設置金額顯示，為0時隱藏
     */
    public void setStatusValue(double total) {
        // The formatted string is stored even for zero, but the zero test uses the raw double: 0.0
        // hides the status line, while any nonzero total shows "¥" followed by the formatted
        // string.
        sTotal = DecimalUtils.totalToZeroWithDouble(total);
        if (total != 0) {
            txtStatusValue.setText("¥" + sTotal);
            llStatus.setVisibility(View.VISIBLE);
        } else {
            llStatus.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the last formatted total, "0" before any call.
     */
    public String getStatusValue() {
        return sTotal;
    }

    public void setIsShowStatus(boolean isShowStatus) {
        this.mIsShowStatus = isShowStatus;
    }

    public RootSelectorView setIsMustInput(boolean isMust) {
        if (isMust)
            imgMustInput.setVisibility(View.VISIBLE);
        else
            imgMustInput.setVisibility(View.INVISIBLE);
        return this;
    }

    public RootSelectorView setIsMustInputWithGone(boolean isMust) {
        if (isMust)
            imgMustInput.setVisibility(View.VISIBLE);
        else
            imgMustInput.setVisibility(View.GONE);
        return this;
    }

    public RootSelectorView setDivideVisible(boolean defaultVisible) {
        divideView.setVisibility(defaultVisible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }
    public RootSelectorView setArrowVisible(boolean isArrowVisible) {
        imgArrow.setVisibility(isArrowVisible ? View.VISIBLE : View.GONE);
        return this;
    }
    @Override
    public void setEnabled(boolean enabled) {
        // Disabling also hides the required marker, and re-enabling does not restore it;
        // setIsMustInput has to be called again.
        super.setEnabled(enabled);

        this.setEnableClick(enabled);
        if (!enabled)
            setIsMustInput(false);
    }

    /**
     * 控制是否可點擊選擇
     */
    public RootSelectorView setEnableClick(boolean enableClick) {
        // Both views are toggled because each carries the click listener; a disabled row shows no
        // selector hint.
        imgArrow.setEnabled(enableClick);
        txtValue.setEnabled(enableClick);

        if (enableClick) {
            txtValue.setHint(getResources().getString(R.string.common_selector));
        } else {
            txtValue.setHint("");
        }
        return this;
    }

    /**
     * 控制是否可點擊選擇，並設置對應文字顏色
     *
     * @param defaultColorID 可點擊時顏色
     * @param newColorId     不可點擊時顏色
     */
    public RootSelectorView setEnableClick(boolean enableClick, int defaultColorID, int newColorId) {
        // Both color arguments are resource IDs resolved through getResources().getColor, not
        // color values.
        imgArrow.setEnabled(enableClick);
        txtValue.setEnabled(enableClick);

        if (enableClick) {
            txtValue.setHint(getResources().getString(R.string.common_selector));
            txtValue.setTextColor(getResources().getColor(defaultColorID));
        } else {
            txtValue.setTextColor(getResources().getColor(newColorId));
            txtValue.setHint("");
        }
        return this;
    }


    public String getName() {
        if(StringUtils.isNullOrEmpty(txtValue.getText().toString())){
            return "";
        }else{
            return txtValue.getText().toString();
        }
    }

    /**
     * The tag starts as "", but setValue(null) makes it null, which is reported as "".
     */
    public String getValue() {
        if(txtValue.getTag()==null){
            return "";
        }else{
            return txtValue.getTag().toString();
        }
    }

    public RootSelectorView setOnSelectClickListener(WLBSelectListener selectClickListener) {
        mOnSelectClickListener = selectClickListener;
        return this;
    }

    /**
     * A non-empty warning message hands selection to the dialog's confirm callback and returns, so
     * selection runs only if that button is pressed; the other button gets no callback.
     */
    private OnClickListener onClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!StringUtils.isNullOrEmpty(mWarnDialogMsg)) {
                NormalDialog.initTwoBtnDiaog(mContext, "", mWarnDialogMsg,
                        new NormalDialog.DialogButtonOnClick() {
                            @Override
                            public void onButtonClick(NormalDialog mNormalDialog, View btn) {
                                mNormalDialog.dismiss();
                                afterOnClick();
                            }
                        }, null).show();
                return;
            }

            afterOnClick();
        }
    };


    /**
     * Returning true in every branch marks the long press as handled, so no click is delivered
     * when the finger lifts.
     */
    private OnLongClickListener onLongClickListener = new OnLongClickListener() {
        public boolean onLongClick(View v) {
            if (!mIsLongPressCancel) {
                return true;
            }

            //为空不需要执行操作
            if (StringUtils.isNullOrEmpty(txtValue.getText().toString())) {
                return true;
            }

            NormalDialog.initTwoBtnDiaog(mContext, "", "确定清除该项内容？",
                    new NormalDialog.DialogButtonOnClick() {
                        @Override
                        public void onButtonClick(NormalDialog mNormalDialog, View btn) {
                            // Name, tag and status are cleared together so getName, getValue and
                            // getStatusValue all read empty before the listener is told.
                            txtValue.setText("");
                            txtValue.setTag("");
                            setStatusValue(0);
                            mNormalDialog.dismiss();

                            if (mOnSelectClickListener != null) {
                                mOnSelectClickListener.onAfterLongClick(RootSelectorView.this);
                            }
                        }
                    }, null).show();
            return true;
        }
    };

    public void setVisible(boolean isVisible) {
        setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }
}
