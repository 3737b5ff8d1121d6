// Stand-in for MPAndroidChart 3.0 com.github.mikephil.charting.components.Description: the text drawn at the chart's lower right.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {

    private String text = "Description Label";

    public String getText() {
        return text;
    }
}
