// Stand-in for MPAndroidChart 3.0 com.github.mikephil.charting.highlight.ChartHighlighter: finds the value under a touch point.
package com.github.mikephil.charting.highlight;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class ChartHighlighter {

    protected final LineChart mChart;

    public ChartHighlighter(LineChart chart) {
        mChart = chart;
    }

    /** The entry whose x is nearest to the pixel x (y in pixels is not used for a line chart), or null. */
    public Highlight getHighlight(float x, float y) {
        LineData data = mChart.getData();
        if (data == null) {
            return null;
        }
        float xValue = mChart.getValueForPixelX(x);
        Highlight best = null;
        float bestDistance = Float.MAX_VALUE;
        for (int i = 0; i < data.getDataSetCount(); i++) {
            ILineDataSet set = data.getDataSetByIndex(i);
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                float distance = Math.abs(e.getX() - xValue);
                if (distance < bestDistance) {
                    bestDistance = distance;
                    best = new Highlight(e.getX(), e.getY(), i);
                }
            }
        }
        return best;
    }
}
