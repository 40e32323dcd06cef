/*
 * A selectable form row: it inflates a title, a tappable value area with a right arrow, an
 * optional scan button, a required-field mark and a total strip, and wires up their clicks. A tap
 * on the value, the arrow or the right area may first pass through a confirmation dialog. It then
 * runs the selectOnClick hook and notifies the WLBSelectListener. A long press on the value asks
 * for confirmation, then clears the shown name, the stored value and the total before notifying
 * the listener. The displayed name lives in the value view's text and the selected value lives in
 * its tag, so setName, setValue and setNameAndValue write them separately.
 */
package com.nordenia.wlbcore.view.wlbrow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.nordenia.wlbcore.R;
import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbcore.tools.DimenUtil;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.view.WLBSelectListener;
import com.nordenia.wlbcore.view.wlbdialog.DialogHelper;
import com.nordenia.wlbcore.view.wlbdialog.NormalDialog;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextView;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewDark;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;

public class WLBRowBySelectParent extends WLBRow {
    protected WLBTextView wlbrowbyselect_title;
    /**
     * Its text holds the displayed name and its tag holds the selected value; getName and getValue
     * read these two back separately.
     */
    protected WLBTextViewDark wlbrowbyselect_value;

    protected WLBTextViewParent wlbrowbyselect_total_title;
    protected WLBTextViewParent wlbrowbyselect_total_value;

    protected WLBSelectListener mWLBSelectListener;
    protected View wlbrowbyselect_divide;
    protected ImageView wlbrowbyselect_arrowright_img;
    protected RelativeLayout wlbrowbyselect_rl_right;
    protected ImageView wlbrowbyselect_mustinput_img;
    protected ImageView wlbrowbyselect_photo_img;

    protected ImageButton scanButton;
    protected LinearLayout ll_scanButton;

    protected LinearLayout wlbrowbyselect_ll_total;

    /**
     * The inflated row layout, added as a child by initView; setBackgroundColor paints this view
     * instead of the row itself.
     */
    protected View view;

    // 是否显示合计信息
    protected boolean mShowTotalInfo = false;
    // 弹出警告框的信息
    protected String mWarnDialogMsg = "";
    // 是否长按删除
    protected boolean mIsLongPressCancel = true;
    // 合计
    protected String sTotal = "0";

    protected Context mContext;

    /**
     * Callback shared by both scan views; while it is null, a tap on either scan view does
     * nothing.
     */
    protected ScanButtonClick scanButtonClick;

    public WLBRowBySelectParent(Context context) {
        this(context, null);
    }

