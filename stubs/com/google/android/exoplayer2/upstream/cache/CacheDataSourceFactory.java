// Stand-in for ExoPlayer 2.9 com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory.
package com.google.android.exoplayer2.upstream.cache;

import com.google.android.exoplayer2.upstream.DataSource;

/**
 * Keeps neither argument, unlike ExoPlayer, whose factory makes sources that read through the
 * cache.
 */
public final class CacheDataSourceFactory implements DataSource.Factory {
    public CacheDataSourceFactory(Cache cache, DataSource.Factory upstreamFactory) {
    }
}
