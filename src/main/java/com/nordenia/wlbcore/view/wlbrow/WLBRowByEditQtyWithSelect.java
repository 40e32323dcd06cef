/*
 * Builds a form row for entering a quantity, with a required-input marker, a title, an SN icon, a
 * numeric field, a unit label and a select arrow, all from one inflated layout added as the row's
 * only child. The constructor runs initView and then initEvent. initEvent binds a NumberWhatcher
 * to the quantity field, limited to the QTY decimal count, and passes its before-change and
 * change-finished callbacks to a single WLBRowByEditQtyWithSelectListener. Taps on the SN icon and
 * on the arrow go to that same listener. The unit label keeps its display name as text and its
 * identifier as the view tag, which getUnitName and getUnit read back.
 */
package com.nordenia.wlbcore.view.wlbrow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nordenia.wlbcore.R;
import com.nordenia.wlbcore.constants.ConstValue;
import com.nordenia.wlbcore.tools.DimenUtil;
import com.telvolia.core.listener.MOnFoucsCusorMoveToEndListener;
import com.nordenia.wlbcore.tools.watcher.NumberWhatcher;
import com.nordenia.wlbcore.view.wlbdivide.WLBDivideMargin;
import com.nordenia.wlbcore.view.wlbedittext.WLBEditNumber;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextView;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewDark;

public class WLBRowByEditQtyWithSelect extends WLBRow {

    private View view;
    private Context mContext;
    private ImageView editqtywithselect_mustinput_img;
    private WLBTextView editqtywithselect_title;
    private ImageView editqtywithselect_sn_img;
    private WLBEditNumber editqtywithselect_value;
    private View editqtywithselect_vertical_divider;
    private WLBTextViewDark editqtywithselect_unit;
    private LinearLayout ll_editqtywithselect_arrowright;
    private ImageView editqtywithselect_arrowright_img;

    private WLBDivideMargin editqtywithselect_divide;

    /**
     * Read only inside setValue, so changing it later does not re-render text that is already
     * shown.
     */
    private boolean isShowCipherText = false;

    private WLBRowByEditQtyWithSelectListener mListener;
    private NumberWhatcher numberWatcher;
    /**
     * Holds the text the watcher reported just before the latest edit; stays null until the first
     * edit reaches the watcher.
     */
    private String beforeText;

    /**
     * Every other constructor ends here. mContext is set before initView because initView inflates
     * with it, and initEvent must follow initView because it binds to the views found there.
     */
    public WLBRowByEditQtyWithSelect(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        initView(attrs);
        initEvent();
    }

    /**
     * Builds a row with no XML attributes, so font sizing gets null attrs. Turning cipher display
     * off matches the field's default of false.
     */
    public static WLBRowByEditQtyWithSelect init(Context context, String title) {
        WLBRowByEditQtyWithSelect wlbRowByEditQtyWithSelect =
                new WLBRowByEditQtyWithSelect(context);
        wlbRowByEditQtyWithSelect.setTitle(title);
        wlbRowByEditQtyWithSelect.setShowCipherText(false);
        return wlbRowByEditQtyWithSelect;
    }

    /**
     * Same as init, plus the marker; passing false makes the marker INVISIBLE, so it still takes
     * up space.
     */
    public static WLBRowByEditQtyWithSelect addWLBRowByEditQtyWithSelect(Context mContext, String item_title, boolean isMustInput) {
        WLBRowByEditQtyWithSelect wlbRowByEditText = init(mContext, item_title);
        wlbRowByEditText.setIsMustInput(isMustInput);
        return wlbRowByEditText;
    }

    public WLBRowByEditQtyWithSelect(Context context) {
        this(context, null);
    }

