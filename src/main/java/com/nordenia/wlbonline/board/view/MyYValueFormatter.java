/*
 * Labels chart values not with the plotted y but with amount strings from a list, looked up by
 * each entry's x index.
 */
package com.nordenia.wlbonline.board.view;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.telvolia.core.ComFunc;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class MyYValueFormatter implements IValueFormatter{

    private DecimalFormat mFormat;
    private ArrayList<String> list;

    public MyYValueFormatter(ArrayList<String> list) {
        this.list = list;
        mFormat = new DecimalFormat("###,###,###,##0.00");
    }

    /**
     * 指定y的值，按entry的x下标取列表中的金额
     */
    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        // The float x is truncated to an int index, so x 2.0 reads list.get(2); an x outside the
        // list throws IndexOutOfBoundsException.
        return ComFunc.FinanceTotalFormatZeroNoDouble(list.get((int) entry.getX()));
    }

}
