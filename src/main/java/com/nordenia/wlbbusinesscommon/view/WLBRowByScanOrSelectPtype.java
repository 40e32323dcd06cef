/*
 * Wraps an inflated row layout that holds a cost-allocation checkbox, scan-add and select-add
 * buttons, and an optional in/out tab pair with selection indicators. Every constructor chains to
 * the four-argument one, which inflates the children, then wires their click handlers. Clicks are
 * forwarded to one optional listener. The in/out tab selection is kept only as the visibility of
 * the two indicator views. The show methods and the listener setter return this so calls can be
 * chained.
 */
package com.nordenia.wlbbusinesscommon.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbcore.tools.DimenUtil;
import com.nordenia.wlbcore.view.WLBCheckBox;
import com.nordenia.wlbcore.view.wlbbutton.WLBButtonParent;
import com.nordenia.wlbcore.view.wlbdivide.WLBDivide;

/**
 *
 * 扫码/选择添加商品的按钮行布局
 *
 */

public class WLBRowByScanOrSelectPtype extends LinearLayout {

    // 上下文
    private Context mContext;
    //视图
    private View view;
    // 分摊费用勾选框
    private WLBCheckBox scanorselectptype_checkbox;
    // 扫码添加
    private WLBButtonParent scanorselectptype_btnscan;
    // 选择添加
    private WLBButtonParent scanorselectptype_btnselect;
    // 置换单切换按钮的布局
    private LinearLayout scanorselectptype_llyt_tabbtn;
    // 置换入 布局
    private LinearLayout scanorselectptype_llyt_inptype;
    // 置换入选中指示
    private View scanorselectptype_div_inptype;
    // 置换出 布局
    private LinearLayout scanorselectptype_llyt_outptype;
    // 置换出选中指示
    private View scanorselectptype_div_outptype;
    // 底部分割线
    private WLBDivide scanorselectptype_divide_bottom;
    //监听事件
    private WLBRowByScanOrSelectPtypeListener mListener;


    public WLBRowByScanOrSelectPtype(Context context) {
        this(context, null);
    }

