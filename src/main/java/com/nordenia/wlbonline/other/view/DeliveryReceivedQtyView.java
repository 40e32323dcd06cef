/*
 * Compound quantity input for received deliveries: an inflated layout with minus and plus buttons,
 * a number field and an optional unit label. Every constructor leads to the four-argument one,
 * which builds the child views and then attaches the click handlers. The buttons step the field by
 * one without letting it go below zero. Setters return the view, so calls can be chained.
 */
package com.nordenia.wlbonline.other.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.tools.watcher.NumberWhatcher;
import com.nordenia.wlbcore.view.wlbedittext.WLBEditNumber;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;

/**
 * 到货中实收view
 */
public class DeliveryReceivedQtyView extends LinearLayout {

    private Context mContext;
    private LinearLayout ll_unit_minus, ll_unit_plus;
    private WLBEditNumber edt_qty_unit;
    private WLBTextViewParent txt_unit;

    public DeliveryReceivedQtyView(Context context) {
        this(context, null);
    }

    public DeliveryReceivedQtyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DeliveryReceivedQtyView(Context context, AttributeSet attrs,
                                   int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public DeliveryReceivedQtyView(Context context, AttributeSet attrs,
                                   int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        this.mContext = context;
        // initView must run first because initEvent attaches listeners to the views that initView
        // looks up.
        initView();
        initEvent();
    }

    private void initView() {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);


        // 加载自定义数量单位控件
        View difNumUnitView = LayoutInflater.from(mContext).inflate(
                R.layout.layout_deliveryreceivedqty_view, null);
        ll_unit_minus = (LinearLayout) difNumUnitView
                .findViewById(R.id.ll_unit_minus);
        ll_unit_plus = (LinearLayout) difNumUnitView
                .findViewById(R.id.ll_unit_plus);
        edt_qty_unit = (WLBEditNumber) difNumUnitView
                .findViewById(R.id.edt_qty_unit);
        txt_unit = (WLBTextViewParent) difNumUnitView
                .findViewById(R.id.txt_unit);

        addView(difNumUnitView);
    }

    private void initEvent() {

        ll_unit_minus.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                afterOnClick(v, false);
            }
        });

        ll_unit_plus.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                afterOnClick(v, true);
            }
        });
    }

    /**
     * Description: 给自定义数量单位控件赋值
     */
    public DeliveryReceivedQtyView setValue(String value) {
        edt_qty_unit.setText(value);
        return this;
    }

    public String getValue() {
        return edt_qty_unit.getText().toString();
    }

    /**
     * Description: 设置单位名称
     */
    public DeliveryReceivedQtyView setUnitName(String unitName) {
        // A null or empty name clears and hides the label, so getUnitName then returns an empty
        // string.
        if (StringUtils.isNullOrEmpty(unitName)) {
            txt_unit.setText("");
            txt_unit.setVisibility(View.GONE);
        } else {
            // The label shows the name after a slash, so "box" becomes "/box"; getUnitName returns
            // this slashed text, not the raw name.
            txt_unit.setText(String.format("/%s", unitName));
            txt_unit.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public String getUnitName() {
        return txt_unit.getText().toString();
    }

    public WLBTextViewParent getTxt_unit() {
        return txt_unit;
    }

    private void afterOnClick(View v, boolean isUnitPlus) {
        double tmpValue = 0.0;

        // Text that is not a number counts as 0, so pressing minus on an empty field still leaves
        // 0.
        if (DecimalUtils.isNumber(edt_qty_unit.getText().toString())) {
            tmpValue = DecimalUtils.stringToDouble(edt_qty_unit.getText().toString());
        }

        if (isUnitPlus) {
            tmpValue += 1;
        } else {
            tmpValue -= 1;
        }

        // The quantity never goes below zero: minus on "0.5" gives -0.5, which is clamped to 0,
        // while plus on "2.5" gives 3.5.
        if (tmpValue < 0) {
            tmpValue = 0;
        }

        edt_qty_unit.setText(DecimalUtils
                .qtyToZeroWithDouble(tmpValue));
        // Moves the cursor to the end of the new text, so further typing appends to it.
        edt_qty_unit.setSelection(edt_qty_unit.getText()
                .length());
    }


    /**
     * Casts the field's number watcher to NumberWhatcher before passing the decimal count, so a
     * watcher of any other type throws ClassCastException.
     */
    public void setDecimalCount(int decimalCount) {
        ((NumberWhatcher) edt_qty_unit.getNumberWatcher()).setmDecimal(decimalCount);
    }

}
