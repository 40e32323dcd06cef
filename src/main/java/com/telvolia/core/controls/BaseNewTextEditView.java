/*
 * A LinearLayout compound text field with a label, an editable value, an arrow image, a
 * required-input marker and a bottom divider, set up through chainable setters that each return
 * this. A click on the arrow first shows a confirmation dialog when a warning message is set, then
 * calls the optional OnSelectClickListener and the overridable selectOnClick hook. Results come
 * back as broadcasts with BROADCAST_ACTION: sendBroadcast posts RESULT_OK together with a
 * Serializable "result" extra, and unRegistBroadcast posts RESULT_CLOSE. selectReceiver, once
 * registered by outside code on this view's context, unregisters itself on the first broadcast and
 * passes OK results to afterSelectBaseInfo. The constructor binds the views before it attaches the
 * arrow listener.
 */
package com.telvolia.core.controls;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvolia.core.R;
import com.telvolia.core.listener.MOnFoucsCusorMoveToEndListener;
import com.telvolia.core.utils.StringUtils;
import com.telvolia.core.view.dialog.NormalDialog;

import java.io.Serializable;

/**
 * 基础的EditText视图,
 * <b>1.共有标签值如"登录密码"或其它</b>
 * <br/>
 * <b>2.输入框</b>
 * <br/>
 * <b>3.输入框后面的居中显示的图标，如"..."箭头等</b>
 * <br/>
 */
public class BaseNewTextEditView extends LinearLayout {

    public TextView txtLabel;
    public EditText editValue;
    protected Context mContext;
    public ImageView imgArrow;
    private ImageView imgMustInput;
    protected String mSelectType;
    private View bottomDivider;
    /**
     * The empty default means that, unless setWarningDialogMsg supplies a message, an arrow click
     * goes straight to afterOnClick with no dialog.
     */
    private String mWarnDialogMsg = "";
    /**
     * Declared with the raw interface type; of its two callbacks, only onSelectClick is called
     * from this class.
     */
    public OnSelectClickListener mOnSelectClickListener;
    /**
     * Both static sender methods use this action, so a receiver registered for it sees both OK and
     * close results.
     */
    public static final String BROADCAST_ACTION = "com.nordenia.wlbmiddleware.basetexteditview";
    public static final int RESULT_OK = 1;
    /**
     * Evaluates to 2, which keeps it distinct from RESULT_OK in the receiver's switch.
     */
    public static final int RESULT_CLOSE = RESULT_OK + 1;

    public static BaseNewTextEditView init(Context context) {
        // Delegates to the labelled factory with an empty label.
        return init(context, "");
    }

    public static BaseNewTextEditView init(Context context, String label) {
        BaseNewTextEditView ev = new BaseNewTextEditView(context);
        ev.setLabel(label);
        return ev;
    }

    public BaseNewTextEditView(Context context) {
        this(context, null);
    }

