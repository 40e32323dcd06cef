/*
 * Labels chart entries from a list of strings, one per x position, and ignores the float value
 * itself.
 */
package com.nordenia.business.Reimbursement.kanban.view;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.telvolia.core.ComFunc;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class ReimYValueFormatter implements IValueFormatter {

    private DecimalFormat mFormat;
    private ArrayList<String> list;

    public ReimYValueFormatter(ArrayList<String> list) {
        this.mFormat = new DecimalFormat("###,###,###,##0.00");
        this.list = list;
    }

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        // X positions are one-based: an entry at x 3 takes list.get(2), so the list must hold a
        // string for every x from 1 up.
        return ComFunc.FinanceTotalFormatZeroNoDouble(list.get((int) entry.getX() - 1));
    }
}
