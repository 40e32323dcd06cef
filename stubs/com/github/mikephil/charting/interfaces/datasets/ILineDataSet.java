/*
 * Stand-in for MPAndroidChart's ILineDataSet: a data set drawn as a line.
 */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface ILineDataSet extends IDataSet<Entry> {

    boolean isDrawFilledEnabled();

    int getFillColor();

    boolean isDrawCirclesEnabled();
}
