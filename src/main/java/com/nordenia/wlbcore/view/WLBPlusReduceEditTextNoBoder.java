/*
 * A horizontal stepper: a reduce button, a numeric edit field and a plus button, inflated from one
 * layout and added as a single child of this LinearLayout. The constructor reads the showborder
 * attribute, inflates the views, builds the NumberWhatcher and then wires events. That order
 * matters, because the watcher needs the edit field and initEvent installs the watcher. A button
 * click parses the current text, steps it by one, clamps it at zero when negatives are disallowed
 * and writes it back. The text change then flows through the watcher callback to the three
 * optional listeners.
 */
package com.nordenia.wlbcore.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.nordenia.wlbcore.R;
import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbcore.tools.listener.WLBTextChangedListener;
import com.nordenia.wlbcore.tools.watcher.NumberWhatcher;
import com.nordenia.wlbcore.view.wlbbutton.WLBButtonParent;
import com.nordenia.wlbcore.view.wlbedittext.WLBEditNumber;

/**
 * 增加或减少的自定义视图(无边框)
 */

public class WLBPlusReduceEditTextNoBoder extends LinearLayout {
    
    private WLBButtonParent wlb_btn_reduce;
    private WLBEditNumber wlb_edittext_number;
    private WLBButtonParent wlb_btn_plus;
    private Context mContext;
    private Boolean hasBorder = true;

    private WLBAfterTextChangedListener mAfterTextChangedListener;
    private WLBTextChangedListener mTextChangedListener;
    private NumberWhatcher numberWatcher;
    private WLBPlusReduceEditTextNoBoderListener mWLBPlusReduceEditTextNoBoderListener;

    public interface WLBPlusReduceEditTextNoBoderListener{
        void GetPlusReduceEditView(WLBPlusReduceEditTextNoBoder wlbPlusReduceEditText);
    }

    /**
     * Text seen in beforeTextChanged, i.e. the value before the latest edit; null until the first
     * change.
     */
    private String preText;
    /**
     * When false, button steps below zero are clamped to 0 and the watcher is told to reject
     * negatives too.
     */
    private boolean hasNegivite = true;

    public WLBPlusReduceEditTextNoBoder(Context context) {
        this(context, null);
    }

    public WLBPlusReduceEditTextNoBoder(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WLBPlusReduceEditTextNoBoder(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs, defStyle, 0);
    }

    public WLBPlusReduceEditTextNoBoder(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        initTypedArrayData(attrs);
        initView();
        initNumberWatcher();
        initEvent();
    }

    public void showEditHint(boolean show){
        if(show){
            wlb_edittext_number.setHint(getResources().getString(R.string.common_input));
        }else{
            wlb_edittext_number.setHint("");
        }
    }

