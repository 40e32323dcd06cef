/*
 * Builds a composite input row from layout_edit_view: a prefix label (defaulting to ￥), an edit
 * field and a suffix label. The constructor reads hint, prefix and decimal count from XML
 * attributes before initView inflates the children and applies them. The public setters change
 * hint, text, enabled colours, input type and suffix; numeric mode attaches a DecimalTextWhatcher
 * limited by decimalCount. The keyboard helpers cast the construction Context to Activity, so the
 * view needs an Activity context. Enter hides the keyboard, and gaining focus while the input
 * method is active notifies the registered OnEditFocusListener.
 */
package com.nordenia.wlbcore.view.wlbeditview;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.os.Build;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.nordenia.wlbcore.R;
import com.telvolia.core.watcher.DecimalTextWhatcher;
import com.nordenia.wlbcore.view.wlbedittext.WLBEditTextParent;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextView;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 文件描述：编辑框
 */
public class WLBEditView extends LinearLayout {

    private Context mContext;

    public WLBEditTextParent edittext_view;
    public WLBTextView tv_pre_view;
    public WLBTextView tv_suffix_view;

    private String hintText;
    private String preText;
    private String editText;
    /**
     * Maximum decimal places handed to the DecimalTextWhatcher config, read from decimCount with a
     * default of 8. SetEditInputType(true) reads it when it is called, so changing it afterwards
     * does not affect a watcher already attached.
     */
    protected int decimalCount;
    private DecimalTextWhatcher decimalTextWhatcher;

    /**
     * Optional callback that the focus listener installed in initView calls; when it is null,
     * focus changes notify nobody.
     */
    private OnEditFocusListener mOnEditFocusListener;

    public void setmOnEditFocusListener(OnEditFocusListener onEditFocusListener) {
        mOnEditFocusListener = onEditFocusListener;
    }

    //[设置是否可用]
    public void setEditEnabled(boolean isEnabled){
        // A disabled field and both labels turn grey (color_999999); enabling sets all three back
        // to color_111111.
        edittext_view.setEnabled(isEnabled);
        if(!isEnabled){
            edittext_view.setTextColor(this.getResources().getColor(R.color.color_999999));
            tv_suffix_view.setTextColor(this.getResources().getColor(R.color.color_999999));
            tv_pre_view.setTextColor(this.getResources().getColor(R.color.color_999999));
        }else{
            edittext_view.setTextColor(this.getResources().getColor(R.color.color_111111));
            tv_suffix_view.setTextColor(this.getResources().getColor(R.color.color_111111));
            tv_pre_view.setTextColor(this.getResources().getColor(R.color.color_111111));
        }
    }

    //[设置提示文字]
    public void setHint(String str){
        hintText = str;
        edittext_view.setHint(hintText);
    }

    public WLBEditTextParent getEditView(){
        return edittext_view;
    }

    //[得到编辑框内容]
    public String GetText(){
        // Returns the editText field, which only setText updates, so text the user typed is not
        // reflected here; getEditText reads the live field content instead.
        return editText;
    }

    //[设置编辑框内容]
    public void setText(String str){
        editText = str;
        edittext_view.setText(editText);
    }

    //[设置输入框类型]
    //true数字
    public void SetEditInputType(boolean isNumber){
        // Passing false gives plain text input. Passing true allows signed decimals and creates a
        // new DecimalTextWhatcher on each call, replacing the one held in decimalTextWhatcher.
        if(!isNumber){
            edittext_view.setInputType(InputType.TYPE_CLASS_TEXT);
        }else{
            edittext_view.setInputType(InputType.TYPE_CLASS_NUMBER |
                    InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
            //设置几位小数点
            decimalTextWhatcher = new DecimalTextWhatcher();
            DecimalTextWhatcher.WatcherConfig watcherConfig = new DecimalTextWhatcher.WatcherConfig(true, decimalCount, false, true);
            decimalTextWhatcher.addTarget(edittext_view, watcherConfig);
        }
    }

    //[设置输入框隐藏]
    public void setStar(Boolean star) {
        // Passing true switches to text input, disables the field and shows "***". Passing false
        // only makes the field numeric; it neither re-enables the field nor replaces the masked
        // text.
        SetEditInputType(!star);
        if (star) {
            edittext_view.setEnabled(false);
            edittext_view.setText("***");
        }
    }

    //[设置右边数量单位]
    public void setSuffixText(String str) {
        // Only the first character is kept after a slash, so "kg" becomes "/k" and "个" becomes
        // "/个"; an empty string clears the label.
        if (!str.equals("")) {
            String suffix = str;
            if(str.length() > 1){
                suffix = str.substring(0,1);
            }
            tv_suffix_view.setText("/" + suffix);
        } else {
            tv_suffix_view.setText("");
        }
    }

    //[聚焦到输入框]
    public void setFocus(Boolean hasFocus){
        // Passing false does nothing; it does not hide the keyboard or clear focus.
        if(hasFocus){
            openKeyboard(mContext, edittext_view);
        }
    }




    public WLBEditView(Context context){
        this(context, null);
    }

    public WLBEditView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WLBEditView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // The attributes must be read before initView, because initView applies hintText and
        // preText to the inflated children.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.WLBEditView);
        hintText = typedArray.getString(R.styleable.WLBEditView_editHintText);
        preText = typedArray.getString(R.styleable.WLBEditView_preText);
        decimalCount = typedArray.getInteger(R.styleable.WLBEditView_decimCount, 8);
        typedArray.recycle();//回收
        initView();
    }

