/*
 * Builds a full-width bottom row that shows three summary texts and a save button, with no switch
 * icon. Taps on the button go to a plain View.OnClickListener stored by
 * setWLBRowByBottomSumPtypeListener, and are ignored while none is set. The button's text size is
 * taken from the row's attributes at construction and can be replaced later from a dimension
 * resource.
 */
package com.nordenia.wlbbusinesscommon.view.wlbrowbybottom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbcore.tools.DimenUtil;
import com.nordenia.wlbcore.view.wlbbutton.WLBButtonParent;
import com.nordenia.wlbcore.view.wlbrow.WLBRow;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;

/**
 * 描述：填充行 商品汇总
 * <p>
 */

public class WLBRowByBottomSumPtype extends WLBRow {
    private WLBTextViewParent bottomsumptype_category;
    private WLBTextViewParent bottomsumptype_qty;
    private WLBTextViewParent bottomsumptype_total;
    private WLBButtonParent bottomsumptype_save;
    private View view;
    private Context mContext;
    /**
     * A plain click listener rather than a custom interface; it receives the button itself, not
     * the row.
     */
    private OnClickListener mListener;

    /**
     * Takes no button name or tag, and no method here sets the button's text.
     */
    public static WLBRowByBottomSumPtype addWLBRowByBottomSumPtype(Context context) {
        WLBRowByBottomSumPtype myRow = new WLBRowByBottomSumPtype(context);
        return myRow;
    }

    public WLBRowByBottomSumPtype(Context context) {
        this(context, null);
    }

    public WLBRowByBottomSumPtype(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WLBRowByBottomSumPtype(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * Every constructor chains here, inflating the layout before initEvent wires up the button.
     */
    public WLBRowByBottomSumPtype(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        initView(attrs);
        initEvent();
    }

    /**
     * 初始化  显示布局
     */
    private void initView(AttributeSet attrs) {
        view = LayoutInflater.from(mContext).inflate(R.layout.layout_wlbrowbybottomsumptype, null);
        bottomsumptype_category = (WLBTextViewParent) view.findViewById(R.id.bottomsumptype_category);
        bottomsumptype_qty = (WLBTextViewParent) view.findViewById(R.id.bottomsumptype_qty);
        bottomsumptype_total = (WLBTextViewParent) view.findViewById(R.id.bottomsumptype_total);
        bottomsumptype_save = (WLBButtonParent) view.findViewById(R.id.bottomsumptype_save);

        // Sets full-width, wrap-content params so a row made in code fills the width before a
        // parent adds it.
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
        // The argument is a dimension resource id. It is resolved to pixels and turned into sp by
        // DimenUtil.px2sp before it reaches the button.
        int spSize = DimenUtil.px2sp(mContext, getResources().getDimensionPixelSize(textSize));
        bottomsumptype_save.setTextSize(spSize);
    }

    /**
     * 设置初始化的 字体大小
     */
    private void setInitRowFontSize(AttributeSet attrs) {
        int rowFontSize = getRowFontSize(attrs);

        // Passed directly to setTextSize, without the px-to-sp conversion used in setRowFontSize.
        bottomsumptype_save.setTextSize(rowFontSize);
    }

    /**
     * 监听事件
     */
    private void initEvent() {
        //保存按钮点击
        bottomsumptype_save.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwards the clicked button v, so the listener sees the button rather than this
                // row.
                if (mListener != null)
                    mListener.onClick(v);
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
        // The button is disabled as well, because disabling the row alone leaves the child's click
        // listener active.
        super.setEnabled(enabled);
        bottomsumptype_save.setEnabled(enabled);
    }

    /**
     * 给View设置上内容
     *
     * @param category
     * @param qty
     * @param total
     */
    public WLBRowByBottomSumPtype setSumText(String category, String qty, String total) {
        // The values are set as given; unlike the bill row, empty texts are not hidden.
        bottomsumptype_category.setText(category);
        bottomsumptype_qty.setText(qty);
        bottomsumptype_total.setText(total);
        return this;
    }

    /**
     * 对外公开  监听事件
     *
     * @param listener
     */
    public WLBRowByBottomSumPtype setWLBRowByBottomSumPtypeListener(OnClickListener listener) {
        this.mListener = listener;
        return this;
    }
}
