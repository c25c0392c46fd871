// Stand-in for the MPAndroidChart library: line data holding one data set.
package com.github.mikephil.charting.data;

/**
 * The data of a line chart: one data set.
 */
public class LineData {

    private final LineDataSet dataSet;

    public LineData(LineDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public LineDataSet getDataSet() {
        return dataSet;
    }
}
