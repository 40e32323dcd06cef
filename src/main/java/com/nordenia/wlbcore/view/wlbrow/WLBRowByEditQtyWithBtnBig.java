/*
 * A variant of the quantity row that inflates a larger layout through the initViewSelf hook and
 * shortens long unit names. Each time a unit is set through setUnitNameAndValue, setTextEllipsize
 * keeps the full text, replaces the unit's click handler and cuts the displayed text to four
 * characters plus "...". A tap on a shortened unit opens a one-button dialog with the full name; a
 * tap on a short one behaves as in the parent.
 */
package com.nordenia.wlbcore.view.wlbrow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.nordenia.wlbcore.R;
import com.nordenia.wlbcore.view.wlbdialog.NormalDialog;

public class WLBRowByEditQtyWithBtnBig extends WLBRowByEditQtyWithBtn {
    public WLBRowByEditQtyWithBtnBig(Context context) {
        this(context, null);
    }

    public WLBRowByEditQtyWithBtnBig(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WLBRowByEditQtyWithBtnBig(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public WLBRowByEditQtyWithBtnBig(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void initViewSelf() {
        // This layout must provide the same view ids the parent looks up.
        view = LayoutInflater.from(mContext).inflate(R.layout.layout_wlbrowbyeditqtywithbtnbig, null);
    }

    @Override
    protected void setInitRowFontSize(AttributeSet attrs) {
        super.setInitRowFontSize(attrs);
    }

    // 单位超过4个字时截断显示，点击时弹窗显示全称
    @Override
    protected void setTextEllipsize() {
        super.setTextEllipsize();
        // Captured before truncation so the dialog can show the full name.
        final String fullText = editqtywithbtn_unit.getText().toString();
        try {
            editqtywithbtn_unit.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The shown text is measured: "Kilogram" is displayed as "Kilo...", seven
                    // characters, so a tap opens the dialog with "Kilogram", while "kg" forwards
                    // to the arrow when unitCanClick is set.
                    if (editqtywithbtn_unit.getText().toString().length() > 4)
                        NormalDialog.initOneBtnDiaog(mContext, "", fullText).show();
                    else {
                        if (unitCanClick)
                            editqtywithbtn_arrowright_img.performClick();
                    }
                }
            });
        } catch (Exception e) {
        }

        if (editqtywithbtn_unit.getText().toString().length() > 4)
            editqtywithbtn_unit.setText(fullText.substring(0, 4) + "...");
    }

}
