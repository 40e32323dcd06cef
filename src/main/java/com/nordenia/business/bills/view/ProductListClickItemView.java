/*
 * Abstract row whose ItemView value is a list of DetailModel_Bill bill lines; it only forwards the
 * context.
 */
package com.nordenia.business.bills.view;

import android.content.Context;

import com.nordenia.business.bills.Model.DetailModel_Bill;

import java.util.ArrayList;

public abstract class ProductListClickItemView extends ItemView<ArrayList<DetailModel_Bill>> {

    public ProductListClickItemView(Context context) {
        super(context);
    }
}
