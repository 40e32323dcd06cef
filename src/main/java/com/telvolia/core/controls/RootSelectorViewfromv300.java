/*
 * Selector row inflated from the base_selector_view_fromv300 layout. It shows a label, a value
 * text whose text is the name and whose tag is the value, a photo icon, a status block for an
 * amount in yuan, a required mark, an arrow and a divider. Taps on the value text or the arrow,
 * and performClick on the row, go through one click listener. If a warning message is set, it asks
 * first, then notifies the listener and calls the selectOnClick hook, in that order. A long press
 * on a non-empty value asks before it wipes name, tag and amount and reports onAfterLongClick. The
 * setters return the row for chaining.
 */
package com.telvolia.core.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvolia.core.R;
import com.telvolia.core.utils.DecimalUtils;
import com.telvolia.core.utils.StringUtils;
import com.telvolia.core.view.dialog.NormalDialog;

public class RootSelectorViewfromv300 extends LinearLayout {

    private TextView txtLabel;
    /**
     * The text holds the name and the tag holds the value. getName and getValue read them, and the
     * long-press clear empties both.
     */
    public TextView txtValue;

    private TextView txtStatusLabel;
    private TextView txtStatusValue;
    private LinearLayout llStatus;

    public ImageView imgPhoto;
    public ImageView imgArrow;
    private ImageView imgMustInput;
    private View divideView;

    public Context mContext;

    /**
     * May be null; each use checks first. The row itself calls only onSelectClick and
     * onAfterLongClick.
     */
    public OnSelectClickListener mOnSelectClickListener;

    protected boolean mIsShowStatus = false; //是否显示右侧金额

    /**
     * The inflated child; setBackgroundColor colors it instead of this layout.
     */
    private View view;
    /**
     * When non-empty, each tap waits for the confirmation dialog's continue button. The empty
     * default goes straight on.
     */
    private String mWarnDialogMsg = "";

    /**
     * Long-press clearing is on by default.
     */
    private boolean mIsLongPressCancel = true;

    /**
     * 选择器构造
     *
     * @param context  .
     * @param attrs    .
     * @param defStyle .
     */
    public RootSelectorViewfromv300(Context context, AttributeSet attrs, int defStyle) {
        // Every constructor ends here. The lookups in initView must happen before initViewEvent
        // attaches listeners to those views.
        super(context, attrs, defStyle);
        mContext = context;
        initView();
        initViewEvent();

    }

    public RootSelectorViewfromv300(Context context) {
        this(context, null);
    }

