/*
 * Stand-in for MPAndroidChart's LegendEntry: one line of a legend (a colour square and a label).
 */
package com.github.mikephil.charting.components;

public class LegendEntry {

    public String label;
    public int formColor;
}
