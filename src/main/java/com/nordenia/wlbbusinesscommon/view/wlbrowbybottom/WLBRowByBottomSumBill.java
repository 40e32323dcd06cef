/*
 * Builds a full-width bottom row with up to two summary lines, each holding a left and a right
 * text, plus a save button and a switch icon. Taps on the button or the icon are forwarded to one
 * WLBRowByBottomSumBillListener, with the row itself as the argument, and do nothing while no
 * listener is set. setSumText fills all four texts and hides any summary line whose two texts are
 * both empty, so the row shrinks to the lines that have content. The factory and the chained
 * setters return the row so it can be built and configured in one expression.
 */
package com.nordenia.wlbbusinesscommon.view.wlbrowbybottom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbcore.tools.DimenUtil;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.view.wlbbutton.WLBButtonParent;
import com.nordenia.wlbcore.view.wlbrow.WLBRow;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;

/**
 * 描述：填充行 汇总单据
 * <p>
 */

public class WLBRowByBottomSumBill extends WLBRow {
    private LinearLayout bottomsumbill_llyt_up;
    private LinearLayout bottomsumbill_llyt_down;
    private WLBTextViewParent bottomsumbill_up_left_text;
    private WLBTextViewParent bottomsumbill_up_right_text;
    private WLBTextViewParent bottomsumbill_down_left_text;
    private WLBTextViewParent bottomsumbill_down_right_text;
    private WLBButtonParent bottomsumbill_save;
    private ImageView bottomsumbill_switch;

    private View view;
    private Context mContext;
    private WLBRowByBottomSumBillListener mListener;

    /**
     * Created without XML attributes, so the button's initial text size is whatever getRowFontSize
     * gives for null.
     */
    public static WLBRowByBottomSumBill addWLBRowByBottomSumBill(Context context, String btnName, String btnTag) {
        WLBRowByBottomSumBill myRow = new WLBRowByBottomSumBill(context);
        myRow.setBtnNameAndTag(btnName, btnTag);
        return myRow;
    }

    public WLBRowByBottomSumBill(Context context) {
        this(context, null);
    }

    public WLBRowByBottomSumBill(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WLBRowByBottomSumBill(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * All constructors end here. initView must run before initEvent, because the listeners are
     * attached to views found in the inflated layout.
     */
    public WLBRowByBottomSumBill(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        initView(attrs);
        initEvent();
    }

    /**
     * 初始化  显示布局
     */
    private void initView(AttributeSet attrs) {
        // Inflated with no parent and added below as this row's child, so the row wraps the
        // layout's own root.
        view = LayoutInflater.from(mContext).inflate(R.layout.layout_wlbrowbybottomsumbill, null);
        bottomsumbill_llyt_up = (LinearLayout) view.findViewById(R.id.bottomsumbill_llyt_up);
        bottomsumbill_llyt_down = (LinearLayout) view.findViewById(R.id.bottomsumbill_llyt_down);
        bottomsumbill_up_left_text = (WLBTextViewParent) view.findViewById(R.id.bottomsumbill_up_left_text);
        bottomsumbill_up_right_text = (WLBTextViewParent) view.findViewById(R.id.bottomsumbill_up_right_text);
        bottomsumbill_down_left_text = (WLBTextViewParent) view.findViewById(R.id.bottomsumbill_down_left_text);
        bottomsumbill_down_right_text = (WLBTextViewParent) view.findViewById(R.id.bottomsumbill_down_right_text);
        bottomsumbill_save = (WLBButtonParent) view.findViewById(R.id.bottomsumbill_save);
        bottomsumbill_switch = (ImageView) view.findViewById(R.id.bottomsumbill_switch);

        // Gives a row created in code a match-parent width and a wrap-content height before it is
        // added to a parent.
        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(view);

        setInitRowFontSize(attrs);
    }

    /**
     * 设置 保存按钮 的字体大小
     *
     * @param textSize
     */
    public void setRowFontSize(int textSize) {
        // The argument is a dimension resource id. Its pixel size is converted to sp by
        // DimenUtil.px2sp before it is applied to the button.
        int spSize = DimenUtil.px2sp(mContext, getResources().getDimensionPixelSize(textSize));
        bottomsumbill_save.setTextSize(spSize);
    }

    /**
     * 设置初始化的 字体大小
     */
    private void setInitRowFontSize(AttributeSet attrs) {
        // This size comes from WLBRow's attribute reading and goes straight to setTextSize, with
        // no px-to-sp step.
        int rowFontSize = getRowFontSize(attrs);

        bottomsumbill_save.setTextSize(rowFontSize);
    }

    /**
     * 监听事件
     */
    private void initEvent() {
        //保存按钮点击
        bottomsumbill_save.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the row rather than the clicked child, so a shared listener can tell rows
                // apart.
                if (mListener != null)
                    mListener.onSaveBtnClick(WLBRowByBottomSumBill.this);
            }
        });

