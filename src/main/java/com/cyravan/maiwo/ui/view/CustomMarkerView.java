/*
 * A chart marker that shows the highlighted entry's y value to two decimals and sits centred above
 * the point, its bottom edge on it.
 */
package com.cyravan.maiwo.ui.view;

import android.content.Context;
import android.widget.TextView;

import com.cyravan.maiwo.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

/**
 * The price-index chart's marker: shows the touched point's value (two decimals) above it.
 */
public class CustomMarkerView extends MarkerView {

    private final TextView tvContent;

    public CustomMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        tvContent = findViewById(R.id.tvContent);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The text is set before the super call, which measures the marker, so its size fits the
        // new value; 3.456 shows as 3.46.
        tvContent.setText(String.format(java.util.Locale.CHINA, "%.2f", e.getY()));
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        return new MPPointF(-(getWidth() / 2f), -getHeight());
    }
}
