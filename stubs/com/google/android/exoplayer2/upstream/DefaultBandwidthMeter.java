// Stand-in for ExoPlayer 2.9 com.google.android.exoplayer2.upstream.DefaultBandwidthMeter (no transfers are
// measured on the JVM).
package com.google.android.exoplayer2.upstream;

public final class DefaultBandwidthMeter implements BandwidthMeter, TransferListener {
    public DefaultBandwidthMeter() {
    }
}
