// Stand-in for ExoPlayer 2.9 com.google.android.exoplayer2.source.ExtractorMediaSource: a media URI's source
// (no extraction on the JVM).
package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSource;

public final class ExtractorMediaSource implements MediaSource {
    private ExtractorMediaSource() {
    }

    public static final class Factory {
        public Factory(DataSource.Factory dataSourceFactory) {
        }

        public ExtractorMediaSource createMediaSource(Uri uri) {
            return new ExtractorMediaSource();
        }
    }
}
