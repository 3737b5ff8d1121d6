// Stand-in for ExoPlayer 2.9 com.google.android.exoplayer2.upstream.cache.Cache.
package com.google.android.exoplayer2.upstream.cache;

public interface Cache {
}
