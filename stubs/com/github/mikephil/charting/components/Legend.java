// Stand-in for MPAndroidChart 3.0 com.github.mikephil.charting.components.Legend: one form and label per data set, under the chart.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {

    public enum LegendForm {
        NONE, EMPTY, SQUARE, CIRCLE, LINE
    }

    private LegendForm mShape = LegendForm.SQUARE;

    public void setForm(LegendForm shape) {
        mShape = shape;
    }

    public LegendForm getForm() {
        return mShape;
    }
}
