/*
 * Builds a full-width bottom row with one save button and a switch icon. Taps on either are
 * forwarded to a single WLBRowByEditQtyWithBtnListener, with the row itself as the argument. The
 * factory addWLBRowByBottomBtn creates the row in code and sets the button's text and tag, and the
 * setters return this so calls can be chained. The button's text size comes from the row's
 * attributes at construction and can later be replaced from a dimension resource.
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
import com.nordenia.wlbcore.view.wlbbutton.WLBButton;
import com.nordenia.wlbcore.view.wlbrow.WLBRow;

/**
 * 描述：填充行 含有一个按钮和一个下拉框
 * <p>
 */

public class WLBRowByBottomBtn extends WLBRow {
    private WLBButton wlbbtnwithswitch_save;
    private ImageView wlbbtnwithswitch_switch;

    private View view;
    private Context mContext;
    private WLBRowByEditQtyWithBtnListener mListener;

    /**
     * Factory for rows built in code. No AttributeSet is passed, so the initial font size is
     * whatever getRowFontSize returns for null attrs.
     */
    public static WLBRowByBottomBtn addWLBRowByBottomBtn(Context context, String btnName, String btnTag) {
        WLBRowByBottomBtn myRow = new WLBRowByBottomBtn(context);
        myRow.setBtnNameAndTag(btnName, btnTag);
        return myRow;
    }

    public WLBRowByBottomBtn(Context context) {
        this(context, null);
    }

    public WLBRowByBottomBtn(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WLBRowByBottomBtn(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * Every constructor chains here. initView must run before initEvent, because the listeners are
     * attached to views found in the inflated layout.
     */
    public WLBRowByBottomBtn(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        initView(attrs);
        initEvent();
    }

    /**
     * 初始化  显示布局
     */
    private void initView(AttributeSet attrs) {
        view = LayoutInflater.from(mContext).inflate(R.layout.layout_wlbrowbybottombtn, null);
        wlbbtnwithswitch_save = (WLBButton) view.findViewById(R.id.wlbbtnwithswitch_save);
        wlbbtnwithswitch_switch = (ImageView) view.findViewById(R.id.wlbbtnwithswitch_switch);

        // Set in the constructor so that a row created in code already fills its parent's width
        // and wraps its height.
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
        // textSize is a dimension resource id, not a size: it is resolved to pixels, then
        // converted to sp by DimenUtil.px2sp before it is applied.
        int spSize = DimenUtil.px2sp(mContext, getResources().getDimensionPixelSize(textSize));
        wlbbtnwithswitch_save.setTextSize(spSize);
    }

    /**
     * 设置初始化的 字体大小
     */
    private void setInitRowFontSize(AttributeSet attrs) {
        // getRowFontSize from WLBRow reads the size from the XML attributes; the value goes
        // straight to setTextSize, without the px-to-sp step used in setRowFontSize.
        int rowFontSize = getRowFontSize(attrs);

        wlbbtnwithswitch_save.setTextSize(rowFontSize);
    }

    /**
     * 监听事件
     */
    private void initEvent() {
        //保存按钮点击
        wlbbtnwithswitch_save.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are dropped until a listener is set. The row, not the button, is passed on,
                // so one listener can tell several rows apart.
                if (mListener != null)
                    mListener.onSaveBtnClick(WLBRowByBottomBtn.this);
            }
        });

        //切换按钮点击
        wlbbtnwithswitch_switch.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null)
                    mListener.onSwitchBtnClick(WLBRowByBottomBtn.this);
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
        // Both children are toggled too, because disabling the row alone does not stop their own
        // click listeners from firing.
        super.setEnabled(enabled);
        wlbbtnwithswitch_save.setEnabled(enabled);
        wlbbtnwithswitch_switch.setEnabled(enabled);
    }

    /**
     * 对外公开  设置按钮名称和tag
     *
     * @param btnName 按钮名称
     * @param btnTag  按钮tag
     */
    public WLBRowByBottomBtn setBtnNameAndTag(String btnName, String btnTag) {
        // The tag is stored as the given String and read back by getBtnTag.
        wlbbtnwithswitch_save.setText(btnName);
        wlbbtnwithswitch_save.setTag(btnTag);
        return this;
    }

    /**
     * 切换 是否显示
     */
    public WLBRowByBottomBtn setSwitchVisible(boolean isShow) {
        // GONE rather than INVISIBLE, so a hidden switch gives up its space in the row.
        wlbbtnwithswitch_switch.setVisibility(isShow ? VISIBLE : GONE);
        return this;
    }

    /**
     * 对外公开  监听事件
     *
     * @param listener
     */
    public WLBRowByBottomBtn setWLBRowByEditQtyWithBtnListener(WLBRowByEditQtyWithBtnListener listener) {
        this.mListener = listener;
        return this;
    }

    /**
     * 对外公开  获取按钮名称
     *
     * @return
     */
    public String getBtnName() {
        return wlbbtnwithswitch_save.getText().toString();
    }

    /**
     * 对外公开  获取按钮tag
     *
     * @return
     */
    public String getBtnTag() {
        // A null tag, as before any setBtnNameAndTag call or after one with null, yields an empty
        // string instead of throwing on toString.
        if (null == wlbbtnwithswitch_save.getTag())
            return "";

        return wlbbtnwithswitch_save.getTag().toString();
    }

    //对外公开的接口,为了让用户能监听到
    public interface WLBRowByEditQtyWithBtnListener {
        void onSwitchBtnClick(View view);

        void onSaveBtnClick(View view);
    }
}
