// Stand-in for ExoPlayer 2.9 com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor.
package com.google.android.exoplayer2.upstream.cache;

public final class LeastRecentlyUsedCacheEvictor implements CacheEvictor {
    private final long maxBytes;

    public LeastRecentlyUsedCacheEvictor(long maxBytes) {
        this.maxBytes = maxBytes;
    }
}