        //切换按钮点击
        bottomsumbill_switch.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null)
                    mListener.onSwitchBtnClick(WLBRowByBottomSumBill.this);
            }
        });
    }

    /**
     * 外部设置 是否可用
     *
     * @param enabled
     */
    @Override
    public void setEnabled(boolean enabled) {
        // The child controls are toggled too, because a disabled parent does not stop its
        // children's own click listeners.
        super.setEnabled(enabled);
        bottomsumbill_save.setEnabled(enabled);
        bottomsumbill_switch.setEnabled(enabled);
    }

    /**
     * 对外公开  设置按钮名称
     *
     * @param btnName
     */
    public WLBRowByBottomSumBill setBtnNameAndTag(String btnName, String btnTag) {
        bottomsumbill_save.setText(btnName);
        bottomsumbill_save.setTag(btnTag);
        return this;
    }

    /**
     * 对外公开  获取按钮名称
     *
     * @return
     */
    public String getBtnName() {
        return bottomsumbill_save.getText().toString();
    }

    /**
     * 对外公开  获取按钮tag
     *
     * @return
     */
    public String getBtnTag() {
        // An unset or null tag gives an empty string instead of a NullPointerException from
        // toString.
        if (null == bottomsumbill_save.getTag())
            return "";

        return bottomsumbill_save.getTag().toString();
    }

    /**
     * 切换 是否显示
     */
    public WLBRowByBottomSumBill setSwitchVisible(boolean isShow) {
        // GONE also removes the icon's space, so the rest of the row can use it.
        bottomsumbill_switch.setVisibility(isShow ? VISIBLE : GONE);
        return this;
    }

    /**
     * 给View设置上内容
     *
     * @param upLeft    上行左边内容
     * @param upRight   上行右边内容
     * @param downLeft  下行左边内容
     * @param downRight 下行右边内容
     */
    public WLBRowByBottomSumBill setSumText(String upLeft, String upRight, String downLeft, String downRight) {
        bottomsumbill_up_left_text.setText(upLeft);
        bottomsumbill_up_right_text.setText(upRight);
        bottomsumbill_down_left_text.setText(downLeft);
        bottomsumbill_down_right_text.setText(downRight);
        // A line is hidden only when both of its texts are null or empty according to
        // StringUtils.isNullOrEmpty. For example, ("A", "", null, "") keeps the upper line showing
        // A and hides the lower line. The texts are set first, so a hidden line already holds its
        // values if it is shown later.
        bottomsumbill_llyt_up.setVisibility(StringUtils.isNullOrEmpty(upLeft) && StringUtils.isNullOrEmpty(upRight) ? GONE : VISIBLE);
        bottomsumbill_llyt_down.setVisibility(StringUtils.isNullOrEmpty(downLeft) && StringUtils.isNullOrEmpty(downRight) ? GONE : VISIBLE);
        return this;
    }

    /**
     * 对外公开  监听事件
     *
     * @param listener
     */
    public WLBRowByBottomSumBill setWLBRowByBottomSumBillListener(WLBRowByBottomSumBillListener listener) {
        // Replaces any earlier listener; passing null turns both taps into no-ops.
        this.mListener = listener;
        return this;
    }

    //对外公开的接口,为了让用户能监听到
    public interface WLBRowByBottomSumBillListener {
        void onSwitchBtnClick(View view);

        void onSaveBtnClick(View view);
    }
}
