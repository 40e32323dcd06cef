/*
 * Supplies each chart value's label by taking a preformatted string from the list at the entry's x
 * position and ignoring the float value.
 */
package com.nordenia.business.board.view;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.telvolia.core.ComFunc;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class MyYValueFormatter implements IValueFormatter {
    private ArrayList<String> list;
    private DecimalFormat mFormat;

    public MyYValueFormatter(ArrayList<String> list) {
        mFormat = new DecimalFormat("###,###,###,##0.00");
        this.list = list;
    }

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        // The x value is truncated to an int index, so x 2.0 reads element 2; an index outside the
        // list throws IndexOutOfBoundsException.
        return ComFunc.FinanceTotalFormatZeroNoDouble(list.get((int) entry.getX()));
    }
}