    public WLBRowBySelectParent(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WLBRowBySelectParent(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * Every other constructor delegates here. initView must run before initEvent, because the
     * listeners in initEvent attach to views that initView looks up.
     */
    public WLBRowBySelectParent(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;

        initView(attrs);
        initEvent();
    }

    private void initView(AttributeSet attrs) {

        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Inflated without a parent, so the root's layout attributes from the XML are not applied;
        // the layout params set below belong to this row, not to the inflated view.
        view = inflater.inflate(R.layout.layout_wlbrowbyselect, null);

        wlbrowbyselect_divide = view.findViewById(R.id.wlbrowbyselect_divide);
        wlbrowbyselect_title = view.findViewById(R.id.wlbrowbyselect_title);
        wlbrowbyselect_value = view.findViewById(R.id.wlbrowbyselect_value);

        wlbrowbyselect_total_title = view.findViewById(R.id.wlbrowbyselect_total_title);
        wlbrowbyselect_total_value = view.findViewById(R.id.wlbrowbyselect_total_value);

        wlbrowbyselect_ll_total = view.findViewById(R.id.wlbrowbyselect_ll_total);

        wlbrowbyselect_rl_right = view.findViewById(R.id.wlbrowbyselect_rl_right);

        wlbrowbyselect_mustinput_img = view.findViewById(R.id.wlbrowbyselect_mustinput_img);
        wlbrowbyselect_photo_img = view.findViewById(R.id.wlbrowbyselect_photo_img);

        //扫码图标
        ll_scanButton = view.findViewById(R.id.ll_scanButton);
        scanButton = view.findViewById(R.id.wlbrowbyselect_scan_img);

        wlbrowbyselect_arrowright_img = view.findViewById((R.id.wlbrowbyselect_arrowright_img));

        // Starting the tag at "" means getValue returns "" before any value has been set.
        wlbrowbyselect_value.setTag("");

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);

        addView(view);

        // Runs after the lookups above because it writes the size into the four text views found
        // there.
        setInitRowFontSize(attrs);

        // The wrapper layout and the button inside it each forward to the same doScan callback.
        ll_scanButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (scanButtonClick != null) {
                    scanButtonClick.doScan();
                }
            }
        });

        scanButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (scanButtonClick != null) {
                    scanButtonClick.doScan();
                }
            }
        });

    }

    public interface ScanButtonClick {
        void doScan();
    }


    //设置行字体大小
    public void setRowFontSize(int dimenResId) {
        // The dimension resource is read in pixels and converted to sp through DimenUtil before it
        // is applied to all four text views.
        int rowFontSize = getResources().getDimensionPixelSize(dimenResId);
        int sp = DimenUtil.px2sp(mContext, rowFontSize);

        wlbrowbyselect_title.setTextSize(sp);
        wlbrowbyselect_value.setTextSize(sp);
        wlbrowbyselect_total_title.setTextSize(sp);
        wlbrowbyselect_total_value.setTextSize(sp);
    }

    private void setInitRowFontSize(AttributeSet attrs) {
        // Unlike setRowFontSize, the size returned by getRowFontSize is applied without any
        // pixel-to-sp conversion.
        int rowFontSize = getRowFontSize(attrs);
        wlbrowbyselect_title.setTextSize(rowFontSize);
        wlbrowbyselect_value.setTextSize(rowFontSize);
        wlbrowbyselect_total_title.setTextSize(rowFontSize);
        wlbrowbyselect_total_value.setTextSize(rowFontSize);
    }

    private void initEvent() {
        // Only the value view gets the long-press listener; the arrow and the right area respond
        // to taps alone, so a long press on them never clears the row.
        wlbrowbyselect_value.setOnClickListener(onClickListener);
        wlbrowbyselect_value.setOnLongClickListener(onLongClickListener);
        wlbrowbyselect_arrowright_img.setOnClickListener(onClickListener);
        wlbrowbyselect_rl_right.setOnClickListener(onClickListener);
    }

    private OnClickListener onClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // A non-empty warning message gates the selection behind a two-button dialog: only its
            // confirm callback dismisses it and goes on to afterOnClick, and the other button gets
            // no callback. A null or empty message goes straight on.
            if (!StringUtils.isNullOrEmpty(mWarnDialogMsg)) {
                DialogHelper.showTwoBtnDiaog(mContext, "", mWarnDialogMsg, new NormalDialog.DialogButtonOnClick() {
                    @Override
                    public void onButtonClick(NormalDialog dialog, View view) {
                        dialog.dismiss();

                        afterOnClick();
                    }
                }, null);
            } else {
                afterOnClick();
            }
        }
    };

    private void afterOnClick() {
        // The subclass hook runs before the external listener, so the listener sees whatever
        // selectOnClick has already changed.
        selectOnClick();

        if (mWLBSelectListener != null) {
            mWLBSelectListener.onSelectClick(this);
        }
    }

    private OnLongClickListener onLongClickListener = new OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            // Every branch returns true, which consumes the long press. Nothing is shown when
            // clearing is turned off through setIsLongPressCancel(false) or when the shown name is
            // already empty.
            if (!mIsLongPressCancel) {
                return true;
            }

            if (StringUtils.isNullOrEmpty(wlbrowbyselect_value.getText().toString())) {
                return true;
            }

            DialogHelper.showTwoBtnDiaog(mContext, "", "确定清除该项内容？", new NormalDialog.DialogButtonOnClick() {
                @Override
                public void onButtonClick(NormalDialog dialog, View view) {
                    // Text and tag are both reset, so getName and getValue each return ""
                    // afterwards, and setTotalValue(0d) hides the total strip.
                    wlbrowbyselect_value.setText("");
                    wlbrowbyselect_value.setTag("");
                    setTotalValue(0d);
                    dialog.dismiss();

                    if (null != mWLBSelectListener) {
                        mWLBSelectListener.onAfterLongClick(WLBRowBySelectParent.this);
                    }
                }
            }, null);

            return true;
        }
    };

    /**
     * Does nothing here; it runs on each tap that gets past the warning dialog, before the
     * WLBSelectListener is notified.
     */
    protected void selectOnClick() {
    }

    public void setTotalValue(double total) {
        // sTotal is stored even for zero, so getTotal always reflects the last call. A nonzero
        // total shows the common_total_symbol string followed by sTotal and makes the strip
        // visible; exactly 0 sets it to GONE.
        sTotal = DecimalUtils.totalToZeroWithDouble(total);

        if (total != 0) {

            wlbrowbyselect_total_value.setText(String.format("%s%s", getResources().getString(R.string.common_total_symbol), sTotal));

            wlbrowbyselect_ll_total.setVisibility(View.VISIBLE);

        } else {
            wlbrowbyselect_ll_total.setVisibility(View.GONE);
        }
    }

    public LinearLayout getWlbrowbyselect_ll_total() {
        return wlbrowbyselect_ll_total;
    }

    @Override
    public boolean performClick() {
        // Delegates to the arrow image, whose listener is the shared onClickListener, so a
        // programmatic click follows the same warning-dialog and selection path as a tap.
        return wlbrowbyselect_arrowright_img.performClick();
    }

    public WLBRowBySelectParent setWLBSelectListener(WLBSelectListener WLBSelectListener) {
        this.mWLBSelectListener = WLBSelectListener;
        return this;
    }

    public WLBRowBySelectParent setTitle(String title) {
        wlbrowbyselect_title.setText(title);
        return this;
    }

    public WLBRowBySelectParent setTitleColor(int id) {
        wlbrowbyselect_title.setTextColor(getResources().getColor(id));
        return this;
    }

    public String getTitle() {
        return wlbrowbyselect_title.getText().toString();
    }

    public WLBRowBySelectParent setName(String name) {
        wlbrowbyselect_value.setText(name);
        return this;
    }

    public WLBRowBySelectParent setValue(String value) {
        wlbrowbyselect_value.setTag(value);
        return this;
    }

    @Override
    public void setBackgroundColor(int color) {
        // Colours the inflated layout rather than this row.
        view.setBackgroundColor(color);
    }

    public WLBRowBySelectParent setWarningDialogMsg(String mWarnDialogMsg) {
        this.mWarnDialogMsg = mWarnDialogMsg;
        return this;
    }

    public WLBRowBySelectParent setPhotoImgVisible(boolean isVisibility) {
        wlbrowbyselect_photo_img.setVisibility(isVisibility ? VISIBLE : GONE);
        return this;
    }

    //设置扫码图标是否显示
    public WLBRowBySelectParent setScanButtonVisible(boolean isVisibility) {
        ll_scanButton.setVisibility(isVisibility ? VISIBLE : GONE);
        return this;
    }

    public WLBRowBySelectParent setIsLongPressCancel(boolean longPressCancel) {
        this.mIsLongPressCancel = longPressCancel;
        return this;
    }

    public String getTotal() {
        return sTotal;
    }

    public void setShowTotalInfo(boolean mShowTotalInfo) {
        this.mShowTotalInfo = mShowTotalInfo;
    }

    public WLBRowBySelectParent setIsMustInput(boolean isMustInput) {
        if (isMustInput) {
            wlbrowbyselect_mustinput_img.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the mark's space in the layout, while setIsMustInputWithGone below
            // uses GONE and releases it.
            wlbrowbyselect_mustinput_img.setVisibility(View.INVISIBLE);
        }
        return this;
    }

    public WLBRowBySelectParent setIsMustInputWithGone(boolean isMustInput) {
        if (isMustInput) {
            wlbrowbyselect_mustinput_img.setVisibility(View.VISIBLE);
        } else {
            wlbrowbyselect_mustinput_img.setVisibility(View.GONE);
        }
        return this;
    }

    public WLBRowBySelectParent setDivideVisible(boolean isVisible) {
        wlbrowbyselect_divide.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    public WLBRowBySelectParent setDivideHeight(int height) {
        // height is taken in dp and converted to pixels through DimenUtil; zero or a negative
        // height leaves the divider unchanged.
        if (height > 0) {
            int intHeight = DimenUtil.dp2px(mContext, height);
            ViewGroup.LayoutParams layoutParams = wlbrowbyselect_divide.getLayoutParams();
            layoutParams.height = intHeight;
            wlbrowbyselect_divide.setLayoutParams(layoutParams);
        }
        return this;
    }

    public WLBRowBySelectParent setArrowImgVisible(boolean isVisibility) {
        wlbrowbyselect_arrowright_img.setVisibility(isVisibility ? View.VISIBLE : View.GONE);
        return this;
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Each enable change also resets the value's colour and hint through the default colours,
        // overwriting any colour set earlier by setValueColor.
        super.setEnabled(enabled);
        setEnableClick(enabled);
    }

    //默认enable的颜色为黑色字体,disable为灰色字体
    public WLBRowBySelectParent setEnableClick(boolean enabled) {
        return setEnableClick(enabled, R.color.color_111111, R.color.color_CACACA);
    }

    //设置enable时字体颜色,默认字体颜色为黑色,disable时为灰色
    public WLBRowBySelectParent setEnableClick(boolean enabled, int colorRes, int disabledColorRes) {
        wlbrowbyselect_arrowright_img.setEnabled(enabled);
        // The value view is set enabled in both branches, and only its click handling and the
        // arrow change. The long-press listener attached in initEvent is not touched here.
        wlbrowbyselect_value.setEnabled(true);
        wlbrowbyselect_rl_right.setEnabled(enabled);
        if (enabled) {
            // The enabled branch restores the common_selector hint, the colorRes colour, the
            // shared click listener and the arrow. The disabled branch blanks the hint, applies
            // disabledColorRes and hides the arrow. Both colour arguments are resource ids
            // resolved through getColor.
            wlbrowbyselect_value.setHint(getResources().getString(R.string.common_selector));
            wlbrowbyselect_value.setTextColor(getResources().getColor(colorRes));
            wlbrowbyselect_value.setOnClickListener(this.onClickListener);
            setArrowImgVisible(true);
        } else {
            wlbrowbyselect_value.setHint("");
            wlbrowbyselect_value.setTextColor(getResources().getColor(disabledColorRes));
            wlbrowbyselect_value.resetOnClickListener();
            setArrowImgVisible(false);
        }
        return this;
    }

    public WLBRowBySelectParent setSelectorHint(String hint) {
        wlbrowbyselect_value.setHint(hint);
        return this;
    }

    public String getName() {
        // An empty name yields "".
        if (StringUtils.isNullOrEmpty(wlbrowbyselect_value.getText().toString())) {
            return "";
        }
        return wlbrowbyselect_value.getText().toString();
    }

    public String getValue() {
        // A null tag, for example after setValue(null), yields "" instead of a
        // NullPointerException.
        if (wlbrowbyselect_value.getTag() == null) {
            return "";
        }
        return wlbrowbyselect_value.getTag().toString();
    }

    /**
     * 设置名称与值
     */
    public WLBRowBySelectParent setNameAndValue(String name, String value) {
        wlbrowbyselect_value.setText(name);
        wlbrowbyselect_value.setTag(value);
        return this;
    }

    public WLBRowBySelectParent setValueColor(int colorId) {
        wlbrowbyselect_value.setTextColor(getResources().getColor(colorId));
        return this;
    }

    /**
     * 往来对账欠款行使用新样式
     */
    public void setCtypeUseNewStyle() {
        // Restyles the total title with fixed text, size 13 and a fixed colour resource, and drops
        // its background. The 13 right margin goes on new LinearLayout params in pixels, which
        // replace the title's previous params.
        wlbrowbyselect_total_title.setTextSize(13);
        wlbrowbyselect_total_title.setText("欠款");
        wlbrowbyselect_total_title.setBackground(null);
        wlbrowbyselect_total_title.setTextColor(getResources().getColor(R.color.color_ED720E));
        LinearLayout.LayoutParams layoutParams = new
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.rightMargin = 13;
        wlbrowbyselect_total_title.setLayoutParams(layoutParams);

        wlbrowbyselect_total_value.setTextSize(13);
        wlbrowbyselect_total_value.setTextColor(getResources().getColor(R.color.color_ED720E));
    }

    /**
     * 按是否有仓位数据设置标记样式（有/空）
     */
    public void setPositionhavedataUseNewStyle(boolean hasPositionData) {
        // Both branches turn the total title into a badge 50 pixels wide with size 13; only the
        // text, the background drawable and the colour depend on hasPositionData.
        if (hasPositionData) {
            wlbrowbyselect_total_title.setTextSize(13);
            wlbrowbyselect_total_title.setText("有");
            wlbrowbyselect_total_title.setWidth(50);
            wlbrowbyselect_total_title.setBackground(getResources().getDrawable(R.drawable.wlb_positionstate_havedata_background));
            wlbrowbyselect_total_title.setTextColor(getResources().getColor(R.color.color_00A870));
        } else {
            wlbrowbyselect_total_title.setTextSize(13);
            wlbrowbyselect_total_title.setText("空");
            wlbrowbyselect_total_title.setWidth(50);
            wlbrowbyselect_total_title.setBackground(getResources().getDrawable(R.drawable.wlb_positionstate_notdata_background));
            wlbrowbyselect_total_title.setTextColor(getResources().getColor(R.color.color_FC5725));
        }
    }

    /**
     * Replaces any earlier callback; null makes taps on both scan views do nothing.
     */
    public void setScanButtonClick(ScanButtonClick scanButtonClick) {
        this.scanButtonClick = scanButtonClick;
    }
}