    public BaseNewTextEditView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initView must come before initViewEvent, because initViewEvent dereferences imgArrow, which
     * initView assigns.
     */
    public BaseNewTextEditView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        initView();
        initViewEvent();
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.base_new_text_edit_view, null);
        this.txtLabel = (TextView) view.findViewById(R.id.base_text_edit_label);
        this.editValue = (EditText) view.findViewById(R.id.base_text_edit_value);
        this.imgArrow = (ImageView) view.findViewById(R.id.base_text_edit_img_arrow);
        this.imgMustInput = (ImageView) view.findViewById(R.id.base_text_edit_img_must_input);
        this.bottomDivider = view.findViewById(R.id.divide);
        addView(view);
    }

    /**
     * 初始化箭头点击事件
     */
    private void initViewEvent() {
        imgArrow.setOnClickListener(onClickListener);
    }

    /**
     * Field initialisers run after super() and before the rest of the constructor body, so this
     * listener already exists when initViewEvent attaches it.
     */
    private OnClickListener onClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            if (!StringUtils.isNullOrEmpty(mWarnDialogMsg)) {
                // When a warning is set, afterOnClick runs only from this button callback, after
                // the dialog is dismissed.
                CommonViewAndDialog.initContinueDialog(mContext, "", mWarnDialogMsg, new NormalDialog.DialogButtonOnClick() {
                    @Override
                    public void onButtonClick(NormalDialog dialog, View view) {
                        dialog.dismiss();
                        afterOnClick();
                    }
                }).show();
            } else {
                afterOnClick();
            }
        }
    };

    /**
     * 箭头点击的操作方法体
     */
    private void afterOnClick() {
        // The external listener is optional and runs before the subclass hook; both run on every
        // click that gets past the warning check.
        if (mOnSelectClickListener != null) {
            mOnSelectClickListener.onSelectClick(BaseNewTextEditView.this);
        }
        selectOnClick();
    }

    /**
     * 箭头点击的操作方法体(子类实现)
     */
    protected void selectOnClick() {

    }

    /**
     * 注册广播接受窗体返回的值
     */
    public BroadcastReceiver selectReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The receiver unregisters itself on the first broadcast, so it handles one result per
            // registration. It must be registered on this view's context again before the next
            // selection. Unregistering has its own try, so a failure there does not skip the
            // result; failures are logged. A missing resultcode counts as RESULT_CLOSE.
            try {

                //注销广播
                mContext.unregisterReceiver(selectReceiver);
            } catch (Exception e) {
                Log.w("BaseNewTextEditView", "Failed to unregister select receiver", e);
            }
            try {
                //如果是选择后的结果,处理数据
                int resultCode = intent.getIntExtra("resultcode",RESULT_CLOSE);
                // Result codes other than RESULT_OK and RESULT_CLOSE match no case and are
                // ignored, although the receiver has already unregistered itself.
                switch (resultCode) {
                    case RESULT_OK:
                        // The whole intent is passed on, so a subclass reads the Serializable
                        // "result" extra that sendBroadcast put there.
                        afterSelectBaseInfo( intent);
                        break;
                    case RESULT_CLOSE:
                        break;
                }
            } catch (Exception e) {
                // Exceptions thrown by a subclass's afterSelectBaseInfo are logged here and not
                // passed on to the broadcast dispatcher.
                Log.e("BaseNewTextEditView", "Failed to handle selection result", e);
            }
        }
    };

    /**
     * 选择完成后后的处理方法体，子类实现
     */
    protected void afterSelectBaseInfo(Intent intent) {

    }

    /**
     * 设置广播结果的类型
     * @param selectType
     * @return
     */
    public BaseNewTextEditView setSelectType(String selectType){
        mSelectType = selectType;
        return this;
    }
    /**
     * 选择窗体返回时,通知窗体关闭,同时传递数据
     */
    public static void sendBroadcast(Context mContext, Serializable info) {
        // A static method that sends through the given context; any receiver registered for
        // BROADCAST_ACTION at that moment gets the result, not just one particular view.
        Intent intent = new Intent(BROADCAST_ACTION);//Action
        intent.putExtra("result", info);
        intent.putExtra("resultcode", RESULT_OK);
        mContext.sendBroadcast(intent);
    }
    /**
     * 取消监听选择窗体选择的状态
     */
    public static void unRegistBroadcast(Context mContext) {
        // Sends a RESULT_CLOSE broadcast; a registered selectReceiver that gets it unregisters
        // itself and does nothing else.
        Intent intent = new Intent(BROADCAST_ACTION);//Action
        intent.putExtra("resultcode", RESULT_CLOSE);
        mContext.sendBroadcast(intent);
    }
    @Override
    public void setEnabled(boolean enabled) {
        // The override also routes through setEnableClick, so the arrow and the input follow the
        // view's enabled state.
        super.setEnabled(enabled);
        setEnableClick(enabled);
    }

    public BaseNewTextEditView setLabel(String label) {
        this.txtLabel.setText(label);
        return this;
    }

    /**
     * 是否需要选择器
     *
     * @param isSelected true or false
     */
    public BaseNewTextEditView setIsSelected(boolean isSelected) {

        this.imgArrow.setVisibility(isSelected ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * 是否能点击
     */
    public BaseNewTextEditView setEnableClick(boolean enableClick) {
        // Only the enabled flags change here; the hint and visibility are left as they are.
        this.imgArrow.setEnabled(enableClick);
        this.editValue.setEnabled(enableClick);
        return this;
    }

    /**
     * 设置点击选择时是否需要提示
     */
    public BaseNewTextEditView setWarningDialogMsg(String warnDialogMsg) {
        this.mWarnDialogMsg = warnDialogMsg;
        return this;
    }


    /**
     * 默认TextView获取焦点时，光标不自动定位至末尾，将其修改为在获取焦点时自动定位至末尾
     *
     * @param isCursorToEnd
     * @return
     */
    public BaseNewTextEditView setCursorToEndOnFoucusd(boolean isCursorToEnd) {
        if (isCursorToEnd) {
            // 更改获取焦点时光标默认移到开始的位置为定位到最后
            editValue.setOnFocusChangeListener(new MOnFoucsCusorMoveToEndListener());
        }
        return this;
    }

    /**
     * value文字颜色
     */
    public BaseNewTextEditView setValueTextColor(int color) {
        this.editValue.setTextColor(color);
        return this;
    }

    /**
     * 是否为必需输入项
     */
    public BaseNewTextEditView setIsMustInput(boolean isShow) {
        if (isShow) {
            this.imgMustInput.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE still reserves the marker's space; setIsMustInputWithGone below uses GONE,
            // which frees it.
            this.imgMustInput.setVisibility(View.INVISIBLE);
        }
        return this;
    }
    /**
     * 是否为必需输入项,不是时隐藏且不占位
     */
    public BaseNewTextEditView setIsMustInputWithGone(boolean isShow) {
        if (isShow) {
            this.imgMustInput.setVisibility(View.VISIBLE);
        } else {
            this.imgMustInput.setVisibility(View.GONE);
        }
        return this;
    }

    public BaseNewTextEditView setDivideVisible(boolean isVisible) {
        this.bottomDivider.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    /**
     * 设置value
     */
    public BaseNewTextEditView setValue(String text) {
        this.editValue.setText(text);
        return this;
    }

    /**
     * 设置输入框最大长度
     * @param maxLength
     * @return
     */
    public BaseNewTextEditView setEditTextMaxLength(int maxLength) {
        // setFilters replaces the whole filter array, so any filter set on editValue before is
        // dropped; with maxLength 10, typing or pasting past 10 characters is cut off at 10.
        this.editValue.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        return this;
    }

    public String getValue() {

        // Returns the text currently in editValue, and "" when the field is empty.
        return this.editValue.getText().toString();
    }




    /**
     * 简单加入文本输入控件
     *
     * @param mContext
     * @param mText       标题
     * @param isMustInput 是否必填
     * @return
     */
    public static BaseNewTextEditView addTextEditView(Context mContext, String mText,
                                                      boolean isMustInput) {
        BaseNewTextEditView mTxtEditView = BaseNewTextEditView.init(mContext, mText);
        // The view comes from init(context, label), so only the required marker is added on top of
        // the label.
        mTxtEditView.setIsMustInput(isMustInput);
        return mTxtEditView;
    }

    /**
     * 自定义箭头点击事件（接口）
     */
    public interface OnSelectClickListener<T> {
        public void onSelectClick(View view);

        public void onAfterSelectClick(View view, String selectedInfoId, String selectedInfoName, T data);
    }

    /**
     * 注册箭头点击事件
     * @param selectListener
     * @return
     */
    public BaseNewTextEditView setOnSelectClickListener(
            OnSelectClickListener selectListener) {
        // Passing null removes the listener, because afterOnClick checks for null before calling
        // it.
        this.mOnSelectClickListener = selectListener;
        return this;
    }

}
