/*
 * Builds one line of an item block: an index title plus a left and a right text, each made of a
 * name and a value drawn in separate colors. initData fills the views inflated in the constructor,
 * and the private setText helper builds the colored text for each side.
 */
package com.nordenia.business.statement.view;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.controls.EllipsizeTextView;

public class StatementItemCell extends LinearLayout {
    private TextView mTitle;
    private EllipsizeTextView mLeftText;
    private EllipsizeTextView mRightText;
    private View mView;
    public StatementItemCell(Context context) {
        super(context);
        mView = LayoutInflater.from(context).inflate(R.layout.segement_item_cell,this);
        mTitle = (TextView) mView.findViewById(R.id.left_title);
        mLeftText = (EllipsizeTextView) mView.findViewById(R.id.left_text);
        mRightText = (EllipsizeTextView) mView.findViewById(R.id.right_text);

    }

    public void initData(String title,String leftName,String leftNameColor,String leftText,String leftTextColor,String rightName,String rightNamecolor,String rightText,String rightTextColor,boolean isFirst){
        mTitle.setText(title);
        mLeftText.setText(setText(leftName,leftNameColor,leftText,leftTextColor));
        // The right text is hidden only when its name, value and value color are all empty; its
        // name color is not checked. Nothing makes it visible again, which works because
        // StatementAdapter creates fresh cells on every bind.
        if(rightName.length() == 0 && rightText.length() == 0 && rightTextColor.length() == 0){
            mRightText.setVisibility(GONE);
        }else{
            mRightText.setText(setText(rightName,rightNamecolor,rightText,rightTextColor));
        }
        if(isFirst){
            // Only the first cell shows the title, and a title above 99 is replaced by "...":
            // "120" shows "...", while "5" stays. title must parse as an integer, or
            // Integer.valueOf throws NumberFormatException. Other cells use INVISIBLE so the
            // title's space is kept.
            if(Integer.valueOf(title) > 99){
                mTitle.setText("...");
            }
            mTitle.setVisibility(VISIBLE);
        }else{
            mTitle.setVisibility(INVISIBLE);
        }
    }

    private SpannableStringBuilder setText(String name,String nameColor,String value,String valueColor){
        // Name and value are joined and colored by two spans. With a 4-character name and a
        // 3-character value, the name span covers 0 to 4 and the value span 4 to 7. An empty color
        // string keeps black; a non-empty one must be a format Color.parseColor accepts, or it
        // throws.
        SpannableStringBuilder builder = new SpannableStringBuilder(name + value);
        int defaultValue = getResources().getColor(com.telvolia.core.R.color.black);
        int defaultColor = getResources().getColor(com.telvolia.core.R.color.black);
        if(valueColor.length() > 0){
            defaultValue = Color.parseColor(valueColor);
        }

        if(nameColor.length() > 0){
            defaultColor = Color.parseColor(nameColor);
        }

        ForegroundColorSpan span = new ForegroundColorSpan(defaultColor);
        ForegroundColorSpan span2 = new ForegroundColorSpan(defaultValue);
        builder.setSpan(span, 0, name.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(span2, name.length(), builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return builder;
    }
}
