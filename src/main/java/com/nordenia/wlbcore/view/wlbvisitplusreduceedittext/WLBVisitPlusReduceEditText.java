/*
 * A compound control that inflates a row with a reduce button, a numeric edit box and a plus
 * button, and adds that row to this LinearLayout. The constructor runs its setup steps in a fixed
 * order: read attributes, inflate the views, build the NumberWhatcher, then wire the events. The
 * buttons change the value by exactly 1 through afterOnClick. Every text change, whether typed,
 * set through setValue or made by a button click, passes through numberWatcher. The watcher
 * records preText and then notifies up to three optional listeners.
 */
package com.nordenia.wlbcore.view.wlbvisitplusreduceedittext;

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
import com.nordenia.wlbcore.view.WLBAfterTextChangedListener;
import com.nordenia.wlbcore.view.wlbbutton.WLBButtonParent;
import com.nordenia.wlbcore.view.wlbedittext.WLBEditNumber;

/**
 * 将加减+EditText的控件抽出来
 */
public class WLBVisitPlusReduceEditText extends LinearLayout {

    // region Fields1.定义变量
    private Context mContext;

    //加减按钮+EditText
    private WLBButtonParent wlb_btn_reduce;
    private WLBEditNumber wlb_edittext_number;
    private WLBButtonParent wlb_btn_plus;
    //显示背景边框
    private Boolean hasBorder = true;
    // 是否可以输入负值
    private boolean hasNegivite = true;

    // 用于存储值改变前的值(原有的beforetextChanged方法无法保证数值的准确性。所以使用此方法)
    private String preText;

    // endregion

    // region Initialization
    //region插件回调

    private WLBTextChangedListener mTextChangedListener;
    private WLBAfterTextChangedListener mAfterTextChangedListener;

    /**
     * Receives the control itself on each finished change, before either text listener is
     * notified.
     */
    private WLBVisitPlusReduceEditTextListener mWLBVisitPlusReduceEditTextListener;
    /**
     * Created in initNumberWatcher and attached by initEvent, so it exists once construction
     * finishes; setCanInputNegivite relies on that.
     */
    private NumberWhatcher numberWatcher;
    //end region

    public WLBVisitPlusReduceEditText(Context context) {
        // Chains down to the four-argument constructor, where all setup happens.
        this(context, null);
    }

    public WLBVisitPlusReduceEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WLBVisitPlusReduceEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public WLBVisitPlusReduceEditText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        // Must be assigned first, because initTypedArrayData and initView both read mContext.
        mContext = context;
        //读取自定义属性
        initTypedArrayData(attrs);
        //初始化控件
        initView();

