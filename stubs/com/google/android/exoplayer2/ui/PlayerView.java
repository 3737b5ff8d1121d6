// Stand-in for ExoPlayer 2.9 com.google.android.exoplayer2.ui.PlayerView: a plain FrameLayout (the video surface
// is a device piece). With the controller in use, a tap is the controller's play/pause button: it goes through
// the control dispatcher.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.ControlDispatcher;
import com.google.android.exoplayer2.DefaultControlDispatcher;
import com.google.android.exoplayer2.Player;

public class PlayerView extends FrameLayout {
    private Player player;
    private ControlDispatcher controlDispatcher = new DefaultControlDispatcher();
    private boolean useController = true;

    public PlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (useController && player != null) {
                    controlDispatcher.dispatchSetPlayWhenReady(player, !player.getPlayWhenReady());
                }
            }
        });
    }

    public void setPlayer(Player player) {
        // Only stores the player; the library's view also attaches its video surface.
        this.player = player;
    }

    public void setControlDispatcher(ControlDispatcher controlDispatcher) {
        this.controlDispatcher = controlDispatcher == null ? new DefaultControlDispatcher() : controlDispatcher;
    }

    public void setUseController(boolean useController) {
        this.useController = useController;
    }

    /**
     * Has no effect here; the library's controller hides itself after this timeout.
     */
    public void setControllerShowTimeoutMs(int controllerShowTimeoutMs) {
    }
}
