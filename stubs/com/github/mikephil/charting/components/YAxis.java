// Stand-in for MPAndroidChart 3.0 com.github.mikephil.charting.components.YAxis.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public enum AxisDependency {
        LEFT, RIGHT
    }

    /**
     * Ignores position; the library's YAxis stores it.
     */
    public YAxis(AxisDependency position) {
    }
}
