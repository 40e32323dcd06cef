/*
 * Builds a horizontal label/value row in code. The label gets a fixed width measured from a sample
 * string resource and ellipsizes in the middle. The value fills the remaining width and ellipsizes
 * at the end. Both text views share one click listener that shows the full text in a dialog only
 * when it was cut off. The setters return this so they can be chained after construction.
 */
package com.nordenia.business.bills.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordenia.business.businesscommon.StringUtils;
import com.nordenia.business.businesscommon.TextViewTransformationMethod;
import com.nordenia.wlbmiddleware.R;

public class LabelTextView extends LinearLayout {
    private TextView txtLabel;
    private TextView txtValue;

    /**
     * Kept so the click listener can build its AlertDialog with the context the view was created
     * with.
     */
    private Context mContext;

    public LabelTextView(Context context) {
        super(context);
        mContext = context;
        initView();
        initViewEvent();
    }

    private void initView() {
        // Padding is in raw pixels, not dp, so the 3px gap shrinks on dense screens.
        setPadding(0, 3, 0, 3);

        Rect bounds = new Rect();
        // The label width comes from this sample string rather than from the label's own text, so
        // labels in one form line up at the same width.
        String simpleText = getContext().getString(R.string.simpleMSg);

        txtLabel = new TextView(getContext());
        txtLabel.setSingleLine(true);
        txtLabel.setEllipsize(TextUtils.TruncateAt.MIDDLE);
        Paint paint = txtLabel.getPaint();
        // Bounds are measured with the paint's size before setTextSize(14) below runs, so moving
        // that call above this line changes the label width.
        paint.getTextBounds(simpleText, 0, simpleText.length(), bounds);
        txtLabel.setTransformationMethod(new TextViewTransformationMethod());
        txtLabel.setWidth(bounds.width());

        txtLabel.setTextSize(14);
        txtLabel.setTextColor(getResources().getColor(R.color.textcolor_main_gray));
        addView(txtLabel);

        txtValue = new TextView(getContext());
        txtValue.setSingleLine(true);
        txtValue.setEllipsize(TextUtils.TruncateAt.END);
        // MATCH_PARENT lets the value take all width left after the fixed-width label, which is
        // what makes its END ellipsis trigger on long text.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        txtValue.setLayoutParams(layoutParams);
        txtValue.setTextSize(14);
        txtValue.setTextColor(getResources().getColor(R.color.textcolor_main_gray));
        addView(txtValue);
    }

    private void initViewEvent() {
        // Both views use the same listener, which reads the clicked view as a TextView, so any
        // view attached here must be a TextView.
        txtLabel.setOnClickListener(onClickListener);
        txtValue.setOnClickListener(onClickListener);
    }

    public LabelTextView setLabelText(String labelText) {
        txtLabel.setText(labelText);
        return this;
    }

    public LabelTextView setValueText(String valueText) {
        txtValue.setText(valueText);
        return this;
    }

    public LabelTextView setValueGravity(int gravity) {
        this.txtValue.setGravity(gravity);
        return this;
    }

    public LabelTextView setValueTextColor(int color){
        this.txtValue.setTextColor(color);
        return this;
    }

    /**
     * Null or empty input leaves the current colour unchanged; otherwise Color.parseColor throws
     * IllegalArgumentException for strings it can't parse, such as "red1".
     */
    public LabelTextView setValueTextColor(String color) {
        if (StringUtils.isNullOrEmpty(color)) {
            return this;
        }
        this.txtValue.setTextColor(Color.parseColor(color));
        return this;
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final TextView tv = (TextView) v;
            if (tv.getLayout().getEllipsisCount(tv.getLineCount() - 1) > 0) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
                // The negative button only dismisses; setCancelable(true) below also lets back or
                // an outside tap close it.
                alertDialogBuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.setMessage(tv.getText());
                alertDialog.setCancelable(true);
                alertDialog.setTitle("信息显示");
                alertDialog.show();
            }
        }

    };
}