    public RootSelectorViewfromv300(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 初始化.
     */
    private void initView() {
        view = LayoutInflater.from(mContext).inflate(R.layout.base_selector_view_fromv300, null);
        divideView = view.findViewById(R.id.divide);
        txtLabel = view.findViewById(R.id.base_selector_label);
        txtValue = view.findViewById(R.id.base_selector_value);
        txtStatusLabel = view.findViewById(R.id.base_selector_status_label);
        txtStatusValue = view.findViewById(R.id.base_selector_status_value);
        llStatus = view.findViewById(R.id.base_selector_ll_status);
        imgPhoto = view.findViewById(R.id.base_selector_img_photo);
        imgArrow = view.findViewById(R.id.base_selector_img_arrow);
        imgMustInput = view.findViewById(R.id.base_selector_img_must_input);
        // Starts the tag as "" so getValue gives "" before setValue is ever called.
        txtValue.setTag("");
        // Used as this row's size if its parent adds it without params.
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The child has no params after inflating with a null root, so default LinearLayout params
        // are generated for it here.
        addView(view);
    }

    /**
     * 点击事件，设置了提示信息时先弹出确认框
     */
    private OnClickListener onClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only the continue button leads to afterOnClick, so without confirmation neither the
            // listener nor selectOnClick runs.
            if (!StringUtils.isNullOrEmpty(mWarnDialogMsg)) {
                CommonViewAndDialog.initContinueDialog(mContext, "", mWarnDialogMsg, new NormalDialog.DialogButtonOnClick() {
                    @Override
                    public void onButtonClick(NormalDialog dialog, View v) {
                        dialog.dismiss();
                        afterOnClick();
                    }
                }).show();
            } else {
                afterOnClick();
            }
        }
    };

    private OnLongClickListener onLongClickListener = new OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            // All three paths return true: the long press is consumed and no click follows,
            // whether or not anything is cleared.
            if (!mIsLongPressCancel) {
                return true;
            }
            // Nothing is shown, so there is nothing to clear and no dialog.
            if (StringUtils.isNullOrEmpty(txtValue.getText().toString())) {
                return true;
            }

            NormalDialog.initContinueDialog(mContext, "", "确定清除该项内容？", new NormalDialog.DialogButtonOnClick() {
                @Override
                public void onButtonClick(NormalDialog dialog, View v) {
                    // Text, tag and amount are reset before onAfterLongClick, so the listener sees
                    // getName and getValue as "" and the status block hidden.
                    txtValue.setText("");
                    txtValue.setTag("");
                    setStatusValue(0);
                    dialog.dismiss();

                    if (mOnSelectClickListener != null) {
                        // The sender is the whole row, not the pressed text view.
                        mOnSelectClickListener.onAfterLongClick(RootSelectorViewfromv300.this);
                    }
                }
            }).show();
            return true;
        }
    };

    private void initViewEvent() {
        // One listener serves the text and the arrow; long presses are taken only on the text.
        txtValue.setOnClickListener(onClickListener);
        txtValue.setOnLongClickListener(onLongClickListener);

        imgArrow.setOnClickListener(onClickListener);
    }

    /**
     * Routes a click on the row through the arrow's listener, so the warning dialog and callbacks
     * behave as for a tap, and the arrow's return value is passed back.
     */
    @Override
    public boolean performClick() {
        //当你点击的时候，会调用这个。然后我们触发，这个控件上的事件。这样这个可以触发。
        return imgArrow.performClick();
    }

    /**
     * Notifies the listener before the subclass hook, so the listener always runs first.
     */
    private void afterOnClick() {
        if (mOnSelectClickListener != null) {
            mOnSelectClickListener.onSelectClick(this);
        }
        selectOnClick();
    }

    /**
     * 设置标签
     *
     * @param label .
     * @return .
     */
    public RootSelectorViewfromv300 setLabel(String label) {
        txtLabel.setText(label);
        return this;
    }

    /**
     * 原始默认的名称
     *
     * @param name .
     * @return .
     */
    public RootSelectorViewfromv300 setName(String name) {
        // Changes only the shown name; the tag stays, so callers set both to keep them paired.
        txtValue.setText(name);
        return this;
    }

    /**
     * 原始默认的值
     *
     * @param value .
     * @return .
     */
    public RootSelectorViewfromv300 setValue(String value) {
        // Kept in the tag and not displayed; a null value reads back as "" from getValue.
        txtValue.setTag(value);
        return this;
    }

    @Override
    public void setBackgroundColor(int color) {
        // Colors the inflated content rather than this container, whose own background is
        // unchanged.
        view.setBackgroundColor(color);
    }

    /**
     * 设置确认提示框
     *
     * @param msg .
     * @return .
     */
    public RootSelectorViewfromv300 setWarningDialogMsg(String msg) {
        // Null or "" disables the confirmation; the check happens at each tap.
        mWarnDialogMsg = msg;
        return this;
    }

    /**
     * 设置拍照是否可见
     *
     * @param visibility .
     * @return .
     */
    public RootSelectorViewfromv300 setImgPhotoVisible(boolean visibility) {
        imgPhoto.setVisibility(visibility ? VISIBLE : GONE);
        return this;
    }

    /**
     * @param isLongPressCancel .
     * @return .
     */
    public RootSelectorViewfromv300 setIsLongPressCancel(boolean isLongPressCancel) {
        mIsLongPressCancel = isLongPressCancel;
        return this;
    }

    /**
     * 右侧钱金额的计算
     * @param price .
     */
    private String sTotal = "0";
    public void setStatusValue(double price) {
        // sTotal is updated even for 0, so getStatusValue returns the last result. The raw price
        // decides visibility: 0.0 hides the block, and 3.2 shows "¥" plus the formatted text.
        sTotal = DecimalUtils.totalToZeroWithDouble(price);
        if (price != 0) {
            txtStatusValue.setText("¥" + sTotal);
            llStatus.setVisibility(View.VISIBLE);
        } else {
            llStatus.setVisibility(View.GONE);
        }

    }
    public String getStatusValue(){
        // "0" until setStatusValue is first called.
        return sTotal;
    }

    /**
     * 是否显示右侧金额
     * @param isShow .
     */
    public void setIsShowStatus(boolean isShow) {
        // Just stored; setStatusValue decides visibility only from the price.
        mIsShowStatus = isShow;
    }

    /**
     * 选中的时候做什么操作
     */
    protected void selectOnClick() {

    }

    /**
     * 是否必填
     * @param isMustInput .
     * @return
     */
    public RootSelectorViewfromv300 setIsMustInput(boolean isMustInput) {
        // INVISIBLE hides the mark but keeps its width; the WithGone variant removes it from
        // layout.
        if (isMustInput) {
            imgMustInput.setVisibility(View.VISIBLE);
        } else {
            imgMustInput.setVisibility(View.INVISIBLE);
        }
        return this;
    }

    public RootSelectorViewfromv300 setIsMustInputWithGone(boolean isMustInput) {
        if (isMustInput) {
            imgMustInput.setVisibility(View.VISIBLE);
        } else {
            imgMustInput.setVisibility(View.GONE);
        }
        return this;
    }

    public RootSelectorViewfromv300 setDivideVisible(boolean visible) {
        // INVISIBLE so the row's height stays the same.
        divideView.setVisibility(visible ? VISIBLE : INVISIBLE);
        return this;
    }

    public RootSelectorViewfromv300 setArrowVisible(boolean visible) {
        // GONE takes the arrow out of the layout.
        imgArrow.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        // Disabling clears the hint and hides the required mark (INVISIBLE). Re-enabling restores
        // the hint only, so the mark needs setIsMustInput(true) again.
        setEnableClick(enabled);

        if (!enabled) {
            setIsMustInput(false);
        }
    }

    /**
     * 设置可以点击
     * @param enableClick .
     * @return .
     */
    public RootSelectorViewfromv300 setEnableClick(boolean enableClick) {
        imgArrow.setEnabled(enableClick);
        txtValue.setEnabled(enableClick);

        // The hint appears only while the row accepts taps.
        if (enableClick) {
            txtValue.setHint(getResources().getString(R.string.base_selector_hint));
        } else {
            txtValue.setHint("");
        }
        return this;
    }

    /**
     * 设置点击：启用时显示提示并使用启用颜色，禁用时清空提示并使用禁用颜色
     * @param enableClick  .
     * @param enableColor  .
     * @param disableColor .
     * @return
     */
    public RootSelectorViewfromv300 setEnableClick(boolean enableClick, int enableColor, int disableColor) {
        // The colors are resource ids read through getResources().getColor, not raw color values.
        imgArrow.setEnabled(enableClick);
        txtValue.setEnabled(enableClick);

        if (enableClick) {
            txtValue.setHint(getResources().getString(R.string.base_selector_hint));
            txtValue.setTextColor(getResources().getColor(enableColor));
        } else {
            txtValue.setTextColor(getResources().getColor(disableColor));
            txtValue.setHint("");
        }
        return this;
    }

    public String getName() {
        // toString does not return null, so the result is the shown text, or "" for an empty
        // value.
        return StringUtils.isNullOrEmpty(txtValue.getText().toString()) ? "" : txtValue.getText().toString();
    }

    public String getValue() {
        // A tag set to null by setValue(null) reads back as "".
        return txtValue.getTag() == null ? "" : txtValue.getTag().toString();
    }

    /**
     * onSelectClick follows each confirmed tap and onAfterLongClick each clear; onAfterSelectClick
     * is not invoked by this class.
     */
    public interface OnSelectClickListener<T> {
        void onSelectClick(View sender); //点击左侧选择器

        void onAfterSelectClick(View sender, String name, String value, T record); //选中之后回调

        void onAfterLongClick(View sender);
    }

    /**
     * Stores the raw-typed listener and replaces any earlier one.
     */
    public RootSelectorViewfromv300 setOnSelectClickListener(OnSelectClickListener onSelectClickListener) {
        this.mOnSelectClickListener = onSelectClickListener;
        return this;
    }

}
