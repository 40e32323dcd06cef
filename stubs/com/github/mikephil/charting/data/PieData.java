/*
 * Stand-in for MPAndroidChart's PieData: the data of a pie chart (one data set).
 */
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.Collections;

public class PieData extends ChartData<PieDataSet> {

    public PieData(PieDataSet dataSet) {
        super(dataSet != null ? new ArrayList<>(Collections.singletonList(dataSet)) : new ArrayList<>());
    }

    public PieDataSet getDataSet() {
        return getDataSetByIndex(0);
    }
}