    //关闭键盘
    protected void closeKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager)
                mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Nothing is hidden unless the Activity currently has a focused view, because its window
        // token is what the input method manager needs.
        if (inputMethodManager != null && ((Activity) mContext).getCurrentFocus() != null) {
            inputMethodManager.hideSoftInputFromWindow(
                    ((Activity) mContext).getCurrentFocus().getWindowToken(), 2);
        }
    }

    //打开键盘
    public void openKeyboard(final Context context, final EditText et) {
        // Focus and the keyboard request wait 200 ms. Timer runs on its own thread, so the view
        // work is posted back to the UI thread. Each call starts a new Timer, cancelled once it runs.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        et.setFocusable(true);
                        et.setFocusableInTouchMode(true);
                        et.requestFocus();
                        InputMethodManager inputManager = (InputMethodManager) et.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.showSoftInput(et, 0);
                    }
                });
            }
        }, 200);
    }


    public String getEditText(){
        return  edittext_view.getText().toString();
    }


    //软键盘是否在显示
    public boolean isSoftShowing(){
        //获取当屏幕内容的高度
        int screenHeight = ((Activity) mContext).getWindow().getDecorView().getHeight();
        //获取View可见区域的bottom
        Rect rect = new Rect();
        ((Activity) mContext).getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // Treats the keyboard as shown when the visible frame ends above two-thirds of the decor
        // height. For example, with a height of 1800 the threshold is 1200, so a visible bottom of
        // 1000 returns true.
        return screenHeight * 2 / 3 > rect.bottom;
    }


    //[初始化view]
    private void initView(){
        // Inflates into this LinearLayout, so the layout's views become direct children of this
        // view and the findViewById calls below search them.
        View view = LayoutInflater.from(mContext).
                inflate(R.layout.layout_edit_view, this);
        tv_pre_view=view.findViewById(R.id.tv_pre_value);
        tv_suffix_view=view.findViewById(R.id.tv_suffix_value);
        edittext_view=view.findViewById(R.id.edit_value);
        // A missing hint becomes empty text, and a missing prefix falls back to the ￥ sign.
        edittext_view.setHint(hintText == null ? "" :hintText);
        tv_pre_view.setText(preText == null ? "￥" :preText);
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            //关闭自动填充
            edittext_view.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO);
        }
        edittext_view.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                //回车
                boolean isEnter = keyCode == KeyEvent.KEYCODE_ENTER;
                //EditText回车 关闭键盘
                if (isEnter && event.getAction() == KeyEvent.ACTION_UP) {
                    closeKeyboard();
                    if (editText != null) {
                        editText.length();
                    }
                    return true;
                }
                //不处理事件return false
                return false;
            }
        });
        edittext_view.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        edittext_view.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The listener fires only when focus is gained and the input method is active for
                // this field; losing focus is ignored.
                if (hasFocus && ((InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).isActive(v)) {
                    if (mOnEditFocusListener != null){
                        mOnEditFocusListener.onFoucus();
                    }
                }
            }
        });




    }

    /**
     * Callback run from the edit field's focus listener when the field gains focus with the input
     * method active.
     */
    public interface OnEditFocusListener {
        void onFoucus();
    }


}