    public WLBRowByEditQtyWithSelect(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WLBRowByEditQtyWithSelect(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * 初始化视图
     */
    private void initView(AttributeSet attrs) {
        //1.关联子布局：
        view = LayoutInflater.from(mContext).inflate(R.layout.layout_wlbrowbyeditqtywithselect, null);

        editqtywithselect_mustinput_img = view.findViewById(R.id.editqtywithselect_mustinput_img);
        editqtywithselect_title = view.findViewById(R.id.editqtywithselect_title);
        editqtywithselect_sn_img = view.findViewById(R.id.editqtywithselect_sn_img);
        editqtywithselect_value = view.findViewById(R.id.editqtywithselect_value);
        editqtywithselect_vertical_divider = view.findViewById(R.id.editqtywithselect_vertical_divider);
        editqtywithselect_unit = view.findViewById(R.id.editqtywithselect_unit);
        ll_editqtywithselect_arrowright = view.findViewById(R.id.ll_editqtywithselect_arrowright);
        editqtywithselect_arrowright_img = view.findViewById(R.id.editqtywithselect_arrowright_img);

        editqtywithselect_divide = view.findViewById(R.id.editqtywithselect_divide);


        //2.设置自身属性
        this.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // The layout was inflated with no parent, so its root's layout attributes are not applied;
        // it is added under the match-parent, wrap-content params set just above.
        this.addView(view);

        //3.初始标题的大小
        setInitRowFontSize(attrs);
    }

    /**
     * 改变标题的大小
     *
     * @param rowFontSize
     */
    public void setRowFontSize(int rowFontSize) {
        // The argument is a dimension resource id, not a size. It is resolved to pixels, converted
        // to sp by DimenUtil.px2sp, and then passed to the one-argument setTextSize, which reads
        // the number as sp.
        rowFontSize = DimenUtil.px2sp(mContext, getResources().getDimensionPixelSize(rowFontSize));
        editqtywithselect_title.setTextSize(rowFontSize);
        editqtywithselect_value.setTextSize(rowFontSize);
        editqtywithselect_unit.setTextSize(rowFontSize);
    }

    /**
     * 设置标题大小
     *
     * @param attrs attrs
     */
    private void setInitRowFontSize(AttributeSet attrs) {
        // Applies the base class's size to the title, the quantity and the unit alike, so all
        // three start at the same size.
        int titleTextSize = getRowFontSize(attrs);
        editqtywithselect_title.setTextSize(titleTextSize);
        editqtywithselect_value.setTextSize(titleTextSize);
        editqtywithselect_unit.setTextSize(titleTextSize);
    }

    /**
     * 初始化事件
     */
    private void initEvent() {
        // Must run before setTextWatcher, which adds numberWatcher to the field; in the other
        // order a null watcher would be added.
        initNumberWatcher();
        setTextWatcher();
        editqtywithselect_sn_img.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onSNClick(WLBRowByEditQtyWithSelect.this);
                }
            }
        });
        editqtywithselect_arrowright_img.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onSelectClick(WLBRowByEditQtyWithSelect.this);
                }
            }
        });

        // A tap anywhere in the arrow's container is re-dispatched to the arrow image, so
        // onSelectClick is reached through one path.
        ll_editqtywithselect_arrowright.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                editqtywithselect_arrowright_img.performClick();
            }
        });

    }

    private void setTextWatcher() {
        // Removes the watcher the field exposes through getNumberWatcher, then adds this row's
        // watcher, so edits come back through the row's callback.
        editqtywithselect_value.removeTextChangedListener(editqtywithselect_value.getNumberWatcher());
        editqtywithselect_value.addTextChangedListener(numberWatcher);
    }

    private void initNumberWatcher() {
        // The null check makes this idempotent, so each row creates at most one watcher.
        if (numberWatcher == null) {
            numberWatcher = new NumberWhatcher(editqtywithselect_value, ConstValue.DECIMALCOUNT.QTY.getDecimalCount(), new NumberWhatcher.Callback() {
                @Override
                public void beforeTextChanged(String before) {
                    // Stored before the listener runs, so a listener calling getBeforeText inside
                    // beforeTextChanged already sees this value.
                    beforeText = before;
                    if (mListener != null) {
                        mListener.beforeTextChanged(WLBRowByEditQtyWithSelect.this, before);
                    }
                }

                @Override
                public void onChangeFinished(String after) {
                    if (mListener != null) {
                        mListener.afterTextChanged(WLBRowByEditQtyWithSelect.this, after);
                    }
                }
            });
        }
    }

    public String getBeforeText() {
        return beforeText;
    }


    /**
     * 控制可用性
     *
     * @param enabled
     */
    @Override
    public void setEnabled(boolean enabled) {
        // super.setEnabled affects only the row itself; the children are switched separately by
        // setEnableClick.
        super.setEnabled(enabled);
        setEnableClick(enabled);
    }

    /**
     * 通过enableClick 判断，进行相关点击事件处理
     *
     * @param enableClick
     * @return
     */
    private WLBRowByEditQtyWithSelect setEnableClick(boolean enableClick) {

        // The title and the must-input marker are not touched. Disabling also clears the hint, so
        // an empty read-only field shows nothing; enabling restores the common_input prompt.
        editqtywithselect_value.setEnabled(enableClick);
        editqtywithselect_sn_img.setEnabled(enableClick);
        editqtywithselect_unit.setEnabled(enableClick);
        ll_editqtywithselect_arrowright.setEnabled(enableClick);
        editqtywithselect_arrowright_img.setEnabled(enableClick);

        //重新设置hint值
        if (enableClick) {
            editqtywithselect_value.setHint(getResources().getString(R.string.common_input));
        } else {
            editqtywithselect_value.setHint("");
        }
        return this;
    }


    /**
     * 设置标题
     *
     * @param title
     * @return
     */
    public WLBRowByEditQtyWithSelect setTitle(String title) {
        editqtywithselect_title.setText(title);
        return this;
    }

    /**
     * 设置值
     *
     * @param value
     * @return
     */
    public WLBRowByEditQtyWithSelect setValue(String value) {
        // Unlike the plain text row, this does not move the cursor to the end after setting the
        // text.
        editqtywithselect_value.setText(value, isShowCipherText);
        return this;
    }

    /**
     * 是否显示SN
     *
     * @param isShow
     * @return
     */
    public WLBRowByEditQtyWithSelect setShowSN(boolean isShow) {
        editqtywithselect_sn_img.setVisibility(isShow ? VISIBLE : GONE);
        return this;
    }

    /**
     * 是否显示Select
     *
     * @param isShow
     * @return
     */
    public WLBRowByEditQtyWithSelect setShowSelect(boolean isShow) {
        // Hides only the arrow image; its container keeps its own visibility.
        editqtywithselect_arrowright_img.setVisibility(isShow ? VISIBLE : GONE);
        return this;
    }


    /**
     * 是否显示单位
     *
     * @param isShow
     * @return
     */
    public WLBRowByEditQtyWithSelect setShowUnit(boolean isShow) {
        // The divider and the unit label always share one visibility, so the separator never shows
        // without a unit.
        editqtywithselect_vertical_divider.setVisibility(isShow ? VISIBLE : GONE);
        editqtywithselect_unit.setVisibility(isShow ? VISIBLE : GONE);
        return this;
    }

    /**
     * 设置单位名称和值
     *
     * @param unitName  单位名称
     * @param unitValue 单位Id
     * @return
     */
    public WLBRowByEditQtyWithSelect setUnitNameAndValue(String unitName, String unitValue) {
        // The text is the display name and the tag is the identifier read by getUnit. This shows
        // the unit but leaves the vertical divider as it was, unlike setShowUnit(true).
        editqtywithselect_unit.setText(unitName);
        editqtywithselect_unit.setTag(unitValue);
        editqtywithselect_unit.setVisibility(VISIBLE);
        return this;
    }

    /**
     * 设置单位名称
     *
     * @param unitName 单位名称
     * @return
     */
    public WLBRowByEditQtyWithSelect setUnitName(String unitName) {
        editqtywithselect_unit.setText(unitName);
        editqtywithselect_unit.setVisibility(VISIBLE);
        return this;
    }

    /**
     * 密码文本是否显示
     *
     * @param showCipherText
     * @return
     */
    public WLBRowByEditQtyWithSelect setShowCipherText(boolean showCipherText) {
        isShowCipherText = showCipherText;
        return this;
    }

    /**
     * 文字颜色
     *
     * @param color
     */
    public WLBRowByEditQtyWithSelect setValueTextColor(int color) {
        editqtywithselect_value.setTextColor(color);
        return this;
    }

    /**
     * 设置是否显示必填符号
     *
     * @param isMustInput
     * @return
     */
    public WLBRowByEditQtyWithSelect setIsMustInput(boolean isMustInput) {
        // INVISIBLE keeps the marker's width, so the title stays in the same position whether or
        // not the marker shows; setIsMustInputWithGone frees the space instead.
        if (isMustInput) {
            editqtywithselect_mustinput_img.setVisibility(VISIBLE);
        } else {
            editqtywithselect_mustinput_img.setVisibility(INVISIBLE);
        }
        return this;
    }

    /**
     * 设置是否显示必填符号，不显示时不占位
     *
     * @param isMustInput
     * @return
     */
    public WLBRowByEditQtyWithSelect setIsMustInputWithGone(boolean isMustInput) {
        if (isMustInput) {
            editqtywithselect_mustinput_img.setVisibility(VISIBLE);
        } else {
            editqtywithselect_mustinput_img.setVisibility(GONE);
        }
        return this;
    }

    /**
     * 是否显示分割线
     *
     * @param isGone
     * @return
     */
    public WLBRowByEditQtyWithSelect setDivideVisible(boolean isGone) {
        // Despite the parameter name, true shows the divider; false makes it INVISIBLE, so the row
        // keeps its height.
        editqtywithselect_divide.setVisibility(isGone ? VISIBLE : INVISIBLE);
        return this;
    }


    /**
     * 取值
     *
     * @return
     */
    public String getValue() {
        return editqtywithselect_value.getText().toString();
    }

    public String getUnitName() {
        return editqtywithselect_unit.getText().toString();
    }

    public String getUnit() {
        // Returns an empty string until setUnitNameAndValue has stored a tag; otherwise returns
        // the tag's toString.
        if (editqtywithselect_unit.getTag() == null)
            return "";
        return editqtywithselect_unit.getTag().toString();
    }

    /**
     * 设置焦点之后移动光标的位置到结尾
     */
    public WLBRowByEditQtyWithSelect setCursorToEndOnFoucusd(boolean cursorToEndOnFoucusd) {
        // Passing false installs nothing and does not remove a focus listener already set.
        if (cursorToEndOnFoucusd) {
            editqtywithselect_value.setOnFocusChangeListener(new MOnFoucsCusorMoveToEndListener());
        }
        return this;
    }

    public void setCanInputNegivite(boolean isCan) {
        // numberWatcher is created during construction, so it is non-null whenever this can be
        // called.
        numberWatcher.setmHasNagtive(isCan);
    }

    /**
     * 设置Listener
     *
     * @param listener
     * @return
     */
    public WLBRowByEditQtyWithSelect setWLBRowByEditQtyWithSelectListener(WLBRowByEditQtyWithSelectListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * 返回 editqtywithselect_value
     *
     * @return
     */
    public WLBEditNumber getValueEdit() {
        return editqtywithselect_value;
    }

    /**
     * Each callback receives this row as its view, so one listener can serve several rows and tell
     * them apart.
     */
    public interface WLBRowByEditQtyWithSelectListener {
        void beforeTextChanged(View view, String before);

        void afterTextChanged(View view, String after);

        void onSelectClick(View view);

        void onSNClick(View view);
    }

}
