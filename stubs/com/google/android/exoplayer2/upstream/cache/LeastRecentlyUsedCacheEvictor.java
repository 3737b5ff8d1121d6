// Stand-in for ExoPlayer 2.9 com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor.
package com.google.android.exoplayer2.upstream.cache;

/**
 * The limit is ignored here; ExoPlayer evicts least recently used data past it.
 */
public final class LeastRecentlyUsedCacheEvictor implements CacheEvictor {
    public LeastRecentlyUsedCacheEvictor(long maxBytes) {
    }
}
