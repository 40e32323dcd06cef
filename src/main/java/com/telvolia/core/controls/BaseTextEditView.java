/*
 * Builds a form row on a LinearLayout from an inflated layout: a label, an editable value, a mask
 * text that can replace it, an arrow icon, a required-input mark, an extra text with its divider
 * and a bottom divider, all set through chainable setters. A tap on the arrow can first pass
 * through a confirm dialog. It then notifies the OnSelectClickListener and calls the selectOnClick
 * hook, which subclasses override to open their picker. A picker can report back by broadcast.
 * sendBroadcast delivers a result and unRegistBroadcast closes without one. Once the caller has
 * registered selectReceiver, it unregisters itself and passes successful results to
 * afterSelectBaseInfo.
 */
package com.telvolia.core.controls;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvolia.core.ComFunc;
import com.telvolia.core.R;
import com.telvolia.core.listener.MOnFoucsCusorMoveToEndListener;
import com.telvolia.core.utils.StringUtils;
import com.telvolia.core.view.dialog.NormalDialog;

import java.io.Serializable;

/**
 * des    : 文本输入编辑VIEW
 */
public class BaseTextEditView extends LinearLayout
{
    /**
     * Result codes carried in the "resultcode" extra. selectReceiver acts only on RESULT_OK, and
     * it also reads a missing code as RESULT_CLOSE, so such an intent is ignored.
     */
    public static final int RESULT_OK = 1;
    public static final int RESULT_CLOSE = 2;
    /**
     * One action is used by sendBroadcast and unRegistBroadcast, and it is the action
     * selectReceiver must be registered for. Every receiver registered for it gets each of these
     * broadcasts.
     */
    public static final String BROADCAST_ACTION = "com.nordenia.wlbmiddleware.basetexteditview";

    /**
     * Kept because requestGetFocus casts it to Activity and selectReceiver unregisters itself
     * through it.
     */
    protected Context mContext;
    protected String mSelectType;
    public TextView txtLabel;
    public EditText editValue;
    public ImageView imgArrow;
    public ImageView imgSn;