    private void initTypedArrayData(AttributeSet attrs) {
        // Code-created instances pass null attrs and keep hasBorder at its default of true.
        if (attrs != null) {
            TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.WLBVisitPlusReduceEditText);
            hasBorder = typedArray.getBoolean(R.styleable.WLBVisitPlusReduceEditText_showborder, true);
            typedArray.recycle();
        }
    }

    private void initView() {
        // The whole inflated tree becomes the one child of this layout; with a null parent the
        // root's own layout attributes are dropped.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_wlbplusreduceedittextnoboder, null);
        wlb_btn_reduce = view.findViewById(R.id.wlb_btn_reduce);
        wlb_edittext_number = view.findViewById(R.id.wlb_edittext_number);
        wlb_btn_plus = view.findViewById(R.id.wlb_btn_plus);
        addView(view);
    }

    /**
     * 设置尺寸
     * @param editWidth edittext的宽度
     * @param containerWidth 整个控件的宽度
     */
    public void setEditWidth(int editWidth,int containerWidth){
        // getLayoutParams is null until the control has been given params or added to a parent, so
        // call this only after that.
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.width = containerWidth;
        setLayoutParams(layoutParams);

        ViewGroup.LayoutParams editTextLayoutParams = wlb_edittext_number.getLayoutParams();
        editTextLayoutParams.width = editWidth;
        wlb_edittext_number.setLayoutParams(editTextLayoutParams);
    }

    private void initEvent() {
        wlb_btn_reduce.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                afterOnClick(v, false);
            }
        });

        // The field's built-in watcher is swapped out so that numberWatcher, which also notifies
        // this control's listeners, handles the text instead.
        wlb_edittext_number.removeTextChangedListener(wlb_edittext_number.getNumberWatcher());
        wlb_edittext_number.addTextChangedListener(numberWatcher);
        wlb_btn_plus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                afterOnClick(v, true);
            }
        });
    }

    private void initNumberWatcher() {
        // On a finished change, the view listener is called first, then mTextChangedListener, then
        // mAfterTextChangedListener.
        numberWatcher = new NumberWhatcher(wlb_edittext_number, wlb_edittext_number.getDecimalCount(), new NumberWhatcher.Callback() {
            @Override
            public void beforeTextChanged(String str) {
                preText = str;

                if (mTextChangedListener != null)
                    mTextChangedListener.beforeTextChanged(str);

            }

            @Override
            public void onChangeFinished(String str) {
                if(null != mWLBPlusReduceEditTextNoBoderListener){
                    mWLBPlusReduceEditTextNoBoderListener.GetPlusReduceEditView(GetCurView());
                }
                if (mTextChangedListener != null)
                    mTextChangedListener.afterTextChanged(str);

                if (mAfterTextChangedListener != null)
                    mAfterTextChangedListener.afterTextChanged(str);
            }
        });
    }

    /**
     * Updates both the clamp used by afterOnClick and the watcher's own negative handling.
     */
    public void setCanInputNegivite(boolean hasNegivite) {
        this.hasNegivite = hasNegivite;
        numberWatcher.setmHasNagtive(hasNegivite);
    }

    public String getPreText() {
        return preText;
    }


    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        setEnableClick(enabled);
    }

    /**
     * Disabling also clears the hint so a disabled empty field shows nothing; enabling restores
     * the common input hint.
     */
    private WLBPlusReduceEditTextNoBoder setEnableClick(boolean enable) {
        wlb_btn_reduce.setEnabled(enable);
        wlb_edittext_number.setEnabled(enable);
        wlb_btn_plus.setEnabled(enable);

        if(enable){
            wlb_edittext_number.setHint(getResources().getString(R.string.common_input));
        }else{
            wlb_edittext_number.setHint("");
        }
        return this;
    }

    private void afterOnClick(View v, boolean isPlus) {
        // Empty or non-numeric text counts as 0, so plus on an empty field gives 1 and minus gives
        // -1, or 0 when negatives are off.
        double number = 0;
        if (DecimalUtils.isNumber(wlb_edittext_number.getText().toString())) {
            number = DecimalUtils.stringToDouble(wlb_edittext_number.getText().toString());
        }
        if (isPlus) {
            number++;
        } else {
            number--;
        }
        // Example: with hasNegivite false and text 0.5, minus gives -0.5, which is clamped to 0.
        if(!hasNegivite && number<0){
            number=0;
        }
        // setText passes through numberWatcher, so button steps reach the listeners just as typing
        // does.
        wlb_edittext_number.setText(DecimalUtils.qtyToZeroWithDouble(number));
        // Keeps the cursor after the last character of the new value.
        wlb_edittext_number.setSelection(wlb_edittext_number.getText().length());//设置光标
    }

    public WLBPlusReduceEditTextNoBoder setTextChangedListener(WLBTextChangedListener mTextChangedListener) {
        this.mTextChangedListener = mTextChangedListener;
        return this;
    }

    public WLBPlusReduceEditTextNoBoder setAfterTextChangedListener(WLBAfterTextChangedListener mAfterTextChangedListener) {
        this.mAfterTextChangedListener = mAfterTextChangedListener;
        return this;
    }

    public WLBPlusReduceEditTextNoBoder setWLBPlusReduceEditTextNoBoderListener(WLBPlusReduceEditTextNoBoderListener listener){
        this.mWLBPlusReduceEditTextNoBoderListener = listener;
        return this;
    }

    public void setHasBorder(Boolean hasBorder){
        this.hasBorder = hasBorder;
    }

    public WLBPlusReduceEditTextNoBoder setValue(String value) {
        wlb_edittext_number.setText(value );
        return this;
    }

    public String getValue(){
        return wlb_edittext_number.getText().toString();
    }

    public WLBPlusReduceEditTextNoBoder setValueColor(int color) {
        wlb_edittext_number.setTextColor(color);
        return this;
    }

    /**
     * hasBorder is set only after the constructor has already inflated and wired the views.
     */
    public static WLBPlusReduceEditTextNoBoder addWLBPlusReduceEditText(Context context,boolean hasBorder){
        WLBPlusReduceEditTextNoBoder wlbPlusReduceEditText = new WLBPlusReduceEditTextNoBoder(context);
        wlbPlusReduceEditText.setHasBorder(hasBorder);
        return wlbPlusReduceEditText;
    }

    public void setVisible(boolean show){
        setVisibility(show ? VISIBLE : GONE);
    }

    public  WLBEditNumber getValueEdit(){
        return wlb_edittext_number;
    }

    /**
     * 获取加号按钮控件
     * @return
     */
    public WLBButtonParent GetBtnPlus(){
        return wlb_btn_plus;
    }

    /**
     * 获取减号按钮控件
     * @return
     */
    public WLBButtonParent GetBtnReduce(){
        return wlb_btn_reduce;
    }

    /**
     * Returns this; it is used inside the anonymous callback, where a plain this would be the
     * callback object.
     */
    private  WLBPlusReduceEditTextNoBoder GetCurView(){
        return this;
    }
}
