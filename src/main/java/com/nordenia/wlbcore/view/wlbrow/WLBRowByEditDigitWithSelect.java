/*
 * Builds a form row with a title, a numeric input, and a tappable select area on the right that
 * shows a name and keeps a separate value in that view's tag. Construction reads the decimal count
 * from XML attributes, inflates the layout, applies font sizes, and then attaches a
 * NumberWhatcher. The watcher's callbacks record the previous text and forward before and after
 * events to a single registered listener. Setters return the row so calls can be chained.
 * setDecimalCount rebuilds the watcher, and setCanInputNegivite stores its flag so a rebuilt
 * watcher receives it again.
 */
package com.nordenia.wlbcore.view.wlbrow;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nordenia.wlbcore.R;
import com.nordenia.wlbcore.tools.DimenUtil;
import com.telvolia.core.listener.MOnFoucsCusorMoveToEndListener;
import com.nordenia.wlbcore.tools.watcher.NumberWhatcher;
import com.nordenia.wlbcore.view.wlbdivide.WLBDivideMargin;
import com.nordenia.wlbcore.view.wlbedittext.WLBEditNumber;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextView;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewDark;

public class WLBRowByEditDigitWithSelect extends WLBRow {

    private WLBTextView editdigitwithselect_title;
    private WLBEditNumber editdigitwithselect_value;
    private ImageView editdigitwithselect_mustinput_img;
    private WLBDivideMargin editdigitwithselect_divide;
    private ImageView editdigitwithselect_arrowright_img;
    private WLBTextViewDark editdigitwithselect_selectvalue;
    private View editdigitwithselect_vertical_divider;//垂直分隔视图
    private LinearLayout ll_editdigitwithselect_arrowright;//右箭头+选择值的父布局
    /**
     * Single receiver for text and select events; every callback passes this row as the View, and
     * while it is null the events are silently dropped.
     */
    private WLBRowByEditDigitWithSelectListener mListener;
    private Context mContext;
    /**
     * Root of the inflated layout; it is inflated without a parent and then added to this row, so
     * layout attributes on its root element are not applied by the inflater.
     */
    private View view;
    private int mDecimalCount = 0;//小数点位数
    private boolean isShowCipherText = false;//是否显示成密文
    /**
     * Updated on every beforeTextChanged callback, even while execChangeEvent is false.
     */
    private String beforeText;//改变之前的值
    /**
     * Gates only the afterTextChanged forward; beforeTextChanged still reaches the listener when
     * this is false.
     */
    private boolean execChangeEvent = true;//执行改变事件
    private Boolean mCanInputNegivite;//是否可以输入负数,未设置时为null

    //region 构造函数和初始化
    public static WLBRowByEditDigitWithSelect init(Context context, String title) {
        WLBRowByEditDigitWithSelect layout = new WLBRowByEditDigitWithSelect(context);
        // Sets plain-text display explicitly, so a later setValue passes false to the input.
        layout.setTitle(title).setShowCipherText(false);
        return layout;
    }

    public static WLBRowByEditDigitWithSelect addWLBRowByEditDigitWithSelect(Context context, String title, boolean isMustInput) {
        WLBRowByEditDigitWithSelect row = WLBRowByEditDigitWithSelect.init(context, title);
        row.setIsMustInput(isMustInput);
        return row;
    }

    public WLBRowByEditDigitWithSelect(Context context) {
        this(context, null);
    }

