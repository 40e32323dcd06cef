/*
 * Chart value formatter that ignores the plotted float. It labels each point with the string at
 * the point's x position in a supplied list, formatted by a shared finance helper.
 */
package com.nordenia.wlbonline.board.tool;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.telvolia.core.ComFunc;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class ReimYValueFormatter implements IValueFormatter {

    private ArrayList<String> list;
    private DecimalFormat mFormat = new DecimalFormat("###,###,###,##0.00");
    public ReimYValueFormatter(ArrayList<String> list){
        this.list = list;
    }
    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        // X is cast before the subtraction and treated as 1-based. An entry at x = 3 reads index
        // 2, and x = 2.7 truncates to 2 and reads index 1. An x below 1 or past the list size
        // throws IndexOutOfBoundsException.
        return ComFunc.FinanceTotalFormatZeroNoDouble(list.get((int) entry.getX()-1));
    }
}
