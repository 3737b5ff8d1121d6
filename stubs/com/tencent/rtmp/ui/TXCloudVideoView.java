// Stand-in for Tencent LiteAV com.tencent.rtmp.ui.TXCloudVideoView: the view a player or the recorder's camera
// preview draws into, here a frame holding a SurfaceView.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {
    private final SurfaceView surfaceView;

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** The surface the video is drawn on. */
    public SurfaceView getSurfaceView() {
        return surfaceView;
    }
}
