// Stand-in for ExoPlayer 2.9 com.google.android.exoplayer2.ControlDispatcher.
package com.google.android.exoplayer2;

public interface ControlDispatcher {
    boolean dispatchSetPlayWhenReady(Player player, boolean playWhenReady);
}
