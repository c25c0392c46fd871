// Stand-in for the MPAndroidChart library: line data holding one data set.
package com.github.mikephil.charting.d;

/**
 * The data of a line chart: one data set.
 */
public class j {

    private final k dataSet;

    public j(k dataSet) {
        this.dataSet = dataSet;
    }

    public k getDataSet() {
        return dataSet;
    }
}