    /**
     * Every constructor ends here. Field initializers such as onClickListener have run once super
     * returns, so initViewEvent attaches a non-null listener.
     */
    public BaseTextEditView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);

        this.mContext = context;

        initView();
        initViewEvent();
    }

    /**
     * The factories use the one-argument constructor, so no XML attributes or style apply. This
     * overload leaves the label empty.
     */
    public static BaseTextEditView init(Context context)
    {
        return init(context, "");
    }

    public static BaseTextEditView init(Context context, String strLabel)
    {
        BaseTextEditView baseTextEditView = new BaseTextEditView(context);
        baseTextEditView.setLabel(strLabel);

        return baseTextEditView;
    }

    public BaseTextEditView(Context context)
    {
        this(context, null);
    }

    public BaseTextEditView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    private void initView()
    {
        // The layout is inflated with a null parent, so the root element's layout_ attributes are
        // not applied. The whole tree is then added as this layout's only child.
        View view = LayoutInflater.from(mContext).inflate(R.layout.base_text_edit_view, null);
        tvMask = (TextView) view.findViewById(R.id.base_text_edit_mask);
        txtLabel = (TextView) view.findViewById(R.id.base_text_edit_label);
        editValue = (EditText) view.findViewById(R.id.base_text_edit_value);
        imgArrow = (ImageView) view.findViewById(R.id.base_text_edit_img_arrow);

        imgSn = (ImageView) view.findViewById(R.id.imgSn);

        imgMustInput = (ImageView) view.findViewById(R.id.base_text_edit_img_must_input);
        textDivider = view.findViewById(R.id.base_text_edit_divider);
        tvText = (TextView) view.findViewById(R.id.base_text_edit_tvText);

        bottomDivider = view.findViewById(R.id.divide);

        addView(view);
    }

    private void initViewEvent()
    {
        // Only the arrow starts the selection flow. Taps on the EditText stay ordinary text input.
        imgArrow.setOnClickListener(onClickListener);
    }

    /**
     * Empty means no confirmation. A non-empty message sends every arrow tap through a continue
     * dialog first.
     */
    private String mWarnDialogMsg = "";

    private View.OnClickListener onClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View view)
        {
            // With a message set, afterOnClick runs only from the dialog button callback, after
            // dismiss. If that button is never pressed, neither the listener nor selectOnClick
            // runs.
            if (!StringUtils.isNullOrEmpty(mWarnDialogMsg))
            {
                CommonViewAndDialog.initContinueDialog(mContext, "", mWarnDialogMsg, new NormalDialog.DialogButtonOnClick()
                {
                    @Override
                    public void onButtonClick(NormalDialog dialog, View view)
                    {
                        dialog.dismiss();
                        afterOnClick();
                    }
                }).show();
            }
            else
            {
                afterOnClick();
            }
        }
    };

    private void afterOnClick()
    {
        // The external listener is told first and the subclass hook runs second. Listener code
        // therefore sees the tap before any picker the subclass opens.
        OnSelectClickListener listener = mOnSelectClickListener;
        if (listener != null)
        {
            listener.onSelectClick(this);
        }

        selectOnClick();
    }

    /**
     * 继承这个方法进行选择点击后的处理
     */
    protected void selectOnClick()
    {

    }

    /**
     * 选择的EditText选择确定后的处理方法
     *
     * @param intent
     */
    protected void afterSelectBaseInfo(Intent intent)
    {

    }

    /**
     * 接收选择结果的接收机
     */
    public BroadcastReceiver selectReceiver = new BroadcastReceiver()
    {
        // Each delivery first unregisters this receiver, so one registration handles one result
        // and the caller must register again before the next selection. If it is not registered,
        // unregisterReceiver throws IllegalArgumentException, which the catch absorbs.
        @Override
        public void onReceive(Context context, Intent intent)
        {
            try
            {
                mContext.unregisterReceiver(selectReceiver);

                // Example: sendBroadcast puts 1 here, so afterSelectBaseInfo gets the whole intent
                // and an override can read the "result" extra. A value of 2 or a missing extra
                // matches no case, and the receiver has only unregistered.
                int resultCode = intent.getIntExtra("resultcode", 2);
                switch (resultCode)
                {
                    case RESULT_OK:
                        afterSelectBaseInfo(intent);
                        break;
                }
            }
            catch (Exception e)
            {

            }
        }
    };

    public static void sendBroadcast(Context context, Serializable object)
    {
        // The payload goes under "result" with code RESULT_OK. It must be Serializable to be
        // stored as an intent extra.
        Intent resultIntent = new Intent(BROADCAST_ACTION);
        resultIntent.putExtra("result", object);
        resultIntent.putExtra("resultcode", RESULT_OK);
        context.sendBroadcast(resultIntent);
    }

    public static void unRegistBroadcast(Context context)
    {
        // Sends only RESULT_CLOSE and no "result". A registered selectReceiver uses it to
        // unregister without calling afterSelectBaseInfo.
        Intent resultIntent = new Intent(BROADCAST_ACTION);
        resultIntent.putExtra("resultcode", RESULT_CLOSE);
        context.sendBroadcast(resultIntent);
    }

    /**
     * These views are assigned in initView, which the constructor calls after field
     * initialization. They carry no initializer that could overwrite them.
     */
    private View bottomDivider;

    private TextView tvMask;
    private ImageView imgMustInput;
    private View textDivider;

    private TextView tvText;

    public void requestGetFocus()
    {
        // mContext must be an Activity, or the cast below throws ClassCastException. Focusability
        // is forced on first because requestFocus fails on a view that cannot take focus.
        editValue.setFocusable(true);
        editValue.setFocusableInTouchMode(true);
        editValue.requestFocus();

        ComFunc.showKeyboard(((Activity) mContext));
    }

    public BaseTextEditView setSelectType(String selectType)
    {
        mSelectType = selectType;
        return this;
    }

    @Override
    public void setEnabled(boolean enabled)
    {
        // super only changes this layout's own state. setEnableClick carries it to the arrow, the
        // EditText and the hint.
        super.setEnabled(enabled);
        setEnableClick(enabled);
    }

    public BaseTextEditView setLabel(String strLabel)
    {
        txtLabel.setText(strLabel);
        return this;
    }

    /**
     * 设置是否显示选择箭头
     *
     * @param isSelected
     * @return
     */
    public BaseTextEditView setIsSelected(boolean isSelected)
    {

        // GONE removes the arrow from layout, so the row has no tap target for selection.
        imgArrow.setVisibility(isSelected ? VISIBLE : GONE);

        return this;
    }

    /**
     * 限制手机硬键盘focused时光标是否移到文字最后
     * @param initCusorIsLast 默认为false
     * @return
     */
    public BaseTextEditView setCursorToEndOnFoucusd(boolean initCusorIsLast)
    {
        // Only true installs the listener. A later false does not remove it, and installing it
        // replaces any other focus listener on the EditText.
        if (initCusorIsLast)
        {
            editValue.setOnFocusChangeListener(new MOnFoucsCusorMoveToEndListener());
        }
        return this;
    }


    public BaseTextEditView showTextValue(boolean show)
    {

        // The divider and the extra text always change visibility together.
        textDivider.setVisibility(show ? VISIBLE : GONE);
        tvText.setVisibility(show ? VISIBLE : GONE);
        return this;
    }

    /**
     * 设置并显示附加文本
     *
     * @param strValue
     * @return
     */
    public BaseTextEditView setTextValue(String strValue)
    {
        tvText.setText(strValue);
        // Setting text also makes it visible, even after showTextValue(false).
        tvText.setVisibility(VISIBLE);
        return this;
    }

    /**
     * 设置是否可以编辑
     *
     * @param isEnabled
     */
    public BaseTextEditView setEnableClick(boolean isEnabled)
    {
        // A disabled arrow ignores taps, so neither the warning dialog nor the selection flow can
        // start. The hint is shown only while editable, so a read-only field shows nothing rather
        // than inviting input.
        imgArrow.setEnabled(isEnabled);
        editValue.setEnabled(isEnabled);

        if (isEnabled)
        {
            editValue.setHint(getResources().getString(R.string.fill_hint));
        }
        else
        {
            editValue.setHint("");
        }

        return this;
    }

    /**
     * 设置点击时，需要弹出的警告窗
     *
     * @param msg
     * @return
     */
    public BaseTextEditView setWarningDialogMsg(String msg)
    {
        mWarnDialogMsg = msg;
        return this;
    }

    public BaseTextEditView setIsShowCipherText(boolean isShowCipherText)
    {
        // The mask takes the editor's place. getValue still reads the hidden EditText, so the real
        // value stays available while masked.
        if (isShowCipherText)
        {
            tvMask.setVisibility(VISIBLE);
            editValue.setVisibility(GONE);
        }
        else
        {
            tvMask.setVisibility(GONE);
            editValue.setVisibility(VISIBLE);
        }

        return this;
    }

    /**
     * 设置EditView文本的颜色
     *
     * @param textColor
     * @return
     */
    public BaseTextEditView setValueTextColor(int textColor)
    {
        editValue.setTextColor(textColor);
        return this;
    }

    public BaseTextEditView setIsMustInput(boolean isMustInput)
    {
        if (isMustInput)
        {
            imgMustInput.setVisibility(VISIBLE);
        }
        else
        {
            // INVISIBLE keeps the mark's space, so labels stay aligned across rows.
            // setIsMustInputWithGone collapses it instead.
            imgMustInput.setVisibility(INVISIBLE);
        }

        return this;
    }

    /**
     * 非必输时隐藏必输标记且不占位
     **/
    public BaseTextEditView setIsMustInputWithGone(boolean isMustInput)
    {
        if (isMustInput)
        {
            imgMustInput.setVisibility(VISIBLE);
        }
        else
        {
            imgMustInput.setVisibility(GONE);
        }

        return this;
    }

    public BaseTextEditView setDivideVisible(boolean visible)
    {
        // INVISIBLE rather than GONE keeps the row height unchanged.
        bottomDivider.setVisibility(visible ? VISIBLE : INVISIBLE);

        return this;
    }

    /**
     * 设置输入框的值
     *
     * @param strValue
     * @return
     */
    public BaseTextEditView setValue(String strValue)
    {
        // setText passes through the filter from setEditTextMaxLength, so a longer value is cut to
        // the limit.
        editValue.setText(strValue);
        return this;
    }

    /**
     * 设置输入框的值
     * <p>
     * 设置值后，光标自动移动到输入框的末尾
     *
     * @param strValue
     * @return
     */
    public BaseTextEditView setValue(String strValue, boolean setFoucusEnd)
    {
        editValue.setText(strValue);
        // Example: after setEditTextMaxLength(5), setValue("abcdefg", true) stores "abcde". The
        // cursor goes to 5, the stored length. Using the argument's length of 7 would point past
        // the end, and setSelection would throw.
        if (setFoucusEnd)
        {
            // the length filter may have shortened the text
            editValue.setSelection(editValue.getText().length());
        }
        return this;
    }

    /**
     * 设置输入框的最大输入长度
     *
     * @param maxLength
     * @return
     */
    public BaseTextEditView setEditTextMaxLength(int maxLength)
    {
        // Replaces every filter on the EditText with this one length limit.
        editValue.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(maxLength)});
        return this;
    }

    public String getValue()
    {
        return editValue.getText().toString();
    }

    /**
     * 添加通用的TextEditView
     *
     * @param context
     * @param title
     * @param isMustInput
     * @return
     */
    public static BaseTextEditView addTextEditView(Context context, String title, boolean isMustInput)
    {
        // Same as init(context, title) plus the required mark. CommonViewAndDialog.addTextEditView
        // forwards here.
        BaseTextEditView baseTextEditView = BaseTextEditView.init(context, title);
        baseTextEditView.setIsMustInput(isMustInput);

        return baseTextEditView;
    }

    /**
     * 选择点击回调
     */
    public interface OnSelectClickListener<T>
    {
        /**
         * afterOnClick calls onSelectClick on each accepted arrow tap. Nothing in this class calls
         * onAfterSelectClick; a subclass calls it once it has a selected value.
         */
        void onSelectClick(View targetView);

        void onAfterSelectClick(View targetView, String value, String text, T obj);
    }

    /**
     * Raw type, so T in onAfterSelectClick is unchecked. Null means no one is notified.
     */
    public OnSelectClickListener mOnSelectClickListener;

    public BaseTextEditView setOnSelectClickListener(OnSelectClickListener onSelectClickListener)
    {
        this.mOnSelectClickListener = onSelectClickListener;
        return this;
    }
}
