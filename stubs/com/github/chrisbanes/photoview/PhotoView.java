// Stand-in for PhotoView 2 com.github.chrisbanes.photoview.PhotoView: an ImageView showing the whole picture centred
// (the zoom gestures of the real view are not part of the stand-in).
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class PhotoView extends AppCompatImageView {

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attr) {
        super(context, attr);
        setScaleType(ScaleType.FIT_CENTER);
    }
}
