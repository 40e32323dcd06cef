/*
 * A supplier variant of the customer picker field. The constructors chain down to the
 * three-argument one, which sets type 2, the label and optional input. A click opens the base-type
 * list screen for a result.
 */
package com.nordenia.business.bills.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;

import com.nordenia.wlbbusinesscommon.baseinfo.activity.BaseListBTypeActivity;

/**
 * 供应商选择控件
 */
public class SupplierClickItemView extends CustomerClickItemView 
{
    public SupplierClickItemView(Context context)
    {
        this(context, null);
    }

    public SupplierClickItemView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public SupplierClickItemView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        setType(2);
        setName("供应商");
        setMustInput(false);
    }

    @Override
    public void onClick()
    {
        Intent intent = new Intent(getActivity(), BaseListBTypeActivity.class);
        // The request code is the type, 2, so the hosting activity can match the returned result
        // to this picker.
        getActivity().startActivityForResult(intent, getType());
    }
}
