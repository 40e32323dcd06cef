/*
 * A vertical row view for a bill-choosing list. Every constructor leads to initView, which sets a
 * transparent background and full-width layout, inflates the row layout into itself and keeps
 * references to its title, date, content and bottom views.
 */
package com.nordenia.business.bills.choosebills;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordenia.wlbbusinesscommon.bills.billmodel.ChooseBillModelFromv300;
import com.telvolia.core.controls.EllipsizeTextView;
import com.zalderex.R;

public class ChooseBillItemView extends LinearLayout {

    private TextView tv_content;
    private EllipsizeTextView tv_title, tv_date;
    private LinearLayout ll_bottom;
    ChooseBillModelFromv300.DetailBean model;

    private Context mContext;

    public ChooseBillItemView(Context context) {
        this(context, null);
    }

    public ChooseBillItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The one- and two-argument constructors forward here with null attributes and style 0, so
     * initView runs exactly once for each instance.
     */
    public ChooseBillItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    private void initView(Context context) {
        mContext = context;
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
        // The view sets its own params to full width and wrap-content height, which a parent may
        // replace when it adds the view.
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        // With attachToRoot true the inflated views become children of this LinearLayout, so the
        // findViewById calls below can find them.
        LayoutInflater.from(mContext).inflate(com.nordenia.wlbmiddleware.R.layout.activity_choosebillitemview, this, true);

        // The ids come from more than one generated R class, and each must resolve to a view in
        // the inflated layout for the casts to work.
        tv_title = (EllipsizeTextView) findViewById(R.id.tv_title);
        tv_date = (EllipsizeTextView) findViewById(com.nordenia.wlbgmpad.R.id.tv_date);
        tv_content = (TextView) findViewById(com.nordenia.wlbgmpad.R.id.tv_content);
        ll_bottom = (LinearLayout) findViewById(com.nordenia.wlbgmpad.R.id.ll_bottom);

    }

    public void setModel(ChooseBillModelFromv300.DetailBean model) {
    }
}