        //添加自定义事件
        initNumberWatcher();
        // Must run after initNumberWatcher; otherwise addTextChangedListener would receive a null
        // numberWatcher.
        initEvent();

    }

    /**
     * 控制EditText的hint
     */
    public void showEditHint(boolean canInput) {
        // Uses the same hint rule as setEnableClick, but leaves the enabled state unchanged.
        if (canInput) {
            wlb_edittext_number.setHint(getResources().getString(R.string.common_input));
        } else {
            wlb_edittext_number.setHint("");
        }
    }

    /**
     * 读取自定义属性
     */
    private void initTypedArrayData(AttributeSet attrs) {
        // An instance created in code passes null attrs, so hasBorder keeps its default of true.
        if (attrs != null) {
            TypedArray ta = mContext.obtainStyledAttributes(attrs, R.styleable.WLBVisitPlusReduceEditText);
            hasBorder = ta.getBoolean(R.styleable.WLBVisitPlusReduceEditText_showborder, true);
            //释放内存
            ta.recycle();
        }
    }

    private void initView() {
        // Inflating with a null root means the layout's own root params are dropped, and addView
        // applies default params instead.
        View inflate = LayoutInflater.from(this.mContext).inflate(R.layout.layout_wlbvisitplusreduceedittext, null);
        wlb_btn_reduce = inflate.findViewById(R.id.wlb_btn_reduce);
        wlb_edittext_number = inflate.findViewById(R.id.wlb_edittext_number);
        wlb_btn_plus = inflate.findViewById(R.id.wlb_btn_plus);

        addView(inflate);
    }

    /*
     * 设置输入框宽度和控件总宽度
     * */
    public void setEditWidth(int width, int totalWidth) {

        // This view must already have layout params, for example from being added to a parent, or
        // getLayoutParams returns null here.
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.width = totalWidth;
        setLayoutParams(layoutParams);

        // Both widths are raw layout-param values, so pixel sizes or constants such as
        // MATCH_PARENT are accepted.
        ViewGroup.LayoutParams editLayoutParam = wlb_edittext_number.getLayoutParams();
        editLayoutParam.width = width;
        wlb_edittext_number.setLayoutParams(editLayoutParam);
    }

    /*
     * 加减numberWatcher事件
     * */
    private void initEvent() {
        //减按钮事件
        wlb_btn_reduce.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                afterOnClick(view, false);
            }
        });

        //加减numberWatcher事件
        wlb_edittext_number.removeTextChangedListener(wlb_edittext_number.getNumberWatcher());
        // Detaches the edit's own number watcher, so that only this control's watcher reacts to
        // changes.
        wlb_edittext_number.addTextChangedListener(numberWatcher);

        //加按钮事件
        wlb_btn_plus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                afterOnClick(view, true);
            }
        });
    }

    /**
     * 设置值改变前后的监听事件
     */
    private void initNumberWatcher() {
        // The callbacks fire in this order: the view listener, then
        // mTextChangedListener.afterTextChanged, then mAfterTextChangedListener.
        numberWatcher = new NumberWhatcher(wlb_edittext_number, wlb_edittext_number.getDecimalCount(), new NumberWhatcher.Callback() {
            @Override
            public void beforeTextChanged(String text) {
                // Stored before the listeners are notified, so getPreText already returns the old
                // value while a change is being handled.
                preText = text;
                if (mTextChangedListener != null) {
                    mTextChangedListener.beforeTextChanged(text);
                }
            }

            @Override
            public void onChangeFinished(String text) {
                if (mWLBVisitPlusReduceEditTextListener != null) {
                    // Passes the control itself, so a single listener can tell apart several
                    // instances of this control.
                    mWLBVisitPlusReduceEditTextListener.GetPlusReduceEditView(GetCurView());
                }

                if (mTextChangedListener != null) {
                    mTextChangedListener.afterTextChanged(text);
                }
                // 判断开发者是否添加监听事件
                if (mAfterTextChangedListener != null) {
                    mAfterTextChangedListener.afterTextChanged(text);
                }
            }
        });
    }


    //region Accessor(是否可以输入负值)

    public void setCanInputNegivite(boolean canInputNegivite) {
        this.hasNegivite = canInputNegivite;
        // Both flags must change together: afterOnClick checks hasNegivite, while the watcher
        // keeps its own copy.
        this.numberWatcher.setmHasNagtive(canInputNegivite);
    }

    //endregion

    //region Accessor

    public String getPreText() {
        return preText;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Disabling the container therefore also disables both buttons and the edit, and clears
        // the hint.
        setEnableClick(enabled);
    }

    /*
     * 是否开启点击事件
     * */
    private WLBVisitPlusReduceEditText setEnableClick(boolean enableClick) {
        wlb_btn_reduce.setEnabled(enableClick);
        wlb_edittext_number.setEnabled(enableClick);
        wlb_btn_plus.setEnabled(enableClick);
        // 可编辑时显示输入提示
        if (enableClick) {
            wlb_edittext_number.setHint(getResources().getString(R.string.common_input));
        } else {
            wlb_edittext_number.setHint("");
        }
        return this;
    }

    //endregion

    //region 添加点击事件
    private void afterOnClick(View v, boolean isAdd) {
        //当前值
        double curQty = 0;
        // Empty or non-numeric text counts as 0, so plus on an empty box gives 1 and minus gives
        // -1.
        if (DecimalUtils.isNumber(wlb_edittext_number.getText().toString())) { //判断是否为数值
            curQty = DecimalUtils.stringToDouble(wlb_edittext_number.getText().toString());//String转double
        }

        //进行加减按钮的加减计算
        curQty = (isAdd ? curQty + 1 : curQty - 1); //true：点了增加的按钮，加1   false：点了减按钮，减1

        // Clamps only the button result; for example 0.5 minus 1 gives -0.5, which becomes 0.
        // Steps are always whole: 2.5 plus 1 gives 3.5.
        if (!hasNegivite) { //是否可以输入负值  false：小于0时，默认为0
            if (curQty < 0) {
                curQty = 0;
            }
        }

        // setText fires the attached numberWatcher, so a button click notifies the listeners just
        // as typing does.
        wlb_edittext_number.setText(DecimalUtils.qtyToZeroWithDouble(curQty));// double转String
        // Moves the cursor to the end, because a programmatic setText would otherwise leave it at
        // the start.
        wlb_edittext_number.setSelection(wlb_edittext_number.getText().length());// 设置光标

    }

    /**
     * 设置值改变事件监听器，修改以往的方式为先添加可以监听到最终改变的方式。所以起名为textChangedListener
     * 传值方式为正在的值改变情况
     */
    public WLBVisitPlusReduceEditText setTextChangedListener(WLBTextChangedListener textChangedListener) {
        // This listener is told both before and after each change; the after call comes second
        // among the three notifications.
        this.mTextChangedListener = textChangedListener;
        return this;
    }

    //end region

    /**
     * 把AfterTextChangedListener的监听事件，封装起来
     */
    public WLBVisitPlusReduceEditText setAfterTextChangedListener(WLBAfterTextChangedListener afterTextChangedListener) {
        this.mAfterTextChangedListener = afterTextChangedListener;
        return this;
    }

    //region 赋值和获取值（相当于属性）

    public WLBVisitPlusReduceEditText setWLBVisitPlusReduceEditTextListener(WLBVisitPlusReduceEditTextListener wlbVisitPlusReduceEditTextListener) {
        // Returns this so the setter calls can be chained.
        this.mWLBVisitPlusReduceEditTextListener = wlbVisitPlusReduceEditTextListener;
        return this;
    }


    public interface WLBVisitPlusReduceEditTextListener {
        void GetPlusReduceEditView(WLBVisitPlusReduceEditText wlbPlusReduceEditText);
    }

    // 给编辑框设置边框
    public void setHasBorder(Boolean hasBorder) {
        this.hasBorder = hasBorder;
    }

    /**
     * 设置输入框的值
     */
    public WLBVisitPlusReduceEditText setValue(String value) {
        // Runs through numberWatcher as well, so listeners fire and preText updates for values set
        // in code.
        wlb_edittext_number.setText(value);
        return this;
    }

    /**
     * 获取输入框的值
     */
    public String getValue() {
        // Returns the raw text, which may be empty or not a number.
        return wlb_edittext_number.getText().toString();
    }

    public WLBVisitPlusReduceEditText setValueColor(int color) {
        wlb_edittext_number.setTextColor(color);
        return this;
    }
    //endregion

    /**
     * 创建控件
     *
     * @param context
     * @param hasBorder
     * @return
     */
    public static WLBVisitPlusReduceEditText addWLBPlusReduceEditText(Context context, boolean hasBorder) {
        // Uses the single-argument constructor, so no attributes are read, and hasBorder is then
        // overwritten.
        WLBVisitPlusReduceEditText wlbPlusReduceEditText = new WLBVisitPlusReduceEditText(context);

        wlbPlusReduceEditText.setHasBorder(hasBorder);
        return wlbPlusReduceEditText;
    }

    /**
     * 设置是否显示
     */
    public void setVisible(boolean visible) {
        // GONE, unlike INVISIBLE, also removes the control's space from the layout.
        this.setVisibility(visible ? VISIBLE : GONE);
    }


    /*
     * 获取控件
     * */
    //region Get方法
    public WLBEditNumber getValueEdit() {
        // Exposes the inner edit; callers can change its watchers or text directly and bypass this
        // control's logic.
        return wlb_edittext_number;
    }

    public WLBButtonParent GetBtnPlus() {
        return wlb_btn_plus;
    }

    public WLBButtonParent GetBtnReduce() {
        return wlb_btn_reduce;
    }

    /**
     * @return  当前控件，传给GetPlusReduceEditView方法
     */
    private WLBVisitPlusReduceEditText GetCurView() {
        // Needed inside the anonymous callback, where this refers to the callback rather than the
        // control.
        return this;
    }
    //endregion
}
