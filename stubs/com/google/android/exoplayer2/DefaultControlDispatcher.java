// Stand-in for ExoPlayer 2.9 com.google.android.exoplayer2.DefaultControlDispatcher.
package com.google.android.exoplayer2;

public class DefaultControlDispatcher implements ControlDispatcher {
    @Override
    public boolean dispatchSetPlayWhenReady(Player player, boolean playWhenReady) {
        player.setPlayWhenReady(playWhenReady);
        return true;
    }
}
