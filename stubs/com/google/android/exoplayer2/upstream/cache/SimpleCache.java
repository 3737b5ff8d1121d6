// Stand-in for ExoPlayer 2.9 com.google.android.exoplayer2.upstream.cache.SimpleCache: the cache folder (made
// if missing) and its evictor; nothing is written to it on the JVM, where no media is read.
package com.google.android.exoplayer2.upstream.cache;

import java.io.File;

public final class SimpleCache implements Cache {
    public SimpleCache(File cacheDir, CacheEvictor evictor) {
        if (cacheDir != null && !cacheDir.exists()) {
            cacheDir.mkdirs();
        }
    }
}
