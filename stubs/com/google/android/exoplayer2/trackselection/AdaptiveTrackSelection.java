// Stand-in for ExoPlayer 2.9 com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.upstream.BandwidthMeter;

public class AdaptiveTrackSelection implements TrackSelection {
    private AdaptiveTrackSelection() {
    }

    public static final class Factory implements TrackSelection.Factory {
        /**
         * The meter is dropped; the library keeps it.
         */
        public Factory(BandwidthMeter bandwidthMeter) {
        }
    }
}