    public WLBRowByScanOrSelectPtype(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WLBRowByScanOrSelectPtype(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * All other constructors end here, so the inflation and event wiring below run exactly once
     * per instance.
     */
    public WLBRowByScanOrSelectPtype(Context ctx, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(ctx, attrs, defStyleAttr, defStyleRes);

        mContext = ctx;
        // initView must run before initEvent, because initEvent attaches listeners to the child
        // fields that initView assigns.
        initView(attrs);
        initEvent();
    }

    /**
     * 初始化view
     */

    private void initView(AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // The layout is inflated with a null root, so its root's XML layout params are not
        // applied. It is attached as a child by the addView call below.
        view  = inflater.inflate(R.layout.layout_wlbrowbyscanorselectptype, null);

        //各个子view
        this.scanorselectptype_checkbox = (WLBCheckBox) view.findViewById(R.id.scanorselectptype_checkbox);
        // The checkbox label comes from a string resource, so it follows the device locale.
        this.scanorselectptype_checkbox.setCheckBoxText(getResources().getString(R.string.common_assign_cost));
        this.scanorselectptype_btnscan = (WLBButtonParent) view.findViewById(R.id.scanorselectptype_btnscan);
        this.scanorselectptype_btnselect = (WLBButtonParent) view.findViewById(R.id.scanorselectptype_btnselect);
        this.scanorselectptype_llyt_tabbtn = (LinearLayout) view.findViewById(R.id.scanorselectptype_llyt_tabbtn);
        this.scanorselectptype_llyt_inptype = (LinearLayout) view.findViewById(R.id.scanorselectptype_llyt_inptype);
        this.scanorselectptype_div_inptype = view.findViewById(R.id.scanorselectptype_div_inptype);
        this.scanorselectptype_llyt_outptype = (LinearLayout) view.findViewById(R.id.scanorselectptype_llyt_outptype);
        this.scanorselectptype_div_outptype = view.findViewById(R.id.scanorselectptype_div_outptype);
        this.scanorselectptype_divide_bottom = (WLBDivide) view.findViewById(R.id.scanorselectptype_divide_bottom);

        //布局参数
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // These params only describe this row until a parent assigns its own. The default is full
        // width and height wrapped to content.
        setLayoutParams(layoutParams);
        addView(view);
        setInitRowFontSize(attrs);
    }

    /**
     * 设置字体大小
     */

    public void setRowFontSize(int fontsize) {
        // fontsize is a dimension resource id, not a size. It is resolved to pixels, then
        // converted to sp by DimenUtil before being applied to both buttons. The checkbox and tab
        // texts are left unchanged.
        float textSize = DimenUtil.px2sp(mContext, getResources().getDimensionPixelSize(fontsize));
        scanorselectptype_btnscan.setTextSize(textSize);
        scanorselectptype_btnselect.setTextSize(textSize);
    }

    /**
     * 初始化控件事件
     */

    private void initEvent() {
        //扫码点击
        scanorselectptype_btnscan.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // This passes the inflated row root view, not the clicked button v, so the
                    // listener cannot tell the buttons apart by the argument.
                    mListener.onScanAddBtnClick(view);
                }
            }
        });
        //选择
        scanorselectptype_btnselect.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onSelectAddBtnClick(view);
                }
            }
        });

        scanorselectptype_llyt_inptype.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // The indicators are switched before the listener is checked, so tab selection
                // updates even when no listener is set. Exactly one indicator is visible after
                // either tab is clicked.
                scanorselectptype_div_inptype.setVisibility(View.VISIBLE);
                scanorselectptype_div_outptype.setVisibility(View.INVISIBLE);

                if (mListener != null) {
                    // Unlike the scan and select callbacks, the tab callbacks receive the clicked
                    // layout itself.
                    mListener.onInExchangeBtnClick(v);
                }
            }
        });

        scanorselectptype_llyt_outptype.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                scanorselectptype_div_inptype.setVisibility(View.INVISIBLE);
                scanorselectptype_div_outptype.setVisibility(View.VISIBLE);

                if (mListener != null) {
                    mListener.onOutExchangeBtnClick(v);
                }
            }
        });

    }

    @Override
    public void setEnabled(boolean enabled) {
        // LinearLayout does not pass the enabled state to its children, so each interactive child
        // is set here. The two indicator views are not changed.
        super.setEnabled(enabled);
        this.scanorselectptype_checkbox.setEnabled(enabled);
        this.scanorselectptype_btnscan.setEnabled(enabled);
        this.scanorselectptype_btnselect.setEnabled(enabled);
        this.scanorselectptype_llyt_inptype.setEnabled(enabled);
        this.scanorselectptype_llyt_outptype.setEnabled(enabled);
    }
    /**
     * 设置初始字体大小
     */

    private void setInitRowFontSize(AttributeSet attrs) {
    }


    /**
     * 以下是各参数的控制
     */

    /**
     *
     * 设置分摊费用
     * @param isShow
     */
    public WLBRowByScanOrSelectPtype showAssignCost(boolean isShow) {
        // GONE removes the checkbox from layout entirely, so the remaining views shift into its
        // space.
        this.scanorselectptype_checkbox.setVisibility(isShow ? VISIBLE : GONE);
        return this;
    }

    /**
     * 设置换货单切换按钮组
     *
     * @param isShow
     */
    public WLBRowByScanOrSelectPtype showExchangeBillTabBtn(boolean isShow) {
        // The tab group and the bottom divider are shown or hidden together, so the divider
        // appears only when the tabs do.
        this.scanorselectptype_llyt_tabbtn.setVisibility(isShow ? VISIBLE : GONE);
        this.scanorselectptype_divide_bottom.setVisibility(isShow ? VISIBLE : GONE);
        return this;
    }

    public WLBRowByScanOrSelectPtype setWLBRowByScanOrSelectPtypeListener(WLBRowByScanOrSelectPtypeListener listener) {
        // Passing null is allowed. Clicks then only update the tab indicators.
        this.mListener = listener;
        return this;
    }

    /**
     * 按钮点击事件回调
     */
    public interface WLBRowByScanOrSelectPtypeListener {

        /**
         * Receives the inflated row view, not the scan button.
         */
        void onScanAddBtnClick(View v);

        void onSelectAddBtnClick(View v);

        /**
         * Called after the in-tab indicator has been made visible and the out-tab indicator
         * hidden.
         */
        void onInExchangeBtnClick(View v);

        void onOutExchangeBtnClick(View v);
    }
}