    public WLBRowByEditDigitWithSelect(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WLBRowByEditDigitWithSelect(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public WLBRowByEditDigitWithSelect(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Order matters: initView must create the child views before initEvent wires them, and the
        // decimal count must be read before initEvent builds the watcher with it.
        super(context, attrs, defStyleAttr, defStyleRes);
        this.mContext = context;
        initTypedArrayData(attrs);
        initView(attrs);
        initEvent();
    }

    protected void initTypedArrayData(AttributeSet attrs) {
        if (attrs != null) {
            // Reuses the WLBEditNumber styleable, so a decimal attribute declared on this row
            // applies to its inner input; without attrs the count stays 0.
            TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.WLBEditNumber);
            mDecimalCount = typedArray.getInt(R.styleable.WLBEditNumber_decimal, 0);
            typedArray.recycle();
        }
    }

    private void initView(AttributeSet attrs) {
        view = LayoutInflater.from(mContext).inflate(R.layout.layout_wlbrowbyeditdigitwithselect, null);
        editdigitwithselect_mustinput_img = (ImageView) view.findViewById(R.id.editdigitwithselect_mustinput_img);
        editdigitwithselect_title = (WLBTextView) view.findViewById(R.id.editdigitwithselect_title);
        editdigitwithselect_value = (WLBEditNumber) view.findViewById(R.id.editdigitwithselect_value);
        editdigitwithselect_selectvalue = (WLBTextViewDark) view.findViewById(R.id.editdigitwithselect_selectvalue);
        ll_editdigitwithselect_arrowright = (LinearLayout) view.findViewById(R.id.ll_editdigitwithselect_arrowright);
        editdigitwithselect_arrowright_img = (ImageView) view.findViewById(R.id.editdigitwithselect_arrowright_img);
        editdigitwithselect_divide = (WLBDivideMargin) view.findViewById(R.id.wlbeditprice_divide);
        editdigitwithselect_vertical_divider = view.findViewById(R.id.editdigitwithselect_vertical_divider);
        // The row itself fills the parent's width and wraps its content height.
        this.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        this.addView(view);
        setInitRowFontSize(attrs);
    }

    /**
     * 设置行的显示字符大小
     *
     * @param rowFontSize 尺寸资源id
     */
    public void setRowFontSize(int rowFontSize) {
        // The argument is a dimension resource id; its pixel size is converted to sp because
        // setTextSize(float) reads sp. For example, a 42px dimension at density 3 becomes 14.
        int rowFontSizeSp = DimenUtil.px2sp(mContext, getResources().getDimensionPixelSize(rowFontSize));
        editdigitwithselect_title.setTextSize(rowFontSizeSp);
        editdigitwithselect_value.setTextSize(rowFontSizeSp);
        editdigitwithselect_selectvalue.setTextSize(rowFontSizeSp);

    }

    /**
     * 初始化 行的显示字符大小
     * 提供其他控件设置字体大小的接口
     *
     * @param attrs
     */
    private void setInitRowFontSize(AttributeSet attrs) {
        // The size comes from the parent class's attribute parsing and is applied unconverted to
        // the title, the input and the select text.
        int rowFontSize = getRowFontSize(attrs);
        editdigitwithselect_title.setTextSize(rowFontSize);
        editdigitwithselect_value.setTextSize(rowFontSize);
        editdigitwithselect_selectvalue.setTextSize(rowFontSize);

    }

    private void initEvent() {
        setTextWatcher(mDecimalCount);
        // Only the arrow image holds the real handler; the parent layout forwards its taps through
        // performClick, so either area raises the same onSelectClick.
        editdigitwithselect_arrowright_img.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onSelectClick(WLBRowByEditDigitWithSelect.this);
                }
            }
        });
        ll_editdigitwithselect_arrowright.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                editdigitwithselect_arrowright_img.performClick();
            }
        });
    }

    private void setTextWatcher(int mDecimalCount) {
        // The current watcher is detached before it is replaced; otherwise repeated calls through
        // setDecimalCount would stack several watchers on the same input.
        editdigitwithselect_value.removeTextChangedListener(editdigitwithselect_value.getNumberWatcher());
        editdigitwithselect_value.setNumberWhatcher(new NumberWhatcher(editdigitwithselect_value, mDecimalCount, new NumberWhatcher.Callback() {
            @Override
            public void beforeTextChanged(String text) {
                // Stored before the listener runs, so getBeforeText already returns this text
                // inside the listener's callback.
                beforeText = text;
                if (mListener != null) {
                    mListener.beforeTextChanged(WLBRowByEditDigitWithSelect.this, text);
                }
            }

            @Override
            public void onChangeFinished(String text) {
                if (execChangeEvent) {
                    if (mListener != null) {
                        mListener.afterTextChanged(WLBRowByEditDigitWithSelect.this, text);
                    }
                }
            }
        }));
        editdigitwithselect_value.addTextChangedListener(editdigitwithselect_value.getNumberWatcher());
        // A fresh watcher starts with its own default, so a flag set earlier through
        // setCanInputNegivite is applied again; null means it was never set, and the watcher's
        // default is kept.
        if (mCanInputNegivite != null) {
            ((NumberWhatcher) editdigitwithselect_value.getNumberWatcher()).setmHasNagtive(mCanInputNegivite);
        }
    }

    /**
     * 设置是否可以输入负数
     *
     * @param canInput
     */
    public void setCanInputNegivite(boolean canInput) {
        // Remembered so setTextWatcher can reapply it after setDecimalCount replaces the watcher.
        mCanInputNegivite = canInput;
        ((NumberWhatcher) editdigitwithselect_value.getNumberWatcher()).setmHasNagtive(canInput);
    }
    //end region

    /**
     * 获取被改变前的值
     *
     * @return
     */
    public String getBeforeText() {
        return beforeText;
    }

    /**
     * 设置是否执行change改变事件
     * 默认执行
     *
     * @param execChangeEvent
     */
    public void setExecChangeEvent(boolean execChangeEvent) {
        this.execChangeEvent = execChangeEvent;
    }

    //region 继承重写方法
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        setEnableClick(enabled);
    }

    private WLBRowByEditDigitWithSelect setEnableClick(boolean bool) {
        editdigitwithselect_value.setEnabled(bool);
        editdigitwithselect_selectvalue.setEnabled(bool);
        ll_editdigitwithselect_arrowright.setEnabled(bool);
        editdigitwithselect_arrowright_img.setEnabled(bool);
        // A disabled row shows an empty hint; enabling restores the common input hint. The title
        // and the must-input image are not touched here.
        if (bool) {
            editdigitwithselect_value.setHint(getResources().getString(R.string.common_input));
        } else {
            editdigitwithselect_value.setHint("");
        }
        return this;
    }
    //end region

    //region 对外方法

    /**
     * 修改提示头信息
     *
     * @param title
     * @return
     */
    public WLBRowByEditDigitWithSelect setTitle(String title) {
        editdigitwithselect_title.setText(title);
        return this;
    }

    /**
     * 获取提示头信息
     *
     * @return
     */
    public String getTitle() {
        return editdigitwithselect_title.getText().toString();
    }

    /**
     * 设置行输入框默认值
     */
    public WLBRowByEditDigitWithSelect setValue(String value) {
        // The display mode is read at this moment, so setShowCipherText must be called before
        // setValue to affect it; changing the flag later does not redraw existing text.
        editdigitwithselect_value.setText(value, isShowCipherText);
        return this;
    }


    /**
     * 设置右侧的 名称 和值  --传递名称和值
     *
     * @param selectName
     * @param selectValue
     * @return
     */
    public WLBRowByEditDigitWithSelect setSelectNameAndValue(String selectName, String selectValue) {
        editdigitwithselect_selectvalue.setText(selectName);
        // Only the name is displayed; the value lives in the tag and is read back by
        // getSelectValue.
        editdigitwithselect_selectvalue.setTag(selectValue);
        return this;
    }

    /**
     * 设置右侧的 名称 和值  --只传递名称
     *
     * @param selectName
     * @return
     */
    public WLBRowByEditDigitWithSelect setSelectText(String selectName) {
        // Leaves the tag untouched, so getSelectValue still returns any value stored by an earlier
        // setSelectNameAndValue.
        editdigitwithselect_selectvalue.setText(selectName);
        return this;
    }

    /**
     * 设置是否显示name TextView
     *
     * @param isShowSelectText
     * @return
     */
    public WLBRowByEditDigitWithSelect setShowSelectText(boolean isShowSelectText) {
        if (isShowSelectText) {
            editdigitwithselect_selectvalue.setVisibility(VISIBLE);
        } else {
            editdigitwithselect_selectvalue.setVisibility(GONE);
        }
        return this;
    }

    /**
     * 设置是否显示右箭头
     *
     * @param isShowSelectImg
     */
    public WLBRowByEditDigitWithSelect setShowSelectImg(boolean isShowSelectImg) {
        if (isShowSelectImg) {
            editdigitwithselect_arrowright_img.setVisibility(View.VISIBLE);
        } else {
            editdigitwithselect_arrowright_img.setVisibility(View.GONE);
        }
        // The vertical divider copies the arrow's visibility, so both are VISIBLE or GONE
        // together.
        editdigitwithselect_vertical_divider.setVisibility(editdigitwithselect_arrowright_img.getVisibility());
        return this;
    }

    /**
     * 设置是否显示 密文
     *
     * @param isShowCipherText
     */
    public WLBRowByEditDigitWithSelect setShowCipherText(boolean isShowCipherText) {
        this.isShowCipherText = isShowCipherText;
        return this;
    }

    /**
     * 设置输入框的输入内容颜色
     *
     * @param color
     */
    public WLBRowByEditDigitWithSelect setValueTextColor(int color) {
        editdigitwithselect_value.setTextColor(color);
        return this;
    }


    /**
     * 设置是否为必填样式
     *
     * @param isMustInput
     */
    public WLBRowByEditDigitWithSelect setIsMustInput(boolean isMustInput) {
        if (isMustInput) {
            editdigitwithselect_mustinput_img.setVisibility(VISIBLE);
        } else {
            // INVISIBLE keeps the image's space, so the title position does not shift;
            // setIsMustInputWithGone uses GONE to remove that space.
            editdigitwithselect_mustinput_img.setVisibility(INVISIBLE);
        }
        return this;
    }

    /**
     * 设置是否为必填样式 (并可以改变间隙)
     *
     * @param isMustInputANDGone
     */
    public WLBRowByEditDigitWithSelect setIsMustInputWithGone(boolean isMustInputANDGone) {
        if (isMustInputANDGone) {
            editdigitwithselect_mustinput_img.setVisibility(VISIBLE);
        } else {
            editdigitwithselect_mustinput_img.setVisibility(GONE);
        }
        return this;
    }

    /**
     * 设置输入框保留小数点位数,0位小数,不可输入小数点
     *
     * @param decimalCount
     */
    public WLBRowByEditDigitWithSelect setDecimalCount(int decimalCount) {
        this.mDecimalCount = decimalCount;
        // Rebuilds the watcher with the new count, carrying over the stored negative-input flag.
        setTextWatcher(mDecimalCount);
        return this;
    }

    /**
     * 设置分割线的显示隐藏
     *
     * @param visible
     */
    public WLBRowByEditDigitWithSelect setDivideVisible(boolean visible) {
        // INVISIBLE keeps the divider's space, so the row height does not change when it is
        // hidden.
        editdigitwithselect_divide.setVisibility(visible ? VISIBLE : INVISIBLE);
        return this;
    }

    /**
     * 获取行输入内容
     *
     * @return
     */
    public String getValue() {
        return editdigitwithselect_value.getValueWithLimit().toString();
    }

    /**
     * 获取 右侧 选择的名称
     *
     * @return
     */
    public String getSelectName() {
        return editdigitwithselect_selectvalue.getText().toString();
    }

    /**
     * 获取 右侧选择的值
     *
     * @return
     */
    public String getSelectValue() {
        //选择值可以不传,未设置时返回空字符串
        if (editdigitwithselect_selectvalue.getTag() == null) {
            return "";
        }
        return editdigitwithselect_selectvalue.getTag().toString();

    }

    /**
     * 获取焦点时光标移动到结尾
     *
     * @param isMoveToEnd
     */
    public WLBRowByEditDigitWithSelect setCursorToEndOnFoucusd(boolean isMoveToEnd) {
        if (isMoveToEnd) {
            // Passing false leaves any earlier focus listener in place rather than removing it.
            editdigitwithselect_value.setOnFocusChangeListener(new MOnFoucsCusorMoveToEndListener());
        }
        return this;
    }

    /**
     * 设置行内文本变动监听事件
     *
     * @param listener
     */
    public WLBRowByEditDigitWithSelect setWLBRowByEditDigitWithSelectListener(WLBRowByEditDigitWithSelectListener listener) {
        mListener = listener;
        return this;
    }

    public WLBEditNumber getValueEdit() {
        // Returns the live input view, so callers act on the same field the row reads and watches.
        return editdigitwithselect_value;
    }

    /**
     * 自定义类型选择事件
     */
    public interface WLBRowByEditDigitWithSelectListener {

        /**
         * Fires when the watcher reports a finished change, only while execChangeEvent is true; v
         * is the row itself.
         */
        public void afterTextChanged(View v, String newText);

        /**
         * Fires before each change with the current text, whatever execChangeEvent is.
         */
        public void beforeTextChanged(View v, String currentContent);

        /**
         * Fires on taps of the arrow image or of its parent layout.
         */
        public void onSelectClick(View v);

    }
    //end region

}
